/*
 * Wraps a quiz details DTO as a view model, reading its title, description, duration and deadline
 * at construction and turning its optional description media into a nested QuizMediaVM.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.quizv2.dto.QuizDetailsV2DTO
import com.privatra.collpoll.quizv2.dto.QuizMediaDTO

class QuizDetailsV2VM(
    details: QuizDetailsV2DTO,
    application: Application
) :
    AndroidViewModel(application) {
    var title: String? = details.title
    var description: String? = details.description
    var quizDuration: String? = details.quizDuration
    var deadlineDatetime: String? = details.deadlineDatetime
    var descriptionMedia: QuizMediaVM? =
        createMediaVM(details.descriptionMedia)

    /**
     * A missing media DTO gives null, so descriptionMedia stays null.
     */
    private fun createMediaVM(descriptionMedia: QuizMediaDTO?): QuizMediaVM? {
        return if (descriptionMedia != null) QuizMediaVM(
            descriptionMedia,
            getApplication()
        ) else null
    }


}
