/*
 * Binds the fragment's views by ID after inflation and routes clicks on the thumbnail to
 * onProfilePicClick; unbind reverses this. A missing view, or one of the wrong type, fails at
 * binding time with the given field description.
 */
package com.privatra.collpoll.auth.useronboarding.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ZoomableImageView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class OnBoardingProfilePictureSelectionFragment_ViewBinding implements Unbinder {
  private OnBoardingProfilePictureSelectionFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewProfilePictureNetworkImageView;

  @UiThread
  public OnBoardingProfilePictureSelectionFragment_ViewBinding(
      final OnBoardingProfilePictureSelectionFragment target, View source) {
    this.target = target;

    View view;
    // The thumbnail is both a bound field and a click source, hence the combined description and
    // keeping the found view.
    target.profilePictureNetworkImageView = Utils.castView(view = Utils.findRequiredView(source,
        R.id.profilePictureNetworkImageView, "field 'profilePictureNetworkImageView' and method 'onProfilePicClick'"), R.id.profilePictureNetworkImageView, "field 'profilePictureNetworkImageView'", CircularImageView.class);
    viewProfilePictureNetworkImageView = view;
    // The debouncing listener filters rapid repeated clicks before calling onProfilePicClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProfilePicClick();
      }
    });
    target.profilePictureInfoTextView = Utils.findRequiredViewAsType(source, R.id.profilePictureInfoTextView, "field 'profilePictureInfoTextView'", TextView.class);
    target.profilePictureUploadProgressDialog = Utils.findRequiredViewAsType(source, R.id.profilePictureUploadProgressBar, "field 'profilePictureUploadProgressDialog'", ProgressBar.class);
    target.expandedContentZoomableImageView = Utils.findRequiredViewAsType(source, R.id.expandedContentZoomableImageView, "field 'expandedContentZoomableImageView'", ZoomableImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  /**
   * Works only once: target is cleared first, so a second call throws IllegalStateException. It
   * nulls every bound field and removes the click listener, so the fragment no longer holds the
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnBoardingProfilePictureSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePictureNetworkImageView = null;
    target.profilePictureInfoTextView = null;
    target.profilePictureUploadProgressDialog = null;
    target.expandedContentZoomableImageView = null;
    target.container = null;

    viewProfilePictureNetworkImageView.setOnClickListener(null);
    viewProfilePictureNetworkImageView = null;
  }
}
