/*
 * Stand-in of the college's REST server: the older service requests (servicerequest.ServiceRequestApiService).
 * Departments with their templates (each with its issues and its members, an ADMIN or a MEMBER),
 * the hostel room of a student, and the requests students raise against an issue: listed for the
 * requester or for the department's members, assigned to a member, taken in progress, resolved or
 * cancelled, rated, and commented on. Everything starts from the seed file's "serviceRequests"
 * section and every change is kept. Answers carry the field names of servicerequest.dto.*.
 */
package com.privatra.collpoll.stub.backend;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every handler starts with call.user() and reads or changes the one Store that state.area gives
 * for the "serviceRequests" section only while holding that Store's lock, so these handlers never
 * interleave their work on departments, rooms and requests. A request reaches its template only
 * through its issue id, which templateOf looks up across all departments. The caller's role in
 * that template, found by roleIn, decides what requireVisible, list and update allow. information
 * and comment build each answer as an ordered map from the stored objects and the matching
 * accounts.
 */
final class ServiceRequestRoutes {

    /** The seed section "serviceRequests" and everything the requests add to it. */
    static final class Store {
        List<Department> departments = new ArrayList<>();
        /** A student's hostel room, by ukid. */
        Map<String, HostelRoom> hostelData = new HashMap<>();
        List<ServiceRequest> requests = new ArrayList<>();
        int nextRequestId = 1100;
    }

    /** servicerequest.dto.HostelData. */
    static final class HostelRoom {
        Integer ukid;
        Integer hostelId;
        String hostelName;
        Integer blockId;
        String blockName;
        Integer roomId;
        String roomNum;
        Integer statusId;
        String status;
    }

    static final class Department {
        Integer id;
        String name;
        String logoUrl;
        List<Template> templates = new ArrayList<>();
    }

    static final class Template {
        Integer id;
        String code;
        String description;
        List<Issue> issues = new ArrayList<>();
        List<Member> members = new ArrayList<>();
    }

    static final class Issue {
        Integer id;
        String code;
        String description;
        Integer parentIssue;
        /** 0 or 1: location details, 2: contact details, 3 or 4: academic details. */
        Integer isComplaint;
    }

    static final class Member {
        Integer ukid;
        /** ADMIN or MEMBER. */
        String role;
    }

    static final class ServiceRequest {
        Integer id;
        Integer issueId;
        Integer requesterId;
        String description;
        String building;
        String room;
        String otherIssue;
        Integer mediaId1;
        Integer mediaId2;
        String createdTime;
        /** When the status last changed (the app orders its lists by it). */
        String resolvedTime;
        /** Pending, In Progress, Resolved or Cancel. */
        String statusName;
        Integer assignedTo;
        Integer feedback;
        List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        Integer commenterUkid;
        String comment;
        String commentPhotoUrl;
        String createdTimestamp;
    }

    /** The body of a new request (servicerequest.dto.ServiceRequestBody). */
    private static final class RequestBody {
        String description;
        String building;
        String room;
        String otherIssue;
        Integer issueId;
        Integer mediaId1;
        Integer mediaId2;
    }

    /** A status change ({"status": ...}) or an assignment ({"assignedTo": "ukid"}). */
    private static final class UpdateBody {
        String status;
        String assignedTo;
    }

    private static final class CommentBody {
        String comment;
        String commentedPicture;
        String commentedMediaId;
    }

    static final String SECTION = "serviceRequests";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final String[] STATUSES = {"Pending", "In Progress", "Resolved", "Cancel"};

    private final BackendState state;
    private final Store store;

