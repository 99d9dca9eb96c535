/*
 * Gives display helpers for a group submission screen: it formats lesson timestamps, picks
 * indicator icons, reads an HTML template for equations, and builds resource and student lists
 * from a stored UserGroupSubmission. setAssignmentBackUp has to run first, because the icon and
 * template helpers use the stored context with !! and the list helpers read the stored submission.
 * The resource list puts weblinks first and attachments after them, as ClassroomResourceVM items
 * that getResourceEntry can copy into a ResourceEntry.
 */
package com.privatra.collpoll.classroomv2.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.ClassroomResource
import com.privatra.collpoll.classroomv2.dto.ClassroomResourceVM
import com.privatra.collpoll.classroomv2.dto.GroupUserCard
import com.privatra.collpoll.classroomv2.dto.UserGroupSubmission
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.privatra.collpoll.util.MediaUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale

class GroupDetailsViewModel constructor(application: Application) : AndroidViewModel(application) {
    var context: Context? = null
    var assignmentDetailBackUp: UserGroupSubmission? = null

    /**
     * Parses the yyyy-MM-dd HH:mm:ss pattern and keeps only the day and the short month name; a
     * null or malformed input is caught and gives an empty string.
     */
    fun formatLessonStartTimeForDate(start: String?): String? {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("dd MMM", Locale.ENGLISH)
            outputFormat.format(inputFormat.parse(start))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Uses the same input pattern and outputs a 12-hour time with AM or PM and no leading zero on
     * the hour; any failure gives an empty string.
     */
    fun formatLessonStartTimeForTime(start: String?): String? {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("h:mm a", Locale.ENGLISH)
            outputFormat.format(inputFormat.parse(start))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A weblink gets no action icon; a video that can stream gets a play icon, and any other
     * attachment, including a video that cannot stream, gets a download icon.
     */
    fun getActionIndicator(resource: ClassroomResourceVM): Drawable? {
        return if (resource.weblink != null) null
        else {
            if (MediaUtil.isAttachmentAVideo(resource.mediaType) && resource.canStream) ContextCompat.getDrawable(context!!, R.drawable.ic_play_arrow_black_24dp)
            else ContextCompat.getDrawable(context!!, R.drawable.ic_download_24px)
        }
    }

    /**
     * Joins the template's lines without their line breaks and appends the description after the
     * whole template; a null description adds the text "null", and an IOException while opening or
     * reading the asset gives an empty string.
     */
    fun getEquationText(description: String?): String {
        var line: String?
        val stringBuilder = StringBuilder()
        try {
            val inputStream: InputStream = context!!.assets.open("equation_template.html")
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                while (reader.readLine().also { line = it } != null) stringBuilder.append(line)
            }
            return stringBuilder.toString() + description
        } catch (e: IOException) {
        }
        return ""
    }

    /**
     * Each link becomes a bare ClassroomResource with only urlName and weblink set, so when a
     * weblink is present the indicator helpers treat it as a link. With no submission stored, the
     * result is an empty list, not null.
     */
    fun getGroupResources(): ArrayList<ClassroomResourceVM>? {
        val resources = ArrayList<ClassroomResourceVM>()
        if (assignmentDetailBackUp?.links != null && assignmentDetailBackUp?.links!!.isNotEmpty()) {
            assignmentDetailBackUp?.links!!.forEach {
                val link = ClassroomResource()
                link.urlName = it.urlName
                link.weblink = it.weblink
                resources.add(ClassroomResourceVM(link, getApplication()))
            }
        }
        if (assignmentDetailBackUp?.attachments != null && assignmentDetailBackUp?.attachments!!.isNotEmpty()) {
            assignmentDetailBackUp?.attachments!!.forEach {
                resources.add(ClassroomResourceVM(it, getApplication()))
            }
        }
        return resources
    }

    fun getImageIndicator(resource: ClassroomResourceVM): Drawable? {
        return if (resource.weblink != null)
            ContextCompat.getDrawable(context!!, R.drawable.ic_classroom_weblink)
        else {
            // A null media type falls back to the generic file icon, the same icon an unrecognized
            // type gets.
            if (resource.mediaType != null) when {
                MediaUtil.isAttachmentAnImage(resource.mediaType) -> ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_image_blue)
                MediaUtil.isAttachmentAVideo(resource.mediaType) -> ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_video_blue)
                else -> ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_file_blue)
            } else ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_file_blue)
        }
    }

    /**
     * Copies only the fields listed below, so no other data in the ClassroomResourceVM carries
     * over to the ResourceEntry.
     */
    fun getResourceEntry(entry: ClassroomResourceVM): ResourceEntry {
        val resource = ResourceEntry()
        resource.mediaId = entry.mediaId
        resource.mediaName = entry.mediaName
        resource.mediaType = entry.mediaType
        resource.mediaLocation = entry.mediaLocation
        resource.weblink = entry.weblink
        resource.urlName = entry.urlName
        resource.streamingLocation = entry.streamingLocation
        return resource
    }

    fun getStudents(): ArrayList<GroupUserCard>? {
        // Returns the stored student list itself, not a copy, and returns null rather than an
        // empty list when there are no students.
        return if (assignmentDetailBackUp != null && assignmentDetailBackUp?.students != null && assignmentDetailBackUp?.students!!.size > 0) assignmentDetailBackUp?.students
        else null
    }

    /**
     * Stores the context exactly as passed, not its application context.
     */
    fun setAssignmentBackUp(context: Context, assignmentDetailBackUp: UserGroupSubmission) {
        this.context = context
        this.assignmentDetailBackUp = assignmentDetailBackUp
    }
}
