/*
 * Binds the web link dialog layout, a LinearLayout root holding weblinkNameEditText and
 * weblinkUrlEditText. inflate inflates without attaching, adds the view to parent only when asked,
 * then calls bind. bind resolves both fields by id, or throws a NullPointerException naming the
 * one that is missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutClassroomWeblinkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText weblinkNameEditText;

  @NonNull
  public final EditText weblinkUrlEditText;

  private LayoutClassroomWeblinkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText weblinkNameEditText, @NonNull EditText weblinkUrlEditText) {
    this.rootView = rootView;
    this.weblinkNameEditText = weblinkNameEditText;
    this.weblinkUrlEditText = weblinkUrlEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassroomWeblinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassroomWeblinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_classroom_weblink_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassroomWeblinkDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. If
    // weblinkUrlEditText is absent, the message ends in R.id.weblinkUrlEditText's resource name.
    missingId: {
      id = R.id.weblinkNameEditText;
      EditText weblinkNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (weblinkNameEditText == null) {
        break missingId;
      }

      id = R.id.weblinkUrlEditText;
      EditText weblinkUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (weblinkUrlEditText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutClassroomWeblinkDialogBinding((LinearLayout) rootView, weblinkNameEditText,
          weblinkUrlEditText);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
