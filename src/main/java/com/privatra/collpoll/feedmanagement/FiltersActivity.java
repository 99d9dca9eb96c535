/*
 * Shows a feed of posts narrowed to one user, one booth or the saved posts, chosen from the
 * launching intent's extras. onCreate reads the filter type and id, then loadFilteredData resolves
 * the header object from cache or through a card request, whose tagged ResponseListener callbacks
 * continue the flow. A FeedLoadTask then shows posts from the local database and starts a network
 * fetch. Every path ends in refreshStoryList, which rebuilds the adapter list from the header plus
 * the posts wrapped as stories. Profile pictures zoom on tap and can be replaced through a
 * hand-built multipart upload, and changes reach other screens through a refresh broadcast or the
 * result handed back to the caller.
 */
package com.privatra.collpoll.feedmanagement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.booth.BoothApiService;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.actions.FABActions;
import com.privatra.collpoll.common.dto.Booth;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.MultipartRequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.custom.widget.ZoomableImageView;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.FeedListRequest;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.feedmanagement.dto.StoryTypes;
import com.privatra.collpoll.notification.NotificationApiService;
import com.privatra.collpoll.offlinemode.OfflineModeStatus;
import com.privatra.collpoll.offlinemode.sqlitehelpers.PostsDbHandler;
import com.privatra.collpoll.search.SearchActivity;
import com.privatra.collpoll.service.parser.FeedListResponseParser;
import com.privatra.collpoll.usermanagement.UserManagementApiService;
import com.privatra.collpoll.util.FilePickerActivity;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener so the API services can report back through onSuccessResponse,
 * onErrorResponse and onNoNetworkConnection, each told apart by the tag string passed with the
 * request.
 */
public class FiltersActivity extends AbstractActivity implements ResponseListener {

	private static final String TAG = FiltersActivity.class.getSimpleName();

	/**
	 * The boundary is fixed once, when the class loads, so every upload in the process uses the
	 * same one. The content type on the next line embeds that same value, and it must match the
	 * separators that uploadPicture writes into the body.
	 */
	private static final String multipartBoundary = "----androidClient" + System.currentTimeMillis();
	private static final String multipartContentType = String.format("multipart/form-data;boundary=%s", multipartBoundary);
	/**
	 * Set by the adapter whenever it reports a category header, and cleared by onBackPressed,
	 * which uses it to drop the category selection before doing anything else.
	 */
	private boolean categoryHeaderVisible;
	private Gson gson;
	/**
	 * The signed-in user read from the cache; loadFilteredData compares its ukid with filterId to
	 * skip the network request when the profile shown is the user's own.
	 */
	private User currentUser;

	private Toolbar toolbar;
	private MenuItem searchMenuItem;
	private MenuItem editMenuItem;

	@BindView(R.id.feedListView)
	RecyclerView feedListView;

	@BindView(R.id.loadingProgressBar)
	ProgressBar loadingProgressBar;

