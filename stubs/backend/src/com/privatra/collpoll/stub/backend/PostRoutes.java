/*
 * Stand-in of the college's REST server: writing to the feed. Creating posts, notices, polls and
 * multi-question posts into booths the user may share to; editing and deleting one's own posts
 * and comments; upvotes, favourites, acknowledgements, comments and poll votes (postAction,
 * updatePollResponse); replies; saving posts; views; answers to questions; sharing a post into
 * other booths; Drive copies of attachments and the Drive space left; reports and take-downs;
 * the roles and booths a user may post as and to; link previews; uploads; joining and leaving
 * booths; faculty verifying the students of their section; the wallet. Each change is made to the
 * posts in BackendState and the records in FeedStore, so later reads see it.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PostRoutes {

    /** Each user's Drive holds 1 GB. */
    private static final long DRIVE_QUOTA = 1024L * 1024 * 1024;
    private static final Pattern FILE_PART = Pattern.compile(
            "name=\"file\"; filename=\"([^\"]*)\"\\r?\\nContent-Type: ([^\\r\\n]+)\\r?\\n\\r?\\n", Pattern.CASE_INSENSITIVE);
    private static final Pattern TOKEN_PART = Pattern.compile("name=\"token\"\\r?\\n\\r?\\n([^\\r\\n]*)");

    /** feedmanagement.dto.ActionRequest, as far as the server reads it. */
    private static final class ActionRequest {
        String action;
        Integer feedId;
        Integer optionId;
        Integer mediaId;
        String data;
        Integer[] taggedUserIds;
    }

    /** postmanagement.dto.Info: a post or an event. */
    private static final class Info {
        String content;
        String category;
        String timing;
        List<Integer> booths;
        List<Integer> filters;
        List<Integer> media_list;
        JsonObject weblink;
        JsonObject event;
        Integer commentsDisabled;
        Integer postedAsId;
    }

    /** postmanagement.dto.Notice. */
    private static final class Notice {
        String title;
        String description;
        String reference;
        String date;
        String to;
        List<Integer> booths;
        List<Integer> filters;
        List<Integer> mediaList;
        JsonObject weblink;
        Integer commentsDisabled;
        Integer postedAsId;
        boolean acknowledgement;
        String pinToTopTill;
    }

    /** postmanagement.dto.Poll: one question with options. */
    private static final class Poll {
        String content;
        List<String> options;
        List<Integer> booths;
        List<Integer> filters;
        Integer commentsDisabled;
    }

    /** postmanagement.dto.MultipleQuestions; each question is {"content", "options": [...]}. */
    private static final class MultipleQuestions {
        String title;
        String description;
        Boolean isQuiz;
        String expiryTime;
        Integer showScoresOnly;
        Integer postedAsId;
        List<Integer> booths;
        List<Integer> filters;
        List<JsonObject> questions;
    }

    /** feedmanagement.dto.MultipleQuestionBody. */
    private static final class QuestionAnswer {
        Integer questionId;
        Integer optionId;
        String answer;
    }

    /** feedmanagement.dto.Share. */
    private static final class Share {
        List<Integer> booths;
        List<Integer> filters;
        Integer postedAsId;
        boolean commentsDisabled;
        boolean acknowledgement;
    }

    /** common.dto.Post and common.dto.Comment, for edits. */
    private static final class Edit {
        Integer id;
        String content;
    }

    private static final class CommentDelete {
        String token;
        Integer commentId;
        Integer feedId;
    }

    private static final class Reply {
        String reply;
        Integer feedId;
        List<JsonObject> taggedPeople;
    }

    private static final class SeenBy {
        Integer feedId;
        Integer seenByUkid;
    }

    /** common.dto.PostReportRequest: message is the option chosen. */
    private static final class PostReport {
        Integer postId;
        Integer message;
        String messageContent;
    }

    /** feedmanagement.dto.PostTakeDownRequest: messageId is the option chosen. */
    private static final class PostTakeDown {
        Integer postId;
        Integer messageId;
        String message;
    }

    private static final class StatusChange {
        String status;
    }

    private final BackendState state;
    private final FeedStore store;

    private PostRoutes(BackendState state) {
        this.state = state;
        this.store = FeedStore.of(state);
    }

    static void register(BackendServer server, BackendState state) {
        PostRoutes routes = new PostRoutes(state);
        routes.shareMedia(server.getBaseUrl());
        server.route("POST", "/rest/service/postAction", routes::postAction);
        server.route("POST", "/rest/service/updatePollResponse", routes::vote);
        server.route("POST", "/rest/service/postInfo", routes::createPost);
        server.route("POST", "/rest/service/postNotice", routes::createNotice);
        server.route("POST", "/rest/service/postQuestion", routes::createPoll);
        server.route("POST", "/rest/service/postMultipleQuestion", routes::createQuestions);
        server.route("PUT", "/rest/service/posts", routes::editPost);
        server.route("DELETE", "/rest/service/posts/{id}", routes::deletePost);
        server.route("PUT", "/rest/service/comments", routes::editComment);
        server.route("POST", "/rest/service/deleteCommentByOwner", routes::deleteComment);
        server.route("POST", "/rest/service/comments/{id}/replies", routes::reply);
        server.route("DELETE", "/rest/service/comments/replies/{id}", routes::deleteReply);
        server.route("POST", "/rest/feed/{id}/share", routes::share);
        server.route("POST", "/rest/service/users/{ukid}/savedPosts/{id}", routes::save);
        server.route("DELETE", "/rest/service/users/{ukid}/savedPosts/{id}", routes::unsave);
        server.route("POST", "/rest/service/seenBy", routes::seen);
        server.route("POST", "/rest/service/posts/{id}/multipleResponses", routes::answer);
        server.route("POST", "/rest/service/drive/files", routes::addToDrive);
        server.route("DELETE", "/rest/service/drive/files/{id}", routes::removeFromDrive);
        server.route("GET", "/rest/service/user/{ukid}/driveSpace", routes::driveSpace);
        server.route("GET", "/rest/feed/reportContent", call -> routes.options(call, false));
        server.route("GET", "/rest/feed/moderationContent", call -> routes.options(call, true));
        server.route("POST", "/rest/feed/report/v2", routes::report);
        server.route("PUT", "/rest/feed/takeDown", routes::takeDown);
        server.route("GET", "/rest/service/user/roles", routes::roles);
        server.route("GET", "/rest/service/users/{ukid}/sharingBooths", routes::sharingBooths);
        server.route("GET", "/rest/booth/boothsForSharingFeed", routes::adminSharingBooths);
        server.route("POST", "/rest/service/getLinkPreview", routes::linkPreview);
        server.route("POST", "/rest/attachment", routes::upload);
        server.route("POST", "/rest/service/attachments", routes::uploadToPost);
        server.route("POST", "/rest/service/booths/{id}/users/{ukid}", routes::joinBooth);
        server.route("DELETE", "/rest/service/booths/{id}/users/{ukid}", routes::leaveBooth);
        server.route("POST", "/rest/service/booths/{id}/requests", routes::requestToJoin);
        server.route("GET", "/rest/service/sections/{id}/pendingVerifications", routes::pendingVerifications);
        server.route("PUT", "/rest/service/users/{ukid}/verificationStatus", routes::verify);
        server.route("GET", "/rest/wallet/balance", routes::walletBalance);
        server.route("GET", "/rest/wallet/statement", routes::walletStatement);
    }

    private static final Map<String, Object> SUCCESS = FeedStore.res("SUCCESS");

    private static boolean isAdministrator(Account account) {
        return "administrator".equals(account.userType) || "collpoll-admin".equals(account.userType);
    }

    /** Who may moderate posts: administrators and holders of the post moderation role (PM). */
    private static boolean isModerator(Account account) {
        return isAdministrator(account) || account.adminRoles.contains("PM");
    }

    // ---- reading a post's readers' actions ----------------------------------------------------

    /** push, undo-push, favorite, undo-favorite, acknowledgement or comment (data is its text). */
    private Object postAction(Call call) {
        Account reader = call.user();
        ActionRequest request = call.body(ActionRequest.class);
        if (request.feedId == null || request.action == null) {
            throw new ApiException(400, "feedId and action are required");
        }
        synchronized (store) {
            Post post = activePost(request.feedId, reader);
            switch (request.action) {
                case "push":
                    addOnce(post.pushedBy, reader.ukid);
                    break;
                case "undo-push":
                    post.pushedBy.remove(reader.ukid);
                    break;
                case "favorite":
                    addOnce(post.favoritedBy, reader.ukid);
                    break;
                case "undo-favorite":
                    post.favoritedBy.remove(reader.ukid);
                    break;
                case "acknowledgement":
                    if (!post.acknowledgement) {
                        throw new ApiException(400, "This post does not ask for acknowledgement.");
                    }
                    boolean done = false;
                    for (Post.Acknowledgement ack : post.acknowledgedBy) {
                        done |= ack.ukid.equals(reader.ukid);
                    }
                    if (!done) {
                        Post.Acknowledgement ack = new Post.Acknowledgement();
                        ack.ukid = reader.ukid;
                        ack.time = FeedStore.now();
                        post.acknowledgedBy.add(ack);
                    }
                    break;
                case "comment":
                    if (post.commentsDisabled != null && post.commentsDisabled == 1) {
                        throw new ApiException(403, "Comments are turned off for this post.");
                    }
                    if (request.data == null || request.data.trim().isEmpty()) {
                        throw new ApiException(400, "The comment is empty.");
                    }
                    Post.Comment comment = new Post.Comment();
                    comment.id = store.nextId();
                    comment.ukid = reader.ukid;
                    comment.content = request.data;
                    comment.time = FeedStore.now();
                    if (request.taggedUserIds != null) {
                        comment.taggedUserIds.addAll(List.of(request.taggedUserIds));
                    }
                    post.comments.add(comment);
                    break;
                default:
                    throw new ApiException(400, "Unknown action " + request.action);
            }
            return SUCCESS;
        }
    }

    private Post activePost(Integer id, Account reader) {
        Post post = FeedStore.post(state, id, reader);
        if (!Post.ACTIVE.equals(post.status)) {
            throw new ApiException(404, "This post is not available.");
        }
        return post;
    }

    private static void addOnce(List<Integer> list, Integer ukid) {
        if (!list.contains(ukid)) {
            list.add(ukid);
        }
    }

    /** One vote per reader: a new vote replaces the earlier one. Answers the post. */
    private Object vote(Call call) {
        Account reader = call.user();
        ActionRequest request = call.body(ActionRequest.class);
        synchronized (store) {
            Post post = activePost(request.feedId, reader);
            Post.Option chosen = null;
            for (Post.Option option : post.options) {
                if (option.id.equals(request.optionId)) {
                    chosen = option;
                }
            }
            if (chosen == null) {
                throw new ApiException(400, "No such option");
            }
            for (Post.Option option : post.options) {
                option.answerers.remove(reader.ukid);
            }
            chosen.answerers.add(reader.ukid);
            return FeedStore.res(store.feed(state, post, reader));
        }
    }

    private Object seen(Call call) {
        Account reader = call.user();
        SeenBy request = call.body(SeenBy.class);
        synchronized (store) {
            Post post = FeedStore.post(state, request.feedId, reader);
            addOnce(post.seenBy, reader.ukid);
            return SUCCESS;
        }
    }

    private Object save(Call call) {
        return saved(call, true);
    }

    private Object unsave(Call call) {
        return saved(call, false);
    }

    private Object saved(Call call, boolean save) {
        Account reader = call.user();
        if (call.pathInt("ukid") != reader.ukid) {
            throw new ApiException(403, "You can only save posts for yourself.");
        }
        synchronized (store) {
            Post post = FeedStore.post(state, call.pathInt("id"), reader);
            if (save) {
                addOnce(post.savedBy, reader.ukid);
            } else {
                post.savedBy.remove(reader.ukid);
            }
            return SUCCESS;
        }
    }

    /** The reader's answers to every question of a multi-question post, once. */
    private Object answer(Call call) {
        Account reader = call.user();
        QuestionAnswer[] answers = call.body(QuestionAnswer[].class);
        synchronized (store) {
            Post post = activePost(call.pathInt("id"), reader);
            if (!post.multipleQuestion) {
                throw new ApiException(400, "This post has no questions to answer.");
            }
            for (Post.Submission submission : post.submissions) {
                if (submission.ukid.equals(reader.ukid)) {
                    throw new ApiException(409, "You have already answered these questions.");
                }
            }
            if (post.expiryTime != null && post.expiryTime.compareTo(FeedStore.now()) < 0) {
                throw new ApiException(400, "These questions are closed.");
            }
            Post.Submission submission = new Post.Submission();
            submission.ukid = reader.ukid;
            submission.time = FeedStore.now();
            for (Post.Question question : post.questions) {
                QuestionAnswer given = null;
                for (QuestionAnswer answer : answers) {
                    if (answer != null && question.questionId.equals(answer.questionId)) {
                        given = answer;
                    }
                }
                boolean written = question.options.isEmpty();
                if (given == null || (written ? given.answer == null || given.answer.trim().isEmpty() : given.optionId == null)) {
                    throw new ApiException(400, "Please answer every question.");
                }
                Post.Answer answer = new Post.Answer();
                answer.questionId = question.questionId;
                if (written) {
                    answer.answer = given.answer;
                } else {
                    Post.Option chosen = null;
                    for (Post.Option option : question.options) {
                        if (option.id.equals(given.optionId)) {
                            chosen = option;
                        }
                    }
                    if (chosen == null) {
                        throw new ApiException(400, "No such option");
                    }
                    answer.optionId = chosen.id;
                }
                submission.answers.add(answer);
            }
            for (Post.Answer answer : submission.answers) {
                for (Post.Question question : post.questions) {
                    for (Post.Option option : question.options) {
                        if (option.id.equals(answer.optionId)) {
                            option.answerers.add(reader.ukid);
                        }
                    }
                }
            }
            post.submissions.add(submission);
            return SUCCESS;
        }
    }

    // ---- comments and replies -----------------------------------------------------------------

    private Object editComment(Call call) {
        Account reader = call.user();
        Edit edit = call.body(Edit.class);
        if (edit.content == null || edit.content.trim().isEmpty()) {
            throw new ApiException(400, "The comment is empty.");
        }
        synchronized (store) {
            Post.Comment comment = (Post.Comment) FeedStore.comment(state, edit.id, reader)[1];
            if (!comment.ukid.equals(reader.ukid)) {
                throw new ApiException(403, "You can only edit your own comments.");
            }
            comment.content = edit.content;
            return SUCCESS;
        }
    }

    /** The token comes in the body. The author, the poster or an administrator may delete. */
    private Object deleteComment(Call call) {
        CommentDelete request = call.body(CommentDelete.class);
        Account reader = state.accountForToken(request.token);
        if (reader == null) {
            throw new ApiException(401, "Your session has expired. Please log in again.");
        }
        synchronized (store) {
            Object[] found = FeedStore.comment(state, request.commentId, reader);
            Post post = (Post) found[0];
            Post.Comment comment = (Post.Comment) found[1];
            if (!comment.ukid.equals(reader.ukid) && !post.postedById.equals(reader.ukid) && !isAdministrator(reader)) {
                throw new ApiException(403, "You can only delete your own comments.");
            }
            post.comments.remove(comment);
            return FeedStore.res(true);
        }
    }

    private Object reply(Call call) {
        Account reader = call.user();
        Reply request = call.body(Reply.class);
        if (request.reply == null || request.reply.trim().isEmpty()) {
            throw new ApiException(400, "The reply is empty.");
        }
        synchronized (store) {
            Object[] found = FeedStore.comment(state, call.pathInt("id"), reader);
            Post post = (Post) found[0];
            if (post.commentsDisabled != null && post.commentsDisabled == 1) {
                throw new ApiException(403, "Comments are turned off for this post.");
            }
            Post.Comment reply = new Post.Comment();
            reply.id = store.nextId();
            reply.ukid = reader.ukid;
            reply.content = request.reply;
            reply.time = FeedStore.now();
            if (request.taggedPeople != null) {
                for (JsonObject tag : request.taggedPeople) {
                    if (tag.has("ukid")) {
                        reply.taggedUserIds.add(tag.get("ukid").getAsInt());
                    }
                }
            }
            ((Post.Comment) found[1]).replies.add(reply);
            return SUCCESS;
        }
    }

    private Object deleteReply(Call call) {
        Account reader = call.user();
        Integer replyId = call.pathInt("id");
        synchronized (store) {
            for (Post post : state.postsOf(reader.collegeId)) {
                for (Post.Comment comment : post.comments) {
                    for (Post.Comment reply : comment.replies) {
                        if (reply.id.equals(replyId)) {
                            if (!reply.ukid.equals(reader.ukid) && !isAdministrator(reader)) {
                                throw new ApiException(403, "You can only delete your own replies.");
                            }
                            comment.replies.remove(reply);
                            return SUCCESS;
                        }
                    }
                }
            }
            throw new ApiException(404, "This reply is not available.");
        }
    }

    // ---- creating, editing, sharing and deleting posts ----------------------------------------

    /**
     * A new post of the user into the given booths, each of which the user must be a member of;
     * an empty booth list or one they may not post to is refused.
     */
    private Post newPost(Account poster, List<Integer> boothIds, List<Integer> filters, Integer postedAsId,
                         Integer commentsDisabled) {
        if (boothIds == null || boothIds.isEmpty()) {
            throw new ApiException(400, "Please choose a booth.");
        }
        List<String> names = new ArrayList<>();
        for (Integer boothId : boothIds) {
            FeedStore.Booth booth = store.booth(boothId);
            if (booth == null || !booth.collegeId.equals(poster.collegeId)) {
                throw new ApiException(400, "No such booth");
            }
            if (!canShareTo(booth, poster)) {
                throw new ApiException(403, "You cannot post to " + booth.name + ".");
            }
            names.add(booth.name);
        }
        Post post = new Post();
        post.collegeId = poster.collegeId;
        post.postedById = poster.ukid;
        post.postedTime = FeedStore.now();
        post.booths.addAll(boothIds);
        post.boothId = boothIds.get(0);
        post.boothName = names.get(0);
        post.sharedWith = String.join(", ", names);
        if (filters != null) {
            post.filters.addAll(filters);
        }
        if (postedAsId != null) {
            JsonObject role = role(poster, postedAsId);
            if (role == null) {
                throw new ApiException(403, "You cannot post as this role.");
            }
            post.postedAsId = postedAsId;
            post.postedAsName = role.get("collegeRoleName").getAsString() + ", " + role.get("entityName").getAsString();
        }
        post.commentsDisabled = commentsDisabled == null ? 0 : commentsDisabled;
        return post;
    }

    private static boolean canShareTo(FeedStore.Booth booth, Account account) {
        return booth.members.contains(account.ukid) || booth.privileged.contains(account.ukid) || isAdministrator(account);
    }

    private JsonObject role(Account account, Integer collegeRoleId) {
        for (FeedStore.UserRoles roles : store.userRoles) {
            if (roles.ukid.equals(account.ukid)) {
                for (JsonObject role : roles.roles) {
                    if (collegeRoleId.equals(role.get("collegeRoleId").getAsInt())) {
                        return role;
                    }
                }
            }
        }
        return null;
    }

    private void attachMedia(Post post, List<Integer> mediaIds, Account poster) {
        if (mediaIds == null) {
            return;
        }
        for (Integer mediaId : mediaIds) {
            FeedStore.Media media = store.media(mediaId);
            if (media == null || !media.ukid.equals(poster.ukid)) {
                throw new ApiException(400, "No such attachment");
            }
            post.mediaIds.add(mediaId);
        }
    }

    private Object created(Post post, Account poster) {
        state.addPost(post);
        return FeedStore.res(store.feed(state, post, poster));
    }

    /** A general, academic or news post, or an event (category "events" with its event). */
    private Object createPost(Call call) {
        Account poster = call.user();
        Info info = call.body(Info.class);
        if (info.content == null || info.content.trim().isEmpty()) {
            throw new ApiException(400, "Please write something to share.");
        }
        synchronized (store) {
            Post post = newPost(poster, info.booths, info.filters, info.postedAsId, info.commentsDisabled);
            String category = info.category == null ? "general" : info.category;
            switch (category) {
                case "academics":
                    post.categoryId = 60;
                    post.category = "academic";
                    break;
                case "news":
                    post.categoryId = 55;
                    post.category = "news";
                    break;
                case "events":
                    post.categoryId = 56;
                    post.category = "event";
                    post.event = event(info.event, poster);
                    break;
                case "general":
                    post.categoryId = 59;
                    post.category = "general";
                    break;
                default:
                    throw new ApiException(400, "Unknown category " + category);
            }
            post.text = info.content;
            post.timing = info.timing;
            post.weblink = info.weblink;
            attachMedia(post, info.media_list, poster);
            return created(post, poster);
        }
    }

    /** The event of an event post, from postmanagement.dto.EventTiming. */
    private Post.Event event(JsonObject timing, Account organiser) {
        if (timing == null || !timing.has("startDate") || timing.get("startDate").isJsonNull()) {
            throw new ApiException(400, "Please choose when the event starts.");
        }
        Post.Event event = new Post.Event();
        event.eventId = store.nextId();
        event.dateStart = text(timing, "startDate");
        event.timeStart = text(timing, "startTime");
        event.dateEnd = text(timing, "endDate");
        event.timeEnd = text(timing, "endTime");
        event.venue = text(timing, "venue");
        event.speaker = text(timing, "speaker");
        event.cost = text(timing, "cost");
        event.eventDescription = text(timing, "eventDescription");
        event.noOfSeats = number(timing, "noOfSeats");
        event.registrationRequired = number(timing, "registrationRequired");
        event.online = number(timing, "online");
        event.offline = number(timing, "offline");
        event.publicEvent = number(timing, "publicEvent");
        College college = state.college(organiser.collegeId);
        event.currency = college != null ? college.currency : null;
        event.organiserUkid = organiser.ukid;
        event.organisers.add(organiser.ukid);
        return event;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    private static Integer number(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? (int) object.get(key).getAsDouble() : null;
    }

    /** Faculty and administrators post notices. */
    private Object createNotice(Call call) {
        Account poster = call.user();
        Notice request = call.body(Notice.class);
        if ("student".equals(poster.userType)) {
            throw new ApiException(403, "Only faculty and administrators can post notices.");
        }
        if (request.title == null || request.title.trim().isEmpty()) {
            throw new ApiException(400, "Please give the notice a title.");
        }
        if (request.description == null || request.description.trim().isEmpty()) {
            throw new ApiException(400, "Please write the notice.");
        }
        synchronized (store) {
            Post post = newPost(poster, request.booths, request.filters, request.postedAsId, request.commentsDisabled);
            post.categoryId = 67;
            post.category = "notice";
            post.title = request.title;
            post.text = request.title;
            post.description = request.description;
            post.notice = new Post.Notice();
            post.notice.reference = request.reference;
            post.notice.description = request.description;
            post.notice.date = request.date != null ? request.date : FeedStore.now().substring(0, 10);
            post.notice.to = request.to != null ? request.to : post.sharedWith;
            post.acknowledgement = request.acknowledgement;
            post.pinToTopTill = request.pinToTopTill;
            post.weblink = request.weblink;
            attachMedia(post, request.mediaList, poster);
            return created(post, poster);
        }
    }

    /** A question, answered in comments, or a poll with at least two options. */
    private Object createPoll(Call call) {
        Account poster = call.user();
        Poll poll = call.body(Poll.class);
        if (poll.content == null || poll.content.trim().isEmpty()) {
            throw new ApiException(400, "Please write the question.");
        }
        if (poll.options != null && poll.options.size() == 1) {
            throw new ApiException(400, "A poll needs at least two options.");
        }
        synchronized (store) {
            Post post = newPost(poster, poll.booths, poll.filters, null, poll.commentsDisabled);
            post.categoryId = 65;
            post.category = "poll";
            post.text = poll.content;
            post.questionId = store.nextId();
            for (String name : poll.options == null ? new ArrayList<String>() : poll.options) {
                if (name == null || name.trim().isEmpty()) {
                    throw new ApiException(400, "An option is empty.");
                }
                Post.Option option = new Post.Option();
                option.id = store.nextId();
                option.name = name;
                post.options.add(option);
            }
            return created(post, poster);
        }
    }

    /** A titled set of at least two questions; a question without options takes written answers. */
    private Object createQuestions(Call call) {
        Account poster = call.user();
        MultipleQuestions request = call.body(MultipleQuestions.class);
        if (request.title == null || request.title.trim().isEmpty()) {
            throw new ApiException(400, "Please give the questions a title.");
        }
        if (request.questions == null || request.questions.size() < 2) {
            throw new ApiException(400, "Please add at least two questions.");
        }
        synchronized (store) {
            Post post = newPost(poster, request.booths, request.filters, request.postedAsId, 0);
            post.categoryId = 66;
            post.category = "coll";
            post.title = request.title;
            post.text = request.title;
            post.description = request.description;
            post.multipleQuestion = true;
            post.quiz = Boolean.TRUE.equals(request.isQuiz);
            post.showScoresOnly = request.showScoresOnly != null && request.showScoresOnly == 1;
            post.expiryTime = request.expiryTime;
            post.parentQuestionId = store.nextId();
            for (JsonObject item : request.questions) {
                String content = text(item, "content");
                if (content == null || content.trim().isEmpty()) {
                    throw new ApiException(400, "A question is empty.");
                }
                Post.Question question = new Post.Question();
                question.questionId = store.nextId();
                question.text = content;
                if (item.has("options") && item.get("options").isJsonArray()) {
                    for (JsonElement name : item.getAsJsonArray("options")) {
                        Post.Option option = new Post.Option();
                        option.id = store.nextId();
                        option.name = name.getAsString();
                        question.options.add(option);
                    }
                }
                post.questions.add(question);
            }
            return created(post, poster);
        }
    }

    /** The poster edits the text of their post. */
    private Object editPost(Call call) {
        Account reader = call.user();
        Edit edit = call.body(Edit.class);
        if (edit.content == null || edit.content.trim().isEmpty()) {
            throw new ApiException(400, "The post is empty.");
        }
        synchronized (store) {
            Post post = activePost(edit.id, reader);
            if (!post.postedById.equals(reader.ukid)) {
                throw new ApiException(403, "You can only edit your own posts.");
            }
            post.text = edit.content;
            return SUCCESS;
        }
    }

    /** The poster or an administrator deletes a post; it stays readable as deleted. */
    private Object deletePost(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Post post = activePost(call.pathInt("id"), reader);
            if (!post.postedById.equals(reader.ukid) && !isAdministrator(reader)) {
                throw new ApiException(403, "You can only delete your own posts.");
            }
            post.status = Post.DELETED_BY_OWNER;
            return SUCCESS;
        }
    }

    /** Shares the post into other booths as a new post that names the original poster. */
    private Object share(Call call) {
        Account sharer = call.user();
        Share request = call.body(Share.class);
        synchronized (store) {
            Post original = activePost(call.pathInt("id"), sharer);
            if (original.originalPostId != null) {
                throw new ApiException(400, "A shared post cannot be shared again.");
            }
            Post post = newPost(sharer, request.booths, request.filters, request.postedAsId,
                    request.commentsDisabled ? 1 : 0);
            post.categoryId = original.categoryId;
            post.category = original.category;
            post.title = original.title;
            post.text = original.text;
            post.description = original.description;
            post.weblink = original.weblink;
            post.mediaIds.addAll(original.mediaIds);
            post.acknowledgement = request.acknowledgement;
            post.originalPostId = original.id;
            post.originalPosterId = original.postedById;
            Account originalPoster = state.account(original.postedById);
            post.originalPosterName = original.postedAsName != null ? original.postedAsName
                    : originalPoster != null ? originalPoster.name : null;
            addOnce(original.sharedBy, sharer.ukid);
            return created(post, sharer);
        }
    }

    // ---- attachments and Drive ----------------------------------------------------------------

    /** The seeded files with bytes (a post's video and its still) go to the attachment store, served at /media/{id}. */
    private void shareMedia(String baseUrl) {
        Map<String, JsonObject> files = state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION).media;
        for (FeedStore.Media media : store.media) {
            if (media.file != null) {
                JsonObject file = new JsonObject();
                file.addProperty("id", media.id);
                file.addProperty("type", media.type);
                file.addProperty("mediaLocation", baseUrl + "/media/" + media.id);
                file.addProperty("file", media.file);
                files.put(String.valueOf(media.id), file);
            }
        }
    }

    /** A multipart upload (part "file", and "token" when no header carries it). */
    private FeedStore.Media receive(Call call) {
        String body = call.body();
        Account uploader = state.accountForToken(call.header("Auth-Token"));
        Matcher token = TOKEN_PART.matcher(body);
        if (uploader == null && token.find()) {
            uploader = state.accountForToken(token.group(1).trim());
        }
        if (uploader == null) {
            throw new ApiException(401, "Your session has expired. Please log in again.");
        }
        Matcher file = FILE_PART.matcher(body);
        if (!file.find()) {
            throw new ApiException(400, "No file was sent.");
        }
        int contentEnd = body.indexOf("\r\n--", file.end());
        FeedStore.Media media = new FeedStore.Media();
        synchronized (store) {
            media.id = store.nextId();
            media.ukid = uploader.ukid;
            media.name = file.group(1).isEmpty() ? "attachment" : file.group(1);
            media.type = file.group(2).trim();
            media.size = (contentEnd < 0 ? body.length() : contentEnd) - file.end();
            College college = state.college(uploader.collegeId);
            media.location = (college != null ? college.url : "") + "/media/" + media.id + "/" + media.name;
            if (media.type.startsWith("video/")) {
                // As a server that encodes it: a stream at its own address and a still (the plain one a seeded video has).
                media.streamingLocation = "/media/" + media.id;
                for (FeedStore.Media seeded : store.media) {
                    if (seeded.videoThumbnail != null) {
                        media.videoThumbnail = seeded.videoThumbnail;
                    }
                }
                // The stream's bytes, as sent (the body read byte for byte), served there (ClassroomRoutes.file).
                String raw = new String(call.bytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
                Matcher sent = FILE_PART.matcher(raw);
                sent.find();
                int end = raw.indexOf("\r\n--", sent.end());
                ClassroomRoutes.Store files = state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION);
                JsonObject stream = new JsonObject();
                stream.addProperty("id", media.id);
                stream.addProperty("type", media.type);
                files.media.put(String.valueOf(media.id), stream);
                files.files.put(String.valueOf(media.id), java.util.Arrays.copyOfRange(call.bytes(), sent.end(), end < 0 ? raw.length() : end));
            }
            store.media.add(media);
        }
        return media;
    }

    /** common.dto UploadDetails. */
    private Object upload(Call call) {
        FeedStore.Media media = receive(call);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("driveStatus", "ok");
        details.put("mediaId", media.id);
        details.put("mediaName", media.name);
        details.put("mediaType", media.type);
        details.put("mediaLocation", media.location);
        return details;
    }

    private Object uploadToPost(Call call) {
        FeedStore.Media media = receive(call);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", media.id);
        answer.put("driveStatus", "ok");
        return answer;
    }

    private Object addToDrive(Call call) {
        Account reader = call.user();
        ActionRequest request = call.body(ActionRequest.class);
        synchronized (store) {
            Post post = FeedStore.post(state, request.feedId, reader);
            if (request.mediaId == null || !post.mediaIds.contains(request.mediaId)) {
                throw new ApiException(400, "This post has no such attachment.");
            }
            for (FeedStore.DriveFile file : store.driveFiles) {
                if (file.ukid.equals(reader.ukid) && file.mediaId.equals(request.mediaId)) {
                    return SUCCESS;
                }
            }
            FeedStore.DriveFile file = new FeedStore.DriveFile();
            file.ukid = reader.ukid;
            file.mediaId = request.mediaId;
            file.feedId = request.feedId;
            store.driveFiles.add(file);
            return SUCCESS;
        }
    }

    /** The bytes left of the user's Drive: its quota less the attachments they saved to it. */
    private Object driveSpace(Call call) {
        Account reader = call.user();
        if (call.pathInt("ukid") != reader.ukid) {
            throw new ApiException(403, "You can only see your own Drive.");
        }
        synchronized (store) {
            long used = 0;
            for (FeedStore.DriveFile file : store.driveFiles) {
                FeedStore.Media media = file.ukid.equals(reader.ukid) ? store.media(file.mediaId) : null;
                used += media != null && media.size != null ? media.size : 0;
            }
            return FeedStore.res((double) (DRIVE_QUOTA - used));
        }
    }

    private Object removeFromDrive(Call call) {
        Account reader = call.user();
        Integer mediaId = call.pathInt("id");
        synchronized (store) {
            if (!store.driveFiles.removeIf(file -> file.ukid.equals(reader.ukid) && file.mediaId.equals(mediaId))) {
                throw new ApiException(404, "This file is not in your Drive.");
            }
            return SUCCESS;
        }
    }

    // ---- reports and moderation ---------------------------------------------------------------

    /** A bare list of options, the report ones or the moderation ones. */
    private Object options(Call call, boolean moderation) {
        Account reader = call.user();
        if (moderation && !isModerator(reader)) {
            throw new ApiException(403, "Only moderators can take posts down.");
        }
        synchronized (store) {
            return new ArrayList<>(moderation ? store.moderationOptions : store.reportOptions);
        }
    }

    private FeedStore.ReportOption option(List<FeedStore.ReportOption> options, Integer id) {
        for (FeedStore.ReportOption option : options) {
            if (option.id.equals(id)) {
                return option;
            }
        }
        throw new ApiException(400, "No such option");
    }

    /** A reader reports a post, once. */
    private Object report(Call call) {
        Account reader = call.user();
        PostReport request = call.body(PostReport.class);
        synchronized (store) {
            Post post = activePost(request.postId, reader);
            option(store.reportOptions, request.message);
            for (FeedStore.Report report : store.reports) {
                if (!report.takenDown && report.postId.equals(post.id) && report.ukid.equals(reader.ukid)) {
                    throw new ApiException(409, "You have already reported this post.");
                }
            }
            FeedStore.Report report = new FeedStore.Report();
            report.postId = post.id;
            report.ukid = reader.ukid;
            report.optionId = request.message;
            report.message = request.messageContent;
            report.time = FeedStore.now();
            store.reports.add(report);
            return SUCCESS;
        }
    }

    /** A moderator takes a post down: it stays readable as taken down and leaves the feeds. */
    private Object takeDown(Call call) {
        Account reader = call.user();
        if (!isModerator(reader)) {
            throw new ApiException(403, "Only moderators can take posts down.");
        }
        PostTakeDown request = call.body(PostTakeDown.class);
        synchronized (store) {
            Post post = activePost(request.postId, reader);
            option(store.moderationOptions, request.messageId);
            FeedStore.Report report = new FeedStore.Report();
            report.postId = post.id;
            report.ukid = reader.ukid;
            report.optionId = request.messageId;
            report.message = request.message;
            report.time = FeedStore.now();
            report.takenDown = true;
            store.reports.add(report);
            post.status = Post.DELETED_BY_MODERATOR;
            return SUCCESS;
        }
    }

    // ---- whom to post as and where ------------------------------------------------------------

    /** A bare list of postmanagement.dto.UserRole. */
    private Object roles(Call call) {
        Account reader = call.user();
        synchronized (store) {
            for (FeedStore.UserRoles roles : store.userRoles) {
                if (roles.ukid.equals(reader.ukid)) {
                    return new ArrayList<>(roles.roles);
                }
            }
            return new ArrayList<>();
        }
    }

    /** The booths the user may post to (postmanagement.dto.SharingBooth), as a bare list. */
    private Object sharingBooths(Call call) {
        Account reader = call.user();
        if (call.pathInt("ukid") != reader.ukid) {
            throw new ApiException(403, "You can only read your own booths.");
        }
        synchronized (store) {
            List<JsonObject> booths = new ArrayList<>();
            for (FeedStore.Booth booth : store.booths) {
                if (booth.collegeId.equals(reader.collegeId) && (booth.members.contains(reader.ukid) || booth.privileged.contains(reader.ukid))) {
                    booths.add(sharingBooth(booth, reader));
                }
            }
            return booths;
        }
    }

    /** Every booth of the college, for administrators. */
    private Object adminSharingBooths(Call call) {
        Account reader = call.user();
        if (!isAdministrator(reader)) {
            throw new ApiException(403, "Only administrators can post to every booth.");
        }
        synchronized (store) {
            List<JsonObject> booths = new ArrayList<>();
            for (FeedStore.Booth booth : store.booths) {
                if (booth.collegeId.equals(reader.collegeId)) {
                    booths.add(sharingBooth(booth, reader));
                }
            }
            return booths;
        }
    }

    private static JsonObject sharingBooth(FeedStore.Booth booth, Account reader) {
        JsonObject json = new JsonObject();
        json.addProperty("boothId", booth.id);
        json.addProperty("name", booth.name);
        json.addProperty("isOfficeBearer", booth.officeBearers.contains(reader.ukid));
        json.addProperty("hasBoothPrivilege", booth.privileged.contains(reader.ukid) || isAdministrator(reader));
        if (booth.filters != null) {
            json.add("possibleFilters", booth.filters);
        }
        return json;
    }

    /**
     * The preview of a link the server knows, as a JSON string under "res" ("{}" for others); the
     * body is the link itself. The stand-in reaches no outside site.
     */
    private Object linkPreview(Call call) {
        String link = call.body().trim();
        if (link.startsWith("\"")) {
            try {
                link = JsonParser.parseString(link).getAsString();
            } catch (JsonSyntaxException | IllegalStateException e) {
                throw new ApiException(400, "The link is not valid.");
            }
        }
        synchronized (store) {
            for (FeedStore.LinkPreview preview : store.linkPreviews) {
                if (preview.link.equals(link)) {
                    return FeedStore.res(BackendServer.GSON.toJson(preview));
                }
            }
            return FeedStore.res("{}");
        }
    }

    // ---- booths -------------------------------------------------------------------------------

    /** Joining an open booth answers SUCCESS; a closed one UNAUTHORIZED. */
    private Object joinBooth(Call call) {
        Account reader = call.user();
        if (call.pathInt("ukid") != reader.ukid) {
            return FeedStore.res("UNAUTHORIZED");
        }
        synchronized (store) {
            FeedStore.Booth booth = boothOf(call.pathInt("id"), reader);
            if (!"open".equals(booth.access)) {
                return FeedStore.res("UNAUTHORIZED");
            }
            addOnce(booth.members, reader.ukid);
            return SUCCESS;
        }
    }

    /** Leaving a compulsory booth is refused (UNAUTHORIZED). */
    private Object leaveBooth(Call call) {
        Account reader = call.user();
        if (call.pathInt("ukid") != reader.ukid) {
            return FeedStore.res("UNAUTHORIZED");
        }
        synchronized (store) {
            FeedStore.Booth booth = boothOf(call.pathInt("id"), reader);
            if (booth.compulsory) {
                return FeedStore.res("UNAUTHORIZED");
            }
            if (!booth.members.remove(reader.ukid)) {
                return FeedStore.res("FAILURE");
            }
            return SUCCESS;
        }
    }

    /** A request to join a closed booth, which its admins decide on. */
    private Object requestToJoin(Call call) {
        Account reader = call.user();
        synchronized (store) {
            FeedStore.Booth booth = boothOf(call.pathInt("id"), reader);
            if (booth.members.contains(reader.ukid)) {
                return FeedStore.res("FAILURE");
            }
            addOnce(booth.joinRequests, reader.ukid);
            return SUCCESS;
        }
    }

    private FeedStore.Booth boothOf(Integer id, Account reader) {
        FeedStore.Booth booth = store.booth(id);
        if (booth == null || !booth.collegeId.equals(reader.collegeId)) {
            throw new ApiException(404, "No such booth");
        }
        return booth;
    }

    // ---- verification of students -------------------------------------------------------------

    /** The section's students waiting for verification, for its faculty (not those sent to the support desk). */
    private Object pendingVerifications(Call call) {
        Account reader = call.user();
        Integer sectionId = call.pathInt("id");
        if (!"faculty".equals(reader.userType) || !sectionId.equals(reader.sectionId)) {
            throw new ApiException(403, "Only the faculty of this section can verify its students.");
        }
        synchronized (store) {
            List<Map<String, Object>> requests = new ArrayList<>();
            for (FeedStore.VerificationRequest request : store.verificationRequests) {
                Account student = state.account(request.ukid);
                if ("SENT".equals(request.status) && !"SUPPORT".equals(request.channel)
                        && student != null && sectionId.equals(student.sectionId)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("ukid", student.ukid);
                    item.put("name", student.name);
                    item.put("photo", student.photo);
                    item.put("registrationId", student.registrationId);
                    requests.add(item);
                }
            }
            return FeedStore.res(requests);
        }
    }

    /** APPROVED or REJECTED, by the faculty of the student's section. */
    private Object verify(Call call) {
        Account reader = call.user();
        Account student = state.account(call.pathInt("ukid"));
        StatusChange change = call.body(StatusChange.class);
        if (!"APPROVED".equals(change.status) && !"REJECTED".equals(change.status)) {
            throw new ApiException(400, "Status must be APPROVED or REJECTED");
        }
        if (student == null || !"faculty".equals(reader.userType) || reader.sectionId == null
                || !reader.sectionId.equals(student.sectionId)) {
            throw new ApiException(403, "Only the faculty of the student's section can verify them.");
        }
        synchronized (store) {
            for (FeedStore.VerificationRequest request : store.verificationRequests) {
                if (request.ukid.equals(student.ukid) && "SENT".equals(request.status)) {
                    request.status = change.status;
                    request.decidedBy = reader.ukid;
                    if ("APPROVED".equals(change.status)) {
                        student.verificationHash = null;
                    }
                    return SUCCESS;
                }
            }
            return FeedStore.res("FAILURE");
        }
    }

    // ---- wallet -------------------------------------------------------------------------------

    private FeedStore.Wallet wallet(Account reader) {
        for (FeedStore.Wallet wallet : store.wallets) {
            if (wallet.ukid.equals(reader.ukid)) {
                return wallet;
            }
        }
        throw new ApiException(404, "You have no wallet.");
    }

    /** The balance is what the successful credits and debits of the statement add up to. */
    private Object walletBalance(Call call) {
        Account reader = call.user();
        synchronized (store) {
            FeedStore.Wallet wallet = wallet(reader);
            int amount = 0;
            for (FeedStore.Transaction transaction : wallet.transactions) {
                if ("success".equals(transaction.status)) {
                    amount += "debit".equals(transaction.type) ? -transaction.amount : transaction.amount;
                }
            }
            Map<String, Object> balance = new LinkedHashMap<>();
            balance.put("accountNumber", wallet.accountNumber);
            balance.put("amount", amount);
            balance.put("currency", wallet.currency);
            balance.put("currencyUnicode", wallet.currencyUnicode);
            return balance;
        }
    }

    /** Newest first, as a bare list. */
    private Object walletStatement(Call call) {
        Account reader = call.user();
        synchronized (store) {
            FeedStore.Wallet wallet = wallet(reader);
            JsonArray statement = new JsonArray();
            List<FeedStore.Transaction> transactions = new ArrayList<>(wallet.transactions);
            transactions.sort((a, b) -> b.datetime.compareTo(a.datetime));
            for (FeedStore.Transaction transaction : transactions) {
                JsonObject item = BackendServer.GSON.toJsonTree(transaction).getAsJsonObject();
                item.addProperty("currency", wallet.currency);
                item.addProperty("currencyUnicode", wallet.currencyUnicode);
                statement.add(item);
            }
            return statement;
        }
    }
}
