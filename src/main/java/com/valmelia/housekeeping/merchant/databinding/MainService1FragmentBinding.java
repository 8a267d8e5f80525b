/*
 * Binds the main_service1_fragment layout, a list screen with a title bar, pull-to-refresh
 * container and RecyclerView, to five typed fields. inflate builds the tree and, if asked, adds it
 * to a parent, then passes it to bind; bind finds each child by id and builds the binding through
 * the private constructor, throwing if any view is absent.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class MainService1FragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvActivityTitle;

    @NonNull
    public final TextView tvRightTitle;

    /**
     * Private, so every instance comes from bind and holds all five views non-null.
     */
    private MainService1FragmentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bar,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
            @NonNull TextView tvActivityTitle, @NonNull TextView tvRightTitle) {
        this.rootView = rootView;
        this.bar = bar;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvActivityTitle = tvActivityTitle;
        this.tvRightTitle = tvRightTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainService1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainService1FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout params, and addView below
        // attaches when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.main_service1_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainService1FragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one breaks out with its id.
        int id;
        // On a failed lookup the break leaves id set to that view's id, e.g. R.id.rv_list when the
        // list is absent, and control drops to the exception.
        missingId: {
            id = R.id.bar;
            RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_activity_title;
            TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityTitle == null) {
                break missingId;
            }

            id = R.id.tv_right_title;
            TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRightTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the root passed to bind is
            // some other view type.
            return new MainService1FragmentBinding((LinearLayout) rootView, bar, refreshLayout,
                    rvList, tvActivityTitle, tvRightTitle);
        }
        // The resource name makes the error message show which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
