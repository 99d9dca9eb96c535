/*
 * Builds a view model for a group's assignment submission from a UserGroupSubmission. Plain fields
 * are copied across, while attachments, links and students are each converted element by element
 * into their own view models, all given this view model's Application. Conversion happens once, in
 * init, so the lists reflect the group as it was at construction.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.classroom.dto.ClassroomResource

class UserGroupSubmissionVM(group: UserGroupSubmission, application: Application) : AndroidViewModel(application) {
    var id: Int? = null

    var assignmentId: Int? = null

    var title: String? = null

    var name: String? = null

    var description: String? = null

    var dueDate: String? = null

    var attachments: ArrayList<ClassroomResourceVM>? = null

    /**
     * Declared non-null with no initializer, so init must assign it; getWebLinkList does this and
     * always returns a list.
     */
    var links: ArrayList<WebLinkVM>

    var students: ArrayList<GroupUserCardVM>? = null


    init {
        id = group.id
        assignmentId = group.assignmentId
        title = group.title
        name = group.name
        description = group.description
        dueDate = group.dueDate
        attachments = getResources(group.attachments)
        links = getWebLinkList(group.links)
        students = getStudentsList(group.students)
    }

    private fun getResources(resources: ArrayList<ClassroomResource>?): ArrayList<ClassroomResourceVM> {
        val list = ArrayList<ClassroomResourceVM>()
        if (!resources.isNullOrEmpty()) {
            for (resource in resources) {
                list.add(ClassroomResourceVM(resource, getApplication()))
            }
        }
        return list
    }

    private fun getStudentsList(users: ArrayList<GroupUserCard>?): ArrayList<GroupUserCardVM> {
        val list = ArrayList<GroupUserCardVM>()
        if (!users.isNullOrEmpty()) {
            for (user in users) {
                list.add(GroupUserCardVM(user, getApplication()))
            }
        }
        return list
    }

    private fun getWebLinkList(links: ArrayList<ClassroomWebLink>?): ArrayList<WebLinkVM> {
        val list = ArrayList<WebLinkVM>()
        // A null or empty links list leaves the result empty, which matches the isNullOrEmpty
        // checks in the other two converters.
        if (links?.isNotEmpty() == true) {
            for (web in links) {
                list.add(WebLinkVM(web, getApplication()))
            }
        }
        return list
    }

}
