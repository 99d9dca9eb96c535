/*
 * Shows every submission for one assignment as a tabbed, swipeable pager, and handles the file
 * actions that its pages raise. onCreate reads the submission list, assignment id and starting
 * index from a bundle nested in the launching intent, binds the views, and then builds the adapter
 * so the pager opens on the chosen submission. The resource previews on each page call back into
 * this activity to download a file, play a video or open a link. A download opens a
 * DownloadDialogFragment, and that dialog answers through onDownload or onPreview, which are also
 * handled here.
 */
package com.privatra.collpoll.classroom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.dto.AssignmentMode;
import com.privatra.collpoll.classroom.dto.AssignmentSubmissionList;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.views.DownloadDialogFragment;
import com.privatra.collpoll.components.widgets.ClassroomResourcePreview;
import com.privatra.collpoll.components.widgets.dto.ResourceEntry;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AssignmentSubmissionFilesActivity extends AbstractActivity implements ClassroomResourcePreview.OnResourcePreviewInteractionListener
        , DownloadDialogFragment.DownloadListener{

    /**
     * This list is shared with the adapter and with every page fragment, and each page takes its
     * own entry by index.
     */
    private ArrayList<AssignmentSubmissionList> submissionList;
    /**
     * ButterKnife.bind in onCreate assigns this field, so it stays null until then.
     */
    @BindView(R.id.submittedAssignmentViewPager)
    ViewPager viewPager;
    /**
     * Instance of a bundle containing data for this view
     */
    private Bundle dataBundle;
    private AssignmentSubmissionList currentSubmission;
    private int position;
    protected boolean isActivityAlive = true;
    private Integer assignmentId;
    private boolean isInitialized = false;

    /**
     * Initializes ViewPager and sets TabLayout with it
     */
    private void setupViewPager() {
        // This needs the bound viewPager and the list, id and position that onCreate reads, so it
        // must run only after both.
        final PagerAdapter pagerAdapter = new AssignmentSubmissionFragmentAdapter(getSupportFragmentManager(), this,
                submissionList, assignmentId);
        viewPager.setAdapter(pagerAdapter);
        // This selects the page the user opened, so position 3 shows the fourth submission in the
        // list.
        viewPager.setCurrentItem(position);
        pagerAdapter.notifyDataSetChanged();
        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tabs take their labels from the adapter's getPageTitle, so each tab shows a
        // student's name.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_assignment_files);
        // This must follow setContentView so that the pager exists in the view tree when it is
        // bound.
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                // The extras hold one Bundle under "dataSet", and the actual values are nested
                // inside that bundle.
                dataBundle = (Bundle) getIntent().getExtras().get("dataSet");
                if (dataBundle != null) {
                    submissionList = dataBundle.getParcelableArrayList("submissionList");
                    currentSubmission = dataBundle.getParcelable("currentSubmission");
                    // A missing key gives -1 for both the assignment id and the position.
                    assignmentId = dataBundle.getInt("assignmentId", -1);
                    position = dataBundle.getInt("position", -1);
                }
            }
        }
        // This runs after the extras are read and after binding, because the adapter and
        // setCurrentItem use those values.
        setupViewPager();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Submission");
        }
    }

    @Override
    public void onFileDownloadSelected(ResourceEntry resourceEntry) {
        if (resourceEntry != null) {
            DownloadDialogFragment resourceDialogFragment =
                    DownloadDialogFragment.newInstance(resourceEntry.getMediaName(), resourceEntry.getMediaId(),
                            resourceEntry.getMediaType(), AssignmentMode.DOWNLOAD);
            resourceDialogFragment.show(getSupportFragmentManager(),  "DownloadDialogFragment");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's Up button behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onVideoPlayerSelected(String videoUrl, String videoTitle) {
        // A missing or empty URL shows the video-processing warning instead of starting an
        // external player.
        if (videoUrl == null || videoUrl.isEmpty()) {
            android.widget.Toast.makeText(this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        Utils.previewWithExternalApp(this, videoUrl, videoTitle);
    }

    @Override
    public void onWebPreviewSelected(String link) {
        // A missing or empty link is ignored without any message.
        if (link == null || link.isEmpty()) {
            return;
        }
        Intent webviewIntent = new Intent(Intent.ACTION_VIEW);
        // The link passes through sanitizeUrl before it is parsed, and any app that accepts
        // ACTION_VIEW for the resulting URI can handle it.
        webviewIntent.setData(Uri.parse(Utils.sanitizeUrl(link)));
        startActivity(webviewIntent);
    }

    @Override
    public void onDownload(@NotNull String url, @Nullable String fileName, @Nullable String mimetype) {
        // The dialog's chosen URL, name and type are handed to downloadAttachment from the base
        // activity.
        downloadAttachment(url, fileName, mimetype);
    }

    @Override
    public void onPreview(@NotNull String url, @Nullable String mimetype) {
        // This opens the file in an external app instead of saving it.
        Utils.previewWithExternalApp(this, url, mimetype);
    }
}
