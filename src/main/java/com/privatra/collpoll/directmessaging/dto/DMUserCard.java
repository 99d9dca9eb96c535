/*
 * Holds one user's profile fields for display, including editable and status flags, and provides a
 * data binding adapter that loads a photo URL into an ImageView. Layouts that bind the "photo"
 * attribute go through loadImage, while the plain getters and setters carry the remaining fields.
 */
package com.privatra.collpoll.directmessaging.dto;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

@SuppressWarnings("unused")
public class DMUserCard {
    private String registrationId;
    private String rollNumber;
    private String email;
    private String userType;
    private String name;
    private String phone;
    private String photo;
    private Integer ukid;
    /**
     * A new card starts editable with status false until the setters change them.
     */
    private boolean editable = true;
    private boolean status = false;


    /**
     * Static, so data binding calls it without any DMUserCard instance; the URL goes through
     * Utils.sanitizeUrl before Glide loads it, with the loading mipmap shown while waiting and the
     * profile-picture mipmap shown if the load fails.
     */
    @BindingAdapter("photo")
    public static void loadImage(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext())
                .load(Utils.sanitizeUrl(imageUrl))
                .placeholder(R.mipmap.indicator_image_loading)
                .error(R.mipmap.ic_indicator_profile_pic)
                .into(imageView);
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public Integer getUkid() {
        return ukid;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isStatus() {
        return status;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setRollNumber(String rollNumber) {
        this.rollNumber = rollNumber;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
