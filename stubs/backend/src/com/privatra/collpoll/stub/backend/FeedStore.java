/*
 * Stand-in of the college's REST server: the records of the feed and its posts beside the posts
 * themselves (those live in BackendState): booths and their members, uploaded media, the roles a
 * user may post as, link previews, report and moderation options and the reports made, students
 * waiting for verification, wallets, files saved to Drive and the participation statuses of the
 * event console. Read from the seed file's "feed" section; the routes of FeedRoutes, PostRoutes
 * and EventRoutes hold this object's lock while they read or change it or a post, so what one
 * request writes the next one reads.
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FeedStore {

    static final String SECTION = "feed";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A booth (common.dto.Booth): a group that posts are shared into. */
    static final class Booth {
        Integer id;
        Integer collegeId;
        String name;
        String photo;
        String category;
        String subCategory;
        /** "open" (anyone joins) or "closed" (joining is a request). */
        String access;
        boolean compulsory;
        List<Integer> members = new ArrayList<>();
        /** Members who may post with the booth's privileges (notifications, e-mail). */
        List<Integer> privileged = new ArrayList<>();
        List<Integer> officeBearers = new ArrayList<>();
        List<Integer> joinRequests = new ArrayList<>();
        /** Who a post may be narrowed to (postmanagement.dto.SharingBoothFilters). */
        JsonObject filters;
    }

    /** An uploaded file; its bytes are not kept, only what the post shows of it. */
    static final class Media {
        Integer id;
        Integer ukid;
        String name;
        String type;
        String location;
        Integer size;
        Integer downloads = 0;
        /** A video's stream and still, paths on this server like location. */
        String streamingLocation;
        String videoThumbnail;
        /** The bytes' resource on the class path, served at /media/{id} (ClassroomRoutes.file). */
        String file;
    }

    static final class UserRoles {
        Integer ukid;
        /** postmanagement.dto.UserRole: collegeRoleId, entityId, entity, collegeRoleName, entityName. */
        List<JsonObject> roles = new ArrayList<>();
    }

    static final class LinkPreview {
        String link;
        String title;
        String description;
        String image;
    }

    /** A report or moderation option (common.dto.ReportOption); parent 0 is the first screen. */
    static final class ReportOption {
        Integer id;
        String content;
        Integer parent;
    }

    /** A report of a post by a reader, or its take-down by a moderator. */
    static final class Report {
        Integer postId;
        Integer ukid;
        Integer optionId;
        String message;
        String time;
        boolean takenDown;
    }

    /** A student's request to be verified by the faculty of their section. */
    static final class VerificationRequest {
        Integer ukid;
        /** SENT, APPROVED or REJECTED (feedmanagement.requestapproval.VerificationRequestStatus). */
        String status;
        Integer decidedBy;
        /** How the student sent the photo: CR (to the section's faculty) or SUPPORT (AuthRoutes). */
        String channel;
    }

    static final class Wallet {
        Integer ukid;
        String accountNumber;
        String currency;
        String currencyUnicode;
        List<Transaction> transactions = new ArrayList<>();
    }

    /** feedmanagement.dto.WalletTransaction; type credit or debit, amount in whole units. */
    static final class Transaction {
        String transactionId;
        String title;
        String type;
        Integer amount;
        String datetime;
        String status;
    }

    static final class DriveFile {
        Integer ukid;
        Integer mediaId;
        Integer feedId;
    }

    /** A participation status of the event console; parentStatusId null for a top-level one. */
    static final class ParticipationStatus {
        Integer id;
        Integer parentStatusId;
        String status;
    }

    List<Booth> booths = new ArrayList<>();
    List<Media> media = new ArrayList<>();
    List<UserRoles> userRoles = new ArrayList<>();
    List<LinkPreview> linkPreviews = new ArrayList<>();
    List<ReportOption> reportOptions = new ArrayList<>();
    List<ReportOption> moderationOptions = new ArrayList<>();
    List<Report> reports = new ArrayList<>();
    List<VerificationRequest> verificationRequests = new ArrayList<>();
    List<Wallet> wallets = new ArrayList<>();
    List<DriveFile> driveFiles = new ArrayList<>();
    List<ParticipationStatus> participationStatuses = new ArrayList<>();
    /** The last id handed out for comments, replies, media, options, questions and events. */
    int lastId = 100000;

    static FeedStore of(BackendState state) {
        return state.area(FeedStore.class, SECTION);
    }

    int nextId() {
        return ++lastId;
    }

    static String now() {
        return BackendState.now().format(TIME);
    }

    Booth booth(Integer id) {
        for (Booth booth : booths) {
            if (booth.id.equals(id)) {
                return booth;
            }
        }
        return null;
    }

    Media media(Integer id) {
        for (Media item : media) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** The post, 404 when there is none or it belongs to another college. */
    static Post post(BackendState state, Integer id, Account reader) {
        Post post = state.post(id);
        if (post == null || !post.collegeId.equals(reader.collegeId)) {
            throw new ApiException(404, "This post is not available.");
        }
        return post;
    }

    /** The comment with this id among the posts of the reader's college, with its post. */
    static Object[] comment(BackendState state, Integer commentId, Account reader) {
        for (Post post : state.postsOf(reader.collegeId)) {
            for (Post.Comment comment : post.comments) {
                if (comment.id.equals(commentId)) {
                    return new Object[]{post, comment};
                }
            }
        }
        throw new ApiException(404, "This comment is not available.");
    }

    /** The post as the reader sees it, with its media and whether the reader saved each to Drive. */
    JsonObject feed(BackendState state, Post post, Account reader) {
        List<JsonObject> mediaList = new ArrayList<>();
        for (Integer mediaId : post.mediaIds) {
            Media item = media(mediaId);
            if (item != null) {
                JsonObject json = new JsonObject();
                json.addProperty("id", item.id);
                json.addProperty("name", item.name);
                // A seeded location is a path on this server; the app needs the whole URL.
                College college = state.college(post.collegeId);
                json.addProperty("location", item.location != null && item.location.startsWith("/") && college != null
                        ? college.url + item.location : item.location);
                json.addProperty("streamingLocation", college != null && item.streamingLocation != null ? college.url + item.streamingLocation : null);
                json.addProperty("videoThumbnail", college != null && item.videoThumbnail != null ? college.url + item.videoThumbnail : null);
                json.addProperty("type", item.type);
                json.addProperty("downloads", item.downloads);
                boolean inDrive = false;
                for (DriveFile file : driveFiles) {
                    inDrive |= file.mediaId.equals(item.id) && file.ukid.equals(reader.ukid);
                }
                json.addProperty("drive", inDrive);
                mediaList.add(json);
            }
        }
        return post.toFeed(state.account(post.postedById), reader, mediaList);
    }

    /** A user as the app parses it (common.dto.User). */
    static JsonObject user(BackendState state, Integer ukid) {
        Account account = state.account(ukid);
        return account == null ? null : account.toUser(state.college(account.collegeId));
    }

    static Map<String, Object> res(Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("res", value);
        return answer;
    }
}
