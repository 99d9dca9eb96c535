/*
 * Stand-in of the college's REST server: the campus help centre. Service desks and their services
 * (each with its form, attachments, date ranges, slots, fee and a chain of work centres whose
 * resolvers act on a request), the requests users raise for themselves or for others, their
 * comments, the resolvers' queue and actions (with action forms), reassignment, cancelling,
 * reopening, feedback and the IVR calls to a student's parents. Everything starts from the seed
 * file's "helpCentre" section and every change is kept, so what one call writes the next one reads.
 * Answers carry the field names of the app's campushelpcenter DTOs (RequestCard, RequestDetail,
 * ResolverRequestCard, ServiceCard, ServiceDetail, ...).
 */
package com.privatra.collpoll.stub.backend;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HelpCentreRoutes {

    /** The seed section "helpCentre" and everything the requests add to it. */
    static final class Store {
        List<Desk> serviceDesks = new ArrayList<>();
        List<Service> services = new ArrayList<>();
        /** Users who may raise requests on behalf of others. */
        List<Integer> requestersForOthers = new ArrayList<>();
        /** The roles each user holds (by ukid), by name. */
        Map<String, List<String>> roles = new HashMap<>();
        /** A student's parents (by the student's ukid), whom the IVR calls. */
        Map<String, List<Parent>> parents = new HashMap<>();
        List<Request> requests = new ArrayList<>();
        int nextRequestId = 3100;
        int nextId = 1;
    }

    static final class Desk {
        Integer id;
        String title;
        String icon;
        /** 0 for a desk at the top level. */
        Integer parentServiceDeskId;
    }

    static final class Service {
        Integer id;
        String title;
        String icon;
        String description;
        Integer serviceDeskId;
        boolean paid;
        Double amount;
        String currency;
        String currencyUnicode;
        boolean anonymous;
        Integer costCenterId;
        Integer formId;
        String formName;
        String formDescription;
        String disclaimer;
        /** The form field whose number the fee is charged for (a certificate's copies); none: once a booking. */
        Integer quantityFieldId;
        List<FormField> formDetails = new ArrayList<>();
        List<AttachmentField> attachmentDetails = new ArrayList<>();
        List<DateRangeField> dateRangeDetails = new ArrayList<>();
        List<SlotGroup> slotDetails = new ArrayList<>();
        boolean feedbackEnabled;
        List<FeedbackItem> feedbackForm = new ArrayList<>();
        boolean qrEnabled;
        boolean commentsDisabled;
        boolean cancellationAllowed;
        boolean cancellationReasonMandatory;
        boolean reopeningAllowed;
        List<ReopenReason> reopeningReasons = new ArrayList<>();
        List<WorkCentre> workCentres = new ArrayList<>();
    }

    /** A form field as the app's campushelpcenter.dto.FormItem reads it. */
    static final class FormField {
        Integer id;
        String element;
        String name;
        String label;
        String value;
        boolean mandatory;
        Boolean isEditable;
        Integer minimumLength;
        Integer maximumLength;
        Integer minimumNumber;
        Integer maximumNumber;
        String fieldTypeParent;
        String userFieldIdentifier;
        List<Option> elementOptions = new ArrayList<>();
    }

    /** A choice of a dropdown, radio or checkbox field (campushelpcenter.dto.ElementOption). */
    static final class Option {
        String id;
        Integer fieldId;
        String label;
        boolean value;
    }

    /** An attachment slot of a form (campushelpcenter.dto.AttachmentItem). */
    static final class AttachmentField {
        Integer id;
        Integer formId;
        String attachmentLabel;
        boolean mandatory;
    }

    /** A date or time field of a form (campushelpcenter.dto.DateRangeInfo). */
    static final class DateRangeField {
        Integer id;
        String name;
        String element;
        String dateTimeType;
        boolean mandatory;
        String minTime;
        String maxTime;
        String currentDateTime;
        String value;
    }

    /** A group of bookable slots (campushelpcenter.dto.SlotInfo). */
    static final class SlotGroup {
        Integer groupId;
        String title;
        List<Slot> slots = new ArrayList<>();
    }

    /**
     * A bookable slot (campushelpcenter.dto.SlotItem); availableSeats falls as seats are booked, and
     * a slot with none left is served disabled.
     * A seeded slot may give its day as daysFromNow with startTime and endTime instead of slotFrom
     * and slotTill, so the calendar always has slots ahead.
     */
    static final class Slot {
        Integer id;
        String slotLabel;
        String slotFrom;
        String slotTill;
        Integer daysFromNow;
        String startTime;
        String endTime;
        String bookingAllowedFrom;
        String bookingAllowedTill;
        Integer totalSeats;
        Integer maximumSeatsPerPerson;
        Integer availableSeats;
        Double amount;
        Boolean isDisabled;
        String reasonForDisable;
    }

    static final class FeedbackItem {
        Integer id;
        Integer feedbackScore;
        String title;
    }

    static final class ReopenReason {
        Integer id;
        String reason;
    }

    /** A stage of a service's work flow: who resolves it and what they can do. */
    static final class WorkCentre {
        Integer id;
        String name;
        List<Integer> resolvers = new ArrayList<>();
        List<Action> actions = new ArrayList<>();
        /** Whether the stage calls the student's parents for approval (IVR). */
        boolean ivr;
        boolean approvalBySms;
    }

    static final class Action {
        Integer id;
        String name;
        String actionTakenName;
        /** positive or negative, as the app colours it. */
        String type;
        boolean requireNote;
        boolean isDefault;
        /** next (on to the next work centre, or closed after the last), close, or fail. */
        String outcome;
        ActionForm form;
        /** What the app reads off an action: its work centre and whether it opens a form (set from the seed at start). */
        Integer workCentreId;
        boolean formAvailable;
    }

    /** The form a resolver fills to take an action. */
    static final class ActionForm {
        String formName;
        String formDescription;
        String visibilityInformation;
        List<FormField> formDetails = new ArrayList<>();
        List<AttachmentField> attachmentDetails = new ArrayList<>();
    }

    static final class Parent {
        String parentType;
        String name;
        String phoneNumber;
        Integer ukid;
    }

    /** A raised request and everything that happened to it. */
    static final class Request {
        Integer requestId;
        Integer serviceId;
        Integer createdBy;
        Integer createdFor;
        String createdOn;
        String lastUpdatedOn;
        /** submitted, pending, closed, failed or cancelled. */
        String status;
        /** The index of the current work centre. */
        int stage;
        Integer assignedTo;
        List<Answer> formDetails = new ArrayList<>();
        List<DateRangeField> dateRangeDetails = new ArrayList<>();
        List<AttachmentAnswer> attachmentDetails = new ArrayList<>();
        List<SlotBooking> slotDetails = new ArrayList<>();
        Double amount;
        Integer quantity;
        Long orderId;
        /** pending or success while a fee is due or paid; null for a free service. */
        String paymentStatus;
        String cancelReason;
        List<Step> steps = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        Reopening reopening;
        Feedback feedback;
    }

    /** A form answer, as the app sends it (campushelpcenter.dto.FormBody). */
    static final class Answer {
        Integer id;
        String value;
        List<Option> elementOptions;
    }

    static final class AttachmentAnswer {
        Integer mediaId;
        Integer requestFormAttachmentId;
    }

    static final class SlotBooking {
        Integer slotId;
        Integer noOfSeatsBooked;
    }

    /** One visit of the request to a work centre, and the action taken there. */
    static final class Step {
        Integer workCentreId;
        String reachedOn;
        Integer actionId;
        Integer actionBy;
        String actionTakenOn;
        List<Answer> formAnswers;
        List<AttachmentAnswer> formAttachments;
        List<Escalation> escalations = new ArrayList<>();
        List<AssignmentLog> logs = new ArrayList<>();
        List<IvrLog> ivrLogs = new ArrayList<>();
    }

    static final class Escalation {
        String time;
        String levelEscalated;
        String assigneeName;
    }

    static final class AssignmentLog {
        Integer id;
        String status;
        Integer assigneeUkid;
        Integer assignedByUkid;
        String createdOn;
    }

    static final class IvrLog {
        String type;
        String status;
        String datetime;
        String actionTakenType;
        String receiverNumber;
    }

    static final class Comment {
        Integer id;
        Integer commenterUkid;
        String message;
        String createdOn;
    }

    static final class Reopening {
        int count;
        String lastActionTakenOn;
        List<String> reasons = new ArrayList<>();
        List<String> comments = new ArrayList<>();
    }

    static final class Feedback {
        Integer id;
        Integer feedbackId;
        Integer feedbackScore;
        String title;
        String comment;
    }

    /** The body of a new request (campushelpcenter.dto.CHCRequestBody). */
    private static final class RequestBody {
        Integer serviceId;
        Integer createdBy;
        Integer createdFor;
        List<Answer> formDetails;
        List<AttachmentAnswer> attachmentDetails;
        List<DateRangeField> dateRangeDetails;
        List<SlotBooking> slotDetails;
    }

    /** The body of a filled action form (campushelpcenter.dto.ActionFormBody). */
    private static final class ActionFormBody {
        Integer actionId;
        Integer requestId;
        Integer workCentreId;
        List<Answer> formDetails;
        List<AttachmentAnswer> attachmentDetails;
    }

    private static final class CancelBody {
        String requestId;
        String reason;
    }

    private static final class FeedbackBody {
        String comment;
        Integer requestId;
        Integer serviceId;
        Integer feedbackScore;
    }

    private static final class IvrBody {
        Integer receiverUkid;
        String entity;
        Integer entityId;
        String receiverNumber;
        String ivrType;
    }

    private static final class ActionIdBody {
        Integer actionId;
    }

    private static final class CommentBody {
        String comment;
    }

    private static final class UkidBody {
        Integer ukid;
    }

    static final String SECTION = "helpCentre";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final int RESOLVER_PAGE = 20;

    private final BackendState state;
    private final Store store;

    private HelpCentreRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
        synchronized (store) {
            for (Service service : store.services) {
                for (WorkCentre centre : service.workCentres) {
                    for (Action action : centre.actions) {
                        action.workCentreId = centre.id;
                        action.formAvailable = action.form != null;
                    }
                }
                for (SlotGroup group : service.slotDetails) {
                    for (Slot slot : group.slots) {
                        if (slot.daysFromNow != null) {
                            String day = BackendState.now().toLocalDate().plusDays(slot.daysFromNow).toString();
                            slot.slotFrom = day + " " + slot.startTime;
                            slot.slotTill = day + " " + slot.endTime;
                            slot.daysFromNow = null;
                            slot.startTime = null;
                            slot.endTime = null;
                        }
                    }
                }
            }
        }
    }

    static void register(BackendServer server, BackendState state) {
        HelpCentreRoutes routes = new HelpCentreRoutes(state);
        String root = "/rest/campusHelpCentre";
        server.route("GET", root + "/services/v3", routes::serviceCards);
        server.route("GET", root + "/services/{serviceId}/formDetails", routes::serviceDetail);
        server.route("GET", root + "/request/right", routes::requestingRight);
        server.route("GET", root + "/roles", routes::roles);
        server.route("POST", root + "/requests/v2", routes::createRequest);
        server.route("POST", root + "/requests/others", routes::createRequestForOther);
        server.route("GET", root + "/requests", routes::ownRequests);
        server.route("GET", root + "/requests/others", routes::requestsForOthers);
        server.route("GET", root + "/requests/{requestId}/v3", routes::requestDetail);
        server.route("GET", root + "/requests/{requestId}/comments", routes::comments);
        server.route("POST", root + "/requests/{requestId}/comments", routes::addComment);
        server.route("POST", root + "/requests/{requestId}/actions", routes::takeAction);
        server.route("GET", root + "/requests/{requestId}/resolvers", routes::resolvers);
        server.route("PUT", root + "/requests/{requestId}/resolvers/reassign", routes::reassign);
        server.route("POST", root + "/service/cancelRequest/v2", routes::cancel);
        server.route("PUT", root + "/request/reopen", routes::reopen);
        server.route("GET", root + "/service/feedbackForm", routes::feedbackForm);
        server.route("POST", root + "/giveFeedback", routes::giveFeedback);
        server.route("GET", root + "/resolverRequests/v4", routes::resolverRequests);
        server.route("GET", root + "/resolverServices", routes::resolverServices);
        server.route("GET", root + "/actionForm/{actionId}/formDetails", routes::actionForm);
        server.route("GET", root + "/workCentreActionFormDetails", routes::filledActionForm);
        server.route("POST", root + "/workCentreActionForm", routes::submitActionForm);
        server.route("POST", "/rest/ivr/triggerIVR", routes::triggerIvr);
        server.route("GET", "/rest/users/search/v2", routes::searchUsers);
    }

    // ---- raising a request -------------------------------------------------------------------

    /** Every service with the chain of desks above it (campushelpcenter.dto.ServiceCard). */
    private Object serviceCards(Call call) {
        call.user();
        synchronized (store) {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Service service : store.services) {
                List<Desk> desks = new ArrayList<>();
                Desk desk = desk(service.serviceDeskId);
                while (desk != null && !desks.contains(desk)) {
                    desks.add(0, desk);
                    desk = desk(desk.parentServiceDeskId);
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", service.id);
                info.put("title", service.title);
                info.put("icon", service.icon);
                info.put("description", service.description);
                info.put("serviceDeskId", service.serviceDeskId);
                info.put("paid", service.paid);
                info.put("amount", service.amount == null ? null : String.valueOf(service.amount));
                info.put("currency", service.currency);
                info.put("anonymous", service.anonymous);
                info.put("costCenterId", service.costCenterId);
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("service", info);
                card.put("serviceDesks", desks);
                cards.add(card);
            }
            return cards;
        }
    }

    /** The form of one service (campushelpcenter.dto.ServiceDetail), with slot seats as booked now. */
    private Object serviceDetail(Call call) {
        Account user = call.user();
        synchronized (store) {
            Service service = requireService(call.pathInt("serviceId"));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("serviceId", service.id);
            detail.put("serviceName", service.title);
            detail.put("serviceIcon", service.icon);
            detail.put("formId", service.formId);
            detail.put("formName", service.formName);
            detail.put("formDescription", service.formDescription);
            detail.put("disclaimer", service.disclaimer);
            detail.put("paid", service.paid);
            detail.put("amount", service.amount);
            detail.put("currency", service.currency);
            detail.put("currencyUnicode", service.currencyUnicode);
            detail.put("requestingRight", store.requestersForOthers.contains(user.ukid));
            detail.put("formDetails", service.formDetails);
            detail.put("attachmentDetails", service.attachmentDetails);
            detail.put("dateRangeDetails", service.dateRangeDetails);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (int i = 0; i < service.slotDetails.size(); i++) {
                SlotGroup group = service.slotDetails.get(i);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("groupId", group.groupId);
                info.put("index", i);
                info.put("title", group.title);
                List<Map<String, Object>> slots = new ArrayList<>();
                for (Slot slot : group.slots) {
                    slots.add(slotItem(slot));
                }
                info.put("slots", slots);
                groups.add(info);
            }
            detail.put("slotDetails", groups);
            return detail;
        }
    }

    /** A slot as the form offers it: one with no seat left is shown disabled, so it takes no booking. */
    private static Map<String, Object> slotItem(Slot slot) {
        boolean full = slot.availableSeats == null || slot.availableSeats <= 0;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", slot.id);
        item.put("slotLabel", slot.slotLabel);
        item.put("slotFrom", slot.slotFrom);
        item.put("slotTill", slot.slotTill);
        item.put("bookingAllowedFrom", slot.bookingAllowedFrom);
        item.put("bookingAllowedTill", slot.bookingAllowedTill);
        item.put("totalSeats", slot.totalSeats);
        item.put("maximumSeatsPerPerson", slot.maximumSeatsPerPerson);
        item.put("availableSeats", slot.availableSeats);
        item.put("amount", slot.amount);
        item.put("isDisabled", full || Boolean.TRUE.equals(slot.isDisabled));
        item.put("reasonForDisable", slot.reasonForDisable != null ? slot.reasonForDisable : full ? "All seats are booked" : null);
        return item;
    }

    /** The names of the roles the user holds; the app caches each as on. */
    private Object roles(Call call) {
        Account user = call.user();
        synchronized (store) {
            return store.roles.getOrDefault(String.valueOf(user.ukid), new ArrayList<>());
        }
    }

    /** Any answer but an error lets the app offer "raise for others". */
    private Object requestingRight(Call call) {
        Account user = call.user();
        synchronized (store) {
            if (!store.requestersForOthers.contains(user.ukid)) {
                throw new ApiException(403, "You cannot raise requests on behalf of others");
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("requestingRight", true);
        return answer;
    }

    private Object createRequest(Call call) {
        Account user = call.user();
        RequestBody body = call.body(RequestBody.class);
        return create(user, body, user.ukid);
    }

    private Object createRequestForOther(Call call) {
        Account user = call.user();
        RequestBody body = call.body(RequestBody.class);
        synchronized (store) {
            if (!store.requestersForOthers.contains(user.ukid)) {
                throw new ApiException(403, "You cannot raise requests on behalf of others");
            }
        }
        if (body.createdFor == null) {
            throw new ApiException(400, "Choose the user this request is for");
        }
        Account other = state.account(body.createdFor);
        if (other == null || !other.collegeId.equals(user.collegeId)) {
            throw new ApiException(404, "No such user");
        }
        return create(user, body, other.ukid);
    }

    /** Checks the answers against the service's form, books the slots and starts the work flow. */
    private Object create(Account user, RequestBody body, Integer createdFor) {
        synchronized (store) {
            Service service = requireService(body.serviceId);
            if (service.anonymous) {
                throw new ApiException(400, "This service takes anonymous requests only");
            }
            List<Answer> answers = body.formDetails == null ? new ArrayList<>() : body.formDetails;
            checkAnswers(service.formDetails, answers);
            List<AttachmentAnswer> attachments = body.attachmentDetails == null ? new ArrayList<>() : body.attachmentDetails;
            checkAttachments(service.attachmentDetails, attachments);
            List<DateRangeField> ranges = body.dateRangeDetails == null ? new ArrayList<>() : body.dateRangeDetails;
            for (DateRangeField field : service.dateRangeDetails) {
                DateRangeField given = find(ranges, field.id);
                if (field.mandatory && (given == null || blank(given.value))) {
                    throw new ApiException(400, field.name + " is required");
                }
            }
            List<SlotBooking> bookings = body.slotDetails == null ? new ArrayList<>() : body.slotDetails;
            if (!service.slotDetails.isEmpty() && bookings.isEmpty()) {
                throw new ApiException(400, "Choose a slot");
            }
            Double slotAmount = null;
            int seats = 1;
            for (SlotBooking booking : bookings) {
                Slot slot = slot(service, booking.slotId);
                if (slot == null) {
                    throw new ApiException(400, "Choose a slot");
                }
                int wanted = booking.noOfSeatsBooked == null ? 1 : booking.noOfSeatsBooked;
                if (wanted < 1 || (slot.maximumSeatsPerPerson != null && wanted > slot.maximumSeatsPerPerson)) {
                    throw new ApiException(400, "You cannot book " + wanted + " seats in this slot");
                }
                if (Boolean.TRUE.equals(slot.isDisabled) || slot.availableSeats == null || slot.availableSeats < wanted) {
                    throw new ApiException(400, "This slot is full. Choose another slot");
                }
                slotAmount = slot.amount;
                seats = wanted;
            }
            for (SlotBooking booking : bookings) {
                Slot slot = slot(service, booking.slotId);
                slot.availableSeats -= booking.noOfSeatsBooked == null ? 1 : booking.noOfSeatsBooked;
            }

            String now = now();
            Request request = new Request();
            request.requestId = store.nextRequestId++;
            request.serviceId = service.id;
            request.createdBy = user.ukid;
            request.createdFor = createdFor;
            request.createdOn = now;
            request.lastUpdatedOn = now;
            request.status = "submitted";
            request.formDetails = answers;
            request.attachmentDetails = attachments;
            request.dateRangeDetails = ranges;
            request.slotDetails = bookings;
            if (service.paid) {
                Answer copies = service.quantityFieldId == null ? null : findAnswer(answers, service.quantityFieldId);
                if (copies != null && !blank(copies.value)) {
                    seats *= (int) Double.parseDouble(copies.value.trim());
                }
                request.quantity = seats;
                request.amount = (slotAmount != null ? slotAmount : service.amount == null ? 0 : service.amount) * seats;
                request.orderId = PaymentRoutes.placeOrder(state, user, service.title, service.title, request.amount,
                        service.currency);
                request.paymentStatus = "pending";
            }
            enterStage(request, service, 0, now);
            store.requests.add(request);

            Map<String, Object> info = new LinkedHashMap<>();
            info.put("requestId", request.requestId);
            info.put("orderId", request.orderId);
            info.put("paid", service.paid);
            return info;
        }
    }

    // ---- the requester's lists and a request's page ----------------------------------------

    /** The requests raised for the user (by them or by someone else), newest first, by the app's status names. */
    private Object ownRequests(Call call) {
        Account user = call.user();
        List<String> statuses = call.queryAll("selectedStatus");
        synchronized (store) {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Request request : newestFirst()) {
                if (request.createdFor.equals(user.ukid) && (statuses.isEmpty() || statuses.contains(request.status))) {
                    cards.add(requestCard(request));
                }
            }
            return cards;
        }
    }

    /** The requests the user raised on behalf of others. */
    private Object requestsForOthers(Call call) {
        Account user = call.user();
        List<String> statuses = call.queryAll("selectedStatus");
        synchronized (store) {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Request request : newestFirst()) {
                if (request.createdBy.equals(user.ukid) && !request.createdFor.equals(user.ukid)
                        && (statuses.isEmpty() || statuses.contains(request.status))) {
                    cards.add(requestCard(request));
                }
            }
            return cards;
        }
    }

    /** campushelpcenter.dto.RequestDetail, as the viewer (requester or resolver) may see it. */
    private Object requestDetail(Call call) {
        Account user = call.user();
        synchronized (store) {
            Request request = requireVisible(call.pathInt("requestId"), user);
            Service service = service(request.serviceId);
            Map<String, Object> detail = requestCard(request);
            boolean open = isOpen(request);
            boolean requester = isRequester(request, user);
            boolean resolver = open && currentCentre(request, service).resolvers.contains(user.ukid);
            detail.put("serviceId", service.id);
            detail.put("createdBy", userCard(request.createdBy));
            detail.put("createdFor", userCard(request.createdFor));
            detail.put("assignedTo", open ? userCard(request.assignedTo) : null);
            detail.put("paid", service.paid);
            detail.put("amount", request.amount == null ? null : (int) Math.round(request.amount));
            detail.put("quantity", request.quantity);
            detail.put("amountPerQuantity", request.amount == null || request.quantity == null ? null
                    : (int) Math.round(request.amount / request.quantity));
            detail.put("currency", service.currency);
            detail.put("currencyUnicode", service.currencyUnicode);
            detail.put("paymentStatus", request.paymentStatus);
            detail.put("qrEnabled", service.qrEnabled);
            detail.put("commentsDisabled", service.commentsDisabled);
            detail.put("canReassign", resolver && currentCentre(request, service).resolvers.size() > 1);
            detail.put("cancellationAllowed", requester && open && service.cancellationAllowed);
            detail.put("cancellationReasonMandatory", service.cancellationReasonMandatory);
            detail.put("reopeningAllowed", requester && service.reopeningAllowed
                    && ("closed".equals(request.status) || "failed".equals(request.status)));
            List<Map<String, Object>> reasons = new ArrayList<>();
            for (ReopenReason reason : service.reopeningReasons) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", reason.id);
                entry.put("serviceId", service.id);
                entry.put("reason", reason.reason);
                reasons.add(entry);
            }
            detail.put("reopeningReasons", reasons);
            detail.put("feedbackEnabled", service.feedbackEnabled && "closed".equals(request.status));
            detail.put("feedbackScoreCount", service.feedbackForm.size());
            detail.put("feedbackDetails", request.feedback == null ? null : feedbackScore(request));
            detail.put("formDetails", formDetails(service.formDetails, request.formDetails));
            detail.put("dateRangeDetails", request.dateRangeDetails);
            detail.put("attachmentDetails", attachmentDetails(service.attachmentDetails, request.attachmentDetails));
            detail.put("slotDetails", slotDetails(service, request));
            detail.put("progress", progress(request, service));
            detail.put("actions", resolver ? currentCentre(request, service).actions : new ArrayList<>());
            return detail;
        }
    }

    /**
     * Comments oldest first. start is the first index and number the index after the last one
     * (the app asks for start=n&number=n+5), so each page holds up to five.
     */
    private Object comments(Call call) {
        Account user = call.user();
        Integer start = call.queryInt("start");
        Integer end = call.queryInt("number");
        synchronized (store) {
            Request request = requireVisible(call.pathInt("requestId"), user);
            int from = Math.max(start == null ? 0 : start, 0);
            int to = Math.min(end == null ? request.comments.size() : end, request.comments.size());
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = from; i < to; i++) {
                page.add(commentCard(request.comments.get(i)));
            }
            return page;
        }
    }

    private Object addComment(Call call) {
        Account user = call.user();
        CommentBody body = call.body(CommentBody.class);
        synchronized (store) {
            Request request = requireVisible(call.pathInt("requestId"), user);
            if (service(request.serviceId).commentsDisabled) {
                throw new ApiException(400, "Comments are turned off for this service");
            }
            if (blank(body.comment)) {
                throw new ApiException(400, "Write a comment first");
            }
            Comment comment = new Comment();
            comment.id = store.nextId++;
            comment.commenterUkid = user.ukid;
            comment.message = body.comment.trim();
            comment.createdOn = now();
            request.comments.add(comment);
            request.lastUpdatedOn = comment.createdOn;
            return commentCard(comment);
        }
    }

    /** The requester cancels an open request; the reason is required where the service says so. */
    private Object cancel(Call call) {
        Account user = call.user();
        CancelBody body = call.body(CancelBody.class);
        int requestId;
        try {
            requestId = Integer.parseInt(body.requestId == null ? "" : body.requestId.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(400, "requestId must be a number");
        }
        synchronized (store) {
            Request request = requireRequest(requestId);
            Service service = service(request.serviceId);
            if (!isRequester(request, user)) {
                throw new ApiException(403, "Only the requester can cancel this request");
            }
            if (!service.cancellationAllowed) {
                throw new ApiException(400, "Requests for this service cannot be cancelled");
            }
            if (!isOpen(request)) {
                throw new ApiException(400, "This request is already " + request.status);
            }
            if (service.cancellationReasonMandatory && blank(body.reason)) {
                throw new ApiException(400, "Give a reason for cancelling");
            }
            request.status = "cancelled";
            request.cancelReason = body.reason;
            request.lastUpdatedOn = now();
            for (SlotBooking booking : request.slotDetails) {
                Slot slot = slot(service, booking.slotId);
                if (slot != null) {
                    slot.availableSeats += booking.noOfSeatsBooked == null ? 1 : booking.noOfSeatsBooked;
                }
            }
            return null;
        }
    }

    /**
     * The requester reopens a closed or failed request: it goes back to the work centre that
     * closed it, with the chosen reasons (reasonsIds) and the comment (the text/plain body).
     */
    private Object reopen(Call call) {
        Account user = call.user();
        Integer requestId = call.requiredQueryInt("requestId");
        String comment = call.body();
        synchronized (store) {
            Request request = requireRequest(requestId);
            Service service = service(request.serviceId);
            if (!isRequester(request, user)) {
                throw new ApiException(403, "Only the requester can reopen this request");
            }
            if (!service.reopeningAllowed || !("closed".equals(request.status) || "failed".equals(request.status))) {
                throw new ApiException(400, "This request cannot be reopened");
            }
            List<String> reasons = new ArrayList<>();
            for (String id : call.queryAll("reasonsIds")) {
                ReopenReason reason = null;
                for (ReopenReason candidate : service.reopeningReasons) {
                    if (String.valueOf(candidate.id).equals(id)) {
                        reason = candidate;
                    }
                }
                if (reason == null) {
                    throw new ApiException(400, "Unknown reopening reason " + id);
                }
                reasons.add(reason.reason);
            }
            String now = now();
            if (request.reopening == null) {
                request.reopening = new Reopening();
            }
            request.reopening.count++;
            request.reopening.lastActionTakenOn = now;
            request.reopening.reasons.addAll(reasons);
            if (!blank(comment)) {
                request.reopening.comments.add(comment.trim());
            }
            request.feedback = null;
            request.status = "pending";
            enterStage(request, service, request.stage, now);
            return null;
        }
    }

    /** The service's rating scale, as {"feedbackForm": [campushelpcenter.dto.FeedbackFormItem]}. */
    private Object feedbackForm(Call call) {
        Account user = call.user();
        synchronized (store) {
            Request request = requireVisible(call.requiredQueryInt("requestId"), user);
            Service service = service(request.serviceId);
            List<Map<String, Object>> items = new ArrayList<>();
            for (FeedbackItem item : service.feedbackForm) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", item.id);
                entry.put("serviceId", service.id);
                entry.put("feedbackScore", item.feedbackScore);
                entry.put("title", item.title);
                items.add(entry);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("feedbackForm", items);
            return answer;
        }
    }

    /** The requester rates a closed request once. */
    private Object giveFeedback(Call call) {
        Account user = call.user();
        FeedbackBody body = call.body(FeedbackBody.class);
        synchronized (store) {
            Request request = requireRequest(body.requestId == null ? -1 : body.requestId);
            Service service = service(request.serviceId);
            if (!isRequester(request, user)) {
                throw new ApiException(403, "Only the requester can rate this request");
            }
            if (!service.feedbackEnabled || !"closed".equals(request.status)) {
                throw new ApiException(400, "This request cannot be rated now");
            }
            if (request.feedback != null) {
                throw new ApiException(400, "You have already rated this request");
            }
            FeedbackItem chosen = null;
            for (FeedbackItem item : service.feedbackForm) {
                if (item.feedbackScore.equals(body.feedbackScore)) {
                    chosen = item;
                }
            }
            if (chosen == null) {
                throw new ApiException(400, "Choose a rating");
            }
            Feedback feedback = new Feedback();
            feedback.id = store.nextId++;
            feedback.feedbackId = chosen.id;
            feedback.feedbackScore = chosen.feedbackScore;
            feedback.title = chosen.title;
            feedback.comment = body.comment;
            request.feedback = feedback;
            return null;
        }
    }

    // ---- the resolver's side ---------------------------------------------------------------

    /**
     * One page (20, page counted from 1) of the resolver's queue for resolverStatus pending,
     * escalated, reopened, completed or cancelled, filtered by serviceName, creator, assignedTo,
     * serviceId and slotId, and date. The answer also carries the slots of the resolver's services
     * on that date ({"slots": [...]}), which the slot filter reads from the same call.
     */
    private Object resolverRequests(Call call) {
        Account user = call.user();
        String status = call.query("resolverStatus");
        int page = Math.max(call.queryInt("page") == null ? 1 : call.queryInt("page"), 1);
        String serviceName = call.query("serviceName");
        Integer creator = call.queryInt("creator");
        Integer assignedTo = call.queryInt("assignedTo");
        Integer serviceId = call.queryInt("serviceId");
        Integer slotId = call.queryInt("slotId");
        String date = call.query("date");
        if (status == null) {
            throw new ApiException(400, "Parameter resolverStatus is required");
        }
        synchronized (store) {
            List<Request> matches = new ArrayList<>();
            for (Request request : newestFirst()) {
                Service service = service(request.serviceId);
                if (!isResolverOf(service, user.ukid) || !status.equals(queueOf(request, service, user.ukid))) {
                    continue;
                }
                if (!blank(serviceName) && !service.title.toLowerCase(Locale.ROOT).contains(serviceName.trim().toLowerCase(Locale.ROOT))) {
                    continue;
                }
                if ((creator != null && !creator.equals(request.createdBy))
                        || (assignedTo != null && !assignedTo.equals(request.assignedTo))
                        || (serviceId != null && !serviceId.equals(request.serviceId))) {
                    continue;
                }
                if (slotId != null && request.slotDetails.stream().noneMatch(b -> slotId.equals(b.slotId))) {
                    continue;
                }
                if (!blank(date) && !onDate(request, service, date)) {
                    continue;
                }
                matches.add(request);
            }
            List<Map<String, Object>> cards = new ArrayList<>();
            for (int i = (page - 1) * RESOLVER_PAGE; i < matches.size() && cards.size() < RESOLVER_PAGE; i++) {
                cards.add(resolverCard(matches.get(i), user.ukid));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("resolverRequests", cards);
            if (!blank(date)) {
                List<Map<String, Object>> slots = new ArrayList<>();
                for (Service service : store.services) {
                    if (!isResolverOf(service, user.ukid) || (serviceId != null && !serviceId.equals(service.id))) {
                        continue;
                    }
                    for (SlotGroup group : service.slotDetails) {
                        for (Slot slot : group.slots) {
                            if (slot.slotFrom != null && slot.slotFrom.startsWith(date.trim())) {
                                Map<String, Object> entry = new LinkedHashMap<>();
                                entry.put("slotId", slot.id);
                                entry.put("slotName", slot.slotLabel);
                                slots.add(entry);
                            }
                        }
                    }
                }
                int from = (page - 1) * RESOLVER_PAGE;
                answer.put("serviceId", serviceId);
                answer.put("slots", slots.subList(Math.min(from, slots.size()), Math.min(from + RESOLVER_PAGE, slots.size())));
            }
            return answer;
        }
    }

    /** The services the user resolves, with their slots (campushelpcenter.dto.CHCFilter). */
    private Object resolverServices(Call call) {
        Account user = call.user();
        synchronized (store) {
            List<Map<String, Object>> filters = new ArrayList<>();
            for (Service service : store.services) {
                if (!isResolverOf(service, user.ukid)) {
                    continue;
                }
                List<Map<String, Object>> slots = new ArrayList<>();
                for (SlotGroup group : service.slotDetails) {
                    for (Slot slot : group.slots) {
                        Map<String, Object> entry = new LinkedHashMap<>();
                        entry.put("slotId", slot.id);
                        entry.put("slotName", slot.slotLabel);
                        slots.add(entry);
                    }
                }
                Map<String, Object> filter = new LinkedHashMap<>();
                filter.put("serviceId", service.id);
                filter.put("serviceName", service.title);
                filter.put("slots", slots);
                filters.add(filter);
            }
            return filters;
        }
    }

    /** A resolver of the current work centre takes one of its actions that needs no form. */
    private Object takeAction(Call call) {
        Account user = call.user();
        ActionIdBody body = call.body(ActionIdBody.class);
        synchronized (store) {
            Request request = requireRequest(call.pathInt("requestId"));
            Action action = requireCurrentAction(request, user, body.actionId);
            if (action.form != null) {
                throw new ApiException(400, "Fill the form to take this action");
            }
            act(request, action, user, null, null);
            return null;
        }
    }

    /** The form of an action, to fill (campushelpcenter.dto.DynamicForm). */
    private Object actionForm(Call call) {
        call.user();
        synchronized (store) {
            Action action = null;
            for (Service service : store.services) {
                for (WorkCentre centre : service.workCentres) {
                    for (Action candidate : centre.actions) {
                        if (candidate.id.equals(call.pathInt("actionId"))) {
                            action = candidate;
                        }
                    }
                }
            }
            if (action == null || action.form == null) {
                throw new ApiException(404, "This action has no form");
            }
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("actionId", action.id);
            form.put("formName", action.form.formName);
            form.put("formDescription", action.form.formDescription);
            form.put("visibilityInformation", action.form.visibilityInformation);
            form.put("formDetails", action.form.formDetails);
            form.put("attachmentDetails", action.form.attachmentDetails);
            return form;
        }
    }

    /** A filled action form of a request, to view (campushelpcenter.dto.ActionFormDetails). */
    private Object filledActionForm(Call call) {
        Account user = call.user();
        Integer actionId = call.requiredQueryInt("actionId");
        synchronized (store) {
            Request request = requireVisible(call.requiredQueryInt("requestId"), user);
            Service service = service(request.serviceId);
            for (int i = request.steps.size() - 1; i >= 0; i--) {
                Step step = request.steps.get(i);
                Action action = step.actionId == null ? null : action(service, step.actionId);
                if (actionId.equals(step.actionId) && action != null && action.form != null) {
                    Map<String, Object> form = new LinkedHashMap<>();
                    form.put("formName", action.form.formName);
                    form.put("formDescription", action.form.formDescription);
                    form.put("visibilityInformation", action.form.visibilityInformation);
                    form.put("formDetails", formDetailsAsBodies(action.form.formDetails, step.formAnswers));
                    form.put("attachmentDetails", attachmentDetails(action.form.attachmentDetails, step.formAttachments));
                    return form;
                }
            }
            throw new ApiException(404, "This action's form has not been filled");
        }
    }

    /** A resolver fills an action's form, which takes the action. */
    private Object submitActionForm(Call call) {
        Account user = call.user();
        ActionFormBody body = call.body(ActionFormBody.class);
        synchronized (store) {
            Request request = requireRequest(body.requestId == null ? -1 : body.requestId);
            Action action = requireCurrentAction(request, user, body.actionId);
            if (action.form == null) {
                throw new ApiException(400, "This action has no form");
            }
            List<Answer> answers = body.formDetails == null ? new ArrayList<>() : body.formDetails;
            List<AttachmentAnswer> attachments = body.attachmentDetails == null ? new ArrayList<>() : body.attachmentDetails;
            checkAnswers(action.form.formDetails, answers);
            checkAttachments(action.form.attachmentDetails, attachments);
            act(request, action, user, answers, attachments);
            return null;
        }
    }

    /** The resolvers of the request's current work centre (campushelpcenter.dto.UserCard). */
    private Object resolvers(Call call) {
        Account user = call.user();
        synchronized (store) {
            Request request = requireRequest(call.pathInt("requestId"));
            WorkCentre centre = requireResolverNow(request, user);
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Integer ukid : centre.resolvers) {
                cards.add(userCard(ukid));
            }
            return cards;
        }
    }

    /** Hands the request to another resolver of the same work centre (the body is a UserCard). */
    private Object reassign(Call call) {
        Account user = call.user();
        UkidBody body = call.body(UkidBody.class);
        synchronized (store) {
            Request request = requireRequest(call.pathInt("requestId"));
            WorkCentre centre = requireResolverNow(request, user);
            if (body.ukid == null || !centre.resolvers.contains(body.ukid)) {
                throw new ApiException(400, "Choose a resolver of " + centre.name);
            }
            if (body.ukid.equals(request.assignedTo)) {
                throw new ApiException(400, "The request is already assigned to this resolver");
            }
            AssignmentLog log = new AssignmentLog();
            log.id = store.nextId++;
            log.status = "reassigned";
            log.assigneeUkid = body.ukid;
            log.assignedByUkid = user.ukid;
            log.createdOn = now();
            currentStep(request).logs.add(log);
            request.assignedTo = body.ukid;
            request.lastUpdatedOn = log.createdOn;
            return null;
        }
    }

    /**
     * A resolver asks the IVR to call (or text) a parent of the student for approval at a work
     * centre that takes it. No call is placed: the stand-in records it as initiated.
     */
    private Object triggerIvr(Call call) {
        Account user = call.user();
        IvrBody body = call.body(IvrBody.class);
        if (!"CAMPUS_HELP_CENTRE".equals(body.entity) || body.entityId == null) {
            throw new ApiException(400, "Unknown IVR entity");
        }
        synchronized (store) {
            Request request = requireRequest(body.entityId);
            WorkCentre centre = requireResolverNow(request, user);
            if (!centre.ivr) {
                throw new ApiException(400, "This stage takes no IVR approval");
            }
            Parent parent = null;
            for (Parent candidate : parentsOf(request.createdFor)) {
                if (candidate.ukid.equals(body.receiverUkid)) {
                    parent = candidate;
                }
            }
            if (parent == null) {
                throw new ApiException(400, "Choose a parent of the student");
            }
            IvrLog log = new IvrLog();
            log.type = blank(body.ivrType) ? "call" : body.ivrType;
            log.status = "initiated";
            log.datetime = now();
            log.receiverNumber = parent.phoneNumber;
            currentStep(request).ivrLogs.add(log);
            request.lastUpdatedOn = log.datetime;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "success");
            answer.put("log", log);
            return answer;
        }
    }

    /**
     * Users of the college whose name, registration id or e-mail holds the key
     * (directmessaging.dto.DMUserCard), from start, at most number.
     */
    private Object searchUsers(Call call) {
        Account user = call.user();
        String key = call.query("key") == null ? "" : call.query("key").trim().toLowerCase(Locale.ROOT);
        int start = Math.max(call.queryInt("start") == null ? 0 : call.queryInt("start"), 0);
        int number = call.queryInt("number") == null ? 20 : call.queryInt("number");
        Integer collegeId = call.queryInt("collegeId");
        if (collegeId != null && !collegeId.equals(user.collegeId)) {
            throw new ApiException(403, "You can only search your own college");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        int skipped = 0;
        for (Account account : state.accounts()) {
            if (found.size() >= number || !account.collegeId.equals(user.collegeId)) {
                continue;
            }
            if (!(contains(account.name, key) || contains(account.registrationId, key) || contains(account.email, key))) {
                continue;
            }
            if (skipped++ < start) {
                continue;
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("ukid", account.ukid);
            card.put("name", account.name);
            card.put("registrationId", account.registrationId);
            card.put("email", account.email);
            card.put("phone", account.phone);
            card.put("photo", account.photo);
            card.put("userType", account.userType);
            found.add(card);
        }
        return found;
    }

    // ---- the work flow ---------------------------------------------------------------------

    /** Puts the request at a work centre: a new step, assigned to its first resolver. */
    private void enterStage(Request request, Service service, int stage, String now) {
        request.stage = stage;
        Step step = new Step();
        WorkCentre centre = service.workCentres.get(stage);
        step.workCentreId = centre.id;
        step.reachedOn = now;
        request.assignedTo = centre.resolvers.isEmpty() ? null : centre.resolvers.get(0);
        AssignmentLog log = new AssignmentLog();
        log.id = store.nextId++;
        log.status = "assigned";
        log.assigneeUkid = request.assignedTo;
        log.createdOn = now;
        step.logs.add(log);
        request.steps.add(step);
        request.lastUpdatedOn = now;
    }

    private void act(Request request, Action action, Account user, List<Answer> answers, List<AttachmentAnswer> attachments) {
        Service service = service(request.serviceId);
        String now = now();
        Step step = currentStep(request);
        step.actionId = action.id;
        step.actionBy = user.ukid;
        step.actionTakenOn = now;
        step.formAnswers = answers;
        step.formAttachments = attachments;
        request.lastUpdatedOn = now;
        if ("close".equals(action.outcome)) {
            request.status = "closed";
        } else if ("fail".equals(action.outcome)) {
            request.status = "failed";
        } else if (request.stage + 1 < service.workCentres.size()) {
            request.status = "pending";
            enterStage(request, service, request.stage + 1, now);
        } else {
            request.status = "closed";
        }
    }

    private Action requireCurrentAction(Request request, Account user, Integer actionId) {
        Service service = service(request.serviceId);
        WorkCentre centre = requireResolverNow(request, user);
        for (Action action : centre.actions) {
            if (action.id.equals(actionId)) {
                return action;
            }
        }
        if (actionId != null && action(service, actionId) != null) {
            throw new ApiException(400, "Action is already taken on this stage");
        }
        throw new ApiException(400, "Unknown action");
    }

    private WorkCentre requireResolverNow(Request request, Account user) {
        Service service = service(request.serviceId);
        if (!isResolverOf(service, user.ukid)) {
            throw new ApiException(403, "You do not resolve requests of this service");
        }
        if (!isOpen(request)) {
            throw new ApiException(400, "Action is already taken on this stage");
        }
        WorkCentre centre = currentCentre(request, service);
        if (!centre.resolvers.contains(user.ukid)) {
            throw new ApiException(400, "Action is already taken on this stage");
        }
        return centre;
    }

    /** Which tab of the resolver's queue a request shows in (null: none). */
    private String queueOf(Request request, Service service, Integer ukid) {
        switch (request.status) {
            case "cancelled":
                return "cancelled";
            case "closed":
            case "failed":
                return "completed";
            default:
                if (!currentCentre(request, service).resolvers.contains(ukid)) {
                    return null;
                }
                if (!currentStep(request).escalations.isEmpty()) {
                    return "escalated";
                }
                return request.reopening != null && request.reopening.count > 0 ? "reopened" : "pending";
        }
    }

    // ---- what the app reads ----------------------------------------------------------------

    /** campushelpcenter.dto.RequestCard. */
    private Map<String, Object> requestCard(Request request) {
        Service service = service(request.serviceId);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("requestId", request.requestId);
        card.put("serviceTitle", service.title);
        card.put("serviceIcon", service.icon);
        card.put("requestStatus", request.status);
        Step last = lastActed(request);
        Step current = currentStep(request);
        if (isOpen(request) && !current.escalations.isEmpty()) {
            Escalation escalation = current.escalations.get(current.escalations.size() - 1);
            card.put("actionType", "escalated");
            card.put("actionTakenName", "Escalated to " + escalation.assigneeName);
        } else if (last != null && !"cancelled".equals(request.status)
                && (last == current || !last.workCentreId.equals(current.workCentreId))) {
            // A cancel, or a reopening (a new step at the centre that acted last), is newer than the action.
            Action action = action(service, last.actionId);
            Account by = state.account(last.actionBy);
            card.put("actionType", action.type);
            card.put("actionTaken", action.actionTakenName);
            card.put("actionTakenName", action.actionTakenName + (by != null ? " by " + by.name : ""));
        }
        card.put("createdOn", request.createdOn);
        card.put("lastUpdatedOn", request.lastUpdatedOn);
        card.put("workcentreName", currentCentre(request, service).name);
        return card;
    }

    /** campushelpcenter.dto.ResolverRequestCard. */
    private Map<String, Object> resolverCard(Request request, Integer ukid) {
        Service service = service(request.serviceId);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("requestId", request.requestId);
        card.put("serviceName", service.title);
        card.put("icon", service.icon);
        card.put("status", request.status);
        card.put("lastUpdated", request.lastUpdatedOn);
        card.put("createdBy", userCard(request.createdBy));
        card.put("assignedTo", userCard(isOpen(request) ? request.assignedTo : closedBy(request, service)));
        List<Map<String, Object>> fields = new ArrayList<>();
        for (Map<String, Object> detail : formDetails(service.formDetails, request.formDetails)) {
            if (detail.get("value") != null && fields.size() < 3) {
                Map<String, Object> field = new LinkedHashMap<>();
                field.put("label", detail.get("label"));
                field.put("value", detail.get("value"));
                fields.add(field);
            }
        }
        card.put("visibleFields", fields);
        boolean acts = isOpen(request) && currentCentre(request, service).resolvers.contains(ukid);
        card.put("actions", acts ? currentCentre(request, service).actions : new ArrayList<>());
        return card;
    }

    /** Who a finished request was with: the resolver who acted last, else its assignee or its stage's first resolver. */
    private static Integer closedBy(Request request, Service service) {
        Step acted = lastActed(request);
        if (acted != null && acted.actionBy != null) {
            return acted.actionBy;
        }
        if (request.assignedTo != null) {
            return request.assignedTo;
        }
        List<Integer> resolvers = currentCentre(request, service).resolvers;
        return resolvers.isEmpty() ? null : resolvers.get(0);
    }

    /** The work flow as the app draws it: the steps taken, then the work centres still ahead. */
    private List<Map<String, Object>> progress(Request request, Service service) {
        List<Map<String, Object>> progress = new ArrayList<>();
        List<Parent> parents = parentsOf(request.createdFor);
        for (int i = 0; i < request.steps.size(); i++) {
            Step step = request.steps.get(i);
            WorkCentre centre = centre(service, step.workCentreId);
            boolean current = i == request.steps.size() - 1 && isOpen(request);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("title", centre.name);
            entry.put("type", current ? "present" : "past");
            entry.put("createdOn", step.reachedOn);
            if (step.actionId != null) {
                Action action = action(service, step.actionId);
                Account by = state.account(step.actionBy);
                entry.put("actionId", action.id);
                entry.put("actionTaken", action.actionTakenName + (by != null ? " by " + by.name : ""));
                entry.put("actionTakenOn", step.actionTakenOn);
                entry.put("actionTakenType", action.type);
                entry.put("formAvailable", action.form != null);
            } else if (i == request.steps.size() - 1 && "cancelled".equals(request.status)) {
                entry.put("actionTaken", "Cancelled by the requester");
                entry.put("actionTakenOn", request.lastUpdatedOn);
                entry.put("actionTakenType", "negative");
            } else if (current) {
                Account assignee = state.account(request.assignedTo);
                entry.put("actionTaken", assignee != null ? "Pending with " + assignee.name : "Pending");
            }
            List<Map<String, Object>> escalations = new ArrayList<>();
            for (Escalation escalation : step.escalations) {
                Map<String, Object> dto = new LinkedHashMap<>();
                dto.put("assigneeName", escalation.assigneeName);
                dto.put("levelEscalated", escalation.levelEscalated);
                dto.put("time", escalation.time);
                dto.put("workCentreId", centre.id);
                escalations.add(dto);
            }
            entry.put("escalationProgressDto", escalations);
            List<Map<String, Object>> logs = new ArrayList<>();
            for (AssignmentLog log : step.logs) {
                Map<String, Object> requestLog = new LinkedHashMap<>();
                requestLog.put("id", log.id);
                requestLog.put("requestId", request.requestId);
                requestLog.put("status", log.status);
                requestLog.put("workCentreId", centre.id);
                requestLog.put("assigneeUkid", log.assigneeUkid);
                requestLog.put("assignedByUkid", log.assignedByUkid);
                requestLog.put("createdOn", log.createdOn);
                Map<String, Object> dto = new LinkedHashMap<>();
                dto.put("requestLog", requestLog);
                dto.put("assigneeUser", userCard(log.assigneeUkid));
                dto.put("assignedByUser", userCard(log.assignedByUkid));
                logs.add(dto);
            }
            entry.put("requestWorkcentreLog", logs);
            if (request.reopening != null && i == request.steps.size() - 1 && request.reopening.count > 0) {
                entry.put("reopeningDetails", request.reopening);
            }
            if (centre.ivr && !parents.isEmpty()) {
                Map<String, Object> ivr = new LinkedHashMap<>();
                ivr.put("parentDetails", parents);
                ivr.put("log", step.ivrLogs);
                ivr.put("approvalBySms", centre.approvalBySms);
                List<Map<String, Object>> buttons = new ArrayList<>();
                buttons.add(ivr);
                entry.put("actionButtonDetails", buttons);
            }
            progress.add(entry);
        }
        if (isOpen(request)) {
            for (int i = request.stage + 1; i < service.workCentres.size(); i++) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("title", service.workCentres.get(i).name);
                entry.put("type", "future");
                progress.add(entry);
            }
        }
        return progress;
    }

    /** The answers as labelled rows (campushelpcenter.dto.FormDetail). */
    private List<Map<String, Object>> formDetails(List<FormField> fields, List<Answer> answers) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FormField field : fields) {
            Answer answer = findAnswer(answers, field.id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("label", field.label != null ? field.label : field.name);
            row.put("value", answer == null ? null : answerText(field, answer));
            if (answer != null && answer.elementOptions != null) {
                row.put("elementOptionValueList", answer.elementOptions);
            }
            rows.add(row);
        }
        return rows;
    }

    /** The answers of an action form as campushelpcenter.dto.FormBody rows. */
    private List<Map<String, Object>> formDetailsAsBodies(List<FormField> fields, List<Answer> answers) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FormField field : fields) {
            Answer answer = findAnswer(answers, field.id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", field.id);
            row.put("element", field.element);
            row.put("label", field.label != null ? field.label : field.name);
            row.put("value", answer == null ? null : answerText(field, answer));
            row.put("elementOptions", answer == null ? null : answer.elementOptions);
            row.put("isEditable", false);
            rows.add(row);
        }
        return rows;
    }

    /** campushelpcenter.dto.AttachmentDetail: each slot's label and the media given for it. */
    private List<Map<String, Object>> attachmentDetails(List<AttachmentField> fields, List<AttachmentAnswer> given) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (AttachmentField field : fields) {
            List<Map<String, Object>> media = new ArrayList<>();
            if (given != null) {
                for (AttachmentAnswer answer : given) {
                    if (field.id.equals(answer.requestFormAttachmentId) && answer.mediaId != null) {
                        Map<String, Object> info = new LinkedHashMap<>();
                        info.put("id", answer.mediaId);
                        info.put("name", field.attachmentLabel);
                        media.add(info);
                    }
                }
            }
            if (!media.isEmpty()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("label", field.attachmentLabel);
                group.put("media", media);
                groups.add(group);
            }
        }
        return groups;
    }

    /** campushelpcenter.dto.SlotDetail: the booked slot's group, time and seats. */
    private List<Map<String, Object>> slotDetails(Service service, Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SlotBooking booking : request.slotDetails) {
            for (SlotGroup group : service.slotDetails) {
                for (Slot slot : group.slots) {
                    if (slot.id.equals(booking.slotId)) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("label", group.title);
                        row.put("value", slot.slotLabel);
                        row.put("numberOfSeatsBooked", booking.noOfSeatsBooked == null ? 1 : booking.noOfSeatsBooked);
                        rows.add(row);
                    }
                }
            }
        }
        return rows;
    }

    private Map<String, Object> feedbackScore(Request request) {
        Map<String, Object> score = new LinkedHashMap<>();
        score.put("id", request.feedback.id);
        score.put("requestId", request.requestId);
        score.put("serviceId", request.serviceId);
        score.put("feedbackId", request.feedback.feedbackId);
        score.put("feedbackScore", request.feedback.feedbackScore);
        score.put("title", request.feedback.title);
        score.put("comment", request.feedback.comment);
        return score;
    }

    /** campushelpcenter.dto.CommentCard. */
    private Map<String, Object> commentCard(Comment comment) {
        Account commenter = state.account(comment.commenterUkid);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("commenterUkid", comment.commenterUkid);
        card.put("name", commenter != null ? commenter.name : null);
        card.put("commenterPhoto", commenter != null ? commenter.photo : null);
        card.put("message", comment.message);
        card.put("createdOn", comment.createdOn);
        return card;
    }

    /** campushelpcenter.dto.UserCard of an account; null for none. */
    private Map<String, Object> userCard(Integer ukid) {
        Account account = ukid == null ? null : state.account(ukid);
        if (account == null) {
            return null;
        }
        College college = state.college(account.collegeId);
        Map<String, Object> card = account.card();
        card.put("photoUrl", account.photo);
        card.put("collegeName", college != null ? college.name : null);
        return card;
    }

    // ---- checks and look-ups ---------------------------------------------------------------

    private void checkAnswers(List<FormField> fields, List<Answer> answers) {
        for (FormField field : fields) {
            Answer answer = findAnswer(answers, field.id);
            String label = field.label != null ? field.label : field.name;
            boolean chosen = answer != null && answer.elementOptions != null && answer.elementOptions.stream().anyMatch(o -> o.value);
            boolean empty = answer == null || (blank(answer.value) && !chosen);
            if (field.mandatory && empty) {
                throw new ApiException(400, label + " is required");
            }
            if (empty || blank(answer.value)) {
                continue;
            }
            String value = answer.value.trim();
            if (field.minimumLength != null && value.length() < field.minimumLength) {
                throw new ApiException(400, label + " must have at least " + field.minimumLength + " characters");
            }
            if (field.maximumLength != null && value.length() > field.maximumLength) {
                throw new ApiException(400, label + " must have at most " + field.maximumLength + " characters");
            }
            if ("number".equals(field.element)) {
                double number;
                try {
                    number = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    throw new ApiException(400, label + " must be a number");
                }
                if ((field.minimumNumber != null && number < field.minimumNumber)
                        || (field.maximumNumber != null && number > field.maximumNumber)) {
                    throw new ApiException(400, label + " is out of range");
                }
            }
        }
    }

    private void checkAttachments(List<AttachmentField> fields, List<AttachmentAnswer> given) {
        for (AttachmentField field : fields) {
            boolean found = given.stream().anyMatch(a -> field.id.equals(a.requestFormAttachmentId) && a.mediaId != null);
            if (field.mandatory && !found) {
                throw new ApiException(400, field.attachmentLabel + " is required");
            }
        }
    }

    /**
     * A choice field's answer is its chosen options' labels; a dropdown or radio answer sent as its option's id (as the
     * compose screen sends it) is that option's label; any other field's, its value.
     */
    private static String answerText(FormField field, Answer answer) {
        if (answer.elementOptions != null && answer.elementOptions.stream().anyMatch(o -> o.value)) {
            List<String> labels = new ArrayList<>();
            for (Option option : answer.elementOptions) {
                if (option.value) {
                    labels.add(option.label);
                }
            }
            return String.join(", ", labels);
        }
        if (!blank(answer.value) && field.elementOptions != null) {
            for (Option option : field.elementOptions) {
                if (answer.value.trim().equals(option.id)) {
                    return option.label;
                }
            }
        }
        return blank(answer.value) ? null : answer.value;
    }

    private boolean onDate(Request request, Service service, String date) {
        String day = date.trim();
        if (request.createdOn.startsWith(day)) {
            return true;
        }
        for (SlotBooking booking : request.slotDetails) {
            Slot slot = slot(service, booking.slotId);
            if (slot != null && slot.slotFrom != null && slot.slotFrom.startsWith(day)) {
                return true;
            }
        }
        return false;
    }

    private Request requireRequest(int requestId) {
        for (Request request : store.requests) {
            if (request.requestId == requestId) {
                return request;
            }
        }
        throw new ApiException(404, "No such request");
    }

    /** The request, if the user raised it, it was raised for them, or they resolve its service. */
    private Request requireVisible(int requestId, Account user) {
        Request request = requireRequest(requestId);
        if (!isRequester(request, user) && !isResolverOf(service(request.serviceId), user.ukid)) {
            throw new ApiException(403, "You cannot see this request");
        }
        return request;
    }

    private Service requireService(Integer serviceId) {
        Service service = serviceId == null ? null : service(serviceId);
        if (service == null) {
            throw new ApiException(404, "No such service");
        }
        return service;
    }

    private Service service(Integer serviceId) {
        for (Service service : store.services) {
            if (service.id.equals(serviceId)) {
                return service;
            }
        }
        return null;
    }

    private Desk desk(Integer deskId) {
        for (Desk desk : store.serviceDesks) {
            if (desk.id.equals(deskId)) {
                return desk;
            }
        }
        return null;
    }

    private static Slot slot(Service service, Integer slotId) {
        for (SlotGroup group : service.slotDetails) {
            for (Slot slot : group.slots) {
                if (slot.id.equals(slotId)) {
                    return slot;
                }
            }
        }
        return null;
    }

    private static WorkCentre centre(Service service, Integer workCentreId) {
        for (WorkCentre centre : service.workCentres) {
            if (centre.id.equals(workCentreId)) {
                return centre;
            }
        }
        throw new IllegalStateException("work centre " + workCentreId + " is not in service " + service.id);
    }

    private static Action action(Service service, Integer actionId) {
        for (WorkCentre centre : service.workCentres) {
            for (Action action : centre.actions) {
                if (action.id.equals(actionId)) {
                    return action;
                }
            }
        }
        return null;
    }

    private static WorkCentre currentCentre(Request request, Service service) {
        return service.workCentres.get(request.stage);
    }

    private static Step currentStep(Request request) {
        return request.steps.get(request.steps.size() - 1);
    }

    private static Step lastActed(Request request) {
        for (int i = request.steps.size() - 1; i >= 0; i--) {
            if (request.steps.get(i).actionId != null) {
                return request.steps.get(i);
            }
        }
        return null;
    }

    private List<Parent> parentsOf(Integer ukid) {
        List<Parent> parents = store.parents.get(String.valueOf(ukid));
        return parents == null ? new ArrayList<>() : parents;
    }

    private List<Request> newestFirst() {
        List<Request> list = new ArrayList<>(store.requests);
        list.sort(Comparator.comparing((Request r) -> r.lastUpdatedOn, Comparator.nullsLast(Comparator.reverseOrder()))
                .thenComparing(r -> -r.requestId));
        return list;
    }

    private static boolean isOpen(Request request) {
        return "submitted".equals(request.status) || "pending".equals(request.status);
    }

    private static boolean isRequester(Request request, Account user) {
        return user.ukid.equals(request.createdBy) || user.ukid.equals(request.createdFor);
    }

    private static boolean isResolverOf(Service service, Integer ukid) {
        return service.workCentres.stream().anyMatch(c -> c.resolvers.contains(ukid));
    }

    private static Answer findAnswer(List<Answer> answers, Integer id) {
        if (answers != null) {
            for (Answer answer : answers) {
                if (answer.id != null && answer.id.equals(id)) {
                    return answer;
                }
            }
        }
        return null;
    }

    private static DateRangeField find(List<DateRangeField> fields, Integer id) {
        for (DateRangeField field : fields) {
            if (field.id != null && field.id.equals(id)) {
                return field;
            }
        }
        return null;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now() {
        return BackendState.now().format(TIME);
    }
}
