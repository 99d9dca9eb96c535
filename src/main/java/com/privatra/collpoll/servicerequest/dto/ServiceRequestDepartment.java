/*
 * Describes one service request department with its name, logo url, id and the templates under it,
 * and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same four values in the same order. The template list is written element
 * by element through each ServiceRequestTemplate's own parceling, which in turn carries its
 * issues. A whole department, template and issue tree therefore crosses in one parcel.
 */
package com.privatra.collpoll.servicerequest.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceRequestDepartment implements Parcelable {
    /**
     * Gson fills this field from the JSON key serviceRequestDepartmentName; the template list
     * below is likewise mapped from serviceRequestTemplateList.
     */
    @SerializedName("serviceRequestDepartmentName")
    private String departmentName;
    private String logoUrl;
    private Integer id;
    @SerializedName("serviceRequestTemplateList")
    private ArrayList<ServiceRequestTemplate> templateList;

    protected ServiceRequestDepartment(Parcel in) {
        departmentName = in.readString();
        logoUrl = in.readString();
        id = (Integer)in.readSerializable();
        // Returns null when the written list was null, since writeTypedList marks a null list and
        // this call reproduces it.
        templateList = in.createTypedArrayList(ServiceRequestTemplate.CREATOR);
    }

    public static final Creator<ServiceRequestDepartment> CREATOR = new Creator<ServiceRequestDepartment>() {
        @Override
        public ServiceRequestDepartment createFromParcel(Parcel in) {
            return new ServiceRequestDepartment(in);
        }

        @Override
        public ServiceRequestDepartment[] newArray(int size) {
            return new ServiceRequestDepartment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(departmentName);
        parcel.writeString(logoUrl);
        parcel.writeSerializable(id);
        parcel.writeTypedList(templateList);
    }

    public ServiceRequestDepartment() {
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public Integer getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public ArrayList<ServiceRequestTemplate> getTemplateList() {
        return templateList;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setTemplateList(ArrayList<ServiceRequestTemplate> templateList) {
        this.templateList = templateList;
    }
}
