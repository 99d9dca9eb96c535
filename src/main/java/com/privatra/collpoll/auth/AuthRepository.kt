/*
 * Caches college details in the local Room database and reads them back, running each database
 * call on an AsyncTask so the calling thread is not blocked. A fetch goes through
 * FetchAllEntriesAsyncTask and delivers its result to the OnCollegeFetchListener on the main
 * thread. An insert goes through InsertAllEntriesAsyncTask, which replaces the whole table in one
 * transaction. Both tasks run on the shared thread-pool executor, so a fetch and an insert started
 * close together are not ordered against each other.
 */
package com.privatra.collpoll.auth

import android.app.Activity
import android.os.AsyncTask
import com.privatra.collpoll.auth.support.dto.CollegeDetail
import com.privatra.collpoll.room.CollPollRoomDatabase

class AuthRepository(val context: Activity, val instance: Any) {

    private var database: CollPollRoomDatabase? = CollPollRoomDatabase.getDatabase(context)
    private var listener: OnCollegeFetchListener? = null

    interface OnCollegeFetchListener {
        fun onCollegesFetched(collegeDetails: List<CollegeDetail>)
    }

    init {
        // The instance passed in must implement OnCollegeFetchListener; otherwise this cast throws
        // when the repository is constructed.
        listener = instance as OnCollegeFetchListener
    }

    fun fetchAllEntries() {
        // If the database is null, no task starts and the listener is never called.
        database?.let { FetchAllEntriesAsyncTask(it, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) }
    }

    fun insertAllEntries(entries: List<CollegeDetail>) {
        // An empty list is ignored, so the cached rows stay as they were and are not wiped.
        if (entries.isNotEmpty() && database != null) {
            database?.let { InsertAllEntriesAsyncTask(it, entries).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) }
        }
    }

    class FetchAllEntriesAsyncTask constructor(val db: CollPollRoomDatabase, val context: AuthRepository) : AsyncTask<Void, Void, List<CollegeDetail>?>() {

        var entries : List<CollegeDetail>? = null

        override fun doInBackground(vararg voids: Void): List<CollegeDetail>? {
            entries = db.authDao().fetchAllEntries()
            return entries
        }

        override fun onPostExecute(entries: List<CollegeDetail>?) {
            super.onPostExecute(entries)
            if (context.listener != null){
                // A null or empty result is turned into a new empty list, so the listener always
                // gets a non-null list.
                context.listener?.onCollegesFetched(if (entries != null && entries.isNotEmpty()) entries else ArrayList())
            }
        }
    }

    class InsertAllEntriesAsyncTask constructor(val db: CollPollRoomDatabase, val entries: List<CollegeDetail>) : AsyncTask<Void?, Void?, Void?>() {

        override fun doInBackground(vararg voids: Void?): Void? {
            // Running delete and insert in one transaction means no reader sees an empty table
            // between them, and a failed insert rolls back the delete.
            db.runInTransaction {
                runDeleteAndInsert(this@InsertAllEntriesAsyncTask)
            }
            return null
        }

        private fun runDeleteAndInsert(task: InsertAllEntriesAsyncTask) {
            task.db.authDao().deleteAllEntries()
            task.db.authDao().insertAllEntries(task.entries)
        }
    }

}
