/*
 * Describes one member attached to a service request and moves it through parcels: ukid, template
 * id, role id, role name, email, picture url and display name. writeToParcel writes the three
 * Integers with writeSerializable and then the four Strings. The Parcel constructor, reached
 * through CREATOR, reads them back in that order. ServiceRequestInformation parcels its member
 * list element by element through this class.
 */
package com.privatra.collpoll.servicerequest.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceRequestMember implements Parcelable {


    /**
     * Package access: other classes in this package can set these fields directly, bypassing the
     * setters.
     */
    Integer ukid, serviceRequestTemplateId, roleId;
    String role, userEmail, memberPicUrl, name;

    public ServiceRequestMember() {
    }

    public Integer getUkid() {
        return ukid;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    public void setServiceRequestTemplateId(Integer serviceRequestTemplateId) {
        this.serviceRequestTemplateId = serviceRequestTemplateId;
    }

    public Integer getServiceRequestTemplateId() {
        return serviceRequestTemplateId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setMemberPicUrl(String memberPicUrl) {
        this.memberPicUrl = memberPicUrl;
    }

    public String getMemberPicUrl() {
        return memberPicUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared before the reading constructor; keep both in the same order, three Integers then
     * four Strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(ukid);
        parcel.writeSerializable(serviceRequestTemplateId);
        parcel.writeSerializable(roleId);
        parcel.writeString(role);
        parcel.writeString(userEmail);
        parcel.writeString(memberPicUrl);
        parcel.writeString(name);
    }

    /**
     * Each readSerializable result is cast to Integer and null stays null, so an unset role id or
     * template id survives the round trip.
     */
    protected ServiceRequestMember(Parcel in) {
        ukid = (Integer)in.readSerializable();
        serviceRequestTemplateId = (Integer)in.readSerializable();
        roleId = (Integer)in.readSerializable();
        role = in.readString();
        userEmail = in.readString();
        memberPicUrl = in.readString();
        name = in.readString();
    }

    public static final Creator<ServiceRequestMember> CREATOR = new Creator<ServiceRequestMember>() {
        @Override
        public ServiceRequestMember createFromParcel(Parcel in) {
            return new ServiceRequestMember(in);
        }

        @Override
        public ServiceRequestMember[] newArray(int size) {
            return new ServiceRequestMember[size];
        }
    };
}
