/*
 * Wraps one nullable flag recording whether a sync failed.
 */
package com.privatra.collpoll.onlineexam.dto

class ExamSyncStatusEntry(var syncFailed:Boolean?)
