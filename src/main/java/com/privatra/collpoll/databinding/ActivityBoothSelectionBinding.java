/*
 * Binds the activity_booth_selection layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView and a TextView. inflate builds the tree and calls bind, which finds the two
 * children by id and throws on the first one missing. The root needs no lookup and is exposed
 * twice, through getRoot and the swipeRefreshLayout field.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityBoothSelectionBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; both come from the one rootView passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView boothListRecyclerView;

  @NonNull
  public final TextView noBoothsFoundTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityBoothSelectionBinding(@NonNull SwipeRefreshLayout root,
      @NonNull RecyclerView boothListRecyclerView, @NonNull TextView noBoothsFoundTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.boothListRecyclerView = boothListRecyclerView;
    this.noBoothsFoundTextView = noBoothsFoundTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBoothSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoothSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflate returns this layout's root and not the parent;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_booth_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoothSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boothListRecyclerView;
      RecyclerView boothListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (boothListRecyclerView == null) {
        break missingId;
      }

      id = R.id.noBoothsFoundTextView;
      TextView noBoothsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noBoothsFoundTextView == null) {
        break missingId;
      }

      // The layout root is itself the swipe-refresh view, so it is cast with no id lookup or
      // missing check; a root of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityBoothSelectionBinding((SwipeRefreshLayout) rootView,
          boothListRecyclerView, noBoothsFoundTextView, swipeRefreshLayout);
    }
    // Reached only when boothListRecyclerView or noBoothsFoundTextView was not found; id holds
    // whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
