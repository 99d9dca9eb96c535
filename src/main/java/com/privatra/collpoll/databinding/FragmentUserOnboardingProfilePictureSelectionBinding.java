/*
 * Wraps the profile-picture selection layout: the FrameLayout root, which is also exposed as
 * container, a zoomable image view, two text views, a circular image view and an upload progress
 * bar. inflate builds the tree unattached, optionally adds it to the parent, and passes it to
 * bind. bind takes the root as the container first, then finds the other five views by ID. It
 * throws a NullPointerException naming the first view it cannot find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ZoomableImageView;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class FragmentUserOnboardingProfilePictureSelectionBinding implements ViewBinding {
  /**
   * When built through bind, this is the same object as container.
   */
  @NonNull
  private final FrameLayout rootFrameLayout;

  /**
   * Not a child view: bind sets it to the root itself, so changing it affects the whole layout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ZoomableImageView expandedContentZoomableImageView;

  @NonNull
  public final TextView profilePicture;

  @NonNull
  public final TextView profilePictureInfoTextView;

  @NonNull
  public final CircularImageView profilePictureNetworkImageView;

  @NonNull
  public final ProgressBar profilePictureUploadProgressBar;

  private FragmentUserOnboardingProfilePictureSelectionBinding(
      @NonNull FrameLayout rootFrameLayout, @NonNull FrameLayout container,
      @NonNull ZoomableImageView expandedContentZoomableImageView,
      @NonNull TextView profilePicture, @NonNull TextView profilePictureInfoTextView,
      @NonNull CircularImageView profilePictureNetworkImageView,
      @NonNull ProgressBar profilePictureUploadProgressBar) {
    this.rootFrameLayout = rootFrameLayout;
    this.container = container;
    this.expandedContentZoomableImageView = expandedContentZoomableImageView;
    this.profilePicture = profilePicture;
    this.profilePictureInfoTextView = profilePictureInfoTextView;
    this.profilePictureNetworkImageView = profilePictureNetworkImageView;
    this.profilePictureUploadProgressBar = profilePictureUploadProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrameLayout;
  }

  @NonNull
  public static FragmentUserOnboardingProfilePictureSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOnboardingProfilePictureSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the addView below is the only attach. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_onboarding_profile_picture_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserOnboardingProfilePictureSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the container
      FrameLayout container = (FrameLayout) rootView;

      // The root cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before id is first set, and never raises the missing-view error.
      id = R.id.expandedContentZoomableImageView;
      ZoomableImageView expandedContentZoomableImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentZoomableImageView == null) {
        break missingId;
      }

      // Required as a TextView, even though its name suggests a picture.
      id = R.id.profilePicture;
      TextView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profilePictureInfoTextView;
      TextView profilePictureInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureInfoTextView == null) {
        break missingId;
      }

      id = R.id.profilePictureNetworkImageView;
      // Typed as the library's CircularImageView, so the layout must declare that class for this
      // field.
      CircularImageView profilePictureNetworkImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureNetworkImageView == null) {
        break missingId;
      }

      id = R.id.profilePictureUploadProgressBar;
      ProgressBar profilePictureUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureUploadProgressBar == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container, so getRoot() and container return
      // the same FrameLayout.
      return new FragmentUserOnboardingProfilePictureSelectionBinding((FrameLayout) rootView,
          container, expandedContentZoomableImageView, profilePicture, profilePictureInfoTextView,
          profilePictureNetworkImageView, profilePictureUploadProgressBar);
    }
    // Only the five ID lookups can reach this point. The container never does, because it is taken
    // directly from the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
