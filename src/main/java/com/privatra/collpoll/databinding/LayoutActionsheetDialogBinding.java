/*
 * Binds the action-sheet dialog layout, a RelativeLayout root holding a cancel button of a custom
 * button type, a title, booth and posted-by texts, and two LinearLayout containers for post edits
 * and dynamic poll content. inflate loads the layout and delegates to bind. bind looks up six
 * children by id in order and throws a NullPointerException naming the first one missing. The
 * rlActionSheetDialog field is the root itself rather than a looked-up child.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.CollPollTypeFacedButton;

public final class LayoutActionsheetDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CollPollTypeFacedButton dialogCancelButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout editPostContainer;

  @NonNull
  public final LinearLayout llDynamicPollContent;

  /**
   * Refers to the same view as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rlActionSheetDialog;

  @NonNull
  public final TextView tvBoothName;

  @NonNull
  public final TextView tvPostedByName;

  private LayoutActionsheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CollPollTypeFacedButton dialogCancelButton, @NonNull TextView dialogTitle,
      @NonNull LinearLayout editPostContainer, @NonNull LinearLayout llDynamicPollContent,
      @NonNull RelativeLayout rlActionSheetDialog, @NonNull TextView tvBoothName,
      @NonNull TextView tvPostedByName) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogTitle = dialogTitle;
    this.editPostContainer = editPostContainer;
    this.llDynamicPollContent = llDynamicPollContent;
    this.rlActionSheetDialog = rlActionSheetDialog;
    this.tvBoothName = tvBoothName;
    this.tvPostedByName = tvPostedByName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for that container without attaching
    // it. The addView below attaches it when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_actionsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionsheetDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialogCancelButton;
      CollPollTypeFacedButton dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.editPostContainer;
      LinearLayout editPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPostContainer == null) {
        break missingId;
      }

      id = R.id.llDynamicPollContent;
      LinearLayout llDynamicPollContent = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicPollContent == null) {
        break missingId;
      }

      // Not a lookup: the root is cast to RelativeLayout and kept as this field. This step cannot
      // break to the error path, but a root of another type throws ClassCastException.
      RelativeLayout rlActionSheetDialog = (RelativeLayout) rootView;

      // The two text view ids keep underscores, tv_BoothName and tv_PostedByName, while the fields
      // drop them. The lookup must use the resource names exactly as declared in the layout.
      id = R.id.tv_BoothName;
      TextView tvBoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothName == null) {
        break missingId;
      }

      id = R.id.tv_PostedByName;
      TextView tvPostedByName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedByName == null) {
        break missingId;
      }

      return new LayoutActionsheetDialogBinding((RelativeLayout) rootView, dialogCancelButton,
          dialogTitle, editPostContainer, llDynamicPollContent, rlActionSheetDialog, tvBoothName,
          tvPostedByName);
    }
    // id holds the lookup that failed. If dialogTitle is present but editPostContainer is not, the
    // message ends with id/editPostContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
