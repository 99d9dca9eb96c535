/*
 * Binds the six annotated views of QuizAttemptActivity by id and clears them again on unbind. Each
 * lookup fails with an error naming the field when the view is missing or has the wrong type.
 */
package com.privatra.collpoll.classroom.quizzes.activities;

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

public class QuizAttemptActivity_ViewBinding implements Unbinder {
  private QuizAttemptActivity target;

  @UiThread
  public QuizAttemptActivity_ViewBinding(QuizAttemptActivity target) {
    // Searches the whole window, so the layout must already be set; onCreate calls setContentView
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizAttemptActivity_ViewBinding(QuizAttemptActivity target, View source) {
    this.target = target;

    target.multipleQuestionsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.multipleQuestionsRelativeLayout, "field 'multipleQuestionsRelativeLayout'", RelativeLayout.class);
    target.multipleQuestionsErrorTextView = Utils.findRequiredViewAsType(source, R.id.multipleQuestionsErrorTextView, "field 'multipleQuestionsErrorTextView'", TextView.class);
    target.submitChipTextView = Utils.findRequiredViewAsType(source, R.id.submitChipTextView, "field 'submitChipTextView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.multipleQuestionsViewPager, "field 'viewPager'", ViewPager.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.contentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.contentRelativeLayout, "field 'contentRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizAttemptActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the views held by the activity after unbinding.
    target.multipleQuestionsRelativeLayout = null;
    target.multipleQuestionsErrorTextView = null;
    target.submitChipTextView = null;
    target.viewPager = null;
    target.lottieAnimationView = null;
    target.contentRelativeLayout = null;
  }
}
