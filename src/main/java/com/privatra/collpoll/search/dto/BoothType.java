/*
 * Carries a booth's id, name, category, sub-category and primary picture between Android
 * components as a Parcelable. A Parcel is read back by position, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order. Adding a field means adding it at the same
 * place in both.
 */
package com.privatra.collpoll.search.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class BoothType implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an object and newArray when a typed array is
     * unparcelled.
     */
    public static final Creator<BoothType> CREATOR = new Creator<BoothType>() {
        @Override
        public BoothType createFromParcel(Parcel in) {
            return new BoothType(in);
        }

        @Override
        public BoothType[] newArray(int size) {
            return new BoothType[size];
        }
    };
    /**
     * The boxed id is written after a presence flag, so a null booth_id is kept when parcelled.
     */
    private Integer booth_id;
    private String booth_name;
    private String category_name;
    private String sub_category_name;
    private String primary_pic;

    protected BoothType(Parcel in) {
        // Byte 0 restores a null id; any other byte means an int follows. For example, id 7 is
        // written as 1 and then 7.
        booth_id = in.readByte() == 0 ? null : in.readInt();
        booth_name = in.readString();
        category_name = in.readString();
        sub_category_name = in.readString();
        primary_pic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (booth_id == null ? 0 : 1));
        if (booth_id != null) {
            dest.writeInt(booth_id);
        }
        // writeString also carries null, so the string fields need no presence flag.
        dest.writeString(booth_name);
        dest.writeString(category_name);
        dest.writeString(sub_category_name);
        dest.writeString(primary_pic);
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    public Integer getBooth_id() {
        return booth_id;
    }

    public String getBooth_name() {
        return booth_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getPrimary_pic() {
        return primary_pic;
    }

    public String getSub_category_name() {
        return sub_category_name;
    }

    public void setBooth_id(Integer booth_id) {
        this.booth_id = booth_id;
    }

    public void setBooth_name(String booth_name) {
        this.booth_name = booth_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setPrimary_pic(String primary_pic) {
        this.primary_pic = primary_pic;
    }

    public void setSub_category_name(String sub_category_name) {
        this.sub_category_name = sub_category_name;
    }
}
