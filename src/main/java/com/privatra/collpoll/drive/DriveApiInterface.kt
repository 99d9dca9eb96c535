/*
 * Retrofit declarations for the drive endpoints under a user's ukid: fetching the top-level drive,
 * fetching one folder's contents through the folderId query, and deleting a file by fileId. Every
 * call sends the token in the Auth-Token header, and delete expects no response body.
 */
package com.privatra.collpoll.drive

import com.privatra.collpoll.drive.dto.UserDriveDTO

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface DriveApiInterface {

    @GET("rest/service/users/{ukid}/drive")
    fun getDriveDetails(@Header("Auth-Token") authToken: String?, @Path("ukid") ukid: Int?): Call<UserDriveDTO>

    @GET("rest/service/users/{ukid}/drive/folder")
    fun getDriveFolderDetails(@Header("Auth-Token") authToken: String?, @Path("ukid") ukid: Int?, @Query("folderId") folderId: Int?): Call<UserDriveDTO>

    @DELETE("rest/service/users/{ukid}/drive")
    fun deleteFile(@Header("Auth-Token") authToken: String?, @Path("ukid") ukid: Int?, @Query("fileId") fileId: Int?): Call<Void>
}
