/*
 * Generated ButterKnife binder that fills the activity's toolbar and frame-layout fields with
 * views found by id, and sets them back to null on unbind.
 */
package com.privatra.collpoll.directmessaging;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ConversationDetailsActivity_ViewBinding implements Unbinder {
  private ConversationDetailsActivity target;

  @UiThread
  public ConversationDetailsActivity_ViewBinding(ConversationDetailsActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationDetailsActivity_ViewBinding(ConversationDetailsActivity target, View source) {
    this.target = target;

    // The required lookup fails when the view is absent or of a different type, and the
    // description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.conversationDetailsFrameLayout = Utils.findRequiredViewAsType(source, R.id.conversationDetailsFrameLayout, "field 'conversationDetailsFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationDetailsActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.conversationDetailsFrameLayout = null;
  }
}
