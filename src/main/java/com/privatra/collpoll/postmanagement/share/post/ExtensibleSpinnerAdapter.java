/*
 * A spinner adapter over booth groups. Its closed view shows the chosen booth names, and it
 * reports selection changes to a listener. The spinner rows are the keys of boothsByGroup in
 * insertion order. selectedNames and selectedBooths are parallel lists, and the checkbox listener
 * changes them together. If a booth's count in boothCounts is above one, a change is reported as
 * an ongoing selection. Otherwise the change is committed at once and the lists are cleared, with
 * selectedBoothName keeping the shown label. Every toggle ends with notifyDataSetChanged so
 * getView redraws the summary.
 */
package com.privatra.collpoll.postmanagement.share.post;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;
import com.privatra.collpoll.postmanagement.share.event.CreateEventFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ExtensibleSpinnerAdapter extends BaseAdapter {
    /**
     * The group keys are copied once in the constructor, so later additions to boothsByGroup do
     * not change getCount.
     */
    private List<String> boothNames;
    private Activity activity;
    private LayoutInflater inflater;
    private LinkedHashMap<String, List<SharingBooth>> boothsByGroup;
    /**
     * Holds the id of the button that started the current selection run, or -1 when no run is
     * open. Toggles on other ids leave the lists unchanged.
     */
    private int selectedId = -1;
    private List<String> selectedNames;
    private List<SharingBooth> selectedBooths;
    /**
     * The label of the last committed booth, shown when selectedNames is empty. An empty string
     * means there is no label.
     */
    private String selectedBoothName = "";
    /**
     * Counts per booth id. A value above one sends a toggle down the ongoing-selection path.
     * SparseIntArray.get returns 0 for an absent id, which takes the commit path.
     */
    private SparseIntArray boothCounts;

    public interface OnBoothSelectedListener {
        void onBoothSelected(List<SharingBooth> booth, boolean isRemoved);

        void onViewDismissed();
    }

    private OnBoothSelectedListener listener;

    /**
     * The communicator is cast to OnBoothSelectedListener here, so a fragment that does not
     * implement it throws ClassCastException. boothsByGroup must be non-null because its keys are
     * read right away.
     */
    public ExtensibleSpinnerAdapter(Activity activity, CreateEventFragment communicator, List<SharingBooth> selectedBooths, LinkedHashMap<String, List<SharingBooth>> boothsByGroup, SparseIntArray boothCounts) {
        this.activity = activity;
        this.listener = (OnBoothSelectedListener) communicator;
        this.boothNames = new ArrayList<>(boothsByGroup.keySet());
        this.boothsByGroup = boothsByGroup;
        this.inflater = LayoutInflater.from(activity);
        this.selectedBooths = new ArrayList<>();
        this.boothCounts = boothCounts;
        // A non-null initial list is adopted, not copied. If it has entries, initSelectedBooths
        // commits them and then clears the list, which also empties the caller's list.
        if (selectedBooths != null) {
            this.selectedBooths = selectedBooths;
            initSelectedBooths();
        } else {
            this.selectedBooths = new ArrayList<>();
            this.selectedNames = new ArrayList<>();
        }
    }

    /**
     * Joins the names with ", ". For example, ["A","B"] gives "A, B" and an empty list gives "".
     * selectedNames must be non-null.
     */
    private String getSelectedNamesText() {
        String text = "";
        for (String name : selectedNames) {
            text = text + (text.equals("") ? "" : ", ") + name;
        }
        return text;
    }

    /**
     * Follows the same steps as the commit path in the listener. It takes the first name as the
     * label, sends a copy of the booths with isRemoved set to true, and resets so no run is open.
     */
    private void initSelectedBooths() {
        selectedNames = new ArrayList<>();
        if (selectedBooths != null && selectedBooths.size() > 0) {
            for (SharingBooth booth : selectedBooths) {
                selectedNames.add(booth.getName());
            }
            if (selectedBooths.size() > 0) {
                selectedBoothName = selectedNames.get(0);
                // A copy is sent because the lists are cleared right after this call, and the
                // listener would otherwise hold an empty list.
                List<SharingBooth> sharingBooths = new ArrayList<>();
                sharingBooths.addAll(selectedBooths);
                listener.onBoothSelected(sharingBooths, true);
                selectedId = -1;
                selectedNames.clear();
                selectedBooths.clear();
            }
        }
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The toggled button must carry its SharingBooth as its tag. Its grandparent must be a
            // RelativeLayout that contains spinnerItemSelectedTextView.
            SharingBooth booth = (SharingBooth) compoundButton.getTag();
            if (selectedId == -1) {
                selectedId = compoundButton.getId();
            }
            RelativeLayout layout = (RelativeLayout) compoundButton.getParent().getParent();
            TextView selectedTextView = (TextView) layout.findViewById(R.id.spinnerItemSelectedTextView);

            // Example: the first toggle sets selectedId to button 7. A later toggle on button 9
            // changes no list, but the reporting below still runs, using button 9's booth count
            // with button 7's selection.
            if (selectedId == compoundButton.getId()) {
                // Toggling a name that is already chosen removes it. When the last one goes,
                // selectedId returns to -1 so any button can start a new run.
                if (selectedNames.contains(booth.getName())) {
                    if (selectedBooths.size() > 0) {
                        selectedNames.remove(booth.getName());
                        selectedBooths.remove(booth);
                    }
                    if (selectedBooths.size() == 0) {
                        selectedId = -1;
                    }
                } else {
                    selectedNames.add(booth.getName());
                    selectedBooths.add(booth);
                }
            }
            // On this path the list is reported without being cleared, and the selected marker is
            // shown or hidden. Emptying the list calls onViewDismissed instead.
            if (boothCounts.get(booth.getBoothId()) > 1) {
                selectedBoothName = "";
                if (selectedBooths.size() > 0) {
                    selectedTextView.setVisibility(View.VISIBLE);
                    // The live list itself is passed, so the listener sees any later changes to
                    // it.
                    listener.onBoothSelected(selectedBooths, false);
                } else {
                    selectedTextView.setVisibility(View.GONE);
                    listener.onViewDismissed();
                }
            } else {
                // This path commits and clears at once, and sends a copy just as
                // initSelectedBooths does.
                if (selectedBooths.size() > 0) {
                    selectedBoothName = selectedNames.get(0);
                    List<SharingBooth> sharingBooths = new ArrayList<>();
                    sharingBooths.addAll(selectedBooths);
                    listener.onBoothSelected(sharingBooths, true);
                    selectedId = -1;
                    selectedNames.clear();
                    selectedBooths.clear();
                }
            }
            notifyDataSetChanged();
        }
    };

    @Override
    public int getCount() {
        return boothNames.size();
    }

    @Override
    public Object getItem(int position) {
        return boothNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View itemView, ViewGroup viewGroup) {
        // A recycled row is reused, and the layout is inflated only when none is given.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.layout_booth_list_spinner, viewGroup, false);
        }
        String groupName = (String) getItem(position);
        TextView textViewName = (TextView) itemView.findViewById(R.id.spinnerItemNameTextView);
        TextView textViewSelected = (TextView) itemView.findViewById(R.id.spinnerItemSelectedTextView);
        LinearLayout contentLinearLayout = (LinearLayout) itemView.findViewById(R.id.spinnerItemContentLinearLayout);
        return itemView;
    }

    @Override
    public View getView(int i, View itemView, ViewGroup viewGroup) {
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.share_booth_list_item, viewGroup, false);
        }
        TextView selectedTextView = itemView.findViewById(R.id.boothListItemNameTextView);
        // Shows the gray prompt when nothing is chosen or committed. Otherwise it shows the joined
        // live names in blue, falling back to the committed label when there are no live names.
        if (getSelectedNamesText().equals("") && selectedBoothName.equals("")) {
            selectedTextView.setText(activity.getString(R.string.share_booth_list_prompt_message));
            selectedTextView.setTextColor(activity.getResources().getColor(R.color.gray_2));
        } else {
            selectedTextView.setText(!getSelectedNamesText().equals("") ? getSelectedNamesText() : selectedBoothName);
            selectedTextView.setTextColor(activity.getResources().getColor(R.color.blue));
        }
        return itemView;
    }

}
