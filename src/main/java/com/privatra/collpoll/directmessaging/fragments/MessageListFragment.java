/*
 * Shows a direct-message conversation as a scrolling list grouped under date headers, and sends
 * text and file messages into it. Arguments from newInstance are read in onCreateView, which
 * subscribes to a view model taken from the host activity and loads either the full history or
 * only recent messages. Every master-list or send result rebuilds a flat list of date-label
 * strings, each followed by its items, with locally queued pending items merged in, and then
 * starts a 15-second polling loop. When groupId is -1, a send first asks the view model to create
 * the conversation, and the group-created observer then sends the remembered text or picked file.
 * File messages go through an upload dialog, and the message itself is posted once the view model
 * reports the media item as ready.
 */
package com.privatra.collpoll.directmessaging.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.MediaDto;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.databinding.FragmentMessageListBinding;
import com.privatra.collpoll.directmessaging.DMUtils;
import com.privatra.collpoll.directmessaging.DirectMessagingApiService;
import com.privatra.collpoll.directmessaging.adapter.MessageListRecyclerAdapter;
import com.privatra.collpoll.directmessaging.dto.ConversationItem;
import com.privatra.collpoll.directmessaging.dto.DirectMessageBody;
import com.privatra.collpoll.directmessaging.dto.MessageMediaDTO;
import com.privatra.collpoll.directmessaging.viewholder.SentMessageRecyclerView;
import com.privatra.collpoll.directmessaging.viewmodel.ConversationDetailsViewModel;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.DialogUtil;
import com.privatra.collpoll.util.ExoPlayerManager;
import com.privatra.collpoll.util.FilePickerUtil;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the row retry callback and the upload-dialog listener, so failed rows and finished or
 * failed uploads both come back into this fragment.
 */
public class MessageListFragment extends AbstractFragment implements SentMessageRecyclerView.RetryCallBack, DMResourceUploadFragment.OnResourceUploadListener {
    /**
     * Taken from the host activity's ViewModelProvider, so its master list, pending items and
     * flags outlive this fragment's view.
     */
    private ConversationDetailsViewModel viewModel;
    /**
     * Confirmed messages, replaced from the master list on each change; the poll loop and the
     * error observers check whether it is empty.
     */
    private ArrayList<ConversationItem> conversationItems;
    private MessageListRecyclerAdapter messageAdapter;
    /**
     * Text from the last send tap, kept so onGroupCreated can send it once a new conversation
     * exists.
     */
    private String commentText;
    /**
     * A non-null handler marks polling as started; onDestroyView removes the runnable and nulls
     * the handler so a later refresh can start polling again.
     */
    private Handler handler;
    private Runnable pollRunnable;
    private ClipboardManager clipboardManager;

    private String groupType;

    /**
     * -1 means no conversation exists yet, so sending must first call createConversation.
     */
    private int groupId = -1;
    /**
     * Recorded on every scroll: the first position detects upward scrolling and the last keeps the
     * view's distance from the bottom across list updates.
     */
    private int firstVisiblePosition = -1;
    private int lastVisiblePosition = -1;
    private int userId = -1;
    private int createdBy = -1;
    private boolean isMemberActive = false;
    private boolean isRemoved = false;
    private FragmentMessageListBinding binding;
    /**
     * Camera output URI from FilePickerUtil, handed to FilePickerUtil.onActivityResult and then
     * cleared.
     */
    private Uri pickedUri = null;
    private ProgressDialog progressDialog;
    /**
     * File chosen in onActivityResult, kept so onGroupCreated can send it when the conversation
     * had to be created first.
     */
    private Uri selectedUri;
    /**
     * buildMessageList appends the index of each date-header string in the flattened list here.
     */
    private ArrayList<Integer> dateHeaderPositions = new ArrayList<>();
    /**
     * Collects the media ids, skipping entries whose media is null; for entries [m1, null-media,
     * m3] the ids are [id1, id3]. With null or empty media no id list is set, so the body holds
     * only the group and the trimmed text.
     */
    private DirectMessageBody createMessageBody(String message, ArrayList<MessageMediaDTO> messageMedia){
        DirectMessageBody directMessageBody = new DirectMessageBody();
        directMessageBody.setGroupId(groupId);
        directMessageBody.setContent(message.trim());
        if (messageMedia != null && messageMedia.size()>0){
            ArrayList<Integer> ids = new ArrayList<>();
            for (int i = 0; i < messageMedia.size(); i++) {
                if(messageMedia.get(i).getMedia()==null) continue;
                ids.add(messageMedia.get(i).getMedia().getId());
            }
            directMessageBody.setMediaIds(ids);
        }
        return directMessageBody;
    }

