/*
 * Binds the adapter's approve, deny and preview views from a given root view and routes their
 * clicks to the adapter's onVerified, onDenied and onPreviewClick methods. Each clicked view is
 * kept in a field so that unbind can detach its listener after clearing the adapter's view fields.
 * The approve, deny and preview views must exist under the source view, but the name and
 * registration views may be absent.
 */
package com.privatra.collpoll.feedmanagement.requestapproval;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class VerificationRequestListAdapter_ViewBinding implements Unbinder {
  private VerificationRequestListAdapter target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View approvalVerifyView;

  private View approvalDenyView;

  private View approvalImagePreviewView;

  @UiThread
  public VerificationRequestListAdapter_ViewBinding(final VerificationRequestListAdapter target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names this
    // binding in that error message.
    view = Utils.findRequiredView(source, R.id.approvalVerifyTextView, "method 'onVerified'");
    target.approveTextView = Utils.castView(view, R.id.approvalVerifyTextView, "field 'approveTextView'", TextView.class);
    approvalVerifyView = view;
    // The debouncing listener drops further clicks until the main thread's next pass, so a fast
    // double tap calls onVerified only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVerified(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.approvalDenyTextView, "method 'onDenied'");
    target.denyTextView = Utils.castView(view, R.id.approvalDenyTextView, "field 'denyTextView'", TextView.class);
    approvalDenyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDenied(clickedView);
      }
    });
    // Optional lookups leave these fields null when the layout has no such view, so adapter code
    // must check them before use.
    target.nameTextView = Utils.findOptionalViewAsType(source, R.id.approvalNameTextView, "field 'nameTextView'", TextView.class);
    target.registrationIDTextView = Utils.findOptionalViewAsType(source, R.id.approvalRegistrationIDTextView, "field 'registrationIDTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.approvalImagePreviewImageView, "method 'onPreviewClick'");
    target.previewImageView = Utils.castView(view, R.id.approvalImagePreviewImageView, "field 'previewImageView'", ImageView.class);
    approvalImagePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationRequestListAdapter target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.approveTextView = null;
    target.denyTextView = null;
    target.nameTextView = null;
    target.registrationIDTextView = null;
    target.previewImageView = null;

    approvalVerifyView.setOnClickListener(null);
    approvalVerifyView = null;
    approvalDenyView.setOnClickListener(null);
    approvalDenyView = null;
    approvalImagePreviewView.setOnClickListener(null);
    approvalImagePreviewView = null;
  }
}
