/*
 * Binds the dialog's disable-comments switch to its field and sends clicks on it to the dialog's
 * onClick. unbind() clears the field and the listener, and a second call throws
 * IllegalStateException.
 */
package com.privatra.collpoll.postmanagement.share.post;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ShareOptionsDialog_ViewBinding implements Unbinder {
  private ShareOptionsDialog target;

  private View disableCommentsSwitchCompatView;

  @UiThread
  public ShareOptionsDialog_ViewBinding(ShareOptionsDialog target) {
    // Looks the switch up in the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareOptionsDialog_ViewBinding(final ShareOptionsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.disableCommentsSwitchCompat, "field 'disableCommentsSwitchCompat' and method 'onClick'");
    target.disableCommentsSwitchCompat = Utils.castView(view, R.id.disableCommentsSwitchCompat, "field 'disableCommentsSwitchCompat'", SwitchCompat.class);
    // The view is kept so unbind() can detach the listener after the dialog's field has been
    // nulled.
    disableCommentsSwitchCompatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareOptionsDialog target = this.target;
    // A second unbind fails here before touching the cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disableCommentsSwitchCompat = null;

    disableCommentsSwitchCompatView.setOnClickListener(null);
    disableCommentsSwitchCompatView = null;
  }
}
