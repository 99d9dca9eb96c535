/*
 * Bottom-anchored dialog offering upload from device, camera, web link and remove photo, with the
 * last two rows shown only when the constructor flags ask for them. ButterKnife wires the row
 * clicks to onUploadClick, which forwards the choice to the listener and closes the dialog.
 */
package com.privatra.collpoll.classroom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.R;

public class ClassroomUploadOptionsDialog extends Dialog
{
    private OnUploadOptionsClickListener optionsClickListener;

    /**
     * Binding must follow setContentView so the row views exist when clicks are wired.
     */
    public ClassroomUploadOptionsDialog(@NonNull Context context, boolean showRemovePhoto, boolean showWeblink)
    {
        super(context, R.style.Dialog);

        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.layout_classroom_upload_options_dialog);

        ButterKnife.bind(this);

        LinearLayout    removePhotoContainer    = findViewById(R.id.removePhotoContainer);
        LinearLayout    weblinkContainer        = findViewById(R.id.weblinkContainer);

        removePhotoContainer.setVisibility(showRemovePhoto ? View.VISIBLE : View.GONE);
        weblinkContainer.setVisibility(showWeblink ? View.VISIBLE : View.GONE);

        // Sets the enter and exit animation style and pins the window to the bottom edge.
        if(super.getWindow() != null)
        {
            super.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            super.getWindow().setGravity(Gravity.BOTTOM);
        }

        if (this.getWindow() != null)
        {
            // Writing the attributes back applies the animation change made above; setLayout then
            // gives full width and content height.
            WindowManager.LayoutParams wmlp = this.getWindow().getAttributes();
            this.getWindow().setAttributes(wmlp);
            this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * setOnPostOptionsClickListener must be called before any row is tapped, since the listener is
     * used without a null check.
     */
    @OnClick({R.id.uploadFromDeviceContainer, R.id.takePhotoContainer, R.id.removePhotoContainer, R.id.weblinkContainer})
    void onUploadClick(View view)
    {
        // Each branch notifies the listener before dismissing; ids not listed do nothing.
        switch (view.getId())
        {
            case R.id.uploadFromDeviceContainer:
                optionsClickListener.onDeviceSelected();
                dismiss();
                break;
            case R.id.weblinkContainer:
                optionsClickListener.onWeblinkSelected();
                dismiss();
                break;
            case R.id.takePhotoContainer:
                optionsClickListener.onCameraSelected();
                dismiss();
                break;
            case R.id.removePhotoContainer:
                optionsClickListener.onRemovePhotoSelected();
                dismiss();
                break;
        }
    }

    public void setOnPostOptionsClickListener(OnUploadOptionsClickListener listener)
    {
        optionsClickListener = listener;
    }

    public interface OnUploadOptionsClickListener
    {
        public void onDeviceSelected();
        public void onWeblinkSelected();
        public void onCameraSelected();
        public void onRemovePhotoSelected();
    }
}
