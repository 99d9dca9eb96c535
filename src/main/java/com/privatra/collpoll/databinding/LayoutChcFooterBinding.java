/*
 * Holds typed references into the layout_chc_footer layout: the RelativeLayout root returned by
 * getRoot and footerContentTextView. Views enter either through inflate, which creates the tree
 * and hands it to bind, or through bind directly, and the references are fixed once the private
 * constructor assigns them.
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

public final class LayoutChcFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView footerContentTextView;

  private LayoutChcFooterBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView footerContentTextView) {
    this.rootLayout = rootLayout;
    this.footerContentTextView = footerContentTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChcFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached;
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chc_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.footerContentTextView;
      TextView footerContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerContentTextView == null) {
        break missingId;
      }

      return new LayoutChcFooterBinding((RelativeLayout) rootView, footerContentTextView);
    }
    // Only reached after a break, when id still holds the ID that was not found; getResourceName
    // turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
