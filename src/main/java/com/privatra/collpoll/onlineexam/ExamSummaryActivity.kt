/*
 * Shows the confirmation screen after an exam or quiz is submitted, using the type, message and
 * quizId passed as intent extras. For quizzes it also deletes the locally stored attempt records
 * and question statuses for that user and quiz through QuizRecordsRepository. The home link and
 * the back button both go to HomeActivity, ask it to switch to the classroom section, and finish
 * this screen, so the summary is never returned to.
 */
package com.privatra.collpoll.onlineexam

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.ActivityExamSummaryBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.quizv2.dto.QuizAttemptRecord
import com.privatra.collpoll.quizv2.dto.QuizQuestionStatus
import com.privatra.collpoll.room.repository.QuizRecordsRepository

class ExamSummaryActivity : AbstractActivity() {

    private var binding: ActivityExamSummaryBinding? = null
    private var examType: String? = null
    private var quizId: Int? = null
    private var message: String? = null
    private var quizRepository: QuizRecordsRepository? = null
    /**
     * Resolved once in onCreate from the user getter and used as the owner of the quiz records to
     * delete.
     */
    private var currentUser: User? = null

    /**
     * Matches onBackPressed: FLAG_ACTIVITY_SINGLE_TOP reuses HomeActivity if it is already on top,
     * and finish() drops the summary from the back stack.
     */
    private fun onExamSummaryHomeClick(view: View) {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("switchToClassroomFragment", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("switchToClassroomFragment", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exam_summary)
        quizRepository = QuizRecordsRepository(this, this)
        currentUser = user
        // Each extra is read only when its key is present, so a missing key leaves the field null.
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("type")) {
                examType = intent.getStringExtra("type")
            }
            if (intent.extras!!.containsKey("message")) {
                message = intent.getStringExtra("message")
            }
            if (intent.extras!!.containsKey("quizId")) {
                // The -1 default only applies when the quizId key holds a value that is not an
                // int.
                quizId = intent.getIntExtra("quizId", -1)
            }
        }
        // A type other than "exam" or "quiz" leaves the text view with whatever the layout sets.
        if (!examType.isNullOrEmpty()) {
            if (examType == "exam") {
                if (message.isNullOrEmpty()) {
                    binding?.contentTextView?.text = "Your exam has been submitted"
                } else {
                    // A server-supplied message replaces the default line after passing through
                    // the HTML sanitizer.
                    binding?.contentTextView?.text = Utils.sanitizeHtmlStringOrReturn(message)
                }
            } else if (examType == "quiz") {
                if (message.isNullOrEmpty()) {
                    binding?.contentTextView?.text = "Your quiz has been submitted"
                } else {
                    binding?.contentTextView?.text = Utils.sanitizeHtmlStringOrReturn(message)
                }
                // Cleanup runs only when quizId, the repository and the user are all non-null, and
                // it clears both the attempt records and the question statuses keyed by the user's
                // ukid and the quiz.
                quizId?.let {
                    quizRepository?.let { repository ->
                        currentUser?.let { user ->
                            repository.deleteAllRecordsForQuiz(user.ukid, it)
                            repository.deleteAllStatusForQuiz(user.ukid, it)
                        }
                    }
                }
            }
        }
        binding?.homeTextView?.setOnClickListener { onExamSummaryHomeClick(it) }
    }

    /**
     * Fetch callbacks are left empty because this screen only deletes records and never reads
     * them.
     */
    override fun onRecordsFetched(entries: List<QuizAttemptRecord>) {}

    override fun onStatusesFetched(entries: List<QuizQuestionStatus>) {}

    /**
     * Returns the application's cached user, falling back to Utils.getUserDetails when the cache
     * is empty.
     */
    val user: User
        get() {
            var user = CollPollApplication.getInstance().user
            if (user == null) {
                user = Utils.getUserDetails(this)
            }
            return user
        }

}
