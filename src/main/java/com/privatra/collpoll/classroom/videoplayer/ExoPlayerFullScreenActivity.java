/*
 * Full-screen playback screen for a video that is already managed by ExoPlayerManager. onCreate
 * reads the video URI, the start position and a download flag from the launching intent, then
 * passes the player view to the manager instance obtained with that URI. onPause and onResume move
 * the same instance to background and foreground. Back, the home arrow and the full-screen exit
 * button all end in returnResultAndFinish, which sends the URI and position back as an OK result.
 * The download menu item exists only when the flag is set, and tapping it shows a message chosen
 * by the connectivity flag.
 */
package com.privatra.collpoll.classroom.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.util.ExoPlayerManager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.snackbar.Snackbar;

public class ExoPlayerFullScreenActivity extends AbstractActivity {

    /**
     * Intent extra key for the download flag read in onCreate; a caller must put the flag under
     * this exact key, or it defaults to false.
     */
    public static final String KEY_CONSTANT_VIDEO_MEDIA_OBJECT_DOWNLOAD_ALLOWED = "imageMediaObjectDownloadAllowed";
    /**
     * The instance of the {@link Handler} to use.
     */
    private final Handler handler = new Handler();
    /**
     * Assigned in onCreate from the layout, so hideSystemUiRunnable must not run before onCreate.
     */
    private View enclosingLayout;
    /**
     * Sets the immersive-sticky, fullscreen and hide-navigation flags on the root view, hiding
     * both the status and navigation bars.
     */
    private final Runnable hideSystemUiRunnable = new Runnable() {
        @Override
        public void run() {
            enclosingLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    };
    /**
     * The {@link Runnable} for hiding the system UI.
     */
    private final Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            postHideSystemUi();
        }
    };
    /**
     * The defaults here stay in effect when the intent carries no extras; playerPosition then
     * stays null.
     */
    private String videoUri = "";
    private Integer playerPosition;
    private boolean downloadAllowed = false;
    private boolean internetConnected = false;

    /**
     * Restores the non-fullscreen window flags set aside in onCreate, then returns the URI and
     * position under the same keys onCreate reads them from. The position is the value received
     * from the intent, since nothing here changes it.
     */
    private void returnResultAndFinish() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent data = new Intent();
        data.putExtra("video_uri", videoUri);
        data.putExtra("video_player_position", playerPosition);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        // Only ever set to true in this class; the download tap reads it to pick a message.
        internetConnected = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_exo_player_fullscreen);
        enclosingLayout = findViewById(R.id.enclosing_layout);

        // The mirror of the flag swap in returnResultAndFinish; the two must stay paired so the
        // window leaves fullscreen on exit.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        PlayerView playerView = findViewById(R.id.exo_player_view);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // getStringExtra returns null when the key is absent, so videoUri can be null even
            // though extras exist.
            videoUri = getIntent().getStringExtra("video_uri");
            // Falls back to position 0 when the extra is missing.
            playerPosition = getIntent().getIntExtra("video_player_position", 0);
            downloadAllowed = getIntent().getBooleanExtra(KEY_CONSTANT_VIDEO_MEDIA_OBJECT_DOWNLOAD_ALLOWED, false);
        }

        // onPause and onResume call getInstance with the same videoUri, so all three calls reach
        // the player instance prepared here.
        ExoPlayerManager.getInstance(videoUri).prepareExoPlayer(this, playerView, playerPosition);

        View controller = playerView.findViewById(R.id.exo_controller);
        ImageView fullScreenButton = controller.findViewById(R.id.exo_fullscreen_icon);
        // This screen is already full screen, so the icon shows "exit"; the button's click leads
        // back through onBackPressed.
        fullScreenButton.setImageResource(R.drawable.ic_fullscreen_exit);

        controller.findViewById(R.id.exo_fullscreen_button).setOnClickListener(this::onFullscreenButtonClick);
        // Rebuilds the options menu so onCreateOptionsMenu runs again now that downloadAllowed has
        // been read from the intent.
        if (downloadAllowed) {
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(downloadAllowed) {
            // The shared image-preview menu is reused; the drive action is hidden, and only
            // download stays visible.
            getMenuInflater().inflate(R.menu.menu_feed_image_preview, menu);
            menu.findItem(R.id.action_add_drive).setVisible(false);
            menu.findItem(R.id.action_download).setVisible(downloadAllowed);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_download:
                // With connectivity reported, a download message is shown; otherwise a network
                // error message is shown. Either way only a snackbar appears.
                if(internetConnected) {
                    Snackbar.make(findViewById(android.R.id.content), R.string.download_dialog_description, Snackbar.LENGTH_SHORT).show();
                }
                else {
                    Snackbar.make(findViewById(android.R.id.content), R.string.network_not_available_error, Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
        // Returns false for every item, including the ones handled above.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ExoPlayerManager.getInstance(videoUri).goToBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ExoPlayerManager.getInstance(videoUri).goToForeground();
    }

    private void postHideSystemUi() {
        // Posts the hide after a 300 ms delay on the main-thread handler.
        handler.postDelayed(hideSystemUiRunnable, 300);
    }

    private void onFullscreenButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so every back press finishes through returnResultAndFinish with
        // RESULT_OK.
        returnResultAndFinish();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
}
