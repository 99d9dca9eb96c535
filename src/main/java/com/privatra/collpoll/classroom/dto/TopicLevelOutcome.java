/*
 * Holds one topic-level outcome (code, description, linked course outcome, difficulty level and a
 * selection flag) and lets it pass between Android components as a Parcelable. Two static
 * factories build an instance from a TopicLevelOutcomeVM or from another instance. The Parcel
 * constructor rebuilds exactly what writeToParcel wrote, so the two must keep the same field
 * order.
 */
package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM;

public class TopicLevelOutcome implements Parcelable {

    private Integer    id;
    private Integer    termCourseId;
    private String     code;
    private String     description;
    private Integer    courseOutcomeId;
    private String     courseOutcomeCode;
    private Integer    difficultyLevelId;
    private String     difficultyLevelCode;
    /**
     * A primitive, so it defaults to false and is never null, unlike the Integer fields, which may
     * be absent.
     */
    private boolean    selected;

    /**
     * Sets only six fields, so termCourseId, courseOutcomeId and difficultyLevelId stay null until
     * their setters are called.
     */
    public TopicLevelOutcome(Integer id, String code, String description, String courseOutcomeCode, String difficultyLevelCode, boolean selected) {
        this.id = id;
        this.code = code;
        this.description = description;
        this.courseOutcomeCode = courseOutcomeCode;
        this.difficultyLevelCode = difficultyLevelCode;
        this.selected = selected;
    }

    /**
     * Maps the view-model field by field through the six-argument constructor, so the three
     * numeric link ids are not carried over.
     */
    public static TopicLevelOutcome getTopicLevelOutcome(TopicLevelOutcomeVM topicLevelOutcomeVM) {
        return new TopicLevelOutcome(topicLevelOutcomeVM.getId(), topicLevelOutcomeVM.getCode(), topicLevelOutcomeVM.getDescription(),
                topicLevelOutcomeVM.getCourseOutcomeCode(), topicLevelOutcomeVM.getDifficultyLevelCode(),
                topicLevelOutcomeVM.getSelected());
    }

    /**
     * Builds a new instance from the same six values, so toggling selected on the copy leaves the
     * source unchanged. termCourseId, courseOutcomeId and difficultyLevelId come back null even
     * when the source has them.
     */
    public static TopicLevelOutcome getTopicLevelOutcome(TopicLevelOutcome topicLevelOutcome) {
        return new TopicLevelOutcome(topicLevelOutcome.getId(), topicLevelOutcome.getCode(), topicLevelOutcome.getDescription(),
                topicLevelOutcome.getCourseOutcomeCode(), topicLevelOutcome.getDifficultyLevelCode(),
                topicLevelOutcome.getSelected());
    }

    /**
     * Reads in the order writeToParcel writes: a presence byte before each of the four nullable
     * Integers, then four strings, then the selection byte. For example, id 7 with termCourseId
     * null is read as byte 1, int 7, then byte 0 with no int after it.
     */
    protected TopicLevelOutcome(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            termCourseId = null;
        } else {
            termCourseId = in.readInt();
        }
        if (in.readByte() == 0) {
            courseOutcomeId = null;
        } else {
            courseOutcomeId = in.readInt();
        }
        if (in.readByte() == 0) {
            difficultyLevelId = null;
        } else {
            difficultyLevelId = in.readInt();
        }
        code = in.readString();
        description = in.readString();
        courseOutcomeCode = in.readString();
        difficultyLevelCode = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte marks null and a 1 byte is followed by the int, since a Parcel int cannot hold
        // null. Keep this block in step with the constructor, or every later field is read from
        // the wrong offset.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (termCourseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(termCourseId);
        }
        if (courseOutcomeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(courseOutcomeId);
        }
        if (difficultyLevelId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(difficultyLevelId);
        }
        // writeString records null on its own, so the strings need no presence byte.
        dest.writeString(code);
        dest.writeString(description);
        dest.writeString(courseOutcomeCode);
        dest.writeString(difficultyLevelCode);
        // Stored as one byte, 1 for true and 0 for false, which matches the != 0 test on read.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special content flags are reported.
        return 0;
    }

    /**
     * Lets Android recreate single instances and typed arrays when they are read back from a
     * Parcel or Bundle.
     */
    public static final Creator<TopicLevelOutcome> CREATOR = new Creator<TopicLevelOutcome>() {
        @Override
        public TopicLevelOutcome createFromParcel(Parcel in) {
            return new TopicLevelOutcome(in);
        }

        @Override
        public TopicLevelOutcome[] newArray(int size) {
            return new TopicLevelOutcome[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getCourseOutcomeCode() {
        return courseOutcomeCode;
    }

    public Integer getCourseOutcomeId() {
        return courseOutcomeId;
    }

    public String getDescription() {
        return description;
    }

    public String getDifficultyLevelCode() {
        return difficultyLevelCode;
    }

    public Integer getDifficultyLevelId() {
        return difficultyLevelId;
    }

    public Integer getId() {
        return id;
    }

    public boolean getSelected() {
        return selected;
    }

    public Integer getTermCourseId() {
        return termCourseId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseOutcomeCode(String courseOutcomeCode) {
        this.courseOutcomeCode = courseOutcomeCode;
    }

    public void setCourseOutcomeId(Integer courseOutcomeId) {
        this.courseOutcomeId = courseOutcomeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDifficultyLevelCode(String difficultyLevelCode) {
        this.difficultyLevelCode = difficultyLevelCode;
    }

    public void setDifficultyLevelId(Integer difficultyLevelId) {
        this.difficultyLevelId = difficultyLevelId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTermCourseId(Integer termCourseId) {
        this.termCourseId = termCourseId;
    }
}
