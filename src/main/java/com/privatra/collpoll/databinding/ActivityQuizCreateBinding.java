/*
 * Binds the quiz-creation screen's layout, activity_quiz_create, whose FrameLayout root holds a
 * CollPollWebView and a loading ProgressBar. inflate builds the tree and passes it to bind. bind
 * looks up both children by id and throws, naming the missing one, if either is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public final class ActivityQuizCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CollPollWebView createQuizWebView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private ActivityQuizCreateBinding(@NonNull FrameLayout rootView,
      @NonNull CollPollWebView createQuizWebView, @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.createQuizWebView = createQuizWebView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_quiz_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizCreateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw with id still naming the view that was not found.
    // The web view is checked first, so if both views are missing, the web view is the one
    // reported.
    missingId: {
      id = R.id.createQuizWebView;
      CollPollWebView createQuizWebView = ViewBindings.findChildViewById(rootView, id);
      if (createQuizWebView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a tree with a different root type throws
      // ClassCastException here.
      return new ActivityQuizCreateBinding((FrameLayout) rootView, createQuizWebView,
          loadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
