/*
 * Declares typed view fields for the create-discussion data-binding layout and routes every
 * inflate and bind entry point into ViewDataBinding. ViewDataBinding creates the concrete subclass
 * registered for R.layout.activity_create_discussion. The non-deprecated overloads supply
 * DataBindingUtil's default component, while the deprecated ones let callers pass their own. A
 * subclass fills the five view fields once through the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class ActivityCreateDiscussionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RecyclerView createDiscussionRecyclerView;

  @NonNull
  public final CoordinatorLayout parentCoordinatorLayout;

  @NonNull
  public final TextView publishTextView;

  @NonNull
  public final TextView saveAsDraftTextView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to ViewDataBinding. The view arguments are stored as given, with no checks.
   */
  protected ActivityCreateDiscussionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, RecyclerView createDiscussionRecyclerView,
      CoordinatorLayout parentCoordinatorLayout, TextView publishTextView,
      TextView saveAsDraftTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.createDiscussionRecyclerView = createDiscussionRecyclerView;
    this.parentCoordinatorLayout = parentCoordinatorLayout;
    this.publishTextView = publishTextView;
    this.saveAsDraftTextView = saveAsDraftTextView;
  }

  @NonNull
  public static ActivityCreateDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach by delegating to the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateDiscussionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. As with LayoutInflater, root is used for
    // LayoutParams, and attaching also needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateDiscussionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload. inflateInternal inflates the layout id
    // and returns the binding created for it, so the runtime object is a subclass of this abstract
    // class.
    return ViewDataBinding.<ActivityCreateDiscussionBinding>inflateInternal(inflater, R.layout.activity_create_discussion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateDiscussionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateDiscussionBinding>inflateInternal(inflater, R.layout.activity_create_discussion, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component.
   */
  public static ActivityCreateDiscussionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateDiscussionBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id, and the cast narrows its
    // general result to this type.
    return (ActivityCreateDiscussionBinding)bind(component, view, R.layout.activity_create_discussion);
  }
}
