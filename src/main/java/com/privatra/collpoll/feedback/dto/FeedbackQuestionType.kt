/*
 * Names the three kinds a feedback question can take.
 */
package com.privatra.collpoll.feedback.dto

enum class FeedbackQuestionType{
    SINGLE_SELECT,
    MULTI_SELECT,
    SUBJECTIVE
}
