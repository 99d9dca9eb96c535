/*
 * Gives typed access to the views of the fragment_change_phone layout, whose root is a ScrollView:
 * four EditTexts, two Buttons and a LinearLayout named otpContainer. inflate builds the tree
 * without attaching it, adds it to parent by hand if asked, and returns the result of bind. bind
 * looks up all seven children by id in a fixed order and throws a NullPointerException naming the
 * first one missing. The binding does not show or hide otpContainer or wire up the buttons. It
 * only hands out references, and those stay fixed for the binding's lifetime.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentChangePhoneBinding implements ViewBinding {

    /**
     * The layout root. getRoot returns it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText confirmPhoneEditText;

    @NonNull
    public final EditText newPhoneEditText;

    /**
     * Required like the other children: bind fails if this view is absent from the layout.
     */
    @NonNull
    public final LinearLayout otpContainer;

    @NonNull
    public final EditText otpEditText;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final Button sendOtpButton;

    @NonNull
    public final Button verifyOtpButton;

    private FragmentChangePhoneBinding(@NonNull ScrollView rootView,
            @NonNull EditText confirmPhoneEditText, @NonNull EditText newPhoneEditText,
            @NonNull LinearLayout otpContainer, @NonNull EditText otpEditText,
            @NonNull EditText passwordEditText, @NonNull Button sendOtpButton,
            @NonNull Button verifyOtpButton) {
        this.rootView = rootView;
        this.confirmPhoneEditText = confirmPhoneEditText;
        this.newPhoneEditText = newPhoneEditText;
        this.otpContainer = otpContainer;
        this.otpEditText = otpEditText;
        this.passwordEditText = passwordEditText;
        this.sendOtpButton = sendOtpButton;
        this.verifyOtpButton = verifyOtpButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller adds getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout root itself. parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_change_phone, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Each id is stored before its lookup, so after a break id names the view that was not
            // found.
            id = R.id.confirmPhoneEditText;
            EditText confirmPhoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPhoneEditText == null) {
                break missingId;
            }

            id = R.id.newPhoneEditText;
            EditText newPhoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (newPhoneEditText == null) {
                break missingId;
            }

            id = R.id.otpContainer;
            LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
            if (otpContainer == null) {
                break missingId;
            }

            id = R.id.otpEditText;
            EditText otpEditText = ViewBindings.findChildViewById(rootView, id);
            if (otpEditText == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            // The change-email binding also looks up R.id.passwordEditText. An id only has to be
            // unique within each layout's own tree.
            EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.sendOtpButton;
            // Assigning to Button performs an unchecked cast, so a view of another class under
            // this id throws ClassCastException.
            Button sendOtpButton = ViewBindings.findChildViewById(rootView, id);
            if (sendOtpButton == null) {
                break missingId;
            }

            id = R.id.verifyOtpButton;
            Button verifyOtpButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyOtpButton == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view. The cast requires the root to
            // be a ScrollView.
            return new FragmentChangePhoneBinding((ScrollView) rootView, confirmPhoneEditText,
                    newPhoneEditText, otpContainer, otpEditText, passwordEditText, sendOtpButton,
                    verifyOtpButton);
        }
        // Example: if otpEditText is missing, the message ends in id/otpEditText, and
        // passwordEditText, sendOtpButton and verifyOtpButton are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
