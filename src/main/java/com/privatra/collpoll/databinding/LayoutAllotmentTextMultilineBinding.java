/*
 * Gives typed access to the multiline allotment layout: a title TextView, an EditText for the
 * content, and the LinearLayout container. Each bind and inflate overload uses
 * R.layout.layout_allotment_text_multiline, passing the default component when the caller gives
 * none. The result from ViewDataBinding is cast to this type. A subclass fills the final view
 * fields through the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAllotmentTextMultilineBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Receives views that were already resolved and stores each one once; contentEditText is an
   * EditText here, not a TextView.
   */
  protected LayoutAllotmentTextMultilineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText contentEditText, LinearLayout parentContainer,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditText = contentEditText;
    this.parentContainer = parentContainer;
    this.titleTextView = titleTextView;
  }

  /**
   * Uses the default component; the cast in the two-argument overload relies on this layout id
   * mapping to this binding type.
   */
  public static LayoutAllotmentTextMultilineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAllotmentTextMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllotmentTextMultilineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAllotmentTextMultilineBinding)bind(component, view, R.layout.layout_allotment_text_multiline);
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentTextMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root gives the inflated view its layout parameters but the view is
    // not added to it.
    return (LayoutAllotmentTextMultilineBinding)inflateInternal(inflater, R.layout.layout_allotment_text_multiline, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAllotmentTextMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentTextMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the returned root still has to be placed in a view
    // hierarchy by the caller.
    return (LayoutAllotmentTextMultilineBinding)inflateInternal(inflater, R.layout.layout_allotment_text_multiline, null, false, component);
  }
}
