/*
 * Declares Retrofit calls for the admission student form. One call saves the form with PUT, and
 * two read a user's records and form submission status with GET. Each call sends the token in an
 * Auth-Token header and returns a Call that the caller must enqueue or execute.
 */
package com.privatra.collpoll.studentform

import com.privatra.collpoll.studentform.dto.StudentFormRequestBody
import com.privatra.collpoll.studentform.dto.StudentFormSubmissionStatus
import com.privatra.collpoll.studentform.dto.UserRecordsDTO

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface StudentFormApiInterface {

    /**
     * The same body is sent whether the submitForm query flag is true or false.
     */
    @PUT("/rest/admission/userrecords/form")
    fun saveStudentForm(@Header("Auth-Token") token: String?,
                        @Body data: StudentFormRequestBody,
                        @Query("submitForm") submitForm: Boolean):
            Call<Void>

    @GET("/rest/admission/userrecords/{userId}")
    fun fetchPaymentProofs(@Header("Auth-Token") token: String?, @Path("userId") userId: Int):
            Call<UserRecordsDTO>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, unlike
     * the two paths above.
     */
    @GET("rest/admission/formSubmissionStatus/{userId}")
    fun formSubmissionStatus(@Header("Auth-Token") token: String?, @Path("userId") userId: Int): Call<StudentFormSubmissionStatus>

}
