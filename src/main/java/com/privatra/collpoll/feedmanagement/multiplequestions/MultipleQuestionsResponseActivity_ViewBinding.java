/*
 * Connects MultipleQuestionsResponseActivity's five @BindView fields to views in its layout
 * through ButterKnife, and unbind clears them again. A second unbind throws.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class MultipleQuestionsResponseActivity_ViewBinding implements Unbinder {
  private MultipleQuestionsResponseActivity target;

  @UiThread
  public MultipleQuestionsResponseActivity_ViewBinding(MultipleQuestionsResponseActivity target) {
    // Searches from the window's decor view, so any view under the content set by setContentView
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleQuestionsResponseActivity_ViewBinding(MultipleQuestionsResponseActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // a different type.
    target.multipleQuestionsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.multipleQuestionsRelativeLayout, "field 'multipleQuestionsRelativeLayout'", RelativeLayout.class);
    target.multipleQuestionsErrorTextView = Utils.findRequiredViewAsType(source, R.id.multipleQuestionsErrorTextView, "field 'multipleQuestionsErrorTextView'", TextView.class);
    target.submitChipTextView = Utils.findRequiredViewAsType(source, R.id.submitChipTextView, "field 'submitChipTextView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.multipleQuestionsViewPager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleQuestionsResponseActivity target = this.target;
    // The target is cleared after the first unbind, so this check fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.multipleQuestionsRelativeLayout = null;
    target.multipleQuestionsErrorTextView = null;
    target.submitChipTextView = null;
    target.viewPager = null;
    target.progressBar = null;
  }
}
