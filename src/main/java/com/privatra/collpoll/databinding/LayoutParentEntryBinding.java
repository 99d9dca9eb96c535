/*
 * View binding for the parent-entry layout. From a root LinearLayout it finds an edit field, a
 * hint label and a prefix label, and exposes them with the root as final fields. The factories
 * inflate the layout and delegate to bind. bind throws a NullPointerException naming the first
 * required id it cannot find.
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

public final class LayoutParentEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdittext;

  @NonNull
  public final TextView hintTextview;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView prefixTextview;

  private LayoutParentEntryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEdittext, @NonNull TextView hintTextview,
      @NonNull LinearLayout parentContainer, @NonNull TextView prefixTextview) {
    this.rootView = rootView;
    this.contentEdittext = contentEdittext;
    this.hintTextview = hintTextview;
    this.parentContainer = parentContainer;
    this.prefixTextview = prefixTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when asked; passing attachToParent true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.layout_parent_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParentEntryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was absent.
    missingId: {
      id = R.id.contentEdittext;
      EditText contentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (contentEdittext == null) {
        break missingId;
      }

      id = R.id.hintTextview;
      TextView hintTextview = ViewBindings.findChildViewById(rootView, id);
      if (hintTextview == null) {
        break missingId;
      }

      // parentContainer is the root itself, not a child lookup, so it can never be missing and is
      // the same object getRoot returns.
      LinearLayout parentContainer = (LinearLayout) rootView;

      id = R.id.prefixTextview;
      TextView prefixTextview = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new LayoutParentEntryBinding((LinearLayout) rootView, contentEdittext, hintTextview,
          parentContainer, prefixTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
