/*
 * Shows a feed post's images and videos, or loose image URLs passed in the intent, in a swipeable
 * zoomable pager, and lets the user download the current image or add it to or remove it from
 * their drive. onCreate reads the intent into feed, story and mediaInfoList, builds the pager
 * adapter, then invalidates the menu. onCreateOptionsMenu and the page listener then set download
 * and drive item visibility from actionsEnabled, driveAllowed and the current item's type. Drive
 * toggles change the shared MediaInfo objects, record the action in local SQLite tables and send a
 * network request. On back, if a drive flag changed, the updated feed or story goes back to the
 * caller as JSON.
 */
package com.privatra.collpoll.feedmanagement.imagepreview;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Cache;
import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.actions.FeedActions;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.views.MediaConvertDialogFragment;
import com.privatra.collpoll.components.widgets.dto.ConvertTypes;
import com.privatra.collpoll.custom.widget.ZoomableContentViewPager;
import com.privatra.collpoll.feedmanagement.dto.ActionRequest;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.MediaInfo;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.offlinemode.sqlitehelpers.FeedActionsDbHandler;
import com.privatra.collpoll.offlinemode.sqlitehelpers.PostsDbHandler;
import com.privatra.collpoll.util.ExoPlayerManager;
import com.privatra.collpoll.util.MediaUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Network callbacks from the drive requests arrive through ResponseListener, and links produced by
 * the download dialog arrive through DriveDownloadListener.
 */
public class FeedImagePreviewActivity extends AbstractActivity implements ResponseListener, MediaConvertDialogFragment.DriveDownloadListener {

    /**
     * Filled by ButterKnife.bind in onCreate, which must run after setContentView.
     */
    @BindView(R.id.previewViewPager)
    ZoomableContentViewPager previewViewPager;

    /**
     * Type given to every MediaInfo built from intent URLs and to the cover-image copy, read from
     * the "imageType" extra; feed media keep their own type.
     */
    private String mediaType;

    /**
     * Pager items in display order; entries taken from the feed are the same objects as in the
     * feed's media list, so a drive flag set through the feed is also seen here.
     */
    private List<MediaInfo> mediaInfoList;
    private PostsDbHandler postsDbHandler;
    /**
     * Null until onCreateOptionsMenu runs; the page listener checks both menu items before
     * touching them.
     */
    private MenuItem downloadMenuItem;
    private MenuItem addDriveMenuItem;
    private Feed feed;
    private Gson gson;
    /**
     * Starts false and becomes true only through the connectivity callback, so download and drive
     * show a snackbar until connectivity has been reported.
     */
    private boolean connectedToInternet = false;
    private FeedActionsDbHandler feedActionsDbHandler;
    /**
     * Set by drive toggles; onBackPressed returns updated data to the caller only when this is
     * true.
     */
    private boolean driveChanged = false;
    /**
     * Simple name of the launching screen from the "callingActivity" extra; it chooses what
     * onBackPressed returns.
     */
    private String callingActivity;
    /**
     * False when the pager holds URL-only or cover-image entries, which hides the download and
     * drive menu items.
     */
    private boolean actionsEnabled = true;
    private boolean isCoverImage = false;
    /**
     * Cleared for cover images so the drive item stays hidden for them.
     */
    private boolean driveAllowed = true;
    /**
     * Index the pager opens at, also echoed back in the result intent; 0 when the extra is absent.
     */
    private int position;
    /**
     * Set only when "currentFeed" carried a Story rather than a Feed; onBackPressed then writes
     * the updated feed into it.
     */
    private Story story;

