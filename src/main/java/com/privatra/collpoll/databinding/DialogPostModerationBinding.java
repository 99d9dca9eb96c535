/*
 * Inflates or wraps the dialog_post_moderation layout and keeps its RelativeLayout root and ten
 * child views as final typed fields. The children include a ContentLoadingProgressBar, a
 * RadioGroup, a ViewSwitcher, a nested RelativeLayout, a divider View and five TextViews. Both
 * inflate overloads end in bind, the single place where the children are looked up by id and
 * checked for presence. bind runs the checks in field order and builds the binding only if all ten
 * succeed. Otherwise it throws a NullPointerException naming the first absent id, so an instance
 * never holds a null view.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DialogPostModerationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressBar;

  /**
   * Typed as TextView, so any click handling has to be attached to a TextView, not a Button.
   */
  @NonNull
  public final TextView reportDialogBackButton;

  /**
   * Despite its name this field is typed RelativeLayout, so the view with this id must be a
   * RelativeLayout for bind's typed lookup to succeed.
   */
  @NonNull
  public final RelativeLayout reportDialogButtonLinearLayout;

  @NonNull
  public final View reportDialogDivider;

  @NonNull
  public final TextView reportDialogFooterTextView;

  @NonNull
  public final RadioGroup reportDialogRadioGroup;

  @NonNull
  public final TextView reportDialogSendButton;

  @NonNull
  public final TextView reportDialogSubTitleTextView;

  @NonNull
  public final TextView reportDialogTitleTextView;

  @NonNull
  public final ViewSwitcher reportDialogViewSwitcher;

  /**
   * Invoked only from bind, after every one of the ten lookups returned a non-null view.
   */
  private DialogPostModerationBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
      @NonNull TextView reportDialogBackButton,
      @NonNull RelativeLayout reportDialogButtonLinearLayout, @NonNull View reportDialogDivider,
      @NonNull TextView reportDialogFooterTextView, @NonNull RadioGroup reportDialogRadioGroup,
      @NonNull TextView reportDialogSendButton, @NonNull TextView reportDialogSubTitleTextView,
      @NonNull TextView reportDialogTitleTextView, @NonNull ViewSwitcher reportDialogViewSwitcher) {
    this.rootView = rootView;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.reportDialogBackButton = reportDialogBackButton;
    this.reportDialogButtonLinearLayout = reportDialogButtonLinearLayout;
    this.reportDialogDivider = reportDialogDivider;
    this.reportDialogFooterTextView = reportDialogFooterTextView;
    this.reportDialogRadioGroup = reportDialogRadioGroup;
    this.reportDialogSendButton = reportDialogSendButton;
    this.reportDialogSubTitleTextView = reportDialogSubTitleTextView;
    this.reportDialogTitleTextView = reportDialogTitleTextView;
    this.reportDialogViewSwitcher = reportDialogViewSwitcher;
  }

  /**
   * The return type is RelativeLayout, narrowing ViewBinding's View to this layout's root type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostModerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostModerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is a separate step.
    // When attachToParent is true, that step calls addView on parent, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_post_moderation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostModerationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each failed check breaks out with id set to that lookup, and the code after the block turns
    // it into the message. Since checks follow the field order, a layout missing both
    // reportDialogRadioGroup and reportDialogViewSwitcher reports reportDialogRadioGroup.
    missingId: {
      id = R.id.contentLoadingProgressBar;
      ContentLoadingProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.reportDialogBackButton;
      TextView reportDialogBackButton = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogBackButton == null) {
        break missingId;
      }

      id = R.id.reportDialogButtonLinearLayout;
      // The lookup's result type is RelativeLayout, so a view of a different class under this id
      // throws ClassCastException here rather than returning null.
      RelativeLayout reportDialogButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.reportDialogDivider;
      View reportDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogDivider == null) {
        break missingId;
      }

      id = R.id.reportDialogFooterTextView;
      TextView reportDialogFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogFooterTextView == null) {
        break missingId;
      }

      id = R.id.reportDialogRadioGroup;
      RadioGroup reportDialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogRadioGroup == null) {
        break missingId;
      }

      id = R.id.reportDialogSendButton;
      TextView reportDialogSendButton = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogSendButton == null) {
        break missingId;
      }

      id = R.id.reportDialogSubTitleTextView;
      TextView reportDialogSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.reportDialogTitleTextView;
      TextView reportDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.reportDialogViewSwitcher;
      ViewSwitcher reportDialogViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogViewSwitcher == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all ten children were found.
      return new DialogPostModerationBinding((RelativeLayout) rootView, contentLoadingProgressBar,
          reportDialogBackButton, reportDialogButtonLinearLayout, reportDialogDivider,
          reportDialogFooterTextView, reportDialogRadioGroup, reportDialogSendButton,
          reportDialogSubTitleTextView, reportDialogTitleTextView, reportDialogViewSwitcher);
    }
    // getResourceName converts the numeric id into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
