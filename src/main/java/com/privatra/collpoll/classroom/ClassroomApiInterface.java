/*
 * Declares the Retrofit endpoints for lessons, attachments, timed quizzes, exam answer sheets,
 * discussions, classroom students and profile pictures. Each method returns a Call that the caller
 * must execute or enqueue. Every method except upload sends the caller's token in the Auth-Token
 * header. Paths that start with a slash resolve from the host root, while paths without one
 * resolve relative to the base URL's path.
 */
package com.privatra.collpoll.classroom;

import com.privatra.collpoll.classroom.discussionforum.dto.ClassroomDiscussion;
import com.privatra.collpoll.classroom.discussionforum.dto.ClassroomDiscussionDTO;
import com.privatra.collpoll.classroom.discussionforum.dto.CommentInfo;
import com.privatra.collpoll.classroom.discussionforum.dto.CreateDiscussionBody;
import com.privatra.collpoll.classroom.discussionforum.dto.DiscussionComment;
import com.privatra.collpoll.classroom.discussionforum.dto.UpvoteInfo;
import com.privatra.collpoll.classroom.dto.LessonDetails;
import com.privatra.collpoll.classroom.dto.SelectedClassroomStudentDto;
import com.privatra.collpoll.classroom.dto.SignedUrlResponse;
import com.privatra.collpoll.classroom.dto.UploadItem;
import com.privatra.collpoll.classroom.timedquiz.dto.QuizDetails;
import com.privatra.collpoll.classroom.timedquiz.dto.QuizInfo;
import com.privatra.collpoll.classroom.timedquiz.dto.QuizSelectionInfo;
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionsResponse;
import com.privatra.collpoll.onlineexam.dto.ExamSelectionInfo;
import com.privatra.collpoll.onlineexam.dto.UploadResponse;
import com.privatra.collpoll.quizv2.dto.QuizRequestBody;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ClassroomApiInterface {
    /**
     * A Call<Void> discards the response body, so success can be judged only from the HTTP status.
     */
    @POST("/rest/classes/v1/lessons")
    Call<Void> createLesson(@Header("Auth-Token") String authToken,
                            @Body LessonDetails lessonDetails);

    /**
     * All three path parts are ints substituted directly into the path, so none of them can be
     * null here.
     */
    @GET("/rest/classes/{classId}/users/{userId}/lessons/{lessonId}")
    Call<LessonDetails> getLessonDetails(@Header("Auth-Token") String authToken, @Path("classId") int classId,
                                         @Path("userId") int userId, @Path("lessonId") int lessonId);

    @POST("/rest/attachment/generatePutSignedUrl")
    Call<SignedUrlResponse> getSignedUrl(@Header("Auth-Token") String authToken,
                                         @Body UploadItem uploadItem);

    /**
     * This is a POST with no body; the media id travels only in the path.
     */
    @POST("/rest/attachment/generateGetSignedUrl/{mediaId}")
    Call<SignedUrlResponse> getDownloadUrl(@Header("Auth-Token") String authToken,
                                         @Path("mediaId") long mediaId);

    @PUT
    Call<Void> upload(@Url String url,
                      @Body RequestBody requestBody);

    @GET("/rest/classroom/quizzes/v1/{quizId}")
    Call<QuizDetails> getQuizDetails(@Header("Auth-Token") String authToken, @Path("quizId") int quizId);


    /**
     * Retrofit refuses to build the request if the Integer answerSheetId is null, because a null
     * path value is rejected.
     */
    @POST("rest/ems/student/answerSheet/{answerSheetId}/response")
    Call<UploadResponse> submitUploadedResource(@Header("Auth-Token") String authToken, @Path("answerSheetId") Integer answerSheetId, @Body ExamSelectionInfo examSelectionInfo);


    @POST("rest/classroom/quizzes/v1/{quizId}/question")
    Call<Void> updateSelection(@Header("Auth-Token") String authToken, @Path("quizId") Integer quizId, @Body QuizSelectionInfo selectionInfo);


    /**
     * There is no leading slash, so this path is appended to the base URL's own path rather than
     * to the host root.
     */
    @PUT("classroomV2/quiz/response")
    Call<Void> submitQuizResource(@Header("Auth-Token") String authToken, @Body QuizRequestBody quizRequestBody);

    @POST("rest/classroom/quizzes/v1/{quizId}/studentTime")
    Call<Void> sendStartTime(@Header("Auth-Token") String authToken, @Path("quizId") int quizId);

    @POST("rest/classroom/quizzes/v1/finalSubmit")
    Call<Void> submitQuiz(@Header("Auth-Token") String authToken, @Body QuizInfo quizInfo);

    /**
     * A null discussionId is not sent as a value; Retrofit omits null query parameters entirely.
     */
    @PUT("rest/classroomDiscussions/discussion/publish")
    Call<Void> publishDiscussion(@Header("Auth-Token") String authToken, @Query("discussionId") Integer discussionId);

    @POST("rest/classroomDiscussions/discussion")
    Call<Void> createDiscussion(@Header("Auth-Token") String authToken, @Body CreateDiscussionBody createDiscussionBody);

    @POST("rest/classroomDiscussions/discussion/comment")
    Call<Void> addComment(@Header("Auth-Token") String authToken, @Body CommentInfo commentInfo);

    @POST("rest/classroomDiscussions/discussion/upvote")
    Call<Void> addDiscussionUpvote(@Header("Auth-Token") String authToken, @Body UpvoteInfo upvoteInfo);

    @POST("rest/classroomDiscussions/discussion/comment/upvote")
    Call<Void> addCommentUpvote(@Header("Auth-Token") String authToken, @Body UpvoteInfo upvoteInfo);

    @HTTP(method = "DELETE",path = "/rest/classroom/students",hasBody = true)
    Call<Void> removeStudent(@Header("Auth-Token") String authToken, @Body SelectedClassroomStudentDto addMemberInfoDto);


    /**
     * ukid is added as a query parameter and is left out when null, while a null quizId makes the
     * path invalid and the request fails to build.
     */
    @GET("rest/classroom/quizzes/v1/{quizId}/results?")
    Call<MultipleQuestionsResponse> getQuizResponse(@Header("Auth-Token") String authToken,@Path("quizId") Integer quizId,@Query("ukid") Integer ukid);

    /**
     * Any paging, search or sort argument passed as null is dropped from the query string. For
     * example, a null searchKey sends no search filter at all.
     */
    @GET("rest/classroomDiscussions/")
    Call<ClassroomDiscussionDTO> getDiscussions(@Header("Auth-Token") String authToken, @Query("classId") Integer classId, @Query("page") Integer page, @Query("perPage") Integer perPage, @Query("searchKey") String searchKey, @Query("sortBy") String sortBy);

    @GET("rest/classroomDiscussions/discussion")
    Call<ClassroomDiscussion> getDiscussionDetails(@Header("Auth-Token") String authToken, @Query("classId") Integer classId, @Query("discussionId") Integer discussionId);

    /**
     * The response is a JSON array that is read into a List of DiscussionComment.
     */
    @GET("rest/classroomDiscussions/discussion/comment/replies")
    Call<List<DiscussionComment>> getReplies(@Header("Auth-Token") String authToken, @Query("commentId") Integer commentId, @Query("discussionId") Integer discussionId);

    /**
     * ukid fills the path and mediaId goes in the query, so a null ukid fails request building,
     * while a null mediaId simply omits that parameter.
     */
    @PUT("rest/users/{ukid}/profile/updateProfilePicture/v2?")
    Call<Void> uploadProfilePicture(@Header("Auth-Token") String authToken,@Path("ukid") Integer ukid, @Query("mediaId") Integer mediaId);

}
