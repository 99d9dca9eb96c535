/*
 * Top of the result tree: StudentResult entries plus per-term StudentTermResultReportV2 reports.
 */
package com.privatra.collpoll.academics.studentacademics.dto

import java.util.ArrayList

class StudentResultReportV2 {
    var cgpa: ArrayList<StudentResult>? = null
    var termResults: ArrayList<StudentTermResultReportV2>? = null
}
