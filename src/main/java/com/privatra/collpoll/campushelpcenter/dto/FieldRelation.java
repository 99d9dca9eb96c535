/*
 * Holds one link between two fields, each end given by an integer id and a type string, plus the
 * relation's own id, and makes it Parcelable so Android can pass it between components. The Parcel
 * constructor reads values back in the order that writeToParcel writes them: three nullable
 * integers, each behind a presence byte, then the two strings. A change to either method must be
 * made in the other as well, or every later value is read from the wrong position.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldRelation implements Parcelable {
    private Integer relationId;
    private Integer fromFieldId;
    private Integer toFieldId;
    private String fromFieldType;
    private String toFieldType;

    /**
     * Each Integer is preceded by a flag byte: 0 means the value was null and no int follows, and
     * any other value means an int follows. For example, relationId null and fromFieldId 5 arrive
     * as byte 0, then byte 1 and int 5.
     */
    protected FieldRelation(Parcel in) {
        if (in.readByte() == 0) {
            relationId = null;
        } else {
            relationId = in.readInt();
        }
        if (in.readByte() == 0) {
            fromFieldId = null;
        } else {
            fromFieldId = in.readInt();
        }
        if (in.readByte() == 0) {
            toFieldId = null;
        } else {
            toFieldId = in.readInt();
        }
        fromFieldType = in.readString();
        toFieldType = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<FieldRelation> CREATOR = new Creator<FieldRelation>() {
        @Override
        public FieldRelation createFromParcel(Parcel in) {
            return new FieldRelation(in);
        }

        @Override
        public FieldRelation[] newArray(int size) {
            return new FieldRelation[size];
        }
    };

    // Getters
    public Integer getFromFieldId() {
        return fromFieldId;
    }

    public String getFromFieldType() {
        return fromFieldType;
    }

    public Integer getRelationId() {
        return relationId;
    }

    public Integer getToFieldId() {
        return toFieldId;
    }

    public String getToFieldType() {
        return toFieldType;
    }

    public void setFromFieldId(Integer fromFieldId) {
        this.fromFieldId = fromFieldId;
    }

    public void setFromFieldType(String fromFieldType) {
        this.fromFieldType = fromFieldType;
    }

    public void setRelationId(Integer relationId) {
        this.relationId = relationId;
    }

    public void setToFieldId(Integer toFieldId) {
        this.toFieldId = toFieldId;
    }

    public void setToFieldType(String toFieldType) {
        this.toFieldType = toFieldType;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A bare int cannot carry null, so null is written as a single 0 byte, and a non-null
        // value is written as byte 1 followed by the int; flags is ignored.
        if (relationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(relationId);
        }
        if (fromFieldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fromFieldId);
        }
        if (toFieldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(toFieldId);
        }
        // Strings go in directly because Parcel.writeString records null on its own.
        dest.writeString(fromFieldType);
        dest.writeString(toFieldType);
    }
}
