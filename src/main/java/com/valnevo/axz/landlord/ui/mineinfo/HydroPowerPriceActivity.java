/*
 * Hosts two pages of the same fragment route, built through ARouter with Type 1 and Type 2, inside
 * a ViewPager2. A two-button RadioGroup is kept in step with the pager in both directions. A
 * checked button moves the pager, and a selected page checks its button.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;

/**
 * 水电费单价: the store's water (Type 1) and electricity (Type 2) price lists, one page each.
 */
public class HydroPowerPriceActivity extends BaseActivity {

    /**
     * Page 0 shows water prices and page 1 electricity prices, in the order the list is built.
     */
    private ViewPager2 vpFrag;
    private RadioGroup rgType;

    @Override
    protected int getResId() {
        return R.layout.activity_hydro_power_price;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        ((BaseTitleBarView) findViewById(R.id.base_bar)).setTitle("水电费单价");
        vpFrag = findViewById(R.id.vp_frag);
        rgType = findViewById(R.id.rg_type);
        ArrayList<Fragment> fragList = new ArrayList<>();
        // Page order is fixed, and both listeners below rely on index 0 being water and 1
        // electricity.
        fragList.add((Fragment) ARouter.getInstance().build("/hydro/power/price/power").withInt("Type", 1).navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/hydro/power/price/power").withInt("Type", 2).navigation());
        // With two pages and a limit of 2, both fragments stay created while the user switches
        // between them.
        vpFrag.setOffscreenPageLimit(2);
        vpFrag.setAdapter(new ViewPageFragmentAdapter(this, fragList));
        // Any checked id other than the water button moves the pager to page 1.
        rgType.setOnCheckedChangeListener((group, checkedId) -> vpFrag.setCurrentItem(checkedId == R.id.rb_water ? 0 : 1));
        vpFrag.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // check() on a button that is already checked does nothing, so a tap that moved
                // the pager does not fire the group listener again.
                rgType.check(position == 0 ? R.id.rb_water : R.id.rb_power);
            }
        });
    }
}
