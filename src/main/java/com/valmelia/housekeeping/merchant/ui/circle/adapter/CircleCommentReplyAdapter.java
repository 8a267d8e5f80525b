/*
 * Binds the replies under one comment, given by the id passed to the constructor. Each row shows
 * the avatar, name, date and text. A "reply to" name is added only when the reply answers a
 * different reply rather than the comment itself. Taps on the text go to the host's child-click
 * listener.
 */
package com.valmelia.housekeeping.merchant.ui.circle.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.CircleComment;

public class CircleCommentReplyAdapter extends BaseQuickAdapter<CircleComment, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed at construction; each row's parent id is compared with it to decide whether to show
     * the respondent name.
     */
    private long parentId;

    public CircleCommentReplyAdapter(long id) {
        super(R.layout.circle_comment_reply_item_view);
        this.parentId = id;
        // Only the text view is registered, so the host gets taps on the reply text and not on the
        // avatar or name.
        addChildClickViewIds(R.id.content);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleComment item) {
        Glide.with(getContext())
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.avatar));

        holder.setText(R.id.displayName, item.getUserName());
        // With parentId 10, a reply whose parent is 10 hides the label; a reply whose parent is 12
        // and which has a respondent name shows "reply to <name>". An empty name hides the label
        // even when the parents differ.
        if (item.getParentId() != parentId && !TextUtils.isEmpty(item.getRespondentName())) {
            // setGone(false) makes the view visible; both views are set in every bind so recycled
            // rows never keep another row's visibility.
            holder.setGone(R.id.replyText,false);
            holder.setGone(R.id.replyName,false);
            holder.setText(R.id.replyName, item.getRespondentName());
        }else{
            holder.setGone(R.id.replyText,true);
            holder.setGone(R.id.replyName,true);
        }

        holder.setText(R.id.createDate, item.getCreateDate());
        holder.setText(R.id.content, item.getContent());
    }

}
