/*
 * Holds typed references for the poll_default_options_child layout, whose LinearLayout root must
 * contain a TextView with id poll_option_item. Views reach bind either through an inflate overload
 * or directly, for a root inflated elsewhere. bind returns a holder whose fields are never null,
 * or it throws.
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

public final class PollDefaultOptionsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pollOptionItem;

  private PollDefaultOptionsChildBinding(@NonNull LinearLayout rootView,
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
  public static PollDefaultOptionsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollDefaultOptionsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.poll_default_options_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollDefaultOptionsChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.poll_option_item;
      TextView pollOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (pollOptionItem == null) {
        break missingId;
      }

      return new PollDefaultOptionsChildBinding((LinearLayout) rootView, pollOptionItem);
    }
    // getResourceName turns the numeric id into a readable name for the message; for
    // poll_option_item the name ends in id/poll_option_item, and the call throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
