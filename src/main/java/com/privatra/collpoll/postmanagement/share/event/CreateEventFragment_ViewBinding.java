/*
 * Binds the event creation form's views under a fragment's root view to CreateEventFragment's
 * fields and wires them to the fragment's handlers. Two spinners report selections. Four date and
 * time views call a click handler and clear their error on any text change. The title and
 * description share one click handler, and the advanced options label has its own. Each view given
 * a listener is also kept in a private field, with its TextWatcher where there is one, because
 * unbind() must detach exactly those instances. unbind() first clears the fragment's fields, then
 * removes the listeners, and works once per binding.
 */
package com.privatra.collpoll.postmanagement.share.event;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ExtensibleSpinner;

public class CreateEventFragment_ViewBinding implements Unbinder {
  private CreateEventFragment target;

  /**
   * Kept beside target.filtersListSpinner because unbind() nulls the fragment's field before it
   * detaches the item-selected listener through this reference.
   */
  private View filtersListSpinnerView;

  /**
   * The watcher object is stored because removeTextChangedListener only removes the same instance
   * that was added.
   */
  private TextWatcher startDateTextWatcher;

  /**
   * Not the same field as target.startDateTextView despite the shared name: this is the binding's
   * own reference, kept until unbind() has detached its listeners.
   */
  private View startDateTextView;

  private TextWatcher startTimeTextWatcher;

  private View startTimeTextView;

  private TextWatcher endDateTextWatcher;

  private View endDateTextView;

  private TextWatcher endTimeTextWatcher;

  private View endTimeTextView;

  /**
   * The title only gets a click listener, so no watcher field pairs with it.
   */
  private View titleEditTextView;

  private TextWatcher descriptionTextWatcher;

  private View descriptionEditTextView;

  private View postAsListSpinnerView;

  private View advancedOptionsTextViewView;

  @UiThread
  public CreateEventFragment_ViewBinding(CreateEventFragment target, View source) {
    this.target = target;

    View view;
    target.boothListTextView = Utils.findRequiredViewAsType(source, R.id.boothListTextView, "field 'boothListTextView'", TextView.class);
    // Cast to ExtensibleSpinner for the field but to AdapterView for the listener, which only
    // needs the base type.
    view = Utils.findRequiredView(source, R.id.filtersListSpinner, "field 'filtersListSpinner' and method 'OnFilterSelected'");
    target.filtersListSpinner = Utils.castView(view, R.id.filtersListSpinner, "field 'filtersListSpinner'", ExtensibleSpinner.class);
    filtersListSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // The handler receives the adapter view itself, not the position, so it must read the
        // selection from parent. Android spinners also report their initial selection after
        // layout, so this can run without a user choice.
        target.OnFilterSelected(parent);
      }

