/*
 * Clips everything the ImageView draws to a rounded rectangle that covers the whole view. The clip
 * path is rebuilt on every draw, so it follows the view's current size.
 */
package com.privatra.collpoll.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners.
 */
public class RoundedCornerImageView extends ImageView {

    /**
     * Corner radius in dp.
     */
    private static final float CORNER_RADIUS_DP = 6f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedCornerImageView(Context context) {
        super(context);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts the dp radius to pixels; at a density of 2.0, the 6 dp corners become 12 px.
        float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        // The bounds cover the full view, padding included, so the corners round the view's outer
        // edge.
        bounds.set(0, 0, getWidth(), getHeight());
        // The path and rect are reused between draws rather than allocated in onDraw; reset clears
        // the previous outline.
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to the image's own drawing, so later drawing on the same
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
