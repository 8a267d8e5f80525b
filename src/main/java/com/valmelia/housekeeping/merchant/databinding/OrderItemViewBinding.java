/*
 * Holds typed references to every child view of the order_item_view layout, so callers can reach
 * each view of an order row without repeated id lookups. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or they call bind directly on a view that
 * is already inflated. bind looks up each required child by id in a fixed order and builds the
 * object only when all of them are found. Otherwise it throws with the name of the first id that
 * failed. All fields are final, are set once in the private constructor, and are never null after
 * construction.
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

public final class OrderItemViewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as CardView rather than
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView acceptOrder;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout assignTech;

  @NonNull
  public final LinearLayout assignTechView;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final TextView cancelType;

  @NonNull
  public final LinearLayout cancelView;

  @NonNull
  public final TextView commentCount;

  /**
   * This rating bar and commentScore below are separate views with distinct ids, and bind requires
   * both.
   */
  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final ScaleRatingBar commentScore;

  @NonNull
  public final LinearLayout completeView;

  @NonNull
  public final ImageView deleteTech;

  @NonNull
  public final TextView goodCommentRate;

  @NonNull
  public final TextView jobTag;

  /**
   * Bound from the id meal_times, so a search of the layout for mealTimes finds nothing.
   */
  @NonNull
  public final TextView mealTimes;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView orderMode;

  /**
   * A list nested inside the row. Nothing here sets an adapter or layout manager, so the caller
   * must attach them before it shows any items.
   */
  @NonNull
  public final RecyclerView orderServiceRv;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView priceTotal;

  @NonNull
  public final TextView printOrder;

  @NonNull
  public final TextView rejectOrder;

  @NonNull
  public final TextView snatchOrder;

  /**
   * Bound from the id start_time, the underscore form of this field's name.
   */
  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView surplusTime;

  /**
   * Typed as the project's RoundImageView, so the view with id techAvatar must be of that class or
   * a subclass for bind to succeed.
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

  /**
   * Private so that bind is the only way to build an instance, and bind passes only non-null
   * views. Many parameters share the TextView type, so a swap in the call inside bind would still
   * compile but would wire the wrong view to a field.
   */
  private OrderItemViewBinding(@NonNull CardView rootView, @NonNull TextView acceptOrder,
      @NonNull TextView address, @NonNull LinearLayout assignTech,
      @NonNull LinearLayout assignTechView, @NonNull TextView cancelOrder,
      @NonNull TextView cancelReason, @NonNull TextView cancelType,
      @NonNull LinearLayout cancelView, @NonNull TextView commentCount,
      @NonNull ScaleRatingBar commentRatingBar, @NonNull ScaleRatingBar commentScore,
      @NonNull LinearLayout completeView, @NonNull ImageView deleteTech,
      @NonNull TextView goodCommentRate, @NonNull TextView jobTag, @NonNull TextView mealTimes,
      @NonNull LinearLayout operateView, @NonNull TextView orderMode,
      @NonNull RecyclerView orderServiceRv, @NonNull TextView orderStatus,
      @NonNull TextView priceTotal, @NonNull TextView printOrder, @NonNull TextView rejectOrder,
      @NonNull TextView snatchOrder, @NonNull TextView startTime, @NonNull TextView surplusTime,
      @NonNull RoundImageView techAvatar, @NonNull TextView techName, @NonNull TextView techStatus,
      @NonNull LinearLayout techView, @NonNull LinearLayout timeView) {
    this.rootView = rootView;
    this.acceptOrder = acceptOrder;
    this.address = address;
    this.assignTech = assignTech;
    this.assignTechView = assignTechView;
    this.cancelOrder = cancelOrder;
    this.cancelReason = cancelReason;
    this.cancelType = cancelType;
    this.cancelView = cancelView;
    this.commentCount = commentCount;
    this.commentRatingBar = commentRatingBar;
    this.commentScore = commentScore;
    this.completeView = completeView;
    this.deleteTech = deleteTech;
    this.goodCommentRate = goodCommentRate;
    this.jobTag = jobTag;
    this.mealTimes = mealTimes;
    this.operateView = operateView;
    this.orderMode = orderMode;
    this.orderServiceRv = orderServiceRv;
    this.orderStatus = orderStatus;
    this.priceTotal = priceTotal;
    this.printOrder = printOrder;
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

  /**
   * Returns the same CardView instance that was passed to bind, on every call.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has nothing from which to build layout params, and
   * the root element's layout_ attributes are not applied.
   */
  @NonNull
  public static OrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view and not the
    // parent, which is the view bind expects. The parent, when given, only supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.order_item_view, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the ids below, whether it was inflated here or
   * elsewhere. The lookups search only under rootView.
   */
  @NonNull
  public static OrderItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Code after this block runs only through a break, because the block's last statement returns.
    missingId: {
      // id is reassigned before each lookup, so it always holds the id being searched when a break
      // happens. For example, if acceptOrder is present but address is absent, id holds
      // R.id.address when the block is left, and the error names that id.
      id = R.id.acceptOrder;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // with this id but of another class throws a ClassCastException on this line instead of the
      // missing-view exception.
      TextView acceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrder == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.assignTech;
      LinearLayout assignTech = ViewBindings.findChildViewById(rootView, id);
      if (assignTech == null) {
        break missingId;
      }

      id = R.id.assignTechView;
      LinearLayout assignTechView = ViewBindings.findChildViewById(rootView, id);
      if (assignTechView == null) {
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

      id = R.id.completeView;
      LinearLayout completeView = ViewBindings.findChildViewById(rootView, id);
      if (completeView == null) {
        break missingId;
      }

      id = R.id.deleteTech;
      ImageView deleteTech = ViewBindings.findChildViewById(rootView, id);
      if (deleteTech == null) {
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

      // The layout id uses an underscore, meal_times, while the local and field are named
      // mealTimes.
      id = R.id.meal_times;
      TextView mealTimes = ViewBindings.findChildViewById(rootView, id);
      if (mealTimes == null) {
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

      id = R.id.orderServiceRv;
      RecyclerView orderServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (orderServiceRv == null) {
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

      // As with meal_times, the id start_time differs in form from the startTime field it fills.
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

      // The root is cast to CardView only after all 31 child lookups have succeeded. A root of
      // another type therefore surfaces as a ClassCastException and not as a missing-view error.
      // The arguments follow the constructor's parameter order exactly.
      return new OrderItemViewBinding((CardView) rootView, acceptOrder, address, assignTech,
          assignTechView, cancelOrder, cancelReason, cancelType, cancelView, commentCount,
          commentRatingBar, commentScore, completeView, deleteTech, goodCommentRate, jobTag,
          mealTimes, operateView, orderMode, orderServiceRv, orderStatus, priceTotal, printOrder,
          rejectOrder, snatchOrder, startTime, surplusTime, techAvatar, techName, techStatus,
          techView, timeView);
    }
    // getResourceName turns the int id into its full package:type/entry form for the message. For
    // example, a missing priceTotal yields a message ending in id/priceTotal. The call itself
    // throws Resources.NotFoundException if the id is unknown to the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never get a partly filled binding,
    // so they can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
