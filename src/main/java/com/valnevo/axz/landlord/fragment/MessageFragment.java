/*
 * Shows a title bar and two tabs, 消息 and 公告, each backed by a fragment obtained through ARouter
 * and hosted in a ViewPager2 that swipes cannot move, so only tab taps change the page. initData
 * builds the tab list and the page list in the same order and wires them together. The add icon
 * opens a confirm dialog. Confirming sends a mark-read request chosen by the current page and, on
 * success, posts a MessageRefreshEvent on EventBus with code 1 or 2 for subscribers to reload.
 */
package com.valnevo.axz.landlord.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.MessageRefreshEvent;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseFragment {
    /**
     * These fields are set by MessageFragment_ViewBinding. initData reads all three, so it relies
     * on binding having happened first.
     */
    @BindView(R.id.cl_title_bar)
    ConstraintLayout cl_title_bar;
    @BindView(R.id.tab_bar)
    CommonTabLayout tabBar;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;
    /**
     * The two lists are kept in parallel: entry i of tabTitles labels page i of fragList, and the
     * tab position passed to onTabSelect is used directly as the page index.
     */
    private ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        // Copying the existing params keeps the title bar's constraints. Only the top margin
        // changes, to the status bar height, so the bar starts below the status bar.
        int statusBarHeight =getStatusBarHeight(getContext());
        ConstraintLayout.LayoutParams layoutParams=new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) cl_title_bar.getLayoutParams());
        layoutParams.topMargin=statusBarHeight;
        cl_title_bar.setLayoutParams(layoutParams);
        tabTitles.add(new TabVo("消息", 0, 0));
        tabTitles.add(new TabVo("公告", 0, 0));
        // navigation() returns Object, so each page is cast to Fragment. The adds below put news
        // at index 0 and notice at index 1, matching the tab order.
        Fragment messageNewsFragment = (Fragment) ARouter.getInstance().build("/message/news/flag").navigation();
        Fragment messageNoticeFragment = (Fragment) ARouter.getInstance().build("/message/notice/flag").navigation();
        fragList.add(messageNewsFragment);
        fragList.add(messageNoticeFragment);

        tabBar.setTabData(tabTitles);
        tabBar.setOnTabSelectListener(tabSelectListener);
        ViewPageFragmentAdapter viewPageFragmentAdapter = new ViewPageFragmentAdapter(baseActivity, fragList);
        // With swiping off, the pager never changes page on its own. That keeps the tab indicator
        // in step, since no pager callback updates the tab.
        vpFrag.setUserInputEnabled(false);
        vpFrag.setAdapter(viewPageFragmentAdapter);
    }

    /**
     * Initialised along with the instance, so it is ready when initData registers it; it reads
     * vpFrag only when a tab is tapped.
     */
    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            vpFrag.setCurrentItem(position, true);
        }

        // Tapping the tab that is already selected does nothing.
        @Override
        public void onTabReselect(int position) {
        }
    };

    @Override
    protected int getResId() {
        return R.layout.fragment_message;
    }


    /**
     * Dark status-bar text on a white bar keeps the icons readable.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Only the sure button is handled, so the request runs from onSure, after the user confirms.
     */
    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("设置已读");
        normalDialogFragment.setTvSure("确定");
        normalDialogFragment.setContent("确定设置已读吗");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                setRead();
            }
        });
        normalDialogFragment.show(getFragmentManager(), null);
    }

    //    消息已读
    private void setRead() {
        // The visible page picks the request. Page 0 sends setRead with isAllRead=1 and posts
        // event 1; any other page sends getAnnouncementRead with type=1 and posts event 2. For
        // example, confirming while 公告 is shown takes the else branch.
        int currentItem = vpFrag.getCurrentItem();
        if (currentItem == 0) {//消息
            Map<String, Object> params = new HashMap<>();
            params.put("isAllRead", 1);
            RxRetrofitHelper.create(RetrofitManager.create(API_1.class)
                    .setRead(params)).subscribe(new ResultObserverBack<String>() {
                @Override
                protected void onSuccess(String result) {
                    // The event is posted only from onSuccess; on failure nothing here posts, so
                    // the lists are not told to refresh.
                    EventBus.getDefault().post(new MessageRefreshEvent(1));
                }
            });
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("type", 1);
            RxRetrofitHelper.create(RetrofitManager.create(API_1.class)
                    .getAnnouncementRead(params)).subscribe(new ResultObserverBack<String>() {
                @Override
                protected void onSuccess(String result) {
                    EventBus.getDefault().post(new MessageRefreshEvent(2));
                }
            });
        }

    }
}
