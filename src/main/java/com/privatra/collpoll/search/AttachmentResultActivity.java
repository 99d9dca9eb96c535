/*
 * Shows attachment search results handed over by the launching intent. A JSON array string from
 * the intent is parsed into AttachmentSearchResult objects. Each result's media detail is rendered
 * from HTML with every match of the search text bolded and tinted, and both lists go to a
 * SearchAttachmentAdapter. A download tap reported by the adapter stores the row in
 * selectedPosition, which showDownloadDialog reads to open a MediaConvertDialogFragment for that
 * attachment. The dialog answers through the DriveDownloadListener callbacks, which pass the link
 * on to downloadAttachment or to an external preview app.
 */
package com.privatra.collpoll.search;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.components.views.MediaConvertDialogFragment;
import com.privatra.collpoll.components.widgets.dto.ConvertTypes;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.search.dto.AttachmentSearchResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AttachmentResultActivity extends AbstractActivity implements SearchAttachmentAdapter.AttachmentDownloader, MediaConvertDialogFragment.DriveDownloadListener {

    @BindView(R.id.searchAttachmentListView)
    ListView searchAttachmentListView;
    @BindView(R.id.loadingAttachmentProgressBar)
    ProgressBar progressBar;
    /**
     * Comes from the "searchContent" extra. It is used both as the action bar title and as the
     * text to highlight.
     */
    private String searchContent;
    /**
     * Starts empty and is replaced by the parsed list. It stays empty when the extra is missing or
     * is not a JSON array.
     */
    private List<AttachmentSearchResult> attachmentResults;
    /**
     * Styled detail texts built by buildHighlightedDetails and handed to the adapter next to
     * attachmentResults.
     */
    private List<SpannableString> highlightedDetails;
    /**
     * Written by onDownloadClick just before showDownloadDialog reads it. The two must keep that
     * order.
     */
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_result);
        ButterKnife.bind(this);
        Gson gson = CollPollApplication.getInstance().getGson();
        highlightedDetails = new ArrayList<>();
        attachmentResults = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            searchAttachmentListView.setVisibility(View.VISIBLE);
            searchContent = intent.getStringExtra("searchContent");
            String attachmentListString = intent.getStringExtra("attachmentListTag");
            // Only a non-empty string starting with "[" is handed to Gson. Anything else leaves
            // the empty list, so the adapter shows no rows.
            if (attachmentListString != null && !attachmentListString.isEmpty() && attachmentListString.startsWith("[")) {
                Type attachmentListType = new TypeToken<List<AttachmentSearchResult>>(){}.getType();
                attachmentResults = gson.fromJson(attachmentListString, attachmentListType);
            }
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(searchContent);
        }
        // Must run after attachmentResults is filled and before the adapter is built, because the
        // adapter receives both list references directly.
        buildHighlightedDetails();
        SearchAttachmentAdapter searchAttachmentAdapter = new SearchAttachmentAdapter(this, attachmentResults, highlightedDetails);
        searchAttachmentListView.setAdapter(searchAttachmentAdapter);
        // No network load happens here, so the spinner is hidden as soon as the adapter is set.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadClick(int position) {
        // The position is stored first because showDownloadDialog takes no argument and reads the
        // field.
        this.selectedPosition = position;
        showDownloadDialog();
    }

    private void showDownloadDialog() {
        String mediaType = attachmentResults.get(selectedPosition).getMediaType();
        Integer attachmentId =  attachmentResults.get(selectedPosition).getId();
        // Passes the media detail, a null second argument, the media type, the attachment id and
        // ConvertTypes.ID_DOWNLOAD, all taken from the row at selectedPosition.
        MediaConvertDialogFragment mediaConvertDialogFragment = MediaConvertDialogFragment.newInstance(attachmentResults.get(selectedPosition).getMediaDetail(), null, mediaType, attachmentId, ConvertTypes.ID_DOWNLOAD);
        mediaConvertDialogFragment.show(getSupportFragmentManager(), "DownloadDialogFragment");
    }

    // Highlights occurrences of the search text in each attachment's detail
    private void buildHighlightedDetails() {
        // The pattern is built once from searchContent. When it is null, the loop below adds each
        // entry to highlightedDetails without highlighting.
        Pattern pattern = FeedUtils.constructRegexPattern(searchContent);
        if (attachmentResults != null && attachmentResults.size() > 0) {
            for (AttachmentSearchResult attachmentSearchResult : attachmentResults) {
                SpannableString postContent = null;
                try {
                    // The detail is sanitized, then parsed as HTML, and wrapped in a
                    // SpannableString so spans can be attached. If either exception is thrown,
                    // postContent stays null and an empty entry is added.
                    postContent = new SpannableString(Html.fromHtml(Utils.sanitizeHtmlString(attachmentSearchResult.getMediaDetail())));
                } catch (UnsupportedEncodingException | PatternSyntaxException e) {
                    e.printStackTrace();
                }
                if (postContent != null && pattern != null) {
                    Matcher matchedPattern = pattern.matcher(postContent);
                    // Each find() moves past the previous match, and both spans cover the same
                    // range. Example: a match from 4 to 7 gives characters 4, 5 and 6 the color
                    // and bold. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at position 4 joins
                    // the span and text inserted at 7 does not.
                    while (matchedPattern.find()) {
                        postContent.setSpan(new ForegroundColorSpan(Color.parseColor("#ED8368")),
                                matchedPattern.start(),
                                matchedPattern.end(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        postContent.setSpan(new StyleSpan(Typeface.BOLD),
                                matchedPattern.start(),
                                matchedPattern.end(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                highlightedDetails.add(postContent != null ? postContent : new SpannableString(""));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false even after handling the home button.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDownloadLinkGenerated(@Nullable Uri downloadUri, @Nullable String mimeType, @Nullable String fileName) {
        // Converts the URI to a string and passes it, with the MIME type and file name, to
        // downloadAttachment.
        downloadAttachment(downloadUri.toString(), mimeType, fileName);
    }

    @Override
    public void onPreviewLinkGenerated(@Nullable Uri previewUri, @Nullable String mimeType) {
        // Opens the preview link in another app that can handle the given MIME type.
        Utils.previewWithExternalApp(AttachmentResultActivity.this, previewUri, mimeType);
    }
}
