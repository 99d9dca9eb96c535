/*
 * Declares the data-binding contract for the discussion details screen: typed fields for its
 * eleven views, plus static factories that inflate or bind the layout. The class is abstract; the
 * factories pass the layout id to ViewDataBinding's helpers, which build the concrete binding, and
 * the results are cast back to this type. The overloads that take no component use
 * DataBindingUtil's default component, while the deprecated overloads accept one explicitly.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

/**
 * The fields are public and final, so callers read views directly; subclasses fill them through
 * the protected constructor.
 */
public abstract class ActivityDiscussionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton attachFileImageButton;

  @NonNull
  public final RelativeLayout commentBoxContainer;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final RecyclerView discussionDetailsRecyclerView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RelativeLayout parentBottomContainer;

  @NonNull
  public final CoordinatorLayout parentCoordinatorLayout;

  @NonNull
  public final ImageButton sendImageButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView warningMessageTextView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; the
   * implementation in this package passes 0.
   */
  protected ActivityDiscussionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton attachFileImageButton, RelativeLayout commentBoxContainer,
      EditText commentEditText, RelativeLayout contentRelativeLayout,
      RecyclerView discussionDetailsRecyclerView, TextView errorTextView,
      RelativeLayout parentBottomContainer, CoordinatorLayout parentCoordinatorLayout,
      ImageButton sendImageButton, SwipeRefreshLayout swipeRefreshLayout,
      TextView warningMessageTextView) {
    // The superclass must be initialised with the root and component before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachFileImageButton = attachFileImageButton;
    this.commentBoxContainer = commentBoxContainer;
    this.commentEditText = commentEditText;
    this.contentRelativeLayout = contentRelativeLayout;
    this.discussionDetailsRecyclerView = discussionDetailsRecyclerView;
    this.errorTextView = errorTextView;
    this.parentBottomContainer = parentBottomContainer;
    this.parentCoordinatorLayout = parentCoordinatorLayout;
    this.sendImageButton = sendImageButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.warningMessageTextView = warningMessageTextView;
  }

  /**
   * Binds an existing view tree using the process-wide default component.
   */
  public static ActivityDiscussionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscussionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to the library's bind so it can match the view to this layout; the
    // returned ViewDataBinding is cast, which assumes that layout maps to this class.
    return (ActivityDiscussionDetailsBinding)bind(component, view, R.layout.activity_discussion_details);
  }

  @NonNull
  public static ActivityDiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated overload with the default component filled in, so both routes
    // share one inflation path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, honouring parent and
    // attachToParent as given.
    return (ActivityDiscussionDetailsBinding)inflateInternal(inflater, R.layout.activity_discussion_details, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the resulting root is not attached and the caller must add getRoot() to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the single-argument inflate above.
    return (ActivityDiscussionDetailsBinding)inflateInternal(inflater, R.layout.activity_discussion_details, null, false, component);
  }
}
