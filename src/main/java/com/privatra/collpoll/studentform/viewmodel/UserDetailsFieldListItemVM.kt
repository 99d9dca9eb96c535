/*
 * Copies a selectable list item's id, name and selected flag from its DTO into mutable properties
 * that FieldValuesVM collects for each field.
 */
package com.privatra.collpoll.studentform.viewmodel

import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.studentform.dto.UserDetailsFieldListItemDTO

class UserDetailsFieldListItemVM(listItem: UserDetailsFieldListItemDTO,
                                 application: CollPollApplication): AndroidViewModel(application) {

    var id: Int? = listItem.id

    var name: String? = listItem.name

    var selected: Boolean? = listItem.selected
}
