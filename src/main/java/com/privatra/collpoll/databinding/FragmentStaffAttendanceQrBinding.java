/*
 * Holds typed references to the views of R.layout.fragment_staff_attendance_qr: a camera preview,
 * a scan line and four mask images around a crop area, inside a constraint container and a frame
 * root. Callers get an instance only through inflate or bind. The overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. Those hand the layout
 * id to ViewDataBinding, which inflates the layout or looks up the binding. A subclass supplies
 * every view through the protected constructor, and the final fields then never change.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.messconsole.fragments.CameraSourcePreview;

public abstract class FragmentStaffAttendanceQrBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskLeft;

  @NonNull
  public final ImageView captureMaskRight;

  @NonNull
  public final ImageView captureMaskTop;

  @NonNull
  public final ImageView captureScanLine;

  /**
   * Outermost view of the layout; the implementation passes the root (slot 0 of its bindings
   * array) here.
   */
  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final CameraSourcePreview preview;

  /**
   * Each view is assigned once to a final field, so a binding always points at the views it was
   * built with; _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentStaffAttendanceQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout captureContainer, RelativeLayout captureCropView, ImageView captureMaskBottom,
      ImageView captureMaskLeft, ImageView captureMaskRight, ImageView captureMaskTop,
      ImageView captureScanLine, FrameLayout parentContainer, CameraSourcePreview preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskLeft = captureMaskLeft;
    this.captureMaskRight = captureMaskRight;
    this.captureMaskTop = captureMaskTop;
    this.captureScanLine = captureScanLine;
    this.parentContainer = parentContainer;
    this.preview = preview;
  }

  @NonNull
  public static FragmentStaffAttendanceQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the caller need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStaffAttendanceQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view is expected to be the root of an inflated fragment_staff_attendance_qr layout.
   */
  public static FragmentStaffAttendanceQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStaffAttendanceQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<FragmentStaffAttendanceQrBinding>inflateInternal(inflater, R.layout.fragment_staff_attendance_qr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStaffAttendanceQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStaffAttendanceQrBinding>inflateInternal(inflater, R.layout.fragment_staff_attendance_qr, null, false, component);
  }

  @Deprecated
  public static FragmentStaffAttendanceQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on view; the cast narrows its general
    // result.
    return (FragmentStaffAttendanceQrBinding)bind(component, view, R.layout.fragment_staff_attendance_qr);
  }
}
