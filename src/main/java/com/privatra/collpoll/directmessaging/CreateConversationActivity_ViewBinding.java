/*
 * Binds the activity's contentFrame view by id and clears it again; the one-argument constructor
 * searches the window's decor view. unbind may run only once per binding.
 */
package com.privatra.collpoll.directmessaging;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CreateConversationActivity_ViewBinding implements Unbinder {
  private CreateConversationActivity target;

  @UiThread
  public CreateConversationActivity_ViewBinding(CreateConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateConversationActivity_ViewBinding(CreateConversationActivity target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateConversationActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
  }
}
