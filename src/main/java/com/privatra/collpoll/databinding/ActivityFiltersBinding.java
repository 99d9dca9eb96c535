/*
 * Wraps the filters screen layout so callers get its root coordinator layout, floating action
 * button, toolbar, and the toolbar's name text, description text and details container as typed
 * fields. Callers either inflate R.layout.activity_filters or hand an existing view tree to bind.
 * In both cases bind looks up each required child by id and fails as soon as one is absent.
 * Instances come only from the static factories because the constructor is private.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarDescTextView;

  @NonNull
  public final LinearLayout toolbarDetailsContainer;

  @NonNull
  public final TextView toolbarNameTextView;

  /**
   * Private, so an instance exists only after bind has found every required view; rootView and
   * coordinatorLayout receive the same object.
   */
  private ActivityFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FloatingActionButton floatingActionButton, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarDescTextView, @NonNull LinearLayout toolbarDetailsContainer,
      @NonNull TextView toolbarNameTextView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.floatingActionButton = floatingActionButton;
    this.toolbar = toolbar;
    this.toolbarDescTextView = toolbarDescTextView;
    this.toolbarDetailsContainer = toolbarDetailsContainer;
    this.toolbarNameTextView = toolbarNameTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the layout's own root rather than the parent,
    // while the parent still supplies layout parameters. Attaching is then done by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    // The root itself serves as the coordinator layout, so this cast throws ClassCastException if
    // the view passed in is not a CoordinatorLayout.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    int id;
    // Each step stores its id before searching, so breaking out of the labelled block leaves id
    // naming the first missing view in check order. For example, if the toolbar is absent, id is
    // R.id.toolbar and the later views are never searched.
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDescTextView;
      TextView toolbarDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDescTextView == null) {
        break missingId;
      }

      id = R.id.toolbarDetailsContainer;
      LinearLayout toolbarDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetailsContainer == null) {
        break missingId;
      }

      id = R.id.toolbarNameTextView;
      TextView toolbarNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNameTextView == null) {
        break missingId;
      }

      return new ActivityFiltersBinding((CoordinatorLayout) rootView, coordinatorLayout,
          floatingActionButton, toolbar, toolbarDescTextView, toolbarDetailsContainer,
          toolbarNameTextView);
    }
    // Converts the id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
