/*
 * Binds the preview activity's zoomable view pager field to the view with that id, and clears the
 * field again on unbind.
 */
package com.privatra.collpoll.servicerequest;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ZoomableContentViewPager;

public class ServiceRequestImagePreviewActivity_ViewBinding implements Unbinder {
  private ServiceRequestImagePreviewActivity target;

  @UiThread
  public ServiceRequestImagePreviewActivity_ViewBinding(ServiceRequestImagePreviewActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRequestImagePreviewActivity_ViewBinding(ServiceRequestImagePreviewActivity target,
      View source) {
    this.target = target;

    target.serviceRequestImageViewPager = Utils.findRequiredViewAsType(source, R.id.serviceRequestImageViewPager, "field 'serviceRequestImageViewPager'", ZoomableContentViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRequestImagePreviewActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRequestImageViewPager = null;
  }
}
