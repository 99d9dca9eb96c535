/*
 * Loads a user's drive listing and folder contents through Retrofit, filters them by a search
 * query and publishes the result through LiveData. getDriveDetails fetches the root listing and
 * getDriveFolderDetails fetches one folder. Their callbacks store the body in backupInfo, run
 * performFiltering and record each depth's folder id in layerInfo. getDriveFolderDetails expects
 * layer to already hold the new depth: success stores folderId at that depth and failure lowers it
 * back. A null on driveInfo signals a failed or empty load, while isDeleted carries delete
 * outcomes.
 */
package com.privatra.collpoll.drive.viewmodel

import android.app.Application
import android.util.SparseArray
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.drive.DriveApiInterface
import com.privatra.collpoll.drive.dto.UserDriveDTO
import com.privatra.collpoll.network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class CollPollDriveViewModel(application: Application) : AndroidViewModel(application) {
    private val api: DriveApiInterface = ApiClient.getClient().create(DriveApiInterface::class.java)
    private val user: User? = CollPollApplication.getInstance().user

    var backupInfo: UserDriveDTO? = null
    /**
     * Current folder depth, where 0 is the root; it is used as the key into layerInfo.
     */
    var layer = 0
    var folderId = 0
    var selectedFolder: String? = null
    var query: String? = null
    var showToast: Boolean? = null

    /**
     * Maps each depth to the id of the folder open there; depth 0 holds -1 for the root.
     */
    var layerInfo: SparseArray<Int> = SparseArray()

    /**
     * Returns -1 when fewer than layer + 1 entries are stored, for example layer 2 with only
     * depths 0 and 1 recorded.
     */
    fun currentFolderId(): Int = if (layerInfo.size() > layer) layerInfo[layer] else -1

    val driveInfo: MutableLiveData<ArrayList<Any>?> = MutableLiveData()
    val isDeleted: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Only an HTTP 200 reply with a non-null res is filtered and published; every other outcome
     * posts null.
     */
    private val driveDetailsCallback = object : Callback<UserDriveDTO> {
        override fun onResponse(call: Call<UserDriveDTO>, response: Response<UserDriveDTO>) {
            if (response.code() == 200) {
                backupInfo = response.body()
                if (backupInfo?.res != null) {
                    performFiltering()
                }
                // Depth 0 is recorded as -1 on any 200 reply, even when res is null.
                layerInfo.put(0, -1)
                if (backupInfo?.res == null) {
                    driveInfo.value = null
                }
            } else {
                driveInfo.value = null
            }
        }

        override fun onFailure(call: Call<UserDriveDTO>, t: Throwable) {
            driveInfo.value = null
        }
    }

    /**
     * On failure or a non-200 reply, layer is lowered to undo the step into the folder.
     */
    private val folderDetailsCallback = object : Callback<UserDriveDTO?> {
        override fun onFailure(
            call: Call<UserDriveDTO?>,
            t: Throwable
        ) {
            layer--
            driveInfo.value = null
        }

        override fun onResponse(
            call: Call<UserDriveDTO?>,
            response: Response<UserDriveDTO?>
        ) {
            if (response.code() == 200) {
                backupInfo = response.body()
                backupInfo?.res?.driveDetails?.let {
                    // A folder without a name yields an empty string rather than null.
                    selectedFolder = it.currentFolder?.name ?: ""
                    performFiltering()
                }
                if (backupInfo?.res?.driveDetails == null) {
                    driveInfo.value = null
                }
                // The requested id is stored at the current depth even when driveDetails was null.
                layerInfo.put(layer, folderId)

            } else {
                layer--
                driveInfo.value = null
            }
        }
    }


    /**
     * Only code 200 counts as success, so a 204 reply also sets isDeleted to false.
     */
    private val deleteCallback = object : Callback<Void?> {
        override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
            if (response.code() == 200) {
                isDeleted.value = true
            } else {
                isDeleted.value = false
            }
        }

        override fun onFailure(call: Call<Void?>, t: Throwable) {
            isDeleted.value = false
        }
    }

    /**
     * A null fileId is sent as -1, and an exception while building or enqueuing the call reports
     * false.
     */
    fun deleteFile(fileId: Int?) {
        try {
            api.deleteFile(
                Utils.getToken(
                    getApplication()
                ), getUserId(), fileId ?: -1
            ).enqueue(deleteCallback)
        } catch (e: Exception) {
            isDeleted.value = false
        }
    }

    /**
     * get drive details
     */
    fun getDriveDetails(showToast: Boolean) {
        // Stored so that performFiltering shows the server's message toast only when this load
        // asked for it.
        this.showToast = showToast
        try {
            api.getDriveDetails(
                Utils.getToken(
                    getApplication()
                ), getUserId()
            ).enqueue(driveDetailsCallback)
        } catch (e: Exception) {
            driveInfo.value = null
        }
    }

    /**
     * get folder details
     */
    fun getDriveFolderDetails(folderId: Int) {
        // Folder loads never show the message toast.
        showToast = false
        this.folderId = folderId
        try {
            api.getDriveFolderDetails(
                Utils.getToken(
                    getApplication()
                ), getUserId(), folderId
            ).enqueue(folderDetailsCallback)
        } catch (e: Exception) {
            // Mirrors the callback's failure path by undoing the depth step.
            layer--
            driveInfo.value = null
        }
    }

    /**
     * get user id
     *
     * @return user id
     */
    fun getUserId(): Int? = if (user?.ukid != null) user.ukid else -1

    /**
     * Move to previous folder
     *
     * @return the id of previous folder
     */
    fun moveToPreviousFolder(): Int {
        // At layer 0 nothing changes and -1 is returned; a null stored id also becomes -1.
        var previousId: Int? = -1
        // Going back from layer 2 returns the id at layer 1, removes the entry for layer 2, and leaves layer at 1.
        if (layer > 0 && layerInfo.size() > layer - 1) {
            previousId = layerInfo[layer - 1]
            layerInfo.remove(layer)
            layer--
        }
        return previousId ?: -1
    }

    /**
     * Builds the list with matching folders first, then files. A match is a case-insensitive
     * substring test of query against the folder name or file mediaName, so query "lab" keeps
     * "Physics Lab". When a query is set, entries with empty names are dropped. A list is always
     * published, empty when backupInfo or res is null.
     */
    fun performFiltering() {
        val fileList = arrayListOf<Any>()
        backupInfo?.res?.let {
            if (!it.message.isNullOrEmpty() && showToast == true) Toast.makeText(
                getApplication(),
                it.message,
                Toast.LENGTH_SHORT
            ).show()
            val folders = it.driveDetails?.folder
            if (!folders.isNullOrEmpty()) {
                if (query.isNullOrEmpty()) {
                    fileList.addAll(folders)
                } else {
                    folders.forEach { f ->
                        if (!f.name.isNullOrEmpty() && f.name!!.lowercase(Locale.ROOT)
                                .contains(query!!.lowercase(Locale.ROOT))
                        ) {
                            fileList.add(f)
                        }
                    }
                }
            }

            val files = it.driveDetails?.file
            if (!files.isNullOrEmpty()) {
                if (query.isNullOrEmpty()) {
                    fileList.addAll(files)
                } else {
                    files.forEach { f ->
                        if (!f.mediaName.isNullOrEmpty() && f.mediaName!!.lowercase(Locale.ROOT)
                                .contains(query!!.lowercase(Locale.ROOT))
                        ) {
                            fileList.add(f)
                        }
                    }
                }
            }
        }
        driveInfo.value = fileList
    }

    /**
     * Returns to the root and refetches without a toast; the callback restores the depth 0 entry.
     */
    fun resetDrive() {
        layer = 0
        layerInfo.clear()
        getDriveDetails(false)
    }
}
