/*
 * Shows a full-screen popup whose list is filled from getStoreByUserInfo each time
 * retryGetStoreList runs, building a new StoreAdapter for each response. The shared listener makes
 * the tapped store current in StoreManager, saves it with the current token through SPUtil,
 * dismisses, then posts GetStoreSuccessEvent. onClick handles cl_main, which only closes, and
 * tv_store_manager, which checks the store-management permission before routing.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.BaseStoreBean;
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.fragment.housestatus.filter.adapter.StoreAdapter;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ArouterPath;
import com.valnevo.axz.landlord.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Drop-down store switcher of the tab title bars. It lists the user's stores with the current one
 * highlighted; choosing one makes it StoreManager's store, saves it for the token and posts
 * GetStoreSuccessEvent, on which the tabs reload. "门店管理" opens the store list for users with
 * the store-management permission. Every type (1 house and device tabs, 2 home and mine tabs)
 * behaves alike.
 */
public class StoreSelectDialog extends PopupWindow {
    /**
     * Assigned by ButterKnife.bind in the constructor; ButterKnife needs bound fields to be
     * non-private.
     */
    RecyclerView rv_data;
    ConstraintLayout cl_list;

    private final BaseActivity activity;
    /**
     * Cleared and refilled on every successful response, and passed to each new StoreAdapter.
     */
    private final List<StoreInfoBean> datas = new ArrayList<>();

    /**
     * StoreManager is updated before the event is posted, so receivers of GetStoreSuccessEvent
     * already read the new store from it.
     */
    private final StoreAdapter.StoreListListener listener = (position, vo) -> {
        StoreManager.getInst().setStore(vo);
        SPUtil.getSpUtil().saveStoreInfo(vo, AXZApplication.token);
        dismiss();
        EventBus.getDefault().post(new GetStoreSuccessEvent());
    };

    public StoreSelectDialog(BaseActivity activity, int type) {
        super(activity);
        this.activity = activity;
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_store_select, null, false);
        setContentView(root);
        // Must come before rv_data is used below, because the field stays null until binding.
        ButterKnife.bind(this, root);

        rv_data.setLayoutManager(new LinearLayoutManager(activity));
        // The list loads at construction, so the popup can show empty until the response arrives.
        retryGetStoreList();
    }

    /**
     * Reloads the store list; the highlight follows StoreManager's current store.
     */
    public void retryGetStoreList() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getStoreByUserInfo())
                .subscribe(new ResultObserverBack<BaseStoreBean>() {
                    @Override
                    protected void onSuccess(BaseStoreBean data) {
                        // Clearing first makes a retry replace the old rows instead of adding to
                        // them. A null response leaves the list empty.
                        datas.clear();
                        if (data != null && data.getStoreInfoList() != null) {
                            datas.addAll(data.getStoreInfoList());
                        }
                        // -1 highlights no row, for when the current store id is not in the list.
                        // The loop does not stop early, so if ids repeat the last match wins.
                        // Example: ids A, B, C with current store B give index 1.
                        int index = -1;
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getId().equals(StoreManager.getInst().getStoreId())) {
                                index = i;
                            }
                        }
                        // A new adapter carries the new highlight index instead of updating the
                        // old adapter.
                        rv_data.setAdapter(new StoreAdapter(activity, index, datas, listener));
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_main:
                dismiss();
                break;
            case R.id.tv_store_manager:
                dismiss();
                // dismiss has already run, so the popup is gone whether the user is routed to the
                // store list or shown the permission dialog.
                if (PermissionsManager.getInst().getStoreManagement()) {
                    ARouter.getInstance().build(ArouterPath.STORE_MANAGE_LIST).navigation();
                } else {
                    PermissionsManager.getInst().showDialogPermissions(activity);
                }
                break;
        }
    }
}
