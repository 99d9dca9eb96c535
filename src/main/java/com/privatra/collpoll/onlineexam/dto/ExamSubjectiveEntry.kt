/*
 * Wraps one nullable piece of entered text for a subjective answer.
 */
package com.privatra.collpoll.onlineexam.dto

class ExamSubjectiveEntry (
        var enteredContent:String?
)
