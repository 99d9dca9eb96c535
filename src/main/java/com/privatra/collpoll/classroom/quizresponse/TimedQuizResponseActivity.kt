/*
 * Displays a quiz's questions and answers one per tab in a swipeable pager, picking one of three
 * data sources from whichever intent extra is present. A quiz marked for answer viewing is shown
 * straight from its own data; otherwise a network request is sent, and onSuccessResponse or
 * onErrorResponse carry on from there, telling the three requests apart by their tag. Every
 * successful path stores the parsed result in questionsResponse and then calls showQuestions,
 * which builds a fresh pager adapter and links the tab strip to it. Each callback first clears the
 * loading bar and the progress dialog.
 */
package com.privatra.collpoll.classroom.quizresponse

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.android.volley.VolleyError
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.ClassroomQuizApiService
import com.privatra.collpoll.classroom.quizzes.dto.Quiz
import com.privatra.collpoll.classroom.quizzes.dto.QuizParticipantAction
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionsResponse
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.dto.ApiError
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken

class TimedQuizResponseActivity : AbstractActivity(), ResponseListener {
    var multipleQuestionsRelativeLayout: RelativeLayout? = null
    var multipleQuestionsErrorTextView: TextView? = null
    var submitChipTextView: TextView? = null
    var viewPager: ViewPager? = null
    var progressBar: ProgressBar? = null

    /**
     * Latest loaded questions; while this is null, showQuestions does nothing, so the pager and
     * tabs stay empty.
     */
    private var questionsResponse: MultipleQuestionsResponse? = null
    /**
     * Holds the quiz creator's ukid for a passed-in quiz, or the signed-in user's ukid on the
     * quizUserResponse path; the summary path leaves it null.
     */
    private var targetUkid: Int? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * A new adapter is built on every call, so the previous pages are replaced rather than merged;
     * isSummaryView is passed on to every question page.
     */
    private fun showQuestions(isSummaryView: Boolean) {
        questionsResponse?.let { response ->
            val adapter = TimedQuizResponseFragmentAdapter(supportFragmentManager, response, isSummaryView)
            viewPager!!.adapter = adapter
            adapter.notifyDataSetChanged()
            // Linking the tabs to the pager creates one tab per page, titled by the adapter's
            // getPageTitle as Q1, Q2 and so on.
            val pagerTabStrip = findViewById<TabLayout>(R.id.tabs)
            pagerTabStrip.setupWithViewPager(viewPager)
            pagerTabStrip.visibility = View.VISIBLE
        }
    }

