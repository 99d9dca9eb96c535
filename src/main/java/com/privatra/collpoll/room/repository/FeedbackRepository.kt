/*
 * Keeps feedback form entries and app rating records in Room by running each read, write or delete
 * as an AsyncTask on the shared thread pool, with the database work inside a Room transaction.
 * Results from the two lookups come back on the main thread through the listener's
 * onEntriesFetched and shouldShowPopup in onPostExecute. Inserts and deletes report nothing back.
 * Because each task is handed to the pool executor, tasks started one after another may run at the
 * same time, so a fetch is not guaranteed to see an insert started just before it.
 */
package com.privatra.collpoll.room.repository

import android.app.Activity
import android.os.AsyncTask
import com.privatra.collpoll.apprating.dto.AppRatingRecord
import com.privatra.collpoll.apprating.dto.RatingAction
import com.privatra.collpoll.apprating.dto.RatingFeature
import com.privatra.collpoll.campushelpcenter.dto.FeedbackFormItem
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.room.CollPollRoomDatabase

/**
 * Repository that keeps feedback form entries and app rating records in the Room database
 */
class FeedbackRepository(val context: Activity, val instance: Any){

    /**
     * Set once in init; each public method checks it and silently does nothing while it is null.
     */
    private var db : CollPollRoomDatabase? = null
    private var listener : OnFeedbackInteractionListener?=null

    init {
        db = CollPollRoomDatabase.getDatabase(context)
        // The `as` cast throws ClassCastException during construction if instance does not
        // implement OnFeedbackInteractionListener.
        this.listener = (instance as OnFeedbackInteractionListener)
    }

