/*
 * Creates the first onboarding page from its layout, filling the title and body text. doAnimation
 * runs the scale animation, which screens three to five do not use, on the page image.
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

public class ScreenOneFragment extends Fragment {

  private ImageView screenImageView;

  public void doAnimation() {
    // Until onCreateView has run the image field is null, so the animation is skipped instead of
    // failing.
    if (screenImageView != null) {
      Animation scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_onboarding_scale);
      screenImageView.startAnimation(scaleAnimation);
    }
  }

  /**
   * The framework needs a public constructor with no arguments to restore this fragment after a
   * configuration change.
   */
  public ScreenOneFragment() {
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_screen_one, container, false);
    // The tag "First" is set before the text is filled, and it identifies this root view as the
    // opening page.
    view.setTag("First");
    TextView titleTextView = view.findViewById(R.id.titleTextView);
    TextView contentTextView = view.findViewById(R.id.contentTextView);
    // The image reference is kept in a field so that doAnimation can reach it later.
    screenImageView = view.findViewById(R.id.screenOneImageView);

    titleTextView.setText(getString(R.string.intro_screen_one_title));
    contentTextView.setText(getString(R.string.intro_screen_one_content));

    return view;
  }
}
