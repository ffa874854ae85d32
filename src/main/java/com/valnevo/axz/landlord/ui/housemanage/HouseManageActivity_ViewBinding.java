/*
 * Connects HouseManageActivity's view fields to views found under a root view and routes clicks on
 * the room filter, hall filter and add areas to their handlers. The one-argument constructor uses
 * the activity window's decor view as that root. unbind clears every field and click listener set
 * here and may run only once.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class HouseManageActivity_ViewBinding implements Unbinder {
    private HouseManageActivity target;

    private View clRoomView;
    private View clOfficeView;
    private View clAddView;

    public HouseManageActivity_ViewBinding(HouseManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseManageActivity_ViewBinding(HouseManageActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the quoted field or method when the id is
        // missing from the layout; castView also fails when the view is of another type.
        target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseTitleBarView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cl_room, "field 'cl_room' and method 'onClRoomClicked'");
        target.cl_room = Utils.castView(view, R.id.cl_room, "field 'cl_room'", ConstraintLayout.class);
        clRoomView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run again after
        // the last accepted one, so a quick double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClRoomClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_office, "field 'cl_office' and method 'onClOfficeClicked'");
        target.cl_office = Utils.castView(view, R.id.cl_office, "field 'cl_office'", ConstraintLayout.class);
        clOfficeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClOfficeClicked();
            }
        });
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.ivRoom = Utils.findRequiredViewAsType(source, R.id.iv_room, "field 'ivRoom'", ImageView.class);
        target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
        target.ivOffice = Utils.findRequiredViewAsType(source, R.id.iv_office, "field 'ivOffice'", ImageView.class);
        target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
        // cl_add has no field: only its click handler is wired.
        view = Utils.findRequiredView(source, R.id.cl_add, "method 'onClAddClicked'");
        clAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClAddClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HouseManageActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBar = null;
        target.cl_room = null;
        target.cl_office = null;
        target.tvRoom = null;
        target.ivRoom = null;
        target.tvOffice = null;
        target.ivOffice = null;
        target.layoutState = null;
        target.refreshLayout = null;
        target.list_view = null;

        // Removing the listeners drops the reference to the activity that each one holds through
        // the captured target.
        clRoomView.setOnClickListener(null);
        clRoomView = null;
        clOfficeView.setOnClickListener(null);
        clOfficeView = null;
        clAddView.setOnClickListener(null);
        clAddView = null;
    }
}
