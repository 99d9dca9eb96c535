package com.privatra.collpoll;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.util.LruCache;
import android.util.SparseIntArray;

import com.amazonaws.services.logs.AmazonCloudWatchLogsClient;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;

/**
 * The application object: holds the college root URL, the shared Gson, the Volley queue and image
 * loader, the signed-in user and the session flags that the screens share. Java callers use
 * getInstance(); Kotlin callers read the same object as CollPollApplication.instance.
 */
public class CollPollApplication extends Application {

    public static CollPollApplication instance;

    /**
     * No trailing slash: callers append paths that start with "/rest/...".
     */
    private String rootUrl;
    private final Gson gson = new Gson();
    /**
     * Filled by setUser after a sign-in or a session refresh, otherwise read once from the user
     * that Utils.commitUserDetailsToCache stored in the preferences.
     */
    private User user;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private AmazonCloudWatchLogsClient awsClient;
    private SoundPool soundPool;
    /**
     * Raw resource id -> SoundPool sample id of the sounds already loaded.
     */
    private final SparseIntArray loadedSounds = new SparseIntArray();
    private boolean isDialogVisible;
    private int mRetryCount;
    private boolean updatedTokenWithServer;
    private boolean updateCancelledByUser;

    public static CollPollApplication getInstance() {
        return instance;
    }

    /**
     * Starts Firebase (the remote-config update check waits for it) and creates the notification
     * channel that push and card notifications are posted on.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(new NotificationChannel(Constants.NOTIFICATION_CHANNEL_ID,
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public String getBaseUrl() {
        return getRootUrl();
    }

    public Gson getGson() {
        return gson;
    }

    public User getUser() {
        if (user == null) {
            user = Utils.getUserDetails(this);
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getCurrentUser() {
        return getUser();
    }

    public User getClassroomUser() {
        return getUser();
    }

    public User getUserProfileDTO() {
        return getUser();
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // An eighth of the heap for decoded bitmaps, counted in kilobytes.
            final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount() / 1024;
                }
            };
            imageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return bitmaps.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    bitmaps.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    /**
     * Cancels every queued or running request that was tagged with the given tag.
     */
    public void cancelPendingRequests(Object tag) {
        if (requestQueue != null && tag != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * Plays a short raw sound; the first call for a sound loads it and plays it once loaded.
     */
    public synchronized void loadSoundPool(Context context, int soundResId) {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(2)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
                    .build();
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
                if (status == 0) {
                    pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                }
            });
        }
        int sampleId = loadedSounds.get(soundResId, 0);
        if (sampleId != 0) {
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
        } else {
            loadedSounds.put(soundResId, soundPool.load(context, soundResId, 1));
        }
    }

    public FirebaseAnalytics getDefaultTracker() {
        return FirebaseAnalytics.getInstance(this);
    }

    public synchronized AmazonCloudWatchLogsClient getAwsClient() {
        if (awsClient == null) {
            awsClient = new AmazonCloudWatchLogsClient();
        }
        return awsClient;
    }

    /**
     * True while a session-expired dialog is showing, so only one opens at a time.
     */
    public boolean getIsDialogVisible() {
        return isDialogVisible;
    }

    public void setIsDialogVisible(Boolean isDialogVisible) {
        this.isDialogVisible = Boolean.TRUE.equals(isDialogVisible);
    }

    public void setMRetryCount(int mRetryCount) {
        this.mRetryCount = mRetryCount;
    }

    /**
     * Whether the push token has been sent to the server in this process.
     */
    public boolean getUpdatedTokenWithServer() {
        return updatedTokenWithServer;
    }

    public void setUpdatedTokenWithServer(Boolean updatedTokenWithServer) {
        this.updatedTokenWithServer = Boolean.TRUE.equals(updatedTokenWithServer);
    }

    public boolean isUpdateCancelledByUser() {
        return updateCancelledByUser;
    }

    public void setUpdateCancelledByUser(boolean updateCancelledByUser) {
        this.updateCancelledByUser = updateCancelledByUser;
    }
}
