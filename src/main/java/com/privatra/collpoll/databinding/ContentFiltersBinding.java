/*
 * Binds the content_filters layout: a FrameLayout root plus eight children found by id, namely a
 * ZoomableImageView, a RecyclerView, a LinearLayout, two ProgressBars, two TextViews and a
 * SwipeRefreshLayout. inflate builds the tree and passes it to bind. bind checks the ids in a
 * fixed order and builds the binding only when all eight are present; otherwise it throws a
 * NullPointerException naming the first absent id. The root is exposed both through getRoot and as
 * the public container field.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ZoomableImageView;

public final class ContentFiltersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView; bind assigns the one cast root to both.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Typed as the app's ZoomableImageView, so the layout must declare that class for this id or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZoomableImageView expandedContentZoomableImageView;

  @NonNull
  public final RecyclerView feedListView;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Both progress bars are required by bind, so removing either loadingMoreContentProgressBar or
   * loadingProgressBar from the layout makes binding fail.
   */
  @NonNull
  public final ProgressBar loadingMoreContentProgressBar;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView noMorePostsTextView;

  @NonNull
  public final TextView noPostsTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ContentFiltersBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ZoomableImageView expandedContentZoomableImageView,
      @NonNull RecyclerView feedListView, @NonNull LinearLayout footerContainer,
      @NonNull ProgressBar loadingMoreContentProgressBar, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView noMorePostsTextView, @NonNull TextView noPostsTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.expandedContentZoomableImageView = expandedContentZoomableImageView;
    this.feedListView = feedListView;
    this.footerContainer = footerContainer;
    this.loadingMoreContentProgressBar = loadingMoreContentProgressBar;
    this.loadingProgressBar = loadingProgressBar;
    this.noMorePostsTextView = noMorePostsTextView;
    this.noPostsTextView = noPostsTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching the root; a true attachToParent then adds
    // it, so parent must be non-null.
    View root = inflater.inflate(R.layout.content_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFiltersBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      // Lookups follow this order. If, for instance, both footerContainer and noPostsTextView are
      // absent, bind stops at footerContainer and reports only that id.
      id = R.id.expandedContentZoomableImageView;
      ZoomableImageView expandedContentZoomableImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentZoomableImageView == null) {
        break missingId;
      }

      id = R.id.feedListView;
      RecyclerView feedListView = ViewBindings.findChildViewById(rootView, id);
      if (feedListView == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.loadingMoreContentProgressBar;
      ProgressBar loadingMoreContentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreContentProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.noMorePostsTextView;
      TextView noMorePostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noMorePostsTextView == null) {
        break missingId;
      }

      id = R.id.noPostsTextView;
      TextView noPostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPostsTextView == null) {
        break missingId;
      }

      // SwipeRefreshLayout is checked last, so its absence is reported only when the seven views
      // before it were all found.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ContentFiltersBinding((FrameLayout) rootView, container,
          expandedContentZoomableImageView, feedListView, footerContainer,
          loadingMoreContentProgressBar, loadingProgressBar, noMorePostsTextView, noPostsTextView,
          swipeRefreshLayout);
    }
    // getResourceName yields the id's full package:type/entry name, giving a readable message; it
    // runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
