/*
 * Wraps the pending-request card layout so callers get typed references to its fifteen child views
 * and its CardView root without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.layout_pending_request and pass it to bind. bind resolves every child id and only then
 * calls the private constructor, so an instance exists only when all views were found. The fields
 * are final and set once, so a binding stays tied to the tree it was built from; to show a
 * different tree, call bind or inflate again.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class LayoutPendingRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed as CardView because bind casts the
   * inflated top view to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FlexboxLayout actionsContainer;

  @NonNull
  public final RelativeLayout assignedToContainer;

  @NonNull
  public final TextView assignedToPrefixTextView;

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
  public final RelativeLayout headerRelativeLayout;

  @NonNull
  public final TextView lastUpdatedPrefixTextView;

  @NonNull
  public final TextView lastUpdatedTextView;

  @NonNull
  public final TextView requestTitleTextView;

  @NonNull
  public final ImageView requestTypeImageView;

  @NonNull
  public final LinearLayout visibleFieldsContainer;

  /**
   * Private so that bind is the only path to an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private LayoutPendingRequestBinding(@NonNull CardView rootView,
      @NonNull FlexboxLayout actionsContainer, @NonNull RelativeLayout assignedToContainer,
      @NonNull TextView assignedToPrefixTextView,
      @NonNull CircularImageView assignedToPreviewImageView, @NonNull TextView assignedToTextView,
      @NonNull RelativeLayout createdByContainer, @NonNull TextView createdByPrefixTextView,
      @NonNull CircularImageView createdByPreviewImageView, @NonNull TextView createdByTextView,
      @NonNull RelativeLayout headerRelativeLayout, @NonNull TextView lastUpdatedPrefixTextView,
      @NonNull TextView lastUpdatedTextView, @NonNull TextView requestTitleTextView,
      @NonNull ImageView requestTypeImageView, @NonNull LinearLayout visibleFieldsContainer) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.assignedToContainer = assignedToContainer;
    this.assignedToPrefixTextView = assignedToPrefixTextView;
    this.assignedToPreviewImageView = assignedToPreviewImageView;
    this.assignedToTextView = assignedToTextView;
    this.createdByContainer = createdByContainer;
    this.createdByPrefixTextView = createdByPrefixTextView;
    this.createdByPreviewImageView = createdByPreviewImageView;
    this.createdByTextView = createdByTextView;
    this.headerRelativeLayout = headerRelativeLayout;
    this.lastUpdatedPrefixTextView = lastUpdatedPrefixTextView;
    this.lastUpdatedTextView = lastUpdatedTextView;
    this.requestTitleTextView = requestTitleTextView;
    this.requestTypeImageView = requestTypeImageView;
    this.visibleFieldsContainer = visibleFieldsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPendingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // parent without adding the view yet. Adding happens below, and only when asked. When
    // attachToParent is true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.layout_pending_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPendingRequestBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first missing view.
    int id;
    // Each lookup either falls through to the next one or breaks out of this labeled block. Only
    // the final return leaves it normally, so reaching the code after the block always means a
    // lookup failed.
    missingId: {
      id = R.id.actionsContainer;
      // findChildViewById searches beneath rootView for the id and yields null when it is absent,
      // and the check below turns that null into a break.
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

      id = R.id.headerRelativeLayout;
      RelativeLayout headerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.lastUpdatedPrefixTextView;
      TextView lastUpdatedPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedPrefixTextView == null) {
        break missingId;
      }

      id = R.id.lastUpdatedTextView;
      TextView lastUpdatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTextView == null) {
        break missingId;
      }

      id = R.id.requestTitleTextView;
      TextView requestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestTitleTextView == null) {
        break missingId;
      }

      id = R.id.requestTypeImageView;
      ImageView requestTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (requestTypeImageView == null) {
        break missingId;
      }

      id = R.id.visibleFieldsContainer;
      LinearLayout visibleFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (visibleFieldsContainer == null) {
        break missingId;
      }

      // The CardView cast runs only after all fifteen lookups succeed. A root of another class
      // therefore throws ClassCastException here rather than the missing-id error.
      return new LayoutPendingRequestBinding((CardView) rootView, actionsContainer,
          assignedToContainer, assignedToPrefixTextView, assignedToPreviewImageView,
          assignedToTextView, createdByContainer, createdByPrefixTextView,
          createdByPreviewImageView, createdByTextView, headerRelativeLayout,
          lastUpdatedPrefixTextView, lastUpdatedTextView, requestTitleTextView,
          requestTypeImageView, visibleFieldsContainer);
    }
    // Turns the numeric id into its resource name so the message names the view rather than a raw
    // integer. For example, if requestTitleTextView were absent, id would still hold
    // R.id.requestTitleTextView here.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is used for every missing view, and callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
