/*
 * Holds one lesson's data (class, section, timing, attendance and online-class details, plus lists
 * of assignments, resources and outcome entries) and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Nullable Integer
 * fields travel as a presence byte followed by the int only when present, so null survives the
 * round trip. The getters and setters hand out and store the objects themselves with no copying,
 * so a list obtained from a getter and changed elsewhere changes this lesson too.
 */
package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LessonDetails implements Parcelable {

    private String className;
    private String sectionName;
    private String programmeName;
    /**
     * The Integer fields here and below may be null; the parcel code writes a presence byte for
     * each one so that null reads back as null rather than as 0.
     */
    private Integer semester;
    private Integer facultyId;
    private Integer classId;


    private Integer id;
    private Integer eventId;
    private String start;
    private String end;
    private String title;
    private String description;
    /**
     * This is a primitive boolean, so it has no null state, defaults to false and is parcelled as
     * a single byte with no presence marker.
     */
    private boolean attendanceTaken;

    /**
     * These are stored as Integer values, not booleans, and are passed through unchanged; the
     * parcel code treats them like any other nullable Integer.
     */
    private Integer isCancelled;
    private Integer requiresAttendance;

    private Integer resourceCount;
    private Integer assignmentCount;

    /**
     * These list fields may be null; writeTypedList records a null list and createTypedArrayList
     * returns null for it, so an absent list stays absent after parcelling.
     */
    private ArrayList<ClassAssignment> assignments;

    private ArrayList<ClassroomResource> resources;
    private ArrayList<ClassroomResource> removeResources;

    private ArrayList<ClassroomTLO> lessonTopicLevelOutcomesList;
    private ArrayList<ClassroomTLO> addLessonTopicLevelOutcomesList;
    /**
     * A single nested Parcelable, parcelled with writeParcelable and readParcelable rather than as
     * a typed list.
     */
    private ClassroomTLOMapping editLessonTopicLevelOutcome;

    private Integer isCompleted;

    private boolean online;
    private String onlineService;
    private String onlineClassUrl;
    private String onlineClassDetails;


    /**
     * Leaves every reference field null and both booleans false until the setters fill them in.
     */
    public LessonDetails() {
    }



    /**
     * Write order is the wire format: the Parcel constructor reads the same fields in the same
     * sequence, so adding, removing or reordering a field here without the matching change there
     * shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.className);
        dest.writeString(this.sectionName);
        dest.writeString(this.programmeName);
        // Presence-byte encoding: semester 5 is written as byte 1 then int 5, while null is
        // written as byte 0 alone, so the reader must check the byte before reading an int.
        if (this.semester == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.semester);
        }
        if (this.facultyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.facultyId);
        }
        if (this.classId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.classId);
        }
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        if (this.eventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.eventId);
        }
        // writeString accepts null, and readString returns null for it, so these strings need no
        // presence byte.
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // true is written as 1 and false as 0.
        dest.writeByte(this.attendanceTaken ? (byte) 1 : (byte) 0);
        if (this.isCancelled == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isCancelled);
        }
        if (this.requiresAttendance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.requiresAttendance);
        }
        if (this.resourceCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.resourceCount);
        }
        if (this.assignmentCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.assignmentCount);
        }
        // The element types must match the CREATORs the constructor passes to
        // createTypedArrayList, or the read side cannot rebuild them.
        dest.writeTypedList(this.assignments);
        dest.writeTypedList(this.resources);
        dest.writeTypedList(this.removeResources);
        dest.writeTypedList(this.lessonTopicLevelOutcomesList);
        dest.writeTypedList(this.addLessonTopicLevelOutcomesList);
        // writeParcelable records the object's class name before its contents, so the reader can
        // locate that class's CREATOR; a null value is written so that it reads back as null.
        dest.writeParcelable(this.editLessonTopicLevelOutcome, flags);
        if (this.isCompleted == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isCompleted);
        }
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeString(this.onlineService);
        dest.writeString(this.onlineClassUrl);
        dest.writeString(this.onlineClassDetails);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; it is reached through
     * CREATOR.createFromParcel when the framework rebuilds a parcelled lesson.
     */
    protected LessonDetails(Parcel in) {
        this.className = in.readString();
        this.sectionName = in.readString();
        this.programmeName = in.readString();
        // A 0 byte means the value was null when written and no int follows; any other byte means
        // an int follows.
        if (in.readByte() == 0) {
            this.semester = null;
        } else {
            this.semester = in.readInt();
        }
        if (in.readByte() == 0) {
            this.facultyId = null;
        } else {
            this.facultyId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.classId = null;
        } else {
            this.classId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.eventId = null;
        } else {
            this.eventId = in.readInt();
        }
        this.start = in.readString();
        this.end = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.attendanceTaken = in.readByte() != 0;
        if (in.readByte() == 0) {
            this.isCancelled = null;
        } else {
            this.isCancelled = in.readInt();
        }
        if (in.readByte() == 0) {
            this.requiresAttendance = null;
        } else {
            this.requiresAttendance = in.readInt();
        }
        if (in.readByte() == 0) {
            this.resourceCount = null;
        } else {
            this.resourceCount = in.readInt();
        }
        if (in.readByte() == 0) {
            this.assignmentCount = null;
        } else {
            this.assignmentCount = in.readInt();
        }
        // Each list is rebuilt through the element type's own CREATOR, so each element class must
        // write and read its own fields consistently as well.
        this.assignments = in.createTypedArrayList(ClassAssignment.CREATOR);
        this.resources = in.createTypedArrayList(ClassroomResource.CREATOR);
        this.removeResources = in.createTypedArrayList(ClassroomResource.CREATOR);
        this.lessonTopicLevelOutcomesList = in.createTypedArrayList(ClassroomTLO.CREATOR);
        this.addLessonTopicLevelOutcomesList = in.createTypedArrayList(ClassroomTLO.CREATOR);
        // The class loader passed here is used to resolve the class name stored by
        // writeParcelable.
        this.editLessonTopicLevelOutcome = in.readParcelable(ClassroomTLOMapping.class.getClassLoader());
        if (in.readByte() == 0) {
            this.isCompleted = null;
        } else {
            this.isCompleted = in.readInt();
        }
        this.online = in.readByte() != 0;
        this.onlineService = in.readString();
        this.onlineClassUrl = in.readString();
        this.onlineClassDetails = in.readString();
    }



    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this public static final field by its name CREATOR to unparcel a
     * LessonDetails; newArray serves callers that need a typed array of lessons.
     */
    public static final Creator<LessonDetails> CREATOR = new Creator<LessonDetails>() {
        @Override
        public LessonDetails createFromParcel(Parcel in) {
            return new LessonDetails(in);
        }

        @Override
        public LessonDetails[] newArray(int size) {
            return new LessonDetails[size];
        }
    };

    /**
     * The list getters return the stored list itself, so changes made through the returned
     * reference are seen by this object and are parcelled later.
     */
    public ArrayList<ClassroomTLO> getAddLessonTopicLevelOutcomesList() {
        return addLessonTopicLevelOutcomesList;
    }

    public Integer getAssignmentCount() {
        return assignmentCount;
    }

    public ArrayList<ClassAssignment> getAssignments() {
        return assignments;
    }

    public Integer getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getDescription() {
        return description;
    }

    public ClassroomTLOMapping getEditLessonTopicLevelOutcome() {
        return editLessonTopicLevelOutcome;
    }

    public String getEnd() {
        return end;
    }

    public Integer getEventId() {
        return eventId;
    }

    public Integer getFacultyId() {
        return facultyId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsCancelled() {
        return isCancelled;
    }

    public Integer getIsCompleted() {
        return isCompleted;
    }

    public ArrayList<ClassroomTLO> getLessonTopicLevelOutcomesList() {
        return lessonTopicLevelOutcomesList;
    }

    public String getOnlineClassDetails() {
        return onlineClassDetails;
    }

    public String getOnlineClassUrl() {
        return onlineClassUrl;
    }

    public String getOnlineService() {
        return onlineService;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public ArrayList<ClassroomResource> getRemoveResources() {
        return removeResources;
    }

    public Integer getRequiresAttendance() {
        return requiresAttendance;
    }

    public Integer getResourceCount() {
        return resourceCount;
    }

    public ArrayList<ClassroomResource> getResources() {
        return resources;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Integer getSemester() {
        return semester;
    }

    public String getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAttendanceTaken() {
        return attendanceTaken;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * The setters keep the passed reference without copying; a caller that later changes the list
     * changes this lesson's data too.
     */
    public void setAddLessonTopicLevelOutcomesList(ArrayList<ClassroomTLO> addLessonTopicLevelOutcomesList) {
        this.addLessonTopicLevelOutcomesList = addLessonTopicLevelOutcomesList;
    }

    public void setAssignmentCount(Integer assignmentCount) {
        this.assignmentCount = assignmentCount;
    }

    public void setAssignments(ArrayList<ClassAssignment> assignments) {
        this.assignments = assignments;
    }

    public void setAttendanceTaken(boolean attendanceTaken) {
        this.attendanceTaken = attendanceTaken;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditLessonTopicLevelOutcome(ClassroomTLOMapping editLessonTopicLevelOutcome) {
        this.editLessonTopicLevelOutcome = editLessonTopicLevelOutcome;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setFacultyId(Integer facultyId) {
        this.facultyId = facultyId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsCancelled(Integer isCancelled) {
        this.isCancelled = isCancelled;
    }

    public void setIsCompleted(Integer isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setLessonTopicLevelOutcomesList(ArrayList<ClassroomTLO> lessonTopicLevelOutcomesList) {
        this.lessonTopicLevelOutcomesList = lessonTopicLevelOutcomesList;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOnlineClassDetails(String onlineClassDetails) {
        this.onlineClassDetails = onlineClassDetails;
    }

    public void setOnlineClassUrl(String onlineClassUrl) {
        this.onlineClassUrl = onlineClassUrl;
    }

    public void setOnlineService(String onlineService) {
        this.onlineService = onlineService;
    }

    public void setProgrammeName(String programmeName) {
        this.programmeName = programmeName;
    }

    public void setRemoveResources(ArrayList<ClassroomResource> removeResources) {
        this.removeResources = removeResources;
    }

    public void setRequiresAttendance(Integer requiresAttendance) {
        this.requiresAttendance = requiresAttendance;
    }

    public void setResourceCount(Integer resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setResources(ArrayList<ClassroomResource> resources) {
        this.resources = resources;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSemester(Integer semester) {
        this.semester = semester;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
