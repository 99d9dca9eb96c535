/*
 * Stand-in for android-youtube-player 8.x's YouTubePlayerView (package
 * com.pierfrancescosoffritti.youtubeplayer; no served version has this package). The real view
 * plays videos in a web view through YouTube's iframe API, which cannot be loaded here. This view
 * shows the id of the cued video and a fullscreen button that the caller may hide; initialize hands
 * the caller a player, which tells its listeners it is ready once the view has set it up. Nothing
 * is played, so pausing has nothing to stop. As a lifecycle observer it is released when its host
 * goes: what is still waiting to reach the player's listeners is dropped.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView videoLabel;
    private final TextView fullscreenButton;
    private final PlayerUIController uiController;
    private ViewPlayer player;

    public YouTubePlayerView(@NonNull Context context) {
        this(context, null);
    }

    public YouTubePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoLabel = new TextView(context);
        videoLabel.setGravity(Gravity.CENTER);
        addView(videoLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreenButton = new TextView(context);
        fullscreenButton.setText("\u26F6");
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        uiController = show -> fullscreenButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates the player (once per view) and hands it to the listener; the player's own
     * listeners hear onReady after that.
     */
    public void initialize(@NonNull YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        if (player != null) {
            return;
        }
        player = new ViewPlayer();
        mainHandler.post(() -> {
            initListener.onInitSuccess(player);
            mainHandler.post(player::ready);
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.listeners.clear();
        }
    }

    @NonNull
    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    private final class ViewPlayer implements YouTubePlayer {
        private final Set<YouTubePlayerListener> listeners = new CopyOnWriteArraySet<>();
        private boolean ready;

        void ready() {
            ready = true;
            for (YouTubePlayerListener listener : listeners) {
                listener.onReady();
            }
        }

        @Override
        public void cueVideo(@NonNull String videoId, float startSeconds) {
            if (!ready) {
                return;
            }
            videoLabel.setText("YouTube video " + videoId);
        }

        @Override
        public void pause() {
        }

        @Override
        public boolean addListener(@NonNull YouTubePlayerListener listener) {
            return listeners.add(listener);
        }
    }
}
