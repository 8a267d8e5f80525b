/*
 * Builds a typed handle on the main_tech_fragment layout. inflate creates the view tree and passes
 * its root to bind. bind looks up eighteen descendant views by id and stores them, with the root,
 * in public final fields, so callers reach them without their own findViewById calls. bind can
 * also be called directly on a tree inflated elsewhere, provided its root is a LinearLayout
 * containing every required id. An instance exists only when every lookup succeeded; otherwise
 * bind throws and nothing is returned.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.AppDashLine;
import com.valmelia.housekeeping.merchant.widget.RoundConstraintLayout;
import com.valmelia.housekeeping.merchant.widget.magicindicator.MagicIndicator;

public final class MainTechFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the matching R.id name, e.g. etInput comes from
   * R.id.et_input; all are set once in the constructor and never change.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final RoundConstraintLayout llInvite;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView ownCount;

  @NonNull
  public final AppDashLine ownLine;

  @NonNull
  public final TextView ownPeople;

  @NonNull
  public final ImageView ownPoint;

  @NonNull
  public final TextView ownText;

  @NonNull
  public final RoundConstraintLayout ownView;

  @NonNull
  public final TextView partCount;

  @NonNull
  public final AppDashLine partLine;

  @NonNull
  public final TextView partPeople;

  @NonNull
  public final ImageView partPoint;

  @NonNull
  public final TextView partText;

  @NonNull
  public final RoundConstraintLayout partView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final AppDashLine viewDashLine3;

  @NonNull
  public final ViewPager viewPager;

  private MainTechFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull RoundConstraintLayout llInvite, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView ownCount, @NonNull AppDashLine ownLine, @NonNull TextView ownPeople,
      @NonNull ImageView ownPoint, @NonNull TextView ownText,
      @NonNull RoundConstraintLayout ownView, @NonNull TextView partCount,
      @NonNull AppDashLine partLine, @NonNull TextView partPeople, @NonNull ImageView partPoint,
      @NonNull TextView partText, @NonNull RoundConstraintLayout partView,
      @NonNull TextView textView4, @NonNull AppDashLine viewDashLine3,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llInvite = llInvite;
    this.magicIndicator = magicIndicator;
    this.ownCount = ownCount;
    this.ownLine = ownLine;
    this.ownPeople = ownPeople;
    this.ownPoint = ownPoint;
    this.ownText = ownText;
    this.ownView = ownView;
    this.partCount = partCount;
    this.partLine = partLine;
    this.partPeople = partPeople;
    this.partPoint = partPoint;
    this.partText = partText;
    this.partView = partView;
    this.textView4 = textView4;
    this.viewDashLine3 = viewDashLine3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTechFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTechFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind needs the layout's own root; passing parent still gives
    // the root LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.main_tech_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws while the view is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static MainTechFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only the final return leaves the block normally; for example, if both ownLine and viewPager
    // are missing, the fifth check breaks out first, the error names ownLine, and viewPager is
    // never looked up.
    missingId: {
      id = R.id.et_input;
      // findChildViewById returns null when no descendant has the id; a view of another class
      // under this id fails with ClassCastException at the assignment instead of reaching the
      // missing-id path.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      RoundConstraintLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.ownCount;
      TextView ownCount = ViewBindings.findChildViewById(rootView, id);
      if (ownCount == null) {
        break missingId;
      }

      id = R.id.ownLine;
      AppDashLine ownLine = ViewBindings.findChildViewById(rootView, id);
      if (ownLine == null) {
        break missingId;
      }

      id = R.id.ownPeople;
      TextView ownPeople = ViewBindings.findChildViewById(rootView, id);
      if (ownPeople == null) {
        break missingId;
      }

      id = R.id.ownPoint;
      ImageView ownPoint = ViewBindings.findChildViewById(rootView, id);
      if (ownPoint == null) {
        break missingId;
      }

      id = R.id.ownText;
      TextView ownText = ViewBindings.findChildViewById(rootView, id);
      if (ownText == null) {
        break missingId;
      }

      id = R.id.ownView;
      RoundConstraintLayout ownView = ViewBindings.findChildViewById(rootView, id);
      if (ownView == null) {
        break missingId;
      }

      id = R.id.partCount;
      TextView partCount = ViewBindings.findChildViewById(rootView, id);
      if (partCount == null) {
        break missingId;
      }

      id = R.id.partLine;
      AppDashLine partLine = ViewBindings.findChildViewById(rootView, id);
      if (partLine == null) {
        break missingId;
      }

      id = R.id.partPeople;
      TextView partPeople = ViewBindings.findChildViewById(rootView, id);
      if (partPeople == null) {
        break missingId;
      }

      id = R.id.partPoint;
      ImageView partPoint = ViewBindings.findChildViewById(rootView, id);
      if (partPoint == null) {
        break missingId;
      }

      id = R.id.partText;
      TextView partText = ViewBindings.findChildViewById(rootView, id);
      if (partText == null) {
        break missingId;
      }

      id = R.id.partView;
      RoundConstraintLayout partView = ViewBindings.findChildViewById(rootView, id);
      if (partView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.viewDashLine3;
      AppDashLine viewDashLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine3 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException, even
      // though all eighteen lookups succeeded.
      return new MainTechFragmentBinding((LinearLayout) rootView, etInput, llInvite, magicIndicator,
          ownCount, ownLine, ownPeople, ownPoint, ownText, ownView, partCount, partLine, partPeople,
          partPoint, partText, partView, textView4, viewDashLine3, viewPager);
    }
    // getResourceName turns the int id into the "package:type/entry" form, e.g.
    // "<package>:id/et_input", and throws Resources.NotFoundException for an id not in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches NullPointerException also catches
    // this missing-view failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
