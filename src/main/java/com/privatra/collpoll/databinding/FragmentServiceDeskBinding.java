/*
 * Binds the fragment_service_desk layout, rooted in a SwipeRefreshLayout. It exposes an error
 * TextView, a horizontally scrolling header with its inner LinearLayout, and a RecyclerView. Both
 * inflate overloads end in bind, which looks up the four children in a fixed order. If one is
 * missing, bind throws a NullPointerException naming the first missing id. The swipe refresh field
 * is the root itself, so no lookup is made for it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentServiceDeskBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView createRequestErrorTextView;

  @NonNull
  public final HorizontalScrollView headerHorizontalScrollView;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final RecyclerView serviceDesksRecyclerView;

  @NonNull
  public final SwipeRefreshLayout serviceDesksSwipeRefreshLayout;

  /**
   * Private, so the fields are filled only by bind after all four lookups succeed.
   */
  private FragmentServiceDeskBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView createRequestErrorTextView,
      @NonNull HorizontalScrollView headerHorizontalScrollView,
      @NonNull LinearLayout headerLinearLayout, @NonNull RecyclerView serviceDesksRecyclerView,
      @NonNull SwipeRefreshLayout serviceDesksSwipeRefreshLayout) {
    this.rootView = rootView;
    this.createRequestErrorTextView = createRequestErrorTextView;
    this.headerHorizontalScrollView = headerHorizontalScrollView;
    this.headerLinearLayout = headerLinearLayout;
    this.serviceDesksRecyclerView = serviceDesksRecyclerView;
    this.serviceDesksSwipeRefreshLayout = serviceDesksSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached tree with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the parent here only shapes layout
    // params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDeskBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null lookup exit early, leaving id set to the view that was not
    // found. For example, if headerLinearLayout is absent, the scroll view has already been found
    // and the error names headerLinearLayout.
    missingId: {
      id = R.id.createRequestErrorTextView;
      TextView createRequestErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (createRequestErrorTextView == null) {
        break missingId;
      }

      id = R.id.headerHorizontalScrollView;
      HorizontalScrollView headerHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (headerHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.serviceDesksRecyclerView;
      RecyclerView serviceDesksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesksRecyclerView == null) {
        break missingId;
      }

      // Reuses the root rather than searching for a child, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException.
      SwipeRefreshLayout serviceDesksSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentServiceDeskBinding((SwipeRefreshLayout) rootView,
          createRequestErrorTextView, headerHorizontalScrollView, headerLinearLayout,
          serviceDesksRecyclerView, serviceDesksSwipeRefreshLayout);
    }
    // Turns the first missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
