/*
 * Wraps a nullable list of CollegeDepartment records in the field res.
 */
package com.privatra.collpoll.assetmanagement.dto

import java.util.ArrayList

data class CollegeDepartmentDTO (
    val res: ArrayList<CollegeDepartment>?
)
