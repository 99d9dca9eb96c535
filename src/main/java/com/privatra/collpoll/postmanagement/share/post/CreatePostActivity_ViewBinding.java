/*
 * Looks up the views of the create-post screen, stores them in the activity's fields, and connects
 * the spinners, buttons and content text box to the activity's handler methods. The constructor
 * does every lookup and listener setup in one pass, and each listener calls back into the same
 * target activity. unbind() reverses this. It first clears the activity's view fields, then
 * detaches each listener through the View references kept in this class. It must run only after
 * binding, and it throws if called a second time.
 */
package com.privatra.collpoll.postmanagement.share.post;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class CreatePostActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets this to null, which is how a second
   * unbind is detected.
   */
  private CreatePostActivity target;

  /**
   * Each of these View fields keeps the exact view a listener was attached to, so unbind() can
   * remove that listener after the activity's own field has been nulled.
   */
  private View filtersListSpinnerView;

  private View academicsCategoryButtonView;

  private View generalCategoryButtonView;

  private View newsCategoryButtonView;

  private View contentEditTextView;

  /**
   * This watcher is kept so unbind() can pass the same instance to removeTextChangedListener. A
   * new instance would not match, and the original watcher would stay attached.
   */
  private TextWatcher contentTextWatcher;

  private View postAsListSpinnerView;

  private View advancedOptionsTextViewView;

  private View removeTimingButtonView;

  /**
   * Binds against the whole window through its decor view, so the activity must already have set
   * its content view or the required lookups fail.
   */
  @UiThread
  public CreatePostActivity_ViewBinding(CreatePostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePostActivity_ViewBinding(final CreatePostActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another type, so layout mismatches show up here at bind time.
    target.filterSelectionLinearLayout = Utils.findRequiredViewAsType(source, R.id.filterSelectLinearLayout, "field 'filterSelectionLinearLayout'", LinearLayout.class);
    target.boothListTextView = Utils.findRequiredViewAsType(source, R.id.boothListTextView, "field 'boothListTextView'", TextView.class);
    View view;
    // The view is looked up once as a plain View, and that one reference serves for the typed
    // field, the listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.filtersListSpinner, "field 'filtersListSpinner' and method 'OnFilterSelected'");
    target.filtersListSpinner = Utils.castView(view, R.id.filtersListSpinner, "field 'filtersListSpinner'", Spinner.class);
    filtersListSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnFilterSelected(p0);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.academicsCategoryButton, "field 'academicsCategoryButton' and method 'selectCategory'");
    target.academicsCategoryButton = Utils.castView(view, R.id.academicsCategoryButton, "field 'academicsCategoryButton'", Button.class);
    academicsCategoryButtonView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // re-enabled clicks, so a fast double tap reaches selectCategory only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three category buttons share selectCategory and pass the clicked view, which is the
        // only way the handler can tell them apart.
        target.selectCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generalCategoryButton, "field 'generalCategoryButton' and method 'selectCategory'");
    target.generalCategoryButton = Utils.castView(view, R.id.generalCategoryButton, "field 'generalCategoryButton'", Button.class);
    generalCategoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newsCategoryButton, "field 'newsCategoryButton' and method 'selectCategory'");
    target.newsCategoryButton = Utils.castView(view, R.id.newsCategoryButton, "field 'newsCategoryButton'", Button.class);
    newsCategoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCategory(p0);
      }
    });
    // The content EditText gets three bindings on the same view: a click handler and two
    // text-change callbacks.
    view = Utils.findRequiredView(source, R.id.shareContentCollPollTypeFacedEditText, "field 'shareContentCollPollTypeFacedEditText', method 'onClickShareContentCollPollTypeFacedEditText', method 'onContentChange', and method 'afterContentChange'");
    target.shareContentCollPollTypeFacedEditText = Utils.castView(view, R.id.shareContentCollPollTypeFacedEditText, "field 'shareContentCollPollTypeFacedEditText'", EditText.class);
    contentEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareContentCollPollTypeFacedEditText();
      }
    });
    // For each edit, onTextChanged fires before afterTextChanged, so the activity gets
    // onContentChange and then afterContentChange. beforeTextChanged is ignored.
    contentTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // castParam passes the Editable on as a CharSequence. A type mismatch would throw with the
        // callback name and parameter index in the message.
        target.afterContentChange(Utils.castParam(p0, "afterTextChanged", 0, "afterContentChange", 0, CharSequence.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContentChange();
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    target.weblinkPreviewContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.weblinkPreviewContainer, "field 'weblinkPreviewContainerLinearLayout'", LinearLayout.class);
    target.attachmentsContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.attachmentsContainer, "field 'attachmentsContainerLinearLayout'", LinearLayout.class);
    target.timingTextView = Utils.findRequiredViewAsType(source, R.id.timingTextView, "field 'timingTextView'", TextView.class);
    target.timingContainerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.timingContainerRelativeLayout, "field 'timingContainerRelativeLayout'", RelativeLayout.class);
    target.postAsLinearLayout = Utils.findRequiredViewAsType(source, R.id.postAsLinearLayout, "field 'postAsLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.postAsListSpinner, "field 'postAsListSpinner' and method 'onRoleSelected'");
    target.postAsListSpinner = Utils.castView(view, R.id.postAsListSpinner, "field 'postAsListSpinner'", Spinner.class);
    postAsListSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Unlike the filter spinner, this handler receives the selected position (p2) rather than
        // the spinner.
        target.onRoleSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The dividers are bound as plain View because no cast is needed.
    target.filterListDivider = Utils.findRequiredView(source, R.id.filterListDivider, "field 'filterListDivider'");
    target.timingDivider = Utils.findRequiredView(source, R.id.timingDivider, "field 'timingDivider'");
    target.weblinkPreviewProgressBar = Utils.findRequiredViewAsType(source, R.id.weblinkPreviewProgressBar, "field 'weblinkPreviewProgressBar'", ProgressBar.class);
    target.pinToTopTillLayout = Utils.findRequiredViewAsType(source, R.id.advancedSettingsPinToTopTillLayout, "field 'pinToTopTillLayout'", LinearLayout.class);
    target.shareEventScrollView = Utils.findRequiredViewAsType(source, R.id.shareEventScrollView, "field 'shareEventScrollView'", ScrollView.class);
    target.advancedOptionsSheet = Utils.findRequiredView(source, R.id.advancedOptionsSheet, "field 'advancedOptionsSheet'");
    view = Utils.findRequiredView(source, R.id.advancedOptionsTextView, "field 'advancedOptionsTextView' and method 'onAdvancedOptionsClick'");
    target.advancedOptionsTextView = Utils.castView(view, R.id.advancedOptionsTextView, "field 'advancedOptionsTextView'", TextView.class);
    advancedOptionsTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvancedOptionsClick();
      }
    });
    target.disableCommentsCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsDisableCommentsCheckBox, "field 'disableCommentsCheckBox'", CheckBox.class);
    target.sendNotificationCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationCheckBox, "field 'sendNotificationCheckBox'", CheckBox.class);
    target.sendEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendEmailCheckBox, "field 'sendEmailCheckBox'", CheckBox.class);
    target.acknowledgementRequiredCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsAcknowledgementRequiredCheckBox, "field 'acknowledgementRequiredCheckBox'", CheckBox.class);
    target.sendNotificationEditText = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationEditText, "field 'sendNotificationEditText'", EditText.class);
    target.sendNotificationLayout = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationLayout, "field 'sendNotificationLayout'", LinearLayout.class);
    // This button has no field on the activity. It is looked up only to attach the removeTiming
    // click handler, so unbind() has no target field to clear for it.
    view = Utils.findRequiredView(source, R.id.removeTimingButton, "method 'removeTiming'");
    removeTimingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeTiming();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePostActivity target = this.target;
    // Fails fast on a second unbind instead of going on to use view references that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so any later call hits the exception above.
    this.target = null;

    // Drops the activity's references to the bound views.
    target.filterSelectionLinearLayout = null;
    target.boothListTextView = null;
    target.filtersListSpinner = null;
    target.academicsCategoryButton = null;
    target.generalCategoryButton = null;
    target.newsCategoryButton = null;
    target.shareContentCollPollTypeFacedEditText = null;
    target.weblinkPreviewContainerLinearLayout = null;
    target.attachmentsContainerLinearLayout = null;
    target.timingTextView = null;
    target.timingContainerRelativeLayout = null;
    target.postAsLinearLayout = null;
    target.postAsListSpinner = null;
    target.filterListDivider = null;
    target.timingDivider = null;
    target.weblinkPreviewProgressBar = null;
    target.pinToTopTillLayout = null;
    target.shareEventScrollView = null;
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
    academicsCategoryButtonView.setOnClickListener(null);
    academicsCategoryButtonView = null;
    generalCategoryButtonView.setOnClickListener(null);
    generalCategoryButtonView = null;
    newsCategoryButtonView.setOnClickListener(null);
    newsCategoryButtonView = null;
    // The content box has both a click listener and a text watcher, and both are removed before
    // its reference is dropped.
    contentEditTextView.setOnClickListener(null);
    ((TextView) contentEditTextView).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    contentEditTextView = null;
    ((AdapterView<?>) postAsListSpinnerView).setOnItemSelectedListener(null);
    postAsListSpinnerView = null;
    advancedOptionsTextViewView.setOnClickListener(null);
    advancedOptionsTextViewView = null;
    removeTimingButtonView.setOnClickListener(null);
    removeTimingButtonView = null;
  }
}
