/*
 * Binds the form-list layout, whose root is a RelativeLayout, to a single typed reference to its
 * formContainer LinearLayout. Instances come only through inflate or bind, and bind throws rather
 * than return an object with a null field.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcDynamicFormListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout formContainer;

  private LayoutChcDynamicFormListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout formContainer) {
    this.rootView = rootView;
    this.formContainer = formContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcDynamicFormListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcDynamicFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; the attach happens by hand next,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chc_dynamic_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcDynamicFormListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new LayoutChcDynamicFormListBinding((RelativeLayout) rootView, formContainer);
    }
    // Only formContainer is checked, so the id named here is always formContainer's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
