/*
 * Hosts three HouseExtendFlatsItemFragment tabs in a ViewPager2 that only the radio group can
 * switch, and shows a count in each radio label. initData registers for EventBus, builds the tabs
 * through ARouter with Type 1, 2 and 3, attaches the adapter, then getContractNum fills all three
 * counts once; later each label is updated from HouseExtendStatusEvent posts whose status is 2.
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

public class HouseExtendRentFragment extends BaseFragment {

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_receive)
    RadioButton rbReceive;
    @BindView(R.id.rb_rent)
    RadioButton rbRent;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;

    private ArrayList<Fragment> fragList = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.house_extensd_whole_fragment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);

        // Radio ids map to pages: rb_all to 0, rb_rent to 1 and rb_receive to 2, matching the
        // order of fragList below.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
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
        // Position equals Type minus 1, so page 0 lists unlisted, page 1 listed and page 2
        // to-be-completed apartments.
        fragList.add((Fragment) ARouter.getInstance().build("/house/extend/whole/item").withInt("Type", 1).withInt("Status", 2).navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/house/extend/whole/item").withInt("Type", 2).withInt("Status", 2).navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/house/extend/whole/item").withInt("Type", 3).withInt("Status", 2).navigation());

        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(baseActivity, fragList);

        // Swiping is off so the page only changes through the radio group and cannot drift from
        // the checked button; pages one step away stay created.
        vpFrag.setOffscreenPageLimit(1);
        vpFrag.setUserInputEnabled(false);
        vpFrag.setAdapter(adapter);

        getContractNum();
    }

    /**
     * Asks for counts with housingTypes 1 and leasingMode 1 for the current store; only onSuccess
     * touches the labels, so on failure they keep their layout text.
     */
    private void getContractNum() {
        String storeInfoId = StoreManager.getInst().getStoreId();
        Map<String, Object> likeMap = new HashMap<>();
        likeMap.put("storeInfoId", storeInfoId);
        likeMap.put("landlordInfoId", AXZApplication.personalInfoVo.getLandlordInfoId());
        likeMap.put("housingTypes", 1);
        likeMap.put("leasingMode", 1);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findIsOnlineCount(likeMap)).subscribe(new ResultObserverBack<HouseExtendNumVo>() {
            @Override
            protected void onSuccess(HouseExtendNumVo result) {
                rbAll.setText("未上架(" + result.getNotIsOnlineCount() + ")");
                rbRent.setText("已上架(" + result.getIsOnlineCount() + ")");
                rbReceive.setText("待完善(" + result.getCorvidaeCount() + ")");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseExtendStatusEvent event) {
        if (event == null)
            return;
        // Only status 2 events count here; the event type picks the label of the tab with the same
        // Type, e.g. type 2 sets rbRent.
        if (event.getStatus() != 2)
            return;
        switch (event.getType()) {
            case 3:
                rbReceive.setText("待完善(" + event.getNum() + ")");
                break;
            case 2:
                rbRent.setText("已上架(" + event.getNum() + ")");
                break;
            case 1:
                rbAll.setText("未上架(" + event.getNum() + ")");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
