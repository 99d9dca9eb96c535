/*
 * Stores a QuizAction as its ordinal, so reordering the enum's constants changes what saved rows
 * mean.
 */
package com.privatra.collpoll.room.converter

import androidx.room.TypeConverter
import com.privatra.collpoll.quizv2.dto.QuizAction

class QuizActionConverter {

    @TypeConverter
    fun fromQuizAction(value: QuizAction): Int = value.ordinal

    @TypeConverter
    fun toQuizAction(value: Int): QuizAction = QuizAction.values()[value]
}
