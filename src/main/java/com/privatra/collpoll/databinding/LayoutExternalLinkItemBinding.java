/*
 * Holds the views of an external link item, which are a LinearLayout root and one title TextView.
 * They are built either by inflating the layout or by binding an existing root; inflate always
 * ends in bind, which looks up the title view and fails at once if it is absent.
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

public final class LayoutExternalLinkItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout externalLinkItemLinearLayout;

  @NonNull
  public final TextView linkTitleTextView;

  private LayoutExternalLinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout externalLinkItemLinearLayout,
      @NonNull TextView linkTitleTextView) {
    this.rootView = rootView;
    this.externalLinkItemLinearLayout = externalLinkItemLinearLayout;
    this.linkTitleTextView = linkTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExternalLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExternalLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand, so it takes layout params
    // from parent but joins it only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_external_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExternalLinkItemBinding bind(@NonNull View rootView) {
    // The root is itself the item layout, so a root of another type throws ClassCastException
    // here.
    LinearLayout externalLinkItemLinearLayout = (LinearLayout) rootView;

    TextView linkTitleTextView = ViewBindings.findChildViewById(rootView, R.id.linkTitleTextView);
    // A missing title view throws NullPointerException carrying the resource name of the id rather
    // than its raw number.
    if (linkTitleTextView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.linkTitleTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutExternalLinkItemBinding((LinearLayout) rootView,
        externalLinkItemLinearLayout, linkTitleTextView);
  }
}
