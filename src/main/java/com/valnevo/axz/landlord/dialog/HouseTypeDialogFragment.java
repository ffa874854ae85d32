/*
 * Shows a bottom list titled 选择房型 that fills once the house-type request returns. Tapping a row
 * posts the matching HouseTypeBean over EventBus and closes the dialog. onSuccess clears and
 * refills datas and the adapter from the same result in the same order, so row i names
 * datas.get(i).
 */
package com.valnevo.axz.landlord.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.add.HouseTypeBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.UpdateHouseTypeEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the landlord's house types for an apartment. The list is loaded on open; the chosen
 * type is posted as UpdateHouseTypeEvent and the dialog closes.
 */
public class HouseTypeDialogFragment extends BaseDialogFragment {
    /**
     * Kept parallel to the adapter's names, so the click position can index it.
     */
    private final List<HouseTypeBean> datas = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_list_select, container, false);

        TextView tv_title = fd(R.id.tv_title);
        ListView list_view = fd(R.id.list_view);
        tv_title.setText("选择房型");
        fd(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        // Starts with no rows; they appear only after onSuccess adds the names.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list_view.setAdapter(adapter);
        // Rows exist only after a load, so position is always within datas.
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            EventBus.getDefault().post(new UpdateHouseTypeEvent(datas.get(position)));
            dismiss();
        });

        // The request starts after the adapter is assigned, because onSuccess returns without
        // change while adapter is null.
        getHousingType();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ListSelectDialogFragment.toBottom(getDialog());
    }

    private void getHousingType() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHousingType())
                .subscribe(new ResultObserverBack<List<HouseTypeBean>>() {
                    @Override
                    protected void onSuccess(List<HouseTypeBean> result) {
                        // A null result leaves the current rows as they are.
                        if (result == null || adapter == null) return;
                        // Clearing both before adding keeps a repeated load from doubling the
                        // rows.
                        datas.clear();
                        datas.addAll(result);
                        adapter.clear();
                        for (HouseTypeBean bean : result) {
                            adapter.add(bean.getName());
                        }
                    }
                });
    }
}
