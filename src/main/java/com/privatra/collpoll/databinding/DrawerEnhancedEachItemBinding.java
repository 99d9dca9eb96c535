/*
 * Binds one drawer list item layout, R.layout.drawer_enhanced_each_item, whose only required child
 * is drawerBoothItemTextView. inflate loads the layout, and bind finds that view and wraps it
 * together with the LinearLayout root.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DrawerEnhancedEachItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView drawerBoothItemTextView;

  /**
   * Private: only bind creates instances, and only after the text view is found.
   */
  private DrawerEnhancedEachItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView drawerBoothItemTextView) {
    this.rootLayout = rootLayout;
    this.drawerBoothItemTextView = drawerBoothItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DrawerEnhancedEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerEnhancedEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. The add happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_enhanced_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerEnhancedEachItemBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, id still names drawerBoothItemTextView and control leaves the block for
    // the throw.
    missingId: {
      id = R.id.drawerBoothItemTextView;
      TextView drawerBoothItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerBoothItemTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DrawerEnhancedEachItemBinding((LinearLayout) rootView, drawerBoothItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
