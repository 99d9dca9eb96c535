/*
 * Loads bitmaps from URLs on one background thread and hands them to listeners through a Handler,
 * keeping decoded images in a map of soft references keyed by the URL string. loadImage answers
 * straight from the map when it can; otherwise it queues a request and starts the loader thread,
 * or a fresh one if the last has finished. The worker drains the queue, checks the map again,
 * downloads and scales each miss, stores it, and posts the listener call back. The queue and the
 * map are shared between the calling thread and the worker.
 */
package com.privatra.collpoll.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

public class ImageThreadLoader {
    /**
     * Values are soft references, so the runtime may reclaim a bitmap under memory pressure, and a
     * present key can hold a reference whose get() returns null.
     */
    private final HashMap<String, SoftReference<Bitmap>> cache;
    /**
     * First-in first-out queue: loadImage appends at the end and the worker always removes index
     * 0.
     */
    private final ArrayList<LoadRequest> pendingRequests;
    /**
     * Handler() binds to the Looper of the constructing thread, so the loader must be built on a
     * thread that has one, and every listener call runs there.
     */
    private final Handler mainHandler;

    private final class LoadRequest {
        public URL url;
        public ImageLoadedListener listener;
    }

    public interface ImageLoadedListener {
        void imageLoaded(Bitmap imageBitmap);
    }

    /**
     * One worker instance is reused by every thread; only the Thread object is replaced.
     */
    private LoadWorker worker;
    private Thread loaderThread;
    /**
     * True while a worker is draining the queue; read and written only while holding
     * pendingRequests.
     */
    private boolean loaderRunning;

    public ImageThreadLoader() {
        cache = new HashMap<>();
        pendingRequests = new ArrayList<>();
        mainHandler = new Handler();
        worker = new LoadWorker();
        loaderThread = new Thread(worker);
    }

    private Bitmap getCachedBitmap(String url) {
        synchronized (cache) {
            SoftReference<Bitmap> reference = cache.get(url);
            return reference != null ? reference.get() : null;
        }
    }

    private boolean hasPendingRequests() {
        synchronized (pendingRequests) {
            boolean pending = !pendingRequests.isEmpty();
            if (!pending) {
                loaderRunning = false;
            }
            return pending;
        }
    }

    private class LoadWorker implements Runnable {

        @Override
        public void run() {
            synchronized (this) {
                // The loop ends when the queue is empty, so run returns and the thread reaches
                // TERMINATED; the next loadImage call then starts a new thread.
                while (hasPendingRequests()) {
                    final LoadRequest request;
                    synchronized (pendingRequests) {
                        request = pendingRequests.remove(0);
                    }

                    // The map is checked again here because the same URL may be queued twice, and
                    // an earlier request may already have stored it.
                    final Bitmap cachedBitmap = getCachedBitmap(request.url.toString());
                    if (cachedBitmap != null) {
                        // Already exists in the cache, load immediately.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (request.listener != null) {
                                    request.listener.imageLoaded(cachedBitmap);
                                }
                            }
                        });
                    } else {
                        // Fetch this image & add it to this cache.
                        final Bitmap bitmap = readBitmapFromNetwork(request.url);

                        if (bitmap != null) {
                            // Now we have the bitmap, add it to the cache.
                            synchronized (cache) {
                                cache.put(request.url.toString(), new SoftReference<>(bitmap));
                            }

                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (request.listener != null) {
                                        request.listener.imageLoaded(bitmap);
                                    }
                                }
                            });
                        }
                    }

                }
            }
        }
    }

    /**
     * Returns the cached bitmap at once without calling the listener; on a miss it queues a
     * request and returns null, and the listener gets the bitmap later. For example, the first
     * call for a URL returns null, and a second call after the download returns the stored 100x100
     * bitmap.
     */
    public Bitmap loadImage(String url, ImageLoadedListener listener) throws MalformedURLException {
        Bitmap cached = getCachedBitmap(url);
        if (cached != null) {
            return cached;
        }

        // Start a new download request.
        LoadRequest request = new LoadRequest();
        // A malformed URL throws here before anything is queued or any thread is started.
        request.url = new URL(url);
        request.listener = listener;
        synchronized (pendingRequests) {
            pendingRequests.add(request);

            // A Thread can be started only once, so when no worker is draining the queue a thread
            // in the NEW state is started and any other is replaced; a draining one is left to
            // pick up the new request from the queue.
            if (!loaderRunning || loaderThread.getState() == Thread.State.TERMINATED) {
                loaderRunning = true;
                if (loaderThread.getState() == Thread.State.NEW) {
                    loaderThread.start();
                } else {
                    loaderThread = new Thread(worker);
                    loaderThread.start();
                }
            }
        }

        // Didn't fetch return null
        return null;
    }


    // Return the image as a Bitmap
    public static Bitmap readBitmapFromNetwork(URL url) {
        // Opens the connection, decodes the stream and scales the result; it returns null if
        // decoding fails or an IOException occurs, and the error is logged.
        Bitmap bitmap = null;
        InputStream urlStream = null;
        BufferedInputStream bufferedStream = null;

        try {
            URLConnection connection = url.openConnection();
            connection.connect();
            urlStream = connection.getInputStream();
            bufferedStream = new BufferedInputStream(urlStream);
            bitmap = BitmapFactory.decodeStream(bufferedStream);
            if (bitmap != null) {
                // Always 100 by 100 regardless of the source, so the aspect ratio is not kept: a
                // 200x50 image becomes 100x100. Passing true turns on filtering.
                bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            }
        } catch (MalformedURLException e) {
            LoggerUtil.e("ImageThreadLoader", "Bad URL", e);
        } catch (IOException e) {
            LoggerUtil.e("ImageThreadLoader", "Could not get image", e);
        } finally {
            // Close failures are only logged as warnings and do not change the returned bitmap.
            try {
                if (urlStream != null) {
                    urlStream.close();
                }
                if (bufferedStream != null) {
                    bufferedStream.close();
                }
            } catch (IOException ex) {
                LoggerUtil.w("ImageThreadLoader", "Error closing stream.");
            }
        }
        return bitmap;
    }
}
