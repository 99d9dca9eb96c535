/*
 * Binds the header row of a questionnaire editor and writes each user choice back into the
 * MultipleQuestions model: title text, compulsory flag, quiz switch, posting identity, target
 * booths with an optional filter, and who may see answers. The adapter first passes in the booth
 * and role lists, then calls setMultipleQuestion, then setMandatoryFields, setPostAsUserRole,
 * setBoothSelectionView and setAnswerVisibleTo. Every setup step reads the model, so it must be
 * set first. Spinner and dialog listeners store ids derived from positions, and tapping the booth
 * list starts BoothSelectionActivity for a result.
 */
package com.privatra.collpoll.postmanagement.share.questions.viewholder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.FilterType;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.dto.UserTypes;
import com.privatra.collpoll.databinding.LayoutQuestionHeaderBinding;
import com.privatra.collpoll.postmanagement.dto.MultipleQuestions;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;
import com.privatra.collpoll.postmanagement.dto.SharingBoothFilters;
import com.privatra.collpoll.postmanagement.dto.UserRole;
import com.privatra.collpoll.postmanagement.share.post.BoothSelectionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class QuestionHeaderViewHolder extends RecyclerView.ViewHolder {
    private ArrayList<SharingBooth> sharingBoothList;
    private LayoutQuestionHeaderBinding binding;
    private List<FilterType> boothFiltersList = new ArrayList<>();
    /**
     * Id and spinner position of the booth filter that matches the model's first stored filter;
     * setupBoothFilters sets them and uses them to restore the spinner selection.
     */
    private Integer filterId;
    private Integer filterPosition;
    private MultipleQuestions multipleQuestions;
    private Activity activity;
    private ArrayList<SharingBooth> selectedBooths = new ArrayList<>();
    private ArrayList<String> selectedBoothNames = new ArrayList<>();
    private ArrayList<UserRole> userRoles = new ArrayList<>();
    private ArrayList<UserRole> shownRoles = new ArrayList<>();
    private ArrayList<String> roleNames = new ArrayList<>();
    /**
     * Spinner position and college role id of the current post-as role; postedAsId is null when
     * posting under the user's own name.
     */
    private Integer postedAsPosition;
    private Integer postedAsId;
    /**
     * True when the user's name fills spinner slot 0, which shifts every role position up by one.
     */
    private boolean userNameAdded = false;
    private User user;

    public QuestionHeaderViewHolder(View itemView, Activity activity) {
        super(itemView);
        // The item view is bound once through data binding, and every setup method reaches its
        // views through this binding.
        binding = DataBindingUtil.bind(itemView);
        this.activity = activity;
        // User details are fetched once here and supply the name shown first in the post-as
        // spinner.
        user = Utils.getUserDetails(activity);
    }

    /**
     * Hides the checkbox for students, comparing user types case-insensitively, and checks it when
     * the model's compulsory value is non-null and not 0.
     */
    private void bindCompulsoryCheckBox() {
        User user = Utils.getUserDetails(activity);
        binding.compulsoryCheckBox.setVisibility(
                user.getUserType().equalsIgnoreCase(UserTypes.STUDENT.getOriginalUserTypes()) ?
                        View.GONE : View.VISIBLE);
        if (null != multipleQuestions.getCompulsory())
            binding.compulsoryCheckBox.setChecked(!multipleQuestions.getCompulsory()
                    .equals(0));
        // The listener is attached after the saved state is restored, so restoring here does not
        // pass through it.
        binding.compulsoryCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.onCompulsoryChanged(buttonView, isChecked);
        });

    }

    /**
     * Joins the selected booth names with ", ", so ["A", "B"] gives "A, B"; a null or empty list
     * clears the text.
     */
    private void updateBoothListText() {
        String boothListText = "";
        if (null != selectedBoothNames && selectedBoothNames.size() > 0) {
            for (String boothName :
                    selectedBoothNames) {
                boothListText += boothListText.equals("") ? boothName : ", " + boothName;
            }
        }
        binding.boothListTextView.setText(boothListText);
    }

    private void setupFormTitle() {
        // Losing focus while the title is empty brings the hint back.
        binding.formTitleEditText.setOnFocusChangeListener((v, hasFocus) -> {
            this.onTitleFocusChanged(v, hasFocus);
        });
        binding.formTitleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                multipleQuestions.setTitle(String.valueOf(s));
            }
        });
    }

    /**
     * Checks the flags from booth (5) down to asker (0) and returns the index of the first one
     * equal to 1. With both faculty and students set it returns 3; with none set it returns 0.
     * These indices match the option array order and applyVisibilityOption.
     */
    private int getAnswerVisibilityIndex() {
        if (null != multipleQuestions.getResponseVisibleToBooth()
                && multipleQuestions.getResponseVisibleToBooth()
                .equals(1))
            return 5;
        if (null != multipleQuestions.getResponseVisibleToAdmin()
                && multipleQuestions.getResponseVisibleToAdmin()
                .equals(1))
            return 4;
        if (null != multipleQuestions.getResponseVisibleToFaculty()
                && multipleQuestions.getResponseVisibleToFaculty()
                .equals(1))
            return 3;
        if (null != multipleQuestions.getResponseVisibleToStudents()
                && multipleQuestions.getResponseVisibleToStudents()
                .equals(1))
            return 2;
        if (null != multipleQuestions.getResponseVisibleToAnswerer()
                && multipleQuestions.getResponseVisibleToAnswerer()
                .equals(1))
            return 1;
        if (null != multipleQuestions.getResponseVisibleToAsker()
                && multipleQuestions.getResponseVisibleToAsker()
                .equals(1))
            return 0;
        return 0;
    }

    /**
     * Builds one map for each string-array entry, holding its index as id, its text as option, and
     * false as selected. setAnswerVisibleTo reads only the option text.
     */
    private List<HashMap<String, Object>> buildVisibilityOptions() {
        List<HashMap<String, Object>> optionList = new ArrayList<>();
        String[] options = activity.getResources()
                .getStringArray(R.array.ask_question_visibility_options);
        for (int i = 0; i < options.length; i++) {
            HashMap<String, Object> optionMap = new HashMap<>();
            optionMap.put("id", i);
            optionMap.put("option", options[i]);
            optionMap.put("selected", false);
            optionList.add(optionMap);
        }
        return optionList;
    }

    private void onTitleFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus && (multipleQuestions.getTitle() == null || multipleQuestions
                .getTitle().isEmpty())) {
            binding.formTitleEditText.setHint(activity.getString(R.string.questionnaire_title_hint));
        }
    }

    private void onVisibilityOptionSelected(List<String> listData, DialogInterface dialogInterface, int selectedOption) {
        applyVisibilityOption(selectedOption);
        // The choice is applied to the model first. The label is then looked up through the
        // activity rather than the binding, gets the drop-down arrow at its end, and shows the
        // chosen option's text.
        TextView answerVisibilityTextView = activity.findViewById(R.id.answerVisibilityTextView);
        answerVisibilityTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(activity, R.drawable.ic_arrow_drop_down), null);
        answerVisibilityTextView.setText(listData.get(selectedOption));
        dialogInterface.dismiss();
    }

    private void openBoothSelection() {
        // Passes the full booth list, the current selection and the names as extras; the result is
        // delivered to the activity under REQUEST_CODE_BOOTH_SELECTION_ACTIVITY.
        Intent intent = new Intent(activity, BoothSelectionActivity.class);
        intent.putExtra("boothList", sharingBoothList);
        intent.putExtra("selectedBooths", selectedBooths);
        intent.putExtra("selectedBoothNames",
                selectedBoothNames);
        activity.startActivityForResult(intent,
                Constants.REQUEST_CODE_BOOTH_SELECTION_ACTIVITY);
    }

    /**
     * With a null booth nothing changes, including the filter row's visibility. Filters are
     * gathered in year, user type, section, gender order and appended to boothFiltersList, which
     * the caller clears first.
     */
    private void setupBoothFilters(SharingBooth boothItem) {
        if (null != boothItem) {
            SharingBoothFilters boothFilters = boothItem.getPossibleFilters();
            if (null != boothFilters) {
                if (null != boothFilters.getYear())
                    boothFiltersList.addAll(boothFilters.getYear());
                if (null != boothFilters.getUserType())
                    boothFiltersList.addAll(boothFilters.getUserType());
                if (null != boothFilters.getSection())
                    boothFiltersList.addAll(boothFilters.getSection());
                if (null != boothFilters.getGender())
                    boothFiltersList.addAll(boothFilters.getGender());
            }

            if (boothFiltersList.size() > 0) {
                binding.filterSelectLinearLayout.setVisibility(View.VISIBLE);
                binding.filtersListDivider.setVisibility(View.VISIBLE);
                List<String> filterNamesList = new ArrayList<>();
                // Spinner slot 0 holds the all option, so boothFiltersList[i] sits at slot i + 1.
                // With stored filters [7] and booth filter ids [3, 7], index reaches 2 on the
                // match, giving filterPosition 2 and filterId 7.
                int index = 0;
                filterNamesList.add(activity.getString(R.string.create_event_all));
                for (FilterType boothFilter : boothFiltersList) {
                    index++;
                    filterNamesList.add(boothFilter.getDisplayName());
                    if (null != multipleQuestions.getFilters()
                            && multipleQuestions.getFilters().size() > 0 &&
                            multipleQuestions.getFilters().get(0).equals(boothFilter.getId())) {
                        filterPosition = index;
                        filterId = boothFilter.getId();
                    }
                }
                ArrayAdapter<String> filterSpinnerArrayAdapter = new ArrayAdapter<>(activity,
                        R.layout.share_booth_list_item, filterNamesList);
                binding.filtersListSpinner.setAdapter(filterSpinnerArrayAdapter);
            } else {
                binding.filterSelectLinearLayout.setVisibility(View.GONE);
                binding.filtersListDivider.setVisibility(View.GONE);
            }
            // Restores the matched filter, then saveSelectedFilters writes whatever the spinner
            // now shows back into the model.
            if (null != filterId && null != filterPosition)
                binding.filtersListSpinner.setSelection(filterPosition);
            saveSelectedFilters();
        }
    }

    /**
     * Sets only the chosen flag to 1 and clears the others; unknown options fall back to
     * asker.
     */
    private boolean applyVisibilityOption(int option) {
        // Because all six flags are cleared before one is set, getAnswerVisibilityIndex afterwards
        // returns the option itself for 0 to 5. Option 3 leaves only the faculty flag at 1 and
        // reads back as 3.
        multipleQuestions.setResponseVisibleToAsker(0);
        multipleQuestions.setResponseVisibleToAnswerer(0);
        multipleQuestions.setResponseVisibleToStudents(0);
        multipleQuestions.setResponseVisibleToFaculty(0);
        multipleQuestions.setResponseVisibleToAdmin(0);
        multipleQuestions.setResponseVisibleToBooth(0);
        switch (option) {
            case 0:
                multipleQuestions.setResponseVisibleToAsker(1);
                break;
            case 1:
                multipleQuestions.setResponseVisibleToAnswerer(1);
                break;
            case 2:
                multipleQuestions.setResponseVisibleToStudents(1);
                break;
            case 3:
                multipleQuestions.setResponseVisibleToFaculty(1);
                break;
            case 4:
                multipleQuestions.setResponseVisibleToAdmin(1);
                break;
            case 5:
                multipleQuestions.setResponseVisibleToBooth(1);
                break;
            default:
                multipleQuestions.setResponseVisibleToAsker(1);
        }
        return true;
    }

    /**
     * Copies booth ids into the model in selection order; an empty selection stores an empty list.
     * selectedBooths is read without a null check, so it must not be null, as the field default
     * and the adapter's null check keep it.
     */
    private void collectBoothIds() {
        ArrayList<Integer> boothIdList = new ArrayList<>();
        for (int i = 0; i < selectedBooths.size(); i++) {
            boothIdList.add(selectedBooths.get(i).getBoothId());
        }
        multipleQuestions.setBooths(boothIdList);
    }

    /**
     * Stores at most one filter id. A hidden filter row or slot 0 (all) stores an empty list. Slot
     * 2 stores the id of boothFiltersList[1], undoing the one-slot offset of the all entry.
     */
    private void saveSelectedFilters() {
        List<Integer> filterIds = new ArrayList<>();
        if (binding.filterSelectLinearLayout.getVisibility() == View.VISIBLE) {
            if (binding.filtersListSpinner.getSelectedItemPosition() != 0) {
                filterIds.add(boothFiltersList.get(
                        binding.filtersListSpinner.getSelectedItemPosition() - 1)
                        .getId());
            }
        }
        multipleQuestions.setFilters(filterIds);
    }

    /**
     * Rebuilds the labels on each call, with the user's name first when it is non-empty and then
     * the role labels. With no roles the whole row is hidden, even when the name exists.
     */
    private void setupPostAsSpinner(List<String> userRoleList) {
        roleNames = new ArrayList<>();
        userNameAdded = false;
        if (null != user && null != user.getName() && !user.getName().isEmpty()) {
            roleNames.add(user.getName());
            userNameAdded = true;
        }
        if (null != userRoleList && userRoleList.size() > 0) {
            binding.postAsLinearLayout.setVisibility(View.VISIBLE);
            roleNames.addAll(userRoleList);
            ArrayAdapter<String> roleNameArrayAdapter = new ArrayAdapter<>(activity,
                    R.layout.share_booth_list_item, roleNames);
            binding.postAsListSpinner.setAdapter(roleNameArrayAdapter);
        } else {
            binding.postAsLinearLayout.setVisibility(View.GONE);
        }
        // Restores the saved role only when setPostAsUserRole matched the model's postedAsId to a
        // listed role.
        if (null != postedAsId && null != postedAsPosition)
            binding.postAsListSpinner.setSelection(postedAsPosition);
        binding.postAsListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With the name added, position 0 means posting as the user (no role id) and
                // position p maps to shownRoles[p-1].
                if (userNameAdded) {
                    if (position == 0)
                        postedAsId = null;
                    else if (position > 0 && null != shownRoles && (position - 1)
                            < shownRoles.size()) {
                        postedAsId = shownRoles.get(position - 1).getCollegeRoleId();
                        postedAsPosition = position;
                    } else
                        postedAsId = null;
                } else {
                    // Without the name, spinner positions map directly onto shownRoles.
                    if (position < 0 || null == shownRoles || position
                            >= shownRoles.size())
                        postedAsId = null;
                    else {
                        postedAsId = shownRoles.get(position).getCollegeRoleId();
                        postedAsPosition = position;
                    }

                }
                // Writes the resolved id to the model on every selection; null means the user's
                // own name.
                multipleQuestions.setPostedAsId(postedAsId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public List<FilterType> getBoothFiltersList() {
        return boothFiltersList;
    }

    public ArrayList<String> getRoleNames() {
        return roleNames;
    }

    public ArrayList<String> getSelectedBoothNames() {
        return selectedBoothNames;
    }

    public ArrayList<SharingBooth> getSelectedBooths() {
        return selectedBooths;
    }

    public ArrayList<SharingBooth> getSharingBoothList() {
        return sharingBoothList;
    }

    public ArrayList<UserRole> getUserRoles() {
        return userRoles;
    }

    public void setAnswerVisibleTo() {
        // Sets the asker flag only while no other flag is 1, so asker is the default and a
        // rebind keeps the option already chosen.
        if (getAnswerVisibilityIndex() == 0)
            multipleQuestions.setResponseVisibleToAsker(1);
        // Option texts are taken from the maps in array order, so a visibility index picks the
        // matching label. The array needs an entry for every index 0 to 5 that the model can
        // produce.
        List<HashMap<String, Object>> listData = buildVisibilityOptions();
        List<String> listDataString = new ArrayList<>();
        for (HashMap<String, Object> data :
                listData) {
            listDataString.add((String) data.get("option"));
        }
        CharSequence[] options = listDataString.toArray(new CharSequence[listDataString.size()]);
        if (null != multipleQuestions)
            binding.answerVisibilityTextView.setText(options[getAnswerVisibilityIndex()]);
        // One dialog is built on each bind and shown on every tap of the visibility row.
        AlertDialog.Builder answerVisibilityDialogBuilder = new AlertDialog.Builder(activity);
        answerVisibilityDialogBuilder.setTitle("Make answer visible to");
        // The dialog opens with the current visibility option checked.
        answerVisibilityDialogBuilder.setSingleChoiceItems(options, getAnswerVisibilityIndex(),
                (dialogInterface, i) -> this.onVisibilityOptionSelected(listDataString, dialogInterface, i));
        AlertDialog dialog = answerVisibilityDialogBuilder.create();
        binding.answerVisibleToLinearLayout.setOnClickListener(v -> dialog.show());
    }

    public void setBoothFiltersList(List<FilterType> boothFiltersList) {
        this.boothFiltersList = boothFiltersList;
    }

    /**
     * boothFiltersList is cleared first so filters from an earlier bind do not pile up. Filters
     * show only when exactly one booth is selected; that booth is looked up in sharingBoothList by
     * boothId, and that booth's own filters are used.
     */
    public void setBoothSelectionView() {
        boothFiltersList.clear();
        SharingBooth selectedBooth = null;
        if (null != sharingBoothList && sharingBoothList.size() > 0) {
            if (null != selectedBooths && selectedBooths.size() != 0 && selectedBooths.size() <= 1) {
                for (SharingBooth sharingBooth :
                        sharingBoothList) {
                    if (sharingBooth.getBoothId().equals(selectedBooths.get(0).getBoothId())) {
                        selectedBooth = sharingBooth;
                        break;
                    }
                }
                setupBoothFilters(selectedBooth);
            } else {
                binding.filterSelectLinearLayout.setVisibility(View.GONE);
                binding.filtersListDivider.setVisibility(View.GONE);
            }
        } else {
            binding.filterSelectLinearLayout.setVisibility(View.GONE);
            binding.filtersListDivider.setVisibility(View.GONE);
        }
        // Each selection colors the spinner's shown text blue and stores the filter again.
        binding.filtersListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.blue));
                saveSelectedFilters();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // After the listener is set, booth ids, filters and the label are written from the current
        // selection. This saveSelectedFilters call makes a hidden filter row store an empty filter
        // list.
        collectBoothIds();
        saveSelectedFilters();
        updateBoothListText();
    }

    /**
     * Marks the booth and title labels as required and restores the title, or clears it to show
     * the hint. It then wires the booth click, title watcher, compulsory checkbox and quiz switch.
     * The title text is set before this bind's watcher is added.
     */
    public void setMandatoryFields() {
        binding.boothListIndicatorTextView.setText(Html.fromHtml(withRequiredMarker(activity.getString(R.string.create_event_booth_selection_in))));
        binding.formTitleInputLayout.setText(Html.fromHtml(withRequiredMarker(activity.getString(R.string.questionnaire_title_hint))));
        if (null != multipleQuestions.getTitle() && !multipleQuestions.getTitle()
                .isEmpty()) {
            binding.formTitleEditText.setText(multipleQuestions.getTitle());
        } else {
            binding.formTitleEditText.setText("");
            binding.formTitleEditText.setHint(activity.getString(R.string.questionnaire_title_hint));
        }
        setupBoothListClick();
        setupFormTitle();
        bindCompulsoryCheckBox();
        setupQuizSwitch();
    }

    public void setMultipleQuestion(MultipleQuestions multipleQuestions) {
        this.multipleQuestions = multipleQuestions;
    }

    /**
     * Lists only non-null roles whose role and entity names are both non-empty, labelled "role,
     * entity". Example: with a name present, roles [blank, R2, R3] and postedAsId equal to R3's
     * id, the counter starts at 0, becomes 1 for R2 and 2 for R3. So postedAsPosition is 2,
     * matching the spinner (name, R2, R3).
     */
    public void setPostAsUserRole() {
        List<String> userRoleList = new ArrayList<>();
        // shownRoles is rebuilt on each call and is the list the spinner listener indexes into.
        shownRoles = new ArrayList<>();
        if (null != userRoles && userRoles.size() > 0) {
            int userRoleSpinnerPosition = (null != user && null != user.getName()
                    && !user.getName().isEmpty()) ? 0 : -1;
            for (UserRole userRole :
                    userRoles) {
                if (null == userRole || userRole.getCollegeRoleName().isEmpty() || userRole
                        .getEntityName().isEmpty())
                    continue;
                // The counter is incremented after skipping blank roles, so positions line up
                // with the spinner whether or not the user's name fills slot 0.
                userRoleSpinnerPosition++;
                shownRoles.add(userRole);
                userRoleList.add(String.format("%s, %s", userRole.getCollegeRoleName(),
                        userRole.getEntityName()));
                if (null != multipleQuestions.getPostedAsId() && multipleQuestions.getPostedAsId()
                        .equals(userRole.getCollegeRoleId())) {
                    postedAsPosition = userRoleSpinnerPosition;
                    postedAsId = userRole.getCollegeRoleId();
                }
            }
        }
        setupPostAsSpinner(userRoleList);
    }

    public void setRoleNames(ArrayList<String> roleNames) {
        this.roleNames = roleNames;
    }

    public void setSelectedBoothNames(ArrayList<String> selectedBoothNames) {
        this.selectedBoothNames = selectedBoothNames;
    }

    public void setSelectedBooths(ArrayList<SharingBooth> selectedBooths) {
        this.selectedBooths = selectedBooths;
    }

    public void setSharingBoothList(ArrayList<SharingBooth> sharingBoothList) {
        this.sharingBoothList = sharingBoothList;
    }

    public void setUserRoles(ArrayList<UserRole> userRoles) {
        this.userRoles = userRoles;
    }

    /**
     * Appends a red HTML asterisk to a label for Html.fromHtml, so "Title" becomes "Title <font
     * ...>*</font>".
     */
    private String withRequiredMarker(String text) {
        return String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", text);
    }

    /**
     * Stores 1 or 0, the integer form that bindCompulsoryCheckBox reads back as checked when
     * non-zero.
     */
    private void onCompulsoryChanged(CompoundButton buttonView, boolean isChecked) {
        multipleQuestions.setCompulsory(isChecked ? 1 : 0);
    }

    /**
     * The quiz flag is stored as a boolean, unlike the integer compulsory flag.
     */
    private void onQuizChanged(CompoundButton buttonView, boolean isChecked) {
        multipleQuestions.setIsQuiz(isChecked);
    }

    private void onBoothListClicked(View v) {
        openBoothSelection();
    }

    private void setupQuizSwitch() {
        binding.quizSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> this.onQuizChanged(buttonView, isChecked));
    }

    private void setupBoothListClick() {
        binding.boothListTextView.setOnClickListener(v -> {
            this.onBoothListClicked(v);
        });
    }
}