    /**
     * Both the background colour and the visibility change; INVISIBLE rather than GONE keeps the
     * bar's layout space, so the content does not shift when loading ends.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            progressBar!!.background = ContextCompat.getDrawable(this, R.color.white)
            progressBar!!.visibility = View.VISIBLE
        } else {
            progressBar!!.background = ContextCompat.getDrawable(this, R.color.primary_color)
            progressBar!!.visibility = View.INVISIBLE
        }
    }

    private fun hideSubmitChip() {
        submitChipTextView!!.visibility = View.GONE
    }

    /**
     * Back moves to the previous question first, so from page index 2 it goes to index 1, and only
     * a back press on the first page leaves the activity.
     */
    public override fun onBackPressed() {
        if (viewPager!!.currentItem != 0) viewPager!!.currentItem = viewPager!!.currentItem - 1 else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timed_quiz_response)
        multipleQuestionsRelativeLayout = findViewById(R.id.multipleQuestionsRelativeLayout)
        multipleQuestionsErrorTextView = findViewById(R.id.multipleQuestionsErrorTextView)
        submitChipTextView = findViewById(R.id.submitChipTextView)
        viewPager = findViewById<ViewPager>(R.id.multipleQuestionsViewPager)
        progressBar = findViewById(R.id.progressBar)
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage(getString(R.string.please_wait))
        // The extras are checked in the order quiz, quizUserResponse, quizShowSummary, and only
        // the first one present is used.
        if (intent != null && intent.hasExtra("quiz")) {
            val quiz = intent.getSerializableExtra("quiz") as Quiz
            targetUkid = quiz.creatorUkid
            if (quiz.quizAction === QuizParticipantAction.VIEW_ANSWERS) {
                setUpActionBar(quiz.title ?: "Result")
                // No request is made here, so the loading bar is never turned on and the pages are
                // built from the quiz data alone.
                questionsResponse = MultipleQuestionsResponse(quiz)
                showQuestions(false)
            } else {
                setUpActionBar(quiz.title ?: "Result")
                setLoading(true)
                // Requests the signed-in user's own response to this quiz, with the activity
                // acting as both the context and the listener.
                ClassroomQuizApiService.getUserQuizResponse(
                    QUIZ_RESPONSE_TAG,
                    quiz.id,
                    User.withContext(this).user.ukid,
                    this, this
                )
            }
        } else if (intent != null && intent.hasExtra("quizUserResponse")) {
            targetUkid = User.withContext(this).user.ukid
            // A missing quizId extra falls back to 0, and the request is sent anyway.
            val quizId = intent.getIntExtra("quizId", 0)
            setUpActionBar(intent.getStringExtra("quizTitle") ?: "User Response")
            setLoading(true)
            // Fetches the response of the user named by the ukid extra (0 if that extra is
            // absent), not that of the signed-in user.
            ClassroomQuizApiService.getUserQuizResponse(
                QUIZ_USER_RESPONSE_TAG,
                quizId,
                intent.getIntExtra("ukid", 0),
                this, this
            )
        } else if (intent != null && intent.hasExtra("quizShowSummary")) {
            val quizId = intent.getIntExtra("quizId", 0)
            setUpActionBar("Summary")
            setLoading(true)
            // Fetches every user's responses for the quiz; on success the pages are built in
            // summary view.
            ClassroomQuizApiService.getAllUserQuizResponse(
                QUIZ_SUMMARY_RESPONSE_TAG,
                quizId,
                this, this
            )
        } else {
            // With no recognised extra, the content is swapped for the error text and no request
            // is made.
            multipleQuestionsRelativeLayout!!.visibility = View.GONE
            multipleQuestionsErrorTextView!!.visibility = View.VISIBLE
        }
        // The submit chip is hidden on every path, since this screen only shows responses.
        hideSubmitChip()
    }

    /**
     * Only a failed QUIZ_RESPONSE_TAG request gets a dialog carrying the server's own message; the
     * other two requests get a generic snackbar.
     */
    override fun onErrorResponse(error: VolleyError, requestTag: String) {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        setLoading(false)
        if (requestTag == QUIZ_RESPONSE_TAG) {
            val errorResponse = error.networkResponse?.data ?: ByteArray(0)
            val responseInString = String(errorResponse)
            var errorMessage: String = getString(R.string.server_error)
            // The body is parsed as ApiError only when it looks like a JSON object; otherwise, or
            // if parsing yields null, the generic server_error text stays.
            if (responseInString.startsWith("{")) {
                val apiError: ApiError? = CollPollApplication.getInstance().gson.fromJson<ApiError>(
                    responseInString, object : TypeToken<ApiError>() {}.type
                )
                if (apiError != null) errorMessage = apiError.message
            }
            // The dialog is shown only between onResume and onPause, which keeps it off an
            // activity that is not in the foreground.
            if (isActivityAlive) {
                AlertUtil.getAlertDialog(this, "Oops...", errorMessage, null)
                    .setPositiveButton(
                        R.string.action_ok
                    ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }.show()
            }
        } else {
            Snackbar.make(
                findViewById(R.id.multipleQuestionsLayout),
                resources.getString(R.string.server_error),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Covers all three requests alike: loading is cleared and a snackbar is shown, leaving the
     * pager empty.
     */
    override fun onNoNetworkConnection(requestTag: String) {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        setLoading(false)
        Snackbar.make(
            findViewById(R.id.multipleQuestionsLayout),
            resources.getString(R.string.network_not_available_error),
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Returns false even after handling the home button, so the call is reported as unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return false
    }

    /**
     * Clears the alive flag before the superclass pause, so a late error callback skips its
     * dialog.
     */
    override fun onPause() {
        setActivityAlive(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setActivityAlive(true)
    }

    /**
     * All three tags parse the same response type and differ only in the summary flag; any other
     * tag still clears the loading state but shows nothing.
     */
    override fun onSuccessResponse(data: String, requestTag: String) {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        setLoading(false)
        when (requestTag) {
            QUIZ_RESPONSE_TAG -> {
                questionsResponse = CollPollApplication.getInstance().gson.fromJson(data, MultipleQuestionsResponse::class.java)
                showQuestions(false)
            }
            QUIZ_USER_RESPONSE_TAG -> {
                questionsResponse = CollPollApplication.getInstance().gson.fromJson(data, MultipleQuestionsResponse::class.java)
                showQuestions(false)
            }
            QUIZ_SUMMARY_RESPONSE_TAG -> {
                questionsResponse = CollPollApplication.getInstance().gson.fromJson(data, MultipleQuestionsResponse::class.java)
                showQuestions(true)
            }
        }
    }

    companion object {
        private const val QUIZ_RESPONSE_TAG = "QuizResponseRequestTag"
        private const val QUIZ_USER_RESPONSE_TAG = "QuizUserResponseRequestTag"
        private const val QUIZ_SUMMARY_RESPONSE_TAG = "QuizSummaryResponseRequestTag"
    }
}
