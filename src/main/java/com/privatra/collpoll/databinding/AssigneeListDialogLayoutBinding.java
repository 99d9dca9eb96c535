/*
 * Binds assignee_list_dialog_layout, a LinearLayout root holding a nested LinearLayout of action
 * buttons, two TextViews and a ListView. inflate inflates the layout, attaches it on request, and
 * passes the root to bind. bind looks up all four children before building any object, so no
 * binding exists with a missing field. When a lookup fails, its ID is turned into a resource name
 * and thrown as a NullPointerException.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class AssigneeListDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested layout, a different object from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout actionButtonsLinearLayout;

  @NonNull
  public final TextView assignMemberTextView;

  @NonNull
  public final TextView cancelDialogTextView;

  @NonNull
  public final ListView dialogListView;

  private AssigneeListDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonsLinearLayout, @NonNull TextView assignMemberTextView,
      @NonNull TextView cancelDialogTextView, @NonNull ListView dialogListView) {
    this.rootView = rootView;
    this.actionButtonsLinearLayout = actionButtonsLinearLayout;
    this.assignMemberTextView = assignMemberTextView;
    this.cancelDialogTextView = cancelDialogTextView;
    this.dialogListView = dialogListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssigneeListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssigneeListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.assignee_list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssigneeListDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: with both cancelDialogTextView and
    // dialogListView absent, the message names cancelDialogTextView, because it is checked first.
    missingId: {
      LinearLayout actionButtonsLinearLayout = ViewBindings.findChildViewById(rootView, R.id.actionButtonsLinearLayout);
      if (actionButtonsLinearLayout == null) {
        id = R.id.actionButtonsLinearLayout;
        break missingId;
      }
      TextView assignMemberTextView = ViewBindings.findChildViewById(rootView, R.id.assignMemberTextView);
      if (assignMemberTextView == null) {
        id = R.id.assignMemberTextView;
        break missingId;
      }
      TextView cancelDialogTextView = ViewBindings.findChildViewById(rootView, R.id.cancelDialogTextView);
      if (cancelDialogTextView == null) {
        id = R.id.cancelDialogTextView;
        break missingId;
      }
      ListView dialogListView = ViewBindings.findChildViewById(rootView, R.id.dialogListView);
      if (dialogListView == null) {
        id = R.id.dialogListView;
        break missingId;
      }
      // Built only after all four lookups succeed; the root cast throws ClassCastException if bind
      // is given a view that is not a LinearLayout.
      return new AssigneeListDialogLayoutBinding((LinearLayout) rootView,
          actionButtonsLinearLayout, assignMemberTextView, cancelDialogTextView, dialogListView);
    }
    // If the ID cannot be resolved to a name, getResourceName throws Resources.NotFoundException
    // instead of this message being built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
