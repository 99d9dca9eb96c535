/*
 * Feeds a ViewPager with one page per media item, each page showing a zoomable image loaded by
 * Glide. The constructor copies the given items into its own list, so later changes to the
 * caller's list do not change the page count. For each page, instantiateItem inflates the item
 * layout and picks the image by media type: videos get their thumbnail and a visible play overlay,
 * other items get their location. It also wires taps, so the image toggles the hosting activity's
 * action bar and the overlay starts the full-screen video player. destroyItem detaches the page,
 * and isViewFromObject matches because instantiateItem returns the view itself.
 */
package com.privatra.collpoll.common.adapter;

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
import com.privatra.collpoll.common.dto.MediaDto;
import com.privatra.collpoll.custom.widget.ZoomableImageView;
import com.privatra.collpoll.util.ImagePreviewActivity;
import com.privatra.collpoll.util.MediaUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {

    private Context context;
    private List<MediaDto> mediaList;
    private LayoutInflater inflater;

    public ImagePreviewAdapter(Context context, List<MediaDto> mediaList) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mediaList = new ArrayList<>();
        // mediaList must not be null here, because ArrayList.addAll throws NullPointerException on
        // a null collection.
        this.mediaList.addAll(mediaList);
    }

    /**
     * Acts only when the context is an ImagePreviewActivity that has a support action bar;
     * otherwise a tap does nothing. Each call flips the current visibility, so repeated taps
     * alternate between hide and show.
     */
    private void toggleActionBar(View v) {
        if (context instanceof ImagePreviewActivity) {
            ActionBar actionBar = ((ImagePreviewActivity) context).getSupportActionBar();
            if (actionBar != null) {
                if (actionBar.isShowing()) {
                    actionBar.hide();
                } else {
                    actionBar.show();
                }
            }
        }
    }

    /**
     * Starts the full-screen player with the sanitized streaming location under the "video_uri"
     * extra. It passes the streaming location, not the thumbnail or the plain location.
     */
    private void openVideoPlayer(MediaDto mediaDto, View v) {
        Intent videoPlayerFullScreenIntent = new Intent(context, ExoPlayerFullScreenActivity.class);
        String mediaLocation = Utils.sanitizeUrl(mediaDto.getStreamingLocation());
        videoPlayerFullScreenIntent.putExtra("video_uri", mediaLocation);
        context.startActivity(videoPlayerFullScreenIntent);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView = inflater.inflate(R.layout.layout_preview_item, container, false);

        ZoomableImageView zoomableImageView = itemView.findViewById(R.id.imagePreviewZoomableImageView);

        ImageView videoOverlayView = itemView.findViewById(R.id.videoOverlayView);

        // Stays at this initial value when the item at this position is null, and in that case no
        // click listeners are attached either.
        String url = "";

        MediaDto mediaDto = this.mediaList.get(position);

        if(mediaDto != null){
            // Visibility is set in both branches because pages are inflated fresh, and the overlay
            // must match this item's type. Videos display their thumbnail in the image view; every
            // other type displays its location.
            if(MediaUtil.isAttachmentAVideo(mediaDto.getType())) {
                videoOverlayView.setVisibility(View.VISIBLE);
                url = mediaDto.getVideoThumbnail();
            }else{
                url = mediaDto.getLocation();
                videoOverlayView.setVisibility(View.GONE);
            }

            zoomableImageView.setOnClickListener(view -> {
                toggleActionBar(view);
            });

            videoOverlayView.setOnClickListener(view -> {
                openVideoPlayer(mediaDto, view);
            });
        }

        // Loading through the application context ties the request to the application lifecycle
        // rather than the activity's. The circular progress drawable shows while loading, and the
        // unavailable indicator shows if loading fails.
        Glide.with(context.getApplicationContext())
                .load(Utils.sanitizeUrl(url))
                .placeholder(Utils.getCircularProgressDrawable(context))
                .error(R.mipmap.indicator_image_unavailable)
                .into(zoomableImageView);

        // PagerAdapter requires the page to be added to the container here. The returned view is
        // the key object that isViewFromObject and destroyItem receive later.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned. The cast requires the root of
        // layout_preview_item to be a RelativeLayout, or a ClassCastException is thrown.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return this.mediaList != null ? this.mediaList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
