/*
 * Lets Room keep lists of LessonV2 and StudentDetail in one text column by writing each list as a
 * JSON array with Gson and parsing it back; each call builds a new Gson.
 */
package com.privatra.collpoll.room.converter

import androidx.room.TypeConverter
import com.privatra.collpoll.academics.attendance.dto.LessonV2
import com.privatra.collpoll.academics.attendance.dto.StudentDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ClassAttendanceConverter {

    @TypeConverter
    fun fromLessonArrayList(list: ArrayList<LessonV2>?): String? = Gson().toJson(list)

    @TypeConverter
    fun fromLessonString(value: String?): ArrayList<LessonV2>? {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds LessonV2 objects
        // rather than generic maps.
        val listType = object : TypeToken<ArrayList<LessonV2?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromStudentDetailArrayList(list: ArrayList<StudentDetail>?): String? = Gson().toJson(list)

    @TypeConverter
    fun fromStudentDetailString(value: String?): ArrayList<StudentDetail>? {
        val listType = object : TypeToken<ArrayList<StudentDetail?>?>() {}.type
        return Gson().fromJson(value, listType)
    }
}
