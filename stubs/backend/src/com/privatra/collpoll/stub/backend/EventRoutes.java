/*
 * Stand-in of the college's REST server: events posted to the feed. The organiser's console (the
 * event's details, its figures, its participants with their participation statuses, its
 * organisers), registering for an event and cancelling, and the payment gateway's side. Events are
 * the "event" of event posts (Post.Event); the participation statuses come from FeedStore. The
 * payment gateway is a billing service, so its stand-in never reports a payment: asking for a
 * payment page or a payment's outcome answers FAILURE.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers event handlers on the server, and most of them lock the shared FeedStore and find the
 * event among the reader's college posts before reading or changing post.event. Console reads and
 * organiser or status changes pass consolePost, which admits only the event's organisers and
 * college administrators. Registrations are never removed: cancelling marks one CANCELLED, and
 * registering again reuses the reader's earlier registration with its id. The two payment handlers
 * only require a signed-in user before they answer.
 */
final class EventRoutes {

    /** postmanagement...dto.EventOrganisersManagementDto. */
    private static final class Organisers {
        Integer eventId;
        List<Integer> organiserUkid;
    }

    /** postmanagement...dto.EventStatusUpdateDto: participant (registration) ids. */
    private static final class StatusUpdate {
        Integer statusId;
        List<Integer> selectedParticipants;
    }

    /** feedmanagement.dto.EventRegistrationDTO: paymentMode 0 offline (pay at the venue), 1 online. */
    private static final class Registration {
        Integer eventId;
        Integer paymentMode;
    }

    private final BackendState state;
    private final FeedStore store;

    private EventRoutes(BackendState state) {
        this.state = state;
        this.store = FeedStore.of(state);
    }

    static void register(BackendServer server, BackendState state) {
        EventRoutes routes = new EventRoutes(state);
        server.route("GET", "/rest/events/v2/console/details", routes::details);
        server.route("GET", "/rest/events/v2/console/kpis", routes::kpis);
        server.route("GET", "/rest/events/v2/console/participants", routes::participants);
        server.route("GET", "/rest/events/v2/console/statuses", routes::statuses);
        server.route("POST", "/rest/events/v2/console/organisers", routes::addOrganisers);
        server.route("POST", "/rest/events/v2/console/removeOrganisers", routes::removeOrganisers);
        server.route("PUT", "/rest/events/v2/console/updateStatuses", routes::updateStatuses);
        server.route("POST", "/rest/event/register", routes::registerForEvent);
        server.route("PUT", "/rest/event/cancel/{id}", routes::cancel);
        server.route("GET", "/rest/service/paymentInformation/processUrl/{id}", routes::paymentUrl);
        server.route("POST", "/rest/service/paymentInformation", routes::paymentInformation);
    }

    /** The event post of the event, 404 when the reader's college has none. */
    private Post eventPost(Integer eventId, Account reader) {
        if (eventId == null) {
            throw new ApiException(400, "Parameter eventId is required");
        }
        for (Post post : state.postsOf(reader.collegeId)) {
            if (post.event != null && eventId.equals(post.event.eventId)) {
                return post;
            }
        }
        throw new ApiException(404, "No such event");
    }

    /** The console is for the event's organisers and the college's administrators. */
    private Post consolePost(Integer eventId, Account reader) {
        Post post = eventPost(eventId, reader);
        if (!post.event.organisers.contains(reader.ukid) && !"administrator".equals(reader.userType)) {
            throw new ApiException(403, "Only the event's organisers can open its console.");
        }
        return post;
    }

    private static JsonObject dateTime(String date, String time) {
        if (date == null) {
            return null;
        }
        String value = date + " " + (time == null || time.isEmpty() ? "00:00:00" : time.length() == 5 ? time + ":00" : time);
        JsonObject json = new JsonObject();
        json.addProperty("value", value);
        return json;
    }

