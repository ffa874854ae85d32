/*
 * Shows a house's locks as tabs over a ViewPager2, one page per lock. initView attaches tab and
 * page listeners and requests the locks by house detail id. Each lock then yields a tab titled by
 * its position and an ARouter fragment given a HouseLockInfoDto and its index. On every page
 * change the activity posts a DisconnectBleEvent carrying the previous page index. The button
 * opens lock records for the same house detail.
 */
package com.valnevo.axz.landlord.ui.lock;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.dto.HouseLockInfoDto;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseLockBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.DisconnectBleEvent;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LockInfoActivity extends BaseActivity {

    @BindView(R.id.tab_bar) CommonTabLayout tab_bar;
    @BindView(R.id.vp_frag) ViewPager2 vp_frag;

    /**
     * Set by the ARouter injector from the launch extras, and all three are copied into each
     * page's HouseLockInfoDto. houseInfoDetailId also keys the lock request and the records route.
     */
    int leasingMode;
    String houseInfoId;
    String houseInfoDetailId;

    /**
     * Index of the last selected page. It is -1 until the first selection, so the first event
     * carries -1.
     */
    private int oldFragIndex = -1;
    private ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragList = new ArrayList<>();

    /**
     * Tab taps animate the pager; reselecting a tab is ignored.
     */
    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            vp_frag.setCurrentItem(position,true);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            tab_bar.setCurrentTab(position);
            // Posted before oldFragIndex updates, so it names the page being left. For example,
            // moving from page 0 to page 1 posts 0, then stores 1.
            EventBus.getDefault().post(new DisconnectBleEvent(oldFragIndex));
            oldFragIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    @Override
    protected int getResId() {
        return R.layout.lock_activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white,true);

        getHouseLock();
        tab_bar.setOnTabSelectListener(tabSelectListener);
        vp_frag.registerOnPageChangeCallback(onPageChangeCallback);
    }

    @OnClick({R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_button:
                // Opens the records screen for the same house detail id.
                ARouter.getInstance().build("/lock/act/records")
                        .withString("HouseInfoDetailId",houseInfoDetailId)
                        .navigation();
                break;
        }

    }


    // 获取门锁信息
    private void getHouseLock() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", houseInfoDetailId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHouseLock(objectMap))
                .subscribe(new ResultObserverBack<List<HouseLockBean>>() {
                    @Override
                    protected void onSuccess(List<HouseLockBean> body) {
                        // A null body keeps any earlier tabs and pages.
                        if (body == null) {
                            return;
                        }
                        // Clearing first keeps the tabs and fragments one-to-one with the latest
                        // response instead of appending duplicates.
                        tabTitles.clear();
                        fragList.clear();
                        for (int i = 0; i < body.size(); i++) {
                            HouseLockBean houseLockBean = body.get(i);
                            // The tab title is the lock's position text, so every lock gets a tab.
                            tabTitles.add(new TabVo(houseLockBean.getLockPosition(),0,0));
                            // 放入门锁信息
                            HouseLockInfoDto houseLockInfoDto = new HouseLockInfoDto(
                                    body.size(), houseLockBean.getLockPositionType(),leasingMode,
                                    houseInfoId,houseInfoDetailId,null);
                            // Lock details are attached only when present; otherwise the dto keeps
                            // the null passed to its constructor.
                            if (houseLockBean.getHouseLockVo() != null) {
                                houseLockInfoDto.setDto(houseLockBean.getHouseLockVo());
                            }
                            // FragIndex equals the page position, the same numbering the page
                            // callback posts in DisconnectBleEvent.
                            Fragment fragment = (Fragment) ARouter.getInstance().build("/lock/frag/main")
                                    .withParcelable("HouseLockInfoDto",houseLockInfoDto)
                                    .withInt("FragIndex",i)
                                    .navigation();
                            fragList.add(fragment);
                        }
                        tab_bar.setTabData(tabTitles);
                        ViewPageFragmentAdapter viewPageFragmentAdapter =
                                new ViewPageFragmentAdapter(LockInfoActivity.this,
                                        fragList);
                        // A new adapter is built on each success, over the refilled fragment list.
                        vp_frag.setAdapter(viewPageFragmentAdapter);
                    }

                });
    }

}
