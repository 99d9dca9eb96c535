/*
 * Base binding for the activity_create_notice layout. It exposes each view of the notice form as a
 * final public field, along with the binding of an included options sheet, and offers static bind
 * and inflate entry points. Each overload that takes no component supplies DataBindingUtil's
 * default component. The deprecated overloads that take a component pass
 * R.layout.activity_create_notice to ViewDataBinding's bind or inflateInternal, which return the
 * binding class registered for that layout, cast to this type. The protected constructor sets
 * every field once, and the fields are final.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.CollPollTypeFacedEditText;
import com.privatra.collpoll.custom.widget.ExtensibleSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityCreateNoticeBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included options layout rather than a view; callers reach the sheet's
   * views through it, and its root sits inside advancedOptionsSheet.
   */
  @NonNull
  public final LayoutSheetAdditionalOptionsBinding advancedOptionLinearLayout;

  @NonNull
  public final NestedScrollView advancedOptionsSheet;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final TextView boothListTextView;

  @NonNull
  public final View boothSelectDivider;

  @NonNull
  public final LinearLayout boothSelectLinearLayout;

  @NonNull
  public final NestedScrollView createNoticeNestedScrollView;

  @NonNull
  public final RelativeLayout descriptionRelativeLayout;

  @NonNull
  public final View filterListDivider;

  @NonNull
  public final LinearLayout filterSelectLinearLayout;

  @NonNull
  public final ExtensibleSpinner filtersListSpinner;

  @NonNull
  public final View noticeTitleDivider;

  @NonNull
  public final LinearLayout noticeTitleLinearLayout;

  @NonNull
  public final TextInputLayout noticeTitleTextInputLayout;

  @NonNull
  public final TextInputEditText noticeTitleTextView;

  @NonNull
  public final LinearLayout postAsLinearLayout;

  @NonNull
  public final Spinner postAsListSpinner;

  @NonNull
  public final View referenceNoDivider;

  @NonNull
  public final LinearLayout referenceNoLinearLayout;

  @NonNull
  public final EditText referenceNoTextView;

  @NonNull
  public final CollPollTypeFacedEditText shareContentCollPollTypeFacedEditText;

  @NonNull
  public final LinearLayout weblinkPreviewContainer;

  @NonNull
  public final ProgressBar weblinkPreviewProgressBar;

  /**
   * Called by the concrete subclass with views it has already found; _localFieldCount tells
   * ViewDataBinding how many observable local fields to track, and the subclass passes 1 for the
   * included options binding.
   */
  protected ActivityCreateNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSheetAdditionalOptionsBinding advancedOptionLinearLayout,
      NestedScrollView advancedOptionsSheet, LinearLayout attachmentsContainer,
      TextView boothListTextView, View boothSelectDivider, LinearLayout boothSelectLinearLayout,
      NestedScrollView createNoticeNestedScrollView, RelativeLayout descriptionRelativeLayout,
      View filterListDivider, LinearLayout filterSelectLinearLayout,
      ExtensibleSpinner filtersListSpinner, View noticeTitleDivider,
      LinearLayout noticeTitleLinearLayout, TextInputLayout noticeTitleTextInputLayout,
      TextInputEditText noticeTitleTextView, LinearLayout postAsLinearLayout,
      Spinner postAsListSpinner, View referenceNoDivider, LinearLayout referenceNoLinearLayout,
      EditText referenceNoTextView,
      CollPollTypeFacedEditText shareContentCollPollTypeFacedEditText,
      LinearLayout weblinkPreviewContainer, ProgressBar weblinkPreviewProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedOptionLinearLayout = advancedOptionLinearLayout;
    this.advancedOptionsSheet = advancedOptionsSheet;
    this.attachmentsContainer = attachmentsContainer;
    this.boothListTextView = boothListTextView;
    this.boothSelectDivider = boothSelectDivider;
    this.boothSelectLinearLayout = boothSelectLinearLayout;
    this.createNoticeNestedScrollView = createNoticeNestedScrollView;
    this.descriptionRelativeLayout = descriptionRelativeLayout;
    this.filterListDivider = filterListDivider;
    this.filterSelectLinearLayout = filterSelectLinearLayout;
    this.filtersListSpinner = filtersListSpinner;
    this.noticeTitleDivider = noticeTitleDivider;
    this.noticeTitleLinearLayout = noticeTitleLinearLayout;
    this.noticeTitleTextInputLayout = noticeTitleTextInputLayout;
    this.noticeTitleTextView = noticeTitleTextView;
    this.postAsLinearLayout = postAsLinearLayout;
    this.postAsListSpinner = postAsListSpinner;
    this.referenceNoDivider = referenceNoDivider;
    this.referenceNoLinearLayout = referenceNoLinearLayout;
    this.referenceNoTextView = referenceNoTextView;
    this.shareContentCollPollTypeFacedEditText = shareContentCollPollTypeFacedEditText;
    this.weblinkPreviewContainer = weblinkPreviewContainer;
    this.weblinkPreviewProgressBar = weblinkPreviewProgressBar;
  }

  /**
   * Binds an already inflated view tree, which must come from activity_create_notice, using the
   * default binding component.
   */
  public static ActivityCreateNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds getRoot() to
   * the hierarchy itself.
   */
  @NonNull
  public static ActivityCreateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class bind builds; the cast matches it to this type.
    return (ActivityCreateNoticeBinding)bind(component, view, R.layout.activity_create_notice);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and binds the result in one step, so the returned
    // object already holds every view field.
    return (ActivityCreateNoticeBinding)inflateInternal(inflater, R.layout.activity_create_notice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must place getRoot() itself, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityCreateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent layout parameters are applied to the layout's root.
    return (ActivityCreateNoticeBinding)inflateInternal(inflater, R.layout.activity_create_notice, null, false, component);
  }
}
