/*
 * Pairs the text entered for a subjective answer with its word limit, both nullable.
 */
package com.privatra.collpoll.quizv2.dto

class QuizSubjectiveEntry(var enteredContent: String?, var wordLimit: Int?) {
}
