/*
 * Carries a person's identity and contact details between screens as an Android Parcelable, and
 * converts between this card and other user types. Static factories build a card from a
 * ClassroomStudent or a User and mark it selected and not editable. Another factory copies a card
 * into a DMUserCard. writeToParcel and the Parcel constructor must handle fields in exactly the
 * same order. collegeName, isEditable and isSelected are not part of that sequence, so a card read
 * back from a parcel has them as null, false and false.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatra.collpoll.classroom.dto.ClassroomStudent;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;

public class UserCard implements Parcelable {

  private Integer ukid;
  private String name;
  private String registrationId;
  private String phone;
  private String email;
  private String photo;
  private String collegeName;
  private String rollNumber;
  private boolean isEditable;
  private boolean isSelected;
  private Integer mediaId;
  private String photoUrl;

  public UserCard() {}

  /**
   * Returns null for a null student. Phone, email and collegeName are set to null explicitly
   * because the student supplies none, while rollNumber is copied.
   */
  public static UserCard classroomStudentToUserCard(ClassroomStudent student) {
    if (student == null) {
      return null;
    }
    UserCard userCard = new UserCard();
    userCard.setUkid(student.getUkid());
    userCard.setName(student.getName());
    userCard.setRegistrationId(student.getRegistrationId());
    userCard.setPhone(null);
    userCard.setEmail(null);
    userCard.setPhoto(student.getPhoto());
    userCard.setRollNumber(student.getRollNumber());
    userCard.setCollegeName(null);
    userCard.setEditable(false);
    userCard.setSelected(true);

    return userCard;
  }

  /**
   * Returns null for a null user. Unlike the student path it copies phone, email and collegeName,
   * but it never sets rollNumber, which stays null.
   */
  public static UserCard userToUserCard(User user) {
    if (user == null) {
      return null;
    }
    UserCard userCard = new UserCard();
    userCard.setUkid(user.getUkid());
    userCard.setName(user.getName());
    userCard.setRegistrationId(user.getRegistrationId());
    userCard.setPhone(user.getPhone());
    userCard.setEmail(user.getEmail());
    userCard.setPhoto(user.getPhoto());
    userCard.setCollegeName(user.getCollegeName());
    userCard.setEditable(false);
    userCard.setSelected(true);

    return userCard;
  }

  /**
   * Returns null for a null card. Every field except collegeName and isSelected is carried over,
   * and the result is always marked not editable, whatever the source's flag is.
   */
  public static DMUserCard userCardToDMUserCard(UserCard userCard) {
    if (userCard == null) {
      return null;
    }
    DMUserCard dmUserCard = new DMUserCard();
    dmUserCard.setUkid(userCard.getUkid());
    dmUserCard.setName(userCard.getName());
    dmUserCard.setRegistrationId(userCard.getRegistrationId());
    dmUserCard.setPhone(userCard.getPhone());
    dmUserCard.setEmail(userCard.getEmail());
    dmUserCard.setPhoto(userCard.getPhoto());
    dmUserCard.setRollNumber(userCard.getRollNumber());
    dmUserCard.setEditable(false);

    return dmUserCard;
  }

  /**
   * A nullable Integer cannot go through writeInt directly, so each one is preceded by a presence
   * byte. A ukid of 42 writes byte 1 and then int 42, while a null ukid writes only byte 0. The
   * string order here is the contract that the Parcel constructor reads back.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {

    if (ukid == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(ukid);
    }

    dest.writeString(this.name);
    dest.writeString(this.registrationId);
    dest.writeString(this.rollNumber);
    dest.writeString(this.phone);
    dest.writeString(this.email);
    dest.writeString(this.photoUrl);
    dest.writeString(this.photo);

    if (mediaId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(mediaId);
    }
  }

  /**
   * Reads in the same order that writeToParcel wrote, and reordering either side shifts every
   * later field. A zero presence byte means no int follows, so the next read belongs to the next
   * field.
   */
  protected UserCard(Parcel in) {

    if (in.readByte() == 0) {
      this.ukid = null;
    } else {
      this.ukid = in.readInt();
    }
    this.name = in.readString();
    this.registrationId = in.readString();
    this.rollNumber = in.readString();
    this.phone = in.readString();
    this.email = in.readString();
    this.photoUrl = in.readString();
    this.photo = in.readString();
    if (in.readByte() == 0) {
      this.mediaId = null;
    } else {
      this.mediaId = in.readInt();
    }
  }

  /**
   * Required by Parcelable so the framework can rebuild single cards and arrays of cards from a
   * Parcel.
   */
  public static final Creator<UserCard> CREATOR =
          new Creator<UserCard>() {
            @Override
            public UserCard createFromParcel(Parcel in) {
              return new UserCard(in);
            }

            @Override
            public UserCard[] newArray(int size) {
              return new UserCard[size];
            }
          };

  public static Creator<UserCard> getCREATOR() {
    return CREATOR;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getCollegeName() {
    return collegeName;
  }

  public String getEmail() {
    return email;
  }

  public Integer getMediaId() {
    return mediaId;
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

  public String getPhotoUrl() {
    return photoUrl;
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

  public boolean isEditable() {
    return isEditable;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setCollegeName(String collegeName) {
    this.collegeName = collegeName;
  }

  public void setEditable(boolean editable) {
    isEditable = editable;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setMediaId(Integer mediaId) {
    this.mediaId = mediaId;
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

  public void setPhotoUrl(String photoUrl) {
    this.photoUrl = photoUrl;
  }

  public void setRegistrationId(String registrationId) {
    this.registrationId = registrationId;
  }

  public void setRollNumber(String rollNumber) {
    this.rollNumber = rollNumber;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public void setUkid(Integer ukid) {
    this.ukid = ukid;
  }
}
