/*
 * Shows three pages of house listings for the current store, switched by a radio group, and labels
 * each tab with a count. initData builds the three pages from one routed path that differ only in
 * the int extra Type (1, 2, 3), puts them into a ViewPager2 in that order, then requests the
 * counts. Counts come from that request or later from HouseExtendStatusEvent messages on the
 * EventBus, which the fragment receives from initData until onDestroyView.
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

public class HouseExtendFlatsFragment extends BaseFragment {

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
     * Page list handed to the adapter; index i holds the fragment built with Type i+1, which the
     * radio group's page indices rely on.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();
    @Override
    protected void initData() {
        super.initData();
        // Pairs with the unregister in onDestroyView; onEventMainThread only receives events
        // posted between the two.
        EventBus.getDefault().register(this);
        // Each tab shows the page whose item fragment has the matching type
        rgTab.setOnCheckedChangeListener((group, i) -> {

            // Indices 0, 1 and 2 follow the order fragments are added to fragList below, so
            // reordering either side means changing both; any other checked id leaves the page
            // unchanged.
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

        // Clearing first keeps the list at exactly three pages if initData runs again on the same
        // instance.
        fragList.clear();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/house/extend/flats/item")
                .withInt("Type", 1)
                .navigation();
        fragList.add(fragment);

        fragment = (Fragment) ARouter.getInstance().build("/house/extend/flats/item")
                .withInt("Type", 2)
                .navigation();
        fragList.add(fragment);

        fragment = (Fragment) ARouter.getInstance().build("/house/extend/flats/item")
                .withInt("Type", 3)
                .navigation();
        fragList.add(fragment);

        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(baseActivity, fragList);
        // Swiping is turned off, so the radio group is the only way to change page; the offscreen
        // limit of 1 keeps the neighbours of the shown page built.
        vpFrag.setOffscreenPageLimit(1);
        vpFrag.setUserInputEnabled(false);
        vpFrag.setAdapter(adapter);

        getContractNum();
    }

    /**
     * Fetches all three counts in one request for the current store and landlord, with
     * housingTypes sent as 2. On success it replaces all three tab texts, overwriting any count an
     * event set earlier; a later event overwrites it in turn.
     */
    private void getContractNum() {

        String storeId = StoreManager.getInst().getStoreId();
        Map<String, Object> map = new HashMap<>();
        map.put("storeInfoId", storeId);
        map.put("landlordInfoId", AXZApplication.personalInfoVo.getLandlordInfoId());
        map.put("housingTypes", 2);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findIsOnlineCount(map))
                .subscribe(new ResultObserverBack<HouseExtendNumVo>() {
                    @Override
                    protected void onSuccess(HouseExtendNumVo houseExtendNumVo) {
                        // Each label is the fixed tab title followed by the count in parentheses,
                        // e.g. a count of 4 gives the title then (4).
                        rbAll.setText("未上架" + "(" + houseExtendNumVo.getNotIsOnlineCount() + ")");
                        rbRent.setText("已上架" + "(" + houseExtendNumVo.getIsOnlineCount() + ")");
                        rbReceive.setText("待完善" + "(" + houseExtendNumVo.getCorvidaeCount() + ")");
                    }
                });
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * Runs on the main thread so setText is allowed. Only status 3 changes anything, and the type
     * picks the tab, 1 to 3 matching the pages' Type extras: status 3, type 2, num 7 sets the
     * second tab to its title then (7). Other types or statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseExtendStatusEvent event) {
        if (event == null) return;

        if (event.getStatus() == 3) {

            switch (event.getType()) {

                case 1:
                    rbAll.setText("未上架" + "(" + event.getNum() + ")");

                    break;
                case 2:
                    rbRent.setText("已上架" + "(" + event.getNum() + ")");

                    break;
                case 3:
                    rbReceive.setText("待完善" + "(" + event.getNum() + ")");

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
    protected int getResId() {
        return R.layout.house_extensd_whole_fragment;
    }
}
