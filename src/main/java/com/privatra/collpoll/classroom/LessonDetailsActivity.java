/*
 * Shows one classroom lesson. onCreate reads the ids and a cached lesson from the "dataSet" extra,
 * then fetchLessonDetails asks ClassroomApiService for fresh data. onSuccessResponse parses the
 * "res" field into lessonDetails and hands it to showLessonDetails, which fills the header,
 * status, resource rows, outcome chips and online-class block. All requests report back through
 * the ResponseListener callbacks, which tell them apart by string tag, so every tag sent must
 * match a case in onSuccessResponse, onErrorResponse and onNoNetworkConnection. Editing or
 * cancelling sets lessonUpdated, which makes back navigation return the lesson to the caller.
 */
package com.privatra.collpoll.classroom;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.dto.AssignmentMode;
import com.privatra.collpoll.classroom.dto.ClassroomResource;
import com.privatra.collpoll.classroom.dto.ClassroomTLO;
import com.privatra.collpoll.classroom.dto.LessonDetails;
import com.privatra.collpoll.classroom.dto.TopicLevelOutcome;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.views.DownloadDialogFragment;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.MediaUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own API calls and for DownloadDialogFragment, so the fragment's
 * download and preview choices come back through onDownload and onPreview.
 */
public class LessonDetailsActivity extends AbstractActivity implements ResponseListener, DownloadDialogFragment.DownloadListener {

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before setContentView and binding have run.
     */
    @BindView(R.id.courseNameTextView)
    TextView courseNameTextView;
    @BindView(R.id.sectionDepartmentTextView)
    TextView sectionDepartmentTextView;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.tloContentFlexboxLayout)
    FlexboxLayout tloContentFlexboxLayout;
    @BindView(R.id.noLessonFoundTextView)
    TextView noLessonsFoundTextView;
    @BindView(R.id.lessonDetailsContainer)
    LinearLayout lessonDetailsContainer;
    @BindView(R.id.lessonDetailsSwipeRefreshLayout)
    SwipeRefreshLayout lessonDetailsSwipeRefreshLayout;
    @BindView(R.id.classDescriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.topicLevelOutcomeContainer)
    LinearLayout topicLevelOutcomeContainer;
    @BindView(R.id.onlineClassDetailsContainer)
    LinearLayout onlineClassDetailsContainer;
    @BindView(R.id.insertLinkContentTextView)
    TextView insertLinkContentTextView;
    @BindView(R.id.insertLinkIconTextView)
    TextView insertLinkIconTextView;
    @BindView(R.id.lessonCompletedCheckBox)
    CheckBox lessonCompletedCheckBox;
    @BindView(R.id.linkTypeTextView)
    TextView linkTypeTextView;
    @BindView(R.id.classResourcesRelativeLayout)
    RelativeLayout classResourceRelativeLayout;
    @BindView(R.id.resourceContentLinearLayout)
    LinearLayout resourcesContentLinearLayout;
    @BindView(R.id.onlineClassContainer)
    RelativeLayout onlineClassContainer;
    @BindView(R.id.otherDetailsTextView)
    TextView otherDetailsTextView;
    @BindView(R.id.otherDetailsContainer)
    LinearLayout otherDetailsContainer;
    @BindView(R.id.lessonStatusTextView)
    TextView lessonStatusTextView;
    @BindView(R.id.resourceTitleTextView)
    TextView resourceTitleTextView;
    /**
     * Shown only while a cancel request is in flight; every response callback dismisses it
     * whatever the request tag.
     */
    private ProgressDialog progressDialog;
    /**
     * Read from the "dataSet" bundle with a default of -1, and fetchLessonDetails sends nothing
     * while either id is -1.
     */
    private Integer classId;
    private Integer lessonId;
    /**
     * Position of the lesson in the calling list, echoed back by returnToCaller so the list can
     * replace the right row.
     */
    private Integer selectedPosition;
    /**
     * Starts as the parcelable passed in, is replaced by every successful fetch, and is what edit,
     * cancel and completion rollback all read.
     */
    private LessonDetails lessonDetails;
    private User user;
    /**
     * Kept so the edit action can reuse the same bundle, adding the current lesson and a mode
     * before passing it on.
     */
    private Bundle dataSet;
    private String courseName;
    /**
     * A blank value hides the section line in showLessonHeader.
     */
    private String className = "";
    /**
     * Set after a successful edit result or cancel; onBackPressed only returns a result to the
     * caller when this is true.
     */
    private boolean lessonUpdated = false;
    /**
     * Both icons are loaded once in onCreate and reused by every resource row that showResources
     * inflates.
     */
    private Drawable downloadIcon;
    private Drawable playIcon;
    private ClipboardManager clipboardManager;

    /**
     * Recovers the resource from the view tag set in showResources. It previews the streaming
     * location when one is non-empty and falls back to the media URL otherwise; for example, an
     * empty streaming location and a media URL "v" previews "v". A resource that cannot stream yet
     * only gets the processing toast.
     */
    private void playVideoResource(View view) {
        ClassroomResource currentResource = (ClassroomResource) view.getTag();
        if (currentResource != null) {
            // Nothing happens when both the streaming location and the media URL are null or
            // empty.
            if ((currentResource.getStreamingLocation() != null && !currentResource.getStreamingLocation().isEmpty()) || ((currentResource.getMediaUrl() != null && !currentResource.getMediaUrl().isEmpty()))) {
                if (currentResource.isCanStream()) {
                    onPreview(currentResource.getStreamingLocation() != null && !currentResource.getStreamingLocation().isEmpty() ? Utils.sanitizeUrl(currentResource.getStreamingLocation()) : Utils.sanitizeUrl(currentResource.getMediaUrl()), currentResource.getMediaType());
                } else {
                    Toast.makeText(LessonDetailsActivity.this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Picks an action from the MIME type: images open FeedImagePreviewActivity with the raw media
     * URL, videos follow the same streaming rules as playVideoResource, and anything else opens
     * the download dialog in PREVIEW mode.
     */
    private void openResource(View view) {
        ClassroomResource currentResource = (ClassroomResource) view.getTag();
        if (currentResource != null) {
            if (MediaUtil.isAttachmentAnImage(currentResource.getMediaType())) {
                Intent intent = new Intent(LessonDetailsActivity.this, FeedImagePreviewActivity.class);
                intent.putExtra("imageUrl", currentResource.getMediaUrl());
                startActivity(intent);
            } else if (MediaUtil.isAttachmentAVideo(currentResource.getMediaType())) {
                if ((currentResource.getStreamingLocation() != null && !currentResource.getStreamingLocation().isEmpty()) || ((currentResource.getMediaUrl() != null && !currentResource.getMediaUrl().isEmpty()))) {
                    if (currentResource.isCanStream()) {
                        onPreview(currentResource.getStreamingLocation() != null && !currentResource.getStreamingLocation().isEmpty() ? Utils.sanitizeUrl(currentResource.getStreamingLocation()) : Utils.sanitizeUrl(currentResource.getMediaUrl()), currentResource.getMediaType());
                    } else {
                        Toast.makeText(LessonDetailsActivity.this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // A web link, or a file without a media id, has nothing to fetch, so the click
                // does nothing.
                if (currentResource.getWeblink() == null && currentResource.getMediaId() != null) {
                    DownloadDialogFragment downloadDialogFragment = DownloadDialogFragment.newInstance(currentResource.getMediaName(), currentResource.getMediaId(), currentResource.getMediaType(), AssignmentMode.PREVIEW);
                    downloadDialogFragment.show(getSupportFragmentManager(), DownloadDialogFragment.class.getSimpleName());
                }
            }
        }
    }

    /**
     * Same guard as the non-media branch of openResource, but the dialog is opened in DOWNLOAD
     * mode and reports back through onDownload.
     */
    private void downloadResource(View view) {
        ClassroomResource currentResource = (ClassroomResource) view.getTag();
        if (currentResource != null && currentResource.getWeblink() == null && currentResource.getMediaId() != null) {
            DownloadDialogFragment downloadDialogFragment = DownloadDialogFragment.newInstance(currentResource.getMediaName(), currentResource.getMediaId(), currentResource.getMediaType(), AssignmentMode.DOWNLOAD);
            downloadDialogFragment.show(getSupportFragmentManager(), DownloadDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Copies whatever insertLinkContentTextView shows, which is the sanitized online-class URL
     * written by showLessonDetails, not the raw value from the lesson.
     */
    private void copyLinkToClipboard(View view) {
        ClipData clipData = ClipData.newPlainText("text", insertLinkContentTextView.getText().toString());
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(LessonDetailsActivity.this, "Url copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * A cancelled lesson cannot be marked complete: checking the box puts it back to the server's
     * completion value and shows a warning, and no request is sent. Any other toggle sends 1 or 0
     * under the "updateClassCompletion" tag. The indefinite snackbar stays until the success
     * callback shows another one.
     */
    private void onCompletionToggled(LessonDetails currentLessonDetails, CompoundButton buttonView, boolean isChecked) {
        if (currentLessonDetails.getIsCancelled() == 1 && isChecked) {
            setCompletionChecked(currentLessonDetails, currentLessonDetails.getIsCompleted() == 1);
            Snackbar.make(findViewById(android.R.id.content), R.string.warning_class_cancelled, Snackbar.LENGTH_LONG).show();
        } else {
            ClassroomApiService.updateClassCompletionStatus("updateClassCompletion", Utils.getToken(LessonDetailsActivity.this), currentLessonDetails.getId(), isChecked ? 1 : 0, LessonDetailsActivity.this, LessonDetailsActivity.this);
            Snackbar.make(findViewById(android.R.id.content), R.string.warning_lecture_submit, Snackbar.LENGTH_INDEFINITE).show();
        }
    }

    private void setCompletionChecked(LessonDetails currentLessonDetails, boolean checked) {
        lessonCompletedCheckBox.setOnCheckedChangeListener(null);
        lessonCompletedCheckBox.setChecked(checked);
        lessonCompletedCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCompletionToggled(currentLessonDetails, buttonView, isChecked));
    }

    /**
     * The tag is the TopicLevelOutcome that showTopicLevelOutcomes attached to the chip.
     */
    private void onTloClicked(View view) {
        TopicLevelOutcome topicLevelOutcome = (TopicLevelOutcome) view.getTag();
        if (topicLevelOutcome != null) {
            showTloDetailsDialog(topicLevelOutcome);
        }
    }

    /**
     * Rebuilds the resource list from scratch, so a refresh never duplicates rows. Each resource
     * is stored as the tag of its row, play icon and download label, so the shared click handlers
     * can get it back from the clicked view.
     */
    private void showResources(ArrayList<ClassroomResource> classroomResources) {
        resourcesContentLinearLayout.removeAllViews();
        for (ClassroomResource currentClassroomResource : classroomResources) {
            View classroomResourceItem = View.inflate(LessonDetailsActivity.this, R.layout.classroom_details_item_resource, null);
            TextView resourceNameTextView = classroomResourceItem.findViewById(R.id.resourceNameTextView);
            TextView resourceUrlTextView = classroomResourceItem.findViewById(R.id.resourceUrlTextView);
            ImageView resourceIconImageView = classroomResourceItem.findViewById(R.id.resourceIconImageView);
            ImageView playIconImageView = classroomResourceItem.findViewById(R.id.playIconImageView);
            TextView downloadCountTextView = classroomResourceItem.findViewById(R.id.downloadCountTextView);
            downloadCountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, downloadIcon, null);
            playIconImageView.setImageDrawable(playIcon);
            // The tag is set before the null check, so a null entry still adds a row that has no
            // data and no listeners.
            classroomResourceItem.setTag(currentClassroomResource);
            playIconImageView.setTag(currentClassroomResource);
            downloadCountTextView.setTag(currentClassroomResource);

            // Web-link rows show the optional link name and the URL as HTML with a link icon, and
            // get no click listeners. File rows show the media name and a MIME-based icon, and
            // wire the play, open and download handlers.
            if (currentClassroomResource != null) {
                // Videos get no download label; they are reached through the play icon or the row
                // click instead.
                downloadCountTextView.setVisibility(!MediaUtil.isAttachmentAVideo(currentClassroomResource.getMediaType()) ? View.VISIBLE : View.GONE);
                if (currentClassroomResource.getWeblink() != null) {
                    resourceUrlTextView.setVisibility(View.VISIBLE);
                    if (currentClassroomResource.getUrlName() != null) {
                        setHtmlText(resourceNameTextView, currentClassroomResource.getUrlName());
                    } else {
                        // Without a link name, the row shows only the URL line.
                        resourceNameTextView.setVisibility(View.GONE);
                    }
                    setHtmlText(resourceUrlTextView, currentClassroomResource.getWeblink());
                    resourceIconImageView.setImageDrawable(AppCompatResources.getDrawable(LessonDetailsActivity.this, R.drawable.ic_classroom_weblink));
                } else {
                    // The play icon appears only for resources that can already stream.
                    playIconImageView.setVisibility(currentClassroomResource.isCanStream() ? View.VISIBLE : View.GONE);
                    resourceUrlTextView.setVisibility(View.GONE);
                    setHtmlText(resourceNameTextView, currentClassroomResource.getMediaName());
                    resourceIconImageView.setImageDrawable(MediaUtil.getDrawableForMIMEType(currentClassroomResource.getMediaType(), LessonDetailsActivity.this));
                    playIconImageView.setOnClickListener(view -> playVideoResource(view));
                    classroomResourceItem.setOnClickListener(view -> openResource(view));
                    downloadCountTextView.setOnClickListener(view -> downloadResource(view));
                }
            }
            resourcesContentLinearLayout.addView(classroomResourceItem);
        }
    }

    /**
     * Runs after every successful fetch. The checkbox listener is attached last, so setting the
     * checkbox from server data earlier in this method does not send a completion update on the
     * first display.
     */
    private void showLessonDetails(LessonDetails currentLessonDetails) {
        showLessonHeader(currentLessonDetails);
        showLessonStatus(currentLessonDetails);

        if (currentLessonDetails.getResources() != null && currentLessonDetails.getResources().size() > 0) {
            classResourceRelativeLayout.setVisibility(View.VISIBLE);
            showResources(currentLessonDetails.getResources());
        } else {
            classResourceRelativeLayout.setVisibility(View.GONE);
        }

        // Outcome chips and the completion checkbox are shown only when the "OBE" feature is
        // enabled.
        if (Utils.getFeatureEnabledOrNot(LessonDetailsActivity.this, "OBE")) {
            topicLevelOutcomeContainer.setVisibility(View.VISIBLE);
            lessonCompletedCheckBox.setVisibility(View.VISIBLE);
            if (currentLessonDetails.getLessonTopicLevelOutcomesList() != null && currentLessonDetails.getLessonTopicLevelOutcomesList().size() > 0) {
                showTopicLevelOutcomes(currentLessonDetails.getLessonTopicLevelOutcomesList());
            } else {
                // With the feature on but no outcomes, the chip container is hidden while the
                // checkbox can still show.
                topicLevelOutcomeContainer.setVisibility(View.GONE);
            }

            // Only faculty see the checkbox, and only once Utils.isFutureEvent reports that the
            // lesson end is not in the future; for example, a lesson ending later today keeps it
            // hidden.
            if (user.getUserType() != null && !Utils.isFutureEvent(currentLessonDetails.getEnd()) && user.getUserType().equalsIgnoreCase("faculty")) {
                lessonCompletedCheckBox.setChecked(currentLessonDetails.getIsCompleted() == 1);
            } else {
                lessonCompletedCheckBox.setVisibility(View.GONE);
            }
        } else {
            topicLevelOutcomeContainer.setVisibility(View.GONE);
            lessonCompletedCheckBox.setVisibility(View.GONE);
        }

        // The online block needs all three: the online flag, a non-null URL and a non-empty URL.
        if (currentLessonDetails.isOnline() && currentLessonDetails.getOnlineClassUrl() != null && !currentLessonDetails.getOnlineClassUrl().isEmpty()) {
            onlineClassContainer.setVisibility(View.VISIBLE);
            // The link-type label appears only when the online service equals the single service
            // string tested here; any other or missing value hides it.
            if (currentLessonDetails.getOnlineService() != null && currentLessonDetails.getOnlineService().equals("zoom")) {
                linkTypeTextView.setVisibility(View.VISIBLE);
            } else {
                linkTypeTextView.setVisibility(View.GONE);
            }
            insertLinkContentTextView.setText(Utils.sanitizeUrl(currentLessonDetails.getOnlineClassUrl()));

            if (currentLessonDetails.getOnlineClassDetails() != null && !currentLessonDetails.getOnlineClassDetails().isEmpty()) {
                otherDetailsContainer.setVisibility(View.VISIBLE);

                // Details pass through Utils.sanitizeHtmlStringOrReturn before display, unlike the
                // title and description, which go through setHtmlText.
                otherDetailsTextView.setText(Utils.sanitizeHtmlStringOrReturn(currentLessonDetails.getOnlineClassDetails()));
            } else {
                otherDetailsContainer.setVisibility(View.GONE);
            }

            Drawable leftCompoundDrawable = AppCompatResources.getDrawable(LessonDetailsActivity.this, R.drawable.ic_indicator_insert_link);
            insertLinkIconTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftCompoundDrawable, null, null, null);
            // Tapping the link icon copies the URL; the URL text itself has no listener.
            insertLinkIconTextView.setOnClickListener(view -> copyLinkToClipboard(view));
        } else {
            onlineClassContainer.setVisibility(View.GONE);
        }

        // Re-attached on each display, so toggles always refer to the lesson from the latest
        // fetch.
        lessonCompletedCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCompletionToggled(currentLessonDetails, buttonView, isChecked));
    }

    /**
     * Builds one tappable chip per outcome. The old chips are cleared first so that a refresh
     * replaces them rather than appending.
     */
    private void showTopicLevelOutcomes(ArrayList<ClassroomTLO> lessonsTopicLevelOutcomesList) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A margin of 4 dp is turned into pixels using the screen density; at density 2.0 each
        // side gets 8 px. The same params object is shared by every chip.
        labelParams.setMargins((int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density));

        tloContentFlexboxLayout.removeAllViews();

        for (ClassroomTLO currentClassroomTLO : lessonsTopicLevelOutcomesList) {
            // The outcome itself is read without a null check, so every ClassroomTLO in the list
            // must carry one.
            TopicLevelOutcome currentTopicLevelOutcome = currentClassroomTLO.getTopicLevelOutcome();

            TextView labelTextView = new TextView(LessonDetailsActivity.this);
            labelTextView.setTextSize(14f);
            // The tag lets onTloClicked open the detail dialog for exactly this outcome.
            labelTextView.setTag(currentTopicLevelOutcome);
            labelTextView.setTextColor(ContextCompat.getColor(LessonDetailsActivity.this, R.color.gray_2));
            labelTextView.setText(formatTloLabel(currentTopicLevelOutcome.getCode(), currentTopicLevelOutcome.getCourseOutcomeCode(), currentTopicLevelOutcome.getDifficultyLevelCode()));
            labelTextView.setBackground(getResources().getDrawable(R.drawable.border_classroom_tlo));
            labelTextView.setOnClickListener(view -> onTloClicked(view));

            tloContentFlexboxLayout.addView(labelTextView, labelParams);
        }


    }

    /**
     * Renders HTML using the mode-based fromHtml on API 24 and above and the single-argument form
     * below that. A null string leaves the view's previous text in place instead of clearing it.
     */
    private void setHtmlText(TextView textView, String htmlText) {
        Spanned spanned = null;
        if (htmlText != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(htmlText);
            }
        }
        if (textView != null && spanned != null) {
            textView.setText(spanned);
        }
    }

    /**
     * Cancelled takes precedence over "attendance not required"; a lesson that is neither hides
     * the label. Also called straight after a successful cancel so the label updates without a
     * refetch.
     */
    private void showLessonStatus(LessonDetails currentLessonDetails) {
        if (currentLessonDetails.getIsCancelled() == 1) {
            lessonStatusTextView.setVisibility(View.VISIBLE);
            lessonStatusTextView.setText(Html.fromHtml("<font color=#f44336>Cancelled</font>"));
        } else if (currentLessonDetails.getRequiresAttendance() == 0) {
            lessonStatusTextView.setVisibility(View.VISIBLE);
            lessonStatusTextView.setText(Html.fromHtml("<font color=#777777>Attendance Not Required</font>"));
        } else {
            lessonStatusTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a fresh layout on each tap and shows only the lines whose value is non-empty. For
     * example, an outcome with just a code gives a dialog holding only the "TLO No" line.
     */
    private void showTloDetailsDialog(TopicLevelOutcome topicLevelOutcome) {
        boolean isDialogNeedToBeShown = false;
        View tloLayoutDialogView = LayoutInflater.from(LessonDetailsActivity.this).inflate(R.layout.layout_popup_tlo, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(LessonDetailsActivity.this);
        builder.setView(tloLayoutDialogView);
        TextView codeTextView = tloLayoutDialogView.findViewById(R.id.codeTextView);
        TextView tloTextView = tloLayoutDialogView.findViewById(R.id.tloTextView);
        TextView coMappingTextView = tloLayoutDialogView.findViewById(R.id.outcomeTextView);
        TextView difficultyLevelTextView = tloLayoutDialogView.findViewById(R.id.difficultyLevelTextView);
        if (topicLevelOutcome.getCode() != null && !topicLevelOutcome.getCode().equals("")) {
            isDialogNeedToBeShown = true;
            setHtmlText(codeTextView, "TLO No : " + topicLevelOutcome.getCode());
        } else {
            codeTextView.setVisibility(View.GONE);
        }

        if (topicLevelOutcome.getDescription() != null && !topicLevelOutcome.getDescription().equals("")) {
            isDialogNeedToBeShown = true;
            setHtmlText(tloTextView, "TLO : " + topicLevelOutcome.getDescription());
        } else {
            tloTextView.setVisibility(View.GONE);
        }

        if (topicLevelOutcome.getCourseOutcomeCode() != null && !topicLevelOutcome.getCourseOutcomeCode().equals("")) {
            isDialogNeedToBeShown = true;
            setHtmlText(coMappingTextView, "CO Mapping : " + topicLevelOutcome.getCourseOutcomeCode());
        } else {
            coMappingTextView.setVisibility(View.GONE);
        }

        if (topicLevelOutcome.getDifficultyLevelCode() != null && !topicLevelOutcome.getDifficultyLevelCode().equals("")) {
            isDialogNeedToBeShown = true;
            setHtmlText(difficultyLevelTextView, "BT Level : " + topicLevelOutcome.getDifficultyLevelCode());
        } else {
            difficultyLevelTextView.setVisibility(View.GONE);
        }

        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Details");
        // An outcome with every field empty shows no dialog at all, since an empty "Details" box
        // would add nothing.
        if (isDialogNeedToBeShown) {
            alertDialog.show();
        }
    }

    /**
     * Title falls back to "No Title". The course name comes from the intent, not from the
     * response. The date goes through setHtmlText because formatLessonDate joins its two lines
     * with a br tag.
     */
    private void showLessonHeader(LessonDetails currentLessonDetails) {
        if (currentLessonDetails.getTitle() != null && !currentLessonDetails.getTitle().equals("")) {
            setHtmlText(titleTextView, currentLessonDetails.getTitle());
        } else {
            titleTextView.setText("No Title");
        }

        if (courseName != null && !courseName.equals("")) {
            courseNameTextView.setVisibility(View.VISIBLE);
            setHtmlText(courseNameTextView, courseName);
        } else {
            courseNameTextView.setVisibility(View.GONE);
        }

        if (currentLessonDetails.getStart() != null && !currentLessonDetails.getStart().equals("")) {
            dateTextView.setVisibility(View.VISIBLE);
            setHtmlText(dateTextView, formatLessonDate(currentLessonDetails.getStart(), currentLessonDetails.getEnd()));
        } else {
            dateTextView.setVisibility(View.GONE);
        }

        if (currentLessonDetails.getDescription() != null && !currentLessonDetails.getDescription().equals("")) {
            descriptionTextView.setVisibility(View.VISIBLE);
            setHtmlText(descriptionTextView, currentLessonDetails.getDescription());
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }

        // The section line is shown only to faculty and only when className is not blank.
        if (!className.trim().equals("") && user != null && user.getUserType().equals("faculty")) {
            sectionDepartmentTextView.setVisibility(View.VISIBLE);
            sectionDepartmentTextView.setText(className);
        } else {
            sectionDepartmentTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The progress dialog blocks the screen until a response callback for "cancelLessonRequestTag"
     * dismisses it. The request uses the id of the lesson currently held in lessonDetails.
     */
    private void cancelLesson() {
        if (lessonDetails == null) {
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        ClassroomApiService.cancelLesson("cancelLessonRequestTag", Utils.getToken(LessonDetailsActivity.this), lessonDetails.getId(), LessonDetailsActivity.this, this);
    }

    /**
     * Only the Yes button sends the cancel request. The dialog cannot be dismissed by tapping
     * outside, so the user has to pick Yes or No.
     */
    private void confirmCancelLesson() {
        AlertUtil.getAlertDialog(this, null, getString(R.string.classroom_cancel_class_alert_message), getString(android.R.string.ok))
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    cancelLesson();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {

                })
                .setCancelable(false)
                .show();
    }

    /**
     * Labels the lesson day as Today, Tomorrow or a weekday name and appends the start and end
     * times on a second line. For example, a start at 10:00 and an end at 11:00 on the current day
     * give "Today, <day month year><br>10:00 AM - 11:00 AM". Any parse failure returns "", which
     * leaves the date view visible but empty.
     */
    private String formatLessonDate(String start, String end) {
        DateFormat startEndFormatter = null;
        DateFormat defaultDateFormatter = null;
        DateFormat defaultTimeFormatter = null;
        String formattedDate = "";
        // Day boundaries are computed in the Asia/Kolkata zone whatever the device zone is, while
        // the displayed times use the device's default zone for both parsing and formatting.
        DateTime todayStartTime = DateTime.now(DateTimeZone.forID("Asia/Kolkata")).withTimeAtStartOfDay();
        long today = todayStartTime.getMillis();
        long tomorrow = todayStartTime.plusDays(1).withTimeAtStartOfDay().getMillis();
        long dayAfterTomorrow = todayStartTime.plusDays(2).withTimeAtStartOfDay().getMillis();
        try {
            startEndFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            // This Joda parse is used only to pick the bucket; the text itself comes from the
            // SimpleDateFormat parse of the same string.
            DateTime currentDate = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(start);
            // Each upper end is exclusive, so a start exactly at tomorrow's midnight is labelled
            // Tomorrow.
            if (currentDate.getMillis() >= today && currentDate.getMillis() < tomorrow) {
                defaultDateFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                defaultTimeFormatter = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                formattedDate = "Today" + ", " + defaultDateFormatter.format(startEndFormatter.parse(start)) + "<br>" + defaultTimeFormatter.format(startEndFormatter.parse(start)) + " - " + defaultTimeFormatter.format(startEndFormatter.parse(end));
            } else if (currentDate.getMillis() >= tomorrow && currentDate.getMillis() < dayAfterTomorrow) {
                defaultDateFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                defaultTimeFormatter = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                formattedDate = "Tomorrow" + ", " + defaultDateFormatter.format(startEndFormatter.parse(start)) + "<br>" + defaultTimeFormatter.format(startEndFormatter.parse(start)) + " - " + defaultTimeFormatter.format(startEndFormatter.parse(end));
            } else {
                defaultDateFormatter = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.ENGLISH);
                defaultTimeFormatter = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                formattedDate = defaultDateFormatter.format(startEndFormatter.parse(start)) + "<br>" + defaultTimeFormatter.format(startEndFormatter.parse(start)) + " - " + defaultTimeFormatter.format(startEndFormatter.parse(end));
            }
        } catch (Exception e) {
            formattedDate = "";
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Sends nothing without a signed-in user or while either id is -1. The spinner is only turned
     * on if not already running, because a swipe gesture has already started it.
     */
    private void fetchLessonDetails(Integer classId, Integer lessonId) {
        if (user != null && classId != -1 && lessonId != -1) {
            if (lessonDetailsSwipeRefreshLayout != null && !lessonDetailsSwipeRefreshLayout.isRefreshing()) {
                lessonDetailsSwipeRefreshLayout.setRefreshing(true);
            }

            // The reply arrives in onSuccessResponse or an error callback under
            // "lessonDetailsRequestTag".
            ClassroomApiService.getLessonDetails("lessonDetailsRequestTag", Utils.getToken(LessonDetailsActivity.this), classId, user.getUkid(), lessonId, this, this);
        }
    }

    /**
     * Joins the three codes, treating null and empty alike, and then sanitizes the result. With
     * code "T1", course outcome "CO2" and level "L3" it gives "T1 (CO2 - L3)"; drop the level and
     * it gives "T1 (CO2)"; drop the code and it gives "CO2 - L3"; with all three empty it gives
     * "".
     */
    private String formatTloLabel(String tloCode, String courseOutcomeCode, String difficultyLevelCode) {
        String formattedTlo = "";
        boolean isCourseOutcomeCodeAndDifficultyLevelCodePresent = (courseOutcomeCode != null && !courseOutcomeCode.isEmpty()) && (difficultyLevelCode != null && !difficultyLevelCode.isEmpty());
        boolean isCourseOutcomeCodeOrDifficultyLevelPresent = (courseOutcomeCode != null && !courseOutcomeCode.isEmpty()) || (difficultyLevelCode != null && !difficultyLevelCode.isEmpty());

        if (tloCode != null && !tloCode.isEmpty()) {

            if (isCourseOutcomeCodeAndDifficultyLevelCodePresent) {
                formattedTlo = String.format(Locale.getDefault(), "%s (%s - %s)", tloCode, courseOutcomeCode, difficultyLevelCode);
            } else if (isCourseOutcomeCodeOrDifficultyLevelPresent) {
                // When only one of the two extra codes is present, the course outcome code is
                // checked first, and the difficulty level is used only when it is absent.
                formattedTlo = (courseOutcomeCode != null && !courseOutcomeCode.isEmpty()) ? String.format(Locale.getDefault(), "%s (%s)", tloCode, courseOutcomeCode) : String.format(Locale.getDefault(), "%s (%s)", tloCode, difficultyLevelCode);
            } else {
                formattedTlo = tloCode;
            }

        } else {
            if (isCourseOutcomeCodeAndDifficultyLevelCodePresent) {
                formattedTlo = String.format(Locale.getDefault(), "%s - %s", courseOutcomeCode, difficultyLevelCode);
            } else if (isCourseOutcomeCodeOrDifficultyLevelPresent) {
                formattedTlo = (courseOutcomeCode != null && !courseOutcomeCode.isEmpty()) ? courseOutcomeCode : difficultyLevelCode;
            } else {
                formattedTlo = "";
            }
        }

        return Utils.sanitizeHtmlStringOrReturn(formattedTlo);
    }

    /**
     * Returns to the calling activity, passing back the updated lesson when called from the lesson list.
     */
    private void returnToCaller() {
        // Does nothing unless the activity was started for a result; onBackPressed checks the same
        // condition before calling here.
        if (getCallingActivity() != null) {
            final Intent intent = new Intent(LessonDetailsActivity.this, getCallingActivity().getClass());
            // Only the lesson list receives the updated lesson and its position; any other caller
            // just gets RESULT_OK with no extras.
            if (getCallingActivity().getClassName().equals(LessonListActivity.class.getName())) {
                intent.putExtra("updatedLesson", lessonDetails);
                intent.putExtra("selectedPosition", selectedPosition);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            // 74 is the request code the edit action uses in onOptionsItemSelected. A successful
            // edit marks the lesson as updated and refetches it, so the screen shows the saved
            // values.
            case Constants.REQUEST_CODE_CREATE_CLASS_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    lessonUpdated = true;
                    fetchLessonDetails(classId, lessonId);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Without a change, or when not started for a result, back falls through to the default
        // behaviour and returns no result.
        if (lessonUpdated && getCallingActivity() != null) {
            returnToCaller();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_details);
        ButterKnife.bind(this);

        // The ids, names and cached lesson sit inside the nested "dataSet" bundle, while
        // selectedPosition is a top-level extra that reads as 0 when absent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            dataSet = (Bundle) getIntent().getExtras().get("dataSet");
            if (dataSet != null) {
                courseName = dataSet.getString("courseName");
                classId = dataSet.getInt("classId", -1);
                lessonId = dataSet.getInt("lessonId", -1);
                className = dataSet.getString("className");
                lessonDetails = dataSet.getParcelable("currentLesson");
            }
            selectedPosition = getIntent().getExtras().getInt("selectedPosition");
        }

        // Lets vector drawables, such as the download and play icons, load from resources on the
        // older API levels this check selects.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("Class");
        }

        // Non-cancelable, so it stays up until a response callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        downloadIcon = AppCompatResources.getDrawable(LessonDetailsActivity.this, R.drawable.ic_download_24px);
        playIcon = AppCompatResources.getDrawable(LessonDetailsActivity.this, R.drawable.ic_play_arrow_black_24dp);
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The user has to be loaded before the first fetch, because fetchLessonDetails sends
        // nothing without one and uses the user's ukid.
        user = Utils.getUserDetails(LessonDetailsActivity.this);
        fetchLessonDetails(classId, lessonId);

        lessonDetailsSwipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
        lessonDetailsSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);
    }

    /**
     * Only faculty get the edit and cancel menu; returning false shows no menu for everyone else.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (user != null) {
            if (user.getUserType().equals("faculty")) {
                getMenuInflater().inflate(R.menu.menu_classroom_course_details_activity, menu);
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the spinner and progress dialog for every tag first. For a failed lesson fetch, the
     * failure text replaces the page only when no lesson is held from the intent or an earlier
     * fetch; otherwise the old content stays. Alerts are skipped while isActivityAlive is false,
     * that is, between onPause and onResume.
     */
    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        if (lessonDetailsSwipeRefreshLayout.isRefreshing()) {
            lessonDetailsSwipeRefreshLayout.setRefreshing(false);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (requestTag) {
            case "lessonDetailsRequestTag":
                if (lessonDetails == null) {
                    noLessonsFoundTextView.setVisibility(View.VISIBLE);
                    noLessonsFoundTextView.setText(getString(R.string.classroom_lesson_fetch_failed));
                    lessonDetailsContainer.setVisibility(View.GONE);
                }

                if (isActivityAlive)
                    AlertUtil.getAlertDialog(LessonDetailsActivity.this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                break;

            case "cancelLessonRequestTag":
                if (isActivityAlive)
                    AlertUtil.getAlertDialog(LessonDetailsActivity.this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                break;

            case "updateClassCompletion":
                if (isActivityAlive)
                    AlertUtil.getAlertDialog(LessonDetailsActivity.this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                // Puts the checkbox back to the last completion value the server reported, undoing
                // the user's toggle.
                setCompletionChecked(lessonDetails, lessonDetails.getIsCompleted() == 1);
                break;

        }
    }

    /**
     * Same handling as onErrorResponse, but shows the no-network message instead of the server
     * error.
     */
    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (lessonDetailsSwipeRefreshLayout.isRefreshing()) {
            lessonDetailsSwipeRefreshLayout.setRefreshing(false);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (requestTag) {
            case "lessonDetailsRequestTag":
                if (lessonDetails == null) {
                    noLessonsFoundTextView.setVisibility(View.VISIBLE);
                    noLessonsFoundTextView.setText(getString(R.string.classroom_lesson_fetch_failed));
                    lessonDetailsContainer.setVisibility(View.GONE);
                }
                if (isActivityAlive)
                    AlertUtil.getAlertDialog(LessonDetailsActivity.this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
                break;

            case "cancelLessonRequestTag":
                if (isActivityAlive)
                    AlertUtil.getAlertDialog(LessonDetailsActivity.this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
                break;

            case "updateClassCompletion":
                if (isActivityAlive)
                    AlertUtil.getAlertDialog(LessonDetailsActivity.this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
                setCompletionChecked(lessonDetails, lessonDetails.getIsCompleted() == 1);
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for every item, including the ones handled here.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.editMenuButton:
                if (lessonDetails != null) {
                    Intent intent = new Intent(LessonDetailsActivity.this, CreateClassroomLessonActivity.class);
                    // The shared dataSet bundle is updated in place with the current lesson and
                    // the "edit" mode before it is sent, and the result comes back to
                    // onActivityResult under code 74.
                    dataSet.putParcelable("currentLesson", lessonDetails);
                    dataSet.putString("mode", "edit");
                    intent.putExtra("dataSet", dataSet);
                    startActivityForResult(intent, Constants.REQUEST_CODE_CREATE_CLASS_ACTIVITY);
                    Utils.logEvents(AnalyticsTypes.classroom_viewassignment, new Bundle());
                    if (User.withContext(this).isFaculty()) {
                        Utils.logEvents(AnalyticsTypes.fa_edit_cls, new Bundle());
                    }
                }
                break;

            case R.id.cancelMenuButton:
                // The cancel request is sent only after the user confirms, but the analytics event
                // is logged as soon as the menu item is tapped.
                confirmCancelLesson();
                if (User.withContext(this).isFaculty()) {
                    Utils.logEvents(AnalyticsTypes.fa_cancel_cls, new Bundle());
                }
                break;

        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here and set again in onResume; the error callbacks read this flag to decide
        // whether an alert may be shown.
        setActivityAlive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    /**
     * Stops the spinner and progress dialog first, for every tag.
     */
    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (lessonDetailsSwipeRefreshLayout.isRefreshing()) {
            lessonDetailsSwipeRefreshLayout.setRefreshing(false);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Gson gson = CollPollApplication.getInstance().getGson();
        switch (requestTag) {
            case "lessonDetailsRequestTag":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A JSON null "res" leaves the screen unchanged. The literal "FAILURE" shows
                    // the failure text. Anything else is parsed by Gson as a LessonDetails object,
                    // and a null result is also treated as a failure.
                    if (!jsonObject.isNull("res")) {
                        if (jsonObject.getString("res").equals("FAILURE")) {
                            noLessonsFoundTextView.setVisibility(View.VISIBLE);
                            noLessonsFoundTextView.setText(getString(R.string.classroom_lesson_fetch_failed));
                            lessonDetailsContainer.setVisibility(View.GONE);
                        } else {
                            lessonDetails = gson.fromJson(jsonObject.getString("res"), new TypeToken<LessonDetails>() {
                            }.getType());
                            if (lessonDetails != null) {
                                noLessonsFoundTextView.setVisibility(View.GONE);
                                lessonDetailsContainer.setVisibility(View.VISIBLE);
                                showLessonDetails(lessonDetails);
                            } else {
                                noLessonsFoundTextView.setVisibility(View.VISIBLE);
                                noLessonsFoundTextView.setText(getString(R.string.classroom_lesson_fetch_failed));
                                lessonDetailsContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;

            case "cancelLessonRequestTag":
                // After a cancel, the lesson is marked cancelled locally and the status label
                // redrawn, without a refetch. lessonUpdated makes the back button return the
                // changed lesson.
                lessonUpdated = true;
                lessonDetails.setIsCancelled(1);
                showLessonStatus(lessonDetails);
                AlertUtil.getAlertDialog(LessonDetailsActivity.this, null, getString(R.string.classroom_class_cancelled), getString(android.R.string.ok))
                        .setCancelable(false)
                        .show();
                break;

            case "updateClassCompletion":
                // Replaces the indefinite "submitting" snackbar from onCompletionToggled.
                // lessonDetails records the new completion value so a later rollback restores it.
                lessonDetails.setIsCompleted(lessonCompletedCheckBox.isChecked() ? 1 : 0);
                Snackbar.make(findViewById(android.R.id.content), R.string.warning_lecture_delivered, Snackbar.LENGTH_INDEFINITE).show();
                break;


        }
    }

    /**
     * Bound to the swipe gesture in onCreate, it reloads the lesson with the same ids as the first
     * load.
     */
    private void onRefresh() {
        fetchLessonDetails(classId, lessonId);
    }

    /**
     * Called by DownloadDialogFragment once the user picks download, and hands the file to the
     * inherited downloadAttachment.
     */
    @Override
    public void onDownload(@NotNull String url, @Nullable String mediaType, @Nullable String filename) {
        downloadAttachment(url, mediaType, filename);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The shared sink for video playback from both resource handlers and for previews chosen in
     * DownloadDialogFragment, opening the URL in an external app through
     * Utils.previewWithExternalApp.
     */
    @Override
    public void onPreview(@NotNull String url, @Nullable String mediaType) {
        Utils.previewWithExternalApp(this, url, mediaType);
    }
}
