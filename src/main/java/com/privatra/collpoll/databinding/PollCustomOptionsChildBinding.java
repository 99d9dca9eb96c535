/*
 * Wraps the poll_custom_options_child layout, a LinearLayout root with one required TextView, in a
 * typed holder. The inflate overloads load the layout and delegate to bind, which looks for the
 * TextView among the root's descendants and either returns the holder or throws a
 * NullPointerException naming the missing id.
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

public final class PollCustomOptionsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pollOptionItem;

  private PollCustomOptionsChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pollOptionItem) {
    this.rootView = rootView;
    this.pollOptionItem = pollOptionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollCustomOptionsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollCustomOptionsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; addView then attaches the root only on request.
    View root = inflater.inflate(R.layout.poll_custom_options_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollCustomOptionsChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.poll_option_item;
      TextView pollOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (pollOptionItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when the
      // TextView was found.
      return new PollCustomOptionsChildBinding((LinearLayout) rootView, pollOptionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
