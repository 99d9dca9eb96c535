/*
 * Loads the home calendar by downloading lessons and events from the server, storing them through
 * CalendarRepository, then reading them back filtered for a month or a single day. Non-admin users
 * start with lessons, and either outcome of that request leads on to the events request; admins
 * start with events. After events fail, or succeed for a non-admin, saved filters are read, merged
 * with filter names taken from the stored lessons, saved again, and the month or day query runs.
 * The repository answers through the listener callbacks here, chaining events then lessons, and
 * the chain ends by setting isFetchComplete.
 */
package com.privatra.collpoll.calendar.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.academics.dto.ClassSchedule;
import com.privatra.collpoll.calendar.CalendarApiService;
import com.privatra.collpoll.calendar.CalendarUtils;
import com.privatra.collpoll.calendar.customviews.dto.CalendarEvent;
import com.privatra.collpoll.calendar.customviews.dto.CalendarFilter;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.room.repository.CalendarRepository;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Serves as the network listener, with each request told apart by its tag, and as the repository
 * listener, so every step of the load chain comes back in through one of the callback methods
 * below.
 */
public class CalendarHomeViewModel extends AndroidViewModel implements ResponseListener, CalendarRepository.OnCalendarInteractionListener {
    /**
     * Set true when a download starts and false once the events request answers or fails; a
     * lessons answer leaves it true because the events request always follows.
     */
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    MutableLiveData<Boolean> isNoInternet = new MutableLiveData<>();
    MutableLiveData<Boolean> isError = new MutableLiveData<>();
    /**
     * Set only in onLessonsFetched, the last step of each month or day query.
     */
    MutableLiveData<Boolean> isFetchComplete = new MutableLiveData<>();
    MutableLiveData<Boolean> filterGenerated = new MutableLiveData<>();
    MutableLiveData<Boolean> filterFetched = new MutableLiveData<>();
    /**
     * Both lists keep their identity when a query returns rows, since the rows are copied in; an
     * empty or null result swaps in a new empty list instead.
     */
    List<CalendarEvent> eventList = new ArrayList<>();
    List<CalendarLesson> lessonList = new ArrayList<>();
    /**
     * Group filters of type "group": "Institutional Calendar" and "Events" choose which events are
     * read, while "Academic Calendar" mirrors whether every academic filter is on.
     */
    List<CalendarFilter> groupName = new ArrayList<>();
    /**
     * Academic filters of type "academic", one per name generated from the stored lessons; their
     * on/off states decide which lessons are read.
     */
    List<CalendarFilter> filterName = new ArrayList<>();
    boolean refreshRequired = false;

    /**
     * Passed unchanged to every repository query, so it has to be set before any fetch method
     * runs.
     */
    private DateTime referenceDate;
    private boolean hasData = false;
    // Set by the last day-wise or month-wise fetch, so the filter chain reloads the same view.
    private boolean dayWise = false;

    private Gson gson;
    private CalendarRepository calendarRepository;

    public CalendarHomeViewModel(@NonNull Application application) {
        super(application);
        gson = CollPollApplication.getInstance().getGson();
        // The repository gets this object as its listener, so query results come back through the
        // callbacks below.
        calendarRepository = new CalendarRepository(application.getApplicationContext(), this);
    }

    /**
     * Clears the error flags and starts the events download; the reply arrives under the tag
     * "getEventsTag".
     */
    private void loadEvents() {
        isLoading.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        CalendarApiService.getCalendarEvents("getEventsTag", Utils.getToken(getApplication().getApplicationContext()), this, getApplication().getApplicationContext());
    }

    /**
     * The reply arrives under "getLessonsTag", and every outcome of it continues with loadEvents.
     */
    private void loadLessons() {
        hasData = false;
        isLoading.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        CalendarApiService.getCalendarLessons("getLessonsTag", Utils.getToken(getApplication().getApplicationContext()), this, getApplication().getApplicationContext());
    }

