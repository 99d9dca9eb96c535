/*
 * Turns an inflated layout_session_online_service view tree, rooted at a RelativeLayout, into an
 * object exposing nine child views: containers, prefix, title and type text views, and two edit
 * texts. inflate builds the tree without attaching it, adds it to the parent only on request, and
 * hands the root to bind. bind looks the children up in a fixed order and either returns a binding
 * whose fields are all non-null or throws, naming the first id that was absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * Holds view references only and keeps no state of its own, so callers read or write content
 * directly through these fields.
 */
public final class LayoutSessionOnlineServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout onlineServiceContainer;

  @NonNull
  public final EditText otherDetailsEditText;

  @NonNull
  public final TextView prefixDetailsTextView;

  @NonNull
  public final TextView prefixUrlTextView;

  @NonNull
  public final RelativeLayout serviceDetailsContainer;

  @NonNull
  public final TextView serviceTitleTextView;

  @NonNull
  public final TextView serviceTypeTextView;

  @NonNull
  public final RelativeLayout serviceUrlContainer;

  @NonNull
  public final EditText urlContentEditText;

  /**
   * Private: callers get instances through inflate or bind, which guarantee that every argument
   * has been found.
   */
  private LayoutSessionOnlineServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout onlineServiceContainer, @NonNull EditText otherDetailsEditText,
      @NonNull TextView prefixDetailsTextView, @NonNull TextView prefixUrlTextView,
      @NonNull RelativeLayout serviceDetailsContainer, @NonNull TextView serviceTitleTextView,
      @NonNull TextView serviceTypeTextView, @NonNull RelativeLayout serviceUrlContainer,
      @NonNull EditText urlContentEditText) {
    this.rootView = rootView;
    this.onlineServiceContainer = onlineServiceContainer;
    this.otherDetailsEditText = otherDetailsEditText;
    this.prefixDetailsTextView = prefixDetailsTextView;
    this.prefixUrlTextView = prefixUrlTextView;
    this.serviceDetailsContainer = serviceDetailsContainer;
    this.serviceTitleTextView = serviceTitleTextView;
    this.serviceTypeTextView = serviceTypeTextView;
    this.serviceUrlContainer = serviceUrlContainer;
    this.urlContentEditText = urlContentEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; the parent,
    // when present, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_session_online_service, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is reached
      // on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionOnlineServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both prefix_url_text_view and
      // service_type_text_view were absent, the search stops at prefix_url_text_view because it is
      // checked earlier.
      id = R.id.online_service_container;
      LinearLayout onlineServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceContainer == null) {
        break missingId;
      }

      id = R.id.other_details_edit_text;
      EditText otherDetailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsEditText == null) {
        break missingId;
      }

      id = R.id.prefix_details_text_view;
      TextView prefixDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (prefixDetailsTextView == null) {
        break missingId;
      }

      id = R.id.prefix_url_text_view;
      TextView prefixUrlTextView = ViewBindings.findChildViewById(rootView, id);
      if (prefixUrlTextView == null) {
        break missingId;
      }

      id = R.id.service_details_container;
      RelativeLayout serviceDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsContainer == null) {
        break missingId;
      }

      id = R.id.service_title_text_view;
      TextView serviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextView == null) {
        break missingId;
      }

      id = R.id.service_type_text_view;
      TextView serviceTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeTextView == null) {
        break missingId;
      }

      id = R.id.service_url_container;
      RelativeLayout serviceUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceUrlContainer == null) {
        break missingId;
      }

      id = R.id.url_content_edit_text;
      EditText urlContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (urlContentEditText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new LayoutSessionOnlineServiceBinding((RelativeLayout) rootView,
          onlineServiceContainer, otherDetailsEditText, prefixDetailsTextView, prefixUrlTextView,
          serviceDetailsContainer, serviceTitleTextView, serviceTypeTextView, serviceUrlContainer,
          urlContentEditText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
