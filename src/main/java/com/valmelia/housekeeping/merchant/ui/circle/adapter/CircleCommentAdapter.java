/*
 * Binds comment rows: avatar, name, date, text, like count and icon, and a reply-count link. Taps
 * on the reply link and the support view go to the host's child-click listener.
 */
package com.valmelia.housekeeping.merchant.ui.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.CircleComment;

public class CircleCommentAdapter extends BaseQuickAdapter<CircleComment, BaseViewHolder> implements LoadMoreModule {

    public CircleCommentAdapter() {
        super(R.layout.circle_comment_item_view);
        // These ids let the host tell a tap on the reply link from a tap on the like control.
        addChildClickViewIds(R.id.lookReply,R.id.support);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleComment item) {
        Glide.with(getContext())
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.avatar));

        holder.setText(R.id.displayName, item.getUserName());

        holder.setText(R.id.createDate, item.getCreateDate());
        holder.setText(R.id.content, item.getContent());

        holder.setText(R.id.likeNumber, String.valueOf(item.getLikeCount()));

        // Both branches set the icon, so a recycled row never keeps the like state of another
        // comment.
        if (item.isLike()) {
            holder.setImageResource(R.id.likeIcon,R.mipmap.ic_comment_support_checked);
        } else {
            holder.setImageResource(R.id.likeIcon,R.mipmap.ic_comment_support_normal);
        }

        // For a comment with 3 replies this reads "共3条回复>".
        holder.setText(R.id.lookReply,"共" + item.getCommentCount() + "条回复>");

    }

}
