/*
 * Wraps the report-post dialog layout as a view binding. inflate loads R.layout.dialog_report_post
 * and passes the root to bind, which looks up nine required child views by id and stores them in
 * final fields, so callers reach the back, continue and send buttons, the radio group and the text
 * views without their own lookups. bind can also be called on a view inflated elsewhere. An
 * instance is created only after every child has been found, and the fields never change
 * afterward.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DialogReportPostBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root view to RelativeLayout, so
   * a layout whose root is any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button reportDialogBackButton;

  @NonNull
  public final LinearLayout reportDialogButtonLinearLayout;

  @NonNull
  public final Button reportDialogContinueButton;

  @NonNull
  public final View reportDialogDivider;

  @NonNull
  public final TextView reportDialogFooterTextView;

  @NonNull
  public final RadioGroup reportDialogRadioGroup;

  @NonNull
  public final Button reportDialogSendButton;

  @NonNull
  public final TextView reportDialogSubTitleTextView;

  @NonNull
  public final TextView reportDialogTitleTextView;

  /**
   * Private so that instances come only from bind, which passes views it has already located and
   * null-checked.
   */
  private DialogReportPostBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button reportDialogBackButton, @NonNull LinearLayout reportDialogButtonLinearLayout,
      @NonNull Button reportDialogContinueButton, @NonNull View reportDialogDivider,
      @NonNull TextView reportDialogFooterTextView, @NonNull RadioGroup reportDialogRadioGroup,
      @NonNull Button reportDialogSendButton, @NonNull TextView reportDialogSubTitleTextView,
      @NonNull TextView reportDialogTitleTextView) {
    this.rootLayout = rootLayout;
    this.reportDialogBackButton = reportDialogBackButton;
    this.reportDialogButtonLinearLayout = reportDialogButtonLinearLayout;
    this.reportDialogContinueButton = reportDialogContinueButton;
    this.reportDialogDivider = reportDialogDivider;
    this.reportDialogFooterTextView = reportDialogFooterTextView;
    this.reportDialogRadioGroup = reportDialogRadioGroup;
    this.reportDialogSendButton = reportDialogSendButton;
    this.reportDialogSubTitleTextView = reportDialogSubTitleTextView;
    this.reportDialogTitleTextView = reportDialogTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so its layout_width and
   * layout_height attributes take no effect until something adds it to a container.
   */
  @NonNull
  public static DialogReportPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // always false here and done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.dialog_report_post, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportPostBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out past the return, leaving id set to the view
    // that was missing, and the code after the block reports it. Lookups run in the order written,
    // so only the first absent id is named even if several are missing.
    missingId: {
      id = R.id.reportDialogBackButton;
      // findChildViewById searches the views under rootView for the id and yields null when none
      // matches. A view of another type with the same id fails with a ClassCastException at this
      // assignment.
      Button reportDialogBackButton = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogBackButton == null) {
        break missingId;
      }

      id = R.id.reportDialogButtonLinearLayout;
      LinearLayout reportDialogButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.reportDialogContinueButton;
      Button reportDialogContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (reportDialogContinueButton == null) {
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
      Button reportDialogSendButton = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all nine lookups succeeded.
      return new DialogReportPostBinding((RelativeLayout) rootView, reportDialogBackButton,
          reportDialogButtonLinearLayout, reportDialogContinueButton, reportDialogDivider,
          reportDialogFooterTextView, reportDialogRadioGroup, reportDialogSendButton,
          reportDialogSubTitleTextView, reportDialogTitleTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the layout's id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, before any field could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
