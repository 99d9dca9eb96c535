/*
 * Looks up the create screen's web view and progress bar in the layout and assigns them to the
 * activity's fields, then clears them again in unbind.
 */
package com.privatra.collpoll.classroom.quizzes.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public class QuizCreateActivity_ViewBinding implements Unbinder {

  private QuizCreateActivity target;

  @UiThread
  public QuizCreateActivity_ViewBinding(QuizCreateActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizCreateActivity_ViewBinding(QuizCreateActivity target, View source) {
    this.target = target;

    target.createQuizWebView = Utils.findRequiredViewAsType(source, R.id.createQuizWebView, "field 'createQuizWebView'", CollPollWebView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizCreateActivity target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createQuizWebView = null;
    target.loadingProgressBar = null;
  }
}
