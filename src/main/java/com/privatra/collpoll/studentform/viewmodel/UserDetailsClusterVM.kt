/*
 * Wraps a cluster of form fields by copying its id, name and form id, and turning each
 * FieldValuesDTO into a FieldValuesVM in the same order; each of those then builds that field's
 * media and list-item view models.
 */
package com.privatra.collpoll.studentform.viewmodel

import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.studentform.dto.FieldValuesDTO
import com.privatra.collpoll.studentform.dto.UserDetailsClusterDTO

class UserDetailsClusterVM(cluster: UserDetailsClusterDTO,
                           val collPollApplication: CollPollApplication): AndroidViewModel(collPollApplication) {

    var id: Int? = cluster.id

    var name: String? = cluster.name

    var userDetailsFormId: Int? = cluster.userDetailsFormId

    var fieldValues: ArrayList<FieldValuesVM>? = toFieldValueVMs(cluster.fieldValues)

    /**
     * Returns an empty list when the DTO list is null or empty, so fieldValues is never null right
     * after construction.
     */
    private fun toFieldValueVMs(fieldValues: ArrayList<FieldValuesDTO>?):
            ArrayList<FieldValuesVM> {
        val list: ArrayList<FieldValuesVM> = ArrayList()
        if (fieldValues != null && fieldValues.isNotEmpty()) {
            fieldValues.forEach {
                list.add(FieldValuesVM(it, collPollApplication))
            }
        }
        return list
    }
}
