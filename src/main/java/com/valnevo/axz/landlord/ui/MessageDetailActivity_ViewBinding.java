/*
 * Binds MessageDetailActivity's title, time, content and detail group views and routes clicks on
 * the cl_button view to onViewClicked; unbind clears those fields and detaches the listener.
 */
package com.valnevo.axz.landlord.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

/**
 * 消息公告详情
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    /**
     * Kept only for unbind. The clicked view has no field on the activity, so this is the one
     * reference through which its listener is removed.
     */
    private View view7f0800fa;

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All lookups are required, so a layout missing any of these ids, or holding a different view
     * class at one of them, throws with the quoted description.
     */
    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.group_detail = Utils.findRequiredViewAsType(source, R.id.group_detail, "field 'group_detail'", Group.class);
        view = Utils.findRequiredView(source, R.id.cl_button, "method 'onViewClicked'");
        view7f0800fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because target is nulled on the first.
        MessageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvContent = null;
        target.tv_title = null;
        target.group_detail = null;

        view7f0800fa.setOnClickListener(null);
        view7f0800fa = null;
    }
}
