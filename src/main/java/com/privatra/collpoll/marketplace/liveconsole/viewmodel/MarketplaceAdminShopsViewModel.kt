/*
 * Fetches the admin's shop list for the live console and publishes it through the adminShops
 * LiveData. loadAdminShops enqueues an authenticated request, and the shared callback sets the
 * list on success. It sets null on an error status, on a network failure, or when building the
 * call throws. Observers therefore read null as a failed load.
 */
package com.privatra.collpoll.marketplace.liveconsole.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.marketplace.MarketplaceApiInterface
import com.privatra.collpoll.marketplace.dto.MarketplaceVendor
import com.privatra.collpoll.network.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarketplaceAdminShopsViewModel (application: Application) : AndroidViewModel(application) {

    private val api: MarketplaceApiInterface
    val adminShops = MutableLiveData<ArrayList<MarketplaceVendor>>()

    init {
        api = ApiClient.getClient().create(MarketplaceApiInterface::class.java)
    }

    private val callback = object : Callback<ArrayList<MarketplaceVendor>> {
        override fun onResponse(
            call: Call<ArrayList<MarketplaceVendor>>,
            response: Response<ArrayList<MarketplaceVendor>>
        ) {

            if (response.code() == 200) {
                // A 200 response with a null or empty list leaves adminShops untouched, so
                // observers get no update at all rather than an empty list or null.
                if (response.body() != null && !response.body()!!.isEmpty()) {
                    adminShops.value = response.body()
                }
            } else {
                adminShops.value = null
            }
        }

        override fun onFailure(
            call: Call<ArrayList<MarketplaceVendor>>,
            t: Throwable
        ) {
            adminShops.value = null
        }

    }

    fun loadAdminShops() {
        try {
            api.getAdminShops(Utils.getToken(getApplication())).enqueue(callback)
        } catch (ex: Exception) {
            adminShops.value = null
        }
    }
}
