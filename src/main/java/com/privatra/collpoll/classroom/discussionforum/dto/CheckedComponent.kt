/*
 * Declares an AndroidViewModel holding a nullable name, a tag and a nullable checked flag, with no
 * behaviour of its own.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CheckedComponent(var name: String?, var tag: String, var isChecked: Boolean?, application: Application) :
    AndroidViewModel(application) {
}
