/*
 * Declares a drive media preview view model with no state or behaviour.
 */
package com.privatra.collpoll.drive.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class DriveMediaPreviewViewModel(application: Application) :
    AndroidViewModel(application)
