/*
 * Builds and validates a placement application form for one opportunity, sharing state with the
 * rest of the activity through an activity-scoped OpportunityViewModel. When the view model
 * publishes an opportunity, onOpportunityLoaded resets the per-opportunity state and rebuilds the
 * dynamic sections: marks, extra details, required attachments and multiple-choice questions. File
 * picks come back as LiveData flags from the view model. Each picked file becomes a
 * ClassroomAttachmentView, which enters a list only once its upload callback reports a media id.
 * The public submitForm reads those lists, the generated EditTexts and optionSelections, and marks
 * every error it finds. It hands a filled OpportunityApplication to the view model only if nothing
 * failed, and the submitted flag then plays a success animation before closing the apply screen.
 */
package com.privatra.collpoll.placement.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.views.ClassroomAttachmentView;
import com.privatra.collpoll.databinding.FragmentOpportunityApplyBinding;
import com.privatra.collpoll.placement.OpportunityViewModel;
import com.privatra.collpoll.placement.dto.Opportunity;
import com.privatra.collpoll.placement.dto.OpportunityApplication;
import com.privatra.collpoll.placement.dto.PlacementApplicationField;
import com.privatra.collpoll.placement.dto.PlacementAttachmentInfo;
import com.privatra.collpoll.placement.dto.PlacementQuestion;
import com.privatra.collpoll.placement.dto.PlacementQuestionOption;
import com.privatra.collpoll.placement.dto.PlacementStudentDetail;
import com.privatra.collpoll.placement.dto.RequiredAttachment;
import com.privatra.collpoll.placement.dto.RequiredQuestionBody;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.FilePickerActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

public class ApplyOpportunityFragment extends AbstractFragment {
    /**
     * Same key string that pickResumeFile writes as a literal into the file picker's argument
     * bundle.
     */
    public static final String IS_RESUME = "isResume";
    private FragmentOpportunityApplyBinding binding;
    private OpportunityViewModel viewModel;
    private DisplayMetrics displayMetrics;
    /**
     * One EditText per entry of getMarksDetailRequiredStringList, each tagged with its label text;
     * populateMarksFields rebuilds the list and submitForm reads it.
     */
    private List<EditText> marksFields = new ArrayList<>();
    /**
     * Each EditText is tagged with the Integer id of its PlacementApplicationField, and submitForm
     * casts that tag back to Integer.
     */
    private List<EditText> additionalDetailsFields = new ArrayList<>();
    /**
     * A resume view is added only in its onAttachmentUploaded callback, so a file still uploading
     * is absent from this list and submitForm treats it as not attached.
     */
    private List<ClassroomAttachmentView> resumeAttachmentViews = new ArrayList<>();
    /**
     * Filled the same way as resumeAttachmentViews but for required attachments; it is replaced
     * with an empty list on every opportunity load, and submitForm compares its size with the
     * opportunity's required attachment count.
     */
    private List<ClassroomAttachmentView> requiredAttachmentViews = new ArrayList<>();
    /**
     * Maps question id to the chosen option id, both parsed from radio button tags; it is reset on
     * every opportunity load, and its size is compared with the number of required questions.
     */
    private SparseIntArray optionSelections = new SparseIntArray();
    /**
     * Row index of the required-attachment link tapped last, taken from the link's tag; while it
     * is -1, onRequiredFileAttached ignores picker results.
     */
    private int selectedIndex = -1;
    /**
     * Stays null until the user picks a date, and submitForm treats null as a missing date
     * whenever the DOB card is visible.
     */
    private DateTime dateOfBirth = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOpportunityApplyBinding.inflate(inflater, container, false);

        displayMetrics = getResources().getDisplayMetrics();
        // The view model is scoped to the activity, so the opportunity, picked URIs and flags are
        // shared with other fragments of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(OpportunityViewModel.class);
        viewModel.setCurrentFragment("ApplyFragment");

