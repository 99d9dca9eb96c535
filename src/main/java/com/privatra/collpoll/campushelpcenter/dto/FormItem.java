/*
 * Holds one input of a dynamic form: its kind, length and number bounds, value, label, mandatory
 * and editable flags, and any choice options. As a Parcelable it is written field by field in
 * writeToParcel and rebuilt by the Parcel constructor, which reads the fields in the same order;
 * CREATOR calls that constructor. Each nullable Integer and Boolean is preceded by a marker byte
 * so that null survives the round trip. Setters and getters read and write the fields directly,
 * with no checks.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FormItem implements Parcelable {

    //input inside the form.
    private FormTypes element;
    /**
     * Null means the id or bound is absent, and writeToParcel and the Parcel constructor keep it
     * null rather than turning it into zero.
     */
    private Integer id, minimumLength, maximumLength;
    private Integer minimumNumber, maximumNumber;
    private String name, value, label, fieldTypeParent, userFieldIdentifier;
    private boolean mandatory;

    /**
     * Has three states, null, true or false, which go into one parcel byte as 0, 1 or 2.
     */
    private Boolean isEditable;

    // If the field is a checkbox, dropdown or radioButton
    private ArrayList<ElementOption> elementOptions;

    /**
     * Empty instance to be filled through setters; every field starts null or false.
     */
    public FormItem() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker byte 0 means null and nothing follows; 1 means an int follows. For id 42 the
        // parcel gets byte 1, then int 42.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.name);
        if (minimumLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.minimumLength);
        }
        if (maximumLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.maximumLength);
        }
        if (minimumNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.minimumNumber);
        }
        if (maximumNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.maximumNumber);
        }
        dest.writeString(this.value);
        dest.writeString(this.label);
        dest.writeByte((byte) (mandatory ? 1 : 0));
        // Encodes the three-state flag as null to 0, true to 1 and false to 2, so false stays
        // distinct from null.
        byte tmpIsEditable = isEditable == null ? 0 : (byte) (isEditable ? 1 : 2);
        dest.writeByte(tmpIsEditable);
        dest.writeTypedList(elementOptions);
        dest.writeString(this.fieldTypeParent);
        dest.writeString(userFieldIdentifier);
        // writeValue carries the enum, and the constructor reads it back with readValue and casts
        // it.
        dest.writeValue(this.element);
    }

    /**
     * Rebuilds an item from a parcel written by writeToParcel, reading the fields in exactly that
     * order.
     */
    protected FormItem(Parcel in) {
        byte tmpId = in.readByte();
        if (tmpId == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        this.name = in.readString();
        byte tmpMinimumLength = in.readByte();
        if (tmpMinimumLength == 0) {
            minimumLength = null;
        } else {
            minimumLength = in.readInt();
        }
        byte tmpMaximumLength = in.readByte();
        if (tmpMaximumLength == 0) {
            maximumLength = null;
        } else {
            maximumLength = in.readInt();
        }
        byte tmpMinimumNumber = in.readByte();
        if (tmpMinimumNumber == 0) {
            minimumNumber = null;
        } else {
            minimumNumber = in.readInt();
        }
        byte tmpMaximumNumber = in.readByte();
        if (tmpMaximumNumber == 0) {
            maximumNumber = null;
        } else {
            maximumNumber = in.readInt();
        }
        this.value = in.readString();
        this.label = in.readString();
        this.mandatory = in.readByte() != 0;
        byte tmpIsEditable = in.readByte();
        // Byte 0 gives null; any other byte gives true only if it is 1, so the 2 written for false
        // comes back as false.
        isEditable = tmpIsEditable == 0 ? null : tmpIsEditable == 1;
        // ElementOption.CREATOR builds each element of the options list.
        this.elementOptions = in.createTypedArrayList(ElementOption.CREATOR);
        this.fieldTypeParent = in.readString();
        this.userFieldIdentifier = in.readString();
        this.element = (FormTypes) in.readValue(FormTypes.class.getClassLoader());
    }

    /**
     * Android reads this static field to turn parcels back into FormItem objects and to size
     * arrays of them.
     */
    public static final Creator<FormItem> CREATOR = new Creator<FormItem>() {
        @Override
        public FormItem createFromParcel(Parcel source) {
            return new FormItem(source);
        }

        @Override
        public FormItem[] newArray(int size) {
            return new FormItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getEditable() {
        return isEditable;
    }

    public FormTypes getElement() {
        return element;
    }

    public ArrayList<ElementOption> getElementOptions() {
        return elementOptions;
    }

    public String getFieldTypeParent() {
        return fieldTypeParent;
    }

    public Integer getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Integer getMaximumLength() {
        return maximumLength;
    }

    public Integer getMaximumNumber() {
        return maximumNumber;
    }

    public Integer getMinimumLength() {
        return minimumLength;
    }

    public Integer getMinimumNumber() {
        return minimumNumber;
    }

    public String getName() {
        return name;
    }

    public String getUserFieldIdentifier() {
        return userFieldIdentifier;
    }

    public String getValue() {
        return value;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setEditable(Boolean editable) {
        isEditable = editable;
    }

    public void setElement(FormTypes element) {
        this.element = element;
    }

    public void setElementOptions(ArrayList<ElementOption> elementOptions) {
        this.elementOptions = elementOptions;
    }

    public void setFieldTypeParent(String fieldTypeParent) {
        this.fieldTypeParent = fieldTypeParent;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setMaximumLength(Integer maximumLength) {
        this.maximumLength = maximumLength;
    }

    public void setMaximumNumber(Integer maximumNumber) {
        this.maximumNumber = maximumNumber;
    }

    public void setMinimumLength(Integer minimumLength) {
        this.minimumLength = minimumLength;
    }

    public void setMinimumNumber(Integer minimumNumber) {
        this.minimumNumber = minimumNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserFieldIdentifier(String userFieldIdentifier) {
        this.userFieldIdentifier = userFieldIdentifier;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
