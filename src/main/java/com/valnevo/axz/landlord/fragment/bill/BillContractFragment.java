/*
 * Shows bills in five status tabs. A radio group switches a ViewPager2 that cannot be swiped and
 * holds five instances of one routed page, each built with a different Status code. Tab labels
 * show counts, filled from a network request and later updated from BillContractEvent messages on
 * the EventBus. A BillContractListEvent is turned into a BillContractEvent tagged with the status
 * of the visible page. The status order in fragList, the radio-to-page switch and both event
 * switches must therefore stay aligned: page 0 is status 1, page 1 is 2, page 2 is 6, page 3 is 5
 * and page 4 is 4.
 */
package com.valnevo.axz.landlord.fragment.bill;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.contract.ContractListNumVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BillContractEvent;
import com.valnevo.axz.landlord.event.BillContractListEvent;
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
 * 账单和合同
 */
public class BillContractFragment extends BaseFragment {

    @BindView(R.id.rb_pay)
    RadioButton rbPay;
    @BindView(R.id.rb_paid)
    RadioButton rbPaid;
    @BindView(R.id.rb_bad)
    RadioButton rbBad;
    @BindView(R.id.rb_cancel)
    RadioButton rbCancel;
    @BindView(R.id.rb_refund)
    RadioButton rbRefund;
    @BindView(R.id.rg_bill)
    RadioGroup rgBill;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;
    /**
     * Filled from the "Type" argument by the ARouter injector, and stays 0 when that argument is
     * absent. Only the first page is given it.
     */
    @Autowired(name = "Type")
    int type = 0;
    /**
     * Pages in pager order. Index i must carry the status code that the radio switch and the
     * list-event switch both assign to page i.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.bill_contract_fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration here pairs with the unregister call in onDestroyView, so event delivery
        // stops once the view is torn down.
        EventBus.getDefault().register(this);
        // Each radio button maps to a page index, not to its place in the group. For example
        // rb_bad selects page 2, which holds status 6, and rb_cancel selects page 3.
        rgBill.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_pay:
                    vpFrag.setCurrentItem(0);
                    break;
                case R.id.rb_paid:
                    vpFrag.setCurrentItem(1);
                    break;
                case R.id.rb_cancel:
                    vpFrag.setCurrentItem(3);
                    break;
                case R.id.rb_refund:
                    vpFrag.setCurrentItem(4);
                    break;
                case R.id.rb_bad:
                    vpFrag.setCurrentItem(2);
                    break;
            }
        });
        // All five pages use the same route and differ only in Status. This first page is the only
        // one that also receives Type.
        fragList.add((Fragment) ARouter.getInstance().build("/bill/status/item/pay").withInt("Status", 1)
                .withInt("Type", type).navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/bill/status/item/pay").withInt("Status", 2)
                .navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/bill/status/item/pay").withInt("Status", 6)
                .navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/bill/status/item/pay").withInt("Status", 5)
                .navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/bill/status/item/pay").withInt("Status", 4)
                .navigation());
        ViewPageFragmentAdapter viewPageFragmentAdapter = new ViewPageFragmentAdapter(baseActivity, fragList);
        // Keeps one page alive on each side of the current one. setUserInputEnabled(false) blocks
        // swiping, so the radio group is the only way to change page, and the checked button and
        // the visible page stay in step.
        vpFrag.setOffscreenPageLimit(1);
        vpFrag.setUserInputEnabled(false);
        vpFrag.setAdapter(viewPageFragmentAdapter);
    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        getContractNum();
    }

    /**
     * 获取合同各种状态的数量
     */
    private void getContractNum() {
        // Asks for per-status counts for the current store, with type sent as 1.
        String storeId = StoreManager.getInst().getStoreId();
        Map<String, Object> params = new HashMap<>();
        params.put("storeInfoId", storeId);
        params.put("type", 1);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class)
                .getBillListTabNum(params))
                .subscribe(new ResultObserverBack<List<ContractListNumVo>>() {
                    @Override
                    protected void onSuccess(List<ContractListNumVo> contractListNumVos) {
                        // A null or empty result leaves the labels with whatever text they already
                        // have. Each item's key is a status code; for example, key 6 with count 3
                        // sets rbBad to 坏账(3). Keys other than 1, 2, 4, 5 and 6 are ignored.
                        if (contractListNumVos != null && contractListNumVos.size() > 0) {
                            for (ContractListNumVo vo : contractListNumVos) {
                                switch (vo.getKey()) {
                                    case 1:
                                        rbPay.setText("待支付(" + vo.getCount() + ")");
                                        break;
                                    case 2:
                                        rbPaid.setText("已支付(" + vo.getCount() + ")");
                                        break;
                                    case 6:
                                        rbBad.setText("坏账(" + vo.getCount() + ")");
                                        break;
                                    case 5:
                                        rbCancel.setText("已取消(" + vo.getCount() + ")");
                                        break;
                                    case 4:
                                        rbRefund.setText("已退款(" + vo.getCount() + ")");
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BillContractEvent refreshEvent) {
        // Only events with status 0 and a nonzero type change a label. Type picks the tab by the
        // same codes as the count request; for example, type 4 with num 7 sets rbRefund to 已退款(7).
        if (refreshEvent != null && refreshEvent.getStatus() == 0 && refreshEvent.getType() != 0) {
            switch (refreshEvent.getType()) {
                case 1://待支付
                    rbPay.setText("待支付(" + refreshEvent.getNum() + ")");
                    break;
                case 2://已支付
                    rbPaid.setText("已支付(" + refreshEvent.getNum() + ")");
                    break;
                case 4://已退款
                    rbRefund.setText("已退款(" + refreshEvent.getNum() + ")");
                    break;
                case 5://已取消
                    rbCancel.setText("已取消(" + refreshEvent.getNum() + ")");
                    break;
                case 6://坏账
                    rbBad.setText("坏账(" + refreshEvent.getNum() + ")");
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BillContractListEvent refreshEvent) {
        if (refreshEvent != null) {
            // Reposts the list event as a BillContractEvent built from 1, the status code of the
            // visible page and the event's value. Any index above 3 falls to the default and is
            // sent as status 4, the refund page.
            switch (vpFrag.getCurrentItem()) {
                case 0://待支付
                    EventBus.getDefault().post(new BillContractEvent(1, 1, refreshEvent.getValue()));
                    break;
                case 1://已支付
                    EventBus.getDefault().post(new BillContractEvent(1, 2, refreshEvent.getValue()));
                    break;
                case 2://坏账
                    EventBus.getDefault().post(new BillContractEvent(1, 6, refreshEvent.getValue()));
                    break;
                case 3://已取消
                    EventBus.getDefault().post(new BillContractEvent(1, 5, refreshEvent.getValue()));
                    break;
                default:
                    EventBus.getDefault().post(new BillContractEvent(1, 4, refreshEvent.getValue()));
                    break;
            }
        }
    }
}
