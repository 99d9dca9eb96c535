package com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancedetail

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shows a yyyy-MM-dd date (any time after it is ignored) as "MMM dd, yyyy"; null or an
 * unreadable date gives "".
 */
object DateFormatHelper {
    fun format(date: String?): String {
        if (date.isNullOrEmpty() || date.length < 10) return ""
        return try {
            val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date.substring(0, 10))
            if (parsed == null) "" else SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(parsed)
        } catch (e: ParseException) {
            ""
        }
    }
}
