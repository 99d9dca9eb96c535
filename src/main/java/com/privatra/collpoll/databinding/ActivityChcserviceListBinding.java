/*
 * Holds direct references to the service list screen, a coordinator layout root with one frame
 * layout used as a container. inflate builds the layout and passes it to bind. bind needs only the
 * frame layout by id and throws a NullPointerException with that id's name if it is absent.
 * createServiceRequestLayout and rootView end up as the same object.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityChcserviceListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout createRequestFrameLayout;

  /**
   * The same instance as rootView, filled from the root rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout createServiceRequestLayout;

  private ActivityChcserviceListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout createRequestFrameLayout,
      @NonNull CoordinatorLayout createServiceRequestLayout) {
    this.rootView = rootView;
    this.createRequestFrameLayout = createRequestFrameLayout;
    this.createServiceRequestLayout = createServiceRequestLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChcserviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChcserviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachToParent adds it afterwards and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_chcservice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChcserviceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one lookup can fail here, so any exception from this block always names the frame
    // layout id.
    missingId: {
      id = R.id.createRequestFrameLayout;
      FrameLayout createRequestFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (createRequestFrameLayout == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout or this cast throws a ClassCastException.
      CoordinatorLayout createServiceRequestLayout = (CoordinatorLayout) rootView;

      return new ActivityChcserviceListBinding((CoordinatorLayout) rootView,
          createRequestFrameLayout, createServiceRequestLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