    /** postmanagement...dto.EventDetailDto, not wrapped. */
    private Object details(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Post post = consolePost(call.queryInt("eventId"), reader);
            Post.Event event = post.event;
            JsonObject details = new JsonObject();
            details.addProperty("id", event.eventId);
            details.addProperty("eventId", event.eventId);
            details.addProperty("name", post.text);
            details.addProperty("description", event.eventDescription);
            details.addProperty("venue", event.venue);
            details.addProperty("speaker", event.speaker);
            double cost = 0;
            try {
                cost = event.cost == null || event.cost.isEmpty() ? 0 : Double.parseDouble(event.cost);
            } catch (NumberFormatException e) {
                cost = 0;
            }
            details.addProperty("cost", cost);
            details.addProperty("currency", event.currency);
            details.addProperty("limitedSeats", event.noOfSeats != null && event.noOfSeats > 0);
            details.addProperty("noOfSeats", event.noOfSeats);
            details.addProperty("registrationRequired", event.registrationRequired != null && event.registrationRequired == 1);
            details.addProperty("onlinePayment", event.online != null && event.online == 1);
            details.addProperty("offlinePayment", event.offline != null && event.offline == 1);
            details.addProperty("publicEvent", event.publicEvent != null && event.publicEvent == 1);
            details.addProperty("organiserUkid", event.organiserUkid);
            details.addProperty("categoryId", post.categoryId);
            details.add("startDatetime", dateTime(event.dateStart, event.timeStart));
            details.add("endDatetime", dateTime(event.dateEnd, event.timeEnd));
            details.add("lastRegistrationDatetime", dateTime(event.lastRegDate, event.lastRegTime));
            details.add("createdTimestamp", dateTime(post.postedTime.substring(0, 10), post.postedTime.substring(11)));
            return details;
        }
    }

    /** The console's figures, as name and value (common.dto.Kpi), a bare list. */
    private Object kpis(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Post post = consolePost(call.queryInt("eventId"), reader);
            int registered = post.bookedCount();
            int cancelled = post.event.registrations.size() - registered;
            int paid = 0;
            for (Post.Registration registration : post.event.registrations) {
                if (registration.offlinePaymentTime != null && !"CANCELLED".equals(registration.status)) {
                    paid++;
                }
            }
            List<Map<String, Object>> kpis = new ArrayList<>();
            kpis.add(kpi("Registered", registered));
            kpis.add(kpi("Cancelled", cancelled));
            kpis.add(kpi("Views", post.seenBy.size()));
            if (post.event.noOfSeats != null && post.event.noOfSeats > 0) {
                kpis.add(kpi("Seats left", Math.max(post.event.noOfSeats - registered, 0)));
            }
            if (post.event.cost != null && !post.event.cost.isEmpty() && !post.event.cost.equals("0")) {
                kpis.add(kpi("Paid", paid));
            }
            return kpis;
        }
    }

    private static Map<String, Object> kpi(String name, int value) {
        Map<String, Object> kpi = new LinkedHashMap<>();
        kpi.put("name", name);
        kpi.put("value", String.valueOf(value));
        return kpi;
    }

    /**
     * postmanagement...dto.EventParticipantWrapperDto: the organisers, and one page (page counts
     * from 1) of the registrations that hold a seat.
     */
    private Object participants(Call call) {
        Account reader = call.user();
        Integer page = call.queryInt("page");
        Integer perPage = call.queryInt("perPage");
        synchronized (store) {
            Post post = consolePost(call.queryInt("eventId"), reader);
            List<Post.Registration> booked = new ArrayList<>();
            for (Post.Registration registration : post.event.registrations) {
                if (!"CANCELLED".equals(registration.status)) {
                    booked.add(registration);
                }
            }
            int size = perPage == null || perPage <= 0 ? booked.size() : perPage;
            int from = Math.max((page == null ? 1 : page) - 1, 0) * size;
            JsonArray participants = new JsonArray();
            for (int i = from; i < booked.size() && participants.size() < size; i++) {
                participants.add(participant(post, booked.get(i)));
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("eventId", post.event.eventId);
            profile.add("eventOrganiserCard", FeedStore.user(state, post.event.organiserUkid));
            JsonArray cards = new JsonArray();
            for (Integer organiser : post.event.organisers) {
                if (!organiser.equals(post.event.organiserUkid)) {
                    cards.add(FeedStore.user(state, organiser));
                }
            }
            profile.add("organiserCards", cards);
            JsonArray profiles = new JsonArray();
            profiles.add(profile);
            JsonObject wrapper = new JsonObject();
            wrapper.add("organiserProfiles", profiles);
            wrapper.add("participants", participants);
            wrapper.addProperty("totalCount", booked.size());
            return wrapper;
        }
    }

    private JsonObject participant(Post post, Post.Registration registration) {
        Account account = state.account(registration.ukid);
        String statusName = statusName(registration.participationStatusId);
        JsonObject details = new JsonObject();
        details.addProperty("id", registration.id);
        details.addProperty("ukid", registration.ukid);
        details.addProperty("eventId", post.event.eventId);
        if (account != null) {
            details.addProperty("name", account.name);
            details.addProperty("email", account.email);
            details.addProperty("phone", account.phone);
            details.addProperty("institutionId", account.registrationId);
        }
        details.addProperty("registrationCode", registration.registrationCode);
        details.addProperty("paid", registration.offlinePaymentTime != null);
        details.addProperty("participationStatusId", registration.participationStatusId);
        details.addProperty("registrationStatus", registration.status);
        details.addProperty("paymentMode", registration.paymentMode);
        details.add("createdTimestamp", dateTime(registration.time.substring(0, 10), registration.time.substring(11)));
        JsonObject console = new JsonObject();
        console.add("participant", details);
        console.add("userDetails", FeedStore.user(state, registration.ukid));
        console.addProperty("participantId", registration.id);
        console.addProperty("offlinePaymentTimestamp", registration.offlinePaymentTime);
        console.addProperty("confirmedBy", registration.confirmedBy);
        console.addProperty("participationStatus", statusName);
        return console;
    }

    private String statusName(Integer statusId) {
        for (FeedStore.ParticipationStatus status : store.participationStatuses) {
            if (status.id.equals(statusId)) {
                return status.status;
            }
        }
        return null;
    }

    /** Each top-level status with its children (postmanagement...dto.EventStatusDto), a bare list. */
    private Object statuses(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Post post = consolePost(call.queryInt("eventId"), reader);
            JsonArray statuses = new JsonArray();
            for (FeedStore.ParticipationStatus parent : store.participationStatuses) {
                if (parent.parentStatusId != null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("status", status(parent, post));
                JsonArray children = new JsonArray();
                for (FeedStore.ParticipationStatus child : store.participationStatuses) {
                    if (parent.id.equals(child.parentStatusId)) {
                        children.add(status(child, post));
                    }
                }
                item.add("childStatuses", children);
                statuses.add(item);
            }
            return statuses;
        }
    }

    private static JsonObject status(FeedStore.ParticipationStatus status, Post post) {
        JsonObject json = new JsonObject();
        json.addProperty("id", status.id);
        json.addProperty("eventId", post.event.eventId);
        json.addProperty("parentStatusId", status.parentStatusId);
        json.addProperty("status", status.status);
        return json;
    }

    /** Only the event's main organiser adds and removes organisers. */
    private Post mainOrganiserPost(Organisers request, Account reader) {
        if (request.organiserUkid == null || request.organiserUkid.isEmpty()) {
            throw new ApiException(400, "Please choose at least one organiser.");
        }
        Post post = consolePost(request.eventId, reader);
        if (!reader.ukid.equals(post.event.organiserUkid)) {
            throw new ApiException(403, "Only the event's main organiser can change its organisers.");
        }
        return post;
    }

    private Object addOrganisers(Call call) {
        Account reader = call.user();
        Organisers request = call.body(Organisers.class);
        synchronized (store) {
            Post post = mainOrganiserPost(request, reader);
            for (Integer ukid : request.organiserUkid) {
                Account account = state.account(ukid);
                if (account == null || !account.collegeId.equals(reader.collegeId)) {
                    throw new ApiException(400, "No such user");
                }
                if (!post.event.organisers.contains(ukid)) {
                    post.event.organisers.add(ukid);
                }
            }
            return FeedStore.res("SUCCESS");
        }
    }

    private Object removeOrganisers(Call call) {
        Account reader = call.user();
        Organisers request = call.body(Organisers.class);
        synchronized (store) {
            Post post = mainOrganiserPost(request, reader);
            if (request.organiserUkid.contains(post.event.organiserUkid)) {
                throw new ApiException(400, "The main organiser cannot be removed.");
            }
            post.event.organisers.removeAll(request.organiserUkid);
            return FeedStore.res("SUCCESS");
        }
    }

    /** Sets a participation status on the chosen registrations of one event. */
    private Object updateStatuses(Call call) {
        Account reader = call.user();
        StatusUpdate request = call.body(StatusUpdate.class);
        if (statusName(request.statusId) == null) {
            throw new ApiException(400, "No such status");
        }
        if (request.selectedParticipants == null || request.selectedParticipants.isEmpty()) {
            throw new ApiException(400, "Please choose at least one participant.");
        }
        synchronized (store) {
            Post post = null;
            List<Post.Registration> chosen = new ArrayList<>();
            for (Post candidate : state.postsOf(reader.collegeId)) {
                if (candidate.event == null) {
                    continue;
                }
                for (Post.Registration registration : candidate.event.registrations) {
                    if (request.selectedParticipants.contains(registration.id)) {
                        if (post != null && post != candidate) {
                            throw new ApiException(400, "The participants must belong to one event.");
                        }
                        post = candidate;
                        chosen.add(registration);
                    }
                }
            }
            if (post == null || chosen.size() != request.selectedParticipants.size()) {
                throw new ApiException(404, "No such participant");
            }
            consolePost(post.event.eventId, reader);
            for (Post.Registration registration : chosen) {
                registration.participationStatusId = request.statusId;
            }
            return FeedStore.res("SUCCESS");
        }
    }

    /**
     * feedmanagement.dto.UserEventRegisteredDto. A free event or one paid at the venue books at
     * once (OFFLINE); an online payment leaves the booking UNPAID, as the gateway never pays.
     */
    private Object registerForEvent(Call call) {
        Account reader = call.user();
        Registration request = call.body(Registration.class);
        synchronized (store) {
            Post post = eventPost(request.eventId, reader);
            if (!Post.ACTIVE.equals(post.status)) {
                throw new ApiException(404, "No such event");
            }
            for (Post.Registration registration : post.event.registrations) {
                if (reader.ukid.equals(registration.ukid) && !"CANCELLED".equals(registration.status)) {
                    throw registrationError(409, "ALREADY REGISTERED");
                }
            }
            if (post.event.noOfSeats != null && post.event.noOfSeats > 0 && post.bookedCount() >= post.event.noOfSeats) {
                throw registrationError(409, "EVENT IS FULL");
            }
            if (post.event.lastRegDate != null) {
                String deadline = post.event.lastRegDate + " " + (post.event.lastRegTime == null ? "23:59:59" : post.event.lastRegTime);
                if (deadline.compareTo(FeedStore.now()) < 0) {
                    throw registrationError(400, "REGISTRATION IS CLOSED");
                }
            }
            boolean online = request.paymentMode != null && request.paymentMode == 1;
            Post.Registration registration = null;
            for (Post.Registration earlier : post.event.registrations) {
                if (reader.ukid.equals(earlier.ukid)) {
                    registration = earlier;
                }
            }
            if (registration == null) {
                registration = new Post.Registration();
                registration.id = store.nextId();
                registration.ukid = reader.ukid;
                post.event.registrations.add(registration);
            }
            registration.status = online ? "UNPAID" : "OFFLINE";
            registration.paymentMode = online ? "ONLINE" : "OFFLINE";
            registration.registrationCode = "EV" + post.event.eventId + "-" + registration.id;
            registration.time = FeedStore.now();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", registration.status);
            answer.put("message", online ? "Registered. Your payment is pending." : "Registered.");
            return answer;
        }
    }

    private static ApiException registrationError(int status, String message) {
        return new ApiException(status, message);
    }

    /** The reader cancels their own booking; answers status OK. */
    private Object cancel(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Post post = eventPost(call.pathInt("id"), reader);
            for (Post.Registration registration : post.event.registrations) {
                if (reader.ukid.equals(registration.ukid) && !"CANCELLED".equals(registration.status)) {
                    registration.status = "CANCELLED";
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("status", "OK");
                    answer.put("message", "Your registration has been cancelled.");
                    return answer;
                }
            }
            throw registrationError(404, "NOT REGISTERED");
        }
    }

    /** The gateway's payment page: the stand-in has none to offer. */
    private Object paymentUrl(Call call) {
        call.user();
        return FeedStore.res("FAILURE");
    }

    /** The outcome of a payment: the stand-in gateway never reports one as paid. */
    private Object paymentInformation(Call call) {
        call.user();
        return FeedStore.res("FAILURE");
    }
}
