/*
 * Lists the six kinds of input a FormEntry's type can name.
 */
package com.privatra.collpoll.offlinepaymentproof.dto

enum class FormField {
    SINGLE_LINE_TEXT,
    MULTI_LINE_TEXT,
    DATE,
    FILE_UPLOAD,
    DROP_DOWN,
    AMOUNT
}
