/*
 * Looks up the image crop screen's views under a root view and stores them in an
 * ImageCropActivity's fields. It also routes clicks on the send button and on the floating action
 * button to the activity's handlers. unbind() reverses all of this: it clears the activity's
 * fields and detaches both click listeners. It may be called only once per binding.
 */
package com.privatra.collpoll.postmanagement.share.crop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropActivity_ViewBinding implements Unbinder {
  private ImageCropActivity target;

  /**
   * Held only so that unbind() can detach the click listener; the activity keeps its own typed
   * reference in sendImageButton.
   */
  private View sendImageButtonView;

  /**
   * The floating action button has no field on the activity, so this is the only reference used to
   * clear its listener.
   */
  private View floatingActionButtonView;

  @UiThread
  public ImageCropActivity_ViewBinding(ImageCropActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout; the layout must already be set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageCropActivity_ViewBinding(final ImageCropActivity target, View source) {
    this.target = target;

    View view;
    target.cropPreviewImageView = Utils.findRequiredViewAsType(source, R.id.cropPreviewImageView, "field 'cropPreviewImageView'", CropImageView.class);
    target.actionsViewSwitcher = Utils.findRequiredViewAsType(source, R.id.actionsViewSwitcher, "field 'actionsViewSwitcher'", ViewSwitcher.class);
    target.commentBoxContainer = Utils.findRequiredViewAsType(source, R.id.commentBoxContainer, "field 'commentBoxContainer'", RelativeLayout.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    // findRequiredView throws if the id is absent; the quoted text only names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.sendImageButton, "field 'sendImageButton' and method 'onSendButtonClick'");
    target.sendImageButton = Utils.castView(view, R.id.sendImageButton, "field 'sendImageButton'", ImageButton.class);
    sendImageButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a fast double tap calls onSendButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'onSendClick'");
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCropActivity target = this.target;
    // Guards against a second unbind(): target is cleared on the first call, so calling again
    // throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropPreviewImageView = null;
    target.actionsViewSwitcher = null;
    target.commentBoxContainer = null;
    target.commentEditText = null;
    target.sendImageButton = null;

    sendImageButtonView.setOnClickListener(null);
    sendImageButtonView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
  }
}
