/*
 * A full-width dialog anchored to the bottom of the screen, holding one switch that sets whether
 * comments are disabled. The constructor sets the content, binds the switch and then sets its
 * initial state. A click reports the switch's new checked state to the optional listener and then
 * closes the dialog.
 */
package com.privatra.collpoll.postmanagement.share.post;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.R;

public class ShareOptionsDialog extends Dialog {

    public static final String TAG = ShareOptionsDialog.class.getSimpleName();
    private OnShareOptionsClickListener shareOptionsClickListener;
    @BindView(R.id.disableCommentsSwitchCompat)
    SwitchCompat disableCommentsSwitchCompat;

    public ShareOptionsDialog(Context context, boolean isDisabled) {
        super(context, R.style.Dialog);
        // Tapping outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content must be set before ButterKnife.bind, which looks the switch up within it.
        setContentView(R.layout.layout_share_options_dialog);

        ButterKnife.bind(this);
        // Setting the state from code is not a click, so the listener is not told about the
        // initial value.
        disableCommentsSwitchCompat.setChecked(isDisabled);

        if (super.getWindow() != null) {
            super.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            super.getWindow().setGravity(Gravity.BOTTOM);
        }
        //noinspection ConstantConditions
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        getWindow().setAttributes(layoutParams);
        // The width fills the screen and the height wraps the content, so with bottom gravity the
        // dialog sits as a strip along the screen's lower edge.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.disableCommentsSwitchCompat)
    void onClick(View view) {

        if (shareOptionsClickListener != null) {
            // A CompoundButton toggles itself before its click listener runs, so isChecked already
            // returns the state after the tap.
            shareOptionsClickListener.setCommentingStatus(((SwitchCompat) view).isChecked());
        }
        dismiss();
    }

    public interface OnShareOptionsClickListener {

        void setCommentingStatus(boolean disableComments);
    }

    public void setOnShareOptionsClickListener(OnShareOptionsClickListener shareOptionsClickListener) {
        this.shareOptionsClickListener = shareOptionsClickListener;
    }
}
