/*
 * Bottom sheet that offers two ways to share a feed post: opening SharePostActivity with the post
 * as an extra, or passing a generated post URL to other apps through ShareUtil. Both setActivity
 * and setFeed must be called before the user taps an option, because each click handler reads
 * those fields; a sheet the system recreates takes them back from its saved state and its host
 * activity. Either choice dismisses the sheet after the share starts.
 */
package com.privatra.collpoll.feedmanagement.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privatra.collpoll.databinding.FragmentSharePostBinding;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.util.ShareUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privatra.collpoll.common.Constants;

public class SharePostFragment extends BottomSheetDialogFragment {
  public static final String TAG = "SharePostFragment";
  private FragmentSharePostBinding binding;
  private Activity activity;
  private Feed feed;

  private void setClickListeners() {
    binding.shareInBoothLinearLayout.setOnClickListener(this::startShareInBooth);
    binding.shareOtherAppsLinearLayout.setOnClickListener(this::shareToOtherApps);
  }

  private void startShareInBooth(View view) {
    Intent intent = new Intent(getActivity(), SharePostActivity.class);
    intent.putExtra("post", feed);
    // The activity is started from the stored activity, not from the fragment, so the result with
    // request code 83 arrives in that activity's onActivityResult.
    activity.startActivityForResult(intent, Constants.REQUEST_CODE_SHARE_POST_ACTIVITY);
    dismiss();
  }

  private void shareToOtherApps(View view) {
    ShareUtil.sharePostExcludeSelfApp(activity,
        ShareUtil.generatePostShareUrl(feed.getId()));
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The setters are not called again when the system recreates the sheet.
    if (feed == null && savedInstanceState != null) {
      feed = (Feed) savedInstanceState.getSerializable("feed");
    }
    if (activity == null) {
      activity = getActivity();
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("feed", feed);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = FragmentSharePostBinding.inflate(inflater, container, false);
    setClickListeners();
    return binding.getRoot();
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  public void setFeed(Feed feed) {
    this.feed = feed;
  }
}
