package com.privatra.collpoll.classroom.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic level outcome as attached to a lesson or an assignment: the link's own id, the lesson it
 * belongs to (null until the lesson exists) and the outcome itself.
 */
public class ClassroomTLO implements Parcelable {

    private Integer id;
    private Integer lessonId;
    private TopicLevelOutcome topicLevelOutcome;

    public ClassroomTLO() {
    }

    protected ClassroomTLO(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            lessonId = null;
        } else {
            lessonId = in.readInt();
        }
        topicLevelOutcome = in.readParcelable(TopicLevelOutcome.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (lessonId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lessonId);
        }
        dest.writeParcelable(topicLevelOutcome, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassroomTLO> CREATOR = new Creator<ClassroomTLO>() {
        @Override
        public ClassroomTLO createFromParcel(Parcel in) {
            return new ClassroomTLO(in);
        }

        @Override
        public ClassroomTLO[] newArray(int size) {
            return new ClassroomTLO[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public TopicLevelOutcome getTopicLevelOutcome() {
        return topicLevelOutcome;
    }

    public void setTopicLevelOutcome(TopicLevelOutcome topicLevelOutcome) {
        this.topicLevelOutcome = topicLevelOutcome;
    }
}
