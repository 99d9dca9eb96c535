/*
 * Renders a web link preview from a Weblink: an optional image, the title, the description and the
 * domain. It can open the link or signal that the preview should be removed. Every constructor
 * runs initViews, which inflates the layout and wires the clicks. setWeblink fills the views, and
 * makeItClickable and makeItRemovable change behaviour afterwards. The remove icon only forwards
 * to OnWebLinkViewInteractionListener, so the host must drop the view itself.
 */
package com.privatra.collpoll.postmanagement.share.attachments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.Weblink;

public class WeblinkView extends LinearLayout {
    /**
     * Kept from the constructor so that Glide can be given its application context.
     */
    private Context context;
    private RelativeLayout containerLayout;
    private ImageView previewImageView;
    private ImageView removeImageView;
    private TextView titleTextView;
    private TextView descriptionTextView;
    private TextView urlTextView;
    private OnWebLinkViewInteractionListener listener;
    private Weblink weblink;

    public WeblinkView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public WeblinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public WeblinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * The view is clickable by default because initViews attaches linkClickListener. Passing false
     * detaches it and greys the title; the title is blue when clickable.
     */
    public void makeItClickable(boolean clickable) {
        containerLayout.setOnClickListener(clickable ? linkClickListener : null);
        titleTextView.setTextColor(getResources().getColor(clickable?R.color.blue:R.color.gray_3));
        containerLayout.setClickable(clickable);
        containerLayout.setFocusable(clickable);
    }

    public void makeItRemovable(boolean removable) {
        removeImageView.setVisibility(removable ? View.VISIBLE : View.GONE);
    }

    public void setOnWebLinkViewInteractionListener(OnWebLinkViewInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the link with an ACTION_VIEW intent through the view's context, and does nothing until
     * setWeblink has supplied a link.
     */
    View.OnClickListener linkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (weblink != null && weblink.getLink() != null) {
                Uri webpage = Uri.parse(weblink.getLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                getContext().startActivity(intent);
            }
        }
    };

    /**
     * A null weblink is stored, but the views keep whatever they showed before.
     */
    public void setWeblink(Weblink weblink) {
        this.weblink = weblink;
        if (weblink != null) {
            // A null or empty image URL hides the preview instead of showing the error
            // placeholder.
            if (weblink.getImage() == null || weblink.getImage().isEmpty()) {
                previewImageView.setVisibility(GONE);
            } else {
                previewImageView.setVisibility(VISIBLE);
                Glide.with(context.getApplicationContext())
                        .load(Utils.sanitizeUrl(weblink.getImage()))
                        .placeholder(R.mipmap.indicator_image_loading)
                        .error(R.mipmap.indicator_image_unavailable)
                        .into(previewImageView);
            }
            titleTextView.setText(Utils.sanitizeHtmlStringOrReturn(weblink.getTitle()));
            descriptionTextView.setText(Utils.sanitizeHtmlStringOrReturn(weblink.getDescription()));
            // Shows only the domain of the link, not the full URL.
            urlTextView.setText(Utils.getDomainName(weblink.getLink()));
        }
    }

    private void initViews() {
        LinearLayout.inflate(getContext(), R.layout.layout_weblink_view, this);
        containerLayout = findViewById(R.id.containerRelativeLayout);
        previewImageView = findViewById(R.id.previewImageView);
        removeImageView = findViewById(R.id.removeImageView);
        titleTextView = findViewById(R.id.titleTextView);
        descriptionTextView = findViewById(R.id.descriptionTextView);
        urlTextView = findViewById(R.id.urlTextView);
        removeImageView.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onPreviewRemoved();
            }
        });
        containerLayout.setOnClickListener(linkClickListener);
        //DEFAULT GROUP IMAGE DIMENSION
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The preview height is half the screen width minus an 8 dp margin. For example, a 1080 px
        // screen at density 3.0 is 360 dp, (360 - 8) / 2 = 176 dp, which converts back to 528 px.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int margins = 8; //dp
        dpWidth = (dpWidth - margins) / 2;
        previewImageView.getLayoutParams().height = (int) (dpWidth * displayMetrics.density);
        // Needed because the height is changed on the existing LayoutParams object rather than
        // through setLayoutParams.
        previewImageView.requestLayout();
    }

    public interface OnWebLinkViewInteractionListener {
        void onPreviewRemoved();
    }
}
