/*
 * Abstract binding for a bottom sheet with a radio group of four radio buttons, an error container
 * with its image, and a RecyclerView of updates. It declares no variables, so it only holds the
 * eight views and the static factory methods. Each inflate overload reaches inflateInternal with
 * the updates layout resource and uses the default binding component when none is passed. bind
 * attaches to a view already inflated from that layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentBottomSheetUpdatesBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup actionsContainer;

  @NonNull
  public final RadioButton allButton;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final RadioButton escalatedButton;

  @NonNull
  public final RadioButton reassignedButton;

  @NonNull
  public final RadioButton reopenedButton;

  @NonNull
  public final RecyclerView updatesRecyclerView;

  /**
   * Stores the eight views handed in by a subclass. The parameters follow the alphabetical order
   * of the field names, and since the four RadioButtons share a type, a caller that swaps them
   * still compiles but fills the wrong fields.
   */
  protected FragmentBottomSheetUpdatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup actionsContainer, RadioButton allButton,
      LinearLayout errorContainer, ImageView errorImageView, RadioButton escalatedButton,
      RadioButton reassignedButton, RadioButton reopenedButton,
      RecyclerView updatesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
    this.allButton = allButton;
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.escalatedButton = escalatedButton;
    this.reassignedButton = reassignedButton;
    this.reopenedButton = reopenedButton;
    this.updatesRecyclerView = updatesRecyclerView;
  }

  @NonNull
  public static FragmentBottomSheetUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetUpdatesBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_updates, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<FragmentBottomSheetUpdatesBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_updates, null, false, component);
  }

  public static FragmentBottomSheetUpdatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetUpdatesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against the updates layout resource, then narrows the result to this type.
    return (FragmentBottomSheetUpdatesBinding)bind(component, view, R.layout.fragment_bottom_sheet_updates);
  }
}
