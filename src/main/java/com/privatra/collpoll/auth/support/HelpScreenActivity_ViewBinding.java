/*
 * Connects a HelpScreenActivity to its views with ButterKnife. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. It also attaches text
 * watchers and click listeners that forward events to the activity's handler methods. The binding
 * keeps its own reference to each view that has a listener, and to each watcher, because unbind
 * needs those exact instances to detach them. After unbind the activity's view fields are null and
 * no further edits or clicks reach it.
 */
package com.privatra.collpoll.auth.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.material.textfield.TextInputLayout;

public class HelpScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private HelpScreenActivity target;

  private View codeEditView;

  /**
   * Kept so unbind can remove this exact watcher instance; each view and watcher pair below
   * follows the same rule for its own field.
   */
  private TextWatcher codeTextWatcher;

  private View nameEditView;

  private TextWatcher nameTextWatcher;

  private View emailEditView;

  private TextWatcher emailTextWatcher;

  private View phoneEditView;

  private TextWatcher phoneTextWatcher;

  private View detailsEditView;

  private TextWatcher detailsTextWatcher;

  private View contactView;

  private View submitButtonView;

  @UiThread
  public HelpScreenActivity_ViewBinding(HelpScreenActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpScreenActivity_ViewBinding(final HelpScreenActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.helpHeadlineTextView, "field 'headlineTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.helpTitleTextView, "field 'titleTextView'", TextView.class);
    target.collegeSelectionSpinner = Utils.findRequiredViewAsType(source, R.id.collegeSelectionSpinner, "field 'collegeSelectionSpinner'", AppCompatSpinner.class);
    target.userCodeLayout = Utils.findRequiredViewAsType(source, R.id.userCodeTextInputLayout, "field 'userCodeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.userCodeEditText, "field 'userCodeEditText' and method 'onCodeChanged'");
    target.userCodeEditText = Utils.castView(view, R.id.userCodeEditText, "field 'userCodeEditText'", EditText.class);
    codeEditView = view;
    // Only afterTextChanged forwards, so onCodeChanged runs once per edit, after the text has been
    // updated; the other two callbacks are empty.
    codeTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onCodeChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.userNameTextInputLayout, "field 'userNameLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.userNameEditText, "field 'userNameEditText' and method 'onNameChanged'");
    target.userNameEditText = Utils.castView(view, R.id.userNameEditText, "field 'userNameEditText'", EditText.class);
    nameEditView = view;
    nameTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    target.userEmailLayout = Utils.findRequiredViewAsType(source, R.id.userEmailTextInputLayout, "field 'userEmailLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.userEmailEditText, "field 'userEmailEditText' and method 'onEmailChanged'");
    target.userEmailEditText = Utils.castView(view, R.id.userEmailEditText, "field 'userEmailEditText'", EditText.class);
    emailEditView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // Unlike the code, name and detail watchers, this one passes the edited text to the
        // handler, cast to CharSequence by castParam.
        target.onEmailChanged(Utils.castParam(p0, "afterTextChanged", 0, "onEmailChanged", 0, CharSequence.class));
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.userPhoneLayout = Utils.findRequiredViewAsType(source, R.id.userPhoneTextInputLayout, "field 'userPhoneLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.userPhoneEditText, "field 'userPhoneEditText' and method 'onPhoneChanged'");
    target.userPhoneEditText = Utils.castView(view, R.id.userPhoneEditText, "field 'userPhoneEditText'", EditText.class);
    phoneEditView = view;
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneChanged(Utils.castParam(p0, "afterTextChanged", 0, "onPhoneChanged", 0, CharSequence.class));
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.chooseReasonSpinner = Utils.findRequiredViewAsType(source, R.id.chooseReasonAppCompatSpinner, "field 'chooseReasonSpinner'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.issueDetailEditText, "field 'issueDetailsEditText' and method 'onDetailEntered'");
    target.issueDetailsEditText = Utils.castView(view, R.id.issueDetailEditText, "field 'issueDetailsEditText'", EditText.class);
    detailsEditView = view;
    detailsTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onDetailEntered();
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }
    };
    ((TextView) view).addTextChangedListener(detailsTextWatcher);
    view = Utils.findRequiredView(source, R.id.contactSupportTextView, "field 'contactTextView' and method 'onDialerClick'");
    target.contactTextView = Utils.castView(view, R.id.contactSupportTextView, "field 'contactTextView'", TextView.class);
    contactView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a rapid double tap calls onDialerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialerClick();
      }
    });
    // The submit button has no field in the activity and only its click handler is bound, so the
    // view is kept here just so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.submitFeedbackButton, "method 'onSubmitClick'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpScreenActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw rather than touch views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it holds no views once its layout is gone.
    target.headlineTextView = null;
    target.titleTextView = null;
    target.collegeSelectionSpinner = null;
    target.userCodeLayout = null;
    target.userCodeEditText = null;
    target.userNameLayout = null;
    target.userNameEditText = null;
    target.userEmailLayout = null;
    target.userEmailEditText = null;
    target.userPhoneLayout = null;
    target.userPhoneEditText = null;
    target.chooseReasonSpinner = null;
    target.issueDetailsEditText = null;
    target.contactTextView = null;

    ((TextView) codeEditView).removeTextChangedListener(codeTextWatcher);
    // The watcher is removed before its reference is dropped, so later typing in the field no
    // longer calls into the activity.
    codeTextWatcher = null;
    codeEditView = null;
    ((TextView) nameEditView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameEditView = null;
    ((TextView) emailEditView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailEditView = null;
    ((TextView) phoneEditView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneEditView = null;
    ((TextView) detailsEditView).removeTextChangedListener(detailsTextWatcher);
    detailsTextWatcher = null;
    detailsEditView = null;
    // Removing the click listeners drops the anonymous listeners' references to the activity.
    contactView.setOnClickListener(null);
    contactView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
