/*
 * Inflates the fourth onboarding page and fills its title and body from string resources.
 * doAnimation plays the shared zoom animation on the page image once the view exists.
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

public class ScreenFourFragment extends Fragment {

  private ImageView screenImageView;

  public void doAnimation() {
    // The null check covers calls made before onCreateView has stored the image.
    if (screenImageView != null) {
      Animation scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_onboarding_zoom);
      screenImageView.startAnimation(scaleAnimation);
    }
  }

  /**
   * This constructor is kept public and empty because the framework uses it to restore the
   * fragment.
   */
  public ScreenFourFragment() {
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_screen_four, container, false);
    TextView titleTextView = view.findViewById(R.id.titleTextView);
    TextView contentTextView = view.findViewById(R.id.contentTextView);
    screenImageView = view.findViewById(R.id.screenFourImageView);
    // The root view carries the tag "Fourth", which marks its place in the sequence for any code
    // that sees only the view.
    view.setTag("Fourth");

    // Title and body come from the screen-four string resources, so the displayed text can change
    // without touching this class.
    titleTextView.setText(getString(R.string.intro_screen_four_title));
    contentTextView.setText(getString(R.string.intro_screen_four_content));

    return view;
  }

}
