/*
 * Binds each merchant comment to a row. The row holds the avatar, name, a reformatted date joined
 * to the service name, a star rating, comma-separated skill tags in a flow layout, and a
 * three-column image grid. It also shows reply and like counts, plus a like icon that reflects the
 * comment's liked state. Taps on the support and comment views go to the adapter's child-click
 * listener. Image taps go to the optional OnCommentImageClickListener with both the row position
 * and the image position.
 */
package com.valmelia.housekeeping.merchant.ui.comment.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.Comment;
import com.valmelia.housekeeping.merchant.ui.circle.adapter.CircleImageAdapter;
import com.valmelia.housekeeping.merchant.utils.DateUtils;
import com.valmelia.housekeeping.merchant.utils.StringUtils;
import com.valmelia.housekeeping.merchant.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.merchant.widget.flowlayout.TagAdapter;
import com.valmelia.housekeeping.merchant.widget.flowlayout.TagFlowLayout;
import com.willy.ratingbar.ScaleRatingBar;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MerchantCommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> implements LoadMoreModule {

    /**
     * May stay null; it is checked on every image tap, so image clicks are ignored until a
     * listener is set.
     */
    private OnCommentImageClickListener onCommentImageClickListener;

    public MerchantCommentAdapter() {
        super(R.layout.merchant_comment_item_view);
        // Registers these two views so their taps reach whichever item-child click listener the
        // screen sets on this adapter.
        addChildClickViewIds(R.id.support, R.id.comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, Comment comment) {
        Glide.with(getContext()).load(comment.getAvatar()).placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.userAvatar));
        holder.setText(R.id.userName, comment.getDisplayName());
        try {
            // Parses createDate with dateSdf and re-formats it with yyyymmddSdf, then appends "/"
            // and the service name.
            holder.setText(R.id.date_and_service, DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(comment.getCreateDate())) + "/" + comment.getServiceName());
        } catch (ParseException e) {
            // If parsing fails, the raw createDate string is shown instead, so a bad date never
            // breaks the row.
            holder.setText(R.id.date_and_service, comment.getCreateDate() + "/" + comment.getServiceName());
        }
        ScaleRatingBar ratingBar = holder.getView(R.id.commentRatingBar);
        ratingBar.setRating(comment.getScore());
        TagFlowLayout skillTagFl = holder.getView(R.id.skillTagFl);
        List<String> tags = new ArrayList<>();
        // Null or empty tags leave the list empty, so the flow layout shows no tags for that row.
        if (!TextUtils.isEmpty(comment.getTags())) {
            tags.addAll(StringUtils.split(comment.getTags(), ","));
        }
        // A new TagAdapter is built on every bind because rows are recycled and must not keep the
        // previous comment's tags.
        skillTagFl.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // With attachToRoot false, skillTagFl only supplies layout params, and the
                // returned view is not added here.
                TextView tv = (TextView) LayoutInflater.from(MerchantCommentAdapter.this.getContext()).inflate(R.layout.comment_skill_tag_item_view,
                        skillTagFl, false);
                tv.setText(s);
                return tv;
            }
        });
        holder.setText(R.id.commentContent, comment.getContent());
        RecyclerView commentImageRv = holder.getView(R.id.commentImageRv);
        // A fresh layout manager and image adapter are set on each bind, so a recycled row never
        // shows another comment's images.
        commentImageRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        CircleImageAdapter imageAdapter = new CircleImageAdapter();
        if (!TextUtils.isEmpty(comment.getImageUrl())) {
            // imageUrl holds comma-separated URLs. If it is null or empty, the grid has no items.
            imageAdapter.addData(StringUtils.split(comment.getImageUrl(), ","));
        }
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onCommentImageClickListener != null) {
                    // The position is read at tap time, not captured at bind, so it stays correct
                    // after rows are inserted or removed. It is RecyclerView.NO_POSITION (-1) if
                    // the holder is no longer bound.
                    int parentPosition = holder.getBindingAdapterPosition();
                    // Example: tapping the third image in the fifth row calls onClick(4, 2).
                    onCommentImageClickListener.onClick(parentPosition, position);
                }
            }
        });
        commentImageRv.setAdapter(imageAdapter);
        holder.setText(R.id.commentNumber, String.valueOf(comment.getCommentCount()));
        holder.setText(R.id.supportNumber, String.valueOf(comment.getLikeCount()));
        // The checked icon marks a comment the current user has liked. Otherwise the normal icon
        // is shown.
        if (comment.isLike()) {
            holder.setImageResource(R.id.supportIcon, R.mipmap.ic_comment_support_checked);
        } else {
            holder.setImageResource(R.id.supportIcon, R.mipmap.ic_comment_support_normal);
        }
    }

    public void setOnCommentImageClickListener(OnCommentImageClickListener onCommentImageClickListener) {
        this.onCommentImageClickListener = onCommentImageClickListener;
    }

    /**
     * parentPosition is the comment row, and childPosition is the image index within that row's
     * grid.
     */
    public interface OnCommentImageClickListener {
        void onClick(int parentPosition, int childPosition);
    }
}
