/*
 * Shows the pay-detail fragment for one bill, obtained from the router by path with the injected
 * Id and Type passed on. It sits as the only page of a ViewPager2 with swiping turned off.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;

import java.util.ArrayList;

public class BillDetailActivity extends BaseActivity {
  @Autowired(name = "Id")
  String id;

  @Autowired(name = "Type")
  int type;

  @BindView(R.id.vp_frag)
  ViewPager2 vpFrag;

  /**
   * After initView this holds exactly one fragment, the pay page.
   */
  private ArrayList<Fragment> fragList = new ArrayList<>();

  @Override
  protected int getResId() {
    return R.layout.activity_bill_detail;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    initStatus(R.color.white, true);
    // The id and type are forwarded unchanged, so the fragment receives the same values this
    // activity was routed with.
    fragList.add((Fragment) ARouter.getInstance().build("/bill/detail/frag/pay").withString("Id", id).withInt("Type", type).navigation());

    ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(this, fragList);
    // With one page and input disabled, the pager stays fixed on that fragment.
    vpFrag.setUserInputEnabled(false);
    vpFrag.setAdapter(adapter);
  }
}
