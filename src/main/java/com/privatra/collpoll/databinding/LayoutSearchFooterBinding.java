/*
 * Wraps the search footer layout, a LinearLayout root holding one required TextView. The inflate
 * overloads inflate detached, optionally add the view to a parent, and then call bind. bind throws
 * a NullPointerException naming the missing id if the text view is absent.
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

public final class LayoutSearchFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchFooterTextView;

  private LayoutSearchFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchFooterTextView) {
    this.rootView = rootView;
    this.searchFooterTextView = searchFooterTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. A true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.searchFooterTextView;
      TextView searchFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchFooterTextView == null) {
        break missingId;
      }

      // The passed view must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutSearchFooterBinding((LinearLayout) rootView, searchFooterTextView);
    }
    // Reached only when the footer text view was not found; the resource name makes the failure
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