    fun insertAllEntries(entries : List<FeedbackFormItem>){
        // An empty list is skipped here because the task reads entries[0] to find the service to
        // clear.
        if(entries.isNotEmpty() && db != null){
            InsertAllEntriesAsyncTask(db!!, entries).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    fun fetchAllEntriesForService(serviceId : Int){
        // A negative serviceId starts no task, so the listener gets no onEntriesFetched call at
        // all.
        if(db!=null && serviceId > -1){
            FetchAllEntriesForServiceAsyncTask(db!!, this, serviceId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    fun deleteAllEntries(){
        if (db!= null){
            DeleteAllEntriesAsyncTask(db!!).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    fun deleteAllRecords(){
        if (db!= null){
            DeleteAllRecordsAsyncTask(db!!).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * The answer arrives later through listener.shouldShowPopup, not as a return value; requestId
     * is only checked here, and the lookup itself uses userId.
     */
    fun shouldShowRatingDialog(userId : Int, requestId : Int, interval: Int){
        if(db!=null && requestId > -1){
            FetchRecordOfRequestAsyncTask(db!!, this,userId,requestId, interval)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    fun insertAppRatingRecord(entry: AppRatingRecord){
        if(db!=null){
            InsertAppRatingRecordAsyncTask(db!!, entry)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * AsyncTask to replace the stored entries of a service with the given entries
     */
    class InsertAllEntriesAsyncTask(val db : CollPollRoomDatabase,
                                             val entries : List<FeedbackFormItem>) : AsyncTask<Void, Void, Void>(){
        override fun doInBackground(vararg params: Void?): Void? {
            // Delete and insert run in one transaction, so if either throws, the old entries are
            // not lost without the new ones being written.
            db.runInTransaction {
                replaceEntries(this)
            }
            return  null
        }

        private fun replaceEntries(asyncTask: InsertAllEntriesAsyncTask) {
            // The list is expected to belong to one service: only the first entry's serviceId is
            // cleared before the whole list is inserted.
            asyncTask.db.feedbackDao().deleteAllEntriesForService(asyncTask.entries[0].serviceId)
            asyncTask.db.feedbackDao().insertAllEntries((asyncTask.entries))
        }
    }

    /**
     * AsyncTask to load the stored entries of a service and pass them to the listener
     */
    class FetchAllEntriesForServiceAsyncTask(val db : CollPollRoomDatabase,
                                                   val context: FeedbackRepository,
                                                   val serviceId: Int) : AsyncTask<Void, Void, List<FeedbackFormItem>?>(){
        /**
         * Written inside the transaction lambda and read after it returns, because the lambda
         * cannot return a value to doInBackground.
         */
        var entries : List<FeedbackFormItem>?=null

        override fun doInBackground(vararg params: Void?): List<FeedbackFormItem>? {
            db.runInTransaction {
                loadEntries(this)
            }
            return entries
        }

        override fun onPostExecute(result: List<FeedbackFormItem>?) {
            super.onPostExecute(result)
            // A null or empty result becomes a new empty ArrayList, so the listener always
            // receives a non-null list.
            if(context.listener!=null) context.listener?.onEntriesFetched(if(result!=null && result.isNotEmpty()) result else ArrayList())
        }

        private fun loadEntries(asyncTask: FetchAllEntriesForServiceAsyncTask) {
            asyncTask.entries  = asyncTask.db.feedbackDao().fetchAllEntriesForService(asyncTask.serviceId)
        }
    }

    /**
     * AsyncTask is used to delete all the entries
     */
    class DeleteAllEntriesAsyncTask(val db : CollPollRoomDatabase) : AsyncTask<Void, Void, Void>(){
        override fun doInBackground(vararg params: Void?): Void? {
            db.runInTransaction {
                deleteEntries(this)
            }
            return  null
        }

        private fun deleteEntries(asyncTask: DeleteAllEntriesAsyncTask) {
            asyncTask.db.feedbackDao().deleteAllEntries()
        }
    }

    /**
     * AsyncTask is used to delete all the app rating records
     */
    class DeleteAllRecordsAsyncTask(val db : CollPollRoomDatabase) : AsyncTask<Void, Void, Void>(){
        override fun doInBackground(vararg params: Void?): Void? {
            db.runInTransaction {
                deleteRecords(this)
            }
            return  null
        }

        private fun deleteRecords(asyncTask: DeleteAllRecordsAsyncTask) {
            asyncTask.db.appRatingDao().deleteAllEntries()
        }
    }

    /**
     * AsyncTask is used to decide from the last rating action whether the rating popup should be shown
     */
    class FetchRecordOfRequestAsyncTask(val db : CollPollRoomDatabase,
                                              val context: FeedbackRepository,
                                              val userId: Int,
                                              val requestId: Int,
                                              val interval: Int): AsyncTask<Void, Void, Boolean>(){

        var entries : List<AppRatingRecord>?=null
        var action : AppRatingRecord?=null
        /**
         * Starts false and stays false when the last action was SUPPORT or NOT_NOW and the
         * interval has not yet passed.
         */
        var showPopup: Boolean = false

        override fun doInBackground(vararg params: Void?): Boolean {
            db.runInTransaction {
                decideShowPopup(this)
            }
            return showPopup
        }

        override fun onPostExecute(status: Boolean) {
            super.onPostExecute(status)
            if(context.listener!=null) context.listener?.shouldShowPopup(status)
        }

        private fun decideShowPopup(asyncTask: FetchRecordOfRequestAsyncTask) {
            // Only the most recent action for the CHC feature and this user decides the outcome.
            asyncTask.action = asyncTask.db.appRatingDao().fetchLastActionTaken(RatingFeature.CHC.toString(), asyncTask.userId)
            if(asyncTask.action !=null) {
                when (asyncTask.action!!.actionTaken) {
                    // For example, with interval 7: if Utils.getDaysPastMillis reports 3 days
                    // since the action, showPopup stays false; at 7 or more, it becomes true.
                    RatingAction.SUPPORT, RatingAction.NOT_NOW -> if (Utils.getDaysPastMillis(asyncTask.action!!.timeInMillis) >= asyncTask.interval) asyncTask.showPopup = true
                    // After a dismissal the popup is offered again on the next check, with no
                    // waiting interval.
                    RatingAction.DISMISS -> asyncTask.showPopup = true
                    else -> asyncTask.showPopup = false
                }

            } else {
                // A user with no stored action is always shown the popup.
                asyncTask.showPopup = true
            }
        }
    }

    /**
     * AsyncTask is used to replace the stored rating record of the user with the given one
     */
    class InsertAppRatingRecordAsyncTask(val db : CollPollRoomDatabase,
                                                 val entry: AppRatingRecord): AsyncTask<Void, Void, Void>(){

        override fun doInBackground(vararg params: Void?): Void? {
            db.runInTransaction {
                replaceEntry(this)
            }
            return null
        }

        private fun replaceEntry(asyncTask: InsertAppRatingRecordAsyncTask) {
            // Clears by the entry's userId before inserting, and both steps share one transaction.
            asyncTask.db.appRatingDao().deleteAllEntriesForRequest(asyncTask.entry.userId)
            asyncTask.db.appRatingDao().insertEntry(asyncTask.entry)
        }
    }

    /**
     * Both callbacks are invoked from onPostExecute on the main thread; shouldShowPopup always
     * receives a non-null value from this class.
     */
    interface OnFeedbackInteractionListener{
        fun onEntriesFetched(entries: List<FeedbackFormItem>)
        fun shouldShowPopup(status : Boolean?)
    }

}
