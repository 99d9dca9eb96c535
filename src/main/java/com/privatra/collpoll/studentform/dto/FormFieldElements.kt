/*
 * Lists the kinds of form field; getValue turns text into a kind, ignoring case.
 */
package com.privatra.collpoll.studentform.dto

enum class FormFieldElements {
    textField,number,dateTime,date,time,email,phone,textArea,document,list,toggle,declaration;
companion object
{
    fun getValue(value:String?):FormFieldElements?
    {
        // Null or unmatched text gives null rather than throwing.
        return values().firstOrNull { it.name.equals(value,true) }
    }
}

}
