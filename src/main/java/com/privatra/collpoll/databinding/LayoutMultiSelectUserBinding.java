package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * This class holds all the view objects of @{@link R.layout#layout_multi_select_user}
 * @see LayoutMultiSelectUserBinding#bind(android.view.View)
 * @see LayoutMultiSelectUserBinding#inflate(android.view.LayoutInflater)
 * @see LayoutMultiSelectUserBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 */
@SuppressWarnings("ALL")
public abstract class LayoutMultiSelectUserBinding extends ViewDataBinding {

    /**
     * Holds the memberIconImageView object of
     * @{@link R.layout#layout_multi_select_user}
     */
    @NonNull
    public final CircularImageView memberIconImageView;

    /**
     * Holds the memberNameTextView object of
     * @{@link R.layout#layout_multi_select_user}
     */
    @NonNull
    public final TextView memberNameTextView;

    /**
     * Holds the removeUserImageView object of
     * @{@link R.layout#layout_multi_select_user}
     */
    @NonNull
    public final ImageView removeUserImageView;

    /**
     * Written by setUser in the implementation, which also marks the user dirty; assigning the
     * field directly changes nothing on screen.
     */
    @Bindable
    protected UserCard mUser;

    @Bindable
    protected String mName;

    /**
     * Stays false until setMode runs, and false hides the remove icon in the implementation.
     */
    @Bindable
    protected boolean mMode;

    /**
     * Creates a new instance of bindings for @{@link R.layout#layout_multi_select_user}
     * @param bindingComponent data binding component
     * @param rootLayout root layout of the binding
     * @param localFieldCount ViewDataBinding constructor param
     * @param memberIconImageView memberIconImageView of the binding
     * @param memberNameTextView memberNameTextView of the binding
     * @param removeUserImageView removeUserImageView of the binding
     */
    protected LayoutMultiSelectUserBinding(Object bindingComponent, View rootLayout, int localFieldCount,
            CircularImageView memberIconImageView, TextView memberNameTextView, ImageView removeUserImageView) {
        // localFieldCount is the number of observable fields the binding listens to; the
        // implementation passes 0.
        super(bindingComponent, rootLayout, localFieldCount);
        this.memberIconImageView = memberIconImageView;
        this.memberNameTextView = memberNameTextView;
        this.removeUserImageView = removeUserImageView;
    }

    /**
     * Inflates this binding from @{@link R.layout#layout_multi_select_user} using the default component.
     *
     * @param inflater {@link LayoutInflater} object to inflate the view from
     * @param root Optional parent to be used for the generated hierarchy
     * @param attachToRoot Whether the binding hierarchy should be attached to the parent.
     * @return A new LayoutMultiSelectUserBinding
     */
@NonNull
  public static LayoutMultiSelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
    // Delegates with whatever component DataBindingUtil holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
     * Inflates this binding from @{@link R.layout#layout_multi_select_user} along with given layout information.
     * <p>
     * The resource will automatically be inflated as a view hierarchy
     * and will be added to root if {@code attachToRoot} is true.
     *
     * Use the returned object to fetch all view from within the view hierarchy.
     *
     * @param inflater {@link LayoutInflater} object to inflate the view from
     * @param root Optional parent to be used for the generated hierarchy, if {@code attachToRoot}
     *               is true.
     * @param attachToRoot Whether the binding hierarchy should be attached to the parent.
     * @param component data binding component
     * @return A new LayoutMultiSelectUserBinding containing a root layout and reference
     * to all view object from @{@link R.layout#layout_multi_select_user}
     */
  @Deprecated
  @NonNull
  public static LayoutMultiSelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, root and attachToRoot go straight to the inflater, so any
    // attaching happens during inflation.
    return ViewDataBinding.<LayoutMultiSelectUserBinding>inflateInternal(inflater, R.layout.layout_multi_select_user, root, attachToRoot, component);
  }
  
  /**
     * Inflates this binding from @{@link R.layout#layout_multi_select_user}.
     * <p>
     * The resource will automatically be inflated as a view hierarchy
     * without attaching it to a parent.
     *
     * Use the returned object to fetch all view from within the view hierarchy.
     *
     * @param inflater {@link LayoutInflater} object to inflate the view from
     * @return A new LayoutMultiSelectUserBinding containing a root layout and reference
     * to all view object from @{@link R.layout#layout_multi_select_user}
     */
  @NonNull
  public static LayoutMultiSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches and gives no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutMultiSelectUserBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
    return ViewDataBinding.<LayoutMultiSelectUserBinding>inflateInternal(inflater, R.layout.layout_multi_select_user, null, false, component);
  }
  public static LayoutMultiSelectUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutMultiSelectUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_multi_select_user; the result is cast to this type.
    return (LayoutMultiSelectUserBinding)ViewDataBinding.bind(component, view, R.layout.layout_multi_select_user);
  }

  /**
   * Implementations only mark the value dirty and request a rebind; the views change on the next
   * executeBindings, not at once.
   */
  public abstract void setUser(@Nullable UserCard user);

  @Nullable
  public UserCard getUser() {
      return mUser;
  }

  /**
   * As with setUser, the text view is updated on the next binding pass.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
      return mName;
  }

  /**
   * true shows the remove icon and false sets it to GONE once bindings run.
   */
  public abstract void setMode(boolean mode);

  /**
   * Returns false until setMode has been called.
   */
  public boolean getMode() {
      return mMode;
  }
}
