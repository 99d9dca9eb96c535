/*
 * Stand-in of the college's REST server: academics and attendance (academics.AcademicsApiService,
 * academics.attendance.AttendanceApiService, AcademicsV2ApiInterface, StudentAcademicsApiInterface,
 * FacultyAttendanceApiService, and the academics calls of FeedManagementApiService and
 * CardsApiService). A student's current-term courses with their marks; past terms with their
 * results, SGPA, the CGPA worked out from them, the test results of each course and the grade
 * sheets; published electives and the student's choice; the college's classes, whose lessons are
 * laid out from each class's weekdays and times (from its start up to today, in the college's
 * time zone), and the attendance a faculty member marks, edits or revokes on a lesson, which
 * gives the students' overall and date-wise attendance; staff punch-in and punch-out by face scan
 * (the stand-in takes any uploaded photo as a match) and the staff member's day-wise attendance
 * drawn from those punches; and the college's current time. Records come from the seed file's
 * "academics" section, where seeded marks and punches name their day as daysAgo; every change is
 * kept. Answers carry the field names of the app's DTOs.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Serves the academics and attendance endpoints that register binds on the BackendServer; each
 * handler reads the caller from call.user() and builds its answer from LinkedHashMaps, so fields
 * keep their insertion order. Most handlers work inside a lock on the shared Store taken from
 * BackendState, and the attendance and punch handlers call applySeeds first, so seeded daysAgo
 * records become dated entries only on the first such call. Lessons are never stored: lessonOn
 * rebuilds them from a class's weekdays and times, and a lesson id packs the class and the day, so
 * class 7 on epoch day 19800 gives 7 * 100000 + 19800 = 719800, and lesson() divides by 100000 to
 * find class 7 again before regenerating that class's lessons to match the id. Marks and the times
 * attendance was taken are keyed by lesson id and ukid as strings. saveMarks checks every entry
 * before writing any, so one bad entry leaves the store unchanged.
 */
final class AcademicsRoutes {

    /** The seed section "academics" and everything the requests add to it. */
    static final class Store {
        List<Term> terms = new ArrayList<>();
        /** Marks of the current term's exams (academics.studentacademics.dto.ExamDetails). */
        List<Mark> marks = new ArrayList<>();
        List<TermResult> results = new ArrayList<>();
        List<GradeSheet> gradeSheets = new ArrayList<>();
        List<ElectiveCluster> electives = new ArrayList<>();
        /** The elective courses each student chose, by ukid. */
        Map<String, List<Integer>> chosenElectives = new HashMap<>();
        List<AttendanceClass> classes = new ArrayList<>();
        /** academics.attendance.dto.AttendanceStatus records, by college. */
        List<Map<String, Object>> attendanceStatuses = new ArrayList<>();
        Map<String, Object> attendanceSettings = new LinkedHashMap<>();
        /** The attendance rules of the college's class groups: type, minAttendance, maxAttendance. */
        Map<String, Object> classGroup = new LinkedHashMap<>();
        /** Attendance marked before the server started, by how many days ago. */
        List<SeedMarks> seededMarks = new ArrayList<>();
        /** The marks of each lesson: lesson id → ukid → mark. */
        Map<String, Map<String, LessonMark>> lessonMarks = new HashMap<>();
        /** When attendance was taken on a lesson, by lesson id. */
        Map<String, String> lessonTaken = new HashMap<>();
        List<Punch> punches = new ArrayList<>();
        List<SeedPunch> seededPunches = new ArrayList<>();
        transient boolean seedsApplied;
    }

    static final class Term {
        Integer termId;
        Integer collegeId;
        String name;
        boolean current;
        List<Integer> students = new ArrayList<>();
        List<TermCourse> courses = new ArrayList<>();
    }

    static final class TermCourse {
        Integer termCourseId;
        Integer courseId;
        String courseName;
        String courseCode;
        Double courseCredits;
        String courseType;
        Integer classId;
    }

    static final class Mark {
        Integer id;
        Integer ukid;
        Integer courseId;
        String examCategory;
        String examCode;
        String examType;
        String marksObtained;
        String maximumMarks;
        String passingMarks;
        String grade;
    }

    static final class TermResult {
        Integer ukid;
        Integer termId;
        Integer examId;
        String examName;
        String resultPublishedType;
        Double sgpa;
        Double reExamGpa;
        List<CourseResult> courses = new ArrayList<>();
    }

    static final class CourseResult {
        Integer termCourseId;
        Double marks;
        Double gradePoint;
        String grade;
        Double reExamMarks;
        Double reExamGradePoint;
        String reExamGrade;
        Boolean hasFailed;
        Boolean hasFailedForReExam;
        /** academics.studentacademics.dto.TestResultV2 records. */
        List<Map<String, Object>> tests = new ArrayList<>();
    }

    static final class GradeSheet {
        Integer ukid;
        Integer examId;
        /** The section of the list the grade sheet is shown under. */
        String section;
        String termName;
        String encodedGradesheedId;
        String generatedTimestamp;
        Boolean isDuplicate;
    }

    static final class ElectiveCluster {
        Integer programmeId;
        Integer batchYear;
        Integer electiveClusterId;
        String electiveClusterName;
        boolean multipleSelectionEnabled;
        List<ElectiveCourse> coursesList = new ArrayList<>();
    }

    static final class ElectiveCourse {
        Integer courseId;
        String courseName;
        Boolean classStarted;
    }

