/*
 * Backs a list of electives, giving each row a title plus its courses as either a radio group for
 * single selection or checkboxes for multiple selection. A course starts checked if its id appears
 * among the values of selectedCourses, or otherwise if the course reports itself as selected.
 * electiveStatusMap can disable a whole cluster's buttons. When a button changes, the owning
 * fragment is told through ElectiveSelectionListener with a key built from the selection type. The
 * setters only swap references, so the caller must refresh the list afterwards.
 */
package com.privatra.collpoll.academics.electiveselection;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.dto.Course;
import com.privatra.collpoll.academics.dto.Elective;
import com.privatra.collpoll.academics.electiveselection.fragments.ElectiveSelectionFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ElectiveSelectionAdapter extends BaseAdapter {

    private List<Elective> electives;
    private Activity activity;
    private ElectiveSelectionListener listener;
    /**
     * This is shared across rows and overwritten on each getView. The button callbacks use a copy
     * taken when their row was built, not the field when they fire.
     */
    private boolean selectionEnabled;
    private LayoutInflater inflater;
    /**
     * Keyed by elective cluster id. A cluster missing from the map, or a null map, is treated as
     * enabled.
     */
    private HashMap<Integer, Boolean> electiveStatusMap;
    private HashMap<String,Course> selectedCourses;

    /**
     * The fragment must already be attached, since its activity is used for inflating views and
     * building buttons. The fragment itself becomes the selection listener.
     */
    public ElectiveSelectionAdapter(ElectiveSelectionFragment fragment, List<Elective> electives) {
        activity = fragment.getActivity();
        this.electives = electives;
        inflater = LayoutInflater.from(activity);
        listener = fragment;
    }

    @Override
    public int getCount() {
        return electives.size();
    }

    @Override
    public Object getItem(int i) {
        return electives.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        // Rows are recycled, so the course container is emptied further down to stop old buttons
        // from piling up.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.elective_each_item, viewGroup, false);
        }
        // Course ids are rebuilt from the map's values on every call, so the check state follows
        // the latest map set through setSelectedList.
        List<Integer> selectedCoursesIds=new ArrayList<>();

        TextView electiveNameTextView = (TextView) convertView.findViewById(R.id.electiveNameTextView);
        LinearLayout electiveLinearLayout = (LinearLayout) convertView.findViewById(R.id.electiveCoursesLinearLayout);
        Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/Roboto-Light.ttf");
        Elective elective = electives.get(i);
        electiveLinearLayout.removeAllViews();
        electiveLinearLayout.setLayoutTransition(new LayoutTransition());
        if (selectedCourses!=null && selectedCourses.size()>0) {
            for (String coursekey : selectedCourses.keySet()) {
                selectedCoursesIds.add(selectedCourses.get(coursekey).getCourseId());
            }
        }
        // When a cluster has no name, the title falls back to a 1-based label; position 0, for
        // example, shows "Elective 1".
        electiveNameTextView.setText(elective.getElectiveClusterName() != null ? elective.getElectiveClusterName() : "Elective " + (i + 1));
        final List<Course> courses = elective.getCoursesList();
        if (courses != null && courses.size() > 0) {
            if (electiveStatusMap != null && electiveStatusMap.containsKey(elective.getElectiveClusterId())) {
                selectionEnabled = electiveStatusMap.get(elective.getElectiveClusterId());
            } else {
                selectionEnabled = true;
            }
            final boolean rowSelectionEnabled = selectionEnabled;
            if (!elective.isMultipleSelectionEnabled()) {
                RadioGroup radioGroup = new RadioGroup(activity);
                radioGroup.setOrientation(RadioGroup.VERTICAL);
                for (int j = 0; j < courses.size(); j++) {
                    final Course course = courses.get(j);
                    RadioButton radioButton = new RadioButton(activity);
                    radioButton.setText(course.getCourseName());
                    // The button id is the course's index, so the checked id delivered to the
                    // group listener maps straight back through courses.get. For example, checking
                    // the third button gives id 2, which selects courses.get(2).
                    radioButton.setId(j);
                    radioButton.setTextSize(16);
                    radioButton.setEnabled(selectionEnabled);
                    if(selectedCoursesIds.contains(course.getCourseId())){
                        radioButton.setChecked(true);
                    }else {
                        radioButton.setChecked(course.isSelected());
                    }
                    radioButton.setTypeface(typeface);
                    // Each loop pass replaces the group's listener, so the group ends up with one
                    // listener. It closes over this row's courses and elective.
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            if(rowSelectionEnabled) {
                                Course course = courses.get(i);
                                // Every course in a single-selection cluster shares one key; for
                                // example, cluster 7 reports "Single7" whichever course is picked.
                                listener.onElectiveSelected("Single", "Single" + elective.getElectiveClusterId(), course);
                            }
                        }
                    });
                    radioGroup.addView(radioButton);
                }
                electiveLinearLayout.addView(radioGroup);
            } else {
                for (int k = 0; k < courses.size(); k++) {
                    final Course course = courses.get(k);
                    final AppCompatCheckBox appCompatCheckBox = new AppCompatCheckBox(activity);
                    appCompatCheckBox.setText(course.getCourseName());
                    appCompatCheckBox.setTextSize(16);
                    appCompatCheckBox.setEnabled(selectionEnabled);
                    // The id is the course index, and the callback uses it to find its course
                    // again.
                    appCompatCheckBox.setId(k);
                    if(selectedCoursesIds.contains(course.getCourseId())){
                        appCompatCheckBox.setChecked(true);
                    }else{
                        appCompatCheckBox.setChecked(course.isSelected());
                    }
                    appCompatCheckBox.setTypeface(typeface);
                    appCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if(rowSelectionEnabled) {
                                Course course = courses.get(appCompatCheckBox.getId());
                                // Each course gets its own key, such as "Multiple" plus its course
                                // id. The checked flag b is not passed on, so the listener is not
                                // told whether the box was checked or cleared.
                                listener.onElectiveSelected("Multiple", "Multiple" + course.getCourseId(), course);
                            }
                        }
                    });
                    electiveLinearLayout.addView(appCompatCheckBox);
                }

            }
        }
        // An empty container, caused by a null or empty course list, gets a centred placeholder
        // instead. setMargins takes pixel values.
        if (electiveLinearLayout.getChildCount() == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(8, 8, 8, 8);
            TextView noItemsView = new TextView(activity);
            noItemsView.setGravity(Gravity.CENTER);
            noItemsView.setTextSize(14);
            noItemsView.setTypeface(typeface);
            noItemsView.setText(activity.getString(R.string.elective_no_courses));
            electiveLinearLayout.addView(noItemsView, layoutParams);
        }
        return convertView;
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged to redraw.
     */
    public void setElectiveList(List<Elective> electives) {
        this.electives = electives;
    }

    public void setElectiveStatusMap(HashMap<Integer, Boolean> electiveStatusMap) {
        this.electiveStatusMap = electiveStatusMap;
    }

    public void setSelectedList(HashMap<String, Course> selectedCourses) {
        this.selectedCourses=selectedCourses;

    }

    public interface ElectiveSelectionListener {
        /**
         * SelectionType is "Single" or "Multiple", and clusterId carries the key built in getView
         * rather than a bare cluster id.
         */
        void onElectiveSelected(String SelectionType, String clusterId, Course course);
    }
}
