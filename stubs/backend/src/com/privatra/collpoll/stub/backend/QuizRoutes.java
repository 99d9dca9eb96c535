/*
 * Stand-in of the college's REST server: class quizzes for students (quizv2.QuizV2ApiInterface, the
 * batch answers of ClassroomQuizApiService and the answer files of ClassroomApiInterface). A class's
 * quizzes, each student's attempt (started, answers saved question by question, submitted by hand or
 * when the time runs out) and the marks and answers once the results may be shown. Quizzes open and
 * close on days relative to today in the college's time, so they are always current; the classes
 * and their students are the classroom's (ClassroomRoutes). The records come from the seed file's
 * "quizV2" section and every change is kept. Answers carry the field names of the quizv2 DTOs
 * (QuizV2, QuizStatus, QuizDetailsV2DTO, QuizQuestionListDTO, QuizQuestionV2DTO, QuizMarksDTO,
 * QuizBulkResponse).
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class QuizRoutes {

    static final String SECTION = "quizV2";

    /** The seed section "quizV2" and everything the requests add to it. */
    static final class Store {
        List<Quiz> quizzes = new ArrayList<>();
        List<Attempt> attempts = new ArrayList<>();
    }

    static final class Quiz {
        Integer id;
        Integer classId;
        Integer publishedBy;
        String title;
        String description;
        boolean draft;
        boolean timeBased;
        /** "HH:mm:ss", for a timed quiz. */
        String duration;
        /** Opens and closes on these days relative to today, at these times ("HH:mm"). */
        int opensDay;
        String opensAt = "00:00";
        int closesDay;
        String closesAt = "23:59";
        /** PUBLISH_ON_DEMAND, SHOW_IMMEDIATELY_AFTER_SUBMISSION or PUBLISH_AFTER_DEADLINE. */
        String answerVisibility = "SHOW_IMMEDIATELY_AFTER_SUBMISSION";
        boolean resultsDeclared;
        List<Question> questions = new ArrayList<>();
    }

    static final class Question {
        Integer id;
        /** quizv2.dto.QuizQuestionType: SINGLE_CORRECT, MULTIPLE_CORRECT, SUBJECTIVE, FILL_UP, NUMERICAL, MTF. */
        String type;
        String questionBody;
        double maximumMarks;
        double negativeMarks;
        List<Option> options = new ArrayList<>();
        /** Fill-up blanks or match-the-following rows. */
        List<SubQuestion> subQuestions = new ArrayList<>();
        /** The right-hand column of a match-the-following question. */
        List<MtfAnswer> mtfAnswers = new ArrayList<>();
        /** The numerical answer, with the tolerance allowed either side. */
        String answerKey;
        double tolerance;
        boolean acceptResponseAttachments;
        Integer responseWordLimit;
    }

    static final class Option {
        Integer id;
        String text;
        boolean correct;
    }

    static final class SubQuestion {
        Integer id;
        String mtfQuestion;
        Integer blankNumber;
        double marks;
        /** The accepted answers of a blank. */
        List<String> answerKeys = new ArrayList<>();
        /** The right matches of a row. */
        List<Integer> mtfAnswerIds = new ArrayList<>();
    }

    static final class MtfAnswer {
        Integer id;
        String mtfAnswer;
    }

    static final class Attempt {
        Integer quizId;
        Integer ukid;
        String startedAt;
        String submittedAt;
        String submissionType;
        /** The latest answer to each question (quizv2.dto.QuizRequestBody), by question id as text. */
        Map<String, JsonObject> responses = new LinkedHashMap<>();
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private final BackendState state;
    private final Store store;

    private QuizRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        QuizRoutes routes = new QuizRoutes(state);
        String root = "/classroomV2/quiz";
        server.route("GET", root + "/list/{classId}", routes::list);
        server.route("GET", root + "/{quizId}/status", routes::status);
        server.route("GET", root + "/{quizId}/details", routes::details);
        server.route("POST", root + "/{quizId}/start", routes::start);
        server.route("GET", root + "/{quizId}/questions/student", routes::questions);
        server.route("PUT", root + "/{quizId}/batchQuizQuestionsResponse", routes::saveAnswers);
        server.route("PUT", root + "/response", routes::saveAnswer);
        server.route("POST", root + "/{quizId}/submit", routes::submit);
        server.route("GET", root + "/{quizId}/marks", routes::marks);
        server.route("GET", root + "/{quizId}/results/{ukid}", routes::results);
    }

    // ---- the list and one quiz ----------------------------------------------------------------

    /** The class's published quizzes, as the reader (a student of the class) sees them. */
    private Object list(Call call) {
        Account reader = call.user();
        int classId = call.pathInt("classId");
        requireStudent(reader, classId);
        synchronized (store) {
            List<Map<String, Object>> quizzes = new ArrayList<>();
            for (Quiz quiz : store.quizzes) {
                if (quiz.classId == classId && !quiz.draft) {
                    quizzes.add(summary(quiz, reader));
                }
            }
            return quizzes;
        }
    }

    private Object status(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Quiz quiz = requireQuiz(call.pathInt("quizId"), reader);
            Attempt attempt = attempt(quiz, reader);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("status", attempt == null ? "NOT_ATTEMPTED" : attempt.submittedAt != null ? "SUBMITTED" : "ATTEMPTED");
            status.put("studentQuizStartTime", attempt == null ? null : attempt.startedAt);
            return status;
        }
    }

    private Object details(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Quiz quiz = requireQuiz(call.pathInt("quizId"), reader);
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("id", quiz.id);
            details.put("classId", quiz.classId);
            details.put("title", quiz.title);
            details.put("description", quiz.description);
            details.put("publishedBy", quiz.publishedBy);
            details.put("creatorUkid", quiz.publishedBy);
            details.put("isDraft", quiz.draft);
            details.put("isDeleted", false);
            details.put("maxMarks", maxMarks(quiz));
            details.put("isTimeBasedQuiz", quiz.timeBased);
            details.put("quizStartTime", format(opens(quiz, reader)));
            details.put("quizDuration", quiz.timeBased ? quiz.duration : null);
            details.put("deadlineDatetime", format(closes(quiz, reader)));
            details.put("publishDatetime", format(opens(quiz, reader)));
            details.put("answerVisibility", quiz.answerVisibility);
            details.put("isGraded", !hasSubjective(quiz));
            details.put("resultsDeclaredDatetime", quiz.resultsDeclared ? format(closes(quiz, reader)) : null);
            return details;
        }
    }

    // ---- attempting -----------------------------------------------------------------------------

    /** Starts the reader's attempt while the quiz is open; starting again keeps the first start. */
    private Object start(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Quiz quiz = requireQuiz(call.pathInt("quizId"), reader);
            LocalDateTime now = now(reader);
            if (now.isBefore(opens(quiz, reader))) {
                throw new ApiException(400, "The quiz has not started yet");
            }
            if (!now.isBefore(closes(quiz, reader))) {
                throw new ApiException(400, "The quiz is closed");
            }
            Attempt attempt = attempt(quiz, reader);
            if (attempt != null && attempt.submittedAt != null) {
                throw new ApiException(400, "You have already submitted this quiz");
            }
            if (attempt == null) {
                attempt = new Attempt();
                attempt.quizId = quiz.id;
                attempt.ukid = reader.ukid;
                attempt.startedAt = format(now);
                store.attempts.add(attempt);
            }
            return null;
        }
    }

    /** One page (page counts from 1) of the questions, with the reader's answers so far. */
    private Object questions(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Quiz quiz = requireQuiz(call.pathInt("quizId"), reader);
            Attempt attempt = attempt(quiz, reader);
            if (attempt == null) {
                throw new ApiException(400, "Start the quiz first");
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (Question question : page(quiz.questions, call)) {
                page.add(question(question, attempt.responses.get(String.valueOf(question.id)), false));
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("attemptedQuestions", attempt.responses.size());
            list.put("totalQuestions", quiz.questions.size());
            list.put("questions", page);
            return list;
        }
    }

    /**
     * Saves answers question by question ({"quizQuestionsResponse": [{questionId, responseObject}]});
     * each gets SUCCESS, or FAILURE when the attempt is over or the question is not the quiz's.
     */
    private Object saveAnswers(Call call) {
        Account reader = call.user();
        JsonObject body = call.body(JsonObject.class);
        JsonElement list = body.get("quizQuestionsResponse");
        synchronized (store) {
            Quiz quiz = requireQuiz(call.pathInt("quizId"), reader);
            Attempt attempt = attempt(quiz, reader);
            boolean open = attempt != null && attempt.submittedAt == null && !timeOver(quiz, attempt, reader);
            List<Map<String, Object>> results = new ArrayList<>();
            if (list != null && list.isJsonArray()) {
                for (JsonElement element : list.getAsJsonArray()) {
                    JsonObject entry = element.getAsJsonObject();
                    Integer questionId = CalendarRoutes.integer(entry, "questionId");
                    JsonElement response = entry.get("responseObject");
                    boolean saved = open && question(quiz, questionId) != null && response != null && response.isJsonObject();
                    if (saved) {
                        JsonObject answer = response.getAsJsonObject().deepCopy();
                        JsonObject previous = attempt.responses.get(String.valueOf(questionId));
                        if (previous != null && previous.has("mediaIds") && !answer.has("mediaIds")) {
                            answer.add("mediaIds", previous.get("mediaIds"));
                        }
                        attempt.responses.put(String.valueOf(questionId), answer);
                    }
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("questionId", questionId);
                    result.put("success", saved ? "SUCCESS" : "FAILURE");
                    results.add(result);
                }
            }
            return results;
        }
    }

    /** Saves one answer with its files (quizv2.dto.QuizRequestBody), as the upload dialog sends it. */
    private Object saveAnswer(Call call) {
        Account reader = call.user();
        JsonObject body = call.body(JsonObject.class);
        Integer questionId = CalendarRoutes.integer(body, "questionId");
        synchronized (store) {
            for (Quiz quiz : store.quizzes) {
                if (question(quiz, questionId) != null) {
                    requireStudent(reader, quiz.classId);
                    Attempt attempt = attempt(quiz, reader);
                    if (attempt == null || attempt.submittedAt != null || timeOver(quiz, attempt, reader)) {
                        throw new ApiException(400, "The attempt is over");
                    }
                    JsonObject answer = attempt.responses.get(String.valueOf(questionId));
                    answer = answer == null ? new JsonObject() : answer;
                    for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                        answer.add(field.getKey(), field.getValue());
                    }
                    attempt.responses.put(String.valueOf(questionId), answer);
                    return null;
                }
            }
            throw new ApiException(404, "No such question");
        }
    }

    /** Submits the attempt ({"submissionType": "MANUAL" or "AUTO"}). */
    private Object submit(Call call) {
        Account reader = call.user();
        JsonObject body = call.body(JsonObject.class);
        synchronized (store) {
            Quiz quiz = requireQuiz(call.pathInt("quizId"), reader);
            Attempt attempt = attempt(quiz, reader);
            if (attempt == null) {
                throw new ApiException(400, "Start the quiz first");
            }
            if (attempt.submittedAt != null) {
                throw new ApiException(400, "You have already submitted this quiz");
            }
            attempt.submittedAt = format(now(reader));
            attempt.submissionType = CalendarRoutes.text(body, "submissionType");
            return null;
        }
    }

    // ---- results --------------------------------------------------------------------------------

    private Object marks(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Quiz quiz = requireQuiz(call.pathInt("quizId"), reader);
            Attempt attempt = resultsOf(quiz, reader);
            double scored = 0;
            for (Question question : quiz.questions) {
                Double marks = marks(question, attempt.responses.get(String.valueOf(question.id)));
                scored += marks == null ? 0 : marks;
            }
            Map<String, Object> marks = new LinkedHashMap<>();
            marks.put("totalMarks", maxMarks(quiz));
            marks.put("totalQuestions", quiz.questions.size());
            marks.put("questionsAttempted", attempt.responses.size());
            marks.put("marksScored", scored);
            return marks;
        }
    }

    /** One page of the questions with the right answers, the student's answers and their marks. */
    private Object results(Call call) {
        Account reader = call.user();
        if (call.pathInt("ukid") != reader.ukid) {
            throw new ApiException(403, "You can only see your own answers");
        }
        synchronized (store) {
            Quiz quiz = requireQuiz(call.pathInt("quizId"), reader);
            Attempt attempt = resultsOf(quiz, reader);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Question question : page(quiz.questions, call)) {
                page.add(question(question, attempt.responses.get(String.valueOf(question.id)), true));
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("attemptedQuestions", attempt.responses.size());
            list.put("totalQuestions", quiz.questions.size());
            list.put("responses", page);
            return list;
        }
    }

    /** The submitted attempt, once the quiz's answer visibility lets the results be shown. */
    private Attempt resultsOf(Quiz quiz, Account reader) {
        Attempt attempt = attempt(quiz, reader);
        if (attempt == null || attempt.submittedAt == null) {
            throw new ApiException(400, "The quiz has not been submitted");
        }
        boolean visible;
        switch (quiz.answerVisibility) {
            case "PUBLISH_AFTER_DEADLINE":
                visible = !now(reader).isBefore(closes(quiz, reader));
                break;
            case "PUBLISH_ON_DEMAND":
                visible = quiz.resultsDeclared;
                break;
            default:
                visible = true;
        }
        if (!visible) {
            throw new ApiException(403, "The results have not been declared yet");
        }
        return attempt;
    }

    // ---- marking --------------------------------------------------------------------------------

    /** The marks an answer earns; null for an unanswered or not yet graded (subjective) question. */
    private static Double marks(Question question, JsonObject answer) {
        if (answer == null) {
            return null;
        }
        switch (question.type) {
            case "SINGLE_CORRECT": {
                Integer chosen = number(answer.get("answer")) == null ? null : number(answer.get("answer")).intValue();
                if (chosen == null) {
                    return null;
                }
                for (Option option : question.options) {
                    if (option.correct && option.id.equals(chosen)) {
                        return question.maximumMarks;
                    }
                }
                return -question.negativeMarks;
            }
            case "MULTIPLE_CORRECT": {
                Set<Integer> chosen = ids(answer.get("multipleCorrectOptions"));
                if (chosen.isEmpty()) {
                    return null;
                }
                Set<Integer> right = new HashSet<>();
                for (Option option : question.options) {
                    if (option.correct) {
                        right.add(option.id);
                    }
                }
                return chosen.equals(right) ? question.maximumMarks : -question.negativeMarks;
            }
            case "NUMERICAL": {
                Double given = number(answer.get("numericalAnswer"));
                if (given == null) {
                    return null;
                }
                double key = Double.parseDouble(question.answerKey);
                return Math.abs(given - key) <= question.tolerance ? question.maximumMarks : -question.negativeMarks;
            }
            case "FILL_UP": {
                JsonElement blanks = answer.get("fillUps");
                if (blanks == null || !blanks.isJsonArray()) {
                    return null;
                }
                double marks = 0;
                for (JsonElement element : blanks.getAsJsonArray()) {
                    JsonObject blank = element.getAsJsonObject();
                    SubQuestion sub = sub(question, CalendarRoutes.integer(blank, "subQuestionId"));
                    String given = CalendarRoutes.text(blank, "answer");
                    if (sub != null && given != null) {
                        for (String key : sub.answerKeys) {
                            if (key.trim().equalsIgnoreCase(given.trim())) {
                                marks += sub.marks;
                                break;
                            }
                        }
                    }
                }
                return marks;
            }
            case "MTF": {
                JsonElement rows = answer.get("mtfs");
                if (rows == null || !rows.isJsonArray()) {
                    return null;
                }
                double marks = 0;
                for (JsonElement element : rows.getAsJsonArray()) {
                    JsonObject row = element.getAsJsonObject();
                    SubQuestion sub = sub(question, CalendarRoutes.integer(row, "subQuestionId"));
                    if (sub != null && ids(row.get("mtfAnswerIds")).equals(new HashSet<>(sub.mtfAnswerIds))) {
                        marks += sub.marks;
                    }
                }
                return marks;
            }
            default:
                // Subjective answers are marked by the faculty.
                return null;
        }
    }

    /** A question as quizv2.dto.QuizQuestionV2DTO, with the student's answer; the key only in results. */
    private Map<String, Object> question(Question question, JsonObject answer, boolean withKey) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", question.id);
        json.put("type", question.type);
        json.put("questionBody", question.questionBody);
        json.put("maximumMarks", question.maximumMarks);
        json.put("incorrectResponseMarks", question.negativeMarks);
        json.put("negativeMarkingAllowed", question.negativeMarks > 0);
        json.put("partialMarkingAllowed", "FILL_UP".equals(question.type) || "MTF".equals(question.type));
        json.put("acceptResponseAttachments", question.acceptResponseAttachments);
        json.put("responseWordLimit", question.responseWordLimit);
        Integer chosen = answer == null || number(answer.get("answer")) == null ? null : number(answer.get("answer")).intValue();
        Set<Integer> chosenMany = answer == null ? new HashSet<>() : ids(answer.get("multipleCorrectOptions"));
        List<Map<String, Object>> options = new ArrayList<>();
        for (Option option : question.options) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", option.id);
            entry.put("questionId", question.id);
            entry.put("optionBody", option.text);
            entry.put("text", option.text);
            entry.put("selected", "SINGLE_CORRECT".equals(question.type) ? option.id.equals(chosen) : chosenMany.contains(option.id));
            if (withKey) {
                entry.put("correct", option.correct);
            }
            options.add(entry);
        }
        json.put("options", options);
        List<Map<String, Object>> mtfAnswers = new ArrayList<>();
        for (MtfAnswer right : question.mtfAnswers) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", right.id);
            entry.put("questionId", question.id);
            entry.put("mtfAnswer", right.mtfAnswer);
            mtfAnswers.add(entry);
        }
        json.put("mtfAnswers", mtfAnswers);
        json.put("multipleCorrectMtfOptions", false);
        List<Map<String, Object>> subs = new ArrayList<>();
        for (SubQuestion sub : question.subQuestions) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", sub.id);
            entry.put("questionId", question.id);
            entry.put("mtfQuestion", sub.mtfQuestion);
            entry.put("blankNumber", sub.blankNumber);
            entry.put("marks", sub.marks);
            entry.put("subQuestionResponses", subResponses(question, sub, answer));
            if (withKey) {
                List<Map<String, Object>> keys = new ArrayList<>();
                for (String key : sub.answerKeys) {
                    Map<String, Object> k = new LinkedHashMap<>();
                    k.put("subQuestionId", sub.id);
                    k.put("answerKey", key);
                    keys.add(k);
                }
                for (Integer mtfAnswerId : sub.mtfAnswerIds) {
                    Map<String, Object> k = new LinkedHashMap<>();
                    k.put("subQuestionId", sub.id);
                    k.put("mtfAnswerId", mtfAnswerId);
                    keys.add(k);
                }
                entry.put("answerKeys", keys);
            }
            subs.add(entry);
        }
        json.put("subQuestions", subs);
        if (answer != null) {
            if ("SUBJECTIVE".equals(question.type)) {
                json.put("subjectiveResponse", CalendarRoutes.text(answer, "answer"));
            }
            if ("NUMERICAL".equals(question.type)) {
                json.put("numericalResponse", CalendarRoutes.text(answer, "numericalAnswer"));
            }
            json.put("responseAttachments", attachments(answer.get("mediaIds")));
        }
        if (withKey) {
            if ("NUMERICAL".equals(question.type)) {
                json.put("answerKey", question.answerKey);
                json.put("tolerance", (int) question.tolerance);
            }
            json.put("marksScored", marks(question, answer));
        }
        return json;
    }

    private static List<Map<String, Object>> subResponses(Question question, SubQuestion sub, JsonObject answer) {
        List<Map<String, Object>> responses = new ArrayList<>();
        if (answer == null) {
            return responses;
        }
        JsonElement rows = answer.get("FILL_UP".equals(question.type) ? "fillUps" : "mtfs");
        if (rows == null || !rows.isJsonArray()) {
            return responses;
        }
        for (JsonElement element : rows.getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            if (!sub.id.equals(CalendarRoutes.integer(row, "subQuestionId"))) {
                continue;
            }
            if ("FILL_UP".equals(question.type)) {
                Map<String, Object> response = new LinkedHashMap<>();
                response.put("subQuestionId", sub.id);
                response.put("questionId", question.id);
                response.put("responseValue", CalendarRoutes.text(row, "answer"));
                responses.add(response);
            } else {
                for (Integer mtfAnswerId : ids(row.get("mtfAnswerIds"))) {
                    Map<String, Object> response = new LinkedHashMap<>();
                    response.put("subQuestionId", sub.id);
                    response.put("questionId", question.id);
                    response.put("mtfAnswerId", mtfAnswerId);
                    responses.add(response);
                }
            }
        }
        return responses;
    }

    /** The answer's files as quizv2.dto.QuizMediaDTO, from the attachment uploads (ClassroomRoutes). */
    private List<Map<String, Object>> attachments(JsonElement mediaIds) {
        List<Map<String, Object>> files = new ArrayList<>();
        ClassroomRoutes.Store uploads = state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION);
        for (Integer mediaId : ids(mediaIds)) {
            JsonObject media;
            synchronized (uploads) {
                media = uploads.media.get(String.valueOf(mediaId));
            }
            if (media != null) {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("id", mediaId);
                file.put("name", CalendarRoutes.text(media, "name"));
                file.put("type", CalendarRoutes.text(media, "type"));
                file.put("url", CalendarRoutes.text(media, "mediaLocation"));
                files.add(file);
            }
        }
        return files;
    }

    // ---- helpers --------------------------------------------------------------------------------

    private Map<String, Object> summary(Quiz quiz, Account reader) {
        Attempt attempt = attempt(quiz, reader);
        LocalDateTime closes = closes(quiz, reader);
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("id", quiz.id);
        summary.put("classId", quiz.classId);
        summary.put("publishedBy", quiz.publishedBy);
        summary.put("title", quiz.title);
        summary.put("description", quiz.description);
        summary.put("duration", quiz.timeBased ? quiz.duration : null);
        summary.put("timeBasedQuiz", quiz.timeBased);
        summary.put("quizStartTime", format(opens(quiz, reader)));
        summary.put("quizEndTime", format(closes));
        summary.put("deadlineDatetime", format(closes));
        summary.put("maxMarks", maxMarks(quiz));
        summary.put("totalMarks", maxMarks(quiz));
        summary.put("draft", quiz.draft);
        summary.put("closed", !now(reader).isBefore(closes));
        summary.put("isGraded", !hasSubjective(quiz));
        summary.put("participantStatus", attempt == null ? null : attempt.submittedAt != null ? "Submitted" : "Attempted");
        int participants = 0;
        for (Attempt other : store.attempts) {
            if (other.quizId.equals(quiz.id)) {
                participants++;
            }
        }
        summary.put("participants", participants);
        return summary;
    }

    /** A timed attempt is over once its duration has passed since it started. */
    private boolean timeOver(Quiz quiz, Attempt attempt, Account reader) {
        LocalDateTime now = now(reader);
        if (!now.isBefore(closes(quiz, reader))) {
            return true;
        }
        if (quiz.timeBased && quiz.duration != null) {
            LocalDateTime started = LocalDateTime.parse(attempt.startedAt, TIME);
            return !now.isBefore(started.plusSeconds(LocalTime.parse(quiz.duration).toSecondOfDay()));
        }
        return false;
    }

    private static double maxMarks(Quiz quiz) {
        double total = 0;
        for (Question question : quiz.questions) {
            total += question.maximumMarks;
        }
        return total;
    }

    private static boolean hasSubjective(Quiz quiz) {
        for (Question question : quiz.questions) {
            if ("SUBJECTIVE".equals(question.type)) {
                return true;
            }
        }
        return false;
    }

    private static Question question(Quiz quiz, Integer id) {
        for (Question question : quiz.questions) {
            if (question.id.equals(id)) {
                return question;
            }
        }
        return null;
    }

    private static SubQuestion sub(Question question, Integer id) {
        for (SubQuestion sub : question.subQuestions) {
            if (sub.id.equals(id)) {
                return sub;
            }
        }
        return null;
    }

    private Attempt attempt(Quiz quiz, Account reader) {
        for (Attempt attempt : store.attempts) {
            if (attempt.quizId.equals(quiz.id) && attempt.ukid.equals(reader.ukid)) {
                return attempt;
            }
        }
        return null;
    }

    private Quiz requireQuiz(int id, Account reader) {
        for (Quiz quiz : store.quizzes) {
            if (quiz.id == id && !quiz.draft) {
                requireStudent(reader, quiz.classId);
                return quiz;
            }
        }
        throw new ApiException(404, "No such quiz");
    }

    /** The reader must be a student of the class (the classroom's class). */
    private void requireStudent(Account reader, Integer classId) {
        ClassroomRoutes.Store classroom = state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION);
        synchronized (classroom) {
            for (JsonObject info : classroom.classes) {
                if (classId.equals(CalendarRoutes.integer(info, "id"))
                        && CalendarRoutes.contains(info.get("studentUkids"), reader.ukid)) {
                    return;
                }
            }
        }
        throw new ApiException(403, "You are not a student of this class");
    }

    private static <T> List<T> page(List<T> list, Call call) {
        Integer page = call.queryInt("page");
        Integer perPage = call.queryInt("perPage");
        int size = perPage == null || perPage <= 0 ? 10 : perPage;
        int from = Math.max((page == null ? 1 : page) - 1, 0) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(from + size, list.size()));
    }

    /** Now, as the quiz screens compare it with the college's current time. */
    private LocalDateTime now(Account reader) {
        return BackendState.now();
    }

    private LocalDateTime opens(Quiz quiz, Account reader) {
        LocalDate today = BackendState.now().toLocalDate();
        return LocalDateTime.of(today.plusDays(quiz.opensDay), LocalTime.parse(quiz.opensAt));
    }

    private LocalDateTime closes(Quiz quiz, Account reader) {
        LocalDate today = BackendState.now().toLocalDate();
        return LocalDateTime.of(today.plusDays(quiz.closesDay), LocalTime.parse(quiz.closesAt));
    }

    private static String format(LocalDateTime time) {
        return time.format(TIME);
    }

    private static Double number(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        try {
            return value.getAsDouble();
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
            return null;
        }
    }

    private static Set<Integer> ids(JsonElement list) {
        Set<Integer> ids = new HashSet<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : (JsonArray) list) {
                Double id = number(element);
                if (id != null) {
                    ids.add(id.intValue());
                }
            }
        }
        return ids;
    }
}
