/*
 * Holds typed references to the views of the chat_activity layout, so callers can reach the
 * message list, input row, emoji and menu lists, voice controls and title bar without repeated
 * lookups. A caller either inflates the layout through one of the inflate overloads or passes an
 * already inflated tree to bind. Both paths end in bind, which resolves each view by ID and builds
 * the instance only when all fourteen are present. The object keeps nothing beyond those final
 * references, so it is valid only for the view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.chat.EaseVoiceRecorderView;

public final class ChatActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed through getRoot, which returns the
   * RelativeLayout type instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a binding for the included title layout, not a raw view. Views inside the title bar
   * are reached through this object's own fields.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final RelativeLayout bottomParent;

  @NonNull
  public final ImageView chatEmoji;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final RecyclerView chatMenuRecyclerView;

  @NonNull
  public final RecyclerView chatMessageRecyclerView;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final ImageView moreExpand;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView send;

  @NonNull
  public final EaseVoiceRecorderView voiceRecorder;

  @NonNull
  public final ImageView voiceSend;

  @NonNull
  public final TextView voiceView;

  /**
   * Private, so instances come only from bind, and bind has already checked every argument for
   * null before calling it.
   */
  private ChatActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppBaseTitleLayoutBinding bar,
      @NonNull RelativeLayout bottomParent, @NonNull ImageView chatEmoji,
      @NonNull EditText chatInput, @NonNull RecyclerView chatMenuRecyclerView,
      @NonNull RecyclerView chatMessageRecyclerView, @NonNull RecyclerView emojiRecyclerView,
      @NonNull LinearLayout inputView, @NonNull ImageView moreExpand,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView send,
      @NonNull EaseVoiceRecorderView voiceRecorder, @NonNull ImageView voiceSend,
      @NonNull TextView voiceView) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomParent = bottomParent;
    this.chatEmoji = chatEmoji;
    this.chatInput = chatInput;
    this.chatMenuRecyclerView = chatMenuRecyclerView;
    this.chatMessageRecyclerView = chatMessageRecyclerView;
    this.emojiRecyclerView = emojiRecyclerView;
    this.inputView = inputView;
    this.moreExpand = moreExpand;
    this.refreshLayout = refreshLayout;
    this.send = send;
    this.voiceRecorder = voiceRecorder;
    this.voiceSend = voiceSend;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout parameters written in the XML are not resolved
   * against any container until the root is added somewhere.
   */
  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. With attach set to true, inflate returns the parent
    // instead of the layout root, and bind needs the root. The parent is still used to build
    // matching layout parameters.
    View root = inflater.inflate(R.layout.chat_activity, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView fails with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so after a break id still names the view that
      // was not found.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Binding the included layout can throw on its own if a view inside the title layout is
      // missing, before any later ID here is checked.
      AppBaseTitleLayoutBinding barBinding = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.bottom_parent;
      RelativeLayout bottomParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomParent == null) {
        break missingId;
      }

      id = R.id.chat_emoji;
      ImageView chatEmoji = ViewBindings.findChildViewById(rootView, id);
      if (chatEmoji == null) {
        break missingId;
      }

      id = R.id.chat_input;
      EditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chat_menu_recycler_view;
      RecyclerView chatMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.chat_message_recycler_view;
      RecyclerView chatMessageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRecyclerView == null) {
        break missingId;
      }

      id = R.id.emoji_recycler_view;
      RecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.input_view;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.more_expand;
      ImageView moreExpand = ViewBindings.findChildViewById(rootView, id);
      if (moreExpand == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.voice_recorder;
      EaseVoiceRecorderView voiceRecorder = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecorder == null) {
        break missingId;
      }

      id = R.id.voiceSend;
      ImageView voiceSend = ViewBindings.findChildViewById(rootView, id);
      if (voiceSend == null) {
        break missingId;
      }

      id = R.id.voiceView;
      TextView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. A tree with another root type
      // throws ClassCastException here even if every child was found.
      return new ChatActivityBinding((RelativeLayout) rootView, barBinding, bottomParent,
          chatEmoji, chatInput, chatMenuRecyclerView, chatMessageRecyclerView, emojiRecyclerView,
          inputView, moreExpand, refreshLayout, send, voiceRecorder, voiceSend, voiceView);
    }
    // Reached only through a break. The resource name has package:type/entry form, so a missing
    // chat_input is reported with a name ending in id/chat_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
