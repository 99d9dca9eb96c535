/*
 * Copies each SessionComponent field into a view model at construction. Each copy keeps the
 * source's nullability, so missing ids or order stay null here.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SessionComponentVM(sessionComponent: SessionComponent, application: Application) : AndroidViewModel(application) {
    var id: Int? = sessionComponent.id
    var classId: Int? = sessionComponent.classId
    var moduleId: Int? = sessionComponent.moduleId
    var title: String? = sessionComponent.title
    var type: String? = sessionComponent.type
    var sessionOrder: Int? = sessionComponent.sessionOrder
}
