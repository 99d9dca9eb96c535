/*
 * Carries one hostel room record between Android components as a Parcelable: hostel, block, room
 * and status names, their numeric ids, and ukid. writeToParcel writes the four Strings first and
 * then the five Integers. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Values are set one by one through setters and read through getters, and nothing is
 * derived or checked.
 */
package com.privatra.collpoll.servicerequest.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel constructor is the only one declared, so code outside this package and its subclasses
 * gets instances through CREATOR.
 */
public class HostelData implements Parcelable {

    /**
     * Boxed so each id can be null; writeValue and readValue carry that null through a parcel.
     */
    private Integer ukid, hostelId, roomId, blockId, statusId;
    private String hostelName, blockName, status, roomNum;

    public void setBlockId(Integer blockId) {
        this.blockId = blockId;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setHostelId(Integer hostelId) {
        this.hostelId = hostelId;
    }

    public void setHostelName(String hostelName) {
        this.hostelName = hostelName;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Reordering either side shifts
     * every later value into the wrong field.
     */
    protected HostelData(Parcel in) {
        hostelName = in.readString();
        blockName = in.readString();
        status = in.readString();
        roomNum = in.readString();
        // writeValue stores a type tag before each Integer, so readValue can return null for a
        // null field; the cast is needed because readValue returns Object.
        ukid = (Integer) in.readValue(Integer.class.getClassLoader());
        hostelId = (Integer) in.readValue(Integer.class.getClassLoader());
        roomId = (Integer) in.readValue(Integer.class.getClassLoader());
        blockId = (Integer) in.readValue(Integer.class.getClassLoader());
        statusId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild HostelData instances and arrays from a
     * parcel.
     */
    public static final Creator<HostelData> CREATOR = new Creator<HostelData>() {
        @Override
        public HostelData createFromParcel(Parcel in) {
            return new HostelData(in);
        }

        @Override
        public HostelData[] newArray(int size) {
            return new HostelData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(hostelName);
        parcel.writeString(blockName);
        parcel.writeString(status);
        parcel.writeString(roomNum);
        parcel.writeValue(ukid);
        parcel.writeValue(hostelId);
        parcel.writeValue(roomId);
        parcel.writeValue(blockId);
        parcel.writeValue(statusId);
    }

    public Integer getBlockId() {
        return blockId;
    }

    public String getBlockName() {
        return blockName;
    }

    public Integer getHostelId() {
        return hostelId;
    }

    public String getHostelName() {
        return hostelName;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getStatus() {
        return status;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public Integer getUkid() {
        return ukid;
    }
}