    /**
     * Body with only the group id and trimmed text; sendMediaMessage also starts from it and then
     * sets an empty media-id list.
     */
    private DirectMessageBody createTextMessageBody(String message){
        DirectMessageBody directMessageBody = new DirectMessageBody();
        directMessageBody.setGroupId(groupId);
        directMessageBody.setContent(message.trim());
        return directMessageBody;
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must either retry (re-upload
     * or resend) or cancel, which drops the item from the pending list.
     */
    private void showRetryDialog(String message, final ConversationItem item) {
        AlertUtil.getAlertDialog(activity,
                null, message, getString(R.string.attachment_retry))
                .setPositiveButton(R.string.attachment_retry, (dialog, which) -> onRetryClicked(item, dialog, which))
                .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                        onRetryCancelled(item, dialog, which))
                .setCancelable(false)
                .show();
    }


    /**
     * Uses the window token of the activity's content view, so this works whichever field has
     * focus.
     */
    private void hideKeyboard() {
        View view = activity.findViewById(android.R.id.content);
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    /**
     * The bundle keys must match those read in onCreateView; createdBy is unboxed into an int when
     * stored.
     */
    static public Fragment newInstance(String groupType, int groupId, int userId, boolean isMemberActive,
                                        Integer createdBy, boolean isRemoved){
        Fragment messageListFragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupType", groupType);
        bundle.putInt("groupId", groupId);
        bundle.putInt("userId", userId);
        bundle.putBoolean("isMemberActive", isMemberActive);
        bundle.putInt("createdBy", createdBy);
        bundle.putBoolean("isRemoved", isRemoved);
        messageListFragment.setArguments(bundle);
        return messageListFragment;
    }

    /**
     * Only the first call schedules anything, because handler stays non-null until onDestroyView.
     * The first run comes 15 s after the start; an empty list triggers a full load from offset 0,
     * otherwise only recent messages are fetched.
     */
    private void startPolling() {
        if (handler == null) {
            handler = new Handler();
            pollRunnable = new Runnable() {
                @Override
                public void run() {
                    if (conversationItems == null || conversationItems.size() == 0) {
                        viewModel.getMessagesFromGroup(groupId, 0);
                    } else {

                        viewModel.getRecentMessageFromGroup(groupId);
                    }
                    // The runnable reposts itself, so it repeats every 15 s until onDestroyView
                    // removes it.
                    handler.postDelayed(this, 15000L);
                }
            };
            handler.postDelayed(pollRunnable, 15000L);
        }
    }

    /**
     * While the panel is open, the attach and send buttons stop taking clicks or focus, so only
     * the panel options or a tap on its container respond.
     */
    private void showAttachmentOptions() {
        Utils.hideKeyboard(activity);
        binding.attachmentOptionsContainer.setVisibility(View.VISIBLE);
        binding.attachFileImageButton.setClickable(false);
        binding.attachFileImageButton.setFocusable(false);
        binding.sendImageButton.setClickable(false);
        binding.sendImageButton.setFocusable(false);
    }

    /**
     * Reverses showAttachmentOptions; it is also called after every activity result, so the panel
     * closes whether or not a file was picked.
     */
    private void hideAttachmentOptions() {
        binding.attachmentOptionsContainer.setVisibility(View.GONE);
        if (binding.commentsEditText.getText().toString().isEmpty()) {
            binding.commentsEditText.setText("");
        }
        binding.attachFileImageButton.setClickable(true);
        binding.attachFileImageButton.setFocusable(true);
        binding.sendImageButton.setClickable(true);
        binding.sendImageButton.setFocusable(true);
    }

    /**
     * The same label keys the groups in buildMessageList and the floating timeline header, so both
     * show identical text for a day.
     */
    private String getDateLabel(ConversationItem item){
        if (DMUtils.isToday(item.getCreatedTimestamp())) {
            return "Today";
        } else if (DMUtils.isYesterday(item.getCreatedTimestamp())) {
            return "Yesterday";
        } else {
            return DMUtils.getReadableDate(item.getCreatedTimestamp());
        }
    }

    /**
     * Builds a local, not yet confirmed item for optimistic display; ukid is -1 when no stored
     * user is found. The IST timestamp drives the date header, and the UTC one is only read for
     * items that have an id.
     */
    private ConversationItem createConversationItem(String message){
        ConversationItem conversationItem = new ConversationItem();
        User user = Utils.getUserDetails(activity.getApplication().getApplicationContext());
        conversationItem.setUkid(user != null ? user.getUkid() : -1);
        conversationItem.setContent(message);
        conversationItem.setCreatedTimestamp(Utils.getCurrentIST());
        conversationItem.setCreatedTimestampInUtc(Utils.getCurrentUTC());
        return conversationItem;
    }

    /**
     * Resolves the picked or captured file through FilePickerUtil, passing the camera URI saved
     * earlier. With a known group the file is sent at once; otherwise the conversation is created
     * and onGroupCreated sends selectedUri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        hideAttachmentOptions();
        selectedUri = FilePickerUtil.onActivityResult(requestCode, resultCode, imageReturnedIntent, activity, pickedUri, true, false, true);
        pickedUri = null;
        if (selectedUri != null) {
            if (groupId != -1) {
                // Group already created.
                sendMediaMessage("",selectedUri);
            } else {
                viewModel.createConversation(userId);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        // Pending items are resent in the background only once a group exists.
        if (viewModel != null && groupId != -1 && viewModel.getPendingItems() != null) {
            new SendPendingMessagesTask(activity, viewModel, this ,groupId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // If the no-network warning is showing and the user is still a member, this restores its
        // text and switches back to the comment box.
        if (!isRemoved && binding.commentBoxViewSwitcher.getCurrentView().getId() == R.id.warningCommentTextView) {
            binding.warningCommentTextView.setText(R.string.warning_user_not_part_of_group);
            binding.commentBoxViewSwitcher.showPrevious();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The adapter position travels in the menu item's group id; a title other than "Delete
        // message" copies the item's text to the clipboard.
        int position = item.getGroupId();
        if (!item.getTitle().equals("Delete message")) {
            ClipData clip = ClipData.newPlainText("text", messageAdapter.getItemContent(position));
            clipboardManager.setPrimaryClip(clip);
        } else {
            int messageId = (int) messageAdapter.getItemId(position);
            // The row is marked deleted in the adapter before the server call, and only when both
            // the message id and the group id are non-negative.
            if(messageId > -1 && this.groupId > -1) {
                messageAdapter.setItemDeleted(position);
                viewModel.deleteMessage(groupId, messageId);
            }
        }
        return super.onContextItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_message_list, container, false);
        binding = DataBindingUtil.bind(root);
        ButterKnife.bind(this, root);
        if(getArguments()!=null){
            groupId = getArguments().getInt("groupId", -1);
            userId = getArguments().getInt("userId", -1);
            groupType = getArguments().getString("groupType");
            isMemberActive = getArguments().getBoolean("isMemberActive");
            createdBy = getArguments().getInt("createdBy", -1);
            isRemoved = getArguments().getBoolean("isRemoved", false);
        }
        // Throws if the fragment is not attached to an activity when the view is created.
        viewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(ConversationDetailsViewModel.class);
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        conversationItems = new ArrayList<>();
        // A removed user sees the warning view instead of the comment box; each branch switches
        // only when the other view is showing, since showNext and showPrevious toggle.
        if (isRemoved) {
            if (binding.commentBoxViewSwitcher.getCurrentView().getId() != R.id.warningCommentTextView) {
                binding.commentBoxViewSwitcher.showNext();
            }
        } else {
            if(binding.commentBoxViewSwitcher.getCurrentView().getId() != R.id.commentBoxContainer){
                binding.commentBoxViewSwitcher.showPrevious();
            }
        }
        if(viewModel!=null){
            viewModel.getMasterList().observe(getViewLifecycleOwner(), items -> onMasterListChanged(items));
            viewModel.getIsError().observe(getViewLifecycleOwner(),isError->{onServerErrorObserved(isError);});
            viewModel.getIsNoInternet().observe(getViewLifecycleOwner(),isNoInternet->{onNoInternetObserved(isNoInternet);});
            viewModel.getIsGroupCreated().observe(getViewLifecycleOwner(), isGroupCreated->{onGroupCreated(isGroupCreated);});
            viewModel.getMediaConversationItem().observe(getViewLifecycleOwner(), conversationItem -> {onMediaMessageReady(conversationItem);});
            // A master list left over from an earlier view needs only recent messages; otherwise
            // history loads from offset 0. Nothing loads while groupId is -1.
            if(groupId!=-1){
                if(viewModel.getMasterList().getValue()!=null && viewModel.getMasterList().getValue().size()!=0){
                    viewModel.getRecentMessageFromGroup(groupId);
                }else{
                    viewModel.getMessagesFromGroup(groupId, 0);
                }
            }
            viewModel.sentMessage.observe(getViewLifecycleOwner(), sentMessage -> onMessageSentResponse(sentMessage));
            // Hides the jump-to-bottom button when the last row is visible and updates the
            // floating date header from the top row.
            binding.messageListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    if (layoutManager != null) {
                        int currentFirstVisible = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        if(lastVisibleItemPosition == messageAdapter.getItemCount()-1){
                            binding.moveDownButton.setVisibility(View.GONE);
                        }else{
                            binding.moveDownButton.setVisibility(View.VISIBLE);
                        }
                        updateTimelineHeader(messageAdapter.getItem(currentFirstVisible));

                        // A smaller first position than last time means the user scrolled up. Near
                        // the top (index 2 or less), the next page is requested at offset
                        // conversationItems.size(): with 40 messages loaded, scrolling up to index
                        // 2 calls getMessagesFromGroup(groupId, 40), unless a request is in flight
                        // or no more exist.
                        if (currentFirstVisible < firstVisiblePosition && conversationItems != null && viewModel != null) {
                            if (currentFirstVisible <= 2 &&
                                    !viewModel.isAwaitingResult() && viewModel.isMoreMessagesAvailable()) {
                                viewModel.getMessagesFromGroup(groupId, conversationItems.size());
                            }
                        }
                        firstVisiblePosition = currentFirstVisible;
                        lastVisiblePosition = lastVisibleItemPosition;
                    }
                }
            });
        }
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        // Polling stops with the view, and nulling handler lets startPolling schedule again on the
        // next view; video players are released too.
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
            handler = null;
        }
        ExoPlayerManager.releaseVideoPlayers();
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        // Swaps the comment box for the no-network warning; a removed user already sees the
        // warning view, so nothing changes then.
        if (!isRemoved && binding.commentBoxViewSwitcher.getCurrentView().getId() == R.id.commentBoxContainer) {
           binding.warningCommentTextView.setText(R.string.card_no_network);
           binding.commentBoxViewSwitcher.showNext();
        }
    }

    @OnClick(R.id.sendComment)
    void onPostMessageClick(){
        // Text is stored in commentText before the box is cleared, so onGroupCreated can still
        // send it after createConversation.
        commentText = binding.commentsEditText.getText().toString();
        // Blank text, or a tap while the view model is still posting, does nothing.
        if(commentText.trim().equals("") || viewModel.isPostingContent()){
            return;
        }
        if(groupId!=-1) {
            sendTextMessage(commentText);
        }else{
            viewModel.createConversation(userId);
        }
        // The box is cleared and the keyboard hidden in both branches, even while the send waits
        // for conversation creation.
        hideKeyboard();
        binding.commentsEditText.setText("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted camera permission can yield the capture URI, which then waits in pickedUri for
        // onActivityResult.
        pickedUri = FilePickerUtil.onRequestPermissionResult(requestCode, permissions, grantResults, activity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One progress dialog is reused for every media send and dismissed by refreshes, send
        // responses and error observers.
        progressDialog = DialogUtil.getProgressDialog(activity, "Sending Message...", false);
        binding.attachmentOptions.attachCameraImageButton.setOnClickListener(this::onCameraClick);
        binding.attachmentOptions.attachFileContainerLinearLayout.setOnClickListener(this::onAttachFileClick);
        binding.moveDownButton.setOnClickListener(this::onMoveDownClick);
    }

    private void onCameraClick(View view) {
        // Keeps the URI the camera writes to, because onActivityResult needs it to find the
        // captured file.
        pickedUri = FilePickerUtil.openCameraInterface(activity);
    }

    private void onAttachFileClick(View view) {
        FilePickerUtil.openFileManager(activity);
    }

    private void onMoveDownClick(View view) {
        // Jumps to the last adapter row, which is the newest message or pending item.
        binding.messageListRecyclerView.scrollToPosition(messageAdapter.getItemCount()-1);
    }

    @OnClick(R.id.attachFileImageButton)
    void onAttachButtonClick() {
        showAttachmentOptions();
    }

    @OnClick(R.id.attachmentOptionsContainer)
    void onAttachmentContainerClick() {
        hideAttachmentOptions();
    }

    @OnClick(R.id.commentBoxContainer)
    void onCommentBoxContainerClick() {
        hideAttachmentOptions();
    }

    /**
     * Resends queued text messages off the main thread. Weak references keep the task from holding
     * the activity or fragment, and results reach the fragment only if it still exists.
     */
    @SuppressLint("StaticFieldLeak")
    private static class SendPendingMessagesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Confirmed copies parsed from server responses, handed to onPendingItemsSent after all
         * requests finish.
         */
        private ArrayList<ConversationItem> pendingItems;
        private ArrayList<ConversationItem> sentItems;
        private WeakReference<Activity> activityRef;
        private WeakReference<MessageListFragment> fragmentRef;
        private ConversationDetailsViewModel viewModel;
        /**
         * Raised for each request sent and lowered by every response callback; doInBackground
         * waits until it returns to zero. It is volatile so the waiting thread sees updates made
         * from the callback thread.
         */
        private volatile int pendingRequestCount = 0;
        private int groupId;
        private Gson gson;

        SendPendingMessagesTask(Activity activity, ConversationDetailsViewModel viewModel,
                                       MessageListFragment fragment, int groupId) {
            // The pending items are read once here, so items queued after the task starts are not
            // resent by it.
            this.pendingItems = viewModel.getPendingItems();
            this.viewModel = viewModel;
            this.sentItems = new ArrayList<>();
            this.activityRef = new WeakReference<>(activity);
            this.fragmentRef = new WeakReference<>(fragment);
            this.groupId = groupId;
            gson = CollPollApplication.getInstance().getGson();
        }
        /**
         * Every callback lowers the pending count, so each finished request ends the wait in
         * doInBackground.
         */
        private ResponseListener responseListener = new ResponseListener() {
            @Override
            public void onErrorResponse(VolleyError error, String tag) {
                changePendingCount(-1);
                String message = "sent message api failed";
                // Status code is null without a network response; reading the body then throws,
                // and the catch keeps the default message for the log.
                Integer statusCode = error.networkResponse != null ? error.networkResponse.statusCode : null;
                try {
                    message = "sent message api failed with " + new String(error.networkResponse.data, "UTF-8");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                RegisterLog.Companion.registerErrorLog("MessageListFragment",
                        AnalyticsTypes.DM_MESSAGE_FAILURE, statusCode, message , viewModel.getUserId(), viewModel.getCollegeName());
            }

            @Override
            public void onNoNetworkConnection(String tag) {
                // cancel(true) interrupts the sleeping background thread, and a cancelled
                // AsyncTask skips onPostExecute, so no results reach the fragment.
                cancel(true);
                changePendingCount(-1);
            }

            @Override
            public void onSuccessResponse(String response, String tag) {
                changePendingCount(-1);
                if (response != null && !response.isEmpty()) {
                    // The request tag is copied onto the parsed item so onPendingItemsSent can
                    // match it to the queued item carrying the same tag.
                    ConversationItem conversationItem = gson.fromJson(response, ConversationItem.class);
                    conversationItem.setTag(tag);
                    conversationItem.setUkid(viewModel.getUkid());
                    sentItems.add(conversationItem);
                }
            }
        };

        private synchronized void changePendingCount(int delta) {
            pendingRequestCount += delta;
        }

        /**
         * Sends only the first media id, and makes no request when the tag is null or the group is
         * still -1.
         */
        private void sendItem(String tag, ConversationItem item){
            DirectMessageBody directMessageBody = new DirectMessageBody();
            directMessageBody.setGroupId(groupId);
            directMessageBody.setContent(item.getContent().trim());
            if(item.getMessageMedia()!=null && item.getMessageMedia().size()>0) {
                ArrayList<Integer> id = new ArrayList<>();
                id.add(item.getMessageMedia().get(0).getMedia().getId());
                directMessageBody.setMediaIds(id);
            }
            if (tag == null || groupId==-1) {
                return;
            }
            DirectMessagingApiService.sentMessage(tag, Utils.getToken(activityRef.get()),
                    directMessageBody, responseListener, activityRef.get());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Tags are rebuilt from the item's index in the pending list, the same
            // "sentMessageTag_" scheme used when items were queued. Media items are counted and
            // uncounted at once, so only text items are resent.
            pendingRequestCount = 0;
            for (int i = 0; i < pendingItems.size(); i++) {
                changePendingCount(1);
                String tag = "sentMessageTag_" + i;
                if (pendingItems.get(i).getMessageMedia() != null &&
                        pendingItems.get(i).getMessageMedia().size()>0) {
                    changePendingCount(-1);
                    continue;
                }
                sendItem(tag, pendingItems.get(i));
            }
            // Back-off wait: sleeps 2.5 s, then 5 s, then 7.5 s and so on. A last response
            // arriving at 6 s ends the loop after the 5 s sleep, 7.5 s in.
            int factor = 1;
            while (pendingRequestCount > 0) {
                try {
                    Thread.sleep(2500 * factor);
                    factor++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread, so the fragment can refresh its views directly.
            super.onPostExecute(aVoid);
            MessageListFragment fragment = fragmentRef.get();
            if (fragment != null) fragment.onPendingItemsSent(sentItems);
        }
    }

    /**
     * Ignores the observed argument and reads the view model's current value, then rebuilds the
     * list.
     */
    private void onMasterListChanged(ArrayList items){
        conversationItems = viewModel.getMasterList().getValue();
        refreshMessageList();
    }

    private void onServerErrorObserved(Boolean isError){
        // Errors are reported only when no messages are loaded; a showing progress dialog means a
        // media send was in flight, so a retry dialog is offered for the newest pending item.
        if(isError!=null && isError) {
            if(conversationItems==null || conversationItems.size()==0) {
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    showRetryDialog(getString(R.string.server_error), viewModel.getPendingItems().get(
                            viewModel.getPendingItems().size() - 1));
                } else {
                    AlertUtil.getAlertDialog(activity,
                            null, getString(R.string.server_error),getString(android.R.string.ok)).show();
                }
            }
        }
    }

    private void onNoInternetObserved(Boolean isNoInternet) {
        // Same handling as server errors, with the network message.
        if (isNoInternet != null && isNoInternet) {
            if (conversationItems == null || conversationItems.size() == 0) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    showRetryDialog(getString(R.string.network_not_available_error),
                            viewModel.getPendingItems().get(viewModel.getPendingItems().size() - 1));
                } else {
                    AlertUtil.getAlertDialog(activity,
                            null, getString(R.string.network_not_available_error),getString(android.R.string.ok)).show();
                }
            }
        }
    }

