/*
 * Holds a typed reference to the zoomable pager inside the service request image preview layout,
 * whose root must be a RelativeLayout. inflate builds the view tree, optionally adds it to the
 * parent, then hands it to bind. bind looks up the pager by id and throws if it is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ZoomableContentViewPager;

public final class ActivityServiceRequestImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomableContentViewPager serviceRequestImageViewPager;

  private ActivityServiceRequestImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomableContentViewPager serviceRequestImageViewPager) {
    this.rootView = rootView;
    this.serviceRequestImageViewPager = serviceRequestImageViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceRequestImagePreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceRequestImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on the detached root; when attachToParent is true
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_service_request_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceRequestImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to a single error path that names the id
    // tried last.
    missingId: {
      id = R.id.serviceRequestImageViewPager;
      ZoomableContentViewPager serviceRequestImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestImageViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      return new ActivityServiceRequestImagePreviewBinding((RelativeLayout) rootView,
          serviceRequestImageViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
