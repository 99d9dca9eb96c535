/*
 * Abstract data binding type for R.layout.layout_class_groups. It exposes a swipe-to-refresh
 * container, a recycler list of class groups, an error label and a search bar made of a container,
 * an edit text and an icon. The static inflate and bind overloads all delegate to ViewDataBinding,
 * which produces the concrete subclass for this layout id. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class LayoutClassGroupsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView classGroupsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout classGroupsSwipeRefreshLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final EditText searchContentEditText;

  @NonNull
  public final ImageView searchIconImageView;

  /**
   * The parameter order here is alphabetical and does not follow the slot order used by the
   * implementation, so each argument there is cast from a specific slot rather than in sequence.
   */
  protected LayoutClassGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView classGroupsRecyclerView, SwipeRefreshLayout classGroupsSwipeRefreshLayout,
      TextView errorTextView, RelativeLayout searchContainer, EditText searchContentEditText,
      ImageView searchIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classGroupsRecyclerView = classGroupsRecyclerView;
    this.classGroupsSwipeRefreshLayout = classGroupsSwipeRefreshLayout;
    this.errorTextView = errorTextView;
    this.searchContainer = searchContainer;
    this.searchContentEditText = searchContentEditText;
    this.searchIconImageView = searchIconImageView;
  }

  @NonNull
  public static LayoutClassGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutClassGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutClassGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding library, which adds the tree to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutClassGroupsBinding>inflateInternal(inflater, R.layout.layout_class_groups, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutClassGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the tree comes back detached.
    return ViewDataBinding.<LayoutClassGroupsBinding>inflateInternal(inflater, R.layout.layout_class_groups, null, false, component);
  }

  public static LayoutClassGroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassGroupsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library call returns the base ViewDataBinding type.
    return (LayoutClassGroupsBinding)bind(component, view, R.layout.layout_class_groups);
  }
}
