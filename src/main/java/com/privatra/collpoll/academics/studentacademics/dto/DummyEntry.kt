/*
 * Data class holding one nullable message, compared by that value.
 */
package com.privatra.collpoll.academics.studentacademics.dto

data class DummyEntry(var message: String?)
