/*
 * Wraps the payment-mode layout for view binding. inflate loads the layout, and bind finds the
 * title and content text views by ID and keeps them together with the root. The root LinearLayout
 * is held twice, as the binding root and as parentContainer, because the root itself is that
 * container. No data is bound; callers set the text on the exposed views directly.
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

public final class LayoutPaymentModeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modeContentTextView;

  @NonNull
  public final TextView modeTitleTextView;

  @NonNull
  public final LinearLayout parentContainer;

  private LayoutPaymentModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView modeContentTextView, @NonNull TextView modeTitleTextView,
      @NonNull LinearLayout parentContainer) {
    this.rootView = rootView;
    this.modeContentTextView = modeContentTextView;
    this.modeTitleTextView = modeTitleTextView;
    this.parentContainer = parentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout's root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand below, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentModeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the ID that was not
    // found, so the code after the block can name it.
    missingId: {
      id = R.id.mode_content_text_view;
      TextView modeContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (modeContentTextView == null) {
        break missingId;
      }

      id = R.id.mode_title_text_view;
      TextView modeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (modeTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      LinearLayout parentContainer = (LinearLayout) rootView;

      return new LayoutPaymentModeBinding((LinearLayout) rootView, modeContentTextView,
          modeTitleTextView, parentContainer);
    }
    // The ID is turned into its resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
