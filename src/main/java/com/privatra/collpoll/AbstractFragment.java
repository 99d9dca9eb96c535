/*
 * Tracks online state in currentOfflineModeStatus, keeps the host activity from onCreate on, and
 * inflates a layout chosen by id for subclasses.
 */
package com.privatra.collpoll;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privatra.collpoll.offlinemode.OfflineModeStatus;
import com.privatra.collpoll.util.LoggerUtil;

@SuppressWarnings("unused")
public class AbstractFragment extends Fragment {
    private static final String LOG_TAG = AbstractFragment.class.getSimpleName();
    protected OfflineModeStatus currentOfflineModeStatus;
    protected boolean isFragmentAlive;
    protected Activity activity;

    /**
     * Connectivity changes only switch currentOfflineModeStatus between ONLINE and
     * OFFLINE_TO_RETRIEVE_FROM_CACHE; acting on the change is left to subclasses.
     */
    public void onConnectedToInternet() {
        LoggerUtil.i(LOG_TAG, "Network connectivity established");
        currentOfflineModeStatus = OfflineModeStatus.ONLINE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    /**
     * Not an override, because of the extra layoutID, so subclasses call it from their own
     * onCreateView; attachToRoot is false because the fragment manager adds the returned view to
     * the container.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutID) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(layoutID, container, false);
    }

    public void onDisconnectedFromInternet() {
        LoggerUtil.i(LOG_TAG, "Network connectivity lost");
        currentOfflineModeStatus = OfflineModeStatus.OFFLINE_TO_RETRIEVE_FROM_CACHE;
    }

    public boolean isFragmentAlive() {
        return isFragmentAlive;
    }

    public void setFragmentAlive(boolean fragmentAlive) {
        isFragmentAlive = fragmentAlive;
    }
}
