/*
 * Lays out a month as a grid of 7 columns and 6 rows, 42 CalendarDay cells in all. Around the
 * selected month it fills in the last days of the previous month and the first days of the next.
 * The grid is built only once the measurement view has been laid out, because that view's height
 * sets the cell height. Until then, setDateTime and setEventsList only store their values, and the
 * first build uses them. setEventsList groups items by date string, and populateDays attaches each
 * group to the cell whose CalendarUtils tag equals that string. Taps are handed to the hosting
 * context.
 */
package com.privatra.collpoll.calendar.customviews;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.CalendarUtils;
import com.privatra.collpoll.calendar.customviews.adapter.MonthViewAdapter;
import com.privatra.collpoll.calendar.customviews.dto.CalendarDay;
import com.privatra.collpoll.calendar.customviews.dto.CalendarEvent;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;
import com.privatra.collpoll.room.repository.CalendarRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MonthwiseCalendar extends LinearLayout {
	private Context context;
	private GridView gridView;
	/**
	 * Stays -1 until the first layout pass and serves as the guard that builds the grid only once.
	 */
	private int cellHeight = -1;
	private MonthViewAdapter adapter;
	private ArrayList<CalendarDay> days;
	private OnCalendarInteractionListener listener;
	private DateTime selectedDateTime;
	/**
	 * Today's day, month and year are captured once at construction and used to flag the today
	 * cell.
	 */
	private int todayDayOfMonth = -1;
	private int currentMonth = -1;
	private int currentYear = -1;
	/**
	 * Items grouped by date key. A key must equal the string CalendarUtils.getMonthTag produces
	 * for a cell, or no cell picks its items up.
	 */
	private HashMap<String, ArrayList<Object>> eventsByDate;
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			// The cell view's tag must hold its CalendarDay for the tap to be reported.
			CalendarDay day = (CalendarDay) view.getTag();
			listener.onDateSelected(day);
		}
	};
	
	public MonthwiseCalendar(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public MonthwiseCalendar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public MonthwiseCalendar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}
	
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public MonthwiseCalendar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		initView();
	}
	
	/**
	 * Rebuilds the day list from scratch on each call, always with exactly 42 cells.
	 */
	private void populateDays() {
		days.clear();
		DateTimeFormatter fmt = DateTimeFormat.forPattern("MMM");
		int year = selectedDateTime.getYear();
		int month = selectedDateTime.getMonthOfYear();
		// The number of days in the selected month, for example 28 or 29 for February.
		int presentDaysOfMonth = selectedDateTime.dayOfMonth().withMaximumValue().getDayOfMonth();
		// Taken from shifted dates, so December rolls over to January of the next year and January
		// rolls back to December of the year before.
		int prevMonth = selectedDateTime.minusMonths(1).getMonthOfYear();
		int nextMonth = selectedDateTime.plusMonths(1).getMonthOfYear();
		int prevYear = selectedDateTime.minusMonths(1).getYear();
		int nextYear = selectedDateTime.plusMonths(1).getYear();
		int previousDaysOfMonthInCalendar;
		String monthText = fmt.print(selectedDateTime);
		// Weekday name of the 1st, taken in English so it matches the cases below.
		String day = selectedDateTime.dayOfMonth().withMinimumValue().dayOfWeek().getAsText(Locale.ENGLISH).toLowerCase(Locale.ENGLISH);
		int previousDaysOfMonth = selectedDateTime.minusMonths(1).dayOfMonth().withMaximumValue().getDayOfMonth(); // will have a value of 31 for January (previous month)
		boolean isTodayPresent = selectedDateTime.getMonthOfYear() == currentMonth && selectedDateTime.getYear() == currentYear;
		
		// Week rows start on Sunday. The weekday of the 1st gives how many previous-month cells
		// lead the grid, and Sunday gives 0 through the default case.
		switch (day) {
			case "monday":
				previousDaysOfMonthInCalendar = 1;
				break;
			
			case "tuesday":
				previousDaysOfMonthInCalendar = 2;
				break;
			
			case "wednesday":
				previousDaysOfMonthInCalendar = 3;
				break;
			
			case "thursday":
				previousDaysOfMonthInCalendar = 4;
				break;
			
			case "friday":
				previousDaysOfMonthInCalendar = 5;
				break;
			
			case "saturday":
				previousDaysOfMonthInCalendar = 6;
				break;
			
			default:
				previousDaysOfMonthInCalendar = 0;
				break;
		}
		
		int count = 1, previousDaysOfMonthCount = 1, index = 1, nextMonthCount = 1;
		
		// For example, a 30-day month whose 1st is a Wednesday, after a 31-day month, has leading
		// cells 29, 30 and 31 (31 - 3 + 1 = 29). Its own days 1 to 30 fill counts 4 to 33, and
		// days 1 to 9 of the next month fill counts 34 to 42.
		while (count <= 42) {
			CalendarDay calendarDay = new CalendarDay();
			int cellYear = year;
			calendarDay.setYear(year);
			
			// index advances only in this branch, so the branch runs exactly
			// previousDaysOfMonthInCalendar times.
			if (index <= previousDaysOfMonthInCalendar) {
				calendarDay.setDayOfCurrentMonth(false);
				calendarDay.setDayOfMonth(previousDaysOfMonth - previousDaysOfMonthInCalendar + previousDaysOfMonthCount);
				calendarDay.setMonthOfYear(prevMonth);
				cellYear = prevYear;
				calendarDay.setYear(cellYear);
				calendarDay.setToday(false);
				previousDaysOfMonthCount++;
				index += 1;
				
			} else if (count > presentDaysOfMonth + previousDaysOfMonthInCalendar) {
				// Once past the month's last day, numbering restarts at 1 in the next month.
				calendarDay.setDayOfCurrentMonth(false);
				calendarDay.setDayOfMonth(nextMonthCount);
				calendarDay.setMonthOfYear(nextMonth);
				cellYear = nextYear;
				calendarDay.setYear(cellYear);
				nextMonthCount++;
				
			} else {
				// Only current-month cells get month text, and only they can be flagged as today,
				// and then only when the shown month is the real current month.
				int individualDay = count - previousDaysOfMonthInCalendar;
				calendarDay.setDayOfMonth(individualDay);
				calendarDay.setMonthOfYear(selectedDateTime.getMonthOfYear());
				calendarDay.setMonthAsText(monthText);
				calendarDay.setDayOfCurrentMonth(true);
				calendarDay.setMonthOfYear(month);
				calendarDay.setToday(isTodayPresent && individualDay == todayDayOfMonth);
			}
			
			// The year is the cell's own year, so leading December cells in January and trailing
			// January cells in December are tagged with the neighbouring year.
			String tag = CalendarUtils.getMonthTag(cellYear, calendarDay.getMonthOfYear(), calendarDay.getDayOfMonth());
			
			// A cell with no matching key keeps whatever events a new CalendarDay starts with.
			if (eventsByDate.containsKey(tag)) {
				calendarDay.setEvents(eventsByDate.get(tag));
			}
			
			days.add(calendarDay);
			count++;
		}
	}
	
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (inflater != null) {
			inflater.inflate(R.layout.calendar_month_view, this, true);
			
			// The cast throws ClassCastException if the hosting context does not implement
			// OnCalendarInteractionListener.
			listener = (OnCalendarInteractionListener) context;
			selectedDateTime = new DateTime();
			eventsByDate = new HashMap<>();
			days = new ArrayList<>();
			todayDayOfMonth = selectedDateTime.getDayOfMonth();
			currentMonth = selectedDateTime.getMonthOfYear();
			currentYear = selectedDateTime.getYear();
			final View measurementView = findViewById(R.id.measurementView);
			// The listener fires on every global layout, but onLayoutMeasured acts only on the
			// first call.
			measurementView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onLayoutMeasured(measurementView));
		}
	}
	
	private void setupGrid() {
		gridView = findViewById(R.id.calendarGridView);
		// Seven columns, one for each weekday starting from Sunday.
		gridView.setNumColumns(7);
		gridView.setOnItemClickListener(itemClickListener);
		
		refreshGrid();
	}
	
	/**
	 * The six rows share the measured height minus a 32dp bias. For example, a view 632px tall
	 * with a 32px bias gives (632 - 32) / 6 = 100px per cell.
	 */
	private void onLayoutMeasured(View measurementView) {
		if (cellHeight == -1) {
			int height = measurementView.getHeight();
			int bias = CalendarUtils.convertDipToPixels(context, 32);
			int totalHeight = height - bias;
			cellHeight = totalHeight / 6;
			setupGrid();
		}
	}
	
	private void refreshGrid() {
		populateDays();
		// The adapter is created once with the cell height, and later refreshes hand it the
		// rebuilt list.
		if (adapter == null) {
			adapter = new MonthViewAdapter(context, days, cellHeight);
			gridView.setAdapter(adapter);
		} else {
			adapter.updateList(days);
		}
	}
	
	/**
	 * Before the grid exists only the date is stored, and the first build uses it.
	 */
	public void setDateTime(DateTime dateTime) {
		selectedDateTime = dateTime;
		if (gridView != null) {
			refreshGrid();
		}
	}
	
	public void setEventsList(List<Object> eventsList) {
		eventsByDate.clear();
		String key = "";
		
		if (eventsList != null && eventsList.size() > 0) {
			for (Object item : eventsList) {
				if (item instanceof CalendarEvent) {
					// Events are keyed by the text before the first space of their start string,
					// and lessons by CalendarRepository.dateFormatter. Both must match the grid's
					// tag format for the items to show.
					key = ((CalendarEvent) item).getStarts().split(" ")[0];
				} else if (item instanceof CalendarLesson) {
					key = CalendarRepository.dateFormatter.print(((CalendarLesson) item).getStartDateTime());
				}
				// Items with the same key are appended in input order.
				if (eventsByDate.containsKey(key) && eventsByDate.get(key) != null) {
					eventsByDate.get(key).add(item);
				} else {
					ArrayList<Object> events = new ArrayList<>();
					events.add(item);
					eventsByDate.put(key, events);
				}
			}
		}
		
		if (gridView != null) {
			refreshGrid();
		}
	}
	
	public interface OnCalendarInteractionListener {
		void onDateSelected(CalendarDay selectedDate);
	}
}
