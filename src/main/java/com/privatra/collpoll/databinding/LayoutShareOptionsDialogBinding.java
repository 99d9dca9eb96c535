/*
 * Binds a share-options dialog layout whose root LinearLayout contains a switch for disabling
 * comments, and exposes both as typed fields. inflate builds the view and bind finds the switch by
 * id, returning a binding or throwing with the missing id's name.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutShareOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SwitchCompat disableCommentsSwitchCompat;

  /**
   * Same object as the root; bind casts rootView rather than searching for it.
   */
  @NonNull
  public final LinearLayout rlPostDeleteDialog;

  private LayoutShareOptionsDialogBinding(@NonNull LinearLayout root,
      @NonNull SwitchCompat disableCommentsSwitchCompat,
      @NonNull LinearLayout rlPostDeleteDialog) {
    this.root = root;
    this.disableCommentsSwitchCompat = disableCommentsSwitchCompat;
    this.rlPostDeleteDialog = rlPostDeleteDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutShareOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; parent, if given, only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareOptionsDialogBinding bind(@NonNull View rootView) {
    // The required child is looked up first; if missing, its id is reported below.
    int id;
    missingId: {
      id = R.id.disableCommentsSwitchCompat;
      SwitchCompat disableCommentsSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (disableCommentsSwitchCompat == null) {
        break missingId;
      }

      // This cast comes after the switch lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only once the switch has been found.
      LinearLayout rlPostDeleteDialog = (LinearLayout) rootView;

      return new LayoutShareOptionsDialogBinding((LinearLayout) rootView, disableCommentsSwitchCompat,
          rlPostDeleteDialog);
    }
    // Reached only when the switch is missing; id still holds the switch's id, so the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
