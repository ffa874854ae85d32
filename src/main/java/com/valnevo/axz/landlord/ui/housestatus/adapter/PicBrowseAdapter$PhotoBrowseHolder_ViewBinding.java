/*
 * Connects a PicBrowseAdapter row holder to its PhotoView. The constructor stores the required
 * pv_photo view from the row on the holder, and unbind sets both that field and target to null, so
 * a second unbind throws IllegalStateException.
 */
package com.valnevo.axz.landlord.ui.housestatus.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.valnevo.axz.landlord.R;

public class PicBrowseAdapter$PhotoBrowseHolder_ViewBinding implements Unbinder {
    private PicBrowseAdapter.PhotoBrowseHolder target;

    @UiThread
    public PicBrowseAdapter$PhotoBrowseHolder_ViewBinding(PicBrowseAdapter.PhotoBrowseHolder target, View source) {
        this.target = target;

        // Throws if the inflated row has no view with id pv_photo or if that view is not a
        // PhotoView.
        target.pv_photo = Utils.findRequiredViewAsType(source, R.id.pv_photo, "field 'pv_photo'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicBrowseAdapter.PhotoBrowseHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pv_photo = null;
    }
}
