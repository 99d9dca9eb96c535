/*
 * Binds VerificationModeSelectionFragment's two mode cards to their click handlers and its
 * optional icon text views to fields. unbind reverses this, so no listener keeps the fragment
 * alive after its views are gone.
 */
package com.privatra.collpoll.auth.verification.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class VerificationModeSelectionFragment_ViewBinding implements Unbinder {
  private VerificationModeSelectionFragment target;

  private View askFriendView;

  private View scanIdView;

  @UiThread
  public VerificationModeSelectionFragment_ViewBinding(
      final VerificationModeSelectionFragment target, View source) {
    this.target = target;

    View view;
    // The ask-friend card is looked up as required, so binding fails if the layout lacks it. As a
    // result, the field is always set whenever binding succeeds.
    view = Utils.findRequiredView(source, R.id.askFriendCardView, "method 'onAskFriendClick'");
    target.askFriendCardView = Utils.castView(view, R.id.askFriendCardView, "field 'askFriendCardView'", CardView.class);
    askFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAskFriendClick();
      }
    });
    // Optional lookups set these fields to null when the layout lacks the ids, which is why the
    // fragment checks them before use.
    target.askFriendTextView = Utils.findOptionalViewAsType(source, R.id.verificationAskFriendTextView, "field 'askFriendTextView'", TextView.class);
    target.scanIdTextView = Utils.findOptionalViewAsType(source, R.id.verificationScanIdTextView, "field 'scanIdTextView'", TextView.class);
    // The scan-ID card has no field; it is kept only in scanIdView so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.scanIDCardView, "method 'onScanIDClick'");
    scanIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanIDClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationModeSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw "Bindings already
    // cleared."
    this.target = null;

    target.askFriendCardView = null;
    target.askFriendTextView = null;
    target.scanIdTextView = null;

    // Removing the listeners stops a late click from calling into a fragment whose views are gone.
    askFriendView.setOnClickListener(null);
    askFriendView = null;
    scanIdView.setOnClickListener(null);
    scanIdView = null;
  }
}
