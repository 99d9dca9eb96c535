/*
 * Stand-in of the college's REST server: online exams (onlineexam.OnlineExamApiInterface,
 * OnlineExamApiService, and the answer upload of classroom.ClassroomApiInterface). A college's
 * assessments, each open from its start to its closing time and lasting its duration once a
 * student starts it; the student's answer sheet, opened when they start, keeps the option or text
 * chosen for each question and the files attached to it, until the student submits or the time
 * runs out. Times are "yyyy-MM-dd HH:mm:ss" in the college's zone; the seed file's "onlineExams"
 * section gives each assessment's start as minutes from when the server starts, and every change
 * is kept. Answers carry the field names of onlineexam.dto.*.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps all exam state in the Store that BackendState holds under "onlineExams", and every handler
 * that reads or changes it locks that Store. The first request that needs times turns each seeded
 * start offset into fixed start and closing times. That flag is transient, so Gson leaves it out
 * of what it writes. A student's time ends at the earlier of their own start plus the duration and
 * the assessment's closing time, and submit allows one extra minute after that. start creates the
 * answer sheet, respond changes it, and submit closes it for good.
 */
final class ExamRoutes {

    /** The seed section "onlineExams" and everything the requests add to it. */
    static final class Store {
        List<Assessment> assessments = new ArrayList<>();
        List<AnswerSheet> answerSheets = new ArrayList<>();
        int nextAnswerSheetId = 7100;
        int nextResponseId = 71000;
        transient boolean timesSet;
    }

    static final class Assessment {
        Integer id;
        Integer collegeId;
        List<Integer> students = new ArrayList<>();
        String title;
        String courseName;
        String scheduleName;
        String description;
        Integer questionPaperId;
        /** The start, as minutes after the server started (negative: before). */
        int startsInMinutes;
        /** How long after its start the assessment stays open. */
        int openForMinutes;
        /** HH:mm:ss a student has once they start. */
        String duration;
        Boolean allowMobileExam;
        Boolean proctored;
        Integer minimumMarks;
        Integer maximumMarks;
        List<Question> questions = new ArrayList<>();
        String startDatetime;
        String closingDatetime;
    }

    static final class Question {
        Integer id;
        /** objective or subjective. */
        String type;
        String content;
        Float maximumMarks;
        Float minimumMarks;
        Boolean allowMediaResponse;
        List<Option> options = new ArrayList<>();
    }

    static final class Option {
        Integer id;
        String text;
    }

    static final class AnswerSheet {
        Integer answerSheetId;
        Integer assessmentId;
        Integer ukid;
        String studentAssessmentStartTime;
        boolean submitted;
        /** The answer to each question, by question id. */
        Map<String, Response> responses = new HashMap<>();
    }

    static final class Response {
        Integer responseId;
        Integer optionId;
        String content;
        List<Integer> mediaIds = new ArrayList<>();
    }

    /** onlineexam.dto.ExamSelectionInfo. */
    private static final class SelectionBody {
        List<Integer> mediaIdList;
        List<Integer> deletedMediaIdList;
        Integer assessmentId;
        Integer questionId;
        Integer optionId;
        String content;
    }

    static final String SECTION = "onlineExams";
    static final String ALREADY_SUBMITTED = "Student has already submitted assessment";
    static final String TIME_PASSED = "Assessment end time is passed";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private final BackendState state;
    private final Store store;

