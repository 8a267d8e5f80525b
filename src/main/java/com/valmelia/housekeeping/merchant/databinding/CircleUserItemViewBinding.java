/*
 * Binds the views of the circle_user_item_view layout: the LinearLayout root plus twelve required
 * child views, covering text rows, an avatar, expandable content, an image list, like and comment
 * counters, and a video player container with its PrepareView. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child in a fixed order and, on success, hands
 * them all to the private constructor, so a binding exists only when every child was found. If a
 * child is absent, bind throws instead of returning a partial binding.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videocontroller.component.PrepareView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.expandabletext.ExpandableTextView;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

public final class CircleUserItemViewBinding implements ViewBinding {
    /**
     * The layout root, which is the same object bind received, cast to LinearLayout. getRoot
     * returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressAndDistance;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ExpandableTextView circleContent;

    @NonNull
    public final RecyclerView circleImageRv;

    @NonNull
    public final TextView commentNumber;

    @NonNull
    public final TextView createDate;

    @NonNull
    public final TextView displayName;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final TextView likeNumber;

    @NonNull
    public final FrameLayout playerContainer;

    /**
     * Filled from R.id.prepare_view. This is the one child here whose resource ID name differs
     * from its field name, so searching the layout for "prepareView" finds nothing.
     */
    @NonNull
    public final PrepareView prepareView;

    @NonNull
    public final LinearLayout support;

    /**
     * Private, so bind is the only way in, and it calls this only after all twelve lookups
     * returned non-null views.
     */
    private CircleUserItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView addressAndDistance,
            @NonNull RoundImageView avatar, @NonNull ExpandableTextView circleContent,
            @NonNull RecyclerView circleImageRv, @NonNull TextView commentNumber, @NonNull TextView createDate,
            @NonNull TextView displayName, @NonNull ImageView likeIcon, @NonNull TextView likeNumber,
            @NonNull FrameLayout playerContainer, @NonNull PrepareView prepareView,
            @NonNull LinearLayout support) {
        this.rootView = rootView;
        this.addressAndDistance = addressAndDistance;
        this.avatar = avatar;
        this.circleContent = circleContent;
        this.circleImageRv = circleImageRv;
        this.commentNumber = commentNumber;
        this.createDate = createDate;
        this.displayName = displayName;
        this.likeIcon = likeIcon;
        this.likeNumber = likeNumber;
        this.playerContainer = playerContainer;
        this.prepareView = prepareView;
        this.support = support;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container. The caller
        // must attach it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleUserItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. Passing true would make inflate
        // return the parent rather than the inflated layout, and bind would then search the wrong
        // view. Passing the parent still lets it supply LayoutParams for the root.
        View root = inflater.inflate(R.layout.circle_user_item_view, parent, false);
        // When attachToParent is true, parent must be non-null, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleUserItemViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the ID that just
        // failed. Because the lookups run in this order, if both avatar and likeIcon are missing,
        // only avatar is reported.
        missingId: {
            id = R.id.addressAndDistance;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when no view has the ID.
            TextView addressAndDistance = ViewBindings.findChildViewById(rootView, id);
            if (addressAndDistance == null) {
                break missingId;
            }

            id = R.id.avatar;
            RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.circleContent;
            ExpandableTextView circleContent = ViewBindings.findChildViewById(rootView, id);
            if (circleContent == null) {
                break missingId;
            }

            id = R.id.circleImageRv;
            RecyclerView circleImageRv = ViewBindings.findChildViewById(rootView, id);
            if (circleImageRv == null) {
                break missingId;
            }

            id = R.id.commentNumber;
            TextView commentNumber = ViewBindings.findChildViewById(rootView, id);
            if (commentNumber == null) {
                break missingId;
            }

            id = R.id.createDate;
            TextView createDate = ViewBindings.findChildViewById(rootView, id);
            if (createDate == null) {
                break missingId;
            }

            id = R.id.displayName;
            TextView displayName = ViewBindings.findChildViewById(rootView, id);
            if (displayName == null) {
                break missingId;
            }

            id = R.id.likeIcon;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.likeNumber;
            TextView likeNumber = ViewBindings.findChildViewById(rootView, id);
            if (likeNumber == null) {
                break missingId;
            }

            id = R.id.playerContainer;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.prepare_view;
            PrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
            if (prepareView == null) {
                break missingId;
            }

            id = R.id.support;
            LinearLayout support = ViewBindings.findChildViewById(rootView, id);
            if (support == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. If the root is not a LinearLayout, this
            // cast throws ClassCastException rather than the missing-view error.
            return new CircleUserItemViewBinding((LinearLayout) rootView, addressAndDistance, avatar, circleContent, circleImageRv, commentNumber, createDate, displayName, likeIcon, likeNumber, playerContainer, prepareView, support);
        }
        // Turns the numeric ID into its full resource name, such as "<package>:id/likeNumber", so
        // the message names the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
