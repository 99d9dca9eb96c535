/*
 * Asks the user, in a yes/no dialog, whether to download an attachment named in the message.
 * newInstance packs nine values into the argument bundle under the keys param1 to param9, and
 * onCreate reads them back by the same keys, so the two must change together. The host activity
 * must implement OnAttachmentDownloadListener. onAttach stores the host as that listener and
 * onDetach drops it.
 */
package com.privatra.collpoll.postmanagement;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.privatra.collpoll.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class DownloadDialogFragment extends DialogFragment {
    private static final String[] WRITE_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String fileName;
    private String fileUrl;
    private String filePath;
    private Integer feedId;
    private Integer listPosition;
    private String mimeType;
    private String sourceName;
    private String folderName;
    private String subjectTitle;

    private OnAttachmentDownloadListener attachmentListener;

    public DownloadDialogFragment() {
        // Required empty public constructor
    }

    public static DownloadDialogFragment newInstance(String fileName, String fileUrl, String filePath, Integer feedId,
                                                     Integer listPosition, String mimeType, String sourceName,
                                                     String folderName, String subjectTitle) {
        DownloadDialogFragment fragment = new DownloadDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", fileName);
        args.putString("param2", fileUrl);
        args.putString("param3", filePath);
        // A Bundle int cannot hold null, so a null feed id or list position is stored as -1.
        // onCreate then reads back -1, never null, for these two.
        args.putInt("param4", feedId != null ? feedId : -1);
        args.putInt("param5", listPosition != null ? listPosition : -1);
        args.putString("param6", mimeType);
        args.putString("param7", sourceName);
        args.putString("param8", folderName);
        args.putString("param9", subjectTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Any other host fails here with a RuntimeException, so the fragment cannot attach to an
        // activity without the listener.
        if (context instanceof OnAttachmentDownloadListener) {
            attachmentListener = (OnAttachmentDownloadListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAttachmentDownloadListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fileName = getArguments().getString("param1");
            fileUrl = getArguments().getString("param2");
            filePath = getArguments().getString("param3");
            // getInt gives 0 for an absent key, but newInstance always writes this key, using -1
            // for null.
            feedId = getArguments().getInt("param4");
            listPosition = getArguments().getInt("param5");
            mimeType = getArguments().getString("param6");
            sourceName = getArguments().getString("param7");
            folderName = getArguments().getString("param8");
            subjectTitle = getArguments().getString("param9");
        }

    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Throws if the fragment is not attached when the dialog is built, instead of passing null
        // to the builder.
        Objects.requireNonNull(activity);
        final Context cntx = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
        // fileName fills the placeholder in the description string. Neither button has a listener,
        // so a tap on either one only closes the dialog.
        builder.setMessage(getString(R.string.download_dialog_description,fileName))
                .setPositiveButton(R.string.yes, null)
                .setNegativeButton(R.string.no, null)
                .setCancelable(false);

        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment keeps no reference to the activity after detaching.
        attachmentListener = null;
    }

    /**
     * Carries the same nine values that the fragment receives through newInstance.
     */
    public interface OnAttachmentDownloadListener {
        void onAttachmentDownload(String fileName, String fileUrl, String filePath,
                                  Integer feedId, Integer listPosition, String mimeType,
                                  String sourceName, String folderName, String subjectTitle);
    }
}
