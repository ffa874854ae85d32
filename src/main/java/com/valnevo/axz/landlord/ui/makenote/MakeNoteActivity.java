/*
 * Shows a bill-recording screen with two pages from the same fragment route, told apart only by
 * their Type argument, and a tab bar above them. The tab bar is the only way to move between the
 * pages, because swiping is turned off. A search typed into the popup dialog is broadcast on
 * EventBus as a MakeNoteEvent carrying the type of the page in view. The activity also listens for
 * MakeNoteEvent between initView and onDestroy, so any such post, its own included, moves both
 * tabs and pages to the matching type. The two bottom buttons open the record screen to add a new
 * entry of either type.
 */
package com.valnevo.axz.landlord.ui.makenote;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.event.makenote.MakeNoteEvent;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SearchDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeNoteActivity extends BaseActivity {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tab_bar)
    CommonTabLayout tabBar;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;

    /**
     * Tab order must match fragList order (index 0 first, index 1 second), because the search
     * listener and the event handler both map types to these indexes.
     */
    private ArrayList<CustomTabEntity> tabPlayerTitle = new ArrayList<>();
    private ArrayList<Fragment> fragList = new ArrayList<>();
    // Type 7 is income, type 8 is expenses
    private SearchDialog.SearchResultListener searchResultListener = result -> {
        // Page 0 posts type 7 and any other page posts type 8, together with the search text. This
        // activity is subscribed too, so it re-selects the tab already showing, which leaves the
        // screen unchanged.
        if (vpFrag.getCurrentItem() == 0)
            EventBus.getDefault().post(new MakeNoteEvent(7, result));
        else
            EventBus.getDefault().post(new MakeNoteEvent(8, result));
    };
    /**
     * Closes the soft keyboard opened for the search field when the popup goes away.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> KeyboardUtils.hideSoftInput(MakeNoteActivity.this);
    /**
     * A tab click scrolls the pager smoothly to the same index. Reselecting the current tab does
     * nothing.
     */
    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            vpFrag.setCurrentItem(position, true);
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    @Override
    protected void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Registered before any search or record screen can post, and released in onDestroy.
        EventBus.getDefault().register(this);
        tabPlayerTitle.add(new TabVo("收入", 0, 0));
        tabPlayerTitle.add(new TabVo("支出", 0, 0));
        // Navigating an ARouter fragment route returns a new fragment instance, so the result is
        // cast. Both pages come from one route and differ only in the Type extra.
        Fragment incomeFragment = (Fragment)
                ARouter.getInstance()
                        .build("/make/note/flag/recording")
                        .withInt("Type", 7)
                        .navigation();
        Fragment expensesFragment = (Fragment)
                ARouter.getInstance()
                        .build("/make/note/flag/recording")
                        .withInt("Type", 8)
                        .navigation();
        fragList.add(incomeFragment);
        fragList.add(expensesFragment);
        tabBar.setTabData(tabPlayerTitle);
        tabBar.setOnTabSelectListener(tabSelectListener);
        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(this, fragList);
        // With two pages, a limit of 1 keeps both fragments created while either one is shown.
        vpFrag.setOffscreenPageLimit(1);
        // Swiping is off because nothing listens for page changes, so a swipe would leave the tab
        // bar pointing at the wrong page.
        vpFrag.setUserInputEnabled(false);
        vpFrag.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_search)
    public void onIvSearchClicked() {
        SearchDialog searchDialog = new SearchDialog(
                MakeNoteActivity.this, Gravity.NO_GRAVITY, ViewGroup.LayoutParams.MATCH_PARENT, "搜索小区名/门牌号"
        );
        searchDialog.setOnDismissListener(dismissListener);
        searchDialog.setSearchListener(searchResultListener);
        searchDialog.showAtLocation(ivSearch, Gravity.TOP, 0, 0);
    }

    @OnClick(R.id.tv_recording_income)
    public void onTvRecordingIncomeClicked() {
        // Opens the record screen with type 7 and Status 1. Any status other than 2 makes that
        // screen start a blank entry stamped with the current time.
        ARouter.getInstance().build("/make/note/flag/operation")
                .withInt("Type", 7)
                .withInt("Status", 1)
                .navigation();
    }

    @OnClick(R.id.tv_recording_expenses)
    public void onTvRecordingExpensesClicked() {
        // Same route as the income button, but with type 8, so the record screen shows expense
        // labels.
        ARouter.getInstance().build("/make/note/flag/operation")
                .withInt("Type", 8)
                .withInt("Status", 1)
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MakeNoteEvent event) {
        // Type 8 selects index 1, and every other type, 7 included, selects index 0. Both the tab
        // bar and the pager are set, because neither one updates the other.
        if (null != event) {
            if (event.getType() == 8) {
                tabBar.setCurrentTab(1);
                vpFrag.setCurrentItem(1, true);
            } else {
                tabBar.setCurrentTab(0);
                vpFrag.setCurrentItem(0, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery so a destroyed activity is not called with events or kept reachable by
        // the bus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_make_note;
    }
}
