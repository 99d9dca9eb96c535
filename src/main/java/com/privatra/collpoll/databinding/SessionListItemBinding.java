/*
 * Declares the views of the session_list_item layout: a card, a header container and three lesson
 * text views. It uses the data binding library rather than plain view lookups. Callers get an
 * instance through inflate or bind, which route to the library with the default binding component
 * unless one is given. The library builds the concrete subclass for this layout and fills these
 * fields through the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

/**
 * Abstract because the concrete object comes from the data binding library for
 * R.layout.session_list_item, not from a constructor call here.
 */
public abstract class SessionListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout headerRelativeLayout;

  @NonNull
  public final TextView lessonDateTextView;

  @NonNull
  public final TextView lessonNameTextView;

  @NonNull
  public final TextView lessonTypeTextView;

  /**
   * The local field count is passed through to ViewDataBinding and tells it how many observable
   * fields the subclass tracks.
   */
  protected SessionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RelativeLayout headerRelativeLayout, TextView lessonDateTextView,
      TextView lessonNameTextView, TextView lessonTypeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.headerRelativeLayout = headerRelativeLayout;
    this.lessonDateTextView = lessonDateTextView;
    this.lessonNameTextView = lessonNameTextView;
    this.lessonTypeTextView = lessonTypeTextView;
  }

  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component; when none has been set, that component may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the root gets no parent layout params until the
    // caller adds it.
    return ViewDataBinding.<SessionListItemBinding>inflateInternal(inflater, R.layout.session_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The library inflates R.layout.session_list_item and attaches the root to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SessionListItemBinding>inflateInternal(inflater, R.layout.session_list_item, root, attachToRoot, bindingComponent);
  }

  public static SessionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Delegates to the library's static bind, which creates the binding registered for
    // R.layout.session_list_item around an already inflated view, and casts the result to this
    // type.
    return (SessionListItemBinding)bind(bindingComponent, view, R.layout.session_list_item);
  }
}
