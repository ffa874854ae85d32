/*
 * Shows a checkout screen of three tabs, each backed by a fragment that ARouter looks up by path.
 * Tab taps drive a ViewPager2 that ignores swipes. contractId and detailId come from intent extras
 * and are forwarded to the fragments, so they must be injected before initView builds the
 * fragments. The next button opens the follow-up checkout page with the same contract id.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;

import java.util.ArrayList;

public class ContractCheckOutActivity extends BaseActivity  {

    @BindView(R.id.tab_bar)
    CommonTabLayout tabBar;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;

    @Autowired(name = "ContractId")
    String contractId;
    @Autowired(name = "DetailId")
    String detailId;

    /**
     * tabPlayerTitle and fragList are filled in the same order, so tab i shows fragment i, which
     * the tab listener relies on when it maps a position straight to a page.
     */
    private ArrayList<CustomTabEntity> tabPlayerTitle = new ArrayList<>();
    private ArrayList<Fragment> fragList = new ArrayList<>();

    //tab点击事件
    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Swiping is disabled below, so this call is the only way the visible page changes.
            vpFrag.setCurrentItem(position, true);
        }

        @Override
        public void onTabReselect(int position) { }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        tabPlayerTitle.add(new TabVo("合同", 0, 0));
        tabPlayerTitle.add(new TabVo("待支付", 0, 0));
        tabPlayerTitle.add(new TabVo("已支付", 0, 0));
        // The cast requires each route to resolve to a Fragment; both pay tabs use the same route
        // and differ only in the "type" int, 3 for the second tab and 4 for the third.
        fragList.add((Fragment) ARouter.getInstance().build("/contract/check/out/contract")
                .withString("ContractId", contractId).navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/contract/check/out/pay")
                .withInt("type", 3)
                .withString("ContractId", contractId)
                .withString("DetailId", detailId)
                .navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/contract/check/out/pay")
                .withInt("type", 4)
                .withString("ContractId", contractId)
                .withString("DetailId", detailId).navigation());

        tabBar.setTabData(tabPlayerTitle);
        tabBar.setOnTabSelectListener(tabSelectListener);

        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(this, fragList);
        // With user input off, a swipe cannot move the pager away from the selected tab.
        vpFrag.setUserInputEnabled(false);
        vpFrag.setAdapter(adapter);

    }

    @OnClick({R.id.tv_next})
    public void onViewClicked() {
        // Only the contract id is passed on; detailId is not forwarded to this page.
        ARouter.getInstance().build("/contract/check/out/next").withString("ContractId",contractId).navigation();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_contract_check_out;
    }
}
