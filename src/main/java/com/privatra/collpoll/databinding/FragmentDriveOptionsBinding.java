/*
 * Holds the delete, download and title text views of the drive options layout plus one bindable
 * string, header, and offers static inflate and bind entry points. The concrete subclass
 * implements setHeader so that storing a header also schedules the title update; getHeader only
 * reads the stored field. Overloads without a component pass DataBindingUtil's default component
 * into the same ViewDataBinding helpers with the drive options layout resource.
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

import com.privatra.collpoll.R;

public abstract class FragmentDriveOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Last value given to setHeader, null until set. The subclass writes it into titleTextView on
   * its next rebind.
   */
  @Bindable
  protected String mHeader;

  /**
   * The views come already located by the subclass. The final fields fix them for the life of the
   * binding.
   */
  protected FragmentDriveOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteTextView, TextView downloadTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTextView = deleteTextView;
    this.downloadTextView = downloadTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Assigning mHeader directly would leave the title unchanged. The setter also marks the value
   * dirty and requests a rebind.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    // Returns the stored value even when the title view has not yet been refreshed with it.
    return mHeader;
  }

  @NonNull
  public static FragmentDriveOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriveOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<FragmentDriveOptionsBinding>inflateInternal(inflater, R.layout.fragment_drive_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriveOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriveOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentDriveOptionsBinding>inflateInternal(inflater, R.layout.fragment_drive_options, null, false, component);
  }

  public static FragmentDriveOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriveOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated drive options layout; the result of the base bind
    // is cast to this type.
    return (FragmentDriveOptionsBinding)bind(component, view, R.layout.fragment_drive_options);
  }
}
