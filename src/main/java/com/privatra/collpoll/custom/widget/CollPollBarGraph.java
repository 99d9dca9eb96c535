/*
 * Draws a labelled horizontal bar whose filled width is progress divided by the maximum, times the
 * measured width of a holder view. setup inflates the layout, caches its views and posts
 * updateSize, which reads the holder's size once it has been laid out and then redraws the bar.
 * setProgress(int, int) stores both values and fills in the count and percentage labels. The bar
 * itself is redrawn only by that posted pass or by setProgress(float), which clamps against the
 * stored maximum.
 */
package com.privatra.collpoll.custom.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

import java.util.Locale;

public class CollPollBarGraph extends LinearLayout {
    private float progress, maxProgress;
    private RelativeLayout progressHolder;

    private LinearLayout progressLayout;
    private TextView titleView, countView, percentageView;
    private int layoutWidth, layoutHeight;

    public CollPollBarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CollPollBarGraph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    /**
     * Runs from the post queued in setup, so by then the holder has been measured and its width is
     * no longer zero.
     */
    private void updateSize() {
        layoutWidth = progressHolder.getWidth();
        layoutHeight = progressHolder.getHeight();
        applyProgress();
    }

    protected void drawProgress(LinearLayout progressLayout, float progress) {
        // For 30 of 120 the ratio is 4, so a 400 px holder gives a 100 px bar; a progress of 0
        // gives an infinite ratio and a width of 0.
        float ratio = maxProgress / progress;
        int width = layoutWidth;
        int height = layoutHeight;
        ViewGroup.LayoutParams params = progressLayout.getLayoutParams();
        params.width = (int) (width / ratio);
        params.height = height;
        progressLayout.setLayoutParams(params);
    }

    public void setColorScheme() {
        setProgressDrawableBackground(getResources().getDrawable(R.color.blue));
        setBarDrawableBackground(getResources().getDrawable(R.drawable.shape_graph_outline));
    }

    /**
     * The labels are set here but the bar is not redrawn, so call this before the layout pass or
     * follow it with setProgress(float).
     */
    public void setProgress(int progress, int maxProgress) {
        this.progress = progress;
        this.maxProgress = maxProgress;

        countView.setText(String.format(Locale.ENGLISH, "%s", progress));
        percentageView.setText(formatPercentage(progress, this.maxProgress));
    }

    protected void setProgressDrawableBackground(LinearLayout layout, Drawable drawable) {
        layout.setBackground(drawable);
    }

    public void setup(Context context) {
        // Clearing first keeps a second call from stacking another copy of the inflated layout.
        this.removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.layout_bar_graph, this);

        progressHolder = findViewById(R.id.layoutProgressHolder);
        progressLayout = findViewById(R.id.layoutProgress);
        titleView = findViewById(R.id.progressBarTitleTextView);
        countView = findViewById(R.id.progressBarCountTextView);
        percentageView = findViewById(R.id.progressBarPercentageTextView);

        // Posting defers the size read until after layout, when getWidth and getHeight report real
        // values.
        progressHolder.post(this::updateSize);
    }

    protected void setProgressDrawableBackground(RelativeLayout layout, Drawable drawable) {
        layout.setBackground(drawable);
    }

    public void setProgressDrawableBackground(Drawable drawable) {
        setProgressDrawableBackground(progressLayout, drawable);
    }

    public void setProgress(float progress) {
        // Clamps into 0..maxProgress; while maxProgress is still 0, any positive value becomes 0.
        if (progress < 0) {
            this.progress = 0;
        } else {
            this.progress = progress > maxProgress ? maxProgress : progress;
        }
        applyProgress();
    }

    private void applyProgress() {
        drawProgress(progressLayout, this.progress);
    }

    private String formatPercentage(int progress, float totalProgress) {
        if (totalProgress > 0) {
            // Multiplies as an int before the float division, so 3 of 8 gives 300 / 8 = 37.5.
            double percentage = (progress * 100) / totalProgress;
            return String.format("%s%%", Utils.removeTrailingZero(percentage));
        }
        // A zero or negative total returns a fixed label instead of dividing by it.
        return "0%";
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Styles the outer holder, while setProgressDrawableBackground styles the filled inner bar.
     */
    public void setBarDrawableBackground(Drawable drawable) {
        setProgressDrawableBackground(progressHolder, drawable);
    }

    public void setProgressTitle(String title) {
        this.titleView.setText(title);
    }
}
