/*
 * Produces the third onboarding page: it inflates the layout, sets the title and body strings, and
 * keeps the image view. doAnimation applies the zoom animation to that image.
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

public class ScreenThreeFragment extends Fragment {

  private ImageView screenImageView;

  public void doAnimation() {
    // The image is known only after onCreateView, so earlier calls are ignored.
    if (screenImageView != null) {
      Animation scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_onboarding_zoom);
      screenImageView.startAnimation(scaleAnimation);
    }
  }

  /**
   * An empty public constructor is required for the fragment to be rebuilt from saved state.
   */
  public ScreenThreeFragment() {
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_screen_three, container, false);
    TextView titleTextView = view.findViewById(R.id.titleTextView);
    TextView contentTextView = view.findViewById(R.id.contentTextView);
    screenImageView = view.findViewById(R.id.screenThreeImageView);
    // The tag "Third" marks the root view with this page's position in the sequence.
    view.setTag("Third");

    // Text is set here rather than in the layout, from the screen-three string resources.
    titleTextView.setText(getString(R.string.intro_screen_three_title));
    contentTextView.setText(getString(R.string.intro_screen_three_content));

    return view;
  }

}
