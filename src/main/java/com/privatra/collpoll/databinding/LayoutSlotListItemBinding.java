/*
 * Declares the slot list item binding: fourteen public view references set once in the
 * constructor, four bindable strings read back through getters, and static factories that inflate
 * or bind layout_slot_list_item. The setters are abstract, so storing a value and refreshing the
 * views is left to the concrete subclass. The getters only return the last stored field, which
 * stays null until its setter runs.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

/**
 * Because the views are held in final fields, each binding instance is tied to the one view tree
 * it was created for, and a different tree needs its own binding.
 */
public abstract class LayoutSlotListItemBinding extends ViewDataBinding {
  /**
   * These public view references are filled from the subclass's bindings array. Only the three
   * text views and the view inside the root that receive strings are written by the subclass; the
   * rest are exposed for callers to use directly.
   */
  @NonNull
  public final RelativeLayout availableSeatsContainer;

  @NonNull
  public final TextView availableSeatsTextView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView maximumBookingTextView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final TextView prefixAvailableTextView;

  @NonNull
  public final TextView prefixTimingsTextView;

  @NonNull
  public final TextView prefixTotalTextView;

  @NonNull
  public final RelativeLayout seatsContainer;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final RelativeLayout timingsContainer;

  @NonNull
  public final TextView timingsTextView;

  @NonNull
  public final RelativeLayout totalSeatsContainer;

  @NonNull
  public final TextView totalSeatsTextView;

  @Bindable
  protected String mAvailable;

  @Bindable
  protected String mName;

  @Bindable
  protected String mNote;

  @Bindable
  protected String mTotal;

  /**
   * The view arguments arrive in the same order as the fields and are stored without checks.
   * _localFieldCount is passed straight to the base class.
   */
  protected LayoutSlotListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout availableSeatsContainer, TextView availableSeatsTextView,
      LinearLayout contentContainer, TextView maximumBookingTextView, TextView noteTextView,
      TextView prefixAvailableTextView, TextView prefixTimingsTextView,
      TextView prefixTotalTextView, RelativeLayout seatsContainer, ImageView statusImageView,
      RelativeLayout timingsContainer, TextView timingsTextView, RelativeLayout totalSeatsContainer,
      TextView totalSeatsTextView) {
    // The base constructor must run first, so the final fields below can be assigned only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.availableSeatsContainer = availableSeatsContainer;
    this.availableSeatsTextView = availableSeatsTextView;
    this.contentContainer = contentContainer;
    this.maximumBookingTextView = maximumBookingTextView;
    this.noteTextView = noteTextView;
    this.prefixAvailableTextView = prefixAvailableTextView;
    this.prefixTimingsTextView = prefixTimingsTextView;
    this.prefixTotalTextView = prefixTotalTextView;
    this.seatsContainer = seatsContainer;
    this.statusImageView = statusImageView;
    this.timingsContainer = timingsContainer;
    this.timingsTextView = timingsTextView;
    this.totalSeatsContainer = totalSeatsContainer;
    this.totalSeatsTextView = totalSeatsTextView;
  }

  /**
   * Implementations store the value and schedule a refresh of the text bound to it. A null
   * argument is allowed.
   */
  public abstract void setAvailable(@Nullable String Available);

  /**
   * Returns the field as last stored, without reading anything back from the views.
   */
  @Nullable
  public String getAvailable() {
    return mAvailable;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setNote(@Nullable String Note);

  @Nullable
  public String getNote() {
    return mNote;
  }

  public abstract void setTotal(@Nullable String Total);

  @Nullable
  public String getTotal() {
    return mTotal;
  }

  @NonNull
  public static LayoutSlotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, so callers without their own
    // DataBindingComponent need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers
   * should use the parameterless version {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static LayoutSlotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated, and the generic call returns the binding
    // already typed.
    return ViewDataBinding.<LayoutSlotListItemBinding>inflateInternal(inflater, R.layout.layout_slot_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSlotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the three-argument overload, this uses the default component, but it has no parent to
    // attach to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers
   * should use the parameterless version {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static LayoutSlotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root is attached nowhere, so the
    // caller must add it to a container.
    return ViewDataBinding.<LayoutSlotListItemBinding>inflateInternal(inflater, R.layout.layout_slot_list_item, null, false, component);
  }

  public static LayoutSlotListItemBinding bind(@NonNull View view) {
    // Used for a view that was already inflated, with the same default component as the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Application developers
   * should use the parameterless version {@link #bind(View)}.
   */
  @Deprecated
  public static LayoutSlotListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for layout_slot_list_item producing this binding type.
    return (LayoutSlotListItemBinding)bind(component, view, R.layout.layout_slot_list_item);
  }
}