    @Override
    public void onBackPressed() {

        // Players are paused and released before any result is built, on every back path.
        ExoPlayerManager.pauseAllPlayers();
        ExoPlayerManager.releaseVideoPlayers();

        if (driveChanged && callingActivity != null && !callingActivity.isEmpty()) {

            int result = -1;

            // Maps the caller name to a code. An unknown name leaves -1, and
            // "RequestApprovalActivity" maps to 5; neither code has a case below, so both reach
            // the default back behaviour.
            switch (callingActivity) {

                case "NoticeDetailsActivity":
                    result = 0;
                    break;
                case "ExpandedDetailsActivity":
                    result = 1;
                    break;
                case "HomeActivity":
                    result = 2;
                    break;
                case "FiltersActivity":
                    result = 3;
                    break;
                case "PostResultActivity":
                    result = 4;
                    break;
                case "RequestApprovalActivity":
                    result = 5;
                    break;
            }

            switch (result) {

                case 0:

                case 1:

                    // Notice and expanded-details callers get the feed itself as JSON under
                    // "updatedFeed", with the pager start position.
                    if (getCallingActivity() != null) {
                        if (feed != null) {
                            Intent intent = new Intent(FeedImagePreviewActivity.this, getCallingActivity().getClass());
                            intent.putExtra("updatedFeed", gson.toJson(feed));
                            intent.putExtra("position", position);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            return;
                        }
                    }
                    // With a null feed or no calling activity no result is set and the plain
                    // back behaviour runs.
                    break;
                case 2:
                case 3:
                case 4:
                    // Home, filters and post-result callers get the wrapping story under
                    // "updatedStory", after its object field is replaced by the current feed's
                    // JSON.
                    if (getCallingActivity() != null) {
                        if (story != null) {
                            story.setObject(gson.toJson(feed));
                            Intent intent = new Intent(FeedImagePreviewActivity.this, getCallingActivity().getClass());
                            intent.putExtra("updatedStory", gson.toJson(story));
                            intent.putExtra("position", position);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                    return;
            }

        }

        super.onBackPressed();
    }

    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        connectedToInternet = true;
    }

    /**
     * Finds where a pager item sits in the feed's own media list by matching ids. It returns -1
     * when there is no feed, no list or no match. The index can differ from the pager index
     * because loadMediaList drops entries that are neither image nor video: with a feed list of a
     * document then an image, the image is pager item 0 but feed index 1.
     */
    private int indexOfMedia(MediaInfo mediaInfo) {

        if (feed != null && feed.getMediaList() != null) {
            for (int i = 0; i < feed.getMediaList().size(); i++) {
                if (feed.getMediaList().get(i).getId().equals(mediaInfo.getId())) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Wraps a bare URL as a pager item typed with mediaType; such items carry no id or drive
     * state, so menu actions are turned off.
     */
    private void addMediaInfo(String mediaUrl) {
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setLocation(mediaUrl);
        mediaInfo.setType(mediaType);
        mediaInfoList.add(mediaInfo);

        actionsEnabled = false;
    }

    /**
     * Fills the pager list from the feed: either a single copy of the event cover media, or each
     * feed media entry whose type is an image or video. Nothing is added when feed is null.
     */
    private void loadMediaList() {

        if (feed != null) {

            if (isCoverImage) {
                if (feed.getEventInformation() != null && feed.getEventInformation().getCoverMedia() != null) {
                    MediaInfo coverMedia = feed.getEventInformation().getCoverMedia();
                    // A fresh copy holding only location and type is used, so the cover has no id
                    // set; download and drive stay off for it.
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.setLocation(coverMedia.getLocation());
                    mediaInfo.setType(mediaType);
                    mediaInfoList.add(mediaInfo);

                    actionsEnabled = false;
                    driveAllowed = false;
                }
            } else if (feed.getMediaList() != null) {

                for (int index = 0; index < feed.getMediaList().size(); index++) {

                    MediaInfo mediaInfo = feed.getMediaList().get(index);

                    if (mediaInfo != null && mediaInfo.getType() != null && !mediaInfo.getType().isEmpty() && (MediaUtil.isAttachmentAVideo(mediaInfo.getType())
                            || MediaUtil.isAttachmentAnImage(mediaInfo.getType()))) {
                        mediaInfoList.add(mediaInfo);
                    }
                }

                // This branch turns actions back on even if addMediaInfo turned them off earlier
                // in onCreate, which happens when "mediaList" is given without "imageUrl".
                actionsEnabled = true;
                driveAllowed = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // setContentView; overlay mode lets the action bar float over the pager.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_image_preview);

        // Lays content out behind the system bars so the pager can fill the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ButterKnife.bind(this);

        postsDbHandler = new PostsDbHandler(this);
        feedActionsDbHandler = new FeedActionsDbHandler(this);
        gson = CollPollApplication.getInstance().getGson();

        mediaInfoList = new ArrayList<>();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();

        if (intent != null) {

            if (getIntent().hasExtra("callingActivity")) {
                callingActivity = getIntent().getStringExtra("callingActivity");
            }

            if (getIntent().hasExtra("isCoverImage")) {
                isCoverImage = getIntent().getBooleanExtra("isCoverImage", false);
            }

            if (getIntent().hasExtra("position")) {
                // The -1 default applies only if the extra exists without an int value; a -1 makes
                // the pager open at item 0.
                position = getIntent().getIntExtra("position", -1);
            }

            if (getIntent().hasExtra("currentFeed")) {
                // The extra may hold a Feed or a Story; a story carries its feed directly or as
                // JSON in its object field, which is parsed with the app-wide Gson.
                Serializable serializable = getIntent().getSerializableExtra("currentFeed");

                if (serializable instanceof Feed) {
                    feed = (Feed) serializable;
                } else {
                    story = (Story) serializable;
                    if (story.getFeed() != null) {
                        feed = story.getFeed();
                    } else {
                        feed = gson.fromJson(story.getObject(), Feed.class);
                    }
                }
            }

            // Extra URLs from "mediaList" are typed with mediaType, read from "imageType".
            if (getIntent().hasExtra("mediaList")) {

                mediaType = getIntent().getStringExtra("imageType");

                List<String> mediaStrings = getIntent().getStringArrayListExtra("mediaList");

                if (mediaStrings != null && mediaStrings.size() > 0) {

                    for (String media : mediaStrings) {
                        addMediaInfo(media);
                    }
                }
            }

            // An "imageUrl" extra is added after any "mediaList" URLs and stops the feed's media
            // from loading; without it, the feed's media are appended.
            if (getIntent().hasExtra("imageUrl")) {
                mediaType = getIntent().getStringExtra("imageType");
                addMediaInfo(getIntent().getStringExtra("imageUrl"));
            } else {
                loadMediaList();
            }
        }

        previewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pageIndex) {

                // Skips updates before the menu exists and for URL-only or cover items, whose menu
                // stays hidden; a video hides both download and drive.
                if (mediaInfoList != null && pageIndex < mediaInfoList.size() && actionsEnabled && downloadMenuItem != null && addDriveMenuItem != null) {
                    downloadMenuItem.setVisible(!MediaUtil.isAttachmentAVideo(mediaInfoList.get(pageIndex).getType()));
                    updateDriveMenuItem(driveAllowed && !MediaUtil.isAttachmentAVideo(mediaInfoList.get(pageIndex).getType()), mediaInfoList.get(pageIndex).isDrive());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // No adapter is set for an empty list, so the pager stays blank and getCurrentItem reports
        // 0.
        if (mediaInfoList.size() > 0) {
            previewViewPager.setAdapter(new ImagePreviewPagerAdapter(this, mediaInfoList));
            previewViewPager.setCurrentItem(position != -1 ? position : 0);
        }

        // Rebuilds the menu now that mediaInfoList and actionsEnabled are known.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_feed_image_preview, menu);

        downloadMenuItem = menu.findItem(R.id.action_download);
        addDriveMenuItem = menu.findItem(R.id.action_add_drive);

        // The current pager item decides which actions show; the size check covers an empty list.
        int index = previewViewPager.getCurrentItem();

        if (actionsEnabled && mediaInfoList != null && mediaInfoList.size() > index) {
            MediaInfo mediaInfo = mediaInfoList.get(index);

            if (mediaInfo != null) {
                if (!MediaUtil.isAttachmentAVideo(mediaInfo.getType())) {
                    downloadMenuItem.setVisible(true);

                    updateDriveMenuItem(driveAllowed, mediaInfo.isDrive());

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

    /**
     * Shows the drive item titled for removal when the item is already in the drive and for adding
     * otherwise, or hides it.
     */
    private void updateDriveMenuItem(boolean visible, boolean drive) {
        if (visible) {
            addDriveMenuItem.setVisible(true);

            if (drive) {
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

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        connectedToInternet = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_download:
                if (connectedToInternet) {
                    showDownloadDialog();
                } else {
                    Snackbar.make(findViewById(android.R.id.content), R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_add_drive:

                if (connectedToInternet) {

                    int index = previewViewPager.getCurrentItem();

                    // Reads the flag from the pager item, the same item add and remove locate in
                    // the feed list with indexOfMedia.
                    if (!mediaInfoList.get(index).isDrive()) {
                        addToDrive();
                        item.setTitle("Delete from Drive");
                        item.setIcon(R.mipmap.ic_action_delete);
                    } else {
                        removeFromDrive();
                        item.setTitle("Add to Drive");
                        item.setIcon(R.mipmap.action_drive_default);
                    }
                } else {
                    Snackbar.make(findViewById(android.R.id.content), R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();
                }

                driveChanged = true;

                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

        // Returns false for every item, including handled ones.
        return false;
    }

    /**
     * Adds the current pager item to the drive. It goes ahead only when the request queue cache
     * has no entry under either drive request tag. It then finds the item in the feed's list, sets
     * its flag, stores a pending action and the flag in local tables, and sends the request with
     * this activity as listener. An item already flagged only shows a message.
     */
    private void addToDrive() {

        int index = previewViewPager.getCurrentItem();

        Cache cache = CollPollApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry addToDriveCache = cache.get("addToDriveRequestTag");
        Cache.Entry removeFromDriveCache = cache.get("removeFromDriveRequestTag");

        if (addToDriveCache == null && removeFromDriveCache == null) {

            // The feed-list index, not the pager index, is what the local posts table update
            // needs.
            int position = indexOfMedia(mediaInfoList.get(index));

            if (position != -1) {
                MediaInfo mediaInfo = feed.getMediaList().get(position);

                if (!mediaInfo.isDrive()) {

                    mediaInfo.setDrive(true);

                    feed.getMediaList().set(position, mediaInfo);

                    driveChanged = true;

                    // Both local writes share the writable database from the actions handler.
                    SQLiteDatabase sqLiteDatabase = feedActionsDbHandler.getWritableDatabase();
                    ActionRequest actionRequest = FeedActions.constructDriveUpdateRequest(feed.getId(), mediaInfo.getId());

                    feedActionsDbHandler.insertAction(sqLiteDatabase, actionRequest);
                    postsDbHandler.updateUserDrive(sqLiteDatabase, feed.getId(), true, position);

                    Toast.makeText(this, "File added to drive successfully", Toast.LENGTH_SHORT).show();
                    FeedActions.addFileToUserDrive("addToDriveRequestTag", actionRequest, Utils.getToken(this), this, this);
                } else {
                    Toast.makeText(this, "File exist in drive", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Mirror of addToDrive that clears the flag, with the same cache check and local writes; its
     * request is built without a feed id.
     */
    private void removeFromDrive() {
        int index = previewViewPager.getCurrentItem();

        Cache cache = CollPollApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry addToDriveCache = cache.get("addToDriveRequestTag");
        Cache.Entry removeFromDriveCache = cache.get("removeFromDriveRequestTag");

        if (addToDriveCache == null && removeFromDriveCache == null) {

            int position = indexOfMedia(mediaInfoList.get(index));

            if (position != -1) {
                MediaInfo mediaInfo = feed.getMediaList().get(position);

                if (mediaInfo.isDrive()) {
                    mediaInfo.setDrive(false);

                    feed.getMediaList().set(position, mediaInfo);

                    driveChanged = true;

                    SQLiteDatabase sqLiteDatabase = feedActionsDbHandler.getWritableDatabase();
                    ActionRequest actionRequest = FeedActions.constructDriveUpdateRequest(null, mediaInfo.getId());

                    feedActionsDbHandler.insertAction(sqLiteDatabase, actionRequest);
                    postsDbHandler.updateUserDrive(sqLiteDatabase, feed.getId(), false, position);

                    Toast.makeText(this, "File deleted successfully", Toast.LENGTH_SHORT).show();
                    FeedActions.removeFileFromUserDrive("removeFromDriveRequestTag", actionRequest, Utils.getToken(this), this, this);
                } else {
                    Toast.makeText(this, "File already deleted from drive", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void showDownloadDialog() {

        // The item under the pager decides what is downloaded; the dialog later reports the link
        // through onDownloadLinkGenerated.
        MediaInfo mediaInfo = mediaInfoList.get(previewViewPager.getCurrentItem());

        if (mediaInfo != null) {
            MediaConvertDialogFragment.newInstance(mediaInfo.getName(), mediaInfo.getLocation(), mediaInfo.getType(), -1, ConvertTypes.SIGNED_DOWNLOAD).show(getSupportFragmentManager(), "DownloadDialogFragment");
        }
    }

    /**
     * Drive request results are not acted on; local state and the toast were already updated
     * before sending.
     */
    @Override
    public void onSuccessResponse(String requestTag, String response) {

    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {

    }

    @Override
    public void onNoNetworkConnection(String requestTag) {

    }

    @Override
    public void onPreviewLinkGenerated(@Nullable Uri previewLink, @Nullable String mimeType) {
        // Opens the generated preview link in another app, passing its MIME type.
        Utils.previewWithExternalApp(FeedImagePreviewActivity.this, previewLink, mimeType);
    }

    @Override
    public void onDownloadLinkGenerated(@Nullable Uri downloadLink, @Nullable String fileName, @Nullable String mimeType) {
        // A null link is skipped.
        if (downloadLink != null) {
            downloadAttachment(downloadLink.toString(), fileName, mimeType);
        }
    }
}
