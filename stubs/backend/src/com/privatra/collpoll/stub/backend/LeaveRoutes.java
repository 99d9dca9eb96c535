/*
 * Stand-in of the college's REST server: the leave console (leaveconsole.LeaveConsoleApiInterface).
 * A college's leave calendars and leave types, and staff leave requests of one or more dates;
 * each date goes through its chain of approvers in order, and is approved once every approver
 * approves it or rejected as soon as one rejects it. An approver lists the requests that come to
 * them (an administrator those of the whole college, an applicant their own), filtered by calendar,
 * dates, status and a search on the requester, a page at a time; opens one; and decides the dates
 * now waiting for them, with one reason. Records come from the seed file's "leave" section, with
 * dates given in days from when the server starts; every decision is kept. Answers carry the field
 * names of leaveconsole.dto.*.
 */
package com.privatra.collpoll.stub.backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class LeaveRoutes {

    /** The seed section "leave" and everything the requests add to it. */
    static final class Store {
        List<Calendar> calendars = new ArrayList<>();
        List<LeaveType> leaveTypes = new ArrayList<>();
        List<Request> requests = new ArrayList<>();
        int nextDecisionId = 6100;
        transient boolean datesSet;
    }

    static final class Calendar {
        Integer id;
        Integer collegeId;
        String name;
        Boolean active;
        Boolean deleted;
        int startsDaysAgo;
        int endsInDays;
        String from;
        String to;
    }

    static final class LeaveType {
        Integer leaveTypeId;
        String leaveTypeName;
        String leaveTypeCode;
    }

    static final class Request {
        Integer id;
        Integer ukid;
        Integer calendarId;
        String reason;
        int raisedDaysAgo;
        String requestRaisedDate;
        List<LeaveDate> dates = new ArrayList<>();
    }

    static final class LeaveDate {
        Integer id;
        int daysFromNow;
        String date;
        /** FULL_DAY, FIRST_HALF or SECOND_HALF. */
        String type = "FULL_DAY";
        Integer leaveTypeId;
        /** The approvers of this date, in order. */
        List<Integer> approvers = new ArrayList<>();
        List<Decision> decisions = new ArrayList<>();
        boolean cancelled;
    }

    static final class Decision {
        Integer id;
        Integer approverUkid;
        /** APPROVED or REJECTED. */
        String status;
        String reason;
        String timestamp;
    }

    /** leaveconsole.dto.LeaveApprovalRequestBody. */
    private static final class ApprovalBody {
        Integer leaveRequestId;
        String reason;
        List<DateBody> dateList;
    }

    private static final class DateBody {
        Integer leaveDateId;
        String status;
    }

    static final String SECTION = "leave";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);

    private final BackendState state;
    private final Store store;

    private LeaveRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        LeaveRoutes routes = new LeaveRoutes(state);
        server.route("GET", "/rest/leave/calendars", routes::calendars);
        server.route("GET", "/rest/leave/requests", routes::requests);
        server.route("GET", "/rest/leave/requests/{requestId}", routes::request);
        server.route("PUT", "/rest/leave/requests/{requestId}/approval", routes::decide);
    }

    /** Lays the seeded days out from today, once. */
    private void setDates() {
        if (store.datesSet) {
            return;
        }
        store.datesSet = true;
        for (Calendar calendar : store.calendars) {
            LocalDate today = BackendState.now().toLocalDate();
            calendar.from = DATE.format(today.minusDays(calendar.startsDaysAgo));
            calendar.to = DATE.format(today.plusDays(calendar.endsInDays));
        }
        for (Request request : store.requests) {
            Account requester = state.account(request.ukid);
            LocalDate today = BackendState.now().toLocalDate();
            request.requestRaisedDate = TIME.format(today.minusDays(request.raisedDaysAgo).atTime(10, 0));
            for (LeaveDate date : request.dates) {
                date.date = DATE.format(today.plusDays(date.daysFromNow));
            }
        }
    }

    /** [LeaveCalendar] of the college, leaving out deleted ones. */
    private Object calendars(Call call) {
        Account account = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            setDates();
            for (Calendar calendar : store.calendars) {
                if (!calendar.collegeId.equals(account.collegeId) || Boolean.TRUE.equals(calendar.deleted)) {
                    continue;
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", calendar.id);
                entry.put("name", calendar.name);
                entry.put("from", calendar.from);
                entry.put("to", calendar.to);
                entry.put("active", calendar.active);
                entry.put("deleted", false);
                list.add(entry);
            }
        }
        return list;
    }

    // ---- the state of a date -----------------------------------------------------------------------

    /** APPROVED, REJECTED, CANCELLED or PENDING (waiting for currentApprover). */
    private static String status(LeaveDate date) {
        if (date.cancelled) {
            return "CANCELLED";
        }
        for (Decision decision : date.decisions) {
            if ("REJECTED".equals(decision.status)) {
                return "REJECTED";
            }
        }
        return date.decisions.size() >= date.approvers.size() ? "APPROVED" : "PENDING";
    }

    /** The approver the date waits for, or null once it is decided. */
    private static Integer currentApprover(LeaveDate date) {
        return "PENDING".equals(status(date)) ? date.approvers.get(date.decisions.size()) : null;
    }

    /** PENDING while any date waits, else APPROVED, REJECTED, CANCELLED or PARTIALLY_APPROVED. */
    private static String status(Request request) {
        boolean approved = false;
        boolean rejected = false;
        boolean cancelled = false;
        for (LeaveDate date : request.dates) {
            switch (status(date)) {
                case "PENDING":
                    return "PENDING";
                case "APPROVED":
                    approved = true;
                    break;
                case "REJECTED":
                    rejected = true;
                    break;
                default:
                    cancelled = true;
            }
        }
        if (approved && !rejected) {
            return "APPROVED";
        }
        if (rejected && !approved) {
            return "REJECTED";
        }
        return approved ? "PARTIALLY_APPROVED" : cancelled ? "CANCELLED" : "PENDING";
    }

    /** Whether the account sees the request in the role: the requester, an approver, or the college's admin. */
    private boolean visible(Account account, String recipient, Request request) {
        Account requester = state.account(request.ukid);
        if (requester == null || !requester.collegeId.equals(account.collegeId)) {
            return false;
        }
        switch (recipient) {
            case "APPLICANT":
                return request.ukid.equals(account.ukid);
            case "ADMIN":
                return "administrator".equalsIgnoreCase(account.userType);
            default:
                for (LeaveDate date : request.dates) {
                    if (date.approvers.contains(account.ukid)) {
                        return true;
                    }
                }
                return false;
        }
    }

    private static String recipient(Call call) {
        String recipient = call.query("recipient");
        if (recipient == null || !(recipient.equals("APPLICANT") || recipient.equals("APPROVER") || recipient.equals("ADMIN"))) {
            throw new ApiException(400, "recipient must be APPLICANT, APPROVER or ADMIN");
        }
        return recipient;
    }

    // ---- lists and details -------------------------------------------------------------------------

    /**
     * LeaveHistoryDTO: one page (page from 1, size rows) of the requests the user handles in the
     * role, newest first, that fall in the calendar and overlap the dates, have the status, and
     * whose requester's name or employee id contains the search.
     */
    private Object requests(Call call) {
        Account account = call.user();
        String recipient = recipient(call);
        Integer calendarId = call.queryInt("calendarId");
        LocalDate from = date(call.query("startDate"));
        LocalDate to = date(call.query("endDate"));
        String status = call.query("status");
        String search = call.query("search") == null ? "" : call.query("search").trim().toLowerCase(Locale.ROOT);
        int page = Math.max(call.queryInt("page") == null ? 1 : call.queryInt("page"), 1);
        int size = call.queryInt("size") == null ? 20 : call.queryInt("size");
        if (size <= 0) {
            throw new ApiException(400, "size must be positive");
        }
        List<Request> matches = new ArrayList<>();
        synchronized (store) {
            setDates();
            for (Request request : store.requests) {
                if (!visible(account, recipient, request)) {
                    continue;
                }
                if (calendarId != null && !calendarId.equals(request.calendarId)) {
                    continue;
                }
                if (status != null && !status.isEmpty() && !status.equals(status(request))) {
                    continue;
                }
                if (!overlaps(request, from, to)) {
                    continue;
                }
                Account requester = state.account(request.ukid);
                String text = (requester.name + " " + requester.registrationId).toLowerCase(Locale.ROOT);
                if (!search.isEmpty() && !text.contains(search)) {
                    continue;
                }
                matches.add(request);
            }
            matches.sort(Comparator.comparing((Request r) -> r.requestRaisedDate).reversed().thenComparing(r -> -r.id));
            List<Map<String, Object>> pageItems = new ArrayList<>();
            for (int i = (page - 1) * size; i < matches.size() && i < page * size; i++) {
                pageItems.add(requestDto(matches.get(i), account, false));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("leaveRequests", pageItems);
            answer.put("totalLeaveRequests", matches.size());
            return answer;
        }
    }

    private static boolean overlaps(Request request, LocalDate from, LocalDate to) {
        for (LeaveDate date : request.dates) {
            LocalDate day = LocalDate.parse(date.date, DATE);
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                return true;
            }
        }
        return false;
    }

    /** LeaveRequestDTO with its dates, each with its approvers' actions. */
    private Object request(Call call) {
        Account account = call.user();
        String recipient = recipient(call);
        synchronized (store) {
            setDates();
            Request request = visibleRequest(account, recipient, call.pathInt("requestId"));
            return requestDto(request, account, true);
        }
    }

    private Request visibleRequest(Account account, String recipient, int requestId) {
        for (Request request : store.requests) {
            if (request.id == requestId && visible(account, recipient, request)) {
                return request;
            }
        }
        throw new ApiException(404, "No such leave request");
    }

    private Map<String, Object> requestDto(Request request, Account reader, boolean withDates) {
        Account requester = state.account(request.ukid);
        List<LocalDate> days = new ArrayList<>();
        double numberOfDays = 0;
        List<Map<String, Object>> typeDetails = new ArrayList<>();
        List<Map<String, Object>> dates = new ArrayList<>();
        for (LeaveDate date : request.dates) {
            days.add(LocalDate.parse(date.date, DATE));
            double dayCount = "FULL_DAY".equals(date.type) ? 1 : 0.5;
            if (!date.cancelled) {
                numberOfDays += dayCount;
            }
            LeaveType type = leaveType(date.leaveTypeId);
            Map<String, Object> typeDetail = null;
            for (Map<String, Object> existing : typeDetails) {
                if (date.leaveTypeId != null && date.leaveTypeId.equals(existing.get("leaveTypeId"))) {
                    typeDetail = existing;
                }
            }
            if (typeDetail == null) {
                typeDetail = new LinkedHashMap<>();
                typeDetail.put("leaveRequestId", request.id);
                typeDetail.put("leaveTypeId", date.leaveTypeId);
                typeDetail.put("leaveName", type != null ? type.leaveTypeName : null);
                typeDetail.put("leaveCode", type != null ? type.leaveTypeCode : null);
                typeDetail.put("numberOfLeaves", 0.0);
                typeDetail.put("status", status(request));
                typeDetails.add(typeDetail);
            }
            typeDetail.put("numberOfLeaves", (Double) typeDetail.get("numberOfLeaves") + dayCount);
            if (withDates) {
                dates.add(dateDto(request, date, type));
            }
        }
        days.sort(null);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("ukid", request.ukid);
        entry.put("id", request.id);
        entry.put("requesterEmployeeId", requester != null ? requester.registrationId : null);
        entry.put("requesterName", requester != null ? requester.name : null);
        entry.put("requesterDepartmentId", requester != null ? requester.departmentId : null);
        entry.put("requesterDepartmentName", requester != null ? requester.departmentName : null);
        entry.put("requesterDesignationId", requester != null ? requester.designationId : null);
        entry.put("requesterDesignation", requester != null ? requester.designationName : null);
        entry.put("requestRaisedDate", request.requestRaisedDate);
        entry.put("startDate", days.isEmpty() ? null : DATE.format(days.get(0)));
        entry.put("endDate", days.isEmpty() ? null : DATE.format(days.get(days.size() - 1)));
        entry.put("numberOfDays", numberOfDays);
        entry.put("reason", request.reason);
        entry.put("status", status(request));
        entry.put("leaveTypeLevelDetails", typeDetails);
        entry.put("leaveCalendarId", request.calendarId);
        if (withDates) {
            entry.put("leaveDateDetailsList", dates);
        }
        return entry;
    }

    /** LeaveRequestDateDTO; prevStatus is the status the details screen groups the dates by. */
    private Map<String, Object> dateDto(Request request, LeaveDate date, LeaveType type) {
        List<Map<String, Object>> approvers = new ArrayList<>();
        for (int i = 0; i < date.approvers.size(); i++) {
            Account approver = state.account(date.approvers.get(i));
            Decision decision = i < date.decisions.size() ? date.decisions.get(i) : null;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("approverUkid", date.approvers.get(i));
            entry.put("approverName", approver != null ? approver.name : null);
            entry.put("approverEmployeeId", approver != null ? approver.registrationId : null);
            entry.put("approverOrder", i + 1);
            entry.put("leaveDateId", date.id);
            entry.put("leaveTypeId", date.leaveTypeId);
            entry.put("leaveName", type != null ? type.leaveTypeName : null);
            entry.put("leaveCode", type != null ? type.leaveTypeCode : null);
            entry.put("date", date.date);
            entry.put("type", date.type);
            if (decision != null) {
                entry.put("leaveDateApprovalId", decision.id);
                entry.put("status", decision.status);
                entry.put("approvalStatus", decision.status);
                entry.put("reason", decision.reason);
                entry.put("actionTakenTimestamp", decision.timestamp);
            } else {
                String dateStatus = status(date);
                entry.put("status", "REJECTED".equals(dateStatus) ? "REJECTED_BY_PREVIOUS_APPROVER"
                        : i == date.decisions.size() && "PENDING".equals(dateStatus) ? "PENDING" : "AT_PREVIOUS_APPROVER");
            }
            approvers.add(entry);
        }
        String status = status(date);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", date.id);
        entry.put("leaveRequestId", request.id);
        entry.put("date", date.date);
        entry.put("type", date.type);
        entry.put("requestType", "WEEK_DAY");
        entry.put("leaveTypeId", date.leaveTypeId);
        entry.put("leaveTypeName", type != null ? type.leaveTypeName : null);
        entry.put("leaveTypeCode", type != null ? type.leaveTypeCode : null);
        entry.put("status", status);
        entry.put("prevStatus", status);
        entry.put("currentApproverUkid", currentApprover(date));
        entry.put("approverDetails", approvers);
        return entry;
    }

    // ---- decisions ---------------------------------------------------------------------------------

    /**
     * Each date of the body must be one of the request's dates now waiting for the user (or, for
     * an administrator, any waiting date: the decision then settles it for every approver left);
     * status is APPROVED or REJECTED and the reason is required.
     */
    private Object decide(Call call) {
        Account account = call.user();
        ApprovalBody body = call.body(ApprovalBody.class);
        if (body.reason == null || body.reason.trim().isEmpty()) {
            throw new ApiException(400, "Please give a reason");
        }
        if (body.dateList == null || body.dateList.isEmpty()) {
            throw new ApiException(400, "Please decide at least one date");
        }
        boolean admin = "administrator".equalsIgnoreCase(account.userType);
        synchronized (store) {
            setDates();
            Request request = visibleRequest(account, admin ? "ADMIN" : "APPROVER", call.pathInt("requestId"));
            List<Object[]> decisions = new ArrayList<>();
            for (DateBody dateBody : body.dateList) {
                LeaveDate date = null;
                for (LeaveDate candidate : request.dates) {
                    if (dateBody != null && candidate.id.equals(dateBody.leaveDateId)) {
                        date = candidate;
                    }
                }
                if (date == null) {
                    throw new ApiException(400, "No such date in this request");
                }
                if (dateBody.status == null || !(dateBody.status.equals("APPROVED") || dateBody.status.equals("REJECTED"))) {
                    throw new ApiException(400, "A date can only be APPROVED or REJECTED");
                }
                Integer current = currentApprover(date);
                if (current == null) {
                    throw new ApiException(400, "The leave on " + date.date + " has already been decided");
                }
                if (!current.equals(account.ukid) && !admin) {
                    throw new ApiException(403, "The leave on " + date.date + " is not waiting for you");
                }
                decisions.add(new Object[]{date, dateBody.status});
            }
            String now = TIME.format(BackendState.now());
            for (Object[] item : decisions) {
                LeaveDate date = (LeaveDate) item[0];
                do {
                    Decision decision = new Decision();
                    decision.id = store.nextDecisionId++;
                    decision.approverUkid = account.ukid;
                    decision.status = (String) item[1];
                    decision.reason = body.reason.trim();
                    decision.timestamp = now;
                    date.decisions.add(decision);
                } while (admin && "PENDING".equals(status(date)));
            }
        }
        return null;
    }

    private LeaveType leaveType(Integer id) {
        for (LeaveType type : store.leaveTypes) {
            if (type.leaveTypeId.equals(id)) {
                return type;
            }
        }
        return null;
    }

    /** A yyyy-MM-dd date (a longer timestamp is cut to its date); null when empty, 400 when not a date. */
    static LocalDate date(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value, DATE);
        } catch (DateTimeParseException e) {
            throw new ApiException(400, "Dates must be yyyy-MM-dd");
        }
    }
}
