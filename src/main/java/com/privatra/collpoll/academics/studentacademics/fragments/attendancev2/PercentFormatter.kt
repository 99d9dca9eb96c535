package com.privatra.collpoll.academics.studentacademics.fragments.attendancev2

import java.util.Locale

/**
 * Formats a percentage with at most two decimals and no trailing zeros, e.g. 75.0 as "75" and
 * 83.333 as "83.33".
 */
object PercentFormatter {
    fun format(value: Double?): String {
        val text = String.format(Locale.ENGLISH, "%.2f", value ?: 0.0)
        return text.trimEnd('0').trimEnd('.')
    }
}
