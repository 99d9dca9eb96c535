/*
 * Shows a zoomable, swipeable preview of up to two images attached to a service request. The
 * request arrives as JSON in the intent extra "currentServiceRequest" and is parsed with the
 * application's Gson. Each non-null picture URL is sanitized and wrapped in a MediaInfo. The
 * resulting list feeds an ImagePreviewPagerAdapter that opens at the intent's "position" extra,
 * and the action bar title includes the ticket id when the request carries one.
 */
package com.privatra.collpoll.servicerequest;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.custom.widget.ZoomableContentViewPager;
import com.privatra.collpoll.feedmanagement.dto.MediaInfo;
import com.privatra.collpoll.feedmanagement.imagepreview.ImagePreviewPagerAdapter;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestInformation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ServiceRequestImagePreviewActivity extends AbstractActivity {

    @BindView(R.id.serviceRequestImageViewPager) ZoomableContentViewPager serviceRequestImageViewPager;
    private List<MediaInfo> mediaList;
    private Gson gson;
    /**
     * Starting page index, taken from the "position" extra; it defaults to 0 when the extra is
     * absent.
     */
    private int position = 0;
    private ServiceRequestInformation serviceRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_request_image_preview);

        ButterKnife.bind(this);


        // gson must be assigned before loadMediaFromIntent runs, because that method parses the
        // request with it.
        gson = CollPollApplication.getInstance().getGson();
        mediaList = new ArrayList<>();

        if(getIntent() != null){
            loadMediaFromIntent();
        }

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            if(serviceRequest != null && serviceRequest.getTicketId() != null) {
                getSupportActionBar().setTitle("Preview : " + serviceRequest.getTicketId());
            }else {
                getSupportActionBar().setTitle("Preview");
            }
        }

        // With no picture URLs the pager gets no adapter and stays empty.
        if(mediaList.size() > 0){
            serviceRequestImageViewPager.setAdapter(new ImagePreviewPagerAdapter(this, mediaList));
            serviceRequestImageViewPager.setCurrentItem(position);

        }

    }

    private void loadMediaFromIntent() {
        position = getIntent().getIntExtra("position", 0);

        if(getIntent().hasExtra("currentServiceRequest")) {
            serviceRequest = gson.fromJson(getIntent().getStringExtra("currentServiceRequest"), ServiceRequestInformation.class);
        }

        // Pictures are appended in order, so with both URLs present page 0 shows the first picture
        // and page 1 the second; if only the second URL exists, it sits at index 0.
        if(serviceRequest.getPicUrl1() != null) {
            MediaInfo mediaInfo = new MediaInfo();

            mediaInfo.setLocation(Utils.sanitizeUrl(serviceRequest.getPicUrl1()));
            mediaList.add(mediaInfo);
        }

        if(serviceRequest.getPicUrl2() != null) {
            MediaInfo mediaInfo = new MediaInfo();

            mediaInfo.setLocation(Utils.sanitizeUrl(serviceRequest.getPicUrl2()));
            mediaList.add(mediaInfo);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        // Returns false even after handling home, so the event is never reported as consumed.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
