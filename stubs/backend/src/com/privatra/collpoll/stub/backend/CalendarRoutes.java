/*
 * Stand-in of the college's REST server: the calendar (calendar.CalendarApiService). The college's
 * institutional events (holidays, exams, other events), seeded by day relative to today (0 today,
 * -1 yesterday, 1 tomorrow) and time of day so the month on screen always has them, from the seed
 * file's "calendar" section; and the user's classes with their lessons, which are the classroom's
 * (ClassroomRoutes, which also answers a lesson's details with its venue). Answers carry the field
 * names of calendar.customviews.dto.CalendarEvent and academics.dto.ClassSchedule / Lesson.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CalendarRoutes {

    static final String SECTION = "calendar";

    /** The seed section "calendar". */
    static final class Store {
        List<Event> events = new ArrayList<>();
    }

    static final class Event {
        Integer id;
        Integer collegeId;
        String name;
        /** "holiday", "exam" or "other". */
        String type;
        /** First day relative to today, and how many days it lasts (1 or more). */
        int day;
        int days = 1;
        boolean allDay;
        /** "HH:mm:ss", for an event that is not all day. */
        String startTime;
        String endTime;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);

    private final BackendState state;
    private final Store store;

    private CalendarRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        CalendarRoutes routes = new CalendarRoutes(state);
        server.route("GET", "/rest/institutionalCalendar/events", routes::events);
        server.route("GET", "/rest/classes/v2", routes::classes);
    }

    /** The college's events (calendar.customviews.dto.CalendarEvent). */
    private Object events(Call call) {
        Account reader = call.user();
        LocalDate today = today(reader);
        synchronized (store) {
            List<Map<String, Object>> events = new ArrayList<>();
            for (Event event : store.events) {
                if (!event.collegeId.equals(reader.collegeId)) {
                    continue;
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", event.id);
                entry.put("name", event.name);
                entry.put("type", event.type);
                entry.put("allDay", event.allDay);
                entry.put("starts", today.plusDays(event.day).format(DATE));
                entry.put("ends", today.plusDays(event.day + Math.max(event.days, 1) - 1).format(DATE));
                entry.put("startTime", event.allDay ? "00:00:00" : event.startTime);
                entry.put("endTime", event.allDay ? "23:59:59" : event.endTime);
                events.add(entry);
            }
            return events;
        }
    }

    /**
     * The classes the reader studies in or teaches, with their lessons (academics.dto.ClassSchedule).
     * Classes and lessons are the classroom's (ClassroomRoutes); their times are sent as it holds them,
     * in the college's local time, which the calendar reads as the device's.
     */
    private Object classes(Call call) {
        Account reader = call.user();
        LocalDateTime now = BackendState.now();
        ClassroomRoutes.Store classroom = state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION);
        synchronized (classroom) {
            List<Map<String, Object>> classes = new ArrayList<>();
            for (JsonObject info : classroom.classes) {
                Integer classId = integer(info, "id");
                boolean member = reader.collegeId.equals(integer(info, "collegeId"))
                        && (reader.ukid.equals(integer(info, "facultyUkid")) || contains(info.get("studentUkids"), reader.ukid));
                if (!member) {
                    continue;
                }
                List<Map<String, Object>> conducted = new ArrayList<>();
                List<Map<String, Object>> future = new ArrayList<>();
                for (JsonObject lesson : classroom.lessons) {
                    if (!classId.equals(integer(lesson, "classId"))) {
                        continue;
                    }
                    LocalDateTime start = time(lesson, "start");
                    LocalDateTime end = time(lesson, "end");
                    if (start == null) {
                        continue;
                    }
                    if (end == null) {
                        end = start;
                    }
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("id", integer(lesson, "id"));
                    entry.put("classId", classId);
                    entry.put("start", start.format(TIME));
                    entry.put("end", end.format(TIME));
                    entry.put("title", text(lesson, "title"));
                    entry.put("description", text(lesson, "description"));
                    entry.put("isCancelled", integer(lesson, "isCancelled") == null ? 0 : integer(lesson, "isCancelled"));
                    entry.put("faculty", text(info, "faculty"));
                    (end.isBefore(now) ? conducted : future).add(entry);
                }
                Map<String, Object> schedule = new LinkedHashMap<>();
                schedule.put("classId", classId);
                schedule.put("courseName", text(info, "courseName"));
                schedule.put("className", text(info, "className"));
                schedule.put("lessonsConducted", conducted);
                schedule.put("futureLessons", future);
                classes.add(schedule);
            }
            return classes;
        }
    }

    private static LocalDateTime time(JsonObject record, String field) {
        String value = text(record, field);
        try {
            return value == null ? null : LocalDateTime.parse(value, TIME);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    static Integer integer(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsInt();
    }

    static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean contains(JsonElement list, Integer ukid) {
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                if (!element.isJsonNull() && element.getAsInt() == ukid) {
                    return true;
                }
            }
        }
        return false;
    }

    private LocalDate today(Account reader) {
        return BackendState.now().toLocalDate();
    }
}
