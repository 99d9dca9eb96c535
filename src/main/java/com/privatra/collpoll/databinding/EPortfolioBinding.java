/*
 * Abstract data-binding type for the activity_eportfolio layout, holding a ProgressBar and a
 * CollPollWebView. Its inflate overloads pass R.layout.activity_eportfolio to inflateInternal, and
 * its bind overloads cast the result of ViewDataBinding.bind for the same layout. The overloads
 * without a component first fetch DataBindingUtil's default component. A subclass supplies the two
 * views already found, and they stay fixed once the constructor sets them.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class EPortfolioBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final CollPollWebView webView;

  /**
   * Protected so that only subclasses can build it. _localFieldCount is the observed-field count
   * handed to ViewDataBinding.
   */
  protected EPortfolioBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressView,
      CollPollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.webView = webView;
  }

  @NonNull
  public static EPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EPortfolioBinding>inflateInternal(inflater, R.layout.activity_eportfolio, root, attachToRoot, component);
  }

  @NonNull
  public static EPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // container.
    return ViewDataBinding.<EPortfolioBinding>inflateInternal(inflater, R.layout.activity_eportfolio, null, false, component);
  }

  public static EPortfolioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EPortfolioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class resolves this layout id to a binding of this type.
    return (EPortfolioBinding)bind(component, view, R.layout.activity_eportfolio);
  }
}
