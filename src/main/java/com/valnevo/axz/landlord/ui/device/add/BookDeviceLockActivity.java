/*
 * Shows the lock models fetched from the server as a pull-to-refresh list in which each row can be
 * toggled selected, and hands that list to the booking form. initView sets up the list and the
 * refresh listener, then starts the first load. Each refresh calls getLockList again, which
 * refills datas in place and creates the adapter only on the first non-null result. The booking
 * button passes datas on only when PermissionsManager reports device permission, then clears every
 * selection. A RefreshDeviceListEvent received while registered closes the screen.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.EmptyArg;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.vo.device.LockModelBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookDeviceLockActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Created by the first successful load and bound to datas itself, so later loads only need
     * notifyDataSetChanged.
     */
    private CommonAdapter<LockModelBean> adapter;

    /**
     * Backing list shared by the adapter and the booking navigation; loads update it with clear
     * and addAll rather than replacing it, so the adapter keeps seeing the same instance.
     */
    private ArrayList<LockModelBean> datas = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with the unregister in onStop when finishing, or in onDestroy otherwise.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);

        // getLockList switches to this view when a load returns an empty list.
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);

        // 设置是否启用下拉刷新功能
        refreshLayout.setEnableRefresh(true);
        // 设置是否启用上拉加载功能
        refreshLayout.setEnableLoadMore(false);
        // A pull-down calls onRefresh, which reloads through getLockList; load-more stays off, so
        // the whole list is fetched in one request.
        refreshLayout.setOnRefreshListener(this);

        getLockList();
    }

    @OnClick({R.id.tv_button, R.id.tv_booking})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_button:
                ARouter.getInstance().build("/device/act/booking/records").navigation();
                break;

            case R.id.tv_booking:
                // Without device permission only an informational dialog appears; its confirm
                // callback does nothing, and the isAdded check keeps a repeated tap from showing
                // it again while it is attached.
                if (!PermissionsManager.getInst().getDevice()) {
                    PermissionsDialogFragment dialogFragment = PermissionsDialogFragment.getInstance();
                    if (!dialogFragment.isAdded()) {
                        dialogFragment.setContent("暂无权限");
                        dialogFragment.setOnClickListener(new DialogCallBack() {
                            @Override
                            public void onSure() {

                            }
                        });
                        dialogFragment.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                    }
                } else {
                    // The list goes out with its current check flags, so the booking screen can
                    // see which models were picked; the flags are cleared only after navigation
                    // has started, so this screen shows no row selected when the user returns.
                    ARouter.getInstance().build("/device/act/booking/list").withParcelableArrayList("LockModelBeanList", datas).navigation();
                    if (adapter != null) {
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setCheck(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getLockList();
    }

    @Override
    protected int getResId() {
        return R.layout.device_activity_book_device_lock;
    }

    /**
     * 获取门锁型号列表
     **/
    private void getLockList() {
        // Both outcomes end the refresh animation, true on success and false on error, so a pull
        // does not stay spinning.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockList(new EmptyArg())).subscribe(new ResultObserverBack<List<LockModelBean>>() {
            @Override
            protected void onSuccess(List<LockModelBean> data) {
                // A null body ends the refresh as successful but leaves the previous rows and
                // state view untouched.
                if (data == null) {
                    refreshLayout.finishRefresh(true);
                    return;
                }

                datas.clear();
                datas.addAll(data);
                // Example: an empty response shows the empty view, while a response with three
                // models shows the list.
                layoutState.switchState(datas.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);

                if (adapter == null) {
                    adapter = new CommonAdapter<LockModelBean>(BookDeviceLockActivity.this, R.layout.device_item_booking_lock, datas) {
                        @Override
                        protected void convert(ViewHolder holder, final LockModelBean bean, int position) {

                            ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
                            Glide.with(BookDeviceLockActivity.this).load(bean.getImageUrl()).error(R.color.white).into(ivIcon);
                            //modelNameTv
                            holder.setText(R.id.tv_model_name, bean.getName());
                            holder.setText(R.id.tv_name, bean.getModelName());
                            ConstraintLayout cl_item_main = (ConstraintLayout) holder.getView(R.id.cl_item_main);
                            // The outline follows the row's check flag, so flipping the flag and
                            // rebinding the row is enough to redraw the selection.
                            cl_item_main.setBackgroundResource(bean.isCheck() ? R.drawable.shape_corner_6_white_bg_main_color_line : R.drawable.shape_corner_6_white_bg_grey_line);

                            // Each tap flips the flag on the bean itself, so the selection lives
                            // in datas and survives rebinding; notifyItemChanged rebinds only this
                            // row.
                            holder.itemView.setOnClickListener(v -> {
                                bean.setCheck(!bean.isCheck());
                                notifyItemChanged(position);
                            });
                        }
                    };
                    recycle_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

                refreshLayout.finishRefresh(true);
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDeviceListEvent event) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded because onStop has already unregistered if the activity was finishing; in other
        // cases the subscription ends here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
