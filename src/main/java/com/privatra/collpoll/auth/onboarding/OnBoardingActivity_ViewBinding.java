/*
 * Connects an OnBoardingActivity to its views. It stores the splash view in the activity and sends
 * clicks on the login and register footers to onLoginClick and onRegisterClick. The footer views
 * are kept so that unbind, which works only once, can remove their listeners.
 */
package com.privatra.collpoll.auth.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  private OnBoardingActivity target;

  private View loginFooterView;

  private View registerFooterView;

  @UiThread
  public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content is
    // reachable. This only works after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    this.target = target;

    View view;
    // No type is requested, so the splash view is stored as a plain View without a cast.
    target.splashView = Utils.findRequiredView(source, R.id.splashView, "field 'splashView'");
    view = Utils.findRequiredView(source, R.id.loginFooterTextView, "method 'onLoginClick'");
    loginFooterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerFooterTextView, "method 'onRegisterClick'");
    registerFooterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardingActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashView = null;

    // Dropping the listeners releases their captured reference to the activity.
    loginFooterView.setOnClickListener(null);
    loginFooterView = null;
    registerFooterView.setOnClickListener(null);
    registerFooterView = null;
  }
}
