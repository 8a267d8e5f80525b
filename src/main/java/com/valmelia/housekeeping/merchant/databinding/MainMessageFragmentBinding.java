/*
 * Binds the message fragment layout to typed fields: a conversation RecyclerView, its
 * SwipeRefreshLayout, a title, two LinearLayout entries and an unread counter with its container.
 * inflate turns the resource into a view tree, attaches it on request, and calls bind. bind
 * resolves all seven children under the LinearLayout root and returns an immutable holder. The
 * first one not found aborts the lookups with a NullPointerException naming its id.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;

public final class MainMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView conversationRv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a LinearLayout container, not a TextView.
   */
  @NonNull
  public final LinearLayout tvAnnounce;

  /**
   * Also a LinearLayout container, not a TextView.
   */
  @NonNull
  public final LinearLayout tvServer;

  /**
   * The text view for the unread count; unreadView below is its LinearLayout container.
   */
  @NonNull
  public final TextView unreadCount;

  @NonNull
  public final LinearLayout unreadView;

  /**
   * Private, so bind is the only way to obtain an instance, and every view it passes has been
   * found.
   */
  private MainMessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView conversationRv, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull LinearLayout tvAnnounce,
      @NonNull LinearLayout tvServer, @NonNull TextView unreadCount,
      @NonNull LinearLayout unreadView) {
    this.rootView = rootView;
    this.conversationRv = conversationRv;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.tvAnnounce = tvAnnounce;
    this.tvServer = tvServer;
    this.unreadCount = unreadCount;
    this.unreadView = unreadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and its layout params come only from the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root instead of the parent, which bind's
    // lookups and cast depend on. The parent still provides layout params when given.
    View root = inflater.inflate(R.layout.main_message_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMessageFragmentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Seven lookups in fixed order. For example, if both title_text and unreadView are missing,
    // the loop stops at title_text and only that id is reported.
    missingId: {
      id = R.id.conversationRv;
      RecyclerView conversationRv = ViewBindings.findChildViewById(rootView, id);
      if (conversationRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_announce;
      LinearLayout tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_server;
      LinearLayout tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.unreadView;
      LinearLayout unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise this throws ClassCastException
      // after all children were found.
      return new MainMessageFragmentBinding((LinearLayout) rootView, conversationRv, refreshLayout,
          titleText, tvAnnounce, tvServer, unreadCount, unreadView);
    }
    // getResourceName gives the full "package:id/name" form, e.g.
    // "com.valmelia.housekeeping.merchant:id/tv_server".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
