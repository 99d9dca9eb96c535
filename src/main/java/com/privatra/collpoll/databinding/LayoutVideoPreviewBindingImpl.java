/*
 * Concrete binding for the video preview layout, built from the array that mapBindings fills by
 * walking the root view. The static table fixes the array slot of each tagged view, and the
 * constructor casts those slots into the five inherited fields. With no declared variables, a
 * binding pass only clears the dirty flag.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutVideoPreviewBindingImpl extends LayoutVideoPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root container, so the four tagged views take slots 1 to 4.
        sViewsWithIds.put(R.id.previewLinkWebView, 1);
        sViewsWithIds.put(R.id.previewVideoView, 2);
        sViewsWithIds.put(R.id.previewYoutubeView, 3);
        sViewsWithIds.put(R.id.previewProgressBar, 4);
    }

    public LayoutVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids above, matching the indices cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.privatra.collpoll.vimeoplayer.view.VimeoPlayerView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.VideoView) bindings[2]
            , (com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView) bindings[3]
            );
        this.previewVideoContainer.setTag(null);
        // setRootTag records this binding on the root, so a later bind of the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices since no variable can be dirtied on its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
