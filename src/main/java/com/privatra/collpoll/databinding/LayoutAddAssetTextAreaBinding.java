/*
 * Gives typed access to the views of the layout_add_asset_text_area layout: an editable content
 * field and a title text view under a LinearLayout root. The inflate overloads produce the tree
 * and then call bind. bind looks up both children by id and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutAddAssetTextAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView titleTextView;

  private LayoutAddAssetTextAreaBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEditText,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAssetTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAssetTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the return value, because with true inflate would
    // return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.layout_add_asset_text_area, parent, false);
    // attachToParent being true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAssetTextAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order: content field, then title. id always holds the id being
    // searched, so after a break it names the missing view; a missing content field reports
    // content_edit_text without searching for the title.
    missingId: {
      id = R.id.content_edit_text;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutAddAssetTextAreaBinding((LinearLayout) rootView, contentEditText, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
