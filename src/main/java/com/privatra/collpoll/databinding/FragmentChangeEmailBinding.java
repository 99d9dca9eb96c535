/*
 * Gives typed access to the four required child views of the fragment_change_email layout, whose
 * root is a ScrollView: three EditTexts and a submit Button. inflate creates the tree unattached,
 * adds it to parent by hand if asked, and passes it to bind. bind finds each child by id in a
 * fixed order and builds the binding only when all four exist. Otherwise it throws an exception
 * naming the first id it did not find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentChangeEmailBinding implements ViewBinding {

    /**
     * The layout root. getRoot returns it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText confirmEmailIdEditText;

    @NonNull
    public final EditText newEmailIdEditText;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final Button submitEmailChangeButton;

    private FragmentChangeEmailBinding(@NonNull ScrollView rootView,
            @NonNull EditText confirmEmailIdEditText, @NonNull EditText newEmailIdEditText,
            @NonNull EditText passwordEditText, @NonNull Button submitEmailChangeButton) {
        this.rootView = rootView;
        this.confirmEmailIdEditText = confirmEmailIdEditText;
        this.newEmailIdEditText = newEmailIdEditText;
        this.passwordEditText = passwordEditText;
        this.submitEmailChangeButton = submitEmailChangeButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller places getRoot() into a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout root rather than parent, which
        // bind requires.
        View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The order of the lookups matters only for the error: the first null lookup decides
            // which id the exception names.
            id = R.id.confirmEmailIdEditText;
            EditText confirmEmailIdEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmEmailIdEditText == null) {
                break missingId;
            }

            id = R.id.newEmailIdEditText;
            EditText newEmailIdEditText = ViewBindings.findChildViewById(rootView, id);
            if (newEmailIdEditText == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.submitEmailChangeButton;
            // The result is assigned to Button with no type check, so a view of another class
            // under this id fails with ClassCastException.
            Button submitEmailChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (submitEmailChangeButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ScrollView.
            return new FragmentChangeEmailBinding((ScrollView) rootView, confirmEmailIdEditText,
                    newEmailIdEditText, passwordEditText, submitEmailChangeButton);
        }
        // Example: if passwordEditText is missing, the two views before it were found, but the
        // message ends in id/passwordEditText and submitEmailChangeButton is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
