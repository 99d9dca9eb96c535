/*
 * Describes one fixed form field: two nullable integer ids, three strings, a prefilled flag and a
 * list of FieldRelation objects, made Parcelable so it can travel in a Bundle or Intent.
 * Serialization nests. writeToParcel writes the relations with writeTypedList, which calls
 * FieldRelation.writeToParcel for each one. The Parcel constructor rebuilds them through
 * FieldRelation.CREATOR. The constructor's read order must match the write order exactly,
 * including where the boolean byte and the list fall.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FixedField implements Parcelable {
    private Integer fixedFieldId;
    private Integer fieldId;
    private String fieldType;
    private String entity;
    private String type;
    private boolean preFilled;
    private ArrayList<FieldRelation> fieldRelations;

    /**
     * fixedFieldId and fieldId use the same presence-byte scheme as FieldRelation: byte 0 means
     * null, and any other byte means an int follows.
     */
    protected FixedField(Parcel in) {
        if (in.readByte() == 0) {
            fixedFieldId = null;
        } else {
            fixedFieldId = in.readInt();
        }
        if (in.readByte() == 0) {
            fieldId = null;
        } else {
            fieldId = in.readInt();
        }
        fieldType = in.readString();
        entity = in.readString();
        type = in.readString();
        // The flag travels as a byte of 1 or 0; any nonzero byte reads back as true.
        preFilled = in.readByte() != 0;
        // Parcel.writeTypedList writes a negative length for a null list, and createTypedArrayList
        // then returns null, so a list that was never set stays null after the round trip.
        fieldRelations = in.createTypedArrayList(FieldRelation.CREATOR);
    }

    public static final Creator<FixedField> CREATOR = new Creator<FixedField>() {
        @Override
        public FixedField createFromParcel(Parcel in) {
            return new FixedField(in);
        }

        @Override
        public FixedField[] newArray(int size) {
            return new FixedField[size];
        }
    };

    // Getters
    public String getEntity() {
        return entity;
    }

    public Integer getFieldId() {
        return fieldId;
    }

    /**
     * The stored list is returned itself rather than a copy, so changes made by the caller show up
     * in this object and in what it writes later.
     */
    public ArrayList<FieldRelation> getFieldRelations() {
        return fieldRelations;
    }

    public String getFieldType() {
        return fieldType;
    }

    public Integer getFixedFieldId() {
        return fixedFieldId;
    }

    public String getType() {
        return type;
    }

    public boolean isPreFilled() {
        return preFilled;
    }

    // Setters
    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setFieldId(Integer fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldRelations(ArrayList<FieldRelation> fieldRelations) {
        this.fieldRelations = fieldRelations;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setFixedFieldId(Integer fixedFieldId) {
        this.fixedFieldId = fixedFieldId;
    }

    public void setPreFilled(boolean preFilled) {
        this.preFilled = preFilled;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (fixedFieldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fixedFieldId);
        }
        if (fieldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fieldId);
        }
        dest.writeString(fieldType);
        dest.writeString(entity);
        dest.writeString(type);
        dest.writeByte((byte) (preFilled ? 1 : 0));
        // The relations are written last, which matches the constructor reading them after the
        // prefilled byte.
        dest.writeTypedList(fieldRelations);
    }
}
