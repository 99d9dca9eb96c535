/*
 * Holds the fields of a TopicLevelOutcome as mutable properties for one list row and builds the
 * label the row shows. The values are read from the source object once, at construction. After
 * that, changes to selected happen on this object only. getTloContent combines code,
 * courseOutcomeCode and difficultyLevelCode, skipping any that are null or empty.
 */
package com.privatra.collpoll.classroom.tlo.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.dto.TopicLevelOutcome
import com.privatra.collpoll.common.Utils
import java.util.Locale

class TopicLevelOutcomeVM(
    topicLevelOutcome: TopicLevelOutcome,
    application: Application
) : AndroidViewModel(application) {

    var id: Int? = topicLevelOutcome.id

    var code: String? = topicLevelOutcome.code

    var description: String? = topicLevelOutcome.description

    var courseOutcomeCode: String? = topicLevelOutcome.courseOutcomeCode

    var difficultyLevelCode: String? = topicLevelOutcome.difficultyLevelCode

    /**
     * The adapter flips this flag on each tap.
     */
    var selected: Boolean = topicLevelOutcome.selected

    /**
     * Example: code "T1", courseOutcomeCode "CO2" and an empty difficultyLevelCode give "T1
     * (CO2)". With both of the latter present, the result is "T1 (CO2 - D1)".
     */
    fun getTloContent(): String? {
        val ocNotEmpty: Boolean = !courseOutcomeCode.isNullOrEmpty()
        val diNotEmpty: Boolean = !difficultyLevelCode.isNullOrEmpty()
        val oCDiNotEmpty: Boolean = ocNotEmpty && diNotEmpty
        val oCDiAnyNotEmpty: Boolean = ocNotEmpty || diNotEmpty
        val result = if (!code.isNullOrEmpty()) {
            if (oCDiNotEmpty) {
                String.format(
                    Locale.getDefault(),
                    "%s (%s - %s)",
                    code,
                    courseOutcomeCode,
                    difficultyLevelCode
                )
            } else {
                // Exactly one of the two codes is present here, and it goes in the parentheses.
                if (oCDiAnyNotEmpty) {
                    if (ocNotEmpty) String.format(
                        Locale.getDefault(),
                        "%s (%s)",
                        code,
                        courseOutcomeCode
                    ) else String.format(
                        Locale.getDefault(),
                        "%s (%s)",
                        code,
                        difficultyLevelCode
                    )
                } else {
                    code
                }
            }
        } else {
            // With no code, the two remaining codes are joined by " - " and no parentheses are
            // used.
            if (oCDiNotEmpty) {
                String.format(
                    Locale.getDefault(),
                    "%s - %s",
                    courseOutcomeCode,
                    difficultyLevelCode
                )
            } else {
                if (oCDiAnyNotEmpty) {
                    // Returns whichever single code is present, or an empty string when all three
                    // are missing.
                    if (ocNotEmpty) courseOutcomeCode else difficultyLevelCode
                } else {
                    ""
                }
            }
        }
        // Every branch, including the empty string, goes through Utils.sanitizeHtmlStringOrReturn
        // before it is returned.
        return Utils.sanitizeHtmlStringOrReturn(result)
    }
}
