/*
 * Holds one user's account, profile and academic placement, and moves it between Android
 * components either as a Parcel or through Java serialization. The parcel format is defined only
 * by order: writeToParcel writes the fields in a fixed sequence and the Parcel constructor reads
 * them back in the same sequence, with a presence byte in front of each nullable Integer. The
 * class is also an Observable, so callers change fields through the setters and then call update
 * to notify observers. A static data-binding adapter loads a photo URL into an ImageView. The
 * static withContext and withUser methods wrap a User in a UserBuilder, which answers role
 * questions by comparing userType with the UserTypes strings.
 */
package com.privatra.collpoll.common.dto;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.Observable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import static java.util.Objects.nonNull;

/**
 * Lombok generates a getter and setter for every field, with boolean getters named isSelected and
 * so on, and a toString that also includes Observable's toString.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class User extends Observable implements Parcelable, Serializable {

    private String token;

    private String key;

    private String registrationId;

    private String status;

    private String userType;

    private String email;

    private String password;

    private String name;

    private String salutation;

    private String firstName;

    private String middleName;

    private String lastName;

    private String gender;

    private String photo;

    private String phone;

    private String collegeName;

    private String collegeInitials;

    private String departmentName;

    private String programmeName;

    private String sectionName;

    private String designationName;

    private String code;

    private String facebook;

    private String linkedin;

    private String twitter;

    private String headline;

    private String deviceType;

    private Integer ukid;

    private Integer mediaId;

    private Integer universityId;

    private Integer collegeId;

    private Integer departmentId;

    private Integer programmeId;

    private Integer batchYear;

    private Integer sectionId;

    private Integer yearOfJoining;

    private Integer designationId;

    private Integer sequence;

    private Integer year;

    private Integer tempId;

    private String verificationHash;

    private Integer specialisationId;

    private String specialisationName;

    private List<Integer> courses;

    private List<String> adminRoles;

    /**
     * Primitive flags default to false and go into the parcel as a single byte, 1 for true and 0
     * for false.
     */
    private boolean selected;

    private boolean defaultSection;

    private Integer officialPhotoMediaId;

    private String officialPhotoUrl;

    private String applicationNumber;

    private String quotaName;

    /**
     * Written with writeSerializable, so the whole enum value is serialized inside the parcel
     * rather than written as an ordinal or name.
     */
    private AdmissionTypes admissionType;

    private Integer joiningYear;

    private VaccinationStatus vaccinationStatus;

    private boolean emailVerified;

    private boolean phoneVerified;

    /**
     * Android rebuilds parcelled Users through this public static field named CREATOR; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(final Parcel parcel) {
            return new User(parcel);
        }

        @Override
        public User[] newArray(final int size) {
            return new User[size];
        }
    };

    /**
     * Leaves every reference field null and every boolean false; callers fill it through the
     * setters.
     */
    public User() {

    }

    /**
     * Must read in exactly the order writeToParcel writes, because a parcel stores no field names.
     * Inserting a field in one method but not at the same position in the other shifts every later
     * value onto the wrong field.
     */
    protected User(final Parcel in) {
        this.token = in.readString();
        this.key = in.readString();
        this.registrationId = in.readString();
        this.status = in.readString();
        this.userType = in.readString();
        this.email = in.readString();
        this.password = in.readString();
        this.name = in.readString();
        this.salutation = in.readString();
        this.firstName = in.readString();
        this.middleName = in.readString();
        this.lastName = in.readString();
        this.gender = in.readString();
        this.photo = in.readString();
        this.phone = in.readString();
        this.collegeName = in.readString();
        this.collegeInitials = in.readString();
        this.departmentName = in.readString();
        this.programmeName = in.readString();
        this.sectionName = in.readString();
        this.designationName = in.readString();
        this.code = in.readString();
        this.facebook = in.readString();
        this.linkedin = in.readString();
        this.twitter = in.readString();
        this.headline = in.readString();
        this.deviceType = in.readString();
        // A presence byte of 0 means null and nothing follows; any other value means an int
        // follows. For example, ukid 42 is stored as byte 1 followed by int 42, while a null ukid
        // is stored as byte 0 alone.
        this.ukid = in.readByte() == 0 ? null : in.readInt();
        this.mediaId = in.readByte() == 0 ? null : in.readInt();
        this.universityId = in.readByte() == 0 ? null : in.readInt();
        this.collegeId = in.readByte() == 0 ? null : in.readInt();
        this.departmentId = in.readByte() == 0 ? null : in.readInt();
        this.programmeId = in.readByte() == 0 ? null : in.readInt();
        this.batchYear = in.readByte() == 0 ? null : in.readInt();
        this.sectionId = in.readByte() == 0 ? null : in.readInt();
        this.yearOfJoining = in.readByte() == 0 ? null : in.readInt();
        this.designationId = in.readByte() == 0 ? null : in.readInt();
        this.sequence = in.readByte() == 0 ? null : in.readInt();
        this.year = in.readByte() == 0 ? null : in.readInt();
        this.tempId = in.readByte() == 0 ? null : in.readInt();
        this.verificationHash = in.readString();
        this.specialisationId = in.readByte() == 0 ? null : in.readInt();
        this.specialisationName = in.readString();
        // Pairs with writeList; the Integer class loader is used to resolve each element that
        // writeList tagged with its type.
        this.courses = in.readArrayList(Integer.class.getClassLoader());
        this.officialPhotoMediaId = in.readByte() == 0 ? null : in.readInt();
        this.officialPhotoUrl = in.readString();
        // Pairs with writeStringList at the matching position in writeToParcel.
        this.adminRoles = in.createStringArrayList();
        // Any nonzero byte is read as true, which matches the 1 or 0 written for each flag.
        this.selected = in.readByte() != 0;
        this.defaultSection = in.readByte() != 0;
        this.applicationNumber = in.readString();
        this.quotaName = in.readString();
        // The cast assumes that the serialized object at this position is the AdmissionTypes value
        // written by writeSerializable.
        this.admissionType = (AdmissionTypes) in.readSerializable();
        this.joiningYear = in.readByte() == 0 ? null : in.readInt();
        this.vaccinationStatus = (VaccinationStatus) in.readSerializable();
        this.emailVerified = in.readByte() != 0;
        this.phoneVerified = in.readByte() != 0;
    }

    public static Parcelable.Creator<User> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order of these writes is the parcel format; the Parcel constructor must mirror it
        // one to one.
        dest.writeString(this.token);
        dest.writeString(this.key);
        dest.writeString(this.registrationId);
        dest.writeString(this.status);
        dest.writeString(this.userType);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.name);
        dest.writeString(this.salutation);
        dest.writeString(this.firstName);
        dest.writeString(this.middleName);
        dest.writeString(this.lastName);
        dest.writeString(this.gender);
        dest.writeString(this.photo);
        dest.writeString(this.phone);
        dest.writeString(this.collegeName);
        dest.writeString(this.collegeInitials);
        dest.writeString(this.departmentName);
        dest.writeString(this.programmeName);
        dest.writeString(this.sectionName);
        dest.writeString(this.designationName);
        dest.writeString(this.code);
        dest.writeString(this.facebook);
        dest.writeString(this.linkedin);
        dest.writeString(this.twitter);
        dest.writeString(this.headline);
        dest.writeString(this.deviceType);
        // Writes a null marker byte 0 or a present marker byte 1 followed by the int, because
        // writeInt cannot carry a null Integer.
        if (this.ukid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.ukid);
        }
        if (this.mediaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.mediaId);
        }
        if (this.universityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.universityId);
        }
        if (this.collegeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.collegeId);
        }
        if (this.departmentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.departmentId);
        }
        if (this.programmeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.programmeId);
        }
        if (this.batchYear == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.batchYear);
        }
        if (this.sectionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sectionId);
        }
        if (this.yearOfJoining == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.yearOfJoining);
        }
        if (this.designationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.designationId);
        }
        if (this.sequence == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sequence);
        }
        if (this.year == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.year);
        }
        if (this.tempId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.tempId);
        }
        dest.writeString(this.verificationHash);
        if (this.specialisationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.specialisationId);
        }
        dest.writeString(this.specialisationName);
        // writeList tags each element with its type, which lets readArrayList restore the
        // Integers.
        dest.writeList(this.courses);
        if (this.officialPhotoMediaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.officialPhotoMediaId);
        }
        dest.writeString(this.officialPhotoUrl);
        dest.writeStringList(this.adminRoles);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.defaultSection ? 1 : 0));
        dest.writeString(this.applicationNumber);
        dest.writeString(this.quotaName);
        dest.writeSerializable(this.admissionType);
        if (this.joiningYear == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.joiningYear);
        }
        dest.writeSerializable(this.vaccinationStatus);
        dest.writeByte((byte) (this.emailVerified ? 1 : 0));
        dest.writeByte((byte) (this.phoneVerified ? 1 : 0));
    }

    /**
     * Data binding calls this for any ImageView whose user_photo attribute is bound.
     * Utils.sanitizeUrl transforms the URL before Glide loads it; the loading placeholder shows
     * until the image arrives, and the profile icon shows if loading fails.
     */
    @BindingAdapter({"user_photo"})
    public static void loadImage(ImageView view, String url) {
        String sanitizedUrl = Utils.sanitizeUrl(url);
        Glide.with(view.getContext()).load(sanitizedUrl)
                .placeholder(R.mipmap.indicator_image_loading)
                .error(R.mipmap.ic_indicator_profile_pic).into(view);
    }

    /**
     * Builds the programme, year and section line shown for a user. With programmeName "B.Tech",
     * year 2 and sectionName "A", the result is "B.Tech - " plus Utils.getYearString(2), then " |
     * Sec A ". A null or empty programme gives "". A null or zero year gives only the programme.
     * The section is added only when a year is present, and a section named "def" is left out.
     */
    public String getUserBranchDetail() {
        String details = "";
        if (nonNull(programmeName) && !programmeName.isEmpty()) {
            details = programmeName;
            if (nonNull(year) && year != 0) {
                details = details
                        .concat(String.format(" - %s", Utils.getYearString(year)));
                if (nonNull(sectionName) &&
                        !sectionName.equals("def"))
                    details = details.concat(String.format(
                            " | Sec %s ", sectionName));
            }
        }
        return details;
    }

    /**
     * setChanged must come first, because notifyObservers does nothing unless the changed flag is
     * set and then clears it. Holding the lock keeps the two steps together, and observers run
     * while this lock is held.
     */
    public void update() {
        synchronized (this) {
            setChanged();
            notifyObservers();
        }
    }

    /**
     * Wraps the user that Utils.getUserDetails returns for this context; every role check below
     * returns false if that user is null.
     */
    public static UserBuilder withContext(Context context) {
        return new UserBuilder(Utils.getUserDetails(context));
    }

    public static UserBuilder withUser(User user) {
        return new UserBuilder(user);
    }

    /**
     * Wraps one User, which may be null, to answer role questions; Lombok adds getUser.
     */
    @Getter
    public static class UserBuilder {
        private User user;

        UserBuilder(User user) {
            this.user = user;
        }

        /**
         * Each check returns false when the user or its userType is null. The comparison is exact
         * and case-sensitive, so "Student" fails isStudent, unlike UserTypes.getUserTypesByValue,
         * which ignores case.
         */
        public boolean isProspectiveStudent() {
            return Objects.nonNull(user)
                    && user.getUserType() != null
                    && user.getUserType().equals(UserTypes.PROSPECTIVE_STUDENT.getOriginalUserTypes());
        }

        public boolean isStudent() {
            return Objects.nonNull(user)
                    && user.getUserType() != null
                    && user.getUserType().equals(UserTypes.STUDENT.getOriginalUserTypes());
        }

        public boolean isParent() {
            return Objects.nonNull(user)
                    && user.getUserType() != null
                    && user.getUserType().equals(UserTypes.PARENT.getOriginalUserTypes());
        }

        public boolean isFaculty() {
            return Objects.nonNull(user)
                    && user.getUserType() != null
                    && user.getUserType().equals(UserTypes.FACULTY.getOriginalUserTypes());
        }

        public boolean isAdmin() {
            return Objects.nonNull(user)
                    && user.getUserType() != null
                    && user.getUserType().equals(UserTypes.ADMINISTRATOR.getOriginalUserTypes());
        }

        public boolean isCollPollAdmin() {
            return Objects.nonNull(user)
                    && user.getUserType() != null
                    && user.getUserType().equals(UserTypes.COLLPOLL_ADMIN.getOriginalUserTypes());
        }

    }
}
