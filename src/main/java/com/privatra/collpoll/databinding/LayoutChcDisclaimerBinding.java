/*
 * Binds the disclaimer layout, a single checkbox inside a RelativeLayout root. inflate creates the
 * view and hands it to bind, which throws a NullPointerException carrying the checkbox's resource
 * name if the checkbox is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcDisclaimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox disclaimerCheckBox;

  private LayoutChcDisclaimerBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox disclaimerCheckBox) {
    this.rootView = rootView;
    this.disclaimerCheckBox = disclaimerCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the disclaimer root itself is returned. With attachToParent true that
    // root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_chc_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcDisclaimerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.disclaimerCheckBox;
      CheckBox disclaimerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCheckBox == null) {
        break missingId;
      }

      // The root cast runs only after the checkbox is found, so a root of the wrong type raises
      // ClassCastException rather than the missing-view error.
      return new LayoutChcDisclaimerBinding((RelativeLayout) rootView, disclaimerCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
