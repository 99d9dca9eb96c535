package com.privatra.collpoll.components.widgets.dto

/**
 * Text style of a profile card row, stored in a parcel by its name.
 */
enum class FormFieldTypes {
    TITLE_BOLD,
    TEXT_NORMAL
}
