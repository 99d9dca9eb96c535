/*
 * Sets up the second onboarding page with its title, body text and image. Like the first screen,
 * it uses the scale animation when doAnimation is called.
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

public class ScreenTwoFragment extends Fragment {

  private ImageView screenImageView;

  public void doAnimation() {
    // Calling doAnimation before the view has been created finds a null image and does nothing.
    if (screenImageView != null) {
      Animation scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_onboarding_scale);
      screenImageView.startAnimation(scaleAnimation);
    }
  }

  /**
   * The system restores this fragment through a public no-argument constructor.
   */
  public ScreenTwoFragment() {
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_screen_two, container, false);
    TextView titleTextView = view.findViewById(R.id.titleTextView);
    TextView contentTextView = view.findViewById(R.id.contentTextView);
    screenImageView = view.findViewById(R.id.screenTwoImageView);
    // The tag "Second" lets code holding only the root view know which page it belongs to.
    view.setTag("Second");

    // Both texts come from the screen-two string resources.
    titleTextView.setText(getString(R.string.intro_screen_two_title));
    contentTextView.setText(getString(R.string.intro_screen_two_content));

    return view;
  }

}
