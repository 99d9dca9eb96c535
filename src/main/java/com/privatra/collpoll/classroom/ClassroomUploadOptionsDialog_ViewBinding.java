/*
 * Finds the dialog's four option rows in its window and routes their clicks to
 * ClassroomUploadOptionsDialog.onUploadClick through debouncing listeners; unbind detaches them
 * all.
 */
package com.privatra.collpoll.classroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class ClassroomUploadOptionsDialog_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    private ClassroomUploadOptionsDialog target;

    private View uploadFromDeviceView;

    private View takePhotoView;

    private View removePhotoView;

    private View weblinkView;

    /**
     * Searches the dialog's decor view, so setContentView must have run before binding.
     */
    @UiThread
    public ClassroomUploadOptionsDialog_ViewBinding(ClassroomUploadOptionsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassroomUploadOptionsDialog_ViewBinding(final ClassroomUploadOptionsDialog target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, naming onUploadClick in the message.
        view = Utils.findRequiredView(source, R.id.uploadFromDeviceContainer, "method 'onUploadClick'");
        uploadFromDeviceView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap gives one
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.takePhotoContainer, "method 'onUploadClick'");
        takePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.removePhotoContainer, "method 'onUploadClick'");
        removePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weblinkContainer, "method 'onUploadClick'");
        weblinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassroomUploadOptionsDialog target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops the views' references back to the dialog.
        uploadFromDeviceView.setOnClickListener(null);
        uploadFromDeviceView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        removePhotoView.setOnClickListener(null);
        removePhotoView = null;
        weblinkView.setOnClickListener(null);
        weblinkView = null;
    }
}
