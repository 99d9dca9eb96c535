/*
 * Renders detail rows for one listing in one of two forms chosen by type. "classes" rows show
 * course, faculty and department names plus a time range; any other type shows course name, code,
 * enrolled count and department. Text fields are HTML-sanitised and then have the current query
 * highlighted. updateAcademicListing swaps in new items and a new query and rebinds every row. A
 * row whose object is not the class the type expects is left unbound.
 */
package com.privatra.collpoll.vision;

import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.vision.dto.AcademicClassItem;
import com.privatra.collpoll.vision.dto.AcademicCourseItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ListingDetailsAdapter extends RecyclerView.Adapter<ListingDetailsAdapter
        .ListingDetailsViewHolder> {

    /**
     * updateAcademicListing clears and refills this same list, so the list passed to the
     * constructor is changed in place.
     */
    private ArrayList<Object> items;
    private Activity activity;
    private String type, query;

    public ListingDetailsAdapter(Activity activity, String type, String query,
                                 ArrayList<Object> items) {
        this.activity = activity;
        this.type = type;
        this.items = items;
        this.query = query;
    }

    class ListingDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, countView, departmentView, codeView;

        ListingDetailsViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.itemNameTextView);
            countView = itemView.findViewById(R.id.itemCountTextView);
            codeView = itemView.findViewById(R.id.itemCodeTextView);
            departmentView = itemView.findViewById(R.id.itemDepartmentTextView);
        }
    }

    private String formatTimeRange(String start, String end) {
        // A null start or end yields an empty string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.ENGLISH);
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a",
                Locale.ENGLISH);
        String formatted = "";
        if (start == null || end == null)
            return formatted;

        try {
            // Drops a trailing ".0" fraction before parsing with the seconds-precision pattern.
            if (start.endsWith(".0"))
                start = start.substring(0, start.lastIndexOf("."));
            if (end.endsWith(".0"))
                end = end.substring(0, end.lastIndexOf("."));
            // For example, start and end times of 14:05:00 and 15:30:00 give "2:05 PM - 3:30 PM".
            formatted = String.format(Locale.getDefault(), "%s - %s",
                    timeFormat.format(dateFormat.parse(start)),
                    timeFormat.format(dateFormat.parse(end)));
        } catch (ParseException pe) {
            // On a parse failure the trace is printed, and the result stays the empty string
            // because format was never reached.
            pe.printStackTrace();
        }
        return formatted;
    }

    /**
     * The list argument must be a different object from this.items. If it were the same list,
     * clear() would empty it before addAll and the result would be empty.
     */
    public void updateAcademicListing(ArrayList<Object> items, String query) {
        this.query = query;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ListingDetailsViewHolder holder, int position) {
        if (position == RecyclerView.NO_POSITION || position >= items.size()) return;

        // type is compared ignoring case, and a null or any other type uses the course form.
        if (type != null && type.equalsIgnoreCase("classes")) {
            if (items.get(position) instanceof AcademicClassItem) {
                AcademicClassItem academicClassItem = (AcademicClassItem) items.get(position);

                // In the class form the view slots are reused: the code slot shows the faculty,
                // the count slot shows the department and the department slot shows the time
                // range.
                holder.nameView.setText(highlightText(academicClassItem.getCourseName()));
                holder.codeView.setText(highlightText(academicClassItem.getFacultyName()));
                holder.countView.setText(highlightText(academicClassItem.getDepartmentName()));
                holder.departmentView.setText(formatTimeRange(academicClassItem.getStart(),
                        academicClassItem.getEnd()));
            }
        } else {
            if (items.get(position) instanceof AcademicCourseItem) {
                AcademicCourseItem academicCourseItem = (AcademicCourseItem) items.get(position);
                holder.nameView.setText(highlightText(academicCourseItem.getCourseName()));
                holder.codeView.setText(highlightText(academicCourseItem.getCourseCode()));
                // The count is sanitised but not highlighted, and a null count prints as "null"
                // through %s.
                holder.countView.setText(Utils.sanitizeHtmlStringOrReturn(String.format(Locale
                        .getDefault(), "No. of Students Enrolled - %s", academicCourseItem
                        .getStudentCount())));
                holder.departmentView.setText(highlightText(academicCourseItem.getDepartmentName()));
            }
        }
    }

    @NonNull
    @Override
    public ListingDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_academic_details_item,
                parent, false);
        return new ListingDetailsViewHolder(root);
    }

    private SpannableString highlightText(String text) {
        // Sanitising runs first, so the query is matched against the cleaned text.
        return FeedUtils.getQueryHighlightedContent(Utils.sanitizeHtmlStringOrReturn(text), query);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items != null ? items.size() : 0;
    }
}
