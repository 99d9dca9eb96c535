/*
 * Pager adapter that inflates one page per media item and loads an image, or a video's thumbnail,
 * with Glide. Tapping the image toggles the hosting preview activity's action bar. Tapping a
 * video's overlay starts the full-screen player with the item's streaming location.
 */
package com.privatra.collpoll.feedmanagement.imagepreview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.videoplayer.ExoPlayerFullScreenActivity;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.custom.widget.ZoomableImageView;
import com.privatra.collpoll.feedmanagement.dto.MediaInfo;
import com.privatra.collpoll.util.MediaUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewPagerAdapter extends PagerAdapter {

    private List<MediaInfo> mediaList;

    private Context context;
    private LayoutInflater layoutInflater;

    public ImagePreviewPagerAdapter(Context context, List<MediaInfo> mediaList) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Copies the list, so later changes to the caller's list leave the page count unchanged;
        // the MediaInfo objects themselves are shared.
        this.mediaList = new ArrayList<>();
        this.mediaList.addAll(mediaList);
    }

    private void toggleActionBar(View view) {

        // Acts only when hosted by FeedImagePreviewActivity; in other contexts taps do nothing.
        if (context instanceof FeedImagePreviewActivity) {

            ActionBar actionBar = ((FeedImagePreviewActivity) context).getSupportActionBar();

            if (actionBar != null) {
                if (actionBar.isShowing()) {
                    actionBar.hide();
                } else {
                    actionBar.show();
                }
            }
        }

    }

    private void openFullScreenVideo(MediaInfo mediaInfo, View view) {

        Intent intent = new Intent(context, ExoPlayerFullScreenActivity.class);
        intent.putExtra("video_uri", Utils.sanitizeUrl(mediaInfo.getStreamingLocation()));
        context.startActivity(intent);
    }

    @Override
    public int getCount() {
        return (mediaList != null ? mediaList.size() : 0);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their root view, which instantiateItem returns as the page object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = layoutInflater.inflate(R.layout.layout_preview_item, container, false);

        ZoomableImageView imageView = (ZoomableImageView) view.findViewById(R.id.imagePreviewZoomableImageView);
        ImageView overlayImageView = (ImageView) view.findViewById(R.id.videoOverlayView);

        MediaInfo mediaInfo = mediaList.get(position);
        String imageUrl = "";

        // A null entry gets no click handlers and no overlay visibility change.
        if (mediaInfo != null) {

            // Videos show the play overlay and load their thumbnail; other items load their
            // location.
            if (MediaUtil.isAttachmentAVideo(mediaInfo.getType())) {
                overlayImageView.setVisibility(View.VISIBLE);
                imageUrl = mediaInfo.getVideoThumbnail();
            } else {
                overlayImageView.setVisibility(View.GONE);
                imageUrl = mediaInfo.getLocation();
            }

            imageView.setOnClickListener(clickedView -> {
                toggleActionBar(clickedView);
            });

            overlayImageView.setOnClickListener(clickedView -> {
                openFullScreenVideo(mediaInfo, clickedView);
            });
        }

        // Loads through the application context, with a placeholder while loading and an
        // unavailable indicator if the load fails.
        Glide.with(context.getApplicationContext()).load(Utils.sanitizeUrl(imageUrl))
                .placeholder(R.mipmap.indicator_image_loading).error(R.mipmap.indicator_image_unavailable)
                .into(imageView);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Casts to RelativeLayout, so the preview item layout's root must be one or the cast
        // throws.
        container.removeView((RelativeLayout) object);
    }
}
