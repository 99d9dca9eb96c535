/*
 * Declares the typed view fields of the additional-options sheet: checkboxes for acknowledgement,
 * disabling comments, pin-to-top, email and notification, a notification text field, and
 * pin-to-top date and time labels. The class is abstract, and its static inflate and bind methods
 * go through the data binding library with this layout's resource id. The library builds the
 * concrete binding and passes the found views into the protected constructor. Overloads without a
 * component argument use DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

/**
 * Extends ViewDataBinding rather than ViewBinding, so instances take part in the library's
 * rebinding cycle; every view field is final and set once in the constructor.
 */
public abstract class LayoutSheetAdditionalOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout advancedOptionLinearLayout;

  @NonNull
  public final TextView advancedOptionsTextView;

  @NonNull
  public final CheckBox advancedSettingsAcknowledgementRequiredCheckBox;

  @NonNull
  public final CheckBox advancedSettingsDisableCommentsCheckBox;

  @NonNull
  public final CheckBox advancedSettingsPinToTopTillCheckbox;

  @NonNull
  public final LinearLayout advancedSettingsPinToTopTillLayout;

  @NonNull
  public final CheckBox advancedSettingsSendEmailCheckBox;

  @NonNull
  public final CheckBox advancedSettingsSendNotificationCheckBox;

  @NonNull
  public final EditText advancedSettingsSendNotificationEditText;

  @NonNull
  public final LinearLayout advancedSettingsSendNotificationLayout;

  @NonNull
  public final TextView pinToTopDateTextView;

  @NonNull
  public final LinearLayout pinToTopDateTimeLinearLayout;

  @NonNull
  public final TextView pinToTopTimeTextView;

  /**
   * Protected, so only subclasses create instances; _localFieldCount goes unchanged to
   * ViewDataBinding, and the view arguments must arrive in the parameter order shown here.
   */
  protected LayoutSheetAdditionalOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout advancedOptionLinearLayout,
      TextView advancedOptionsTextView,
      CheckBox advancedSettingsAcknowledgementRequiredCheckBox,
      CheckBox advancedSettingsDisableCommentsCheckBox,
      CheckBox advancedSettingsPinToTopTillCheckbox,
      LinearLayout advancedSettingsPinToTopTillLayout,
      CheckBox advancedSettingsSendEmailCheckBox,
      CheckBox advancedSettingsSendNotificationCheckBox,
      EditText advancedSettingsSendNotificationEditText,
      LinearLayout advancedSettingsSendNotificationLayout, TextView pinToTopDateTextView,
      LinearLayout pinToTopDateTimeLinearLayout, TextView pinToTopTimeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedOptionLinearLayout = advancedOptionLinearLayout;
    this.advancedOptionsTextView = advancedOptionsTextView;
    this.advancedSettingsAcknowledgementRequiredCheckBox = advancedSettingsAcknowledgementRequiredCheckBox;
    this.advancedSettingsDisableCommentsCheckBox = advancedSettingsDisableCommentsCheckBox;
    this.advancedSettingsPinToTopTillCheckbox = advancedSettingsPinToTopTillCheckbox;
    this.advancedSettingsPinToTopTillLayout = advancedSettingsPinToTopTillLayout;
    this.advancedSettingsSendEmailCheckBox = advancedSettingsSendEmailCheckBox;
    this.advancedSettingsSendNotificationCheckBox = advancedSettingsSendNotificationCheckBox;
    this.advancedSettingsSendNotificationEditText = advancedSettingsSendNotificationEditText;
    this.advancedSettingsSendNotificationLayout = advancedSettingsSendNotificationLayout;
    this.pinToTopDateTextView = pinToTopDateTextView;
    this.pinToTopDateTimeLinearLayout = pinToTopDateTimeLinearLayout;
    this.pinToTopTimeTextView = pinToTopTimeTextView;
  }

  @NonNull
  public static LayoutSheetAdditionalOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default component on each call and forwards it, which behaves the same as
    // passing that component explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSheetAdditionalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root; the
    // type argument fixes the result as this binding class.
    return ViewDataBinding.<LayoutSheetAdditionalOptionsBinding>inflateInternal(inflater, R.layout.layout_sheet_additional_options, null, false, component);
  }

  @NonNull
  public static LayoutSheetAdditionalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSheetAdditionalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view-binding classes, attaching is left to the library: root and
    // attachToRoot go straight to inflateInternal.
    return ViewDataBinding.<LayoutSheetAdditionalOptionsBinding>inflateInternal(inflater, R.layout.layout_sheet_additional_options, root, attachToRoot, component);
  }

  /**
   * Binds an existing view tree, which is expected to come from this layout, using the default
   * component.
   */
  public static LayoutSheetAdditionalOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSheetAdditionalOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id; the cast narrows the returned
    // ViewDataBinding to this class.
    return (LayoutSheetAdditionalOptionsBinding)bind(component, view, R.layout.layout_sheet_additional_options);
  }
}
