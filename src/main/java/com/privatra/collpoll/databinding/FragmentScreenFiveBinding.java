/*
 * Wraps the fifth screen's layout, giving typed access to its title and content text, its image,
 * and the containers around them. inflate builds fragment_screen_five and passes the root to bind.
 * bind looks up six required children by id in a fixed order and constructs the binding only when
 * all six are found. The first one that is missing makes bind throw NullPointerException naming
 * that id. The root is cast to RelativeLayout, so the layout's top element must be one.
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

public final class FragmentScreenFiveBinding implements ViewBinding {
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
  public final ImageView screenFiveImageView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextView titleTextView;

  private FragmentScreenFiveBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTextView, @NonNull RelativeLayout imageContainer,
      @NonNull RelativeLayout parentRelativeLayout, @NonNull ImageView screenFiveImageView,
      @NonNull RelativeLayout textContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.imageContainer = imageContainer;
    this.parentRelativeLayout = parentRelativeLayout;
    this.screenFiveImageView = screenFiveImageView;
    this.textContainer = textContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent and no attachment, so the caller must place getRoot() in a
   * container.
   */
  @NonNull
  public static FragmentScreenFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root, which bind needs. A
    // non-null parent still supplies layout parameters, and the root is added to parent here only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_screen_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenFiveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing view's id in it. For
    // example, if screenFiveImageView is absent, id holds R.id.screenFiveImageView, and
    // textContainer and titleTextView are not searched.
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

      id = R.id.screenFiveImageView;
      ImageView screenFiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (screenFiveImageView == null) {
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

      // Reached only when all six views were found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentScreenFiveBinding((RelativeLayout) rootView, contentTextView,
          imageContainer, parentRelativeLayout, screenFiveImageView, textContainer, titleTextView);
    }
    // Reached only through a break. getResourceName turns the remembered id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
