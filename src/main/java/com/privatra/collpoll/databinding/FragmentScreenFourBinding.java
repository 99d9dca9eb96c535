/*
 * Wraps the fourth screen's layout, giving typed access to its title and content text, its image,
 * and the containers around them. inflate builds fragment_screen_four and hands the root to bind.
 * bind resolves six required children by id in a fixed order and returns a binding only if every
 * one is found. Otherwise it throws NullPointerException naming the first id that failed. The root
 * is cast to RelativeLayout, so the layout's top element must be one.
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

public final class FragmentScreenFourBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view given to bind, distinct from parentRelativeLayout, which
   * is looked up by id beneath it.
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
  public final ImageView screenFourImageView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextView titleTextView;

  private FragmentScreenFourBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTextView, @NonNull RelativeLayout imageContainer,
      @NonNull RelativeLayout parentRelativeLayout, @NonNull ImageView screenFourImageView,
      @NonNull RelativeLayout textContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.imageContainer = imageContainer;
    this.parentRelativeLayout = parentRelativeLayout;
    this.screenFourImageView = screenFourImageView;
    this.textContainer = textContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent and no attachment, so getRoot() must be added to a container by
   * the caller.
   */
  @NonNull
  public static FragmentScreenFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of parent, which is what bind expects. A
    // non-null parent still supplies layout parameters, and the root is added to parent here only
    // on request.
    View root = inflater.inflate(R.layout.fragment_screen_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenFourBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing view's id behind. For example, a
    // missing parentRelativeLayout leaves id at R.id.parentRelativeLayout, and the remaining three
    // lookups are skipped.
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

      id = R.id.screenFourImageView;
      ImageView screenFourImageView = ViewBindings.findChildViewById(rootView, id);
      if (screenFourImageView == null) {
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
      return new FragmentScreenFourBinding((RelativeLayout) rootView, contentTextView,
          imageContainer, parentRelativeLayout, screenFourImageView, textContainer, titleTextView);
    }
    // Reached only through a break. getResourceName converts the remembered id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
