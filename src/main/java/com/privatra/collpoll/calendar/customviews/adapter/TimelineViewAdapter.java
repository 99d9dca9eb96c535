/*
 * Lays out one day's lessons as 24 hour cells, each lesson drawn as coloured blocks placed by
 * minute within the hours it spans. The constructor copies the lessons and runs buildTimelines.
 * That method cuts every lesson into one TimeLine per hour it covers and stores them in timelines,
 * keyed by hour. assignStartOffsets then gives each block a horizontal offset so overlapping
 * lessons sit side by side, with a multi-hour lesson keeping one offset in every hour. getView
 * reads that map per hour and renderTimeLines turns its segments into views. Taps on a cell open a
 * lesson or go to the hosting Activity's listener.
 */
package com.privatra.collpoll.calendar.customviews.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.TimelineEventDetailsActivity;
import com.privatra.collpoll.calendar.customviews.TimelineTextView;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;
import com.privatra.collpoll.calendar.customviews.dto.TimeLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class TimelineViewAdapter extends BaseAdapter {

    /**
     * An interface that handles item interactions
     */
    public interface OnEventInteractionListener
    {
        /**
         * Handles a click on a cell that does not hold exactly one timeline.
         * @param data A bundle with the date, type, position and timelines of the clicked cell.
         */
        void onEventClicked(Bundle data);
    }

    private Context context;
    private DateTime date;
    /**
     * Maps hour of day to the segments falling in that hour. SparseArray keeps keys sorted, and
     * assignStartOffsets and propagateStartOffset rely on this by walking indices in ascending
     * hour order.
     */
    private SparseArray<ArrayList<TimeLine>> timelines;
    private List<CalendarLesson> lessons;
    /**
     * Lessons take these in turn and start over after the last, so lesson i gets colors[i %
     * colors.length].
     */
    private String[] colors;
    private LayoutInflater inflater;
    /**
     * Read once here and used only to cap how far right a block may start, in computeLeftOffset.
     */
    private int screenWidth;

    private OnEventInteractionListener listener;

    public TimelineViewAdapter(Context context, List<CalendarLesson> lessons, DateTime date)
    {
        this.context = context;

        this.date = date;

        this.lessons = new ArrayList<>(lessons);

        timelines = new SparseArray<>();

        colors = context.getResources().getStringArray(R.array.colors);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        screenWidth = computeScreenWidth();

        // Together with the cast in computeScreenWidth, this requires the context to be an
        // Activity implementing OnEventInteractionListener, otherwise construction throws
        // ClassCastException.
        listener = (OnEventInteractionListener) context;

        // Runs last because it needs lessons and colors to be set.
        buildTimelines();
    }

    private void addTimeLine(int hour, TimeLine timeLine)
    {
        // The first segment for an hour creates its list; later segments for that hour are
        // appended to the same list.
        if (timelines.get(hour) == null || timelines.get(hour).size() <= 0)
        {
            ArrayList<TimeLine> list = new ArrayList<>();
            list.add(timeLine);
            timelines.put(hour, list);
        }
        else
        {
            ArrayList<TimeLine> timeLines = timelines.get(hour);
            timeLines.add(timeLine);
            timelines.put(hour, timeLines);
        }
    }

        /**
         * Needs an Activity context for its WindowManager. The width is the display's pixel width
         * when the adapter is built.
         */
        private int computeScreenWidth()
        {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }

        /**
         * Matches by id and copies the segment's colour onto the lesson, so the details screen
         * gets the colour the block was drawn in. Returns null when no lesson has that id.
         */
        private CalendarLesson findLesson(TimeLine timeLine)
        {
            if (lessons == null || lessons.size() <= 0) return null;

            for (CalendarLesson lesson : lessons)
            {
                if (lesson.getId().equals(timeLine.getId()))
                {
                    lesson.setColor(timeLine.getColor());
                    return lesson;
                }
            }
            return null;
        }

        /**
         * Largest offset already set in the hour, or 0 if none. The only offsets set before an
         * hour is processed are those pushed in by propagateStartOffset from lessons that began in
         * earlier hours.
         */
        private int maxStartOffset(ArrayList<TimeLine> timeLines)
        {
            int startOffset = 0;

            for (int eachLesson = 0; eachLesson < timeLines.size(); eachLesson++)
            {
                TimeLine timeLine = timeLines.get(eachLesson);

                if (timeLine.getStartOffset() != null && timeLine.getStartOffset() > startOffset)
                    startOffset = timeLine.getStartOffset();
            }

            return startOffset;
        }

        private void onCellClicked(View view)
        {
            // getView sets this tag and the listener only on cells with at least one segment, so
            // the else branch below means two or more segments.
            int cellClicked = (int) view.getTag();
            ArrayList<TimeLine> timeLines = timelines.get(cellClicked);

            if (timeLines != null && timeLines.size() == 1)
            {
                // Open the details of the lesson that start at this time period (cell)
                CalendarLesson lesson = findLesson(timeLines.get(0));
                openLessonDetails(lesson);
            }
            else
            {
                // Multiple timelines interact at this time period (cell), let the listener handle this.
                dispatchEventClick(timeLines, cellClicked);
            }
        }

        private void buildTimelines()
        {
            int colorIndex = 0;

            for (int eachLesson = 0; eachLesson < lessons.size(); eachLesson++)
            {
                CalendarLesson lesson = lessons.get(eachLesson);

                AbstractDateTime start = lesson.getStartDateTime();
                AbstractDateTime end = lesson.getEndDateTime();

                // The hour picks the map key and the minutes place the block within that hour.
                int startTimelineIndex = start.getHourOfDay();
                int startMinuteInStartIndex = start.getMinuteOfHour();

                int endTimelineIndex = end.getHourOfDay();
                int endMinuteInEndLineIndex = end.getMinuteOfHour();

                // A lesson ending exactly on the hour is treated as running to minute 60 of the
                // previous hour, so the end hour gets no empty segment. For example, 9:00 to 10:00
                // becomes one segment in hour 9 from 0 to 60. 9:30 to 11:00 becomes hour 9 (30 to
                // 60) and hour 10 (0 to 60).
                if (endTimelineIndex - startTimelineIndex >= 1 && endMinuteInEndLineIndex == 0)
                {
                    endTimelineIndex = endTimelineIndex - 1;
                    endMinuteInEndLineIndex = 60;
                }

                if (colorIndex == colors.length) colorIndex = 0;

                // Example: 8:20 to 11:10 gives a first part in hour 8 (20 to 60), middle parts in
                // hours 9 and 10 (0 to 60), and a last part in hour 11 (0 to 10).
                if (startTimelineIndex != endTimelineIndex)
                {
                    // This is a TimeLine with a duration divided into 2 or more parts

                    // First Part (Start time to 60 of One Hour)
                    TimeLine firstPart = new TimeLine();
                    firstPart.setCancelled(lesson.isCancelled());
                    firstPart.setStartTime(start.toString());
                    firstPart.setName(lesson.getName());
                    firstPart.setMargin(startMinuteInStartIndex);
                    firstPart.setStart(startMinuteInStartIndex);
                    firstPart.setEnd(60);
                    firstPart.setExtending(true);
                    firstPart.setFirstOfItsType(true);
                    firstPart.setLastOfItsType(false);
                    firstPart.setColor(colors[colorIndex]);
                    firstPart.setId(lesson.getId());
                    addTimeLine(startTimelineIndex, firstPart);

                    // All the parts in the middle (Start of Each Hour to 60 of Each Hour)
                    for (int hour = startTimelineIndex + 1; hour < endTimelineIndex; hour++)
                    {
                        TimeLine middlePart = new TimeLine();
                        middlePart.setStartTime(start.toString());
                        middlePart.setName(lesson.getName());
                        middlePart.setMargin(0);
                        middlePart.setStart(0);
                        middlePart.setEnd(60);
                        middlePart.setExtending(true);
                        middlePart.setFirstOfItsType(false);
                        middlePart.setLastOfItsType(false);
                        middlePart.setColor(colors[colorIndex]);
                        middlePart.setId(lesson.getId());
                        addTimeLine(hour, middlePart);
                    }

                    if (startTimelineIndex < endTimelineIndex)
                    {
                        // Last Part (Start Of Hour to End Time)

                        TimeLine lastOfItsType = new TimeLine();
                        lastOfItsType.setStartTime(start.toString());
                        lastOfItsType.setName(lesson.getName());
                        // The minutes left in the hour after the lesson ends; renderTimeLines uses
                        // this as the last part's bottom margin. In the 11:10 example it is 50.
                        lastOfItsType.setMargin(60 - endMinuteInEndLineIndex);
                        lastOfItsType.setStart(0);
                        lastOfItsType.setEnd(endMinuteInEndLineIndex);
                        lastOfItsType.setExtending(true);
                        lastOfItsType.setFirstOfItsType(false);
                        lastOfItsType.setLastOfItsType(true);
                        lastOfItsType.setColor(colors[colorIndex]);
                        lastOfItsType.setId(lesson.getId());
                        addTimeLine(endTimelineIndex, lastOfItsType);
                    }
                }
                else
                {
                    // This is the TimeLine occurred in one Hour
                    TimeLine timeLine = new TimeLine();
                    timeLine.setCancelled(lesson.isCancelled());
                    timeLine.setStartTime(start.toString());
                    timeLine.setName(lesson.getName());
                    timeLine.setMargin(startMinuteInStartIndex);
                    timeLine.setStart(startMinuteInStartIndex);
                    // Can be 60 when the lesson ends on the next hour, as adjusted above.
                    timeLine.setEnd(endMinuteInEndLineIndex);
                    timeLine.setExtending(false);
                    timeLine.setColor(colors[colorIndex]);
                    timeLine.setId(lesson.getId());
                    addTimeLine(startTimelineIndex, timeLine);
                }
                // Advanced once per lesson, so every part of a lesson shares one colour.
                colorIndex += 1;
            }
            // Must run after every lesson is split, because a first part pushes its offset into
            // later hours' lists.
            assignStartOffsets();
        }

        private void openLessonDetails(CalendarLesson calendarLesson)
        {
            Intent intent = new Intent(context, TimelineEventDetailsActivity.class);
            // Same "timeLine" type tag and "data" key that EventListRecyclerAdapter uses for
            // lessons.
            intent.putExtra("type", "timeLine");
            intent.putExtra("data", calendarLesson);
            context.startActivity(intent);
        }

        private void dispatchEventClick(ArrayList<TimeLine> timeLines, int position)
        {
            Bundle bundle = new Bundle();

            bundle.putSerializable("date", date);
            bundle.putString("type", "timeLine");
            // "position" carries the cell's hour, and "timeLine" carries that hour's segment list.
            bundle.putInt("position", position);
            bundle.putSerializable("timeLine", timeLines);

            // For Back Propagation
            listener.onEventClicked(bundle);
        }

        private int dpToPx(Context context, float dp)
        {
            float density = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds positive values to the nearest pixel: 8.5dp at
            // density 1.5 is 12.75, plus 0.5 gives 13.
            return (int) (dp * density + 0.5f);
        }

        /**
         * Pulls the segment left so that at least 240px of width is left for it. Example: 1080px
         * wide at density 3 gives 1080 - 198 = 882; an offset of 700px leaves 182 < 240, so the
         * result is 700 - 58 = 642px. The result is returned in dp.
         */
        private float computeLeftOffset(TimeLine timeLine)
        {
            float density = context.getResources().getDisplayMetrics().density;
            int startOffset = dpToPx(context, timeLine.getStartOffset());
            int totalOffset = screenWidth - dpToPx(context, 66f);
            int remaining = totalOffset - startOffset;
            int minRequiredOffset = 120 * 2;

            if (remaining < minRequiredOffset)
                return (startOffset - (minRequiredOffset - remaining)) / density;
            else
                return startOffset / density;
        }

        /**
         * Treats the start minute as the top margin in dp and keeps at least 16 below it inside
         * the hour. Example: a start at minute 50 leaves 10, so the block moves up 6 to 44; a
         * start at minute 30 stays at 30.
         */
        private float computeTopOffset(TimeLine timeLine)
        {
            int startOffset = timeLine.getStart();
            int remaining = 60 - startOffset;
            int minRequiredOffset = 16;

            if (remaining < minRequiredOffset)
                return startOffset - (minRequiredOffset - remaining);
            else
                return startOffset;
        }

            private void renderTimeLines(ArrayList<TimeLine> timeLines, FrameLayout framelayout)
            {
                if (timeLines == null) return;

                // Sorts the list stored in timelines in place, using TimeLine's own ordering,
                // before the layout null check.
                Collections.sort(timeLines);

                if (framelayout == null) return;

                framelayout.removeAllViews();

                for (TimeLine eachTimeLine : timeLines)
                {
                    int start = eachTimeLine.getStart();
                    int end = eachTimeLine.getEnd();

                    TimelineTextView textView = new TimelineTextView(context);
                    textView.setTextColor(Color.WHITE);

                    FrameLayout.LayoutParams layoutParams =
                            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Vertical placement differs by part. First parts and single-hour segments get
                    // a top margin from computeTopOffset. Last parts get a bottom margin of the
                    // minutes after they end. Middle parts fill the whole hour. The right margin
                    // of 8 is raw pixels, unlike the converted left and top.
                    if (eachTimeLine.isExtending())
                    {
                        if (eachTimeLine.isFirstOfItsType())
                        {
                            // The first part of a multi-hour TimeLine
                            layoutParams.setMargins(dpToPx(context, computeLeftOffset(eachTimeLine)), dpToPx(context, computeTopOffset(eachTimeLine)), 8, 0);
                        }
                        else if (eachTimeLine.isLastOfItsType())
                        {
                            // The end part of a multi-hour TimeLine
                            layoutParams.setMargins(dpToPx(context, computeLeftOffset(eachTimeLine)), 0, 8, dpToPx(context, eachTimeLine.getMargin()));
                        }
                        else if (!eachTimeLine.isFirstOfItsType() && !eachTimeLine.isLastOfItsType())
                        {
                            // The mid parts of a multi-hour TimeLine
                            layoutParams.setMargins(dpToPx(context, computeLeftOffset(eachTimeLine)), 0, 8, 0);
                        }
                    }
                    else
                    {
                        // A single-hour TimeLine
                        layoutParams.setMargins(dpToPx(context, computeLeftOffset(eachTimeLine)), dpToPx(context, computeTopOffset(eachTimeLine)), 8, 0);
                    }

                    // The span in minutes, so a first part from minute 30 to 60 passes 30;
                    // TimelineTextView decides how that maps to height.
                    textView.setHeightWithEllipsize(end - start);
                    textView.setTimeLineBackground(eachTimeLine);

                    // Only single-hour segments and first parts get text, so a multi-hour lesson
                    // shows its name once at its start. Null or empty names show "No title".
                    if (!eachTimeLine.isExtending() ||
                            eachTimeLine.isFirstOfItsType())
                    {
                        String text = "No title";
                        if (eachTimeLine.getName() != null && !eachTimeLine.getName().isEmpty())
                            text = eachTimeLine.getName();

                        textView.setFormattedText(text);
                    }

                    if (eachTimeLine.isCancelled()) {
                        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    // Just leave some room to breathe.
                    textView.setPadding(8, 2, 8, 2);

                    // Set the timeline's color
                    textView.setSolidColor(eachTimeLine.getColor());

                    // Add to the layout container
                    framelayout.addView(textView, layoutParams);
                }
            }

        /**
         * startIndex is a SparseArray index, not an hour, matching what assignStartOffsets passes.
         * Every later index is searched, and segments with this id and no offset yet get the first
         * part's offset, so all parts of a lesson line up in one column.
         */
        private void propagateStartOffset(int startIndex, int id, int startOffset)
        {
            for (int eachHour = startIndex + 1; eachHour < timelines.size(); eachHour++)
            {
                int hour = timelines.keyAt(eachHour);

                ArrayList<TimeLine> timeLines = timelines.get(hour);

                for (int eachLesson = 0; eachLesson < timeLines.size(); eachLesson++)
                {
                    TimeLine timeLine = timeLines.get(eachLesson);

                    if (timeLine.getStartOffset() == null && timeLine.getId() == id)
                        timeLine.setStartOffset(startOffset);
                }
            }
        }

        /**
         * Walks hours in ascending order so a lesson claims its column in its first hour before
         * later hours are filled. In each hour, unplaced segments go right of the largest offset
         * already there: the nth unplaced one gets max + 32n. The exception is a first segment in
         * a hour with nothing placed, which gets 8. Example: if hour 9 sorts to A (9:00 to 10:30)
         * then B (9:15 to 9:45), A gets 8 and passes it to its hour-10 part, and B gets 64. A
         * lesson C starting in hour 10 then gets 8 + 32 = 40.
         */
        private void assignStartOffsets()
        {
            int offset = 32;

            for (int eachHour = 0; eachHour < timelines.size(); eachHour++)
            {
                int hour = timelines.keyAt(eachHour);

                ArrayList<TimeLine> timeLines = timelines.get(hour);
                Collections.sort(timeLines);

                int maxStartOffset = maxStartOffset(timeLines);

                int multiplier = 1;
                for (int eachLesson = 0; eachLesson < timeLines.size(); eachLesson++)
                {
                    TimeLine timeLine = timeLines.get(eachLesson);

                    // Segments already placed by propagation are skipped and do not advance the
                    // multiplier.
                    if (timeLine.getStartOffset() == null)
                    {
                        int currentOffset = multiplier * offset;
                        if (eachLesson == 0 && maxStartOffset == 0)
                            currentOffset = 8;

                        int currentStartOffset = maxStartOffset + currentOffset;

                        timeLine.setStartOffset(currentStartOffset);

                        if (timeLine.isExtending() && timeLine.isFirstOfItsType())
                            propagateStartOffset(eachHour, timeLine.getId(), timeLine.getStartOffset());

                        multiplier += 1;
                    }
                }
            }
        }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int hour, View view, ViewGroup viewgroup) {
        View cellView;
        // A new cell is inflated per call and the recycled view is ignored, so no earlier hour's
        // views or listener carry over.
        cellView = inflater.inflate(R.layout.layout_timeline_cell, null);
        TextView time = cellView.findViewById(R.id.dateTextView);

        // Hour 0 gets neither a time label nor a top border.
        time.setVisibility(hour == 0 ? View.INVISIBLE : View.VISIBLE);

        FrameLayout framelayout = cellView.findViewById(R.id.eventsContainer);

        Drawable borderBackground = AppCompatResources.getDrawable(context, R.drawable.border_top_gray);
        framelayout.setBackground(hour == 0 ? null : borderBackground);

        // 12-hour label: 9 shows "9 AM", 12 shows "12 PM" and 13 shows "1 PM". Hour 0 would read
        // "0 AM", but its label is hidden above.
        time.setText(String.format(Locale.getDefault(), "%d %s", (hour > 12) ? (hour - 12) : hour, (hour >= 12) ? "PM" : "AM"));
        ArrayList<TimeLine> timeLines = timelines.get(hour);
        if (timeLines == null || timeLines.size() <= 0) {
            framelayout.removeAllViews();
        } else {
            renderTimeLines(timeLines, framelayout);

            // tag the cell with its hour so the click listener can find its timelines
            cellView.setTag(hour);
            cellView.setOnClickListener(clickListener);
        }

        return cellView;
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before any
     * getView call even though it is declared below getView.
     */
    private View.OnClickListener clickListener = view -> onCellClicked(view);

    @Override
    public int getCount() {
        // One cell per hour of the day; the position is the hour that getView uses as the map key.
        return 24;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

}
