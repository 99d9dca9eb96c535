/*
 * Holds one timetable lesson's fields so it can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must read and write the fields in the same
 * order. A nullable Integer is written as a presence byte, followed by its int only when the value
 * is non-null. Strings are written directly, and the boolean online is stored as a single byte.
 * CREATOR is the entry point Android uses to rebuild a Lesson from a Parcel.
 */
package com.privatra.collpoll.academics.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Lesson implements Parcelable {

    private Integer id;
    private Integer eventId;
    private Integer resourceCount;
    private Integer assignmentCount;
    private Integer isCancelled;
    private Integer requiresAttendance;
    private String start;
    private String end;
    private String title;
    private String description;
    private String attendanceTaken;
    private boolean online;
    private String faculty;
    private String venue;
    private Integer classId;

    public Integer getAssignmentCount() {
        return assignmentCount;
    }

    public String getAttendanceTaken() {
        return attendanceTaken;
    }

    public Integer getClassId() {
        return classId;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd() {
        return end;
    }

    public Integer getEventId() {
        return eventId;
    }

    public String getFaculty() {
        return faculty;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsCancelled() {
        return isCancelled;
    }

    public boolean isOnline() {
        return online;
    }

    public Integer getRequiresAttendance() {
        return requiresAttendance;
    }

    public Integer getResourceCount() {
        return resourceCount;
    }

    public String getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public String getVenue() {
        return venue;
    }

    public void setAssignmentCount(Integer assignmentCount) {
        this.assignmentCount = assignmentCount;
    }

    public void setAttendanceTaken(String attendanceTaken) {
        this.attendanceTaken = attendanceTaken;
    }


    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsCancelled(Integer isCancelled) {
        this.isCancelled = isCancelled;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setRequiresAttendance(Integer requiresAttendance) {
        this.requiresAttendance = requiresAttendance;
    }

    public void setResourceCount(Integer resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public Lesson() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Integer uses a presence byte: null writes only byte 0, while a value such
        // as id 42 writes byte 1 followed by int 42. The constructor relies on this to tell null
        // apart from zero.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        if (eventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.eventId);
        }
        if (resourceCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.resourceCount);
        }
        if (assignmentCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.assignmentCount);
        }
        if (isCancelled == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isCancelled);
        }
        if (requiresAttendance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.requiresAttendance);
        }
        // Strings need no presence byte because Parcel.writeString accepts null and readString
        // returns it back.
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.attendanceTaken);
        // The boolean is stored as byte 1 or 0 and is read back as any non-zero byte meaning true.
        dest.writeByte((byte) (this.online ? 1 : 0));
        dest.writeString(this.faculty);
        dest.writeString(this.venue);
        // classId is written last, after the strings, and the constructor reads it in the same
        // position. A new field must go into both methods at the same place, or every later read
        // shifts.
        if (classId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.classId);
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reading one field out of
     * order would misinterpret all the bytes that follow it.
     */
    protected Lesson(Parcel in) {
        // A zero byte means the value was null and no int follows. Calling readInt in that case
        // would consume the next field's data.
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
        this.start = in.readString();
        this.end = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.attendanceTaken = in.readString();
        this.online = in.readByte() != 0;
        this.faculty = in.readString();
        this.venue = in.readString();
        if (in.readByte() == 0) {
            this.classId = null;
        } else {
            this.classId = in.readInt();
        }
    }

    /**
     * Android finds this Creator through the static field named CREATOR, so the field must keep
     * that name to rebuild a Lesson from a parcel.
     */
    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel source) {
            return new Lesson(source);
        }

        @Override
        public Lesson[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Lesson[size];
        }
    };
}
