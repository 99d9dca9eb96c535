/*
 * Carries a question id, an option id and related text and image locations, and implements
 * Android's Parcelable so instances can travel between components.
 */
package com.privatra.collpoll.feedmanagement.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class MultipleQuestionBody implements Parcelable {

    public Integer questionId;
    public Integer optionId;
    public String title;
    public String optionName;
    public String answer;
    public String imageURL;
    public String optionMediaLocation;

    /**
     * Public no-argument constructor for building an instance through setters; the protected one
     * is only for unparcelling.
     */
    public MultipleQuestionBody(){ }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The ids are written as Serializable rather than ints, so a null id survives the round
        // trip.
        parcel.writeSerializable(this.questionId);
        parcel.writeSerializable(this.optionId);
        parcel.writeString(this.title);
        parcel.writeString(this.optionName);
        parcel.writeString(this.answer);
        parcel.writeString(this.imageURL);
        parcel.writeString(this.optionMediaLocation);
    }

    protected MultipleQuestionBody(Parcel parcel){
        // Reads must follow the exact order of writeToParcel; swapping any two lines puts values
        // into the wrong fields.
        this.questionId = (Integer) parcel.readSerializable();
        this.optionId = (Integer) parcel.readSerializable();
        this.title = parcel.readString();
        this.optionName = parcel.readString();
        this.answer = parcel.readString();
        this.imageURL = parcel.readString();
        this.optionMediaLocation = parcel.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<MultipleQuestionBody> CREATOR = new Parcelable.Creator<MultipleQuestionBody>() {
        @Override
        public MultipleQuestionBody createFromParcel(Parcel parcel) {
            return new MultipleQuestionBody( parcel );
        }

        @Override
        public MultipleQuestionBody[] newArray(int size) {
            return new MultipleQuestionBody[ size ];
        }
    };

}
