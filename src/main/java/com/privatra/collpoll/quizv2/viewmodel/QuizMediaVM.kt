/*
 * Exposes a media item's id, name, url and type; the other view models nest it for attached media.
 */
package com.privatra.collpoll.quizv2.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.quizv2.dto.QuizMediaDTO

class QuizMediaVM(media: QuizMediaDTO, application: Application) :
    AndroidViewModel(application) {
    var id: Int? = media.id
    var name: String? = media.name
    var url: String? = media.url
    var type: String? = media.type
}
