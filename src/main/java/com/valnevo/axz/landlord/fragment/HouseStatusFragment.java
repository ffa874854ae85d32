/*
 * Hosts the house-status screen: a title bar with store picker, search and add buttons sits over
 * three tabs (合租, 整租, 公寓), each backed by an ARouter-built fragment inside a ViewPager2. initData
 * places the title bar below the status bar, builds tabs and pages in matching order, and fills
 * the provider singletons with option lists fetched through getEnumsInfo. Tab clicks drive the
 * pager, and the pager's page callback drives the tab bar, while popups and other screens reach
 * this fragment through EventBus. The EventBus registration made in initData is undone in
 * onDestroyView, which also closes the open popups.
 */
package com.valnevo.axz.landlord.fragment;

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
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.provider.HSAuditStatusProvider;
import com.valnevo.axz.landlord.bean.provider.HSBedRoomsProvider;
import com.valnevo.axz.landlord.bean.provider.HSBusinessStatusProvider;
import com.valnevo.axz.landlord.bean.provider.HSOrientationsProvider;
import com.valnevo.axz.landlord.bean.provider.HSRentStatusProvider;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.AddHouseDialog;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.DismissHouseStatusSearchDialogEvent;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.event.HouseStatusDismissFilterPWEvent;
import com.valnevo.axz.landlord.event.JumpHouseStatusByFilterEvent;
import com.valnevo.axz.landlord.event.RefreshChooseEstateEvent;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.ShowPermissionEvent;
import com.valnevo.axz.landlord.event.SwitchHouseTabEvent;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SearchDialog;
import com.valnevo.axz.landlord.fragment.housestatus.filter.StoreSelectDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseStatusFragment extends BaseFragment {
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
     * Tab titles and pages share indices: entry i here belongs to fragList entry i, so both lists
     * must be built in the same order.
     */
    private ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragList = new ArrayList<>();
    /**
     * Created on the first store-bar click and then reused, so later clicks toggle this one popup
     * instead of stacking new ones.
     */
    private StoreSelectDialog storeSelectDialog = null;

    /**
     * Only the most recent search popup is kept here, so the dismiss event handler and
     * onDestroyView close just that one.
     */
    private SearchDialog searchDialog;
    /**
     * Stores the keyword in the current tab's Constant.SEARCH_NAME slot and posts a list refresh,
     * but only if the old or the new keyword is non-empty. For example, stored "A" with keyword ""
     * clears the slot and refreshes, while stored "" with keyword "" sends nothing. The posted
     * codes differ from the tab indices: tab 0 sends 2, tab 1 sends 1 and tab 2 sends 3.
     */
    private SearchDialog.SearchResultListener searchResultListener = keyword -> {
        int currentTab = tab_bar.getCurrentTab();
        switch (currentTab) {
            case 0: {
                if (!TextUtils.isEmpty(Constant.SEARCH_NAME.COTENANCY) || !TextUtils.isEmpty(keyword)) {
                    Constant.SEARCH_NAME.COTENANCY = keyword;
                    //合租
                    EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                }
                break;
            }
            case 1: {
                if (!TextUtils.isEmpty(Constant.SEARCH_NAME.ENTIRE_TENANCY) || !TextUtils.isEmpty(keyword)) {
                    //整租
                    Constant.SEARCH_NAME.ENTIRE_TENANCY = keyword;
                    EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                }
                break;
            }
            case 2: {
                if (!TextUtils.isEmpty(Constant.SEARCH_NAME.APARTMENT) || !TextUtils.isEmpty(keyword)) {
                    //公寓
                    Constant.SEARCH_NAME.APARTMENT = keyword;
                    EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                }
                break;
            }
        }
    };

    /**
     * Hides the soft keyboard whenever the search popup closes, whatever closed it.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> KeyboardUtils.hideSoftInput(baseActivity);

    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // The pager follows the tab bar because user swiping is disabled. The filter popup is
            // closed so it does not stay open over the newly selected page.
            vp_frag.setCurrentItem(position, true);
            EventBus.getDefault().post(new HouseStatusDismissFilterPWEvent());

            // Only the 合租 and 整租 tabs (0 and 1) get the estate-selection refresh; the 公寓 tab does
            // not.
            if (position == 0 || position == 1)
                EventBus.getDefault().post(new RefreshChooseEstateEvent(position));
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
            // Keeps the tab bar in step when the page is changed from code, as the
            // SwitchHouseTabEvent and JumpHouseStatusByFilterEvent handlers do.
            tab_bar.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    @Override
    protected int getResId() {
        return R.layout.house_status_fragment_main;
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without it.
        EventBus.getDefault().register(this);
        int statusBarHeight = getStatusBarHeight(getContext());
        // Copies the existing params so the other constraints are kept, then pushes the title bar
        // down by the status bar height. For example, a 24px status bar gives a 24px top margin.
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) cl_title_bar.getLayoutParams());
        titleParams.topMargin = statusBarHeight;
        cl_title_bar.setLayoutParams(titleParams);

        // Clearing first keeps both lists at three entries if initData runs again on the same
        // instance.
        tabTitles.clear();
        fragList.clear();
        tabTitles.add(new TabVo("合租", 0, 0));
        tabTitles.add(new TabVo("整租", 0, 0));
        tabTitles.add(new TabVo("公寓", 0, 0));
        fragList.add((Fragment) ARouter.getInstance().build("/houseStatus/frag/cotenancy").navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/houseStatus/frag/entireTenancy").navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/houseStatus/frag/apartment").navigation());

        tab_bar.setTabData(tabTitles);
        tab_bar.setOnTabSelectListener(tabSelectListener);
        ViewPageFragmentAdapter viewPageFragmentAdapter = new ViewPageFragmentAdapter(baseActivity, fragList);
        // With three pages, a limit of 3 keeps every page created and retained while switching
        // tabs.
        vp_frag.setOffscreenPageLimit(3);
        // With swiping off, pages change only through the tab bar or setCurrentItem calls.
        vp_frag.setUserInputEnabled(false);
        vp_frag.setAdapter(viewPageFragmentAdapter);
        vp_frag.registerOnPageChangeCallback(onPageChangeCallback);

        // Shows the store name cached in StoreManager; the GetStoreSuccessEvent handler refreshes
        // it later.
        tv_store.setText(StoreManager.getInst().getStoreName());

        // These five requests run independently and may complete in any order, each filling its
        // own provider list.
        getRentStatus();
        getBusinessStatus();
        getAuditStatus();
        getBedrooms();
        getOrientations();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Refetched every time the fragment becomes visible, and the result replaces the
        // application-wide AXZApplication.platformUseServiceVo.
        getPlatformUseService();
    }

    @OnClick({R.id.cl_store, R.id.iv_search, R.id.iv_add})
    public void onClick(View view) {
        //关闭过滤弹窗
        EventBus.getDefault().post(new HouseStatusDismissFilterPWEvent());

        // The filter popup was already closed above, so it does not stay open under whichever
        // popup opens next.
        switch (view.getId()) {
            case R.id.iv_add: {
                showAddDialog();
                break;
            }
            case R.id.iv_search: {
                showSearchDialog();
                break;
            }
            case R.id.cl_store: {
                // The first click creates and shows the store popup. Later clicks dismiss it if it
                // is open, or else reload the store list and show it again.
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
    }

    /**
     * 房源列表平台服务 板块显示
     */
    private void getPlatformUseService() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService())
                .subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
                    @Override
                    protected void onSuccess(PlatformUseServiceVo data) {
                        // Kept in a static field on AXZApplication, so the value outlives this
                        // fragment.
                        AXZApplication.platformUseServiceVo = data;
                    }
                });
    }

    private void getRentStatus() {
        Map<String, Object> map = new HashMap<>();
        // Requests the getEnumsInfo list for type 9, which is stored as the rent-status options.
        map.put("type", 9);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        // A null reply leaves the previous list unchanged; otherwise the list is
                        // rebuilt from scratch.
                        if (data == null) return;
                        HSRentStatusProvider.getInst().getRentStatusList().clear();
                        //默认
                        DictChannelNameVo vo = new DictChannelNameVo();
                        // A 默认 entry with key 0 is placed first, so a server reply [A, B] becomes
                        // [默认, A, B].
                        vo.setKey(0);
                        vo.setValue("默认");
                        HSRentStatusProvider.getInst().getRentStatusList().add(vo);
                        if (data != null) {
                            HSRentStatusProvider.getInst().getRentStatusList().addAll(data);
                        }
                    }
                });
    }

    private void getBusinessStatus() {
        Map<String, Object> map = new HashMap<>();
        // Works like getRentStatus but for type 76: the business-status list also gets the 默认
        // entry with key 0 at the front.
        map.put("type", 76);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data == null) return;
                        HSBusinessStatusProvider.getInst().getBusinessStatusList().clear();
                        DictChannelNameVo vo = new DictChannelNameVo();
                        vo.setKey(0);
                        vo.setValue("默认");
                        HSBusinessStatusProvider.getInst().getBusinessStatusList().add(vo);
                        if (data != null) {
                            HSBusinessStatusProvider.getInst().getBusinessStatusList().addAll(data);
                        }
                    }
                });
    }

    private void getAuditStatus() {
        Map<String, Object> map = new HashMap<>();
        // Type 7 audit-status list. Unlike the rent and business lists, it gets no 默认 entry, so
        // the list equals the server reply.
        map.put("type", 7);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data == null) return;
                        if (data != null) {
                            HSAuditStatusProvider.getInst().getAuditStatusList().clear();
                            HSAuditStatusProvider.getInst().getAuditStatusList().addAll(data);
                        }
                    }
                });
    }

    private void getBedrooms() {
        Map<String, Object> map = new HashMap<>();
        // Type 77 bedroom options, replaced wholesale on a non-null reply, with no default entry.
        map.put("type", 77);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data == null) return;
                        if (data != null) {
                            HSBedRoomsProvider.getInst().getBedRoomsList().clear();
                            HSBedRoomsProvider.getInst().getBedRoomsList().addAll(data);
                        }
                    }
                });
    }

    private void getOrientations() {
        Map<String, Object> map = new HashMap<>();
        // Type 22 orientation options, replaced wholesale on a non-null reply, with no default
        // entry.
        map.put("type", 22);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data == null) return;
                        if (data != null) {
                            HSOrientationsProvider.getInst().getOrientationsList().clear();
                            HSOrientationsProvider.getInst().getOrientationsList().addAll(data);
                        }
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        // Switches the status bar to dark text and icons for this fragment.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    private void showSearchDialog() {
        // A new popup is built on every search tap. The current tab picks the hint: tab 2 (公寓)
        // gets the apartment name/address hint, and the other two tabs get the
        // community/building/room hint.
        searchDialog = new SearchDialog(baseActivity, 1, tab_bar.getCurrentTab(), tab_bar.getCurrentTab() == 2 ? "搜索公寓名/公寓地址" : "搜索小区名/楼栋/室号/房间号");
        // Auto-dismiss is turned off; this fragment closes the popup through dismissDialog, in the
        // DismissHouseStatusSearchDialogEvent handler and in onDestroyView.
        searchDialog.setAutoDismiss(false);
        searchDialog.setOnDismissListener(dismissListener);
        searchDialog.setSearchListener(searchResultListener);
        searchDialog.showAtLocation(cl_title_bar, Gravity.TOP, 0, 0);
    }

    private void showAddDialog() {
        // Builds a fresh popup on every tap, anchored below iv_add and shifted 70dp left of its
        // start edge.
        new AddHouseDialog(baseActivity).showAsDropDown(iv_add, SizeUtils.dp2px(-70), 0, Gravity.START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetStoreSuccessEvent event) {
        // Reads the name again from StoreManager; nothing from the event itself is used.
        tv_store.setText(StoreManager.getInst().getStoreName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchHouseTabEvent event) {
        // The tab bar follows through onPageSelected in the page callback.
        vp_frag.setCurrentItem(event.getHouseTab());
    }

    /**
     * 跳转到房源 合租信息 TAB
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JumpHouseStatusByFilterEvent event) {
        // Always moves to page 0, the 合租 tab.
        vp_frag.setCurrentItem(0);
    }

    /**
     * 关闭搜索弹框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DismissHouseStatusSearchDialogEvent event) {
        if (searchDialog != null)
            searchDialog.dismissDialog();
    }

    /**
     * 是否显示房源详情无权限弹框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowPermissionEvent event) {
        // Only types 1, 2, 3, 5 and 8 show the 暂无权限 dialog; any other type is ignored.
        switch (event.getType()) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 8: {
                PermissionsDialogFragment fragment = PermissionsDialogFragment.getInstance();
                // The isAdded check keeps the dialog from being shown again while it is already
                // attached, for example when two events arrive close together.
                if (!fragment.isAdded()) {
                    fragment.setContent("暂无权限");
                    // Confirm needs no extra action here.
                    fragment.setOnClickListener(new DialogCallBack() {
                        @Override
                        public void onSure() {
                        }
                    });
                    fragment.show(getChildFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching handlers that would touch the released
        // views.
        EventBus.getDefault().unregister(this);
        // Dismissed so the popups do not outlive the view.
        if (storeSelectDialog != null) {
            storeSelectDialog.dismiss();
        }
        if (searchDialog != null) {
            searchDialog.dismissDialog();
        }
    }
}
