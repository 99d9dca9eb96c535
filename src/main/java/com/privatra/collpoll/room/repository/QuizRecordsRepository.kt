/*
 * Wraps a Room database so that quiz attempt records and question statuses can be written, deleted
 * and read off the main thread. Each public method builds one nested AsyncTask around the database
 * obtained in the constructor and submits it to THREAD_POOL_EXECUTOR, so separate calls can run at
 * the same time and finish in any order. Every task does its DAO work inside runInTransaction. The
 * two fetch tasks do not return their result to the caller; they hand it through onPostExecute to
 * the OnQuizStatusListener passed to the constructor.
 */
package com.privatra.collpoll.room.repository

import android.app.Activity
import android.os.AsyncTask
import android.os.AsyncTask.THREAD_POOL_EXECUTOR
import com.privatra.collpoll.quizv2.dto.QuizAttemptRecord
import com.privatra.collpoll.quizv2.dto.QuizQuestionStatus
import com.privatra.collpoll.room.CollPollRoomDatabase

class QuizRecordsRepository {

    val context: Activity
    /**
     * The object passed as the listener; it is typed as Any but must implement
     * OnQuizStatusListener.
     */
    val instance: Any
    /**
     * If this is null, every public method silently does nothing.
     */
    private var database: CollPollRoomDatabase? = null
    private var listener: OnQuizStatusListener? = null

    constructor(context: Activity, instance: Any) {
        this.context = context
        this.instance = instance
        database = CollPollRoomDatabase.getDatabase(context)
        // The cast throws ClassCastException during construction if instance does not implement
        // OnQuizStatusListener, so a constructed repository always holds a non-null listener.
        listener = instance as OnQuizStatusListener
    }

