package com.privatra.collpoll.common.volley.custom;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.util.dto.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback reduced to two outcomes: onSuccess with the body of a 2xx answer, or
 * onFailed with the server's ApiError message (or the transport error's message).
 */
public abstract class RetrofitCallbackV2<T> implements Callback<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailed(String error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
            return;
        }
        String message = response.message();
        try {
            if (response.errorBody() != null) {
                ApiError apiError = CollPollApplication.getInstance().getGson().fromJson(response.errorBody().string(), ApiError.class);
                if (apiError != null && apiError.getMessage() != null) {
                    message = apiError.getMessage();
                }
            }
        } catch (Exception e) {
            // a body that is not an ApiError keeps the HTTP status message
        }
        onFailed(message);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed(t.getMessage());
    }
}
