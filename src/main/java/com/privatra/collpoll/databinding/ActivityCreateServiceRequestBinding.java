/*
 * View binding for activity_create_service_request that holds direct references to the root
 * CoordinatorLayout and four child views. inflate inflates the layout without attaching it, adds
 * the root to the parent only when asked, and then hands the root to bind. bind looks up each
 * required child by id in turn. At the first child not found, it leaves the labeled block and
 * throws a NullPointerException naming that id. The root also serves as
 * createServiceRequestLayout, so bind expects it to be a CoordinatorLayout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityCreateServiceRequestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView createRequestErrorTextView;

  @NonNull
  public final FrameLayout createRequestFrameLayout;

  @NonNull
  public final CoordinatorLayout createServiceRequestLayout;

  @NonNull
  public final HorizontalScrollView headerHorizontalScrollView;

  @NonNull
  public final LinearLayout headerLinearLayout;

  private ActivityCreateServiceRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView createRequestErrorTextView, @NonNull FrameLayout createRequestFrameLayout,
      @NonNull CoordinatorLayout createServiceRequestLayout,
      @NonNull HorizontalScrollView headerHorizontalScrollView,
      @NonNull LinearLayout headerLinearLayout) {
    this.rootView = rootView;
    this.createRequestErrorTextView = createRequestErrorTextView;
    this.createRequestFrameLayout = createRequestFrameLayout;
    this.createServiceRequestLayout = createServiceRequestLayout;
    this.headerHorizontalScrollView = headerHorizontalScrollView;
    this.headerLinearLayout = headerLinearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that root is always the layout's own root; inflate with
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_create_service_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateServiceRequestBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.createRequestErrorTextView;
      TextView createRequestErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (createRequestErrorTextView == null) {
        break missingId;
      }

      id = R.id.createRequestFrameLayout;
      FrameLayout createRequestFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (createRequestFrameLayout == null) {
        break missingId;
      }

      // The root view is the createServiceRequestLayout; a root of another type fails this cast
      // with ClassCastException.
      CoordinatorLayout createServiceRequestLayout = (CoordinatorLayout) rootView;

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

      return new ActivityCreateServiceRequestBinding((CoordinatorLayout) rootView,
          createRequestErrorTextView, createRequestFrameLayout, createServiceRequestLayout,
          headerHorizontalScrollView, headerLinearLayout);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
