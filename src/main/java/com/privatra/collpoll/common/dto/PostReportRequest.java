/*
 * Holds a report about a post and implements Android's Parcelable, so the object can be written to
 * and rebuilt from a Parcel. writeToParcel and the protected Parcel constructor must handle the
 * fields in the same order: message, postId, then messageContent. CREATOR connects that
 * constructor to the platform's unparcelling.
 */
package com.privatra.collpoll.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PostReportRequest implements Parcelable
{
  /**
   * Android looks up this static field by name when unparcelling; newArray only allocates an array
   * of nulls of the requested size.
   */
  public static final Parcelable.Creator<PostReportRequest> CREATOR = new Parcelable.Creator<PostReportRequest>()
  {
    public PostReportRequest createFromParcel(Parcel parcel)
    {
      return new PostReportRequest(parcel);
    }

    public PostReportRequest[] newArray(int size)
    {
      return new PostReportRequest[size];
    }
  };
  private Integer message;
  private String messageContent;
  private Integer postId;

  /**
   * Returning 0 declares that the parcelled data holds no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  public Integer getMessage()
  {
    return this.message;
  }

  public String getMessageContent()
  {
    return this.messageContent;
  }

  public Integer getPostId()
  {
    return this.postId;
  }

  // Each nullable Integer is preceded by a presence byte (0 = null, 1 = value follows)
  protected PostReportRequest(Parcel parcel)
  {
    if (parcel.readByte() == 0)
      this.message = null;
    else
      this.message = Integer.valueOf(parcel.readInt());
    if (parcel.readByte() == 0)
      this.postId = null;
    else
      this.postId = Integer.valueOf(parcel.readInt());
    // Read last because writeToParcel writes the string after both Integer fields; reordering
    // either side would read bytes into the wrong field.
    this.messageContent = parcel.readString();
  }

  public PostReportRequest()
  {
  }

  public void setMessage(Integer message)
  {
    this.message = message;
  }

  public void setMessageContent(String messageContent)
  {
    this.messageContent = messageContent;
  }

  public void setPostId(Integer postId)
  {
    this.postId = postId;
  }

  public String toString()
  {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("PostReportRequest(super=");
    stringBuilder.append(super.toString());
    stringBuilder.append(", message=");
    stringBuilder.append(getMessage());
    stringBuilder.append(", postId=");
    stringBuilder.append(getPostId());
    stringBuilder.append(", messageContent=");
    stringBuilder.append(getMessageContent());
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  /**
   * For message 3, postId null and text "x", this writes byte 1, int 3, byte 0, then string "x".
   * The constructor reads the 1 and takes 3, then reads the 0 and leaves postId null.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    if (this.message == null)
    {
      parcel.writeByte((byte)0);
    }
    else
    {
      parcel.writeByte((byte)1);
      parcel.writeInt(this.message.intValue());
    }
    if (this.postId == null)
    {
      parcel.writeByte((byte)0);
    }
    else
    {
      parcel.writeByte((byte)1);
      parcel.writeInt(this.postId.intValue());
    }
    parcel.writeString(this.messageContent);
  }
}
