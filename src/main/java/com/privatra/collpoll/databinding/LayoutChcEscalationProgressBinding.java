/*
 * Binds an escalation-progress layout rooted in a RelativeLayout to two text views, escalatedOn
 * and escalatedTo. The inflate overloads create the layout detached, attach it only on request,
 * and hand the root to bind. bind checks both children before building the object, so neither
 * field is ever null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcEscalationProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView escalatedOnTextView;

  @NonNull
  public final TextView escalatedToTextView;

  private LayoutChcEscalationProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView escalatedOnTextView, @NonNull TextView escalatedToTextView) {
    this.rootView = rootView;
    this.escalatedOnTextView = escalatedOnTextView;
    this.escalatedToTextView = escalatedToTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcEscalationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return an unattached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcEscalationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root; the later addView means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chc_escalation_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcEscalationProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // escalatedOnTextView is checked first, so it is the id reported when both are absent.
      id = R.id.escalatedOnTextView;
      TextView escalatedOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (escalatedOnTextView == null) {
        break missingId;
      }

      id = R.id.escalatedToTextView;
      TextView escalatedToTextView = ViewBindings.findChildViewById(rootView, id);
      if (escalatedToTextView == null) {
        break missingId;
      }

      return new LayoutChcEscalationProgressBinding((RelativeLayout) rootView, escalatedOnTextView,
          escalatedToTextView);
    }
    // The message gives the resource name of the missing id, in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
