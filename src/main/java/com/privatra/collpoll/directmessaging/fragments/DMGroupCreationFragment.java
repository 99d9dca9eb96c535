/*
 * Screen for naming a new direct-message group. It previews the members already picked and hands
 * the result to the host activity on submit. The selection comes from a view model scoped to the
 * activity, so choices made on another screen of the same activity appear here. When the screen is
 * built with an entity group argument, that group's name is shown as a prefix, and submit passes
 * the renamed group instead of a plain title. The host activity is cast to OnSubmitClickListener
 * in onCreate.
 */
package com.privatra.collpoll.directmessaging.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.databinding.LayoutDmGroupCreationBinding;
import com.privatra.collpoll.directmessaging.dto.DMEntityGroup;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.privatra.collpoll.directmessaging.viewmodel.CreateConversationViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DMGroupCreationFragment extends AbstractFragment {

    private LayoutDmGroupCreationBinding binding;
    private List<DMUserCard> selectedUsers;
    private OnSubmitClickListener listener;
    private CreateConversationViewModel viewModel;
    private DMEntityGroup entityGroup;
    /**
     * Keeps the name from creation time, because onSubmitClicked overwrites the entity group's own
     * name.
     */
    private String entityGroupBaseName;

    public static Fragment newInstance() {
        return new DMGroupCreationFragment();
    }

    public static Fragment newInstance(DMEntityGroup entityGroup) {
        Fragment fragment = new DMGroupCreationFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable argument, so the group is read back from the Bundle in
        // onCreate, including after the fragment is recreated.
        args.putSerializable("entityGroup", entityGroup);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        selectedUsers = new ArrayList<>();
        // Throws NullPointerException before the view model lookup when no activity is attached.
        Objects.requireNonNull(getActivity());
        viewModel = ViewModelProviders.of(getActivity()).get(CreateConversationViewModel.class);
        listener = (OnSubmitClickListener) activity;
        if (getArguments() != null) {
            entityGroup = (DMEntityGroup) getArguments().getSerializable("entityGroup");
        }
        if (entityGroup != null) {
            entityGroupBaseName = entityGroup.getName();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_dm_group_creation, container, false);
        View root = binding.getRoot();
        // Replaces the empty list from onCreate with the shared selection, which may be null. The
        // preview is built only for a non-empty selection.
        selectedUsers = viewModel.getSelectedUserList().getValue();
        if (selectedUsers != null && selectedUsers.size() > 0) {
            updateSelectedMembersPreview();
        }
        if (entityGroup != null) {
            binding.groupPreTitleText.setText(entityGroupBaseName);
            binding.groupPreTitleText.setVisibility(View.VISIBLE);
        }
        binding.floatingActionButton.setOnClickListener(this::onSubmitClicked);
        return root;
    }

    private void onSubmitClicked(View v) {
        // Without an entity group, only the typed title is passed on. An empty field gives an
        // empty string.
        if (entityGroup == null) {
            listener.onSubmitClick(binding.groupTitleTextView.getText().toString());
        } else {
            // The typed title is appended to the existing entity group name, for example "Physics"
            // and "Lab A" give "Physics - Lab A". The name is always built from the original
            // entity group name, so further submits do not append again.
            entityGroup.setName(entityGroupBaseName + " - " + binding.groupTitleTextView.getText().toString());
            listener.onDMEntitySubmitClick(entityGroup);
        }
    }

    /**
     * Builds a new adapter over a copy of the current selection on each call and lays the preview
     * out horizontally.
     */
    private void updateSelectedMembersPreview() {
        binding.selectedMembersParentRelativeLayout.setVisibility((selectedUsers != null && selectedUsers.size() > 0) ? View.VISIBLE : View.GONE);
        binding.setCount((selectedUsers != null && selectedUsers.size() > 0) ? selectedUsers.size() : 0);
        DMSelectedUsersPreviewAdapter selectedUsersPreviewAdapter = new DMSelectedUsersPreviewAdapter(selectedUsers);
        binding.selectedMembersRecyclerView.setAdapter(selectedUsersPreviewAdapter);
        binding.selectedMembersRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Implemented by the host activity, which receives either the plain title or the renamed
     * entity group.
     */
    public interface OnSubmitClickListener {
        void onSubmitClick(String groupTitle);

        void onDMEntitySubmitClick(DMEntityGroup entityGroup);
    }
}
