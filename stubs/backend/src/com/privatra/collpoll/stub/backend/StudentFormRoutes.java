/*
 * Stand-in of the college's REST server: the admission and profile form (studentform.
 * StudentFormApiInterface). A college's form of clusters (steps) of fields (text, number, date,
 * e-mail, phone, text area, document, list, toggle); each student's values, saved as a draft or
 * submitted once every mandatory field is filled within its limits; a document field's value is
 * the media id of a file uploaded through the attachment upload. After submission the form is
 * read-only unless the college asks for a resubmission (formStatus resubmission_requested with
 * the fields to redo unlocked). Records come from the seed file's "studentForms" section and every
 * change is kept. Answers carry the field names of studentform.dto.*; times are UTC.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class StudentFormRoutes {

    /** The seed section "studentForms" and everything the requests add to it. */
    static final class Store {
        List<Form> forms = new ArrayList<>();
        List<Record> records = new ArrayList<>();
    }

    static final class Form {
        Integer id;
        Integer collegeId;
        String name;
        String disclaimer;
        List<Cluster> clusters = new ArrayList<>();
    }

    static final class Cluster {
        Integer id;
        String name;
        List<Field> fields = new ArrayList<>();
    }

    static final class Field {
        Integer fieldId;
        String label;
        /** A studentform.dto.FormFieldElements name. */
        String element;
        Integer minimumLength;
        Integer maximumLength;
        Integer minimumNumber;
        String maximumNumber;
        Boolean mandatory;
        /** The choices of a list field (UserDetailsFieldListItemDTO: id, name). */
        List<Map<String, Object>> list = new ArrayList<>();
    }

    /** One student's values and the state of their form. */
    static final class Record {
        Integer ukid;
        Integer formId;
        Map<String, String> values = new HashMap<>();
        Map<String, String> updatedTimestamps = new HashMap<>();
        /** Reviewer comments, by field id. */
        Map<String, String> comments = new HashMap<>();
        /** The fields a resubmission request opened again. */
        List<Integer> unlocked = new ArrayList<>();
        boolean formSubmitted;
        String submittedTimestamp;
        /** not_submitted, submitted, resubmission_requested, resubmitted or approved. */
        String formStatus = "not_submitted";
        String formActionTakenTimestamp;
    }

    /** studentform.dto.StudentFormRequestBody. */
    private static final class SaveBody {
        Integer ukid;
        List<FieldValue> userDetailsFieldValues;
    }

    private static final class FieldValue {
        Integer fieldId;
        String value;
    }

    static final String SECTION = "studentForms";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final BackendState state;
    private final Store store;

    private StudentFormRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
        synchronized (store) {
            for (Form form : store.forms) {
                for (Cluster cluster : form.clusters) {
                    for (Field field : cluster.fields) {
                        AcademicsRoutes.wholeNumbers(field.list);
                    }
                }
            }
        }
    }

    static void register(BackendServer server, BackendState state) {
        StudentFormRoutes routes = new StudentFormRoutes(state);
        server.route("GET", "/rest/admission/userrecords/{userId}", routes::records);
        server.route("GET", "/rest/admission/formSubmissionStatus/{userId}", routes::submissionStatus);
        server.route("PUT", "/rest/admission/userrecords/form", routes::save);
    }

    /** UserRecordsDTO: the user and their college's form with the values saved so far. */
    private Object records(Call call) {
        Account student = own(call, call.pathInt("userId"));
        synchronized (store) {
            Form form = form(student);
            Record record = record(student, form);
            List<Map<String, Object>> clusters = new ArrayList<>();
            for (Cluster cluster : form.clusters) {
                List<Map<String, Object>> fields = new ArrayList<>();
                for (Field field : cluster.fields) {
                    String key = String.valueOf(field.fieldId);
                    String value = record.values.get(key);
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (Map<String, Object> item : field.list) {
                        Map<String, Object> entry = new LinkedHashMap<>(item);
                        entry.put("selected", value != null && value.equals(String.valueOf(number(item.get("id")))));
                        items.add(entry);
                    }
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("fieldId", field.fieldId);
                    entry.put("label", field.label);
                    entry.put("value", value);
                    entry.put("element", field.element);
                    entry.put("minimumLength", field.minimumLength);
                    entry.put("maximumLength", field.maximumLength);
                    entry.put("minimumNumber", field.minimumNumber);
                    entry.put("maximumNumber", field.maximumNumber);
                    entry.put("mandatory", field.mandatory);
                    entry.put("media", "document".equals(field.element) ? media(value) : null);
                    entry.put("list", items);
                    entry.put("updatedTimestamp", record.updatedTimestamps.get(key));
                    entry.put("comment", record.comments.get(key));
                    entry.put("unlocked", record.unlocked.contains(field.fieldId));
                    fields.add(entry);
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", cluster.id);
                entry.put("name", cluster.name);
                entry.put("userDetailsFormId", form.id);
                entry.put("fieldValues", fields);
                clusters.add(entry);
            }
            Map<String, Object> detailsForm = new LinkedHashMap<>();
            detailsForm.put("id", form.id);
            detailsForm.put("name", form.name);
            detailsForm.put("disclaimer", form.disclaimer);
            detailsForm.put("userDetailsClusters", clusters);
            detailsForm.put("submittedTimestamp", record.submittedTimestamp);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("userInfo", student.toUser(state.college(student.collegeId)));
            answer.put("userDetailsForm", detailsForm);
            return answer;
        }
    }

    /** StudentFormSubmissionStatus of the student's form. */
    private Object submissionStatus(Call call) {
        Account student = own(call, call.pathInt("userId"));
        synchronized (store) {
            Record record = record(student, form(student));
            Map<String, Object> studentStatus = new LinkedHashMap<>();
            studentStatus.put("id", record.formId);
            studentStatus.put("ukid", student.ukid);
            studentStatus.put("formStatus", record.formStatus);
            studentStatus.put("formActionTakenTimestamp", record.formActionTakenTimestamp);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("submittedBy", record.formSubmitted ? student.ukid : null);
            answer.put("submittedTimestamp", record.submittedTimestamp);
            answer.put("formSubmitted", "submitted".equals(record.formStatus));
            answer.put("studentStatus", studentStatus);
            return answer;
        }
    }

    /**
     * Saves the values sent (a draft when submitForm is false). The fields must be the form's and
     * editable: any field before the first submission, only the unlocked ones after a resubmission
     * request, none otherwise. Submitting checks every mandatory field and every limit.
     */
    private Object save(Call call) {
        Account student = call.user();
        SaveBody body = call.body(SaveBody.class);
        boolean submit = "true".equalsIgnoreCase(call.query("submitForm"));
        if (body.ukid != null && !body.ukid.equals(student.ukid)) {
            throw new ApiException(403, "You can only fill in your own form");
        }
        synchronized (store) {
            Form form = form(student);
            Record record = record(student, form);
            boolean resubmission = "resubmission_requested".equals(record.formStatus);
            if (!"not_submitted".equals(record.formStatus) && !resubmission) {
                throw new ApiException(400, "Your form has already been submitted");
            }
            Map<String, Field> fields = new HashMap<>();
            for (Cluster cluster : form.clusters) {
                for (Field field : cluster.fields) {
                    fields.put(String.valueOf(field.fieldId), field);
                }
            }
            Map<String, String> values = new HashMap<>(record.values);
            if (body.userDetailsFieldValues != null) {
                for (FieldValue value : body.userDetailsFieldValues) {
                    Field field = value == null ? null : fields.get(String.valueOf(value.fieldId));
                    if (field == null || "declaration".equals(field.element)) {
                        continue;
                    }
                    String key = String.valueOf(field.fieldId);
                    String given = value.value == null || value.value.trim().isEmpty() ? null : value.value.trim();
                    if (equal(given, values.get(key))) {
                        continue;
                    }
                    if (resubmission && !record.unlocked.contains(field.fieldId)) {
                        throw new ApiException(400, field.label + " cannot be changed now");
                    }
                    if (given == null) {
                        values.remove(key);
                    } else {
                        values.put(key, given);
                    }
                    record.updatedTimestamps.put(key, now());
                }
            }
            if (submit) {
                for (Field field : fields.values()) {
                    check(field, values.get(String.valueOf(field.fieldId)));
                }
            }
            record.values = values;
            if (submit) {
                record.formSubmitted = true;
                record.submittedTimestamp = now();
                record.formStatus = resubmission ? "resubmitted" : "submitted";
                record.formActionTakenTimestamp = record.submittedTimestamp;
                record.unlocked.clear();
            }
        }
        return null;
    }

    /** A field's value against its element, its mandatory flag and its limits. */
    private void check(Field field, String value) {
        if ("declaration".equals(field.element)) {
            return;
        }
        if (value == null) {
            if (Boolean.TRUE.equals(field.mandatory)) {
                throw new ApiException(400, "Please fill in " + field.label);
            }
            return;
        }
        switch (field.element == null ? "" : field.element) {
            case "number":
                double number;
                try {
                    number = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    throw new ApiException(400, field.label + " must be a number");
                }
                if ((field.minimumNumber != null && number < field.minimumNumber)
                        || (field.maximumNumber != null && !field.maximumNumber.isEmpty() && number > Double.parseDouble(field.maximumNumber))) {
                    throw new ApiException(400, field.label + " is out of range");
                }
                return;
            case "email":
                if (!EMAIL.matcher(value).matches()) {
                    throw new ApiException(400, field.label + " is not a valid e-mail address");
                }
                return;
            case "phone":
                if (!value.matches("\\+?[0-9 -]{7,15}")) {
                    throw new ApiException(400, field.label + " is not a valid phone number");
                }
                return;
            case "document":
                if (media(value) == null) {
                    throw new ApiException(400, "Please upload " + field.label + " again");
                }
                return;
            case "list":
                for (Map<String, Object> item : field.list) {
                    if (value.equals(String.valueOf(number(item.get("id"))))) {
                        return;
                    }
                }
                throw new ApiException(400, "Please choose " + field.label + " from the list");
            default:
                if ((field.minimumLength != null && value.length() < field.minimumLength)
                        || (field.maximumLength != null && value.length() > field.maximumLength)) {
                    throw new ApiException(400, field.label + " must be " + field.minimumLength + " to " + field.maximumLength + " characters");
                }
        }
    }

    /** offlinepaymentproof.dto.MediaObjectDTO of an uploaded file, or null. */
    private Map<String, Object> media(String mediaId) {
        if (mediaId == null) {
            return null;
        }
        JsonObject file = state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION).media.get(mediaId);
        if (file == null) {
            return null;
        }
        Map<String, Object> media = new LinkedHashMap<>();
        media.put("id", Integer.valueOf(mediaId));
        media.put("name", text(file, "name"));
        media.put("url", text(file, "mediaLocation"));
        media.put("signedUrl", text(file, "mediaLocation"));
        media.put("type", text(file, "type"));
        return media;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static Integer number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static String now() {
        return TIME.format(BackendState.nowUtc());
    }

    /** The signed-in student, who may only read their own form. */
    private Account own(Call call, int ukid) {
        Account student = call.user();
        if (!student.ukid.equals(ukid)) {
            throw new ApiException(403, "You can only see your own form");
        }
        return student;
    }

    private Form form(Account student) {
        for (Form form : store.forms) {
            if (form.collegeId.equals(student.collegeId)) {
                return form;
            }
        }
        throw new ApiException(404, "Your college has no form to fill in");
    }

    private Record record(Account student, Form form) {
        for (Record record : store.records) {
            if (record.ukid.equals(student.ukid) && record.formId.equals(form.id)) {
                return record;
            }
        }
        Record record = new Record();
        record.ukid = student.ukid;
        record.formId = form.id;
        store.records.add(record);
        return record;
    }
}
