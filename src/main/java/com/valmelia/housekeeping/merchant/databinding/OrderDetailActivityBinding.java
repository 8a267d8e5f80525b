/*
 * Holds typed references to the views of the order_detail_activity layout, so callers can reach
 * each one without their own lookups. Construction runs from inflate to bind to the private
 * constructor. inflate builds the view tree, bind finds every required child by id, and the
 * instance is created only when all of them are present. A child missing from the tree makes bind
 * throw a NullPointerException that names that id, so the layout and this class must agree on ids
 * and view types. The included title bar is exposed as a nested binding rather than as a raw view.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.widget.roundview.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Every field is final and set once in the constructor, so a given instance stays tied to the
 * single view tree it was bound to.
 */
public final class OrderDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptOrder;

  @NonNull
  public final RecyclerView addPriceImageRv;

  @NonNull
  public final TextView addPriceReason;

  @NonNull
  public final TextView addPriceStatus;

  @NonNull
  public final TextView addPriceTotal;

  @NonNull
  public final CardView addPriceView;

  @NonNull
  public final TextView address;

  /**
   * A nested binding for the included title layout, not a view; that layout's children are reached
   * through this object.
   */
  @NonNull
  public final AppBaseTitleLayoutBinding bar;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final TextView cancelType;

  @NonNull
  public final LinearLayout cancelView;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cancelViewLine;

  @NonNull
  public final RecyclerView circleImageRv;

  @NonNull
  public final TextView commentCount;

  /**
   * Both rating fields use ScaleRatingBar from the com.willy.ratingbar library rather than a
   * platform widget.
   */
  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final ScaleRatingBar commentScore;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final ImageView deleteTech;

  @NonNull
  public final TextView finishTime;

  @NonNull
  public final LinearLayout finishView;

  @NonNull
  public final TextView goodCommentRate;

  @NonNull
  public final TextView jobTag;

  @NonNull
  public final TextView lookComment;

  @NonNull
  public final TextView mealTimes;

  @NonNull
  public final ImageView navigation;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView orderMode;

  @NonNull
  public final TextView orderRemark;

  @NonNull
  public final RecyclerView orderServiceRv;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView priceTotal;

  @NonNull
  public final TextView printOrder;

  @NonNull
  public final CardView receiveAndFinishView;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final LinearLayout receiveView;

  @NonNull
  public final TextView rejectOrder;

  @NonNull
  public final TextView snatchOrder;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView surplusTime;

  /**
   * Typed as the app's RoundImageView; a layout that puts another view class under this id makes
   * the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final RoundImageView techAvatar;

  @NonNull
  public final TextView techName;

  @NonNull
  public final TextView techStatus;

  @NonNull
  public final LinearLayout techView;

  @NonNull
  public final LinearLayout timeView;

  private OrderDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptOrder,
      @NonNull RecyclerView addPriceImageRv, @NonNull TextView addPriceReason,
      @NonNull TextView addPriceStatus, @NonNull TextView addPriceTotal,
      @NonNull CardView addPriceView, @NonNull TextView address,
      @NonNull AppBaseTitleLayoutBinding bar, @NonNull ImageView callPhone,
      @NonNull TextView cancelOrder, @NonNull TextView cancelReason, @NonNull TextView cancelType,
      @NonNull LinearLayout cancelView, @NonNull View cancelViewLine,
      @NonNull RecyclerView circleImageRv, @NonNull TextView commentCount,
      @NonNull ScaleRatingBar commentRatingBar, @NonNull ScaleRatingBar commentScore,
      @NonNull LinearLayout commentView, @NonNull TextView contactName,
      @NonNull TextView createDate, @NonNull ImageView deleteTech, @NonNull TextView finishTime,
      @NonNull LinearLayout finishView, @NonNull TextView goodCommentRate,
      @NonNull TextView jobTag, @NonNull TextView lookComment, @NonNull TextView mealTimes,
      @NonNull ImageView navigation, @NonNull LinearLayout operateView, @NonNull TextView orderMode,
      @NonNull TextView orderRemark, @NonNull RecyclerView orderServiceRv,
      @NonNull TextView orderSn, @NonNull TextView orderStatus, @NonNull TextView priceTotal,
      @NonNull TextView printOrder, @NonNull CardView receiveAndFinishView,
      @NonNull TextView receiveTime, @NonNull LinearLayout receiveView,
      @NonNull TextView rejectOrder, @NonNull TextView snatchOrder, @NonNull TextView startTime,
      @NonNull TextView surplusTime, @NonNull RoundImageView techAvatar, @NonNull TextView techName,
      @NonNull TextView techStatus, @NonNull LinearLayout techView,
      @NonNull LinearLayout timeView) {
    // These are plain reference copies; the binding keeps no state other than these pointers into
    // the one inflated tree.
    this.rootView = rootView;
    this.acceptOrder = acceptOrder;
    this.addPriceImageRv = addPriceImageRv;
    this.addPriceReason = addPriceReason;
    this.addPriceStatus = addPriceStatus;
    this.addPriceTotal = addPriceTotal;
    this.addPriceView = addPriceView;
    this.address = address;
    this.bar = bar;
    this.callPhone = callPhone;
    this.cancelOrder = cancelOrder;
    this.cancelReason = cancelReason;
    this.cancelType = cancelType;
    this.cancelView = cancelView;
    this.cancelViewLine = cancelViewLine;
    this.circleImageRv = circleImageRv;
    this.commentCount = commentCount;
    this.commentRatingBar = commentRatingBar;
    this.commentScore = commentScore;
    this.commentView = commentView;
    this.contactName = contactName;
    this.createDate = createDate;
    this.deleteTech = deleteTech;
    this.finishTime = finishTime;
    this.finishView = finishView;
    this.goodCommentRate = goodCommentRate;
    this.jobTag = jobTag;
    this.lookComment = lookComment;
    this.mealTimes = mealTimes;
    this.navigation = navigation;
    this.operateView = operateView;
    this.orderMode = orderMode;
    this.orderRemark = orderRemark;
    this.orderServiceRv = orderServiceRv;
    this.orderSn = orderSn;
    this.orderStatus = orderStatus;
    this.priceTotal = priceTotal;
    this.printOrder = printOrder;
    this.receiveAndFinishView = receiveAndFinishView;
    this.receiveTime = receiveTime;
    this.receiveView = receiveView;
    this.rejectOrder = rejectOrder;
    this.snatchOrder = snatchOrder;
    this.startTime = startTime;
    this.surplusTime = surplusTime;
    this.techAvatar = techAvatar;
    this.techName = techName;
    this.techStatus = techStatus;
    this.techView = techView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; every child field sits inside this tree, so
    // attaching it attaches all of them.
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for the root, so the
    // root's layout_width and layout_height take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout params for the root during inflation, and
   * attaching is done here with addView. If attachToParent is true, parent must be non-null,
   * because parent.addView is called directly.
   */
  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, and bind
    // needs that root to find the children.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    if (attachToParent) {
      // The root is appended after parent's existing children, with layout params already
      // generated from parent during inflation.
      parent.addView(root);
    }
    // The same tree is bound whether or not it was attached, so fields work the same in both
    // cases.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from order_detail_activity. It throws ClassCastException if
   * that root is not a LinearLayout or a child has the wrong class, and NullPointerException if
   * any required id is absent.
   */
  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // The labeled block acts as a single exit. Any break skips the return and falls through to the
    // throw below, with id still holding the constant that was not found.
    missingId: {
      id = R.id.acceptOrder;
      // findChildViewById returns null when nothing with this id is found; its generic result is
      // cast to the declared type on assignment, so a view of another class throws here before the
      // null check runs.
      TextView acceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrder == null) {
        break missingId;
      }

      id = R.id.addPriceImageRv;
      RecyclerView addPriceImageRv = ViewBindings.findChildViewById(rootView, id);
      if (addPriceImageRv == null) {
        break missingId;
      }

      id = R.id.addPriceReason;
      TextView addPriceReason = ViewBindings.findChildViewById(rootView, id);
      if (addPriceReason == null) {
        break missingId;
      }

      id = R.id.addPriceStatus;
      TextView addPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (addPriceStatus == null) {
        break missingId;
      }

      id = R.id.addPriceTotal;
      TextView addPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (addPriceTotal == null) {
        break missingId;
      }

      id = R.id.addPriceView;
      CardView addPriceView = ViewBindings.findChildViewById(rootView, id);
      if (addPriceView == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bar;
      // Looked up as a plain View because only its presence is checked here; the typed children
      // come from the nested bind call.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Runs only after bar is confirmed present; the constructor receives this nested binding,
      // not the view.
      AppBaseTitleLayoutBinding barBinding = AppBaseTitleLayoutBinding.bind(bar);

      id = R.id.callPhone;
      ImageView callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.cancelReason;
      TextView cancelReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }

      id = R.id.cancelType;
      TextView cancelType = ViewBindings.findChildViewById(rootView, id);
      if (cancelType == null) {
        break missingId;
      }

      id = R.id.cancelView;
      LinearLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.cancelViewLine;
      View cancelViewLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelViewLine == null) {
        break missingId;
      }

      id = R.id.circleImageRv;
      RecyclerView circleImageRv = ViewBindings.findChildViewById(rootView, id);
      if (circleImageRv == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentRatingBar;
      ScaleRatingBar commentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.commentScore;
      ScaleRatingBar commentScore = ViewBindings.findChildViewById(rootView, id);
      if (commentScore == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.deleteTech;
      ImageView deleteTech = ViewBindings.findChildViewById(rootView, id);
      if (deleteTech == null) {
        break missingId;
      }

      id = R.id.finishTime;
      TextView finishTime = ViewBindings.findChildViewById(rootView, id);
      if (finishTime == null) {
        break missingId;
      }

      id = R.id.finishView;
      LinearLayout finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.goodCommentRate;
      TextView goodCommentRate = ViewBindings.findChildViewById(rootView, id);
      if (goodCommentRate == null) {
        break missingId;
      }

      id = R.id.jobTag;
      TextView jobTag = ViewBindings.findChildViewById(rootView, id);
      if (jobTag == null) {
        break missingId;
      }

      id = R.id.lookComment;
      TextView lookComment = ViewBindings.findChildViewById(rootView, id);
      if (lookComment == null) {
        break missingId;
      }

      // The resource id is meal_times while the field is mealTimes. Renaming the id in the layout
      // changes the R constant referenced here, but not the field name.
      id = R.id.meal_times;
      TextView mealTimes = ViewBindings.findChildViewById(rootView, id);
      if (mealTimes == null) {
        break missingId;
      }

      id = R.id.navigation;
      ImageView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.orderMode;
      TextView orderMode = ViewBindings.findChildViewById(rootView, id);
      if (orderMode == null) {
        break missingId;
      }

      id = R.id.orderRemark;
      TextView orderRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderRemark == null) {
        break missingId;
      }

      id = R.id.orderServiceRv;
      RecyclerView orderServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (orderServiceRv == null) {
        break missingId;
      }

      id = R.id.orderSn;
      TextView orderSn = ViewBindings.findChildViewById(rootView, id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.priceTotal;
      TextView priceTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.printOrder;
      TextView printOrder = ViewBindings.findChildViewById(rootView, id);
      if (printOrder == null) {
        break missingId;
      }

      id = R.id.receiveAndFinishView;
      CardView receiveAndFinishView = ViewBindings.findChildViewById(rootView, id);
      if (receiveAndFinishView == null) {
        break missingId;
      }

      id = R.id.receiveTime;
      TextView receiveTime = ViewBindings.findChildViewById(rootView, id);
      if (receiveTime == null) {
        break missingId;
      }

      id = R.id.receiveView;
      LinearLayout receiveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveView == null) {
        break missingId;
      }

      id = R.id.rejectOrder;
      TextView rejectOrder = ViewBindings.findChildViewById(rootView, id);
      if (rejectOrder == null) {
        break missingId;
      }

      id = R.id.snatchOrder;
      TextView snatchOrder = ViewBindings.findChildViewById(rootView, id);
      if (snatchOrder == null) {
        break missingId;
      }

      // Same split as meal_times: the id is start_time and the field is startTime.
      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.surplusTime;
      TextView surplusTime = ViewBindings.findChildViewById(rootView, id);
      if (surplusTime == null) {
        break missingId;
      }

      id = R.id.techAvatar;
      RoundImageView techAvatar = ViewBindings.findChildViewById(rootView, id);
      if (techAvatar == null) {
        break missingId;
      }

      id = R.id.techName;
      TextView techName = ViewBindings.findChildViewById(rootView, id);
      if (techName == null) {
        break missingId;
      }

      id = R.id.techStatus;
      TextView techStatus = ViewBindings.findChildViewById(rootView, id);
      if (techStatus == null) {
        break missingId;
      }

      id = R.id.techView;
      LinearLayout techView = ViewBindings.findChildViewById(rootView, id);
      if (techView == null) {
        break missingId;
      }

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order exactly, because many neighbours share the TextView type and swapping two
      // of them would still compile while binding the wrong views.
      return new OrderDetailActivityBinding((LinearLayout) rootView, acceptOrder, addPriceImageRv,
          addPriceReason, addPriceStatus, addPriceTotal, addPriceView, address, barBinding,
          callPhone, cancelOrder, cancelReason, cancelType, cancelView, cancelViewLine,
          circleImageRv, commentCount, commentRatingBar, commentScore, commentView, contactName,
          createDate, deleteTech, finishTime, finishView, goodCommentRate, jobTag, lookComment,
          mealTimes, navigation, operateView, orderMode, orderRemark, orderServiceRv, orderSn,
          orderStatus, priceTotal, printOrder, receiveAndFinishView, receiveTime, receiveView,
          rejectOrder, snatchOrder, startTime, surplusTime, techAvatar, techName, techStatus,
          techView, timeView);
    }
    // id still holds the last constant tried, so this names the first missing view in lookup
    // order, and later ids are never checked. For example, if techName and timeView are both
    // absent, the name comes from getResourceName in package:type/entry form, ends in id/techName,
    // and timeView goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller never receives a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
