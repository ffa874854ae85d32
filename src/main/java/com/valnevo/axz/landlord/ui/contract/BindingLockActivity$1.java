package com.valnevo.axz.landlord.ui.contract;

import android.text.TextUtils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.BindingLockBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

import java.util.List;

/**
 * Handles the result of the unbound-lock load in BindingLockActivity.
 */
class BindingLockActivity$1 extends ResultObserverBack<List<BindingLockBean>> {
    final BindingLockActivity this$0;

    BindingLockActivity$1(final BindingLockActivity activity) {
        this.this$0 = activity;
    }

    @Override
    protected void onSuccess(final List<BindingLockBean> list) {
        // A null list changes nothing and leaves the refresh indicator running.
        if (list != null) {
            this.this$0.refreshLayout.finishRefresh(true);
            this.this$0.datas.clear();
            // The current search text is applied, so a refresh keeps an active filter.
            String key = this.this$0.etSearch.getText().toString().trim();
            int i;
            if (TextUtils.isEmpty(key)) {
                this.this$0.datas.addAll(list);
            } else {
                for(i = 0; i < list.size(); ++i) {
                    BindingLockBean bean = list.get(i);
                    // The lower-cased key is matched against the bean's lower-cased name and lock
                    // mode.
                    if (bean.getName().toLowerCase().contains(key.toLowerCase()) || bean.getLockMode().toLowerCase().contains(key.toLowerCase())) {
                        this.this$0.datas.add(list.get(i));
                    }
                }
            }

            // The full list is kept so later searches can filter it without another request.
            this.this$0.oriDatas.clear();
            this.this$0.oriDatas.addAll(list);
            StateLayout stateLayout = this.this$0.layoutState;
            // The filtered count picks the empty view or the content view.
            i = this.this$0.datas.size();
            StateLayout.State state = StateLayout.State.CONTENT;
            if (i == 0) {
                state = StateLayout.State.EMPTY;
            }

            stateLayout.switchState(state);
            // The adapter is built once over datas; later loads only notify it.
            if (this.this$0.adapter == null) {
                BindingLockActivity activity = this.this$0;
                CommonAdapter<BindingLockBean> lockAdapter = new BindingLockActivity$1$1(this, this.this$0, R.layout.item_binding_lock, activity.datas);
                activity.adapter = lockAdapter;
                this.this$0.recycle_view.setAdapter(this.this$0.adapter);
            } else {
                this.this$0.adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void onError(final String message, final int code) {
        super.onError(message, code);
        // Marks the refresh as failed; the lists keep their previous contents.
        this.this$0.refreshLayout.finishRefresh(false);
    }
}
