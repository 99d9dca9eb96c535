/*
 * Stand-in of the college's REST server: the vision dashboard (vision.VisionApiService), the
 * academics figures an administrator or faculty member reads: the classes held today and the
 * courses taught with their enrolment, in all and by the department of the class's faculty. They
 * are worked out from the classroom's classes and lessons (ClassroomRoutes), so a
 * lesson added or cancelled there changes them. Answers carry the field names of
 * vision.dto.VisionListing / ListingItem, AcademicClassItem and AcademicCourseItem.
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
import java.util.TreeMap;
import java.util.TreeSet;

final class VisionRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private final BackendState state;
    private final ClassroomRoutes.Store classroom;

    private VisionRoutes(BackendState state) {
        this.state = state;
        this.classroom = state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        VisionRoutes routes = new VisionRoutes(state);
        server.route("GET", "/rest/vision/dashboard", routes::dashboard);
        server.route("GET", "/rest/vision/dashboard/template/{template}", routes::template);
    }

    /** One "Academics" listing: today's classes and the courses, in all and by department. */
    private Object dashboard(Call call) {
        Account reader = staff(call);
        synchronized (classroom) {
            List<Map<String, Object>> parameters = new ArrayList<>();
            parameters.add(item("Classes today", "Classes held today", "classes", null, todaysClasses(reader, null).size()));
            parameters.add(item("Courses", "Courses taught this term", "courses", null, courses(reader, null).size()));
            Map<Integer, String> departments = new TreeMap<>();
            for (JsonObject info : classesOf(reader)) {
                Account faculty = facultyOf(info);
                if (faculty != null && faculty.departmentId != null) {
                    departments.put(faculty.departmentId, faculty.departmentName);
                }
            }
            for (Map.Entry<Integer, String> department : departments.entrySet()) {
                Integer id = department.getKey();
                String name = department.getValue();
                parameters.add(item("Classes today: " + name, "Classes of " + name + " held today",
                        "classes", String.valueOf(id), todaysClasses(reader, id).size()));
                parameters.add(item("Courses: " + name, "Courses taught by " + name,
                        "courses", String.valueOf(id), courses(reader, id).size()));
            }
            Map<String, Object> listing = new LinkedHashMap<>();
            listing.put("name", "Academics");
            listing.put("parameters", parameters);
            List<Object> listings = new ArrayList<>();
            listings.add(listing);
            return listings;
        }
    }

    /** The rows of one listing: "classes" or "courses", param a department's id. */
    private Object template(Call call) {
        Account reader = staff(call);
        String template = call.pathParam("template");
        Integer department = call.queryInt("param");
        synchronized (classroom) {
            if ("classes".equalsIgnoreCase(template)) {
                return todaysClasses(reader, department);
            }
            if ("courses".equalsIgnoreCase(template)) {
                return courses(reader, department);
            }
            throw new ApiException(404, "No such listing: " + template);
        }
    }

    /** The lessons held today, not cancelled. */
    private List<Map<String, Object>> todaysClasses(Account reader, Integer department) {
        LocalDate today = BackendState.now().toLocalDate();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject info : classesOf(reader)) {
            Account faculty = facultyOf(info);
            if (department != null && (faculty == null || !department.equals(faculty.departmentId))) {
                continue;
            }
            for (JsonObject lesson : classroom.lessons) {
                LocalDateTime start = time(lesson, "start");
                LocalDateTime end = time(lesson, "end");
                Integer cancelled = CalendarRoutes.integer(lesson, "isCancelled");
                if (CalendarRoutes.integer(info, "id").equals(CalendarRoutes.integer(lesson, "classId"))
                        && start != null && start.toLocalDate().equals(today) && (cancelled == null || cancelled != 1)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("courseName", CalendarRoutes.text(info, "courseName"));
                    row.put("departmentName", faculty == null ? null : faculty.departmentName);
                    row.put("facultyName", CalendarRoutes.text(info, "faculty"));
                    row.put("start", start.format(TIME));
                    row.put("end", (end == null ? start : end).format(TIME));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** One row per course, with the students of all its classes. */
    private List<Map<String, Object>> courses(Account reader, Integer department) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        Map<String, TreeSet<Integer>> students = new LinkedHashMap<>();
        for (JsonObject info : classesOf(reader)) {
            Account faculty = facultyOf(info);
            if (department != null && (faculty == null || !department.equals(faculty.departmentId))) {
                continue;
            }
            String course = CalendarRoutes.text(info, "courseName");
            Map<String, Object> row = rows.computeIfAbsent(course, name -> new LinkedHashMap<>());
            row.put("courseName", course);
            row.put("courseCode", CalendarRoutes.text(info, "courseCode"));
            row.put("departmentName", faculty == null ? null : faculty.departmentName);
            TreeSet<Integer> enrolled = students.computeIfAbsent(course, name -> new TreeSet<>());
            JsonElement ukids = info.get("studentUkids");
            if (ukids != null && ukids.isJsonArray()) {
                for (JsonElement ukid : ukids.getAsJsonArray()) {
                    enrolled.add(ukid.getAsInt());
                }
            }
        }
        for (Map.Entry<String, Map<String, Object>> entry : rows.entrySet()) {
            entry.getValue().put("studentCount", students.get(entry.getKey()).size());
        }
        return new ArrayList<>(rows.values());
    }

    private List<JsonObject> classesOf(Account reader) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject info : classroom.classes) {
            if (reader.collegeId.equals(CalendarRoutes.integer(info, "collegeId"))) {
                list.add(info);
            }
        }
        return list;
    }

    private Account facultyOf(JsonObject info) {
        Integer ukid = CalendarRoutes.integer(info, "facultyUkid");
        return ukid == null ? null : state.account(ukid);
    }

    private static LocalDateTime time(JsonObject lesson, String field) {
        String value = CalendarRoutes.text(lesson, field);
        try {
            return value == null ? null
                    : LocalDateTime.parse(value, TIME);
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    private static Map<String, Object> item(String name, String description, String template, String param, int value) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("description", description);
        item.put("template", template);
        item.put("param", param);
        item.put("chartType", "count");
        item.put("value", value);
        return item;
    }

    private static Account staff(Call call) {
        Account user = call.user();
        if ("student".equals(user.userType)) {
            throw new ApiException(403, "The dashboard is for faculty and administrators");
        }
        return user;
    }
}
