/*
 * Mutable wrapper around a nullable list of FormItem objects.
 */
package com.privatra.collpoll.campushelpcenterv2.dto

import com.privatra.collpoll.campushelpcenter.dto.FormItem

class DynamicFormEntry {
    var formItems: ArrayList<FormItem>? = null
}