        binding.attachmentUploadTextView.setOnClickListener(this::pickResumeFile);
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::updateLoading);
        viewModel.getIsNoInternet().observe(getViewLifecycleOwner(), this::updateNoInternet);
        viewModel.getIsError().observe(getViewLifecycleOwner(), this::updateError);
        // Picker results are not handled here through onActivityResult; the fragment reacts when
        // these view model flags turn true.
        viewModel.getReceivedCallBackFromFilePicker().observe(getViewLifecycleOwner(), this::onResumeFilePicked);
        viewModel.getOpportunity().observe(getViewLifecycleOwner(), this::onOpportunityLoaded);
        viewModel.getApplicationSubmitted().observe(getViewLifecycleOwner(), this::onApplicationSubmitted);
        viewModel.getReceivedCallBackForRequiredFiles().observe(getViewLifecycleOwner(), this::onRequiredFileAttached);

        return binding.getRoot();
    }

    /**
     * Validates the sections in a fixed order and records failures in errorEncountered instead of
     * returning early, so every invalid text field shows its error in one pass. The dialogs for
     * attachments and questions are skipped once an earlier check has failed, so at most one of
     * those dialogs appears. Requires a loaded opportunity; requireNonNull throws if there is
     * none.
     */
    public void submitForm() {
        OpportunityApplication opportunityApplication = new OpportunityApplication();
        Opportunity opportunity = viewModel.getOpportunity()
                .getValue();
        Objects.requireNonNull(opportunity);

        opportunityApplication.setOpportunityId(opportunity.getId());
        boolean errorEncountered = false;

        //Date of birth
        if (binding.userDOBCardView.getVisibility() == View.VISIBLE) {
            if (dateOfBirth == null) {
                binding.dobTextView.setError(getString(R.string.enter_dob));
                errorEncountered = true;
            } else {
                binding.dobTextView.setError(null);
                opportunityApplication.setDateOfBirth(Utils.getStringForDate(dateOfBirth));
            }
        }

        //Marks fields
        for (EditText marksField : marksFields) {
            if (marksField.getText()
                    .toString()
                    .isEmpty()) {
                marksField.setError(getString(R.string.required_field));
                errorEncountered = true;
                continue;
            } else if (!marksField.getText()
                    .toString()
                    .matches(getString(R.string.regex_percentage))) {
                marksField.setError(getString(R.string.percentage_text_validation));
                errorEncountered = true;
                continue;
            } else {
                Float percentage = Float.parseFloat(marksField.getText()
                        .toString());
                if (percentage < 0 || percentage > 100) {
                    marksField.setError(getString(R.string.percentage_number_validation));
                    errorEncountered = true;
                    continue;
                } else {
                    marksField.setError(null);
                    // The tag is the label text set in populateMarksFields, so only these three
                    // labels are copied into the application; any other label is validated but not
                    // stored.
                    String marksKey = marksField.getTag()
                            .toString();
                    switch (marksKey) {
                        case "10th Percentage":
                            opportunityApplication.setSscMarks(percentage);
                            break;
                        case "12th Percentage":
                            opportunityApplication.setHscMarks(percentage);
                            break;
                        case "UG Percentage":
                            opportunityApplication.setUgMarks(percentage);
                            break;
                    }
                }
            }
        }

        //Additional details field
        for (EditText additionalDetailsField : additionalDetailsFields) {
            if (additionalDetailsField.getText()
                    .toString()
                    .isEmpty()) {
                additionalDetailsField.setError(getString(R.string.required_field));
                errorEncountered = true;
                continue;
            } else {
                PlacementStudentDetail studentDetail = new PlacementStudentDetail((Integer) additionalDetailsField.getTag(),
                        additionalDetailsField.getText()
                                .toString());
                opportunityApplication.getStudentDetails()
                        .add(studentDetail);
            }
        }

        // Resume views enter the list only after their upload completes, so a resume that is still
        // uploading also brings up this dialog.
        if (viewModel.getOpportunity()
                .getValue()
                .isResumeRequired() && resumeAttachmentViews.size() == 0) {
            AlertUtil.getAlertDialog(getContext(), null, getString(R.string.placement_resume_required),
                    getString(android.R.string.ok))
                    .show();
            errorEncountered = true;
        }
        // The upload link is hidden while a resume view is shown, so this list normally holds at
        // most one entry; with more, the id of the last one is kept. A null or 0 id means no
        // server media id has been stored yet.
        for (ClassroomAttachmentView resumeAttachmentView : resumeAttachmentViews) {
            if (resumeAttachmentView.getAttachment()
                    .getId() == null || resumeAttachmentView.getAttachment()
                    .getId() == 0) {
                Toast.makeText(getActivity(), R.string.attachment_upload_in_progress, Toast.LENGTH_LONG)
                        .show();
                errorEncountered = true;
            }
            opportunityApplication.setAttachment(resumeAttachmentView.getAttachment()
                    .getId());
        }

        // Compares counts only. For example, 3 required attachments with 2 uploaded views gives 3
        // != 2, so the dialog is shown. The check is skipped when an earlier error already stopped
        // the form.
        if (viewModel.getOpportunity()
                .getValue()
                .getRequiredAttachment() != null && requiredAttachmentViews != null && viewModel.getOpportunity()
                .getValue()
                .getRequiredAttachment()
                .size() != requiredAttachmentViews.size() && !errorEncountered) {
            AlertUtil.getAlertDialog(getContext(), null, getString(R.string.placement_attachments_required),
                    getString(android.R.string.ok))
                    .show();
            errorEncountered = true;
        }

        // Builds one PlacementAttachmentInfo per uploaded view, pairing its media id with the
        // required-attachment id stored on the attachment. The list is set on the application only
        // if every view had an id.
        if (requiredAttachmentViews != null && requiredAttachmentViews.size() > 0 && !errorEncountered) {
            List<PlacementAttachmentInfo> placementAttachmentInfoList = new ArrayList<>();
            for (ClassroomAttachmentView attachmentViewForClick : requiredAttachmentViews) {
                if (attachmentViewForClick.getAttachment()
                        .getId() == null || attachmentViewForClick.getAttachment()
                        .getId() == 0) {
                    Toast.makeText(getActivity(), R.string.attachment_upload_in_progress, Toast.LENGTH_LONG)
                            .show();
                    errorEncountered = true;
                } else {
                    PlacementAttachmentInfo placementAttachmentInfo = new PlacementAttachmentInfo();
                    placementAttachmentInfo.setAttachmentId(attachmentViewForClick.getAttachment()
                            .getId());
                    // Views in this list are created in onRequiredFileAttached with a
                    // PlacementAttachment, which makes this cast hold.
                    placementAttachmentInfo.setFieldId(((PlacementAttachment) attachmentViewForClick.getAttachment()).extraAttachmentPlacementField);
                    placementAttachmentInfoList.add(placementAttachmentInfo);
                }
            }

            if (!errorEncountered) {
                opportunityApplication.setStudentAttachments(placementAttachmentInfoList);
            }
        }

        // Every required question needs an entry in optionSelections. For example, 2 questions
        // with 1 answered gives 1 != 2, so the dialog is shown and nothing is sent.
        if (optionSelections != null && viewModel.getOpportunity()
                .getValue()
                .getRequiredQuestions() != null && viewModel.getOpportunity()
                .getValue()
                .getRequiredQuestions()
                .size() != optionSelections.size() && !errorEncountered) {
            AlertUtil.getAlertDialog(getContext(), null, getString(R.string.placement_questions_required),
                    getString(android.R.string.ok))
                    .show();
            errorEncountered = true;
        }
        // Builds the answer bodies in the order of the opportunity's question list, looking up
        // each question's chosen option by its id.
        if (optionSelections != null && optionSelections.size() > 0 && !errorEncountered) {
            List<PlacementQuestion> requiredQuestions = viewModel.getOpportunity()
                    .getValue()
                    .getRequiredQuestions();
            List<RequiredQuestionBody> studentQuestion = new ArrayList<>();
            if (requiredQuestions != null && requiredQuestions.size() > 0) {
                for (PlacementQuestion question : requiredQuestions) {
                    int optionIndex = optionSelections.get(question.getQuestionId());
                    if (optionIndex == -1) {
                        errorEncountered = true;
                        break;
                    } else {
                        RequiredQuestionBody requiredQuestionBody = new RequiredQuestionBody();
                        requiredQuestionBody.setQuestionId(question.getQuestionId());
                        requiredQuestionBody.setOptionId(optionSelections.get(question.getQuestionId()));
                        studentQuestion.add(requiredQuestionBody);
                    }
                }

                if (!errorEncountered) {
                    opportunityApplication.setStudentQuestions(studentQuestion);
                }
            }

        }

        // Both confirmation boxes must be checked. The toast appears only when no earlier error
        // was reported, so the user sees a single message, but the box's error is set either way.
        if (!binding.informationConfirmationCheckBox.isChecked()) {
            if (!errorEncountered) {
                Toast.makeText(activity, R.string.accept_tems_conditions, Toast.LENGTH_SHORT)
                        .show();
            }
            binding.informationConfirmationCheckBox.setError(getString(R.string.accept_tems_conditions));
            errorEncountered = true;
        } else {
            binding.informationConfirmationCheckBox.setError(null);
        }
        if (!binding.participationConfirmationCheckBox.isChecked()) {
            if (!errorEncountered) {
                Toast.makeText(activity, R.string.accept_tems_conditions, Toast.LENGTH_SHORT)
                        .show();
            }
            binding.participationConfirmationCheckBox.setError(getString(R.string.accept_tems_conditions));
            errorEncountered = true;
        } else {
            binding.participationConfirmationCheckBox.setError(null);
        }

        // The application is stored on the view model before postApplication runs; the outcome
        // comes back through getApplicationSubmitted to onApplicationSubmitted.
        if (!errorEncountered) {
            viewModel.setOpportunityApplication(opportunityApplication);
            viewModel.postApplication();
        }
    }

    /**
     * Logs the attach event, then opens FilePickerActivity with isResume set to true through the
     * activity, so this fragment sees the result only once the view model's file-picker flag turns
     * true.
     */
    private void pickResumeFile(View view) {
        Utils.logEvents(AnalyticsTypes.stu_oppo_attach, new Bundle());
        Intent intent = new Intent(getContext(), FilePickerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideoEnabled", false);
        bundle.putBoolean("isResume", true);
        intent.putExtra("argsBundle", bundle);
        activity.startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE);
    }

    /**
     * Records which required row was tapped, taken from the link's tag (the row index set in
     * populateRequiredAttachments), before launching the picker. onRequiredFileAttached later
     * places the file in that row. Both pickers use the same request code and differ only in the
     * isResume flag.
     */
    private void pickRequiredFile(View view) {
        selectedIndex = (int) view.getTag();
        Intent intent = new Intent(getContext(), FilePickerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isResume", false);
        bundle.putBoolean("isVideoEnabled", false);
        intent.putExtra("argsBundle", bundle);
        activity.startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE);
    }

    /**
     * A null value counts as not loading; the bar gets a white background while shown and the
     * primary color when hidden.
     */
    private void updateLoading(Boolean isLoading) {
        if (isLoading != null && isLoading) {
            binding.progressView.progressBar.setBackground(ContextCompat.getDrawable(activity, R.color.white));
            binding.progressView.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressView.progressBar.setBackground(ContextCompat.getDrawable(activity, R.color.primary_color));
            binding.progressView.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null value hides the no-internet layout.
     */
    private void updateNoInternet(Boolean isNoInternet) {
        if (isNoInternet != null && isNoInternet) {
            binding.progressView.noInternetLinearLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressView.noInternetLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null value hides the error layout.
     */
    private void updateError(Boolean isError) {
        if (isError != null && isError) {
            binding.progressView.errorLinearLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressView.errorLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The RadioGroup passes the id of the checked button, which populateRequiredQuestions made
     * unique with generateViewId. For example, a tag "12_40" stores option 40 for question 12.
     * Tags that are empty or do not split into two parts are ignored.
     */
    private void onQuestionOptionChecked(RadioGroup radioGroup, int index) {
        String tag = (String) radioGroup.findViewById(index)
                .getTag();
        if (tag == null || tag.isEmpty()) {
            return;
        }
        // Tag format is "<questionId>_<optionId>"
        String[] checkedOption = tag.split("_");
        if (checkedOption.length != 2) {
            return;
        }

        int questionId = Integer.parseInt(checkedOption[0]);
        int optionId = Integer.parseInt(checkedOption[1]);
        if (optionSelections == null) {
            optionSelections = new SparseIntArray();
        }

        // Either branch leaves one entry per question id holding the newest option, because
        // SparseIntArray.append also replaces an existing key.
        if (optionSelections.get(questionId) == -1) {
            optionSelections.put(questionId, optionId);
        } else {
            optionSelections.append(questionId, optionId);
        }


    }

    /**
     * Runs only when the flag is true and a URI is present. The file details become a
     * PlacementAttachment marked as a resume with no placement field id, and its upload starts at
     * once. The view is shown right away but enters resumeAttachmentViews only when the upload
     * finishes.
     */
    private void onResumeFilePicked(Boolean isResume) {
        if (isResume != null && isResume && viewModel.getInputURI() != null) {
            final PlacementAttachment placementAttachment = new PlacementAttachment();
            Attachment dummyAttachment = AttachmentUtils.getFileDetails(activity, Uri.parse(viewModel.getInputURI()));
            placementAttachment.setId(dummyAttachment.getId());
            placementAttachment.setMediaType(dummyAttachment.getMediaType());
            placementAttachment.setName(dummyAttachment.getName());
            placementAttachment.setSize(dummyAttachment.getSize());
            placementAttachment.setExtraAttachmentPlacementField(null);
            placementAttachment.setResumeForPlacement(true);

            final ClassroomAttachmentView attachmentViewForResume = new ClassroomAttachmentView(activity);
            attachmentViewForResume.setAttachment(placementAttachment, null);
            attachmentViewForResume.startUpload(Uri.parse(viewModel.getInputURI()), null);
            attachmentViewForResume.setOnAttachmentViewInteractionListener(new ClassroomAttachmentView.OnAttachmentViewInteractionListener() {
                @Override
                public void onAttachmentCancelled(ClassroomAttachmentView attachmentView) {
                    // Removing a view that never finished uploading leaves the list unchanged; the
                    // upload link is shown again so another resume can be picked.
                    resumeAttachmentViews.remove(attachmentView);
                    binding.attachmentLinearLayout.removeView(attachmentView);
                    binding.attachmentUploadTextView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAttachmentUploaded(ClassroomAttachmentView attachmentView, UploadDetails uploadDetails) {

                    // Replaces the local file id with the server media id, which submitForm checks
                    // and sends.
                    attachmentViewForResume.getAttachment()
                            .setId(uploadDetails.getMediaId());
                    resumeAttachmentViews.add(attachmentViewForResume);
                }
            });
            // Hiding the link keeps the form to one resume at a time.
            binding.attachmentUploadTextView.setVisibility(View.GONE);
            binding.attachmentLinearLayout.addView(attachmentViewForResume);

            // Clearing the flag stops LiveData from delivering the same true value again, for
            // example to the observer of a recreated view, which would add the file a second time.
            viewModel.getReceivedCallBackFromFilePicker()
                    .setValue(false);
        }
    }

    /**
     * A null opportunity is ignored. Otherwise the attachment list and answers are reset and every
     * section is rebuilt. onApplicationSubmitted republishes the opportunity, so this runs again
     * after a successful submit. invalidateOptionsMenu makes the activity rebuild its menu for the
     * loaded opportunity.
     */
    private void onOpportunityLoaded(Opportunity opportunity) {
        if (opportunity != null) {
            requiredAttachmentViews = new ArrayList<>();
            optionSelections = new SparseIntArray();
            binding.contentLinearLayout.setVisibility(View.VISIBLE);
            binding.progressView.errorLinearLayout.setVisibility(View.GONE);

            bindOpportunityInfo(opportunity);
            populateUserDetails();
            setupDobField();
            populateMarksFields(opportunity);
            populateAdditionalDetails(opportunity);
            populateRequiredAttachments(opportunity.getRequiredAttachment());
            populateRequiredQuestions(opportunity.getRequiredQuestions());
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * On a true value, the form is hidden and a success sound and animation play. The later steps
     * wait for the animation to end.
     */
    private void onApplicationSubmitted(Boolean isSubmitted) {
        if (isSubmitted != null && isSubmitted) {
            hideActionBar();
            Utils.playSubmissionSuccessSound(getContext());
            binding.lottieView.setAnimation(R.raw.success);
            binding.contentLinearLayout.setVisibility(View.GONE);
            binding.lottieView.setVisibility(View.VISIBLE);
            binding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // When the animation ends, the application id is set to 1 and the same
                    // opportunity object is republished so its observers rerun; then
                    // showApplyScreen is set to false.
                    showActionBar();
                    Opportunity opportunity = viewModel.getOpportunity()
                            .getValue();
                    if (opportunity != null) {
                       opportunity.setApplicationId(1);
                       viewModel.getOpportunity().setValue(opportunity);
                    }
                    viewModel.getShowApplyScreen().setValue(false);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            binding.lottieView.playAnimation();
        }
    }

    /**
     * The bounds check keeps selectedIndex inside the rows of requiredFieldsContainer.
     * populateRequiredAttachments adds one row per list item in order, so the same index also
     * selects the matching RequiredAttachment. If the opportunity has no list, requiredID stays
     * null.
     */
    private void onRequiredFileAttached(Boolean isAttached) {
        if (isAttached != null && isAttached && viewModel.getRequiredFilesURI() != null && selectedIndex != -1 && selectedIndex < binding.requiredFieldsContainer.getChildCount()) {
            View clickedView = binding.requiredFieldsContainer.getChildAt(selectedIndex);
            Opportunity opportunity = viewModel.getOpportunity()
                    .getValue();
            Integer requiredID = null;
            RequiredAttachment attachmentForIndex = null;
            if (opportunity != null && opportunity.getRequiredAttachment() != null) {
                attachmentForIndex = opportunity.getRequiredAttachment()
                        .get(selectedIndex);
            }
            if (attachmentForIndex != null) {
                requiredID = attachmentForIndex.getId();
            }
            // These views inside the tapped row are captured by the listener below, so a cancel
            // restores that row.
            LinearLayout linearLayout = clickedView.findViewById(R.id.attachmentLinearLayout);
            TextView attachmentUploadTextView = clickedView.findViewById(R.id.attachmentUploadTextView);

            final PlacementAttachment placementAttachment = new PlacementAttachment();
            Attachment dummyAttachment = AttachmentUtils.getFileDetails(activity, Uri.parse(viewModel.getRequiredFilesURI()));
            placementAttachment.setId(dummyAttachment.getId());
            placementAttachment.setMediaType(dummyAttachment.getMediaType());
            placementAttachment.setName(dummyAttachment.getName());
            placementAttachment.setSize(dummyAttachment.getSize());
            // The required-attachment id is kept on the attachment, and submitForm reads it back
            // as the field id of the PlacementAttachmentInfo.
            placementAttachment.setExtraAttachmentPlacementField(requiredID);
            placementAttachment.setResumeForPlacement(false);

            final ClassroomAttachmentView requiredAttachmentViewInfo = new ClassroomAttachmentView(activity);
            requiredAttachmentViewInfo.setAttachment(placementAttachment, null);
            requiredAttachmentViewInfo.startUpload(Uri.parse(viewModel.getRequiredFilesURI()), null);
            requiredAttachmentViewInfo.setOnAttachmentViewInteractionListener(new ClassroomAttachmentView.OnAttachmentViewInteractionListener() {
                @Override
                public void onAttachmentCancelled(ClassroomAttachmentView attachmentView) {
                    // Cancelling removes the view from the list if it had finished uploading and
                    // shows the row's upload link again.
                    requiredAttachmentViews.remove(attachmentView);
                    linearLayout.removeView(attachmentView);
                    attachmentUploadTextView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAttachmentUploaded(ClassroomAttachmentView attachmentView, UploadDetails uploadDetails) {
                    // Swaps in the server media id and only then records the view, which
                    // submitForm relies on when it counts uploads.
                    requiredAttachmentViewInfo.getAttachment()
                            .setId(uploadDetails.getMediaId());
                    requiredAttachmentViews.add(requiredAttachmentViewInfo);
                }
            });
            attachmentUploadTextView.setVisibility(View.GONE);
            linearLayout.addView(requiredAttachmentViewInfo);

            // Clearing the flag keeps a redelivered true value from attaching the same file again.
            viewModel.getReceivedCallBackForRequiredFiles()
                    .setValue(false);
        }


    }

    /**
     * Reads the opportunity from the view model instead of taking a parameter; onOpportunityLoaded
     * calls it only after receiving a non-null value, so requireNonNull holds on that path.
     */
    private void setupDobField() {
        Opportunity opportunity = viewModel.getOpportunity()
                .getValue();
        Objects.requireNonNull(opportunity);

        if (opportunity.isDobRequired()) {
            binding.userDOBCardView.setVisibility(View.VISIBLE);
            binding.dobTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    AppCompatResources.getDrawable(activity, R.drawable.ic_arrow_drop_down), null);
            binding.dobTextView.setOnClickListener(this::showDatePicker);
        } else {
            binding.userDOBCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears any earlier error and opens the picker at today's date, shown through the activity's
     * fragment manager.
     */
    private void showDatePicker(View view) {
        binding.dobTextView.setError(null);
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this::onDateSet,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), "DatePickerDialog");

    }

    /**
     * The month arrives zero-based, as in Calendar.
     */
    private void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        setDateOfBirth(year, month, day);
    }

    private void setDateOfBirth(int selectedYear, int selectedMonth, int selectedDay) {
        // Joda months start at 1, so 1 is added. The label takes the month name from
        // DateFormatSymbols for the default locale. In an English locale, picking 5 March 2001
        // arrives as month 2, is stored as month 3 and is shown as "5 March 2001".
        this.dateOfBirth = new DateTime(selectedYear, selectedMonth + 1, selectedDay, 0, 0);
        binding.dobTextView.setText(String.format(Locale.ENGLISH, "%d %s %d", selectedDay, new DateFormatSymbols().getMonths()[selectedMonth], selectedYear));
    }

    /**
     * Uses the framework action bar; it does nothing when there is no activity or no action bar.
     */
    public void hideActionBar() {
        if (getActivity() != null && getActivity().getActionBar() != null) {
            getActivity().getActionBar()
                    .hide();
        }
    }

    /**
     * Mirrors hideActionBar and is called when the success animation ends.
     */
    private void showActionBar() {
        if (getActivity() != null && getActivity().getActionBar() != null) {
            getActivity().getActionBar()
                    .show();
        }
    }

    /**
     * The card is hidden when no marks are required. Each label becomes an EditText inside a
     * TextInputLayout with an 8dp top margin converted to pixels; for example, a density of 2.0
     * gives a 16px margin.
     */
    private void populateMarksFields(Opportunity opportunity) {
        if (opportunity.getMarksDetailRequiredStringList()
                .isEmpty()) {
            binding.marksCardView.setVisibility(View.GONE);
        } else {
            binding.marksCardView.setVisibility(View.VISIBLE);
        }

        //Populate dynamic fields
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, (int) (8 * displayMetrics.density), 0, 0);

        // Clearing both the layout and the list keeps a reload from adding the fields twice and
        // keeps submitForm from reading stale fields.
        binding.marksLinearLayout.removeAllViews();
        marksFields.clear();
        for (String marksField : opportunity.getMarksDetailRequiredStringList()) {
            LinearLayout linearLayout = new TextInputLayout(requireActivity());
            EditText editText = new EditText(getActivity());
            editText.setHint(marksField);
            editText.setTag(marksField);
            linearLayout.addView(editText, layoutParams);
            marksFields.add(editText);
            binding.marksLinearLayout.addView(linearLayout, layoutParams);
        }
    }

    /**
     * Each part is set only when its data is present; when data is missing, the company name, logo
     * and deadline views are left as they were.
     */
    private void bindOpportunityInfo(Opportunity opportunity) {
        if (opportunity.getPlacementOrganization() != null && opportunity.getPlacementOrganization()
                .getName() != null) {
            binding.companyNameTextView.setText(opportunity.getPlacementOrganization()
                    .getName());
        }

        if (opportunity.getLogo() != null && opportunity.getLogo()
                .getMediaLocation() != null) {
            Glide.with(activity.getApplicationContext())
                    .load(Utils.sanitizeUrl(opportunity.getLogo()
                            .getMediaLocation()))
                    .into(binding.companyLogoImageView);
        }

        if (opportunity.getLastDate() != null) {
            // formatApplicationDeadline returns markup, which Html.fromHtml turns into styled
            // text.
            binding.applicationDeadlineTextView.setText(Html.fromHtml(opportunity.formatApplicationDeadline()));
        }

        if (opportunity.getDesignation() != null && !opportunity.getDesignation()
                .isEmpty()) {
            binding.designationTextView.setText(opportunity.getDesignation());
            binding.designationTextView.setVisibility(View.VISIBLE);
            binding.designationTitleTextView.setVisibility(View.VISIBLE);
        } else {
            binding.designationTitleTextView.setVisibility(View.GONE);
            binding.designationTextView.setVisibility(View.GONE);
        }
    }

    private void populateAdditionalDetails(Opportunity opportunity) {
        if (opportunity.getAdditionalEligibilityRequiredStringList()
                .isEmpty()) {
            binding.additionalDetailsCardView.setVisibility(View.GONE);
        } else {
            binding.additionalDetailsCardView.setVisibility(View.VISIBLE);
        }

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, (int) (8 * displayMetrics.density), 0, 0);

        // Both the field list and the layout are cleared before rebuilding, so a reload starts
        // from an empty section.
        additionalDetailsFields.clear();
        binding.additionalDetailsLinearLayout.removeAllViews();
        for (PlacementApplicationField field : opportunity.getRequiredDetails()) {
            LinearLayout linearLayout = new TextInputLayout(requireActivity());
            EditText editText = new EditText(getActivity());
            editText.setHint(field.getField());
            // The Integer id set here is what submitForm casts back when it builds
            // PlacementStudentDetail.
            editText.setTag(field.getId());
            linearLayout.addView(editText, layoutParams);
            additionalDetailsFields.add(editText);
            binding.additionalDetailsLinearLayout.addView(linearLayout, layoutParams);
        }
    }

    /**
     * Creates one inflated row per required attachment, with the row index as the tag of its
     * upload link so pickRequiredFile knows which row was tapped. The container is hidden and left
     * empty when the list is null or empty.
     */
    private void populateRequiredAttachments(List<RequiredAttachment> requiredAttachmentList) {
        binding.requiredFieldsContainer.removeAllViews();
        if (requiredAttachmentList != null && requiredAttachmentList.size() > 0) {
            binding.requiredFieldsContainer.setVisibility(View.VISIBLE);
        } else {
            binding.requiredFieldsContainer.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < requiredAttachmentList.size(); i++) {
            RequiredAttachment attachment = requiredAttachmentList.get(i);
            View view = View.inflate(activity, R.layout.placement_required_attachments, null);
            TextView attachmentTitleTextView = view.findViewById(R.id.attachmentTitleTextView);
            TextView attachmentUploadTextView = view.findViewById(R.id.attachmentUploadTextView);
            attachmentUploadTextView.setTag(i);

            attachmentTitleTextView.setText(attachment.getName());
            attachmentUploadTextView.setOnClickListener(this::pickRequiredFile);
            binding.requiredFieldsContainer.addView(view);
        }
    }

    /**
     * Reuses the attachment row layout with its upload link hidden. It adds one vertical
     * RadioGroup per question whose buttons are tagged "questionId_optionId". Questions that are
     * null or have no options get no row.
     */
    private void populateRequiredQuestions(List<PlacementQuestion> validPlacementQuestions) {
        binding.requiredQuestionsContainer.removeAllViews();
        if (validPlacementQuestions != null && validPlacementQuestions.size() > 0) {
            binding.requiredQuestionsContainer.setVisibility(View.VISIBLE);
        } else {
            binding.requiredQuestionsContainer.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < validPlacementQuestions.size(); i++) {
            PlacementQuestion placementQuestion = validPlacementQuestions.get(i);
            if (placementQuestion == null || placementQuestion.getOptions() == null || placementQuestion.getOptions()
                    .size() <= 0) {
                continue;
            }
            View view = View.inflate(activity, R.layout.placement_required_attachments, null);
            TextView attachmentTitleTextView = view.findViewById(R.id.attachmentTitleTextView);
            LinearLayout attachmentLinearLayout = view.findViewById(R.id.attachmentLinearLayout);
            TextView attachmentUploadTextView = view.findViewById(R.id.attachmentUploadTextView);


            attachmentTitleTextView.setText(Utils.sanitizeHtmlStringOrReturn(placementQuestion.getQuestionContent()));
            attachmentUploadTextView.setVisibility(View.GONE);
            RadioGroup radioGroup = new RadioGroup(activity);
            radioGroup.setOrientation(RadioGroup.VERTICAL);
            for (int j = 0; j < placementQuestion.getOptions()
                    .size(); j++) {
                PlacementQuestionOption option = placementQuestion.getOptions()
                        .get(j);
                String optionID = String.format(Locale.getDefault(), "%d_%d", placementQuestion.getQuestionId(),
                        option.getId());

                RadioButton radioButton = new RadioButton(activity);
                radioButton.setTag(optionID);
                // RadioGroup reports the checked button by id, and onQuestionOptionChecked looks
                // the button up by that id, so every button needs its own generated id.
                radioButton.setId(View.generateViewId());
                radioButton.setText(option.getOptionContent());
                radioGroup.addView(radioButton);
            }
            radioGroup.setOnCheckedChangeListener(this::onQuestionOptionChecked);
            attachmentLinearLayout.addView(radioGroup);
            binding.requiredQuestionsContainer.addView(view);
        }
    }

    /**
     * Fills the name, registration id and branch from the stored user, hiding each line that is
     * null or empty. A null user leaves the views as they are.
     */
    private void populateUserDetails() {
        User userDetails = Utils.getUserDetails(requireContext());
        if (userDetails != null) {
            if (userDetails.getName() != null && !userDetails.getName()
                    .isEmpty()) {
                binding.userNameTextView.setText(userDetails.getName());
                binding.userNameTextView.setVisibility(View.VISIBLE);
            } else {
                binding.userNameTextView.setVisibility(View.GONE);
            }

            if (userDetails.getRegistrationId() != null && !userDetails.getRegistrationId()
                    .isEmpty()) {
                binding.userRegIdTextView.setText(userDetails.getRegistrationId());
                binding.userRegIdTextView.setVisibility(View.VISIBLE);
            } else {
                binding.userRegIdTextView.setVisibility(View.GONE);
            }

            if (userDetails.getUserBranchDetail() != null && !userDetails.getUserBranchDetail()
                    .isEmpty()) {
                binding.userBranchTextView.setText(userDetails.getUserBranchDetail());
                binding.userBranchTextView.setVisibility(View.VISIBLE);
            } else {
                binding.userBranchTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes no arguments; the form gets all its data from the shared view model.
     */
    public static Fragment newInstance() {
        return new ApplyOpportunityFragment();
    }

}
