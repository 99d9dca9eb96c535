/*
 * Manages the "creating for" row, where the user picks themselves or another person as the subject
 * of a request. A radio group switches between the two choices. A search field is used to find
 * another user. A card shows the chosen user with a cancel button. Each setter tags its view with
 * the adapter position so one listener can serve many rows. The two update methods switch the row
 * between the search state and the selected-user state.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.common.Utils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DynamicRequestForOtherViewHolder extends RecyclerView.ViewHolder {
    private TextView creatingForTextView;
    private RadioGroup creatingForRadioGroup;
    private RadioButton creatingForMyselfRadioButton;
    private RadioButton creatingForOthersRadioButton;
    private EditText searchHintEditText;
    private CardView cardView;
    private ImageView userCancelImageView;
    private Activity activity;

    public DynamicRequestForOtherViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        creatingForTextView = itemView.findViewById(R.id.creatingForTextView);
        creatingForRadioGroup = itemView.findViewById(R.id.creatingForRadioGroup);
        creatingForMyselfRadioButton = creatingForRadioGroup.findViewById(R.id.creatingForMyselfRadioButton);
        creatingForOthersRadioButton = creatingForRadioGroup.findViewById(R.id.creatingForOthersRadioButton);
        searchHintEditText = itemView.findViewById(R.id.searchHintEditText);
        cardView = itemView.findViewById(R.id.cardView);
        userCancelImageView = cardView.findViewById(R.id.userCancelImageView);
        // Runs once per holder, so the asterisk is added to the label only once even though the
        // holder is rebound many times.
        appendRequiredMark();
    }

    /**
     * Sanitizes and capitalizes the label's current text, then adds a red asterisk in HTML to mark
     * the field as required.
     */
    private void appendRequiredMark() {
        String title = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(creatingForTextView.getText().toString()));
        title = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", title);
        creatingForTextView.setText(Html.fromHtml(title));

    }

    /**
     * The position tag lets the shared click listener find which row's selected user to clear.
     */
    public void setOnCancelClick(int position, View.OnClickListener clickListener) {
        userCancelImageView.setTag(position);
        userCancelImageView.setOnClickListener(clickListener);
    }

    public void setOnCreatingForRadioGroupCheckChangeListener(int position, RadioGroup.OnCheckedChangeListener checkedChangeListener) {
        creatingForRadioGroup.setTag(position);
        creatingForRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Only the click listener and position tag are applied to the search field.
     */
    public void setOnSearchViewClickListener(int position, View.OnClickListener clickListener, View.OnFocusChangeListener focusChangeListener) {
        searchHintEditText.setTag(position);
        searchHintEditText.setOnClickListener(clickListener);
    }

    /**
     * Returns to the unselected state: the card and cancel icon are hidden. The search field
     * reappears only if "others" is currently checked.
     */
    public void updateCancelUserView() {
        userCancelImageView.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        searchHintEditText.setVisibility(creatingForOthersRadioButton.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the card from the user card, hides designation and department, and shows email, phone,
     * the cancel icon and the card. The search field is hidden while a user is selected.
     */
    public void updateSelectedUserView(UserCard userCard) {
        searchHintEditText.setVisibility(View.GONE);
        TextView nameTextView = cardView.findViewById(R.id.userNameTextView);
        TextView designationTextView = cardView.findViewById(R.id.userDesignationTextView);
        TextView departmentTextView = cardView.findViewById(R.id.userDepartmentTextView);
        TextView emailTextView = cardView.findViewById(R.id.userEmailTextView);
        TextView phoneTextView = cardView.findViewById(R.id.userPhoneTextView);
        CircularImageView userPictureImageView = cardView.findViewById(R.id.userPictureImageView);
        // A registration id is appended in brackets when present. For example, name "A" with id
        // "R1" shows "A [R1]".
        if (userCard.getRegistrationId() != null)
            nameTextView.setText(Utils.sanitizeHtmlStringOrReturn(userCard.getName()) + " [" +
                    userCard.getRegistrationId() + "]");
        else
            nameTextView.setText(Utils.sanitizeHtmlStringOrReturn(userCard.getName()));
        emailTextView.setText(Utils.sanitizeHtmlStringOrReturn(userCard.getEmail()));
        phoneTextView.setText(Utils.sanitizeHtmlStringOrReturn(userCard.getPhone()));
        Utils.loadUserImage(userPictureImageView, userCard.getPhoto());
        designationTextView.setVisibility(View.GONE);
        departmentTextView.setVisibility(View.GONE);
        emailTextView.setVisibility(View.VISIBLE);
        phoneTextView.setVisibility(View.VISIBLE);
        userCancelImageView.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
    }
}