    /**
     * Null entries are skipped, so an empty list, or one holding only nulls, counts as all
     * enabled.
     */
    private boolean allFiltersEnabled(List<CalendarFilter> list) {
        for (CalendarFilter f : list) {
            if (f != null) {
                if (!f.isFilterStatus()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads filterName only and skips nulls; an empty list gives false.
     */
    private boolean anyFilterEnabled() {
        for (CalendarFilter f : filterName) {
            if (f != null) {
                if (f.isFilterStatus()) {
                    return true;
                }
            }
        }
        return false;
    }

    // Syncs the academic filters with the newly generated list and keeps the group filters in step
    private void mergeFilters(List<CalendarFilter> filterList) {
        // Saved academic filters exist: keep their on/off states and reconcile them with the
        // generated names, matching names without regard to case.
        if (filterName != null && filterName.size() > 0) {
            if (filterList != null && filterList.size() > 0) {
                // First, drop each saved filter whose name the lessons no longer produce.
                Iterator<CalendarFilter> filterIterator = filterName.iterator();
                while (filterIterator.hasNext()) {
                    CalendarFilter savedFilter = filterIterator.next();
                    boolean isPresent = false;
                    for (CalendarFilter generatedFilter : filterList) {
                        if (savedFilter.getFilterName().equalsIgnoreCase(generatedFilter.getFilterName())) {
                            isPresent = true;
                            break;
                        }
                    }
                    if (!isPresent) {
                        filterIterator.remove();
                    }
                }

                // Next, remove generated names that are already saved, leaving only new ones; this
                // step is skipped when every saved filter was dropped, so then all generated
                // filters are kept.
                if (filterName.size() > 0) {
                    Iterator<CalendarFilter> generatedIterator = filterList.iterator();

                    while (generatedIterator.hasNext()) {
                        CalendarFilter generatedFilter = generatedIterator.next();
                        boolean isPresent = false;

                        Iterator<CalendarFilter> savedIterator = filterName.iterator();
                        while (savedIterator.hasNext()) {
                            CalendarFilter savedFilter = savedIterator.next();
                            if (generatedFilter.getFilterName().equalsIgnoreCase(savedFilter.getFilterName())) {
                                isPresent = true;
                                break;
                            }
                        }

                        if (isPresent) {
                            generatedIterator.remove();
                        }
                    }
                }

                // New names are appended as enabled. Example: saved Math(on) and Physics(off) with
                // generated Math and Chemistry end as Math(on) and Chemistry(on).
                if (filterList.size() > 0) {
                    filterName.addAll(filterList);
                }
            }

            // The first group named "academic calendar" in any case follows the merged list: it is
            // on only if every academic filter is on, and it is removed if none remain. This step
            // also runs when nothing was generated, leaving the saved filters unchanged.
            if (groupName != null && groupName.size() > 0) {
                Iterator<CalendarFilter> groupIterator = groupName.iterator();
                while (groupIterator.hasNext()) {
                    CalendarFilter group = groupIterator.next();
                    if (group.getFilterName().equalsIgnoreCase("academic calendar")) {
                        if (filterName.size() > 0) {
                            group.setFilterStatus(allFiltersEnabled(filterName));
                            break;
                        } else {
                            groupIterator.remove();
                            break;
                        }
                    }
                }
            }
        } else {
            // No saved academic filters: take the generated ones and put the Academic Calendar
            // group first; the two event groups are added only when no groups existed before.
            if (filterList != null && filterList.size() > 0) {
                filterName = new ArrayList<>();

                boolean hasGroups = groupName.size() > 0;
                groupName.add(0, new CalendarFilter("Academic Calendar", "group", allFiltersEnabled(filterList)));
                filterName.addAll(filterList);
                if (!hasGroups) {
                    groupName.add(new CalendarFilter("Institutional Calendar", "group", true));
                    groupName.add(new CalendarFilter("Events", "group", true));
                }
            } else {
                // Nothing was generated and there are no groups, so only the two event groups are
                // created, both on.
                if (groupName == null || groupName.size() == 0) {
                    groupName = new ArrayList<>();

                    groupName.add(new CalendarFilter("Institutional Calendar", "group", true));
                    groupName.add(new CalendarFilter("Events", "group", true));
                }
            }
        }
    }

    /**
     * Entry point for a full reload; admins skip the lessons download.
     */
    public void fetchCalendarEvents() {
        if (CalendarUtils.isAdmin(getApplication().getApplicationContext())) {
            loadEvents();
        } else {
            loadLessons();
        }
    }

    /**
     * Chooses the event type from the two event groups: both on reads all events, only Events
     * reads "other", only Institutional Calendar reads "academic", and neither skips the event
     * query, going on with an empty event list.
     */
    public void fetchDayWiseData() {
        // True on the first day-wise call after a month-wise one, or on the very first call.
        boolean firstDayFetch = !dayWise;
        dayWise = true;
        if (groupName != null && groupName.size() > 0) {
            boolean instituteCal = false;
            boolean event = false;

            for (CalendarFilter group : groupName) {
                if (group.getFilterName().equals("Institutional Calendar")) {
                    instituteCal = group.isFilterStatus();
                } else if (group.getFilterName().equals("Events")) {
                    event = group.isFilterStatus();
                }
            }

            if (instituteCal && event) {
                calendarRepository.fetchAllEventsForDay(referenceDate, "");
            } else if (!instituteCal && event) {
                calendarRepository.fetchAllEventsForDay(referenceDate, "other");
            } else if (instituteCal) {
                calendarRepository.fetchAllEventsForDay(referenceDate, "academic");
            } else {
                onEventsFetchedForDay(null);
            }
        } else if (firstDayFetch) {
            // Saved filters are loaded first; their chain ends in onFilterGenerated, which runs
            // the day-wise fetch again with the groups in place.
            fetchSavedFilters();
        } else {
            // On a later pass that still finds no groups, all events for the day are read, so the
            // call cannot re-enter the filter chain over and over.
            calendarRepository.fetchAllEventsForDay(referenceDate, "");
        }
    }

    /**
     * Uses the same group-to-type choice as the day-wise fetch; with no groups it reads all events
     * for the month directly instead of loading saved filters first. The Academic Calendar group
     * is not read here; lessons are filtered by the academic filters in onEventsFetched.
     */
    public void fetchMonthWiseData() {
        dayWise = false;
        if (groupName != null && groupName.size() > 0) {
            boolean instituteCal = false;
            boolean event = false;

            for (CalendarFilter group : groupName) {
                if (group.getFilterName().equals("Institutional Calendar")) {
                    instituteCal = group.isFilterStatus();
                } else if (group.getFilterName().equals("Events")) {
                    event = group.isFilterStatus();
                }
            }

            if (instituteCal && event) {
                calendarRepository.fetchAllEvents(referenceDate, "");
            } else if (!instituteCal && event) {
                calendarRepository.fetchAllEvents(referenceDate, "other");
            } else if (instituteCal) {
                calendarRepository.fetchAllEvents(referenceDate, "academic");
            } else {
                onEventsFetched(null);
            }
        } else {
            calendarRepository.fetchAllEvents(referenceDate, "");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // A failed events download still goes on with the filters and data already stored, and a
        // failed lessons download still tries events; other tags are ignored.
        switch (tag) {
            case "getEventsTag":
                isLoading.setValue(false);
                fetchSavedFilters();
                break;

            case "getLessonsTag":
                loadEvents();
                break;
        }
    }

    @Override
    public void onEventFetchedForId(CalendarEvent calendarEvent) {
    }

    @Override
    public void onEventsFetched(List<CalendarEvent> calendarEventList) {
        // Month step two: lessons are read unfiltered when every filter is on or none are saved,
        // through CalendarUtils.parameterBuilder when only some are on, and skipped when none are.
        if (calendarEventList != null && calendarEventList.size() > 0) {
            if (eventList == null) {
                eventList = new ArrayList<>(calendarEventList);
            } else {
                eventList.clear();
                eventList.addAll(calendarEventList);
            }
        } else {
            eventList = new ArrayList<>();
        }

        if (filterName != null && filterName.size() > 0) {
            if (allFiltersEnabled(filterName)) {
                calendarRepository.fetchAllLessons(referenceDate, null);
            } else if (anyFilterEnabled()) {
                calendarRepository.fetchAllLessons(referenceDate, CalendarUtils.parameterBuilder(filterName));
            } else {
                onLessonsFetched(null);
            }
        } else {
            calendarRepository.fetchAllLessons(referenceDate, null);
        }
    }

    @Override
    public void onEventsFetchedForDay(List<CalendarEvent> calendarEventList) {
        if (calendarEventList != null && calendarEventList.size() > 0) {
            if (eventList == null) {
                eventList = new ArrayList<>(calendarEventList);
            } else {
                eventList.clear();
                eventList.addAll(calendarEventList);
            }
        } else {
            eventList = new ArrayList<>();
        }


        // Day step two: unlike the month step, it passes the built parameters even when every
        // filter is on; with no academic filters it reads all lessons for the day.
        if (filterName != null && filterName.size() > 0) {
            if (anyFilterEnabled()) {
                calendarRepository.fetchAllLessonsForDay(referenceDate, CalendarUtils.parameterBuilder(filterName));
            } else {
                onLessonsFetched(null);
            }
        } else {
            calendarRepository.fetchAllLessonsForDay(referenceDate, null);
        }
    }

    @Override
    public void onFilterGenerated(List<String> filterNameList) {
        // Each generated name becomes an enabled academic filter; duplicate names in the input are
        // not collapsed here.
        List<CalendarFilter> filterList = new ArrayList<>();

        if (filterNameList != null && filterNameList.size() > 0) {
            for (String name : filterNameList) {
                filterList.add(new CalendarFilter(name, "academic", true));
            }
        }

        // Merging comes before saving so the stored filters match what is shown, and the fetch
        // that follows reads the updated states.
        mergeFilters(filterList);
        saveFilters();
        // An open filter page binds the merged filters.
        filterFetched.setValue(true);
        if (dayWise) {
            fetchDayWiseData();
        } else {
            fetchMonthWiseData();
        }
    }

    @Override
    public void onLessonFetchedForId(CalendarLesson calendarLesson) {
    }

    @Override
    public void onLessonsFetched(List<CalendarLesson> calendarLessonList) {
        // Same replace-or-swap handling as the event list.
        if (calendarLessonList != null && calendarLessonList.size() > 0) {
            if (lessonList == null) {
                lessonList = new ArrayList<>(calendarLessonList);
            } else {
                lessonList.clear();
                lessonList.addAll(calendarLessonList);
            }
        } else {
            lessonList = new ArrayList<>();
        }

        // setValue notifies observers even when the value is already true, so each finished query
        // reaches the screen.
        isFetchComplete.setValue(true);
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        switch (tag) {
            case "getEventsTag":
                isLoading.setValue(false);
                fetchSavedFilters();
                break;

            case "getLessonsTag":
                loadEvents();
                break;
        }
    }

    @Override
    public void onSavedFiltersFetched(List<CalendarFilter> filterList) {
        // Saved filters replace the current contents of both lists; a null or empty result keeps
        // the lists as they are. Either way, filter names are then generated from the stored
        // lessons and come back through onFilterGenerated.
        if (filterList != null && filterList.size() > 0) {
            if (filterName == null) {
                filterName = new ArrayList<>();
            } else {
                filterName.clear();
            }

            if (groupName == null) {
                groupName = new ArrayList<>();
            } else {
                groupName.clear();
            }

            // Filters are sorted by type without regard to case; a filter with any other type is
            // dropped.
            for (CalendarFilter filter : filterList) {
                if (filter.getFilterType().equalsIgnoreCase("academic")) {
                    filterName.add(filter);
                } else if (filter.getFilterType().equalsIgnoreCase("group")) {
                    groupName.add(filter);
                }
            }

            calendarRepository.getFilterFromLessons();
        } else {
            calendarRepository.getFilterFromLessons();
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        switch (tag) {
            case "getEventsTag":
                isLoading.setValue(false);

                // Events arrive as a JSON array of CalendarEvent and are stored only when there is
                // at least one.
                Type listType = new TypeToken<ArrayList<CalendarEvent>>() {
                }.getType();
                ArrayList<CalendarEvent> events = gson.fromJson(response, listType);
                if (events != null && events.size() > 0) {
                    calendarRepository.insertAllEvents(events);
                    hasData = true;
                }

                // For admins a successful events download ends here with isLoading false;
                // non-admins go on into the filter chain, which ends with the month or day query.
                if (!CalendarUtils.isAdmin(getApplication().getApplicationContext())) {
                    fetchSavedFilters();
                }
                break;

            case "getLessonsTag":
                // Lessons arrive as ClassSchedule entries and are stored before the events request
                // starts, so events follow lessons on success as on failure.
                Type scheduleListType = new TypeToken<ArrayList<ClassSchedule>>() {
                }.getType();
                ArrayList<ClassSchedule> schedules = gson.fromJson(response, scheduleListType);
                if (schedules != null && schedules.size() > 0) {
                    calendarRepository.insertAllLessons(schedules);
                    hasData = true;
                }

                loadEvents();
                break;
        }
    }

    /**
     * Stores groups and academic filters as one list, groups first; onSavedFiltersFetched later
     * splits them apart again by type.
     */
    public void saveFilters() {
        List<CalendarFilter> allFilters = new ArrayList<>();
        allFilters.addAll(groupName);
        allFilters.addAll(filterName);

        calendarRepository.updateSavedFilters(allFilters);
    }

    /**
     * Copies into the existing list, so a list already returned by getFilterName shows the new
     * contents.
     */
    public void setFilters(List<CalendarFilter> filterList) {
        filterName.clear();
        filterName.addAll(filterList);
    }

    /**
     * Like setFilters, this keeps the same list object that getGroupName returns.
     */
    public void setGroupName(List<CalendarFilter> groupName) {
        this.groupName.clear();
        this.groupName.addAll(groupName);
    }

    /**
     * Its answer arrives in onSavedFiltersFetched.
     */
    private void fetchSavedFilters() {
        calendarRepository.fetchSavedFilters();
    }

    /**
     * Returns the live list rather than a copy; its contents change whenever a query returns rows.
     */
    public List<CalendarEvent> getEventList() {
        return eventList;
    }

    public MutableLiveData<Boolean> getFilterFetched() {
        return filterFetched;
    }

    public MutableLiveData<Boolean> getFilterGenerated() {
        return filterGenerated;
    }

    public List<CalendarFilter> getFilterName() {
        return filterName;
    }

    public List<CalendarFilter> getGroupName() {
        return groupName;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public MutableLiveData<Boolean> getIsFetchComplete() {
        return isFetchComplete;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return isNoInternet;
    }

    public List<CalendarLesson> getLessonList() {
        return lessonList;
    }

    public DateTime getReferenceDate() {
        return referenceDate;
    }


    /**
     * Replaces the list reference itself, unlike setFilters, which copies into the existing list.
     */
    public void setEventList(List<CalendarEvent> eventList) {
        this.eventList = eventList;
    }

    /**
     * Replaces the LiveData object; observers attached to the previous one get no further updates.
     */
    public void setFilterFetched(MutableLiveData<Boolean> filterFetched) {
        this.filterFetched = filterFetched;
    }

    public void setFilterGenerated(MutableLiveData<Boolean> filterGenerated) {
        this.filterGenerated = filterGenerated;
    }

    public void setIsError(MutableLiveData<Boolean> error) {
        isError = error;
    }

    public void setIsFetchComplete(MutableLiveData<Boolean> isFetchComplete) {
        this.isFetchComplete = isFetchComplete;
    }

    public void setIsLoading(MutableLiveData<Boolean> loading) {
        isLoading = loading;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> noInternet) {
        isNoInternet = noInternet;
    }

    public void setLessonList(List<CalendarLesson> lessonList) {
        this.lessonList = lessonList;
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    /**
     * Only stores the date; a fetch method has to be called to reload data for it.
     */
    public void setReferenceDate(DateTime referenceDate) {
        this.referenceDate = referenceDate;
    }
}
