/*
 * Carries an event id together with its organisers' User cards: a list plus one separate card. It
 * is Parcelable for Android hand-off. writeToParcel and the Parcel constructor must read and write
 * in the same order: presence byte, optional int, typed list, single parcelable. The only
 * constructor reads from a Parcel, and it is reached through CREATOR.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatra.collpoll.common.dto.User;

import java.io.Serializable;
import java.util.List;

public class EventOrganiserProfileDto implements Serializable, Parcelable {

  private Integer eventId;

  private List<User> organiserCards;

  private User eventOrganiserCard;

  /**
   * Mirrors writeToParcel step by step. For example, a null eventId was written as byte 0 with no
   * int after it, so reading 0 sets null and goes straight on to the list.
   */
  protected EventOrganiserProfileDto(Parcel in) {
    if (in.readByte() == 0) {
      eventId = null;
    } else {
      eventId = in.readInt();
    }
    // Rebuilds the list with User.CREATOR, which expects each element to have been written by
    // writeTypedList. A list written as null comes back as null.
    organiserCards = in.createTypedArrayList(User.CREATOR);
    eventOrganiserCard = in.readParcelable(User.class.getClassLoader());
  }

  /**
   * Android looks up this static field by name to rebuild instances and typed arrays from a
   * Parcel.
   */
  public static final Creator<EventOrganiserProfileDto> CREATOR = new Creator<EventOrganiserProfileDto>() {
    @Override
    public EventOrganiserProfileDto createFromParcel(Parcel in) {
      return new EventOrganiserProfileDto(in);
    }

    @Override
    public EventOrganiserProfileDto[] newArray(int size) {
      return new EventOrganiserProfileDto[size];
    }
  };

  public Integer getEventId() {
    return eventId;
  }

  public User getEventOrganiserCard() {
    return eventOrganiserCard;
  }

  public List<User> getOrganiserCards() {
    return organiserCards;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeInt cannot take null, and unboxing a null eventId would throw, so a flag byte records
    // whether an int follows.
    if (eventId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(eventId);
    }
    dest.writeTypedList(organiserCards);
    dest.writeParcelable(eventOrganiserCard, flags);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the object holds no file descriptors.
    return 0;
  }

  public void setEventId(Integer eventId) {
    this.eventId = eventId;
  }

  public void setEventOrganiserCard(User eventOrganiserCard) {
    this.eventOrganiserCard = eventOrganiserCard;
  }

  public void setOrganiserCards(List<User> organiserCards) {
    this.organiserCards = organiserCards;
  }
}