    private ServiceRequestRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        ServiceRequestRoutes routes = new ServiceRequestRoutes(state);
        server.route("GET", "/rest/serviceRequests/roles/role", routes::role);
        server.route("GET", "/rest/serviceRequests/departments/{departmentId}", routes::department);
        server.route("GET", "/rest/service/users/{ukid}/hostelData", routes::hostelData);
        server.route("GET", "/rest/serviceRequests", routes::list);
        server.route("POST", "/rest/serviceRequests", routes::create);
        server.route("GET", "/rest/serviceRequests/{requestId}", routes::one);
        server.route("PUT", "/rest/serviceRequests/{requestId}", routes::update);
        server.route("PUT", "/rest/serviceRequests/{requestId}/feedbacks/{feedbackId}", routes::feedback);
        server.route("GET", "/rest/serviceRequests/{requestId}/comments", routes::comments);
        server.route("POST", "/rest/serviceRequests/{requestId}/comments", routes::addComment);
    }

    /** {"role": "ADMIN" | "MEMBER" | null}: the user's highest role in any template. */
    private Object role(Call call) {
        call.user();
        Integer ukid = call.requiredQueryInt("ukid");
        String role = null;
        synchronized (store) {
            for (Department department : store.departments) {
                for (Template template : department.templates) {
                    for (Member member : template.members) {
                        if (member.ukid.equals(ukid) && !"ADMIN".equals(role)) {
                            role = member.role;
                        }
                    }
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("role", role);
        return answer;
    }

    /** The department with its templates and issues, as a one-entry list (ServiceRequestDepartment). */
    private Object department(Call call) {
        call.user();
        synchronized (store) {
            Department department = null;
            for (Department candidate : store.departments) {
                if (candidate.id.equals(call.pathInt("departmentId"))) {
                    department = candidate;
                }
            }
            if (department == null) {
                throw new ApiException(404, "No such department");
            }
            List<Map<String, Object>> templates = new ArrayList<>();
            for (Template template : department.templates) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", template.id);
                entry.put("code", template.code);
                entry.put("description", template.description);
                entry.put("serviceRequestDepartmentId", department.id);
                entry.put("issueList", template.issues);
                templates.add(entry);
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", department.id);
            entry.put("serviceRequestDepartmentName", department.name);
            entry.put("logoUrl", department.logoUrl);
            entry.put("serviceRequestTemplateList", templates);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(entry);
            return list;
        }
    }

    private Object hostelData(Call call) {
        Account user = call.user();
        int ukid = call.pathInt("ukid");
        if (ukid != user.ukid) {
            throw new ApiException(403, "You can only see your own hostel room");
        }
        synchronized (store) {
            HostelRoom data = store.hostelData.get(String.valueOf(ukid));
            if (data == null) {
                throw new ApiException(404, "You have no hostel room");
            }
            return data;
        }
    }

    /**
     * requesterId: the user's own requests. assigneeId: the requests of the templates where the
     * user is a member: all of them for an ADMIN, those assigned to them for a MEMBER.
     */
    private Object list(Call call) {
        Account user = call.user();
        Integer requesterId = call.queryInt("requesterId");
        Integer assigneeId = call.queryInt("assigneeId");
        if ((requesterId != null && !requesterId.equals(user.ukid)) || (assigneeId != null && !assigneeId.equals(user.ukid))) {
            throw new ApiException(403, "You can only list your own requests");
        }
        if (requesterId == null && assigneeId == null) {
            throw new ApiException(400, "Parameter requesterId or assigneeId is required");
        }
        synchronized (store) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = store.requests.size() - 1; i >= 0; i--) {
                ServiceRequest request = store.requests.get(i);
                if (requesterId != null ? request.requesterId.equals(user.ukid) : handles(request, user.ukid)) {
                    list.add(information(request));
                }
            }
            return list;
        }
    }

    private Object one(Call call) {
        Account user = call.user();
        synchronized (store) {
            return information(requireVisible(call.pathInt("requestId"), user));
        }
    }

    private Object create(Call call) {
        Account user = call.user();
        RequestBody body = call.body(RequestBody.class);
        synchronized (store) {
            Issue issue = body.issueId == null ? null : issue(body.issueId);
            if (issue == null) {
                throw new ApiException(400, "Choose an issue");
            }
            ServiceRequest request = new ServiceRequest();
            request.id = store.nextRequestId++;
            request.issueId = issue.id;
            request.requesterId = user.ukid;
            request.description = body.description;
            request.building = body.building;
            request.room = body.room;
            request.otherIssue = body.otherIssue;
            request.mediaId1 = body.mediaId1;
            request.mediaId2 = body.mediaId2;
            request.createdTime = now();
            request.resolvedTime = request.createdTime;
            request.statusName = "Pending";
            store.requests.add(request);
            return information(request);
        }
    }

    /**
     * An ADMIN assigns a member; the assignee (or an ADMIN) takes the request in progress or
     * resolves it; the requester or an ADMIN cancels it while it is open.
     */
    private Object update(Call call) {
        Account user = call.user();
        UpdateBody body = call.body(UpdateBody.class);
        synchronized (store) {
            ServiceRequest request = requireVisible(call.pathInt("requestId"), user);
            Template template = templateOf(request);
            String role = roleIn(template, user.ukid);
            boolean open = "Pending".equals(request.statusName) || "In Progress".equals(request.statusName);
            if (body.assignedTo != null) {
                if (!"ADMIN".equals(role)) {
                    throw new ApiException(403, "Only an admin can assign requests");
                }
                Integer ukid;
                try {
                    ukid = Integer.valueOf(body.assignedTo.trim());
                } catch (NumberFormatException e) {
                    throw new ApiException(400, "assignedTo must be a user id");
                }
                if (roleIn(template, ukid) == null) {
                    throw new ApiException(400, "Choose a member of this department");
                }
                if (!open) {
                    throw new ApiException(400, "This request is already " + request.statusName);
                }
                request.assignedTo = ukid;
                return information(request);
            }
            if (body.status == null) {
                throw new ApiException(400, "Give a status or an assignee");
            }
            switch (body.status) {
                case "Cancel":
                    if (!request.requesterId.equals(user.ukid) && !"ADMIN".equals(role)) {
                        throw new ApiException(403, "Only the requester or an admin can cancel this request");
                    }
                    if (!open) {
                        throw new ApiException(400, "This request is already " + request.statusName);
                    }
                    break;
                case "In Progress":
                    if (!"Pending".equals(request.statusName) || request.assignedTo == null) {
                        throw new ApiException(400, "Assign the request before starting it");
                    }
                    if (!user.ukid.equals(request.assignedTo) && !"ADMIN".equals(role)) {
                        throw new ApiException(403, "Only the assignee or an admin can start this request");
                    }
                    break;
                case "Resolved":
                    if (!open) {
                        throw new ApiException(400, "This request is already " + request.statusName);
                    }
                    if (!user.ukid.equals(request.assignedTo) && !"ADMIN".equals(role)) {
                        throw new ApiException(403, "Only the assignee or an admin can resolve this request");
                    }
                    break;
                default:
                    throw new ApiException(400, "Unknown status " + body.status);
            }
            request.statusName = body.status;
            request.resolvedTime = now();
            return information(request);
        }
    }

    /** The requester rates a resolved request from 1 to 5 (the feedback id is the rating). */
    private Object feedback(Call call) {
        Account user = call.user();
        int rating = call.pathInt("feedbackId");
        synchronized (store) {
            ServiceRequest request = requireVisible(call.pathInt("requestId"), user);
            if (!request.requesterId.equals(user.ukid)) {
                throw new ApiException(403, "Only the requester can rate this request");
            }
            if (!"Resolved".equals(request.statusName)) {
                throw new ApiException(400, "Only a resolved request can be rated");
            }
            if (rating < 1 || rating > 5) {
                throw new ApiException(400, "The rating must be from 1 to 5");
            }
            request.feedback = rating;
            return information(request);
        }
    }

    /** servicerequest.dto.ServiceRequestComment, oldest first. */
    private Object comments(Call call) {
        Account user = call.user();
        synchronized (store) {
            ServiceRequest request = requireVisible(call.pathInt("requestId"), user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment comment : request.comments) {
                list.add(comment(request, comment));
            }
            return list;
        }
    }

    private Object addComment(Call call) {
        Account user = call.user();
        CommentBody body = call.body(CommentBody.class);
        synchronized (store) {
            ServiceRequest request = requireVisible(call.pathInt("requestId"), user);
            boolean noText = body.comment == null || body.comment.trim().isEmpty();
            if (noText && body.commentedPicture == null) {
                throw new ApiException(400, "Write a comment first");
            }
            Comment comment = new Comment();
            comment.commenterUkid = user.ukid;
            comment.comment = noText ? null : body.comment.trim();
            comment.commentPhotoUrl = body.commentedPicture;
            comment.createdTimestamp = now();
            request.comments.add(comment);
            return comment(request, comment);
        }
    }

    /** servicerequest.dto.ServiceRequestInformation. */
    private Map<String, Object> information(ServiceRequest request) {
        Template template = templateOf(request);
        Issue issue = issue(request.issueId);
        Account requester = state.account(request.requesterId);
        Account assignee = request.assignedTo == null ? null : state.account(request.assignedTo);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", request.id);
        info.put("ticketId", "SR-" + request.id);
        info.put("templateId", template.id);
        info.put("requesterId", request.requesterId);
        info.put("fullName", requester != null ? requester.name : null);
        info.put("registrationId", requester != null ? requester.registrationId : null);
        info.put("userPhotoUrl", requester != null ? requester.photo : null);
        info.put("issue", template.description);
        info.put("issueDescription", template.code);
        info.put("issueItem", issue.code);
        info.put("issueItemDescription", issue.description);
        info.put("isComplaint", issue.isComplaint);
        info.put("otherTitle", request.otherIssue);
        info.put("description", request.description);
        info.put("building", request.building);
        info.put("room", request.room);
        info.put("createdTime", request.createdTime);
        info.put("resolvedTime", request.resolvedTime);
        info.put("statusName", request.statusName);
        for (int i = 0; i < STATUSES.length; i++) {
            if (STATUSES[i].equals(request.statusName)) {
                info.put("statusId", i + 1);
            }
        }
        info.put("assignedTo", request.assignedTo);
        info.put("responderName", assignee != null ? assignee.name : null);
        info.put("asigneeRole", request.assignedTo != null ? roleIn(template, request.assignedTo) : null);
        info.put("feedback", request.feedback);
        List<Map<String, Object>> members = new ArrayList<>();
        for (Member member : template.members) {
            Account account = state.account(member.ukid);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("ukid", member.ukid);
            entry.put("serviceRequestTemplateId", template.id);
            entry.put("roleId", "ADMIN".equals(member.role) ? 1 : 2);
            entry.put("role", member.role);
            entry.put("name", account != null ? account.name : null);
            entry.put("userEmail", account != null ? account.email : null);
            entry.put("memberPicUrl", account != null ? account.photo : null);
            members.add(entry);
        }
        info.put("memberList", members);
        return info;
    }

    private Map<String, Object> comment(ServiceRequest request, Comment comment) {
        Account commenter = state.account(comment.commenterUkid);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("serviceRequestId", request.id);
        entry.put("commenterUkid", comment.commenterUkid);
        entry.put("commenterName", commenter != null ? commenter.name : null);
        entry.put("commenterPhotoUrl", commenter != null ? commenter.photo : null);
        entry.put("comment", comment.comment);
        entry.put("commentPhotoUrl", comment.commentPhotoUrl);
        entry.put("createdTimestamp", comment.createdTimestamp);
        return entry;
    }

    /** The request, if the user raised it or is a member of its template. */
    private ServiceRequest requireVisible(int requestId, Account user) {
        for (ServiceRequest request : store.requests) {
            if (request.id == requestId) {
                if (!request.requesterId.equals(user.ukid) && roleIn(templateOf(request), user.ukid) == null) {
                    throw new ApiException(403, "You cannot see this request");
                }
                return request;
            }
        }
        throw new ApiException(404, "No such request");
    }

    private boolean handles(ServiceRequest request, Integer ukid) {
        String role = roleIn(templateOf(request), ukid);
        return "ADMIN".equals(role) || ("MEMBER".equals(role) && ukid.equals(request.assignedTo));
    }

    private static String roleIn(Template template, Integer ukid) {
        for (Member member : template.members) {
            if (member.ukid.equals(ukid)) {
                return member.role;
            }
        }
        return null;
    }

    private Template templateOf(ServiceRequest request) {
        for (Department department : store.departments) {
            for (Template template : department.templates) {
                for (Issue issue : template.issues) {
                    if (issue.id.equals(request.issueId)) {
                        return template;
                    }
                }
            }
        }
        throw new IllegalStateException("issue " + request.issueId + " is in no template");
    }

    private Issue issue(Integer issueId) {
        for (Department department : store.departments) {
            for (Template template : department.templates) {
                for (Issue issue : template.issues) {
                    if (issue.id.equals(issueId)) {
                        return issue;
                    }
                }
            }
        }
        return null;
    }

    private static String now() {
        return BackendState.now().format(TIME);
    }
}
