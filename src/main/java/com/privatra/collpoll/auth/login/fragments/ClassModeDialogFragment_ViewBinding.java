/*
 * Connects the class-mode dialog's two buttons to onLeaveClick and onContinueClick when
 * constructed, and unbind later detaches those click listeners and drops the references.
 * findRequiredView throws if either id is missing from the layout, and the debouncing listeners
 * ignore a tap that arrives before the previous one has been handled.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ClassModeDialogFragment_ViewBinding implements Unbinder {
  private ClassModeDialogFragment target;

  private View leaveView;

  private View continueView;

  @UiThread
  public ClassModeDialogFragment_ViewBinding(final ClassModeDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.classModeLeaveTextView, "method 'onLeaveClick'");
    leaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLeaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.classModeContinueTextView, "method 'onContinueClick'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so a detached
    // fragment is not kept alive by its old views.
    leaveView.setOnClickListener(null);
    leaveView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
