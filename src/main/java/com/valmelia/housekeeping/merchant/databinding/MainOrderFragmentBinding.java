/*
 * Binds the views of the main_order_fragment layout to eighteen typed public fields, so callers
 * reach the order list screen's controls without looking each one up themselves. The one-argument
 * inflate delegates to the three-argument inflate, which inflates the layout, optionally adds it
 * to a parent, and then hands the new tree to bind. bind looks up every child by id, casts the
 * root to LinearLayout and builds the object through the private constructor. All fields are final
 * and set once, and a layout lacking any required view fails at bind time instead of producing a
 * partly filled binding.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.magicindicator.MagicIndicator;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundLinearLayout;

public final class MainOrderFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it holds the same View object that was passed
     * to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundLinearLayout attributeDetailView;

    @NonNull
    public final RelativeLayout attributeView;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final ImageView ivAnnounce;

    @NonNull
    public final ImageView ivFeed;

    @NonNull
    public final ImageView ivSearchOrder;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final EditText orderSn;

    @NonNull
    public final TextView reset;

    @NonNull
    public final TextView search;

    @NonNull
    public final TextView serviceName;

    @NonNull
    public final LinearLayout serviceNameView;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView techName;

    @NonNull
    public final LinearLayout techView;

    @NonNull
    public final EditText telephone;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only way to create an instance; this guarantees every instance holds
     * all eighteen views non-null.
     */
    private MainOrderFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RoundLinearLayout attributeDetailView, @NonNull RelativeLayout attributeView,
            @NonNull TextView endTime, @NonNull ImageView ivAnnounce, @NonNull ImageView ivFeed,
            @NonNull ImageView ivSearchOrder, @NonNull MagicIndicator magicIndicator,
            @NonNull EditText orderSn, @NonNull TextView reset, @NonNull TextView search,
            @NonNull TextView serviceName, @NonNull LinearLayout serviceNameView,
            @NonNull TextView startTime, @NonNull TextView techName,
            @NonNull LinearLayout techView, @NonNull EditText telephone,
            @NonNull TextView titleText, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.attributeDetailView = attributeDetailView;
        this.attributeView = attributeView;
        this.endTime = endTime;
        this.ivAnnounce = ivAnnounce;
        this.ivFeed = ivFeed;
        this.ivSearchOrder = ivSearchOrder;
        this.magicIndicator = magicIndicator;
        this.orderSn = orderSn;
        this.reset = reset;
        this.search = search;
        this.serviceName = serviceName;
        this.serviceNameView = serviceNameView;
        this.startTime = startTime;
        this.techName = techName;
        this.techView = techView;
        this.telephone = telephone;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container; callers place the returned root themselves.
     */
    @NonNull
    public static MainOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater never attaches the view itself; the parent, when
        // given, is used only to build matching layout params, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.main_order_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so the returned object refers to the same views that
        // now sit in the parent.
        return bind(root);
    }

    @NonNull
    public static MainOrderFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one breaks out with its id.
        int id;
        // A break jumps past the return to the exception below, with id still holding the id of
        // the lookup that failed; for example, if orderSn is absent, id equals R.id.orderSn and
        // the message names that resource. Lookups run in the fixed order shown, so only the first
        // missing view is reported even when several are absent.
        missingId: {
            id = R.id.attributeDetailView;
            RoundLinearLayout attributeDetailView = ViewBindings.findChildViewById(rootView, id);
            if (attributeDetailView == null) {
                break missingId;
            }

            id = R.id.attributeView;
            RelativeLayout attributeView = ViewBindings.findChildViewById(rootView, id);
            if (attributeView == null) {
                break missingId;
            }

            id = R.id.endTime;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.iv_announce;
            ImageView ivAnnounce = ViewBindings.findChildViewById(rootView, id);
            if (ivAnnounce == null) {
                break missingId;
            }

            id = R.id.iv_feed;
            ImageView ivFeed = ViewBindings.findChildViewById(rootView, id);
            if (ivFeed == null) {
                break missingId;
            }

            id = R.id.iv_search_order;
            ImageView ivSearchOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchOrder == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.orderSn;
            EditText orderSn = ViewBindings.findChildViewById(rootView, id);
            if (orderSn == null) {
                break missingId;
            }

            id = R.id.reset;
            TextView reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.search;
            TextView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.serviceName;
            TextView serviceName = ViewBindings.findChildViewById(rootView, id);
            if (serviceName == null) {
                break missingId;
            }

            id = R.id.serviceNameView;
            LinearLayout serviceNameView = ViewBindings.findChildViewById(rootView, id);
            if (serviceNameView == null) {
                break missingId;
            }

            id = R.id.startTime;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.techName;
            TextView techName = ViewBindings.findChildViewById(rootView, id);
            if (techName == null) {
                break missingId;
            }

            id = R.id.techView;
            LinearLayout techView = ViewBindings.findChildViewById(rootView, id);
            if (techView == null) {
                break missingId;
            }

            id = R.id.telephone;
            EditText telephone = ViewBindings.findChildViewById(rootView, id);
            if (telephone == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed; if rootView is not a LinearLayout
            // this cast throws ClassCastException rather than the missing-view exception.
            return new MainOrderFragmentBinding((LinearLayout) rootView, attributeDetailView,
                    attributeView, endTime, ivAnnounce, ivFeed, ivSearchOrder, magicIndicator,
                    orderSn, reset, search, serviceName, serviceNameView, startTime, techName,
                    techView, telephone, titleText, viewPager);
        }
        // Turns the numeric id into its full resource name so the error is readable;
        // getResourceName throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the inflated or supplied layout does not contain one
        // of the views this class requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