    private void onGroupCreated(Boolean isGroupCreated){
        // Adopts the new group id, then sends the remembered text if there is any, else the
        // remembered file.
        if(isGroupCreated!=null && isGroupCreated){
            groupId = viewModel.getGroupId();
            if((commentText!=null && !commentText.trim().equals(""))) {
                sendTextMessage(commentText);
            }else{
                sendMediaMessage("",selectedUri);
            }
        }
    }

    //Called when upload is complete to send create message api.
    private void onMediaMessageReady(ConversationItem conversationItem){
       // Posts the message only when the first media entry exists, has finished uploading and is
       // marked UPLOAD_SUCCESS_TRUE; any other state offers a retry for this item.
       if(conversationItem.getMessageMedia() != null && !conversationItem.getMessageMedia().isEmpty() &&
               conversationItem.getMessageMedia().get(0).getMedia() !=null &&
               !conversationItem.getMessageMedia().get(0).getMedia().isUploading() &&
               conversationItem.getMessageMedia().get(0).getMedia().getUploadSuccess().equals(MediaDto.UPLOAD_SUCCESS_TRUE)){
           progressDialog.show();
           viewModel.sentMessage(conversationItem.getTag(), createMessageBody(conversationItem.getContent(),
                   conversationItem.getMessageMedia()), groupId);
       } else {
           progressDialog.dismiss();
           showRetryDialog("Unable to send. Please try again.", conversationItem);
       }
    }

