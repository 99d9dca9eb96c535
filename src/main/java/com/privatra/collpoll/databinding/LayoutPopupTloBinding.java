/*
 * Gives typed access to the LinearLayout root of layout_popup_tlo and four text views inside it.
 * The root is exposed twice, as getRoot and as the layoutRoot field, because the layout gives the
 * root itself an id. bind looks up each text view in a fixed order and throws on the first one
 * missing; layoutRoot needs no lookup, since the root is always at hand.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutPopupTloBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView difficultyLevelTextView;

  /**
   * Refers to the same object as rootView, so changes made through either one show up through the
   * other.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView outcomeTextView;

  private LayoutPopupTloBinding(@NonNull LinearLayout rootView, @NonNull TextView codeTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView difficultyLevelTextView,
      @NonNull LinearLayout layoutRoot, @NonNull TextView outcomeTextView) {
    this.rootView = rootView;
    this.codeTextView = codeTextView;
    this.descriptionTextView = descriptionTextView;
    this.difficultyLevelTextView = difficultyLevelTextView;
    this.layoutRoot = layoutRoot;
    this.outcomeTextView = outcomeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupTloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupTloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_tlo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupTloBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView and never returns the root itself, which is
      // why layoutRoot is taken by a cast further down.
      id = R.id.codeTextView;
      TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.difficultyLevelTextView;
      TextView difficultyLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelTextView == null) {
        break missingId;
      }

      // The root view itself is the layoutRoot view.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // If this is the view missing, id was last set here, so the exception names outcomeTextView
      // even though layoutRoot came before it.
      id = R.id.outcomeTextView;
      TextView outcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (outcomeTextView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutRoot, so both fields hold the same
      // LinearLayout.
      return new LayoutPopupTloBinding((LinearLayout) rootView, codeTextView, descriptionTextView,
          difficultyLevelTextView, layoutRoot, outcomeTextView);
    }
    // getResourceName gives the full package:type/entry form of the id that failed, which is then
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
