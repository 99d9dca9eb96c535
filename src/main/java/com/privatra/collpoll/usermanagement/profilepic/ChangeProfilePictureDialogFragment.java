/*
 * Shows a dialog offering to pick a profile picture from the gallery, take one with the camera,
 * and, only when newInstance was told a picture exists, remove it. The choice goes to a listener
 * that the caller sets. A click goes through onOptionClicked, which on API 23 and up first checks
 * runtime permissions and requests any that are missing with codes 200 to 203.
 * onRequestPermissionsResult then either reports the choice or shows a rationale whose grant
 * button asks again under the same code. The dialog dismisses itself after reporting a choice or
 * when the rationale is cancelled.
 */
package com.privatra.collpoll.usermanagement.profilepic;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.dto.Option;
import com.privatra.collpoll.util.AlertUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChangeProfilePictureDialogFragment extends DialogFragment {

    private int position;
    /**
     * Rows in display order; getView indexes it with adapter positions, which do not count the
     * header.
     */
    private List<Option> options;
    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The order of this array fixes how grantResults is read under code 201: index 0 is the
     * camera, index 1 is storage.
     */
    private static final String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set only through the setter and cleared in onDetach. It is not kept in the arguments, so a
     * recreated dialog has no listener until the setter runs again.
     */
    private OnChangeProfilePictureDialogChoiceChosenListener listener;

    public ChangeProfilePictureDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go into the arguments bundle, which the framework restores with the fragment,
     * rather than into fields.
     */
    public static ChangeProfilePictureDialogFragment newInstance(boolean isUserImagePresent, int position) {
        ChangeProfilePictureDialogFragment fragment = new ChangeProfilePictureDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("isUserImagePresent", isUserImagePresent);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar and uses the device-default light dialog theme with a minimum width.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        boolean isUserImagePresent = false;
        // With no arguments the remove row is left out.
        if (getArguments() != null) {
            isUserImagePresent = getArguments().getBoolean("isUserImagePresent");
            position = getArguments().getInt("position");
        }

        LinearLayout linearLayout = new LinearLayout(getActivity());
        ListView listView = new ListView(getActivity());

        listView.setDivider(null);

        // Inflated with the list as parent but not attached, so its layout params are built for
        // the list.
        listView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_profile_picture_header,
            listView, false));

        options = new ArrayList<>();

        Option gallery = new Option();
        gallery.setDescriptionResId(R.string.change_profile_pic_gallery);
        gallery.setIconResId(android.R.drawable.ic_menu_gallery);
        options.add(gallery);

        Option camera = new Option();
        camera.setDescriptionResId(R.string.action_open_camera);
        camera.setIconResId(android.R.drawable.ic_menu_camera);
        options.add(camera);

        // Without a picture there is no third row, so click position 3 never occurs and case 3
        // never runs.
        if (isUserImagePresent) {
            Option removePic = new Option();
            removePic.setDescriptionResId(R.string.change_profile_pic_remove);
            removePic.setIconResId(android.R.drawable.ic_menu_close_clear_cancel);
            options.add(removePic);
        }

        // requireNonNull fails at once if the fragment has no activity. super.getView fills the
        // row with toString(), which getView then replaces with the option's string resource.
        ArrayAdapter<Option> optionArrayAdapter = new ArrayAdapter<Option>(Objects.requireNonNull(getActivity()),
            android.R.layout.select_dialog_item, android.R.id.text1, options) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);

                textView.setText(options.get(position).getDescriptionResId());
                // Rows without an icon keep plain text, with no drawable or padding.
                if (options.get(position).getIconResId() != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(options.get(position).getIconResId(), 0, 0, 0);
                    // Add padding for the icon to act as a separator instead of the divider.
                    int dp5 = (int) (5 * getActivity().getResources().getDisplayMetrics().density + 0.5f);
                    // Converts 5 dp to pixels, rounding to nearest: at density 2.0, 5 * 2.0 + 0.5
                    // = 10.5, which truncates to 10 px; at density 1.5 it gives 8 px.
                    textView.setCompoundDrawablePadding(dp5);
                }
                return view;
            }
        };

        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            onOptionClicked(adapterView, view, i, l);
        });

        listView.setAdapter(optionArrayAdapter);

        linearLayout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        return linearLayout;
    }

    // Position 0 is the header view, so options start at 1.
    private void onOptionClicked(AdapterView<?> adapterView, View view, int position, long l) {
        // Each branch either reports the option at once or requests what is missing and waits for
        // onRequestPermissionsResult. The dialog stays open while a request is pending.
        switch (position) {
            case 1:
                // Below API 23 permissions are granted at install time, so the choice is reported
                // directly.
                if (Build.VERSION.SDK_INT < 23) {
                    listener.onPickImageChosen();
                    dismiss();
                } else {
                    // The gallery needs storage permission only.
                    if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(storagePermissions, 200);
                    } else {
                        listener.onPickImageChosen();
                        dismiss();
                    }
                }
                break;
            case 2:
                if (Build.VERSION.SDK_INT < 23) {
                    listener.onCameraChosen();
                    dismiss();
                } else {
                    int cameraPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                    int storagePermission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    // Asks only for what is missing and uses one code per case, so the result
                    // handler knows what each grantResults index means: 201 for both, 202 for
                    // camera only, 203 for storage only.
                    if (cameraPermission == PackageManager.PERMISSION_DENIED
                        && storagePermission == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(cameraPermissions, 201);
                    } else if (cameraPermission == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 202);
                    } else if (storagePermission == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            203);
                    } else {
                        listener.onCameraChosen();
                        dismiss();
                    }
                }
                break;
            case 3:
                // This row needs no permission.
                listener.onRemovePicChosen(position);
                dismiss();
                break;
            default:
                //Do nothing
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host. The setter must run again after a reattach before a choice can be
        // reported.
        listener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An interrupted request comes back with no results.
        if (grantResults.length == 0) {
            return;
        }
        // Code 200 serves the gallery option; codes 201 to 203 all end in onCameraChosen once
        // granted.
        switch (requestCode) {
            case 200:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions, R.string.change_profile_picture_storage_permission_required);
                } else {
                    listener.onPickImageChosen();
                    dismiss();
                }
                break;
            case 201:
                // Example: camera granted and storage denied gives [GRANTED, DENIED]. The
                // rationale then asks again for storage alone under 203, and granting it there
                // ends in onCameraChosen through case 203.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED
                    && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions, R.string.attachment_dialog_both_permissions_required);
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // A partial denial asks again only for the missing permission, under its
                    // single-permission code. The retry's result therefore lands in case 202 or
                    // 203 with a one-element array.
                    showPermissionRationale(202, new String[]{cameraPermissions[0]}, R.string.action_camera_permission_required);
                } else if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(203, new String[]{cameraPermissions[1]}, R.string.attachment_dialog_write_storage_permission_required);
                } else {
                    listener.onCameraChosen();
                    dismiss();
                }
                break;
            case 202:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions, R.string.action_camera_permission_required);
                } else {
                    listener.onCameraChosen();
                    dismiss();
                }
                break;
            case 203:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionRationale(requestCode, permissions, R.string.attachment_dialog_write_storage_permission_required);
                } else {
                    listener.onCameraChosen();
                    dismiss();
                }
                break;
            default:
                //Do nothing
        }
    }

    /**
     * Built with no title and no default button, then given its own buttons. Grant requests the
     * same permissions under the same code, so a new denial comes back here and shows this alert
     * again. Cancel closes both the alert and this dialog.
     */
    private void showPermissionRationale(int requestCode, String[] permissions, int error) {
        AlertUtil.getAlertDialog(getActivity(), null, getString(error), null)
            .setPositiveButton(R.string.action_grant_permission, (dialogInterface, i) ->
                onRationaleGrantClicked(permissions, requestCode, dialogInterface, i))
            .setNegativeButton(R.string.action_cancel_permission, (dialogInterface, i) ->
                onRationaleCancelClicked(dialogInterface, i))
            .show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Must be called before any option can be chosen, since every reporting path calls the
     * listener without a null check.
     */
    public void setOnChangeProfilePictureDialogChoiceChosenListener(OnChangeProfilePictureDialogChoiceChosenListener listener) {
        this.listener = listener;
    }

    private void onRationaleGrantClicked(String[] permissions, int requestCode, DialogInterface dialogInterface, int i) {
        requestPermissions(permissions, requestCode);
    }

    private void onRationaleCancelClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        dismiss();
    }

    /**
     * Each callback is followed at once by dismiss().
     */
    public interface OnChangeProfilePictureDialogChoiceChosenListener {
        void onPickImageChosen();

        void onCameraChosen();

        void onRemovePicChosen(int position);
    }
}
