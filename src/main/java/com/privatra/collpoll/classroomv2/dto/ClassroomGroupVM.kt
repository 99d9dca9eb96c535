/*
 * Adapts a ClassroomGroup into an AndroidViewModel by copying its scalar fields and wrapping its
 * attachments, links and students in per-item view models. Each helper runs during property
 * initialization and passes the stored application to every child, turning null or empty input
 * into an empty list.
 */
package com.privatra.collpoll.classroomv2.dto

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.privatra.collpoll.classroom.dto.ClassroomGroup
import com.privatra.collpoll.classroom.dto.ClassroomResource

class ClassroomGroupVM(group: ClassroomGroup, application: Application): AndroidViewModel(application) {
    var id = group.id
    var assignmentId = group.assignmentId
    var title = group.title
    var name = group.name
    var description = group.description
    var dueDate = group.dueDate
    var attachments: ArrayList<ClassroomResourceVM>? = getResources(group.attachments)
    /**
     * Because no type is declared, links takes the helper's non-null ArrayList<WebLinkVM> type,
     * while attachments and students are declared nullable.
     */
    var links= getWebLinkList(group.links)
    var students: ArrayList<GroupUserCardVM>? = getStudentsList(group.students)

    private fun getResources(resources: ArrayList<ClassroomResource>?): ArrayList<ClassroomResourceVM> {
        val resourceList = ArrayList<ClassroomResourceVM>()
        if (resources != null && resources.isNotEmpty()) {
            for (resource in resources) {
                resourceList.add(ClassroomResourceVM(resource, getApplication()))
            }
        }
        return resourceList
    }

    /**
     * Wraps each GroupUserCard in a GroupUserCardVM in order, so, for example, two students give a
     * list of two.
     */
    private fun getStudentsList(users: ArrayList<GroupUserCard>?): ArrayList<GroupUserCardVM> {
        val resourceList = ArrayList<GroupUserCardVM>()
        if (users != null && users.isNotEmpty()) {
            for (user in users) {
                resourceList.add(GroupUserCardVM(user, getApplication()))
            }
        }
        return resourceList
    }

    private fun getWebLinkList(links: ArrayList<ClassroomWebLink>?): ArrayList<WebLinkVM> {
        val resourceList = ArrayList<WebLinkVM>()
        if (links != null && links.isNotEmpty()) {
            for (link in links) {
                resourceList.add(WebLinkVM(link, getApplication()))
            }
        }
        return resourceList
    }
}
