/*
 * Draws a single stroked green arc whose sweep is set from outside, usually by
 * CircleViewAnimation. The arc sits on a fixed 500-pixel square centred in the canvas.
 */
package com.privatra.collpoll.ux;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.privatra.collpoll.R;

public class CircleView extends View {

    /**
     * arcBounds is allocated once and reset on every draw, so onDraw creates no new objects.
     */
    private final RectF arcBounds;
    private final Paint paint;
    /**
     * angle is the sweep in degrees. It stays 0 until it is set, so nothing is drawn at first.
     */
    private float angle;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width and bounds are raw pixels, not dp, so the circle's on-screen size changes
        // with screen density.
        paint.setStrokeWidth(40);
        paint.setColor(getResources().getColor(R.color.material_green));

        arcBounds = new RectF(40, 40, 290, 290);
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centreY = canvas.getHeight() / 2;
        int centreX = canvas.getWidth() / 2;
        // Centres a 500 by 500 box. On a 1080 by 1200 canvas this gives the bounds 290, 350, 790,
        // 850.
        arcBounds.set(centreX - 250, centreY - 250, centreX + 250, centreY + 250);

        // A start angle of 90 is straight down, because Android measures angles clockwise from
        // three o'clock. A positive sweep grows clockwise from there, and useCenter=false draws
        // only the rim.
        canvas.drawArc(arcBounds, 90, angle, false, paint);
    }
}
