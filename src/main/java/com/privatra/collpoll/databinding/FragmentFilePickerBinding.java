/*
 * Abstract binding for the file picker layout that exposes its header text and the containers for
 * the camera, files and web-link sources. Each static entry point ends in a ViewDataBinding helper
 * keyed on R.layout.fragment_file_picker, which builds the concrete subclass. The overloads
 * without a component supply the default DataBindingComponent first. The fields are final and set
 * once by the constructor from views the subclass has already located.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentFilePickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cameraContainer;

  @NonNull
  public final LinearLayout filesContainer;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RelativeLayout sourcesContainer;

  @NonNull
  public final LinearLayout weblinkContainer;

  /**
   * Parameter order does not follow the subclass's slot order; the subclass casts each array slot
   * to match the parameter it fills.
   */
  protected FragmentFilePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cameraContainer, LinearLayout filesContainer, TextView headerTextView,
      RelativeLayout sourcesContainer, LinearLayout weblinkContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraContainer = cameraContainer;
    this.filesContainer = filesContainer;
    this.headerTextView = headerTextView;
    this.sourcesContainer = sourcesContainer;
    this.weblinkContainer = weblinkContainer;
  }

  @NonNull
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attaching is left to the
    // helper according to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFilePickerBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilePickerBinding>inflateInternal(inflater, R.layout.fragment_file_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root has no container layout params.
    return ViewDataBinding.<FragmentFilePickerBinding>inflateInternal(inflater, R.layout.fragment_file_picker, null, false, component);
  }

  @Deprecated
  public static FragmentFilePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (FragmentFilePickerBinding)bind(component, view, R.layout.fragment_file_picker);
  }
}
