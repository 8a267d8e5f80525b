/*
 * Shows one image per URL string with a placeholder while it loads; CircleAdapter and
 * MyCircleAdapter use it inside each post's three-column grid.
 */
package com.valmelia.housekeeping.merchant.ui.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;

public class CircleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CircleImageAdapter() {
        super(R.layout.circle_image_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Each item is a single URL taken from a post's comma-separated resUrl.
        Glide.with(getContext())
                .load(item)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.commentImage));
    }
}
