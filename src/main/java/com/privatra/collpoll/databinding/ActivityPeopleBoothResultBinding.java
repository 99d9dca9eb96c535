/*
 * Gives typed access to a frame-layout root that holds a progress bar and a list view. inflate
 * builds the layout without attaching it, optionally adds it to a parent by hand, and then passes
 * the root to bind. bind looks up each child by id in turn. It either returns a binding over both
 * children or throws, naming the first id that is missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityPeopleBoothResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingMoreProgressBar;

  @NonNull
  public final ListView searchResultListView;

  private ActivityPeopleBoothResultBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingMoreProgressBar, @NonNull ListView searchResultListView) {
    this.rootView = rootView;
    this.loadingMoreProgressBar = loadingMoreProgressBar;
    this.searchResultListView = searchResultListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleBoothResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleBoothResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root rather than the
    // parent, which bind needs. A null parent together with attachToParent true would fail at
    // addView below.
    View root = inflater.inflate(R.layout.activity_people_booth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleBoothResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loadingMoreProgressBar;
      ProgressBar loadingMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.searchResultListView;
      ListView searchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListView == null) {
        break missingId;
      }

      // The cast assumes the given view is a FrameLayout; any other type throws ClassCastException
      // here, after both lookups have succeeded.
      return new ActivityPeopleBoothResultBinding((FrameLayout) rootView, loadingMoreProgressBar,
          searchResultListView);
    }
    // If only the list view is absent, id still holds its id from the lookup just before the
    // break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
