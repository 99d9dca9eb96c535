/*
 * Connects ConfirmationFragment's views to its fields and its OK button to onOkClick. unbind
 * undoes both, so the fragment holds no views once its layout is gone.
 */
package com.privatra.collpoll.auth.verification.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ConfirmationFragment_ViewBinding implements Unbinder {
  private ConfirmationFragment target;

  private View okView;

  @UiThread
  public ConfirmationFragment_ViewBinding(final ConfirmationFragment target, View source) {
    this.target = target;

    View view;
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.confirmationMessageTextView, "field 'messageTextView'", TextView.class);
    // Both views are required, so a layout missing either id makes binding fail instead of leaving
    // a null field.
    view = Utils.findRequiredView(source, R.id.confirmationOkTextView, "field 'okTextView' and method 'onOkClick'");
    target.okTextView = Utils.castView(view, R.id.confirmationOkTextView, "field 'okTextView'", TextView.class);
    okView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // starts login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of running twice.
    this.target = null;

    target.messageTextView = null;
    target.okTextView = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
