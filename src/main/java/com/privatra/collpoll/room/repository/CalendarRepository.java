/*
 * Keeps a local Room store of calendar events, lessons and saved filters up to date with data that
 * callers pass in, and returns reads through a callback interface. Each public method starts its
 * own static AsyncTask on the shared thread-pool executor. Every task except the month lesson
 * fetch wraps its DAO calls in runInTransaction. Write tasks return nothing. Read tasks return
 * their result from doInBackground and hand it to the listener in onPostExecute, on the main
 * thread. Because the tasks run in parallel, two calls made one after the other may finish in
 * either order.
 */
package com.privatra.collpoll.room.repository;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.privatra.collpoll.academics.dto.ClassSchedule;
import com.privatra.collpoll.academics.dto.Lesson;
import com.privatra.collpoll.calendar.CalendarUtils;
import com.privatra.collpoll.calendar.customviews.dto.CalendarEvent;
import com.privatra.collpoll.calendar.customviews.dto.CalendarFilter;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;
import com.privatra.collpoll.calendar.customviews.typeconverter.LessonDateConverter;
import com.privatra.collpoll.room.CollPollRoomDatabase;
import com.privatra.collpoll.room.dao.CalendarDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The repository caches no data itself. Its only state is the database handle and an optional
 * listener, and each task gets these when it is created.
 */
public class CalendarRepository {
    private CollPollRoomDatabase database;
    /**
     * Set only by the two-argument constructor, so every fetch method needs a repository built
     * that way to have a callback to report to.
     */
    private OnCalendarInteractionListener listener;
    /**
     * Parses lesson start and end strings, which must carry a date and a time down to the second.
     */
    public static final DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Prints the date-only strings used for event start days and for the bounds of the event range
     * queries.
     */
    public static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
    public static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm:ss");

    public CalendarRepository(Context context){
        database = CollPollRoomDatabase.getDatabase(context);
    }

    /**
     * The listener arrives as Object and is cast here. An argument that does not implement
     * OnCalendarInteractionListener fails at construction with ClassCastException, not later in a
     * callback.
     */
    public CalendarRepository(Context context, Object listener){
        this(context);
        this.listener = (OnCalendarInteractionListener) listener;
    }

    /**
     * These callbacks are called from onPostExecute of the read tasks, so they run on the main
     * thread. The month lesson fetch and the day lesson fetch both report through
     * onLessonsFetched.
     */
    public interface OnCalendarInteractionListener{
        void onEventsFetched(List<CalendarEvent> events);
        void onEventsFetchedForDay(List<CalendarEvent> events);
        void onLessonsFetched(List<CalendarLesson> lessons);
        void onEventFetchedForId(CalendarEvent event);
        void onLessonFetchedForId(CalendarLesson lesson);
        void onFilterGenerated(List<String> filters);
        void onSavedFiltersFetched(List<CalendarFilter> filters);
    }

