/*
 * Offers two verification modes, asking a friend or scanning an ID card, and reports the user's
 * choice to the host activity as a mode string. The ask-friend card is made visible only when the
 * status argument is true. The host must implement ModeSelectionListener, and it must be a
 * VerificationActivity for the title to be set.
 */
package com.privatra.collpoll.auth.verification.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.verification.VerificationActivity;

import org.jetbrains.annotations.NotNull;

public class VerificationModeSelectionFragment extends AbstractFragment {
    private ModeSelectionListener listener;


    /**
     * status decides whether the ask-friend option is shown; false leaves the card as the layout
     * defines it.
     */
    public static VerificationModeSelectionFragment newInstance(boolean status) {
        VerificationModeSelectionFragment fragment = new VerificationModeSelectionFragment();
        Bundle args = new Bundle();
        args.putBoolean("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @BindView(R.id.askFriendCardView)
    CardView askFriendCardView;

    @Nullable
    @BindView(R.id.verificationAskFriendTextView)
    TextView askFriendTextView;

    @Nullable
    @BindView(R.id.verificationScanIdTextView)
    TextView scanIdTextView;

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Throws unless the host implements ModeSelectionListener, so the click handlers can call
        // listener while the fragment is attached.
        if (context instanceof ModeSelectionListener) {
            listener = (ModeSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement " +
                    "OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification_mode_selection, container, false);

        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            boolean status = getArguments().getBoolean("status");
            // This only ever shows the card and never hides it.
            if (status && askFriendCardView != null) {
                askFriendCardView.setVisibility(View.VISIBLE);
            }
        }

        Drawable friendDrawable = AppCompatResources.getDrawable(activity,
                R.drawable.ic_indicator_ask_your_friend);
        Drawable idCardDrawable = AppCompatResources.getDrawable(activity,
                R.drawable.ic_indicator_scan_your_id);
        // Icons go above the labels, and only when the layout has those text views.
        if (askFriendTextView != null) {
            askFriendTextView.setCompoundDrawablesWithIntrinsicBounds(null, friendDrawable, null, null);
        }
        if (scanIdTextView != null) {
            scanIdTextView.setCompoundDrawablesWithIntrinsicBounds(null, idCardDrawable, null, null);
        }

        ((VerificationActivity) getActivity()).setActionBarTitle(getString(R.string.title_verification_mode_selection));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.askFriendCardView)
    void onAskFriendClick() {
        // "ask_friend" and "scan_id" must match the values ImageSelectionFragment and
        // ConfirmationFragment compare against to choose their layout and titles.
        listener.onModeSelected("ask_friend");
    }

    @OnClick(R.id.scanIDCardView)
    void onScanIDClick() {
        listener.onModeSelected("scan_id");
    }

    public interface ModeSelectionListener {
        void onModeSelected(String param);
    }
}
