/*
 * AndroidViewModel that carries one mutable content string for an exam header.
 */
package com.privatra.collpoll.onlineexam.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class ExamHeaderVM(var content: String, application: Application) : AndroidViewModel(application)
