/*
 * Shows the lock models that can be added and sends the user on to the next step for the chosen
 * one. initView sets up the state layout, the list and pull-to-refresh, then loads models through
 * getLockList, which pull-to-refresh also calls. Tapping a model of type 4 opens
 * ChooseZgInsertTypeDialogFragment with its id. Tapping any other model requests camera and
 * storage permissions and, once they are granted, routes to the scan screen. A
 * RefreshDeviceListEvent closes this screen, and EventBus registration and the permission
 * subscription are released in onStop when finishing, with onDestroy as a fallback for the
 * registration.
 */
package com.valnevo.axz.landlord.ui.device.add;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.valnevo.axz.landlord.bean.vo.device.LockModelBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.ChooseZgInsertTypeDialogFragment;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceLockActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private CommonAdapter<LockModelBean> adapter;
    /**
     * Cleared and refilled on each successful load rather than replaced, and passed to the adapter
     * when the adapter is first built.
     */
    private List<LockModelBean> datas = new ArrayList<>();
    private RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Holds only the most recent permission request. onStop disposes it when the activity is
     * finishing.
     */
    private Disposable subscribe;


    /**
     * Requested as one batch. The result lambda receives true only when every permission in this
     * array is granted.
     */
    private String[] permissionCamera = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    protected int getResId() {
        return R.layout.device_activity_add_device_lock;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Unregistered in onStop when finishing, or else in onDestroy, so events still arrive
        // while this screen is in the background.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        // Shown when a load returns an empty list.
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more is off because getLockList fetches the whole list in a single request with an
        // EmptyArg.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        getLockList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getLockList();
    }


    /**
     * Used for both the first load and pull-to-refresh. Each success replaces the list contents
     * and updates the state view before ending the refresh animation.
     */
    private void getLockList() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockList(new EmptyArg()))
                .subscribe(new ResultObserverBack<List<LockModelBean>>() {

                    @Override
                    protected void onSuccess(List<LockModelBean> list) {

                        // A null list only stops the refresh animation. The previous items and
                        // state view stay as they were.
                        if (list == null) {
                            refreshLayout.finishRefresh(true);
                            return;
                        }

                        datas.clear();
                        datas.addAll(list);

                        // An empty list shows the empty view. A list of three models shows the
                        // content view.
                        layoutState.switchState(datas.size() == 0 ? StateLayout.State.EMPTY :
                                StateLayout.State.CONTENT);

                        // The adapter is built on the first successful load and set on the list
                        // once. Later loads only notify it of the changed data.
                        if (adapter == null) {
                            adapter = new CommonAdapter<LockModelBean>(AddDeviceLockActivity.this, R.layout.device_item_booking_lock, datas) {
                                @Override
                                protected void convert(ViewHolder holder, LockModelBean bean, int position) {
                                    ImageView view = (ImageView) holder.getView(R.id.iv_icon);
                                    Glide.with(AddDeviceLockActivity.this).load(bean.getImageUrl()).error(R.color.white).into(view);
                                    holder.setText(R.id.tv_model_name, bean.getName());
                                    holder.setText(R.id.tv_name, bean.getModelName());

                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            //如果是智观设备则打开选择，不是的话直接跳转
                                            if (bean.getType() == 4) {
                                                // The dialog receives only the model id and is shown
                                                // under its class's simple name as the tag.
                                                ChooseZgInsertTypeDialogFragment fragment = new ChooseZgInsertTypeDialogFragment();
                                                fragment.setLockModelId(bean.getId());
                                                fragment.show(getSupportFragmentManager(), ChooseZgInsertTypeDialogFragment.class.getSimpleName());

                                            } else {
                                                //检查权限
                                                subscribe = rxPermissions.request(permissionCamera).subscribe(granted -> {
                                                    // A denial does nothing: no message and no
                                                    // navigation.
                                                    if (granted) {
                                                        // The model id travels under the "LockModelId" key,
                                                        // the same key AddLockActivity's injector reads.
                                                        ARouter.getInstance()
                                                                .build("/device/act/scan")
                                                                .withString("LockModelId", bean.getId())
                                                                .navigation();
                                                    }
                                                });
                                            }


                                        }
                                    });

                                }
                            };
                            recycle_view.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                        // Reported as a successful refresh only after the list and the state view
                        // have been updated.
                        refreshLayout.finishRefresh(true);

                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // On failure the old list stays on screen and the refresh ends as failed.
                        // super.onError handles the message.
                        refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Any RefreshDeviceListEvent closes this screen, including the one AddLockActivity posts after
     * a lock is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDeviceListEvent event) {
        finish();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup happens only when finishing. A plain stop, such as another screen opening on
        // top, keeps the registration so the event from AddLockActivity can still arrive.
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
            if (subscribe != null) {
                subscribe.dispose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Skips unregistering when onStop already did it while finishing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
