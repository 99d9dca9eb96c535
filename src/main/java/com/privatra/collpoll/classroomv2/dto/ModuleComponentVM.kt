/*
 * Wraps a ModuleComponent as a view model, copying its type and selection flag and turning any
 * nested SessionComponent into its own view model.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ModuleComponentVM (moduleComponent: ModuleComponent, application: Application) : AndroidViewModel(application){
    var componentObject = getSessionVM(moduleComponent.componentObject)
    var componentType = moduleComponent.componentType
    var isSelected = moduleComponent.isSelected

    /**
     * Returns null when no component is set. getApplication() works here because the superclass
     * constructor stores the Application before this initializer runs.
     */
    private fun getSessionVM(componentObject: SessionComponent?): SessionComponentVM? {
        return if (componentObject != null) SessionComponentVM(componentObject,getApplication())
        else null
    }

}
