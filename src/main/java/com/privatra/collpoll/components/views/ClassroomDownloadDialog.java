/*
 * A non-cancelable Yes/No dialog that offers to download a named classroom file. newInstance packs
 * the file name, download id and media type into the fragment arguments, and onCreate reads them
 * back. onAttach requires the host context to implement OnDownloadListener. On Yes, from API 23
 * onward the storage write permission is checked first: if it is denied, the host activity is
 * asked for it; otherwise a signed download URL is requested for the id. A non-empty URL is handed
 * to the listener with the file name and media type, and errors surface as toasts.
 */
package com.privatra.collpoll.components.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.ClassroomApiInterface;
import com.privatra.collpoll.classroom.dto.SignedUrlResponse;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.network.ApiClient;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassroomDownloadDialog extends DialogFragment {

    /**
     * Holds a single permission; only index 0 is checked.
     */
    private static final String[] storagePermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Context context;
    /**
     * -1 when the dialog was created with a null id, and 0 if no arguments were read.
     */
    private int downloadId;
    private String fileName;
    private String mediaType;
    private OnDownloadListener downloadListener;
    /**
     * Shared by every URL request from this dialog.
     */
    private Callback<SignedUrlResponse> downloadUrlCallback = new Callback<SignedUrlResponse>() {
        @Override
        public void onResponse(Call<SignedUrlResponse> call, Response<SignedUrlResponse> response) {
            String invalidUriMessage = "Invalid URI";
            // On an error status, the toast shows the ApiError message, or "Invalid URI" when none
            // could be read.
            if (response.code() != 200) {
                String errResponse = null;
                String errMessage = null;
                try {
                    errResponse = response.errorBody() != null ? response.errorBody().string() : "";
                    ApiError apiError = CollPollApplication.getInstance().getGson().fromJson(errResponse, new TypeToken<ApiError>() {
                    }.getType());
                    errMessage = apiError.getMessage();
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
                errMessage = (errMessage == null || errMessage.isEmpty()) ? invalidUriMessage : errMessage;
                Toast.makeText(context, errMessage, Toast.LENGTH_LONG).show();
            } else {
                if (response.body() != null) {
                    try {
                        SignedUrlResponse body = response.body();
                        // A null or empty signed URL produces no toast and no callback.
                        if (body.getSignedUrl() != null && !body.getSignedUrl().isEmpty()) {
                            // downloadListener is cleared in onDetach, so a response that arrives
                            // after detach falls back to the host context, checked in onAttach.
                            OnDownloadListener listener = downloadListener != null
                                    ? downloadListener : (OnDownloadListener) context;
                            listener.onDownload(body.getSignedUrl(), fileName, mediaType);
                        }
                    } catch (Exception e) {
                        // Any exception from reading the body or from the listener shows a toast
                        // and closes the dialog.
                        Toast.makeText(context, invalidUriMessage, Toast.LENGTH_LONG).show();
                        dismiss();
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<SignedUrlResponse> call, Throwable e) {
            // A transport failure only shows a toast and leaves the dialog as it is.
            Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The call is not kept, so nothing here cancels it once it is enqueued.
     */
    private void requestDownloadUrl() {
        try {
            String token = Utils.getToken(context);
            ClassroomApiInterface apiService = ApiClient.getClient().create(ClassroomApiInterface.class);
            Call<SignedUrlResponse> call = apiService.getDownloadUrl(token, downloadId);
            call.enqueue(downloadUrlCallback);
        } catch (Exception e) {
            Toast.makeText(context, "Invalid URI", Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    /**
     * Below API 23, permissions are granted at install time, so the URL is requested directly.
     * When the permission is denied, only the request with code 124 is made and no URL is fetched
     * on that path.
     */
    private void onDownloadConfirmed(DialogInterface dialog, int id) {
        if (Build.VERSION.SDK_INT < 23) {
            requestDownloadUrl();
        } else {
            if (context.checkSelfPermission(storagePermissions[0]) == PackageManager.PERMISSION_DENIED) {
                // The context saved in onAttach must be an Activity for this cast.
                ActivityCompat.requestPermissions((Activity) context, storagePermissions, 124);
            } else {
                requestDownloadUrl();
            }
        }
    }

    /**
     * A null downloadId is stored as -1, because a Bundle int cannot hold null.
     */
    public static ClassroomDownloadDialog newInstance(String fileName, Integer downloadId, String mediaType) {
        ClassroomDownloadDialog downloadDialog = new ClassroomDownloadDialog();

        Bundle args = new Bundle();
        args.putString("param1", fileName);
        args.putInt("param2", (downloadId != null) ? downloadId : -1);
        args.putString("param3", mediaType);
        downloadDialog.setArguments(args);
        return downloadDialog;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof OnDownloadListener) {
            downloadListener = (OnDownloadListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnDownloadListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the name and type stay null and the id stays 0.
        if (getArguments() != null) {
            fileName = getArguments().getString("param1");
            downloadId = getArguments().getInt("param2");
            mediaType = getArguments().getString("param3");
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflates from the attached context; the null parent means layout params come from the
        // dialog.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fragment_classroom_download, null);
        TextView messageTextView = view.findViewById(R.id.messageTextView);
        // The description is shown only in the custom view.
        messageTextView.setText(getString(R.string.download_dialog_description, fileName));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setPositiveButton(R.string.yes, (dialog, id) -> ClassroomDownloadDialog.this.onDownloadConfirmed(dialog, id))
                .setNegativeButton(R.string.no, null);
        builder.setCancelable(false);
        // The fragment-level flag is the one that controls the dialog it shows, so back presses
        // and outside touches do not dismiss it.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is dropped here, which is why a late response falls back to the context.
        downloadListener = null;
    }

    public interface OnDownloadListener {
        void onDownload(String uri, String fileName, String mediaType);
    }
}
