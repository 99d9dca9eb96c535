/*
 * Holds the asset_category_item layout, a LinearLayout root with one required TextView,
 * optionNameTextView. Both inflate overloads end in bind. bind can also wrap a view that was
 * inflated elsewhere, as long as that view has the required child.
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

public final class AssetCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionNameTextView;

  private AssetCategoryItemBinding(@NonNull LinearLayout rootView,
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
  public static AssetCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and false, so the root gets no
    // parent layout params and stays unattached.
    View root = inflater.inflate(R.layout.asset_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children; a null result means the layout lacks this
      // ID and leads to the exception below.
      TextView optionNameTextView = ViewBindings.findChildViewById(rootView, R.id.optionNameTextView);
      if (optionNameTextView == null) {
        id = R.id.optionNameTextView;
        break missingId;
      }
      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new AssetCategoryItemBinding((LinearLayout) rootView, optionNameTextView);
    }
    // The resource name, ending in id/optionNameTextView, makes the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
