/*
 * Binds the share screen's views from the activity's window, or from a given root, into the
 * activity's fields. It connects input on four of them to the activity's handlers: raw touches on
 * the share-as and seen-by fields, and debounced clicks on the share-to field and the
 * advanced-options text. Every lookup is required, so a layout that lacks any of these ids fails
 * during binding. Each view that carries a listener is kept in a field so that unbind can detach
 * it after clearing the activity's references.
 */
package com.privatra.collpoll.feedmanagement.share;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.material.textfield.TextInputLayout;

public class SharePostActivity_ViewBinding implements Unbinder {
  private SharePostActivity target;

  private View shareAsView;

  private View seenByView;

  private View shareToView;

  private View advancedOptionsView;

  @UiThread
  public SharePostActivity_ViewBinding(SharePostActivity target) {
    // When only the activity is given, the whole window decor view is the search root, so
    // setContentView must have attached the views before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public SharePostActivity_ViewBinding(final SharePostActivity target, View source) {
    this.target = target;

    View view;
    target.shareAsTextInputLayout = Utils.findRequiredViewAsType(source, R.id.shareAsTextInputLayout, "field 'shareAsTextInputLayout'", TextInputLayout.class);
    // The quoted description names both the field and the handler, so an error for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.shareAsAutoCompleteTextView, "field 'shareAsAutoCompleteTextView' and method 'onShareAsClick'");
    target.shareAsAutoCompleteTextView = Utils.castView(view, R.id.shareAsAutoCompleteTextView, "field 'shareAsAutoCompleteTextView'", AutoCompleteTextView.class);
    shareAsView = view;
    // A touch listener receives every motion event of a gesture (down, move and up), so
    // onShareAsClick runs several times per tap. Its boolean result decides whether the event is
    // consumed, and returning true stops the text field from handling the touch itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onShareAsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareToAutoCompleteTextView, "field 'shareToAutoCompleteTextView' and method 'onBoothListClick'");
    target.shareToAutoCompleteTextView = Utils.castView(view, R.id.shareToAutoCompleteTextView, "field 'shareToAutoCompleteTextView'", AutoCompleteTextView.class);
    shareToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoothListClick(clickedView);
      }
    });
    target.seenByTextInputLayout = Utils.findRequiredViewAsType(source, R.id.seenByTextInputLayout, "field 'seenByTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.seenByAutoCompleteTextView, "field 'seenByAutoCompleteTextView' and method 'onSeenByClick'");
    target.seenByAutoCompleteTextView = Utils.castView(view, R.id.seenByAutoCompleteTextView, "field 'seenByAutoCompleteTextView'", AutoCompleteTextView.class);
    seenByView = view;
    // This follows the same raw-touch pattern as the share-as field: onSeenByClick runs for each
    // event, and its result controls consumption.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onSeenByClick();
      }
    });
    target.feedLinearLayout = Utils.findRequiredViewAsType(source, R.id.feedLinearLayout, "field 'feedLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.advancedOptionsTextView, "field 'advancedOptionsTextView', method 'onAdvancedOptionsClick', and method 'onAdvancedOptionsClick'");
    target.advancedOptionsTextView = Utils.castView(view, R.id.advancedOptionsTextView, "field 'advancedOptionsTextView'", TextView.class);
    advancedOptionsView = view;
    // One click calls both onAdvancedOptionsClick overloads, first the one with no argument and
    // then the one that takes the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAdvancedOptionsClick();
        target.onAdvancedOptionsClick(clickedView);
      }
    });
    // The sheet is bound as a plain View with no type cast, so a view of any type with this id
    // satisfies it.
    target.advancedOptionsSheet = Utils.findRequiredView(source, R.id.advancedOptionsSheet, "field 'advancedOptionsSheet'");
    target.feedScrollView = Utils.findRequiredViewAsType(source, R.id.feedScrollView, "field 'feedScrollView'", ScrollView.class);
    target.disableCommentsCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsDisableCommentsCheckBox, "field 'disableCommentsCheckBox'", CheckBox.class);
    target.sendNotificationCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationCheckBox, "field 'sendNotificationCheckBox'", CheckBox.class);
    target.sendEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendEmailCheckBox, "field 'sendEmailCheckBox'", CheckBox.class);
    target.acknowledgementRequiredCheckBox = Utils.findRequiredViewAsType(source, R.id.advancedSettingsAcknowledgementRequiredCheckBox, "field 'acknowledgementRequiredCheckBox'", CheckBox.class);
    target.pinToTopTillLayout = Utils.findRequiredViewAsType(source, R.id.advancedSettingsPinToTopTillLayout, "field 'pinToTopTillLayout'", LinearLayout.class);
    target.sendNotificationEditText = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationEditText, "field 'sendNotificationEditText'", EditText.class);
    target.sendNotificationLayout = Utils.findRequiredViewAsType(source, R.id.advancedSettingsSendNotificationLayout, "field 'sendNotificationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePostActivity target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareAsTextInputLayout = null;
    target.shareAsAutoCompleteTextView = null;
    target.shareToAutoCompleteTextView = null;
    target.seenByTextInputLayout = null;
    target.seenByAutoCompleteTextView = null;
    target.feedLinearLayout = null;
    target.advancedOptionsTextView = null;
    target.advancedOptionsSheet = null;
    target.feedScrollView = null;
    target.disableCommentsCheckBox = null;
    target.sendNotificationCheckBox = null;
    target.sendEmailCheckBox = null;
    target.acknowledgementRequiredCheckBox = null;
    target.pinToTopTillLayout = null;
    target.sendNotificationEditText = null;
    target.sendNotificationLayout = null;

    // Touch listeners are cleared with setOnTouchListener and click listeners with
    // setOnClickListener, matching how each was attached in the constructor.
    shareAsView.setOnTouchListener(null);
    shareAsView = null;
    shareToView.setOnClickListener(null);
    shareToView = null;
    seenByView.setOnTouchListener(null);
    seenByView = null;
    advancedOptionsView.setOnClickListener(null);
    advancedOptionsView = null;
  }
}
