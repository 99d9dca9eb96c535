/*
 * Keeps the data for a screen where topic level outcomes are picked. prepareMasterData wraps the
 * added and available outcomes, then publishes one list through dataSet: added entries first, then
 * available ones not yet added. Later add and remove calls change only the added list and do not
 * republish dataSet. getUpdatedTloList turns the added list back into plain outcomes, so
 * prepareMasterData must run first.
 */
package com.privatra.collpoll.classroom.tlo.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.classroom.dto.TopicLevelOutcome
import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM
import com.privatra.collpoll.common.Utils

class TLOSelectionViewModel(application: Application) : AndroidViewModel(application) {

    private var availableTlos: MutableList<TopicLevelOutcomeVM>? = null
    private var pendingTlos: List<TopicLevelOutcomeVM>? = null
    private var addedTlos: MutableList<TopicLevelOutcomeVM>? = null

    val dataSet: MutableLiveData<List<TopicLevelOutcomeVM>>? = MutableLiveData()

    /**
     * Example: added ids {1}, available ids {1, 2} gives dataSet [1, 2]. Id 1 appears once, from
     * the added list, and id 2 is also kept in pendingTlos.
     */
    private fun generateMasterData() {
        dataSet?.value = ArrayList<TopicLevelOutcomeVM>().apply {
            addedTlos?.takeIf { it.isNotEmpty() }?.let {
                addAll(it)
            }
            availableTlos?.takeIf { it.isNotEmpty() }?.let {
                // available TLOs whose id is not among the added ones
                pendingTlos = it.filter { tlo -> addedTlos?.any { addedTlo -> addedTlo.id == tlo.id }!!.not() }
                addAll(pendingTlos!!)
            }
        }
    }

    fun getUpdatedTloList() = ArrayList<TopicLevelOutcome>().apply {
        // Throws if prepareMasterData has not run, since addedTlos is still null.
        addedTlos!!.forEach { tlo ->
            add(TopicLevelOutcome.getTopicLevelOutcome(tlo))
        }
    }

    fun prepareMasterData(addedTLOs: List<TopicLevelOutcome>, availableTLOs: List<TopicLevelOutcome>) {
        addedTlos = addedTLOs.map {
            TopicLevelOutcomeVM(it, getApplication())
        }.toMutableList()
        availableTlos = availableTLOs.map { TopicLevelOutcomeVM(it, getApplication()) }.toMutableList()
        generateMasterData()
    }

    fun addTloToMasterData(tlo: TopicLevelOutcomeVM) {
        // Only the added list changes; dataSet is not rebuilt.
        addedTlos?.add(tlo)
    }

    fun removeTloFromMasterData(tlo: TopicLevelOutcomeVM) {
        addedTlos?.remove(tlo)
    }

    fun getContent(title: String, content: String?): String {
        // A title of "Room" gives "Room : " followed by the sanitized content.
        return String.format("%s : %s", title, Utils.sanitizeHtmlStringOrReturn(content))
    }
}
