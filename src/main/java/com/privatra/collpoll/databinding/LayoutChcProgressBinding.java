/*
 * Binds the layout_chc_progress tree, whose LinearLayout root holds nine required children: two
 * nested LinearLayouts, an ImageView, a plain View and five TextViews. inflate creates the tree
 * and passes it to bind, which looks up the children one by one in field order. bind then either
 * builds the holder through the private constructor or throws for the first missing ID. All
 * references are final after construction, so binding a different view means calling bind again.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionTakenContainer;

  @NonNull
  public final TextView actionTakenOnTextView;

  @NonNull
  public final TextView actionTakenTextView;

  @NonNull
  public final TextView createdOnTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final ImageView timeLineStatus;

  /**
   * Typed only as View, so callers get no subclass-specific methods; any view type carrying this
   * ID satisfies the lookup.
   */
  @NonNull
  public final View timeLineView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView workCentreUpdatesTextView;

  private LayoutChcProgressBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout actionTakenContainer, @NonNull TextView actionTakenOnTextView,
      @NonNull TextView actionTakenTextView, @NonNull TextView createdOnTextView,
      @NonNull LinearLayout parentContainer, @NonNull ImageView timeLineStatus,
      @NonNull View timeLineView, @NonNull TextView titleTextView,
      @NonNull TextView workCentreUpdatesTextView) {
    this.rootLayout = rootLayout;
    this.actionTakenContainer = actionTakenContainer;
    this.actionTakenOnTextView = actionTakenOnTextView;
    this.actionTakenTextView = actionTakenTextView;
    this.createdOnTextView = createdOnTextView;
    this.parentContainer = parentContainer;
    this.timeLineStatus = timeLineStatus;
    this.timeLineView = timeLineView;
    this.titleTextView = titleTextView;
    this.workCentreUpdatesTextView = workCentreUpdatesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChcProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chc_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id set to the failing ID. For
    // example, if only createdOnTextView were absent, the three earlier lookups would succeed, the
    // message would name R.id.createdOnTextView, and the five later lookups would never run.
    missingId: {
      id = R.id.actionTakenContainer;
      LinearLayout actionTakenContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionTakenContainer == null) {
        break missingId;
      }

      id = R.id.actionTakenOnTextView;
      TextView actionTakenOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTakenOnTextView == null) {
        break missingId;
      }

      id = R.id.actionTakenTextView;
      TextView actionTakenTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTakenTextView == null) {
        break missingId;
      }

      id = R.id.createdOnTextView;
      TextView createdOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdOnTextView == null) {
        break missingId;
      }

      // The lookup uses the resource ID parent_container, whose name differs from the field
      // parentContainer, so searching resources for the field's name will not find this view.
      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.timeLineStatus;
      ImageView timeLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeLineStatus == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      // findChildViewById returns a generic type, so assigning the result to View accepts any view
      // with this ID without a narrowing cast.
      View timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.workCentreUpdatesTextView;
      TextView workCentreUpdatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (workCentreUpdatesTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, with parentContainer between
      // createdOnTextView and timeLineStatus. Several parameters share the TextView type, so
      // swapping them would still compile but would bind the wrong views.
      return new LayoutChcProgressBinding((LinearLayout) rootView, actionTakenContainer,
          actionTakenOnTextView, actionTakenTextView, createdOnTextView, parentContainer,
          timeLineStatus, timeLineView, titleTextView, workCentreUpdatesTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
