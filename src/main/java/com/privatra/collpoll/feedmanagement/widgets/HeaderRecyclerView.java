/*
 * Renders the header card of a feed list for either a booth or a user profile, in a RecyclerView
 * view holder whose views are looked up once in the constructor. For a booth it fills in the name
 * and the icon or photo, and shows a join control in a ViewSwitcher: a prompt text for
 * non-members, or a Joined/Leave spinner for members. For a user it fills in the name,
 * registration id, vaccination indicator, a composed description, the picture and the headline.
 * The headline can be edited in place unless both users' ukids are known and differ; a second
 * ViewSwitcher flips between text and edit views, and the icon's "edit"/"save" tag tracks the
 * state. Join, leave and headline changes go to the adapter through ViewHolderResponseListener,
 * together with the card position.
 */
package com.privatra.collpoll.feedmanagement.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Booth;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.dto.VaccinationStatus;
import com.privatra.collpoll.components.views.CollPollNetworkImageView;
import com.privatra.collpoll.feedmanagement.StoryRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeaderRecyclerView extends RecyclerView.ViewHolder {
    /**
     * Used for Glide requests, drawables, string resources and the input method service.
     */
    private Context context;
    private LinearLayout categoryFilterLayout;
    private TextView categoryFilterNameText;
    private CollPollNetworkImageView filterImageView;
    private ImageView vaccinationStatusImage;
    private TextView filterNameText;
    private TextView registrationIdText;
    private TextView filterDescText;
    private android.widget.ViewSwitcher userStatusSwitcher;
    private TextView userStatusText;
    private Spinner userStatusSpinner;
    /**
     * Built once in the constructor; it is attached to the spinner only when a member booth flips
     * the switcher from text to spinner.
     */
    private ArrayAdapter<String> statusAdapter;
    /**
     * Read once when the holder is created. initializeUserCard compares its ukid with the shown
     * user's ukid to choose between the read-only headline and the editable one.
     */
    private User currentUser;
    private RelativeLayout userStatusLayout;
    private RelativeLayout userHeadlineLayout;
    private ImageView userHeadlineIcon;
    private ViewSwitcher userHeadlineSwitcher;
    private EditText userHeadlineEdit;
    private TextView userHeadlineText;
    /**
     * Copy of the shown headline, taken on each headline tap just before edit mode starts, and
     * used to prefill the edit box.
     */
    private String headlineText;
    /**
     * Stays -1 until initializeUserCard runs and is then sent with updateUserHeadline. Booth
     * listeners do not read it; they capture their own position parameter.
     */
    private int position = -1;
    /**
     * The adapter given to the constructor is assigned here, so StoryRecyclerAdapter has to
     * implement this interface.
     */
    private ViewHolderResponseListener responseListener;

    /**
     * changeBoothAccess receives an action name picked by this holder: "addUserToOpenBoothTag",
     * "addUserToClosedBoothTag" or "removeUserFromBoothTag".
     */
    public interface ViewHolderResponseListener {
        void changeBoothAccess(String methodName, int position);
        void updateUserHeadline(String headline, int position);
    }

    public HeaderRecyclerView(View itemView, Context context, StoryRecyclerAdapter adapter) {
        super(itemView);
        this.context = context;
        this.currentUser = CollPollApplication.getInstance().getUser();
        responseListener = adapter;
        categoryFilterLayout = itemView.findViewById(R.id.categoryFilterHeader);
        categoryFilterNameText = itemView.findViewById(R.id.categoryFilterName);
        filterImageView = itemView.findViewById(R.id.filterCircularImageView);
        vaccinationStatusImage = itemView.findViewById(R.id.vaccinationStatusImageView);
        filterNameText = itemView.findViewById(R.id.filterNameTextView);
        registrationIdText = itemView.findViewById(R.id.userRegIdTextView);
        filterDescText = itemView.findViewById(R.id.filterDescTextView);
        userStatusSwitcher = itemView.findViewById(R.id.userStatusViewSwitcher);
        userStatusText = itemView.findViewById(R.id.userStatusTextView);
        userStatusSpinner = itemView.findViewById(R.id.userStatusSpinner);
        userStatusLayout = itemView.findViewById(R.id.userStatusRelativeLayout);
        userHeadlineLayout = itemView.findViewById(R.id.userHeadlineRelativeLayout);
        userHeadlineIcon = itemView.findViewById(R.id.userHeadlineIconImageView);
        userHeadlineSwitcher = itemView.findViewById(R.id.userHeadlineViewSwitcher);
        userHeadlineEdit = itemView.findViewById(R.id.userHeadlineEditText);
        userHeadlineText = itemView.findViewById(R.id.userHeadlineTextView);

        // The order matters, because the spinner listener treats index 1 ("Leave") as the leave
        // action.
        List<String> joinedUserOptionsList = new ArrayList<>();
        joinedUserOptionsList.add("Joined");
        joinedUserOptionsList.add("Leave");
        statusAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, joinedUserOptionsList);
    }

    /**
     * resolveBoothIcon also writes the description line as a side effect, so the description shows
     * the booth's category label.
     */
    public void initializeBoothCard(Booth booth, String categoryName, final int position) {
        int boothIcon;

        Utils.setFormattedTextInTextView(filterNameText, booth.getName());
        // A subcategory takes precedence over the category; for example, subcategory "mess" gives
        // the mess icon and "Mess" even if the category is "college". When both are null the icon
        // is "others" and the description text is not touched.
        if (booth.getSubCategory() != null) {
            boothIcon = resolveBoothIcon(booth.getSubCategory());
        } else {
            boothIcon = resolveBoothIcon(booth.getCategory());
        }

        // Booth cards never show the vaccination indicator; it is reset here because a recycled
        // holder may still show it from a user card.
        vaccinationStatusImage.setVisibility(View.GONE);
        if (booth.getPhoto() != null) {
            // Spaces in the photo URL are encoded as %20 before sanitizing, and the category icon
            // serves as both placeholder and error image.
            Glide.with(context.getApplicationContext())
                    .load(Utils.sanitizeUrl(booth.getPhoto().replace(" ", "%20")))
                    .placeholder(boothIcon)
                    .error(boothIcon)
                    .circleCrop().into(filterImageView);
        } else {
            Glide.with(context.getApplicationContext())
                    .load(boothIcon)
                    .circleCrop()
                    .into(filterImageView);

        }
        // Compulsory booths hide the join control, so the user can neither join nor leave them
        // from here.
        if (booth.isCompulsory()) {
            userStatusSwitcher.setVisibility(View.GONE);
        } else {
            userStatusSwitcher.setVisibility(View.VISIBLE);
        }

        if (categoryName != null) {
            categoryFilterLayout.setVisibility(View.VISIBLE);
            Utils.setFormattedTextInTextView(categoryFilterNameText, categoryName);
        } else {
            categoryFilterLayout.setVisibility(View.GONE);
        }

        // Sets which switcher child (text or spinner) is shown and the prompt wording before the
        // listeners are set.
        updateBoothStatus(booth);

        // Set again on each bind so the lambda captures the current booth and position instead of
        // those of a recycled row.
        userStatusText.setOnClickListener((v) -> requestBoothAccess(booth, position, v));

        userStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int spinnerIndex, long id) {
                // Index 0 ("Joined") does nothing; only picking "Leave" sends the remove action
                // and logs the click.
                if (spinnerIndex == 1) {
                    responseListener.changeBoothAccess("removeUserFromBoothTag", position);
                    Utils.logEvents(AnalyticsTypes.click_leave, new Bundle());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * With a null user only the position and the hidden vaccination indicator change; every other
     * view keeps what the last bind left in it.
     */
    public void initializeUserCard(User user, String categoryName, int position) {
        this.position = position;
        // Pieces are appended in order, and a separator is added only when earlier text exists,
        // checked with trim().equals("").
        String categoryText = "";
        vaccinationStatusImage.setVisibility(View.GONE);
        if (user != null) {
            Utils.setFormattedTextInTextView(filterNameText, user.getName());
            if (user.getRegistrationId() != null) {
                registrationIdText.setVisibility(View.VISIBLE);
                registrationIdText.setText(user.getRegistrationId());
            } else {
                registrationIdText.setVisibility(View.GONE);
            }
            if (user.getVaccinationStatus() != null) {
                // Only the two vaccinated states show an indicator, with a separate drawable for
                // partial and for full; any other status leaves it hidden.
                if (user.getVaccinationStatus() == VaccinationStatus.PARTIAL_VACCINATED
                        || user.getVaccinationStatus() == VaccinationStatus.FULLY_VACCINATED) {
                    vaccinationStatusImage.setVisibility(View.VISIBLE);
                    if (user.getVaccinationStatus() == VaccinationStatus.PARTIAL_VACCINATED) {
                        vaccinationStatusImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_indicator_first_dose));
                    } else {
                        vaccinationStatusImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_indicator_vaccinated));
                    }
                }
            }
            // Student example: a year, section "A" and programme "B.Tech" give the year string,
            // then " | Section A", then "\nB.Tech". Section "def" is skipped, and empty
            // specialisation or department names are skipped.
            if (user.getUserType() != null && user.getUserType().equals("student")) {
                if (user.getYear() != null) {
                    categoryText += Utils.getYearString(user.getYear());
                }
                if (user.getSectionName() != null && !user.getSectionName().equals("def")) {
                    categoryText += (categoryText.trim().equals("") ? "Section " + user.getSectionName() : " | Section " + user.getSectionName());
                }
                if (user.getProgrammeName() != null) {
                    categoryText += (categoryText.trim().equals("") ? user.getProgrammeName() : "\n" + user.getProgrammeName());
                }
                if (user.getSpecialisationName() != null && !user.getSpecialisationName().isEmpty()) {
                    categoryText += (categoryText.trim().equals("") ? user.getSpecialisationName() : "\n" + user.getSpecialisationName());
                }
                if (user.getDepartmentName() != null && !user.getDepartmentName().isEmpty()) {
                    categoryText += (categoryText.trim().equals("") ? user.getDepartmentName() : "\n" + user.getDepartmentName());
                }
            } else {
                // Non-student description: the designation, then specialisation and department,
                // each on its own line when present.
                if (user.getDesignationName() != null) {
                    categoryText += user.getDesignationName();
                }
                if (user.getSpecialisationName() != null && !user.getSpecialisationName().isEmpty()) {
                    categoryText += (categoryText.trim().equals("") ? user.getSpecialisationName() : "\n" + user.getSpecialisationName());
                }
                if (user.getDepartmentName() != null && !user.getDepartmentName().isEmpty()) {
                    categoryText += (categoryText.trim().equals("") ? user.getDepartmentName() : "\n" + user.getDepartmentName());
                }
            }
            setCategoryDescription(categoryText);

            // A media id loads through the network image view with the "profilePicUpdate" tag;
            // otherwise the default profile mipmap is loaded round-cropped through Glide.
            if (user.getMediaId() != null) {
                filterImageView.setImageUrl(user.getMediaId(), "profilePicUpdate");
            } else {
                Glide.with(context)
                        .load(R.mipmap.ic_indicator_profile_pic)
                        .circleCrop()
                        .into(filterImageView);
            }

            // Read-only branch, taken only when both ukids are known and differ. A headline is
            // shown with the icon INVISIBLE, which keeps its space. Without a headline the whole
            // status layout is hidden. No headline click listeners are set here.
            if (currentUser != null && currentUser.getUkid() != null
                    && user.getUkid() != null && !user.getUkid().equals(currentUser.getUkid())) {
                if (user.getHeadline() != null && !user.getHeadline().equals("")) {
                    userStatusSwitcher.setVisibility(View.GONE);
                    userHeadlineLayout.setVisibility(View.VISIBLE);
                    userHeadlineIcon.setVisibility(View.INVISIBLE);
                    Utils.setFormattedTextInTextView(userHeadlineText, user.getHeadline());
                } else {
                    userStatusLayout.setVisibility(View.GONE);
                }
            } else {
                // Editable branch, also taken when either ukid is null.
                userStatusSwitcher.setVisibility(View.GONE);
                userHeadlineLayout.setVisibility(View.VISIBLE);
                // The text view is the switcher's first child; a recycled holder left in edit mode
                // is switched back so the text shows.
                if (userHeadlineSwitcher.getCurrentView().getId() == R.id.userHeadlineEditText) {
                    userHeadlineSwitcher.showPrevious();
                }
                if (user.getHeadline() != null && !user.getHeadline().equals("")) {
                    Utils.setFormattedTextInTextView(userHeadlineText, user.getHeadline());
                    userHeadlineIcon.setImageResource(R.mipmap.ic_indicator_edit);
                    // Read by headlineIconClickListener to choose between entering edit mode and
                    // saving.
                    userHeadlineIcon.setTag("edit");
                } else {
                    Utils.setFormattedTextInTextView(userHeadlineText, "");
                    // With no headline the icon is hidden, but tapping the empty text still opens
                    // the editor through headlineTextClickListener.
                    userHeadlineIcon.setVisibility(View.INVISIBLE);
                }
                userHeadlineText.setOnClickListener(headlineTextClickListener);
                userHeadlineIcon.setOnClickListener(headlineIconClickListener);
            }
            if (categoryName != null) {
                categoryFilterLayout.setVisibility(View.VISIBLE);
                Utils.setFormattedTextInTextView(categoryFilterNameText, categoryName);
            } else {
                categoryFilterLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only for non_member booths; the access value picks an open or closed join request. Any
     * other status or access sends nothing.
     */
    private void requestBoothAccess(Booth booth, int boothPosition, View v) {
        switch (booth.getStatus()) {
            case "non_member":
                switch (booth.getAccess()) {
                    case "open":
                        responseListener.changeBoothAccess("addUserToOpenBoothTag", boothPosition);
                        break;
                    case "closed":
                        responseListener.changeBoothAccess("addUserToClosedBoothTag", boothPosition);
                        break;
                }
                break;
        }
    }

    /**
     * Returns the mipmap for a category and writes the matching label to the description. Matching
     * is exact and case-sensitive, so "Clubs" falls to the default "Others".
     */
    private int resolveBoothIcon(final String category) {
        if (category != null) {
            switch (category) {
                case "college":
                    setCategoryDescription("College");
                    return R.mipmap.ic_indicator_booth_college;
                case "department":
                    setCategoryDescription("Department");
                    return R.mipmap.ic_indicator_booth_department;
                case "course":
                    setCategoryDescription("Course");
                    return R.mipmap.ic_indicator_booth_course;
                case "programme":
                    setCategoryDescription("Programme");
                    return R.mipmap.ic_indicator_booth_programme;
                case "mess":
                    setCategoryDescription("Mess");
                    return R.mipmap.ic_indicator_booth_mess;
                case "interest groups":
                    setCategoryDescription("Interest groups");
                    return R.mipmap.ic_indicator_booth_interest_groups;
                case "clubs,chapters and societies":
                    setCategoryDescription("Clubs, Chapters and Societies");
                    return R.mipmap.ic_indicator_booth_clubs_chapters_societies;
                default:
                    setCategoryDescription("Others");
                    return R.mipmap.ic_indicator_booth_others;
            }
        } else {
            return R.mipmap.ic_indicator_booth_others;
        }
    }

    /**
     * The status switcher holds the prompt text first and the spinner second, so showPrevious
     * shows the text and showNext shows the spinner.
     */
    private void updateBoothStatus(Booth booth) {
        if (booth != null && booth.getStatus() != null) {
            switch (booth.getStatus()) {
                case "non_member":
                    // A non-member booth on a recycled holder may still show the spinner, so it is
                    // switched back to the prompt text.
                    if (userStatusSwitcher.getCurrentView().getId() == R.id.userStatusSpinner) {
                        userStatusSwitcher.showPrevious();
                    }
                    switch (booth.getAccess()) {
                        case "open":
                            Utils.setFormattedTextInTextView(userStatusText,
                                    context.getString(R.string.booth_request_join));
                            break;
                        case "closed":
                            Utils.setFormattedTextInTextView(userStatusText,
                                    context.getString(R.string.booth_request_to_join));
                            break;
                    }
                    break;
                case "member":
                    // The switch and the adapter assignment happen only when the text is showing;
                    // a holder already on the spinner keeps its adapter.
                    if (userStatusSwitcher.getCurrentView().getId() == R.id.userStatusTextView) {
                        userStatusSwitcher.showNext();
                        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        userStatusSpinner.setAdapter(statusAdapter);
                    }
                    break;
                // Only the prompt wording changes; the switcher stays on whichever child it
                // currently shows.
                case "request_sent":
                    Utils.setFormattedTextInTextView(userStatusText,
                            context.getString(R.string.booth_status_pending));
                    break;
            }
        } else {
            // No status means no join control text at all.
            userStatusText.setVisibility(View.GONE);
        }
    }

    /**
     * Shared writer for the description line, used both by booth category labels and by the
     * composed user description.
     */
    private void setCategoryDescription(String text) {
        Utils.setFormattedTextInTextView(filterDescText, text);
    }

    /**
     * The Boolean tag lets one shared listener tell a user's picture from a booth's.
     */
    public void setFilterImageClickListener(View.OnClickListener listener, boolean isUserFilter) {
        filterImageView.setTag(isUserFilter);
        filterImageView.setOnClickListener(listener);
    }

    private View.OnClickListener headlineTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The current text is copied before switching so enterEditMode can prefill it.
            headlineText = userHeadlineText.getText().toString();
            enterEditMode();
            Utils.logEvents(AnalyticsTypes.profile_editbio, new Bundle());
        }
    };

    /**
     * Assumes the text view is showing, since showNext moves to the edit box. The icon then
     * becomes a tick tagged "save", and the keyboard is requested for the edit box.
     */
    private void enterEditMode() {
        userHeadlineSwitcher.showNext();
        if (headlineText != null) {
            userHeadlineEdit.requestFocus();
            userHeadlineEdit.setText(headlineText);
            // Puts the cursor at the end of the prefilled text; for example, a 12-character
            // headline gives selection index 12.
            userHeadlineEdit.setSelection(headlineText.length());
        } else {
            userHeadlineEdit.setText("");
        }
        userHeadlineIcon.setVisibility(View.VISIBLE);
        userHeadlineIcon.setImageResource(R.mipmap.ic_indicator_tick);
        userHeadlineIcon.setTag("save");
        showKeyboard(userHeadlineEdit);
    }

    /**
     * The icon tag drives the action: "edit" opens the editor and "save" submits it. Both cases
     * log the same edit event.
     */
    private View.OnClickListener headlineIconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Copied before the tag check because only the "edit" path reads it, through
            // enterEditMode.
            headlineText = userHeadlineText.getText().toString();
            if (v.getTag().equals("edit")) {
                enterEditMode();
            } else if (v.getTag().equals("save")) {
                // After saving, a non-empty headline brings back the edit icon; an empty one hides
                // the icon.
                if (!userHeadlineEdit.getText().toString().equals("")) {
                    userHeadlineIcon.setImageResource(R.mipmap.ic_indicator_edit);
                    userHeadlineIcon.setTag("edit");
                } else {
                    userHeadlineIcon.setVisibility(View.INVISIBLE);
                }
                // The edited text and this card's position go to the adapter. The headline text
                // view itself is not updated here.
                responseListener.updateUserHeadline(userHeadlineEdit.getText().toString(), position);
                hideKeyboard(userHeadlineEdit);
                userHeadlineSwitcher.showPrevious();
            }
            Utils.logEvents(AnalyticsTypes.profile_editbio, new Bundle());
        }
    };

    /**
     * SHOW_IMPLICIT asks for the soft keyboard without forcing it; null view or service results in
     * no action.
     */
    private void showKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Hides the keyboard for the edit box's window token, using no extra flags.
     */
    private void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
