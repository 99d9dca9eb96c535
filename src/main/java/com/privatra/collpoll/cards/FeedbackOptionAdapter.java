/*
 * Backs a list of feedback options, showing each option's text next to an icon chosen by the
 * option's weight. At most one position is selected at a time. setSelectedIndex toggles that
 * selection and calls notifyDataSetChanged, so getView redraws each row. The selected row gets the
 * "selected" icon and the primary colour, and every other row gets the "default" icon and gray
 * text.
 */
package com.privatra.collpoll.cards;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.dto.FeedbackOption;

import java.util.List;
import java.util.Map;

public class FeedbackOptionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    private List<FeedbackOption> options;
    private int selectedIndex;
    /**
     * Maps an option weight to a map whose "default" and "selected" keys hold drawable resource
     * ids.
     */
    private Map<Integer, Map<String, Integer>> iconResources;

    public FeedbackOptionAdapter(Activity activity, List<FeedbackOption> options, Map<Integer, Map<String, Integer>> iconResources) {
        this.activity = activity;
        this.options = options;
        this.inflater = LayoutInflater.from(activity);
        // A value of -1 means no option is selected.
        this.selectedIndex = -1;
        this.iconResources = iconResources;
    }

    @Override
    public int getCount() {
        return this.options.size();
    }

    @Override
    public Object getItem(int position) {
        return this.options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the options list changes order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        OptionViewHolder viewHolder;
        // A new row view is inflated only when there is none to recycle. Its holder is stored as
        // the tag so that later calls can skip findViewById.
        if (view == null) {
            view = this.inflater.inflate(R.layout.layout_feedback_option, viewGroup, false);
            viewHolder = new OptionViewHolder();
            viewHolder.icon = view.findViewById(R.id.optionIconImageView);
            viewHolder.content = view.findViewById(R.id.optionContentTextView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (OptionViewHolder) view.getTag();
        }
        FeedbackOption option = (FeedbackOption) this.getItem(position);
        // Options whose weight has no icon entry show their text with no icon. Each weight's map
        // needs both "default" and "selected" keys, or unboxing a missing one throws.
        viewHolder.content.setText(option.getOption());
        if (this.iconResources.containsKey(option.getWeight())) {
            if (this.selectedIndex != position) {
                viewHolder.icon.setImageResource(this.iconResources.get(option.getWeight()).get("default"));
                viewHolder.content.setTextColor(this.activity.getResources().getColor(R.color.gray_5));
            } else {
                viewHolder.icon.setImageResource(this.iconResources.get(option.getWeight()).get("selected"));
                viewHolder.content.setTextColor(this.activity.getResources().getColor(R.color.primary_color));
            }
        } else {
            // The icon is cleared explicitly because a recycled view may still show the icon from
            // the row it displayed before.
            viewHolder.icon.setImageDrawable(null);
            viewHolder.content.setTextColor(this.activity.getResources().getColor(this.selectedIndex != position ? R.color.gray_5 : R.color.primary_color));
        }
        return view;
    }

    /**
     * Selecting the current index again clears the selection. For example, with 2 selected,
     * setSelectedIndex(2) sets -1, while setSelectedIndex(3) sets 3.
     */
    public void setSelectedIndex(int selectedIndex){
        if(this.selectedIndex == selectedIndex){
            this.selectedIndex = -1;
        }else {
            this.selectedIndex = selectedIndex;
        }
        this.notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private class OptionViewHolder {
        private ImageView icon;
        private TextView content;
    }
}
