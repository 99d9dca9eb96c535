/*
 * Holds the four views of the quiz weblink layout: two LinearLayout containers and the TextViews
 * for a link's name and URL. It also offers the usual inflate and bind factories for that layout.
 * The factories without a component argument supply DataBindingUtil's default component and
 * forward to their overloads. Those overloads pass R.layout.layout_quiz_weblink_view to
 * ViewDataBinding, which creates the concrete binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutQuizWeblinkViewBinding extends ViewDataBinding {
  /**
   * The container fields are typed as LinearLayout, so the layout's views with these ids must be
   * LinearLayouts for the subclass casts to succeed.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout parentContainer;

  /**
   * Nothing in this class sets the name and URL TextViews; callers fill them in directly.
   */
  @NonNull
  public final TextView weblinkNameTextView;

  @NonNull
  public final TextView weblinkUrlTextView;

  /**
   * Arguments are positional: two containers first, then the name view, then the URL view. The
   * subclass passes them in that order.
   */
  protected LayoutQuizWeblinkViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, LinearLayout parentContainer, TextView weblinkNameTextView,
      TextView weblinkUrlTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.parentContainer = parentContainer;
    this.weblinkNameTextView = weblinkNameTextView;
    this.weblinkUrlTextView = weblinkUrlTextView;
  }

  @NonNull
  public static LayoutQuizWeblinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizWeblinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root contributes only layout parameters; if true, the new view
    // becomes its child.
    return ViewDataBinding.<LayoutQuizWeblinkViewBinding>inflateInternal(inflater, R.layout.layout_quiz_weblink_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuizWeblinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizWeblinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached.
    return ViewDataBinding.<LayoutQuizWeblinkViewBinding>inflateInternal(inflater, R.layout.layout_quiz_weblink_view, null, false, component);
  }

  public static LayoutQuizWeblinkViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuizWeblinkViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library resolves for this layout id, cast on the assumption that
    // view came from layout_quiz_weblink_view.
    return (LayoutQuizWeblinkViewBinding)bind(component, view, R.layout.layout_quiz_weblink_view);
  }
}
