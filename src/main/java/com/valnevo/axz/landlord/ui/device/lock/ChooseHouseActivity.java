/*
 * Shows a three-page house picker for a lock. initView builds one routed fragment per house
 * category, passes each the same lock bean and bind type, and puts them in a ViewPager2 with
 * swiping turned off. Page changes come only from the three radio buttons, which map sharing,
 * whole rent and apartment to pages 0, 1 and 2.
 */
package com.valnevo.axz.landlord.ui.device.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;

import java.util.ArrayList;

public class ChooseHouseActivity extends BaseActivity {

    int bindType;
    LockInfoBean lockDto;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;

    private ArrayList<Fragment> fragList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        // The order of these three adds fixes the page indices that onCheckedChanged selects:
        // cotenancy 0, entire tenancy 1, apartment 2.
        fragList.add((Fragment) ARouter.getInstance().build("/device/frag/choose/house/cotenancy").withParcelable("LockListBean.ListDTO", lockDto).withInt("BindType", bindType).navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/device/frag/choose/house/entireTenancy").withParcelable("LockListBean.ListDTO", lockDto).withInt("BindType", bindType).navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/device/frag/choose/house/apartment").withParcelable("LockListBean.ListDTO", lockDto).withInt("BindType", bindType).navigation());

        ViewPageFragmentAdapter pageFragmentAdapter = new ViewPageFragmentAdapter(this, fragList);
        vpFrag.setOffscreenPageLimit(1);
        // Swiping is disabled so the visible page always matches the checked radio button.
        vpFrag.setUserInputEnabled(false);
        vpFrag.setAdapter(pageFragmentAdapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        // Only the back view has an action; a click on iv_search reaches this method and falls
        // through with no effect.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @OnCheckedChanged({R.id.rb_sharing, R.id.rb_whole_rent, R.id.rb_apartment})
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.rb_apartment:
                // Unchecking a button also fires this callback with isChecked false; the checks
                // ignore it, so each switch moves the pager only once.
                if (isChecked) {
                    vpFrag.setCurrentItem(2);
                }
                break;
            case R.id.rb_sharing:
                if (isChecked) {
                    vpFrag.setCurrentItem(0);
                }
                break;
            case R.id.rb_whole_rent:
                if (isChecked) {
                    vpFrag.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    protected int getResId() {
        return R.layout.device_activity_choose_house;
    }
}
