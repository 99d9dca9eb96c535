/*
 * Holds the views of the post actions menu: a LinearLayout root that also serves as the options
 * container, and four rows for asking a question, creating an event, posting a notice and sharing.
 * bind looks up the rows in a fixed order inside a labelled block, records the id of the first
 * missing one and breaks to one shared throw. inflate inflates the layout and always passes the
 * result to bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutFabPostActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout askQuestionLinearLayout;

  @NonNull
  public final LinearLayout createEventLinearLayout;

  @NonNull
  public final LinearLayout postNoticeLinearLayout;

  @NonNull
  public final LinearLayout postOptionsLinearLayout;

  @NonNull
  public final LinearLayout shareLinearLayout;

  private LayoutFabPostActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout askQuestionLinearLayout,
      @NonNull LinearLayout createEventLinearLayout,
      @NonNull LinearLayout postNoticeLinearLayout,
      @NonNull LinearLayout postOptionsLinearLayout,
      @NonNull LinearLayout shareLinearLayout) {
    this.rootView = rootView;
    this.askQuestionLinearLayout = askQuestionLinearLayout;
    this.createEventLinearLayout = createEventLinearLayout;
    this.postNoticeLinearLayout = postNoticeLinearLayout;
    this.postOptionsLinearLayout = postOptionsLinearLayout;
    this.shareLinearLayout = shareLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFabPostActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFabPostActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fab_post_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFabPostActionsBinding bind(@NonNull View rootView) {
    // Each break sets this first, so the shared throw always has the id of the row that was not
    // found.
    int id;
    missingId: {
      LinearLayout askQuestionLinearLayout = ViewBindings.findChildViewById(rootView, R.id.askQuestionLinearLayout);
      if (askQuestionLinearLayout == null) {
        id = R.id.askQuestionLinearLayout;
        break missingId;
      }

      LinearLayout createEventLinearLayout = ViewBindings.findChildViewById(rootView, R.id.createEventLinearLayout);
      if (createEventLinearLayout == null) {
        id = R.id.createEventLinearLayout;
        break missingId;
      }

      LinearLayout postNoticeLinearLayout = ViewBindings.findChildViewById(rootView, R.id.postNoticeLinearLayout);
      if (postNoticeLinearLayout == null) {
        id = R.id.postNoticeLinearLayout;
        break missingId;
      }

      // The cast sits between lookups, so a non-LinearLayout root throws ClassCastException only
      // when the first three rows exist, and before the share row is checked.
      LinearLayout postOptionsLinearLayout = (LinearLayout) rootView;

      LinearLayout shareLinearLayout = ViewBindings.findChildViewById(rootView, R.id.shareLinearLayout);
      // Share is searched last: with both the notice and share rows missing, only the notice id is
      // reported.
      if (shareLinearLayout == null) {
        id = R.id.shareLinearLayout;
        break missingId;
      }

      return new LayoutFabPostActionsBinding((LinearLayout) rootView, askQuestionLinearLayout,
          createEventLinearLayout, postNoticeLinearLayout, postOptionsLinearLayout,
          shareLinearLayout);
    }
    // Reached only through a break; when all four rows are found the method returns from inside
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
