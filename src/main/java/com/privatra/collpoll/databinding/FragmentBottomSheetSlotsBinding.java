/*
 * Abstract binding for a bottom sheet with a header text, a RecyclerView of slots and one date
 * string variable. getDate returns the stored value and setDate is left to a subclass. The static
 * inflate and bind overloads resolve to the slots layout resource and use the default binding
 * component unless one is given.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentBottomSheetSlotsBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView slotsRecyclerView;

  /**
   * Holds the last date passed to setDate, possibly null; the subclass copies it into
   * headerTextView.
   */
  @Bindable
  protected String mDate;

  /**
   * Both views come from the subclass after it has walked the inflated tree.
   */
  protected FragmentBottomSheetSlotsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTextView, RecyclerView slotsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
    this.slotsRecyclerView = slotsRecyclerView;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  @NonNull
  public static FragmentBottomSheetSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetSlotsBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_slots, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent and attachToRoot is false.
    return ViewDataBinding.<FragmentBottomSheetSlotsBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_slots, null, false, component);
  }

  public static FragmentBottomSheetSlotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetSlotsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view against the slots layout and narrows the result to this type.
    return (FragmentBottomSheetSlotsBinding)bind(component, view, R.layout.fragment_bottom_sheet_slots);
  }
}
