/*
 * Copies each field of a ClassroomResource into the mutable properties of an AndroidViewModel, so
 * a screen can bind one resource's ids, media details, web link and timestamps. The copy happens
 * once, in the init block. Reassigning a property here later does not change the source resource.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.dto.ClassroomResource

class ClassroomResourceVM(resource:ClassroomResource, application: Application):AndroidViewModel(application) {
    var id:Int?=null
    var lessonId:Int?=null
    var sessionId:Int?=null
    var documentId:Int?=null
    var assignmentId:Int?=null
    var mediaId:Int?=null
    var mediaUrl:String?=null
    var mediaDetail:String?=null
    var mediaLocation:String?=null
    var streamingLocation:String?=null
    /**
     * Unlike the nullable fields, canStream starts as false and always holds a value.
     */
    var canStream:Boolean=false
    var mediaName:String?=null
    var mediaType:String?=null
    var questionId:Int?=null
    var urlId:Int?=null
    var urlName:String?=null
    var weblink:String?=null
    var createdTimestamp:String?=null
    var modifiedTimestamp:String?=null

    init{
        this.id=resource.id
        this.lessonId=resource.lessonId
        this.sessionId=resource.sessionId
        this.documentId=resource.documentId
        this.assignmentId=resource.assignmentId
        this.mediaId=resource.mediaId
        this.mediaUrl=resource.mediaUrl
        this.mediaDetail=resource.mediaDetail
        this.mediaLocation=resource.mediaLocation
        this.streamingLocation=resource.streamingLocation
        // isCanStream is the source's "is"-style accessor. It must return a non-null Boolean,
        // because canStream cannot hold null.
        this.canStream=resource.isCanStream
        this.mediaName=resource.mediaName
        this.mediaType=resource.mediaType
        this.questionId=resource.questionId
        this.urlId=resource.urlId
        this.urlName=resource.urlName
        this.weblink=resource.weblink
        this.createdTimestamp=resource.createdTimestamp
        this.modifiedTimestamp=resource.modifiedTimestamp
    }
}
