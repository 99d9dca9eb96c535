/*
 * Pairs a field id with its value as text; both start null.
 */
package com.privatra.collpoll.studentform.dto

class StudentFormFieldValues {
    var fieldId: Int? = null
    var value: String? = null
}
