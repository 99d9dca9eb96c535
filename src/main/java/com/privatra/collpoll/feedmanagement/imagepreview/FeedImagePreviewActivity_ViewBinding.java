/*
 * Binds the preview pager view into FeedImagePreviewActivity's field and clears it on unbind.
 */
package com.privatra.collpoll.feedmanagement.imagepreview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ZoomableContentViewPager;

public class FeedImagePreviewActivity_ViewBinding implements Unbinder {
  private FeedImagePreviewActivity target;

  @UiThread
  public FeedImagePreviewActivity_ViewBinding(FeedImagePreviewActivity target) {
    // Finds views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedImagePreviewActivity_ViewBinding(FeedImagePreviewActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a
    // ZoomableContentViewPager.
    target.previewViewPager = Utils.findRequiredViewAsType(source, R.id.previewViewPager, "field 'previewViewPager'", ZoomableContentViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedImagePreviewActivity target = this.target;
    // A second unbind throws because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewViewPager = null;
  }
}
