/*
 * Binds the layout for one list header row that holds a single answer text view, and exposes that
 * view as a public field. Callers get an instance in one of two ways: the static inflate overloads
 * build the layout from its resource, and the bind overloads attach to a view already inflated
 * from it. Each overload without a component argument fills in the library's default component and
 * forwards to its deprecated twin, so every path ends in one library call keyed by the header
 * layout resource.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerOptionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerTextView;

  /**
   * Only a concrete subclass calls this, passing the text view it has already found in the
   * inflated tree; the count of observed local fields goes straight to the library base.
   */
  protected LayoutRecyclerOptionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerTextView = answerTextView;
  }

  @NonNull
  public static LayoutRecyclerOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null when the app never registered one, and it is passed on as
    // is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, so the caller must add
    // the returned root itself.
    return ViewDataBinding.<LayoutRecyclerOptionHeaderBinding>inflateInternal(inflater, R.layout.layout_recycler_option_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerOptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<LayoutRecyclerOptionHeaderBinding>inflateInternal(inflater, R.layout.layout_recycler_option_header, null, false, component);
  }

  public static LayoutRecyclerOptionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerOptionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this header layout's resource id, so the view
    // must have been inflated from that layout.
    return (LayoutRecyclerOptionHeaderBinding)bind(component, view, R.layout.layout_recycler_option_header);
  }
}
