/*
 * Shows door-lock authorization as tabs over a ViewPager2. initView requests the house's locks
 * using dto's house detail id. On success, each lock yields an ARouter-built fragment, and locks
 * of position type 1 or 2 also get a tab title. Tab taps move the pager and page selection moves
 * the tab, while swiping is disabled. dto is dereferenced in getHouseLock, so it must be injected
 * before initView.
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
import com.valnevo.axz.landlord.bean.dto.LockAuthorizationActDto;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseLockBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>describe:
 * 门锁授权页面
 */

public class LockAuthorizationActivity extends BaseActivity {

    /**
     * Filled by the ARouter autowired injector from the launch extras, read in getHouseLock and
     * passed to every page fragment.
     */
    LockAuthorizationActDto dto;
    @BindView(R.id.tab_bar) CommonTabLayout tab_bar;
    @BindView(R.id.vp_frag) ViewPager2 vp_frag;

    /**
     * Fragments and tab entries are appended in the same loop in onSuccess, one fragment per
     * returned lock.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabTopTitles = new ArrayList<>();

    /**
     * Tab taps scroll the pager with animation; reselecting a tab does nothing.
     */
    private OnTabSelectListener tabTopListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            vp_frag.setCurrentItem(position,true);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    /**
     * Only onPageSelected adds behavior: it moves the tab indicator to match the page.
     */
    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            tab_bar.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white,true);
        getHouseLock();
    }

    @Override
    protected int getResId() {
        return R.layout.lock_activity_authorization;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    // 获取门锁信息
    private void getHouseLock() {
        Map<String, Object> objectMap = new HashMap<>();
        // The id key carries the house detail id from dto; a null dto here throws
        // NullPointerException.
        objectMap.put("id", dto.getHouseInfoDetailId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHouseLock(objectMap))
                .subscribe(new ResultObserverBack<List<HouseLockBean>>() {
                    @Override
                    protected void onSuccess(List<HouseLockBean> body) {
                        // A null body leaves the tab bar and pager without data.
                        if (body == null) {
                            return;
                        }
                        for (int i = 0; i < body.size(); i++) {
                            HouseLockBean houseLockBean = body.get(i);
                            // 大门
                            if (houseLockBean.getLockPositionType() == 1) {
                                // Type 1 is the main door and type 2 a room, per the inline
                                // comments; any other value adds no tab title.
                                tabTopTitles.add(new TabVo("大门授权", 0, 0));
                            }
                            // 房间
                            if (houseLockBean.getLockPositionType() == 2) {
                                tabTopTitles.add(new TabVo("房间授权", 0, 0));
                            }
                            // Defaults to empty when the lock has no HouseLockVo.
                            String lockInfoId = "";
                            if (houseLockBean.getHouseLockVo() != null) {
                                lockInfoId = houseLockBean.getHouseLockVo().getId();
                            }
                            // Each fragment gets the lock id, its position type and the whole dto;
                            // navigation() returns the fragment instance, hence the cast.
                            Fragment fragment = (Fragment) ARouter.getInstance().build("/lock/frag/positionType")
                                    .withString("LockInfoId", lockInfoId)
                                    .withInt("LockPositionType", houseLockBean.getLockPositionType())
                                    .withParcelable("LockAuthorizationActDto", dto)
                                    .navigation();
                            fragList.add(fragment);
                        }
                        tab_bar.setTabData(tabTopTitles);
                        // The listener is attached after setTabData, so it applies to the tabs
                        // just built.
                        tab_bar.setOnTabSelectListener(tabTopListener);
                        if (dto.isDoubleLock()) {
                            // With two locks, a room lock selects tab 0 and otherwise tab 1. For
                            // example, isDoubleLock true and isRoomLock false selects tab 1.
                            tab_bar.setCurrentTab(dto.isRoomLock()?0:1);
                        }
                        ViewPageFragmentAdapter viewPageFragmentAdapter =
                                new ViewPageFragmentAdapter(LockAuthorizationActivity.this,
                                        fragList);
                        // Keeps up to two pages on each side of the current one alive instead of
                        // recreating them.
                        vp_frag.setOffscreenPageLimit(2);
                        vp_frag.setAdapter(viewPageFragmentAdapter);
                        // Opens the pager on the tab chosen above, without animation; without this
                        // the pager would start on page 0.
                        vp_frag.setCurrentItem(tab_bar.getCurrentTab(), false);
                        // With swiping off, pages change only through tab taps.
                        vp_frag.setUserInputEnabled(false);
                        // Registered last, so the initial setCurrentItem above does not call back
                        // into the tab bar.
                        vp_frag.registerOnPageChangeCallback(onPageChangeCallback);
                    }
                });
    }


}
