/*
 * Shows the calendar filter panel: an Academic header checkbox with one child checkbox per
 * academic filter, plus Institutional and Events checkboxes, all backed by the activity-scoped
 * CalendarHomeViewModel. Filter lists are copied from the view model when the view is built and
 * again whenever its filter-fetched signal reports completion. bindGroupFilters then shows the
 * checkboxes for the groups present. Every toggle writes the new status into the local
 * CalendarFilter objects, pushes the list back with setFilters or setGroupName, and calls
 * saveFilters. The header and child checkboxes keep each other in step, using suppressCheckChange
 * so that a programmatic header change does not reset the children.
 */
package com.privatra.collpoll.calendar.customviews.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.calendar.CalendarHomeActivity;
import com.privatra.collpoll.calendar.CalendarTimelineActivity;
import com.privatra.collpoll.calendar.customviews.dto.CalendarFilter;
import com.privatra.collpoll.calendar.viewmodel.CalendarHomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class CalendarFilterFragment extends AbstractFragment {

    private CheckBox academicCheckBox;
    private CheckBox institutionalCheckBox;
    private CheckBox eventsCheckBox;
    private CalendarHomeViewModel viewModel;
    private List<CalendarFilter> groupFilters;
    private List<CalendarFilter> childFilters;
    private LinearLayout filterContainer;
    private ImageView loadingView;
    private ScrollView scrollView;
    /**
     * Set just before code calls academicCheckBox.setChecked, so the academic listener, which
     * fires synchronously, knows the change came from the children and leaves them alone; the
     * listener clears it itself.
     */
    private boolean suppressCheckChange = false;
    /**
     * True while filter lists are being copied and bound; onFilterFetched returns early while it
     * is set, so one bind is not started inside another.
     */
    private boolean loadingFilters = false;


    public CalendarFilterFragment() { }

    /**
     * True when every child filter is on, and also when there are no child filters at all, so an
     * empty academic group leaves the header ticked.
     */
    private boolean allChildrenChecked() {
        if (childFilters == null || childFilters.size() <= 0) {
            return true;
        }
        for (CalendarFilter filter : childFilters) {
            if (!filter.isFilterStatus()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs on user taps and on programmatic setChecked calls. It writes the status into the first
     * group entry, so the academic group has to sit at index 0 of groupFilters.
     */
    private void onAcademicToggled(LayoutInflater inflater, CompoundButton buttonView, boolean isChecked) {
        groupFilters.get(0).setFilterStatus(isChecked);
        // A user tap cascades to all children and rebuilds their rows; a change made by
        // onChildToggled or renderChildFilters only consumes the flag, leaving the children as
        // they are.
        if (!suppressCheckChange) {
            setAllChildStatus(isChecked);
            renderChildFilters(inflater);
        } else {
            suppressCheckChange = false;
        }
        viewModel.setGroupName(groupFilters);
        viewModel.saveFilters();
    }

    private void onInstitutionalToggled(CompoundButton buttonView, boolean isChecked) {
        // The name must match the string bindGroupFilters switches on, or no entry is updated,
        // though the list is still pushed and saved.
        setGroupStatus("Institutional Calendar", isChecked);
        viewModel.saveFilters();
    }

    private void onEventsToggled(CompoundButton buttonView, boolean isChecked) {
        setGroupStatus("Events", isChecked);
        viewModel.saveFilters();
    }

    /**
     * Ignores null or false signals and any signal that arrives while a bind is running; otherwise
     * it reloads both lists from the view model and rebinds.
     */
    private void onFilterFetched(LayoutInflater inflater, Boolean isLoadComplete) {
        if (isLoadComplete == null || !isLoadComplete || loadingFilters) {
            return;
        }
        loadingFilters = true;
        // Fresh ArrayLists are built, but the copy constructor does not clone the CalendarFilter
        // elements, so they are the objects the view model returned.
        childFilters = new ArrayList<>(viewModel.getFilterName());
        groupFilters = new ArrayList<>(viewModel.getGroupName());
        bindGroupFilters(inflater);
        loadingFilters = false;
    }

    private void onChildToggled(CompoundButton buttonView, boolean isChecked) {
        // The tag is the filter name set in renderChildFilters, so children are matched by name.
        String tag = (String) buttonView.getTag();
        setChildStatus(tag, isChecked);
        // Example: three children, two on, and the user turns the third on. allChecked is true and
        // the header is off, so the flag is set and the header is ticked; onAcademicToggled then
        // only records the group status and clears the flag instead of re-setting all three
        // children.
        boolean allChecked = allChildrenChecked();
        boolean parentCheckboxStatus = academicCheckBox.isChecked();
        if (allChecked) {
            if (!parentCheckboxStatus) {
                suppressCheckChange = true;
                academicCheckBox.setChecked(true);
            } else {
                suppressCheckChange = false;
            }
        } else {
            // Unticking one child while the header is ticked unticks the header without touching
            // the other children.
            if (parentCheckboxStatus) {
                suppressCheckChange = true;
                academicCheckBox.setChecked(false);
            }
            // Cleared unconditionally so the flag never outlives this handler, whether or not the
            // header changed.
            suppressCheckChange = false;
        }
        viewModel.saveFilters();
    }

    /**
     * Rebuilds every child row from scratch; existing rows are removed first, so repeated calls do
     * not duplicate them. With a null inflater or no children the container is left empty, but the
     * header is still synced.
     */
    private void renderChildFilters(LayoutInflater inflater) {
        filterContainer.removeAllViews();
        if (inflater != null) {
            List<CalendarFilter> filterList = childFilters;
            if (filterList != null && filterList.size() > 0) {
                for (CalendarFilter filter : childFilters) {
                    View childView;
                    childView = inflater.inflate(R.layout.filter_child_name, null);
                    CheckBox checkBox = childView.findViewById(R.id.groupNameCheckBox);
                    checkBox.setText(filter.getFilterName());
                    checkBox.setChecked(filter.isFilterStatus());
                    checkBox.setTag(filter.getFilterName());
                    // Attached after setChecked two lines up, so restoring the saved status does
                    // not trigger onChildToggled or a save.
                    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onChildToggled(buttonView, isChecked));
                    filterContainer.addView(childView);
                }
            }
        }
        //Tick the top checkbox only when all child filters are checked
        boolean allChecked = allChildrenChecked();
        // This can fire the academic listener. The flag is set first so the listener leaves the
        // children as they are, and cleared after in case the state did not change.
        suppressCheckChange = true;
        academicCheckBox.setChecked(allChecked);
        suppressCheckChange = false;
    }

    /**
     * Sets every child to the same status, then pushes the list to the view model even when it is
     * empty; nothing is saved here, so callers call saveFilters.
     */
    private void setAllChildStatus(boolean status) {
        if (childFilters != null && childFilters.size() > 0) {
            for (CalendarFilter filter : childFilters) {
                filter.setFilterStatus(status);
            }
        }
        viewModel.setFilters(childFilters);
    }

    /**
     * Updates only the first child whose name equals the tag, so later duplicates keep their old
     * status; children with a null name are skipped.
     */
    private void setChildStatus(String tag, boolean status) {
        if (childFilters != null && childFilters.size() > 0) {
            for (CalendarFilter filter : childFilters) {
                if (filter.getFilterName() != null && filter.getFilterName().equals(tag)) {
                    filter.setFilterStatus(status);
                    break;
                }
            }
        }
        viewModel.setFilters(childFilters);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupFilters = new ArrayList<>();
        childFilters = new ArrayList<>();
        // The view model is obtained from the host activity, so filter state is shared with other
        // fragments of that activity that request CalendarHomeViewModel.
        if (activity instanceof CalendarHomeActivity) {
            viewModel = ViewModelProviders.of(((CalendarHomeActivity) activity)).get(CalendarHomeViewModel.class);
        } else if (activity instanceof CalendarTimelineActivity) {
            viewModel = ViewModelProviders.of(((CalendarTimelineActivity) activity)).get(CalendarHomeViewModel.class);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_calendar_filter, null);
        academicCheckBox = view.findViewById(R.id.academicTitleCheckBox);
        institutionalCheckBox = view.findViewById(R.id.institutionalTitleCheckBox);
        eventsCheckBox = view.findViewById(R.id.eventsTitleCheckBox);
        loadingView = view.findViewById(R.id.loadingImageView);
        filterContainer = view.findViewById(R.id.academicFilterContainer);
        scrollView = view.findViewById(R.id.parentScrollView);

        // Binds from whatever the view model already holds. This runs before the checkbox
        // listeners are attached below, so this first round of setChecked calls does not fire the
        // toggle handlers or save.
        if (!loadingFilters) {
            //Fetch entries for the filters
            loadingFilters = true;
            childFilters = new ArrayList<>(viewModel.getFilterName());
            groupFilters = new ArrayList<>(viewModel.getGroupName());
            bindGroupFilters(inflater);
            loadingFilters = false;
        }

        // The inflater is captured so that later header taps and fetch signals can rebuild the
        // child rows.
        academicCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAcademicToggled(inflater, buttonView, isChecked));
        institutionalCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onInstitutionalToggled(buttonView, isChecked));
        eventsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onEventsToggled(buttonView, isChecked));

        //Observe if the loading is complete
        viewModel.getFilterFetched().observe(this, isLoadComplete -> onFilterFetched(inflater, isLoadComplete));
        return view;
    }

    /**
     * Hides the loading image, shows the scroll view, then reveals only the groups present in
     * groupFilters and ignores unknown names. When called again after the listeners exist, the
     * setChecked calls here fire onInstitutionalToggled or onEventsToggled whenever a status
     * differs, which saves the filters.
     */
    private void bindGroupFilters(LayoutInflater inflater) {
        loadingView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        if (groupFilters != null && groupFilters.size() > 0) {
            for (CalendarFilter filter : groupFilters) {
                switch (filter.getFilterName()) {
                    case "Academic Calendar":
                        if (inflater != null) {
                            academicCheckBox.setVisibility(View.VISIBLE);
                            filterContainer.setVisibility(View.VISIBLE);
                            renderChildFilters(inflater);
                        }
                        break;

                    case "Institutional Calendar":
                        institutionalCheckBox.setVisibility(View.VISIBLE);
                        institutionalCheckBox.setChecked(filter.isFilterStatus());
                        break;

                    case "Events":
                        eventsCheckBox.setVisibility(View.VISIBLE);
                        eventsCheckBox.setChecked(filter.isFilterStatus());
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Matches by exact group name and updates only the first match; the whole group list is pushed
     * back even when nothing matched.
     */
    private void setGroupStatus(String group, boolean status) {
        if (groupFilters != null && groupFilters.size() > 0) {
            for (CalendarFilter filter : groupFilters) {
                if (filter.getFilterName().equals(group)) {
                    filter.setFilterStatus(status);
                    break;
                }
            }
        }
        viewModel.setGroupName(groupFilters);
    }

    public static CalendarFilterFragment newInstance() {
        return new CalendarFilterFragment();
    }
}
