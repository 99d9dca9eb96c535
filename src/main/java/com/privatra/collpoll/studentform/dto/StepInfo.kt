/*
 * Holds a step name and whether that step is completed, both nullable.
 */
package com.privatra.collpoll.studentform.dto

data class StepInfo(
    var name: String?,
    var completed: Boolean?,
)
