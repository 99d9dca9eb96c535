/*
 * Gives direct, typed references to the views of the request details header layout, so callers can
 * reach each view without looking it up again. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from calling bind on a view already inflated from this
 * layout. The constructor is private and is reached only from bind. bind looks up every child view
 * it exposes by id, and it builds the object only when all of them are present, so each public
 * field is non-null. The instance holds no other state and never changes the views it references.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Implementing ViewBinding lets generic code call getRoot on any binding. The root is kept private
 * and exposed only through getRoot, while the child views are public final fields assigned once.
 */
public final class LayoutRequestDetailsHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout with
   * a different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Each public field below is assigned exactly once in the constructor. None can be null, because
   * bind throws before construction if any lookup fails.
   */
  @NonNull
  public final FlexboxLayout actionsContainer;

  @NonNull
  public final RelativeLayout assignedToContainer;

  @NonNull
  public final TextView assignedToPrefixTextView;

  /**
   * The assignedTo, createdBy and createdFor groups share one shape: a RelativeLayout container, a
   * prefix TextView, a CircularImageView preview and a TextView. bind looks up each group's
   * members in that same order.
   */
  @NonNull
  public final CircularImageView assignedToPreviewImageView;

  @NonNull
  public final TextView assignedToTextView;

  @NonNull
  public final RelativeLayout createdByContainer;

  @NonNull
  public final TextView createdByPrefixTextView;

  @NonNull
  public final CircularImageView createdByPreviewImageView;

  @NonNull
  public final TextView createdByTextView;

  @NonNull
  public final RelativeLayout createdForContainer;

  @NonNull
  public final TextView createdForPrefixTextView;

  @NonNull
  public final CircularImageView createdForPreviewImageView;

  @NonNull
  public final TextView createdForTextView;

  /**
   * These LinearLayout containers are only held here. This class adds no children to them and
   * never changes their visibility.
   */
  @NonNull
  public final LinearLayout dynamicDateRangeContainer;

  @NonNull
  public final LinearLayout dynamicFormDetailsContainer;

  @NonNull
  public final LinearLayout dynamicMediaDetailsContainer;

  @NonNull
  public final LinearLayout dynamicProgressDetailsContainer;

  @NonNull
  public final LinearLayout dynamicSlotDetailsContainer;

  @NonNull
  public final RelativeLayout feedbackContainer;

  @NonNull
  public final TextView feedbackContentTextView;

  @NonNull
  public final RelativeLayout feedbackParentContainer;

  @NonNull
  public final TextView feedbackPrefixTextView;

  /**
   * Held as a RatingBar reference only. No rating value is read or set by this class.
   */
  @NonNull
  public final RatingBar feedbackRatingBar;

  @NonNull
  public final TextView middlewareDetailsTextView;

  @NonNull
  public final LinearLayout paymentDetailsContainer;

  @NonNull
  public final ConstraintLayout qrCodeConstraintLayout;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView qrCodeTextView;

  @NonNull
  public final TextView requestIdPrefixTextView;

  @NonNull
  public final TextView requestIdTextView;

  @NonNull
  public final TextView statusPrefixTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Private, so bind is the only way to build an instance. It copies references without checking
   * them and relies on bind having already rejected any null lookup.
   */
  private LayoutRequestDetailsHeaderBinding(@NonNull LinearLayout root,
      @NonNull FlexboxLayout actionsContainer, @NonNull RelativeLayout assignedToContainer,
      @NonNull TextView assignedToPrefixTextView,
      @NonNull CircularImageView assignedToPreviewImageView, @NonNull TextView assignedToTextView,
      @NonNull RelativeLayout createdByContainer, @NonNull TextView createdByPrefixTextView,
      @NonNull CircularImageView createdByPreviewImageView, @NonNull TextView createdByTextView,
      @NonNull RelativeLayout createdForContainer, @NonNull TextView createdForPrefixTextView,
      @NonNull CircularImageView createdForPreviewImageView, @NonNull TextView createdForTextView,
      @NonNull LinearLayout dynamicDateRangeContainer,
      @NonNull LinearLayout dynamicFormDetailsContainer,
      @NonNull LinearLayout dynamicMediaDetailsContainer,
      @NonNull LinearLayout dynamicProgressDetailsContainer,
      @NonNull LinearLayout dynamicSlotDetailsContainer, @NonNull RelativeLayout feedbackContainer,
      @NonNull TextView feedbackContentTextView, @NonNull RelativeLayout feedbackParentContainer,
      @NonNull TextView feedbackPrefixTextView, @NonNull RatingBar feedbackRatingBar,
      @NonNull TextView middlewareDetailsTextView,
      @NonNull LinearLayout paymentDetailsContainer,
      @NonNull ConstraintLayout qrCodeConstraintLayout, @NonNull ImageView qrCodeImageView,
      @NonNull TextView qrCodeTextView, @NonNull TextView requestIdPrefixTextView,
      @NonNull TextView requestIdTextView, @NonNull TextView statusPrefixTextView,
      @NonNull TextView statusTextView) {
    this.root = root;
    this.actionsContainer = actionsContainer;
    this.assignedToContainer = assignedToContainer;
    this.assignedToPrefixTextView = assignedToPrefixTextView;
    this.assignedToPreviewImageView = assignedToPreviewImageView;
    this.assignedToTextView = assignedToTextView;
    this.createdByContainer = createdByContainer;
    this.createdByPrefixTextView = createdByPrefixTextView;
    this.createdByPreviewImageView = createdByPreviewImageView;
    this.createdByTextView = createdByTextView;
    this.createdForContainer = createdForContainer;
    this.createdForPrefixTextView = createdForPrefixTextView;
    this.createdForPreviewImageView = createdForPreviewImageView;
    this.createdForTextView = createdForTextView;
    this.dynamicDateRangeContainer = dynamicDateRangeContainer;
    this.dynamicFormDetailsContainer = dynamicFormDetailsContainer;
    this.dynamicMediaDetailsContainer = dynamicMediaDetailsContainer;
    this.dynamicProgressDetailsContainer = dynamicProgressDetailsContainer;
    this.dynamicSlotDetailsContainer = dynamicSlotDetailsContainer;
    this.feedbackContainer = feedbackContainer;
    this.feedbackContentTextView = feedbackContentTextView;
    this.feedbackParentContainer = feedbackParentContainer;
    this.feedbackPrefixTextView = feedbackPrefixTextView;
    this.feedbackRatingBar = feedbackRatingBar;
    this.middlewareDetailsTextView = middlewareDetailsTextView;
    this.paymentDetailsContainer = paymentDetailsContainer;
    this.qrCodeConstraintLayout = qrCodeConstraintLayout;
    this.qrCodeImageView = qrCodeImageView;
    this.qrCodeTextView = qrCodeTextView;
    this.requestIdPrefixTextView = requestIdPrefixTextView;
    this.requestIdTextView = requestIdTextView;
    this.statusPrefixTextView = statusPrefixTextView;
    this.statusTextView = statusTextView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which matches the cast applied to the
   * root in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, LayoutInflater does not turn the layout root's layout attributes into
   * LayoutParams. The returned root is detached, and the caller must add it to a view tree.
   */
  @NonNull
  public static LayoutRequestDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately afterwards. This way the
    // inflater returns the layout's own top view rather than parent, while a non-null parent still
    // lets it build LayoutParams from the root's layout attributes.
    View root = inflater.inflate(R.layout.layout_request_details_header, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as an external bind call, so a view
    // missing from the layout resource is reported here with the same message.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example the root of an included copy
   * of it. Each lookup goes through ViewBindings.findChildViewById with rootView as the starting
   * point.
   */
  @NonNull
  public static LayoutRequestDetailsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below. Only the
    // path where all lookups succeed returns from inside it.
    missingId: {
      // id is reassigned before each lookup, so after a break it names exactly the missing view.
      // Lookups stop at the first failure, and later views are not checked, so only one missing
      // view is reported per call.
      id = R.id.actionsContainer;
      FlexboxLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.assignedToContainer;
      RelativeLayout assignedToContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedToContainer == null) {
        break missingId;
      }

      id = R.id.assignedToPrefixTextView;
      TextView assignedToPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedToPrefixTextView == null) {
        break missingId;
      }

      id = R.id.assignedToPreviewImageView;
      CircularImageView assignedToPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (assignedToPreviewImageView == null) {
        break missingId;
      }

      id = R.id.assignedToTextView;
      TextView assignedToTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedToTextView == null) {
        break missingId;
      }

      id = R.id.createdByContainer;
      RelativeLayout createdByContainer = ViewBindings.findChildViewById(rootView, id);
      if (createdByContainer == null) {
        break missingId;
      }

      id = R.id.createdByPrefixTextView;
      TextView createdByPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdByPrefixTextView == null) {
        break missingId;
      }

      id = R.id.createdByPreviewImageView;
      CircularImageView createdByPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (createdByPreviewImageView == null) {
        break missingId;
      }

      id = R.id.createdByTextView;
      TextView createdByTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdByTextView == null) {
        break missingId;
      }

      id = R.id.createdForContainer;
      RelativeLayout createdForContainer = ViewBindings.findChildViewById(rootView, id);
      if (createdForContainer == null) {
        break missingId;
      }

      id = R.id.createdForPrefixTextView;
      TextView createdForPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdForPrefixTextView == null) {
        break missingId;
      }

      id = R.id.createdForPreviewImageView;
      CircularImageView createdForPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (createdForPreviewImageView == null) {
        break missingId;
      }

      id = R.id.createdForTextView;
      TextView createdForTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdForTextView == null) {
        break missingId;
      }

      id = R.id.dynamicDateRangeContainer;
      LinearLayout dynamicDateRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDateRangeContainer == null) {
        break missingId;
      }

      id = R.id.dynamicFormDetailsContainer;
      LinearLayout dynamicFormDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFormDetailsContainer == null) {
        break missingId;
      }

      id = R.id.dynamicMediaDetailsContainer;
      LinearLayout dynamicMediaDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMediaDetailsContainer == null) {
        break missingId;
      }

      id = R.id.dynamicProgressDetailsContainer;
      LinearLayout dynamicProgressDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicProgressDetailsContainer == null) {
        break missingId;
      }

      id = R.id.dynamicSlotDetailsContainer;
      LinearLayout dynamicSlotDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSlotDetailsContainer == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      RelativeLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedbackContentTextView;
      TextView feedbackContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentTextView == null) {
        break missingId;
      }

      id = R.id.feedbackParentContainer;
      RelativeLayout feedbackParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackParentContainer == null) {
        break missingId;
      }

      id = R.id.feedbackPrefixTextView;
      TextView feedbackPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPrefixTextView == null) {
        break missingId;
      }

      id = R.id.feedbackRatingBar;
      RatingBar feedbackRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingBar == null) {
        break missingId;
      }

      id = R.id.middlewareDetailsTextView;
      TextView middlewareDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (middlewareDetailsTextView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsContainer;
      LinearLayout paymentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeConstraintLayout;
      ConstraintLayout qrCodeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.qrCodeTextView;
      TextView qrCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTextView == null) {
        break missingId;
      }

      id = R.id.requestIdPrefixTextView;
      TextView requestIdPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestIdPrefixTextView == null) {
        break missingId;
      }

      id = R.id.requestIdTextView;
      TextView requestIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestIdTextView == null) {
        break missingId;
      }

      id = R.id.statusPrefixTextView;
      TextView statusPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusPrefixTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast to LinearLayout here, so
      // both the child ids and the root type must match the layout for bind to succeed.
      return new LayoutRequestDetailsHeaderBinding((LinearLayout) rootView, actionsContainer,
          assignedToContainer, assignedToPrefixTextView, assignedToPreviewImageView,
          assignedToTextView, createdByContainer, createdByPrefixTextView,
          createdByPreviewImageView, createdByTextView, createdForContainer,
          createdForPrefixTextView, createdForPreviewImageView, createdForTextView,
          dynamicDateRangeContainer, dynamicFormDetailsContainer, dynamicMediaDetailsContainer,
          dynamicProgressDetailsContainer, dynamicSlotDetailsContainer, feedbackContainer,
          feedbackContentTextView, feedbackParentContainer, feedbackPrefixTextView,
          feedbackRatingBar, middlewareDetailsTextView, paymentDetailsContainer,
          qrCodeConstraintLayout, qrCodeImageView, qrCodeTextView, requestIdPrefixTextView,
          requestIdTextView, statusPrefixTextView, statusTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if only
    // statusTextView is absent, the message ends with id/statusTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
