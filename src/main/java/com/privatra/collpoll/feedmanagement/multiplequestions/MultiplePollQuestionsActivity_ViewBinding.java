/*
 * Wires the activity's @BindView fields to views from its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root for lookups. Each lookup goes
 * through findRequiredViewAsType, which fails with the quoted field name if the id is absent or
 * the view has another type. unbind detaches the target before clearing the six fields, so after
 * it returns the activity must not touch those views.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public class MultiplePollQuestionsActivity_ViewBinding implements Unbinder {

  private MultiplePollQuestionsActivity target;

  @UiThread
  public MultiplePollQuestionsActivity_ViewBinding(MultiplePollQuestionsActivity target) {
    // Delegates with the decor view, so all ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiplePollQuestionsActivity_ViewBinding(MultiplePollQuestionsActivity target,
      View source) {
    this.target = target;

    target.multipleQuestionsRelativeLayout = Utils.findRequiredViewAsType(source,
        R.id.multipleQuestionsRelativeLayout, "field 'multipleQuestionsRelativeLayout'",
        RelativeLayout.class);
    target.multipleQuestionsErrorTextView = Utils.findRequiredViewAsType(source,
        R.id.multipleQuestionsErrorTextView, "field 'multipleQuestionsErrorTextView'",
        TextView.class);
    target.submitChipTextView = Utils.findRequiredViewAsType(source, R.id.submitChipTextView,
        "field 'submitChipTextView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.multipleQuestionsViewPager,
        "field 'viewPager'", ViewPager.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieView,
        "field 'lottieAnimationView'", LottieAnimationView.class);
    target.contentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.contentRelativeLayout,
        "field 'contentRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplePollQuestionsActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.multipleQuestionsRelativeLayout = null;
    target.multipleQuestionsErrorTextView = null;
    target.submitChipTextView = null;
    target.viewPager = null;
    target.lottieAnimationView = null;
    target.contentRelativeLayout = null;
  }
}
