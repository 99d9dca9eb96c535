/*
 * Holds direct references to the views of the feed list layout so callers can reach them without
 * repeated lookups. inflate builds the view tree from R.layout.fragment_feed_list and hands its
 * root to bind. bind finds each required child by id, wraps the three included layouts in their
 * own binding objects, and creates the instance through the private constructor. A binding is
 * therefore either complete or never created, because any absent view makes bind throw instead of
 * returning.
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

public final class FragmentFeedListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout categoryFilterHeader;

  @NonNull
  public final TextView categoryFilterName;

  @NonNull
  public final RecyclerView feedListView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ProgressBar loadingMoreContentProgressBar;

  @NonNull
  public final TextView noMorePostsTextView;

  @NonNull
  public final TextView noPostsInCategoryTextView;

  @NonNull
  public final TextView noPostsTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This and the next two fields are bindings of included layouts rather than raw views; each came
   * from its own bind call on the included root, so the included children are reached through it.
   */
  @NonNull
  public final LayoutCollpollFeedbackBinding viewCollPollFeedback;

  @NonNull
  public final LayoutEmailVerificationBinding viewEmailVerification;

  @NonNull
  public final LayoutNpsBannerBinding viewNPSBanner;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentFeedListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout categoryFilterHeader, @NonNull TextView categoryFilterName,
      @NonNull RecyclerView feedListView, @NonNull LinearLayout footerContainer,
      @NonNull ProgressBar loadingMoreContentProgressBar, @NonNull TextView noMorePostsTextView,
      @NonNull TextView noPostsInCategoryTextView, @NonNull TextView noPostsTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LayoutCollpollFeedbackBinding viewCollPollFeedback,
      @NonNull LayoutEmailVerificationBinding viewEmailVerification,
      @NonNull LayoutNpsBannerBinding viewNPSBanner) {
    this.rootView = rootView;
    this.categoryFilterHeader = categoryFilterHeader;
    this.categoryFilterName = categoryFilterName;
    this.feedListView = feedListView;
    this.footerContainer = footerContainer;
    this.loadingMoreContentProgressBar = loadingMoreContentProgressBar;
    this.noMorePostsTextView = noMorePostsTextView;
    this.noPostsInCategoryTextView = noPostsInCategoryTextView;
    this.noPostsTextView = noPostsTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewCollPollFeedback = viewCollPollFeedback;
    this.viewEmailVerification = viewEmailVerification;
    this.viewNPSBanner = viewNPSBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the inflater can build
    // layout params that suit it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same root whether or not it
    // was added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFeedListBinding bind(@NonNull View rootView) {
    // Always holds the id of the view being looked up, so after a break it names exactly the one
    // that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after it and skips every later
    // lookup. For example, if noPostsTextView is absent, id still equals R.id.noPostsTextView and
    // the swipe layout and included views are never searched.
    missingId: {
      id = R.id.categoryFilterHeader;
      // findChildViewById searches the root's descendants; a null result means the layout lacks
      // this view.
      LinearLayout categoryFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterHeader == null) {
        break missingId;
      }

      id = R.id.categoryFilterName;
      TextView categoryFilterName = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterName == null) {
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

      id = R.id.noMorePostsTextView;
      TextView noMorePostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noMorePostsTextView == null) {
        break missingId;
      }

      id = R.id.noPostsInCategoryTextView;
      TextView noPostsInCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPostsInCategoryTextView == null) {
        break missingId;
      }

      id = R.id.noPostsTextView;
      TextView noPostsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPostsTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewCollPollFeedback;
      // Included layouts are found first as plain views and then bound by their own class, whose
      // bind can itself throw for a view missing inside the include.
      View viewCollPollFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewCollPollFeedback == null) {
        break missingId;
      }
      LayoutCollpollFeedbackBinding binding_viewCollPollFeedback = LayoutCollpollFeedbackBinding.bind(viewCollPollFeedback);

      id = R.id.viewEmailVerification;
      View viewEmailVerification = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailVerification == null) {
        break missingId;
      }
      LayoutEmailVerificationBinding binding_viewEmailVerification = LayoutEmailVerificationBinding.bind(viewEmailVerification);

      id = R.id.viewNPSBanner;
      View viewNPSBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewNPSBanner == null) {
        break missingId;
      }
      LayoutNpsBannerBinding binding_viewNPSBanner = LayoutNpsBannerBinding.bind(viewNPSBanner);

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentFeedListBinding((FrameLayout) rootView, categoryFilterHeader,
          categoryFilterName, feedListView, footerContainer, loadingMoreContentProgressBar,
          noMorePostsTextView, noPostsInCategoryTextView, noPostsTextView, swipeRefreshLayout,
          binding_viewCollPollFeedback, binding_viewEmailVerification, binding_viewNPSBanner);
    }
    // Reached only through a break; the resource name of the missing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
