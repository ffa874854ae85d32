/*
 * Shows rent bills in three pages under a radio-button tab bar, with each tab label carrying a
 * count. initData registers with EventBus, maps tab selection to page index, and builds three
 * fragments from the same route. These differ only in the RefundBillType argument 0, 1 or 2.
 * Counts come from a one-off tab-count request started in initDataBeforeView and from
 * BillRentEvent posts handled on the main thread, and both write into the same three radio
 * buttons. onDestroyView unregisters from EventBus.
 */
package com.valnevo.axz.landlord.fragment.bill;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.contract.ContractListNumVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BillRentEvent;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单租金
 */
public class BillRentFragment extends BaseFragment {

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_rent)
    RadioButton rbRent;
    @BindView(R.id.rb_receive)
    RadioButton rbReceive;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;

    /**
     * Pages in tab order. Indexes 0, 1 and 2 must match rb_all, rb_rent and rb_receive in the
     * checked-change listener.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getResId() {
        return R.layout.bill_rent_fragment;
    }


    @Override
    protected void initData() {
        super.initData();
        // Must be balanced by the unregister in onDestroyView, because EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);

        // Selecting a radio button switches page. A checked id outside the three cases leaves the
        // page unchanged.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_all:
                    vpFrag.setCurrentItem(0);
                    break;
                case R.id.rb_rent:
                    vpFrag.setCurrentItem(1);
                    break;
                case R.id.rb_receive:
                    vpFrag.setCurrentItem(2);
                    break;
            }
        });

        // Each page is the same routed fragment type. Its RefundBillType argument equals its
        // position in fragList.
        fragList.add((Fragment) ARouter.getInstance().build("/bill/status/item/rent").withInt("RefundBillType", 0).navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/bill/status/item/rent").withInt("RefundBillType", 1).navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/bill/status/item/rent").withInt("RefundBillType", 2).navigation());

        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(baseActivity, fragList);

        // Keeps one page on each side of the current one alive.
        vpFrag.setOffscreenPageLimit(1);
        // Swiping is turned off, so in this code the page changes only through the radio group and
        // the two stay in step.
        vpFrag.setUserInputEnabled(false);
        vpFrag.setAdapter(adapter);
    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        getContractNum();
    }


    /**
     * 账单各标签数量
     */
    private void getContractNum() {
        String storeId = StoreManager.getInst().getStoreId();
        Map<String, Object> map = new HashMap<>();
        map.put("storeInfoId", storeId);
        // type 2 is sent as-is together with the current store id.
        map.put("type", 2);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getBillListTabNum(map))
                .subscribe(new ResultObserverBack<List<ContractListNumVo>>() {

                    @Override
                    protected void onSuccess(List<ContractListNumVo> contractListVoList) {
                        // A null or empty list leaves the labels as they were, and keys other than
                        // 0, 1 and 2 are ignored. For example, key 2 with count 4 sets rbReceive
                        // to 向租客收取(4).
                        if (contractListVoList != null && contractListVoList.size() > 0) {
                            for (ContractListNumVo vo : contractListVoList) {
                                switch (vo.getKey()) {
                                    case 0:
                                        rbAll.setText("全部("+vo.getCount()+")");
                                        break;
                                    case 1:
                                        rbRent.setText("向租客退还("+vo.getCount()+")");
                                        break;
                                    case 2:
                                        rbReceive.setText("向租客收取("+vo.getCount()+")");
                                        break;
                                }
                            }

                        }

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BillRentEvent RentEvent) {
        // Uses the same key-to-tab mapping as getContractNum, so an event overwrites a count set
        // by the request. Type 3 is skipped explicitly, and any other unmatched type falls through
        // the switch with no change.
        if (RentEvent != null && RentEvent.getType()!=3 ) {
            switch (RentEvent.getType()) {
                case 0:
                    rbAll.setText("全部("+RentEvent.getNum()+")");
                    break;
                case 1:
                    rbRent.setText("向租客退还("+RentEvent.getNum()+")");
                    break;
                case 2:
                    rbReceive.setText("向租客收取("+RentEvent.getNum()+")");
                    break;
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
