/*
 * Gives typed, non-null references to the views of the R.layout.layout_completed_request card.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds fourteen child
 * views by id and checks each for null before calling the private constructor, so a constructed
 * binding always holds every view. If any lookup fails, bind throws instead of returning a partial
 * binding. The binding keeps no other state; callers read the public fields and getRoot to fill in
 * or attach the card.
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
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Implements the ViewBinding contract, with getRoot narrowed to return the CardView root instead
 * of a plain View.
 */
public final class LayoutCompletedRequestBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to CardView, so this is set only
   * when the layout's root is a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout assignedToContainer;

  @NonNull
  public final TextView assignedToPrefixTextView;

  /**
   * Typed as the CircularImageView library widget, so its lookup in bind is typed to that class
   * rather than ImageView.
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
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private LayoutCompletedRequestBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout assignedToContainer, @NonNull TextView assignedToPrefixTextView,
      @NonNull CircularImageView assignedToPreviewImageView, @NonNull TextView assignedToTextView,
      @NonNull RelativeLayout createdByContainer, @NonNull TextView createdByPrefixTextView,
      @NonNull CircularImageView createdByPreviewImageView, @NonNull TextView createdByTextView,
      @NonNull RelativeLayout headerRelativeLayout,
      @NonNull TextView lastUpdatedPrefixTextView, @NonNull TextView lastUpdatedTextView,
      @NonNull TextView requestTitleTextView, @NonNull ImageView requestTypeImageView,
      @NonNull LinearLayout visibleFieldsContainer) {
    this.rootView = rootView;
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
  public static LayoutCompletedRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompletedRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left to
    // the next step; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_completed_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the checks, so a layout missing any required id throws here rather than
    // returning.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one made by inflate; the lookups search
   * the children of rootView, and rootView must itself be a CardView or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutCompletedRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block, skips the return and falls through to
    // the throw with id still naming the failed lookup. The lookups run in field order, so only
    // the first missing view is reported: a layout lacking both title and type views reports
    // requestTitleTextView.
    missingId: {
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

      // Reached only when all fourteen lookups returned non-null views.
      return new LayoutCompletedRequestBinding((CardView) rootView, assignedToContainer,
          assignedToPrefixTextView, assignedToPreviewImageView, assignedToTextView,
          createdByContainer, createdByPrefixTextView, createdByPreviewImageView,
          createdByTextView, headerRelativeLayout, lastUpdatedPrefixTextView, lastUpdatedTextView,
          requestTitleTextView, requestTypeImageView, visibleFieldsContainer);
    }
    // getResourceName yields the full name in package:type/entry form, so a missing header gives a
    // message ending in id/headerRelativeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
