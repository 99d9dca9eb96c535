/*
 * Bundles a ukid with a list of field id and value pairs.
 */
package com.privatra.collpoll.studentform.dto

class StudentFormRequestBody {
    var ukid: Int? = null
    var userDetailsFieldValues: ArrayList<StudentFormFieldValues>? = null


}
