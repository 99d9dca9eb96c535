/*
 * Supplies the fixed rows of the comment options popup: comment_options when the type is
 * "comment", and reply_options for any other type. Rows are inflated from one layout, and an icon
 * is chosen by matching each label against "Delete" and "Edit". The list never changes, so
 * observer registration does nothing and every row is enabled with a single view type. getItem
 * returns null, so a click handler must read the label from the clicked row's TextView, as
 * CommentListAdapter does.
 */
package com.privatra.collpoll.postmanagement;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.privatra.collpoll.R;

public class CommentOptionsListAdapter implements ListAdapter {

    private Context context;
    private String[] options;

    public CommentOptionsListAdapter(Context context, String type) {
        this.context = context;

        // The type is dereferenced here, so it must be non-null.
        if (type.equals("comment")) {
            options = context.getResources().getStringArray(R.array.comment_options);
        } else {
            options = context.getResources().getStringArray(R.array.reply_options);
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int i) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getCount() {
        return options.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.comment_options_item, parent, false);
        }

        ImageView optionImageView = convertView.findViewById(R.id.commentOptionsImageView);
        TextView optionTextView = convertView.findViewById(R.id.commentOptionsTextView);
        optionTextView.setText(options[position]);

        // Icons are matched on the exact English labels, so a label with other text keeps whatever
        // icon the layout, or the recycled view, already shows.
        switch (options[position]) {
            case "Delete": {
                optionImageView.setImageResource(R.mipmap.ic_action_delete);
                break;
            }

            case "Edit": {
                optionImageView.setImageResource(R.mipmap.ic_action_edit);
                break;
            }
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        // Returns false even when the options array is empty.
        return false;
    }
}
