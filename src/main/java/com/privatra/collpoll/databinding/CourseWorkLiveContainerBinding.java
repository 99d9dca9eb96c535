/*
 * Binds the course_work_live_container layout, which has a RelativeLayout root, to seven required
 * children: four TextViews and three LinearLayouts. bind checks the children one at a time in
 * field order. On the first child that is absent it exits the labelled block, and the id of that
 * child goes into the thrown message. The two inflate overloads build the tree and end in bind, so
 * every binding comes from the same checks. Once created, the binding only hands out these
 * references through its final fields and getRoot.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class CourseWorkLiveContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView insertLinkContentTextView;

  @NonNull
  public final TextView insertLinkIconTextView;

  @NonNull
  public final LinearLayout onlineClassDetailsContainer;

  @NonNull
  public final LinearLayout otherDetailsContainer;

  @NonNull
  public final TextView otherDetailsTextView;

  @NonNull
  public final LinearLayout parentLiveContainer;

  @NonNull
  public final TextView prefixTextView;

  /**
   * Private, so the only way to get an instance is through bind, with all seven children already
   * found.
   */
  private CourseWorkLiveContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView insertLinkContentTextView, @NonNull TextView insertLinkIconTextView,
      @NonNull LinearLayout onlineClassDetailsContainer,
      @NonNull LinearLayout otherDetailsContainer, @NonNull TextView otherDetailsTextView,
      @NonNull LinearLayout parentLiveContainer, @NonNull TextView prefixTextView) {
    this.rootView = rootView;
    this.insertLinkContentTextView = insertLinkContentTextView;
    this.insertLinkIconTextView = insertLinkIconTextView;
    this.onlineClassDetailsContainer = onlineClassDetailsContainer;
    this.otherDetailsContainer = otherDetailsContainer;
    this.otherDetailsTextView = otherDetailsTextView;
    this.parentLiveContainer = parentLiveContainer;
    this.prefixTextView = prefixTextView;
  }

  @NonNull
  public static CourseWorkLiveContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The lookup order here sets which id gets reported, so the order matters when several views
      // are absent.
      id = R.id.insertLinkContentTextView;
      TextView insertLinkContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (insertLinkContentTextView == null) {
        break missingId;
      }

      id = R.id.insertLinkIconTextView;
      TextView insertLinkIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (insertLinkIconTextView == null) {
        break missingId;
      }

      id = R.id.onlineClassDetailsContainer;
      LinearLayout onlineClassDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineClassDetailsContainer == null) {
        break missingId;
      }

      id = R.id.otherDetailsContainer;
      LinearLayout otherDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsContainer == null) {
        break missingId;
      }

      id = R.id.otherDetailsTextView;
      TextView otherDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsTextView == null) {
        break missingId;
      }

      // If both parentLiveContainer and prefixTextView are absent, the block breaks here and the
      // message names parentLiveContainer, not prefixTextView.
      id = R.id.parentLiveContainer;
      LinearLayout parentLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentLiveContainer == null) {
        break missingId;
      }

      id = R.id.prefixTextView;
      TextView prefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (prefixTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes that root type; any other root throws ClassCastException
      // after every child lookup has succeeded.
      return new CourseWorkLiveContainerBinding((RelativeLayout) rootView,
          insertLinkContentTextView, insertLinkIconTextView, onlineClassDetailsContainer,
          otherDetailsContainer, otherDetailsTextView, parentLiveContainer, prefixTextView);
    }
    // Reached only through a break, with id still set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CourseWorkLiveContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseWorkLiveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root; attaching is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.course_work_live_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, typed so callers need no cast.
    return rootView;
  }
}
