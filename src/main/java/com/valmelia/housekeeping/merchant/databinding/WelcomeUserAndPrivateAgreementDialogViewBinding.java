/*
 * Binds the welcome dialog layout, a CardView root holding two checkboxes and two text views, to
 * typed fields. Both inflate overloads end in bind, and bind can also be given a root that is
 * already inflated. An instance is built only after every child view has been found.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class WelcomeUserAndPrivateAgreementDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final CheckBox close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind after it has checked that each view is present.
   */
  private WelcomeUserAndPrivateAgreementDialogViewBinding(@NonNull CardView rootView,
      @NonNull CheckBox agree, @NonNull CheckBox close, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.close = close;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeUserAndPrivateAgreementDialogViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeUserAndPrivateAgreementDialogViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards, so bind gets the
    // layout root rather than the parent that an attached inflate returns; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.welcome_user_and_private_agreement_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeUserAndPrivateAgreementDialogViewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.agree;
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.close;
      CheckBox close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new WelcomeUserAndPrivateAgreementDialogViewBinding((CardView) rootView, agree, close,
          content, title);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
