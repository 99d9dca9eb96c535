/*
 * Turns the player_menu layout into a holder of typed view references. Both inflate methods load
 * the layout and pass its root to bind, which can also be called on a view inflated elsewhere.
 * bind checks that the required RecyclerView sits under the root and throws if it does not, so a
 * returned binding never holds a null view.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class PlayerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuRoot;

  @NonNull
  public final RecyclerView recyclerView;

  private PlayerMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuRoot,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.menuRoot = menuRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout parameters from the
    // parent without being added to it; when attachToParent is true, the parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.player_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // menuRoot is the root itself, cast rather than looked up, so it and getRoot() are the same
      // object.
      LinearLayout menuRoot = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PlayerMenuBinding((LinearLayout) rootView, menuRoot, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
