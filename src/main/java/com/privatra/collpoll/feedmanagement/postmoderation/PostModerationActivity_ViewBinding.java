/*
 * Binds PostModerationActivity's five view fields to the layout views with matching ids, and
 * unbind sets them back to null. Each lookup is required, so ButterKnife throws if a view is
 * missing or has the wrong type.
 */
package com.privatra.collpoll.feedmanagement.postmoderation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class PostModerationActivity_ViewBinding implements Unbinder {
  private PostModerationActivity target;

  @UiThread
  public PostModerationActivity_ViewBinding(PostModerationActivity target) {
    // Looks the views up under the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostModerationActivity_ViewBinding(PostModerationActivity target, View source) {
    this.target = target;

    target.parentFrameLayout = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'parentFrameLayout'", FrameLayout.class);
    target.selectedOptionTextView = Utils.findRequiredViewAsType(source, R.id.reportSelectedOptionTextView, "field 'selectedOptionTextView'", TextView.class);
    target.contentNotFoundTextView = Utils.findRequiredViewAsType(source, R.id.contentNotFoundTextView, "field 'contentNotFoundTextView'", TextView.class);
    target.reportContentScrollView = Utils.findRequiredViewAsType(source, R.id.reportContentScrollView, "field 'reportContentScrollView'", NestedScrollView.class);
    target.loadingContentProgressbar = Utils.findRequiredViewAsType(source, R.id.loadingContentProgressBar, "field 'loadingContentProgressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostModerationActivity target = this.target;
    // Unbinding twice is rejected; nulling target first makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentFrameLayout = null;
    target.selectedOptionTextView = null;
    target.contentNotFoundTextView = null;
    target.reportContentScrollView = null;
    target.loadingContentProgressbar = null;
  }
}
