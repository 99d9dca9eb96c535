/*
 * Wraps the layout_chc_reopen_status tree: a RelativeLayout root plus reopenCountTextView,
 * reopenInfoImageView, a nested RelativeLayout reopenStatusContainer and reopenedOnTextView.
 * inflate produces the tree and calls bind, which requires all four children and throws for the
 * first one it cannot find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcReopenStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView reopenCountTextView;

  @NonNull
  public final ImageView reopenInfoImageView;

  /**
   * Has the same type as the root but is found by ID among the root's descendants, so it is a
   * separate view from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout reopenStatusContainer;

  @NonNull
  public final TextView reopenedOnTextView;

  private LayoutChcReopenStatusBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView reopenCountTextView, @NonNull ImageView reopenInfoImageView,
      @NonNull RelativeLayout reopenStatusContainer, @NonNull TextView reopenedOnTextView) {
    this.rootLayout = rootLayout;
    this.reopenCountTextView = reopenCountTextView;
    this.reopenInfoImageView = reopenInfoImageView;
    this.reopenStatusContainer = reopenStatusContainer;
    this.reopenedOnTextView = reopenedOnTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChcReopenStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcReopenStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the parent supply layout params while the
    // call still returns this layout's own root, which bind expects. addView then attaches that
    // root only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_chc_reopen_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcReopenStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // The lookups run in the order count, info image, container, reopened-on. A tree missing both
    // the image and reopenedOnTextView reports only R.id.reopenInfoImageView, because the break
    // happens at the first failure.
    missingId: {
      id = R.id.reopenCountTextView;
      TextView reopenCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reopenCountTextView == null) {
        break missingId;
      }

      id = R.id.reopenInfoImageView;
      ImageView reopenInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (reopenInfoImageView == null) {
        break missingId;
      }

      id = R.id.reopenStatusContainer;
      RelativeLayout reopenStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (reopenStatusContainer == null) {
        break missingId;
      }

      id = R.id.reopenedOnTextView;
      TextView reopenedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (reopenedOnTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null, so every public field is set; the root
      // must be a RelativeLayout or the cast throws.
      return new LayoutChcReopenStatusBinding((RelativeLayout) rootView, reopenCountTextView,
          reopenInfoImageView, reopenStatusContainer, reopenedOnTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
