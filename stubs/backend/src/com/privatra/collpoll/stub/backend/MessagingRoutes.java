/*
 * Stand-in of the college's REST server: direct messaging (directmessaging.DirectMessagingApiService).
 * One-to-one chats and named groups (also groups tied to an entity such as an event), their members,
 * their messages (text and media ids), who has seen which message, and the search for people to
 * write to. The records come from the seed file's "directMessaging" section and every change is
 * kept, so what one call writes the next one reads. A message's files are the uploads the
 * attachment routes (ClassroomRoutes) hold. Answers carry the field names of the app's
 * directmessaging DTOs (MessageGroup, MessageGroupDetail, ConversationItem, DMUserCard,
 * GroupApiResponse).
 */
package com.privatra.collpoll.stub.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MessagingRoutes {

    static final String SECTION = "directMessaging";

    /** The seed section "directMessaging" and everything the requests add to it. */
    static final class Store {
        List<Group> groups = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        int nextGroupId = 4100;
        int nextMessageId = 42000;
    }

    static final class Group {
        Integer id;
        String name;
        /** "group" or "single". */
        String type;
        Integer createdBy;
        /** For a group made for an entity, e.g. "event", and that entity's id. */
        String entity;
        Integer entityId;
        List<Member> members = new ArrayList<>();
        boolean deleted;
    }

    static final class Member {
        Integer ukid;
        boolean active = true;

        Member() {
        }

        Member(Integer ukid) {
            this.ukid = ukid;
        }
    }

    static final class Message {
        Integer id;
        Integer groupId;
        Integer ukid;
        String content;
        List<Integer> mediaIds = new ArrayList<>();
        /** When it was sent, in UTC, "yyyy-MM-dd HH:mm:ss". */
        String createdUtc;
        boolean deleted;
        Integer deletedBy;
        List<Integer> seenBy = new ArrayList<>();
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final ZoneId INDIA = ZoneId.of("Asia/Kolkata");

    private final BackendState state;
    private final Store store;

    private MessagingRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
    }

    static void register(BackendServer server, BackendState state) {
        MessagingRoutes routes = new MessagingRoutes(state);
        String root = "/rest/directMessaging";
        server.route("GET", root + "/groups", routes::groups);
        server.route("POST", root + "/groups", routes::createGroup);
        server.route("POST", root + "/groups/individual", routes::createIndividual);
        server.route("POST", root + "/groups/entity", routes::createEntityGroup);
        server.route("GET", root + "/entityGroups", routes::entityGroups);
        server.route("GET", root + "/groups/messages/unReadMessagesCount", routes::unreadCount);
        server.route("GET", root + "/groups/{id}/details", routes::details);
        server.route("GET", root + "/groups/{id}/messages", routes::messages);
        server.route("POST", root + "/groups/{id}/members", routes::addMembers);
        server.route("DELETE", root + "/groups/{id}/v2/members/{ukid}", routes::removeMember);
        server.route("PUT", root + "/groups/{id}/isSeen", routes::markSeen);
        server.route("DELETE", root + "/groups/{id}/v2/message/{messageId}", routes::deleteMessage);
        server.route("PUT", root + "/deleteGroup/{id}", routes::deleteGroup);
        server.route("POST", root + "/messages", routes::send);
        server.route("GET", root + "/search", routes::searchUsers);
    }

    // ---- request bodies ----------------------------------------------------------------------

    static final class NewGroup {
        String name;
        List<Integer> members;
        String entity;
        Integer entityId;
    }

    static final class NewIndividual {
        Integer recipientUkid;
    }

    static final class MemberList {
        List<Integer> members;
    }

    static final class SeenList {
        List<Integer> messageIds;
    }

    static final class NewMessage {
        Integer groupId;
        String content;
        List<Integer> mediaIds;
    }

    // ---- groups --------------------------------------------------------------------------------

    /**
     * The reader's conversations (directmessaging.dto.MessageGroup), the latest activity first.
     * start counts from 1 (0 read as 1): the app asks for 0 first, then for the count it holds + 1.
     */
    private Object groups(Call call) {
        Account reader = call.user();
        int number = number(call, 10);
        synchronized (store) {
            List<Group> mine = new ArrayList<>();
            for (Group group : store.groups) {
                if (!group.deleted && member(group, reader.ukid) != null) {
                    mine.add(group);
                }
            }
            mine.sort((a, b) -> lastActivity(b).compareTo(lastActivity(a)));
            return page(mine, call.queryInt("start"), number, group -> summary(group, reader));
        }
    }

    /** The groups made for one entity that the reader belongs to. */
    private Object entityGroups(Call call) {
        Account reader = call.user();
        String entity = call.query("entity");
        Integer entityId = call.requiredQueryInt("entityId");
        int number = number(call, 10);
        synchronized (store) {
            List<Group> found = new ArrayList<>();
            for (Group group : store.groups) {
                if (!group.deleted && entityId.equals(group.entityId)
                        && (entity == null || entity.equalsIgnoreCase(group.entity))
                        && member(group, reader.ukid) != null) {
                    found.add(group);
                }
            }
            return page(found, call.queryInt("start"), number, group -> summary(group, reader));
        }
    }

    private Object createGroup(Call call) {
        Account creator = call.user();
        NewGroup body = call.body(NewGroup.class);
        return created(newGroup(creator, body.name, body.members, null, null));
    }

    private Object createEntityGroup(Call call) {
        Account creator = call.user();
        NewGroup body = call.body(NewGroup.class);
        if (blank(body.entity) || body.entityId == null) {
            throw new ApiException(400, "The entity and its id are required");
        }
        return created(newGroup(creator, body.name, body.members, body.entity, body.entityId));
    }

    /** The chat with one user; the one that exists is answered when there is one already. */
    private Object createIndividual(Call call) {
        Account sender = call.user();
        NewIndividual body = call.body(NewIndividual.class);
        Account recipient = body.recipientUkid == null ? null : state.account(body.recipientUkid);
        if (recipient == null || !recipient.collegeId.equals(sender.collegeId)) {
            throw new ApiException(404, "No such user");
        }
        if (recipient.ukid.equals(sender.ukid)) {
            throw new ApiException(400, "You cannot start a conversation with yourself");
        }
        synchronized (store) {
            for (Group group : store.groups) {
                if (!group.deleted && "single".equals(group.type) && member(group, sender.ukid) != null
                        && member(group, recipient.ukid) != null) {
                    return created(group);
                }
            }
            Group group = new Group();
            group.id = store.nextGroupId++;
            group.type = "single";
            group.createdBy = sender.ukid;
            group.members.add(new Member(sender.ukid));
            group.members.add(new Member(recipient.ukid));
            store.groups.add(group);
            return created(group);
        }
    }

    private Group newGroup(Account creator, String name, List<Integer> members, String entity, Integer entityId) {
        if (blank(name)) {
            throw new ApiException(400, "The group needs a name");
        }
        if (members == null || members.isEmpty()) {
            throw new ApiException(400, "The group needs members");
        }
        synchronized (store) {
            Group group = new Group();
            group.id = store.nextGroupId++;
            group.name = name.trim();
            group.type = "group";
            group.createdBy = creator.ukid;
            group.entity = entity;
            group.entityId = entityId;
            group.members.add(new Member(creator.ukid));
            for (Integer ukid : members) {
                requireColleague(creator, ukid);
                if (member(group, ukid) == null) {
                    group.members.add(new Member(ukid));
                }
            }
            store.groups.add(group);
            return group;
        }
    }

    /** A group's members and settings as the reader sees them (directmessaging.dto.MessageGroupDetail). */
    private Object details(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Group group = requireGroup(call.pathInt("id"), reader);
            Member self = member(group, reader.ukid);
            List<Map<String, Object>> members = new ArrayList<>();
            for (Member member : group.members) {
                if (!member.active) {
                    continue;
                }
                Account account = state.account(member.ukid);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("ukid", member.ukid);
                entry.put("name", account == null ? null : account.name);
                entry.put("photo", account == null ? null : account.photo);
                entry.put("isEditable", "group".equals(group.type) && reader.ukid.equals(group.createdBy)
                        && !member.ukid.equals(reader.ukid));
                members.add(entry);
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("id", group.id);
            detail.put("name", title(group, reader));
            detail.put("type", group.type);
            detail.put("createdBy", group.createdBy);
            detail.put("memberActive", self.active);
            detail.put("members", members);
            return detail;
        }
    }

    /** Adds members to a group; only its creator may. */
    private Object addMembers(Call call) {
        Account editor = call.user();
        MemberList body = call.body(MemberList.class);
        synchronized (store) {
            Group group = requireOwnGroup(call.pathInt("id"), editor);
            if (body.members == null || body.members.isEmpty()) {
                throw new ApiException(400, "No members to add");
            }
            for (Integer ukid : body.members) {
                requireColleague(editor, ukid);
                Member member = member(group, ukid);
                if (member == null) {
                    group.members.add(new Member(ukid));
                } else {
                    member.active = true;
                }
            }
            return created(group);
        }
    }

    /** Removes a member; the creator may remove anyone but themselves. */
    private Object removeMember(Call call) {
        Account editor = call.user();
        int ukid = call.pathInt("ukid");
        synchronized (store) {
            Group group = requireOwnGroup(call.pathInt("id"), editor);
            Member member = member(group, ukid);
            if (member == null || !member.active) {
                throw new ApiException(404, "The user is not a member of this group");
            }
            if (member.ukid.equals(group.createdBy)) {
                throw new ApiException(400, "The group's creator cannot be removed");
            }
            member.active = false;
            return null;
        }
    }

    /** Deletes a group for everyone; only its creator may. */
    private Object deleteGroup(Call call) {
        Account editor = call.user();
        synchronized (store) {
            Group group = requireOwnGroup(call.pathInt("id"), editor);
            group.deleted = true;
            return null;
        }
    }

    // ---- messages ------------------------------------------------------------------------------

    /**
     * A page of a group's messages (directmessaging.dto.ConversationItem) in the order they were
     * sent. With latestMessageTimestamp (UTC) it is every message after that time (all of them when
     * it is empty: the app's poll before it knows a message's time); else start is
     * how many of the newest messages to skip and number how many older ones to send.
     */
    private Object messages(Call call) {
        Account reader = call.user();
        synchronized (store) {
            Group group = requireGroup(call.pathInt("id"), reader);
            List<Message> all = messagesOf(group);
            List<Map<String, Object>> items = new ArrayList<>();
            String after = call.query("latestMessageTimestamp");
            if (after != null) {
                LocalDateTime since = after.trim().isEmpty() ? LocalDateTime.MIN : parse(after.trim());
                for (Message message : all) {
                    if (parse(message.createdUtc).isAfter(since)) {
                        items.add(item(message));
                    }
                }
                return items;
            }
            Integer start = call.queryInt("start");
            int skip = Math.max(start == null ? 0 : start, 0);
            int number = number(call, 20);
            int end = all.size() - skip;
            for (int i = Math.max(end - number, 0); i < end; i++) {
                items.add(item(all.get(i)));
            }
            return items;
        }
    }

    /** Sends a message to a group the sender is an active member of; answers the stored message. */
    private Object send(Call call) {
        Account sender = call.user();
        NewMessage body = call.body(NewMessage.class);
        boolean hasMedia = body.mediaIds != null && !body.mediaIds.isEmpty();
        if (blank(body.content) && !hasMedia) {
            throw new ApiException(400, "The message is empty");
        }
        synchronized (store) {
            Group group = requireGroup(body.groupId == null ? -1 : body.groupId, sender);
            if (!member(group, sender.ukid).active) {
                throw new ApiException(403, "You are no longer a member of this group");
            }
            Message message = new Message();
            message.id = store.nextMessageId++;
            message.groupId = group.id;
            message.ukid = sender.ukid;
            message.content = body.content;
            if (hasMedia) {
                message.mediaIds.addAll(body.mediaIds);
            }
            message.createdUtc = BackendState.nowUtc().format(TIME);
            message.seenBy.add(sender.ukid);
            store.messages.add(message);
            return item(message);
        }
    }

    private Object markSeen(Call call) {
        Account reader = call.user();
        SeenList body = call.body(SeenList.class);
        synchronized (store) {
            Group group = requireGroup(call.pathInt("id"), reader);
            if (body.messageIds != null) {
                for (Message message : messagesOf(group)) {
                    if (body.messageIds.contains(message.id) && !message.seenBy.contains(reader.ukid)) {
                        message.seenBy.add(reader.ukid);
                    }
                }
            }
            return null;
        }
    }

    /** Deletes one's own message; it stays in the conversation as a deleted notice. */
    private Object deleteMessage(Call call) {
        Account reader = call.user();
        int messageId = call.pathInt("messageId");
        synchronized (store) {
            Group group = requireGroup(call.pathInt("id"), reader);
            for (Message message : messagesOf(group)) {
                if (message.id == messageId) {
                    if (!message.ukid.equals(reader.ukid)) {
                        throw new ApiException(403, "You can only delete your own messages");
                    }
                    message.deleted = true;
                    message.deletedBy = reader.ukid;
                    return null;
                }
            }
            throw new ApiException(404, "No such message");
        }
    }

    /** The number of messages the reader has not seen, over all their groups. */
    private Object unreadCount(Call call) {
        Account reader = call.user();
        synchronized (store) {
            int count = 0;
            for (Group group : store.groups) {
                if (!group.deleted && member(group, reader.ukid) != null) {
                    count += unread(group, reader);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("count", count);
            return answer;
        }
    }

    // ---- people --------------------------------------------------------------------------------

    /**
     * The reader's colleagues whose name, e-mail or registration id contains the key
     * (directmessaging.dto.DMUserCard); start counts from 1 (0 read as 1).
     */
    private Object searchUsers(Call call) {
        Account reader = call.user();
        String key = call.query("key") == null ? "" : call.query("key").trim().toLowerCase(Locale.ROOT);
        int number = number(call, 20);
        List<Account> found = new ArrayList<>();
        for (Account account : state.accounts()) {
            if (!account.ukid.equals(reader.ukid) && reader.collegeId.equals(account.collegeId)
                    && (key.isEmpty() || contains(account.name, key) || contains(account.email, key)
                    || contains(account.registrationId, key))) {
                found.add(account);
            }
        }
        found.sort((a, b) -> String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name)));
        return page(found, call.queryInt("start"), number, account -> {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("ukid", account.ukid);
            card.put("name", account.name);
            card.put("email", account.email);
            card.put("phone", account.phone);
            card.put("photo", account.photo);
            card.put("registrationId", account.registrationId);
            card.put("userType", account.userType);
            return card;
        });
    }

    // ---- helpers -------------------------------------------------------------------------------

    private Map<String, Object> summary(Group group, Account reader) {
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("id", group.id);
        summary.put("name", title(group, reader));
        summary.put("groupType", group.type);
        summary.put("createdBy", group.createdBy);
        summary.put("isMemberActive", member(group, reader.ukid).active ? 1 : 0);
        summary.put("unreadMessageCount", unread(group, reader));
        return summary;
    }

    private Map<String, Object> item(Message message) {
        Account sender = state.account(message.ukid);
        LocalDateTime utc = parse(message.createdUtc);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", message.id);
        item.put("ukid", message.ukid);
        item.put("name", sender == null ? null : sender.name);
        item.put("content", message.deleted ? null : message.content);
        item.put("createdTimestamp", utc.atOffset(ZoneOffset.UTC).atZoneSameInstant(INDIA).format(TIME));
        item.put("createdTimestampInUtc", message.createdUtc);
        item.put("seen", message.seenBy.size() > 1);
        item.put("deleted", message.deleted);
        item.put("deletedBy", message.deletedBy);
        List<Map<String, Object>> media = new ArrayList<>();
        if (!message.deleted) {
            ClassroomRoutes.Store uploads = state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION);
            for (Integer mediaId : message.mediaIds) {
                JsonObject file;
                synchronized (uploads) {
                    file = uploads.media.get(String.valueOf(mediaId));
                    file = file == null ? null : file.deepCopy();
                }
                if (file == null) {
                    continue;
                }
                String location = CalendarRoutes.text(file, "mediaLocation");
                String type = CalendarRoutes.text(file, "type");
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("media", file);
                entry.put("signedUrl", location);
                entry.put("previewSignedUrl", location);
                entry.put("previewMediaType", type);
                entry.put("downloadSignedUrl", location);
                entry.put("downloadMediaType", type);
                media.add(entry);
            }
        }
        item.put("messageMedia", media);
        return item;
    }

    /** A one-to-one chat is named after the other person; a group by its own name. */
    private String title(Group group, Account reader) {
        if ("single".equals(group.type)) {
            for (Member member : group.members) {
                if (!member.ukid.equals(reader.ukid)) {
                    Account other = state.account(member.ukid);
                    return other == null ? null : other.name;
                }
            }
        }
        return group.name;
    }

    private int unread(Group group, Account reader) {
        int count = 0;
        for (Message message : messagesOf(group)) {
            if (!message.deleted && !message.seenBy.contains(reader.ukid)) {
                count++;
            }
        }
        return count;
    }

    /** The time of the group's last message, or "" for a group without messages. */
    private String lastActivity(Group group) {
        List<Message> messages = messagesOf(group);
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).createdUtc;
    }

    /** The group's messages, oldest first. */
    private List<Message> messagesOf(Group group) {
        List<Message> list = new ArrayList<>();
        for (Message message : store.messages) {
            if (message.groupId.equals(group.id)) {
                list.add(message);
            }
        }
        list.sort((a, b) -> a.createdUtc.equals(b.createdUtc) ? a.id.compareTo(b.id) : a.createdUtc.compareTo(b.createdUtc));
        return list;
    }

    private static Member member(Group group, Integer ukid) {
        for (Member member : group.members) {
            if (member.ukid.equals(ukid)) {
                return member;
            }
        }
        return null;
    }

    /** A group the user is (or was) a member of; 404 otherwise. */
    private Group requireGroup(int id, Account user) {
        for (Group group : store.groups) {
            if (group.id == id && !group.deleted && member(group, user.ukid) != null) {
                return group;
            }
        }
        throw new ApiException(404, "No such conversation");
    }

    private Group requireOwnGroup(int id, Account user) {
        Group group = requireGroup(id, user);
        if (!"group".equals(group.type) || !user.ukid.equals(group.createdBy)) {
            throw new ApiException(403, "Only the group's creator can change it");
        }
        return group;
    }

    private void requireColleague(Account user, Integer ukid) {
        Account account = ukid == null ? null : state.account(ukid);
        if (account == null || !account.collegeId.equals(user.collegeId)) {
            throw new ApiException(400, "No such user: " + ukid);
        }
    }

    private static Map<String, Object> created(Group group) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", group.id);
        return answer;
    }

    /** start counts from 1, with 0 (or none) read as 1. */
    private static <T> List<Object> page(List<T> list, Integer start, int number, java.util.function.Function<T, Object> map) {
        int from = Math.max((start == null ? 0 : start) - 1, 0);
        List<Object> out = new ArrayList<>();
        for (int i = from; i < list.size() && out.size() < number; i++) {
            out.add(map.apply(list.get(i)));
        }
        return out;
    }

    private static int number(Call call, int fallback) {
        Integer number = call.queryInt("number");
        if (number != null && number < 0) {
            throw new ApiException(400, "Parameter number must not be negative");
        }
        return number == null ? fallback : number;
    }

    private static LocalDateTime parse(String time) {
        try {
            return LocalDateTime.parse(time.endsWith(".0") ? time.substring(0, time.length() - 2) : time, TIME);
        } catch (DateTimeParseException e) {
            throw new ApiException(400, "Not a time: " + time);
        }
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
