/*
 * Collects a five-digit code from an on-screen keypad and hands it to the parent fragment for
 * verification. Digit and clear clicks move a cursor, position, over the int array code. Each
 * change calls refreshDisplay, which redraws only the box at the cursor and, when the fifth box
 * gets a digit, passes the joined digits to the listener's onVerifyCode. The parent must implement
 * OnCodeEnteredListener and can feed results back through setValidationStatus, setStatus and
 * resetCode. The array is created in onCreateView, so digits can only be entered once the view
 * exists.
 */
package com.privatra.collpoll.messconsole.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;

public class MessKeyPadFragment extends AbstractFragment {

    @BindView(R.id.codeOneTextView)
    TextView codeOneTextView;
    @BindView(R.id.codeTwoTextView)
    TextView codeTwoTextView;
    @BindView(R.id.codeThreeTextView)
    TextView codeThreeTextView;
    @BindView(R.id.codeFourTextView)
    TextView codeFourTextView;
    @BindView(R.id.codeFiveTextView)
    TextView codeFiveTextView;
    @BindView(R.id.statusTextView)
    TextView statusTextView;
    private OnCodeEnteredListener listener;
    /**
     * Index of the last filled slot, from -1 (nothing entered) to 4 (all five filled).
     */
    private int position = -1;
    /**
     * Slots 0 to 4 of the entered code; a fresh array holds zeros, and a slot emptied by clear
     * holds -1.
     */
    private int[] code;
    /**
     * Set from setValidationStatus; when true, typing a new first digit resets it and blanks the
     * status line.
     */
    private boolean validationPending = false;

    /**
     * Joins every slot in order, so a fresh array gives "00000" and a cleared slot adds "-1"; for
     * example [1,2,-1,0,0] gives "12-100".
     */
    private String getCode() {
        StringBuilder builder = new StringBuilder();
        for (int i : code) {
            builder.append(i);
        }
        return builder.toString();
    }

    private void clearLastDigit() {
        // Blanks the slot and redraws while position still points at it, so the switch in
        // refreshDisplay clears the right box, and only then steps back; with nothing entered the
        // press is ignored.
        if (position > -1) {
            code[position] = -1;
            refreshDisplay();
            position--;
        }
    }

    private void appendDigit(int digit) {
        // At most five digits: once position is 4 a further press is ignored until a clear.
        if (position < 4) {
            position++;
            code[position] = digit;
            refreshDisplay();
        }
    }

    private void refreshDisplay() {
        // Tells the listener to clear its details whenever the joined code is exactly five
        // characters, which holds only while no slot is -1; for example a fresh array after digits
        // 1 and 2 gives "12000".
        if (getCode().trim().length() == 5)
            listener.onClearDetails();
        boolean submit = false;
        switch (position) {
            case 0:
                codeOneTextView.setText(code[0] == -1 ? "" : String.valueOf(code[0]));
                statusTextView.setText("");
                if (validationPending) {
                    validationPending = false;
                    clearStatus();
                }
                break;
            case 1:
                codeTwoTextView.setText(code[1] == -1 ? "" : String.valueOf(code[1]));
                break;
            case 2:
                codeThreeTextView.setText(code[2] == -1 ? "" : String.valueOf(code[2]));
                break;
            case 3:
                codeFourTextView.setText(code[3] == -1 ? "" : String.valueOf(code[3]));
                break;
            case 4:
                codeFiveTextView.setText(code[4] == -1 ? "" : String.valueOf(code[4]));
                // Only a digit in the fifth box submits; clearing the fifth box stores -1 here and
                // submits nothing.
                submit = code[4] != -1;
                break;
            default:

                break;
        }
        submitIfComplete(submit);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener must be the parent fragment; attaching under any other parent throws.
        if (getParentFragment() instanceof OnCodeEnteredListener) {
            listener = (OnCodeEnteredListener) getParentFragment();
        } else {
            throw new ClassCastException("MessCodeFragment must implement the OnCodeEnteredListener");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mess_key_pad, container, false);
        ButterKnife.bind(this, view);
        // A fresh array of zeros; position is not reset here.
        this.code = new int[5];
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.zeroTextView)
    void onZeroClick() {
        appendDigit(0);
    }

    @OnClick(R.id.oneTextView)
    void onOneClick() {
        appendDigit(1);
    }

    @OnClick(R.id.twoTextView)
    void onTwoClick() {
        appendDigit(2);
    }

    @OnClick(R.id.threeTextView)
    void onThreeClick() {
        appendDigit(3);
    }

    @OnClick(R.id.fourTextView)
    void onFourClick() {
        appendDigit(4);
    }

    @OnClick(R.id.fiveTextView)
    void onFiveClick() {
        appendDigit(5);
    }

    @OnClick(R.id.sixTextView)
    void onSixClick() {
        appendDigit(6);
    }

    @OnClick(R.id.sevenTextView)
    void onSevenClick() {
        appendDigit(7);
    }

    @OnClick(R.id.eightTextView)
    void onEightClick() {
        appendDigit(8);
    }

    @OnClick(R.id.nineTextView)
    void onNineClick() {
        appendDigit(9);
    }

    @OnClick(R.id.clearImageView)
    void onClearClick() {
        clearLastDigit();
    }

    /**
     * Empties all five boxes and returns the cursor to the start; the status line and
     * validationPending are left as they are.
     */
    public void resetCode() {
        this.code = new int[5];
        this.position = -1;
        codeOneTextView.setText("");
        codeTwoTextView.setText("");
        codeThreeTextView.setText("");
        codeFourTextView.setText("");
        codeFiveTextView.setText("");
    }

    public void setValidationStatus(boolean success, @Nullable String message) {
        // A true success makes the next first digit clear the status message.
        validationPending = success;
        if (message != null)
            statusTextView.setText(message);
    }

    private void clearStatus() {
        statusTextView.setText("");
    }

    private void submitIfComplete(boolean submit) {
        if (submit) {
            listener.onVerifyCode(getCode());
        }
    }

    public interface OnCodeEnteredListener {
        @UiThread
        void onVerifyCode(String code);

        @UiThread
        void onClearDetails();
    }

    public void setStatus(String message) {
        statusTextView.setText(message);
    }

    public static MessCodeFragment newInstance() {
        return new MessCodeFragment();
    }
}
