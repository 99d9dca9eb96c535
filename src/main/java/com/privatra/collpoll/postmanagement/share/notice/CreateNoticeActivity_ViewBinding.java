/*
 * Wires click handling for a notice-creation screen: the title and description edit texts are
 * looked up in the given root view, and a tap on either one is sent to the same target method
 * through a debouncing listener. Binding happens in the constructor. unbind removes the listeners
 * and drops the view references. It may run only once, because a second call finds the target
 * already cleared and throws.
 */
package com.privatra.collpoll.postmanagement.share.notice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CreateNoticeActivity_ViewBinding implements Unbinder {
  private CreateNoticeActivity target;

  private View titleEditTextView;

  private View descriptionEditTextView;

  @UiThread
  public CreateNoticeActivity_ViewBinding(CreateNoticeActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNoticeActivity_ViewBinding(final CreateNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleEditText, "method 'onClickShareContentCollPollTypeFacedEditText'");
    titleEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareContentCollPollTypeFacedEditText();
      }
    });
    view = Utils.findRequiredView(source, R.id.descriptionEditText, "method 'onClickShareContentCollPollTypeFacedEditText'");
    descriptionEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareContentCollPollTypeFacedEditText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The cleared target marks this binding as spent, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    titleEditTextView.setOnClickListener(null);
    titleEditTextView = null;
    descriptionEditTextView.setOnClickListener(null);
    descriptionEditTextView = null;
  }
}
