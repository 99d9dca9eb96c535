/*
 * Stand-in of the college's REST server: the classroom (classroom.ClassroomApiService,
 * ClassroomQuizApiService, ClassroomApiInterface, classroomv2.ClassroomV2ApiInterface). Classes and
 * their students; lessons with their completion and cancelling; topic level outcomes, course
 * outcomes and difficulty levels; assignments with the students' submissions, grades, remarks and
 * the Turnitin agreement; quizzes (publish, close, delete, deadline, responses, timed attempts and
 * results); discussions with comments, replies and upvotes; modules and sessions (create, complete,
 * cancel, free slots, meeting links); class resources; and the app-wide attachment upload (a signed
 * URL that points back at this server, where the file is then read). Records are JSON objects in
 * the field names of the app's DTOs, read from the seed file's "classroom" section; every write
 * changes them, so what one request writes the next one reads. Times are "yyyy-MM-dd HH:mm:ss" in the college's local time, as the app reads them.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class ClassroomRoutes {

    public static final String SECTION = "classroom";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    /** The seed section "classroom" and everything the requests add to it. */
    public static final class Store {
        /** classroom.dto.CourseDetails, plus collegeId, facultyUkid and studentUkids. */
        public List<JsonObject> classes = new ArrayList<>();
        /** classroom.dto.LessonDetails (classId, start, end, isCompleted, isCancelled, resources ...). */
        public List<JsonObject> lessons = new ArrayList<>();
        /** classroom.dto.ClassAssignment, plus the students' work kept by ukid in "work". */
        public List<JsonObject> assignments = new ArrayList<>();
        /** classroom.timedquiz.dto.QuizDetails / quizzes.dto.Quiz, plus the answers kept by ukid in "answers". */
        public List<JsonObject> quizzes = new ArrayList<>();
        /** discussionforum.dto.ClassroomDiscussion, with its comments (and replies, by parentCommentId). */
        public List<JsonObject> discussions = new ArrayList<>();
        /** classroomv2.dto.CourseModule. */
        public List<JsonObject> modules = new ArrayList<>();
        /** classroom.session.dto.SessionDetail (classId, moduleId, sessionOrder, slotId, completed ...). */
        public List<JsonObject> sessions = new ArrayList<>();
        /** faculty.dto.SessionSlotDTO, plus classId; a slot is free while no session names it. */
        public List<JsonObject> slots = new ArrayList<>();
        /** classroom.dto.ClassroomResource, plus classId. */
        public List<JsonObject> resources = new ArrayList<>();
        /** classroom.dto.TopicLevelOutcome, plus classId. */
        public List<JsonObject> topicLevelOutcomes = new ArrayList<>();
        /** classroom.dto.CourseOutcome, plus classId. */
        public List<JsonObject> courseOutcomes = new ArrayList<>();
        public List<JsonObject> difficultyLevels = new ArrayList<>();
        /** Uploaded files (common.dto.MediaDto), by id; a seeded one names its bytes' resource in "file". */
        Map<String, JsonObject> media = new HashMap<>();
        /** The bytes PUT to each file's upload URL, by id. */
        transient Map<String, byte[]> files = new HashMap<>();
        /** Ukids of the users who accepted the Turnitin agreement, with the time. */
        Map<String, String> eulaAccepted = new HashMap<>();
        String eulaVersion = "v1";
        int nextId = 30000;
    }

    private final BackendState state;
    private final String baseUrl;

    private ClassroomRoutes(BackendState state, String baseUrl) {
        this.state = state;
        this.baseUrl = baseUrl;
    }

    static void register(BackendServer server, BackendState state) {
        ClassroomRoutes r = new ClassroomRoutes(state, server.getBaseUrl());
        // classes and students
        server.route("GET", "/rest/classes/v1/classroom", r::classes);
        server.route("GET", "/rest/classes/v1/students/{classId}", r::students);
        server.route("POST", "/rest/classroom/students", r::addStudents);
        server.route("GET", "/rest/classroom/students/search", r::searchStudents);
        server.route("DELETE", "/rest/classroom/students", r::removeStudents);
        // lessons
        server.route("GET", "/rest/classes/{classId}/users/{ukid}/lessons", r::lessons);
        server.route("GET", "/rest/classes/{classId}/users/{ukid}/lessons/{lessonId}", r::lesson);
        server.route("PUT", "/rest/classes/{classId}/users/{ukid}/lessons/{lessonId}", r::editLesson);
        server.route("POST", "/rest/classes/v1/lessons", r::createLesson);
        server.route("PUT", "/rest/classes/v1/lessons/{lessonId}/cancel", r::cancelLesson);
        server.route("PUT", "/rest/classroom/coursework/completeLesson/{lessonId}", r::completeLesson);
        server.route("DELETE", "/rest/classes/{classId}/users/{ukid}/delete", r::deleteDocument);
        // outcomes
        server.route("GET", "/rest/obe/difficultyLevels", r::difficultyLevels);
        server.route("GET", "/rest/obe/{classId}/topicLevelOutcome", r::classTopicLevelOutcomes);
        server.route("GET", "/rest/obe/{classId}/courseOutcomes", r::courseOutcomes);
        server.route("GET", "/rest/obe/courseOutcome/{courseOutcomeId}/topicLevelOutcome", r::outcomeTopicLevelOutcomes);
        // assignments
        server.route("GET", "/rest/classes/{classId}/users/{ukid}/assignments", r::assignments);
        server.route("GET", "/rest/classes/{classId}/users/{ukid}/assignments/{assignmentId}", r::assignmentV1);
        server.route("GET", "/rest/assignments/v1/getFacultyAssignmentDetails", r::assignmentDetails);
        server.route("GET", "/rest/assignments/v1/getStudentAssignmentDetails", r::assignmentDetails);
        server.route("POST", "/rest/assignments/v1/", r::createAssignment);
        server.route("PUT", "/rest/assignments/v1/", r::editAssignment);
        server.route("PUT", "/rest/assignments/v1/submissions/{assignmentId}", r::submitAssignment);
        server.route("GET", "/rest/assignments/v1/{assignmentId}/submissions", r::submissions);
        server.route("GET", "/rest/assignments/v1/{assignmentId}/submissionsV2", r::groupSubmissions);
        server.route("PUT", "/rest/assignments/v1/{assignmentId}/grades", r::grade);
        server.route("PUT", "/rest/assignments/v1/{assignmentId}/remarks", r::remark);
        server.route("PUT", "/rest/assignments/v1/{assignmentId}/publishGrades", r::publishGrades);
        server.route("GET", "/rest/turnitin/eula/user", r::eulaUser);
        server.route("POST", "/rest/turnitin/acceptEula", r::acceptEula);
        // quizzes
        server.route("GET", "/rest/classroom/quizzes/v1", r::quizzes);
        server.route("POST", "/rest/classroom/quizzes/v1/finalSubmit", r::finalSubmit);
        server.route("GET", "/rest/classroom/quizzes/v1/{quizId}", r::quiz);
        server.route("DELETE", "/rest/classroom/quizzes/v1/{quizId}", r::deleteQuiz);
        server.route("POST", "/rest/classroom/quizzes/v1/{quizId}/publish", r::publishQuiz);
        server.route("PUT", "/rest/classroom/quizzes/v1/{quizId}/close", r::closeQuiz);
        server.route("PUT", "/rest/classroom/quizzes/v1/{quizId}/deadline", r::quizDeadline);
        server.route("POST", "/rest/classroom/quizzes/v1/{quizId}/responses", r::quizResponses);
        server.route("GET", "/rest/classroom/quizzes/v1/{quizId}/results", r::quizResults);
        server.route("POST", "/rest/classroom/quizzes/v1/{quizId}/studentTime", r::quizStart);
        server.route("POST", "/rest/classroom/quizzes/v1/{quizId}/question", r::quizSelection);
        // discussions
        server.route("GET", "/rest/classroomDiscussions/", r::discussions);
        server.route("GET", "/rest/classroomDiscussions/discussion", r::discussion);
        server.route("POST", "/rest/classroomDiscussions/discussion", r::createDiscussion);
        server.route("PUT", "/rest/classroomDiscussions/discussion/publish", r::publishDiscussion);
        server.route("POST", "/rest/classroomDiscussions/discussion/comment", r::comment);
        server.route("POST", "/rest/classroomDiscussions/discussion/upvote", r::upvoteDiscussion);
        server.route("POST", "/rest/classroomDiscussions/discussion/comment/upvote", r::upvoteComment);
        server.route("GET", "/rest/classroomDiscussions/discussion/comment/replies", r::replies);
        // modules, sessions and resources
        server.route("GET", "/rest/classroomV2/class/{classId}/module", r::modules);
        server.route("GET", "/rest/classroomV2/class/{classId}/sessions", r::sessions);
        server.route("GET", "/rest/classroomV2/class/{classId}/sessions/{sessionId}", r::session);
        server.route("GET", "/rest/classroomV2/class/{classId}/slots/unMapped", r::freeSlots);
        server.route("POST", "/rest/classroomV2/module/{moduleId}/session", r::createSession);
        server.route("PUT", "/rest/classroomV2/session/{sessionId}/completion", r::completeSession);
        server.route("PUT", "/rest/classroomV2/sessions/cancel", r::cancelSessions);
        server.route("POST", "/rest/zoom/meetings", r::zoomMeeting);
        server.route("GET", "/rest/classroomV2/resources", r::resources);
        server.route("DELETE", "/rest/classroomV2/resources/{classId}", r::deleteResources);
        // attachments
        server.route("POST", "/rest/attachment/generatePutSignedUrl", r::putSignedUrl);
        server.route("PUT", "/upload/{mediaId}", r::upload);
        server.route("POST", "/rest/attachment/generateGetSignedUrl/{mediaId}", r::getSignedUrl);
        server.route("GET", "/media/{mediaId}", r::file);
    }

    private Store store() {
        return state.area(Store.class, SECTION);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static String now() {
        return BackendState.now().format(TIME);
    }

    private static LocalDateTime time(JsonObject record, String field) {
        String value = str(record, field);
        if (value == null) {
            return null;
        }
        try {
            return LocalDateTime.parse(value, TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String str(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Integer integer(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsInt();
    }

    private static boolean bool(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value != null && !value.isJsonNull() && (value.getAsJsonPrimitive().isBoolean()
                ? value.getAsBoolean() : value.getAsInt() != 0);
    }

    private static JsonArray array(JsonObject record, String field) {
        JsonElement value = record.get(field);
        if (value == null || !value.isJsonArray()) {
            JsonArray created = new JsonArray();
            record.add(field, created);
            return created;
        }
        return value.getAsJsonArray();
    }

    private static JsonObject object(JsonObject record, String field) {
        JsonElement value = record.get(field);
        if (value == null || !value.isJsonObject()) {
            JsonObject created = new JsonObject();
            record.add(field, created);
            return created;
        }
        return value.getAsJsonObject();
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement element : array) {
            if (!element.isJsonNull() && element.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(List<JsonObject> records, Integer id, String what) {
        for (JsonObject record : records) {
            if (id != null && id.equals(integer(record, "id"))) {
                return record;
            }
        }
        throw new ApiException(404, "No such " + what);
    }

    private static List<JsonObject> where(List<JsonObject> records, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (test.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    private static JsonArray copies(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject record : records) {
            out.add(record.deepCopy());
        }
        return out;
    }

    private int nextId() {
        return ++store().nextId;
    }

    private JsonObject body(Call call) {
        JsonElement body = call.body(JsonElement.class);
        if (!body.isJsonObject()) {
            throw new ApiException(400, "The request body must be a JSON object");
        }
        return body.getAsJsonObject();
    }

    private static boolean isFaculty(Account user) {
        return "faculty".equalsIgnoreCase(user.userType) || "administrator".equalsIgnoreCase(user.userType);
    }

    /** The class, when the user teaches it or is one of its students (or runs the college); else 403. */
    private JsonObject classOf(Account user, Integer classId) {
        JsonObject course = null;
        for (JsonObject record : store().classes) {
            if (classId != null && classId.equals(integer(record, "id"))) {
                course = record;
            }
        }
        if (course == null) {
            throw new ApiException(404, "No such class");
        }
        if (!isMember(user, course)) {
            throw new ApiException(403, "You are not part of this class");
        }
        return course;
    }

    private static boolean isMember(Account user, JsonObject course) {
        if ("administrator".equalsIgnoreCase(user.userType)) {
            return user.collegeId != null && user.collegeId.equals(integer(course, "collegeId"));
        }
        return user.ukid.equals(integer(course, "facultyUkid")) || contains(array(course, "studentUkids"), user.ukid);
    }

    private JsonObject teaches(Account user, Integer classId) {
        JsonObject course = classOf(user, classId);
        if (!isFaculty(user)) {
            throw new ApiException(403, "Only the faculty of this class can do this");
        }
        return course;
    }

    private static JsonObject wrapRes(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add("res", value);
        return answer;
    }

    private static BackendServer.Reply ok() {
        return new BackendServer.Reply(200, null);
    }

    private JsonObject userJson(Integer ukid) {
        Account account = state.account(ukid);
        return account == null ? new JsonObject() : account.toUser(state.college(account.collegeId));
    }

    // ---- classes and students -------------------------------------------------------------------

    /** The classes the user teaches or is in (all of the college's for an administrator). */
    private Object classes(Call call) {
        Account user = call.user();
        JsonArray out = new JsonArray();
        for (JsonObject course : store().classes) {
            if (isMember(user, course)) {
                JsonObject details = new JsonObject();
                for (String field : new String[]{"id", "courseName", "className", "faculty", "type"}) {
                    details.add(field, course.get(field) == null ? JsonNull.INSTANCE : course.get(field));
                }
                out.add(details);
            }
        }
        return out;
    }

    private Object students(Call call) {
        JsonObject course = classOf(call.user(), call.pathInt("classId"));
        JsonArray out = new JsonArray();
        for (JsonElement ukid : array(course, "studentUkids")) {
            Account student = state.account(ukid.getAsInt());
            if (student != null) {
                JsonObject row = new JsonObject();
                row.addProperty("ukid", student.ukid);
                row.addProperty("name", student.name);
                row.addProperty("photo", student.photo);
                row.addProperty("registrationId", student.registrationId);
                row.addProperty("rollNumber", student.registrationId);
                row.addProperty("departmentName", student.departmentName);
                row.addProperty("programmeName", student.programmeName);
                row.addProperty("sectionName", student.sectionName);
                row.addProperty("userType", student.userType);
                out.add(row);
            }
        }
        return out;
    }

    /**
     * The college's students whose name or registration id holds the key, for the class's faculty to add
     * (search.dto UserCard fields, a plain array); start and number page them.
     */
    private Object searchStudents(Call call) {
        Account user = call.user();
        teaches(user, call.queryInt("classId"));
        String key = call.query("key") == null ? "" : call.query("key").trim().toLowerCase(Locale.ROOT);
        int start = Math.max(call.queryInt("start") == null ? 0 : call.queryInt("start"), 0);
        int number = call.queryInt("number") == null ? 20 : call.queryInt("number");
        JsonArray found = new JsonArray();
        int skipped = 0;
        for (Account account : state.accounts()) {
            if (found.size() >= number || !account.collegeId.equals(user.collegeId)
                    || !"student".equalsIgnoreCase(account.userType)) {
                continue;
            }
            String name = account.name == null ? "" : account.name.toLowerCase(Locale.ROOT);
            String registration = account.registrationId == null ? "" : account.registrationId.toLowerCase(Locale.ROOT);
            if (!name.contains(key) && !registration.contains(key) || skipped++ < start) {
                continue;
            }
            JsonObject card = new JsonObject();
            card.addProperty("ukid", account.ukid);
            card.addProperty("name", account.name);
            card.addProperty("registrationId", account.registrationId);
            card.addProperty("email", account.email);
            card.addProperty("phone", account.phone);
            card.addProperty("photo", account.photo);
            found.add(card);
        }
        return found;
    }

    private Object addStudents(Call call) {
        JsonObject body = body(call);
        JsonObject course = teaches(call.user(), integer(body, "classId"));
        JsonArray members = array(course, "studentUkids");
        for (JsonElement ukid : array(body, "studentUkids")) {
            Account student = state.account(ukid.getAsInt());
            if (student == null || !"student".equalsIgnoreCase(student.userType)) {
                throw new ApiException(400, "User " + ukid + " is not a student");
            }
            if (!contains(members, student.ukid)) {
                members.add(student.ukid);
            }
        }
        return ok();
    }

    private Object removeStudents(Call call) {
        JsonObject body = body(call);
        JsonObject course = teaches(call.user(), integer(body, "classId"));
        JsonArray members = array(course, "studentUkids");
        JsonArray kept = new JsonArray();
        JsonArray removed = array(body, "studentUkids");
        for (JsonElement ukid : members) {
            if (!contains(removed, ukid.getAsInt())) {
                kept.add(ukid);
            }
        }
        course.add("studentUkids", kept);
        return ok();
    }

    // ---- lessons --------------------------------------------------------------------------------

    private List<JsonObject> lessonsOf(int classId) {
        List<JsonObject> list = where(store().lessons, l -> Integer.valueOf(classId).equals(integer(l, "classId")));
        list.sort(Comparator.comparing((JsonObject l) -> str(l, "start"), Comparator.nullsLast(Comparator.naturalOrder())));
        return list;
    }

    /** {"res": {"upcomingClasses": [...], "previousClasses": [...]}}, split at the current time. */
    private Object lessons(Call call) {
        int classId = call.pathInt("classId");
        classOf(call.user(), classId);
        LocalDateTime now = BackendState.now();
        JsonArray upcoming = new JsonArray();
        JsonArray previous = new JsonArray();
        for (JsonObject lesson : lessonsOf(classId)) {
            LocalDateTime end = time(lesson, "end") != null ? time(lesson, "end") : time(lesson, "start");
            (end != null && end.isBefore(now) ? previous : upcoming).add(lesson.deepCopy());
        }
        JsonObject res = new JsonObject();
        res.add("upcomingClasses", upcoming);
        res.add("previousClasses", previous);
        return wrapRes(res);
    }

    private Object lesson(Call call) {
        classOf(call.user(), call.pathInt("classId"));
        return wrapRes(find(store().lessons, call.pathInt("lessonId"), "lesson").deepCopy());
    }

    private Object createLesson(Call call) {
        JsonObject body = body(call);
        teaches(call.user(), integer(body, "classId"));
        if (str(body, "title") == null || str(body, "title").isBlank()) {
            throw new ApiException(400, "A lesson needs a title");
        }
        JsonObject lesson = body.deepCopy();
        lesson.addProperty("id", nextId());
        lesson.addProperty("facultyId", call.user().ukid);
        lesson.addProperty("isCompleted", 0);
        lesson.addProperty("isCancelled", 0);
        applyLessonOutcomes(lesson, body);
        lesson.addProperty("resourceCount", array(lesson, "resources").size());
        synchronized (store().lessons) {
            store().lessons.add(lesson);
        }
        // The app takes 201 (created) alone as success.
        return new BackendServer.Reply(201, null);
    }

    /** Merges the edited fields; resources in removeResources go, new ones are added. */
    private Object editLesson(Call call) {
        teaches(call.user(), call.pathInt("classId"));
        JsonObject lesson = find(store().lessons, call.pathInt("lessonId"), "lesson");
        JsonObject body = body(call);
        for (String field : new String[]{"title", "description", "start", "end", "requiresAttendance",
                "onlineService", "onlineClassUrl", "onlineClassDetails"}) {
            if (body.has(field)) {
                lesson.add(field, body.get(field));
            }
        }
        JsonArray resources = array(lesson, "resources");
        JsonArray remove = array(body, "removeResources");
        JsonArray kept = new JsonArray();
        for (JsonElement resource : resources) {
            boolean gone = false;
            for (JsonElement r : remove) {
                Integer id = integer(r.getAsJsonObject(), "id");
                Integer mediaId = integer(r.getAsJsonObject(), "mediaId");
                JsonObject current = resource.getAsJsonObject();
                gone |= (id != null && id.equals(integer(current, "id"))) || (mediaId != null && mediaId.equals(integer(current, "mediaId")));
            }
            if (!gone) {
                kept.add(resource);
            }
        }
        for (JsonElement resource : array(body, "resources")) {
            if (integer(resource.getAsJsonObject(), "id") == null) {
                JsonObject added = resource.getAsJsonObject().deepCopy();
                added.addProperty("id", nextId());
                added.addProperty("lessonId", integer(lesson, "id"));
                kept.add(added);
            }
        }
        lesson.add("resources", kept);
        lesson.addProperty("resourceCount", kept.size());
        applyLessonOutcomes(lesson, body);
        return ok();
    }

    private void applyLessonOutcomes(JsonObject lesson, JsonObject body) {
        JsonArray outcomes = array(lesson, "lessonTopicLevelOutcomesList");
        JsonArray added = new JsonArray();
        added.addAll(array(body, "addLessonTopicLevelOutcomesList"));
        JsonObject edit = body.has("editLessonTopicLevelOutcome") && body.get("editLessonTopicLevelOutcome").isJsonObject()
                ? body.getAsJsonObject("editLessonTopicLevelOutcome") : new JsonObject();
        added.addAll(array(edit, "addTopicLevelOutccomes"));
        JsonArray deleted = array(edit, "deleteTopicLevelOutcomes");
        JsonArray kept = new JsonArray();
        for (JsonElement tlo : outcomes) {
            boolean gone = false;
            for (JsonElement d : deleted) {
                gone |= sameOutcome(tlo.getAsJsonObject(), d.getAsJsonObject());
            }
            if (!gone) {
                kept.add(tlo);
            }
        }
        for (JsonElement tlo : added) {
            JsonObject link = tlo.getAsJsonObject().deepCopy();
            link.addProperty("id", nextId());
            link.addProperty("lessonId", integer(lesson, "id"));
            kept.add(link);
        }
        lesson.add("lessonTopicLevelOutcomesList", kept);
        lesson.remove("addLessonTopicLevelOutcomesList");
        lesson.remove("editLessonTopicLevelOutcome");
    }

    private static boolean sameOutcome(JsonObject a, JsonObject b) {
        Integer idA = integer(a, "id");
        if (idA != null && idA.equals(integer(b, "id"))) {
            return true;
        }
        JsonObject tloA = a.has("topicLevelOutcome") && a.get("topicLevelOutcome").isJsonObject() ? a.getAsJsonObject("topicLevelOutcome") : null;
        JsonObject tloB = b.has("topicLevelOutcome") && b.get("topicLevelOutcome").isJsonObject() ? b.getAsJsonObject("topicLevelOutcome") : null;
        return tloA != null && tloB != null && integer(tloA, "id") != null && integer(tloA, "id").equals(integer(tloB, "id"));
    }

    private Object cancelLesson(Call call) {
        JsonObject lesson = find(store().lessons, call.pathInt("lessonId"), "lesson");
        teaches(call.user(), integer(lesson, "classId"));
        lesson.addProperty("isCancelled", 1);
        return ok();
    }

    /** Body {"id", "isCompleted"}: 1 marks the lesson done, 0 undoes it. */
    private Object completeLesson(Call call) {
        JsonObject lesson = find(store().lessons, call.pathInt("lessonId"), "lesson");
        teaches(call.user(), integer(lesson, "classId"));
        JsonObject body = body(call);
        lesson.addProperty("isCompleted", bool(body, "isCompleted") ? 1 : 0);
        return ok();
    }

    /** Removes an uploaded document from whichever lesson or assignment holds it. */
    private Object deleteDocument(Call call) {
        teaches(call.user(), call.pathInt("classId"));
        Integer documentId = call.requiredQueryInt("documentId");
        List<JsonObject> holders = new ArrayList<>(store().lessons);
        holders.addAll(store().assignments);
        for (JsonObject holder : holders) {
            JsonArray kept = new JsonArray();
            for (JsonElement resource : array(holder, "resources")) {
                if (!documentId.equals(integer(resource.getAsJsonObject(), "documentId"))) {
                    kept.add(resource);
                }
            }
            holder.add("resources", kept);
        }
        return wrapRes(new JsonPrimitive("SUCCESS"));
    }

    // ---- outcomes ---------------------------------------------------------------------------------

    private Object classTopicLevelOutcomes(Call call) {
        int classId = call.pathInt("classId");
        classOf(call.user(), classId);
        return copies(where(store().topicLevelOutcomes, t -> Integer.valueOf(classId).equals(integer(t, "classId"))));
    }

    private Object courseOutcomes(Call call) {
        int classId = call.pathInt("classId");
        classOf(call.user(), classId);
        return copies(where(store().courseOutcomes, t -> Integer.valueOf(classId).equals(integer(t, "classId"))));
    }

    private Object outcomeTopicLevelOutcomes(Call call) {
        call.user();
        int outcomeId = call.pathInt("courseOutcomeId");
        return copies(where(store().topicLevelOutcomes, t -> Integer.valueOf(outcomeId).equals(integer(t, "courseOutcomeId"))));
    }

    private Object difficultyLevels(Call call) {
        call.user();
        return copies(store().difficultyLevels);
    }

    // ---- assignments ------------------------------------------------------------------------------

    /** The assignment as this user sees it: a student gets their own work, grade and remark. */
    private JsonObject assignmentFor(JsonObject assignment, Account user) {
        JsonObject out = assignment.deepCopy();
        JsonObject work = object(out, "work");
        out.remove("work");
        if (isFaculty(user)) {
            out.addProperty("submissionCount", work.size());
            return out;
        }
        JsonObject mine = work.has(String.valueOf(user.ukid)) ? work.getAsJsonObject(String.valueOf(user.ukid)) : null;
        JsonArray submissions = mine == null ? new JsonArray() : array(mine, "submissions");
        out.add("submissions", submissions);
        out.addProperty("isSubmitted", submissions.size() > 0);
        out.addProperty("submittedOn", mine == null ? null : str(mine, "submittedOn"));
        boolean published = bool(assignment, "gradesPublished");
        out.addProperty("isGraded", published && mine != null && str(mine, "grade") != null);
        out.addProperty("grade", published && mine != null ? str(mine, "grade") : null);
        out.addProperty("remark", mine != null ? str(mine, "remark") : null);
        return out;
    }

    /** {"res": {"upcomingAssignments": [...], "previousAssignments": [...]}}, split at the due date. */
    private Object assignments(Call call) {
        Account user = call.user();
        int classId = call.pathInt("classId");
        classOf(user, classId);
        LocalDateTime now = BackendState.now();
        JsonArray upcoming = new JsonArray();
        JsonArray previous = new JsonArray();
        List<JsonObject> list = where(store().assignments, a -> Integer.valueOf(classId).equals(integer(a, "classId")));
        list.sort(Comparator.comparing((JsonObject a) -> str(a, "dueDate"), Comparator.nullsLast(Comparator.naturalOrder())));
        for (JsonObject assignment : list) {
            LocalDateTime due = time(assignment, "dueDate");
            (due != null && due.isBefore(now) ? previous : upcoming).add(assignmentFor(assignment, user));
        }
        JsonObject res = new JsonObject();
        res.add("upcomingAssignments", upcoming);
        res.add("previousAssignments", previous);
        return wrapRes(res);
    }

    private Object assignmentV1(Call call) {
        Account user = call.user();
        classOf(user, call.pathInt("classId"));
        return wrapRes(assignmentFor(find(store().assignments, call.pathInt("assignmentId"), "assignment"), user));
    }

    private Object assignmentDetails(Call call) {
        Account user = call.user();
        JsonObject assignment = find(store().assignments, call.requiredQueryInt("assignmentId"), "assignment");
        classOf(user, integer(assignment, "classId"));
        return assignmentFor(assignment, user);
    }

    private Object createAssignment(Call call) {
        Integer classId = call.requiredQueryInt("classId");
        JsonObject course = teaches(call.user(), classId);
        JsonObject body = body(call);
        if (str(body, "name") == null || str(body, "name").isBlank()) {
            throw new ApiException(400, "An assignment needs a title");
        }
        JsonObject assignment = body.deepCopy();
        assignment.addProperty("id", nextId());
        assignment.addProperty("classId", classId);
        assignment.addProperty("className", str(course, "className"));
        assignment.addProperty("createdTimeStamp", now());
        assignment.addProperty("modifiedTimeStamp", now());
        for (JsonElement resource : array(assignment, "resources")) {
            resource.getAsJsonObject().addProperty("assignmentId", integer(assignment, "id"));
        }
        assignment.addProperty("resourceCount", array(assignment, "resources").size());
        synchronized (store().assignments) {
            store().assignments.add(assignment);
        }
        return assignmentFor(assignment, call.user());
    }

    private Object editAssignment(Call call) {
        JsonObject body = body(call);
        JsonObject assignment = find(store().assignments, integer(body, "id"), "assignment");
        teaches(call.user(), integer(assignment, "classId"));
        for (String field : body.keySet()) {
            if (!field.equals("id") && !field.equals("classId") && !field.equals("work") && !field.equals("removeResources")) {
                assignment.add(field, body.get(field));
            }
        }
        JsonArray kept = new JsonArray();
        for (JsonElement resource : array(assignment, "resources")) {
            boolean gone = false;
            for (JsonElement r : array(body, "removeResources")) {
                Integer mediaId = integer(r.getAsJsonObject(), "mediaId");
                gone |= mediaId != null && mediaId.equals(integer(resource.getAsJsonObject(), "mediaId"));
            }
            if (!gone) {
                kept.add(resource);
            }
        }
        assignment.add("resources", kept);
        assignment.addProperty("resourceCount", kept.size());
        assignment.addProperty("modifiedTimeStamp", now());
        return assignmentFor(assignment, call.user());
    }

    /** Body SubmissionsBody: deletedSubmissions (ids) go, newSubmissions (media) are added. */
    private Object submitAssignment(Call call) {
        Account user = call.user();
        JsonObject assignment = find(store().assignments, call.pathInt("assignmentId"), "assignment");
        classOf(user, integer(assignment, "classId"));
        if (isFaculty(user)) {
            throw new ApiException(403, "Only students submit assignments");
        }
        if (bool(assignment, "turnitinEnabled") && !store().eulaAccepted.containsKey(String.valueOf(user.ukid))) {
            throw new ApiException(400, "Accept the Turnitin agreement before submitting");
        }
        JsonObject body = body(call);
        JsonObject work = object(object(assignment, "work"), String.valueOf(user.ukid));
        JsonArray kept = new JsonArray();
        JsonArray deleted = array(body, "deletedSubmissions");
        for (JsonElement submission : array(work, "submissions")) {
            if (!contains(deleted, integer(submission.getAsJsonObject(), "id"))) {
                kept.add(submission);
            }
        }
        for (JsonElement added : array(body, "newSubmissions")) {
            Integer mediaId = integer(added.getAsJsonObject(), "mediaId");
            JsonObject media = mediaId == null ? null : store().media.get(String.valueOf(mediaId));
            if (media == null) {
                throw new ApiException(400, "No uploaded file " + mediaId);
            }
            JsonObject submission = new JsonObject();
            submission.addProperty("id", nextId());
            submission.addProperty("assignmentId", integer(assignment, "id"));
            submission.addProperty("mediaId", mediaId);
            submission.add("turnitinId", added.getAsJsonObject().get("turnitinId"));
            submission.addProperty("ukid", user.ukid);
            submission.addProperty("mediaUrl", str(media, "mediaLocation"));
            submission.addProperty("mediaName", str(media, "name"));
            submission.addProperty("mediaType", str(media, "type"));
            submission.addProperty("regno", user.registrationId);
            submission.addProperty("studentName", user.name);
            submission.addProperty("submittedOn", now());
            kept.add(submission);
        }
        work.add("submissions", kept);
        work.addProperty("submittedOn", now());
        return ok();
    }

    /** One row per student of the class: their files (as MediaDetail), grade and remark. */
    private Object submissions(Call call) {
        JsonObject assignment = find(store().assignments, call.pathInt("assignmentId"), "assignment");
        JsonObject course = teaches(call.user(), integer(assignment, "classId"));
        JsonObject work = object(assignment, "work");
        JsonArray out = new JsonArray();
        for (JsonElement ukid : array(course, "studentUkids")) {
            JsonObject mine = work.has(ukid.getAsString()) ? work.getAsJsonObject(ukid.getAsString()) : new JsonObject();
            JsonObject row = new JsonObject();
            row.add("student", userJson(ukid.getAsInt()));
            JsonArray files = new JsonArray();
            for (JsonElement s : array(mine, "submissions")) {
                JsonObject submission = s.getAsJsonObject();
                JsonObject file = new JsonObject();
                file.add("id", submission.get("mediaId"));
                file.add("mediaType", submission.get("mediaType"));
                file.add("mediaLocation", submission.get("mediaUrl"));
                file.add("mediaDetail", submission.get("mediaName"));
                file.add("userId", ukid);
                files.add(file);
            }
            row.add("assignmentSubmissions", files);
            row.addProperty("grade", str(mine, "grade"));
            row.addProperty("remark", str(mine, "remark"));
            row.addProperty("lastModified", str(mine, "submittedOn"));
            out.add(row);
        }
        return out;
    }

    /** GroupSubmissionsDTO: the assignment's groups, each with its students' submissions. */
    private Object groupSubmissions(Call call) {
        JsonObject assignment = find(store().assignments, call.pathInt("assignmentId"), "assignment");
        teaches(call.user(), integer(assignment, "classId"));
        JsonObject work = object(assignment, "work");
        JsonArray groups = new JsonArray();
        for (JsonElement g : array(assignment, "groups")) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            group.addProperty("assignmentId", integer(assignment, "id"));
            JsonArray students = new JsonArray();
            for (JsonElement s : array(group, "students")) {
                JsonObject student = s.getAsJsonObject();
                Integer ukid = integer(student, "ukid");
                JsonObject mine = ukid != null && work.has(String.valueOf(ukid)) ? work.getAsJsonObject(String.valueOf(ukid)) : new JsonObject();
                JsonObject submission = new JsonObject();
                submission.add("assignmentSubmissions", array(mine, "submissions"));
                submission.addProperty("grade", str(mine, "grade"));
                submission.addProperty("remark", str(mine, "remark"));
                student.add("submission", submission);
                students.add(student);
            }
            group.add("students", students);
            groups.add(group);
        }
        JsonObject out = new JsonObject();
        out.add("groups", groups);
        return out;
    }

    private JsonObject studentWork(Call call, String field) {
        JsonObject assignment = find(store().assignments, call.pathInt("assignmentId"), "assignment");
        JsonObject course = teaches(call.user(), integer(assignment, "classId"));
        JsonObject body = body(call);
        Integer studentId = integer(body, "studentId");
        if (studentId == null || !contains(array(course, "studentUkids"), studentId)) {
            throw new ApiException(400, "No such student in this class");
        }
        JsonObject work = object(object(assignment, "work"), String.valueOf(studentId));
        work.add(field, body.get(field));
        return assignment;
    }

    private Object grade(Call call) {
        studentWork(call, "grade");
        return ok();
    }

    private Object remark(Call call) {
        studentWork(call, "remark");
        return ok();
    }

    private Object publishGrades(Call call) {
        JsonObject assignment = find(store().assignments, call.pathInt("assignmentId"), "assignment");
        teaches(call.user(), integer(assignment, "classId"));
        assignment.addProperty("gradesPublished", true);
        assignment.addProperty("showGrade", true);
        return ok();
    }

    private Object eulaUser(Call call) {
        Account user = call.user();
        String accepted = store().eulaAccepted.get(String.valueOf(user.ukid));
        JsonObject info = new JsonObject();
        info.addProperty("ukid", user.ukid);
        info.addProperty("eulaVersion", store().eulaVersion);
        info.addProperty("eulaAcceptedTimestamp", accepted);
        info.addProperty("requireEula", accepted == null);
        info.addProperty("active", true);
        return info;
    }

    private Object acceptEula(Call call) {
        store().eulaAccepted.put(String.valueOf(call.user().ukid), now());
        return ok();
    }

    // ---- quizzes ----------------------------------------------------------------------------------

    private JsonObject quizFor(JsonObject quiz, Account user) {
        JsonObject out = quiz.deepCopy();
        JsonObject answers = object(out, "answers");
        out.remove("answers");
        JsonObject mine = answers.has(String.valueOf(user.ukid)) ? answers.getAsJsonObject(String.valueOf(user.ukid)) : null;
        boolean submitted = mine != null && bool(mine, "final");
        out.addProperty("participants", countFinal(answers));
        out.addProperty("hasUserParticipated", submitted);
        out.addProperty("studentStartedQuiz", mine != null && str(mine, "startTime") != null);
        out.addProperty("studentQuizStartTime", mine != null ? str(mine, "startTime") : null);
        out.addProperty("studentFinalSubmission", submitted);
        out.addProperty("collegeCurrentTime", now());
        out.addProperty("collegeTimeZone", "Asia/Kolkata");
        out.addProperty("participantStatus", submitted ? "SUBMITTED" : "NOT_SUBMITTED");
        if (!isFaculty(user)) {
            // a student sees which of their options are chosen, not which options are correct (all read as not)
            for (JsonElement q : array(out, "questions")) {
                for (JsonElement o : array(q.getAsJsonObject(), "options")) {
                    if (!bool(quiz, "resultDeclared")) {
                        o.getAsJsonObject().addProperty("isCorrect", 0);
                    }
                }
            }
        }
        if (submitted && bool(quiz, "resultDeclared")) {
            // once the results are declared, the student's score: a mark for each question answered with a right option
            JsonArray questions = array(quiz, "questions");
            int correct = 0;
            for (JsonElement q : questions) {
                JsonElement chosen = object(mine, "selections").get(String.valueOf(integer(q.getAsJsonObject(), "id")));
                for (JsonElement o : array(q.getAsJsonObject(), "options")) {
                    correct += chosen != null && !chosen.isJsonNull() && chosen.getAsInt() == integer(o.getAsJsonObject(), "id")
                            && bool(o.getAsJsonObject(), "isCorrect") ? 1 : 0;
                }
            }
            out.add("userSubmissionSummary", summary(correct, questions.size()));
        }
        return out;
    }

    /** ResponseSummary: the score, a mark a question, out of the questions. */
    private static JsonObject summary(int correct, int questions) {
        JsonObject summary = new JsonObject();
        summary.addProperty("maxScore", questions);
        summary.addProperty("userScore", (double) correct);
        summary.addProperty("userScoreDouble", (double) correct);
        summary.addProperty("percentage", questions == 0 ? 0f : 100f * correct / questions);
        return summary;
    }

    private static int countFinal(JsonObject answers) {
        int count = 0;
        for (String ukid : answers.keySet()) {
            count += bool(answers.getAsJsonObject(ukid), "final") ? 1 : 0;
        }
        return count;
    }

    /** QuizListsDTO: drafts (faculty only), ongoing and closed, as cards. */
    private Object quizzes(Call call) {
        Account user = call.user();
        Integer classId = call.requiredQueryInt("classId");
        JsonObject course = classOf(user, classId);
        JsonArray drafts = new JsonArray();
        JsonArray ongoing = new JsonArray();
        JsonArray closed = new JsonArray();
        for (JsonObject quiz : where(store().quizzes, q -> classId.equals(integer(q, "classId")))) {
            JsonObject card = quizFor(quiz, user);
            card.remove("questions");
            card.addProperty("totalParticipants", array(course, "studentUkids").size());
            if (!bool(quiz, "published")) {
                if (isFaculty(user)) {
                    drafts.add(card);
                }
            } else if (bool(quiz, "submissionsClosed")) {
                closed.add(card);
            } else {
                ongoing.add(card);
            }
        }
        JsonObject out = new JsonObject();
        out.add("drafts", drafts);
        out.add("ongoing", ongoing);
        out.add("closed", closed);
        return out;
    }

    private JsonObject quizOf(Call call) {
        JsonObject quiz = find(store().quizzes, call.pathInt("quizId"), "quiz");
        classOf(call.user(), integer(quiz, "classId"));
        return quiz;
    }

    private Object quiz(Call call) {
        Account user = call.user();
        JsonObject quiz = quizOf(call);
        if (!bool(quiz, "published") && !isFaculty(user)) {
            throw new ApiException(404, "No such quiz");
        }
        return quizFor(quiz, user);
    }

    private JsonObject ownQuiz(Call call) {
        JsonObject quiz = quizOf(call);
        teaches(call.user(), integer(quiz, "classId"));
        return quiz;
    }

    private Object deleteQuiz(Call call) {
        JsonObject quiz = ownQuiz(call);
        synchronized (store().quizzes) {
            store().quizzes.remove(quiz);
        }
        return ok();
    }

    /** Publishes a draft; a body {"deadlineDateTime"} sets the deadline in the same step. */
    private Object publishQuiz(Call call) {
        JsonObject quiz = ownQuiz(call);
        if (!call.body().isBlank()) {
            JsonObject body = body(call);
            if (str(body, "deadlineDateTime") != null) {
                quiz.addProperty("deadlineDateTime", str(body, "deadlineDateTime"));
            }
        }
        quiz.addProperty("published", true);
        quiz.addProperty("publishDateTime", now());
        quiz.addProperty("creatorAction", "CLOSE");
        return ok();
    }

    private Object closeQuiz(Call call) {
        JsonObject quiz = ownQuiz(call);
        String now = now();
        if (!bool(quiz, "submissionsClosed")) {
            // closing ends the quiz now, whatever deadline it had
            quiz.addProperty("deadlineDateTime", now);
        }
        quiz.addProperty("submissionsClosed", true);
        quiz.addProperty("resultDeclared", true);
        quiz.addProperty("resultsDeclaredDateTime", now);
        quiz.addProperty("creatorAction", "NONE");
        return ok();
    }

    private Object quizDeadline(Call call) {
        JsonObject quiz = ownQuiz(call);
        LocalDateTime deadline = time(body(call), "deadlineDateTime");
        if (deadline == null || !deadline.isAfter(BackendState.now())) {
            throw new ApiException(400, "The deadline must be a time in the future");
        }
        quiz.addProperty("deadlineDateTime", deadline.format(TIME));
        return ok();
    }

    private JsonObject answersOf(JsonObject quiz, Account user) {
        if (isFaculty(user)) {
            throw new ApiException(403, "Only students answer quizzes");
        }
        if (!bool(quiz, "published") || bool(quiz, "submissionsClosed")) {
            throw new ApiException(400, "This quiz is not open");
        }
        return object(object(quiz, "answers"), String.valueOf(user.ukid));
    }

    /** Untimed attempt: the body is the list of {questionId, optionId} answers, sent once. */
    private Object quizResponses(Call call) {
        Account user = call.user();
        JsonObject quiz = quizOf(call);
        JsonObject mine = answersOf(quiz, user);
        if (bool(mine, "final")) {
            throw new ApiException(400, "You have already answered this quiz");
        }
        JsonElement body = call.body(JsonElement.class);
        if (!body.isJsonArray()) {
            throw new ApiException(400, "The answers must be a list");
        }
        JsonObject selections = object(mine, "selections");
        for (JsonElement answer : body.getAsJsonArray()) {
            JsonObject a = answer.getAsJsonObject();
            selections.add(String.valueOf(integer(a, "questionId")), a.get("optionId"));
        }
        mine.addProperty("final", true);
        mine.addProperty("submittedTime", now());
        return ok();
    }

    private Object quizStart(Call call) {
        Account user = call.user();
        JsonObject mine = answersOf(quizOf(call), user);
        if (str(mine, "startTime") == null) {
            mine.addProperty("startTime", now());
        }
        return ok();
    }

    /** Timed attempt: one selection {questionId, optionId} at a time. */
    private Object quizSelection(Call call) {
        Account user = call.user();
        JsonObject mine = answersOf(quizOf(call), user);
        if (bool(mine, "final")) {
            return alreadySubmitted();
        }
        JsonObject body = body(call);
        object(mine, "selections").add(String.valueOf(integer(body, "questionId")), body.get("optionId"));
        return ok();
    }

    /** The refusal the timed quiz screen knows by its error code (util.dto.ApiError.error). */
    private static BackendServer.Reply alreadySubmitted() {
        JsonObject error = new JsonObject();
        error.addProperty("message", "You have already submitted this quiz");
        error.addProperty("status", 400);
        error.addProperty("error", "QUIZ_SUBMITTED_ALREADY");
        return new BackendServer.Reply(400, error);
    }

    /** Body {"quizId"}: the timed attempt is final. */
    private Object finalSubmit(Call call) {
        Account user = call.user();
        JsonObject quiz = find(store().quizzes, integer(body(call), "quizId"), "quiz");
        classOf(user, integer(quiz, "classId"));
        JsonObject mine = answersOf(quiz, user);
        if (bool(mine, "final")) {
            return alreadySubmitted();
        }
        mine.addProperty("final", true);
        mine.addProperty("submittedTime", now());
        return ok();
    }

    /**
     * MultipleQuestionsResponse: the questions with how many chose each option, and the
     * submissions (all of them for the faculty, one user's with ?ukid=, else the caller's own).
     */
    private Object quizResults(Call call) {
        Account user = call.user();
        JsonObject quiz = quizOf(call);
        Integer ukid = call.queryInt("ukid");
        JsonObject answers = object(quiz, "answers");
        JsonArray questions = new JsonArray();
        for (JsonElement q : array(quiz, "questions")) {
            JsonObject question = q.getAsJsonObject().deepCopy();
            int responders = 0;
            for (JsonElement o : array(question, "options")) {
                JsonObject option = o.getAsJsonObject();
                int count = 0;
                for (String who : answers.keySet()) {
                    JsonObject selections = object(answers.getAsJsonObject(who), "selections");
                    JsonElement chosen = selections.get(String.valueOf(integer(question, "id")));
                    if (bool(answers.getAsJsonObject(who), "final") && chosen != null && !chosen.isJsonNull()
                            && chosen.getAsInt() == integer(option, "id")) {
                        count++;
                    }
                }
                option.addProperty("respondersCount", count);
                responders += count;
            }
            question.addProperty("respondersCount", responders);
            questions.add(question);
        }
        JsonArray shown = new JsonArray();
        for (JsonElement q : questions) {
            JsonObject question = q.getAsJsonObject().deepCopy();
            if (!isFaculty(user) && !bool(quiz, "resultDeclared")) {
                // until the results are declared a student does not see which options are right (all read as not)
                for (JsonElement o : array(question, "options")) {
                    o.getAsJsonObject().addProperty("isCorrect", 0);
                }
            }
            shown.add(question);
        }
        JsonArray submissions = new JsonArray();
        for (String who : answers.keySet()) {
            int whoId = Integer.parseInt(who);
            boolean wanted = ukid != null ? whoId == ukid : (isFaculty(user) || whoId == user.ukid);
            JsonObject mine = answers.getAsJsonObject(who);
            if (!wanted || !bool(mine, "final")) {
                continue;
            }
            if (!isFaculty(user) && whoId != user.ukid) {
                throw new ApiException(403, "You can see only your own answers");
            }
            JsonObject submission = new JsonObject();
            submission.add("user", userJson(whoId));
            JsonArray responses = new JsonArray();
            int correct = 0;
            JsonObject selections = object(mine, "selections");
            for (JsonElement q : questions) {
                JsonObject question = q.getAsJsonObject();
                JsonElement chosen = selections.get(String.valueOf(integer(question, "id")));
                if (chosen == null || chosen.isJsonNull()) {
                    continue;
                }
                boolean right = false;
                for (JsonElement o : array(question, "options")) {
                    right |= chosen.getAsInt() == integer(o.getAsJsonObject(), "id") && bool(o.getAsJsonObject(), "isCorrect");
                }
                JsonObject response = new JsonObject();
                response.add("questionId", question.get("id"));
                response.add("optionId", chosen);
                response.addProperty("isCorrect", right ? 1 : 0);
                responses.add(response);
                correct += right ? 1 : 0;
            }
            submission.add("responses", responses);
            submission.add("summary", summary(correct, questions.size()));
            submissions.add(submission);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", integer(quiz, "id"));
        out.addProperty("title", str(quiz, "title"));
        out.add("questions", shown);
        out.add("submissions", submissions);
        return out;
    }

    // ---- discussions ------------------------------------------------------------------------------

    private JsonObject discussionFor(JsonObject discussion, Account user, boolean withComments) {
        JsonObject out = discussion.deepCopy();
        JsonArray all = array(out, "comments");
        JsonArray upvoters = array(out, "upvotedBy");
        out.remove("upvotedBy");
        out.addProperty("upvotesCount", upvoters.size());
        out.addProperty("upvoted", contains(upvoters, user.ukid));
        out.addProperty("currentTime", now());
        Account author = state.account(integer(discussion, "ukid"));
        out.addProperty("name", author != null ? author.name : null);
        JsonArray top = new JsonArray();
        boolean commented = false;
        for (JsonElement c : all) {
            JsonObject comment = c.getAsJsonObject();
            commented |= user.ukid.equals(integer(comment, "ukid"));
            if (integer(comment, "parentCommentId") == null) {
                top.add(commentFor(comment, all, user));
            }
        }
        out.addProperty("commentsCount", top.size());
        out.addProperty("commented", commented);
        if (withComments) {
            out.add("comments", top);
        } else {
            out.remove("comments");
        }
        return out;
    }

    private JsonObject commentFor(JsonObject comment, JsonArray all, Account user) {
        JsonObject out = comment.deepCopy();
        JsonArray upvoters = array(out, "upvotedBy");
        out.remove("upvotedBy");
        out.remove("parentCommentId");
        out.addProperty("upvotesCount", upvoters.size());
        out.addProperty("upvoted", contains(upvoters, user.ukid));
        int replies = 0;
        for (JsonElement c : all) {
            replies += integer(comment, "id").equals(integer(c.getAsJsonObject(), "parentCommentId")) ? 1 : 0;
        }
        out.addProperty("repliesCount", replies);
        Account author = state.account(integer(comment, "ukid"));
        if (author != null) {
            out.addProperty("name", author.name);
            out.addProperty("userType", author.userType);
            out.addProperty("userPhoto", author.photo);
        }
        return out;
    }

    /** A page of the class's discussions (page counts pages from 0); a draft is seen only by its author; the search matches title or description. */
    private Object discussions(Call call) {
        Account user = call.user();
        Integer classId = call.requiredQueryInt("classId");
        classOf(user, classId);
        String search = call.query("searchKey");
        int page = call.queryInt("page") == null ? 0 : Math.max(call.queryInt("page"), 0);
        int perPage = call.queryInt("perPage") == null ? 10 : call.queryInt("perPage");
        List<JsonObject> list = where(store().discussions, d -> classId.equals(integer(d, "classId"))
                && (!bool(d, "draft") || user.ukid.equals(integer(d, "ukid")))
                && (search == null || search.isBlank() || matches(d, search)));
        Comparator<JsonObject> order = Comparator.comparing((JsonObject d) -> str(d, "createdTimestamp"), Comparator.nullsFirst(Comparator.naturalOrder()));
        list.sort(order.reversed());
        JsonArray out = new JsonArray();
        for (int i = page * perPage; i < list.size() && out.size() < perPage; i++) {
            out.add(discussionFor(list.get(i), user, false));
        }
        JsonObject answer = new JsonObject();
        answer.add("discussions", out);
        answer.addProperty("count", list.size());
        answer.addProperty("currentTime", now());
        answer.addProperty("canUserCreateDiscussionForum", true);
        return answer;
    }

    private static boolean matches(JsonObject discussion, String search) {
        String needle = search.toLowerCase(Locale.ROOT);
        String title = str(discussion, "title");
        String description = str(discussion, "description");
        return (title != null && title.toLowerCase(Locale.ROOT).contains(needle))
                || (description != null && description.toLowerCase(Locale.ROOT).contains(needle));
    }

    private JsonObject discussionOf(Account user, Integer discussionId) {
        JsonObject discussion = find(store().discussions, discussionId, "discussion");
        classOf(user, integer(discussion, "classId"));
        if (bool(discussion, "draft") && !user.ukid.equals(integer(discussion, "ukid"))) {
            throw new ApiException(404, "No such discussion");
        }
        return discussion;
    }

    private Object discussion(Call call) {
        Account user = call.user();
        JsonObject discussion = discussionOf(user, call.requiredQueryInt("discussionId"));
        discussion.addProperty("viewsCount", (integer(discussion, "viewsCount") == null ? 0 : integer(discussion, "viewsCount")) + 1);
        return discussionFor(discussion, user, true);
    }

    private Object createDiscussion(Call call) {
        Account user = call.user();
        JsonObject body = body(call);
        classOf(user, integer(body, "classId"));
        if (str(body, "title") == null || str(body, "title").isBlank()) {
            throw new ApiException(400, "A discussion needs a title");
        }
        JsonObject discussion = body.deepCopy();
        discussion.addProperty("id", nextId());
        discussion.addProperty("ukid", user.ukid);
        discussion.addProperty("createdTimestamp", now());
        discussion.addProperty("viewsCount", 0);
        if (integer(body, "mediaId") != null) {
            JsonObject media = store().media.get(String.valueOf(integer(body, "mediaId")));
            discussion.addProperty("mediaLocation", media != null ? str(media, "mediaLocation") : null);
        }
        discussion.add("comments", new JsonArray());
        synchronized (store().discussions) {
            store().discussions.add(discussion);
        }
        return ok();
    }

    private Object publishDiscussion(Call call) {
        Account user = call.user();
        JsonObject discussion = discussionOf(user, call.requiredQueryInt("discussionId"));
        if (!user.ukid.equals(integer(discussion, "ukid")) && !isFaculty(user)) {
            throw new ApiException(403, "Only the author can publish this discussion");
        }
        discussion.addProperty("draft", false);
        return ok();
    }

    /** CommentInfo: a comment, or a reply when parentCommentId is set. */
    private Object comment(Call call) {
        Account user = call.user();
        JsonObject body = body(call);
        JsonObject discussion = discussionOf(user, integer(body, "discussionId"));
        LocalDateTime end = time(discussion, "endDatetime");
        if (bool(discussion, "draft") || (end != null && end.isBefore(BackendState.now()))) {
            throw new ApiException(400, "This discussion is closed for comments");
        }
        Integer parent = integer(body, "parentCommentId");
        JsonArray comments = array(discussion, "comments");
        if (parent != null) {
            if (!bool(discussion, "allowReplies")) {
                throw new ApiException(400, "Replies are turned off for this discussion");
            }
            find(jsonList(comments), parent, "comment");
        } else if (bool(discussion, "oneCommentPerStudent") && !isFaculty(user)) {
            for (JsonElement c : comments) {
                if (user.ukid.equals(integer(c.getAsJsonObject(), "ukid")) && integer(c.getAsJsonObject(), "parentCommentId") == null) {
                    throw new ApiException(400, "You can comment only once on this discussion");
                }
            }
        }
        if ((str(body, "comment") == null || str(body, "comment").isBlank()) && integer(body, "mediaId") == null) {
            throw new ApiException(400, "The comment is empty");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId());
        comment.addProperty("ukid", user.ukid);
        comment.add("comment", body.get("comment"));
        comment.addProperty("parentCommentId", parent);
        comment.addProperty("createdTimestamp", now());
        Integer mediaId = integer(body, "mediaId");
        if (mediaId != null) {
            JsonObject media = store().media.get(String.valueOf(mediaId));
            comment.addProperty("mediaId", mediaId);
            if (media != null) {
                comment.addProperty("mediaLocation", str(media, "mediaLocation"));
                comment.addProperty("mediaName", str(media, "name"));
                comment.addProperty("mediaType", str(media, "type"));
            }
        }
        comments.add(comment);
        return ok();
    }

    private static List<JsonObject> jsonList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static void vote(JsonObject record, int ukid, boolean upvoted) {
        JsonArray voters = array(record, "upvotedBy");
        JsonArray kept = new JsonArray();
        for (JsonElement voter : voters) {
            if (voter.getAsInt() != ukid) {
                kept.add(voter);
            }
        }
        if (upvoted) {
            kept.add(ukid);
        }
        record.add("upvotedBy", kept);
    }

    private Object upvoteDiscussion(Call call) {
        Account user = call.user();
        JsonObject body = body(call);
        vote(discussionOf(user, integer(body, "discussionId")), user.ukid, bool(body, "upvoted"));
        return ok();
    }

    private Object upvoteComment(Call call) {
        Account user = call.user();
        JsonObject body = body(call);
        JsonObject discussion = discussionOf(user, integer(body, "discussionId"));
        vote(find(jsonList(array(discussion, "comments")), integer(body, "commentId"), "comment"), user.ukid, bool(body, "upvoted"));
        return ok();
    }

    private Object replies(Call call) {
        Account user = call.user();
        JsonObject discussion = discussionOf(user, call.requiredQueryInt("discussionId"));
        Integer commentId = call.requiredQueryInt("commentId");
        JsonArray all = array(discussion, "comments");
        find(jsonList(all), commentId, "comment");
        JsonArray out = new JsonArray();
        for (JsonElement c : all) {
            if (commentId.equals(integer(c.getAsJsonObject(), "parentCommentId"))) {
                out.add(commentFor(c.getAsJsonObject(), all, user));
            }
        }
        return out;
    }

    // ---- modules, sessions, resources -------------------------------------------------------------

    private List<JsonObject> sessionsOf(int classId) {
        // a cancelled session keeps its place (the app reselects the session by its place and shows it as cancelled)
        List<JsonObject> list = where(store().sessions, s -> Integer.valueOf(classId).equals(integer(s, "classId")));
        list.sort(Comparator.comparing((JsonObject s) -> integer(s, "sessionOrder"), Comparator.nullsLast(Comparator.naturalOrder())));
        return list;
    }

    /** List of CourseModuleDTO: each module with its sessions as components. */
    private Object modules(Call call) {
        int classId = call.pathInt("classId");
        classOf(call.user(), classId);
        JsonArray out = new JsonArray();
        for (JsonObject module : where(store().modules, m -> Integer.valueOf(classId).equals(integer(m, "classId")))) {
            JsonArray components = new JsonArray();
            for (JsonObject session : sessionsOf(classId)) {
                if (integer(module, "id").equals(integer(session, "moduleId"))) {
                    JsonObject component = new JsonObject();
                    for (String field : new String[]{"id", "classId", "moduleId", "title", "type", "sessionOrder"}) {
                        component.add(field, session.get(field) == null ? JsonNull.INSTANCE : session.get(field));
                    }
                    JsonObject entry = new JsonObject();
                    entry.add("componentObject", component);
                    entry.addProperty("componentType", "session");
                    components.add(entry);
                }
            }
            JsonObject dto = new JsonObject();
            dto.add("module", module.deepCopy());
            dto.add("componentsList", components);
            out.add(dto);
        }
        return out;
    }

    /** ClassroomSessionDTO: a page of the class's sessions (pageOffSet counts pages from 0). */
    private Object sessions(Call call) {
        int classId = call.pathInt("classId");
        classOf(call.user(), classId);
        int offset = call.queryInt("pageOffSet") == null ? 0 : call.queryInt("pageOffSet");
        int perPage = call.queryInt("perPage") == null ? 10 : call.queryInt("perPage");
        List<JsonObject> list = sessionsOf(classId);
        JsonArray page = new JsonArray();
        for (int i = offset * perPage; i < list.size() && page.size() < perPage; i++) {
            JsonObject session = list.get(i);
            JsonObject card = new JsonObject();
            for (String field : new String[]{"id", "title", "type", "moduleId", "classId"}) {
                card.add(field, session.get(field) == null ? JsonNull.INSTANCE : session.get(field));
            }
            JsonArray slots = new JsonArray();
            JsonObject slot = new JsonObject();
            slot.add("id", session.get("slotId") == null ? JsonNull.INSTANCE : session.get("slotId"));
            slot.add("start", session.get("start") == null ? JsonNull.INSTANCE : session.get("start"));
            slot.add("end", session.get("end") == null ? JsonNull.INSTANCE : session.get("end"));
            slots.add(slot);
            card.add("slotList", slots);
            page.add(card);
        }
        JsonObject out = new JsonObject();
        out.add("sessions", page);
        out.addProperty("listCount", list.size());
        return out;
    }

    private Object session(Call call) {
        int classId = call.pathInt("classId");
        classOf(call.user(), classId);
        JsonObject session = find(store().sessions, call.pathInt("sessionId"), "session");
        if (!Integer.valueOf(classId).equals(integer(session, "classId"))) {
            throw new ApiException(404, "No such session in this class");
        }
        return session.deepCopy();
    }

    private Object freeSlots(Call call) {
        int classId = call.pathInt("classId");
        teaches(call.user(), classId);
        List<JsonObject> free = where(store().slots, slot -> Integer.valueOf(classId).equals(integer(slot, "classId"))
                && where(store().sessions, s -> integer(slot, "id").equals(integer(s, "slotId")) && !bool(s, "cancelled")).isEmpty());
        return copies(free);
    }

    /** CreateSessionBody to the module in the path; the session takes its slot's times, and the answer is SessionResponse (201). */
    private Object createSession(Call call) {
        JsonObject module = find(store().modules, call.pathInt("moduleId"), "module");
        int classId = integer(module, "classId");
        teaches(call.user(), classId);
        JsonObject body = body(call);
        if (str(body, "title") == null || str(body, "title").isBlank()) {
            throw new ApiException(400, "A session needs a title");
        }
        JsonObject session = body.deepCopy();
        session.addProperty("id", nextId());
        session.addProperty("classId", classId);
        session.addProperty("facultyId", call.user().ukid);
        session.addProperty("completed", false);
        session.addProperty("cancelled", false);
        session.addProperty("attendanceTaken", false);
        session.addProperty("moduleId", integer(module, "id"));
        Integer slotId = integer(body, "slotId");
        if (slotId != null) {
            JsonObject slot = find(store().slots, slotId, "slot");
            session.add("start", slot.get("start"));
            session.add("end", slot.get("end"));
        }
        JsonArray resources = new JsonArray();
        for (JsonElement r : array(body, "resources")) {
            JsonObject resource = r.getAsJsonObject().deepCopy();
            Integer mediaId = integer(resource, "mediaId");
            JsonObject media = mediaId == null ? null : store().media.get(String.valueOf(mediaId));
            if (media != null) {
                resource.addProperty("mediaName", str(media, "name"));
                resource.addProperty("mediaType", str(media, "type"));
                resource.addProperty("mediaLocation", str(media, "mediaLocation"));
            }
            resource.addProperty("id", nextId());
            resource.addProperty("sessionId", integer(session, "id"));
            resource.addProperty("classId", classId);
            resources.add(resource);
            synchronized (store().resources) {
                store().resources.add(resource);
            }
        }
        session.add("resources", resources);
        JsonArray outcomes = array(session, "sessionTopicLevelOutcomesList");
        for (JsonElement tlo : outcomes) {
            tlo.getAsJsonObject().addProperty("id", nextId());
        }
        synchronized (store().sessions) {
            store().sessions.add(session);
        }
        JsonObject out = new JsonObject();
        out.addProperty("sessionId", integer(session, "id"));
        return new BackendServer.Reply(201, out);
    }

    private Object completeSession(Call call) {
        JsonObject session = find(store().sessions, call.pathInt("sessionId"), "session");
        teaches(call.user(), integer(session, "classId"));
        String status = call.query("status");
        if (!"true".equals(status) && !"false".equals(status)) {
            throw new ApiException(400, "Parameter status must be true or false");
        }
        session.addProperty("completed", Boolean.parseBoolean(status));
        return ok();
    }

    /** Body: a list of CancelSessionDTO {sessionId, sendEmail, sendNotification}. */
    private Object cancelSessions(Call call) {
        Integer classId = call.requiredQueryInt("classId");
        teaches(call.user(), classId);
        JsonElement body = call.body(JsonElement.class);
        if (!body.isJsonArray()) {
            throw new ApiException(400, "The sessions to cancel must be a list");
        }
        for (JsonElement entry : body.getAsJsonArray()) {
            JsonObject session = find(store().sessions, integer(entry.getAsJsonObject(), "sessionId"), "session");
            if (!classId.equals(integer(session, "classId"))) {
                throw new ApiException(400, "The session is not part of this class");
            }
            session.addProperty("cancelled", true);
        }
        return ok();
    }

    /** ZoomRequestBody in, ZoomMeetingDTO out: a meeting link on this server for the time asked. */
    private Object zoomMeeting(Call call) {
        Account user = call.user();
        if (!isFaculty(user)) {
            throw new ApiException(403, "Only faculty create meetings");
        }
        JsonObject body = body(call);
        if (time(body, "startDateTime") == null) {
            throw new ApiException(400, "The meeting needs a start time");
        }
        int id = nextId();
        JsonObject out = new JsonObject();
        out.addProperty("meetingId", String.valueOf(id));
        out.addProperty("meetingUrl", baseUrl + "/meetings/" + id);
        out.addProperty("password", Integer.toString(id * 7919 % 1000000, 36));
        return out;
    }

    private Object resources(Call call) {
        Integer classId = call.requiredQueryInt("classId");
        classOf(call.user(), classId);
        return copies(where(store().resources, r -> classId.equals(integer(r, "classId"))));
    }

    /** Body: the ids of the class's resources to take off it (the app sends each resource's id). */
    private Object deleteResources(Call call) {
        int classId = call.pathInt("classId");
        teaches(call.user(), classId);
        JsonElement body = call.body(JsonElement.class);
        if (!body.isJsonArray()) {
            throw new ApiException(400, "The resource ids must be a list");
        }
        JsonArray ids = body.getAsJsonArray();
        synchronized (store().resources) {
            store().resources.removeIf(r -> Integer.valueOf(classId).equals(integer(r, "classId"))
                    && contains(ids, integer(r, "id")));
        }
        return ok();
    }

    // ---- attachments ------------------------------------------------------------------------------

    /** UploadItem in; a media record and a URL on this server to PUT the file to. */
    private Object putSignedUrl(Call call) {
        call.user();
        JsonObject item = body(call);
        if (str(item, "fileName") == null) {
            throw new ApiException(400, "The file needs a name");
        }
        int id = nextId();
        JsonObject media = new JsonObject();
        media.addProperty("id", id);
        media.addProperty("name", str(item, "fileName"));
        media.addProperty("type", str(item, "contentType"));
        media.add("size", item.get("contentLength"));
        media.addProperty("documentId", id);
        media.addProperty("mediaLocation", baseUrl + "/media/" + id);
        media.addProperty("location", baseUrl + "/media/" + id);
        media.addProperty("uploadSuccess", 0);
        store().media.put(String.valueOf(id), media);
        JsonObject out = new JsonObject();
        out.addProperty("signedUrl", baseUrl + "/upload/" + id);
        out.add("media", media.deepCopy());
        return out;
    }

    private Object upload(Call call) {
        JsonObject media = store().media.get(String.valueOf(call.pathInt("mediaId")));
        if (media == null) {
            throw new ApiException(404, "No such upload");
        }
        media.addProperty("size", call.body().length());
        media.addProperty("uploadSuccess", 1);
        store().files.put(String.valueOf(call.pathInt("mediaId")), call.bytes());
        return ok();
    }

    /** A file's bytes at its mediaLocation (the signed URL, read with no token): as uploaded, or the seed's file. */
    private Object file(Call call) {
        String id = String.valueOf(call.pathInt("mediaId"));
        JsonObject media = store().media.get(id);
        byte[] bytes = media == null ? null : store().files.get(id);
        if (bytes == null && media != null && str(media, "file") != null) {
            try (InputStream in = ClassroomRoutes.class.getResourceAsStream("/" + str(media, "file"))) {
                bytes = in == null ? null : in.readAllBytes();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        if (bytes == null) {
            throw new ApiException(404, "No such file");
        }
        String type = str(media, "type");
        return new BackendServer.Reply(200, bytes, Map.of("Content-Type", type != null ? type : "application/octet-stream"));
    }

    private Object getSignedUrl(Call call) {
        call.user();
        JsonObject media = store().media.get(String.valueOf(call.pathInt("mediaId")));
        if (media == null) {
            return postFileUrl(call.pathInt("mediaId"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("signedUrl", str(media, "mediaLocation"));
        out.add("media", media.deepCopy());
        return out;
    }

    /** A file attached to a post (the feed's media, e.g. a search result's download): its whole URL, as a link to open. */
    private Object postFileUrl(Integer mediaId) {
        FeedStore feed = FeedStore.of(state);
        FeedStore.Media media;
        synchronized (feed) {
            media = feed.media(mediaId);
        }
        if (media == null) {
            throw new ApiException(404, "No such file");
        }
        String location = media.location != null && media.location.startsWith("/") ? baseUrl + media.location : media.location;
        JsonObject out = new JsonObject();
        out.addProperty("signedUrl", location == null ? null : location.replace(" ", "%20"));
        return out;
    }
}
