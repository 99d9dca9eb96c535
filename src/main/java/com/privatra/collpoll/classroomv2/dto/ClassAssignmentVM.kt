/*
 * Wraps one ClassAssignment in an AndroidViewModel, copying its plain fields into mutable
 * properties and turning each nested object or list into its matching view-model type. The
 * property initializers run in declaration order during construction, after the AndroidViewModel
 * constructor has stored the application. Because of that order, every helper can safely call
 * getApplication() and pass it on to each child view model. Null nested objects become null, while
 * null or empty lists become empty ArrayLists.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.academics.dto.Lesson
import com.privatra.collpoll.classroom.dto.AssignmentCourseOutcome
import com.privatra.collpoll.classroom.dto.AssignmentMark
import com.privatra.collpoll.classroom.dto.AssignmentSubmission
import com.privatra.collpoll.classroom.dto.ClassAssignment
import com.privatra.collpoll.classroom.dto.ClassroomGroup
import com.privatra.collpoll.classroom.dto.ClassroomResource
import com.privatra.collpoll.classroom.dto.ClassroomTLO

class ClassAssignmentVM(
    classAssignment: ClassAssignment,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Each value is read once from classAssignment at construction, so reassigning a field on the
     * source object later does not update this view model.
     */
    var id = classAssignment.id
    var assessmentId = classAssignment.assessmentId
    var name = classAssignment.name
    var description = classAssignment.description
    var dueDate = classAssignment.dueDate
    var classId = classAssignment.classId
    var lessonId = classAssignment.lessonId
    var createdTimeStamp = classAssignment.createdTimeStamp
    var modifiedTimeStamp = classAssignment.modifiedTimeStamp
    var submissionType = classAssignment.submissionType
    var submissionDetails = classAssignment.submissionDetails
    var submittedOn = classAssignment.submittedOn
    var isSubmitted = classAssignment.isSubmitted
    var isGraded = classAssignment.isGraded
    var isGrading = classAssignment.isGrading
    var submissionCount = classAssignment.submissionCount
    var className = classAssignment.className
    var sectionName = classAssignment.sectionName
    var programmeName = classAssignment.programmeName
    var semester = classAssignment.semester
    var resourceCount = classAssignment.resourceCount
    var remark = classAssignment.remark
    var grade = classAssignment.grade
    var type = classAssignment.type
    var showGrade = classAssignment.isShowGrade
    var turnitinEnabled = classAssignment.isTurnitinEnabled
    /**
     * A null relatedClass stays null here; otherwise it is wrapped in a LessonVM.
     */
    var relatedClass = getRelatedClass(classAssignment.relatedClass)
    /**
     * Although the declared type is nullable, getUserSubmissions never returns null; for example,
     * a null list gives an empty list, and three submissions give three AssignmentSubmissionVMs in
     * the same order.
     */
    var submissions: ArrayList<AssignmentSubmissionVM>? = getUserSubmissions(classAssignment.submissions)
    var resources: ArrayList<ClassroomResourceVM>? = getResources(classAssignment.resources)
    /**
     * This is a second, independent call to getResources, so removeResources starts with the same
     * contents as resources but is a separate list of separate ClassroomResourceVM objects. Adding
     * to or removing from one list leaves the other unchanged.
     */
    var removeResources: ArrayList<ClassroomResourceVM>? = getResources(classAssignment.resources)
    var assignmentCourseOutcome = getAssignmentCourseOutcomeVM(classAssignment.assignmentCourseOutcome)
    var topicLevelOutcomesList: ArrayList<ClassroomTLOVM>? =
        getTopicLevelOutcomes(classAssignment.topicLevelOutcomesList)
    var groups: ArrayList<ClassroomGroupVM>? = getUserGroups(classAssignment.groups)
    var assignmentMarks=getAssignmentMarks(classAssignment.assignmentMarks)


    /**
     * Builds one ClassroomTLOVM per outcome, keeping the source order, and returns an empty list
     * rather than null when the input is null or empty.
     */
    private fun getTopicLevelOutcomes(tlos:ArrayList<ClassroomTLO>?): ArrayList<ClassroomTLOVM> {
        var tloVMs = ArrayList<ClassroomTLOVM>()
        if(tlos!=null && tlos.isNotEmpty()){
            for(tlo in tlos){
                tloVMs.add(ClassroomTLOVM(tlo, getApplication()))
            }
        }
        return tloVMs

    }

    private fun getUserGroups(groups: ArrayList<ClassroomGroup>?): ArrayList<ClassroomGroupVM> {
        var groupVMs = ArrayList<ClassroomGroupVM>()
        if (groups != null && groups.isNotEmpty()) {
            for (group in groups) {
                groupVMs.add(ClassroomGroupVM(group, getApplication()))
            }
        }
        return groupVMs
    }

    private fun getUserSubmissions(submissions: ArrayList<AssignmentSubmission>?): ArrayList<AssignmentSubmissionVM> {
        val submissionVMs = ArrayList<AssignmentSubmissionVM>()
        if (submissions != null && submissions.isNotEmpty()) {
            for (submission in submissions) {
                submissionVMs.add(AssignmentSubmissionVM(submission, getApplication()))
            }
        }
        return submissionVMs
    }

    /**
     * Unlike the list helpers, this returns null for a null mark instead of an empty value.
     */
    private fun getAssignmentMarks(assignmentMark: AssignmentMark?): AssignmentMarkVM?{
        return if(assignmentMark!=null){
            AssignmentMarkVM(assignmentMark, getApplication())
        }else
            null
    }

    private fun getRelatedClass(relatedClass: Lesson?): LessonVM? {
        return if(relatedClass != null)
            LessonVM(relatedClass, getApplication())
        else null
    }

    /**
     * This helper is public, unlike the others, and is called twice during construction with the
     * same source list.
     */
    fun getResources(resources: ArrayList<ClassroomResource>?): ArrayList<ClassroomResourceVM> {
        val resourceList = ArrayList<ClassroomResourceVM>()
        if (resources != null && resources.isNotEmpty()) {
            for (resource in resources) {
                resourceList.add(ClassroomResourceVM(resource, getApplication()))
            }
        }
        return resourceList
    }

    private fun getAssignmentCourseOutcomeVM(courseOutcome: AssignmentCourseOutcome?): AssignmentCourseOutcomeVM? {
        return if(courseOutcome!=null)
            AssignmentCourseOutcomeVM(courseOutcome, getApplication())
        else null
    }
}
