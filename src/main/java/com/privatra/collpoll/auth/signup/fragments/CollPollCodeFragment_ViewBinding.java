/*
 * Binds CollPollCodeFragment's views and handlers to an inflated layout in ButterKnife's binding
 * style. It looks up the required views, assigns the two EditText fields, adds a text watcher that
 * calls checkCode, and sets click listeners that call onHelpClick, submitCode and lostCode. The
 * views and the watcher are kept in fields so unbind can detach exactly what was attached.
 */
package com.privatra.collpoll.auth.signup.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CollPollCodeFragment_ViewBinding implements Unbinder {
  private CollPollCodeFragment target;

  private View codeEditTextView;
  private TextWatcher codeTextWatcher;
  private View helpButtonView;
  private View submitButtonView;
  private View lostCodeButtonView;

  @UiThread
  public CollPollCodeFragment_ViewBinding(final CollPollCodeFragment target, View source) {
    this.target = target;

    target.collegeNameEditText = Utils.findRequiredViewAsType(source, R.id.collegeNameEditText, "field 'collegeNameEditText'", EditText.class);
    View view;
    // The description names both the field and the method, so a layout without this view fails
    // with a message naming both.
    view = Utils.findRequiredView(source, R.id.codeEditText, "field 'codeEditText' and method 'checkCode'");
    target.codeEditText = Utils.castView(view, R.id.codeEditText, "field 'codeEditText'", EditText.class);
    codeEditTextView = view;
    codeTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
          // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on
          // checkCode; the Editable is passed on as a CharSequence.
          target.checkCode(Utils.castParam(p0, "afterTextChanged", 0, "checkCode", 0, CharSequence.class));
        }
      };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.contactSupportButton, "method 'onHelpClick'");
    helpButtonView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, which keeps a double
    // tap on submit from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitCodeButton, "method 'submitCode'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.lostCodeButton, "method 'lostCode'");
    lostCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lostCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollPollCodeFragment target = this.target;
    // Unbinding twice is an error, and target is nulled before the cleanup so the check catches a
    // repeat call. The watcher and click listeners are removed before the view references are
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collegeNameEditText = null;
    target.codeEditText = null;

    ((TextView) codeEditTextView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeEditTextView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    lostCodeButtonView.setOnClickListener(null);
    lostCodeButtonView = null;
  }
}
