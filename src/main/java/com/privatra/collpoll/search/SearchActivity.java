/*
 * Runs a text search over people, booths, attachments and feed posts, and shows up to three
 * results for each in its own container. The query comes from the launching intent's
 * "searchContent" extra or from the toolbar SearchView. onCreateOptionsMenu sends the requests,
 * each tagged by name. onSuccessResponse, onErrorResponse and onNoNetworkConnection route each
 * reply by its tag into the lists, the per-category empty flags and the show* renderers.
 * updateNoResultsView runs after every reply. A click on a row stores that row's index in a
 * selected*Position field before it opens details, filters, a download dialog or a poll dialog.
 */
package com.privatra.collpoll.search;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.actions.FeedActions;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.components.views.MediaConvertDialogFragment;
import com.privatra.collpoll.components.widgets.dto.ConvertTypes;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.FeedListRequest;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultiplePollQuestionsActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultipleQuestionsResponseActivity;
import com.privatra.collpoll.postmanagement.PollSelectionDialog;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;
import com.privatra.collpoll.search.dto.AttachmentSearchResult;
import com.privatra.collpoll.search.dto.BoothType;
import com.privatra.collpoll.search.dto.SearchListRequest;
import com.privatra.collpoll.search.dto.UserType;
import com.privatra.collpoll.search.widgets.SearchAttachmentView;
import com.privatra.collpoll.search.widgets.SearchBoothPeopleView;
import com.privatra.collpoll.search.widgets.SearchFeedView;
import com.privatra.collpoll.search.widgets.SearchFooterView;
import com.privatra.collpoll.search.widgets.SearchHeaderView;
import com.privatra.collpoll.service.parser.FeedListResponseParser;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;
import com.privatra.collpoll.util.MediaUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AbstractActivity implements ResponseListener,
        MediaConvertDialogFragment.DriveDownloadListener {
    /**
     * Log tag. It is also sent as the "fromActivity" extra to the details screen, and
     * UndoPollClickListener reads it for its own logging.
     */
    static final String TAG7 = SearchActivity.class.getSimpleName();

    /**
     * Session token read once in onCreate and used only for poll votes. The request builders below
     * call Utils.getToken again instead of using this field.
     */
    private String token;
    private LinearLayout feedContainer, peopleContainer, boothContainer, attachmentContainer;
    private List<Feed> feeds;
    private List<BoothType> boothList;
    private List<UserType> peopleList;
    private List<AttachmentSearchResult> attachmentList;
    private List<SpannableString> feedDetails, attachmentTitles;
    /**
     * Each flag tracks whether one category currently has results. They start true, so a category
     * that has not answered yet counts as empty. If the first reply to arrive is empty, the
     * no-results text can appear until another category reports results.
     */
    private boolean feedEmpty = true, boothEmpty = true, attachmentEmpty = true, peopleEmpty = true;
    /**
     * screenWidth caps the SearchView width. Each selected*Position is an index into its matching
     * list, copied from the clicked row's view tag.
     */
    private int screenWidth, selectedAttachmentPosition, selectedBoothPosition, selectedPeoplePosition;
    /**
     * Post chosen in the post section. openFeedDetails sends this field rather than a parameter,
     * so it must be set before that method runs.
     */
    Feed selectedFeed;
    /**
     * Index of selectedFeed in feeds. submitPollVote uses it both to allow the vote (only 0 to 2)
     * and to find which row view to remove.
     */
    int selectedFeedPosition;
    private ProgressDialog progressDialog;
    private TextView noResultsView;

    private SearchView searchView;
    /**
     * Current query, sent with every request. A new submission is compared with it, ignoring case,
     * so an unchanged query is not searched again.
     */
    private String searchQuery;

    //Show download dialog
    private void showDownloadDialog() {
        // Builds the download dialog for the attachment at selectedAttachmentPosition, which the
        // caller must set first. This activity implements the dialog's DriveDownloadListener,
        // whose callbacks are onDownloadLinkGenerated and onPreviewLinkGenerated at the end of the
        // class.
        String fileMIMEType = attachmentList.get(selectedAttachmentPosition).getMediaType();
        Integer mediaId = attachmentList.get(selectedAttachmentPosition).getId();
        MediaConvertDialogFragment mediaConvertDialogFragment = MediaConvertDialogFragment
                .newInstance(attachmentList.get(selectedAttachmentPosition).getMediaDetail(), null, fileMIMEType, mediaId, ConvertTypes.ID_DOWNLOAD);
        mediaConvertDialogFragment.show(getSupportFragmentManager(), "DownloadDialogFragment");
    }

    //Open feed details
    private void openFeedDetails() {
        // Launched for a result, so onActivityResult can fetch the posts again if the post was
        // deleted on that screen. The list position extra is always 0 here, whichever row was
        // tapped.
        Intent intent = new Intent(this, ExpandedDetailsActivity.class);
        intent.putExtra("feed", selectedFeed);
        intent.putExtra("feedListPosition", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fromActivity", TAG7);
        startActivityForResult(intent, Constants.REQUEST_CODE_EXPANDED_TILE_ACTIVITY);
    }

    /**
     * reset is 1 when lastItemReached is false and 0 otherwise. Every call in this class passes
     * false, so every post search sent from here carries reset 1.
     */
    private FeedListRequest buildFeedListRequest(boolean lastItemReached) {
        FeedListRequest feedListRequest = new FeedListRequest();
        if (!lastItemReached)
            feedListRequest.setReset(1);
        else
            feedListRequest.setReset(0);
        feedListRequest.setToken(Utils.getToken(this));
        feedListRequest.setContent(searchQuery);
        return feedListRequest;
    }

    /**
     * Request for the combined people-and-booth search; only the token and the query are set.
     */
    private SearchListRequest buildSearchListRequest() {
        SearchListRequest searchListRequest = new SearchListRequest();
        searchListRequest.setToken(Utils.getToken(this));
        searchListRequest.setContent(searchQuery);
        return searchListRequest;
    }

    //Highlight attachment titles
    private void highlightAttachmentTitles() {
        // The pattern may be null. A title is then added without highlighting, so
        // showAttachmentResults can still call get(i) on that list.
        Pattern pattern = FeedUtils.constructRegexPattern(searchQuery);
        // Appends exactly one entry per attachment, in list order, to attachmentTitles, so title i
        // belongs to attachmentList item i. The attachment reply branch creates a new
        // attachmentTitles just before calling this, so the list starts empty.
        for (AttachmentSearchResult item : attachmentList) {
            // Stays null when sanitising throws. That item then adds a null entry, so
            // attachmentTitles stays as long as attachmentList.
            SpannableString attachment = null;
            try {
                attachment = new SpannableString(Html.fromHtml(Utils.sanitizeHtmlString(item.getMediaDetail())));
            } catch (UnsupportedEncodingException | PatternSyntaxException e) {
                e.printStackTrace();
            }
            if (attachment != null) {
                if (pattern != null) {
                    // Each find() resumes after the previous match, so every non-overlapping
                    // occurrence gets a colour span and a bold span over the range [start, end).
                    Matcher matcher = pattern.matcher(attachment);
                    while (matcher.find()) {
                        attachment.setSpan(new ForegroundColorSpan(Color.parseColor("#ED8368")), matcher.start(), matcher.end(), (Spannable.SPAN_INCLUSIVE_EXCLUSIVE));
                        attachment.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            attachmentTitles.add(attachment);
        }
    }

    private void onAttachmentDownloadClick(SearchAttachmentView searchAttachmentView, View view) {
        // The download tag is the row's list index, set in showAttachmentResults (0 to 2). It must
        // be stored before showDownloadDialog reads it.
        selectedAttachmentPosition = searchAttachmentView.getDownloadTag();
        showDownloadDialog();
    }

    private void onAttachmentViewClick(SearchAttachmentView searchAttachmentView, View view) {
        // Opens details by the id of the attachment's parent post rather than by passing a Feed.
        // It is not launched for a result, so coming back never triggers a new search.
        selectedAttachmentPosition = searchAttachmentView.getViewTag();
        AttachmentSearchResult selectedAttachmentSearchResult = attachmentList.get(selectedAttachmentPosition);
        Intent intent = new Intent(SearchActivity.this, ExpandedDetailsActivity.class);
        intent.putExtra("feedId", selectedAttachmentSearchResult.getFeedId().intValue());
        startActivity(intent);
    }

    private void openAttachmentResults(Gson gson, View view) {
        // Acts only when there are more than three attachments. The full list is passed to the
        // result screen as a Gson JSON string together with the query. With three or fewer, the
        // tap does nothing.
        if (attachmentList.size() > 3) {
            Intent intent = new Intent(SearchActivity.this, AttachmentResultActivity.class);
            intent.putExtra("searchContent", searchQuery);
            intent.putExtra("attachmentListTag", gson.toJson(attachmentList));
            startActivity(intent);
        }
    }

    private void onFeedViewClick(SearchFeedView searchFeedView, View view) {
        // The row tag is an index into feeds. feeds and feedDetails are filled together, so the
        // same index selects the clicked post.
        selectedFeedPosition = searchFeedView.getViewTag();
        selectedFeed = feeds.get(selectedFeedPosition);
        handleFeedClick(selectedFeed, selectedFeed.getText());
    }

    private void onFeedExpandClick(View view) {
        // Only the query is passed, not the list, so the next screen runs its own search. It is
        // launched for a result so that a deletion made there triggers a new search in
        // onActivityResult.
        if (feeds.size() > 3) {
            Intent intent = new Intent(SearchActivity.this, PostResultActivity.class);
            intent.putExtra("searchContent", searchQuery);
            startActivityForResult(intent, Constants.REQUEST_CODE_POST_RESULT_ACTIVITY);
        }
    }

    private void handleFeedClick(final Feed feed, String feedDetail) {
        // Routing by category. A poll opens the multi-question screen, opens an in-place vote
        // dialog when it has options, or opens details. An event opens details with no result
        // expected. A coll opens the response screen only when it is a quiz; otherwise the tap
        // does nothing. Any other category opens details. The details path reads selectedFeed,
        // which matches feed when the call comes from onFeedViewClick.
        if (feed.getCategoryId() == Constants.CATEGORY_POLL) {
            if (feed.isMultipleQuestion()) {
                Intent intent = new Intent(SearchActivity.this, MultiplePollQuestionsActivity.class);
                intent.putExtra("feed", feed);
                startActivityForResult(intent, Constants.REQUEST_CODE_MULTIPLE_POLL_QUESTION_ACTIVITY);
            } else if (feed.getOptions() != null && feed.getOptions().size() > 0) {
                PollSelectionDialog pollSelectionDialog = new PollSelectionDialog(this);
                pollSelectionDialog.setOnEventListener(new PollSelectionDialog.OnEventListener() {
                    @Override
                    public void onPollOptionSelected(String selectedPollOption, int selectedPollOptionIndex) {
                        // The chosen option goes to submitPollVote with the same feed. That method
                        // holds the network call back behind an undo snackbar.
                        submitPollVote(feed, selectedPollOption, selectedPollOptionIndex);
                    }
                });
                pollSelectionDialog.setArrayListOptions(feed.getOptions());
                // The dialog shows the plain feed text passed in here, not the highlighted text
                // from the result row.
                pollSelectionDialog.setContent(feedDetail);
                pollSelectionDialog.setPostedByName(feed.getPostedByName());
                pollSelectionDialog.setBoothName(feed.getBoothName());
                pollSelectionDialog.show();
            } else {
                openFeedDetails();
            }
        } else if (feed.getCategoryId() == Constants.CATEGORY_EVENT) {
            Intent intent = new Intent(SearchActivity.this, ExpandedDetailsActivity.class);
            intent.putExtra("feed", feed);
            startActivity(intent);
        } else if (feed.getCategoryId() == Constants.CATEGORY_COLL) {
            if (feed.isQuiz()) {
                Intent intent = new Intent(SearchActivity.this, MultipleQuestionsResponseActivity.class);
                intent.putExtra("feed", feed);
                startActivityForResult(intent, Constants.REQUEST_CODE_MULTIPLE_QUESTION_RESPONSE_ACTIVITY);
            }
        } else {
            openFeedDetails();
        }
    }

    //Show attachment results in UI
    private void showAttachmentResults() {
        // Appends a header, up to three rows with dividers, and a footer to attachmentContainer.
        // Example: 5 results give 3 rows and a footer of "2" plus the more text, with expand
        // active. 2 results give 2 rows and the "over" footer. 0 results hide the container. Views
        // are only added here; the container is cleared when a new query is submitted.
        final Gson gson = new Gson();
        String footerContent;
        int toBeAdded;
        if (attachmentList.size() > 3) {
            toBeAdded = 3;
            footerContent = (attachmentList.size() - 3) + " " + getString(R.string.search_footer_more);
        } else {
            toBeAdded = attachmentList.size();
            footerContent = getString(R.string.search_footer_over);
        }
        if (toBeAdded > 0) {
            attachmentContainer.setVisibility(View.VISIBLE);
            SearchHeaderView searchHeaderView = new SearchHeaderView(this, feedContainer);
            searchHeaderView.setHeaderContent(getString(R.string.search_attachment_header));
            attachmentContainer.addView(searchHeaderView.getHeaderView());
            for (int i = 0; i < toBeAdded; i++) {
                final AttachmentSearchResult attachmentSearchResult = attachmentList.get(i);
                // A one-pixel divider goes before the second and third rows only. This separates
                // the rows but puts nothing between the header and the first row.
                if (i == 1 || i == 2) {
                    View view = new View(this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    view.setBackgroundColor(getResources().getColor(R.color.gray_c));
                    attachmentContainer.addView(view);
                }
                final SearchAttachmentView searchAttachmentView = new SearchAttachmentView(this, attachmentContainer);
                // A null title, left there when sanitising failed, keeps the view's default title.
                if (attachmentTitles.get(i) != null) {
                    searchAttachmentView.setTitle(attachmentTitles.get(i));
                }
                searchAttachmentView.setProfilePic(MediaUtil.getIconResIdOfMIMEType(attachmentSearchResult.getMediaType()));
                searchAttachmentView.setCourse(attachmentSearchResult.getBoothName());
                searchAttachmentView.setPostedBy(attachmentSearchResult.getUserName());
                searchAttachmentView.setPostedTime(attachmentSearchResult.getEventDateTime());
                // Both tags hold i. The click handlers look up attachmentList by that index at
                // click time, so they use the list's contents as they are then.
                searchAttachmentView.setDownloadTag(i);
                searchAttachmentView.setAttachmentDownloadClickListener(view -> onAttachmentDownloadClick(searchAttachmentView, view));
                searchAttachmentView.setViewTag(i);
                searchAttachmentView.setAttachmentViewClickListener(view -> onAttachmentViewClick(searchAttachmentView, view));
                attachmentContainer.addView(searchAttachmentView.getAttachmentView());
            }
            SearchFooterView searchFooterView = new SearchFooterView(this, feedContainer);
            // The footer position is false when more results exist and true otherwise. The expand
            // handler checks for more than three items again before acting.
            if (attachmentList.size() > 3)
                searchFooterView.changeFooterPosition(false);
            else searchFooterView.changeFooterPosition(true);
            searchFooterView.setFooterContent(footerContent);
            searchFooterView.setExpandClickListener(view -> openAttachmentResults(gson, view));
            attachmentContainer.addView(searchFooterView.getFooterView());
        } else {
            attachmentContainer.setVisibility(View.GONE);
        }
    }

    //Show booth results in UI
    private void showBoothResults() {
        String footerContent;
        int endIndex;
        // Same layout rules as the attachment section. Example: 4 booths show 3 rows and a footer
        // of "1" plus the more text.
        if (boothList.size() > 3) {
            endIndex = 3;
            footerContent = (boothList.size() - 3) + " " + getString(R.string.search_footer_more);
        } else {
            endIndex = boothList.size();
            footerContent = getString(R.string.search_footer_over);
        }
        if (endIndex > 0) {
            boothContainer.setVisibility(View.VISIBLE);
            SearchHeaderView searchHeaderView = new SearchHeaderView(this, boothContainer);
            searchHeaderView.setHeaderContent(getString(R.string.search_booth_header));
            boothContainer.addView(searchHeaderView.getHeaderView());
            for (int i = 0; i < endIndex; i++) {
                if (i == 1 || i == 2) {
                    View view = new View(this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    view.setBackgroundColor(getResources().getColor(R.color.gray_c));
                    boothContainer.addView(view);
                }
                final SearchBoothPeopleView boothPeopleView = new SearchBoothPeopleView(this, boothContainer);
                boothPeopleView.setName(boothList.get(i).getBooth_name());
                // The sub-category name is passed with the primary picture when present; otherwise
                // the category name is passed.
                if (boothList.get(i).getSub_category_name() != null)
                    boothPeopleView.setBoothProfilePic(Utils.sanitizeUrl(boothList.get(i).getPrimary_pic()),
                            boothList.get(i).getSub_category_name());
                else boothPeopleView.setBoothProfilePic(Utils.sanitizeUrl(boothList.get(i).getPrimary_pic()),
                        boothList.get(i).getCategory_name());
                boothPeopleView.setViewTag(i);
                boothPeopleView.setBoothPeopleViewClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedBoothPosition = boothPeopleView.getViewTag();
                        BoothType booth = boothList.get(selectedBoothPosition);
                        // Filters open only when the booth has an id and the row view returns a
                        // non-null detail; otherwise the tap does nothing.
                        if (booth.getBooth_id() != null && boothPeopleView.getDetail() != null) {
                            // Mode 2 is used for booths here; showPeopleResults uses mode 1 for
                            // people.
                            FeedUtils.startFiltersActivity(SearchActivity.this, 2,
                                    booth.getBooth_id(), booth.getBooth_name());
                        }
                    }
                });
                boothContainer.addView(boothPeopleView.getBoothPeopleView());
            }
            SearchFooterView searchFooterView = new SearchFooterView(this, feedContainer);
            if (boothList.size() > 3) searchFooterView.changeFooterPosition(false);
            else searchFooterView.changeFooterPosition(true);
            searchFooterView.setFooterContent(footerContent);
            searchFooterView.setExpandClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (boothList.size() > 3) {
                        Intent intent = new Intent(SearchActivity.this, PeopleBoothResultActivity.class);
                        intent.putExtra("searchContent", searchQuery);
                        intent.putExtra("searchType", getString(R.string.search_booth_header));
                        // Passes the whole booth list as parcelables. The raw cast works because
                        // boothList is the ArrayList created in onCreate, which replies clear and
                        // refill in place.
                        intent.putParcelableArrayListExtra("boothListTag", (ArrayList) boothList);
                        startActivity(intent);
                    }
                }
            });
            boothContainer.addView(searchFooterView.getFooterView());
        } else {
            boothContainer.setVisibility(View.GONE);
        }
    }

    //Show feed results in UI
    private void showFeedResults() {
        // Unlike the other sections, this one clears its container first, because it is re-run
        // whenever posts are fetched again, for example after a deletion or a poll vote.
        feedContainer.removeAllViews();
        String footerContent;
        int endIndex;
        if (feeds.size() > 3) {
            endIndex = 3;
            // The post footer text carries no count, unlike the other sections.
            footerContent = getString(R.string.search_feed_footer_more);
        } else {
            endIndex = feeds.size();
            footerContent = getString(R.string.search_footer_over);
        }
        if (endIndex > 0) {
            feedContainer.setVisibility(View.VISIBLE);
            SearchHeaderView searchHeaderView = new SearchHeaderView(this, feedContainer);
            searchHeaderView.setHeaderContent(getString(R.string.search_post_header));
            feedContainer.addView(searchHeaderView.getHeaderView());
            for (int i = 0; i < endIndex; i++) {
                // The resulting child order is header, row 0, divider, row 1, divider, row 2. Row
                // i therefore sits at child 2*i+1, which submitPollVote relies on; for example,
                // row 2 is child 5.
                if (i == 1 || i == 2) {
                    View view = new View(this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    view.setBackgroundColor(getResources().getColor(R.color.gray_c));
                    feedContainer.addView(view);
                }
                final SearchFeedView searchFeedView = new SearchFeedView(this, feedContainer);
                // getCategoryIconRes returns 0 for a category it does not list.
                searchFeedView.setCategoryPic(getCategoryIconRes(feeds.get(i).getCategoryId()));
                searchFeedView.setBoothName(feeds.get(i).getBoothName());
                searchFeedView.setPostedTime(feeds.get(i).getPostedTime());
                if (feeds.get(i).getCategoryId() == Constants.CATEGORY_EVENT) {
                    searchFeedView.setEventTimeVisibility(View.VISIBLE);
                } else {
                    searchFeedView.setEventTimeVisibility(View.GONE);
                }
                // The event time is always set; only its visibility depends on the category.
                searchFeedView.setEventTime(feeds.get(i).getEventDateTime());
                // feedDetails has one entry for each entry in feeds, so index i exists in both
                // lists.
                if (feedDetails.get(i) != null)
                    searchFeedView.setDetail(feedDetails.get(i));
                searchFeedView.setViewTag(i);
                searchFeedView.setFeedViewClickListener(view -> onFeedViewClick(searchFeedView, view));
                feedContainer.addView(searchFeedView.getFeedView());
            }
            SearchFooterView searchFooterView = new SearchFooterView(this, feedContainer);
            if (feeds.size() > 3) searchFooterView.changeFooterPosition(false);
            else searchFooterView.changeFooterPosition(true);
            searchFooterView.setFooterContent(footerContent);
            searchFooterView.setExpandClickListener(view -> onFeedExpandClick(view));
            feedContainer.addView(searchFooterView.getFooterView());
        } else {
            feedContainer.setVisibility(View.GONE);
        }
    }

    //Show people results in UI
    private void showPeopleResults() {
        String footerContent;
        int endIndex;
        // Same layout rules as the other sections. Example: 10 people show 3 rows and a footer of
        // "7" plus the more text.
        if (peopleList.size() > 3) {
            endIndex = 3;
            footerContent = (peopleList.size() - 3) + " " + getString(R.string.search_footer_more);
        } else {
            endIndex = peopleList.size();
            footerContent = getString(R.string.search_footer_over);
        }
        if (endIndex > 0) {
            peopleContainer.setVisibility(View.VISIBLE);
            SearchHeaderView searchHeaderView = new SearchHeaderView(this, boothContainer);
            searchHeaderView.setHeaderContent(getString(R.string.search_people_header));
            peopleContainer.addView(searchHeaderView.getHeaderView());
            for (int i = 0; i < endIndex; i++) {
                if (i == 1 || i == 2) {
                    View view = new View(this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    view.setBackgroundColor(getResources().getColor(R.color.gray_c));
                    peopleContainer.addView(view);
                }
                final SearchBoothPeopleView boothPeopleView = new SearchBoothPeopleView(this, peopleContainer);
                boothPeopleView.setName(peopleList.get(i).getFullName());
                boothPeopleView.setRegId(peopleList.get(i).getRegistrationId());
                // The programme is shown as the detail when present; otherwise the department is
                // shown.
                if (peopleList.get(i).getProgramme() != null)
                    boothPeopleView.setDetail(peopleList.get(i).getProgramme());
                else boothPeopleView.setDetail(peopleList.get(i).getDepartment());
                boothPeopleView.setUserProfilePic(peopleList.get(i).getPhoto());
                boothPeopleView.setViewTag(i);
                boothPeopleView.setBoothPeopleViewClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedPeoplePosition = boothPeopleView.getViewTag();
                        UserType userType = peopleList.get(selectedPeoplePosition);
                        // Uses mode 1 with the user's ukid and full name. The tap does nothing
                        // unless both the ukid and the row's detail are non-null.
                        if (userType.getUkid() != null && boothPeopleView.getDetail() != null) {
                            FeedUtils.startFiltersActivity(SearchActivity.this, 1,
                                    userType.getUkid(), userType.getFullName());
                        }
                    }
                });
                peopleContainer.addView(boothPeopleView.getBoothPeopleView());
            }
            SearchFooterView searchFooterView = new SearchFooterView(this, feedContainer);
            if (peopleList.size() > 3) searchFooterView.changeFooterPosition(false);
            else searchFooterView.changeFooterPosition(true);
            searchFooterView.setFooterContent(footerContent);
            searchFooterView.setExpandClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (peopleList.size() > 3) {
                        Intent intent = new Intent(SearchActivity.this, PeopleBoothResultActivity.class);
                        intent.putExtra("searchContent", searchQuery);
                        intent.putExtra("searchType", getString(R.string.search_people_header));
                        // Same hand-off as the booth footer, but under the "peopleListTag" extra
                        // and with the people header as the search type.
                        intent.putParcelableArrayListExtra("peopleListTag", (ArrayList) peopleList);
                        startActivity(intent);
                    }
                }
            });
            peopleContainer.addView(searchFooterView.getFooterView());
        } else {
            peopleContainer.setVisibility(View.GONE);
        }
    }

    final void submitPollVote(Feed feed, String selectedPollOption, int selectedPollOptionIndex) {
        // Votes only for one of the three rows shown. The undo action reopens the poll dialog. The
        // vote and the new search are sent only on DISMISS_EVENT_TIMEOUT; any other dismissal,
        // such as the undo action or a swipe, sends nothing.
        if (selectedFeedPosition > -1 && selectedFeedPosition < 3) {
            Snackbar.make(findViewById(R.id.coordinatorLayout), R.string.feed_list_voted, Snackbar.LENGTH_LONG)
                    .setAction(R.string.feed_list_undo_poll, new UndoPollClickListener(this, feed))
                    .setCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            super.onDismissed(snackbar, event);
                            if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                                LoggerUtil.i(TAG7, "Sending poll value to server");

                                // None of this class's response callbacks has a case for
                                // "pollRequestTag"; any call under that tag only runs
                                // updateNoResultsView.
                                FeedActions.postPollAction("pollRequestTag", "poll", token,
                                        feed, selectedPollOption, selectedPollOptionIndex, SearchActivity.this, SearchActivity.this);
                                // A new post search is sent at once, without waiting for the
                                // vote's reply. Its result rebuilds feedContainer through
                                // showFeedResults.
                                FeedListRequest feedListRequest = buildFeedListRequest(false);
                                SearchApiService.getSearchFeed("searchFeedTag", feedListRequest, SearchActivity.this, SearchActivity.this);
                                // The container's children also include the header and a divider
                                // before each later row, so the feed index is mapped to the
                                // row's child position.
                                feedContainer.removeViewAt(2 * selectedFeedPosition + 1);
                            }
                        }
                    }).show();
        }
    }

    private void updateNoResultsView() {
        // The message shows only when all four categories are empty. Its text is the no-result
        // string followed by the quoted query, built with the English locale; an empty query gives
        // "… \"\"".
        if (feedEmpty && boothEmpty && peopleEmpty && attachmentEmpty) {
            // When the message is already visible, its text is not rewritten. Submitting a new
            // query hides it first, so it is refreshed for each new search.
            if (noResultsView.getVisibility() != View.VISIBLE) {
                noResultsView.setText(String.format(Locale.ENGLISH, "%s \"%s\"",
                        getString(R.string.search_no_result_found), searchQuery));
                noResultsView.setVisibility(View.VISIBLE);
            }
        } else {
            if (noResultsView.getVisibility() == View.VISIBLE) {
                noResultsView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The two request codes share the deleted-status handling below.
            case Constants.REQUEST_CODE_EXPANDED_TILE_ACTIVITY:
            case Constants.REQUEST_CODE_POST_RESULT_ACTIVITY:
                // A new post search runs only when the returned extra is present and true. The
                // progress dialog shown here is dismissed by whichever callback answers next.
                if (resultCode == RESULT_OK && data.hasExtra("intentDataDeletedStatus")) {
                    if (data.getBooleanExtra("intentDataDeletedStatus", false)) {
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.show();
                        SearchApiService.getSearchFeed("searchFeedTag", buildFeedListRequest(false), this, this);
                    }
                }
                break;
            case Constants.REQUEST_CODE_MULTIPLE_POLL_QUESTION_ACTIVITY:
                // The multi-question poll screen reports a change through "updateStatus"; when
                // that is true, posts are fetched again in the same way.
                if (resultCode == RESULT_OK && data != null && data.hasExtra("updateStatus")) {
                    if (data.getBooleanExtra("updateStatus", false)) {
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.show();
                        SearchApiService.getSearchFeed("searchFeedTag", buildFeedListRequest(false), this, this);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The dialog cannot be cancelled, so the user cannot dismiss it while a request is
        // pending. Each response callback dismisses it, so the first reply closes it even if other
        // requests are still pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.search_title);
        }
        token = Utils.getToken(this);
        // Used in onCreateOptionsMenu as the SearchView's maximum width.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        feedContainer = findViewById(R.id.postLinearLayout);
        boothContainer = findViewById(R.id.boothLinearLayout);
        peopleContainer = findViewById(R.id.peopleLinearLayout);
        attachmentContainer = findViewById(R.id.attachmentLinearLayout);
        noResultsView = findViewById(R.id.noSearchResultsFoundTextView);
        //Receive intent containing search item
        Intent intent = getIntent();
        // If the extra is absent, searchQuery stays null and onCreateOptionsMenu runs no initial
        // search.
        if (intent != null) {
            searchQuery = intent.getStringExtra("searchContent");
        }
        // Created once; replies clear and refill these lists rather than replacing them.
        feeds = new ArrayList<>();
        boothList = new ArrayList<>();
        peopleList = new ArrayList<>();
        attachmentList = new ArrayList<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The first search starts here rather than in onCreate, because the SearchView exists only
        // after the menu is inflated.
        getMenuInflater().inflate(R.menu.menu_search_activity, menu);
        // Associate searchable configuration with the SearchView
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // Expanding is allowed. Collapsing the search field leaves the screen through
        // onBackPressed and returns false.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                onBackPressed();
                return false;
            }
        });
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Get the SearchView and set the searchable configuration
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setMaxWidth(screenWidth);
        searchView.setIconifiedByDefault(true);
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        // Initial query from the intent: expand the field and fill it without submitting (false),
        // so the listener set below does not fire. Then clear focus and send the requests
        // directly.
        if (searchQuery != null) {
            MenuItemCompat.expandActionView(menu.findItem(R.id.action_search));
            searchView.setQuery(searchQuery, false);
            searchView.clearFocus();
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            // Up to three requests go out together and share one progress dialog.
            SearchApiService.getSearchPeopleBooth("searchPeopleBoothTag", buildSearchListRequest(), this, this);
            SearchApiService.getAttachmentList("searchAttachmentTag", searchQuery, this, this);
            // Posts are searched only when the feed feature is enabled. Otherwise feedEmpty keeps
            // its earlier value, which starts as true.
            if (Utils.isFeatureEnabled(this, CollPollFeatures.FEED))
                SearchApiService.getSearchFeed("searchFeedTag", buildFeedListRequest(false), this, this);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //Perform search
                searchView.clearFocus();
                // A query that matches the current one, ignoring case, is skipped. For example,
                // submitting "Math" after "math" keeps the old results.
                if (!query.equalsIgnoreCase(searchQuery)) {
                    //Remove results of previous search if any
                    noResultsView.setVisibility(View.GONE);
                    // Old views are removed before the new requests go out, because the booth,
                    // people and attachment renderers only append.
                    feedContainer.removeAllViews();
                    peopleContainer.removeAllViews();
                    boothContainer.removeAllViews();
                    attachmentContainer.removeAllViews();
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.show();
                    //Search
                    searchQuery = query;
                    SearchApiService.getSearchPeopleBooth("searchPeopleBoothTag", buildSearchListRequest(), SearchActivity.this, SearchActivity.this);
                    SearchApiService.getAttachmentList("searchAttachmentTag", searchQuery, SearchActivity.this, SearchActivity.this);
                    if (Utils.isFeatureEnabled(SearchActivity.this, CollPollFeatures.FEED))
                        SearchApiService.getSearchFeed("searchFeedTag", buildFeedListRequest(false),
                                SearchActivity.this, SearchActivity.this);
                }
                // Returning true marks the submit as handled here.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submit does.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        // Each failure hides the shared progress dialog even if other requests are still pending.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Each tag marks its own categories empty; people and booths share one request, so both
        // flags are set. An alert is shown only while isActivityAlive is true, which onResume sets
        // and onPause clears.
        switch (requestTag) {
            case "searchPeopleBoothTag":
                boothEmpty = true;
                peopleEmpty = true;
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, getResources().getString(R.string.search_request_failure),
                            getResources().getString(R.string.server_error), getResources().getString(android.R.string.ok))
                            .show();
                }
                break;
            case "searchFeedTag":
                feedEmpty = true;
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, getResources().getString(R.string.search_request_failure),
                            getResources().getString(R.string.server_error), getResources().getString(android.R.string.ok))
                            .show();
                }
                break;
            case "searchAttachmentTag":
                attachmentEmpty = true;
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, getResources().getString(R.string.search_request_failure),
                            getResources().getString(R.string.server_error), getResources().getString(android.R.string.ok))
                            .show();
                }
                break;
        }
        // Runs even for an unknown tag, so the no-results message always reflects the current
        // flags.
        updateNoResultsView();
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Same flag handling as onErrorResponse, plus a retry button. The retry sends only that
        // tag's request again, with the query as it stands at the moment of the tap.
        switch (requestTag) {
            case "searchPeopleBoothTag":
                boothEmpty = true;
                peopleEmpty = true;
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, getResources().getString(R.string.search_request_failure),
                            getResources().getString(R.string.network_not_available_error), getResources().getString(android.R.string.ok))
                            .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    SearchApiService.getSearchPeopleBooth("searchPeopleBoothTag", buildSearchListRequest(), SearchActivity.this, SearchActivity.this);
                                }
                            }).show();
                }
                break;
            case "searchFeedTag":
                feedEmpty = true;
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, getResources().getString(R.string.search_request_failure),
                            getResources().getString(R.string.network_not_available_error), getResources().getString(android.R.string.ok))
                            .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    SearchApiService.getSearchFeed("searchFeedTag", buildFeedListRequest(false), SearchActivity.this, SearchActivity.this);
                                }
                            }).show();
                }
                break;
            case "searchAttachmentTag":
                attachmentEmpty = true;
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, getResources().getString(R.string.search_request_failure),
                            getResources().getString(R.string.network_not_available_error), getResources().getString(android.R.string.ok))
                            .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    SearchApiService.getAttachmentList("searchAttachmentTag", searchQuery, SearchActivity.this, SearchActivity.this);
                                }
                            }).show();
                }
                break;
        }
        updateNoResultsView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like back. The method returns false for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    protected void onPause() {
        // The flag is cleared before super, so callbacks that arrive while the screen is paused
        // skip their alerts.
        setActivityAlive(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        setActivityAlive(true);
        super.onResume();
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        // The first reply dismisses the shared dialog, even when other requests are still pending.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Gson gson = new Gson();
        switch (requestTag) {
            case "searchPeopleBoothTag":
                try {
                    // Expects {"res":{"booth":[…],"people":[…]}}. If a key is missing,
                    // JSONException is thrown before the lists are cleared, so both lists and both
                    // flags keep their previous values and only a stack trace is printed.
                    JSONObject resObj = new JSONObject(response);
                    JSONObject jsonObject = resObj.getJSONObject("res");
                    JSONArray boothJsonArray = jsonObject.getJSONArray("booth");
                    JSONArray peopleJsonArray = jsonObject.getJSONArray("people");
                    boothList.clear();
                    peopleList.clear();
                    // Gson turns each array's JSON text into a typed DTO list through the
                    // TypeToken.
                    boothList.addAll(gson.fromJson(boothJsonArray.toString(), new TypeToken<List<BoothType>>() {
                    }.getType()));
                    peopleList.addAll(gson.fromJson(peopleJsonArray.toString(), new TypeToken<List<UserType>>() {
                    }.getType()));
                    // A category is drawn only when it has results. An empty one keeps whatever
                    // its container already holds; a new submit has cleared it.
                    if (boothList.size() > 0) {
                        boothEmpty = false;
                        showBoothResults();
                    } else {
                        boothEmpty = true;
                    }
                    if (peopleList.size() > 0) {
                        peopleEmpty = false;
                        showPeopleResults();
                    } else {
                        peopleEmpty = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "searchFeedTag":
                // feeds is cleared before parsing. A null response leaves feeds empty but keeps
                // feedEmpty as it was and does not redraw.
                feeds.clear();
                if (response != null) {
                    List<Feed> feedsReceived = FeedListResponseParser.parseJson(response);
                    if (feedsReceived != null && feedsReceived.size() > 0) {
                        feedEmpty = false;
                        Pattern pattern = FeedUtils.constructRegexPattern(searchQuery);
                        // A new list is made for each reply, so feedDetails is rebuilt alongside
                        // feeds.
                        feedDetails = new ArrayList<>();
                        for (Feed feed : feedsReceived) {
                            try {
                                String content = feed.getText();
                                // Coll posts show content built by FeedUtils instead of their raw
                                // text.
                                if (feed.getCategoryId() == Constants.CATEGORY_COLL) {
                                    content = FeedUtils.constructCollContent(feed);
                                }
                                SpannableString spannableString = new SpannableString(Html.fromHtml(Utils
                                        .sanitizeHtmlString(content)));
                                // A null pattern leaves the text without highlighting.
                                if (pattern != null) {
                                    Matcher matcher = pattern.matcher(spannableString);
                                    while (matcher.find()) {
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ED8368")),
                                                matcher.start(), matcher.end(), (Spannable.SPAN_INCLUSIVE_EXCLUSIVE));
                                        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), matcher.start(), matcher.end(),
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }
                                }
                                // A post is added to both lists only after its text is processed.
                                // A post whose processing throws is left out of both, which keeps
                                // the indexes aligned. Example: if 5 posts arrive and the second
                                // throws, feeds holds 4.
                                feedDetails.add(spannableString);
                                feeds.add(feed);
                            } catch (UnsupportedEncodingException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                        showFeedResults();
                    } else {
                        feedEmpty = true;
                        // An empty reply still calls showFeedResults, so the old post rows are
                        // removed and the container is hidden.
                        showFeedResults();
                    }
                }
                break;
            case "searchAttachmentTag":
                try {
                    // Recreated before parsing so highlightAttachmentTitles appends to an empty
                    // list. If parsing throws, it stays empty while attachmentList keeps its old
                    // items.
                    attachmentTitles = new ArrayList<>();
                    JSONObject resObj = new JSONObject(response);
                    // Here "res" is an array, while in the people-and-booth reply it is an object.
                    JSONArray attachmentSearchResultJsonArray = resObj.getJSONArray("res");
                    attachmentList.clear();
                    attachmentList.addAll(gson.fromJson(
                            attachmentSearchResultJsonArray.toString(),
                            new TypeToken<List<AttachmentSearchResult>>() {
                            }.getType()));
                    if (attachmentList.size() > 0) {
                        attachmentEmpty = false;
                        highlightAttachmentTitles();
                        showAttachmentResults();
                    } else {
                        attachmentEmpty = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        // Runs after every tag, including ones with no case above.
        updateNoResultsView();
    }

    private int getCategoryIconRes(int categoryId) {
        // Any category not listed returns 0.
        int iconRes = 0;
        switch (categoryId) {
            case Constants.CATEGORY_NEWS:
                iconRes = R.mipmap.ic_indicator_news_filled;
                break;
            case Constants.CATEGORY_POLL:
                iconRes = R.mipmap.ic_indicator_polls_filled;
                break;
            case Constants.CATEGORY_EVENT:
                iconRes = R.mipmap.ic_indicator_events_filled;
                break;
            case Constants.CATEGORY_COLL:
                iconRes = R.mipmap.ic_indicator_colls_filled;
                break;
            case Constants.CATEGORY_GENERAL:
                iconRes = R.mipmap.ic_indicator_general_filled;
                break;
            case Constants.CATEGORY_NOTICE:
                iconRes = R.mipmap.ic_indicator_notice_filled;
                break;
            case Constants.CATEGORY_ACADEMIC:
                iconRes = R.mipmap.ic_indicator_academic_filled;
                break;
        }
        return iconRes;
    }

    @Override
    public void onBackPressed() {
        // Also reached from the Up arrow and from collapsing the search field.
        super.onBackPressed();
    }

    @Override
    public void onDownloadLinkGenerated(@Nullable Uri uri, @Nullable String title, @Nullable String mimeType) {
        // Passes the link as a string to downloadAttachment, together with the title and MIME
        // type.
        downloadAttachment(uri.toString(), title, mimeType);
    }

    @Override
    public void onPreviewLinkGenerated(@Nullable Uri uri, @Nullable String title) {
        // Opens the generated link with an external app for preview.
        Utils.previewWithExternalApp(this, uri, title);
    }
}
