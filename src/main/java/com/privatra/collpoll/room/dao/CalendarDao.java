/*
 * Declares Room access to three calendar tables: events, lessons and saved filters. Bulk lesson
 * inserts and filter saves replace rows on conflict, while the other inserts use the default
 * strategy, which fails on a conflict. The range queries use BETWEEN on string date columns, so
 * they compare text and include both ends. The stored format and the arguments must therefore sort
 * in time order. The filter list read from lessons can be passed back into
 * fetchAllLessonsWithFilters to narrow the lessons shown.
 */
package com.privatra.collpoll.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.privatra.collpoll.calendar.customviews.dto.CalendarEvent;
import com.privatra.collpoll.calendar.customviews.dto.CalendarFilter;
import com.privatra.collpoll.calendar.customviews.dto.CalendarLesson;

import java.util.List;

@Dao
public interface CalendarDao {
	@Insert
	void insertAllEvents(List<CalendarEvent> events);

	/**
	 * REPLACE deletes any row that conflicts and inserts the new one, so refreshed lessons
	 * overwrite older copies.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertAllLessons(List<CalendarLesson> lessons);

	@Insert
	void insertEvent(CalendarEvent event);

	@Insert
	void insertLesson(CalendarLesson lesson);

	@Query("UPDATE CALENDAR_EVENTS SET name = :name, starts = :starts, ends = :ends, startTime = :startTime, endTime = :endTime, type = :type WHERE id = :id")
	void updateEvent(int id, String name, String starts, String ends, String startTime, String endTime, String type);

	@Query("UPDATE CALENDAR_LESSONS SET className = :className, courseName = :courseName, programmeName = :programmeName, startDateTime = :starts, endDateTime = :ends, title = :title, description = :description, isCancelled = :isCancelled WHERE id = :id")
	void updateLesson(int id, String className, String courseName, String programmeName, String starts, String ends, String title, String description, boolean isCancelled);

	/**
	 * A null id matches no row, so nothing is updated.
	 */
	@Query("UPDATE CALENDAR_LESSONS SET venue = :venue WHERE id = :id")
	void updateVenue(Integer id, String venue);

	@Delete
	void deleteEvent(CalendarEvent event);

	@Query("DELETE FROM CALENDAR_EVENTS")
    void deleteAllEvents();

	@Query("SELECT * FROM CALENDAR_EVENTS WHERE id =:id")
	CalendarEvent fetchEventWithId(Integer id);

	/**
	 * Both bounds are inclusive text comparisons on starts.
	 */
	@Query("SELECT * FROM CALENDAR_EVENTS WHERE (starts BETWEEN :startDate AND :endDate)")
	List<CalendarEvent> fetchAllEvents(String startDate, String endDate);

    /**
     * Together with fetchAllInstitutionalEvents, this splits events on type; a row whose type is
     * NULL fails both = and != and appears in neither list.
     */
    @Query("SELECT * FROM CALENDAR_EVENTS WHERE (starts BETWEEN :startDate AND :endDate) AND type = 'other'")
    List<CalendarEvent> fetchAllAcademicEvents(String startDate, String endDate);

	@Query("SELECT * FROM CALENDAR_EVENTS WHERE (starts BETWEEN :startDate AND :endDate) AND type != 'other'")
	List<CalendarEvent> fetchAllInstitutionalEvents(String startDate, String endDate);

	/**
	 * Because of GROUP BY, an id that is not present gives no row at all rather than a row holding
	 * 0.
	 */
	@Query("SELECT count(*) FROM CALENDAR_EVENTS WHERE id =:id GROUP BY id")
	int findEventsWithId(int id);

	@Query("DELETE FROM CALENDAR_LESSONS")
	void deleteAllLessons();

	@Query("SELECT * FROM CALENDAR_LESSONS WHERE id =:id")
	CalendarLesson fetchLessonWithId(Integer id);

	@Delete
	void deleteLesson(CalendarLesson lesson);

	/**
	 * Returns each distinct filterName once, NULL included if any lesson has none.
	 */
	@Query("SELECT DISTINCT filterName FROM CALENDAR_LESSONS")
	List<String> fetchAllFilters();

	@Query("SELECT * FROM CALENDAR_LESSONS WHERE startDateTime BETWEEN :startDate AND :endDate")
	List<CalendarLesson> fetchAllLessons(String startDate, String endDate);

	/**
	 * The list expands into the IN clause; an empty list matches no lesson.
	 */
	@Query("SELECT * FROM CALENDAR_LESSONS WHERE (startDateTime BETWEEN :startDate AND :endDate) AND filterName IN (:filter)")
	List<CalendarLesson> fetchAllLessonsWithFilters(String startDate, String endDate, List<String> filter);

	/**
	 * Saves with REPLACE, so a filter that conflicts with an existing row replaces it.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void updateSavedFilters(List<CalendarFilter> calendarFilters);

	@Query("SELECT * FROM CALENDAR_FILTERS")
	List<CalendarFilter> fetchSavedFilters();

	@Query("DELETE FROM CALENDAR_FILTERS")
	void clearSavedFilters();

	@Query("SELECT count(*) FROM CALENDAR_LESSONS WHERE id =:id GROUP BY id")
	int findLessonsWithId(int id);
}
