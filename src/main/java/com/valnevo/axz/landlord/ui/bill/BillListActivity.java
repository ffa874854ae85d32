/*
 * Shows a two-tab bill list with a contract page and a rent page, each created from its route path
 * and held in a ViewPager2. The page changes only through tab taps. The injected type is forwarded
 * to the contract page only. Search opens a SearchDialog whose result is posted on EventBus as an
 * event chosen by the visible page, and closing the dialog hides the keyboard.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.event.BillContractListEvent;
import com.valnevo.axz.landlord.event.BillRentEvent;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SearchDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BillListActivity extends BaseActivity {
  @BindView(R.id.iv_search)
  ImageView ivSearch;

  @Autowired(name = "Type")
  int type = 0;

  @BindView(R.id.tab_bar)
  CommonTabLayout tabBar;

  @BindView(R.id.vp_frag)
  ViewPager2 vpFrag;

  private ArrayList<CustomTabEntity> tabPlayerTitle = new ArrayList<>();
  private ArrayList<Fragment> fragList = new ArrayList<>();

  @Override
  protected int getResId() {
    return R.layout.activity_bill_list;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    initStatus(R.color.white, true);

    // Tab order must match fragList order, since the tab position is used directly as the page
    // index.
    tabPlayerTitle.add(new TabVo("合同账单", 0, 0));
    tabPlayerTitle.add(new TabVo("退租账单", 0, 0));

    fragList.add((Fragment) ARouter.getInstance().build("/billStatus/frag/contract").withInt("Type",type).navigation());
    fragList.add((Fragment) ARouter.getInstance().build("/billStatus/frag/rent").navigation());

    tabBar.setTabData(tabPlayerTitle);
    tabBar.setOnTabSelectListener(tabSelectListener);

    ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(this, fragList);
    // With two pages and a limit of 1, the page that is not shown is also kept created.
    vpFrag.setOffscreenPageLimit(1);
    // Swiping is off, so the page only changes through the tab listener, which keeps the tab and
    // the page in step.
    vpFrag.setUserInputEnabled(false);
    vpFrag.setAdapter(adapter);
  }

  @OnClick(R.id.iv_back)
  public void onIvBackClicked() {
    finish();
  }

  @OnClick(R.id.iv_search)
  public void onIvSearchClicked() {
    SearchDialog searchDialog = new SearchDialog(this, 0, -1, "承租人姓名/手机号/小区/室号");
    searchDialog.setOnDismissListener(dismissListener);
    searchDialog.setSearchListener(searchResultListener);
    searchDialog.showAtLocation(ivSearch, Gravity.TOP, 0, 0);
  }

  private SearchDialog.SearchResultListener searchResultListener = search -> {
    // Page 0 is the contract list; any other page gets a BillRentEvent carrying 3 along with the
    // search text.
    if (vpFrag.getCurrentItem() == 0) {
      EventBus.getDefault().post(new BillContractListEvent(search));
    } else {
      EventBus.getDefault().post(new BillRentEvent(3, search));
    }
  };

  private PopupWindow.OnDismissListener dismissListener = () -> {
    //搜索弹窗消失，键盘也消失
    KeyboardUtils.hideSoftInput(this);
  };

  private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
    @Override
    public void onTabSelect(int position) {
      // The tab position is used as the pager index, with a smooth scroll.
      vpFrag.setCurrentItem(position, true);
    }

    @Override
    public void onTabReselect(int position) {

    }
  };
}
