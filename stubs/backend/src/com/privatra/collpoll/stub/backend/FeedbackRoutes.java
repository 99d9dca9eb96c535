/*
 * Stand-in of the college's REST server: course and faculty feedback (feedback.FeedbackApiInterface).
 * Feedback sessions of a college, the courses each session covers with the faculty to be rated
 * per component, and the templates (sections of single-select, multi-select and subjective
 * questions). A student's answers to one course-faculty template are kept under a template status
 * id: they are saved as drafts, submitted once every required question is answered, and the whole
 * session is submitted once every template of it is. The records come from the seed file's
 * "feedback" section and every change is kept. Answers carry the field names of feedback.dto.*.
 */
package com.privatra.collpoll.stub.backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class FeedbackRoutes {

    /** The seed section "feedback" and everything the requests add to it. */
    static final class Store {
        List<Session> sessions = new ArrayList<>();
        List<Template> templates = new ArrayList<>();
        /** A student's answers to one course-faculty template. */
        List<TemplateStatus> statuses = new ArrayList<>();
        /** The sessions a student has submitted: "ukid:sessionId". */
        List<String> submittedSessions = new ArrayList<>();
        int nextStatusId = 9100;
    }

    static final class Session {
        Integer sessionId;
        Integer collegeId;
        String sessionName;
        String endDate;
        Integer termId;
        String termName;
        Integer sessionOrder;
        Boolean requestComponentReport;
        /** The students the session is open to. */
        List<Integer> students = new ArrayList<>();
        List<Course> courses = new ArrayList<>();
    }

    static final class Course {
        Integer courseId;
        String courseName;
        String courseCode;
        List<Component> components = new ArrayList<>();
    }

    static final class Component {
        String type;
        List<Faculty> faculties = new ArrayList<>();
    }

    static final class Faculty {
        Integer facultyUkid;
        Integer templateId;
        Integer courseFacultyTemplateId;
    }

    static final class Template {
        Integer templateId;
        String templateName;
        String templateDescription;
        Integer creatorUkid;
        String createdTimestamp;
        List<Section> sections = new ArrayList<>();
    }

    static final class Section {
        Integer sectionId;
        String sectionName;
        List<Question> questions = new ArrayList<>();
    }

    static final class Question {
        Integer questionId;
        /** SINGLE_SELECT, MULTI_SELECT or SUBJECTIVE. */
        String type;
        String questionText;
        Double questionScore;
        Double questionWeightage;
        Boolean optionalQuestion;
        List<Option> options = new ArrayList<>();
    }

    static final class Option {
        Integer optionId;
        Double optionScore;
        String optionText;
    }

    static final class TemplateStatus {
        Integer studentTemplateStatusId;
        Integer ukid;
        Integer sessionId;
        Integer courseFacultyTemplateId;
        boolean submitted;
        /** The subjective answers, by question id. */
        Map<String, String> responses = new HashMap<>();
        /** The chosen options, by question id. */
        Map<String, List<Integer>> selections = new HashMap<>();
    }

    /** The parts of feedback.dto.FeedbackTemplateDetail a save sends back. */
    private static final class TemplateBody {
        List<SectionBody> sections;
    }

    private static final class SectionBody {
        List<QuestionBody> questions;
    }

    private static final class QuestionBody {
        Integer questionId;
        String responseText;
        List<OptionBody> options;
    }

    private static final class OptionBody {
        Integer optionId;
        Boolean optionSelected;
    }

    static final String SECTION = "feedback";
    static final String DEADLINE_EXCEEDED = "Submission Deadline Exceeded";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private final BackendState state;
    private final Store store;

    private FeedbackRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        FeedbackRoutes routes = new FeedbackRoutes(state);
        server.route("GET", "/feedback/student/sessions", routes::sessions);
        server.route("GET", "/feedback/student/courses", routes::courses);
        server.route("GET", "/feedback/student/template", routes::template);
        server.route("PUT", "/feedback/student/template/response", routes::save);
        server.route("PUT", "/feedback/student/template/submit", routes::submitTemplate);
        server.route("PUT", "/feedback/student/session/submit", routes::submitSession);
    }

    /** The sessions open to the student (feedback.dto.FeedbackSession), in session order. */
    private Object sessions(Call call) {
        Account student = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Session session : store.sessions) {
                if (!session.students.contains(student.ukid)) {
                    continue;
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("sessionId", session.sessionId);
                entry.put("sessionName", session.sessionName);
                entry.put("endDate", session.endDate);
                entry.put("termId", session.termId);
                entry.put("sessionOrder", session.sessionOrder);
                entry.put("termName", session.termName);
                entry.put("active", !isOver(session));
                entry.put("studentSubmitted", sessionSubmitted(student.ukid, session));
                entry.put("sessionStudentId", student.ukid * 1000 + session.sessionId);
                entry.put("requestComponentReport", session.requestComponentReport);
                list.add(entry);
            }
        }
        list.sort((a, b) -> Integer.compare((Integer) a.get("sessionOrder"), (Integer) b.get("sessionOrder")));
        return list;
    }

    /** The courses of a session (feedback.dto.FeedbackCourse) with each faculty's template state. */
    private Object courses(Call call) {
        Account student = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            Session session = session(student, call.requiredQueryInt("sessionId"));
            boolean sessionSubmitted = sessionSubmitted(student.ukid, session);
            for (Course course : session.courses) {
                List<Map<String, Object>> components = new ArrayList<>();
                for (Component component : course.components) {
                    List<Map<String, Object>> faculties = new ArrayList<>();
                    for (Faculty faculty : component.faculties) {
                        Account teacher = state.account(faculty.facultyUkid);
                        Template template = template(faculty.templateId);
                        TemplateStatus status = status(student.ukid, faculty.courseFacultyTemplateId);
                        Map<String, Object> entry = new LinkedHashMap<>();
                        entry.put("facultyUkid", faculty.facultyUkid);
                        entry.put("facultyName", teacher != null ? teacher.name : null);
                        entry.put("department", teacher != null ? teacher.departmentName : null);
                        entry.put("photoUrl", teacher != null ? teacher.photo : null);
                        entry.put("registrationId", teacher != null ? teacher.registrationId : null);
                        entry.put("templateId", faculty.templateId);
                        entry.put("templateName", template != null ? template.templateName : null);
                        entry.put("courseFacultyTemplateId", faculty.courseFacultyTemplateId);
                        entry.put("templateSubmitted", status != null && status.submitted);
                        faculties.add(entry);
                    }
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("type", component.type);
                    entry.put("faculties", faculties);
                    components.add(entry);
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("courseId", course.courseId);
                entry.put("courseName", course.courseName);
                entry.put("courseCode", course.courseCode);
                entry.put("isExpanded", false);
                entry.put("sessionSubmitted", sessionSubmitted);
                entry.put("components", components);
                list.add(entry);
            }
        }
        return list;
    }

    /**
     * One course-faculty template (feedback.dto.FeedbackTemplateDetail) with the student's saved
     * answers in responseText and optionSelected; the first read opens the student's template
     * status.
     */
    private Object template(Call call) {
        Account student = call.user();
        synchronized (store) {
            Session session = session(student, call.requiredQueryInt("sessionId"));
            Integer courseFacultyTemplateId = call.requiredQueryInt("courseFacultyTemplateId");
            Faculty faculty = faculty(session, courseFacultyTemplateId);
            if (faculty == null) {
                throw new ApiException(404, "No such feedback template");
            }
            Template template = template(faculty.templateId);
            if (template == null) {
                throw new ApiException(404, "No such feedback template");
            }
            TemplateStatus status = status(student.ukid, courseFacultyTemplateId);
            if (status == null) {
                status = new TemplateStatus();
                status.studentTemplateStatusId = store.nextStatusId++;
                status.ukid = student.ukid;
                status.sessionId = session.sessionId;
                status.courseFacultyTemplateId = courseFacultyTemplateId;
                store.statuses.add(status);
            }
            Account creator = state.account(template.creatorUkid);
            List<Map<String, Object>> sections = new ArrayList<>();
            for (Section section : template.sections) {
                List<Map<String, Object>> questions = new ArrayList<>();
                for (Question question : section.questions) {
                    List<Integer> chosen = status.selections.getOrDefault(String.valueOf(question.questionId), new ArrayList<>());
                    List<Map<String, Object>> options = new ArrayList<>();
                    for (Option option : question.options) {
                        Map<String, Object> entry = new LinkedHashMap<>();
                        entry.put("optionId", option.optionId);
                        entry.put("feedbackQuestionId", question.questionId);
                        entry.put("optionScore", option.optionScore);
                        entry.put("optionText", option.optionText);
                        entry.put("optionSelected", chosen.contains(option.optionId));
                        options.add(entry);
                    }
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("questionId", question.questionId);
                    entry.put("feedbackSectionId", section.sectionId);
                    entry.put("type", question.type);
                    entry.put("questionText", question.questionText);
                    entry.put("questionScore", question.questionScore);
                    entry.put("questionWeightage", question.questionWeightage);
                    entry.put("responseText", status.responses.get(String.valueOf(question.questionId)));
                    entry.put("optionalQuestion", question.optionalQuestion);
                    entry.put("options", options);
                    questions.add(entry);
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("sectionId", section.sectionId);
                entry.put("sectionName", section.sectionName);
                entry.put("feedbackTemplateId", template.templateId);
                entry.put("questions", questions);
                sections.add(entry);
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("templateName", template.templateName);
            detail.put("templateDescription", template.templateDescription);
            detail.put("creatorUkid", template.creatorUkid);
            detail.put("photoUrl", creator != null ? creator.photo : null);
            detail.put("creatorEmail", creator != null ? creator.email : null);
            detail.put("creatorName", creator != null ? creator.name : null);
            detail.put("createdTimestamp", template.createdTimestamp);
            detail.put("studentSubmitted", status.submitted);
            detail.put("studentTemplateStatusId", status.studentTemplateStatusId);
            detail.put("sections", sections);
            return detail;
        }
    }

    /**
     * Keeps the answers of the body: responseText of subjective questions and the selected
     * options of the others. Refused once the template is submitted or the session is over.
     */
    private Object save(Call call) {
        Account student = call.user();
        TemplateBody body = call.body(TemplateBody.class);
        synchronized (store) {
            TemplateStatus status = openStatus(student, call.requiredQueryInt("studentTemplateStatusId"));
            Template template = template(faculty(sessionOf(status), status.courseFacultyTemplateId).templateId);
            Map<String, Question> questions = new HashMap<>();
            for (Section section : template.sections) {
                for (Question question : section.questions) {
                    questions.put(String.valueOf(question.questionId), question);
                }
            }
            if (body.sections != null) {
                for (SectionBody section : body.sections) {
                    if (section == null || section.questions == null) {
                        continue;
                    }
                    for (QuestionBody answer : section.questions) {
                        Question question = answer == null ? null : questions.get(String.valueOf(answer.questionId));
                        if (question == null) {
                            continue;
                        }
                        String key = String.valueOf(question.questionId);
                        if ("SUBJECTIVE".equals(question.type)) {
                            if (answer.responseText == null || answer.responseText.trim().isEmpty()) {
                                status.responses.remove(key);
                            } else {
                                status.responses.put(key, answer.responseText);
                            }
                            continue;
                        }
                        List<Integer> chosen = new ArrayList<>();
                        if (answer.options != null) {
                            for (OptionBody option : answer.options) {
                                if (option != null && Boolean.TRUE.equals(option.optionSelected) && hasOption(question, option.optionId)) {
                                    chosen.add(option.optionId);
                                }
                            }
                        }
                        if ("SINGLE_SELECT".equals(question.type) && chosen.size() > 1) {
                            throw new ApiException(400, "Only one option can be chosen for: " + question.questionText);
                        }
                        status.selections.put(key, chosen);
                    }
                }
            }
        }
        return null;
    }

    /** Submits the template once every required question has an answer. */
    private Object submitTemplate(Call call) {
        Account student = call.user();
        synchronized (store) {
            TemplateStatus status = openStatus(student, call.requiredQueryInt("studentTemplateStatusId"));
            Template template = template(faculty(sessionOf(status), status.courseFacultyTemplateId).templateId);
            for (Section section : template.sections) {
                for (Question question : section.questions) {
                    if (Boolean.TRUE.equals(question.optionalQuestion)) {
                        continue;
                    }
                    String key = String.valueOf(question.questionId);
                    boolean answered = "SUBJECTIVE".equals(question.type) ? status.responses.containsKey(key)
                            : !status.selections.getOrDefault(key, new ArrayList<>()).isEmpty();
                    if (!answered) {
                        throw new ApiException(400, "Please answer every question of " + section.sectionName);
                    }
                }
            }
            status.submitted = true;
        }
        return null;
    }

    /** Submits the session once every template of it is submitted. */
    private Object submitSession(Call call) {
        Account student = call.user();
        synchronized (store) {
            Session session = session(student, call.requiredQueryInt("sessionId"));
            if (isOver(session)) {
                throw new ApiException(400, DEADLINE_EXCEEDED);
            }
            if (sessionSubmitted(student.ukid, session)) {
                throw new ApiException(400, "This session is already submitted");
            }
            for (Course course : session.courses) {
                for (Component component : course.components) {
                    for (Faculty faculty : component.faculties) {
                        TemplateStatus status = status(student.ukid, faculty.courseFacultyTemplateId);
                        if (status == null || !status.submitted) {
                            throw new ApiException(400, "Please submit the feedback of every course first");
                        }
                    }
                }
            }
            store.submittedSessions.add(student.ukid + ":" + session.sessionId);
        }
        return null;
    }

    /** The student's template status, refused once it is submitted or its session is over. */
    private TemplateStatus openStatus(Account student, Integer statusId) {
        for (TemplateStatus status : store.statuses) {
            if (status.studentTemplateStatusId.equals(statusId) && status.ukid.equals(student.ukid)) {
                if (isOver(sessionOf(status))) {
                    throw new ApiException(400, DEADLINE_EXCEEDED);
                }
                if (status.submitted) {
                    throw new ApiException(400, "This feedback is already submitted");
                }
                return status;
            }
        }
        throw new ApiException(404, "No such feedback template");
    }

    private Session session(Account student, Integer sessionId) {
        for (Session session : store.sessions) {
            if (session.sessionId.equals(sessionId) && session.students.contains(student.ukid)) {
                return session;
            }
        }
        throw new ApiException(404, "No such feedback session");
    }

    private Session sessionOf(TemplateStatus status) {
        for (Session session : store.sessions) {
            if (session.sessionId.equals(status.sessionId)) {
                return session;
            }
        }
        throw new ApiException(404, "No such feedback session");
    }

    private Faculty faculty(Session session, Integer courseFacultyTemplateId) {
        for (Course course : session.courses) {
            for (Component component : course.components) {
                for (Faculty faculty : component.faculties) {
                    if (faculty.courseFacultyTemplateId.equals(courseFacultyTemplateId)) {
                        return faculty;
                    }
                }
            }
        }
        return null;
    }

    private Template template(Integer templateId) {
        for (Template template : store.templates) {
            if (template.templateId.equals(templateId)) {
                return template;
            }
        }
        return null;
    }

    private TemplateStatus status(Integer ukid, Integer courseFacultyTemplateId) {
        for (TemplateStatus status : store.statuses) {
            if (status.ukid.equals(ukid) && status.courseFacultyTemplateId.equals(courseFacultyTemplateId)) {
                return status;
            }
        }
        return null;
    }

    private boolean sessionSubmitted(Integer ukid, Session session) {
        return store.submittedSessions.contains(ukid + ":" + session.sessionId);
    }

    private static boolean hasOption(Question question, Integer optionId) {
        for (Option option : question.options) {
            if (option.optionId.equals(optionId)) {
                return true;
            }
        }
        return false;
    }

    /** A session whose end date has passed (an unreadable end date never ends). */
    private static boolean isOver(Session session) {
        try {
            return session.endDate != null && LocalDateTime.parse(session.endDate, TIME).isBefore(BackendState.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
