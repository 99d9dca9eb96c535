/*
 * Wraps a ClassroomTLO as a view model. It copies the id and lessonId and turns the nested
 * TopicLevelOutcome into a TopicLevelOutcomeVM that shares this model's Application.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.dto.ClassroomTLO
import com.privatra.collpoll.classroom.dto.TopicLevelOutcome
import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM

class ClassroomTLOVM(entry:ClassroomTLO, application: Application):AndroidViewModel(application) {

    var id:Int?=null
    var lessonId:Int?=null
    var topicLevelOutcome:TopicLevelOutcomeVM?=null

    /**
     * Returns null when the entry has no outcome, so topicLevelOutcome stays null.
     */
    private fun getTLO(tlo:TopicLevelOutcome?):TopicLevelOutcomeVM?{
        if(tlo!=null){
            return TopicLevelOutcomeVM(tlo,getApplication())
        }
        else{
            return null
        }
    }

    init{
        this.id=entry.id
        this.lessonId=entry.lessonId
        // getApplication() works inside init because the superclass constructor has already stored
        // the application.
        this.topicLevelOutcome=getTLO(entry.topicLevelOutcome)
    }
}
