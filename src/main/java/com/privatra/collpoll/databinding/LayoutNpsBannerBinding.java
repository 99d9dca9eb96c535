/*
 * Holds direct references to the views of the NPS banner layout so callers skip repeated lookups.
 * A binding comes from inflate, which builds the layout and may add it to a parent, or from bind
 * on a root that is already inflated. Both paths end in bind, which checks that every required
 * child exists. The RelativeLayout root doubles as collpollFeedbackLinearLayout, so both fields
 * point at one view.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutNpsBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout collpollFeedbackLinearLayout;

  @NonNull
  public final MaterialCardView headerCardView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView submitTextView;

  private LayoutNpsBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collpollFeedbackLinearLayout,
      @NonNull MaterialCardView headerCardView, @NonNull ImageView iconImageView,
      @NonNull TextView messageTextView, @NonNull TextView submitTextView) {
    this.rootView = rootView;
    this.collpollFeedbackLinearLayout = collpollFeedbackLinearLayout;
    this.headerCardView = headerCardView;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
    this.submitTextView = submitTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNpsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNpsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nps_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNpsBannerBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails here with ClassCastException, before any child
    // lookup.
    RelativeLayout collpollFeedbackLinearLayout = (RelativeLayout) rootView;

    int id;
    // id always holds the id just looked up, so a break out of this block lets the code after it
    // name the view that was not found.
    missingId: {
      id = R.id.header_card_view;
      MaterialCardView headerCardView = ViewBindings.findChildViewById(rootView, id);
      if (headerCardView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.submit_text_view;
      TextView submitTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitTextView == null) {
        break missingId;
      }

      return new LayoutNpsBannerBinding((RelativeLayout) rootView, collpollFeedbackLinearLayout,
          headerCardView, iconImageView, messageTextView, submitTextView);
    }
    // Example: if icon_image_view is absent, the break leaves id at R.id.icon_image_view and the
    // message ends with that resource's full name; the header card found earlier is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