    static final class AttendanceClass {
        Integer classId;
        Integer collegeId;
        Integer courseId;
        String courseName;
        String courseCode;
        String className;
        String type;
        Integer facultyUkid;
        List<Integer> students = new ArrayList<>();
        /** ISO weekdays (1 Monday … 7 Sunday) the class meets on. */
        List<Integer> days = new ArrayList<>();
        /** HH:mm, college time. */
        String startTime;
        String endTime;
        /** The class's first day, as days before the server started. */
        int startedDaysAgo;
        boolean editAfterSubmission = true;
        /** Minutes before it is first asked for that the class's lesson of today began (not before the day's start); null: at startTime. */
        Integer todayStartedMinutesAgo;
        /** That lesson's start, kept once worked out so every answer gives the same lesson. */
        transient LocalDateTime todayStart;
    }

    static final class SeedMarks {
        Integer classId;
        int daysAgo;
        /** statusId by ukid. */
        Map<String, Integer> statuses = new HashMap<>();
    }

    static final class LessonMark {
        Integer statusId;
        String attendanceTimestamp;
    }

    /** A staff member's day: the first scan punches in, the next ones punch out. */
    static final class Punch {
        Integer ukid;
        /** yyyy-MM-dd, college time. */
        String date;
        /** HH:mm:ss, college time. */
        String arrivalTime;
        String departureTime;
    }

    static final class SeedPunch {
        Integer ukid;
        int daysAgo;
        String arrivalTime;
        String departureTime;
    }

    /** A lesson of a class on one day. */
    private static final class Lesson {
        int id;
        AttendanceClass attendanceClass;
        LocalDateTime start;
        LocalDateTime end;
    }

    /** academics.attendance.dto.StudentStatus, as the attendance writes send it. */
    private static final class StudentStatusBody {
        Integer lessonId;
        Integer ukid;
        Integer statusId;
        String attendanceTimestamp;
    }

    /** academics.attendance.facultyattendance.dto.MarkAttendanceBody, sent encrypted. */
    private static final class MarkAttendanceBody {
        Integer mediaId;
        Integer adminUkid;
        Integer facultyUkid;
        String scannedTimestamp;
    }

