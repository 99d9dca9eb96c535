/*
 * Abstract binding for the instruction item layout, exposing its single EditText and a bindable
 * key string. Subclasses implement setKey, which stores the value and pushes it into the view on a
 * later pass. getKey only returns the last stored value. Every static inflate and bind overload
 * resolves to R.layout.layout_instruction_item, using the default binding component when none is
 * given.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutInstructionItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText instructionTextView;

  /**
   * Annotated Bindable so property-change notifications for this key reach observers. Only the
   * subclass setKey writes it.
   */
  @Bindable
  protected String mKey;

  /**
   * Takes the EditText the subclass mapped from the view tree.
   */
  protected LayoutInstructionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText instructionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructionTextView = instructionTextView;
  }

  /**
   * In the implementation shown, the text changes on the next binding pass, not during this call.
   */
  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    // Returns null until setKey is first called.
    return mKey;
  }

  public static LayoutInstructionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInstructionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base returning a binding for this layout id.
    return (LayoutInstructionItemBinding)bind(component, view, R.layout.layout_instruction_item);
  }

  @Deprecated
  @NonNull
  public static LayoutInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutInstructionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_instruction_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return (LayoutInstructionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_instruction_item, null, false, component);
  }
}
