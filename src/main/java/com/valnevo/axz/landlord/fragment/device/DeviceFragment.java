/*
 * Hosts the device screen: a three-tab bar (door lock, electricity meter, water meter) drives a
 * ViewPager2 whose pages are list fragments obtained through ARouter, and the title bar offers
 * search, add-device and store-selection popups. initData builds the tabs and pages in matching
 * order and registers for EventBus events, which onDestroyView unregisters. Tab index and device
 * type differ for meters: tab 1 is device type 2 and tab 2 is device type 1. A search posts a
 * RefreshDeviceListEvent by device type, which this same fragment receives to bring the matching
 * tab forward. Search keywords live in shared static fields of Constant.SEARCH_NAME.
 */
package com.valnevo.axz.landlord.fragment.device;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.dto.DeviceMeterDto;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.dialog.AddDeviceDialog;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.event.HouseStatusDismissFilterPWEvent;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.event.ShowPermissionEvent;
import com.valnevo.axz.landlord.event.SwitchDeviceListEvent;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SearchDialog;
import com.valnevo.axz.landlord.fragment.housestatus.filter.StoreSelectDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

 /*
 *------------------------------
 *| 设备页面
 *------------------------------
 */
public class DeviceFragment extends BaseFragment {

    @BindView(R.id.cl_title_bar)
    ConstraintLayout cl_title_bar;
    @BindView(R.id.tab_bar)
    CommonTabLayout tab_bar;
    @BindView(R.id.vp_frag)
    ViewPager2 vp_frag;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    /**
     * Parallel with fragList: tab i shows fragList.get(i), so both lists must be filled in the
     * same order.
     */
    private ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragList = new ArrayList<>();
    /**
     * Created on the first store click and then reused, so later clicks can toggle the same popup.
     */
    private StoreSelectDialog storeSelectDialog = null;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getResId() {
        return R.layout.device_fragment_main;
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        int statusBarHeight = getStatusBarHeight(getContext());
        // Copies the existing params so the other constraints are kept, then pushes the title bar
        // down by the status bar height so the status bar does not cover it.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) cl_title_bar.getLayoutParams());
        params.topMargin = statusBarHeight;
        cl_title_bar.setLayoutParams(params);

        // Clearing first keeps initData from duplicating tabs and pages if it runs again on the
        // same instance.
        tabTitles.clear();
        fragList.clear();
        tabTitles.add(new TabVo("门锁", 0, 0));
        tabTitles.add(new TabVo("电表", 0, 0));
        tabTitles.add(new TabVo("水表", 0, 0));

        // meterType 1 goes to the water page and 2 to the electricity page. The tabs list
        // electricity before water, which is why tab index and device type swap for the two meter
        // tabs.
        DeviceMeterDto waterDto = new DeviceMeterDto();
        waterDto.setMeterType(1);
        DeviceMeterDto elecDto = new DeviceMeterDto();
        elecDto.setMeterType(2);
        fragList.add((Fragment) ARouter.getInstance().build("/device/frag/lock/list").navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/device/frag/meter/list")
                .withParcelable("DeviceMeterDto", elecDto)
                .navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/device/frag/meter/list")
                .withParcelable("DeviceMeterDto", waterDto)
                .navigation());

        tab_bar.setTabData(tabTitles);
        tab_bar.setOnTabSelectListener(tabSelectListener);
        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(baseActivity, fragList);
        // With only three pages, a limit of 3 keeps every page retained whichever one is current.
        vp_frag.setOffscreenPageLimit(3);
        // Swiping is disabled, so pages change only through the tab bar, onVisible or a
        // RefreshDeviceListEvent.
        vp_frag.setUserInputEnabled(false);
        vp_frag.setAdapter(adapter);
        vp_frag.registerOnPageChangeCallback(onPageChangeCallback);

        tv_store.setText(StoreManager.getInst().getStoreName());
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // After 100 ms the pager is moved, without animation, to the tab bar's current tab,
        // realigning the two when the fragment becomes visible again.
        vp_frag.postDelayed(new Runnable() {
            @Override
            public void run() {
                vp_frag.setCurrentItem(tab_bar.getCurrentTab(), false);
            }
        },100);
    }

    @OnClick({R.id.iv_search, R.id.iv_add, R.id.cl_store})
    public void onClick(View view) {
        // Posted before branching, so a filter popup listening for this event closes before
        // another popup opens.
        EventBus.getDefault().post(new HouseStatusDismissFilterPWEvent());
        switch(view.getId()) {
            case R.id.iv_search:
                showSearchDialog();
                break;
            case R.id.iv_add:
                showAddDialog();
                break;
            case R.id.cl_store:
                // The first click creates and shows the store popup. Later clicks toggle it, and
                // the store list is fetched again each time it reopens.
                if (storeSelectDialog == null) {
                    storeSelectDialog = new StoreSelectDialog(baseActivity, 1);
                    storeSelectDialog.showAsDropDown(cl_title_bar, 0, 0, Gravity.START);
                } else {
                    if (storeSelectDialog.isShowing()) {
                        storeSelectDialog.dismiss();
                    } else {
                        storeSelectDialog.retryGetStoreList();
                        storeSelectDialog.showAsDropDown(cl_title_bar, 0, 0, Gravity.START);
                    }
                }
                break;
        }
    }

