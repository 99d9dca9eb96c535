/*
 * Loads one group assignment's details for a faculty or student user and turns the result into
 * view-ready text, lists and icons. getAssignmentDetails stores the caller's Context, picks the
 * faculty or student endpoint from the user type and enqueues the request. The shared callback
 * clears the loading flag, publishes a ClassAssignmentVM to assignmentDetail, keeps the raw
 * ClassAssignment in assignmentDetailBackUp, and sets the error, empty and noNetwork LiveData
 * flags. The helper methods read those results and the stored Context, so getAssignmentDetails
 * must run before any helper that draws icons or reads the HTML asset.
 */
package com.privatra.collpoll.classroomv2.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.awslogs.RegisterLog
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.CourseOutcomeVM
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.DifficultyLevelVM
import com.privatra.collpoll.classroom.dto.ClassAssignment
import com.privatra.collpoll.classroom.dto.ClassroomResource
import com.privatra.collpoll.classroomv2.ClassroomV2ApiInterface
import com.privatra.collpoll.classroomv2.dto.AssignmentSubmissionVM
import com.privatra.collpoll.classroomv2.dto.ClassAssignmentVM
import com.privatra.collpoll.classroomv2.dto.ClassroomResourceVM
import com.privatra.collpoll.classroomv2.dto.GroupUserCard
import com.privatra.collpoll.common.AnalyticsTypes
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.privatra.collpoll.network.ApiClient
import com.privatra.collpoll.util.MediaUtil
import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class GroupAssignmentDetailsViewModel(application: Application) : AndroidViewModel(application) {

	private val apiInterface: ClassroomV2ApiInterface =
		ApiClient.getClient().create(ClassroomV2ApiInterface::class.java)
	private val gson = CollPollApplication.getInstance().gson
	private val user = CollPollApplication.getInstance().user

	/**
	 * Guards against overlapping requests. It is set before enqueueing and cleared in both
	 * callback paths and in the catch block. A getAssignmentDetails call made while a request is
	 * pending does nothing, not even resetting the flags.
	 */
	private var loading: Boolean = false

	private val error = MutableLiveData<Boolean>()
	private val empty = MutableLiveData<Boolean>()
	private val noNetwork = MutableLiveData<Boolean>()

	val assignmentDetail = MutableLiveData<ClassAssignmentVM?>()
	/**
	 * Raw response body. getStudents reads from it, while getGroupResources reads the wrapped
	 * value in assignmentDetail.
	 */
	var assignmentDetailBackUp: ClassAssignment? = null

	/**
	 * Replaced on every getAssignmentDetails call and null before the first one. The helpers that
	 * use context!! throw until it is set.
	 */
	private var context: Context? = null

	val isError: MutableLiveData<Boolean>
		get() = error

	val isEmpty: MutableLiveData<Boolean>
		get() = empty

	val isNoNetwork: MutableLiveData<Boolean>
		get() = noNetwork

	/**
	 * userType is compared exactly. A user who is neither faculty nor student gets no request.
	 */
	val isUserFaculty: Boolean
		get() = user.userType == "faculty"

	val isUserStudent: Boolean
		get() = user.userType == "student"

	val userId: String?
		get() = user.ukid?.toString()

	val collegeName: String?
		get() = user.collegeName

	private val assignmentDetailsCallback = object : Callback<ClassAssignment> {
		override fun onResponse(call: Call<ClassAssignment>, response: Response<ClassAssignment>) {
			loading = false
			noNetwork.value = false
			// Only an exact 200 counts as success. Any other code, including other 2xx codes,
			// takes the error branch.
			if (response.code() == HttpURLConnection.HTTP_OK) {
				error.value = false
				if (response.body() != null) {
					assignmentDetailBackUp = response.body()
					if (assignmentDetailBackUp != null) {
						// The raw body is wrapped with the application context, not the stored
						// activity context.
						assignmentDetail.value = ClassAssignmentVM(assignmentDetailBackUp!!, getApplication())
					} else {
						empty.value = true
						RegisterLog.registerWarningLog(
								TAG,
								AnalyticsTypes.GROUP_ASSIGNMENT_FAILURE,
								"Group assignment details failed with empty response ",
								userId,
								collegeName
						)
					}
				} else {
					empty.value = true
					RegisterLog.registerWarningLog(
							TAG,
							AnalyticsTypes.GROUP_ASSIGNMENT_FAILURE,
							"Group assignment details response is null",
							userId,
							collegeName
					)
				}

			} else {
				error.value = true
				var errorMessage: String? = null
				var errorCode: Int? = null
				try {
					// A failure while reading or parsing the error body lands in the catch. This
					// includes a body that parses to nothing, which fails when assigned to the
					// non-null ApiError. In that case message and code stay null, and the
					// fallbacks below apply.
					val errorMsg = if (response.errorBody() != null) response.errorBody()?.string() else ""
					val error: ApiError = gson.fromJson(errorMsg, object : TypeToken<ApiError>() {}.type)

					errorMessage = error.message
					errorCode = error.status
				} catch (e: Exception) {
					e.printStackTrace()
				}

				// A missing or blank server message is replaced by the generic server_error text.
				if (errorMessage == null || errorMessage.isEmpty()) {
					errorMessage = context?.resources?.getString(R.string.server_error)
				}

				Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
				// The logged code prefers the status parsed from the error body. For example, a
				// 500 response whose body has no status logs 500.
				RegisterLog.registerErrorLog(
						TAG,
						AnalyticsTypes.GROUP_ASSIGNMENT_FAILURE,
						errorCode
								?: response.code(),
						errorMessage!!,
						userId,
						collegeName
				)
			}
		}

		override fun onFailure(call: Call<ClassAssignment>, t: Throwable) {
			loading = false

			// An IOException from Retrofit means the request never got a response, so it is
			// reported as no network. Any other throwable is treated as a server error.
			if (t is IOException) {
				noNetwork.value = true
				Toast.makeText(context, context?.getString(R.string.card_no_network), Toast.LENGTH_SHORT).show()
			} else {
				error.value = true
				Toast.makeText(context, context?.getString(R.string.server_error), Toast.LENGTH_SHORT).show()
			}

			RegisterLog.registerWarningLog(
					TAG,
					AnalyticsTypes.GROUP_ASSIGNMENT_FAILURE,
					"Group assignment details submissions failed with ${t.message}",
					userId,
					collegeName
			)
		}
	}

	fun getAssignmentDetails(
			context: Context,
			classId: Int?,
			assignmentId: Int?
	) {
		this.context = context
		// This catch only covers exceptions thrown while building the call, such as during token
		// lookup. Request failures arrive later in the callback.
		try {
			if (!loading) {
				loading = true
				// The flags are reset only when a new request actually starts.
				error.value = false
				noNetwork.value = false

				var apiCall: Call<ClassAssignment>? = null
				when {
					isUserFaculty -> {
						// A null class or assignment id is sent as -1.
						apiCall = apiInterface.facultyAssignmentDetails(
								Utils.getToken(getApplication()),
								classId ?: -1,
								assignmentId ?: -1
						)
					}
					isUserStudent -> {
						apiCall = apiInterface.studentAssignmentDetails(
								Utils.getToken(getApplication()),
								classId ?: -1,
								assignmentId ?: -1
						)
					}
				}
				// No request is enqueued when neither user-type branch matched.
				apiCall?.enqueue(assignmentDetailsCallback)
			}
		} catch (e: Exception) {
			loading = false
			error.value = true
			Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show()
			RegisterLog.registerWarningLog(
					TAG,
					AnalyticsTypes.GROUP_ASSIGNMENT_FAILURE,
					"Group assignment details submissions failed with ${e.message}",
					userId,
					collegeName
			)
		}
	}

	/**
	 * Only groups[0] is read. Each of its links becomes a ClassroomResource with just urlName and
	 * weblink set, and its attachments are appended after the links. The result is an empty list,
	 * never null, when there is no detail.
	 */
	fun getGroupResources(): ArrayList<ClassroomResourceVM>? {
		val resources = ArrayList<ClassroomResourceVM>()
		if (assignmentDetail.value != null && !assignmentDetail.value?.groups.isNullOrEmpty() && !assignmentDetail.value?.groups!![0].links.isNullOrEmpty()) {
			assignmentDetail.value?.groups!![0].links?.forEach {
				val weblink = ClassroomResource()
				weblink.urlName = it.urlName
				weblink.weblink = it.weblink
				resources.add(ClassroomResourceVM(weblink, getApplication()))
			}
		}
		if (assignmentDetail.value != null && !assignmentDetail.value?.groups.isNullOrEmpty() && !assignmentDetail.value?.groups!![0].attachments.isNullOrEmpty()) {
			resources.addAll(assignmentDetail.value?.groups!![0].attachments!!)
		}

		return resources
	}

	/**
	 * A CourseOutcomeVM shows its code, a DifficultyLevelVM shows its level, and any other value,
	 * null included, shows an empty string.
	 */
	fun getFlexboxTitle(entry: Any?): String? {
		return when (entry) {
			is CourseOutcomeVM -> {
				entry.code
			}
			is DifficultyLevelVM -> {
				entry.level
			}
			else -> {
				""
			}
		}
	}

	/**
	 * Reads the assets template line by line and joins the lines without newlines, then appends
	 * the description. A null description is appended as the text "null". An IOException discards
	 * everything and returns an empty string.
	 */
	fun getEquationText(description: String?): String {
		var body = ""
		try {
			val inputStream = context!!.assets.open("equation_template.html")
			BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
				var line: String?
				while (bufferedReader.readLine()
								.also { line = it } != null
				) {
					body += line
				}
			}
			body += description
		} catch (e: IOException) {
			body = ""
		}
		return body
	}

	fun formatLessonStartTime(start: String?): String {
		// Day bounds are computed in the Asia/Kolkata zone, while the later SimpleDateFormat parse
		// uses the device default zone. The "Today" range excludes its upper end, so an instant of
		// exactly midnight tomorrow falls to the "Tomorrow" branch.
		val timeNow = DateTime.now(DateTimeZone.forID("Asia/Kolkata")).withTimeAtStartOfDay()
		val today = timeNow.millis
		val tomorrow = timeNow.plusDays(1).withTimeAtStartOfDay().millis
		val afterTomorrow = timeNow.plusDays(2).withTimeAtStartOfDay().millis
		try {
			val dbFormat = SimpleDateFormat(simpleDateFormatPattern, Locale.ENGLISH)
			// This parse only chooses the branch. The displayed text comes from a separate parse
			// with dbFormat.
			val time = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(start).millis
			return when {
				// Example: a start at 10:30 tomorrow fails this range and matches the next one,
				// giving "Tomorrow, <weekday> 10:30 AM".
				time in today until tomorrow -> {
					val date = SimpleDateFormat("EEEE h:mm a", Locale.ENGLISH).format(dbFormat.parse(start))
					"Today, $date"
				}
				time in tomorrow until afterTomorrow -> {
					val date = SimpleDateFormat("EEEE h:mm a", Locale.ENGLISH).format(dbFormat.parse(start))
					"Tomorrow, $date"
				}
				else -> {
					// Past times and times two or more days ahead show day-of-month, month
					// abbreviation and time, with no weekday.
					SimpleDateFormat("dd MMM h:mm a", Locale.ENGLISH).format(dbFormat.parse(start))
				}
			}
		} catch (exception: Exception) {
			exception.printStackTrace()
			return ""
		}
	}

	/**
	 * Example: code "T1" with "CO2" and "L3" gives "T1 (CO2 - L3)". With only "L3" it gives "T1
	 * (L3)". An empty code with only "L3" gives "L3", and all empty gives "". The chosen text is
	 * passed through Utils.sanitizeHtmlStringOrReturn.
	 */
	fun getTloContent(
			code: String?,
			outcomeCode: String?,
			difficultyLevelCode: String?
	): String? {
		var tloContent = code

		// Despite the name, this is true only when both the outcome and the difficulty level are
		// non-empty.
		val outcomeCodePresent = !outcomeCode.isNullOrEmpty() && !difficultyLevelCode.isNullOrEmpty()
		val oneValuePresent = !outcomeCode.isNullOrEmpty() || !difficultyLevelCode.isNullOrEmpty()

		if (tloContent.isNullOrEmpty()) {
			tloContent = when {
				outcomeCodePresent -> {
					"$outcomeCode - $difficultyLevelCode"
				}
				oneValuePresent -> {
					// When exactly one value is present, the outcome code wins if non-empty.
					if (outcomeCode.isNullOrEmpty()) {
						difficultyLevelCode
					} else {
						outcomeCode
					}
				}
				else -> {
					""
				}
			}
		} else {
			tloContent = when {
				outcomeCodePresent -> {
					String.format(Locale.getDefault(), "%s (%s - %s)", code, outcomeCode, difficultyLevelCode)
				}
				oneValuePresent -> {
					String.format(
							Locale.getDefault(),
							"%s (%s)",
							code,
							if (!outcomeCode.isNullOrEmpty()) outcomeCode else difficultyLevelCode
					)
				}
				else -> {
					code
				}
			}
		}

		return Utils.sanitizeHtmlStringOrReturn(tloContent)
	}

	/**
	 * Parses the database pattern and keeps only the day and the month abbreviation. On any
	 * failure it returns "".
	 */
	fun formatLessonStartTimeForDate(start: String?): String {
		try {
			val dbFormat = SimpleDateFormat(simpleDateFormatPattern, Locale.ENGLISH)
			return SimpleDateFormat("dd MMM", Locale.ENGLISH).format(dbFormat.parse(start))
		} catch (exception: Exception) {
			exception.printStackTrace()
			return ""
		}
	}

	/**
	 * Same parse as above, keeping only the 12-hour time with AM/PM.
	 */
	fun formatLessonStartTimeForTime(start: String?): String {
		try {
			val dbFormat = SimpleDateFormat(simpleDateFormatPattern, Locale.ENGLISH)
			return SimpleDateFormat("h:mm a", Locale.ENGLISH).format(dbFormat.parse(start))
		} catch (exception: Exception) {
			exception.printStackTrace()
			return ""
		}
	}

	/**
	 * mediaUrl is preferred over mediaLocation when both are set.
	 */
	fun getResourceEntry(entry: ClassroomResourceVM): ResourceEntry {
		val resourceEntry = ResourceEntry()
		resourceEntry.mediaId = entry.mediaId
		resourceEntry.mediaName = entry.mediaName
		resourceEntry.mediaType = entry.mediaType
		resourceEntry.mediaLocation = entry.mediaUrl ?: entry.mediaLocation
		resourceEntry.weblink = entry.weblink
		resourceEntry.urlName = entry.urlName
		resourceEntry.streamingLocation = entry.streamingLocation

		return resourceEntry
	}

	fun getActionIndicator(resource: ClassroomResourceVM): Drawable? {
		if (resource.weblink != null) {
			// Weblinks have no action indicator
			return null
		}
		// Only a video that can stream gets the play icon. Other attachments, including videos
		// that cannot stream, get the download icon.
		return if (MediaUtil.isAttachmentAVideo(resource.mediaType) && resource.canStream) {
			ContextCompat.getDrawable(context!!, R.drawable.ic_play_arrow_black_24dp)
		} else {
			ContextCompat.getDrawable(context!!, R.drawable.ic_download_24px)
		}
	}

	fun getImageIndicator(resource: ClassroomResourceVM): Drawable? {
		if (resource.weblink != null) {
			// Weblinks get the weblink icon
			return ContextCompat.getDrawable(context!!, R.drawable.ic_classroom_weblink)
		}
		// A null mediaType falls back to the generic file icon, as does any type that is neither
		// image nor video.
		return if (resource.mediaType != null) {
			if (MediaUtil.isAttachmentAnImage(resource.mediaType)) {
				ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_image_blue)
			} else if (MediaUtil.isAttachmentAVideo(resource.mediaType)) {
				ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_video_blue)
			} else {
				ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_file_blue)
			}
		} else {
			ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_file_blue)
		}
	}

	/**
	 * Submissions carry no weblink or stream, so those fields are set to empty strings. The media
	 * URL goes through Utils.sanitizeUrl.
	 */
	fun getResourceEntry(entry: AssignmentSubmissionVM): ResourceEntry {
		val resourceEntry = ResourceEntry()
		resourceEntry.mediaId = entry.mediaId
		resourceEntry.mediaName = entry.mediaName
		resourceEntry.mediaType = entry.mediaType
		resourceEntry.mediaLocation = Utils.sanitizeUrl(entry.mediaUrl)
		resourceEntry.weblink = ""
		resourceEntry.urlName = ""
		resourceEntry.streamingLocation = ""

		return resourceEntry
	}

	/**
	 * A null or empty media type gets the file icon.
	 */
	fun getImageIndicator(mediaType: String?): Drawable? {
		return if (!mediaType.isNullOrEmpty()) {
			if (MediaUtil.isAttachmentAnImage(mediaType)) {
				ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_image_blue)
			} else if (MediaUtil.isAttachmentAVideo(mediaType)) {
				ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_video_blue)
			} else {
				ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_file_blue)
			}
		} else {
			ContextCompat.getDrawable(context!!, R.drawable.ic_indicator_file_blue)
		}
	}

	/**
	 * The parameter is a media type. Video types get the play icon and everything else gets the
	 * download icon.
	 */
	fun getActionIndicator(resource: String?): Drawable? {
		return if (!resource.isNullOrEmpty() && MediaUtil.isAttachmentAVideo(resource)) {
			ContextCompat.getDrawable(context!!, R.drawable.ic_play_arrow_black_24dp)
		} else {
			ContextCompat.getDrawable(context!!, R.drawable.ic_download_24px)
		}
	}

	/**
	 * Reads the raw backup rather than the wrapped value, and only groups[0]. Returns null, not an
	 * empty list, when there is no group or the student list is empty.
	 */
	fun getStudents(): ArrayList<GroupUserCard>? {
		if (assignmentDetailBackUp?.groups != null && !assignmentDetailBackUp?.groups.isNullOrEmpty() && !assignmentDetailBackUp?.groups!![0].students.isNullOrEmpty()) {
			return assignmentDetailBackUp?.groups!![0].students
		}

		return null
	}

	companion object {
		/**
		 * Database pattern that the display-side parse in all three formatting helpers uses to
		 * read start strings.
		 */
		private const val simpleDateFormatPattern = "yyyy-MM-dd HH:mm:ss"

		private const val TAG = "GroupAssignmentDetailsViewModel"
	}
}
