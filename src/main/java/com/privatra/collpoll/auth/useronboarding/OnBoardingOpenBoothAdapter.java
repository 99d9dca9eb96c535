/*
 * Shows a list of booths, each with a name and a join toggle, and keeps a running count of joined
 * booths. Each row click flips the booth's status between "member" and "non_member", restyles the
 * toggle and notifies the listener. The shared counter and the all-joined flag decide when the
 * listener hears that every booth, or none, is joined. The owner can reset both values through the
 * setters.
 */
package com.privatra.collpoll.auth.useronboarding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.useronboarding.fragments.OnBoardingBoothSelectionFragment;
import com.privatra.collpoll.common.dto.Booth;

import java.util.List;

public class OnBoardingOpenBoothAdapter extends BaseAdapter {
    /**
     * Running number of booths counted as joined. It is changed by row binding and by clicks, and
     * the owner can overwrite it.
     */
    private int joinedCount = 0;
    /**
     * Remembers that the listener was last told every booth is joined, so that leaving that state
     * reports false only once.
     */
    private boolean allBoothsJoined = false;
    private List<Booth> booths;
    private Activity activity;
    private LayoutInflater inflater;
    private OnBoothJoinListener listener;


    /**
     * Constructor to generate the adapter for the open booth list
     */
    public OnBoardingOpenBoothAdapter(Activity activity, OnBoardingBoothSelectionFragment fragment, List<Booth> booths) {
        this.activity = activity;
        this.booths = booths;
        this.inflater = LayoutInflater.from(activity);
        // The fragment is the callback target for both listener methods, so it must implement
        // OnBoothJoinListener.
        listener = fragment;
    }

    /**
     * Restyles a single toggle (colour, label, background) to the joined or unjoined look.
     */
    private void updateJoinView(boolean isJoined, TextView joinView) {
        if (isJoined) {
            joinView.setTextColor(activity.getResources().getColor(R.color.gray_a));
            joinView.setText(activity.getString(R.string.user_onboarding_open_booth_joined));
            joinView.setBackgroundResource(R.drawable.border_onboarding_booth_join_all_selected);
        } else {
            joinView.setTextColor(activity.getResources().getColor(R.color.primary_color));
            joinView.setText(activity.getString(R.string.user_onboarding_open_booth_join));
            joinView.setBackgroundResource(R.drawable.border_onboarding_booth_join_all_default);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list supplies one and inflates a new row only when it
        // does not.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_onboarding_open_booth_item, parent, false);
        }

        final Booth booth = booths.get(position);
        final TextView nameTextView = (TextView) convertView.findViewById(R.id.onBoardingOpenBoothNameTextView);
        final TextView joinTextView = (TextView) convertView.findViewById(R.id.onBoardingOpenBoothJoinTextView);

        nameTextView.setText(booth.getName());

        /**
         *   Checks whether the user is a member of the booth
         */
        joinedCount = countJoinedBooths();
        if (booth.getStatus().equals("member")) {
            updateJoinView(true, joinTextView);
        } else {
            updateJoinView(false, joinTextView);
        }

        // The listener is attached again on every bind, so a recycled row always acts on the booth
        // at its current position.
        joinTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "non_member" counts as not joined. Any other status, including "member", is
                // flipped to "non_member" on click.
                if (booth.getStatus().equals("non_member")) {
                    joinedCount++;
                    booth.setStatus("member");
                    listener.onBoothModified();
                    updateJoinView(true, (TextView) v);
                } else {
                    joinedCount--;
                    listener.onBoothModified();
                    booth.setStatus("non_member");
                    updateJoinView(false, (TextView) v);
                }

                // Example with 3 booths: joining the third makes the count 3, which sets the flag
                // and reports true. Leaving one gives 2, which clears the flag and reports false.
                // Leaving another gives 1, and the listener hears nothing.
                if (joinedCount == booths.size()) {
                    allBoothsJoined = true;
                    listener.isJoinedAllBooths(true);
                } else if (joinedCount == 0) {
                    listener.isJoinedAllBooths(false);
                } else if (allBoothsJoined) {
                    allBoothsJoined = false;
                    listener.isJoinedAllBooths(false);
                }
            }
        });

        return convertView;
    }

    private int countJoinedBooths() {
        int count = 0;
        for (Booth b : booths) {
            if (b.getStatus().equals("member")) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getCount() {
        return booths.size();
    }

    @Override
    public Object getItem(int position) {
        return booths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    public int getJoinedBoothsCount() {
        return joinedCount;
    }

    /**
     * Lets the owner resync the flag, for example after changing every booth's status outside this
     * adapter.
     */
    public void setJoinedAllBooths(boolean value) {
        this.allBoothsJoined = value;
    }

    /**
     * Lets the owner resync the counter so the all-joined and none-joined checks stay correct.
     */
    public void setJoinedBoothsCount(int joinedCount) {
        this.joinedCount = joinedCount;
    }

    public interface OnBoothJoinListener {
        /**
         * Action to perform when all the booths are joined
         *
         * @param joined is all booths joined
         */
        void isJoinedAllBooths(boolean joined);

        /**
         * Called when the booth has modified pressing the join button
         */
        void onBoothModified();
    }
}
