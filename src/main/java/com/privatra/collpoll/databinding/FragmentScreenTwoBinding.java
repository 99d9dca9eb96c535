/*
 * Inflates or wraps the fragment_screen_two layout and exposes its six named child views as typed
 * final fields, with the RelativeLayout root returned by getRoot. Both inflate overloads end in
 * bind, which looks up the children by id in a fixed order. At the first one not found, bind
 * throws a NullPointerException naming that id's resource. The root itself is cast to
 * RelativeLayout, so bind needs a root of that type.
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

public final class FragmentScreenTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout parentRelativeLayout;

  @NonNull
  public final ImageView screenTwoImageView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a view.
   */
  private FragmentScreenTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTextView, @NonNull RelativeLayout imageContainer,
      @NonNull RelativeLayout parentRelativeLayout, @NonNull ImageView screenTwoImageView,
      @NonNull RelativeLayout textContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.imageContainer = imageContainer;
    this.parentRelativeLayout = parentRelativeLayout;
    this.screenTwoImageView = screenTwoImageView;
    this.textContainer = textContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned tree is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params, and attaching is done
    // by addView below. With attachToParent true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_screen_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it was
    // looking for. Only a complete set reaches the return, and every other path falls through to
    // the throw.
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

      id = R.id.screenTwoImageView;
      ImageView screenTwoImageView = ViewBindings.findChildViewById(rootView, id);
      if (screenTwoImageView == null) {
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

      return new FragmentScreenTwoBinding((RelativeLayout) rootView, contentTextView,
          imageContainer, parentRelativeLayout, screenTwoImageView, textContainer, titleTextView);
    }
    // Turns the numeric id back into its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
