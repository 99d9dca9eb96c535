/*
 * Stand-in for Android Image Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper,
 * not served here): shows an image loaded in the background from a URI, framed by the crop window.
 * The crop window of this stand-in always spans the whole image; with guidelines on, it is drawn
 * with its rule-of-thirds lines.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends AppCompatImageView {

    private static final String TAG = "CropImageView";
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private Uri loadingUri;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.argb(170, 255, 255, 255));
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(Color.argb(170, 255, 255, 255));
        guidelinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Loads the image off the main thread and shows it when done. A later call replaces an
     * earlier one still loading; a null URI clears the view.
     */
    public void setImageUriAsync(@Nullable Uri uri) {
        loadingUri = uri;
        if (uri == null) {
            setImageDrawable(null);
            return;
        }
        Context context = getContext().getApplicationContext();
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w(TAG, "Failed to load image " + uri, e);
            }
            Bitmap loaded = bitmap;
            mainHandler.post(() -> {
                if (uri.equals(loadingUri)) {
                    setImageBitmap(loaded);
                }
            });
        });
    }

    public void setGuidelines(Guidelines guidelines) {
        if (this.guidelines != guidelines) {
            this.guidelines = guidelines;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = getImageMatrix();
        matrix.mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(imageRect, borderPaint);
        if (guidelines == Guidelines.ON) {
            float thirdWidth = imageRect.width() / 3;
            float thirdHeight = imageRect.height() / 3;
            for (int i = 1; i < 3; i++) {
                float x = imageRect.left + thirdWidth * i;
                float y = imageRect.top + thirdHeight * i;
                canvas.drawLine(x, imageRect.top, x, imageRect.bottom, guidelinePaint);
                canvas.drawLine(imageRect.left, y, imageRect.right, y, guidelinePaint);
            }
        }
    }

    /** When the rule-of-thirds lines of the crop window are drawn. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
