/*
 * Holds typed references to the views of the post options dialog layout: a LinearLayout root plus
 * the text views whose IDs name delete, edit, manage, poll, report, save and take-down actions.
 * Callers get an instance either from inflate, which builds the layout and then calls bind, or
 * from bind on a view that is already inflated. bind resolves every child by ID once and stops
 * with a NullPointerException naming the first ID it cannot find, so every public field is
 * non-null afterwards. The fields are final, so the binding stays tied to the one view tree it was
 * built from.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutPostOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deletePostTextView;

  @NonNull
  public final TextView editPostTextView;

  @NonNull
  public final LinearLayout managePostLinearLayout;

  @NonNull
  public final TextView managePostTextView;

  @NonNull
  public final TextView pollPostTextView;

  @NonNull
  public final TextView reportPostTextView;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it by casting the root rather
   * than by searching the children.
   */
  @NonNull
  public final LinearLayout rlPostDeleteDialog;

  @NonNull
  public final TextView savePostTextView;

  @NonNull
  public final TextView takeDownPostTextView;

  private LayoutPostOptionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deletePostTextView, @NonNull TextView editPostTextView,
      @NonNull LinearLayout managePostLinearLayout, @NonNull TextView managePostTextView,
      @NonNull TextView pollPostTextView, @NonNull TextView reportPostTextView,
      @NonNull LinearLayout rlPostDeleteDialog, @NonNull TextView savePostTextView,
      @NonNull TextView takeDownPostTextView) {
    this.rootView = rootView;
    this.deletePostTextView = deletePostTextView;
    this.editPostTextView = editPostTextView;
    this.managePostLinearLayout = managePostLinearLayout;
    this.managePostTextView = managePostTextView;
    this.pollPostTextView = pollPostTextView;
    this.reportPostTextView = reportPostTextView;
    this.rlPostDeleteDialog = rlPostDeleteDialog;
    this.savePostTextView = savePostTextView;
    this.takeDownPostTextView = takeDownPostTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching; attaching is done by hand below so bind always receives the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.layout_post_options_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; the one-argument inflate passes null and false, so it never reaches
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the error
    // path below, with id still holding the ID that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the exception names the
      // earliest one: a layout lacking both editPostTextView and savePostTextView reports
      // editPostTextView.
      id = R.id.deletePostTextView;
      TextView deletePostTextView = ViewBindings.findChildViewById(rootView, id);
      if (deletePostTextView == null) {
        break missingId;
      }

      id = R.id.editPostTextView;
      TextView editPostTextView = ViewBindings.findChildViewById(rootView, id);
      if (editPostTextView == null) {
        break missingId;
      }

      id = R.id.managePostLinearLayout;
      LinearLayout managePostLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (managePostLinearLayout == null) {
        break missingId;
      }

      id = R.id.managePostTextView;
      TextView managePostTextView = ViewBindings.findChildViewById(rootView, id);
      if (managePostTextView == null) {
        break missingId;
      }

      id = R.id.pollPostTextView;
      TextView pollPostTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollPostTextView == null) {
        break missingId;
      }

      id = R.id.reportPostTextView;
      TextView reportPostTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportPostTextView == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is used, and the cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout rlPostDeleteDialog = (LinearLayout) rootView;

      id = R.id.savePostTextView;
      TextView savePostTextView = ViewBindings.findChildViewById(rootView, id);
      if (savePostTextView == null) {
        break missingId;
      }

      id = R.id.takeDownPostTextView;
      TextView takeDownPostTextView = ViewBindings.findChildViewById(rootView, id);
      if (takeDownPostTextView == null) {
        break missingId;
      }

      return new LayoutPostOptionsDialogBinding((LinearLayout) rootView, deletePostTextView,
          editPostTextView, managePostLinearLayout, managePostTextView, pollPostTextView,
          reportPostTextView, rlPostDeleteDialog, savePostTextView, takeDownPostTextView);
    }
    // getResourceName turns the numeric ID into its resource name, so the message points at the
    // exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
