/*
 * Models one assignment with its identifiers, text details, string timestamps, submission and
 * grading flags, counts, a related Lesson, lists of submissions, resources, resources to remove,
 * outcomes and groups, and a marks range, and flattens it into an Android Parcel. writeToParcel
 * and the protected Parcel constructor define one wire format: each nullable Integer becomes a
 * presence byte plus an int, each boolean one byte, strings go through writeString, single nested
 * objects through writeParcelable and lists through writeTypedList paired with the element
 * CREATOR. A change to any field must be made at the same position in both methods, or every later
 * read is misaligned.
 */
package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatra.collpoll.academics.dto.Lesson;

import java.util.ArrayList;

public class ClassAssignment implements Parcelable {

    /**
     * Leaves every reference field null and every boolean false, so callers fill what they need
     * through the setters.
     */
    public ClassAssignment() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte first: assessmentId 12 writes 1 then 12, while null writes only 0, and the
        // constructor skips readInt when it sees 0.
        if (assessmentId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(assessmentId);
        }
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        // Strings need no flag byte because writeString already encodes null.
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(dueDate);
        if (classId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(classId);
        }
        if (lessonId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(lessonId);
        }
        dest.writeString(createdTimeStamp);
        dest.writeString(modifiedTimeStamp);
        dest.writeString(submissionType);
        dest.writeString(submissionDetails);
        dest.writeString(submittedOn);
        // The three status booleans go out as 1 or 0 in the order isSubmitted, isGraded,
        // isGrading, the same order the constructor reads them back.
        dest.writeByte((byte) (isSubmitted ? 1 : 0));
        dest.writeByte((byte) (isGraded ? 1 : 0));
        dest.writeByte((byte) (isGrading ? 1 : 0));
        // submissionCount is stored on its own; nothing in this class keeps it equal to the size
        // of submissions, and resourceCount likewise stands apart from resources.
        if (submissionCount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(submissionCount);
        }
        // writeParcelable records the Lesson's class name and contents, or a null marker, so
        // relatedClass may be null here.
        dest.writeParcelable(relatedClass, flags);
        // Three typed lists in a row: submissions, then resources, then removeResources; the last
        // two share ClassroomResource, so swapping them in either method would compile and run but
        // hand each list's items to the other.
        dest.writeTypedList(submissions);
        dest.writeTypedList(resources);
        dest.writeTypedList(removeResources);
        dest.writeString(className);
        dest.writeString(sectionName);
        dest.writeString(programmeName);
        if (semester == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(semester);
        }
        if (resourceCount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(resourceCount);
        }
        dest.writeString(remark);
        dest.writeString(grade);
        dest.writeString(type);
        // showGrade precedes turnitinEnabled; both are plain bytes read back as nonzero meaning
        // true.
        dest.writeByte((byte) (showGrade ? 1 : 0));
        dest.writeByte((byte) (turnitinEnabled ? 1 : 0));
        // The tail is the outcome object, the ClassroomTLO list, the groups list and the marks
        // object; because assignmentMarks comes last, its own presence-byte format ends this
        // object's data.
        dest.writeParcelable(assignmentCourseOutcome, flags);
        dest.writeTypedList(topicLevelOutcomesList);
        dest.writeTypedList(groups);
        dest.writeParcelable(assignmentMarks, flags);
    }

    /**
     * Mirrors writeToParcel step for step; it must read exactly the bytes written, since Parcel
     * data carries no field names to realign on.
     */
    protected ClassAssignment(Parcel in) {
        // A 0 byte means null and no int follows; any other byte means the next int is the value.
        if (in.readByte() == 0) {
            assessmentId = null;
        } else {
            assessmentId = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        description = in.readString();
        dueDate = in.readString();
        if (in.readByte() == 0) {
            classId = null;
        } else {
            classId = in.readInt();
        }
        if (in.readByte() == 0) {
            lessonId = null;
        } else {
            lessonId = in.readInt();
        }
        // Two timestamps then three submission strings, in the same order as the write side;
        // swapping any two strings would not fail, only mislabel values.
        createdTimeStamp = in.readString();
        modifiedTimeStamp = in.readString();
        submissionType = in.readString();
        submissionDetails = in.readString();
        submittedOn = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for each boolean.
        isSubmitted = in.readByte() != 0;
        isGraded = in.readByte() != 0;
        isGrading = in.readByte() != 0;
        if (in.readByte() == 0) {
            submissionCount = null;
        } else {
            submissionCount = in.readInt();
        }
        // The Lesson class loader is passed so the stored class name can be resolved; the nested
        // readParcelable calls below do the same with their own classes.
        relatedClass = in.readParcelable(Lesson.class.getClassLoader());
        // Each list is rebuilt with its element type's CREATOR; a list written as null is read
        // back as null, not empty.
        submissions = in.createTypedArrayList(AssignmentSubmission.CREATOR);
        resources = in.createTypedArrayList(ClassroomResource.CREATOR);
        removeResources = in.createTypedArrayList(ClassroomResource.CREATOR);
        className = in.readString();
        sectionName = in.readString();
        programmeName = in.readString();
        if (in.readByte() == 0) {
            semester = null;
        } else {
            semester = in.readInt();
        }
        // resourceCount follows semester, matching the two flag-and-int blocks in writeToParcel.
        if (in.readByte() == 0) {
            resourceCount = null;
        } else {
            resourceCount = in.readInt();
        }
        remark = in.readString();
        grade = in.readString();
        type = in.readString();
        showGrade = in.readByte() != 0;
        turnitinEnabled = in.readByte() != 0;
        assignmentCourseOutcome = in.readParcelable(AssignmentCourseOutcome.class.getClassLoader());
        topicLevelOutcomesList = in.createTypedArrayList(ClassroomTLO.CREATOR);
        groups = in.createTypedArrayList(ClassroomGroup.CREATOR);
        // Reads the marks pair last, as written; AssignmentMark reads its own two presence-byte
        // values inside this call.
        assignmentMarks = in.readParcelable(AssignmentMark.class.getClassLoader());
    }

    /**
     * Used by the framework to rebuild instances and allocate arrays of ClassAssignment; newArray
     * leaves every slot null.
     */
    public static final Creator<ClassAssignment> CREATOR = new Creator<ClassAssignment>() {
        @Override
        public ClassAssignment createFromParcel(Parcel in) {
            return new ClassAssignment(in);
        }

        @Override
        public ClassAssignment[] newArray(int size) {
            return new ClassAssignment[size];
        }
    };

    public Integer getAssessmentId() {
        return assessmentId;
    }

    public AssignmentCourseOutcome getAssignmentCourseOutcome() {
        return assignmentCourseOutcome;
    }

    public AssignmentMark getAssignmentMarks() {
        return assignmentMarks;
    }

    public Integer getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCreatedTimeStamp() {
        return createdTimeStamp;
    }

    public String getDescription() {
        return description;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getGrade() {
        return grade;
    }

    public ArrayList<ClassroomGroup> getGroups() {
        return groups;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public String getModifiedTimeStamp() {
        return modifiedTimeStamp;
    }

    public String getName() {
        return name;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public Lesson getRelatedClass() {
        return relatedClass;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Kept apart from resources though both hold ClassroomResource; the two lists are parceled
     * separately.
     */
    public ArrayList<ClassroomResource> getRemoveResources() {
        return removeResources;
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

    public Integer getSubmissionCount() {
        return submissionCount;
    }

    public String getSubmissionDetails() {
        return submissionDetails;
    }

    public String getSubmissionType() {
        return submissionType;
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes alter this object and what it
     * parcels next.
     */
    public ArrayList<AssignmentSubmission> getSubmissions() {
        return submissions;
    }

    public String getSubmittedOn() {
        return submittedOn;
    }

    public ArrayList<ClassroomTLO> getTopicLevelOutcomesList() {
        return topicLevelOutcomesList;
    }

    public String getType() {
        return type;
    }

    public boolean isGraded() {
        return isGraded;
    }

    public boolean isGrading() {
        return isGrading;
    }

    public boolean isShowGrade() {
        return showGrade;
    }

    public boolean isSubmitted() {
        return isSubmitted;
    }

    public boolean isTurnitinEnabled() {
        return turnitinEnabled;
    }

    public void setAssessmentId(Integer assessmentId) {
        this.assessmentId = assessmentId;
    }

    public void setAssignmentCourseOutcome(AssignmentCourseOutcome assignmentCourseOutcome) {
        this.assignmentCourseOutcome = assignmentCourseOutcome;
    }

    public void setAssignmentMarks(AssignmentMark assignmentMarks) {
        this.assignmentMarks = assignmentMarks;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCreatedTimeStamp(String createdTimeStamp) {
        this.createdTimeStamp = createdTimeStamp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * The boolean fields keep their is prefix while their setters drop it, so setGraded writes
     * isGraded.
     */
    public void setGraded(boolean graded) {
        isGraded = graded;
    }

    public void setGrading(boolean grading) {
        isGrading = grading;
    }

    public void setGroups(ArrayList<ClassroomGroup> groups) {
        this.groups = groups;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public void setModifiedTimeStamp(String modifiedTimeStamp) {
        this.modifiedTimeStamp = modifiedTimeStamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgrammeName(String programmeName) {
        this.programmeName = programmeName;
    }

    public void setRelatedClass(Lesson relatedClass) {
        this.relatedClass = relatedClass;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemoveResources(ArrayList<ClassroomResource> removeResources) {
        this.removeResources = removeResources;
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

    public void setShowGrade(boolean showGrade) {
        this.showGrade = showGrade;
    }

    public void setSubmissionCount(Integer submissionCount) {
        this.submissionCount = submissionCount;
    }

    public void setSubmissionDetails(String submissionDetails) {
        this.submissionDetails = submissionDetails;
    }

    public void setSubmissionType(String submissionType) {
        this.submissionType = submissionType;
    }

    public void setSubmissions(ArrayList<AssignmentSubmission> submissions) {
        this.submissions = submissions;
    }

    public void setSubmitted(boolean submitted) {
        isSubmitted = submitted;
    }

    public void setSubmittedOn(String submittedOn) {
        this.submittedOn = submittedOn;
    }

    public void setTopicLevelOutcomesList(ArrayList<ClassroomTLO> topicLevelOutcomesList) {
        this.topicLevelOutcomesList = topicLevelOutcomesList;
    }

    public void setTurnitinEnabled(boolean turnitinEnabled) {
        this.turnitinEnabled = turnitinEnabled;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Fields come after the methods; none has an initializer, so declaration order has no effect
     * on construction.
     */
    private Integer assessmentId;
    private Integer id;
    private String name, description, dueDate;
    /**
     * classId and lessonId are nullable and each gets its own presence byte when parceled.
     */
    private Integer classId, lessonId;
    private String createdTimeStamp, modifiedTimeStamp;
    private String submissionType, submissionDetails, submittedOn;
    /**
     * Primitive booleans cannot be null, which is why they are parceled without a presence byte.
     */
    private boolean isSubmitted, isGraded, isGrading;
    private Integer submissionCount;
    private Lesson relatedClass;
    private ArrayList<AssignmentSubmission> submissions;
    private ArrayList<ClassroomResource> resources, removeResources;
    private String className, sectionName, programmeName;
    private Integer semester;
    private Integer resourceCount;
    private String remark;
    private String grade;
    private String type;
    private boolean showGrade;
    private boolean turnitinEnabled;
    private AssignmentCourseOutcome assignmentCourseOutcome;
    private ArrayList<ClassroomTLO> topicLevelOutcomesList;
    private ArrayList<ClassroomGroup> groups;
    /**
     * May be null; writeParcelable and readParcelable carry a null through.
     */
    private AssignmentMark assignmentMarks;

    /**
     * 0 means no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
