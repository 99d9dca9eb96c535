/*
 * Binds layout_base_view, a RelativeLayout holding one GridView under the id calendarTableLayout,
 * the only child bind looks up. Both inflate overloads lead to bind, which either returns a holder
 * with that grid or throws naming its id. A returned instance therefore never holds a null grid.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutBaseViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed GridView. The view with this id must be a GridView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GridView calendarTableLayout;

  private LayoutBaseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView calendarTableLayout) {
    this.rootView = rootView;
    this.calendarTableLayout = calendarTableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required child if it is missing.
    int id;
    missingId: {
      id = R.id.calendarTableLayout;
      GridView calendarTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarTableLayout == null) {
        break missingId;
      }

      // The cast of the root runs only after the grid is found.
      return new LayoutBaseViewBinding((RelativeLayout) rootView, calendarTableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
