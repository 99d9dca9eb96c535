/*
 * Stand-in of the college's REST server: placements (placement.PlacementsApiService and
 * placementv2.PlacementsApiInterface). A college's placement cycles and the opportunities of each
 * (company, role, pay, eligible programmes, the details, files and answers an application needs,
 * closing date); a student registers for a cycle or opts out of it with a reason, applies to
 * opportunities of a cycle they are registered for while they are open and they are eligible,
 * and, once an application reaches a final status (for instance Selected), accepts or rejects the
 * offer before its deadline. Placement banks (companies with the deposits each department holds)
 * are shown as seeded. Records come from the seed file's "placement" section, where dates are
 * given in days from when the server starts; every change is kept. Answers carry the field names
 * of placement.dto.* and placementv2.dto.*.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonArray;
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

final class PlacementRoutes {

    /** The seed section "placement" and everything the requests add to it. */
    static final class Store {
        List<Cycle> cycles = new ArrayList<>();
        /** placement.dto.OpportunityStatus: the stages of an application. */
        List<Map<String, Object>> applicationStatuses = new ArrayList<>();
        /** placement.dto.PlacementOfferStatus: what a student may do with an offer. */
        List<Map<String, Object>> offerStatuses = new ArrayList<>();
        /** placementv2.dto.PlacementOrganizationDTO records. */
        List<Map<String, Object>> organizations = new ArrayList<>();
        List<Opportunity> opportunities = new ArrayList<>();
        List<Application> applications = new ArrayList<>();
        List<Registration> registrations = new ArrayList<>();
        /** placementv2.dto.PlacementBankDTO records, with their collegeId. */
        List<Map<String, Object>> banks = new ArrayList<>();
        int nextApplicationId = 8100;
        transient boolean datesSet;
    }

    static final class Cycle {
        Integer id;
        Integer collegeId;
        String name;
        Boolean isArchived;
        Boolean isClosed;
    }

    static final class Opportunity {
        Integer id;
        Integer cycleId;
        Integer organizationId;
        String designation;
        String jobDescription;
        String category;
        String opportunityType;
        String placementType;
        Integer ctc;
        String ctcType;
        Integer ctcCurrency;
        String ctcCurrencyName;
        boolean isCtcInRange;
        Integer minimumCtcRange;
        Integer maximumCtcRange;
        List<String> location = new ArrayList<>();
        Integer vacancies;
        String venue;
        String selectionProcess;
        String notes;
        Integer createdBy;
        boolean resumeRequired;
        boolean dobRequired;
        boolean sscMarksRequired;
        boolean hscMarksRequired;
        boolean ugMarksRequired;
        /** The programmes whose students may apply (placement.dto.PlacementEligibleProgramme). */
        List<Map<String, Object>> eligibleProgrammes = new ArrayList<>();
        List<Map<String, Object>> additionalEligibilities = new ArrayList<>();
        /** placement.dto.PlacementApplicationField: details the student must fill in. */
        List<Map<String, Object>> requiredDetails = new ArrayList<>();
        /** placement.dto.RequiredAttachment: files the student must attach. */
        List<Map<String, Object>> requiredAttachment = new ArrayList<>();
        /** placement.dto.PlacementQuestion: questions with options the student must answer. */
        List<Map<String, Object>> requiredQuestions = new ArrayList<>();
        List<Map<String, Object>> jobAdditionalInfo = new ArrayList<>();
        /** Files the college posted with the opportunity (MediaDetail records). */
        List<Map<String, Object>> attachments = new ArrayList<>();
        int createdDaysAgo;
        int lastDateInDays;
        Integer visitInDays;
        Integer joiningInDays;
        /** Days a selected student has to accept or reject the offer. */
        int offerActionDays = 7;
        String createdTimestamp;
        String lastDate;
        String visitDate;
        String joiningDate;
    }

    static final class Application {
        Integer id;
        Integer opportunityId;
        Integer ukid;
        Integer statusId;
        String appliedTimestamp;
        /** When the application reached its final status; the offer deadline counts from it. */
        String statusTimestamp;
        /** A seeded application's status date, as days before the server started. */
        Integer statusDaysAgo;
        Integer offerStatusId;
        String actionTakenOnOfferDate;
        JsonObject form;
    }

    static final class Registration {
        Integer ukid;
        Integer cycleId;
        boolean registered;
        String regType;
        String reasonType;
        List<Map<String, Object>> fieldValues = new ArrayList<>();
        String timestamp;
    }

    /** placement.dto.OpportunityApplication. */
    private static final class ApplicationBody {
        Integer opportunityId;
        String dateOfBirth;
        Float sscMarks;
        Float hscMarks;
        Float ugMarks;
        List<Detail> studentDetails;
        List<AttachmentInfo> studentAttachments;
        Media attachment;
        List<QuestionAnswer> studentQuestions;
    }

    private static final class Detail {
        Integer fieldId;
        String value;
    }

    private static final class AttachmentInfo {
        Integer attachmentId;
        Integer fieldId;
    }

    private static final class Media {
        Integer id;
    }

    private static final class QuestionAnswer {
        Integer questionId;
        Integer optionId;
    }

    /** placement.dto.OfferStatusBody. */
    private static final class OfferBody {
        Integer offerStatusId;
        Integer opportunityId;
        Integer ukid;
    }

    /** placementv2.dto.PlacementRegisterBody. */
    private static final class RegisterBody {
        Boolean registered;
        Reason reason;
    }

    private static final class Reason {
        String reasonType;
        List<Map<String, Object>> fieldValues;
        String regType;
        Integer placementCycleId;
    }

    static final String SECTION = "placement";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S", Locale.ENGLISH);

    private final BackendState state;
    private final Store store;

    private PlacementRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
        synchronized (store) {
            AcademicsRoutes.wholeNumbers(store.applicationStatuses);
            AcademicsRoutes.wholeNumbers(store.offerStatuses);
            AcademicsRoutes.wholeNumbers(store.organizations);
            AcademicsRoutes.wholeNumbers(store.banks);
            for (Opportunity opportunity : store.opportunities) {
                AcademicsRoutes.wholeNumbers(opportunity.eligibleProgrammes);
                AcademicsRoutes.wholeNumbers(opportunity.additionalEligibilities);
                AcademicsRoutes.wholeNumbers(opportunity.requiredDetails);
                AcademicsRoutes.wholeNumbers(opportunity.requiredAttachment);
                AcademicsRoutes.wholeNumbers(opportunity.requiredQuestions);
            }
        }
    }

    static void register(BackendServer server, BackendState state) {
        PlacementRoutes routes = new PlacementRoutes(state);
        server.route("GET", "/rest/placement/allPlacementCycles", routes::cycles);
        server.route("GET", "/rest/placement/placementStudentStatus", routes::studentStatus);
        server.route("POST", "/rest/placement/studentPlacementRegistration", routes::registration);
        server.route("GET", "/rest/placement/v2/opportunities", routes::opportunitiesV1);
        server.route("GET", "/rest/placement/v2/opportunities/{id}", routes::opportunity);
        server.route("GET", "/rest/placement/v3/opportunities", routes::opportunities);
        server.route("GET", "/rest/placement/myOpportunities", routes::myOpportunities);
        server.route("POST", "/rest/placement/applications", routes::apply);
        server.route("GET", "/rest/placement/offerStatus", routes::offerStatuses);
        server.route("PUT", "/rest/placement/applicaiton/actionTakenOnOffer", routes::offerAction);
        server.route("GET", "/rest/placement/studentBank", routes::banks);
    }

    // ---- time ------------------------------------------------------------------------------------

    private LocalDateTime now(Account account) {
        return BackendState.now();
    }

    /** Lays the seeded days out from today, once, in each opportunity's college time. */
    private void setDates() {
        if (store.datesSet) {
            return;
        }
        store.datesSet = true;
        for (Opportunity opportunity : store.opportunities) {
            Cycle cycle = cycle(opportunity.cycleId);
            LocalDate today = BackendState.now().toLocalDate();
            opportunity.createdTimestamp = TIME.format(today.minusDays(opportunity.createdDaysAgo).atTime(10, 0));
            opportunity.lastDate = TIME.format(today.plusDays(opportunity.lastDateInDays).atTime(23, 59));
            opportunity.visitDate = opportunity.visitInDays == null ? null : TIME.format(today.plusDays(opportunity.visitInDays).atTime(9, 0));
            opportunity.joiningDate = opportunity.joiningInDays == null ? null : TIME.format(today.plusDays(opportunity.joiningInDays).atTime(9, 0));
        }
        for (Application application : store.applications) {
            if (application.statusTimestamp == null && application.statusDaysAgo != null) {
                Account account = state.account(application.ukid);
                LocalDate today = BackendState.now().toLocalDate();
                application.statusTimestamp = TIME.format(today.minusDays(application.statusDaysAgo).atTime(11, 0));
            }
        }
    }

    // ---- cycles and registration -----------------------------------------------------------------

    /** [PlacementCycleDTO] of the college, newest first. */
    private Object cycles(Call call) {
        Account student = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (int i = store.cycles.size() - 1; i >= 0; i--) {
                Cycle cycle = store.cycles.get(i);
                if (!cycle.collegeId.equals(student.collegeId)) {
                    continue;
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", cycle.id);
                entry.put("name", cycle.name);
                entry.put("isArchived", cycle.isArchived);
                entry.put("isClosed", cycle.isClosed);
                list.add(entry);
            }
        }
        return list;
    }

    /** The open cycle of the college the v1 screens and an opt-in without a cycle refer to. */
    private Cycle openCycle(Account student) {
        Cycle open = null;
        for (Cycle cycle : store.cycles) {
            if (cycle.collegeId.equals(student.collegeId) && !Boolean.TRUE.equals(cycle.isClosed) && !Boolean.TRUE.equals(cycle.isArchived)) {
                open = cycle;
            }
        }
        return open;
    }

    /**
     * placement.dto.PlacementStatus for the cycle (the open one when cycleId is absent or -1):
     * REG when registered, OPT when opted out, CLS when the cycle is closed, else UNR.
     * studentEligible tells whether the student may register now.
     */
    private Object studentStatus(Call call) {
        Account student = call.user();
        Integer cycleId = call.queryInt("cycleId");
        Map<String, Object> status = new LinkedHashMap<>();
        synchronized (store) {
            Cycle cycle = cycleId == null || cycleId < 0 ? openCycle(student) : cycle(cycleId);
            if (cycle == null || !cycle.collegeId.equals(student.collegeId)) {
                status.put("status", "UNR");
                status.put("message", "There is no open placement cycle");
                status.put("studentEligible", false);
                return status;
            }
            Registration registration = registration(student.ukid, cycle.id);
            if (registration != null && registration.registered) {
                status.put("status", "REG");
                status.put("message", "You are registered for " + cycle.name);
                status.put("statusTimestamp", registration.timestamp);
                status.put("studentEligible", false);
            } else if (registration != null) {
                status.put("status", "OPT");
                status.put("message", "You have opted out of " + cycle.name);
                status.put("statusTimestamp", registration.timestamp);
                status.put("studentEligible", false);
            } else if (Boolean.TRUE.equals(cycle.isClosed) || Boolean.TRUE.equals(cycle.isArchived)) {
                status.put("status", "CLS");
                status.put("message", "Registration for " + cycle.name + " is closed");
                status.put("studentEligible", false);
            } else {
                status.put("status", "UNR");
                status.put("message", "Register for " + cycle.name + " to apply to its opportunities");
                status.put("studentEligible", true);
            }
        }
        return status;
    }

    /**
     * Registers the student (registered true: the reason's cycle, or the open cycle) or records
     * an opt-out with its reason (registered false: the reason names the cycle and its type).
     * Once decided, a cycle's registration does not change.
     */
    private Object registration(Call call) {
        Account student = call.user();
        RegisterBody body = call.body(RegisterBody.class);
        if (body.registered == null) {
            throw new ApiException(400, "Please choose whether you need placement assistance");
        }
        synchronized (store) {
            Cycle cycle = body.reason != null && body.reason.placementCycleId != null ? cycle(body.reason.placementCycleId) : openCycle(student);
            if (cycle == null || !cycle.collegeId.equals(student.collegeId)) {
                throw new ApiException(400, "There is no open placement cycle");
            }
            if (Boolean.TRUE.equals(cycle.isClosed) || Boolean.TRUE.equals(cycle.isArchived)) {
                throw new ApiException(400, "Registration for " + cycle.name + " is closed");
            }
            if (registration(student.ukid, cycle.id) != null) {
                throw new ApiException(400, "You have already registered for " + cycle.name);
            }
            Registration registration = new Registration();
            registration.ukid = student.ukid;
            registration.cycleId = cycle.id;
            registration.registered = body.registered;
            registration.timestamp = TIME.format(now(student));
            if (!body.registered) {
                if (body.reason == null || body.reason.reasonType == null || body.reason.reasonType.isEmpty()) {
                    throw new ApiException(400, "Please choose a reason for opting out");
                }
                registration.regType = body.reason.regType;
                registration.reasonType = body.reason.reasonType;
                if (body.reason.fieldValues != null) {
                    registration.fieldValues.addAll(body.reason.fieldValues);
                }
            } else {
                registration.regType = "REGISTERED";
            }
            store.registrations.add(registration);
        }
        return null;
    }

    // ---- opportunities ---------------------------------------------------------------------------

    private boolean eligible(Account student, Opportunity opportunity) {
        if (opportunity.eligibleProgrammes.isEmpty()) {
            return true;
        }
        for (Map<String, Object> programme : opportunity.eligibleProgrammes) {
            Object programmeId = programme.get("programmeId");
            if (programmeId instanceof Number && ((Number) programmeId).intValue() == (student.programmeId == null ? -1 : student.programmeId)) {
                return true;
            }
        }
        return false;
    }

    private boolean closed(Account student, Opportunity opportunity) {
        return !now(student).isBefore(LocalDateTime.parse(opportunity.lastDate, TIME));
    }

    /** The application's status record (OpportunityStatus), or null. */
    private Map<String, Object> applicationStatus(Application application) {
        if (application == null) {
            return null;
        }
        for (Map<String, Object> status : store.applicationStatuses) {
            if (application.statusId != null && application.statusId.equals(number(status.get("id")))) {
                return status;
            }
        }
        return null;
    }

    private static Integer number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /** The deadline to act on the offer of an application in a final status, or null. */
    private String offerDeadline(Application application, Opportunity opportunity) {
        Map<String, Object> status = applicationStatus(application);
        if (status == null || !Boolean.TRUE.equals(status.get("permanent")) || application.statusTimestamp == null) {
            return null;
        }
        return TIME.format(LocalDateTime.parse(application.statusTimestamp, TIME).plusDays(opportunity.offerActionDays));
    }

    /** The fields a list row of v2 carries (placementv2.dto.OpportunityDetailsDTO). */
    private Map<String, Object> summary(Account student, Opportunity opportunity) {
        Application application = application(student.ukid, opportunity.id);
        List<String> criteria = new ArrayList<>();
        for (Map<String, Object> programme : opportunity.eligibleProgrammes) {
            criteria.add(String.valueOf(programme.get("name")));
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", opportunity.id);
        entry.put("applicationId", application != null ? application.id : null);
        entry.put("ctc", opportunity.ctc);
        entry.put("ctcType", opportunity.ctcType);
        entry.put("maximumCtcRange", opportunity.maximumCtcRange);
        entry.put("minimumCtcRange", opportunity.minimumCtcRange);
        entry.put("ctcCurrencyName", opportunity.ctcCurrencyName);
        entry.put("ctcCurrency", opportunity.ctcCurrency);
        entry.put("category", opportunity.category);
        entry.put("designation", opportunity.designation);
        entry.put("placementOrganization", organization(opportunity.organizationId));
        entry.put("visitDate", opportunity.visitDate);
        entry.put("status", applicationStatus(application));
        entry.put("eligibilityCriteria", criteria);
        entry.put("isCtcInRange", opportunity.isCtcInRange);
        entry.put("lastDate", opportunity.lastDate);
        entry.put("eligible", eligible(student, opportunity));
        return entry;
    }

    /** The whole opportunity as the detail screen reads it (placement.dto.Opportunity). */
    private Map<String, Object> detail(Account student, Opportunity opportunity) {
        Application application = application(student.ukid, opportunity.id);
        Map<String, Object> organization = organization(opportunity.organizationId);
        Map<String, Object> offerStatus = null;
        if (application != null && application.offerStatusId != null) {
            for (Map<String, Object> status : store.offerStatuses) {
                if (application.offerStatusId.equals(number(status.get("id")))) {
                    offerStatus = status;
                }
            }
        }
        String deadline = application == null ? null : offerDeadline(application, opportunity);
        int applications = 0;
        for (Application other : store.applications) {
            if (other.opportunityId.equals(opportunity.id)) {
                applications++;
            }
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", opportunity.id);
        entry.put("designation", opportunity.designation);
        entry.put("jobDescription", opportunity.jobDescription);
        entry.put("category", opportunity.category);
        entry.put("opportunityType", opportunity.opportunityType);
        entry.put("placementType", opportunity.placementType);
        entry.put("ctc", opportunity.ctc);
        entry.put("ctcType", opportunity.ctcType);
        entry.put("ctcCurrency", opportunity.ctcCurrency);
        entry.put("ctcCurrencyName", opportunity.ctcCurrencyName);
        entry.put("isCtcInRange", opportunity.isCtcInRange);
        entry.put("minimumCtcRange", opportunity.minimumCtcRange);
        entry.put("maximumCtcRange", opportunity.maximumCtcRange);
        entry.put("organizationId", opportunity.organizationId);
        entry.put("placementOrganization", organization);
        entry.put("companyWebsite", organization != null ? organization.get("website") : null);
        entry.put("location", opportunity.location);
        entry.put("vacancies", opportunity.vacancies);
        entry.put("lastDate", opportunity.lastDate);
        entry.put("joiningDate", opportunity.joiningDate);
        entry.put("visitDate", opportunity.visitDate);
        entry.put("venue", opportunity.venue);
        entry.put("selectionProcess", opportunity.selectionProcess);
        entry.put("notes", opportunity.notes);
        entry.put("resumeRequired", opportunity.resumeRequired);
        entry.put("dobRequired", opportunity.dobRequired);
        entry.put("sscMarksRequired", opportunity.sscMarksRequired);
        entry.put("hscMarksRequired", opportunity.hscMarksRequired);
        entry.put("ugMarksRequired", opportunity.ugMarksRequired);
        entry.put("eligibleProgrammes", opportunity.eligibleProgrammes);
        entry.put("additionalEligibilities", opportunity.additionalEligibilities);
        entry.put("requiredDetails", opportunity.requiredDetails);
        entry.put("requiredAttachment", opportunity.requiredAttachment);
        entry.put("requiredQuestions", opportunity.requiredQuestions);
        entry.put("jobAdditionalInfo", opportunity.jobAdditionalInfo);
        entry.put("attachments", opportunity.attachments);
        entry.put("createdTimestamp", opportunity.createdTimestamp);
        entry.put("createdBy", opportunity.createdBy);
        entry.put("closedOpportunity", closed(student, opportunity));
        entry.put("numberOfApplications", applications);
        entry.put("eligible", eligible(student, opportunity));
        entry.put("applicationId", application != null ? application.id : null);
        entry.put("status", applicationStatus(application));
        entry.put("requiredActionOnOffer", deadline != null && application.offerStatusId == null
                && now(student).isBefore(LocalDateTime.parse(deadline, TIME)));
        entry.put("lastDateToTakeActionOnOffer", deadline);
        entry.put("actionTakenOnOfferDate", application != null ? application.actionTakenOnOfferDate : null);
        entry.put("offerStatusName", offerStatus != null ? offerStatus.get("actionTakenName") : null);
        entry.put("archivedOpportunity", false);
        entry.put("emailNotifications", true);
        entry.put("appNotifications", true);
        return entry;
    }

    /** The opportunities of a cycle of the student's college, newest first. */
    private List<Opportunity> cycleOpportunities(Account student, Integer cycleId) {
        List<Opportunity> list = new ArrayList<>();
        for (int i = store.opportunities.size() - 1; i >= 0; i--) {
            Opportunity opportunity = store.opportunities.get(i);
            Cycle cycle = cycle(opportunity.cycleId);
            if (cycle != null && cycle.collegeId.equals(student.collegeId) && (cycleId == null || cycle.id.equals(cycleId))) {
                list.add(opportunity);
            }
        }
        return list;
    }

    /** v1 list: [Opportunity] of the open cycle. */
    private Object opportunitiesV1(Call call) {
        Account student = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            setDates();
            Cycle cycle = openCycle(student);
            if (cycle != null) {
                for (Opportunity opportunity : cycleOpportunities(student, cycle.id)) {
                    list.add(detail(student, opportunity));
                }
            }
        }
        return list;
    }

    private Object opportunity(Call call) {
        Account student = call.user();
        synchronized (store) {
            setDates();
            return detail(student, ownOpportunity(student, call.pathInt("id")));
        }
    }

    /**
     * OpportunityDTO: one page (currentPage from 1, perPage rows) of the cycle's opportunities
     * whose role or company contains key, filtered to ELIGIBLE or NOT_ELIGIBLE ones when asked.
     */
    private Object opportunities(Call call) {
        Account student = call.user();
        int page = Math.max(call.queryInt("currentPage") == null ? 1 : call.queryInt("currentPage"), 1);
        int perPage = call.queryInt("perPage") == null ? 10 : call.queryInt("perPage");
        if (perPage <= 0) {
            throw new ApiException(400, "perPage must be positive");
        }
        String key = call.query("key") == null ? "" : call.query("key").trim().toLowerCase(Locale.ROOT);
        String eligibility = call.query("eligibility");
        Integer cycleId = call.queryInt("cycleId");
        List<Map<String, Object>> matches = new ArrayList<>();
        synchronized (store) {
            setDates();
            for (Opportunity opportunity : cycleOpportunities(student, cycleId == null || cycleId < 0 ? null : cycleId)) {
                Map<String, Object> organization = organization(opportunity.organizationId);
                String text = (opportunity.designation + " " + (organization != null ? organization.get("name") : "")).toLowerCase(Locale.ROOT);
                if (!key.isEmpty() && !text.contains(key)) {
                    continue;
                }
                boolean eligible = eligible(student, opportunity);
                if (("ELIGIBLE".equals(eligibility) && !eligible) || ("NOT_ELIGIBLE".equals(eligibility) && eligible)) {
                    continue;
                }
                matches.add(summary(student, opportunity));
            }
        }
        List<Map<String, Object>> pageItems = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < matches.size() && i < page * perPage; i++) {
            pageItems.add(matches.get(i));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("totalOpportunities", matches.size());
        answer.put("opportunities", pageItems);
        return answer;
    }

    /**
     * AppliedOpportunityDTO: the opportunities of the cycle the student applied to, upcoming
     * (visit today or later, or not yet set) and past.
     */
    private Object myOpportunities(Call call) {
        Account student = call.user();
        Integer cycleId = call.queryInt("cycleId");
        List<Map<String, Object>> upcoming = new ArrayList<>();
        List<Map<String, Object>> past = new ArrayList<>();
        synchronized (store) {
            setDates();
            LocalDate today = now(student).toLocalDate();
            for (Opportunity opportunity : cycleOpportunities(student, cycleId == null || cycleId < 0 ? null : cycleId)) {
                if (application(student.ukid, opportunity.id) == null) {
                    continue;
                }
                boolean isPast = opportunity.visitDate != null && LocalDateTime.parse(opportunity.visitDate, TIME).toLocalDate().isBefore(today);
                (isPast ? past : upcoming).add(summary(student, opportunity));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("upcoming", upcoming);
        answer.put("past", past);
        return answer;
    }

    /**
     * An application: the student must be registered for the opportunity's cycle and eligible,
     * the opportunity open, and every required detail, file, answer and mark given.
     */
    private Object apply(Call call) {
        Account student = call.user();
        String raw = call.body();
        ApplicationBody body = call.body(ApplicationBody.class);
        synchronized (store) {
            setDates();
            Opportunity opportunity = ownOpportunity(student, body.opportunityId);
            Registration registration = registration(student.ukid, opportunity.cycleId);
            if (registration == null || !registration.registered) {
                throw new ApiException(400, "Please register for the placement cycle before applying");
            }
            if (!eligible(student, opportunity)) {
                throw new ApiException(400, "You are not eligible to apply");
            }
            if (closed(student, opportunity)) {
                throw new ApiException(400, "Application closed");
            }
            if (application(student.ukid, opportunity.id) != null) {
                throw new ApiException(400, "You have already applied");
            }
            if (opportunity.resumeRequired && (body.attachment == null || body.attachment.id == null)) {
                throw new ApiException(400, "Please attach your resume");
            }
            if ((opportunity.dobRequired && (body.dateOfBirth == null || body.dateOfBirth.isEmpty()))
                    || (opportunity.sscMarksRequired && body.sscMarks == null)
                    || (opportunity.hscMarksRequired && body.hscMarks == null)
                    || (opportunity.ugMarksRequired && body.ugMarks == null)) {
                throw new ApiException(400, "Please fill in every required detail");
            }
            for (Map<String, Object> field : opportunity.requiredDetails) {
                boolean given = false;
                if (body.studentDetails != null) {
                    for (Detail detail : body.studentDetails) {
                        given |= detail != null && number(field.get("id")) != null && number(field.get("id")).equals(detail.fieldId)
                                && detail.value != null && !detail.value.trim().isEmpty();
                    }
                }
                if (!given) {
                    throw new ApiException(400, "Please fill in " + field.get("field"));
                }
            }
            for (Map<String, Object> file : opportunity.requiredAttachment) {
                boolean given = false;
                if (body.studentAttachments != null) {
                    for (AttachmentInfo info : body.studentAttachments) {
                        given |= info != null && number(file.get("id")) != null && number(file.get("id")).equals(info.fieldId) && info.attachmentId != null;
                    }
                }
                if (!given) {
                    throw new ApiException(400, "Please attach " + file.get("name"));
                }
            }
            for (Map<String, Object> question : opportunity.requiredQuestions) {
                boolean answered = false;
                if (body.studentQuestions != null) {
                    for (QuestionAnswer answer : body.studentQuestions) {
                        answered |= answer != null && number(question.get("questionId")) != null
                                && number(question.get("questionId")).equals(answer.questionId) && hasOption(question, answer.optionId);
                    }
                }
                if (!answered) {
                    throw new ApiException(400, "Please answer: " + question.get("questionContent"));
                }
            }
            Application application = new Application();
            application.id = store.nextApplicationId++;
            application.opportunityId = opportunity.id;
            application.ukid = student.ukid;
            application.statusId = defaultStatusId();
            application.appliedTimestamp = TIME.format(now(student));
            application.form = BackendServer.GSON.fromJson(raw, JsonObject.class);
            store.applications.add(application);
        }
        return null;
    }

    private static boolean hasOption(Map<String, Object> question, Integer optionId) {
        JsonElement options = BackendServer.GSON.toJsonTree(question.get("options"));
        if (optionId == null || !options.isJsonArray()) {
            return false;
        }
        for (JsonElement option : (JsonArray) options) {
            if (option.isJsonObject() && option.getAsJsonObject().has("id") && option.getAsJsonObject().get("id").getAsInt() == optionId) {
                return true;
            }
        }
        return false;
    }

    private Integer defaultStatusId() {
        for (Map<String, Object> status : store.applicationStatuses) {
            if (Boolean.TRUE.equals(status.get("default_status"))) {
                return number(status.get("id"));
            }
        }
        return null;
    }

    /** [PlacementOfferStatus] a student may choose (the system's own statuses left out). */
    private Object offerStatuses(Call call) {
        call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> status : store.offerStatuses) {
                if (!Boolean.TRUE.equals(status.get("isSystemStatus"))) {
                    list.add(status);
                }
            }
        }
        return list;
    }

    /** Accepts or rejects an offer: once, before the deadline, on the student's own application. */
    private Object offerAction(Call call) {
        Account student = call.user();
        OfferBody body = call.body(OfferBody.class);
        if (body.ukid != null && !body.ukid.equals(student.ukid)) {
            throw new ApiException(403, "You can only act on your own offers");
        }
        synchronized (store) {
            setDates();
            Opportunity opportunity = ownOpportunity(student, body.opportunityId);
            Application application = application(student.ukid, opportunity.id);
            String deadline = application == null ? null : offerDeadline(application, opportunity);
            if (deadline == null) {
                throw new ApiException(400, "There is no offer to act on");
            }
            if (application.offerStatusId != null) {
                throw new ApiException(400, "You have already acted on this offer");
            }
            if (!now(student).isBefore(LocalDateTime.parse(deadline, TIME))) {
                throw new ApiException(400, "The last date to act on this offer has passed");
            }
            boolean known = false;
            for (Map<String, Object> status : store.offerStatuses) {
                known |= body.offerStatusId != null && body.offerStatusId.equals(number(status.get("id"))) && !Boolean.TRUE.equals(status.get("isSystemStatus"));
            }
            if (!known) {
                throw new ApiException(400, "No such offer status");
            }
            application.offerStatusId = body.offerStatusId;
            application.actionTakenOnOfferDate = TIME.format(now(student));
        }
        return null;
    }

    /** [PlacementBankDTO] of the student's college. */
    private Object banks(Call call) {
        Account student = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> bank : store.banks) {
                if (student.collegeId.equals(number(bank.get("collegeId")))) {
                    Map<String, Object> entry = new LinkedHashMap<>(bank);
                    entry.remove("collegeId");
                    list.add(entry);
                }
            }
        }
        return list;
    }

    // ---- lookups ---------------------------------------------------------------------------------

    private Cycle cycle(Integer id) {
        for (Cycle cycle : store.cycles) {
            if (cycle.id.equals(id)) {
                return cycle;
            }
        }
        return null;
    }

    private Registration registration(Integer ukid, Integer cycleId) {
        for (Registration registration : store.registrations) {
            if (registration.ukid.equals(ukid) && registration.cycleId.equals(cycleId)) {
                return registration;
            }
        }
        return null;
    }

    private Application application(Integer ukid, Integer opportunityId) {
        for (Application application : store.applications) {
            if (application.ukid.equals(ukid) && application.opportunityId.equals(opportunityId)) {
                return application;
            }
        }
        return null;
    }

    private Map<String, Object> organization(Integer id) {
        for (Map<String, Object> organization : store.organizations) {
            if (id != null && id.equals(number(organization.get("id")))) {
                return organization;
            }
        }
        return null;
    }

    /** An opportunity of the student's college; 404 otherwise. */
    private Opportunity ownOpportunity(Account student, Integer id) {
        for (Opportunity opportunity : store.opportunities) {
            Cycle cycle = cycle(opportunity.cycleId);
            if (opportunity.id.equals(id) && cycle != null && cycle.collegeId.equals(student.collegeId)) {
                return opportunity;
            }
        }
        throw new ApiException(404, "No such opportunity");
    }
}
