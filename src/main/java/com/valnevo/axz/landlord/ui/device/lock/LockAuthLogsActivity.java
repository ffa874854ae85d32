/*
 * Shows a lock's authorization records on two swipeable pages, tenant and temporary, with a bottom
 * tab bar kept in step with the pager. Selecting a tab moves the pager, and selecting a page
 * updates the tab, authorizationType and the add button's text and visibility. A server call at
 * the end of initView decides whether the tenant page may show the add button; until it answers,
 * isShow stays false. The add button builds an AddLockAuthDto and routes to one of three
 * authorization screens chosen from the lock's fields. The records button opens the open-logs
 * screen for the current type.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.dto.AddLockAuthDto;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 门锁授权记录
 */
public class LockAuthLogsActivity extends BaseActivity {
    LockInfoBean lockDto;
    @BindView(R.id.tab_bottom)
    CommonTabLayout tab_bottom;
    @BindView(R.id.vp_frag)
    ViewPager2 vp_frag;
    @BindView(R.id.tv_add)
    TextView tv_add;

    /**
     * 租客授权页是否显示新增按钮
     */
    private boolean isShow = false;

    /**
     * 当前授权类型
     * 1.租客
     * 2.临时
     */
    private int authorizationType = 1;

    /**
     * True unless the house detail status is 1, 6 or 7; set in initView and used to block adding a
     * tenant authorization.
     */
    private boolean hasContract = false;

    private ArrayList<Fragment> fragList = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabBottomTitles = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.device_activity_lock_auth_logs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white, true);


        // Example: status 6 makes hasContract false, so tapping add on the tenant page only shows
        // a toast; status 2 makes it true.
        hasContract = !(lockDto.getHouseDetailStatus() == 1 || lockDto.getHouseDetailStatus() == 6 || lockDto.getHouseDetailStatus() == 7);

        // Tab positions 0 and 1 line up with the two fragments added below and with
        // authorizationType = position + 1.
        tabBottomTitles.add(new TabVo("租客授权", 0, 0));
        tabBottomTitles.add(new TabVo("临时授权", 0, 0));

        tab_bottom.setTabData(tabBottomTitles);
        tab_bottom.setOnTabSelectListener(tabBottomListener);

        // Both pages use the same fragment route and differ only in AuthTypeId, 1 for tenant and 2
        // for temporary.
        fragList.add((Fragment) ARouter.getInstance().build("/device/frag/auth/logs").withParcelable("LockListBean.ListDTO", lockDto).withInt("AuthTypeId", 1).navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/device/frag/auth/logs").withParcelable("LockListBean.ListDTO", lockDto).withInt("AuthTypeId", 2).navigation());
        ViewPageFragmentAdapter pageFragmentAdapter = new ViewPageFragmentAdapter(this, fragList);
        // A limit of 2 keeps the other page alive, so switching tabs does not rebuild its list.
        vp_frag.setOffscreenPageLimit(2);
        vp_frag.setAdapter(pageFragmentAdapter);
        vp_frag.setUserInputEnabled(true);
        vp_frag.registerOnPageChangeCallback(onPageChangeCallback);

        isShowAuthBtn();
    }

    @OnClick({R.id.tv_records, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_records:
                // Passes authorizationType, so the records match the current page, for example
                // type 2 on the temporary page.
                ARouter.getInstance()
                        .build("/device/act/open/logs")
                        .withString("IMEI", lockDto.getImei())
                        .withString("LockInfoId", lockDto.getId())
                        .withInt("AuthTypeId", authorizationType)
                        .navigation();
                break;
            case R.id.tv_add:
                // Only the tenant type is blocked when there is no contract; a temporary
                // authorization goes ahead whatever hasContract is, and the flag is passed on as
                // CanSwitch.
                boolean canSwitch = hasContract;

                if (authorizationType == 1 && !canSwitch) {
                    ToastUtils.showShort("当前房源状态无法进行授权");
                    return;
                }

                AddLockAuthDto dto = new AddLockAuthDto();
                dto.setAuthType(authorizationType);

                dto.setHouseInfoId(lockDto.getHouseInfoId());
                dto.setHouseInfoDetailId(lockDto.getHouseInfoDetailId());
                // Position type is 1 when the house detail id is null or empty, otherwise 2.
                dto.setLockPositionType(TextUtils.isEmpty(lockDto.getHouseInfoDetailId()) ? 1 : 2);
                dto.setLockInfoBean(lockDto);

                // offPassword 1 is checked before type 7, so a type-7 lock with offPassword 1
                // still goes to lockAuth2; every other lock goes to lockAuth.
                if (lockDto.getOffPassword() == 1) {
                    ARouter.getInstance()
                            .build("/lock/act/device/lockAuth2")
                            .withBoolean("CanSwitch", canSwitch)
                            .withParcelable("AddLockAuthDto", dto)
                            .withParcelable("LockListBean.ListDTO", lockDto)
                            .navigation();
                } else if (lockDto.getType() == 7) {
                    ARouter.getInstance()
                            .build("/lock/act/device/lockAuth3")
                            .withBoolean("CanSwitch", canSwitch)
                            .withParcelable("AddLockAuthDto", dto)
                            .withParcelable("LockListBean.ListDTO", lockDto)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/lock/act/device/lockAuth")
                            .withBoolean("CanSwitch", canSwitch)
                            .withParcelable("AddLockAuthDto", dto)
                            .withParcelable("LockListBean.ListDTO", lockDto)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    private OnTabSelectListener tabBottomListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Moves the pager with animation; the resulting onPageSelected then syncs
            // authorizationType and the add button. Reselecting a tab does nothing.
            vp_frag.setCurrentItem(position, true);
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
            tab_bottom.setCurrentTab(position);
            // Position 0 gives type 1 (tenant) and position 1 gives type 2 (temporary).
            authorizationType = position + 1;

            // Lock status 1 hides the button on both pages; the tenant page also needs isShow from
            // the server.
            if (position == 0) {
                tv_add.setVisibility(isShow && lockDto.getStatus() != 1 ? View.VISIBLE : View.GONE);
                tv_add.setText("新增租客授权");
            } else {
                tv_add.setVisibility(lockDto.getStatus() != 1 ? View.VISIBLE : View.GONE);
                tv_add.setText("新增临时授权");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }


    };

    /**
     * Asks the server, by lock id, whether the tenant add button may show; a reply of 1 enables
     * it, and null or any other value disables it.
     */
    private void isShowAuthBtn() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", lockDto.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).isShowAuthBtn(params))
                .subscribe(new ResultObserverBack<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        isShow = false;
                        if (integer != null && integer == 1) {
                            isShow = true;
                        }

                        // Reads the current page from the tab bar and applies the same visibility
                        // rules as onPageSelected, because the reply can arrive after a page was
                        // already selected.
                        if (tab_bottom.getCurrentTab() == 0) {
                            tv_add.setVisibility(isShow && lockDto.getStatus() != 1 ? View.VISIBLE : View.GONE);
                            tv_add.setText("新增租客授权");
                        } else {
                            tv_add.setVisibility(lockDto.getStatus() != 1 ? View.VISIBLE : View.GONE);
                            tv_add.setText("新增临时授权");
                        }
                    }
                });
    }
}
