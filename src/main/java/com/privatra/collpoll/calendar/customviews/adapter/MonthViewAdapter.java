/*
 * Builds the cells of a month grid, one per CalendarDay, each listing as many of that day's events
 * and lessons as fit in the fixed cell height. The constructor copies the days and loads every
 * background drawable once. getView inflates a new cell on each call, styles the day number and
 * fills the events container with TextViews styled by styleEvent, capped by maxEventsPerDay. A
 * "more" image shows when entries were left out. updateList swaps in new days and asks the grid to
 * redraw.
 */
package com.privatra.collpoll.calendar.customviews.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.CalendarUtils;
import com.privatra.collpoll.calendar.customviews.dto.CalendarDay;
import com.privatra.collpoll.calendar.customviews.dto.CalendarEvent;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;

import java.util.ArrayList;

public class MonthViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CalendarDay> days;
    private LayoutInflater inflater;

    /**
     * Used as pixels: it goes to setMinimumHeight and is compared with pixel-converted sizes in
     * maxEventsPerDay.
     */
    private int cellHeight;

    private Drawable todayBackground;
    private Drawable lessonBackground;
    private Drawable examBackground;
    private Drawable holidayBackground;
    private Drawable eventBackground;
    private Drawable disabledBackground;

    public MonthViewAdapter(Context context, ArrayList<CalendarDay> days, int cellHeight)
    {
        this.context = context;
        this.cellHeight = cellHeight;
        this.days = new ArrayList<>(days);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        todayBackground = ContextCompat.getDrawable(context, R.drawable.border_red_circle);
        holidayBackground = ContextCompat.getDrawable(context, R.drawable.border_event_holiday);
        eventBackground = ContextCompat.getDrawable(context, R.drawable.border_event_default);
        examBackground = ContextCompat.getDrawable(context, R.drawable.border_exam_default);
        lessonBackground = ContextCompat.getDrawable(context, R.drawable.border_lesson_default);
        disabledBackground = ContextCompat.getDrawable(context, R.drawable.border_event_disabled);
    }

        /**
         * Integer division of the height left after the reserved room by one entry's height. If
         * 38dp converts to 76px and 16dp to 32px, a 150px cell gives (150 - 76) / 32 = 2 entries.
         * A cell shorter than the reserved room gives zero or a negative count: no entries are
         * drawn and the "more" image shows for any non-empty day.
         */
        private int maxEventsPerDay()
        {
            int positionHeight = cellHeight;

            // Room taken by the day number and the "more" indicator
            int reservedHeight = CalendarUtils.convertDipToPixels(context, 38f);

            int remainingHeight = positionHeight - reservedHeight;

            int eventHeight = CalendarUtils.convertDipToPixels(context, 16f);

            return remainingHeight / eventHeight;
        }

        private void styleEvent(TextView eventView, String type, boolean isCancelled, boolean isDayOfCurrentMonth)
        {
            // type must not be null. Holiday is matched ignoring case, while "lesson" and "exam"
            // below must match exactly.
            boolean isHoliday = type.equalsIgnoreCase("holiday");

            // Days outside the current month always get the disabled look, whatever the type or
            // cancelled flag. Inside the month, cancelled takes precedence over holiday, then
            // lesson, then exam. Every other type gets the default event style.
            if (isDayOfCurrentMonth)
            {
                if (isCancelled)
                {
                    // The strike-through flag is only ever added, never cleared; each entry view
                    // is freshly inflated in getView, so no earlier flag carries over.
                    eventView.setPaintFlags(eventView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    eventView.setTextColor(ContextCompat.getColor(context, R.color.calendar_lesson_blue));

                    eventView.setBackground(lessonBackground);
                }
                else if (isHoliday)
                {
                    eventView.setBackground(holidayBackground);
                    eventView.setTextColor(ContextCompat.getColor(context, R.color.gray_2));
                }
                else if (type.equals("lesson"))
                {
                    eventView.setBackground(lessonBackground);
                    eventView.setTextColor(ContextCompat.getColor(context, R.color.calendar_lesson_blue));
                }
                else if (type.equals("exam"))
                {
                    eventView.setBackground(examBackground);
                    eventView.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                else
                {
                    eventView.setBackground(eventBackground);
                    eventView.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            }
            else
            {
                eventView.setBackground(disabledBackground);
                eventView.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        View dayView;

        // The recycled view argument is ignored and a new cell is inflated on every call, which is
        // what the ViewHolder lint suppression covers. No state from a previously shown day can
        // carry over.
        dayView = inflater.inflate(R.layout.calendar_each_day, null);

        dayView.setMinimumHeight(cellHeight);

        CalendarDay calendarDay = days.get(position);
        // The day is stored on the cell so code that later handles the view can recover its
        // CalendarDay.
        dayView.setTag(calendarDay);

        TextView countTextView = dayView.findViewById(R.id.countTextView);
        LinearLayout eventsContainer = dayView.findViewById(R.id.eventsContainer);
        ImageView moreImageView = dayView.findViewById(R.id.moreImageView);

        countTextView.setText(String.valueOf(calendarDay.getDayOfMonth()));

        eventsContainer.removeAllViews();

        // Today is checked first, so today's styling wins even though today is also a day of the
        // current month.
        if (calendarDay.isToday())
        {
            countTextView.setBackground(todayBackground);
            countTextView.setTextColor(Color.WHITE);
            countTextView.setTextSize(12);
        }
        else if (calendarDay.isDayOfCurrentMonth())
        {
            countTextView.setBackground(null);
            countTextView.setTextColor(Color.BLACK);
            countTextView.setTextSize(14);
        }
        else
        {
            countTextView.setBackground(null);
            countTextView.setTextColor(context.getResources().getColor(R.color.gray_a));
            countTextView.setTextSize(14);
        }

        // A null list and an empty list both hide the container and the "more" image.
        if (calendarDay.getEvents() == null || calendarDay.getEvents().size() <= 0)
        {
            eventsContainer.setVisibility(View.GONE);
            moreImageView.setVisibility(View.GONE);
        }
        else
        {
            eventsContainer.removeAllViews();
            eventsContainer.setVisibility(View.VISIBLE);

            int maxEvents = maxEventsPerDay();

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 2px gap below each entry is not converted from dp.
            layoutParams.setMargins(0, 0, 0, 2);

            // The smaller of the fitting count and the day's entry count.
            int eventsToDraw = maxEvents > calendarDay.getEvents().size() ? calendarDay.getEvents().size() : maxEvents;

            for (int i = 0; i < eventsToDraw; i++)
            {
                TextView eventView = (TextView) inflater.inflate(R.layout.calendar_each_event, null);

                // A default that styleEvent then overrides. An entry that is neither a
                // CalendarEvent nor a CalendarLesson keeps it and is added with no text.
                eventView.setTextColor(Color.WHITE);

                if (calendarDay.getEvents().get(i) instanceof CalendarEvent)
                {
                    CalendarEvent eachEvent = (CalendarEvent) calendarDay.getEvents().get(i);

                    eventView.setText(eachEvent.getName());

                    styleEvent(eventView, eachEvent.getType(), false, calendarDay.isDayOfCurrentMonth());
                }
                else if (calendarDay.getEvents().get(i) instanceof CalendarLesson)
                {
                    CalendarLesson eachLesson = (CalendarLesson) calendarDay.getEvents().get(i);

                    // Lessons with a null name show "No title"; event names are set as they are.
                    String title = eachLesson.getName() != null ? eachLesson.getName() : "No title";
                    eventView.setText(title);

                    // Lessons always style as "lesson" and are the only entries passed a cancelled
                    // flag.
                    styleEvent(eventView, "lesson", eachLesson.isCancelled, calendarDay.isDayOfCurrentMonth());
                }
                eventsContainer.addView(eventView, layoutParams);
            }

            // Compared with the total count rather than eventsToDraw, so the image shows exactly
            // when some entries were not drawn.
            moreImageView.setVisibility(calendarDay.getEvents().size() > maxEvents ? View.VISIBLE : View.GONE);
        }
        return dayView;
    }

        public void updateList(ArrayList<CalendarDay> calendarDays)
        {
            // Refills the adapter's own copy; notifyDataSetChanged makes the grid call getView
            // again for every cell.
            days.clear();
            days.addAll(calendarDays);
            notifyDataSetChanged();
        }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int id) {
        // The id is simply the position.
        return id;
    }
}
