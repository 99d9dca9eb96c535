/*
 * Holds the screen state for managing one event: details, participants, participation statuses,
 * KPIs, message groups, and the results of adding or removing organisers and updating participant
 * statuses. Each public request method clears the shared error flags, reads the token and starts a
 * call tagged with one of the fixed tag strings, passing this object as the listener. The listener
 * callbacks then pick the branch by that tag, parse the JSON with Gson and write the result into
 * the matching LiveData. All results come back through the three callbacks, which assign through
 * LiveData.value and so must run on the main thread.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.Kpi
import com.privatra.collpoll.common.volley.ResponseListener
import com.privatra.collpoll.directmessaging.DirectMessagingApiService
import com.privatra.collpoll.directmessaging.dto.MessageGroup
import com.privatra.collpoll.postmanagement.share.event.eventManagement.EventManagementApiService
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventDetailDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventOrganisersManagementDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventParticipantWrapperDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventStatusDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventStatusUpdateDto
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Serves as the ResponseListener for every request it starts, so the request tag is the only thing
 * that links a response to the call that made it.
 */
class EventManagementViewModel(application: Application) : AndroidViewModel(application), ResponseListener {
    /**
     * Shared by all requests: a failure in any call sets it to true, and the next request start or
     * any successful response sets it back to false.
     */
    private val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Shared across all requests in the same way as the error flag: any request start or success
     * clears it, and a missing connection for any call sets it.
     */
    private val noNetworkLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val eventDetailsLiveData: MutableLiveData<EventDetailDto> = MutableLiveData()

    private val eventParticipantsLiveData: MutableLiveData<EventParticipantWrapperDto> = MutableLiveData()

    private val participationStatusesLiveData: MutableLiveData<List<EventStatusDto>> = MutableLiveData()

    private val eventKpisLiveData: MutableLiveData<List<Kpi>> = MutableLiveData()

    /**
     * Holds true after the first successful add, since nothing here sets it back to false; an
     * observer that attaches later still gets that last value.
     */
    private val organiserAddedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val organiserRemovedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val participantStatusChangedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val eventGroupsLiveData: MutableLiveData<List<MessageGroup>> = MutableLiveData()

    /**
     * The tag strings must stay distinct from one another, because onSuccessResponse chooses its
     * branch by comparing against them.
     */
    private val eventDetailsTag: String = "getEventDetailsTag"

    private val eventParticipantsTag: String = "getEventParticipantsTag"

    private val eventParticipationStatusesTag: String = "getEventParticipationStatusesTag"

    private val eventKpisTag: String = "getEventKpis"

    private val addOrganisersTag: String = "addEventOrganisers"

    private val removeOrganisersTag: String = "removeEventOrganisers"

    private val updateParticipantStatusesTag: String = "updateEventParticipantStatuses"

    private val entityGroupsTag: String = "getDMEntityGroups"

    /**
     * Both flags are cleared before dispatch, so a success for one request hides an error that an
     * earlier request reported.
     */
    override fun onSuccessResponse(data: String?, requestTag: String?) {
        errorLiveData.value = false
        noNetworkLiveData.value = false
        // A tag that matches none of the branches is ignored and only clears the flags.
        when (requestTag) {
            eventDetailsTag -> {
                // If data is null, or Gson returns null (as it does for an empty body), the
                // LiveData keeps its previous value and observers are not notified.
                data?.run {
                    val type: Type = object : TypeToken<EventDetailDto>() {}.type
                    val eventDetailDto = CollPollApplication.getInstance().gson.fromJson<EventDetailDto>(this, type)
                    if (eventDetailDto != null) {
                        eventDetailsLiveData.value = eventDetailDto
                    }
                }
            }
            eventParticipantsTag -> {
                data?.run {
                    val type: Type = object : TypeToken<EventParticipantWrapperDto>() {}.type
                    val participants = CollPollApplication.getInstance().gson.fromJson<EventParticipantWrapperDto>(this, type)
                    if (participants != null) {
                        eventParticipantsLiveData.value = participants
                    }
                }
            }
            eventParticipationStatusesTag -> {
                data?.run {
                    // The TypeToken keeps the element type List<EventStatusDto>, which erasure
                    // would otherwise lose, so Gson builds EventStatusDto objects rather than
                    // untyped maps.
                    val type: Type = object : TypeToken<List<EventStatusDto>>() {}.type
                    val statuses = CollPollApplication.getInstance().gson.fromJson<List<EventStatusDto>>(this, type)
                    if (statuses != null) {
                        participationStatusesLiveData.value = statuses
                    }
                }
            }
            eventKpisTag -> {
                data?.run {
                    val type: Type = object : TypeToken<List<Kpi>>() {}.type
                    val kpis = CollPollApplication.getInstance().gson.fromJson<List<Kpi>>(this, type)
                    if (kpis != null) {
                        eventKpisLiveData.value = kpis
                    }
                }
            }
            // The three write operations ignore the response body; success is reported only as
            // true in the matching flag.
            addOrganisersTag -> {
                organiserAddedLiveData.value = true
            }
            removeOrganisersTag -> {
                organiserRemovedLiveData.value = true
            }
            updateParticipantStatusesTag -> {
                participantStatusChangedLiveData.value = true
            }
            // Responds to the request made by getEventGroups, which goes through
            // DirectMessagingApiService rather than EventManagementApiService.
            entityGroupsTag -> {
                data?.run {
                    val type: Type = object : TypeToken<List<MessageGroup>>() {}.type
                    val groups = CollPollApplication.getInstance().gson.fromJson<List<MessageGroup>>(this, type)
                    if (groups != null) {
                        eventGroupsLiveData.value = groups
                    }
                }
            }
        }
    }

