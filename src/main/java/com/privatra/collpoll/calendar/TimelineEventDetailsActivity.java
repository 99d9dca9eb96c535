/*
 * Shows the details of one calendar item passed in the launching intent, either a CalendarEvent or
 * a CalendarLesson, along with a "type" extra that picks the time format. onCreate reads the
 * extras, binds the views and loads the indicator drawables, and only then does populateEvent fill
 * them, so that order must hold. For a lesson the screen also requests the venue from the server.
 * fetchVenueDetails records the lesson id that onSuccessResponse later uses to store the venue
 * through CalendarRepository. Every network outcome hides the progress bar, and any failure falls
 * back to the venue the lesson already carries.
 */
package com.privatra.collpoll.calendar;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.customviews.dto.CalendarEvent;
import com.privatra.collpoll.calendar.customviews.dto.CalendarFilter;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.room.repository.CalendarRepository;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

public class TimelineEventDetailsActivity extends AbstractActivity implements ResponseListener, CalendarRepository.OnCalendarInteractionListener {
	
	/**
	 * The item from the "data" extra. Only CalendarEvent and CalendarLesson are rendered; anything
	 * else leaves the layout as inflated.
	 */
	private Object data;
	private TextView eventNameTextView, eventTimeTextView, eventTypeTextView, eventTitleTextView, eventDescriptionTextView, facultyTextView, venueTextView;
	private View eventTypeIndicator;
	private Drawable examBackground, lessonSelectedBackground, cancelledBackground, holidayBackground, defaultBackground, roundWhiteBackground;
	private CalendarRepository calendarRepository;
	private RelativeLayout eventTimeContainer, parentDetailsContainer, facultyContainer, venueContainer;
	private String type;
	private ProgressBar loadingProgressBar;
	/**
	 * Id of the lesson whose venue was requested. It is set in fetchVenueDetails before the
	 * request goes out, so the response handler can store the venue against it.
	 */
	private Integer lessonId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timeline_event_details);
		
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setTitle("Details");
		}
		
		if (getIntent() != null) {
			type = getIntent().getStringExtra("type");
			data = getIntent().getSerializableExtra("data");
		}
		
		// The activity is both the repository's context and its listener, which is why it
		// implements the repository callbacks below.
		calendarRepository = new CalendarRepository(this, this);
		eventTypeIndicator = findViewById(R.id.eventTypeIndicator);
		eventTimeTextView = findViewById(R.id.eventTimeTextView);
		eventTypeTextView = findViewById(R.id.eventTypeTextView);
		eventNameTextView = findViewById(R.id.eventNameTextView);
		eventTimeContainer = findViewById(R.id.eventTimeContainer);
		parentDetailsContainer = findViewById(R.id.parentDetailsContainer);
		eventTitleTextView = findViewById(R.id.eventTitleTextView);
		eventDescriptionTextView = findViewById(R.id.eventDescriptionTextView);
		facultyContainer = findViewById(R.id.facultyContainer);
		venueContainer = findViewById(R.id.venueContainer);
		facultyTextView = findViewById(R.id.facultyTextView);
		venueTextView = findViewById(R.id.venueTextView);
		loadingProgressBar = findViewById(R.id.loadingMoreProgressBar);
		// Each drawable is loaded once here, and the indicator methods swap these same instances
		// in on every call.
		examBackground = ContextCompat.getDrawable(this, R.drawable.border_exam_default);
		lessonSelectedBackground = ContextCompat.getDrawable(this, R.drawable.border_lesson_selected);
		cancelledBackground = ContextCompat.getDrawable(this, R.drawable.border_event_cancelled);
		holidayBackground = ContextCompat.getDrawable(this, R.drawable.border_event_holiday);
		defaultBackground = ContextCompat.getDrawable(this, R.drawable.border_event_default);
		roundWhiteBackground = ContextCompat.getDrawable(this, R.drawable.border_event_round_white);
		
		// Without a "data" extra the screen stays as the layout defines it, and no venue request
		// is made.
		if (data != null) {
			populateEvent();
		}
	}
	
	private void populateEvent() {
		if (data instanceof CalendarEvent) {
			CalendarEvent calendarEvent = (CalendarEvent) data;
			setEventTypeIndicator(calendarEvent.getType());
			setEventTitle(calendarEvent.getName());
			// The "type" extra decides the time format here; a null extra gets the single-day
			// form in setEventTime.
			setEventTime(calendarEvent.getStartDateTime(), calendarEvent.getEndDateTime(), type);
			// An event shows its name both as the header and as the details title, with no
			// description.
			setEventDetails(calendarEvent.getName(), null);
		} else if (data instanceof CalendarLesson) {
			CalendarLesson lesson = (CalendarLesson) data;
			applyLessonStatus(lesson.getColor(), lesson.isCancelled());
			setEventTitle(lesson.getName());
			// A lesson always gets a type other than "dayEvent", so its time prints the date once
			// followed by the start and end times.
			setEventTime(lesson.getStartDateTime(), lesson.getEndDateTime(), "timeLine");
			setEventDetails(lesson.getTitle(), lesson.getDescription());
			// The faculty row appears only for a non-empty name, while the venue row waits for the
			// network result.
			showFaculty(lesson.faculty);
			fetchVenueDetails(lesson.classId, lesson.id);
		}
	}
	
	/**
	 * Null or empty text hides the row, so no blank label is left on screen.
	 */
	private void showFaculty(String faculty) {
		if (faculty != null && !faculty.isEmpty()) {
			facultyContainer.setVisibility(View.VISIBLE);
			facultyTextView.setText(faculty);
		} else {
			facultyContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Uses the same visibility rule as showFaculty. It is reached from every venue outcome,
	 * whether the request succeeded or not.
	 */
	private void showVenue(String venue) {
		if (venue != null && !venue.isEmpty()) {
			venueContainer.setVisibility(View.VISIBLE);
			venueTextView.setText(venue);
		} else {
			venueContainer.setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar's up arrow behaves like the back button.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Multiplying the white round drawable by the lesson colour tints it to that colour. The color
	 * argument must be a string Color.parseColor accepts, such as "#3F51B5", or it throws. A
	 * cancelled lesson shows the cancelled border and a visible "cancelled" label. Otherwise the
	 * tinted dot is shown and the label stays hidden, even though its text is set to "lesson".
	 */
	private void applyLessonStatus(String color, boolean isCancelled) {
		roundWhiteBackground.setColorFilter(Color.parseColor(color), PorterDuff.Mode.MULTIPLY);
		if (isCancelled) {
			eventTypeIndicator.setBackground(cancelledBackground);
			eventTypeTextView.setVisibility(View.VISIBLE);
			eventTypeTextView.setText("cancelled");
		} else {
			eventTypeIndicator.setBackground(roundWhiteBackground);
			eventTypeTextView.setVisibility(View.GONE);
			eventTypeTextView.setText("lesson");
		}
	}
	
	/**
	 * Only "holiday" is matched ignoring case. The switch compares exactly, so "Exam" falls to the
	 * default border. A null or empty type reuses the cancelled border and hides the label.
	 */
	public void setEventTypeIndicator(String type) {
		if (type != null && !type.isEmpty()) {
			eventTypeTextView.setVisibility(View.VISIBLE);
			boolean isHoliday = type.equalsIgnoreCase("holiday");
			eventTypeTextView.setText(type);
			
			if (isHoliday) {
				eventTypeIndicator.setBackground(holidayBackground);
			} else {
				switch (type) {
					case "lesson":
						eventTypeIndicator.setBackground(lessonSelectedBackground);
						break;
					case "exam":
						eventTypeIndicator.setBackground(examBackground);
						break;
					default:
						eventTypeIndicator.setBackground(defaultBackground);
						break;
				}
			}
		} else {
			eventTypeIndicator.setBackground(cancelledBackground);
			eventTypeTextView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * A null or empty name becomes "No title", so the header is never blank.
	 */
	public void setEventTitle(String title) {
		if (title == null || title.isEmpty()) {
			title = "No title";
		}
		
		eventNameTextView.setText(title);
	}
	
	/**
	 * The time row is hidden when either end is missing.
	 */
	public void setEventTime(DateTime startDateTime, DateTime endDateTime, String type) {
		if (startDateTime == null || endDateTime == null) {
			eventTimeContainer.setVisibility(View.GONE);
		} else {
			eventTimeContainer.setVisibility(View.VISIBLE);
			DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("EEEE, MMM dd");
			DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("h:mm a");
			
			// For "dayEvent", a span of one or more whole days prints both dates, and zero whole
			// days prints only the start date. A negative count, meaning the end is before the
			// start, prints both dates with their times. Any other type prints one date with the
			// start and end times. Whole days are counted by Joda, so 10 PM to 9 AM the next
			// morning counts as 0 days.
			String formatted = "dayEvent".equals(type) ? (daysBetween(startDateTime, endDateTime) >= 1 ?
					String.format(Locale.getDefault(), " %s - %s",
							dateTimeFormatter.print(startDateTime), dateTimeFormatter.print(endDateTime)) :
					daysBetween(startDateTime, endDateTime) == 0 ? String.format(Locale.getDefault(), "%s",
							dateTimeFormatter.print(startDateTime)) :
							String.format(Locale.getDefault(), "%s - %s • %s - %s",
									dateTimeFormatter.print(startDateTime), timeFormatter.print(startDateTime),
									dateTimeFormatter.print(endDateTime), timeFormatter.print(endDateTime))) :
					String.format(Locale.getDefault(), "%s • %s - %s",
							dateTimeFormatter.print(startDateTime), timeFormatter.print(startDateTime), timeFormatter.print(endDateTime));
			// The string is parsed as HTML before display, so any markup characters in it are
			// interpreted rather than shown literally.
			eventTimeTextView.setText(Html.fromHtml(formatted));
		}
	}
	
	/**
	 * Counts whole days from d1 to d2, and the result is negative when d2 is earlier. It returns
	 * -1 for a null argument, but setEventTime never passes one because it checks both first.
	 */
	private int daysBetween(DateTime d1, DateTime d2) {
		if (d1 != null && d2 != null) {
			return (Days.daysBetween(d1, d2).getDays());
		}
		
		return -1;
	}
	
	@Override
	public void onSuccessResponse(String response, String tag) {
		setLoadingVisible(false);
		
		try {
			JSONObject responseJson = new JSONObject(response);
			
			if ("getEventsTag".equals(tag)) {
				JSONObject resJson = responseJson.getJSONObject("res");
				String venue = resJson.getString("venue");
				
				if (!venue.isEmpty()) {
					calendarRepository.updateVenueForLesson(lessonId, venue);
					showVenue(venue);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if ("getEventsTag".equals(tag) && data instanceof CalendarLesson) {
				showVenue(((CalendarLesson) data).venue);
			}
		}
	}
	
	/**
	 * The container is hidden only when both the title and the description are empty. Otherwise
	 * each part shows or hides on its own.
	 */
	public void setEventDetails(String title, String description) {
		if ((title == null || title.isEmpty()) && (description == null || description.isEmpty())) {
			parentDetailsContainer.setVisibility(View.GONE);
		} else {
			parentDetailsContainer.setVisibility(View.VISIBLE);
			
			if (title != null && !title.isEmpty()) {
				eventTitleTextView.setVisibility(View.VISIBLE);
				eventTitleTextView.setText(title);
			} else {
				eventTitleTextView.setVisibility(View.GONE);
			}
			
			if (description != null && !description.isEmpty()) {
				eventDescriptionTextView.setVisibility(View.VISIBLE);
				eventDescriptionTextView.setText(description);
			} else {
				eventDescriptionTextView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Null counts as hidden. INVISIBLE keeps the bar's space, so the layout does not shift when
	 * loading ends. The bar's drawable is tinted to the primary colour each time it is shown.
	 */
	private void setLoadingVisible(Boolean isVisible) {
		if (isVisible != null && isVisible) {
			loadingProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.primary_color), PorterDuff.Mode.SRC_IN);
			loadingProgressBar.setVisibility(View.VISIBLE);
		} else {
			loadingProgressBar.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onErrorResponse(VolleyError error, String tag) {
		setLoadingVisible(false);
		if (data != null && data instanceof CalendarLesson) {
			showVenue(((CalendarLesson) data).venue);
		}
	}
	
	@Override
	public void onNoNetworkConnection(String tag) {
		setLoadingVisible(false);
		if (data != null && data instanceof CalendarLesson) {
			showVenue(((CalendarLesson) data).venue);
		}
	}
	
	/**
	 * This and the other empty repository callbacks are required by the listener interface, and
	 * this screen acts on none of them.
	 */
	@Override
	public void onEventsFetchedForDay(List<CalendarEvent> events) {
	
	}
	
	/**
	 * The lesson's classId is sent as the course id and its id as the event id. The result comes
	 * back through this activity's ResponseListener methods under the tag "getEventsTag".
	 */
	public void fetchVenueDetails(Integer courseId, Integer eventId) {
		lessonId = eventId;
		setLoadingVisible(true);
		
		CalendarApiService.getVenueDetails("getEventsTag", courseId,
				getCurrentUserId(), eventId,
				Utils.getToken(getApplication().getApplicationContext()), this, getApplication().getApplicationContext());
	}
	
	/**
	 * Returns -1 when the application has no current user or the user has no ukid, and that value
	 * is then sent in the venue request.
	 */
	public Integer getCurrentUserId() {
		User user = CollPollApplication.getInstance().getCurrentUser();
		if (user != null && user.getUkid() != null) {
			return user.getUkid();
		}
		return -1;
	}
	
	@Override
	public void onEventFetchedForId(CalendarEvent event) {
	
	}
	
	@Override
	public void onEventsFetched(List<CalendarEvent> events) {
	
	}
	
	@Override
	public void onLessonFetchedForId(CalendarLesson lesson) {
	
	}
	
	@Override
	public void onLessonsFetched(List<CalendarLesson> lessons) {
	
	}
	
	@Override
	public void onFilterGenerated(List<String> filters) {
	
	}
	
	@Override
	public void onSavedFiltersFetched(List<CalendarFilter> calendarFilterList) {
	
	}
	
}
