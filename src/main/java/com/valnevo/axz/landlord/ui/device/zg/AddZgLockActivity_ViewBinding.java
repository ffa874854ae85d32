/*
 * Connects AddZgLockActivity to its layout. It looks up the device-number input and routes clicks
 * on the add view to the activity's onClick through a debouncing listener. unbind undoes both and
 * may run only once.
 */
package com.valnevo.axz.landlord.ui.device.zg;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class AddZgLockActivity_ViewBinding implements Unbinder {
    private AddZgLockActivity target;
    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View tvAddView;

    public AddZgLockActivity_ViewBinding(AddZgLockActivity addZgLockActivity) {
        // With no root view given, the window's decor view is searched, so the activity's content
        // view must already be set when this runs.
        this(addZgLockActivity, addZgLockActivity.getWindow().getDecorView());
    }

    public AddZgLockActivity_ViewBinding(final AddZgLockActivity addZgLockActivity, View view) {
        this.target = addZgLockActivity;
        addZgLockActivity.et_device_no = (EditText) Utils.findRequiredViewAsType(view, R.id.et_device_no, "field 'et_device_no'", EditText.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_add, "method 'onClick'");
        this.tvAddView = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addZgLockActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        AddZgLockActivity addZgLockActivity = this.target;
        if (addZgLockActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        addZgLockActivity.et_device_no = null;
        // Removing the listener drops the anonymous listener, which holds a reference to the
        // activity.
        this.tvAddView.setOnClickListener(null);
        this.tvAddView = null;
    }
}