    /**
     * The tag and error are not used, so observers of isError cannot tell which request failed.
     */
    override fun onErrorResponse(error: VolleyError?, requestTag: String?) {
        errorLiveData.value = true
    }

    /**
     * Only sets the flag; the result LiveData keep whatever value they last had.
     */
    override fun onNoNetworkConnection(requestTag: String?) {
        noNetworkLiveData.value = true
    }

    /**
     * Each request method follows the same order: clear both flags, read the token, then start the
     * call, so the flags are already false before any response arrives.
     */
    fun getEventDetails(eventId: Int) {
        errorLiveData.value = false
        noNetworkLiveData.value = false
        // The token is read again on every call rather than kept, so each request uses whatever
        // token is stored at that moment.
        val token: String = Utils.getToken(getApplication<Application>())
        EventManagementApiService.getEventDetails(eventDetailsTag, eventId, token, this, getApplication<Application>())
    }

    fun getEventParticipants(eventId: Int) {
        errorLiveData.value = false
        noNetworkLiveData.value = false
        val token: String = Utils.getToken(getApplication<Application>())
        // The two zero arguments are fixed here, so every call sends the same values for them
        // whatever the event.
        EventManagementApiService.getEventParticipants(eventParticipantsTag, eventId, 0, 0, token, this, getApplication<Application>())
    }

    fun getEventParticipationStatuses(eventId: Int) {
        errorLiveData.value = false
        noNetworkLiveData.value = false
        val token: String = Utils.getToken(getApplication<Application>())
        EventManagementApiService.getEventParticipationStatuses(eventParticipationStatusesTag, eventId, token, this, getApplication<Application>())
    }

    fun getEventKpis(eventId: Int) {
        errorLiveData.value = false
        noNetworkLiveData.value = false
        val token: String = Utils.getToken(getApplication<Application>())
        EventManagementApiService.getEventKpis(eventKpisTag, eventId, token, this, getApplication<Application>())
    }

    fun addOrganisers(eventOrganisersManagementDto: EventOrganisersManagementDto) {
        errorLiveData.value = false
        noNetworkLiveData.value = false
        val token: String = Utils.getToken(getApplication<Application>())
        EventManagementApiService.addEventOrganisers(addOrganisersTag, eventOrganisersManagementDto, token, this, getApplication<Application>())
    }

    fun removeOrganisers(eventOrganisersManagementDto: EventOrganisersManagementDto) {
        errorLiveData.value = false
        noNetworkLiveData.value = false
        val token: String = Utils.getToken(getApplication<Application>())
        EventManagementApiService.removeEventOrganisers(removeOrganisersTag, eventOrganisersManagementDto, token, this, getApplication<Application>())
    }

    fun updateEventParticipantStatus(eventStatusUpdateDto: EventStatusUpdateDto) {
        errorLiveData.value = false
        noNetworkLiveData.value = false
        val token: String = Utils.getToken(getApplication<Application>())
        EventManagementApiService.updateEventParticipantsStatuses(updateParticipantStatusesTag, eventStatusUpdateDto, token, this, getApplication<Application>())
    }

    fun getEventGroups(eventId: Int) {
        errorLiveData.value = false
        noNetworkLiveData.value = false
        val token = Utils.getToken(getApplication<Application>())
        // The "EVENTS" string and the numbers 0 and 100 are fixed, so every call for a given
        // eventId sends the same request.
        DirectMessagingApiService.getEntityGroups(entityGroupsTag, token, "EVENTS", eventId, 0, 100, this, getApplication<Application>())
    }

    /**
     * These getters return the mutable objects themselves, so an observer can also write to them.
     */
    val eventKpis: MutableLiveData<List<Kpi>>
        get() = eventKpisLiveData

    val eventDetails: MutableLiveData<EventDetailDto>
        get() = eventDetailsLiveData

    val eventParticipants: MutableLiveData<EventParticipantWrapperDto>
        get() = eventParticipantsLiveData

    val eventParticipationStatuses: MutableLiveData<List<EventStatusDto>>
        get() = participationStatusesLiveData

    val eventGroups: MutableLiveData<List<MessageGroup>>
        get() = eventGroupsLiveData

    /**
     * Each of these flags is only ever set to true by this class, so an observer has to treat
     * every delivery of true as a completed operation.
     */
    val isOrganiserAdded: MutableLiveData<Boolean>
        get() = organiserAddedLiveData

    val isOrganiserRemoved: MutableLiveData<Boolean>
        get() = organiserRemovedLiveData

    val isEventParticipantStatusChanged: MutableLiveData<Boolean>
        get() = participantStatusChangedLiveData

    /**
     * Becomes true when any request fails and false when any request starts or succeeds.
     */
    val isError: MutableLiveData<Boolean>
        get() = errorLiveData

    val isNoNetwork: MutableLiveData<Boolean>
        get() = noNetworkLiveData
}
