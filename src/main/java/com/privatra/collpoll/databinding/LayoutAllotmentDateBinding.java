/*
 * Gives typed access to the title, start and end text views and their container in the
 * layout_allotment_date layout. The inflate overloads reach inflateInternal with this layout id,
 * falling back to the default binding component when none is supplied. The bind overloads reach
 * the base bind with the same id. The subclass finds the four views and passes them to the
 * protected constructor, which keeps them in final fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAllotmentDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Receives views already located by the subclass and passes the local field count to the base
   * class. Each field is set once.
   */
  protected LayoutAllotmentDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTextView, LinearLayout parentContainer, TextView startTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTextView = endTextView;
    this.parentContainer = parentContainer;
    this.startTextView = startTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutAllotmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to its own container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAllotmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the parent now. With false, the parent only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAllotmentDateBinding>inflateInternal(inflater, R.layout.layout_allotment_date, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAllotmentDateBinding>inflateInternal(inflater, R.layout.layout_allotment_date, null, false, component);
  }

  public static LayoutAllotmentDateBinding bind(@NonNull View view) {
    // The lookup is keyed by layout_allotment_date, so the view should be the root of a tree
    // inflated from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllotmentDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the base bind to this type.
    return (LayoutAllotmentDateBinding)bind(component, view, R.layout.layout_allotment_date);
  }
}
