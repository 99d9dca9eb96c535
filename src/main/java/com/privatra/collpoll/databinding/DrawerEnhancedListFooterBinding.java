/*
 * Binds the drawer list footer layout, R.layout.drawer_enhanced_list_footer. inflate loads it, and
 * bind looks up its single required drawerMultipleEntryFooterTextView, returning a binding that
 * holds that view and the LinearLayout root.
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

public final class DrawerEnhancedListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView drawerMultipleEntryFooterTextView;

  /**
   * Private: bind is the only caller and passes a view it has already found.
   */
  private DrawerEnhancedListFooterBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView drawerMultipleEntryFooterTextView) {
    this.rootLayout = rootLayout;
    this.drawerMultipleEntryFooterTextView = drawerMultipleEntryFooterTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the root gets no layout params until a container adds it.
   */
  @NonNull
  public static DrawerEnhancedListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerEnhancedListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Attaching is done separately below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_enhanced_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerEnhancedListFooterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming the footer text view, and the code after the
    // block turns it into an exception.
    missingId: {
      id = R.id.drawerMultipleEntryFooterTextView;
      TextView drawerMultipleEntryFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerMultipleEntryFooterTextView == null) {
        break missingId;
      }

      return new DrawerEnhancedListFooterBinding((LinearLayout) rootView,
          drawerMultipleEntryFooterTextView);
    }
    // Full resource name of the missing id, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
