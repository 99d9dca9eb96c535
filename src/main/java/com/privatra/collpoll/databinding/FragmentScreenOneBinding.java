/*
 * Wraps the first screen's layout, giving typed access to its title and content text, its image,
 * and their containing layouts. inflate builds fragment_screen_one and passes the root to bind.
 * bind looks up six required children by id in a fixed order and builds the binding only when all
 * are present. The first missing view makes it throw NullPointerException naming that id. The root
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

public final class FragmentScreenOneBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view passed to bind, separate from parentRelativeLayout,
   * which bind finds by id beneath it.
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
  public final ImageView screenOneImageView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextView titleTextView;

  private FragmentScreenOneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTextView, @NonNull RelativeLayout imageContainer,
      @NonNull RelativeLayout parentRelativeLayout, @NonNull ImageView screenOneImageView,
      @NonNull RelativeLayout textContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.imageContainer = imageContainer;
    this.parentRelativeLayout = parentRelativeLayout;
    this.screenOneImageView = screenOneImageView;
    this.textContainer = textContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tree with no parent and no attachment. The caller is responsible for adding
   * getRoot() to a container.
   */
  @NonNull
  public static FragmentScreenOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout root rather than parent. A
    // non-null parent still supplies layout parameters, and the root is attached below only when
    // the caller asked.
    View root = inflater.inflate(R.layout.fragment_screen_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenOneBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's id, so a break carries the missing view's id out of the block.
    // For example, if imageContainer is absent, id is R.id.imageContainer, and the four later
    // lookups never run.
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

      id = R.id.screenOneImageView;
      ImageView screenOneImageView = ViewBindings.findChildViewById(rootView, id);
      if (screenOneImageView == null) {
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

      // Reached only when all six views were found. If the root is not a RelativeLayout, the cast
      // throws ClassCastException.
      return new FragmentScreenOneBinding((RelativeLayout) rootView, contentTextView, imageContainer,
          parentRelativeLayout, screenOneImageView, textContainer, titleTextView);
    }
    // Reached only through a break. getResourceName maps the remembered id to its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
