/*
 * Parcelable holder for a course's id, course name, class name, faculty text and type. writeToParcel
 * writes the id and then the four strings. The private Parcel constructor reads them back in that
 * exact order and is reachable only through CREATOR. Elsewhere, an instance is built with the
 * public no-arg constructor and the setters.
 */
package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseDetails implements Parcelable {
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getFaculty() {
        return faculty;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String courseName;
    private String className;
    private String faculty;
    private String type;

    public static final Creator<CourseDetails> CREATOR = new Creator<CourseDetails>() {
        @Override
        public CourseDetails createFromParcel(Parcel parcel) {
            return new CourseDetails(parcel);
        }

        @Override
        public CourseDetails[] newArray(int size) {
            return new CourseDetails[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The id goes through writeSerializable, so a null id comes back as null; the cast in the
        // constructor relies on that slot holding an Integer or null.
        parcel.writeSerializable(id);
        parcel.writeString(courseName);
        parcel.writeString(className);
        parcel.writeString(faculty);
        parcel.writeString(type);
    }
    private CourseDetails(Parcel parcel) {
        this.id= (Integer) parcel.readSerializable();
        this.courseName =parcel.readString();
        this.className=parcel.readString();
        this.faculty=parcel.readString();
        this.type=parcel.readString();
    }
    public CourseDetails(){

    }
}
