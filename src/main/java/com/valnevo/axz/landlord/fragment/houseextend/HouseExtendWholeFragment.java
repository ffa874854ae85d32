/*
 * Shows the whole-rent promotion list as three tabs, each backed by an item fragment in a
 * ViewPager2, and keeps the tab labels showing counts. initData wires the radio group to the
 * pager, builds the three pages with Type 1 to 3 and Status 1, and requests the first counts from
 * the server. After that, counts pushed over EventBus replace single labels. The fragment
 * registers with EventBus in initData and unregisters in onDestroyView, so the two must stay
 * paired.
 */
package com.valnevo.axz.landlord.fragment.houseextend;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.HouseExtendNumVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.HouseExtendStatusEvent;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 整租推广-列表
 */
public class HouseExtendWholeFragment extends BaseFragment {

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
     * Holds the pages in tab order: indexes 0, 1 and 2 must match the case order in the radio
     * listener and the Type values 1, 2 and 3.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // Checking a tab scrolls the pager to the page at the same position; for example, rb_rent
        // goes to page 1, which is the fragment built with Type 2.
        rgTab.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_all:
                    vpFrag.setCurrentItem(0, true);
                    break;
                case R.id.rb_rent:
                    vpFrag.setCurrentItem(1, true);
                    break;
                case R.id.rb_receive:
                    vpFrag.setCurrentItem(2, true);
                    break;
            }
        });

        // Every page gets the same route and Status 1 but its own Type, the same number
        // onEventMainThread later uses to pick the label to update.
        fragList.add((Fragment) ARouter.getInstance().build("/house/extend/whole/item")
                .withInt("Type", 1)
                .withInt("Status", 1)
                .navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/house/extend/whole/item")
                .withInt("Type", 2)
                .withInt("Status", 1)
                .navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/house/extend/whole/item")
                .withInt("Type", 3)
                .withInt("Status", 1)
                .navigation());

        ViewPageFragmentAdapter mViewPageFragmentAdapter = new ViewPageFragmentAdapter(baseActivity, fragList);
        // With swiping off, the pager moves only through the radio listener, so the checked tab
        // and the visible page stay in step.
        vpFrag.setOffscreenPageLimit(1);
        vpFrag.setUserInputEnabled(false); //禁止左右滑动
        vpFrag.setAdapter(mViewPageFragmentAdapter);
        getContractNum();
    }

    private void getContractNum() {
        String storeId = StoreManager.getInst().getStoreId();
        Map<String, Object> map = new HashMap<>();
        map.put("storeInfoId", storeId);
        map.put("landlordInfoId", AXZApplication.personalInfoVo.getLandlordInfoId());
        map.put("housingTypes", 1);
        map.put("leasingMode", 2);
        // Counts are requested for the current store and landlord with housingTypes 1 and
        // leasingMode 2, and the reply fills all three labels at once.
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findIsOnlineCount(map)).subscribe(new ResultObserverBack<HouseExtendNumVo>() {
            @Override
            protected void onSuccess(HouseExtendNumVo resultBean) {
                rbAll.setText("未上架(" + resultBean.getNotIsOnlineCount() + ")");
                rbRent.setText("已上架(" + resultBean.getIsOnlineCount() + ")");
                rbReceive.setText("待完善(" + resultBean.getCorvidaeCount() + ")");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseExtendStatusEvent message) {
        // Events with a status other than 1, or a type outside 1 to 3, are ignored; for example,
        // type 2 with num 4 rewrites only the second tab label.
        if (message != null && message.getStatus() == 1) {
            switch (message.getType()) {
                case 1:
                    rbAll.setText("未上架(" + message.getNum() + ")");
                    break;
                case 2:
                    rbRent.setText("已上架(" + message.getNum() + ")");
                    break;
                case 3:
                    rbReceive.setText("待完善(" + message.getNum() + ")");
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getResId() {
        return R.layout.house_extensd_whole_fragment;
    }
}