    // Device types posted: 0 = lock, 2 = electricity meter, 1 = water meter
    private SearchDialog.SearchResultListener searchResultListener = keyword -> {
        // Updates only the current tab's keyword and posts that tab's device type. Nothing happens
        // when both the stored and the new keyword are empty: stored "" with keyword "" posts
        // nothing, while stored "A1" with keyword "" clears the filter and refreshes. This
        // fragment also receives the posted event and reselects the same tab.
        switch(tab_bar.getCurrentTab()) {
            case 0:
                if (!TextUtils.isEmpty(Constant.SEARCH_NAME.LOCK) || !TextUtils.isEmpty(keyword)) {
                    Constant.SEARCH_NAME.LOCK = keyword;
                    EventBus.getDefault().post(new RefreshDeviceListEvent(0));
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(Constant.SEARCH_NAME.ELE_METER) || !TextUtils.isEmpty(keyword)) {
                    Constant.SEARCH_NAME.ELE_METER = keyword;
                    EventBus.getDefault().post(new RefreshDeviceListEvent(2));
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(Constant.SEARCH_NAME.WATER_METER) || !TextUtils.isEmpty(keyword)) {
                    Constant.SEARCH_NAME.WATER_METER = keyword;
                    EventBus.getDefault().post(new RefreshDeviceListEvent(1));
                }
                break;
        }
    };

    /**
     * Hides the soft keyboard that the search field may have opened once the search popup closes.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> KeyboardUtils.hideSoftInput(baseActivity);

    private void showSearchDialog() {
        // A new popup is built for each search. Its hint asks for the lock IMEI on tab 0 and for
        // the meter number on either meter tab.
        SearchDialog filterSearchDialog = new SearchDialog(baseActivity, 2, tab_bar.getCurrentTab(), (tab_bar.getCurrentTab() == 0 ? "搜索门锁IMEI" : "搜索表号"));
        filterSearchDialog.setOnDismissListener(dismissListener);
        filterSearchDialog.setSearchListener(searchResultListener);
        filterSearchDialog.showAtLocation(cl_title_bar, Gravity.TOP, 0, 0);
    }

    private void showAddDialog() {
        // The negative x offset of 70 dp moves the popup 70 dp toward the start side of the add
        // icon instead of aligning it with the icon's edge.
        int width = SizeUtils.dp2px(-70f);
        AddDeviceDialog addDialog = new AddDeviceDialog(baseActivity);
        addDialog.showAsDropDown(iv_add, width, 0, Gravity.START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetStoreSuccessEvent event) {
        // Shows the current store name from StoreManager each time a GetStoreSuccessEvent arrives.
        tv_store.setText(StoreManager.getInst().getStoreName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDeviceListEvent event) {
        // Maps device type back to tab index (0 to 0, 2 to 1, 1 to 2); any other type leaves the
        // selection unchanged. The pager call uses ViewPager2's default smooth scroll.
        switch(event.getDeviceType()) {
            case 0:
                tab_bar.setCurrentTab(0);
                vp_frag.setCurrentItem(0);
                break;
            case 2:
                tab_bar.setCurrentTab(1);
                vp_frag.setCurrentItem(1);
                break;
            case 1:
                tab_bar.setCurrentTab(2);
                vp_frag.setCurrentItem(2);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowPermissionEvent event) {
        // Types 6 and 7 both show the same no-permission dialog; all other types are ignored here.
        switch(event.getType()) {
            case 6:
            case 7:
                PermissionsDialogFragment dialog = PermissionsDialogFragment.getInstance();
                // The isAdded check stops a repeated event from showing this dialog instance again
                // while it is still attached.
                if (!dialog.isAdded()) {
                    dialog.setContent("暂无权限");
                    dialog.setOnClickListener(new DialogCallBack() {
                        @Override
                        public void onSure() {

                        }
                    });
                    dialog.show(getChildFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so the bus stops delivering events to a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        // Dismissed so the store popup does not stay on screen after the fragment's view is
        // destroyed.
        if (storeSelectDialog != null) {
            storeSelectDialog.dismiss();
        }
    }

    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // A tab tap scrolls the pager with animation and posts the tab position, not the
            // device type, in SwitchDeviceListEvent.
            vp_frag.setCurrentItem(position, true);
            EventBus.getDefault().post(new SwitchDeviceListEvent(position));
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
            // Keeps the tab bar in step whenever the page changes, including changes made through
            // setCurrentItem.
            tab_bar.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };
}
