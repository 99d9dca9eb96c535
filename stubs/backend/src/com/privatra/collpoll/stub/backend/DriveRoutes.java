/*
 * Stand-in of the college's REST server: the user's drive (drive.DriveApiInterface). Each user's
 * folders and files, plus the post attachments the user saved to the drive from the feed (kept in
 * FeedStore by the post routes), which sit in the top folder. Deleting a file removes it for later
 * reads. The records come from the seed file's "drive" section. Answers carry the field names of
 * drive.dto.UserDriveDTO / UserDriveInfo / DriveDetails / DriveFileDetails / DriveFolderDetails.
 */
package com.privatra.collpoll.stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DriveRoutes {

    static final String SECTION = "drive";

    /** The seed section "drive". */
    static final class Store {
        List<Folder> folders = new ArrayList<>();
        List<File> files = new ArrayList<>();
    }

    static final class Folder {
        Integer id;
        Integer ukid;
        /** null for a folder in the top folder. */
        Integer parentId;
        String name;
        String createdTime;
        String lastModified;
    }

    static final class File {
        Integer id;
        Integer ukid;
        Integer folderId;
        String name;
        String type;
        String location;
        String lastModified;
        /** The bytes' resource on the class path, served at /media/{id} (ClassroomRoutes.file). */
        String file;
    }

    private final BackendState state;
    private final Store store;
    private final FeedStore feed;

    private DriveRoutes(BackendState state) {
        this.state = state;
        this.store = state.area(Store.class, SECTION);
        this.feed = FeedStore.of(state);
    }

    static void register(BackendServer server, BackendState state) {
        DriveRoutes routes = new DriveRoutes(state);
        Map<String, com.google.gson.JsonObject> media = state.area(ClassroomRoutes.Store.class, ClassroomRoutes.SECTION).media;
        for (File file : routes.store.files) {
            if (file.file != null) {
                com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
                entry.addProperty("id", file.id);
                entry.addProperty("type", file.type);
                entry.addProperty("file", file.file);
                media.put(String.valueOf(file.id), entry);
            }
        }
        server.route("GET", "/rest/service/users/{ukid}/drive", routes::top);
        server.route("GET", "/rest/service/users/{ukid}/drive/folder", routes::folder);
        server.route("DELETE", "/rest/service/users/{ukid}/drive", routes::delete);
    }

    private Object top(Call call) {
        Account owner = owner(call);
        return details(owner, null);
    }

    private Object folder(Call call) {
        Account owner = owner(call);
        Integer folderId = call.requiredQueryInt("folderId");
        synchronized (store) {
            if (folderOf(owner, folderId) == null) {
                throw new ApiException(404, "No such folder");
            }
        }
        return details(owner, folderId);
    }

    /** Deletes one of the owner's files (a saved attachment is deleted by its media id). */
    private Object delete(Call call) {
        Account owner = owner(call);
        Integer fileId = call.requiredQueryInt("fileId");
        synchronized (store) {
            if (store.files.removeIf(file -> file.id.equals(fileId) && file.ukid.equals(owner.ukid))) {
                return null;
            }
        }
        synchronized (feed) {
            if (feed.driveFiles.removeIf(file -> file.mediaId.equals(fileId) && file.ukid.equals(owner.ukid))) {
                return null;
            }
        }
        throw new ApiException(404, "No such file");
    }

    /** The folder's files and sub-folders, the folder itself and the chain of folders above it. */
    private Object details(Account owner, Integer folderId) {
        List<Map<String, Object>> files = new ArrayList<>();
        List<Map<String, Object>> folders = new ArrayList<>();
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> current = null;
        synchronized (store) {
            for (Folder folder : store.folders) {
                if (folder.ukid.equals(owner.ukid) && java.util.Objects.equals(folder.parentId, folderId)) {
                    folders.add(folder(folder, owner));
                }
            }
            for (File file : store.files) {
                if (file.ukid.equals(owner.ukid) && java.util.Objects.equals(file.folderId, folderId)) {
                    // A seeded location is a path on this server; the app needs the whole URL.
                    College college = state.college(owner.collegeId);
                    String location = file.location != null && file.location.startsWith("/") && college != null
                            ? college.url + file.location : file.location;
                    files.add(file(file.id, file.name, file.type, location, file.lastModified));
                }
            }
            if (folderId != null) {
                Folder folder = folderOf(owner, folderId);
                current = folder(folder, owner);
                Folder parent = folderOf(owner, folder.parentId);
                while (parent != null) {
                    parents.add(0, folder(parent, owner));
                    parent = folderOf(owner, parent.parentId);
                }
            }
        }
        if (folderId == null) {
            synchronized (feed) {
                for (FeedStore.DriveFile saved : feed.driveFiles) {
                    FeedStore.Media media = saved.ukid.equals(owner.ukid) ? feed.media(saved.mediaId) : null;
                    if (media != null) {
                        Post post = saved.feedId == null ? null : state.post(saved.feedId);
                        files.add(file(media.id, media.name, media.type, media.location, post == null ? null : post.postedTime));
                    }
                }
            }
        }
        Map<String, Object> driveDetails = new LinkedHashMap<>();
        driveDetails.put("file", files);
        driveDetails.put("folder", folders);
        driveDetails.put("currentFolder", current);
        driveDetails.put("parentFolder", parents);
        driveDetails.put("hasPrivilege", true);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("driveDetails", driveDetails);
        return FeedStore.res(info);
    }

    private Folder folderOf(Account owner, Integer id) {
        for (Folder folder : store.folders) {
            if (folder.id.equals(id) && folder.ukid.equals(owner.ukid)) {
                return folder;
            }
        }
        return null;
    }

    private static Map<String, Object> folder(Folder folder, Account owner) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", folder.id);
        entry.put("parentId", folder.parentId);
        entry.put("name", folder.name);
        entry.put("isDeletable", 0);
        entry.put("createdTime", folder.createdTime);
        entry.put("lastModified", folder.lastModified);
        entry.put("ownerId", owner.ukid);
        entry.put("ownerName", owner.name);
        return entry;
    }

    private static Map<String, Object> file(Integer id, String name, String type, String location, String lastModified) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("documentId", id);
        entry.put("mediaName", name);
        entry.put("mediaType", type);
        entry.put("signedMediaLocation", location);
        entry.put("lastModified", lastModified);
        return entry;
    }

    /** The signed-in user, who may only open their own drive. */
    private static Account owner(Call call) {
        Account reader = call.user();
        if (call.pathInt("ukid") != reader.ukid) {
            throw new ApiException(403, "You can only open your own drive");
        }
        return reader;
    }
}
