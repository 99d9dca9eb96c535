/*
 * Carries one feed post as a mutable, serializable bean: who posted it and when, its text and
 * category, counters, the current user's flags, and optional attached content such as an event,
 * notice, weblink, media, poll options or nested questions. Lombok generates every getter and
 * setter, and a toString that also includes Object's toString output.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class Feed implements Serializable {

    /**
     * Marked transient, so Java serialization skips it and a deserialized Feed has rowId 0.
     */
    private transient int rowId;

    /**
     * Primitive booleans default to false and are never null, unlike the Integer counters below,
     * which stay null until set.
     */
    private boolean pushed;
    private boolean flagged;
    private boolean favorited;
    private boolean commented;
    private boolean saved;

    private Integer id;
    private Integer rank;
    private Integer pushes;
    private Integer infoId;
    private Integer boothId;
    private Integer answerId;
    private Integer comments;
    private Integer aggregate;
    private Integer favorites;
    private Integer responses;
    private ArrayList<Integer> multipleQuestionResponders;
    private Integer responseId;
    private Integer categoryId;
    private Integer postedById;
    private Integer questionId;
    private Integer noticeId;
    private Integer hasAttachment;
    private String postedTime;
    private String collResultMaxCountPercentage = null;
    private String collResultMaxCountPercentageContent = null;
    private String collResultTotalCount = null;
    private String tags;
    private String text;
    private String title;
    private String description;
    private String timing;
    private String boothName;
    private String category;
    private String sharedWith;
    private String postedByName;
    private String postedByType;
    private String postedByPhoto;
    private String eventDateTime;
    private Event event;
    private NoticeDetail notice;
    private Weblink weblink;
    private List<CollResult> collResult;
    private List<MediaInfo> mediaList;
    private List<PollOption> options;

    private Integer parentQuestionId;
    /**
     * Lombok drops the is prefix from boolean fields, so this gets isMultipleQuestion() and
     * setMultipleQuestion(); the same holds for isQuiz, isFilteredPost, isSharedPost and
     * isExpanded.
     */
    private boolean isMultipleQuestion;
    private boolean isQuiz;
    private boolean canShowQuestionResult;
    private List<PollQuestion> questions;
    private Integer seenByCount;
    private Integer isCommentsDisabled;
    private boolean acknowledgement;
    private boolean acknowledged;
    private Integer acknowledgedUsersCount;
    private String expiryTime;
    private Integer postedAsId;
    private String postedAsName;
    private FeedStatuses status;
    private boolean isFilteredPost;
    private EventInformation eventInformation;
    private boolean isSharedPost;
    private boolean canShare;
    private Integer shares;
    private Integer originalPosterId;
    private String originalPosterName;
    private boolean isExpanded = false;
}
