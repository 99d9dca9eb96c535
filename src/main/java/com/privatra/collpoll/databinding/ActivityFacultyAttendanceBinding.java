/*
 * Exposes four views of the activity_faculty_attendance layout as typed fields: a content relative
 * layout, an error linear layout, a QR image view and a refresh-time text view. A concrete
 * subclass finds the views and passes them to the protected constructor. The static inflate
 * overloads inflate this layout through ViewDataBinding, and the bind overloads wrap a view
 * already inflated from it. Each short overload adds DataBindingUtil's default component when the
 * caller gives none.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityFacultyAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final LinearLayout errorLinearLayout;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView refreshTimeTextView;

  /**
   * Fields are assigned once here; _localFieldCount goes to ViewDataBinding, which sizes its
   * observer storage from it.
   */
  protected ActivityFacultyAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentRelativeLayout, LinearLayout errorLinearLayout, ImageView qrCodeImageView,
      TextView refreshTimeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRelativeLayout = contentRelativeLayout;
    this.errorLinearLayout = errorLinearLayout;
    this.qrCodeImageView = qrCodeImageView;
    this.refreshTimeTextView = refreshTimeTextView;
  }

  @NonNull
  public static ActivityFacultyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view joins root; with a null root the view is returned
    // detached whatever the flag says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacultyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFacultyAttendanceBinding>inflateInternal(inflater, R.layout.activity_faculty_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacultyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacultyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must place the root view itself.
    return ViewDataBinding.<ActivityFacultyAttendanceBinding>inflateInternal(inflater, R.layout.activity_faculty_attendance, null, false, component);
  }

  public static ActivityFacultyAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFacultyAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_faculty_attendance; the runtime returns the matching
    // binding, which is cast here.
    return (ActivityFacultyAttendanceBinding)bind(component, view, R.layout.activity_faculty_attendance);
  }
}
