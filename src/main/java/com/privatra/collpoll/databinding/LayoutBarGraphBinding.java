/*
 * Binds layout_bar_graph, a RelativeLayout whose children are a LinearLayout and a RelativeLayout
 * named for a progress area, plus TextViews for title, count and percentage. bind looks up five
 * children by id and throws on the first absent one. The sixth field, progressRelativeLayout, is
 * not looked up but taken from the root, so the root is stored in two fields. inflate only creates
 * the root view and leaves all wiring to bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutBarGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutProgressHolder;

  @NonNull
  public final TextView progressBarCountTextView;

  @NonNull
  public final TextView progressBarPercentageTextView;

  @NonNull
  public final TextView progressBarTitleTextView;

  /**
   * Refers to the same object as rootView, so any change made through it applies to the root.
   */
  @NonNull
  public final RelativeLayout progressRelativeLayout;

  private LayoutBarGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutProgress, @NonNull RelativeLayout layoutProgressHolder,
      @NonNull TextView progressBarCountTextView, @NonNull TextView progressBarPercentageTextView,
      @NonNull TextView progressBarTitleTextView, @NonNull RelativeLayout progressRelativeLayout) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.layoutProgressHolder = layoutProgressHolder;
    this.progressBarCountTextView = progressBarCountTextView;
    this.progressBarPercentageTextView = progressBarPercentageTextView;
    this.progressBarTitleTextView = progressBarTitleTextView;
    this.progressRelativeLayout = progressRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.layout_bar_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarGraphBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Five lookups run in order. A missing layoutProgress is reported before any later child, even
    // if all five are missing.
    missingId: {
      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutProgressHolder;
      RelativeLayout layoutProgressHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressHolder == null) {
        break missingId;
      }

      id = R.id.progressBarCountTextView;
      TextView progressBarCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCountTextView == null) {
        break missingId;
      }

      id = R.id.progressBarPercentageTextView;
      TextView progressBarPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPercentageTextView == null) {
        break missingId;
      }

      id = R.id.progressBarTitleTextView;
      TextView progressBarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTitleTextView == null) {
        break missingId;
      }

      // progressRelativeLayout is the root view itself.
      RelativeLayout progressRelativeLayout = (RelativeLayout) rootView;

      // The root is not searched for by findChildViewById, which looks only below the given view,
      // so it needs no null check. A root that is not a RelativeLayout fails with
      // ClassCastException at the cast above.
      return new LayoutBarGraphBinding((RelativeLayout) rootView, layoutProgress,
          layoutProgressHolder, progressBarCountTextView, progressBarPercentageTextView,
          progressBarTitleTextView, progressRelativeLayout);
    }
    // Only the five looked-up ids can reach this point; the root never does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
