/*
 * Binds the option item layout, a RelativeLayout root with one RoundProgressBar child. inflate
 * creates the layout and passes the root to bind, which finds the progress bar by id or throws
 * naming that id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.RoundProgressBar;

public final class LayoutOptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundProgressBar roundProgressBar;

  private LayoutOptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundProgressBar roundProgressBar) {
    this.rootView = rootView;
    // Holds the project's RoundProgressBar, so any setup on it is done by callers through this
    // field.
    this.roundProgressBar = roundProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent when attachToParent is true, as the view is added to it afterwards.
    View root = inflater.inflate(R.layout.layout_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, any failure reports R.id.roundProgressBar.
    missingId: {
      id = R.id.roundProgressBar;
      RoundProgressBar roundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressBar == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a wrong root type fails here.
      return new LayoutOptionItemBinding((RelativeLayout) rootView, roundProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
