/*
 * Shows each reply comment as one row: the avatar is loaded through Glide, and the display name,
 * content and creation date are set as plain text. LoadMoreModule lets the list grow page by page.
 */
package com.valmelia.housekeeping.merchant.ui.comment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.Comment;

public class CommentReplyAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> implements LoadMoreModule {

    public CommentReplyAdapter() {
        super(R.layout.merchant_comment_reply_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Comment comment) {
        // The gray launcher icon shows while the avatar loads.
        Glide.with(getContext()).load(comment.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.userAvatar));
        holder.setText(R.id.displayName, comment.getDisplayName());
        holder.setText(R.id.content, comment.getContent());
        holder.setText(R.id.time, comment.getCreateDate());
    }
}
