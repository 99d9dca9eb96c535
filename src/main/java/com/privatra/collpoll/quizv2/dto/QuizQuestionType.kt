/*
 * Lists question types, each with a display label.
 */
package com.privatra.collpoll.quizv2.dto

enum class QuizQuestionType(var questionType: String?) {

    SINGLE_CORRECT("Single Correct"),
    MULTIPLE_CORRECT("Multiple Correct"),
    SUBJECTIVE("Subjective"),
    FILL_UP("Fill in the Blanks"),
    NUMERICAL("Numerical"),
    MTF("Match The Columns");

    /**
     * Returns the label, so FILL_UP gives "Fill in the Blanks" rather than its constant name.
     */
    fun getName(): String? {
        return questionType
    }
}
