/*
 * Builds a view model for one user card from a GroupUserCard. It copies the identity, contact and
 * photo fields and the two flags, and wraps any nested UserSubmission in a UserSubmissionVM that
 * shares this model's Application.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class GroupUserCardVM(userSubmission: GroupUserCard, application: Application):AndroidViewModel(application) {
    var ukid:Int?=null
    var name:String?=null
    var registrationId:String?=null
    var phone:String?=null
    var email:String?=null
    var photoUrl:String?=null
    var rollNumber:String?=null
    var photo:String?=null
    var collegeName:String?=null
    /**
     * Both flags are non-null and start false, so they always hold a value.
     */
    var isEditable:Boolean=false
    /**
     * Setting isSelected changes only this model. The GroupUserCard it came from keeps its own
     * value.
     */
    var isSelected:Boolean=false
    var submission:UserSubmissionVM?=null

    /**
     * Returns null when the user has no submission, so submission stays null instead of wrapping
     * an absent value.
     */
    private fun getUserSubmission(submission: UserSubmission?):UserSubmissionVM?{
        return if(submission!=null){
            UserSubmissionVM(submission, getApplication())
        } else null
    }

    init{
        this.ukid=userSubmission.ukid
        this.name=userSubmission.name
        this.registrationId=userSubmission.registrationId
        this.phone=userSubmission.phone
        this.email=userSubmission.email
        this.photoUrl=userSubmission.photoUrl
        this.rollNumber=userSubmission.rollNumber
        this.photo=userSubmission.photo
        this.collegeName=userSubmission.collegeName
        this.isEditable=userSubmission.isEditable
        this.isSelected=userSubmission.isSelected
        this.submission=getUserSubmission(userSubmission.submission)
    }

}
