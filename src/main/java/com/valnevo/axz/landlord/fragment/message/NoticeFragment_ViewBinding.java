/*
 * Looks up NoticeFragment's state layout, refresh layout and list view by id in the given root
 * view, assigns them to its fields, and sets them back to null on unbind.
 */
package com.valnevo.axz.landlord.fragment.message;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class NoticeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; afterwards it marks the bindings as cleared.
     */
    private NoticeFragment target;

    public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field being bound.
        target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        NoticeFragment target = this.target;
        // Calling unbind twice throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutState = null;
        target.refreshLayout = null;
        target.listView = null;
    }
}
