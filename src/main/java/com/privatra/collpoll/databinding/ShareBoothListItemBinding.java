/*
 * Wraps the share_booth_list_item layout, whose root is itself a single TextView, in a typed
 * holder. Both inflate overloads end in bind, which casts the root and stores it twice, as the
 * root and as boothListItemNameTextView, so the two fields always refer to the same view.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

public final class ShareBoothListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView boothListItemNameTextView;

  private ShareBoothListItemBinding(@NonNull TextView rootView,
      @NonNull TextView boothListItemNameTextView) {
    this.rootView = rootView;
    this.boothListItemNameTextView = boothListItemNameTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBoothListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBoothListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; it is added by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.share_booth_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBoothListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is needed because the root is the named view; a root that is not a TextView
    // fails here with ClassCastException.
    TextView boothListItemNameTextView = (TextView) rootView;
    return new ShareBoothListItemBinding((TextView) rootView, boothListItemNameTextView);
  }
}
