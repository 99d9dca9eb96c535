/*
 * Declares the typed handle for the course item layout: four public view references, two bindable
 * string fields with getters, and abstract setters that a concrete subclass implements. Every
 * static inflate and bind overload ends in the data binding library with
 * R.layout.layout_course_item. When no component is given, the overloads use the default binding
 * component, so callers get whatever subclass instance the library builds for that layout.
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

public abstract class LayoutCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final LinearLayout facultyContainer;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * These fields are protected so the subclass setters can write them; the getters return the last
   * value set, or null before any set.
   */
  @Bindable
  protected String mDescription;

  @Bindable
  protected String mTitle;

  protected LayoutCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandIconImageView, LinearLayout facultyContainer, RelativeLayout parentContainer,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIconImageView = expandIconImageView;
    this.facultyContainer = facultyContainer;
    this.parentContainer = parentContainer;
    this.titleTextView = titleTextView;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so binding adapters registered there apply to this
    // layout too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<LayoutCourseItemBinding>inflateInternal(inflater, R.layout.layout_course_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseItemBinding>inflateInternal(inflater, R.layout.layout_course_item, root, attachToRoot, component);
  }

  public static LayoutCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_course_item for the result to be this binding
    // type.
    return (LayoutCourseItemBinding)bind(component, view, R.layout.layout_course_item);
  }
}
