/*
 * Callbacks for the reply screen: the full comment, a page of its replies, and a newly posted
 * reply.
 */
package com.valmelia.housekeeping.merchant.ui.comment.iview;

import com.valmelia.housekeeping.merchant.bean.Comment;

import java.util.List;

public interface IMerchantCommentReplyView {
    void onGetCommentDetailSuccess(Comment comment);

    void onGetCommentReplySuccess(List<Comment> list);

    void onReplayCommentSuccess(Comment comment);
}
