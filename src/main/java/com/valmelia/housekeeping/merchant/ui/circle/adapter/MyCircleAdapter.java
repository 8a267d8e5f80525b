/*
 * Binds the user's own posts in a single layout. Beside the avatar, shop icon, score and address
 * line, content, media, counts and like icon, each row shows one of three status panels chosen by
 * the post's status. The media grid and video thumbnail work as in CircleAdapter. Image taps go to
 * the registered OnCircleImageClickListener, and taps on delete, the player container and support
 * go to the host's child-click listener.
 */
package com.valmelia.housekeeping.merchant.ui.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videocontroller.component.PrepareView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.Circle;
import com.valmelia.housekeeping.merchant.listener.OnCircleImageClickListener;
import com.valmelia.housekeeping.merchant.widget.expandabletext.ExpandableTextView;

import java.util.Arrays;

public class MyCircleAdapter extends BaseQuickAdapter<Circle, BaseViewHolder> implements LoadMoreModule {

    /**
     * Stays null until setOnCircleImageClickListener is called; each image tap checks it, so taps
     * before that do nothing.
     */
    private OnCircleImageClickListener onCircleImageClickListener;

    public MyCircleAdapter() {
        super(R.layout.circle_my_item_view);
        // The delete view is registered along with the player container and support, so the host
        // can remove a post from its own child-click handler.
        addChildClickViewIds(R.id.delete,R.id.playerContainer,R.id.support);
    }


    @Override
    protected void convert(BaseViewHolder holder, Circle item) {
        Glide.with(getContext())
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.avatar));

        if (TextUtils.equals(item.getShopType(),"1")) {
            holder.setImageResource(R.id.shopType, R.mipmap.ic_merchant_type_company);
        } else if (TextUtils.equals(item.getShopType(),"2")) {
            holder.setImageResource(R.id.shopType, R.mipmap.ic_merchant_type_store);
        }
        // Unlike the feed, this line never includes the distance, only the score and the address.
        holder.setText(R.id.addressAndDistance,"评分 " + item.getScore() + "分  " + item.getAddress());
        holder.setText(R.id.displayName, item.getUserName());

        // Status 0 shows only waitVerify, 1 shows only operateView and 2 shows only refuseView;
        // any other status changes none of the three.
        switch (item.getStatus()) {
            case 0: {
                // setGone(false) makes the view visible and setGone(true) hides it.
                holder.setGone(R.id.waitVerify, false);
                holder.setGone(R.id.refuseView, true);
                holder.setGone(R.id.operateView, true);
                break;
            }
            case 1: {
                holder.setGone(R.id.waitVerify, true);
                holder.setGone(R.id.refuseView, true);
                holder.setGone(R.id.operateView, false);
                break;
            }
            case 2: {
                holder.setGone(R.id.waitVerify, true);
                holder.setGone(R.id.refuseView, false);
                holder.setGone(R.id.operateView, true);
                break;
            }
        }

        ExpandableTextView expandableTextView = holder.getView(R.id.circleContent);
        expandableTextView.setContent(item.getContent());

        RecyclerView circleImageRv = holder.getView(R.id.circleImageRv);

        View container = holder.getView(R.id.playerContainer);

        // 播放器
        PrepareView prepareView = holder.getView(R.id.prepare_view);
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        // CENTER_INSIDE scales the video thumbnail to fit without cropping.
        thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Same media rules as the feed: an empty resUrl hides both views, type 1 shows an image
        // grid, type 2 shows the video thumbnail, and any other type hides both.
        if (!TextUtils.isEmpty(item.getResUrl())) {
            if (item.getSourceType() == 1) {
                circleImageRv.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);

                // A new layout manager and adapter are built on each bind, so a recycled row never
                // keeps another post's images.
                circleImageRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                CircleImageAdapter circleImageAdapter = new CircleImageAdapter();
                // The comma-separated resUrl becomes one grid cell per URL.
                circleImageAdapter.addData(Arrays.asList(item.getResUrl().split(",")));
                circleImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (onCircleImageClickListener != null) {
                            // The position is read when the tap happens, so it stays correct after
                            // list changes; it is -1 while the row is being removed.
                            onCircleImageClickListener.onImageClick(holder.getBindingAdapterPosition(), position);
                        }
                    }
                });
                circleImageRv.setAdapter(circleImageAdapter);
            } else if (item.getSourceType() == 2) {
                circleImageRv.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(item.getResUrl())
                        .placeholder(android.R.color.darker_gray)
                        .into(thumb);
            } else {
                circleImageRv.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
            }
        } else {
            circleImageRv.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }


        holder.setText(R.id.createDate, item.getCreateDate());
        holder.setText(R.id.commentNumber, String.valueOf(item.getCommentCount()));
        holder.setText(R.id.likeNumber, String.valueOf(item.getLikeCount()));

        // Set on every bind, whatever the status, so the text is ready whenever refuseView is
        // shown.
        holder.setText(R.id.refuseReason, item.getRefuseReason());

        // Both branches set the icon, so a recycled row never keeps another post's like state.
        if (item.isLike()) {
            holder.setImageResource(R.id.likeIcon,R.mipmap.ic_comment_support_checked);
        } else {
            holder.setImageResource(R.id.likeIcon,R.mipmap.ic_comment_support_normal);
        }

    }

    public void setOnCircleImageClickListener(OnCircleImageClickListener onCircleImageClickListener) {
        this.onCircleImageClickListener = onCircleImageClickListener;
    }
}
