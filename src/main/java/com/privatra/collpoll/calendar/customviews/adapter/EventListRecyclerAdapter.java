/*
 * Shows a list of lessons and events in a RecyclerView and opens a details screen when a row is
 * tapped. The constructor copies the given list into items, which the binder and the shared click
 * listener both index by position. Every row comes from one layout and gets the same listener.
 * bindEventItem fills the holder's time, title and type indicator, branching on whether the item
 * is a CalendarLesson or a CalendarEvent. A tap hands the item to openDetails, which starts
 * TimelineEventDetailsActivity with a type tag and the item as an extra.
 */
package com.privatra.collpoll.calendar.customviews.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.TimelineEventDetailsActivity;
import com.privatra.collpoll.calendar.customviews.dto.CalendarEvent;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;
import com.privatra.collpoll.calendar.customviews.viewholder.EventItemViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Activity activity;
    private ArrayList<Object> items;
    /**
     * Passed unchanged to the holder's setEventTime for every row.
     */
    private String displayMode;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The listener sits on the row view itself, so its parent is the RecyclerView, and the
            // row's layout position there is the index into items.
            RecyclerView rvItemList = (RecyclerView) view.getParent();
            int itemPosition = rvItemList.getChildLayoutPosition(view);
            // NO_POSITION means the row is no longer laid out, and items.get(-1) would throw.
            if (itemPosition == RecyclerView.NO_POSITION)
                return;

            // Lessons open with type "timeLine" and events with "dayEvent". Items of any other
            // class do nothing on tap.
            if (items.get(itemPosition) instanceof CalendarLesson)
            {
                CalendarLesson calendarLesson = (CalendarLesson) items.get(itemPosition);
                openDetails(calendarLesson, "timeLine");
            }
            else if (items.get(itemPosition) instanceof CalendarEvent)
            {
                CalendarEvent calendarEvent = (CalendarEvent) items.get(itemPosition);
                openDetails(calendarEvent, "dayEvent");
            }
        }
    };

    public EventListRecyclerAdapter(Activity activity, List<Object> items, String displayMode)
    {
        this.activity = activity;
        this.displayMode = displayMode;

        // The adapter keeps its own copy, so later changes to the caller's list do not reach it.
        this.items = new ArrayList<>(items);
    }

        private void openDetails(Object object, String type)
        {
            Intent intent = new Intent(activity, TimelineEventDetailsActivity.class);
            intent.putExtra("type", type);
            // The item must be Serializable, otherwise this cast throws when the row is tapped.
            intent.putExtra("data", (Serializable) object);
            activity.startActivity(intent);
        }

        private void bindEventItem(EventItemViewHolder holder, int position)
        {
            // Repeats the range check from onBindViewHolder, so a direct call with a stale
            // position binds nothing.
            if (position == RecyclerView.NO_POSITION || items == null || position >= items.size()) return;

            // Only a null title falls back to this text; an empty string is shown as it is.
            // Lessons read getTitle while events read getName.
            String emptyMessage = "No title";
            if (items.get(position) instanceof CalendarLesson)
            {
                CalendarLesson lesson = (CalendarLesson) items.get(position);

                holder.setEventTime(lesson.getStartDateTime(), lesson.getEndDateTime(), displayMode);

                String title = lesson.getTitle() != null ? lesson.getTitle() : emptyMessage;
                holder.setEventTitle(title);

                // Lessons always pass the fixed type "lesson" with their cancelled flag; events
                // pass their own type and are never marked cancelled.
                holder.setEventTypeIndicator("lesson", lesson.isCancelled());
            }
            else if (items.get(position) instanceof CalendarEvent)
            {
                CalendarEvent event = (CalendarEvent) items.get(position);

                holder.setEventTime(event.getStartDateTime(), event.getEndDateTime(), displayMode);

                String title = event.getName() != null ? event.getName() : emptyMessage;
                holder.setEventTitle(title);

                holder.setEventTypeIndicator(event.getType(), false);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            View eventItem = inflater.inflate(R.layout.layout_event_item, parent, false);

            eventItem.setOnClickListener(clickListener);

            // viewType is ignored and every row is an EventItemViewHolder, which is why
            // onBindViewHolder can cast without checking.
            return new EventItemViewHolder(eventItem, activity);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            if (position != RecyclerView.NO_POSITION && items != null && position < items.size())
                bindEventItem((EventItemViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
}
