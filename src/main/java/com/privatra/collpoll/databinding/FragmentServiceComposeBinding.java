/*
 * Binds the fragment_service_compose layout, whose root is a SwipeRefreshLayout, and exposes an
 * error TextView, a categories LinearLayout and a RecyclerView. Both inflate overloads end in
 * bind, which looks up those three children in order. If one is missing, bind throws a
 * NullPointerException naming the first missing id. The root is exposed twice: through getRoot and
 * as serviceDesksSwipeRefreshLayout.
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

public final class FragmentServiceComposeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView createRequestErrorTextView;

  @NonNull
  public final LinearLayout serviceCategoriesContainer;

  @NonNull
  public final RecyclerView serviceDesksRecyclerView;

  @NonNull
  public final SwipeRefreshLayout serviceDesksSwipeRefreshLayout;

  private FragmentServiceComposeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView createRequestErrorTextView,
      @NonNull LinearLayout serviceCategoriesContainer,
      @NonNull RecyclerView serviceDesksRecyclerView,
      @NonNull SwipeRefreshLayout serviceDesksSwipeRefreshLayout) {
    this.rootView = rootView;
    this.createRequestErrorTextView = createRequestErrorTextView;
    this.serviceCategoriesContainer = serviceCategoriesContainer;
    this.serviceDesksRecyclerView = serviceDesksRecyclerView;
    this.serviceDesksSwipeRefreshLayout = serviceDesksSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using the parent only for layout params. A true attachToParent
    // then adds the view to the parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_service_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceComposeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id naming the view that was not found.
    missingId: {
      id = R.id.createRequestErrorTextView;
      TextView createRequestErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (createRequestErrorTextView == null) {
        break missingId;
      }

      // This layout id uses underscores while the field is camel case, so the field name cannot be
      // used to derive the id.
      id = R.id.service_categories_container;
      LinearLayout serviceCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategoriesContainer == null) {
        break missingId;
      }

      id = R.id.serviceDesksRecyclerView;
      RecyclerView serviceDesksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesksRecyclerView == null) {
        break missingId;
      }

      // Not looked up, because the refresh layout is the root itself, so it can never be reported
      // missing. A root of another type would fail here with a ClassCastException instead.
      SwipeRefreshLayout serviceDesksSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentServiceComposeBinding((SwipeRefreshLayout) rootView,
          createRequestErrorTextView, serviceCategoriesContainer, serviceDesksRecyclerView,
          serviceDesksSwipeRefreshLayout);
    }
    // Reached only from a break, and converts the recorded id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
