/*
 * Gives typed access to the views of the circle_detail_activity layout that this class names, so
 * callers use fields instead of repeated lookups. inflate builds the layout and hands its root to
 * bind. bind finds each required child by id, wraps the included bar view in its own
 * AppBaseTitleLayoutBinding, and passes everything to the private constructor. Every field is
 * final and set once, so a binding never changes after it is built. If any required view is
 * absent, bind throws a NullPointerException naming the first missing id and returns no partly
 * filled binding.
 */
package com.valmelia.housekeeping.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.expandabletext.ExpandableTextView;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;

/**
 * The layout root must be a LinearLayout, because bind casts it to one. A different root type
 * fails with ClassCastException, and only after every child lookup has already succeeded.
 */
public final class CircleDetailActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns exactly the View that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding rather than a View: bind wraps the included view with id bar, so its children
   * are reached through this object's own fields.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final RecyclerView circleCommentRv;

  @NonNull
  public final ExpandableTextView circleContent;

  @NonNull
  public final RecyclerView circleImageRv;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNumber;

  @NonNull
  public final TextView likeText;

  /**
   * Merchant, tech and user each have a parallel set of fields: address-and-distance text,
   * RoundImageView avatar, display name and a LinearLayout header. bind requires all three sets to
   * be present in the layout.
   */
  @NonNull
  public final TextView merchantAddressAndDistance;

  @NonNull
  public final RoundImageView merchantAvatar;

  @NonNull
  public final TextView merchantDisplayName;

  @NonNull
  public final LinearLayout merchantHeader;

  @NonNull
  public final ImageView shopType;

  @NonNull
  public final TextView skillTag;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final TextView techAddressAndDistance;

  @NonNull
  public final RoundImageView techAvatar;

  @NonNull
  public final TextView techDisplayName;

  @NonNull
  public final LinearLayout techheader;

  @NonNull
  public final TextView userAddressAndDistance;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userDisplayName;

  @NonNull
  public final LinearLayout userHeader;

  /**
   * This is the player library's VideoView, not the platform one. findChildViewById returns a
   * generic type, so if the view under this id were another class, the assignment in bind would
   * throw ClassCastException.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing and only stores the references.
   */
  private CircleDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBaseTitleLayoutBinding bar,
      @NonNull RecyclerView circleCommentRv, @NonNull ExpandableTextView circleContent,
      @NonNull RecyclerView circleImageRv, @NonNull LinearLayout comment,
      @NonNull TextView commentNumber, @NonNull TextView createDate, @NonNull ImageView likeIcon,
      @NonNull TextView likeNumber, @NonNull TextView likeText,
      @NonNull TextView merchantAddressAndDistance, @NonNull RoundImageView merchantAvatar,
      @NonNull TextView merchantDisplayName, @NonNull LinearLayout merchantHeader,
      @NonNull ImageView shopType, @NonNull TextView skillTag, @NonNull LinearLayout support,
      @NonNull TextView techAddressAndDistance, @NonNull RoundImageView techAvatar,
      @NonNull TextView techDisplayName, @NonNull LinearLayout techheader,
      @NonNull TextView userAddressAndDistance, @NonNull RoundImageView userAvatar,
      @NonNull TextView userDisplayName, @NonNull LinearLayout userHeader,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bar = bar;
    this.circleCommentRv = circleCommentRv;
    this.circleContent = circleContent;
    this.circleImageRv = circleImageRv;
    this.comment = comment;
    this.commentNumber = commentNumber;
    this.createDate = createDate;
    this.likeIcon = likeIcon;
    this.likeNumber = likeNumber;
    this.likeText = likeText;
    this.merchantAddressAndDistance = merchantAddressAndDistance;
    this.merchantAvatar = merchantAvatar;
    this.merchantDisplayName = merchantDisplayName;
    this.merchantHeader = merchantHeader;
    this.shopType = shopType;
    this.skillTag = skillTag;
    this.support = support;
    this.techAddressAndDistance = techAddressAndDistance;
    this.techAvatar = techAvatar;
    this.techDisplayName = techDisplayName;
    this.techheader = techheader;
    this.userAddressAndDistance = userAddressAndDistance;
    this.userAvatar = userAvatar;
    this.userDisplayName = userDisplayName;
    this.userHeader = userHeader;
    this.videoView = videoView;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use LinearLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own width
   * and height attributes are not applied until it is added to a container.
   */
  @NonNull
  public static CircleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it still supplies layout params during inflation, even if
   * attachToParent is false. When attachToParent is true, parent must not be null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static CircleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is required here: with true, inflate would return parent rather than the new root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.circle_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one from inflate. Ids are checked one at a time in
   * a fixed order, and checking stops at the first miss. For example, if both likeIcon and
   * videoView were absent, id still holds R.id.likeIcon when the block is left, and only that name
   * appears in the message.
   */
  @NonNull
  public static CircleDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // bar is fetched as a plain View because it is handed whole to the nested binding below, not
      // stored as a view field.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Anything the nested bind throws passes straight out of this method, without the missingId
      // message built at the end of this method.
      AppBaseTitleLayoutBinding barBinding = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.circleCommentRv;
      RecyclerView circleCommentRv = ViewBindings.findChildViewById(rootView, id);
      if (circleCommentRv == null) {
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

      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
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

      id = R.id.likeText;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.merchantAddressAndDistance;
      TextView merchantAddressAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (merchantAddressAndDistance == null) {
        break missingId;
      }

      id = R.id.merchantAvatar;
      RoundImageView merchantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (merchantAvatar == null) {
        break missingId;
      }

      id = R.id.merchantDisplayName;
      TextView merchantDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (merchantDisplayName == null) {
        break missingId;
      }

      id = R.id.merchantHeader;
      LinearLayout merchantHeader = ViewBindings.findChildViewById(rootView, id);
      if (merchantHeader == null) {
        break missingId;
      }

      id = R.id.shopType;
      ImageView shopType = ViewBindings.findChildViewById(rootView, id);
      if (shopType == null) {
        break missingId;
      }

      id = R.id.skillTag;
      TextView skillTag = ViewBindings.findChildViewById(rootView, id);
      if (skillTag == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.techAddressAndDistance;
      TextView techAddressAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (techAddressAndDistance == null) {
        break missingId;
      }

      id = R.id.techAvatar;
      RoundImageView techAvatar = ViewBindings.findChildViewById(rootView, id);
      if (techAvatar == null) {
        break missingId;
      }

      id = R.id.techDisplayName;
      TextView techDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (techDisplayName == null) {
        break missingId;
      }

      id = R.id.techheader;
      LinearLayout techheader = ViewBindings.findChildViewById(rootView, id);
      if (techheader == null) {
        break missingId;
      }

      id = R.id.userAddressAndDistance;
      TextView userAddressAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (userAddressAndDistance == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userDisplayName;
      TextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      id = R.id.userHeader;
      LinearLayout userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments must match the constructor's
      // parameter order exactly. Many neighbours share a type (TextView, LinearLayout,
      // RoundImageView), so a swap would still compile and quietly put a view in the wrong field.
      return new CircleDetailActivityBinding((LinearLayout) rootView, appBarLayout, barBinding,
          circleCommentRv, circleContent, circleImageRv, comment, commentNumber, createDate,
          likeIcon, likeNumber, likeText, merchantAddressAndDistance, merchantAvatar,
          merchantDisplayName, merchantHeader, shopType, skillTag, support, techAddressAndDistance,
          techAvatar, techDisplayName, techheader, userAddressAndDistance, userAvatar,
          userDisplayName, userHeader, videoView);
    }
    // Turns the numeric id into its resource name, such as
    // com.valmelia.housekeeping.merchant:id/videoView, so the error names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break out of the labelled block gets here, since the one path that finishes the block
    // returns first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
