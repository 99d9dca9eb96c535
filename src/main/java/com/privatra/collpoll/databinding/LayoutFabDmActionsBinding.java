/*
 * Holds the views of the direct message actions menu: a LinearLayout root and two child rows for
 * starting a chat and a group. bind looks up both rows inside a labelled block, and a missing one
 * records its id and breaks out to a single throw, so the error path is written once.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutFabDmActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createChatLinearLayout;

  @NonNull
  public final LinearLayout createGroupLinearLayout;

  @NonNull
  public final LinearLayout dmOptionsLinearLayout;

  private LayoutFabDmActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createChatLinearLayout,
      @NonNull LinearLayout createGroupLinearLayout,
      @NonNull LinearLayout dmOptionsLinearLayout) {
    this.rootView = rootView;
    this.createChatLinearLayout = createChatLinearLayout;
    this.createGroupLinearLayout = createGroupLinearLayout;
    this.dmOptionsLinearLayout = dmOptionsLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFabDmActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFabDmActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fab_dm_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFabDmActionsBinding bind(@NonNull View rootView) {
    // id is read only after a break, and each break assigns it first, so it is always set when
    // used.
    int id;
    missingId: {
      LinearLayout createChatLinearLayout = ViewBindings.findChildViewById(rootView, R.id.createChatLinearLayout);
      if (createChatLinearLayout == null) {
        id = R.id.createChatLinearLayout;
        // Example: if the chat row is found but the group row is not, id becomes
        // R.id.createGroupLinearLayout and the exception names that entry; a missing chat row is
        // reported before the group row is searched.
        break missingId;
      }

      LinearLayout createGroupLinearLayout = ViewBindings.findChildViewById(rootView, R.id.createGroupLinearLayout);
      if (createGroupLinearLayout == null) {
        id = R.id.createGroupLinearLayout;
        break missingId;
      }

      // The root doubles as dmOptionsLinearLayout; a root that is not a LinearLayout throws
      // ClassCastException here, after both children were found.
      LinearLayout dmOptionsLinearLayout = (LinearLayout) rootView;

      return new LayoutFabDmActionsBinding((LinearLayout) rootView, createChatLinearLayout,
          createGroupLinearLayout, dmOptionsLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
