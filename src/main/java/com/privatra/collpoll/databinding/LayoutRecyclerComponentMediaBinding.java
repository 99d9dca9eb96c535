/*
 * Holds typed references to the six views of the layout_recycler_component_media layout and
 * provides static ways to create or attach such a binding. The views are an add button, two
 * LinearLayout containers, a close ImageView, a name label and a ViewSwitcher. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in ViewDataBinding.bind, with the shorter forms supplying DataBindingUtil's default
 * component. The library then constructs the concrete subclass, which fills these fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerComponentMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addImageButton;

  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final ImageView closeIndicator;

  @NonNull
  public final TextView mediaNameTextView;

  @NonNull
  public final ViewSwitcher parentViewSwitcher;

  @NonNull
  public final LinearLayout uploadedResourceContainer;

  /**
   * The views are received in the same order as the fields are declared; a subclass must pass them
   * in that order, or the wrong view lands in a field of the same type, which matters for the two
   * LinearLayout parameters.
   */
  protected LayoutRecyclerComponentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addImageButton, LinearLayout attachmentContainer, ImageView closeIndicator,
      TextView mediaNameTextView, ViewSwitcher parentViewSwitcher, LinearLayout uploadedResourceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageButton = addImageButton;
    this.attachmentContainer = attachmentContainer;
    this.closeIndicator = closeIndicator;
    this.mediaNameTextView = mediaNameTextView;
    this.parentViewSwitcher = parentViewSwitcher;
    this.uploadedResourceContainer = uploadedResourceContainer;
  }

  @NonNull
  public static LayoutRecyclerComponentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload behaves like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerComponentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the media layout by resource id; attachToRoot controls whether the inflated root is
    // added to the given parent.
    return ViewDataBinding.<LayoutRecyclerComponentMediaBinding>inflateInternal(inflater, R.layout.layout_recycler_component_media, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerComponentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerComponentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and without
    // parent-derived layout params.
    return ViewDataBinding.<LayoutRecyclerComponentMediaBinding>inflateInternal(inflater, R.layout.layout_recycler_component_media, null, false, component);
  }

  public static LayoutRecyclerComponentMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerComponentMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the library to this type; the view passed in should be
    // the root of the media layout.
    return (LayoutRecyclerComponentMediaBinding)bind(component, view, R.layout.layout_recycler_component_media);
  }
}
