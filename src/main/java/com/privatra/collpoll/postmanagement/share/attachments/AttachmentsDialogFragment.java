/*
 * Shows a two-row list dialog that offers to pick a file or open the camera, and reports the
 * choice through OnAttachmentsDialogChoiceChosenListener once the needed runtime permissions are
 * held. Below API level M the choice is reported and the dialog dismissed at once. From M on, the
 * click handler checks permissions and may call requestPermissions with codes 100 to 103.
 * onRequestPermissionsResult then completes the same choice, or shows a rationale alert that can
 * request again. The host sets the listener after newInstance and onDetach clears it, so every
 * callback checks it for null.
 */
package com.privatra.collpoll.postmanagement.share.attachments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.dto.Option;
import com.privatra.collpoll.util.AlertUtil;

import java.util.Objects;

public class AttachmentsDialogFragment extends DialogFragment {
    /**
     * Checked and requested when the file-pick row is chosen; only index 0 is passed to
     * checkSelfPermission.
     */
    private static final String[] writeStoragePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Index 0 and index 1 are checked separately so that only the missing ones are requested,
     * using request code 101, 102 or 103.
     */
    private static final String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Takes no arguments; the listener has to be set separately with
     * setOnAttachmentsDialogChoiceChosenListener.
     */
    public static AttachmentsDialogFragment newInstance() {
        AttachmentsDialogFragment attachmentsDialogFragment = new AttachmentsDialogFragment();

        return attachmentsDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the dialog title and uses a device-default light dialog theme with a minimum
        // width, so the list alone fills the window.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
    }


    @NonNull
    @CallSuper
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content is built in code, a LinearLayout wrapping a ListView, without a layout file.
        LinearLayout layout = new LinearLayout(getActivity());
        ListView listView = new ListView(getActivity());
        // Row 0 is the file pick and row 1 the camera; the click handler below depends on these
        // positions.
        final Option[] optionItems = new Option[2];
        optionItems[0] = new Option();
        optionItems[0].setDescriptionResId(R.string.attachment_pick_a_file);
        optionItems[0].setIconResId(R.mipmap.ic_action_attach_black);
        optionItems[1] = new Option();
        optionItems[1].setDescriptionResId(R.string.action_open_camera);
        optionItems[1].setIconResId(android.R.drawable.ic_menu_camera);
        // select_dialog_item supplies a row with text1; getView replaces the text with the string
        // resource, since ArrayAdapter would otherwise show Option.toString().
        ArrayAdapter<Option> adapter = new ArrayAdapter<Option>(Objects.requireNonNull(getActivity()), android.R.layout.select_dialog_item, android.R.id.text1, optionItems) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setText(optionItems[position].getDescriptionResId());
                // Rows without an icon keep the plain text.
                if (optionItems[position].getIconResId() != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(optionItems[position].getIconResId(), 0, 0, 0);
                    // Converts 5 dp to pixels with rounding: at density 2.0, 5 * 2.0 + 0.5 = 10.5,
                    // which the cast makes 10 px.
                    textView.setCompoundDrawablePadding((int) (5 * getActivity().getResources().getDisplayMetrics().density + 0.5f));
                }
                return view;
            }
        };
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (listener != null) {
                        listener.onPickFileChosen();
                    }
                    dismiss();
                } else {
                    // If denied, storage is requested with code 100 and the dialog stays open, so
                    // onRequestPermissionsResult can report the choice.
                    int permission = getActivity().checkSelfPermission(writeStoragePermissions[0]);
                    if (permission == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(writeStoragePermissions, 100);
                    } else {
                        if (listener != null) {
                            listener.onPickFileChosen();
                        }
                        dismiss();
                    }
                }
            } else if (position == 1) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (listener != null) {
                        listener.onCameraChosen();
                    }
                    dismiss();
                } else {
                    int cameraPermission = getActivity().checkSelfPermission(cameraPermissions[0]);
                    int storagePermission = getActivity().checkSelfPermission(cameraPermissions[1]);
                    // If both are missing, both are requested with 101. If one is missing, only
                    // that one is requested, 102 for camera and 103 for storage. If none is
                    // missing, the choice is reported at once.
                    if (cameraPermission == PackageManager.PERMISSION_DENIED && storagePermission == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(cameraPermissions, 101);
                    } else if (cameraPermission == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(new String[]{cameraPermissions[0]}, 102);
                    } else if (storagePermission == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(new String[]{cameraPermissions[1]}, 103);
                    } else {
                        if (listener != null) {
                            listener.onCameraChosen();
                        }
                        dismiss();
                    }
                }
            }
        });
        listView.setAdapter(adapter);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host after detaching; permission
        // results that arrive later then report nothing.
        this.listener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The codes match those sent from the click handler, and any other code is ignored. Each
        // case reports the choice only when everything it requested is granted, and then
        // dismisses the dialog on that path. An interrupted request comes back with no results.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 100: {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions, R.string.attachment_dialog_write_storage_permission_required);
                } else {
                    if (listener != null) {
                        listener.onPickFileChosen();
                    }
                    dismiss();
                }
                break;
            }
            case 101: {
                // For 101, grantResults[0] is camera and grantResults[1] is storage, following the
                // order of cameraPermissions. On a partial denial the rationale targets only the
                // missing permission with code 102 or 103, so a new request goes through the
                // single-permission case.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions, R.string.attachment_dialog_both_permissions_required);
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(102, new String[]{cameraPermissions[0]}, R.string.action_camera_permission_required);
                } else if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(103, new String[]{cameraPermissions[1]}, R.string.attachment_dialog_write_storage_permission_required);
                } else {
                    if (listener != null) {
                        listener.onCameraChosen();
                    }
                    dismiss();
                }
                break;
            }
            case 102: {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions, R.string.action_camera_permission_required);
                } else {
                    if (listener != null) {
                        listener.onCameraChosen();
                    }
                    dismiss();
                }
                break;
            }
            case 103: {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions, R.string.attachment_dialog_write_storage_permission_required);
                } else {
                    if (listener != null) {
                        listener.onCameraChosen();
                    }
                    dismiss();
                }
                break;
            }
        }
    }

    public void setOnAttachmentsDialogChoiceChosenListener(OnAttachmentsDialogChoiceChosenListener listener) {
        this.listener = listener;
    }

    public interface OnAttachmentsDialogChoiceChosenListener {
        void onPickFileChosen();

        void onCameraChosen();
    }

    private OnAttachmentsDialogChoiceChosenListener listener;

    /**
     * Shows an alert with messageResId. The positive button calls requestPermissions again with
     * the same permissions and code, which leads back into onRequestPermissionsResult. The
     * negative button closes both the alert and this dialog without reporting a choice.
     */
    private void showPermissionRationale(int requestCode, String[] permissions, int messageResId) {
        AlertUtil.getAlertDialog(getActivity(), null, getString(messageResId), null)
                .setPositiveButton(R.string.action_grant_permission, (dialog, which) -> requestPermissions(permissions, requestCode))
                .setNegativeButton(R.string.action_cancel_permission, ((dialog, which) -> {
                    dialog.dismiss();
                    dismiss();
                })).show();
    }
}
