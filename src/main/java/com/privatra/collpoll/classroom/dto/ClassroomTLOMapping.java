/*
 * Holds two lists of ClassroomTLO, one of topic level outcomes to add and one to delete, and makes
 * the pair Parcelable. writeToParcel writes the add list and then the delete list. The Parcel
 * constructor reads them back in that same order with ClassroomTLO.CREATOR, so swapping the order
 * on only one side would swap the two lists.
 */
package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ClassroomTLOMapping implements Parcelable {

    private ArrayList<ClassroomTLO> addTopicLevelOutccomes;
    private ArrayList<ClassroomTLO> deleteTopicLevelOutcomes;

    /**
     * Leaves both lists null until the setters are called.
     */
    public ClassroomTLOMapping(){}


    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // A null list is written as null and comes back as null from createTypedArrayList, not as
        // an empty list.
        parcel.writeTypedList(addTopicLevelOutccomes);
        parcel.writeTypedList(deleteTopicLevelOutcomes);

    }

    protected ClassroomTLOMapping(Parcel in) {
        addTopicLevelOutccomes = in.createTypedArrayList(ClassroomTLO.CREATOR);
        deleteTopicLevelOutcomes = in.createTypedArrayList(ClassroomTLO.CREATOR);

    }

    public static final Creator<ClassroomTLOMapping> CREATOR = new Creator<ClassroomTLOMapping>() {
        @Override
        public ClassroomTLOMapping createFromParcel(Parcel in) {
            return new ClassroomTLOMapping(in);
        }

        @Override
        public ClassroomTLOMapping[] newArray(int size) {
            return new ClassroomTLOMapping[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<ClassroomTLO> getAddTopicLevelOutccomes() {
        return addTopicLevelOutccomes;
    }

    public ArrayList<ClassroomTLO> getDeleteTopicLevelOutcomes() {
        return deleteTopicLevelOutcomes;
    }

    public void setAddTopicLevelOutccomes(ArrayList<ClassroomTLO> addTopicLevelOutccomes) {
        this.addTopicLevelOutccomes = addTopicLevelOutccomes;
    }

    public void setDeleteTopicLevelOutcomes(ArrayList<ClassroomTLO> deleteTopicLevelOutccomes) {
        this.deleteTopicLevelOutcomes = deleteTopicLevelOutccomes;
    }
}
