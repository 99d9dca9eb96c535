/*
 * Binds four views of a create-service-request activity into the activity's fields by looking up
 * each id under a source view, and nulls those fields again in unbind. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the activity's
 * content view is set. A view that is missing or of the wrong type makes the required lookup
 * throw. unbind works once; a second call throws.
 */
package com.privatra.collpoll.servicerequest.createservicerequest;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CreateServiceRequestActivity_ViewBinding implements Unbinder {
  private CreateServiceRequestActivity target;

  @UiThread
  public CreateServiceRequestActivity_ViewBinding(CreateServiceRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateServiceRequestActivity_ViewBinding(CreateServiceRequestActivity target,
      View source) {
    this.target = target;

    target.headerHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.headerHorizontalScrollView, "field 'headerHorizontalScrollView'", HorizontalScrollView.class);
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.headerLinearLayout, "field 'headerLinearLayout'", LinearLayout.class);
    target.createRequestErrorTextView = Utils.findRequiredViewAsType(source, R.id.createRequestErrorTextView, "field 'createRequestErrorTextView'", TextView.class);
    target.createRequestFrameLayout = Utils.findRequiredViewAsType(source, R.id.createRequestFrameLayout, "field 'createRequestFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateServiceRequestActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected instead of being
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerHorizontalScrollView = null;
    target.headerLinearLayout = null;
    target.createRequestErrorTextView = null;
    target.createRequestFrameLayout = null;
  }
}
