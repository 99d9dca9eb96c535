/*
 * Holds typed references to the views of the base card layout: a header container with text and an
 * icon, a content container, a card and a more/less button. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up each required child id in a fixed order and either
 * returns a binding over all six or throws, naming the first id it could not find. The root
 * LinearLayout is not looked up but cast from the view passed in, and getRoot returns it. Every
 * field is final and set once in the private constructor, so a binding never holds a null view.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * A card containing at least 2 views - Header text and image
 * Use a container element to add additional views
 */
public final class LayoutCardBaseBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, not from an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardContentContainer;

  @NonNull
  public final RelativeLayout cardHeaderContainer;

  @NonNull
  public final TextView cardHeaderTextView;

  @NonNull
  public final ImageView cardIconImageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button moreLessButton;

  private LayoutCardBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardContentContainer, @NonNull RelativeLayout cardHeaderContainer,
      @NonNull TextView cardHeaderTextView, @NonNull ImageView cardIconImageView,
      @NonNull CardView cardView, @NonNull Button moreLessButton) {
    this.rootView = rootView;
    this.cardContentContainer = cardContentContainer;
    this.cardHeaderContainer = cardHeaderContainer;
    this.cardHeaderTextView = cardHeaderTextView;
    this.cardIconImageView = cardIconImageView;
    this.cardView = cardView;
    this.moreLessButton = moreLessButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params while
    // still returning the new root rather than the parent.
    View root = inflater.inflate(R.layout.layout_card_base, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. For example, if cardIconImageView is absent, id equals R.id.cardIconImageView
    // when control reaches the lookup below the block.
    missingId: {
      id = R.id.cardContentContainer;
      LinearLayout cardContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContentContainer == null) {
        break missingId;
      }

      id = R.id.cardHeaderContainer;
      RelativeLayout cardHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderContainer == null) {
        break missingId;
      }

      id = R.id.cardHeaderTextView;
      TextView cardHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderTextView == null) {
        break missingId;
      }

      id = R.id.cardIconImageView;
      ImageView cardIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardIconImageView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.moreLessButton;
      Button moreLessButton = ViewBindings.findChildViewById(rootView, id);
      if (moreLessButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutCardBaseBinding((LinearLayout) rootView, cardContentContainer,
          cardHeaderContainer, cardHeaderTextView, cardIconImageView, cardView, moreLessButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