    private void refreshMessageList(){
        // Rebuilds only when confirmed or pending items exist. The first build creates the adapter
        // and layout manager and jumps to the bottom.
        if((conversationItems!=null && conversationItems.size()>0) ||
                (viewModel.getPendingItems()!= null && viewModel.getPendingItems().size()>0)){
            ArrayList<Object> items = buildMessageList();
            if(messageAdapter == null) {
                messageAdapter = new MessageListRecyclerAdapter(activity,
                        getChildFragmentManager(), groupType,
                        isMemberActive, createdBy, items,
                        MessageListFragment.this, Glide.with(MessageListFragment.this));
                binding.messageListRecyclerView.setAdapter(messageAdapter);
                binding.messageListRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                binding.messageListRecyclerView.scrollToPosition(items.size() - 1);
            }else{
                // Rows below the last visible one. With 50 rows and row 44 last visible, visible
                // is 5; after 20 older rows arrive there are 70, and the list scrolls to 70-5-1 =
                // 64, the same row.
                int visible = messageAdapter.getItemCount() - (lastVisiblePosition + 1);
                messageAdapter.updateMessageList(items);
                // A new post or new recent messages move the list to the bottom and clear their
                // flag, so only the next change of that kind scrolls again.
                if(viewModel.isMessagePosted()){
                    binding.messageListRecyclerView.scrollToPosition(items.size()-1);
                    viewModel.setMessagePosted(false);
                }else if(viewModel.isThereRecentMessages()){
                    binding.messageListRecyclerView.scrollToPosition(items.size()-1);
                    viewModel.setThereRecentMessages(false);
                }else{
                    binding.messageListRecyclerView.scrollToPosition(messageAdapter.getItemCount()-visible-1);
                }
            }
        }
        // Runs after every refresh, even when nothing was built; startPolling does nothing once
        // polling is already running.
        progressDialog.dismiss();
        startPolling();

    }