    static final String SECTION = "academics";
    /** Lesson ids: classId * LESSON_ID_BASE + the day's number (days since 1970 modulo the base). */
    private static final int LESSON_ID_BASE = 100000;
    /** How long a scanned attendance code stays good. */
    private static final Duration SCAN_VALIDITY = Duration.ofMinutes(10);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter SHORT_CLOCK = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH);
    private static final DateTimeFormatter PUNCH_CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    private final BackendState state;
    private final Store store;

    private AcademicsRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
        synchronized (store) {
            wholeNumbers(store.attendanceStatuses);
            wholeNumbers(store.attendanceSettings);
            wholeNumbers(store.classGroup);
            for (TermResult result : store.results) {
                for (CourseResult course : result.courses) {
                    wholeNumbers(course.tests);
                }
            }
        }
    }

    /**
     * Gson reads the numbers of a free-form seed record (a Map) as doubles; this turns the whole
     * ones back into integers, in place, so they are sent as 1 rather than 1.0.
     */
    @SuppressWarnings("unchecked")
    static void wholeNumbers(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                Object item = entry.getValue();
                if (item instanceof Double && (Double) item == Math.rint((Double) item) && Math.abs((Double) item) < Integer.MAX_VALUE) {
                    entry.setValue(((Double) item).intValue());
                } else {
                    wholeNumbers(item);
                }
            }
        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) {
                Object item = list.get(i);
                if (item instanceof Double && (Double) item == Math.rint((Double) item) && Math.abs((Double) item) < Integer.MAX_VALUE) {
                    list.set(i, ((Double) item).intValue());
                } else {
                    wholeNumbers(item);
                }
            }
        }
    }

    static void register(BackendServer server, BackendState state) {
        AcademicsRoutes routes = new AcademicsRoutes(state);
        server.route("GET", "/rest/structure/v1/collegeTime", routes::collegeTime);
        server.route("GET", "/rest/service/academics", routes::currentTerm);
        server.route("GET", "/rest/examinationManagement/termResults", routes::termResults);
        server.route("GET", "/rest/examinationManagement/termCourseResult", routes::termCourseResult);
        server.route("GET", "/termResults/gradesheet/{examId}/{ukid}", routes::gradeSheets);
        server.route("GET", "/rest/service/programmes/{programmeId}/batchYears/{batchYear}/publishedElectives", routes::electives);
        server.route("POST", "/rest/service/users/{ukid}/electives", routes::chooseElectives);
        server.route("GET", "/rest/attendance/v3/overallAttendance", routes::overallAttendance);
        server.route("GET", "/rest/attendance/v3/datewiseAttendance", routes::datewiseAttendance);
        server.route("GET", "/rest/facultyAttendance/lessons", routes::facultyLessons);
        server.route("GET", "/rest/attendance/v1/attendanceStatuses", routes::attendanceStatuses);
        server.route("GET", "/rest/attendance/settings", routes::attendanceSettings);
        server.route("GET", "/rest/attendance/v2/classAttendance", routes::classAttendance);
        server.route("POST", "/rest/attendance/v2", routes::takeAttendance);
        server.route("PUT", "/rest/attendance/v1/userAttendance", routes::editAttendance);
        server.route("DELETE", "/rest/attendance/revokeAttendance", routes::revokeAttendance);
        server.route("PUT", "/rest/staffAttendance/matchFace", routes::matchFace);
        server.route("GET", "/rest/service/v1/users/{ukid}/attendances", routes::daywiseAttendance);
    }

    // ---- time ------------------------------------------------------------------------------------

    private ZoneId zone(Account account) {
        return state.zone(account.collegeId);
    }

    private LocalDateTime now(Account account) {
        return BackendState.now();
    }

    /** onlineexam.dto.CollegeInfo: the college and its current time in its own zone. */
    private Object collegeTime(Call call) {
        Account account = call.user();
        College college = state.college(account.collegeId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", account.collegeId);
        info.put("name", college != null ? college.name : null);
        info.put("currentTime", TIME.format(now(account)));
        info.put("timeZone", zone(account).getId());
        return info;
    }

    // ---- terms and results -----------------------------------------------------------------------

    /**
     * {"res": [AcademicTerm]}: one entry per course of the student's current term, with the marks
     * of its exams (academicAggregateList).
     */
    private Object currentTerm(Call call) {
        Account student = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Term term : store.terms) {
                if (!term.current || !term.students.contains(student.ukid)) {
                    continue;
                }
                for (TermCourse course : term.courses) {
                    List<Map<String, Object>> exams = new ArrayList<>();
                    for (Mark mark : store.marks) {
                        if (mark.ukid.equals(student.ukid) && mark.courseId.equals(course.courseId)) {
                            Map<String, Object> exam = new LinkedHashMap<>();
                            exam.put("id", mark.id);
                            exam.put("collegeId", student.collegeId);
                            exam.put("courseId", course.courseId);
                            exam.put("courseName", course.courseName);
                            exam.put("departmentId", student.departmentId);
                            exam.put("examCategory", mark.examCategory);
                            exam.put("examCode", mark.examCode);
                            exam.put("examType", mark.examType);
                            exam.put("grade", mark.grade);
                            exam.put("marksObtained", mark.marksObtained);
                            exam.put("maximumMarks", mark.maximumMarks);
                            exam.put("passingMarks", mark.passingMarks);
                            exam.put("programmeId", student.programmeId == null ? null : String.valueOf(student.programmeId));
                            exam.put("termId", term.termId);
                            exam.put("ukid", student.ukid);
                            exams.add(exam);
                        }
                    }
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("id", course.termCourseId);
                    entry.put("classId", course.classId);
                    entry.put("courseId", course.courseId);
                    entry.put("courseName", course.courseName);
                    entry.put("termId", term.termId);
                    entry.put("name", term.name);
                    entry.put("ukid", student.ukid);
                    entry.put("academicAggregateList", exams);
                    list.add(entry);
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", list);
        return answer;
    }

    /**
     * StudentResultReportV2: the published results of each past term with its SGPA, and the CGPA,
     * the credit-weighted mean of the grade points of every published course (the re-exam grade
     * point where there is one).
     */
    private Object termResults(Call call) {
        Account reader = call.user();
        Account student = sameCollegeStudent(reader, call.requiredQueryInt("ukid"));
        List<Map<String, Object>> terms = new ArrayList<>();
        double points = 0;
        double credits = 0;
        synchronized (store) {
            for (TermResult result : store.results) {
                if (!result.ukid.equals(student.ukid)) {
                    continue;
                }
                Term term = term(result.termId);
                List<Map<String, Object>> courses = new ArrayList<>();
                for (CourseResult courseResult : result.courses) {
                    TermCourse course = termCourse(courseResult.termCourseId);
                    if (course == null) {
                        continue;
                    }
                    courses.add(courseResult(student, result, course, courseResult));
                    Double gradePoint = courseResult.reExamGradePoint != null ? courseResult.reExamGradePoint : courseResult.gradePoint;
                    if (gradePoint != null && course.courseCredits != null) {
                        points += gradePoint * course.courseCredits;
                        credits += course.courseCredits;
                    }
                }
                Map<String, Object> sgpa = new LinkedHashMap<>();
                sgpa.put("sgpa", result.sgpa);
                sgpa.put("reExamSgpa", result.reExamGpa);
                List<Map<String, Object>> sgpaList = new ArrayList<>();
                sgpaList.add(sgpa);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("resultPublishedType", result.resultPublishedType);
                entry.put("termId", result.termId);
                entry.put("termName", term != null ? term.name : null);
                entry.put("sgpa", sgpaList);
                entry.put("reExamGpa", result.reExamGpa);
                entry.put("examId", result.examId);
                entry.put("courses", courses);
                terms.add(entry);
            }
        }
        List<Map<String, Object>> cgpa = new ArrayList<>();
        if (credits > 0) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("cgpa", Math.round(points / credits * 100) / 100.0);
            cgpa.add(entry);
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("cgpa", cgpa);
        report.put("termResults", terms);
        return report;
    }

    private static Map<String, Object> courseResult(Account student, TermResult result, TermCourse course, CourseResult courseResult) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("examId", result.examId);
        entry.put("studentUkid", student.ukid);
        entry.put("courseId", course.courseId);
        entry.put("courseName", course.courseName);
        entry.put("courseCode", course.courseCode);
        entry.put("courseCredits", course.courseCredits);
        entry.put("courseType", course.courseType);
        entry.put("termCourseId", course.termCourseId);
        entry.put("examName", result.examName);
        entry.put("marks", courseResult.marks);
        entry.put("gradePoint", courseResult.gradePoint);
        entry.put("grade", courseResult.grade);
        entry.put("reExamMarks", courseResult.reExamMarks);
        entry.put("reExamGradePoint", courseResult.reExamGradePoint);
        entry.put("reExamGrade", courseResult.reExamGrade);
        entry.put("hasFailed", courseResult.hasFailed);
        entry.put("hasFailedForReExam", courseResult.hasFailedForReExam);
        return entry;
    }

    /** The test results (TestResultV2) of one course of a published term. */
    private Object termCourseResult(Call call) {
        Account reader = call.user();
        Account student = sameCollegeStudent(reader, call.requiredQueryInt("ukid"));
        Integer termCourseId = call.requiredQueryInt("termCourseId");
        synchronized (store) {
            for (TermResult result : store.results) {
                if (!result.ukid.equals(student.ukid)) {
                    continue;
                }
                for (CourseResult courseResult : result.courses) {
                    if (courseResult.termCourseId.equals(termCourseId)) {
                        return courseResult.tests;
                    }
                }
            }
        }
        throw new ApiException(404, "No results are published for this course");
    }

    /** The student's grade sheets of one exam, by section: {"section": [GradeSheetDTO]}. */
    private Object gradeSheets(Call call) {
        Account reader = call.user();
        Account student = sameCollegeStudent(reader, call.pathInt("ukid"));
        int examId = call.pathInt("examId");
        Map<String, List<Map<String, Object>>> sections = new LinkedHashMap<>();
        synchronized (store) {
            for (GradeSheet sheet : store.gradeSheets) {
                if (!sheet.ukid.equals(student.ukid) || !sheet.examId.equals(examId)) {
                    continue;
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("termName", sheet.termName);
                entry.put("encodedGradesheedId", sheet.encodedGradesheedId);
                entry.put("generatedTimestamp", sheet.generatedTimestamp);
                entry.put("isDuplicate", sheet.isDuplicate);
                sections.computeIfAbsent(sheet.section, k -> new ArrayList<>()).add(entry);
            }
        }
        return sections;
    }

    // ---- electives -------------------------------------------------------------------------------

    /**
     * {"res": [Elective]}: the clusters published for the programme and batch, each course
     * marked selected when the student chose it.
     */
    private Object electives(Call call) {
        Account student = call.user();
        int programmeId = call.pathInt("programmeId");
        int batchYear = call.pathInt("batchYear");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            List<Integer> chosen = store.chosenElectives.getOrDefault(String.valueOf(student.ukid), new ArrayList<>());
            for (ElectiveCluster cluster : store.electives) {
                if (!cluster.programmeId.equals(programmeId) || !cluster.batchYear.equals(batchYear)) {
                    continue;
                }
                List<Map<String, Object>> courses = new ArrayList<>();
                for (ElectiveCourse course : cluster.coursesList) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("courseId", course.courseId);
                    entry.put("courseName", course.courseName);
                    entry.put("selected", chosen.contains(course.courseId));
                    entry.put("classStarted", course.classStarted);
                    courses.add(entry);
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("electiveClusterId", cluster.electiveClusterId);
                entry.put("electiveClusterName", cluster.electiveClusterName);
                entry.put("multipleSelectionEnabled", cluster.multipleSelectionEnabled);
                entry.put("coursesList", courses);
                list.add(entry);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", list);
        return answer;
    }

    /**
     * The body is the list of chosen course ids. Each must be a published elective of the
     * student's programme and batch, and a cluster without multiple selection takes one course.
     */
    private Object chooseElectives(Call call) {
        Account student = call.user();
        if (!student.ukid.equals(call.pathInt("ukid"))) {
            throw new ApiException(403, "Electives can only be chosen for yourself");
        }
        Integer[] body = call.body(Integer[].class);
        synchronized (store) {
            Map<Integer, Integer> perCluster = new HashMap<>();
            List<Integer> chosen = new ArrayList<>();
            for (Integer courseId : body) {
                ElectiveCluster cluster = null;
                for (ElectiveCluster candidate : store.electives) {
                    if (candidate.programmeId.equals(student.programmeId) && candidate.batchYear.equals(student.batchYear)) {
                        for (ElectiveCourse course : candidate.coursesList) {
                            if (course.courseId.equals(courseId)) {
                                cluster = candidate;
                            }
                        }
                    }
                }
                if (cluster == null) {
                    throw new ApiException(400, "Course " + courseId + " is not an elective open to you");
                }
                int count = perCluster.merge(cluster.electiveClusterId, 1, Integer::sum);
                if (count > 1 && !cluster.multipleSelectionEnabled) {
                    throw new ApiException(400, "Only one course can be chosen in " + cluster.electiveClusterName);
                }
                if (!chosen.contains(courseId)) {
                    chosen.add(courseId);
                }
            }
            store.chosenElectives.put(String.valueOf(student.ukid), chosen);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", "SUCCESS");
        return answer;
    }

    // ---- lessons and class attendance ------------------------------------------------------------

    /** Turns the seeded marks and punches (days before the start) into records of their day. */
    private void applySeeds() {
        if (store.seedsApplied) {
            return;
        }
        store.seedsApplied = true;
        for (SeedMarks seed : store.seededMarks) {
            AttendanceClass attendanceClass = attendanceClass(seed.classId);
            if (attendanceClass == null) {
                continue;
            }
            Lesson lesson = lessonOn(attendanceClass, BackendState.now().toLocalDate().minusDays(seed.daysAgo));
            if (lesson == null) {
                continue;
            }
            String taken = TIME.format(lesson.end);
            Map<String, LessonMark> marks = store.lessonMarks.computeIfAbsent(String.valueOf(lesson.id), k -> new HashMap<>());
            for (Map.Entry<String, Integer> status : seed.statuses.entrySet()) {
                LessonMark mark = new LessonMark();
                mark.statusId = status.getValue();
                mark.attendanceTimestamp = taken;
                marks.put(status.getKey(), mark);
            }
            store.lessonTaken.put(String.valueOf(lesson.id), taken);
        }
        for (SeedPunch seed : store.seededPunches) {
            Account account = state.account(seed.ukid);
            if (account == null) {
                continue;
            }
            Punch punch = new Punch();
            punch.ukid = seed.ukid;
            punch.date = DATE.format(BackendState.now().toLocalDate().minusDays(seed.daysAgo));
            punch.arrivalTime = seed.arrivalTime;
            punch.departureTime = seed.departureTime;
            store.punches.add(punch);
        }
    }

    private ZoneId collegeZone(Integer collegeId) {
        return state.zone(collegeId);
    }

    /** The class's lesson on that day, or null when the class does not meet then. */
    private Lesson lessonOn(AttendanceClass attendanceClass, LocalDate day) {
        if (!attendanceClass.days.contains(day.getDayOfWeek().getValue())) {
            return null;
        }
        Lesson lesson = new Lesson();
        lesson.id = attendanceClass.classId * LESSON_ID_BASE + (int) (day.toEpochDay() % LESSON_ID_BASE);
        lesson.attendanceClass = attendanceClass;
        lesson.start = day.atTime(LocalTime.parse(attendanceClass.startTime, SHORT_CLOCK));
        lesson.end = day.atTime(LocalTime.parse(attendanceClass.endTime, SHORT_CLOCK));
        if (attendanceClass.todayStartedMinutesAgo != null && day.equals(BackendState.now().toLocalDate())) {
            if (attendanceClass.todayStart == null) {
                LocalDateTime start = BackendState.now().minusMinutes(attendanceClass.todayStartedMinutesAgo);
                attendanceClass.todayStart = start.isBefore(day.atStartOfDay()) ? day.atStartOfDay() : start;
            }
            lesson.end = attendanceClass.todayStart.plus(Duration.between(lesson.start, lesson.end));
            lesson.start = attendanceClass.todayStart;
        }
        return lesson;
    }

    /** The class's lessons from its first day up to today, oldest first. */
    private List<Lesson> lessons(AttendanceClass attendanceClass) {
        LocalDate today = BackendState.now().toLocalDate();
        List<Lesson> lessons = new ArrayList<>();
        for (LocalDate day = today.minusDays(attendanceClass.startedDaysAgo); !day.isAfter(today); day = day.plusDays(1)) {
            Lesson lesson = lessonOn(attendanceClass, day);
            if (lesson != null) {
                lessons.add(lesson);
            }
        }
        return lessons;
    }

    private Lesson lesson(Integer lessonId) {
        if (lessonId == null) {
            return null;
        }
        AttendanceClass attendanceClass = attendanceClass(lessonId / LESSON_ID_BASE);
        if (attendanceClass == null) {
            return null;
        }
        for (Lesson lesson : lessons(attendanceClass)) {
            if (lesson.id == lessonId) {
                return lesson;
            }
        }
        return null;
    }

    private AttendanceClass attendanceClass(Integer classId) {
        for (AttendanceClass attendanceClass : store.classes) {
            if (attendanceClass.classId.equals(classId)) {
                return attendanceClass;
            }
        }
        return null;
    }

    private Map<String, Object> attendanceStatus(Integer collegeId, Integer statusId) {
        for (Map<String, Object> status : store.attendanceStatuses) {
            if (Objects.equals(number(status.get("id")), statusId) && Objects.equals(number(status.get("collegeId")), collegeId)) {
                return status;
            }
        }
        return null;
    }

    private static Integer number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /**
     * [ClassScheduleV2]: the faculty member's classes with their students and their lessons up to
     * today, each with the time its attendance was taken (null while it is not).
     */
    private Object facultyLessons(Call call) {
        Account faculty = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            applySeeds();
            for (AttendanceClass attendanceClass : store.classes) {
                if (!faculty.ukid.equals(attendanceClass.facultyUkid)) {
                    continue;
                }
                String zone = collegeZone(attendanceClass.collegeId).getId();
                List<Map<String, Object>> lessons = new ArrayList<>();
                for (Lesson lesson : lessons(attendanceClass)) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("id", lesson.id);
                    entry.put("classId", attendanceClass.classId);
                    entry.put("cancelled", false);
                    entry.put("start", TIME.format(lesson.start));
                    entry.put("end", TIME.format(lesson.end));
                    entry.put("collegeTimeZone", zone);
                    entry.put("attendanceTaken", store.lessonTaken.get(String.valueOf(lesson.id)));
                    lessons.add(entry);
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("classId", attendanceClass.classId);
                entry.put("courseName", attendanceClass.courseName);
                entry.put("className", attendanceClass.className);
                entry.put("courseCode", attendanceClass.courseCode);
                entry.put("lessonsConducted", lessons);
                entry.put("students", students(attendanceClass, null));
                entry.put("collegeTimeZone", zone);
                entry.put("editAfterSubmission", attendanceClass.editAfterSubmission);
                entry.put("type", attendanceClass.type);
                list.add(entry);
            }
        }
        return list;
    }

    /** StudentDetail records of the class, in the given order (registration id when null). */
    private List<Map<String, Object>> students(AttendanceClass attendanceClass, Comparator<Account> order) {
        List<Account> accounts = new ArrayList<>();
        for (Integer ukid : attendanceClass.students) {
            Account account = state.account(ukid);
            if (account != null) {
                accounts.add(account);
            }
        }
        accounts.sort(order != null ? order : Comparator.comparing((Account a) -> a.registrationId, Comparator.nullsLast(String::compareTo)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            Account account = accounts.get(i);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("classId", attendanceClass.classId);
            entry.put("ukid", account.ukid);
            entry.put("rollNumber", String.valueOf(attendanceClass.students.indexOf(account.ukid) + 1));
            entry.put("name", account.name);
            entry.put("email", account.email);
            entry.put("registrationId", account.registrationId);
            entry.put("photo", account.photo);
            entry.put("active", 1);
            list.add(entry);
        }
        return list;
    }

    /** The college's statuses; those only for the console are left out when taking attendance. */
    private Object attendanceStatuses(Call call) {
        Account account = call.user();
        boolean toTakeAttendance = "true".equalsIgnoreCase(call.query("toTakeAttendance"));
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> status : store.attendanceStatuses) {
                if (!account.collegeId.equals(number(status.get("collegeId")))) {
                    continue;
                }
                if (toTakeAttendance && Integer.valueOf(1).equals(number(status.get("onlyForConsole")))) {
                    continue;
                }
                list.add(status);
            }
        }
        return list;
    }

    private Object attendanceSettings(Call call) {
        call.user();
        synchronized (store) {
            return new LinkedHashMap<>(store.attendanceSettings);
        }
    }

    /**
     * [StudentAttendanceInformation]: every student of the lesson's class with the status marked
     * for the lesson (null before attendance is taken), ordered by REGISTRATION_ID or NAME.
     */
    private Object classAttendance(Call call) {
        Account faculty = call.user();
        synchronized (store) {
            applySeeds();
            Lesson lesson = ownLesson(faculty, call.requiredQueryInt("lessonId"));
            Comparator<Account> order = "NAME".equalsIgnoreCase(call.query("sortType"))
                    ? Comparator.comparing((Account a) -> a.name, Comparator.nullsLast(String::compareToIgnoreCase))
                    : Comparator.comparing((Account a) -> a.registrationId, Comparator.nullsLast(String::compareTo));
            if ("DESC".equalsIgnoreCase(call.query("orderType"))) {
                order = order.reversed();
            }
            Map<String, LessonMark> marks = store.lessonMarks.getOrDefault(String.valueOf(lesson.id), new HashMap<>());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> student : students(lesson.attendanceClass, order)) {
                LessonMark mark = marks.get(String.valueOf(student.get("ukid")));
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("user", student);
                entry.put("attendanceStatus", mark == null ? null : attendanceStatus(faculty.collegeId, mark.statusId));
                list.add(entry);
            }
            return list;
        }
    }

    /** The lesson of one of the faculty member's classes; 404 or 403 otherwise. */
    private Lesson ownLesson(Account faculty, Integer lessonId) {
        Lesson lesson = lesson(lessonId);
        if (lesson == null) {
            throw new ApiException(404, "No such lesson");
        }
        if (!faculty.ukid.equals(lesson.attendanceClass.facultyUkid)) {
            throw new ApiException(403, "You do not teach this class");
        }
        return lesson;
    }

    /** The body of an attendance write: a JSON array of StudentStatus. */
    private List<StudentStatusBody> statuses(Call call) {
        StudentStatusBody[] body = call.body(StudentStatusBody[].class);
        List<StudentStatusBody> list = new ArrayList<>();
        for (StudentStatusBody status : body) {
            if (status != null) {
                list.add(status);
            }
        }
        if (list.isEmpty()) {
            throw new ApiException(400, "No attendance was sent");
        }
        return list;
    }

    /**
     * Checks every mark (own lesson, a student of the class, a status of the college) and keeps
     * them all, or none.
     */
    private void saveMarks(Account faculty, List<StudentStatusBody> statuses) {
        for (StudentStatusBody status : statuses) {
            Lesson lesson = ownLesson(faculty, status.lessonId);
            if (!lesson.attendanceClass.students.contains(status.ukid)) {
                throw new ApiException(400, "Student " + status.ukid + " is not in this class");
            }
            if (attendanceStatus(faculty.collegeId, status.statusId) == null) {
                throw new ApiException(400, "No such attendance status: " + status.statusId);
            }
        }
        String now = TIME.format(now(faculty));
        for (StudentStatusBody status : statuses) {
            LessonMark mark = new LessonMark();
            mark.statusId = status.statusId;
            mark.attendanceTimestamp = status.attendanceTimestamp != null ? status.attendanceTimestamp : now;
            store.lessonMarks.computeIfAbsent(String.valueOf(status.lessonId), k -> new HashMap<>())
                    .put(String.valueOf(status.ukid), mark);
            store.lessonTaken.putIfAbsent(String.valueOf(status.lessonId), mark.attendanceTimestamp);
        }
    }

    /** First submission of a lesson's attendance (also how offline marks are synced later). */
    private Object takeAttendance(Call call) {
        Account faculty = call.user();
        List<StudentStatusBody> statuses = statuses(call);
        synchronized (store) {
            applySeeds();
            saveMarks(faculty, statuses);
        }
        return null;
    }

    /** Edits marks of a lesson whose attendance was taken; refused once the class forbids edits. */
    private Object editAttendance(Call call) {
        Account faculty = call.user();
        List<StudentStatusBody> statuses = statuses(call);
        synchronized (store) {
            applySeeds();
            for (StudentStatusBody status : statuses) {
                Lesson lesson = ownLesson(faculty, status.lessonId);
                if (!store.lessonTaken.containsKey(String.valueOf(lesson.id))) {
                    throw new ApiException(400, "Attendance has not been taken for this lesson yet");
                }
                if (!lesson.attendanceClass.editAfterSubmission) {
                    throw new ApiException(403, "Attendance of this class cannot be edited after submission");
                }
            }
            saveMarks(faculty, statuses);
        }
        return null;
    }

    /** Clears every mark of the lesson, so it counts as not taken. */
    private Object revokeAttendance(Call call) {
        Account faculty = call.user();
        synchronized (store) {
            applySeeds();
            Lesson lesson = ownLesson(faculty, call.requiredQueryInt("lessonId"));
            if (store.lessonTaken.remove(String.valueOf(lesson.id)) == null) {
                throw new ApiException(400, "Attendance has not been taken for this lesson");
            }
            store.lessonMarks.remove(String.valueOf(lesson.id));
        }
        return null;
    }

    /** The student's mark on each lesson whose attendance was taken, oldest first. */
    private List<Object[]> takenLessons(AttendanceClass attendanceClass, Integer ukid) {
        List<Object[]> list = new ArrayList<>();
        for (Lesson lesson : lessons(attendanceClass)) {
            if (!store.lessonTaken.containsKey(String.valueOf(lesson.id))) {
                continue;
            }
            LessonMark mark = store.lessonMarks.getOrDefault(String.valueOf(lesson.id), new HashMap<>()).get(String.valueOf(ukid));
            if (mark != null) {
                list.add(new Object[]{lesson, mark});
            }
        }
        return list;
    }

    /**
     * {"overallAttendance": "85.7", "courses": [ClassAggregateAttendance], "classGroup": {...}}: per
     * class of the student, the lessons with attendance taken and those marked with a present
     * status, with the course code, instructor, start and dated sessions (the attendance detail
     * screen's SessionEntry reads them), and the class group's attendance rules.
     */
    private Object overallAttendance(Call call) {
        Account reader = call.user();
        Account student = sameCollegeStudent(reader, call.requiredQueryInt("studentUkid"));
        List<Map<String, Object>> courses = new ArrayList<>();
        int present = 0;
        int total = 0;
        synchronized (store) {
            applySeeds();
            for (AttendanceClass attendanceClass : store.classes) {
                if (!attendanceClass.students.contains(student.ukid)) {
                    continue;
                }
                int classPresent = 0;
                List<Object[]> taken = takenLessons(attendanceClass, student.ukid);
                List<Map<String, Object>> sessions = new ArrayList<>();
                for (Object[] lessonMark : taken) {
                    Map<String, Object> status = attendanceStatus(student.collegeId, ((LessonMark) lessonMark[1]).statusId);
                    if (status != null && Integer.valueOf(1).equals(number(status.get("isPresent")))) {
                        classPresent++;
                    }
                    Map<String, Object> session = new LinkedHashMap<>();
                    session.put("date", TIME.format(((Lesson) lessonMark[0]).start));
                    session.put("status", status != null ? status.get("status") : null);
                    sessions.add(session);
                }
                Account faculty = state.account(attendanceClass.facultyUkid);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("courseName", attendanceClass.courseName);
                entry.put("totalClasses", taken.size());
                entry.put("presentClasses", classPresent);
                entry.put("classId", attendanceClass.classId);
                entry.put("courseId", attendanceClass.courseId);
                entry.put("componentType", attendanceClass.type);
                entry.put("courseCode", attendanceClass.courseCode);
                entry.put("instructor", faculty != null ? faculty.name : null);
                entry.put("startDate", DATE.format(BackendState.now().toLocalDate().minusDays(attendanceClass.startedDaysAgo)));
                entry.put("ignoredSessions", 0);
                entry.put("sessions", sessions);
                courses.add(entry);
                present += classPresent;
                total += taken.size();
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("overallAttendance", total == 0 ? "0" : String.format(Locale.ENGLISH, "%.1f", present * 100.0 / total));
        answer.put("courses", courses);
        if (!store.classGroup.isEmpty()) {
            answer.put("classGroup", store.classGroup);
        }
        return answer;
    }

    /**
     * {"attendance": [AttendanceDetails]}: the reader's mark on each lesson of the class whose
     * attendance was taken, within startDate and endDate (yyyy-MM-dd) when they are given.
     */
    private Object datewiseAttendance(Call call) {
        Account student = call.user();
        LocalDate from = date(call.query("startDate"));
        LocalDate to = date(call.query("endDate"));
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            applySeeds();
            AttendanceClass attendanceClass = attendanceClass(call.requiredQueryInt("classId"));
            if (attendanceClass == null || !attendanceClass.students.contains(student.ukid)) {
                throw new ApiException(404, "You are not in this class");
            }
            for (Object[] lessonMark : takenLessons(attendanceClass, student.ukid)) {
                Lesson lesson = (Lesson) lessonMark[0];
                LocalDate day = lesson.start.toLocalDate();
                if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) {
                    continue;
                }
                Map<String, Object> status = attendanceStatus(student.collegeId, ((LessonMark) lessonMark[1]).statusId);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("cancelled", false);
                entry.put("dateTime", TIME.format(lesson.start));
                entry.put("finalStatus", status != null ? status.get("status") : null);
                entry.put("present", status != null && Integer.valueOf(1).equals(number(status.get("isPresent"))));
                entry.put("requiresAttendance", true);
                entry.put("status", status != null ? status.get("status") : null);
                entry.put("statusId", ((LessonMark) lessonMark[1]).statusId);
                list.add(entry);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("attendance", list);
        return answer;
    }

    private static LocalDate date(String value) {
        return LeaveRoutes.date(value);
    }

    // ---- staff attendance ------------------------------------------------------------------------

    /**
     * The resource is MarkAttendanceBody encrypted by the app's util.AESUtils (default key) and
     * Base64-encoded; it is read back with that same class. The scan must come from the signed-in
     * staff member, within SCAN_VALIDITY of the administrator's code being shown, with a photo
     * uploaded through the attachment upload. The first scan of a day punches in, later ones punch
     * out. Answers FaceMatchInfo.
     */
    private Object matchFace(Call call) {
        Account staff = call.user();
        String resource = call.query("resource");
        if (resource == null || resource.isEmpty()) {
            throw new ApiException(400, "The scan is missing");
        }
        MarkAttendanceBody body;
        try {
            body = BackendServer.GSON.fromJson(new com.privatra.collpoll.util.AESUtils().decrypt(resource), MarkAttendanceBody.class);
        } catch (JsonParseException e) {
            throw new ApiException(400, "The scan could not be read");
        } catch (Exception e) {
            throw new ApiException(400, "The scan could not be read");
        }
        if (body == null || !staff.ukid.equals(body.facultyUkid)) {
            throw new ApiException(403, "This scan is not yours");
        }
        Account admin = body.adminUkid == null ? null : state.account(body.adminUkid);
        if (admin == null || !"administrator".equalsIgnoreCase(admin.userType) || !admin.collegeId.equals(staff.collegeId)) {
            throw new ApiException(400, "This attendance code is not from your college");
        }
        LocalDateTime scanned;
        try {
            scanned = LocalDateTime.parse(body.scannedTimestamp, TIME);
        } catch (RuntimeException e) {
            throw new ApiException(400, "The scan has no valid time");
        }
        if (Duration.between(scanned, BackendState.nowUtc()).abs().compareTo(SCAN_VALIDITY) > 0) {
            throw new ApiException(400, "This attendance code has expired. Please scan the current code");
        }
        JsonObject media = body.mediaId == null ? null
                : state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION).media.get(String.valueOf(body.mediaId));
        if (media == null || !media.has("uploadSuccess") || media.get("uploadSuccess").getAsInt() != 1) {
            throw new ApiException(400, "Your photo was not uploaded. Please scan again");
        }
        String type = media.has("type") && !media.get("type").isJsonNull() ? media.get("type").getAsString() : "";
        if (!type.startsWith("image/")) {
            throw new ApiException(400, "Scanned face did not match your official photo");
        }
        LocalDateTime now = now(staff);
        Punch punch;
        synchronized (store) {
            applySeeds();
            punch = punch(staff.ukid, DATE.format(now.toLocalDate()));
            if (punch == null) {
                punch = new Punch();
                punch.ukid = staff.ukid;
                punch.date = DATE.format(now.toLocalDate());
                punch.arrivalTime = CLOCK.format(now);
                store.punches.add(punch);
            } else {
                punch.departureTime = CLOCK.format(now);
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("similarity", 100.0);
        info.put("confidence", 100.0);
        info.put("success", true);
        info.put("attendanceTaken", true);
        info.put("result", "MATCHED");
        info.put("punchIn", PUNCH_CLOCK.format(LocalTime.parse(punch.arrivalTime, CLOCK)));
        info.put("punchOut", punch.departureTime == null ? null : PUNCH_CLOCK.format(LocalTime.parse(punch.departureTime, CLOCK)));
        info.put("status", "Present");
        return info;
    }

    private Punch punch(Integer ukid, String date) {
        for (Punch punch : store.punches) {
            if (punch.ukid.equals(ukid) && punch.date.equals(date)) {
                return punch;
            }
        }
        return null;
    }

    /**
     * {"res": [DayAttendance]}: each day from the first of last month up to today, newest first:
     * present with its punches, weekly_off on Sundays, absent on other past days without a punch
     * (today stays out until the first punch). Staff read their own; administrators anyone's of
     * their college.
     */
    private Object daywiseAttendance(Call call) {
        Account reader = call.user();
        Account account = state.account(call.pathInt("ukid"));
        if (account == null || !account.collegeId.equals(reader.collegeId)
                || (!account.ukid.equals(reader.ukid) && !"administrator".equalsIgnoreCase(reader.userType))) {
            throw new ApiException(404, "No such user");
        }
        LocalDate today = BackendState.now().toLocalDate();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            applySeeds();
            for (LocalDate day = today; !day.isBefore(today.minusMonths(1).withDayOfMonth(1)); day = day.minusDays(1)) {
                Punch punch = punch(account.ukid, DATE.format(day));
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", (int) day.toEpochDay());
                entry.put("date", DATE.format(day));
                if (punch != null) {
                    entry.put("status", "present");
                    entry.put("arrivalTime", punch.arrivalTime);
                    entry.put("departureTime", punch.departureTime);
                    if (punch.departureTime != null) {
                        Duration worked = Duration.between(LocalTime.parse(punch.arrivalTime, CLOCK), LocalTime.parse(punch.departureTime, CLOCK));
                        entry.put("workHours", String.format(Locale.ENGLISH, "%02d:%02d", worked.toHours(), worked.toMinutesPart()));
                    }
                } else if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                    entry.put("status", "weekly_off");
                } else if (day.isBefore(today)) {
                    entry.put("status", "absent");
                } else {
                    continue;
                }
                list.add(entry);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", list);
        return answer;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** A student of the reader's college (the reader, a parent or staff looking them up). */
    private Account sameCollegeStudent(Account reader, Integer ukid) {
        Account student = state.account(ukid);
        if (student == null || !student.collegeId.equals(reader.collegeId)) {
            throw new ApiException(404, "No such student");
        }
        if ("student".equalsIgnoreCase(reader.userType) && !reader.ukid.equals(ukid)) {
            throw new ApiException(403, "You can only see your own results");
        }
        return student;
    }

    private Term term(Integer termId) {
        for (Term term : store.terms) {
            if (term.termId.equals(termId)) {
                return term;
            }
        }
        return null;
    }

    private TermCourse termCourse(Integer termCourseId) {
        for (Term term : store.terms) {
            for (TermCourse course : term.courses) {
                if (course.termCourseId.equals(termCourseId)) {
                    return course;
                }
            }
        }
        return null;
    }
}
