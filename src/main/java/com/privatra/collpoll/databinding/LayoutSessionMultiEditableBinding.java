/*
 * Holds the title TextView and content EditText of the multi-editable section, which both session
 * form bindings include as descriptionContainer. bind finds both children by id, throwing a
 * NullPointerException that names the first one missing. inflate inflates detached, optionally
 * adds the root to the parent, then binds.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutSessionMultiEditableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText multiEditableContentEditText;

  @NonNull
  public final TextView multiEditableTitleTextView;

  private LayoutSessionMultiEditableBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText multiEditableContentEditText,
      @NonNull TextView multiEditableTitleTextView) {
    this.rootView = rootView;
    this.multiEditableContentEditText = multiEditableContentEditText;
    this.multiEditableTitleTextView = multiEditableTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionMultiEditableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the section's root gets no generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionMultiEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the section root itself; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_session_multi_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionMultiEditableBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The content field is looked up first, so if both are missing the message names
    // multi_editable_content_edit_text.
    missingId: {
      id = R.id.multi_editable_content_edit_text;
      EditText multiEditableContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (multiEditableContentEditText == null) {
        break missingId;
      }

      id = R.id.multi_editable_title_text_view;
      TextView multiEditableTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiEditableTitleTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutSessionMultiEditableBinding((RelativeLayout) rootView,
          multiEditableContentEditText, multiEditableTitleTextView);
    }
    // The resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
