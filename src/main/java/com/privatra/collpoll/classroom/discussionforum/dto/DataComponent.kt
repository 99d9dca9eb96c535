package com.privatra.collpoll.classroom.discussionforum.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The key is the field that describes the data this is holding.
 *
 * The @see lines has the number of lines for a text field.
 * The @see isEditable has true in a text field, if it is editable.
 */

class DataComponent(
    var key: String,
    var content: String?,
    var lines: Int?,
    var isEditable: Boolean?,
    application: Application
) : AndroidViewModel(application)
