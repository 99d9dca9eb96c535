/*
 * Binds the classroom_details_item_resource layout, a CardView root with an actions container,
 * download-count, name and URL TextViews, and play and resource-icon ImageViews. inflate builds
 * the tree and calls bind. bind searches the six children in a fixed order, stores them with the
 * root in final fields, and throws a NullPointerException naming the first id it cannot find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ClassroomDetailsItemResourceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  /**
   * Refers to the root card, not a child; bind assigns it from the same cast as rootView.
   */
  @NonNull
  public final CardView classesCardView;

  @NonNull
  public final TextView downloadCountTextView;

  @NonNull
  public final ImageView playIconImageView;

  @NonNull
  public final ImageView resourceIconImageView;

  @NonNull
  public final TextView resourceNameTextView;

  @NonNull
  public final TextView resourceUrlTextView;

  private ClassroomDetailsItemResourceBinding(@NonNull CardView rootView,
      @NonNull LinearLayout actionsContainer, @NonNull CardView classesCardView,
      @NonNull TextView downloadCountTextView, @NonNull ImageView playIconImageView,
      @NonNull ImageView resourceIconImageView, @NonNull TextView resourceNameTextView,
      @NonNull TextView resourceUrlTextView) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.classesCardView = classesCardView;
    this.downloadCountTextView = downloadCountTextView;
    this.playIconImageView = playIconImageView;
    this.resourceIconImageView = resourceIconImageView;
    this.resourceNameTextView = resourceNameTextView;
    this.resourceUrlTextView = resourceUrlTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomDetailsItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomDetailsItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout params; attachToParent true needs a
    // non-null parent, because the addView below is called on it directly.
    View root = inflater.inflate(R.layout.classroom_details_item_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomDetailsItemResourceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every step writes id before its lookup, so a break leaves id on the missing view: if
    // playIconImageView is absent, the message names it and the three later ids are not searched.
    missingId: {
      id = R.id.actionsContainer;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      // The root cast sits after the first lookup, so a missing actionsContainer is reported
      // before a non-CardView root raises ClassCastException.
      CardView classesCardView = (CardView) rootView;

      id = R.id.downloadCountTextView;
      TextView downloadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountTextView == null) {
        break missingId;
      }

      id = R.id.playIconImageView;
      ImageView playIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (playIconImageView == null) {
        break missingId;
      }

      id = R.id.resourceIconImageView;
      ImageView resourceIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (resourceIconImageView == null) {
        break missingId;
      }

      id = R.id.resourceNameTextView;
      TextView resourceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (resourceNameTextView == null) {
        break missingId;
      }

      id = R.id.resourceUrlTextView;
      TextView resourceUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (resourceUrlTextView == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new ClassroomDetailsItemResourceBinding((CardView) rootView, actionsContainer, classesCardView, downloadCountTextView, playIconImageView, resourceIconImageView, resourceNameTextView, resourceUrlTextView);
    }
    // getResourceName turns the id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