    private void updateTimelineHeader(Object item){
        // Header strings and other non-message rows hide the floating date label.
        if(item instanceof ConversationItem){
            ConversationItem conversationItem = (ConversationItem) item;
            binding.timelineTextView.setText(getDateLabel(conversationItem));
            binding.timelineTextView.setVisibility(View.VISIBLE);
        }else{
            binding.timelineTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Groups confirmed items, then pending ones, by date label, keeping the order in which labels
     * first appear. For A (Yesterday), B and C (Today) and pending P (Today) the result is
     * ["Yesterday", A, "Today", B, C, P].
     */
    private ArrayList<Object> buildMessageList(){
        LinkedHashMap<String, ArrayList<ConversationItem>> data = new LinkedHashMap<>();
        ArrayList<ConversationItem> storedItems = new ArrayList<>(conversationItems);
        long latestId = 0;
        String latestTimeStamp = "";
        for (int i = 0; i < storedItems.size(); i++) {
            ConversationItem item = storedItems.get(i);
            // Positions index the item's own source list, so pending positions restart at 0.
            item.setPosition(i);
            String headerText = getDateLabel(item);
            if (!data.containsKey(headerText)) {
                ArrayList<ConversationItem> items = new ArrayList<>();
                items.add(item);
                data.put(headerText, items);
            } else {
                data.get(headerText).add(item);
            }
            // Only items with an id count toward the newest timestamp; the UTC time is turned into
            // epoch for comparison, and 0 marks that none has been seen yet.
            if(item.getId()!=null){
                long currentId = DMUtils.getEpochFromDateTime(item.getCreatedTimestampInUtc());
                if(latestId == 0) {
                    latestId = currentId;
                    latestTimeStamp = item.getCreatedTimestampInUtc();
                }
                else if(latestId < currentId) {
                    latestId = currentId;
                    latestTimeStamp = item.getCreatedTimestampInUtc();
                }
            }
        }
        if(viewModel.getPendingItems() != null && viewModel.getPendingItems().size()>0) {
            for (int i = 0; i < viewModel.getPendingItems().size(); i++) {
                ConversationItem item = viewModel.getPendingItems().get(i);
                item.setPosition(i);
                String headerText;
                if (DMUtils.isToday(item.getCreatedTimestamp())) {
                    headerText = "Today";
                } else if (DMUtils.isYesterday(item.getCreatedTimestamp())) {
                    headerText = "Yesterday";
                } else {
                    headerText = DMUtils.getReadableDate(item.getCreatedTimestamp());
                }
                if (!data.containsKey(headerText)) {
                    ArrayList<ConversationItem> items = new ArrayList<>();
                    items.add(item);
                    data.put(headerText, items);
                } else {
                    data.get(headerText).add(item);
                }
            }
        }
        if(viewModel!=null)
            viewModel.setRecentTimeStamp(latestTimeStamp);
        ArrayList<Object> result = new ArrayList<>();
        if (data.size() > 0) {
            Set<String> dateKeys = data.keySet();
            for (String key : dateKeys) {
                result.add(key);
                dateHeaderPositions.add(result.size() - 1);
                result.addAll(data.get(key));
            }
        }
        return result;
    }

    /**
     * Optimistic send: the item gets a tag made from the current pending count (with 2 queued,
     * sentMessageTag_2), is shown at once, and the same tag goes with the request so the response
     * can be matched back.
     */
    private void sendTextMessage(String message){
        DirectMessageBody directMessageBody = createTextMessageBody(message);
        ConversationItem conversationItem = createConversationItem(message);
        ArrayList<ConversationItem> pendingItems = viewModel.getPendingItems();
        if(pendingItems == null) pendingItems = new ArrayList<>();
        String tag = "sentMessageTag_" + pendingItems.size();
        conversationItem.setTag(tag);
        pendingItems.add(conversationItem);
        // The posted flag makes the following refresh scroll to the bottom so the new message is
        // visible.
        viewModel.setMessagePosted(true);
        viewModel.setPendingItems(pendingItems);
        refreshMessageList();
        viewModel.sentMessage(tag, directMessageBody, groupId);
    }


    /**
     * Queues a local item whose single media entry is marked uploading and not successful, then
     * opens the upload dialog with that item.
     */
    private void sendMediaMessage(String message, Uri selectedUri){

        Attachment attachment = AttachmentUtils.getFileDetails(activity, selectedUri);
        attachment.setShouldStream(true);
        attachment.setSynchronous(true);
        DirectMessageBody directMessageBody = createTextMessageBody(message);
        ConversationItem conversationItem = createConversationItem(message);
        if(selectedUri != null) {
            directMessageBody.setMediaIds(new ArrayList<>());
            conversationItem.setMessageMedia(new ArrayList<>());
        }
        conversationItem.getMessageMedia().add(new MessageMediaDTO());
        MediaDto mediaDto = new MediaDto();
        mediaDto.setLocation(selectedUri.toString());
        mediaDto.setType(attachment.getMediaType());
        mediaDto.setUploading(true);
        mediaDto.setUploadSuccess(MediaDto.UPLOAD_SUCCESS_FALSE);
        conversationItem.getMessageMedia().get(0).setMedia(mediaDto);
        ArrayList<ConversationItem> pendingItems = viewModel.getPendingItems();
        if(pendingItems == null) pendingItems = new ArrayList<>();
        String tag = "sentMessageTag_" + pendingItems.size();
        conversationItem.setTag(tag);
        pendingItems.add(conversationItem);
        viewModel.setMessagePosted(true);
        viewModel.setPendingItems(pendingItems);
        // The dialog reports back through onUploadComplete or onUploadFailed, which forward to the
        // view model.
        DMResourceUploadFragment dialog = DMResourceUploadFragment.Companion
                .newInstance(selectedUri.toString(), "DIRECT_MESSAGE", attachment, conversationItem);
        dialog.setOnResourceUploadListener(this);
        dialog.show(getChildFragmentManager(), "SessionResourceUploadFragment");
        // The message is posted here only if every media entry already has a non-zero id;
        // otherwise sending waits for onMediaMessageReady after the upload.
        boolean hasMedia = true;
        for (int i = 0; i < conversationItem.getMessageMedia().size(); i++) {
            if (conversationItem.getMessageMedia().get(i) != null
                    && conversationItem.getMessageMedia().get(i).getMedia() != null
                    && (conversationItem.getMessageMedia().get(i).getMedia().getId() == null
                    || conversationItem.getMessageMedia().get(i).getMedia().getId() == 0)) {
                hasMedia = false;
                break;
            }
        }
        if (hasMedia) viewModel.sentMessage(tag, directMessageBody, groupId);
    }

    /**
     * Copies the server id onto the pending item with the matching tag, and sets the posted flag
     * so the refresh scrolls to the bottom.
     */
    private void onMessageSentResponse(ConversationItem conversationItem){
        ArrayList<ConversationItem> pendingItems = viewModel.getPendingItems();
        if(pendingItems != null && pendingItems.size()>0){
            for(ConversationItem item : pendingItems){
                if(item.getTag().equals(conversationItem.getTag())){
                    if(!viewModel.isMessagePosted()){
                        viewModel.setMessagePosted(true);
                    }
                    item.setId(conversationItem.getId());
                }
            }
        }
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        refreshMessageList();
    }

    /**
     * Same tag matching as onMessageSentResponse, but for the batch returned by
     * SendPendingMessagesTask.
     */
    private void onPendingItemsSent(ArrayList<ConversationItem> messages){
        ArrayList<ConversationItem> pendingItems = viewModel.getPendingItems();
        if(pendingItems != null && pendingItems.size()>0 && messages != null && messages.size()>0){
            for(ConversationItem item : pendingItems){
                for(ConversationItem conversationItem : messages){
                    if(item.getTag().equals(conversationItem.getTag())){
                        if(!viewModel.isMessagePosted()){
                            viewModel.setMessagePosted(true);
                        }
                        item.setId(conversationItem.getId());
                    }
                }
            }
        }
        refreshMessageList();
    }

    /**
     * Only forwards the result; this fragment reacts through the view-model observers.
     */
    @Override
    public void onUploadComplete(@NonNull UploadDetails uploadDetails, @Nullable Attachment attachment, @Nullable ConversationItem conversationItem) {
        viewModel.onUploadComplete(uploadDetails, attachment, conversationItem);
    }

    /**
     * Forwards the failure with the item so the view model can record the failed state.
     */
    @Override
    public void onUploadFailed(@Nullable Attachment attachment, @Nullable ConversationItem conversationItem) {
        viewModel.onUploadFailed(attachment, conversationItem);
    }

    /**
     * If the file already uploaded, only the message is resent with its media ids; otherwise the
     * file is uploaded again from its stored location, with its flags reset to uploading and not
     * successful.
     */
    @Override
    public void retryUpload(ConversationItem conversationItem) {
        progressDialog.show();
        if (conversationItem.getMessageMedia().get(0).getMedia().getUploadSuccess().
                equals(MediaDto.UPLOAD_SUCCESS_TRUE)) {
            viewModel.sentMessage(conversationItem.getTag(), createMessageBody(conversationItem.getContent(),
                    conversationItem.getMessageMedia()), groupId);
        } else {
            Uri uri = Uri.parse(conversationItem.getMessageMedia().get(0).getMedia().getLocation());
            Attachment attachment = AttachmentUtils.getFileDetails(activity, uri);

            attachment.setShouldStream(true);
            attachment.setSynchronous(true);
            conversationItem.getMessageMedia().get(0).getMedia().setUploading(true);
            conversationItem.getMessageMedia().get(0).getMedia().setUploadSuccess(MediaDto.UPLOAD_SUCCESS_FALSE);
            DMResourceUploadFragment dialog = DMResourceUploadFragment.Companion
                    .newInstance(uri.toString(), "DIRECT_MESSAGE", attachment, conversationItem);
            dialog.setOnResourceUploadListener(this);
            dialog.show(getChildFragmentManager(), "SessionResourceUploadFragment");
        }
    }

    /**
     * Dismisses the dialog after starting the retry, which shows the progress dialog again.
     */
    private void onRetryClicked(final ConversationItem conversationItem, DialogInterface dialog, int which) {
        retryUpload(conversationItem);
        dialog.dismiss();
    }

    private void onRetryCancelled(ConversationItem conversationItem, DialogInterface dialog, int which) {
        // Cancelling drops the pending item the retry dialog was shown for.
        viewModel.getPendingItems().remove(conversationItem);
        dialog.dismiss();
    }
}