    /**
     * A null or empty list is ignored and does not clear stored events. A non-empty list replaces
     * every stored event.
     */
    public void insertAllEvents(List<CalendarEvent> events){
        if(events!=null && events.size()>0){
            new InsertAllEventsTask(database, events).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Null is ignored. Otherwise the event updates a stored row with the same id, or is inserted
     * if its id is not stored yet.
     */
    public void insertOrUpdateEvent(CalendarEvent event){
        if(event!=null){
            new InsertOrUpdateEventTask(database, event).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * As with events, a null or empty schedule list leaves the stored lessons untouched.
     */
    public void insertAllLessons(List<ClassSchedule> schedules){
        if(schedules!=null && schedules.size() >0){
            new InsertAllLessonsTask(database, schedules).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void insertOrUpdateLesson(CalendarLesson lesson){
        if(lesson!=null){
            new InsertOrUpdateLessonTask(database, lesson).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Only a null id is rejected. A null venue is passed on and written if the lesson exists.
     */
    public void updateVenueForLesson(Integer lessonId, String venue){
        if(lessonId!=null){
            new UpdateLessonVenueTask(database, lessonId, venue).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void deleteAllEvents(){
        new DeleteAllEventsTask(database).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void deleteAllLessons(){
        new DeleteAllLessonsTask(database).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Unlike the insert methods, this has no null check, and the event goes straight to the DAO
     * delete.
     */
    public void deleteEvent(CalendarEvent event){
        new DeleteEventTask(database, event).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void deleteLesson(CalendarLesson lesson){
        new DeleteLessonTask(database, lesson).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * currentMonth may be any instant in the month. The filter picks the kind of event, as
     * described in the month fetch task.
     */
    public void fetchAllEvents(DateTime currentMonth, String filter){
        new FetchEventsForMonthTask(database, this, currentMonth, filter).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void fetchAllEventsForDay(DateTime day, String filter){
        new FetchEventsForDayTask(database, this, day, filter).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void fetchAllLessons(DateTime currentMonth, List<String> filters){
        new FetchLessonsForMonthTask(database, this, currentMonth, filters).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void fetchAllLessonsForDay(DateTime day, List<String> filters){
        new FetchLessonsForDayTask(database, this, day, filters).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void fetchEventWithId(Integer id){
        new FetchEventWithIdTask(database, this, id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void fetchLessonWithId(Integer id){
        new FetchLessonWithIdTask(database, this, id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The result arrives through onFilterGenerated. Saved filters arrive through
     * onSavedFiltersFetched.
     */
    public void getFilterFromLessons(){
        new FetchFilterNamesTask(database, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void fetchSavedFilters(){
        new FetchSavedFiltersTask(database, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void updateSavedFilters(List<CalendarFilter> filters){
        new UpdateSavedFiltersTask(database, this, filters).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void clearSavedFilters(){
        new ClearSavedFiltersTask(database, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The constructor copies the caller's list, so changes the caller makes after the call do not
     * reach the background insert.
     */
    private static class InsertAllEventsTask extends AsyncTask<Void, Void, Void>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        List<CalendarEvent> events;

        InsertAllEventsTask(CollPollRoomDatabase database, List<CalendarEvent> events){
            this.database = database;
            dao = database.calendarDao();
            this.events = new ArrayList<>(events);
        }

        // Replaces all stored events; events spanning several days are split into one entry per day
        private void expandAndInsertEvents(){
            // The delete and the insert run in one transaction. Readers see either the old set or
            // the full new one, never an empty table in between.
            dao.deleteAllEvents();
            List<CalendarEvent> eventList = new ArrayList<>();
            for(CalendarEvent event: events){
                // Start and end day strings are compared after trimming, ignoring case. An event
                // that starts and ends on the same day is kept as one unchanged row.
                if(event.getStarts().trim().equalsIgnoreCase(event.getEnds().trim())){
                    eventList.add(event);
                }
                else {
                    // The loop bound is inclusive. If the value is 2, the loop makes three rows,
                    // for indexes 0, 1 and 2.
                    int days = CalendarUtils.getDaysInBetween(event.getStarts(), event.getEnds(),
                            event.getStartTime(), event.getEndTime());
                    for(int i=0;i<=days;i++){
                        CalendarEvent singleEvent = new CalendarEvent();
                        // Every copy keeps the original id, so one event can be stored as several
                        // rows that share that id.
                        singleEvent.setId(event.getId());
                        singleEvent.setAllDay(event.isAllDay());
                        singleEvent.setEnds(event.getEnds());
                        singleEvent.setEndTime(event.getEndTime());
                        singleEvent.setName(event.getName());
                        singleEvent.setType(event.getType());
                        // mStarts and mStartTime keep the original start on every copy. starts and
                        // startTime, set below, become the day this copy covers.
                        singleEvent.setMStarts(event.getStarts());
                        singleEvent.setMStartTime(event.getStartTime());
                        // Index 0 keeps the original start string. Index i takes the original
                        // start date and time, adds i days and prints the result as a date only.
                        // So with a value of 2, the copies start on the first day, the next day
                        // and the day after that.
                        singleEvent.setStarts(i==0?event.getStarts():
                                dateFormatter.print(CalendarUtils.getDateTimeFromString(event.starts, event.getStartTime())
                                        .plusDays(i)));
                        // Copies after the first start at midnight, because the event is already
                        // running when that day begins. ends and endTime stay the original values
                        // on every copy.
                        singleEvent.setStartTime(i==0?event.getStartTime():"00:00:00");
                        eventList.add(singleEvent);
                    }
                }
            }
            dao.insertAllEvents(eventList);
        }

        @Override
        protected final Void doInBackground(Void... integers) {
            // runInTransaction commits only if expandAndInsertEvents returns normally. An
            // exception during the split rolls back the delete too, and the previous events stay
            // stored.
            database.runInTransaction(this::expandAndInsertEvents);
            return null;
        }
    }

    private static class InsertOrUpdateEventTask extends AsyncTask<Void, Void, Void>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarEvent event;

        InsertOrUpdateEventTask(CollPollRoomDatabase database, CalendarEvent event){
            this.database = database;
            dao = database.calendarDao();
            this.event = event;
        }

        private void insertOrUpdateEvent(){
            // The count chooses between updating selected columns and inserting the whole object.
            // An id stored as several split rows also takes the update path.
            int numberOfItems = dao.findEventsWithId(event.getId());
            if(numberOfItems>=1){
                // Only id, name, start and end dates and times, and type are passed. Other stored
                // columns, such as allDay, keep their values on update.
                dao.updateEvent(event.getId(), event.getName(), event.getStarts(), event.getEnds(), event.getStartTime(),
                        event.getEndTime(), event.getType());
            } else {
                dao.insertEvent(event);
            }
        }

        @Override
        protected final Void doInBackground(Void... events) {
            database.runInTransaction(this::insertOrUpdateEvent);
            return null;
        }
    }

    private static class InsertAllLessonsTask extends AsyncTask<Void, Void, Void>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        List<ClassSchedule> schedules;
        List<CalendarLesson> lessons;

        InsertAllLessonsTask(CollPollRoomDatabase database, List<ClassSchedule> schedules){
            this.database = database;
            dao = database.calendarDao();
            // The schedule list is copied. lessons collects the converted rows and is written only
            // after every schedule has been converted.
            this.schedules = new ArrayList<>(schedules);
            this.lessons = new ArrayList<>();
        }

        // Converts schedule lessons to calendar lessons, keeping any venue already stored for the same id
        private void convertAndInsertLessons(){
            if(schedules!=null && schedules.size()>0){
                for(ClassSchedule schedule:schedules){
                    // The conducted and future lessons of one schedule are merged into one list.
                    // Either source may be null or empty, and it is then skipped.
                    ArrayList<Lesson> lessonList = new ArrayList<>();
                    if(schedule.getLessonsConducted()!=null && schedule.getLessonsConducted().size()>0)
                        lessonList.addAll(schedule.getLessonsConducted());
                    if(schedule.getFutureLessons()!=null && schedule.getFutureLessons().size()>0)
                        lessonList.addAll(schedule.getFutureLessons());
                    if(lessonList.size()>0){
                        for(Lesson lesson:lessonList){
                            String venue = null;
                            // The old venue is read here, before deleteAllLessons runs below. That
                            // is why all conversion happens first and the delete comes last. A
                            // lesson not stored yet gets a null venue.
                            int numberOfItems = dao.findLessonsWithId(lesson.getId());
                            if(numberOfItems>=1){
                                CalendarLesson oldLesson = dao.fetchLessonWithId(lesson.getId());
                                venue = oldLesson.venue;
                            }
                            CalendarLesson calendarLesson = new CalendarLesson();
                            calendarLesson.setId(lesson.getId());
                            calendarLesson.setClassName(schedule.getClassName());
                            calendarLesson.setCourseName(schedule.getCourseName());
                            calendarLesson.setProgrammeName(schedule.getProgrammeName());
                            // Start and end must match yyyy-MM-dd HH:mm:ss. A mismatch throws and
                            // rolls back the whole transaction, so the stored lessons stay as they
                            // were. Wrapping the result in new DateTime keeps only the instant, in
                            // the default zone.
                            calendarLesson.setStartDateTime(new DateTime(DateTime.parse(lesson.getStart(),formatter).getMillis()));
                            calendarLesson.setEndDateTime(new DateTime(DateTime.parse(lesson.getEnd(), formatter).getMillis()));
                            // The same "course (class)" text is used as the display name and,
                            // below, as the filter name, so all lessons of one class share one
                            // filter name.
                            calendarLesson.setName(String.format(Locale.getDefault(),"%s (%s)", schedule.getCourseName(), schedule.getClassName()));
                            calendarLesson.setTitle(lesson.getTitle());
                            Log.d("Title (c)", lesson.getStart() + " ; "+ (lesson.getTitle()!=null?lesson.getTitle():"None"));
                            calendarLesson.setDescription(lesson.getDescription());
                            // Only a flag value of 1 counts as cancelled. Any other value is
                            // stored as not cancelled.
                            calendarLesson.setCancelled(lesson.getIsCancelled()==1);
                            calendarLesson.setFilterName(String.format(Locale.getDefault(),"%s (%s)", schedule.getCourseName(), schedule.getClassName()));
                            calendarLesson.setFaculty(lesson.getFaculty());
                            calendarLesson.setVenue(venue);
                            calendarLesson.setClassId(lesson.getClassId());
                            lessons.add(calendarLesson);
                        }
                    }
                }
            }
            // If no schedule produces any lesson, the stored lessons are kept, not cleared.
            // Otherwise the whole lesson table is replaced within this transaction.
            if(lessons!=null && lessons.size() >0){
                dao.deleteAllLessons();
                dao.insertAllLessons(lessons);
            }
        }

        @Override
        protected final Void doInBackground(Void... events) {
            database.runInTransaction(this::convertAndInsertLessons);
            return null;
        }

    }

    private static class InsertOrUpdateLessonTask extends AsyncTask<Void, Void, Void>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarLesson lesson;

        InsertOrUpdateLessonTask(CollPollRoomDatabase database, CalendarLesson lesson){
            this.database = database;
            dao = database.calendarDao();
            this.lesson = lesson;
        }

        private void insertOrUpdateLesson(){
            // Venue, faculty, class id, name and filter name are not part of the update. A venue
            // set through updateVenueForLesson therefore survives a later update of the same
            // lesson.
            int numberOfItems = dao.findLessonsWithId(lesson.getId());
            if(numberOfItems>=1){
                // Start and end are turned into stored timestamps with the same converter that the
                // lesson range queries use for their bounds.
                dao.updateLesson(lesson.getId(), lesson.getClassName(), lesson.getCourseName(), lesson.getProgrammeName(),
                        LessonDateConverter.toTimestamp(lesson.getStartDateTime()), LessonDateConverter.toTimestamp(lesson.getEndDateTime()),
                        lesson.getTitle(), lesson.getDescription(), lesson.isCancelled());
            } else {
                dao.insertLesson(lesson);
            }
        }

        @Override
        protected final Void doInBackground(Void... events) {
            database.runInTransaction(this::insertOrUpdateLesson);
            return null;
        }

    }

    private static class UpdateLessonVenueTask extends AsyncTask<Void, Void, Void>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        Integer lessonId;
        String venue;

        UpdateLessonVenueTask(CollPollRoomDatabase database, Integer lessonId, String venue){
            this.database = database;
            dao = database.calendarDao();
            this.lessonId = lessonId;
            this.venue = venue;
        }

        private void updateVenue(){
            // The existence check makes a venue update for an unknown id do nothing, with no error
            // and no callback.
            int count = dao.findLessonsWithId(lessonId);
            if(count >=1){
                dao.updateVenue(lessonId, venue);
            }
        }

        @Override
        protected final Void doInBackground(Void... voids) {
            database.runInTransaction(this::updateVenue);
            return null;
        }
    }

    private static class DeleteAllEventsTask extends AsyncTask<Void, Void, Void>{
        CollPollRoomDatabase database;
        CalendarDao dao;

        DeleteAllEventsTask(CollPollRoomDatabase database){
            this.database = database;
            dao = database.calendarDao();
        }

        private void deleteAllEvents(){
            dao.deleteAllEvents();
        }

        @Override
        protected final Void doInBackground(Void... events) {
            database.runInTransaction(this::deleteAllEvents);
            return null;
        }

    }

    private static class DeleteAllLessonsTask extends AsyncTask<Void, Void, Void>{
        CollPollRoomDatabase database;
        CalendarDao dao;

        DeleteAllLessonsTask(CollPollRoomDatabase database){
            this.database = database;
            dao = database.calendarDao();
        }

        private void deleteAllLessons(){
            dao.deleteAllLessons();
        }

        @Override
        protected final Void doInBackground(Void... events) {
            database.runInTransaction(this::deleteAllLessons);
            return null;
        }
    }

    private static class DeleteEventTask extends AsyncTask<Void, Void, Void>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarEvent event;

        DeleteEventTask(CollPollRoomDatabase database, CalendarEvent event){
            this.database = database;
            dao = database.calendarDao();
            this.event = event;
        }

        private void deleteEvent(){
            dao.deleteEvent(event);
        }

        @Override
        protected final Void doInBackground(Void... events) {
            database.runInTransaction(this::deleteEvent);
            return null;
        }
    }

    private static class DeleteLessonTask extends AsyncTask<Void, Void, Void>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarLesson lesson;

        DeleteLessonTask(CollPollRoomDatabase database, CalendarLesson lesson){
            this.database = database;
            dao = database.calendarDao();
            this.lesson = lesson;
        }

        private void deleteLesson(){
            dao.deleteLesson(lesson);
        }

        @Override
        protected final Void doInBackground(Void... events) {
            database.runInTransaction(this::deleteLesson);
            return null;
        }
    }

    private static class FetchEventsForMonthTask extends AsyncTask<Void, Void, List<CalendarEvent>>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarRepository repository;
        DateTime monthStart, monthEnd, month;
        String filter;
        List<CalendarEvent> events;

        FetchEventsForMonthTask(CollPollRoomDatabase database, CalendarRepository repository, DateTime month, String filter){
            this.database = database;
            dao = database.calendarDao();
            this.repository = repository;
            this.month = month;
            this.filter = filter;
            this.events = new ArrayList<>();
        }

        // Range covers the previous, current and next month; filter "other" selects academic events
        private void fetchEventsForMonth(){
            // For any instant in a month, monthStart falls on the first day of the month before
            // and monthEnd on the last day of the month after. Only the date part is printed, so
            // the time of day of month does not matter here.
            monthStart = month.minusMonths(1).dayOfMonth().withMinimumValue();
            monthEnd = month.plusMonths(1).dayOfMonth().withMaximumValue();
            // A null or empty filter fetches all events. Exactly "other" (case-sensitive) fetches
            // academic events, and any other non-empty value fetches institutional ones.
            if(filter!=null && !filter.isEmpty()){
                if(!filter.equals("other"))
                    events = dao.fetchAllInstitutionalEvents(dateFormatter.print(monthStart), dateFormatter.print(monthEnd));
                else events = dao.fetchAllAcademicEvents(dateFormatter.print(monthStart), dateFormatter.print(monthEnd));
            } else events = dao.fetchAllEvents(dateFormatter.print(monthStart), dateFormatter.print(monthEnd));
        }

        @Override
        protected List<CalendarEvent> doInBackground(Void... voids) {
            database.runInTransaction(this::fetchEventsForMonth);
            // events is assigned inside the transaction callback and read here after
            // runInTransaction returns, on the same background thread.
            return events;
        }

        @Override
        protected void onPostExecute(List<CalendarEvent> events) {
            super.onPostExecute(events);
            // Runs on the main thread and uses the listener set by the two-argument constructor.
            repository.listener.onEventsFetched(events);
        }
    }

    private static class FetchEventsForDayTask extends AsyncTask<Void, Void, List<CalendarEvent>>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarRepository repository;
        DateTime dayStart, dayEnd, day;
        String filter;
        List<CalendarEvent> events;

        FetchEventsForDayTask(CollPollRoomDatabase database, CalendarRepository repository, DateTime day, String filter){
            this.database = database;
            dao = database.calendarDao();
            this.repository = repository;
            this.day = day;
            this.filter = filter;
            this.events = new ArrayList<>();
        }

        private void fetchEventsForDay(){
            // The window runs from the day before to the day after, three days in all. dayEnd is
            // moved to the last second of its day, but only its date is printed.
            dayStart = day.minusDays(1).withTimeAtStartOfDay();
            dayEnd = day.plusDays(1).secondOfDay().withMaximumValue();
            // The filter rules match the month fetch: empty means all events, "other" means
            // academic, anything else means institutional.
            if(filter!=null && !filter.isEmpty()){
                if(!filter.equals("other"))
                    events = dao.fetchAllInstitutionalEvents(dateFormatter.print(dayStart), dateFormatter.print(dayEnd));
                else events = dao.fetchAllAcademicEvents(dateFormatter.print(dayStart), dateFormatter.print(dayEnd));
            } else events = dao.fetchAllEvents(dateFormatter.print(dayStart), dateFormatter.print(dayEnd));
        }

        @Override
        protected List<CalendarEvent> doInBackground(Void... voids) {
            database.runInTransaction(this::fetchEventsForDay);
            return events;
        }

        @Override
        protected void onPostExecute(List<CalendarEvent> events) {
            super.onPostExecute(events);
            repository.listener.onEventsFetchedForDay(events);
        }
    }

    private static class FetchLessonsForMonthTask extends AsyncTask<Void, Void, List<CalendarLesson>>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarRepository repository;
        DateTime monthStart, monthEnd, month;
        List<CalendarLesson> lessons;
        List<String> filterNames;

        FetchLessonsForMonthTask(CollPollRoomDatabase database, CalendarRepository repository, DateTime month, List<String> filterNames){
            this.database = database;
            dao = database.calendarDao();
            this.repository = repository;
            this.month = month;
            this.lessons = new ArrayList<>();
            this.filterNames = filterNames;
        }

        @Override
        protected List<CalendarLesson> doInBackground(Void... voids) {
            // These bounds keep the time of day of month. Unlike the event fetch, they are turned
            // into timestamps, so that time of day is part of the compared range. The queries run
            // directly in doInBackground, not inside runInTransaction.
            monthStart = month.minusMonths(1).dayOfMonth().withMinimumValue();
            monthEnd = month.plusMonths(1).dayOfMonth().withMaximumValue();
            // A null or empty list fetches all lessons in range. Otherwise the list is passed to
            // fetchAllLessonsWithFilters along with the same bounds.
            if(filterNames == null || filterNames.isEmpty())
                lessons = dao.fetchAllLessons(LessonDateConverter.toTimestamp(monthStart), LessonDateConverter.toTimestamp(monthEnd));
            else
                lessons = dao.fetchAllLessonsWithFilters(LessonDateConverter.toTimestamp(monthStart), LessonDateConverter.toTimestamp(monthEnd), filterNames);
            return lessons;
        }

        @Override
        protected void onPostExecute(List<CalendarLesson> lessons) {
            super.onPostExecute(lessons);
            repository.listener.onLessonsFetched(lessons);
        }
    }

    private static class FetchLessonsForDayTask extends AsyncTask<Void, Void, List<CalendarLesson>>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarRepository repository;
        DateTime dayStart, dayEnd, day;
        List<CalendarLesson> lessons;
        List<String> filterNames;

        FetchLessonsForDayTask(CollPollRoomDatabase database, CalendarRepository repository, DateTime day, List<String> filterNames){
            this.database = database;
            dao = database.calendarDao();
            this.repository = repository;
            this.day = day;
            this.lessons = new ArrayList<>();
            this.filterNames = filterNames;
        }

        private void fetchLessonsForDay(){
            // The start is midnight of the day before and the end is the last second of the day
            // after. Both are turned into timestamps before querying.
            dayStart = day.minusDays(1).withTimeAtStartOfDay();
            dayEnd = day.plusDays(1).secondOfDay().withMaximumValue();
            if(filterNames == null || filterNames.isEmpty())
                lessons = dao.fetchAllLessons(LessonDateConverter.toTimestamp(dayStart), LessonDateConverter.toTimestamp(dayEnd));
            else
                lessons = dao.fetchAllLessonsWithFilters(LessonDateConverter.toTimestamp(dayStart), LessonDateConverter.toTimestamp(dayEnd), filterNames);
        }

        @Override
        protected List<CalendarLesson> doInBackground(Void... voids) {
            database.runInTransaction(this::fetchLessonsForDay);
            return lessons;
        }

        @Override
        protected void onPostExecute(List<CalendarLesson> lessons) {
            super.onPostExecute(lessons);
            // This reports through the same callback as the month fetch, so the listener cannot
            // tell by method which of the two produced the list.
            repository.listener.onLessonsFetched(lessons);
        }
    }

    private static class FetchEventWithIdTask extends AsyncTask<Void, Void, CalendarEvent>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarRepository repository;
        Integer eventId;
        CalendarEvent event;

        FetchEventWithIdTask(CollPollRoomDatabase database, CalendarRepository repository, Integer eventId){
            this.database = database;
            dao = database.calendarDao();
            this.repository = repository;
            this.eventId = eventId;
        }

        private void fetchEvent(){
            // Whatever the DAO returns for this id, including no row, is passed to
            // onEventFetchedForId unchanged.
            event = dao.fetchEventWithId(eventId);
        }

        @Override
        protected CalendarEvent doInBackground(Void... voids) {
            database.runInTransaction(this::fetchEvent);
            return event;
        }

        @Override
        protected void onPostExecute(CalendarEvent event) {
            super.onPostExecute(event);
            repository.listener.onEventFetchedForId(event);
        }
    }

    private static class FetchLessonWithIdTask extends AsyncTask<Void, Void, CalendarLesson>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarRepository repository;
        Integer lessonId;
        CalendarLesson lesson;

        FetchLessonWithIdTask(CollPollRoomDatabase database, CalendarRepository repository, Integer lessonId){
            this.database = database;
            dao = database.calendarDao();
            this.repository = repository;
            this.lessonId = lessonId;
        }

        private void fetchLesson(){
            // The result, including the stored venue, is passed to onLessonFetchedForId unchanged.
            lesson = dao.fetchLessonWithId(lessonId);
        }

        @Override
        protected CalendarLesson doInBackground(Void... voids) {
            database.runInTransaction(this::fetchLesson);
            return lesson;
        }

        @Override
        protected void onPostExecute(CalendarLesson lesson) {
            super.onPostExecute(lesson);
            repository.listener.onLessonFetchedForId(lesson);
        }
    }

    private static class FetchFilterNamesTask extends AsyncTask<Void, Void, List<String>>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarRepository repository;
        List<String> filterNames;

        FetchFilterNamesTask(CollPollRoomDatabase database, CalendarRepository repository){
            this.database = database;
            dao = database.calendarDao();
            this.repository = repository;
        }

        private void fetchFilterNames(){
            filterNames = dao.fetchAllFilters();
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            database.runInTransaction(this::fetchFilterNames);
            return filterNames;
        }

        @Override
        protected void onPostExecute(List<String> filterNames) {
            super.onPostExecute(filterNames);
            // Filter names reach the listener through onFilterGenerated, on the main thread.
            repository.listener.onFilterGenerated(filterNames);
        }
    }

    private static class FetchSavedFiltersTask extends  AsyncTask<Void, Void, List<CalendarFilter>>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarRepository repository;
        List<CalendarFilter> filters;

        FetchSavedFiltersTask(CollPollRoomDatabase database, CalendarRepository repository){
            this.database = database;
            dao = database.calendarDao();
            this.repository = repository;
        }

        private void fetchFilters(){
            filters =  dao.fetchSavedFilters();
        }

        @Override
        protected List<CalendarFilter> doInBackground(Void... voids) {
            database.runInTransaction(this::fetchFilters);
            return filters;
        }

        @Override
        protected void onPostExecute(List<CalendarFilter> filters) {
            super.onPostExecute(filters);
            repository.listener.onSavedFiltersFetched(filters);
        }
    }

    private static class UpdateSavedFiltersTask extends AsyncTask<Void, Void, Void>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarRepository repository;
        List<CalendarFilter> filters;

        UpdateSavedFiltersTask(CollPollRoomDatabase database, CalendarRepository repository, List<CalendarFilter> filters){
            this.database = database;
            dao = database.calendarDao();
            this.repository = repository;
            this.filters = filters;
        }

        /**
         * Clearing and inserting in one transaction replaces the whole saved set at once. The list
         * is kept by reference, not copied as insertAllEvents does, so it is read on the
         * background thread. No callback reports that the write finished.
         */
        private void replaceFilters(){
            dao.clearSavedFilters();
            dao.updateSavedFilters(filters);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            database.runInTransaction(this::replaceFilters);
            return null;
        }
    }

    /**
     * Removes every saved filter. As with the update task, no listener callback reports
     * completion.
     */
    private static class ClearSavedFiltersTask extends  AsyncTask<Void, Void, Void>{
        CollPollRoomDatabase database;
        CalendarDao dao;
        CalendarRepository repository;

        ClearSavedFiltersTask(CollPollRoomDatabase database, CalendarRepository repository){
            this.database = database;
            dao = database.calendarDao();
            this.repository = repository;
        }

        private void clearFilters(){
            dao.clearSavedFilters();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            database.runInTransaction(this::clearFilters);
            return null;
        }
    }
}
