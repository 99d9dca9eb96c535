/*
 * An AndroidViewModel that adds no state beyond its application.
 */
package com.privatra.collpoll.classroom.discussionforum.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class ViewComponent(application: Application) : AndroidViewModel(application)
