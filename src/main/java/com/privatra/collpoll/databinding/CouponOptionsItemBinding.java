/*
 * Binds the coupon_options_item layout, a LinearLayout root with one required TextView, so callers
 * reach that text view without searching for it. Both inflate overloads end in bind. bind throws
 * NullPointerException naming the id if the text view is absent, and otherwise wraps the root and
 * the child.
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

public final class CouponOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionNameTextView;

  private CouponOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionNameTextView) {
    this.rootView = rootView;
    this.optionNameTextView = optionNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching, so bind runs on the root either way; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponOptionsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.optionNameTextView;
      TextView optionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionNameTextView == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes that is the layout root type; any other root throws
      // ClassCastException.
      return new CouponOptionsItemBinding((LinearLayout) rootView, optionNameTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
