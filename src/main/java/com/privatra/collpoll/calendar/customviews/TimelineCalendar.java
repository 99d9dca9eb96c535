/*
 * Shows a day's lessons in a single-column grid whose rows come from TimelineViewAdapter.
 * setTimeLine replaces the lessons and the selected date, and refresh then builds a fresh adapter
 * on every call and scrolls to position 8.
 */
package com.privatra.collpoll.calendar.customviews;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.customviews.adapter.TimelineViewAdapter;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Class to display the time line view
 */
public class TimelineCalendar extends LinearLayout {
	private List<CalendarLesson> lessons;
	private Context context;
	private GridView gridView;
	private DateTime selectedDate;
	
	public TimelineCalendar(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public TimelineCalendar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public TimelineCalendar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}
	
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public TimelineCalendar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		initView();
	}
	
	private void initView() {
		inflate(context, R.layout.layout_base_view, this);
		gridView = findViewById(R.id.calendarTableLayout);
		// setTimeLine refills this list in place whenever it is given lessons.
		lessons = new ArrayList<>();
	}
	
	private void applyAdapter() {
		TimelineViewAdapter timelineViewAdapter = new TimelineViewAdapter(context, lessons, selectedDate);
		gridView.setAdapter(timelineViewAdapter);
		// Scrolls so that position 8 is shown. The adapter decides what that row holds.
		gridView.setSelection(8);
	}
	
	private void refresh() {
		if (gridView != null) {
			gridView.setNumColumns(1);
			applyAdapter();
		}
	}
	
	public void setTimeLine(List<CalendarLesson> events, DateTime selectedDate) {
		// Non-empty input is copied into the existing list, while null or empty input replaces it
		// with a new empty list.
		if (events != null && events.size() > 0) {
			this.lessons.clear();
			this.lessons.addAll(events);
		} else {
			this.lessons = new ArrayList<>();
		}
		// The date is passed to the new adapter exactly as given, null included.
		this.selectedDate = selectedDate;
		refresh();
	}
}
