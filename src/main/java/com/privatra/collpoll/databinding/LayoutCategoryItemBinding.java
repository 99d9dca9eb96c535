/*
 * Binds a category row layout by inflating it, finding its name text and expand indicator by id,
 * and exposing them as final fields next to the root. Both inflate overloads end in bind, which
 * throws if either child is absent, so a returned instance never holds a null view.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final ImageView expandIndicatorImageView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  private LayoutCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryNameTextView, @NonNull ImageView expandIndicatorImageView,
      @NonNull RelativeLayout parentContainer) {
    this.rootView = rootView;
    this.categoryNameTextView = categoryNameTextView;
    this.expandIndicatorImageView = expandIndicatorImageView;
    this.parentContainer = parentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new row itself instead of parent, while passing
    // parent still lets its layout params be built. When attachToParent is true, parent must be
    // non-null because the row is added to it here.
    View root = inflater.inflate(R.layout.layout_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Checks run in order, so a row lacking both children reports the name text view's id, which
    // is the first one tried.
    missingId: {
      id = R.id.category_name_text_view;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.expand_indicator_image_view;
      ImageView expandIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandIndicatorImageView == null) {
        break missingId;
      }

      RelativeLayout parentContainer = (RelativeLayout) rootView;

      return new LayoutCategoryItemBinding((RelativeLayout) rootView, categoryNameTextView,
          expandIndicatorImageView, parentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
