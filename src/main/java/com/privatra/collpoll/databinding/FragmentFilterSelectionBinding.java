/*
 * Gives typed access to the views of the filter selection layout, whose root is a
 * SwipeRefreshLayout. A caller either inflates the layout through one of the inflate overloads or
 * passes an existing root view to bind. bind looks up each required child by id and fails on the
 * first one that is missing, naming it in the exception. The root view serves two fields: getRoot
 * returns it, and filtersSwipeRefreshLayout points to the same object.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentFilterSelectionBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final LinearLayout chooseDateRelativeLayout;

  @NonNull
  public final TextView dateSelectionTextView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  /**
   * Same instance as rootView, because bind casts the root view for both fields and does not look
   * it up as a child.
   */
  @NonNull
  public final SwipeRefreshLayout filtersSwipeRefreshLayout;

  private FragmentFilterSelectionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView applyButton, @NonNull LinearLayout chooseDateRelativeLayout,
      @NonNull TextView dateSelectionTextView, @NonNull TextView errorTextView,
      @NonNull RecyclerView filtersRecyclerView,
      @NonNull SwipeRefreshLayout filtersSwipeRefreshLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.chooseDateRelativeLayout = chooseDateRelativeLayout;
    this.dateSelectionTextView = dateSelectionTextView;
    this.errorTextView = errorTextView;
    this.filtersRecyclerView = filtersRecyclerView;
    this.filtersSwipeRefreshLayout = filtersSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so bind runs on the layout's
    // own root rather than on the parent. When attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_filter_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id of the missing
    // view, so the code after the block runs only on failure; success returns from inside the
    // block.
    missingId: {
      id = R.id.applyButton;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.chooseDateRelativeLayout;
      LinearLayout chooseDateRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dateSelectionTextView;
      TextView dateSelectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionTextView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.filtersRecyclerView;
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      // The root itself is this view, so a root of any other type fails here with a
      // ClassCastException before construction.
      SwipeRefreshLayout filtersSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentFilterSelectionBinding((SwipeRefreshLayout) rootView, applyButton,
          chooseDateRelativeLayout, dateSelectionTextView, errorTextView, filtersRecyclerView,
          filtersSwipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name, such as package:id/entry,
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
