/*
 * Data class holding one nullable submissionType, with generated equality and copy.
 */
package com.privatra.collpoll.quizv2.dto

data class FinalSubmitDTO(var submissionType: String?)