    class InsertQuizAttemptRecordAsyncTask(
        val db: CollPollRoomDatabase,
        val entries: ArrayList<QuizAttemptRecord>?
    ) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {

            // Each entry's rows are deleted by ukid, quizId and questionId before the insert, so
            // the insert replaces them. The transaction makes the deletes and the insert commit
            // together, or not at all if any of them throws. For example, entries for questions 3
            // and 5 trigger two delete calls, then a single insert of both entries.
            db.runInTransaction {
                // A null or empty list leaves the table untouched.
                if (!entries.isNullOrEmpty()) {
                    for(entry in entries){
                        db.quizRecordDao().deleteAllRecordsForQuestion(entry.ukid, entry.quizId, entry.questionId)
                    }
                    db.quizRecordDao().insertQuizAttempt(entries)
                }
            }

            return null
        }
    }

    class InsertQuizQuestionStatusAsyncTask(
        val db: CollPollRoomDatabase,
        val entries: ArrayList<QuizQuestionStatus>
    ) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {

            db.runInTransaction {
                // Existing statuses are looked up first, and deleted only when some exist. Entries
                // that share the same keys repeat the lookup, and the delete if rows are found.
                for (entry in entries) {
                    val list = db.quizQuestionStatusDao().fetchAllStatusesForQuestion(entry.ukid, entry.quizId, entry.questionId)

                    if (!list.isNullOrEmpty()) {
                        db.quizQuestionStatusDao().deleteAllStatusesForQuestion(
                            entry.ukid,
                            entry.quizId,
                            entry.questionId
                        )
                    }
                }

                // The insert runs even for an empty list, inside the same transaction as the
                // deletes.
                db.quizQuestionStatusDao().insertQuizQuestionStatuses(entries)
            }

            return null
        }
    }

    class FetchQuizAttemptRecordsAsyncTask(
        val db: CollPollRoomDatabase,
        val context: QuizRecordsRepository,
        val ukid: Int?,
        val quizId: Int?
    ) : AsyncTask<Void, Void, List<QuizAttemptRecord>?>() {

        /**
         * The Runnable form of runInTransaction returns nothing, so the worker thread passes the
         * result out through this field.
         */
        var entries: List<QuizAttemptRecord>? = null

        override fun doInBackground(vararg params: Void?): List<QuizAttemptRecord>? {

            db.runInTransaction {
                entries = db.quizRecordDao().fetchAllRecordsForQuiz(ukid, quizId)
            }

            return entries
        }

        /**
         * This runs on the main thread after doInBackground. Null and empty results both reach
         * onRecordsFetched as a new empty ArrayList, so the listener never receives null.
         */
        override fun onPostExecute(entries: List<QuizAttemptRecord>?) {
            super.onPostExecute(entries)

            if (entries.isNullOrEmpty()) {
                context.listener?.onRecordsFetched(ArrayList())
            } else {
                context.listener?.onRecordsFetched(entries)
            }
        }
    }

    class FetchQuizQuestionStatusAsyncTask(
        val db: CollPollRoomDatabase,
        val context: QuizRecordsRepository,
        val ukid: Int?,
        val quizId: Int?
    ) : AsyncTask<Void, Void, List<QuizQuestionStatus>?>() {

        var entries: List<QuizQuestionStatus>? = null

        override fun doInBackground(vararg params: Void?): List<QuizQuestionStatus>? {

            db.runInTransaction {
                entries = db.quizQuestionStatusDao().fetchAllStatusesForQuiz(ukid, quizId)
            }

            return entries
        }

        /**
         * Applies the same null-to-empty rule as the record fetch, delivering to
         * onStatusesFetched.
         */
        override fun onPostExecute(entries: List<QuizQuestionStatus>?) {
            super.onPostExecute(entries)

            if (entries.isNullOrEmpty()) {
                context.listener?.onStatusesFetched(ArrayList())
            } else {
                context.listener?.onStatusesFetched(entries)
            }
        }
    }

    /**
     * None of the insert or delete tasks reports completion to the listener, so callers cannot
     * tell when the change has landed.
     */
    class DeleteAllRecordsAsyncTask internal constructor(val db: CollPollRoomDatabase) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {

            db.runInTransaction {
                db.quizRecordDao().deleteAllRecords()
            }

            return null
        }
    }

    class DeleteAllStatusesAsyncTask internal constructor(val db: CollPollRoomDatabase) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {

            db.runInTransaction {
                db.quizQuestionStatusDao().deleteAllStatuses()
            }

            return null
        }
    }

    /**
     * Null ukid, quizId or questionId values are passed unchanged to the DAO call.
     */
    class DeleteRecordsForQuestionAsyncTask internal constructor(
        val db: CollPollRoomDatabase,
        val ukid: Int?,
        val quizId: Int?,
        val questionId: Int?
    ) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {

            db.runInTransaction {
                db.quizRecordDao().deleteAllRecordsForQuestion(ukid, quizId, questionId)
            }

            return null
        }
    }

    class DeleteStatusForQuizAsyncTask internal constructor(
        val db: CollPollRoomDatabase,
        val ukid: Int?,
        val quizId: Int?
    ) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {

            db.runInTransaction {
                db.quizQuestionStatusDao().deleteAllStatusesForQuiz(ukid, quizId)
            }

            return null
        }
    }

    class DeleteRecordsForQuizAsyncTask internal constructor(
        val db: CollPollRoomDatabase,
        val ukid: Int?,
        val quizId: Int?
    ) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {

            db.runInTransaction {
                db.quizRecordDao().deleteAllRecordsForQuiz(ukid, quizId)
            }

            return null
        }
    }

    /**
     * Tasks share the thread pool, so an insert followed by a fetch may run in either order. A
     * caller that needs the new rows must not rely on the order of its calls.
     */
    fun insertQuizAttemptRecord(entries: ArrayList<QuizAttemptRecord>?) {
        if (database != null) {
            InsertQuizAttemptRecordAsyncTask(database!!, entries).executeOnExecutor(THREAD_POOL_EXECUTOR)
        }
    }

    fun insertQuizQuestionStatus(entry: ArrayList<QuizQuestionStatus>) {
        if (database != null) {
            InsertQuizQuestionStatusAsyncTask(database!!, entry).executeOnExecutor(THREAD_POOL_EXECUTOR)
        }
    }

    fun deleteAllRecords() {
        if (database != null) {
            DeleteAllRecordsAsyncTask(database!!).executeOnExecutor(THREAD_POOL_EXECUTOR)
        }
    }

    fun deleteAllStatuses() {
        if (database != null) {
            DeleteAllStatusesAsyncTask(database!!).executeOnExecutor(THREAD_POOL_EXECUTOR)
        }
    }

    fun deleteAllRecordsForQuiz(ukid: Int?, quizId: Int?) {
        if (database != null) {
            DeleteRecordsForQuizAsyncTask(database!!, ukid, quizId).executeOnExecutor(THREAD_POOL_EXECUTOR)
        }
    }

    fun deleteAllStatusForQuiz(ukid: Int?, quizId: Int?) {
        if (database != null) {
            DeleteStatusForQuizAsyncTask(database!!, ukid, quizId).executeOnExecutor(THREAD_POOL_EXECUTOR)
        }
    }

    fun deleteAllRecordsForQuestion(ukid: Int?, quizId: Int?, questionId: Int?) {
        if (database != null) {
            DeleteRecordsForQuestionAsyncTask(database!!, ukid, quizId, questionId).executeOnExecutor(THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Results arrive later through the listener's onRecordsFetched, never as a return value of
     * this call.
     */
    fun fetchQuizAttemptRecords(ukid: Int?, quizId: Int?) {
        if (database != null) {
            FetchQuizAttemptRecordsAsyncTask(database!!, this, ukid, quizId).executeOnExecutor(THREAD_POOL_EXECUTOR)
        }
    }

    fun fetchQuizQuestionStatus(ukid: Int?, quizId: Int?) {
        if (database != null) {
            FetchQuizQuestionStatusAsyncTask(database!!, this, ukid, quizId).executeOnExecutor(THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Implemented by the object given to the constructor. Both methods are called on the main
     * thread with a non-null list.
     */
    interface OnQuizStatusListener {
        fun onRecordsFetched(entries: List<QuizAttemptRecord>)
        fun onStatusesFetched(entries: List<QuizQuestionStatus>)
    }
}
