/*
 * The kinds of entity that a feedback question can apply to, held in Feedback.feedbackType.
 */
package com.privatra.collpoll.cards.dto;

public enum FeedbackTypes {
    event, classSchedule, messSchedule;
}
