/*
 * Stand-in of the college's REST server: a feed post as the seed file holds it, with what readers
 * did to it since (upvotes, views, favourites, saves, acknowledgements, comments and their
 * replies, poll votes, answers to its questions, event registrations). What depends on the reader
 * (whether they upvoted, saved or answered it) and the counts are computed when the post is sent,
 * in the field names of feedmanagement.dto.Feed.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Post {

    /** ACTY: active; DELO: deleted by its owner; DELM: taken down by a moderator. */
    static final String ACTIVE = "ACTY";
    static final String DELETED_BY_OWNER = "DELO";
    static final String DELETED_BY_MODERATOR = "DELM";

    /** A comment (common.dto.Comment) with its replies. */
    static final class Comment {
        Integer id;
        Integer ukid;
        String content;
        String time;
        List<Integer> taggedUserIds = new ArrayList<>();
        List<Comment> replies = new ArrayList<>();
    }

    static final class Acknowledgement {
        Integer ukid;
        String time;
    }

    /** A poll option, or an option of one of a multi-question post's questions. */
    static final class Option {
        Integer id;
        String name;
        /** 1 when this is the right answer of a quiz question. */
        Integer isCorrect;
        List<Integer> answerers = new ArrayList<>();
    }

    /** A question of a multi-question post; a question without options takes a written answer. */
    static final class Question {
        Integer questionId;
        String text;
        String imageURL;
        List<Option> options = new ArrayList<>();
    }

    /** One reader's answers to a multi-question post. */
    static final class Submission {
        Integer ukid;
        String time;
        List<Answer> answers = new ArrayList<>();
    }

    static final class Answer {
        Integer questionId;
        Integer optionId;
        String answer;
    }

    /** A registration for an event; status OFFLINE or UNPAID (booked) or CANCELLED. */
    static final class Registration {
        Integer id;
        Integer ukid;
        String status;
        String registrationCode;
        String time;
        Integer participationStatusId;
        String paymentMode;
        String offlinePaymentTime;
        String confirmedBy;
    }

    /** The event of an event post (feedmanagement.dto.Event and EventInformation). */
    static final class Event {
        Integer eventId;
        String dateStart;
        String dateEnd;
        String timeStart;
        String timeEnd;
        String venue;
        String speaker;
        String cost;
        String currency;
        String eventDescription;
        String lastRegDate;
        String lastRegTime;
        Integer noOfSeats;
        Integer registrationRequired;
        Integer online;
        Integer offline;
        Integer publicEvent;
        Integer organiserUkid;
        List<Integer> organisers = new ArrayList<>();
        List<Registration> registrations = new ArrayList<>();
    }

    /** The details of a notice (feedmanagement.dto.NoticeDetail). */
    static final class Notice {
        String date;
        String reference;
        String description;
        String to;
    }

    Integer id;
    Integer collegeId;
    Integer categoryId;
    String category;
    String title;
    String text;
    String description;
    Integer postedById;
    String postedTime;
    String sharedWith;
    List<Integer> pushedBy = new ArrayList<>();
    List<Integer> seenBy = new ArrayList<>();

    Integer boothId;
    String boothName;
    List<Integer> booths = new ArrayList<>();
    List<Integer> filters = new ArrayList<>();
    Integer postedAsId;
    String postedAsName;
    String status = ACTIVE;
    Integer commentsDisabled = 0;
    /** A scheduled post stays hidden from others until this "yyyy-MM-dd HH:mm:ss" time. */
    String timing;
    String pinToTopTill;
    String tags;
    boolean acknowledgement;
    List<Acknowledgement> acknowledgedBy = new ArrayList<>();
    List<Integer> favoritedBy = new ArrayList<>();
    List<Integer> savedBy = new ArrayList<>();
    List<Integer> mediaIds = new ArrayList<>();
    JsonObject weblink;
    List<Comment> comments = new ArrayList<>();
    /** Single-question poll (category 65). */
    Integer questionId;
    List<Option> options = new ArrayList<>();
    /** Multi-question post or quiz (category 66). */
    Integer parentQuestionId;
    boolean multipleQuestion;
    boolean quiz;
    boolean showScoresOnly;
    String expiryTime;
    List<Question> questions = new ArrayList<>();
    List<Submission> submissions = new ArrayList<>();
    Notice notice;
    Event event;
    /** For a post shared into other booths: the post it copies. */
    Integer originalPostId;
    Integer originalPosterId;
    String originalPosterName;
    /** For an original post: the users who shared it. */
    List<Integer> sharedBy = new ArrayList<>();

    /** The post as the given reader sees it (feedmanagement.dto.Feed). */
    JsonObject toFeed(Account poster, Account reader) {
        return toFeed(poster, reader, new ArrayList<>());
    }

    /** The same, with the post's media (feedmanagement.dto.MediaInfo), already in that form. */
    JsonObject toFeed(Account poster, Account reader, List<JsonObject> media) {
        JsonObject feed = new JsonObject();
        feed.addProperty("id", id);
        feed.addProperty("categoryId", categoryId);
        feed.addProperty("category", category);
        feed.addProperty("title", title);
        feed.addProperty("text", text);
        feed.addProperty("description", description);
        feed.addProperty("postedById", postedById);
        if (poster != null) {
            feed.addProperty("postedByName", poster.name);
            feed.addProperty("postedByType", poster.userType);
            feed.addProperty("postedByPhoto", poster.photo);
        }
        feed.addProperty("postedAsId", postedAsId);
        feed.addProperty("postedAsName", postedAsName);
        feed.addProperty("postedTime", postedTime);
        feed.addProperty("sharedWith", sharedWith);
        feed.addProperty("boothId", boothId);
        feed.addProperty("boothName", boothName);
        feed.addProperty("timing", timing);
        feed.addProperty("tags", tags);
        feed.addProperty("pushes", pushedBy.size());
        feed.addProperty("pushed", pushedBy.contains(reader.ukid));
        feed.addProperty("seenByCount", seenBy.size());
        feed.addProperty("favorites", favoritedBy.size());
        feed.addProperty("favorited", favoritedBy.contains(reader.ukid));
        feed.addProperty("saved", savedBy.contains(reader.ukid));
        feed.addProperty("comments", comments.size());
        boolean commented = false;
        for (Comment comment : comments) {
            commented |= reader.ukid.equals(comment.ukid);
        }
        feed.addProperty("commented", commented);
        feed.addProperty("acknowledgement", acknowledgement);
        boolean acknowledged = false;
        for (Acknowledgement ack : acknowledgedBy) {
            acknowledged |= reader.ukid.equals(ack.ukid);
        }
        feed.addProperty("acknowledged", acknowledged);
        feed.addProperty("acknowledgedUsersCount", acknowledgedBy.size());
        feed.addProperty("canShare", originalPostId == null);
        feed.addProperty("shares", sharedBy.size());
        feed.addProperty("isSharedPost", originalPostId != null);
        feed.addProperty("originalPosterId", originalPosterId);
        feed.addProperty("originalPosterName", originalPosterName);
        feed.addProperty("isCommentsDisabled", commentsDisabled);
        feed.addProperty("hasAttachment", mediaIds.isEmpty() ? 0 : 1);
        JsonArray mediaList = new JsonArray();
        media.forEach(mediaList::add);
        feed.add("mediaList", mediaList);
        if (weblink != null) {
            feed.add("weblink", weblink);
        }
        feed.addProperty("status", status);
        if (!options.isEmpty()) {
            feed.addProperty("questionId", questionId);
            feed.add("options", optionsJson(options));
            int responses = 0;
            for (Option option : options) {
                responses += option.answerers.size();
            }
            feed.addProperty("responses", responses);
        }
        if (multipleQuestion) {
            feed.addProperty("isMultipleQuestion", true);
            feed.addProperty("isQuiz", quiz);
            feed.addProperty("parentQuestionId", parentQuestionId);
            feed.addProperty("expiryTime", expiryTime);
            JsonArray questionList = new JsonArray();
            for (Question question : questions) {
                JsonObject item = new JsonObject();
                item.addProperty("questionId", question.questionId);
                item.addProperty("text", question.text);
                item.addProperty("imageURL", question.imageURL);
                item.add("options", optionsJson(question.options));
                questionList.add(item);
            }
            feed.add("questions", questionList);
            JsonArray responders = new JsonArray();
            for (Submission submission : submissions) {
                responders.add(submission.ukid);
            }
            feed.add("multipleQuestionResponders", responders);
            feed.addProperty("responses", submissions.size());
            feed.addProperty("canShowQuestionResult", true);
        }
        if (notice != null) {
            JsonObject detail = new JsonObject();
            detail.addProperty("noticeId", id);
            detail.addProperty("date", notice.date);
            detail.addProperty("reference", notice.reference);
            detail.addProperty("description", notice.description);
            detail.addProperty("to", notice.to);
            feed.add("notice", detail);
            feed.addProperty("noticeId", id);
        }
        if (event != null) {
            feed.add("event", eventJson(reader));
            feed.add("eventInformation", eventInformationJson());
            feed.addProperty("eventDateTime", (event.dateStart + " " + nullToEmpty(event.timeStart)).trim());
        }
        return feed;
    }

    private static JsonArray optionsJson(List<Option> options) {
        JsonArray list = new JsonArray();
        for (Option option : options) {
            JsonObject item = new JsonObject();
            item.addProperty("id", option.id);
            item.addProperty("name", option.name);
            JsonArray answerers = new JsonArray();
            option.answerers.forEach(answerers::add);
            item.add("answerers", answerers);
            list.add(item);
        }
        return list;
    }

    /** 1 when the reader holds a booking, -1 when they cancelled it, else 0. */
    private JsonObject eventJson(Account reader) {
        JsonObject json = new JsonObject();
        json.addProperty("eventId", event.eventId);
        int booked = 0;
        for (Registration registration : event.registrations) {
            if (reader.ukid.equals(registration.ukid)) {
                booked = "CANCELLED".equals(registration.status) ? -1 : 1;
            }
        }
        json.addProperty("booked", booked);
        json.addProperty("dateStart", event.dateStart);
        json.addProperty("dateEnd", event.dateEnd);
        json.addProperty("timeStart", event.timeStart);
        json.addProperty("timeEnd", event.timeEnd);
        json.addProperty("venue", event.venue);
        json.addProperty("speaker", event.speaker);
        json.addProperty("cost", event.cost);
        json.addProperty("eventDescription", event.eventDescription);
        json.addProperty("createdOnCp", 1);
        return json;
    }

    private JsonObject eventInformationJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", event.eventId);
        json.addProperty("eventId", event.eventId);
        json.addProperty("cost", event.cost);
        json.addProperty("createdOnCp", 1);
        json.addProperty("lastRegDate", event.lastRegDate);
        json.addProperty("lastRegTime", event.lastRegTime);
        json.addProperty("noOfSeats", event.noOfSeats);
        json.addProperty("seatsRemaining", event.noOfSeats == null || event.noOfSeats == 0 ? null
                : Math.max(event.noOfSeats - bookedCount(), 0));
        json.addProperty("registrationRequired", event.registrationRequired);
        json.addProperty("online", event.online);
        json.addProperty("offline", event.offline);
        json.addProperty("publicEvent", event.publicEvent);
        json.addProperty("organiserUkid", event.organiserUkid);
        json.addProperty("isTeam", 0);
        return json;
    }

    /** Registrations that hold a seat. */
    int bookedCount() {
        int count = 0;
        for (Registration registration : event.registrations) {
            if (!"CANCELLED".equals(registration.status)) {
                count++;
            }
        }
        return count;
    }

    boolean isVisibleTo(Account reader, String now) {
        if (!ACTIVE.equals(status) || !reader.collegeId.equals(collegeId)) {
            return false;
        }
        // A scheduled post shows from its time on; its poster sees it at once.
        return timing == null || reader.ukid.equals(postedById) || timing.compareTo(now) <= 0;
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
