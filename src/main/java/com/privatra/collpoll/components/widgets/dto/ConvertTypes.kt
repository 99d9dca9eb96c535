/*
 * Names four modes that pair signed or ID access with preview or download.
 */
package com.privatra.collpoll.components.widgets.dto

enum class ConvertTypes {
    SIGNED_PREVIEW,
    SIGNED_DOWNLOAD,
    ID_PREVIEW,
    ID_DOWNLOAD
}
