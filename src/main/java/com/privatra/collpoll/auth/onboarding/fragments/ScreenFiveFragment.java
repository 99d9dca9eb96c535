/*
 * Builds the fifth onboarding page: its layout with a title, body text and image. doAnimation
 * replays a zoom animation on that image whenever the caller chooses.
 */
package com.privatra.collpoll.auth.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.collpoll.R;

public class ScreenFiveFragment extends Fragment {


  private ImageView screenImageView;

  public void doAnimation() {
    // The image is assigned only in onCreateView, so a call before the view exists does nothing.
    if (screenImageView != null) {
      Animation scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_onboarding_zoom);
      screenImageView.startAnimation(scaleAnimation);
    }
  }

  /**
   * Android re-creates fragments through a public no-argument constructor, so this one must stay.
   */
  public ScreenFiveFragment() {
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_screen_five, container, false);
    TextView titleTextView = view.findViewById(R.id.titleTextView);
    TextView contentTextView = view.findViewById(R.id.contentTextView);
    screenImageView = view.findViewById(R.id.screenFiveImageView);
    // The string "Fifth" is the only marker on the root view that tells this page apart from the
    // other onboarding pages.
    view.setTag("Fifth");

    // getString needs the fragment attached, which holds while onCreateView runs.
    titleTextView.setText(getString(R.string.intro_screen_five_title));
    contentTextView.setText(getString(R.string.intro_screen_five_content));

    return view;
  }

}
