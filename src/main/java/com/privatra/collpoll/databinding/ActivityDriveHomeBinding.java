/*
 * Declares the data-binding contract for the drive home screen, with public fields for its list,
 * its refresh container and its error views. Static factories inflate or bind the layout through
 * ViewDataBinding's helpers using the layout id and cast the result to this abstract type.
 * Overloads without a component use DataBindingUtil's default, and the deprecated ones take it
 * explicitly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

/**
 * Abstract so that the library supplies the concrete subclass that fills these fields.
 */
public abstract class ActivityDriveHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView driveHomeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout driveHomeSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorContentTextView;

  @NonNull
  public final ImageView errorImageView;

  /**
   * The root view has no field here; a subclass that needs it keeps its own reference.
   */
  protected ActivityDriveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView driveHomeRecyclerView, SwipeRefreshLayout driveHomeSwipeRefreshLayout,
      RelativeLayout errorContainer, TextView errorContentTextView, ImageView errorImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driveHomeRecyclerView = driveHomeRecyclerView;
    this.driveHomeSwipeRefreshLayout = driveHomeSwipeRefreshLayout;
    this.errorContainer = errorContainer;
    this.errorContentTextView = errorContentTextView;
    this.errorImageView = errorImageView;
  }

  /**
   * Binds an already inflated tree with the default component.
   */
  public static ActivityDriveHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriveHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can check the view against this layout before the result
    // is cast.
    return (ActivityDriveHomeBinding)bind(component, view, R.layout.activity_drive_home);
  }

  @NonNull
  public static ActivityDriveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so every inflate path ends in inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDriveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates and binds in one call, respecting the caller's parent and attach flag.
    return (ActivityDriveHomeBinding)inflateInternal(inflater, R.layout.activity_drive_home, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDriveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: the new root has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDriveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, the same as the parentless overload above.
    return (ActivityDriveHomeBinding)inflateInternal(inflater, R.layout.activity_drive_home, null, false, component);
  }
}
