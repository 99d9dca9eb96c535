/*
 * Describes one class in a schedule. It holds course, section, programme and specialisation ids
 * and names, the batch year, and today's and next session times as strings. It also holds lists of
 * conducted lessons, future lessons and enrolled students. writeToParcel and the private Parcel
 * constructor share one fixed field order that differs from the declaration order:
 * specialisationId and specialisationName travel last, after the three lists. Every boxed Integer
 * goes through writeSerializable, which keeps null without a separate presence byte, and every
 * list is written as a typed list of its elements' own parcel form.
 */
package com.privatra.collpoll.academics.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatra.collpoll.academics.attendance.dto.StudentDetail;

import java.util.ArrayList;

public class ClassSchedule implements Parcelable {
    private Integer classId;
    private Integer courseId;
    private Integer sectionId;
    private Integer programmeId;
    private Integer specialisationId;
    private String courseName;
    private String className;
    private String batchYear;
    private String sectionName;
    private String programmeName;
    /**
     * These four times are stored as raw strings; nothing here parses or compares them.
     */
    private String todayClassStart;
    private String todayClassEnd;
    private String nextClassStart;
    private String nextClassEnd;
    private String specialisationName;
    private Integer year;
    private boolean defaultSection;

    /**
     * The caller fills these lists. The Parcel constructor restores each one through its element
     * type's CREATOR, and a null list comes back as null.
     */
    private ArrayList<Lesson> lessonsConducted;
    private ArrayList<Lesson> futureLessons;
    private ArrayList<StudentDetail> students;

    /**
     * Android uses this to rebuild a schedule. It is the only caller of the private Parcel
     * constructor, so an instance built from a parcel always comes through here.
     */
    public static final Creator<ClassSchedule> CREATOR = new Creator<ClassSchedule>() {
        @Override
        public ClassSchedule createFromParcel(Parcel in) {
            return new ClassSchedule(in);
        }

        @Override
        public ClassSchedule[] newArray(int size) {
            return new ClassSchedule[size];
        }
    };

    public String getBatchYear() {
        return batchYear;
    }

    public Integer getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public ArrayList<Lesson> getFutureLessons() {
        return futureLessons;
    }

    public ArrayList<Lesson> getLessonsConducted() {
        return lessonsConducted;
    }

    public String getNextClassEnd() {
        return nextClassEnd;
    }

    public String getNextClassStart() {
        return nextClassStart;
    }

    public Integer getProgrammeId() {
        return programmeId;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Integer getSpecialisationId() {
        return specialisationId;
    }

    public String getSpecialisationName() {
        return specialisationName;
    }

    public ArrayList<StudentDetail> getStudents() {
        return students;
    }

    public String getTodayClassEnd() {
        return todayClassEnd;
    }

    public String getTodayClassStart() {
        return todayClassStart;
    }

    public Integer getYear() {
        return year;
    }

    public boolean isDefaultSection() {
        return defaultSection;
    }

    public void setBatchYear(String batchYear) {
        this.batchYear = batchYear;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDefaultSection(boolean defaultSection) {
        this.defaultSection = defaultSection;
    }

    public void setFutureLessons(ArrayList<Lesson> futureLessons) {
        this.futureLessons = futureLessons;
    }

    public void setLessonsConducted(ArrayList<Lesson> lessonsConducted) {
        this.lessonsConducted = lessonsConducted;
    }

    public void setNextClassEnd(String nextClassEnd) {
        this.nextClassEnd = nextClassEnd;
    }

    public void setNextClassStart(String nextClassStart) {
        this.nextClassStart = nextClassStart;
    }

    public void setProgrammeId(Integer programmeId) {
        this.programmeId = programmeId;
    }

    public void setProgrammeName(String programmeName) {
        this.programmeName = programmeName;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSpecialisationId(Integer specialisationId) {
        this.specialisationId = specialisationId;
    }

    public void setSpecialisationName(String specialisationName) {
        this.specialisationName = specialisationName;
    }

    public void setStudents(ArrayList<StudentDetail> students) {
        this.students = students;
    }

    public void setTodayClassEnd(String todayClassEnd) {
        this.todayClassEnd = todayClassEnd;
    }

    public void setTodayClassStart(String todayClassStart) {
        this.todayClassStart = todayClassStart;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * Integers go through writeSerializable, so a null classId or year comes back as null and a
     * present value comes back as an Integer. The strings and the boolean byte follow in a fixed
     * order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.classId);
        parcel.writeSerializable(this.courseId);
        parcel.writeSerializable(this.sectionId);
        parcel.writeSerializable(this.programmeId);
        parcel.writeString(this.courseName);
        parcel.writeString(this.className);
        parcel.writeString(this.batchYear);
        parcel.writeString(this.sectionName);
        parcel.writeString(this.programmeName);
        parcel.writeString(this.todayClassStart);
        parcel.writeString(this.todayClassEnd);
        parcel.writeString(this.nextClassStart);
        parcel.writeString(this.nextClassEnd);
        // year is written after the time strings and before defaultSection, and the constructor
        // depends on exactly this position.
        parcel.writeSerializable(this.year);
        parcel.writeByte((byte) (this.defaultSection ? 1 : 0));
        // The three lists go out in the order conducted, future, students, each as a length
        // followed by its elements. The constructor reads them in that same order.
        parcel.writeTypedList(this.lessonsConducted);
        parcel.writeTypedList(this.futureLessons);
        parcel.writeTypedList(this.students);
        // The specialisation fields come after the lists, so the constructor reads them last.
        // Inserting new fields before them would change where they are read from.
        parcel.writeSerializable(specialisationId);
        parcel.writeString(specialisationName);
    }
    /**
     * Casts each readSerializable result back to Integer, and null stays null. A parcel written in
     * any other field order would fail a cast or assign values to the wrong fields.
     */
    private ClassSchedule(Parcel in) {
        this.classId = (Integer) in.readSerializable();
        this.courseId = (Integer) in.readSerializable();
        this.sectionId = (Integer) in.readSerializable();
        this.programmeId = (Integer) in.readSerializable();
        this.courseName = in.readString();
        this.className = in.readString();
        this.batchYear = in.readString();
        this.sectionName = in.readString();
        this.programmeName = in.readString();
        this.todayClassStart = in.readString();
        this.todayClassEnd = in.readString();
        this.nextClassStart = in.readString();
        this.nextClassEnd = in.readString();
        this.year = (Integer) in.readSerializable();
        this.defaultSection = in.readByte() != 0;
        // Lesson.CREATOR and StudentDetail.CREATOR rebuild the list elements, matching the types
        // writeToParcel wrote.
        this.lessonsConducted = in.createTypedArrayList(Lesson.CREATOR);
        this.futureLessons = in.createTypedArrayList(Lesson.CREATOR);
        this.students = in.createTypedArrayList(StudentDetail.CREATOR);
        this.specialisationId = (Integer) in.readSerializable();
        this.specialisationName = in.readString();
    }

    public ClassSchedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