    private ExamRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        ExamRoutes routes = new ExamRoutes(state);
        server.route("GET", "/rest/ems/student/assessments", routes::assessments);
        server.route("POST", "/rest/ems/student/assessments/{examId}/startTime", routes::start);
        server.route("GET", "/rest/ems/student/assessments/{examId}/answerSheet", routes::answerSheet);
        server.route("POST", "/rest/ems/student/answerSheet/{answerSheetId}/response", routes::respond);
        server.route("PUT", "/rest/ems/student/answerSheet/{answerSheetId}/submit", routes::submit);
    }

    private LocalDateTime now(Account account) {
        return BackendState.now();
    }

    /** Lays the seeded starts out from now, once, in each assessment's college time. */
    private void setTimes() {
        if (store.timesSet) {
            return;
        }
        store.timesSet = true;
        for (Assessment assessment : store.assessments) {
            LocalDateTime start = BackendState.now().withSecond(0).plusMinutes(assessment.startsInMinutes);
            assessment.startDatetime = TIME.format(start);
            assessment.closingDatetime = TIME.format(start.plusMinutes(assessment.openForMinutes));
        }
    }

    private static Duration duration(Assessment assessment) {
        LocalTime time = LocalTime.parse(assessment.duration);
        return Duration.ofSeconds(time.toSecondOfDay());
    }

    /** When the student's time is up: their start plus the duration, but never after closing. */
    private static LocalDateTime endFor(Assessment assessment, AnswerSheet sheet) {
        LocalDateTime closing = LocalDateTime.parse(assessment.closingDatetime, TIME);
        if (sheet == null || sheet.studentAssessmentStartTime == null) {
            return closing;
        }
        LocalDateTime end = LocalDateTime.parse(sheet.studentAssessmentStartTime, TIME).plus(duration(assessment));
        return end.isBefore(closing) ? end : closing;
    }

    /**
     * AssessmentDTO: the student's assessments split into those open today, upcoming ones and
     * previous ones (closed, or attempted), with the college's current time.
     */
    private Object assessments(Call call) {
        Account student = call.user();
        LocalDateTime now = now(student);
        List<Map<String, Object>> today = new ArrayList<>();
        List<Map<String, Object>> upcoming = new ArrayList<>();
        List<Map<String, Object>> previous = new ArrayList<>();
        synchronized (store) {
            setTimes();
            for (Assessment assessment : store.assessments) {
                if (!assessment.students.contains(student.ukid)) {
                    continue;
                }
                AnswerSheet sheet = sheet(assessment.id, student.ukid);
                boolean attempted = sheet != null && (sheet.submitted || !now.isBefore(endFor(assessment, sheet)));
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("studentAssessmentStartTime", sheet != null ? sheet.studentAssessmentStartTime : null);
                entry.put("startDatetime", assessment.startDatetime);
                entry.put("closingDatetime", assessment.closingDatetime);
                entry.put("id", assessment.id);
                entry.put("courseName", assessment.courseName);
                entry.put("scheduleName", assessment.scheduleName);
                entry.put("duration", assessment.duration);
                entry.put("studentAttemptedAssessment", attempted);
                entry.put("allowMobileExam", assessment.allowMobileExam);
                LocalDateTime start = LocalDateTime.parse(assessment.startDatetime, TIME);
                LocalDateTime closing = LocalDateTime.parse(assessment.closingDatetime, TIME);
                if (attempted || !now.isBefore(closing)) {
                    previous.add(entry);
                } else if (start.toLocalDate().isAfter(now.toLocalDate())) {
                    upcoming.add(entry);
                } else {
                    today.add(entry);
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("previousAssessments", previous);
        answer.put("todayAssessments", today);
        answer.put("upcomingAssessments", upcoming);
        answer.put("collegeCurrentTime", TIME.format(now));
        return answer;
    }

    /** Opens the student's answer sheet: only while the assessment is open, and only once. */
    private Object start(Call call) {
        Account student = call.user();
        LocalDateTime now = now(student);
        synchronized (store) {
            Assessment assessment = assessment(student, call);
            if (now.isBefore(LocalDateTime.parse(assessment.startDatetime, TIME))) {
                throw new ApiException(400, "Assessment has not started yet");
            }
            if (!now.isBefore(LocalDateTime.parse(assessment.closingDatetime, TIME))) {
                throw new ApiException(400, TIME_PASSED);
            }
            AnswerSheet sheet = sheet(assessment.id, student.ukid);
            if (sheet != null && sheet.submitted) {
                throw new ApiException(400, ALREADY_SUBMITTED);
            }
            if (sheet == null) {
                sheet = new AnswerSheet();
                sheet.answerSheetId = store.nextAnswerSheetId++;
                sheet.assessmentId = assessment.id;
                sheet.ukid = student.ukid;
                sheet.studentAssessmentStartTime = TIME.format(now);
                store.answerSheets.add(sheet);
            }
        }
        return null;
    }

    /** AnswerSheetDTO: the questions with the student's answers so far; the exam must be started. */
    private Object answerSheet(Call call) {
        Account student = call.user();
        LocalDateTime now = now(student);
        synchronized (store) {
            Assessment assessment = assessment(student, call);
            AnswerSheet sheet = sheet(assessment.id, student.ukid);
            if (sheet == null) {
                throw new ApiException(400, "Please start the assessment first");
            }
            List<Map<String, Object>> questions = new ArrayList<>();
            for (Question question : assessment.questions) {
                Response response = sheet.responses.get(String.valueOf(question.id));
                List<Map<String, Object>> options = new ArrayList<>();
                for (Option option : question.options) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("id", option.id);
                    entry.put("text", option.text);
                    entry.put("questionId", question.id);
                    options.add(entry);
                }
                List<Map<String, Object>> media = new ArrayList<>();
                if (response != null) {
                    for (Integer mediaId : response.mediaIds) {
                        JsonObject file = uploadedFile(mediaId);
                        Map<String, Object> entry = new LinkedHashMap<>();
                        entry.put("responseId", response.responseId);
                        entry.put("answerSheetId", sheet.answerSheetId);
                        entry.put("questionId", question.id);
                        entry.put("mediaId", mediaId);
                        entry.put("mediaLocation", text(file, "mediaLocation"));
                        entry.put("mediaDetail", text(file, "name"));
                        entry.put("mediaType", text(file, "type"));
                        entry.put("assessmentId", assessment.id);
                        entry.put("questionPaperId", assessment.questionPaperId);
                        media.add(entry);
                    }
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", question.id);
                entry.put("content", question.content);
                entry.put("maximumMarks", question.maximumMarks);
                entry.put("minimumMarks", question.minimumMarks);
                entry.put("questionPaperId", assessment.questionPaperId);
                entry.put("type", question.type);
                entry.put("option", options);
                entry.put("responseId", response != null ? response.responseId : null);
                entry.put("answeredOptionId", response != null ? response.optionId : null);
                entry.put("answeredContent", response != null ? response.content : null);
                entry.put("allowMediaResponse", question.allowMediaResponse);
                entry.put("responseMedia", media);
                questions.add(entry);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("title", assessment.title);
            answer.put("courseName", assessment.courseName);
            answer.put("scheduleName", assessment.scheduleName);
            answer.put("description", assessment.description);
            answer.put("questionPaperId", assessment.questionPaperId);
            answer.put("status", sheet.submitted ? "SUBMITTED" : !now.isBefore(endFor(assessment, sheet)) ? "EXPIRED" : "STARTED");
            answer.put("proctored", assessment.proctored);
            answer.put("duration", assessment.duration);
            answer.put("assessmentId", assessment.id);
            answer.put("assessmentStartTime", assessment.startDatetime);
            answer.put("assessmentEndTime", assessment.closingDatetime);
            answer.put("collegeCurrentTime", TIME.format(now));
            answer.put("studentAssessmentStartTime", sheet.studentAssessmentStartTime);
            answer.put("answerSheetId", sheet.answerSheetId);
            answer.put("minimumMarks", assessment.minimumMarks);
            answer.put("maximumMarks", assessment.maximumMarks);
            answer.put("questions", questions);
            return answer;
        }
    }

    /**
     * Keeps one answer: the option of an objective question, the text of a subjective one, or
     * files added (mediaIdList) or taken off (deletedMediaIdList). Answers UploadResponse.
     */
    private Object respond(Call call) {
        Account student = call.user();
        SelectionBody body = call.body(SelectionBody.class);
        LocalDateTime now = now(student);
        synchronized (store) {
            AnswerSheet sheet = unsubmittedSheet(student, call);
            Assessment assessment = assessment(student, sheet.assessmentId);
            if (!now.isBefore(endFor(assessment, sheet))) {
                throw new ApiException(400, TIME_PASSED);
            }
            Question question = null;
            for (Question candidate : assessment.questions) {
                if (candidate.id.equals(body.questionId)) {
                    question = candidate;
                }
            }
            if (question == null) {
                throw new ApiException(400, "No such question in this assessment");
            }
            Response response = sheet.responses.get(String.valueOf(question.id));
            if (response == null) {
                response = new Response();
                response.responseId = store.nextResponseId++;
                sheet.responses.put(String.valueOf(question.id), response);
            }
            boolean files = (body.mediaIdList != null && !body.mediaIdList.isEmpty())
                    || (body.deletedMediaIdList != null && !body.deletedMediaIdList.isEmpty());
            if (files) {
                if (!Boolean.TRUE.equals(question.allowMediaResponse)) {
                    throw new ApiException(400, "Files cannot be attached to this question");
                }
                if (body.deletedMediaIdList != null) {
                    response.mediaIds.removeAll(body.deletedMediaIdList);
                }
                if (body.mediaIdList != null) {
                    for (Integer mediaId : body.mediaIdList) {
                        if (uploadedFile(mediaId) == null) {
                            throw new ApiException(400, "No uploaded file " + mediaId);
                        }
                        if (!response.mediaIds.contains(mediaId)) {
                            response.mediaIds.add(mediaId);
                        }
                    }
                }
            } else if ("subjective".equalsIgnoreCase(question.type)) {
                response.content = body.content == null || body.content.isEmpty() ? null : body.content;
            } else {
                boolean known = body.optionId == null;
                for (Option option : question.options) {
                    known |= option.id.equals(body.optionId);
                }
                if (!known) {
                    throw new ApiException(400, "No such option for this question");
                }
                response.optionId = body.optionId;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("responseId", response.responseId);
            return answer;
        }
    }

    /** Closes the answer sheet; later answers are refused. */
    private Object submit(Call call) {
        Account student = call.user();
        LocalDateTime now = now(student);
        synchronized (store) {
            AnswerSheet sheet = unsubmittedSheet(student, call);
            Assessment assessment = assessment(student, sheet.assessmentId);
            if (!now.isBefore(endFor(assessment, sheet).plusMinutes(1))) {
                throw new ApiException(400, TIME_PASSED);
            }
            sheet.submitted = true;
        }
        return null;
    }

    /** The student's assessment named by the path's examId, once the seeded times are laid out. */
    private Assessment assessment(Account student, Call call) {
        setTimes();
        return assessment(student, call.pathInt("examId"));
    }

    private Assessment assessment(Account student, Integer id) {
        for (Assessment assessment : store.assessments) {
            if (assessment.id.equals(id) && assessment.students.contains(student.ukid)) {
                return assessment;
            }
        }
        throw new ApiException(404, "No such assessment");
    }

    private AnswerSheet sheet(Integer assessmentId, Integer ukid) {
        for (AnswerSheet sheet : store.answerSheets) {
            if (sheet.assessmentId.equals(assessmentId) && sheet.ukid.equals(ukid)) {
                return sheet;
            }
        }
        return null;
    }

    /** The student's answer sheet named by the path's answerSheetId, of one of their assessments, not yet submitted. */
    private AnswerSheet unsubmittedSheet(Account student, Call call) {
        setTimes();
        AnswerSheet sheet = ownSheet(student, call.pathInt("answerSheetId"));
        assessment(student, sheet.assessmentId);
        if (sheet.submitted) {
            throw new ApiException(400, ALREADY_SUBMITTED);
        }
        return sheet;
    }

    private AnswerSheet ownSheet(Account student, int answerSheetId) {
        for (AnswerSheet sheet : store.answerSheets) {
            if (sheet.answerSheetId == answerSheetId && sheet.ukid.equals(student.ukid)) {
                return sheet;
            }
        }
        throw new ApiException(404, "No such answer sheet");
    }

    /** A file uploaded through the attachment upload (ClassroomRoutes), or null. */
    private JsonObject uploadedFile(Integer mediaId) {
        return mediaId == null ? null : state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION).media.get(String.valueOf(mediaId));
    }

    private static String text(JsonObject object, String name) {
        return object == null || !object.has(name) || object.get(name).isJsonNull() ? null : object.get(name).getAsString();
    }
}
