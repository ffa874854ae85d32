/*
 * A three-page screen for choosing a house. Radio buttons for shared, whole and apartment rentals
 * move a ViewPager2 among three fragments obtained from ARouter paths. Each fragment is built with
 * the houseInfoDetailId extra, which initView reads, so the value must already be injected by
 * then. Swiping is turned off, so the radio group is the only way to change pages.
 */
package com.valnevo.axz.landlord.ui.makenote;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;

import java.util.ArrayList;

public class SelectHouseActivity extends BaseActivity {
    @BindView(R.id.rb_sharing)
    RadioButton rbSharing;//合租
    @BindView(R.id.rb_whole_rent)
    RadioButton rbWholeRent;//整租
    @BindView(R.id.rb_apartment)
    RadioButton rbApartment;//公寓
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;
    private ArrayList<Fragment> fragList = new ArrayList<>();
    String houseInfoDetailId = "";

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_select_house;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        // The tab-to-page mapping (sharing 0, whole rent 1, apartment 2) depends on the order in
        // which fragList is filled below. Any other checked id leaves the page unchanged.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_sharing:
                    vpFrag.setCurrentItem(0);
                    break;

                case R.id.rb_whole_rent:
                    vpFrag.setCurrentItem(1);
                    break;

                case R.id.rb_apartment:
                    vpFrag.setCurrentItem(2);
                    break;
            }
        });

        // The order of these three adds fixes the page indexes used by the listener above.
        fragList.add((Fragment) ARouter.getInstance()
                .build("/select/house/sharing")
                .withString("houseInfoDetailId", houseInfoDetailId)
                .navigation());
        fragList.add((Fragment) ARouter.getInstance()
                .build("/select/house/whole/rent")
                .withString("houseInfoDetailId", houseInfoDetailId)
                .navigation());
        fragList.add((Fragment) ARouter.getInstance()
                .build("/select/house/apartment")
                .withString("houseInfoDetailId", houseInfoDetailId)
                .navigation());
        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(this, fragList);
        // Keeps one page on each side alive. From the middle page that is all three, so a
        // fragment's state survives tab switches near it.
        vpFrag.setOffscreenPageLimit(1);
        vpFrag.setUserInputEnabled(false);//禁止滑动
        vpFrag.setAdapter(adapter);
    }
}
