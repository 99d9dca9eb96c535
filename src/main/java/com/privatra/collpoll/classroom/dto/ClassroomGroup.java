/*
 * Holds one classroom group record and makes it Parcelable: its id, assignment id, title, name,
 * description and due date, plus lists of attachments, web links and student cards. writeToParcel
 * and the Parcel constructor must use the same field order: two nullable ints behind presence
 * bytes, then four strings, then three typed lists. A field added on one side has to go in at the
 * same position on the other, or every later value is read out of line.
 */
package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatra.collpoll.classroomv2.dto.ClassroomWebLink;
import com.privatra.collpoll.classroomv2.dto.GroupUserCard;

import java.util.ArrayList;

public class ClassroomGroup implements Parcelable {

    private ArrayList<ClassroomResource> attachments;
    private Integer assignmentId;
    private ArrayList<GroupUserCard> students;
    private String dueDate;
    private String name;
    private String title;
    private String description;
    private Integer id;
    private ArrayList<ClassroomWebLink> links;

    /**
     * Rebuilds a group from a parcel written by writeToParcel. Each nullable Integer comes after a
     * presence byte: 0 means null and no int follows, and any other byte means an int follows.
     */
    protected ClassroomGroup(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            assignmentId = null;
        } else {
            assignmentId = in.readInt();
        }
        title = in.readString();
        name = in.readString();
        description=in.readString();

        dueDate = in.readString();
        // The lists are read as attachments, then links, then students, to match the
        // writeTypedList calls. A list that was written as null comes back as null, not as an
        // empty list.
        attachments = in.createTypedArrayList(ClassroomResource.CREATOR);
        links = in.createTypedArrayList(ClassroomWebLink.CREATOR);
        students = in.createTypedArrayList(GroupUserCard.CREATOR);
    }

    /**
     * Android uses this to recreate groups, and arrays of them, from a parcel.
     */
    public static final Creator<ClassroomGroup> CREATOR = new Creator<ClassroomGroup>() {
        @Override
        public ClassroomGroup createFromParcel(Parcel in) {
            return new ClassroomGroup(in);
        }

        @Override
        public ClassroomGroup[] newArray(int size) {
            return new ClassroomGroup[size];
        }
    };

    public ArrayList<GroupUserCard> getStudents() {
        return students;
    }

    public void setStudents(ArrayList<GroupUserCard> students) {
        this.students = students;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public Integer getAssignmentId() {
        return assignmentId;
    }

    public ArrayList<ClassroomResource> getAttachments() {
        return attachments;
    }

    public void setAssignmentId(Integer assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAttachments(ArrayList<ClassroomResource> attachments) {
        this.attachments = attachments;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ArrayList<ClassroomWebLink> getLinks() {
        return links;
    }

    public void setLinks(ArrayList<ClassroomWebLink> links) {
        this.links = links;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. For example, id 7 with a
     * null assignment id gives byte 1, int 7, then byte 0 with no int after it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {


        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(id);
        }

        if (assignmentId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(assignmentId);
        }
        parcel.writeString(title);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(dueDate);
        parcel.writeTypedList(attachments);
        parcel.writeTypedList(links);
        parcel.writeTypedList(students);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