      // Losing the selection is ignored.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // The start date view gets both a debounced click handler and a text watcher. Any text change,
    // including text set from code, calls removeStartDateErrorMessage.
    view = Utils.findRequiredView(source, R.id.startDateTextView, "field 'startDateTextView', method 'onStartDateClick', and method 'removeStartDateErrorMessage'");
    target.startDateTextView = Utils.castView(view, R.id.startDateTextView, "field 'startDateTextView'", TextView.class);
    startDateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartDateClick();
      }
    });
    startDateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs on every change; the before and after callbacks stay empty.
        target.removeStartDateErrorMessage();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(startDateTextWatcher);
    // Same pattern as the start date: a click calls onStartTimeClick, and text changes clear the
    // start time error.
    view = Utils.findRequiredView(source, R.id.startTimeTextView, "field 'startTimeTextView', method 'onStartTimeClick', and method 'removeStartTimeErrorMessage'");
    target.startTimeTextView = Utils.castView(view, R.id.startTimeTextView, "field 'startTimeTextView'", TextView.class);
    startTimeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartTimeClick();
      }
    });
    startTimeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.removeStartTimeErrorMessage();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(startTimeTextWatcher);
    // Same pattern for the end date: a click calls onEndDateClick, and text changes call
    // removeEndDateErrorMessage.
    view = Utils.findRequiredView(source, R.id.endDateTextView, "field 'endDateTextView', method 'onEndDateClick', and method 'removeEndDateErrorMessage'");
    target.endDateTextView = Utils.castView(view, R.id.endDateTextView, "field 'endDateTextView'", TextView.class);
    endDateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEndDateClick();
      }
    });
    endDateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.removeEndDateErrorMessage();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(endDateTextWatcher);
    // Same pattern for the end time: a click calls onEndTimeClick, and text changes call
    // removeEndTimeErrorMessage.
    view = Utils.findRequiredView(source, R.id.endTimeTextView, "field 'endTimeTextView', method 'onEndTimeClick', and method 'removeEndTimeErrorMessage'");
    target.endTimeTextView = Utils.castView(view, R.id.endTimeTextView, "field 'endTimeTextView'", TextView.class);
    endTimeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEndTimeClick();
      }
    });
    endTimeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.removeEndTimeErrorMessage();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(endTimeTextWatcher);
    // Typing in the title is not watched, so this binding never clears a title error on a text
    // change.
    view = Utils.findRequiredView(source, R.id.titleEditText, "field 'titleEditText' and method 'onClickShareContentCollPollTypeFacedEditText'");
    target.titleEditText = Utils.castView(view, R.id.titleEditText, "field 'titleEditText'", EditText.class);
    titleEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShareContentCollPollTypeFacedEditText();
      }
    });
    // Shares onClickShareContentCollPollTypeFacedEditText with the title; only text changes here
    // call removeEditTextErrorMessage.
    view = Utils.findRequiredView(source, R.id.descriptionEditText, "field 'descriptionEditText', method 'onClickShareContentCollPollTypeFacedEditText', and method 'removeEditTextErrorMessage'");
    target.descriptionEditText = Utils.castView(view, R.id.descriptionEditText, "field 'descriptionEditText'", EditText.class);
    descriptionEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShareContentCollPollTypeFacedEditText();
      }
    });
    descriptionTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.removeEditTextErrorMessage();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(descriptionTextWatcher);
    // These views are only looked up and cast, with no listeners, so unbind() just nulls their
    // fields.
    target.venueEditText = Utils.findRequiredViewAsType(source, R.id.venueEditText, "field 'venueEditText'", EditText.class);
    target.speakerEditText = Utils.findRequiredViewAsType(source, R.id.speakerEditText, "field 'speakerEditText'", EditText.class);
    target.attachmentsContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.attachmentsContainer, "field 'attachmentsContainerLinearLayout'", LinearLayout.class);
    // Bound as a plain View, so no type cast is checked for the divider.
    target.filtersListDivider = Utils.findRequiredView(source, R.id.filtersListDivider, "field 'filtersListDivider'");
    target.postAsLinearLayout = Utils.findRequiredViewAsType(source, R.id.postAsLinearLayout, "field 'postAsLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.postAsListSpinner, "field 'postAsListSpinner' and method 'onRoleSelected'");
    target.postAsListSpinner = Utils.castView(view, R.id.postAsListSpinner, "field 'postAsListSpinner'", Spinner.class);
    postAsListSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Unlike the filter spinner's handler, this one receives the selected position.
        target.onRoleSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.createEventScrollView = Utils.findRequiredViewAsType(source, R.id.createEventScrollView, "field 'createEventScrollView'", ScrollView.class);
    target.pinToTopTillLayout = Utils.findRequiredViewAsType(source, R.id.advancedSettingsPinToTopTillLayout, "field 'pinToTopTillLayout'", LinearLayout.class);
    // advancedOptionsSheet is also bound as a plain View with no cast.
    target.advancedOptionsSheet = Utils.findRequiredView(source, R.id.advancedOptionsSheet, "field 'advancedOptionsSheet'");
    view = Utils.findRequiredView(source, R.id.advancedOptionsTextView, "field 'advancedOptionsTextView' and method 'onAdvancedOptionsClick'");
    target.advancedOptionsTextView = Utils.castView(view, R.id.advancedOptionsTextView, "field 'advancedOptionsTextView'", TextView.class);
    advancedOptionsTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAdvancedOptionsClick();
      }
    });
    // The four check boxes and the notification field get no listeners, so this binding reports
    // none of their changes to the fragment.
    target.disableCommentsCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsDisableCommentsCheckBox, "field 'disableCommentsCheckBox'", CheckBox.class);
    target.sendNotificationCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationCheckBox, "field 'sendNotificationCheckBox'", CheckBox.class);
    target.sendEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendEmailCheckBox, "field 'sendEmailCheckBox'", CheckBox.class);
    target.acknowledgementRequiredCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsAcknowledgementRequiredCheckBox, "field 'acknowledgementRequiredCheckBox'", CheckBox.class);
    target.sendNotificationEditText = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationEditText, "field 'sendNotificationEditText'", EditText.class);
    target.sendNotificationLayout = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationLayout, "field 'sendNotificationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEventFragment target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; the removal below uses this binding's
    // own view references, which these assignments leave intact.
    target.boothListTextView = null;
    target.filtersListSpinner = null;
    target.startDateTextView = null;
    target.startTimeTextView = null;
    target.endDateTextView = null;
    target.endTimeTextView = null;
    target.titleEditText = null;
    target.descriptionEditText = null;
    target.venueEditText = null;
    target.speakerEditText = null;
    target.attachmentsContainerLinearLayout = null;
    target.filtersListDivider = null;
    target.postAsLinearLayout = null;
    target.postAsListSpinner = null;
    target.createEventScrollView = null;
    target.pinToTopTillLayout = null;
    target.advancedOptionsSheet = null;
    target.advancedOptionsTextView = null;
    target.disableCommentsCheckBox = null;
    target.sendNotificationCheckBox = null;
    target.sendEmailCheckBox = null;
    target.acknowledgementRequiredCheckBox = null;
    target.sendNotificationEditText = null;
    target.sendNotificationLayout = null;

    ((AdapterView<?>) filtersListSpinnerView).setOnItemSelectedListener(null);
    filtersListSpinnerView = null;
    // Each view drops its click listener and then the exact watcher instance added in the
    // constructor, after which both references are released.
    startDateTextView.setOnClickListener(null);
    ((TextView) startDateTextView).removeTextChangedListener(startDateTextWatcher);
    startDateTextWatcher = null;
    startDateTextView = null;
    startTimeTextView.setOnClickListener(null);
    ((TextView) startTimeTextView).removeTextChangedListener(startTimeTextWatcher);
    startTimeTextWatcher = null;
    startTimeTextView = null;
    endDateTextView.setOnClickListener(null);
    ((TextView) endDateTextView).removeTextChangedListener(endDateTextWatcher);
    endDateTextWatcher = null;
    endDateTextView = null;
    endTimeTextView.setOnClickListener(null);
    ((TextView) endTimeTextView).removeTextChangedListener(endTimeTextWatcher);
    endTimeTextWatcher = null;
    endTimeTextView = null;
    // The title has only a click listener to clear.
    titleEditTextView.setOnClickListener(null);
    titleEditTextView = null;
    descriptionEditTextView.setOnClickListener(null);
    ((TextView) descriptionEditTextView).removeTextChangedListener(descriptionTextWatcher);
    descriptionTextWatcher = null;
    descriptionEditTextView = null;
    ((AdapterView<?>) postAsListSpinnerView).setOnItemSelectedListener(null);
    postAsListSpinnerView = null;
    // The last listener; after this the binding holds no view or watcher references.
    advancedOptionsTextViewView.setOnClickListener(null);
    advancedOptionsTextViewView = null;
  }
}
