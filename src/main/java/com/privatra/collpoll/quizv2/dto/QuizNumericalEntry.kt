/*
 * Pairs the entered content with its answer key, both nullable strings set through the
 * constructor.
 */
package com.privatra.collpoll.quizv2.dto

class QuizNumericalEntry(var enteredContent: String?, var answerKey: String?)
