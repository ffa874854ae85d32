/*
 * Builds a full-screen popup whose list starts with one local all-stores row and then gets the
 * stores fetched from getStoreByUserInfo. The fetch appends to the same datas list the adapter
 * holds and then asks the adapter to redraw. A row tap moves the highlight, dismisses, and posts
 * the chosen bean with the type given at construction.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.BaseStoreBean;
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BusinessStoreSuccessEvent;
import com.valnevo.axz.landlord.fragment.housestatus.filter.adapter.BusinessStoreAdapter;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Store picker of the business statistics screens. It does not touch StoreManager: the choice is
 * posted as BusinessStoreSuccessEvent with the caller's type, so only that screen reacts. The first
 * row, "全部门店" with an empty id, stands for all stores and is chosen at start.
 */
public class BusinessStoreSelectDialog extends PopupWindow {
    /**
     * Shared with the adapter by reference. Fetched stores are appended, so index 0 stays the
     * all-stores row and real stores start at index 1.
     */
    private final List<StoreInfoBean> datas = new ArrayList<>();
    private BusinessStoreAdapter adapter;

    public BusinessStoreSelectDialog(BaseActivity activity, int type) {
        super(activity);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_single_list_filter, null, false);
        setContentView(root);
        // A tap on the surrounding area closes the popup without posting any event.
        root.findViewById(R.id.cl_main).setOnClickListener(v -> dismiss());

        StoreInfoBean all = new StoreInfoBean();
        all.setId("");
        all.setName("全部门店");
        datas.add(all);

        RecyclerView rv_data = root.findViewById(R.id.rv_data);
        rv_data.setLayoutManager(new LinearLayoutManager(activity));
        // The lambda reads the adapter field, which is assigned on this same statement before any
        // tap can arrive.
        adapter = new BusinessStoreAdapter(activity, 0, datas, (index, bean) -> {
            adapter.setIndex(index);
            adapter.notifyDataSetChanged();
            dismiss();
            // Posted after dismiss, so receivers run with the popup already closed.
            EventBus.getDefault().post(new BusinessStoreSuccessEvent(bean, type));
        });
        rv_data.setAdapter(adapter);

        // The request starts at construction, so store rows can appear after the popup is already
        // showing. If data or its list is null, only the all-stores row remains. Each new dialog
        // fetches again into its own list.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getStoreByUserInfo())
                .subscribe(new ResultObserverBack<BaseStoreBean>() {
                    @Override
                    protected void onSuccess(BaseStoreBean data) {
                        if (data != null && data.getStoreInfoList() != null) {
                            datas.addAll(data.getStoreInfoList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
