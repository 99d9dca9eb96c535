/*
 * Gives typed access to the RelativeLayout root of layout_popup_list, an action container, two
 * action text views and a preview RecyclerView. Both inflate overloads end in bind, which looks up
 * the four children in a fixed order and throws on the first one absent, naming it by resource
 * name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutPopupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView negativeAction;

  @NonNull
  public final TextView positiveAction;

  @NonNull
  public final RecyclerView previewRecyclerView;

  private LayoutPopupListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull TextView negativeAction,
      @NonNull TextView positiveAction, @NonNull RecyclerView previewRecyclerView) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.previewRecyclerView = previewRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, and its own layout attributes get no parent
    // to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView does it below, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.layout_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupListBinding bind(@NonNull View rootView) {
    // Keeps the id under test so the exception can name it after a break.
    int id;
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.negativeAction;
      TextView negativeAction = ViewBindings.findChildViewById(rootView, id);
      if (negativeAction == null) {
        break missingId;
      }

      id = R.id.positiveAction;
      TextView positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      // For example, if only previewRecyclerView is missing, three lookups succeed and the message
      // names previewRecyclerView as the missing view.
      id = R.id.previewRecyclerView;
      RecyclerView previewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (previewRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new LayoutPopupListBinding((RelativeLayout) rootView, actionContainer, negativeAction,
          positiveAction, previewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
