/*
 * Binds the empty-card layout, whose root CardView holds a header text and a container. inflate
 * builds the layout and calls bind, which reuses the root as the card and looks up the other two
 * views by id. If either is absent, bind throws a NullPointerException naming that id; otherwise
 * it returns a binding whose fields are never null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCardEmptyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points to the same object as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout emptyCardContainer;

  @NonNull
  public final TextView emptyCardHeader;

  private LayoutCardEmptyBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout emptyCardContainer, @NonNull TextView emptyCardHeader) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.emptyCardContainer = emptyCardContainer;
    this.emptyCardHeader = emptyCardHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_empty, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is taken from the root, so no id is checked for it; a root of another type throws
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      // emptyCardContainer is checked before emptyCardHeader, so if both are absent the message
      // names the container.
      id = R.id.emptyCardContainer;
      LinearLayout emptyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardContainer == null) {
        break missingId;
      }

      id = R.id.emptyCardHeader;
      TextView emptyCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardHeader == null) {
        break missingId;
      }

      return new LayoutCardEmptyBinding((CardView) rootView, cardView, emptyCardContainer,
          emptyCardHeader);
    }
    // id holds the id that failed, since each failed check breaks before id is changed again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