	@BindView(R.id.loadingMoreContentProgressBar)
	ProgressBar loadingMoreContentProgressBar;

	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.noPostsTextView)
	TextView noPostsTextView;

	@BindView(R.id.noMorePostsTextView)
	TextView noMorePostsTextView;

	@BindView(R.id.toolbarNameTextView)
	TextView toolbarNameTextView;

	@BindView(R.id.toolbarDescTextView)
	TextView toolbarDescTextView;

	@BindView(R.id.toolbarDetailsContainer)
	LinearLayout toolbarDetailsContainer;

	@BindView(R.id.expandedContentZoomableImageView)
	ZoomableImageView expandedContentZoomableImageView;

	private Uri pickedImageUri;
	private ProgressDialog progressDialog;
	/**
	 * Both animations are built in the toolbar's global layout listener, so they stay null until
	 * the first layout pass has given the details container its real position.
	 */
	private Animation showToolbarAnimation;
	private Animation hideToolbarAnimation;
	/**
	 * Index of the first visible item at the previous scroll event; the scroll listener compares
	 * against it to tell when the list has moved down.
	 */
	private int lastFirstVisiblePosition;

	private LinearLayoutManager layoutManager;
	/**
	 * feeds holds the raw posts, while storyItems is the adapter's backing list: an optional
	 * header (a Booth or a User) followed by one Story per feed.
	 */
	private List<Feed> feeds;
	private List<Object> storyItems;

	private FloatingActionButton floatingActionButton;
	private LinearLayout postOptionsLayout;

	private StoryRecyclerAdapter storyAdapter;
	/**
	 * 1 filters by user, 2 by booth and 3 shows saved posts, as the switches in
	 * updateToolbarTitle, fetchFeeds and loadFilteredData show; filterId stays -1 when no id
	 * arrives.
	 */
	private int filterType;
	private int filterId;
	private String filterName;
	private Booth booth;
	private User user;
	private boolean backButtonLeadsToHome;
	private int screenWidth;
	private boolean toolbarDetailsHidden = false;
	/**
	 * storyList holds stories returned by a child screen. storyListUpdated makes the back press
	 * hand storyList back to the caller, and feedsChanged makes it broadcast a refresh first.
	 */
	private List<Story> storyList;
	private boolean storyListUpdated = false;
	private boolean feedsChanged = false;
	private String token;
	private PostsDbHandler postsDbHandler;
	/**
	 * Assigned ONLINE only after the first loadFilteredData call in onCreate, then toggled by the
	 * connectivity callbacks.
	 */
	private OfflineModeStatus offlineModeStatus;
	/**
	 * Read from the launching extras and used by updateBadgeCount once the notification has been
	 * marked read.
	 */
	private int unreadNotificationCount = 0;

	private StoryRecyclerAdapter.OnStoryInteractionListener storyInteractionListener
			= new StoryRecyclerAdapter.OnStoryInteractionListener() {
		@Override
		public void onProfilePicClick(View view, boolean editAllowed) {
			// Remembered so that setExpandedMode shows the edit menu item only for pictures the
			// adapter allows to be changed.
			FiltersActivity.this.editAllowed = editAllowed;
			expandImage(view, ((ImageView) view).getDrawable());
		}

		@Override
		public void setCategoryHeaderText(String categoryHeaderText) {
			// Any non-null header text counts as a visible category, so a back press first clears
			// the selection instead of leaving the screen.
			FiltersActivity.this.categoryHeaderVisible = categoryHeaderText != null;
		}

		@Override
		public void setEmptyStoryTextView(boolean visibility) {
			if(visibility)
				noPostsTextView.setVisibility(View.VISIBLE);
			else
				noPostsTextView.setVisibility(View.GONE);
		}

		@Override
		public void getFeedsForBooth() {}
	};

	/**
	 * Makes the container visible as the slide starts, so the motion can be seen. The hide
	 * listener below sets it INVISIBLE only once its slide ends, which keeps the layout space
	 * reserved.
	 */
	private Animation.AnimationListener showAnimationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
			toolbarDetailsContainer.setVisibility(View.VISIBLE);
		}

		@Override public void onAnimationRepeat(Animation animation) {}

		@Override
		public void onAnimationEnd(Animation animation) {}
	};

	private Animation.AnimationListener hideAnimationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {}

		@Override public void onAnimationRepeat(Animation animation) {}

		@Override
		public void onAnimationEnd(Animation animation) {
			toolbarDetailsContainer.setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * Drives the toolbar details slide from the scroll position reported by layoutManager.
	 */
	private RecyclerView.OnScrollListener feedScrollListener =  new RecyclerView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			int currentFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

			// The first time the first visible index grows, for example from 0 to 1, the flag
			// becomes true and showToolbarAnimation runs, moving from the container's bottom to
			// its top. Only a return to index 0 resets it and runs the reverse slide; scrolling up
			// without reaching the top changes nothing.
			if ((currentFirstVisiblePosition > lastFirstVisiblePosition) && !toolbarDetailsHidden) {
				toolbarDetailsHidden = true;
				toolbarDetailsContainer.startAnimation(showToolbarAnimation);
			} else if (currentFirstVisiblePosition == 0 && toolbarDetailsHidden) {
				toolbarDetailsHidden = false;
				toolbarDetailsContainer.startAnimation(hideToolbarAnimation);
			}

			// Updated on every event, so the next comparison is always made against the
			// immediately preceding scroll.
			lastFirstVisiblePosition = currentFirstVisiblePosition;
		}
	};
	/**
	 * Listens for the app's refresh action, which this activity also sends, but it acts only on
	 * intents carrying a feedId. The user, booth and plain refresh broadcasts sent from here carry
	 * none, so they pass through untouched.
	 */
	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent != null && intent.hasExtra("feedId")) {

				// The -1 default cannot come into play, because the extra's presence was checked
				// just above.
				int feedId = intent.getIntExtra("feedId", -1);

				// Removes through the iterator so the list can shrink while it is being walked
				// without raising ConcurrentModificationException.
				ListIterator<Feed> feedListIterator = feeds.listIterator();
				Feed feed;
				while(feedListIterator.hasNext()) {
					feed = feedListIterator.next();
					if (feed != null && feed.getId().equals(feedId))
						feedListIterator.remove();
				}

				// Marks the list as changed, so leaving the screen later broadcasts a refresh for
				// the other screens.
				feedsChanged = true;

				if(storyList != null && storyList.size() > 0) {
					ListIterator<Story> storyListIterator = storyList.listIterator();
					Story eachStory;
					while(storyListIterator.hasNext()) {
						eachStory =storyListIterator.next();
						// Each story's object is the JSON of a Feed, as parsePosts writes it, so
						// it is parsed back to compare ids.
						feed = gson.fromJson(eachStory.getObject(), Feed.class);
						if(feed != null && feed.getId() == feedId) {
							// Clearing the flag stops a later back press from handing the
							// now-trimmed storyList back to the caller.
							storyListUpdated = false;
							storyListIterator.remove();
						}
					}
				}

				refreshStoryList();
			}
		}
	};

	/**
	 * Handles the profile picture upload response. The body's res.media_location becomes the
	 * user's photo, which is then broadcast, cached and shown. A response with no data leaves the
	 * progress dialog open, and a JSON error only prints a trace.
	 */
	private Response.Listener<NetworkResponse> profilePicUploadListener = new Response.Listener<NetworkResponse>() {
		@Override
		public void onResponse(NetworkResponse response) {

			if (response.data != null) {

				if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

				try {
					String mediaLocation = Utils.sanitizeUrl(new JSONObject(new String(response.data)).getJSONObject("res").getString("media_location"));

					user.setPhoto(mediaLocation);
					broadcastUserUpdate();
					Utils.commitUserDetailsToCache(FiltersActivity.this, gson.toJson(user));
					refreshStoryList();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Same flow for a booth picture. Spaces in the returned location are encoded as %20 before it
	 * is stored, and the update is still broadcast even when no booth is held.
	 */
	private Response.Listener<NetworkResponse> boothPicUploadListener = new Response.Listener<NetworkResponse>() {
		@Override
		public void onResponse(NetworkResponse response) {

			if (response.data != null) {

				if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

				try {
					String mediaLocation = Utils.sanitizeUrl(new JSONObject(new String(response.data)).getJSONObject("res").getString("media_location"));

					if(mediaLocation != null) {
						mediaLocation = mediaLocation.replace(" ", "%20");
					}
					if(booth != null)
						booth.setPhoto(mediaLocation);
					broadcastBoothUpdate("pictureUploadRequest");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Shared by both uploads. It logs the server's body when a response exists and always
	 * dismisses the progress dialog.
	 */
	private Response.ErrorListener uploadErrorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {

			if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

			if (error.networkResponse != null) {
				LoggerUtil.e(TAG, "Profile/booth picture upload failed: " + new String(error.networkResponse.data));
			} else {
				LoggerUtil.e(TAG, "Profile/booth picture upload failed.");
			}
		}
	};
	/**
	 * The zoom animation currently running, if any. Starting a new zoom or tapping the zoomed
	 * image cancels it, and the listeners reset it to null once it ends.
	 */
	Animator runningAnimator;
	private boolean editAllowed;

	/**
	 * Results are handled only for RESULT_OK, each case keyed by the request code its starter
	 * used.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if(resultCode == RESULT_OK) {
			switch (requestCode) {
				// 14 is the request code the edit action uses to start FilePickerActivity.
				case FilePickerActivity.FILE_PICKER_RESULT_CODE:

					if (data != null) {
						// Runs the click listener set in expandImage, which zooms the picture back
						// out before the change is applied.
						expandedContentZoomableImageView.performClick();

						// An inputUri extra means a new image was chosen; its absence is treated
						// as a request to remove the current one.
						if (data.hasExtra("inputUri")) {

							String uriString = data.getStringExtra("inputUri");

							if (uriString != null && !uriString.isEmpty()) {
								// pickedImageUri is overwritten only when a non-empty string
								// arrives.
								pickedImageUri = Uri.parse(uriString);
							}

							if(pickedImageUri != null) {

								// With a booth and a connection, the image goes by PUT to the
								// booth's primaryPhoto endpoint. Without a booth it goes by POST
								// as a profile picture. While offline nothing is uploaded.
								if (booth != null && offlineModeStatus == OfflineModeStatus.ONLINE) {

									if(progressDialog != null) progressDialog.show();

									String uploadPictureUrl = String.format(Locale.ENGLISH, "%s/rest/service/booths/%d/primaryPhoto",
											CollPollApplication.getInstance().getRootUrl(), booth.getId());
									uploadPicture(Request.Method.PUT, uploadPictureUrl, pickedImageUri, boothPicUploadListener);


								} else if(offlineModeStatus == OfflineModeStatus.ONLINE){

									if(progressDialog != null) progressDialog.show();

									String uploadPictureUrl = String.format(Locale.ENGLISH, "%s/rest/service/profilePictures",
											CollPollApplication.getInstance().getRootUrl());
									uploadPicture(Request.Method.POST, uploadPictureUrl, pickedImageUri, profilePicUploadListener);

									Utils.logEvents(AnalyticsTypes.profile_change_save, new Bundle());
								}
							}
						} else {
							// Image is being removed.
							if (booth != null) {
								booth.setPhoto(null);
								broadcastBoothUpdate("boothPicRemoveRequest");
							} else {
								user.setPhoto(null);
								broadcastUserUpdate();
								Utils.commitUserDetailsToCache(FiltersActivity.this, gson.toJson(user));
							}

							refreshStoryList();
						}
					}

					break;

				// These request codes share one path: the child screen may return its changed
				// stories as a JSON list under updatedStory.
				case Constants.REQUEST_CODE_SHARE_ACTIVITY:
				case Constants.REQUEST_CODE_CREATE_EVENT_ACTIVITY:
				case Constants.REQUEST_CODE_ASK_QUESTION_ACTIVITY:
				case Constants.REQUEST_CODE_SHARE_POST_ACTIVITY:
				case Constants.REQUEST_CODE_CREATE_NOTICE_ACTIVITY:

					// Refresh story list in case the feed is deleted.
					if (data != null && storyAdapter != null) {

						if (data.hasExtra("updatedStory")) {

							try {
								// A TypeToken keeps the List<Story> element type, which erasure
								// would otherwise lose, so Gson builds Story objects.
								Type storyType = new TypeToken<List<Story>>() { }.getType();
								storyList = gson.fromJson(data.getStringExtra("updatedStory"), storyType);

								if(storyList != null && storyList.size() > 0) {
									for(int i = 0; i < storyList.size(); i++){

										Story story = storyList.get(i);
										Feed feed = gson.fromJson(story.getObject(), Feed.class);

										// A story whose feed belongs to a different booth ends
										// this screen by returning the stories to the caller. One
										// from the shown booth is inserted into feeds at the same
										// index, but only when that index already exists: with 3
										// feeds, i = 1 is inserted and i = 5 is skipped.
										if(feed != null && feed.getBoothId() != null) {
											if(booth != null && !booth.getId().equals(feed.getBoothId())) {
												returnUpdatedStories();
											} else {
												if(feeds != null && i < feeds.size()) {
													feeds.add(i,feed);
													refreshStoryList();
												}
											}
										}
									}
								}

								// Set only when the whole block runs without a
								// NullPointerException, so that a back press returns storyList to
								// the caller.
								storyListUpdated = true;

							} catch (NullPointerException e) {
								e.printStackTrace();
							}
						}
					}

					break;

				// setRefreshing(true) only shows the spinner and does not call the
				// OnRefreshListener, so no fetch is started here.
				case Constants.REQUEST_CODE_MULTIPLE_POLL_QUESTION_ACTIVITY:

					if (data != null && data.hasExtra("updateStatus")) {

						if (data.getBooleanExtra("updateStatus", false)) {
							swipeRefreshLayout.setRefreshing(true);
						}
					}

					break;

				// All three extras must be present, and none may be -1 or null, before the edited
				// text is applied.
				case Constants.REQUEST_CODE_EDIT_POST_ACTIVITY:

					// Update post text of that story and refresh story list.
					if (data != null && data.hasExtra("editedPost") && data.hasExtra("feedListPosition") && data.hasExtra("feedId")) {

						String editedPost = data.getStringExtra("editedPost");
						int feedId = data.getIntExtra("feedId", -1);
						int feedListPosition = data.getIntExtra("feedListPosition", -1);

						if(feedListPosition != -1 && feedId != -1 && editedPost != null) {
							updateFeedText(editedPost, feedId, feedListPosition);
						}
					}

					break;
			}
		}
	}

	/**
	 * Sets the new text on every feed whose id matches. feedListPosition is checked only against
	 * -1 and is not used to find the feed. The list is rebuilt only when the adapter exists and
	 * feeds is not empty.
	 */
	private void updateFeedText(String editedPost, int feedId, int feedListPosition) {

		if(feedListPosition != -1 && editedPost != null && feedId != -1) {
			if(storyAdapter != null && feeds != null &&  feeds.size() > 0) {

					for(Feed eachFeed: feeds) {
						if(eachFeed.getId().equals(feedId)) {
							eachFeed.setText(editedPost);
						}
					}

					refreshStoryList();
			}
		}
	}

	/**
	 * The edit item starts hidden and appears only in expanded mode. The search view is widened to
	 * the full screen width and shown expanded instead of as an icon.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_filters_activity, menu);

		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

		searchMenuItem = menu.findItem(R.id.action_search);

		editMenuItem = menu.findItem(R.id.action_edit);

		editMenuItem.setVisible(false);

		final SearchView searchView = (SearchView) searchMenuItem.getActionView();


		searchView.setMaxWidth(screenWidth);

		if (searchManager != null) {
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		}

		searchView.setIconifiedByDefault(false);

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {

				// A submitted query opens SearchActivity with the text under searchContent.
				// Returning false from onQueryTextChange leaves typing to the widget's default
				// handling.
				Intent searchIntent = new Intent(FiltersActivity.this, SearchActivity.class);
				searchIntent.putExtra("searchContent", query);
				searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(searchIntent);

				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}
		});

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Always returns false, even for items it handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:

				onBackPressed();

				break;

			case R.id.action_edit:

				// These locals shadow the fields of the same names. They stay -1 when neither a
				// booth nor a user is held, and they tell the picker whose picture is being
				// edited: 2 for a booth, 1 for a user.
				int filterId = -1;
				int filterType = -1;

				boolean isPresent = false;

				Bundle bundle = new Bundle();

				Intent editIntent = new Intent(FiltersActivity.this, FilePickerActivity.class);

				if (booth != null) {
					filterType = Constants.INTENT_FILTER_TYPE_BOOTH;
					if(booth.getId() != null)
						filterId = booth.getId();

					if(booth.getPhoto() != null && !booth.getPhoto().isEmpty())
						isPresent = true;

				} else if (user != null) {
					filterType = Constants.INTENT_FILTER_TYPE_USER;

					if(user.getUkid() != null)
						filterId = user.getUkid();

					if(user.getPhoto() != null && !user.getPhoto().isEmpty())
						isPresent = true;

				}

				bundle.putInt("filterType", filterType);
				bundle.putInt("filterId", filterId);
				bundle.putBoolean("isImagePresent", isPresent);

				editIntent.putExtra("argsBundle", bundle);

				// The result comes back to onActivityResult under this same request code.
				startActivityForResult(editIntent, FilePickerActivity.FILE_PICKER_RESULT_CODE);

				Utils.logEvents(AnalyticsTypes.profile_change, new Bundle());
				break;
		}

		return false;
	}

	/**
	 * Checked in a fixed order: clear a category selection, go home, return updated stories,
	 * broadcast a refresh and leave, shrink the zoomed image, or default back. Because an earlier
	 * match wins, a pending story update returns to the caller even while a picture is zoomed.
	 */
	@Override
	public void onBackPressed() {

		if (categoryHeaderVisible) {

			categoryHeaderVisible = false;
			storyAdapter.setSelectedCategory(null);

		} else if (backButtonLeadsToHome) {

			Intent intent = new Intent(this, HomeActivity.class);
			// NEW_TASK with CLEAR_TASK empties the current task, so HomeActivity becomes its only
			// screen.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} else if (storyListUpdated) {
			returnUpdatedStories();
		} else if(feedsChanged) {
			sendRefreshBroadcast();
			super.onBackPressed();
		} else if(expandedContentZoomableImageView.getVisibility() == View.VISIBLE) {
			expandedContentZoomableImageView.performClick();
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filters);

		ButterKnife.bind(this);

		gson = CollPollApplication.getInstance().getGson();

		// Registered before any loading starts so that feed removals announced during loading are
		// caught; onDestroy unregisters it.
		registerRefreshReceiver();

		token = Utils.getToken(this);
		currentUser = Utils.getUserDetails(this);
		if(currentUser ==  null) {
			redirectToLogin();
			return;
		}
		// Created before the adapter is built, because the adapter receives storyItems by
		// reference.
		feeds = new ArrayList<>();
		storyItems = new ArrayList<>();
		storyList = new ArrayList<>();

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.please_wait));

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		postsDbHandler = new PostsDbHandler(this);
		screenWidth = getResources().getDisplayMetrics().widthPixels;

		// Runs after layout, when the container's top and bottom are real. The scroll listener is
		// attached only here, so scrolling never reaches an animation that is still null.
		toolbar.getViewTreeObserver()
        .addOnGlobalLayoutListener(
                () -> {
                    // Both slides translate only on the y axis between the container's bottom and
                    // top, each over 500 ms.
                    showToolbarAnimation =
                            new TranslateAnimation(
                                    0,
                                    0,
                                    toolbarDetailsContainer.getBottom(),
                                    toolbarDetailsContainer.getTop());
                    showToolbarAnimation.setDuration(500);
                    showToolbarAnimation.setAnimationListener(showAnimationListener);

                    hideToolbarAnimation =
                            new TranslateAnimation(
                                    0,
                                    0,
                                    toolbarDetailsContainer.getTop(),
                                    toolbarDetailsContainer.getBottom());
                    hideToolbarAnimation.setDuration(500);
                    hideToolbarAnimation.setAnimationListener(hideAnimationListener);

                    feedListView.addOnScrollListener(feedScrollListener);
                });

		storyAdapter = new StoryRecyclerAdapter(this, getSupportFragmentManager(), storyItems);
		storyAdapter.setOnStoryInteractionListener(storyInteractionListener);
		feedListView.setAdapter(storyAdapter);

		layoutManager = new LinearLayoutManager(this);
		feedListView.setLayoutManager(layoutManager);

		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_blue_light);

		// A pull to refresh fetches from the server when online. Otherwise it reloads from the
		// database, and FeedLoadTask then calls fetchFeeds on its own.
		swipeRefreshLayout.setOnRefreshListener(() -> {

			if(offlineModeStatus == OfflineModeStatus.ONLINE) {
				fetchFeeds();
			} else {
				FeedLoadTask feedLoadTask = new FeedLoadTask(FiltersActivity.this, postsDbHandler, filterType, filterId);
				feedLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		});

		// Set up the floating action button for creating posts.
		floatingActionButton = (FloatingActionButton) findViewById(R.id.floatingActionButton);
		postOptionsLayout = (LinearLayout) findViewById(R.id.postOptionsLinearLayout);

		User existingUserDetails = Utils.getUserDetails(this);
		// The notice posting option is shown only when the cached user's admin roles contain
		// "NTC".
		if(existingUserDetails != null
				&& existingUserDetails.getAdminRoles() != null
				&& existingUserDetails.getAdminRoles().contains("NTC")) {
			findViewById(R.id.postOptionsLinearLayout)
					.findViewById(R.id.postNoticeLinearLayout).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.postOptionsLinearLayout)
					.findViewById(R.id.postNoticeLinearLayout).setVisibility(View.GONE);
		}

		FABActions.setUpPostsFab(this, postOptionsLayout, floatingActionButton,
				(LinearLayout) findViewById(R.id.askQuestionLinearLayout),
				(LinearLayout) findViewById(R.id.createEventLinearLayout),
				(LinearLayout) findViewById(R.id.postNoticeLinearLayout),
				(LinearLayout) findViewById(R.id.shareLinearLayout));

		Intent intent = getIntent();
		if(intent != null && intent.getExtras() != null) {

			Bundle bundle = intent.getExtras();

			// A string type extra takes precedence: "booth" in any case gives 2 and any other
			// value gives 1. Without it, an int filterType is read, defaulting to 2.
			if (bundle.containsKey("type")) {
				filterType = (bundle.getString("type").equalsIgnoreCase("booth"))?
						Constants.INTENT_FILTER_TYPE_BOOTH : Constants.INTENT_FILTER_TYPE_USER;
			} else {
				filterType = bundle.getInt("filterType", Constants.INTENT_FILTER_TYPE_BOOTH);
			}

			filterId = bundle.getInt("filterId", -1);
			filterName = bundle.getString("filterName");

			// Falls back to a string id extra, trimmed and parsed; a value that is not a number
			// throws NumberFormatException here.
			if(filterId == -1) {
				if (bundle.getString("id") != null && !bundle.getString("id").trim().isEmpty()) {
					filterId = Integer.parseInt(bundle.getString("id").trim());
				}
			}

			if(filterName == null) {
				if(bundle.getString("content") != null)
					filterName = bundle.getString("content");
			}

			backButtonLeadsToHome = bundle.getBoolean("backButtonLeadsToHomeActivity", false);
			unreadNotificationCount = bundle.getInt("numUnreadNotifications", 0);
			int selectedNotificationId = bundle.getInt("selectedNotificationId", 0);

			// A notification is marked read only when the screen was opened with back-to-home set
			// and a nonzero notification id.
			if(backButtonLeadsToHome && selectedNotificationId != 0) {
				markNotificationsRead(selectedNotificationId);
			}

		} else {
			backButtonLeadsToHome = false;
		}

		// Runs while offlineModeStatus is still unset, since it is assigned only on the next line.
		loadFilteredData();

		offlineModeStatus = OfflineModeStatus.ONLINE;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
	}

	private void registerRefreshReceiver() {

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.privatra.collpoll.ACTION_REFRESH");
		registerReceiver(refreshReceiver, intentFilter);
	}

	/**
	 * Clears cached app data, then opens login with CLEAR_TOP and finishes this screen.
	 */
	private void redirectToLogin() {

		Utils.clearAppCache(FiltersActivity.this);
		Intent intent = new Intent(this, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * Carries type "user" and the user as JSON. With no feedId, this activity's own receiver
	 * ignores it.
	 */
	private void broadcastUserUpdate() {

		Intent intent = new Intent();
		intent.setAction("com.privatra.collpoll.ACTION_REFRESH");
		intent.putExtra("type", "user");
		intent.putExtra("modifiedUser", gson.toJson(user));
		sendBroadcast(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		setActivityAlive(true);

		// Collapses the search field, so returning from SearchActivity shows the plain toolbar.
		if (searchMenuItem != null)
			MenuItemCompat.collapseActionView(searchMenuItem);

		// Google Analytics Tracking.
		FirebaseAnalytics mTracker = ((CollPollApplication) getApplication()).getDefaultTracker();

		// [START screen_view_hit]
		Bundle params = new Bundle();
		// Logs a SELECT_CONTENT event with this class's simple name as the item name.
		params.putString(FirebaseAnalytics.Param.ITEM_NAME, TAG);
		mTracker.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
		// [END screen_view_hit]

	}

	@Override
	protected void onPause() {
		setActivityAlive(false);
		super.onPause();
	}

	/**
	 * Sent with no extras, so only receivers that refresh unconditionally react; this activity's
	 * own receiver ignores it.
	 */
	private void sendRefreshBroadcast() {

		Intent refreshIntent = new Intent();
        refreshIntent.setAction("com.privatra.collpoll.ACTION_REFRESH");
        sendBroadcast(refreshIntent);
	}

	/**
	 * Re-enables posting, marks the connection online and reloads the header and posts from the
	 * start.
	 */
	@Override
	public void onConnectedToInternet() {

		FABActions.enablePostsFab(this, floatingActionButton, postOptionsLayout);

		offlineModeStatus = OfflineModeStatus.ONLINE;

		loadFilteredData();
	}

	@Override
	public void onDisconnectedFromInternet() {

		FABActions.disablePostsFab(this, findViewById(R.id.coordinatorLayout),
				floatingActionButton);

		// Only an ONLINE state moves to the cache-retrieval state; any other offline state is left
		// as it is.
		if(offlineModeStatus == OfflineModeStatus.ONLINE) {
			offlineModeStatus = OfflineModeStatus.OFFLINE_TO_RETRIEVE_FROM_CACHE;
		}
	}

	@Override
	public void onSuccessResponse(String response, String tag) {

		// Any successful response stops the pull-to-refresh spinner first.
		if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}

		try {
			// The response must be a JSON object. Anything else throws JSONException, which is
			// printed, and every tag's handling is skipped.
			JSONObject responseJsonObject = new JSONObject(response);
			Gson gson = CollPollApplication.getInstance().getGson();

			switch (tag) {
				case "userInfoRequest":
					// A missing or null res keeps the previous user, so the title is redrawn from
					// whatever is held. Either way the cached posts load next.
					if(responseJsonObject.has("res") && !responseJsonObject.isNull("res")) {
						user = gson.fromJson(responseJsonObject.getJSONObject("res").toString(), User.class);
					}
					updateToolbarTitle();
					FeedLoadTask feedLoadTask = new FeedLoadTask(this, postsDbHandler, filterType, filterId);
					feedLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

					break;
				case "boothCardRequest":
					if(responseJsonObject.has("res") && !responseJsonObject.isNull("res")) {
						booth = gson.fromJson(responseJsonObject.getJSONObject("res").toString(), Booth.class);
					}

					// The status is lowercased first, so "NON_MEMBER" also replaces the empty-feed
					// message with the non-member text.
					if(booth != null && booth.getStatus() != null && !booth.getStatus().isEmpty() && booth.getStatus().toLowerCase().equals("non_member")) {
						noPostsTextView.setText(R.string.non_member_booth);
					}

					updateToolbarTitle();
					feedLoadTask = new FeedLoadTask(this, postsDbHandler, filterType, filterId);
					feedLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

					break;
				// The whole response is parsed again as a feed list, and it replaces feeds
				// outright.
				case "initialFeedLoadRequestTag": {

					List<Feed> feedList = FeedListResponseParser.parseJson(response);

					setFeedsAndRefresh(feedList);

					break;
				}
				case "markNotificationsReadTag":
					updateBadgeCount();
					break;
			}
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error, String tag) {

		if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}

		switch (tag) {
			case "userInfoRequest":
				user = new User();
				user.setName(filterName);
				user.setUkid(filterId);
				updateToolbarTitle();
				FeedLoadTask feedLoadTask = new FeedLoadTask(this, postsDbHandler, filterType, filterId);
				feedLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;

			case "boothCardRequest":

				booth = new Booth();
				booth.setName(filterName);

				if(booth != null && booth.getStatus() != null && booth.getStatus().toLowerCase().equals("non_member")) {
					noPostsTextView.setText(R.string.non_member_booth);
				}

				updateToolbarTitle();
				feedLoadTask = new FeedLoadTask(this, postsDbHandler, filterType, filterId);
				feedLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
		}
	}

	/**
	 * Mirrors onErrorResponse: with no connection, the header falls back to the extras and the
	 * posts come from the database.
	 */
	@Override
	public void onNoNetworkConnection(String requestTag) {

		if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}

		switch (requestTag) {
			case "userInfoRequest":
				user = new User();
				user.setName(filterName);
				user.setUkid(filterId);
				updateToolbarTitle();
				FeedLoadTask feedLoadTask = new FeedLoadTask(this, postsDbHandler, filterType, filterId);
				feedLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;

			case "boothCardRequest":

				booth = new Booth();
				booth.setName(filterName);

				if(booth != null && booth.getStatus() != null && booth.getStatus().toLowerCase().equals("non_member")) {
					noPostsTextView.setText(R.string.non_member_booth);
				}

				updateToolbarTitle();
				feedLoadTask = new FeedLoadTask(this, postsDbHandler, filterType, filterId);
				feedLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
		}
	}

	/**
	 * A user shows a name and department line, a booth shows only a name, and saved posts (type 3)
	 * use the action bar title instead of the custom text views.
	 */
	private void updateToolbarTitle() {

		switch (filterType) {
			case Constants.INTENT_FILTER_TYPE_USER:
				//set toolbar
				if (user != null) {
					toolbarNameTextView.setVisibility(View.VISIBLE);
					toolbarDescTextView.setVisibility(View.VISIBLE);
					toolbarNameTextView.setText(user.getName());
					toolbarDescTextView.setText(user.getDepartmentName());
				} else {
					toolbarNameTextView.setVisibility(View.GONE);
					toolbarDescTextView.setVisibility(View.GONE);
				}
				break;

			case Constants.INTENT_FILTER_TYPE_BOOTH:
				//set toolbar
				if (booth != null) {
					toolbarNameTextView.setVisibility(View.VISIBLE);
					toolbarNameTextView.setText(booth.getName());
					toolbarDescTextView.setVisibility(View.GONE);
				} else {
					toolbarNameTextView.setVisibility(View.GONE);
					toolbarDescTextView.setVisibility(View.GONE);
				}
				break;

			case Constants.INTENT_FILTER_TYPE_FAVORITES:
				//Non-standard type, only for saved posts.
				if (getSupportActionBar() != null) {
					getSupportActionBar().setDisplayShowTitleEnabled(true);
					getSupportActionBar().setTitle(R.string.menu_home_saved_post);
				}
				toolbarNameTextView.setVisibility(View.GONE);
				toolbarDescTextView.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * The count less the notification just marked read is shown on the launcher badge; a count of
	 * 0 or 1 clears it, so 3 shows 2 and 1 shows nothing.
	 */
	private void updateBadgeCount() {

		if (unreadNotificationCount > 1)
			ShortcutBadger.applyCount(this, unreadNotificationCount - 1);
		else
			ShortcutBadger.applyCount(this, 0);
	}

	/**
	 * Rebuilds storyItems from scratch: the header object for the active filter, then each feed
	 * wrapped as a story. The adapter is updated before the empty check, which also restores the
	 * default no-posts text over any non-member message set earlier.
	 */
	private void refreshStoryList() {

		storyItems.clear();
		noPostsTextView.setVisibility(View.GONE);

		if(filterType == Constants.INTENT_FILTER_TYPE_BOOTH && booth != null) {
			storyItems.add(booth);
		} else if(filterType == Constants.INTENT_FILTER_TYPE_USER && user != null) {
			storyItems.add(user);
		}

		if (feeds != null && feeds.size() > 0) {
			storyItems.addAll(parsePosts(feeds));
		}

		if(storyAdapter != null)
			storyAdapter.updateStoryList(storyItems);

		if (feeds == null || feeds.size() == 0) {

			noPostsTextView.setText(getString(R.string.no_posts));

			noPostsTextView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Acts only when this screen was started for a result. It hands back storyList as JSON under
	 * updatedStory and finishes; otherwise the screen stays open.
	 */
	private void returnUpdatedStories() {

		if(getCallingActivity() != null) {

			Intent intent = new Intent(this, getCallingActivity().getClass());
			intent.putExtra("updatedStory", gson.toJson(storyList));
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Wraps each feed, in order, as a pseudoPost story whose object is the feed's JSON; the
	 * refresh receiver and onActivityResult parse that JSON back. An empty list gives an empty
	 * result.
	 */
	public List<Story> parsePosts(List<Feed> feedList) {

		Story story;
		List<Story> storyList = new ArrayList<>();

		for (Feed feed : feedList) {

			story = new Story();
			story.setType(StoryTypes.pseudoPost);
			story.setObject(gson.toJson(feed));

			storyList.add(story);
		}

		return storyList;
	}

	private void fetchFeeds() {

		// reset is set to 1 on every fetch. Types 1 and 2 send their id as a user or booth filter,
		// while type 3 asks for favourites with no id; the reply always comes back under
		// initialFeedLoadRequestTag.
		if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(true);
		}

		FeedListRequest feedListRequest = new FeedListRequest();
		feedListRequest.setToken(token);
		feedListRequest.setReset(1);

		switch (filterType) {
			case Constants.INTENT_FILTER_TYPE_USER:
				feedListRequest.setUser(filterId);
				FeedManagementApiService.getFeed("initialFeedLoadRequestTag", feedListRequest, this, this);
				break;
			case Constants.INTENT_FILTER_TYPE_BOOTH:
				feedListRequest.setBooth(filterId);
				FeedManagementApiService.getFeed("initialFeedLoadRequestTag", feedListRequest, this, this);
				break;
			case Constants.INTENT_FILTER_TYPE_FAVORITES:
				FeedManagementApiService.getFavoritesFeed("initialFeedLoadRequestTag", feedListRequest, this, this);
				break;
		}
	}

	private void loadFilteredData() {

		// Resolves the header object for the filter, then loads the posts.
		switch (filterType) {
			case Constants.INTENT_FILTER_TYPE_USER:
				floatingActionButton.setVisibility(View.GONE);

				// The signed-in user's own profile uses the cached details and skips the card
				// request.
				if(currentUser.getUkid() == filterId) {
					user = currentUser;
					FeedLoadTask feedLoadTask = new FeedLoadTask(this, postsDbHandler, filterType, filterId);
					feedLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					updateToolbarTitle();
				} else {
					// Get card for this user.
					if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
						swipeRefreshLayout.setRefreshing(true);
					}

					UserManagementApiService.getUserInfo("userInfoRequest",
							filterId, token, this, this);
				}

				break;

			case Constants.INTENT_FILTER_TYPE_BOOTH:
				// Looks up the booth in the cached booth list first. A booth already held from an
				// earlier call also skips the card request.
				List<Booth> booths = Utils.getCachedBooths(this);

				if(booths != null){
					for(Booth booth: booths) {
						if (booth.getId() == filterId) {

							this.booth = booth;
							break;
						}
					}
				}

				if(booth == null) {
					if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
						swipeRefreshLayout.setRefreshing(true);
					}

					// Get card for this booth.
					try {
						BoothApiService.getBoothCard("boothCardRequest",
								filterId, token, this, this);
					} catch (JSONException jsonException) {
						LoggerUtil.i(TAG, "Could not create body for the booth card request");
						jsonException.printStackTrace();
					}
				} else {
					updateToolbarTitle();
					FeedLoadTask feedLoadTask = new FeedLoadTask(this, postsDbHandler, filterType, filterId);
					feedLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
				break;
			// Saved posts need no header object, so loading starts at once.
			case Constants.INTENT_FILTER_TYPE_FAVORITES:
				floatingActionButton.setVisibility(View.GONE);
				FeedLoadTask loadTask = new FeedLoadTask(this, postsDbHandler, filterType, filterId);
				loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				updateToolbarTitle();
		}
	}

	/**
	 * A static class holding the activity through a WeakReference, so the running task does not
	 * keep the screen alive. It reads posts for the filter from the database on the thread pool,
	 * then, back on the main thread, shows them and starts the network fetch.
	 */
	private static class FeedLoadTask extends AsyncTask<Void, Void, List<Feed>> {

		private final PostsDbHandler dbHandler;
		private Integer filterType;
		private Integer filterId;
		private WeakReference<FiltersActivity> activityRef;

		FeedLoadTask(FiltersActivity activity, PostsDbHandler dbHandler, Integer filterType, Integer filterId) {
			this.dbHandler = dbHandler;
			this.filterType = filterType;
			this.filterId = filterId;
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		protected List<Feed> doInBackground(Void... voids) {
			// Starts empty, so an unknown filter type or a failing read yields an empty list
			// rather than null.
			List<Feed> feeds = new ArrayList<>();
			try {
				SQLiteDatabase db = dbHandler.getReadableDatabase();
				db.beginTransaction();
				try {
				switch (filterType) {
					case Constants.INTENT_FILTER_TYPE_USER:
						feeds = dbHandler.getPostsByUser(db, filterId);
						break;
					case Constants.INTENT_FILTER_TYPE_BOOTH:
						feeds = dbHandler.getPostsInBooth(db, filterId);
						break;
                    case Constants.INTENT_FILTER_TYPE_FAVORITES:
                        feeds = dbHandler.getFavoritePosts(db);
                        break;
				}
				db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return feeds;
		}

		@Override
		public void onPostExecute(List<Feed> feeds) {
			// On the main thread, cached posts are shown before the server fetch is started, so
			// every load path shows local data first and then refreshes it.
			FiltersActivity activity = activityRef.get();
			if (activity == null) return;
			activity.setFeedsAndRefresh(feeds);
			activity.fetchFeeds();
		}
	}

	/**
	 * Sends a list holding just this one id; success arrives under markNotificationsReadTag and
	 * updates the badge.
	 */
	private void markNotificationsRead(int notificationId) {

		List<Integer> newlySelectedNotifications = new ArrayList<>();

		newlySelectedNotifications.add(notificationId);
		try {
			NotificationApiService.markNotificationsRead("markNotificationsReadTag",
					Utils.getToken(FiltersActivity.this), newlySelectedNotifications, this, this);

		} catch (JSONException jsonException) {
			LoggerUtil.i(TAG, "Could not mark notifications as read since the API's body could not be built");
		}
	}

	/**
	 * Keeps the given list itself rather than a copy, so the refresh receiver later removes items
	 * from that same list.
	 */
	private void setFeedsAndRefresh(List<Feed> feedList) {
		feeds = feedList;
		refreshStoryList();
	}

	/**
	 * Reads the whole image into memory, then writes a multipart body: the file part with its MIME
	 * type, a token part, and the closing boundary. A read failure or lack of memory dismisses the
	 * dialog and sends nothing.
	 */
	private void uploadPicture(int method, String url, Uri pickedImageUri,
	                            Response.Listener<NetworkResponse> listener) {

		byte[] fileDataBytes = null;
		ContentResolver contentResolver = getContentResolver();

		try {

			InputStream imageInputStream = contentResolver.openInputStream(pickedImageUri);

			Objects.requireNonNull(imageInputStream);

			fileDataBytes = Utils.readBytes(imageInputStream);

		} catch(IOException | NullPointerException ex) {
			ex.printStackTrace();
			if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
		} catch(OutOfMemoryError error) {
			Toast.makeText(this, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();
			if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
		}

		if(fileDataBytes != null) {

			final String lineEnd = "\r\n";
			final String twoHyphens = "--";

			InputStream inputStream = new ByteArrayInputStream(fileDataBytes);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dataOutputStream = new DataOutputStream(baos);

			try {

				dataOutputStream.writeBytes(twoHyphens + multipartBoundary + lineEnd);
				dataOutputStream.writeBytes("Content-Disposition: form-data; " +
						"name=\"file\"; filename=\"blob\"" + lineEnd);
				dataOutputStream.writeBytes("Content-Type: " +
						Utils.getMimeTypeFromUri(FiltersActivity.this, pickedImageUri) + lineEnd);
				dataOutputStream.writeBytes(lineEnd);

				// Logged before the file bytes are written, so only the part headers appear here.
				LoggerUtil.i(TAG, "multipartBody: " + new String(baos.toByteArray()));

				// create a buffer of maximum size
				int bytesAvailable = inputStream.available();
				int maxBufferSize = 1024 * 1024; // 1 MB
				int bufferSize = Math.min(bytesAvailable, maxBufferSize);
				byte[] buffer = new byte[bufferSize];

				// read file and write it into form...
				int bytesRead = inputStream.read(buffer, 0, bufferSize);

				while (bytesRead > 0) {
					dataOutputStream.write(buffer, 0, bufferSize);
					bytesAvailable = inputStream.available();
					bufferSize = Math.min(bytesAvailable, maxBufferSize);
					bytesRead = inputStream.read(buffer, 0, bufferSize);
				}

				// send multipart form data necesssary after file data...
				dataOutputStream.writeBytes(lineEnd);
				dataOutputStream.writeBytes(twoHyphens + multipartBoundary + lineEnd);
				dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"token\"" + lineEnd);
				dataOutputStream.writeBytes(lineEnd);
				dataOutputStream.writeBytes(token + lineEnd);

				// The closing delimiter is the boundary followed by two hyphens, which marks the
				// end of the body.
				dataOutputStream.writeBytes(twoHyphens + multipartBoundary + twoHyphens + lineEnd);

				byte[] multipartBody = baos.toByteArray();

				// The full body carries the token, so only its size is logged.
				LoggerUtil.i(TAG, "multipartBody length: " + multipartBody.length);

				// Initiating upload request.
				MultipartRequestHelper.performRequest(method, url, null,
						multipartContentType, multipartBody, listener,
						uploadErrorListener, Request.Priority.IMMEDIATE, null, "pictureUploadRequest");

			} catch(IOException ioException) {
				ioException.printStackTrace();
				if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
			} catch(OutOfMemoryError error) {
				Toast.makeText(this, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();
				if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
			}

		}
	}

	private void broadcastBoothUpdate(String operationType) {

		Intent intent = new Intent();
		intent.setAction("com.privatra.collpoll.ACTION_REFRESH");

		switch(operationType) {
			case "addUserToOpenBoothTag":
				intent.putExtra("action", "add");
				intent.putExtra("modifiedBooth", gson.toJson(booth));
				break;

			case "removeUserFromBoothTag":
				intent.putExtra("action", "remove");
				intent.putExtra("modifiedBooth", gson.toJson(booth));
				break;

			case "boothPicRemoveRequest":
			case "pictureUploadRequest":
				intent.putExtra("action", "update");
				intent.putExtra("modifiedBooth", gson.toJson(booth));
				break;
		}

		sendBroadcast(intent);
	}

	/**
	 * Zooms a tapped picture from its on-screen spot to fill the container, and zooms it back out
	 * when the enlarged image is tapped.
	 */
	private void expandImage(final View view, Drawable thumbDrawable) {

		final long duration = getResources().getInteger(android.R.integer.config_shortAnimTime);

		// If there's an animation in progress, cancel it immediately and proceed with this one.
		if (runningAnimator != null) {
			runningAnimator.cancel();
		}

		expandedContentZoomableImageView.setImageDrawable(thumbDrawable);

		// Calculate the starting and ending on screen positions for the zoomed-in view.
		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();

		view.getGlobalVisibleRect(startBounds);

		findViewById(R.id.container).getGlobalVisibleRect(finalBounds, globalOffset);
		// Both rectangles are moved into the container's coordinates, since View.X and View.Y are
		// measured from the parent.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Adjust the start bound to be the same aspect ratio as the final bound using the
		// "center crop" technique. This prevents undesirable stretching during the animation.
		// Also calculate the start scaling factor (the end scaling factor is always 1.0).
		float startScale;
		// Example: a 200×200 thumbnail and a 1080×1920 container. 0.5625 is not greater than 1, so
		// the else branch runs: startScale = 200/1080 ≈ 0.185, startHeight ≈ 355.6, and each side
		// grows by about 77.8, which gives the thumbnail the container's aspect ratio.
		if ((float) finalBounds.width() / finalBounds.height()
				> (float) startBounds.width() / startBounds.height()) {
			// Extend start bounds horizontally.
			startScale = (float) startBounds.height() / finalBounds.height();
			float startWidth = startScale * finalBounds.width();
			float deltaWidth = (startWidth - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			// Extend start bounds vertically.
			startScale = (float) startBounds.width() / finalBounds.width();
			float startHeight = startScale * finalBounds.height();
			float deltaHeight = (startHeight - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// Hide the thumbnail and show the zoomed-in view. When the animation begins,
		// it will position the zoomed-in view in the place of the thumbnail.
		view.setAlpha(0f);
		expandedContentZoomableImageView.setVisibility(View.VISIBLE);

		// Set the pivot point for SCALE_X and SCALE_Y transformations to the top-left
		// corner of the zoomed-in view (the default is the center of the view).
		expandedContentZoomableImageView.setPivotX(0f);
		expandedContentZoomableImageView.setPivotY(0f);
		// Switches the toolbar, FAB, menu items and status bar into their zoomed look.
		setExpandedMode(true);

		// Construct and run the parallel animation of the four translation and scale properties
		// (X, Y, SCALE_X, and SCALE_Y).
		AnimatorSet set = new AnimatorSet();
		set
				.play(ObjectAnimator.ofFloat(expandedContentZoomableImageView, View.X,
						startBounds.left, finalBounds.left))
				.with(ObjectAnimator.ofFloat(expandedContentZoomableImageView, View.Y,
						startBounds.top, finalBounds.top))
				.with(ObjectAnimator.ofFloat(expandedContentZoomableImageView, View.SCALE_X,
						startScale, 1f))
				.with(ObjectAnimator.ofFloat(expandedContentZoomableImageView, View.SCALE_Y,
						startScale, 1f));
		set.setDuration(duration);
		set.setInterpolator(new DecelerateInterpolator());
		// Clearing the reference on end or cancel means a later tap never cancels an animator that
		// has already finished.
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				runningAnimator = null;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				runningAnimator = null;
			}
		});
		set.start();
		// Stored so that the zoom-out tap, or another expand, can cancel it.
		runningAnimator = set;

		// Upon clicking the zoomed-in image, it should zoom back down to the original bounds
		// and show the thumbnail instead of the expanded image.
		final float startScaleFinal = startScale;
		// ObjectAnimator.ofFloat with one value animates from the property's current value. The
		// zoom-out therefore starts from wherever a cancelled zoom-in stopped and returns to the
		// thumbnail's bounds and scale.
		expandedContentZoomableImageView.setOnClickListener(v -> {
		    if (runningAnimator != null) {
		        runningAnimator.cancel();
		    }

		    setExpandedMode(false);

		    // Animate the four positioning/sizing properties in parallel, back to their
		    // original values.
		    AnimatorSet zoomOutSet = new AnimatorSet();
		    zoomOutSet.play(
		            ObjectAnimator.ofFloat(expandedContentZoomableImageView, View.X, startBounds.left))
		            .with(ObjectAnimator.ofFloat(expandedContentZoomableImageView,
		                    View.Y,startBounds.top))
		            .with(ObjectAnimator
		            .ofFloat(expandedContentZoomableImageView,
		                    View.SCALE_X, startScaleFinal))
		            .with(ObjectAnimator
		            .ofFloat(expandedContentZoomableImageView,
		            View.SCALE_Y, startScaleFinal));
		    zoomOutSet.setDuration(duration);
		    zoomOutSet.setInterpolator(new DecelerateInterpolator());
		    zoomOutSet.addListener(new FiltersAnimationListener(FiltersActivity.this, view));
		    zoomOutSet.start();
		    runningAnimator = zoomOutSet;
		});
	}

	/**
	 * Needs the menu from onCreateOptionsMenu, since it uses searchMenuItem and editMenuItem
	 * directly. The edit item appears only when expanded mode is on and the tapped picture allows
	 * editing.
	 */
	private void setExpandedMode(boolean enable) {

		if(toolbar != null) {
			toolbar.setBackgroundColor(enable? getResources().getColor(R.color.gray_2) :
					getResources().getColor(R.color.primary_color));
		}

		expandedContentZoomableImageView.setBackgroundColor(enable? getResources().getColor(R.color.gray_2) :
				getResources().getColor(android.R.color.transparent));

		floatingActionButton.setVisibility(enable? View.GONE : View.VISIBLE);

		searchMenuItem.setVisible(!enable);

		editMenuItem.setVisible((enable && editAllowed));

		// The status bar colour is changed only on Lollipop and later, where the window can draw
		// the system bar backgrounds.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			if (window != null) {
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(enable? Color.BLACK : getResources().getColor(R.color.dark_primary_color));
			}
		}

	}
}
