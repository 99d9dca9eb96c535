/*
 * Binds the version-upgrade dialog layout. inflate loads R.layout.dialog_version_upgrade and
 * passes the root to bind, which finds the ignore and upgrade buttons, a divider and a summary
 * text view and keeps them as final fields. The root is cast to LinearLayout, and a missing child
 * makes bind throw instead of returning a partial binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DialogVersionUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button ignoreButton;

  /**
   * Typed as plain View, so any kind of view carrying this id will bind.
   */
  @NonNull
  public final View ignoreDivider;

  @NonNull
  public final TextView summaryTextView;

  @NonNull
  public final Button upgradeButton;

  private DialogVersionUpgradeBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button ignoreButton, @NonNull View ignoreDivider,
      @NonNull TextView summaryTextView, @NonNull Button upgradeButton) {
    this.rootLayout = rootLayout;
    this.ignoreButton = ignoreButton;
    this.ignoreDivider = ignoreDivider;
    this.summaryTextView = summaryTextView;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The add happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_version_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view, so the throw after the
    // block names it. Lookups go ignoreButton, ignoreDivider, summaryTextView, upgradeButton, and
    // only the first absent one is reported.
    missingId: {
      id = R.id.ignoreButton;
      Button ignoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ignoreButton == null) {
        break missingId;
      }

      id = R.id.ignoreDivider;
      View ignoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDivider == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      TextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      Button upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      return new DialogVersionUpgradeBinding((LinearLayout) rootView, ignoreButton, ignoreDivider,
          summaryTextView, upgradeButton);
    }
    // Full resource name of the missing id. For example, if only upgradeButton is missing, all
    // three earlier lookups pass and this names upgradeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
