/*
 * Holds one form field description (id, input type, label and list options) and can travel in a
 * Parcel. The onboarding fragment uses this when it puts a list of these in its arguments. The
 * constructor reads the fields in the same order writeToParcel writes them, and CREATOR rebuilds
 * instances from that form.
 */
package com.privatra.collpoll.auth.prospectivestudent.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProspectiveStudentFormEntity implements Parcelable {

   /**
    * Android uses this to rebuild entities and arrays of them when reading a Parcel, for example
    * when the fragment calls getParcelableArrayList.
    */
   public static final Parcelable.Creator<ProspectiveStudentFormEntity> CREATOR =
           new Parcelable.Creator<ProspectiveStudentFormEntity>() {
              @Override
              public ProspectiveStudentFormEntity createFromParcel(Parcel source) {

                 return new ProspectiveStudentFormEntity(source);
              }

              @Override
              public ProspectiveStudentFormEntity[] newArray(int size) {

                 return new ProspectiveStudentFormEntity[size];
              }
           };
   /**
    * Written with writeInt, which unboxes it, so it must be non-null before parcelling. The
    * fragment uses it as the view id.
    */
   private Integer entityId;
   /**
    * The fragment compares it case-insensitively against string, text, integer, float, list and
    * date.
    */
   private String type;
   private String fieldName;
   /**
    * Option labels for list fields, shown after the placeholder entry.
    */
   private List<String> defaultValue;

   /**
    * The field order here must match writeToParcel exactly, because Parcel values are read back by
    * position.
    */
   protected ProspectiveStudentFormEntity(Parcel in) {

      this.entityId = in.readInt();
      this.type = in.readString();
      this.fieldName = in.readString();
      this.defaultValue = in.createStringArrayList();
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {

      dest.writeInt(this.entityId);
      dest.writeString(this.type);
      dest.writeString(this.fieldName);
      dest.writeStringList(this.defaultValue);
   }

   @Override
   public int describeContents() {

      // Zero means no file descriptors are written.
      return 0;
   }

   public List<String> getDefaultValue() {

      return defaultValue;
   }

   public void setDefaultValue(List<String> defaultValue) {

      this.defaultValue = defaultValue;
   }

   public Integer getEntityId() {

      return entityId;
   }

   public void setEntityId(Integer entityId) {

      this.entityId = entityId;
   }

   public String getFieldName() {

      return fieldName;
   }

   public void setFieldName(String fieldName) {

      this.fieldName = fieldName;
   }

   public String getType() {

      return type;
   }

   public void setType(String type) {

      this.type = type;
   }
}
