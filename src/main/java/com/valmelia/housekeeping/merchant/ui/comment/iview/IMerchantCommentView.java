/*
 * Callbacks for the comment list screen: a page of comments, their summary, and a like confirmed
 * for a given row.
 */
package com.valmelia.housekeeping.merchant.ui.comment.iview;

import com.valmelia.housekeeping.merchant.bean.Comment;
import com.valmelia.housekeeping.merchant.bean.CommentSum;

import java.util.List;

public interface IMerchantCommentView {
    void onGetCommentSuccess(List<Comment> list);

    void onGetCommentSumSuccess(CommentSum commentSum);

    void onSupportCommentSuccess(int position);
}
