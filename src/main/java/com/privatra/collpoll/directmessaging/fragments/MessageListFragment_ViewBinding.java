/*
 * Wires four views in MessageListFragment's layout to its click handlers: send, attach, the
 * attachment-options container and the comment box container. Each view is kept in a field so that
 * unbind can remove its listener and drop the reference, and the views then stop calling into the
 * fragment.
 */
package com.privatra.collpoll.directmessaging.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  /**
   * Held only so that unbind can reach the view again and clear its listener.
   */
  private View sendImageButtonView;

  private View attachFileImageButtonView;

  private View attachmentOptionsContainerView;

  private View commentBoxContainerView;

  @UiThread
  public MessageListFragment_ViewBinding(final MessageListFragment target, View source) {
    this.target = target;

    View view;
    // The string names the bound method and appears in the error thrown when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.sendImageButton, "method 'onPostMessageClick'");
    sendImageButtonView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap runs onPostMessageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPostMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachFileImageButton, "method 'onAttachButtonClick'");
    attachFileImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAttachButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment_options_container, "method 'onAttachmentContainerClick'");
    attachmentOptionsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAttachmentContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentBoxContainer, "method 'onCommentBoxContainerClick'");
    commentBoxContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommentBoxContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first so that a repeated unbind throws; the listeners are then removed so
    // the views no longer reach the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sendImageButtonView.setOnClickListener(null);
    sendImageButtonView = null;
    attachFileImageButtonView.setOnClickListener(null);
    attachFileImageButtonView = null;
    attachmentOptionsContainerView.setOnClickListener(null);
    attachmentOptionsContainerView = null;
    commentBoxContainerView.setOnClickListener(null);
    commentBoxContainerView = null;
  }
}
