/*
 * Shows a list of images and videos, passed in the launching Intent, in a full-screen ViewPager
 * that starts at a given page. The options menu offers download and a drive toggle. Three Intent
 * flags and the current page's media type decide the menu: download must be allowed, the page must
 * not be a video, and drive must be allowed. The drive toggle needs the network state that
 * AbstractActivity reports through the connect and disconnect callbacks. It only flips the isDrive
 * flag on the local MediaDto and changes the menu title and icon to match.
 */
package com.privatra.collpoll.util;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Cache;
import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.adapter.ImagePreviewAdapter;
import com.privatra.collpoll.common.dto.MediaDto;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.databinding.ActivityImagePreviewBinding;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class ImagePreviewActivity extends AbstractActivity implements ResponseListener {

    private ActivityImagePreviewBinding binding;
    public static final String KEY_CONSTANT_IMAGE_MEDIA_OBJECT = "imageMediaObject";

    /**
     * Read from the Intent as a Serializable ArrayList; the ViewPager adapter and the menu logic
     * both index into it by pager position.
     */
    private ArrayList<MediaDto> mediaList;

    public static final String KEY_CONSTANT_IMAGE_MEDIA_OBJECT_POSITION = "imageMediaObjectPosition";
    public static final String KEY_CONSTANT_IMAGE_MEDIA_OBJECT_DOWNLOAD_ALLOWED = "imageMediaObjectDownloadAllowed";
    public static final String KEY_CONSTANT_IMAGE_MEDIA_OBJECT_DRIVE_ALLOWED = "imageMediaObjectDriveAllowed";
    private MenuItem addDriveMenuItem;
    private boolean downloadAllowed = false;
    private boolean driveAllowed = false;
    private MenuItem downloadMenuItem;
    /**
     * A value of -1 is treated as the first page when the pager is set up.
     */
    private int initialPosition;
    /**
     * Starts false and changes only through the connectivity callbacks, so menu actions show the
     * no-network snackbar until a connection is reported.
     */
    private boolean networkAvailable = false;

    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        networkAvailable = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Each extra is read only if present, so an absent flag keeps the false default and
        // download and drive stay hidden.
        if (getIntent() != null && getIntent().hasExtra(KEY_CONSTANT_IMAGE_MEDIA_OBJECT))
            mediaList = (ArrayList<MediaDto>) getIntent().getSerializableExtra(KEY_CONSTANT_IMAGE_MEDIA_OBJECT);
        if (getIntent() != null && getIntent().hasExtra(KEY_CONSTANT_IMAGE_MEDIA_OBJECT_POSITION)) {
            initialPosition = getIntent().getIntExtra(KEY_CONSTANT_IMAGE_MEDIA_OBJECT_POSITION, 0);
        }
        if (getIntent() != null && getIntent().hasExtra(KEY_CONSTANT_IMAGE_MEDIA_OBJECT_DOWNLOAD_ALLOWED)) {
            downloadAllowed = getIntent().getBooleanExtra(KEY_CONSTANT_IMAGE_MEDIA_OBJECT_DOWNLOAD_ALLOWED, false);
        }
        if (getIntent() != null && getIntent().hasExtra(KEY_CONSTANT_IMAGE_MEDIA_OBJECT_DRIVE_ALLOWED)) {
            driveAllowed = getIntent().getBooleanExtra(KEY_CONSTANT_IMAGE_MEDIA_OBJECT_DRIVE_ALLOWED, false);
        }
        // The listener is added before the adapter so that page changes from setCurrentItem below
        // also reach it.
        binding.previewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The menu items may not exist yet because the menu is created after onCreate.
                // Until then this does nothing, and onCreateOptionsMenu sets the visibility for
                // the starting page instead.
                if (mediaList != null && position < mediaList.size() && downloadAllowed && downloadMenuItem != null && addDriveMenuItem != null) {
                    downloadMenuItem.setVisible(!MediaUtil.isAttachmentAVideo(mediaList.get(position).getType()));
                    if (MediaUtil.isAttachmentAVideo(mediaList.get(position).getType()))
                        addDriveMenuItem.setVisible(false);
                    else
                        updateDriveMenuItem(driveAllowed, mediaList.get(position).isDrive());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The adapter is attached only for a non-empty list; the initial page is then selected,
        // with -1 mapped to page 0.
        if (mediaList != null && mediaList.size() > 0) {
            binding.previewViewPager.setAdapter(new ImagePreviewAdapter(ImagePreviewActivity.this, mediaList));
            binding.previewViewPager.setCurrentItem(this.initialPosition != -1 ? this.initialPosition : 0);
        }
        // Rebuilds the menu now that the current page is set, so onCreateOptionsMenu reads the
        // right media item.
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // Pauses and then releases the ExoPlayerManager players so videos on pager pages stop
        // before the activity finishes.
        ExoPlayerManager.pauseAllPlayers();
        ExoPlayerManager.releaseVideoPlayers();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu items are kept in fields so onPageSelected and updateDriveMenuItem can change
        // them later.
        getMenuInflater().inflate(R.menu.menu_feed_image_preview, menu);
        downloadMenuItem = menu.findItem(R.id.action_download);
        addDriveMenuItem = menu.findItem(R.id.action_add_drive);
        // Both items are hidden unless download is allowed, the current position is inside the
        // list, and the item there is a non-null non-video. Only then does the drive item follow
        // driveAllowed and isDrive.
        int currentPosition = binding.previewViewPager.getCurrentItem();
        if (downloadAllowed) {
            if (mediaList != null && mediaList.size() > currentPosition) {
                MediaDto mediaDto = mediaList.get(currentPosition);

                if (mediaDto != null && !MediaUtil.isAttachmentAVideo(mediaDto.getType())) {
                    downloadMenuItem.setVisible(true);
                    updateDriveMenuItem(driveAllowed, mediaDto.isDrive());
                } else {
                    downloadMenuItem.setVisible(false);
                    addDriveMenuItem.setVisible(false);
                }
            } else {
                downloadMenuItem.setVisible(false);
                addDriveMenuItem.setVisible(false);
            }
        } else {
            downloadMenuItem.setVisible(false);
            addDriveMenuItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        networkAvailable = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes through onBackPressed so the Up button also releases the video players.
                onBackPressed();
                return false;
            case R.id.action_download:
                // Both menu actions do nothing but show a snackbar while networkAvailable is
                // false.
                if (networkAvailable)
                    downloadMedia();
                else
                    Snackbar.make(findViewById(android.R.id.content), R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.action_add_drive:

                if (networkAvailable) {
                    int position = binding.previewViewPager.getCurrentItem();
                    // The title and icon are switched right away from the state before the call,
                    // so they show the opposite action of the new state.
                    MediaDto mediaDto = mediaList.get(position);
                    if (!mediaDto.isDrive()) {
                        addToDrive();
                        item.setTitle("Delete from Drive");
                        item.setIcon(R.mipmap.ic_action_delete);
                    } else {
                        removeFromDrive();
                        item.setTitle("Add to Drive");
                        item.setIcon(R.mipmap.action_drive_default);
                    }

                } else
                    Snackbar.make(findViewById(android.R.id.content), R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Acts only when neither drive request tag has an entry in the Volley cache. It then marks the
     * current item as in drive, or shows a toast if it already is.
     */
    private void addToDrive() {
        int position = binding.previewViewPager.getCurrentItem();
        Cache cache = CollPollApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entryAdd = cache.get("addToDriveRequestTag");
        Cache.Entry entryRemove = cache.get("removeFromDriveRequestTag");

        if (entryAdd == null && entryRemove == null) {

            // The item is looked up again by id; with unique ids the index equals the pager
            // position, and -1 leaves the list unchanged.
            int index = findMediaIndex(mediaList.get(position));
            if (index != -1) {
                MediaDto mediaDto = mediaList.get(index);
                if (!mediaDto.isDrive()) {
                    mediaDto.setDrive(true);
                    // The changed object is written back at the pager position, not at the index
                    // found above.
                    mediaList.set(position, mediaDto);
                } else {
                    Toast.makeText(ImagePreviewActivity.this, "File exist in drive", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Linear search by id equality that returns the first match, or -1 when the list is null or no
     * id matches.
     */
    private int findMediaIndex(MediaDto mediaDto) {
        if (mediaList != null) {
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).getId().equals(mediaDto.getId())) {
                    return i;
                }
            }

        }
        return -1;
    }

    /**
     * Mirror of addToDrive: under the same cache check it clears the drive flag, or shows a toast
     * if it is already clear.
     */
    private void removeFromDrive() {
        int position = binding.previewViewPager.getCurrentItem();
        Cache cache = CollPollApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entryAdd = cache.get("addToDriveRequestTag");
        Cache.Entry entryRemove = cache.get("removeFromDriveRequestTag");

        if (entryAdd == null && entryRemove == null) {
            int index = findMediaIndex(mediaList.get(position));
            if (index != -1) {
                MediaDto mediaDto = mediaList.get(index);
                if (mediaDto.isDrive()) {
                    mediaDto.setDrive(false);
                    mediaList.set(position, mediaDto);
                } else {
                    Toast.makeText(ImagePreviewActivity.this, "File already deleted from drive", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {

    }

    @Override
    public void onNoNetworkConnection(String requestTag) {

    }

    @Override
    public void onSuccessResponse(String jsonResponse, String requestTag) {

    }

    /**
     * The item offers deletion when the media is already in drive and addition when it is not;
     * with driveAllowed false it is hidden whatever isDrive says.
     */
    private void updateDriveMenuItem(boolean driveAllowed, boolean isDrive) {
        if (driveAllowed) {
            addDriveMenuItem.setVisible(true);
            if (isDrive) {
                addDriveMenuItem.setTitle("Delete from Drive");
                addDriveMenuItem.setIcon(R.mipmap.ic_action_delete);
            } else {
                addDriveMenuItem.setTitle("Add to Drive");
                addDriveMenuItem.setIcon(R.mipmap.action_drive_default);
            }
        } else {
            addDriveMenuItem.setVisible(false);
        }
    }

    private void downloadMedia() {

    }

}
