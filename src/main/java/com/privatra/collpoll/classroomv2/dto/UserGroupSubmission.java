/*
 * Parcelable carrier for a group's submission to an assignment: an id, an assignment id, text
 * fields, and three typed lists for attachments, web links and the students' GroupUserCard
 * entries. writeToParcel and the Parcel constructor share one field order, with each nullable
 * Integer behind a presence byte and each list written as a typed list. The constructor rebuilds
 * each list with its element type's CREATOR, so the classes must match on both sides. The getters
 * return the stored lists themselves, so changes a caller makes through them change this object.
 */
package com.privatra.collpoll.classroomv2.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatra.collpoll.classroom.dto.ClassroomResource;

import java.util.ArrayList;

public class UserGroupSubmission implements Parcelable {
    /**
     * Both Integer ids are nullable and each gets its own presence byte when written.
     */
    private Integer id;
    private Integer assignmentId;
    private String title;
    private String name;
    private String description;
    private String dueDate;
    private ArrayList<ClassroomResource> attachments;
    private ArrayList<ClassroomWebLink> links;
    private ArrayList<GroupUserCard> students;

    /**
     * Read order mirrors writeToParcel exactly: the two ids, four strings, then the three lists.
     */
    protected UserGroupSubmission(Parcel in) {
        // A 0 byte stands for a null id with no int after it. For example, id 7 is written as 1
        // then 7 and read back as 7.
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
        description = in.readString();
        dueDate = in.readString();
        // A list written as null comes back as null, not empty, because writeTypedList records a
        // -1 length for null and createTypedArrayList returns null for it.
        attachments = in.createTypedArrayList(ClassroomResource.CREATOR);
        links = in.createTypedArrayList(ClassroomWebLink.CREATOR);
        // Each student card is rebuilt through GroupUserCard.CREATOR, which reads that card's own
        // fields, including its nested submission.
        students = in.createTypedArrayList(GroupUserCard.CREATOR);
    }

    public static final Creator<UserGroupSubmission> CREATOR = new Creator<UserGroupSubmission>() {
        @Override
        public UserGroupSubmission createFromParcel(Parcel in) {
            return new UserGroupSubmission(in);
        }

        @Override
        public UserGroupSubmission[] newArray(int size) {
            return new UserGroupSubmission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (assignmentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(assignmentId);
        }
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(dueDate);
        // Lists go out in the same order the constructor reads them; swapping two would hand the
        // wrong CREATOR the wrong bytes.
        dest.writeTypedList(attachments);
        dest.writeTypedList(links);
        dest.writeTypedList(students);
    }

    public Integer getAssignmentId() {
        return assignmentId;
    }

    public ArrayList<ClassroomResource> getAttachments() {
        return attachments;
    }

    public String getDescription() {
        return description;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Integer getId() {
        return id;
    }

    public ArrayList<ClassroomWebLink> getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so adding or removing students through it changes what this
     * object writes later.
     */
    public ArrayList<GroupUserCard> getStudents() {
        return students;
    }

    public String getTitle() {
        return title;
    }

    public void setAssignmentId(Integer assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAttachments(ArrayList<ClassroomResource> attachments) {
        this.attachments = attachments;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLinks(ArrayList<ClassroomWebLink> links) {
        this.links = links;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStudents(ArrayList<GroupUserCard> students) {
        this.students = students;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
