/*
 * Lists store names passed in through the "data" string-list extra. initView reads the extra and
 * sets up a single-layout adapter over stringList, and doWork then copies the extra into
 * stringList and refreshes the adapter. Pull-to-refresh and load-more are both turned off, so the
 * list is filled once.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class BeLongStoreActivity extends BaseActivity {
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ArrayList<String> data;
    private List<String> stringList = new ArrayList<>();
    private HelperAdapter adapter;
    private ListView list_view;

    @Override
    protected int getResId() {
        return R.layout.activity_be_long_store;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        // May be null if the extra was not supplied; doWork checks for that case.
        data = getIntent().getStringArrayListExtra("data");

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The list view is looked up inside the StateLayout's content view instead of being bound,
        // so it depends on that content containing list_view.
        list_view = layoutState.getContentView().findViewById(R.id.list_view);
        list_view.setAdapter(adapter = new HelperAdapter<String>(this, stringList, new int[]{R.layout.item_belong_store}) {
            @Override
            public void HelpConvert(HelperViewHolder helper, int position, String item) {
                helper.setText(R.id.tv_title, item);
            }
        });
    }

    @Override
    protected void doWork() {
        super.doWork();
        // A missing extra leaves the list empty and skips the adapter refresh.
        if (data != null) {
            for (String s : data) {
                stringList.add(s);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
