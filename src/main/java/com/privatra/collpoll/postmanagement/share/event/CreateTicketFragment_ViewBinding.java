/*
 * Connects CreateTicketFragment's view fields to the views in its inflated layout and sends taps
 * on the save button to onSaveClicked; unbind undoes all of it. The constructor looks up each id
 * in source and fails if a view is missing or has the wrong type. It then assigns the view
 * straight into the fragment's fields, which therefore cannot be private.
 */
package com.privatra.collpoll.postmanagement.share.event;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CreateTicketFragment_ViewBinding implements Unbinder {
  private CreateTicketFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View saveButtonView;

  @UiThread
  public CreateTicketFragment_ViewBinding(final CreateTicketFragment target, View source) {
    this.target = target;

    View view;
    target.eventTypeSpinner = Utils.findRequiredViewAsType(source, R.id.eventTypeSpinner, "field 'eventTypeSpinner'", Spinner.class);
    target.paymentModeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.paymentModeRelativeLayout, "field 'paymentModeRelativeLayout'", RelativeLayout.class);
    target.paymentModeSpinner = Utils.findRequiredViewAsType(source, R.id.paymentModeSpinner, "field 'paymentModeSpinner'", Spinner.class);
    target.amountRelativeLayout = Utils.findRequiredViewAsType(source, R.id.amountRelativeLayout, "field 'amountRelativeLayout'", RelativeLayout.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amountEditText, "field 'amountEditText'", EditText.class);
    target.onlinePaymentDetailsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.onlinePaymentDetailsRelativeLayout, "field 'onlinePaymentDetailsRelativeLayout'", RelativeLayout.class);
    target.xAPIKeyEditText = Utils.findRequiredViewAsType(source, R.id.xAPIKeyEditText, "field 'xAPIKeyEditText'", EditText.class);
    target.authTokenEditText = Utils.findRequiredViewAsType(source, R.id.authTokenEditText, "field 'authTokenEditText'", EditText.class);
    target.saltEditText = Utils.findRequiredViewAsType(source, R.id.saltEditText, "field 'saltEditText'", EditText.class);
    // The save button is looked up once and used both as the fragment's field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.paymentDetailsSaveButton, "field 'paymentDetailsSaveButton' and method 'onSaveClicked'");
    target.paymentDetailsSaveButton = Utils.castView(view, R.id.paymentDetailsSaveButton, "field 'paymentDetailsSaveButton'", TextView.class);
    saveButtonView = view;
    // DebouncingOnClickListener drops extra taps that arrive while one is still being handled, so
    // a double tap does not run onSaveClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTicketFragment target = this.target;
    // unbind may be called only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above catch a repeated call.
    this.target = null;

    target.eventTypeSpinner = null;
    target.paymentModeRelativeLayout = null;
    target.paymentModeSpinner = null;
    target.amountRelativeLayout = null;
    target.amountEditText = null;
    target.onlinePaymentDetailsRelativeLayout = null;
    target.xAPIKeyEditText = null;
    target.authTokenEditText = null;
    target.saltEditText = null;
    target.paymentDetailsSaveButton = null;

    // Detaching the listener stops the button from keeping the fragment reachable through the
    // anonymous listener.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
