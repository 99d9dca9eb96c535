/*
 * Stand-in of the college's REST server: reading the feed. The home feed is a list of stories
 * (feedmanagement.dto.Story) wrapped as {"res": [...]}, one story per post the reader may see,
 * pinned posts first and then newest first, whose "object" is the post (feedmanagement.dto.Feed)
 * as a JSON string. Besides it: one post, its comments and replies, its counts, a user's or a
 * booth's posts, the reader's saved posts, a booth's card, who viewed, upvoted, registered for,
 * shared or acknowledged a post, the users one may tag, the answers to a multi-question post and
 * the push topics of a user.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeedRoutes {

    /** The body of a booth's or a user's feed request (feedmanagement.dto.FeedListRequest). */
    private static final class FeedListRequest {
        String token;
        Integer user;
        Integer booth;
    }

    private final BackendState state;
    private final FeedStore store;

    private FeedRoutes(BackendState state) {
        this.state = state;
        this.store = FeedStore.of(state);
    }

    static void register(BackendServer server, BackendState state) {
        FeedRoutes routes = new FeedRoutes(state);
        server.route("GET", "/rest/service/feed", routes::feed);
        server.route("GET", "/rest/service/posts/{id}", routes::post);
        server.route("GET", "/rest/service/feed/{id}/comments", routes::comments);
        server.route("GET", "/rest/service/feedActivity/{id}", routes::feedActivity);
        server.route("POST", "/rest/service/getFeed", routes::filteredFeed);
        server.route("POST", "/rest/service/getFavorites", routes::favorites);
        server.route("GET", "/rest/service/booths/{id}", routes::booth);
        server.route("GET", "/rest/service/userListByAction", routes::usersByAction);
        server.route("GET", "/rest/feed/{id}/sharedUsers", routes::sharedUsers);
        server.route("GET", "/rest/service/{id}/acknowledgedUsers", routes::acknowledgedUsers);
        server.route("GET", "/rest/service/posts/{id}/usersToTag", routes::usersToTag);
        server.route("GET", "/rest/service/comments/{id}/replies", routes::replies);
        server.route("GET", "/rest/feed/question/{id}/response", routes::ownAnswers);
        server.route("GET", "/rest/feed/question/{id}/responses", routes::answerReport);
        server.route("GET", "/rest/service/feed/{id}/answer", routes::writtenAnswers);
        server.route("GET", "/rest/service/users/{ukid}/topics", routes::topics);
    }

    /** The posts the reader may see: pinned ones first, then newest first. */
    private List<Post> visiblePosts(Account reader) {
        String now = FeedStore.now();
        List<Post> posts = new ArrayList<>();
        for (Post post : state.postsOf(reader.collegeId)) {
            if (post.isVisibleTo(reader, now)) {
                posts.add(post);
            }
        }
        posts.sort(Comparator.comparing((Post post) -> post.pinToTopTill == null || post.pinToTopTill.compareTo(now) < 0));
        return posts;
    }

    /** start is the number of stories the app already holds (0 for the first page). */
    private Object feed(Call call) {
        Account reader = call.user();
        Integer start = call.queryInt("start");
        Integer number = call.queryInt("number");
        int from = start == null ? 0 : start;
        int count = number == null ? 20 : number;
        if (from < 0 || count < 0) {
            throw new ApiException(400, "Parameters start and number must not be negative");
        }
        synchronized (store) {
            List<Post> posts = visiblePosts(reader);
            List<Map<String, Object>> stories = new ArrayList<>();
            for (int i = from; i < posts.size() && stories.size() < count; i++) {
                Post post = posts.get(i);
                Account poster = state.account(post.postedById);
                Map<String, Object> story = new LinkedHashMap<>();
                story.put("id", post.id);
                story.put("type", "post");
                story.put("verb", "share");
                story.put("objectType", "post");
                story.put("objectId", post.id);
                story.put("object", BackendServer.GSON.toJson(store.feed(state, post, reader)));
                story.put("subjectId", post.postedById);
                story.put("subjectName", poster != null ? poster.name : null);
                stories.add(story);
            }
            return FeedStore.res(stories);
        }
    }

    /** Deleted and taken-down posts are sent too, with their status, so the app can say so. */
    private Object post(Call call) {
        Account reader = call.user();
        synchronized (store) {
            return FeedStore.res(store.feed(state, FeedStore.post(state, call.pathInt("id"), reader), reader));
        }
    }

    /** Newest first, as the app reverses them for display. */
    private Object comments(Call call) {
        Account reader = call.user();
        Integer start = call.queryInt("start");
        Integer number = call.queryInt("number");
        synchronized (store) {
            Post post = FeedStore.post(state, call.pathInt("id"), reader);
            List<Object> comments = new ArrayList<>();
            List<Post.Comment> newestFirst = new ArrayList<>(post.comments);
            java.util.Collections.reverse(newestFirst);
            int from = start == null ? 0 : start;
            int count = number == null ? newestFirst.size() : number;
            for (int i = from; i < newestFirst.size() && comments.size() < count; i++) {
                comments.add(commentJson(newestFirst.get(i), post));
            }
            return FeedStore.res(comments);
        }
    }

    private JsonObject commentJson(Post.Comment comment, Post post) {
        Account author = state.account(comment.ukid);
        JsonObject json = new JsonObject();
        json.addProperty("id", comment.id);
        json.addProperty("ukid", comment.ukid);
        json.addProperty("content", comment.content);
        json.addProperty("name", author != null ? author.name : null);
        json.addProperty("photo", author != null ? author.photo : null);
        json.addProperty("time", comment.time);
        json.addProperty("replies", comment.replies.size());
        json.addProperty("categoryId", post.categoryId);
        return json;
    }

    private Object feedActivity(Call call) {
        Account reader = call.user();
        synchronized (store) {
            JsonObject feed = store.feed(state, FeedStore.post(state, call.pathInt("id"), reader), reader);
            JsonObject activity = new JsonObject();
            for (String key : new String[]{"favorited", "commented", "pushed", "favorites", "comments", "pushes", "responses"}) {
                if (feed.has(key)) {
                    activity.add(key, feed.get(key));
                }
            }
            return FeedStore.res(activity);
        }
    }

    /** The token comes in the body, not in a header. */
    private Account bodyUser(FeedListRequest request) {
        Account reader = state.accountForToken(request.token);
        if (reader == null) {
            throw new ApiException(401, "Your session has expired. Please log in again.");
        }
        return reader;
    }

    /** A user's posts (user) or the posts shared into a booth (booth). */
    private Object filteredFeed(Call call) {
        FeedListRequest request = call.body(FeedListRequest.class);
        Account reader = bodyUser(request);
        if (request.user == null && request.booth == null) {
            throw new ApiException(400, "Either user or booth is required");
        }
        synchronized (store) {
            List<JsonObject> feeds = new ArrayList<>();
            for (Post post : visiblePosts(reader)) {
                boolean matches = request.user != null ? request.user.equals(post.postedById)
                        : request.booth.equals(post.boothId) || post.booths.contains(request.booth);
                if (matches) {
                    feeds.add(store.feed(state, post, reader));
                }
            }
            return FeedStore.res(feeds);
        }
    }

    /** The reader's saved posts, and those they asked to be reminded of. */
    private Object favorites(Call call) {
        Account reader = bodyUser(call.body(FeedListRequest.class));
        synchronized (store) {
            List<JsonObject> feeds = new ArrayList<>();
            for (Post post : visiblePosts(reader)) {
                if (post.savedBy.contains(reader.ukid) || post.favoritedBy.contains(reader.ukid)) {
                    feeds.add(store.feed(state, post, reader));
                }
            }
            return FeedStore.res(feeds);
        }
    }

    /** status is the reader's membership: member, requested or non_member. */
    private Object booth(Call call) {
        Account reader = call.user();
        synchronized (store) {
            FeedStore.Booth booth = store.booth(call.pathInt("id"));
            if (booth == null || !booth.collegeId.equals(reader.collegeId)) {
                throw new ApiException(404, "No such booth");
            }
            return FeedStore.res(boothCard(booth, reader));
        }
    }

    static JsonObject boothCard(FeedStore.Booth booth, Account reader) {
        JsonObject card = new JsonObject();
        card.addProperty("id", booth.id);
        card.addProperty("name", booth.name);
        card.addProperty("photo", booth.photo);
        card.addProperty("status", booth.members.contains(reader.ukid) ? "member"
                : booth.joinRequests.contains(reader.ukid) ? "requested" : "non_member");
        card.addProperty("access", booth.access);
        card.addProperty("category", booth.category);
        card.addProperty("subCategory", booth.subCategory);
        card.addProperty("role", booth.privileged.contains(reader.ukid) ? "admin"
                : booth.officeBearers.contains(reader.ukid) ? "office_bearer" : "member");
        card.addProperty("compulsory", booth.compulsory);
        return card;
    }

    /** action: seenBy (viewers), push (upvoters) or archive (registered for the event). */
    private Object usersByAction(Call call) {
        Account reader = call.user();
        Integer feedId = call.requiredQueryInt("feedId");
        String action = call.query("action");
        synchronized (store) {
            Post post = FeedStore.post(state, feedId, reader);
            List<Integer> ukids = new ArrayList<>();
            if ("seenBy".equals(action)) {
                ukids.addAll(post.seenBy);
            } else if ("push".equals(action)) {
                ukids.addAll(post.pushedBy);
            } else if ("archive".equals(action)) {
                if (post.event != null) {
                    for (Post.Registration registration : post.event.registrations) {
                        if (!"CANCELLED".equals(registration.status)) {
                            ukids.add(registration.ukid);
                        }
                    }
                }
            } else {
                throw new ApiException(400, "Action must be seenBy, push or archive");
            }
            return FeedStore.res(users(ukids));
        }
    }

    private JsonArray users(List<Integer> ukids) {
        JsonArray users = new JsonArray();
        for (Integer ukid : ukids) {
            JsonObject user = FeedStore.user(state, ukid);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    /** A bare list, unlike the other user lists. */
    private Object sharedUsers(Call call) {
        Account reader = call.user();
        synchronized (store) {
            return users(FeedStore.post(state, call.pathInt("id"), reader).sharedBy);
        }
    }

    /** feedmanagement.dto.UserAcknowledgement; the total counts the members of the post's booths. */
    private Object acknowledgedUsers(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Post post = FeedStore.post(state, call.pathInt("id"), reader);
            JsonArray acknowledged = new JsonArray();
            for (Post.Acknowledgement ack : post.acknowledgedBy) {
                JsonObject item = new JsonObject();
                item.addProperty("acknowledgedTime", ack.time);
                item.add("user", FeedStore.user(state, ack.ukid));
                acknowledged.add(item);
            }
            List<Integer> audience = new ArrayList<>();
            for (Integer boothId : post.booths) {
                FeedStore.Booth booth = store.booth(boothId);
                if (booth != null) {
                    for (Integer member : booth.members) {
                        if (!audience.contains(member)) {
                            audience.add(member);
                        }
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("acknowledgedUsers", acknowledged);
            answer.addProperty("acknowledgedUsersCount", post.acknowledgedBy.size());
            answer.addProperty("totalBoothUsers", audience.size());
            return answer;
        }
    }

    /** Users of the college any word of whose name starts with the typed text (start). */
    private Object usersToTag(Call call) {
        Account reader = call.user();
        String typed = call.query("start") == null ? "" : call.query("start").trim().toLowerCase();
        synchronized (store) {
            FeedStore.post(state, call.pathInt("id"), reader);
            JsonArray users = new JsonArray();
            for (Account account : state.accounts()) {
                if (!account.collegeId.equals(reader.collegeId) || typed.isEmpty()) {
                    continue;
                }
                for (String word : account.name.toLowerCase().split(" ")) {
                    if (word.startsWith(typed)) {
                        JsonObject tag = new JsonObject();
                        tag.addProperty("ukid", account.ukid);
                        tag.addProperty("name", account.name);
                        tag.addProperty("photo", account.photo == null ? "" : account.photo);
                        users.add(tag);
                        break;
                    }
                }
            }
            return FeedStore.res(users);
        }
    }

    /** Oldest first, the order the reply list shows them in. */
    private Object replies(Call call) {
        Account reader = call.user();
        Integer start = call.queryInt("start");
        Integer number = call.queryInt("number");
        synchronized (store) {
            Object[] found = FeedStore.comment(state, call.pathInt("id"), reader);
            Post post = (Post) found[0];
            Post.Comment comment = (Post.Comment) found[1];
            List<Object> replies = new ArrayList<>();
            int from = start == null ? 0 : start;
            int count = number == null ? comment.replies.size() : number;
            for (int i = from; i < comment.replies.size() && replies.size() < count; i++) {
                replies.add(commentJson(comment.replies.get(i), post));
            }
            return FeedStore.res(replies);
        }
    }

    /** The multi-question post whose question set has this id. */
    private Post questionSet(Integer parentQuestionId, Account reader) {
        for (Post post : state.postsOf(reader.collegeId)) {
            if (post.multipleQuestion && parentQuestionId.equals(post.parentQuestionId)) {
                return post;
            }
        }
        throw new ApiException(404, "No such question set");
    }

    /** The reader's own answers (feedmanagement.dto.MultipleQuestionsResponse). */
    private Object ownAnswers(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Post post = questionSet(call.pathInt("id"), reader);
            List<Post.Submission> own = new ArrayList<>();
            for (Post.Submission submission : post.submissions) {
                if (reader.ukid.equals(submission.ukid)) {
                    own.add(submission);
                }
            }
            if (own.isEmpty()) {
                throw new ApiException(404, "You have not answered these questions yet.");
            }
            return questionReport(post, own);
        }
    }

    /** Everyone's answers, for the poster and the faculty and administrators. */
    private Object answerReport(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Post post = questionSet(call.pathInt("id"), reader);
            if (!reader.ukid.equals(post.postedById) && "student".equals(reader.userType)) {
                throw new ApiException(403, "Only the poster can see these answers.");
            }
            return questionReport(post, post.submissions);
        }
    }

    private JsonObject questionReport(Post post, List<Post.Submission> submissions) {
        JsonObject report = new JsonObject();
        report.addProperty("questionId", post.parentQuestionId);
        report.addProperty("title", post.title);
        report.addProperty("description", post.description);
        report.addProperty("isQuiz", post.quiz);
        report.addProperty("showScoresOnly", post.showScoresOnly);
        JsonArray questions = new JsonArray();
        int maxScore = 0;
        for (Post.Question question : post.questions) {
            JsonObject item = new JsonObject();
            item.addProperty("id", question.questionId);
            item.addProperty("title", question.text);
            item.addProperty("imageURL", question.imageURL);
            item.addProperty("isSubjective", question.options.isEmpty());
            int responders = 0;
            JsonArray options = new JsonArray();
            for (Post.Option option : question.options) {
                JsonObject optionJson = new JsonObject();
                optionJson.addProperty("id", option.id);
                optionJson.addProperty("name", option.name);
                optionJson.addProperty("questionId", question.questionId);
                optionJson.addProperty("isCorrect", option.isCorrect == null ? 0 : option.isCorrect);
                optionJson.addProperty("respondersCount", option.answerers.size());
                responders += option.answerers.size();
                options.add(optionJson);
                if (option.isCorrect != null && option.isCorrect == 1) {
                    maxScore++;
                }
            }
            if (question.options.isEmpty()) {
                for (Post.Submission submission : post.submissions) {
                    for (Post.Answer answer : submission.answers) {
                        if (question.questionId.equals(answer.questionId)) {
                            responders++;
                        }
                    }
                }
            }
            item.addProperty("respondersCount", responders);
            item.add("options", options);
            questions.add(item);
        }
        report.add("questions", questions);
        JsonArray submissionList = new JsonArray();
        for (Post.Submission submission : submissions) {
            JsonObject item = new JsonObject();
            JsonArray responses = new JsonArray();
            int score = 0;
            for (Post.Answer answer : submission.answers) {
                JsonObject response = new JsonObject();
                response.addProperty("questionId", answer.questionId);
                response.addProperty("parentQuestionId", post.parentQuestionId);
                response.addProperty("optionId", answer.optionId == null ? 0 : answer.optionId);
                int correct = isCorrect(post, answer) ? 1 : 0;
                response.addProperty("isCorrect", correct);
                score += correct;
                responses.add(response);
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("maxScore", maxScore);
            summary.addProperty("userScore", (double) score);
            summary.addProperty("userScoreDouble", (double) score);
            summary.addProperty("percentage", maxScore == 0 ? 0f : 100f * score / maxScore);
            item.add("summary", summary);
            item.add("responses", responses);
            item.add("user", FeedStore.user(state, submission.ukid));
            submissionList.add(item);
        }
        report.add("submissions", submissionList);
        return report;
    }

    private static boolean isCorrect(Post post, Post.Answer answer) {
        for (Post.Question question : post.questions) {
            for (Post.Option option : question.options) {
                if (option.id.equals(answer.optionId)) {
                    return option.isCorrect != null && option.isCorrect == 1;
                }
            }
        }
        return false;
    }

    /** The written answers to one question, five at a time from start. */
    private Object writtenAnswers(Call call) {
        Account reader = call.user();
        Integer questionId = call.pathInt("id");
        Integer start = call.queryInt("start");
        Integer number = call.queryInt("number");
        synchronized (store) {
            List<Object> answers = new ArrayList<>();
            for (Post post : state.postsOf(reader.collegeId)) {
                for (Post.Submission submission : post.submissions) {
                    for (Post.Answer answer : submission.answers) {
                        if (questionId.equals(answer.questionId) && answer.answer != null) {
                            Map<String, Object> item = new LinkedHashMap<>();
                            item.put("content", answer.answer);
                            answers.add(item);
                        }
                    }
                }
            }
            int from = start == null ? 0 : start;
            int to = Math.min(answers.size(), from + (number == null ? 5 : number));
            return FeedStore.res(from >= to ? new ArrayList<>() : answers.subList(from, to));
        }
    }

    /**
     * The topics a user's device should follow (notification.dto.UserTopics): the college's and
     * one per booth the user belongs to.
     */
    private Object topics(Call call) {
        Account reader = call.user();
        int ukid = call.pathInt("ukid");
        if (ukid != reader.ukid) {
            throw new ApiException(403, "You can only read your own topics.");
        }
        synchronized (store) {
            List<Object> topics = new ArrayList<>();
            topics.add(topic(reader.collegeId, "college_" + reader.collegeId, ukid));
            for (FeedStore.Booth booth : store.booths) {
                if (booth.collegeId.equals(reader.collegeId) && booth.members.contains(ukid)) {
                    topics.add(topic(booth.id, "booth_" + booth.id, ukid));
                }
            }
            return FeedStore.res(topics);
        }
    }

    private static Map<String, Object> topic(Integer id, String name, int ukid) {
        Map<String, Object> topic = new LinkedHashMap<>();
        topic.put("topicId", id);
        topic.put("topic", name);
        topic.put("subscribed", 1);
        topic.put("ukid", ukid);
        return topic;
    }
}
