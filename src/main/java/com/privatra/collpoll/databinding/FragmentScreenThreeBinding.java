/*
 * Wraps the third screen's layout, giving typed access to its title and content text, its image,
 * and the layouts that contain them. inflate builds fragment_screen_three and hands the root to
 * bind. bind resolves six required children by id in a fixed order and returns a binding only if
 * all are found. Otherwise it throws NullPointerException naming the first id it could not
 * resolve. The root is cast to RelativeLayout, so the layout's top element must be one.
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

public final class FragmentScreenThreeBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view given to bind, distinct from parentRelativeLayout, which
   * is found by id beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout parentRelativeLayout;

  @NonNull
  public final ImageView screenThreeImageView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextView titleTextView;

  private FragmentScreenThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTextView, @NonNull RelativeLayout imageContainer,
      @NonNull RelativeLayout parentRelativeLayout, @NonNull ImageView screenThreeImageView,
      @NonNull RelativeLayout textContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.imageContainer = imageContainer;
    this.parentRelativeLayout = parentRelativeLayout;
    this.screenThreeImageView = screenThreeImageView;
    this.textContainer = textContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent and no attachment, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentScreenThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is what bind
    // expects. A non-null parent still provides layout parameters, and attachment happens below
    // only on request.
    View root = inflater.inflate(R.layout.fragment_screen_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up, so a break leaves the failing id in place.
    // For example, a missing titleTextView leaves id at R.id.titleTextView after the first five
    // lookups succeed.
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.parentRelativeLayout;
      RelativeLayout parentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.screenThreeImageView;
      ImageView screenThreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (screenThreeImageView == null) {
        break missingId;
      }

      id = R.id.textContainer;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentScreenThreeBinding((RelativeLayout) rootView, contentTextView,
          imageContainer, parentRelativeLayout, screenThreeImageView, textContainer, titleTextView);
    }
    // Reached only through a break. getResourceName turns the remembered id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
