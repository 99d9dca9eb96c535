/*
 * Stand-in of the college's REST server: the home cards (cards.CardsApiService). Each user's cards
 * for today and tomorrow (classes, exams, events, holidays, m-tickets, reminders), the mess menus
 * of the mess the user eats at with the user's meal code for each (checked by MessConsoleRoutes),
 * the selection cards (pick a mess; pick electives, whose choice AcademicsRoutes takes) until the
 * user picks or dismisses them, the feedback questions and the feedback and ratings given. Cards are
 * seeded by day (0 today, 1 tomorrow) and time of day, so their times are always current. The
 * records come from the seed file's "cards" section and every change is kept. Answers carry the
 * field names of cards.dto.Card (the body is the JSON of the card's own DTO, as a string) and are
 * wrapped as {"res": ...}.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CardRoutes {

    static final String SECTION = "cards";

    /** The seed section "cards" and everything the requests add to it. */
    static final class Store {
        List<SeedCard> cards = new ArrayList<>();
        List<Mess> messes = new ArrayList<>();
        /** Mess menu cards, by the mess they are served at. */
        List<SeedCard> messMenus = new ArrayList<>();
        /** The mess each user eats at (ukid as text). */
        Map<String, Integer> userMess = new HashMap<>();
        /** The selection card types each user dismissed (ukid as text). */
        Map<String, List<String>> unsubscribed = new HashMap<>();
        List<JsonElement> feedbackQuestions = new ArrayList<>();
        List<FeedbackGiven> feedback = new ArrayList<>();
        List<Rating> ratings = new ArrayList<>();
        List<Cancellation> cancellations = new ArrayList<>();
        /** The meal codes handed to students on their mess menu cards, checked by the mess console. */
        List<MealCode> mealCodes = new ArrayList<>();
        int nextId = 880000;

        /** The meal code with this text, or null. The caller holds this store's lock. */
        MealCode mealCode(String text) {
            for (MealCode code : mealCodes) {
                if (code.code.equals(text)) {
                    return code;
                }
            }
            return null;
        }
    }

    /** A student's code for one meal: issued, then used (verified) or declined at the mess. */
    static final class MealCode {
        String code;
        Integer ukid;
        Integer menuId;
        String meal;
        /** The day the meal is served, "yyyy-MM-dd". */
        String date;
        String status = "issued";
    }

    /** A card as seeded: which users see it, on which day (0 today, 1 tomorrow) and when. */
    static final class SeedCard {
        Integer id;
        Integer parentId;
        String parentType;
        String reminderId;
        List<Integer> ukids = new ArrayList<>();
        /** For a mess menu: the mess that serves it. */
        Integer messId;
        String type;
        int day;
        /** "HH:mm"; none for an all-day card. */
        String start;
        String end;
        boolean allDay;
        boolean feedback;
        Integer boothId;
        Integer sessionId;
        String className;
        String url;
        JsonElement body;
    }

    static final class Mess {
        Integer id;
        Integer collegeId;
        String name;
    }

    static final class FeedbackGiven {
        Integer ukid;
        Integer entityId;
        Integer optionId;
        String date;
    }

    static final class Rating {
        Integer ukid;
        String entityType;
        Integer entityId;
        String value;
        String scale;
        String ratedOn;
    }

    static final class Cancellation {
        Integer ukid;
        Integer eventId;
        String reason;
    }

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private final BackendState state;
    private final Store store;

    private CardRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        CardRoutes routes = new CardRoutes(state);
        String root = "/rest/service";
        server.route("GET", root + "/cards", routes::cards);
        server.route("GET", root + "/feedbackQuestions", routes::feedbackQuestions);
        server.route("POST", root + "/feedback", routes::feedback);
        server.route("POST", root + "/users/{ukid}/info/mess", routes::chooseMess);
        server.route("POST", root + "/cardTypes/{type}/unsubscribe", routes::unsubscribe);
        server.route("POST", root + "/events/{id}/rating", call -> routes.rate(call, "event"));
        server.route("POST", root + "/messMenu/{id}/rating", call -> routes.rate(call, "messMenu"));
        server.route("POST", root + "/events/{id}/cancellation", routes::cancelEvent);
    }

    static final class Choice {
        Integer id;
        String name;
    }

    static final class FeedbackBody {
        Integer entityId;
        Integer optionId;
        String date;
    }

    static final class RatingBody {
        String value;
        String scale;
    }

    static final class CancellationBody {
        String reason;
    }

    /** The reader's cards for today and tomorrow, selection cards first. */
    private Object cards(Call call) {
        Account reader = call.user();
        synchronized (store) {
            List<Map<String, Object>> cards = new ArrayList<>();
            String key = String.valueOf(reader.ukid);
            List<String> dismissed = store.unsubscribed.getOrDefault(key, new ArrayList<>());
            if ("student".equals(reader.userType) && !store.userMess.containsKey(key)
                    && !dismissed.contains("messSelection") && !messesOf(reader).isEmpty()) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("title", "Choose your mess");
                body.put("messes", messesOf(reader));
                cards.add(selectionCard("messSelection", reader, body));
            }
            if (electivesOpen(reader) && !dismissed.contains("electiveSelection")) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("title", "Choose your electives");
                cards.add(selectionCard("electiveSelection", reader, body));
            }
            for (SeedCard card : store.cards) {
                if (card.ukids.contains(reader.ukid)) {
                    cards.add(card(card, reader));
                }
            }
            cards.addAll(messMenus(reader));
            return res(cards);
        }
    }

    private Object feedbackQuestions(Call call) {
        call.user();
        synchronized (store) {
            return res(store.feedbackQuestions);
        }
    }

    /** Feedback on an event or meal: one answer per user, entity and date (a later one replaces it). */
    private Object feedback(Call call) {
        Account reader = call.user();
        FeedbackBody body = call.body(FeedbackBody.class);
        if (body.entityId == null || body.optionId == null) {
            throw new ApiException(400, "The feedback needs an entity and an option");
        }
        synchronized (store) {
            store.feedback.removeIf(given -> given.ukid.equals(reader.ukid) && given.entityId.equals(body.entityId)
                    && String.valueOf(given.date).equals(String.valueOf(body.date)));
            FeedbackGiven given = new FeedbackGiven();
            given.ukid = reader.ukid;
            given.entityId = body.entityId;
            given.optionId = body.optionId;
            given.date = body.date;
            store.feedback.add(given);
            return res("SUCCESS");
        }
    }

    /** Picks the reader's mess; answers that mess's menu cards. */
    private Object chooseMess(Call call) {
        Account reader = self(call);
        Choice body = call.body(Choice.class);
        synchronized (store) {
            Mess chosen = null;
            for (Mess mess : messesOf(reader)) {
                if (mess.id.equals(body.id)) {
                    chosen = mess;
                }
            }
            if (chosen == null) {
                throw new ApiException(404, "No such mess");
            }
            store.userMess.put(String.valueOf(reader.ukid), chosen.id);
            return res(messMenus(reader));
        }
    }

    /** Dismisses a selection card type for the reader. */
    private Object unsubscribe(Call call) {
        Account reader = call.user();
        String type = call.pathParam("type");
        if (!"messSelection".equals(type) && !"electiveSelection".equals(type) && !"electiveClusterSelection".equals(type)) {
            throw new ApiException(400, "Only selection cards can be dismissed");
        }
        synchronized (store) {
            List<String> dismissed = store.unsubscribed.computeIfAbsent(String.valueOf(reader.ukid), k -> new ArrayList<>());
            if (!dismissed.contains(type)) {
                dismissed.add(type);
            }
            return res("SUCCESS");
        }
    }

    private Object rate(Call call, String entityType) {
        Account reader = call.user();
        RatingBody body = call.body(RatingBody.class);
        if (body.value == null) {
            throw new ApiException(400, "The rating needs a value");
        }
        synchronized (store) {
            int entityId = call.pathInt("id");
            store.ratings.removeIf(rating -> rating.ukid.equals(reader.ukid) && rating.entityType.equals(entityType)
                    && rating.entityId == entityId);
            Rating rating = new Rating();
            rating.ukid = reader.ukid;
            rating.entityType = entityType;
            rating.entityId = entityId;
            rating.value = body.value;
            rating.scale = body.scale;
            rating.ratedOn = BackendState.now().format(TIME);
            store.ratings.add(rating);
            return res("SUCCESS");
        }
    }

    private Object cancelEvent(Call call) {
        Account reader = call.user();
        CancellationBody body = call.body(CancellationBody.class);
        synchronized (store) {
            Cancellation cancellation = new Cancellation();
            cancellation.ukid = reader.ukid;
            cancellation.eventId = call.pathInt("id");
            cancellation.reason = body.reason;
            store.cancellations.add(cancellation);
            return res("SUCCESS");
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * Whether electives are published for the reader's programme and batch and the reader has not
     * chosen yet; the electives and the choices are the academics routes' (AcademicsRoutes).
     */
    private boolean electivesOpen(Account reader) {
        AcademicsRoutes.Store academics = state.area(AcademicsRoutes.Store.class, AcademicsRoutes.SECTION);
        synchronized (academics) {
            if (academics.chosenElectives.containsKey(String.valueOf(reader.ukid))) {
                return false;
            }
            for (AcademicsRoutes.ElectiveCluster cluster : academics.electives) {
                if (cluster.programmeId != null && cluster.programmeId.equals(reader.programmeId)
                        && cluster.batchYear != null && cluster.batchYear.equals(reader.batchYear)) {
                    return true;
                }
            }
            return false;
        }
    }

    private List<Mess> messesOf(Account reader) {
        List<Mess> list = new ArrayList<>();
        for (Mess mess : store.messes) {
            if (mess.collegeId.equals(reader.collegeId)) {
                list.add(mess);
            }
        }
        return list;
    }

    private List<Map<String, Object>> messMenus(Account reader) {
        List<Map<String, Object>> cards = new ArrayList<>();
        Integer messId = store.userMess.get(String.valueOf(reader.ukid));
        if (messId != null) {
            for (SeedCard menu : store.messMenus) {
                if (messId.equals(menu.messId)) {
                    cards.add(card(menu, reader));
                }
            }
        }
        return cards;
    }

    /** The card as the app parses it, its times on the seeded day in the college's time. */
    private Map<String, Object> card(SeedCard seed, Account reader) {
        LocalDate day = today(reader).plusDays(seed.day);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", seed.id);
        card.put("parentId", seed.parentId);
        card.put("parentType", seed.parentType);
        card.put("reminderId", seed.reminderId);
        card.put("ukid", reader.ukid);
        card.put("type", seed.type);
        card.put("allDay", seed.allDay);
        card.put("feedback", seed.feedback);
        card.put("startTime", at(day, seed.allDay ? "00:00" : seed.start));
        card.put("endTime", at(day, seed.allDay ? "23:59" : seed.end != null ? seed.end : seed.start));
        card.put("boothId", seed.boothId);
        card.put("sessionId", seed.sessionId);
        card.put("className", seed.className);
        card.put("url", seed.url);
        JsonElement body = seed.body;
        if ("messSchedule".equals(seed.type) && body != null && body.isJsonObject()) {
            MealCode code = mealCode(seed, reader, day);
            JsonObject withCode = body.getAsJsonObject().deepCopy();
            withCode.addProperty("code", code.code);
            withCode.addProperty("codeUsed", "used".equals(code.status));
            body = withCode;
        }
        card.put("body", body == null ? null : BackendServer.GSON.toJson(body));
        return card;
    }

    /** The reader's code for this meal on this day, issued the first time the card is sent. */
    private MealCode mealCode(SeedCard menu, Account reader, LocalDate day) {
        String date = day.toString();
        for (MealCode code : store.mealCodes) {
            if (code.ukid.equals(reader.ukid) && code.menuId.equals(menu.id) && code.date.equals(date)) {
                return code;
            }
        }
        MealCode code = new MealCode();
        code.ukid = reader.ukid;
        code.menuId = menu.id;
        code.date = date;
        JsonElement title = menu.body.getAsJsonObject().get("title");
        code.meal = title == null || title.isJsonNull() ? null : title.getAsString();
        do {
            code.code = String.format(Locale.ROOT, "%05d", RANDOM.nextInt(100000));
        } while (store.mealCode(code.code) != null);
        store.mealCodes.add(code);
        return code;
    }

    private Map<String, Object> selectionCard(String type, Account reader, Object body) {
        LocalDate day = today(reader);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", ("messSelection".equals(type) ? 1 : 2) * 100000 + reader.ukid);
        card.put("ukid", reader.ukid);
        card.put("type", type);
        card.put("allDay", true);
        card.put("startTime", at(day, "00:00"));
        card.put("endTime", at(day.plusDays(7), "23:59"));
        card.put("body", BackendServer.GSON.toJson(body));
        return card;
    }

    /**
     * Today on the stand-in's clock: the app files a card under today or tomorrow by the device's
     * own calendar, and the stand-in runs beside the device (its tests share the clock and zone).
     */
    private static LocalDate today(Account reader) {
        return BackendState.now().toLocalDate();
    }

    private static String at(LocalDate day, String time) {
        return LocalDateTime.of(day, LocalTime.parse(time)).format(TIME);
    }

    /** The signed-in user, who may only change their own choices. */
    private static Account self(Call call) {
        Account reader = call.user();
        if (call.pathInt("ukid") != reader.ukid) {
            throw new ApiException(403, "You can only change your own choices");
        }
        return reader;
    }

    private static Map<String, Object> res(Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", value);
        return answer;
    }
}
