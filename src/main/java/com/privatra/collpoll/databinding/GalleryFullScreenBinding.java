/*
 * Gives typed access to the views of the full-screen gallery layout: a content LinearLayout, two
 * buttons, a position text view and a ViewPager2, all under a RelativeLayout root. Both inflate
 * overloads end in bind, which looks up each required child by id and builds the holder only when
 * all five are found. If a view is absent, its id is turned into a resource name and reported in a
 * NullPointerException. This means a layout edit that drops or renames one of these ids fails at
 * bind time instead of at first use.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privatra.collpoll.R;

public final class GalleryFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button downloadAllButton;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ViewPager2 viewPager;

  private GalleryFullScreenBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull Button downloadAllButton, @NonNull Button downloadButton, @NonNull TextView positionText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.downloadAllButton = downloadAllButton;
    this.downloadButton = downloadButton;
    this.positionText = positionText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true, inflate would return
    // the parent, and bind would search the wrong view. Passing the parent still lets the root
    // pick up layout params from it.
    View root = inflater.inflate(R.layout.gallery_full_screen, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so on a break the id still names the view that
    // was missing. For example, if only the pager is absent, id holds R.id.viewPager when control
    // reaches the error path, and that name appears in the message.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.downloadAllButton;
      Button downloadAllButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new GalleryFullScreenBinding((RelativeLayout) rootView, contentLayout, downloadAllButton, downloadButton,
          positionText, viewPager);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
