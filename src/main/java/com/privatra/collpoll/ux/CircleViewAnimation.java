/*
 * Animates CircleView's sweep from its value at construction time to a target. It interpolates
 * linearly over the animation's interpolated time and asks the view to refresh on every frame.
 */
package com.privatra.collpoll.ux;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleViewAnimation extends Animation {

    private CircleView circleView;
    private float oldAngle;
    private float newAngle;

    public CircleViewAnimation(CircleView circleView, int newAngle) {
        // The start angle is read once, here. A sweep changed after construction and before the
        // animation starts is ignored.
        this.oldAngle = circleView.getAngle();
        this.newAngle = newAngle;
        this.circleView = circleView;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // With oldAngle 0, newAngle 180 and interpolatedTime 0.5, the angle is 90.
        float angle = oldAngle + ((newAngle - oldAngle) * interpolatedTime);

        circleView.setAngle(angle);
        circleView.requestLayout();
    }
}
