/*
 * Binds the profile entry layout, a RelativeLayout root holding a prefix text view and a content
 * text view, and exposes the root a second time as parentContainer. inflate builds the layout
 * detached, optionally adds it to the parent, and passes the root to bind, which resolves
 * contentTextview and then prefixTextview and throws a NullPointerException naming the first one
 * missing.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutProfileEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTextview;

  /**
   * Always the same object as rootView and getRoot(), since bind fills it from the root cast
   * rather than a lookup.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView prefixTextview;

  private LayoutProfileEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTextview, @NonNull RelativeLayout parentContainer,
      @NonNull TextView prefixTextview) {
    this.rootView = rootView;
    this.contentTextview = contentTextview;
    this.parentContainer = parentContainer;
    this.prefixTextview = prefixTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the entry root itself; the parent still
    // informs layout params.
    View root = inflater.inflate(R.layout.layout_profile_entry, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentTextview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      // This cast has no null check; a root that is not a RelativeLayout fails with
      // ClassCastException.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

      id = R.id.prefixTextview;
      TextView prefixTextview = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextview == null) {
        break missingId;
      }

      return new LayoutProfileEntryBinding((RelativeLayout) rootView, contentTextview,
          parentContainer, prefixTextview);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
