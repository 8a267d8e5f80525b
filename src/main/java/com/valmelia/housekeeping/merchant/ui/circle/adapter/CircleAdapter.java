/*
 * Binds feed posts into a RecyclerView with one of three row layouts chosen by each item's type.
 * Each bind fills in the avatar, the name and an address line, and the expandable text. It then
 * sets up the media area (an image grid or a video thumbnail), the date, the comment and like
 * counts, and the like icon. A tap on an image in the nested grid reaches the registered
 * OnCircleImageClickListener with both the row position and the image index. Clicks on the player
 * container and support views go to the host's child-click listener.
 */
package com.valmelia.housekeeping.merchant.ui.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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

public class CircleAdapter extends BaseMultiItemQuickAdapter<Circle, BaseViewHolder> implements LoadMoreModule {

    /**
     * Stays null until setOnCircleImageClickListener is called; each image tap checks it, so taps
     * before that do nothing.
     */
    private OnCircleImageClickListener onCircleImageClickListener;

    public CircleAdapter() {
        // Type ids 1 to 3 must match the values Circle.getItemType returns; no layout is
        // registered here for any other type.
        addItemType(1, R.layout.circle_user_item_view);
        addItemType(2, R.layout.circle_merchant_item_view);
        addItemType(3, R.layout.circle_tech_item_view);
        // Registering these ids makes the base adapter report taps on the player container and the
        // support view to the host's child-click listener.
        addChildClickViewIds(R.id.playerContainer,R.id.support);
    }

    @Override
    protected void convert(BaseViewHolder holder, Circle item) {
        // Every bind starts every view from the new item, because rows are recycled and would
        // otherwise show the previous post's avatar or text.
        Glide.with(getContext())
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.avatar));

        holder.setText(R.id.displayName, item.getUserName());
        switch (item.getItemType()) {
            case 1: {
                // A distance of 0 or less shows the address alone, below 1000 it is shown in m,
                // and from 1000 up it is divided by 1000 and shown in km. For example 2500 gives
                // 2.5km if getDistance is a floating type, or 2km if it is an integer type.
                if (item.getDistance() > 0 && item.getDistance() < 1000) {
                    holder.setText(R.id.addressAndDistance, item.getAddress() + " " + item.getDistance() + "m");
                } else if (item.getDistance() >= 1000) {
                    holder.setText(R.id.addressAndDistance, item.getAddress() + " " + item.getDistance() / 1000 + "km");
                }else{
                    holder.setText(R.id.addressAndDistance, item.getAddress());
                }
                break;
            }
            case 2: {
                if (item.getDistance() > 0 && item.getDistance() < 1000) {
                    // Merchant rows put the score in front of the same address and distance text,
                    // for example "评分 4.5分  address 300m".
                    holder.setText(R.id.addressAndDistance, "评分 " + item.getScore() + "分  " + item.getAddress() + " " + item.getDistance() + "m");
                } else if (item.getDistance() >= 1000) {
                    holder.setText(R.id.addressAndDistance, "评分 " + item.getScore() + "分  " + item.getAddress() + " " + item.getDistance() / 1000 + "km");
                }else{
                    holder.setText(R.id.addressAndDistance, "评分 " + item.getScore() + "分  " + item.getAddress());
                }
                // Only shop types "1" and "2" show an icon.
                if (TextUtils.equals(item.getShopType(),"1")) {
                    holder.setImageResource(R.id.shopType, R.mipmap.ic_merchant_type_company);
                } else if (TextUtils.equals(item.getShopType(),"2")) {
                    holder.setImageResource(R.id.shopType, R.mipmap.ic_merchant_type_store);
                } else {
                    // Clearing the drawable keeps a recycled row from showing the shop icon of the
                    // post it showed before.
                    holder.setImageDrawable(R.id.shopType, null);
                }
                break;
            }
            case 3: {
                if (item.getDistance() > 0 && item.getDistance() < 1000) {
                    holder.setText(R.id.addressAndDistance, item.getAddress() + " " + item.getDistance() + "m");
                } else if (item.getDistance() >= 1000) {
                    holder.setText(R.id.addressAndDistance, item.getAddress() + " " + item.getDistance() / 1000 + "km");
                }else{
                    holder.setText(R.id.addressAndDistance, item.getAddress());
                }
                holder.setText(R.id.skillTag, item.getSkillTags());
                break;
            }
        }
        ExpandableTextView expandableTextView = holder.getView(R.id.circleContent);
        expandableTextView.setContent(item.getContent());

        RecyclerView circleImageRv = holder.getView(R.id.circleImageRv);

        View container = holder.getView(R.id.playerContainer);

        // 播放器
        PrepareView prepareView = holder.getView(R.id.prepare_view);
        // The thumbnail lives inside the PrepareView; CENTER_INSIDE scales it to fit without
        // cropping.
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // An empty or null resUrl hides both media views. Source type 1 shows the URLs as an image
        // grid, type 2 shows a video container with a thumbnail loaded from resUrl, and any other
        // type hides both.
        if (!TextUtils.isEmpty(item.getResUrl())) {
            if (item.getSourceType() == 1) {
                circleImageRv.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);

                // A new layout manager and image adapter are built on every bind, so a recycled
                // row never keeps the image list of the post it showed before.
                circleImageRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                CircleImageAdapter circleImageAdapter = new CircleImageAdapter();
                // resUrl holds comma-separated URLs, so "a.jpg,b.jpg" yields two cells;
                // String.split drops trailing empty pieces.
                circleImageAdapter.addData(Arrays.asList(item.getResUrl().split(",")));
                circleImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (onCircleImageClickListener != null) {
                            // The row position is read when the tap happens, not at bind time, so
                            // it follows later inserts and removals; it can be
                            // RecyclerView.NO_POSITION (-1) while the row is being removed.
                            onCircleImageClickListener.onImageClick(holder.getBindingAdapterPosition(), position);
                        }
                    }
                });
                circleImageRv.setAdapter(circleImageAdapter);
            } else if (item.getSourceType() == 2) {
                circleImageRv.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                // Only the thumbnail is loaded here; playback is left to whoever handles the
                // playerContainer child click.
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

        // Both branches set an icon, so a recycled row never shows the like state of the post it
        // showed before.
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
