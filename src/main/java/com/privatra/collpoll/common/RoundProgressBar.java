/*
 * A horizontal bar view that shows a score as a filled width within a rounded holder, with an
 * optional title, a count, a percentage and an optional image that opens a full preview. setup
 * inflates the layout and posts captureHolderSize, so the holder's pixel size is known only after
 * that post runs; until then the bar is drawn zero wide. The fill width is progress over max times
 * the holder width. updateBarWidth recomputes it when the size is captured and when setMax or the
 * float setProgress runs. setColorScheme sets the fill and holder drawables as a pair.
 */
package com.privatra.collpoll.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;

import java.util.Locale;

public class RoundProgressBar extends LinearLayout {
    private Context context;
    private RelativeLayout progressHolder;
    private LinearLayout progressLayout;
    private TextView titleView;
    private TextView countView;
    private TextView percentageView;
    private ImageView questionImage;
    private ImageView expandIcon;
    private FrameLayout imageContainer;

    private int holderWidth;
    private int holderHeight;

    private float max;
    private float progress;
    private OnProgressChangedListener progressListener;

    public enum ColorScheme {
        POSITIVE,
        NEGATIVE,
        GRAY
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int id, float progress);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // In the layout editor a grey label with the class name replaces the real layout, so setup
        // does not run there.
        if (isInEditMode()) {
            addPlaceholderView();
        } else {
            setup();
        }
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (isInEditMode()) {
            addPlaceholderView();
        } else {
            setup();
        }
    }

    private void openImagePreview(String imageUrl, View v) {
        // Hands the image URL to FeedImagePreviewActivity under the imageUrl extra.
        Intent intent = new Intent(context, FeedImagePreviewActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    private void captureHolderSize() {
        // This is posted from setup rather than called during inflation, when width and height
        // would still read as zero.
        holderWidth = progressHolder.getWidth();
        holderHeight = progressHolder.getHeight();
        updateBarWidth();
    }

    private void updateBarWidth() {
        drawProgress(progressLayout, progress);
    }

    private void addPlaceholderView() {
        setGravity(Gravity.CENTER);

        TextView placeholder = new TextView(context);
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText(this.getClass().getSimpleName());
        placeholder.setTextColor(0xffffffff);
        placeholder.setBackgroundColor(0xff888888);

        addView(placeholder);
    }

    private String formatPercentage(int progress, float max) {
        String percentageString = "0%";
        if (max > 0f) {
            // The integer percent truncates toward zero: 3 of 8 gives 300 / 8 = 37.5, shown as
            // 37%, and a max of 0 or less stays at 0%.
            int percent = (int) ((progress * 100) / max);
            percentageString = String.format("%s%%", percent);
        }
        return percentageString;
    }

    protected void drawProgress(LinearLayout view, float progress) {
        // The width equals holder width times progress over max, computed through this ratio: max
        // 10, progress 4 and a 300 pixel holder give a multiplier of 2.5 and a width of 120. A
        // progress of 0 makes the multiplier infinite, or NaN when max is also 0, and both cases
        // end as a width of 0 after the int cast.
        float multiplier = max / progress;
        int holderW = holderWidth;
        int holderH = holderHeight;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (holderW / multiplier);
        params.height = holderH;
        view.setLayoutParams(params);
    }

    public void setColorScheme(ColorScheme colorScheme){
        // GRAY pairs a blue fill with an outline holder, POSITIVE a green fill with the correct
        // border, and NEGATIVE, like default, a gray fill with the plain border.
        switch (colorScheme){
            case GRAY:
                setProgressDrawableBackground(getResources().getDrawable(R.drawable.shape_round_drawable_blue));
                setBarDrawableBackground(getResources().getDrawable(R.drawable.shape_round_drawable_outline));
                break;
            case POSITIVE:
                setProgressDrawableBackground(getResources().getDrawable(R.drawable.shape_round_drawable_green));
                setBarDrawableBackground(getResources().getDrawable(R.drawable.shape_round_border_correct_drawable));
                break;
            case NEGATIVE:
                setProgressDrawableBackground(getResources().getDrawable(R.drawable.shape_round_drawable_gray));
                setBarDrawableBackground(getResources().getDrawable(R.drawable.shape_round_border_drawable));
                break;
            default:
                setProgressDrawableBackground(getResources().getDrawable(R.drawable.shape_round_drawable_gray));
                setBarDrawableBackground(getResources().getDrawable(R.drawable.shape_round_border_drawable));
                break;
        }
    }

    public void setImageContainer(String url){
        if (url != null && !url.isEmpty()){
            imageContainer.setVisibility(View.VISIBLE);
            // Glide center-crops the image, then rounds its corners by 16 pixels, showing the
            // loading image while fetching and the unavailable image on failure; a null or empty
            // URL hides the whole container.
            int cornerRadius = 16;

            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(cornerRadius));

            Glide.with(context)
                    .load(Utils.sanitizeUrl(url))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.indicator_image_unavailable)
                    .apply(requestOptions)
                    .into(questionImage);
        }else{
            imageContainer.setVisibility(View.GONE);
        }
        expandIcon.setOnClickListener(v -> openImagePreview(url, v));
    }

    public void setMax(float max) {
        // A negative max is ignored and the previous value kept; for a valid max, any progress
        // above it is lowered to match before the bar is redrawn.
        if (max >= 0f) {
            this.max = max;
        }
        if (progress > max) {
            progress = max;
        }
        updateBarWidth();
    }

    public void setProgress(int score, int totalResponses) {
        // Sets progress and max as given, without clamping, and updates only the count and
        // percentage text; the bar width follows on the next captureHolderSize, setMax or float
        // setProgress call.
        progress = score;
        max = totalResponses;
        countView.setText(String.format(Locale.ENGLISH, "%s", score));
        percentageView.setText(formatPercentage(score, max));
    }

    protected void setProgressDrawableBackground(LinearLayout view, Drawable drawable) {
        view.setBackground(drawable);
    }

    protected void setProgressDrawableBackground(RelativeLayout view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public void setProgressDrawableBackground(Drawable drawable) {
        setProgressDrawableBackground(progressLayout, drawable);
    }

    public void setProgressTitle(String title){
        if (title != null && !title.isEmpty()){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }else{
            titleView.setVisibility(View.GONE);
        }
    }

    public void setup() {
        // Clears existing children first so that calling setup again does not stack a second copy
        // of the layout.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_bar, this);
        progressHolder = findViewById(R.id.layoutProgressHolder);
        progressLayout = findViewById(R.id.layoutProgress);
        titleView = findViewById(R.id.progressBarTitleTextView);
        countView = findViewById(R.id.progressBarCountTextView);
        percentageView = findViewById(R.id.progressBarPercentageTextView);
        imageContainer = findViewById(R.id.imageContainer);
        questionImage = findViewById(R.id.questionImageView);
        expandIcon = findViewById(R.id.expandIconImageView);
        progressHolder.post(this::captureHolderSize);
    }

    public void setBarDrawableBackground(Drawable drawable) {
        setProgressDrawableBackground(progressHolder, drawable);
    }

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamps to the range 0 to max, so with max 10 a value of 12 becomes 10 and -1 becomes 0,
        // then redraws the bar and reports the clamped value with this view's id.
        if (progress < 0f) {
            this.progress = 0f;
        } else if (progress > max) {
            this.progress = max;
        } else {
            this.progress = progress;
        }
        updateBarWidth();
        if (progressListener != null) {
            progressListener.onProgressChanged(getId(), this.progress);
        }
    }
}
