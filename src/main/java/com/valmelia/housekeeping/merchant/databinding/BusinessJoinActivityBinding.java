/*
 * Holds typed references to the views of the business_join_activity layout so callers need not
 * look each one up by id. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which finds every
 * required view beneath the root and hands them to the private constructor. If any required view
 * is absent, bind throws instead of returning a partly filled object, so every public field of a
 * returned instance is set.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.RoundConstraintLayout;

public final class BusinessJoinActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and assigned once in the constructor, so the view references never
   * change for the life of the object.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivFranchiseeSelected;

  @NonNull
  public final ImageView ivNormalSelected;

  @NonNull
  public final RoundConstraintLayout llFranchisee;

  @NonNull
  public final RoundConstraintLayout llNormal;

  @NonNull
  public final RelativeLayout rlFranchisee;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final RoundTextView tvNext;

  /**
   * Private, so bind is the only way to build an instance; it receives only views that bind has
   * already checked for null.
   */
  private BusinessJoinActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView ivFranchiseeSelected, @NonNull ImageView ivNormalSelected,
      @NonNull RoundConstraintLayout llFranchisee, @NonNull RoundConstraintLayout llNormal,
      @NonNull RelativeLayout rlFranchisee, @NonNull RelativeLayout rlNormal,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull RoundTextView tvNext) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.ivFranchiseeSelected = ivFranchiseeSelected;
    this.ivNormalSelected = ivNormalSelected;
    this.llFranchisee = llFranchisee;
    this.llNormal = llNormal;
    this.rlFranchisee = rlFranchisee;
    this.rlNormal = rlNormal;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvNext = tvNext;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout parameters are not applied and the
   * view is not attached anywhere; the caller must add it to a view tree.
   */
  @NonNull
  public static BusinessJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done by hand below, so the returned view is always the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.business_join_activity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first missing one, whose id is
   * then reported. For example, if imageView1 is present but imageView2 is not, the exception
   * names imageView2 and no later lookup runs.
   */
  @NonNull
  public static BusinessJoinActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every break leaves this block with id still holding the id of the failed lookup; the block
    // cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_franchisee_selected;
      ImageView ivFranchiseeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivFranchiseeSelected == null) {
        break missingId;
      }

      id = R.id.iv_normal_selected;
      ImageView ivNormalSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalSelected == null) {
        break missingId;
      }

      id = R.id.ll_franchisee;
      RoundConstraintLayout llFranchisee = ViewBindings.findChildViewById(rootView, id);
      if (llFranchisee == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      RoundConstraintLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.rl_franchisee;
      RelativeLayout rlFranchisee = ViewBindings.findChildViewById(rootView, id);
      if (rlFranchisee == null) {
        break missingId;
      }

      id = R.id.rl_normal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so the constructor never receives a null
      // child.
      return new BusinessJoinActivityBinding((ConstraintLayout) rootView, imageView1, imageView2,
          ivFranchiseeSelected, ivNormalSelected, llFranchisee, llNormal, rlFranchisee, rlNormal,
          textView1, textView2, textView3, textView4, textView5, tvNext);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never get a half-bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
