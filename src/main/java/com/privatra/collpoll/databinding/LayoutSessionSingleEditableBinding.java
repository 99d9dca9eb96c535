/*
 * Wraps an inflated session editable layout whose root must be a RelativeLayout, holding direct
 * references to its content EditText and title TextView. Callers either go through an inflate
 * overload, which always ends in bind, or call bind on a view they already inflated. bind looks up
 * each required child by id and fails fast if any is absent, so both public fields are non-null
 * once an instance exists.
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

public final class LayoutSessionSingleEditableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText singleEditableContentEditText;

  @NonNull
  public final TextView singleEditableTitleTextView;

  private LayoutSessionSingleEditableBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText singleEditableContentEditText,
      @NonNull TextView singleEditableTitleTextView) {
    this.rootView = rootView;
    this.singleEditableContentEditText = singleEditableContentEditText;
    this.singleEditableTitleTextView = singleEditableTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionSingleEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionSingleEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout params; attaching
    // happens on the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_session_single_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionSingleEditableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view; e.g. if the EditText is found but the title is not, the message
    // names single_editable_title_text_view.
    missingId: {
      id = R.id.single_editable_content_edit_text;
      EditText singleEditableContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (singleEditableContentEditText == null) {
        break missingId;
      }

      id = R.id.single_editable_title_text_view;
      TextView singleEditableTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleEditableTitleTextView == null) {
        break missingId;
      }

      return new LayoutSessionSingleEditableBinding((RelativeLayout) rootView,
          singleEditableContentEditText, singleEditableTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
