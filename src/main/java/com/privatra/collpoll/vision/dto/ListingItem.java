/*
 * Holds one listing item and lets it travel in an Intent through Parcelable. writeToParcel and the
 * private Parcel constructor must handle the fields in the same order, and that order differs from
 * the declaration order. CREATOR is how Android rebuilds instances from a parcel.
 */
package com.privatra.collpoll.vision.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ListingItem implements Parcelable {

    private String chartType;
    private String description;
    private String filterParameter;
    private String name;
    private String param;
    private String template;
    private Integer value;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // A presence byte lets a null Integer survive the trip: value 5 writes byte 1 and then int
        // 5, while null writes byte 0 and no int.
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.value);
        }
        dest.writeString(this.description);
        dest.writeString(this.template);
        dest.writeString(this.param);
        dest.writeString(this.chartType);
        // Any field added here must also be read at the matching point in the Parcel constructor,
        // or every later read shifts.
        dest.writeString(this.filterParameter);
    }

    private ListingItem (Parcel in) {
        this.name = in.readString();
        // Mirrors the presence byte from writeToParcel; the int is read only when the byte is
        // non-zero.
        if (in.readByte() == 0) {
            value = null;
        } else {
            value = in.readInt();
        }
        this.description = in.readString();
        this.template = in.readString();
        this.param = in.readString();
        this.chartType = in.readString();
        this.filterParameter = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<ListingItem> CREATOR = new Parcelable.Creator<ListingItem>() {
        @Override
        public ListingItem createFromParcel(Parcel in) {
            return new ListingItem(in);
        }

        @Override
        public ListingItem[] newArray(int size) {
            return new ListingItem[size];
        }
    };

    public String getChartType() {
        return chartType;
    }

    public String getDescription() {
        return description;
    }

    public String getFilterParameter() {
        return filterParameter;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }

    public String getTemplate() {
        return template;
    }

    public Integer getValue() {
        return value;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFilterParameter(String filterParameter) {
        this.filterParameter = filterParameter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
