package com.privatra.collpoll.vimeoplayer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.privatra.collpoll.vimeoplayer.model.PlayerState;

import java.util.Locale;

/**
 * Plays one Vimeo video inline: a web view holds Vimeo's embedded player page, driven through the
 * player's postMessage interface, and the page reports the play state and position back through a
 * script bridge. A button over the video lets the caller open the fullscreen player. Registered as
 * a lifecycle observer, it pauses when its host stops and releases the page when the host goes.
 */
public class VimeoPlayerView extends FrameLayout implements LifecycleObserver {

    private static final String PLAYER_URL = "https://player.vimeo.com/video/%d?autoplay=%d";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final WebView webView;
    private final TextView fullscreenButton;
    private int videoId = -1;
    private boolean autoPlay;
    private float currentTimeSeconds;
    private PlayerState playerState = PlayerState.UNKNOWN;

    public VimeoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public VimeoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public VimeoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.addJavascriptInterface(new PlayerBridge(), "VimeoBridge");
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreenButton = new TextView(context);
        fullscreenButton.setText("\u26F6");
        fullscreenButton.setPadding(24, 24, 24, 24);
        fullscreenButton.setVisibility(View.GONE);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Loads the player for the video; a negative id loads nothing. With autoPlay the video starts
     * as soon as the player is ready.
     */
    public void initialize(boolean autoPlay, int videoId) {
        this.autoPlay = autoPlay;
        this.videoId = videoId;
        currentTimeSeconds = 0f;
        playerState = PlayerState.UNKNOWN;
        if (videoId < 0) {
            webView.loadUrl("about:blank");
            return;
        }
        webView.loadDataWithBaseURL("https://player.vimeo.com", playerPage(), "text/html", "utf-8", null);
    }

    /** Shows the fullscreen button and calls the listener when it is tapped. */
    public void setFullscreenClickListener(@Nullable View.OnClickListener listener) {
        fullscreenButton.setOnClickListener(listener);
        fullscreenButton.setVisibility(listener != null ? View.VISIBLE : View.GONE);
    }

    public void play() {
        send("play", null);
    }

    public void pause() {
        send("pause", null);
    }

    public void seekTo(float seconds) {
        currentTimeSeconds = seconds;
        send("setCurrentTime", String.valueOf(seconds));
    }

    /** Pauses the video; called when the host stops or the view is swapped for another video. */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        webView.destroy();
    }

    public int getVideoId() {
        return videoId;
    }

    public float getCurrentTimeSeconds() {
        return currentTimeSeconds;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    private void send(String method, @Nullable String value) {
        if (videoId < 0) {
            return;
        }
        webView.evaluateJavascript("send('" + method + "'" + (value != null ? ", " + value : "") + ");", null);
    }

    private String playerPage() {
        String src = String.format(Locale.US, PLAYER_URL, videoId, autoPlay ? 1 : 0);
        return "<html><body style=\"margin:0;background:#000\">"
                + "<iframe id=\"player\" src=\"" + src + "\" width=\"100%\" height=\"100%\" frameborder=\"0\""
                + " allow=\"autoplay; fullscreen\"></iframe>"
                + "<script>"
                + "var player = document.getElementById('player');"
                + "function send(method, value) {"
                + "  var message = {method: method}; if (value !== undefined) message.value = value;"
                + "  player.contentWindow.postMessage(JSON.stringify(message), '*'); }"
                + "window.addEventListener('message', function (e) {"
                + "  var data = typeof e.data === 'string' ? JSON.parse(e.data) : e.data;"
                + "  if (data.event === 'ready') {"
                + "    ['play', 'pause', 'ended', 'timeupdate'].forEach(function (name) { send('addEventListener', name); });"
                + "    VimeoBridge.onState('READY');"
                + "  } else if (data.event === 'play') { VimeoBridge.onState('PLAYING');"
                + "  } else if (data.event === 'pause') { VimeoBridge.onState('PAUSED');"
                + "  } else if (data.event === 'ended') { VimeoBridge.onState('ENDED');"
                + "  } else if (data.event === 'timeupdate') { VimeoBridge.onTime(data.data.seconds); }"
                + "});"
                + "</script></body></html>";
    }

    /** Receives the page's reports on a web view thread and applies them on the main thread. */
    private final class PlayerBridge {
        @JavascriptInterface
        public void onState(String state) {
            mainHandler.post(() -> {
                playerState = PlayerState.valueOf(state);
                // A seek asked for before the player was ready was lost; it is sent again now.
                if (playerState == PlayerState.READY && currentTimeSeconds > 0f) {
                    seekTo(currentTimeSeconds);
                }
            });
        }

        @JavascriptInterface
        public void onTime(float seconds) {
            mainHandler.post(() -> currentTimeSeconds = seconds);
        }
    }
}
