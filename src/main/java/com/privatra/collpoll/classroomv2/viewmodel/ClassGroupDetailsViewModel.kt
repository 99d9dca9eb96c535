/*
 * Wraps a non-null CourseDetails in a CourseDetailsVM and publishes it through selectedCourse for
 * observers of the class group details.
 */
package com.privatra.collpoll.classroomv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.classroom.dto.CourseDetails
import com.privatra.collpoll.classroomv2.dto.CourseDetailsVM

class ClassGroupDetailsViewModel(application: Application) : AndroidViewModel(application) {

    var selectedCourse: MutableLiveData<CourseDetailsVM> = MutableLiveData()

    fun setClassGroup(courseDetailsDto: CourseDetails?) {
        if (courseDetailsDto != null) {
            // A null argument is ignored, so observers keep the previously selected course.
            selectedCourse.value = CourseDetailsVM(courseDetailsDto, getApplication())
        }
    }
}
