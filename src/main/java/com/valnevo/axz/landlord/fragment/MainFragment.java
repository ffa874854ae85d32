/*
 * Drives a landlord's home workbench. It places the title bar below the status bar, shows the
 * current store name, and fills a six-tile shortcut grid with counters, an image banner carousel
 * and money and house totals for the current store. initData builds the grid and banner with
 * placeholder data and fetches banners. If a store id is stored, it also asks the server for
 * counters and store figures; a GetStoreSuccessEvent repeats those two requests after the store
 * changes. Most click handlers pass a PermissionsManager flag through isShowDialogPermissions
 * before routing with ARouter. The EventBus registration made in initData is undone in
 * onDestroyView, which also closes the store dropdown and destroys the banner.
 */
package com.valnevo.axz.landlord.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.MainActivity;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.MainItemVo;
import com.valnevo.axz.landlord.bean.vo.work.BannerVo;
import com.valnevo.axz.landlord.bean.vo.work.WorkbenchDataVo;
import com.valnevo.axz.landlord.bean.vo.work.WorkbenchStoreDataVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.CollectionCodeDialogFragment;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.event.JumpHouseStatusByFilterEvent;
import com.valnevo.axz.landlord.fragment.housestatus.filter.StoreSelectDialog;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.mineinfo.OrderSeeHouseActivity;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房东首页
 */
public class MainFragment extends BaseFragment {
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.tv_select_store)
    TextView tvSelectStore;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.banner_top)
    Banner bannerTop;
    @BindView(R.id.grid_view)
    GridShowAllView gridView;
    @BindView(R.id.tv_due_in_price)
    TextView tvDueInPrice;
    @BindView(R.id.tv_due_in_num)
    TextView tvDueInNum;
    @BindView(R.id.tv_overdue_bill)
    TextView tvOverdueBill;
    @BindView(R.id.tv_overdue_bill_num)
    TextView tvOverdueBillNum;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_should_price)
    TextView tvShouldPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_all_house)
    TextView tvAllHouse;
    @BindView(R.id.tv_empty_house)
    TextView tvEmptyHouse;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;

    /**
     * Kept as a field so requestCount can call notifyDataSetChanged after it updates the tile
     * counters in managerDate.
     */
    private HelperAdapter gridAdapter;
    /**
     * Backs the shortcut grid. Index order matters: the grid click switch and the setMsgNum calls
     * in requestCount both rely on position 0 to 5 meaning the same tile.
     */
    private ArrayList<MainItemVo> managerDate = new ArrayList<>();
    private BannerImageAdapter bannerImageAdapter;
    /**
     * Handed to the BannerImageAdapter once. requestBanner clears and refills this same list
     * instead of replacing it, so the adapter keeps seeing the current items.
     */
    private ArrayList<BannerVo> bannerVos = new ArrayList<>();
    /**
     * Created on the first tap of the store selector and reused after that, so later taps toggle
     * one dropdown instead of stacking new ones.
     */
    private StoreSelectDialog storeSelectDialog = null;

    @Override
    protected int getResId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
        super.initData();

        EventBus.getDefault().register(this);

        //标题栏顶部外边距设为状态栏高度
        int statusHeight = getStatusBarHeight(getContext());

        // Copies the current layout params so the title bar keeps its constraints and only its top
        // margin changes.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) clTitle.getLayoutParams());
        lp.topMargin = statusHeight;

        clTitle.setLayoutParams(lp);

        tvSelectStore.setText(StoreManager.getInst().getStoreName());
        tv8.setText(StoreManager.getInst().getStoreName());

        // Cleared before the six tiles are added, so running initData again cannot duplicate them.
        // Every counter starts as "0" until requestCount fills in real numbers.
        managerDate.clear();
        managerDate.add(new MainItemVo(R.mipmap.work_bench_5, "预约看房", "0"));
        managerDate.add(new MainItemVo(R.mipmap.work_bench_6, "待入住", "0"));
        managerDate.add(new MainItemVo(R.mipmap.work_bench_7, "离线设备", "0"));
        managerDate.add(new MainItemVo(R.mipmap.work_bench_8, "待签约", "0"));
        managerDate.add(new MainItemVo(R.mipmap.work_bench_9, "30日到期", "0"));
        managerDate.add(new MainItemVo(R.mipmap.work_bench_10, "合同逾期", "0"));

        gridView.setAdapter(gridAdapter = new HelperAdapter<MainItemVo>(getContext(), managerDate, new int[]{R.layout.item_main_grid_view}) {
            @Override
            public void HelpConvert(HelperViewHolder helpHolder, int itemPosition, MainItemVo data) {
                helpHolder.setImageResource(R.id.iv_pic, data.getIcon());

                helpHolder.setText(R.id.tv_title, data.getName());
                // Appending an empty string turns the counter into text for setText.
                helpHolder.setText(R.id.tv_num, data.getMsgNum() + "");
            }
        });

        // The position is the managerDate index. Tile 0 opens the viewing-appointment list without
        // a permission check and tile 2 switches MainActivity to tab 2. Tiles 1, 3, 4 and 5 open
        // the contract list only when contract-management permission is set; tiles 1, 4 and 5 send
        // Type 2 with different Name filters, while tile 3 sends no extras.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    startActivity(new Intent(getContext(), OrderSeeHouseActivity.class));
                    break;
                case 1://待入住
                    if (isShowDialogPermissions(PermissionsManager.getInst().getContractManagement())) {
                        ARouter.getInstance().build("/contract/list/flag")
                                .withInt("Type", 2)
                                .withString("Name", "待入住")
                                .navigation();
                    }
                    break;
                case 2:
                    ((MainActivity) getContext()).showMainCurrentFragment(2);
                    break;
                case 3:
                    if (isShowDialogPermissions(PermissionsManager.getInst().getContractManagement())) {
                        ARouter.getInstance().build("/contract/list/flag").navigation();
                    }
                    break;
                case 4:
                    if (isShowDialogPermissions(PermissionsManager.getInst().getContractManagement())) {
                        ARouter.getInstance().build("/contract/list/flag")
                                .withInt("Type", 2)
                                .withString("Name", "租约到期")
                                .navigation();
                    }
                    break;
                case 5:
                    if (isShowDialogPermissions(PermissionsManager.getInst().getContractManagement())) {
                        ARouter.getInstance().build("/contract/list/flag")
                                .withInt("Type", 2)
                                .withString("Name", "逾期")
                                .navigation();
                    }

                    break;
            }
        });

        // Corner and indicator sizes are given in dp and converted to pixels, so they look the
        // same across screen densities.
        bannerTop.setBannerRound2(SizeUtils.dp2px(42));
        bannerTop.setIndicatorWidth(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
        bannerTop.setAdapter(bannerImageAdapter = new BannerImageAdapter<BannerVo>(bannerVos) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                // Each slide loads its image URL through Glide and clips it with a 30-pixel corner
                // radius.
                Glide.with(holder.itemView)
                        .load(data.getImageUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(getContext()));
        bannerTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BannerVo vo = (BannerVo) data;
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", vo.getContent());
                // Maps the banner type to the WebActivity mode: type 1 sends 5, and any other
                // value, for example 2, sends 6.
                intent.putExtra("type", vo.getType() == 1 ? 5 : 6);
                startActivity(intent);
            }
        });

        // Banners load whether or not a store is chosen. Counters and store figures are fetched
        // only when a store id exists; otherwise GetStoreSuccessEvent triggers them later.
        requestBanner();

        if (!TextUtils.isEmpty(StoreManager.getInst().getStoreId())) {
            // Opens the loading dialog before the two requests. requestStore opens it again, and
            // it closes on requestStore success or when either request fails. requestCount success
            // does not close it.
            dialogShow("");
            requestCount();
            requestStore();
        }
    }

    private void requestBanner() {
        // The list is emptied before the call, so the carousel is blank until the response
        // arrives. A null response still leaves it empty, but the adapter is notified either way.
        bannerVos.clear();

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).listBannerInfo())
                .subscribe(new ResultObserverBack<List<BannerVo>>() {
                    @Override
                    protected void onSuccess(List<BannerVo> bannerVoList) {
                        if (bannerVoList != null) {
                            bannerVos.addAll(bannerVoList);
                        }
                        bannerImageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        // requestBanner never opens the loading dialog itself, but this call can
                        // close the one initData opened for the store requests.
                        dialogCancel();
                    }
                });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Autoplay follows visibility: it starts when the fragment is shown and stops in
        // onInvisible when it is hidden.
        bannerTop.start();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        bannerTop.stop();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    @OnClick(R.id.tv_select_store)
    public void onTvSelectStoreClicked() {
        // The first tap creates the dropdown and shows it at once. Later taps close it if it is
        // open; if it is closed, they reload the store list and then show it under the title bar.
        if (storeSelectDialog == null) {
            storeSelectDialog = new StoreSelectDialog(baseActivity, 2);
            storeSelectDialog.showAsDropDown(clTitle, 0, 0, Gravity.START);
            return;
        }

        if (storeSelectDialog.isShowing()) {
            storeSelectDialog.dismiss();
        } else {
            storeSelectDialog.retryGetStoreList();
            storeSelectDialog.showAsDropDown(clTitle, 0, 0, Gravity.START);
        }

    }

    @OnClick(R.id.iv_receive_code)
    public void onIvReceiveCodeClicked() {
        // Each tap shows a new collection-code dialog with no tag.
        new CollectionCodeDialogFragment().show(getFragmentManager(), null);
    }


    @OnClick(R.id.ll_make_a_note)
    public void onLlMakeANoteClicked() {
        // From here on, each handler opens its screen only when its permission flag is set;
        // otherwise isShowDialogPermissions shows the permission dialog. Several areas share the
        // same finance overview route.
        if (isShowDialogPermissions(PermissionsManager.getInst().getMakeANote())) {
            ARouter.getInstance().build("/make/note/flag").navigation();
        }
    }

    @OnClick(R.id.ll_summary_operations)
    public void onLlSummaryOperationsClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getFinance())) {
            ARouter.getInstance().build("/business/overview/flag").navigation();
        }
    }

    @OnClick(R.id.ll_extension)
    public void onLlExtensionClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getListings())) {
            ARouter.getInstance().build("/house/extend/flag").navigation();
        }

    }

    @OnClick(R.id.ll_subscribe)
    public void onLlSubscribeClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getDevice())) {
            ARouter.getInstance().build("/device/act/book/device/lock").navigation();
        }
    }

    @OnClick(R.id.ll_due)
    public void onLlDueClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getBillManagement())) {
            // Both bill entries open the same bill list route: Type 1 for this one and Type 2 for
            // the overdue entry below.
            ARouter.getInstance().build("/bill/frag/list").withInt("Type", 1).navigation();
        }
    }

    @OnClick(R.id.ll_over_due)
    public void onLlOverDueClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getBillManagement())) {
            ARouter.getInstance().build("/bill/frag/list").withInt("Type", 2).navigation();
        }
    }

    @OnClick(R.id.cl_price)
    public void onClPriceClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getFinance())) {
            ARouter.getInstance().build("/business/overview/flag").navigation();
        }
    }

    @OnClick(R.id.cl_should)
    public void onClShouldClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getFinance())) {
            ARouter.getInstance().build("/business/overview/flag").navigation();

        }
    }

    @OnClick(R.id.cl_actual)
    public void onClActualClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getFinance())) {
            ARouter.getInstance().build("/business/overview/flag").navigation();
        }
    }

    @OnClick(R.id.cl_sign)
    public void onClSignClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getContractManagement())) {
            // Sends Type 2 with an empty Name, unlike the grid tiles, which pass a filter name.
            ARouter.getInstance().build("/contract/list/flag").withInt("Type", 2).withString("Name", "").navigation();
        }
    }

    @OnClick(R.id.ll_all_house)
    public void jumpAllHouse() {
        // The static filter value is set before switching to tab 1 and posting the event, so
        // whoever handles JumpHouseStatusByFilterEvent can read it. Here it is 1; the empty-house
        // handler sets 2.
        Constant.HOUSE_STATUS_FILTER_TYPE = 1;
        ((MainActivity) getContext()).showMainCurrentFragment(1);
        //房源中跳转全部房源
        EventBus.getDefault().post(new JumpHouseStatusByFilterEvent());
    }

    @OnClick(R.id.ll_empty_house)
    public void jumpEmptyHouse() {
        Constant.HOUSE_STATUS_FILTER_TYPE = 2;
        ((MainActivity) getContext()).showMainCurrentFragment(1);
        //房源中跳转空置房源
        EventBus.getDefault().post(new JumpHouseStatusByFilterEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetStoreSuccessEvent event) {
        tvSelectStore.setText(StoreManager.getInst().getStoreName());
        tv8.setText(StoreManager.getInst().getStoreName());
        dialogShow("");
        requestCount();
        requestStore();
    }

    private void requestCount() {
        Map<String, Object> params = new HashMap<>();

        // Both workbench requests send the current store id under the key "id"; it is read when
        // the request is built, not when it is sent.
        params.put("id", StoreManager.getInst().getStoreId());
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).workbenchData(params))
                .subscribe(new ResultObserverBack<WorkbenchDataVo>() {
                    @Override
                    protected void onSuccess(WorkbenchDataVo workbenchDataVo) {
                        // If the bound view is null, the response is dropped; nothing is written
                        // to the views. This path also leaves the loading dialog as it is.
                        if (tvDueInPrice == null) return;

                        tvDueInPrice.setText(workbenchDataVo.getUnpaidAmount() + "");
                        tvDueInNum.setText(workbenchDataVo.getUnpaidCount() + "");
                        tvOverdueBill.setText(workbenchDataVo.getOverdueAmount() + "");
                        tvOverdueBillNum.setText(workbenchDataVo.getOverdueCount() + "");



                        // Updates tiles only when all six exist (size above 5). Each response
                        // field goes to the tile whose index the click switch uses; for example,
                        // getCheckInCount goes to index 1, the move-in tile.
                        if (managerDate.size() > 5) {
                            managerDate.get(0).setMsgNum(workbenchDataVo.getBookingHouseCount());
                            managerDate.get(1).setMsgNum(workbenchDataVo.getCheckInCount());
                            managerDate.get(2).setMsgNum(workbenchDataVo.getOfflineCount());
                            managerDate.get(3).setMsgNum(workbenchDataVo.getSignCount());
                            managerDate.get(4).setMsgNum(workbenchDataVo.getExpireCount());
                            managerDate.get(5).setMsgNum(workbenchDataVo.getOverdueBillCount());
                            gridAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });
    }

    private void requestStore() {
        dialogShow("");
        Map<String, Object> params = new HashMap<>();
        params.put("id", StoreManager.getInst().getStoreId());
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).workbenchStoreData(params))
                .subscribe(new ResultObserverBack<WorkbenchStoreDataVo>() {
                    @Override
                    protected void onSuccess(WorkbenchStoreDataVo workbenchStoreDataVo) {

                        // The dialog is closed before the null-view check, so it cannot stay open
                        // when the views are gone.
                        dialogCancel();

                        if (tvAllPrice == null) return;

                        // Each figure is passed to setText as returned, without string
                        // concatenation, unlike the counters in requestCount.
                        tvAllPrice.setText(workbenchStoreDataVo.getAllContractAmount());

                        tvShouldPrice.setText(workbenchStoreDataVo.getReceivableAmount());
                        tvActualPrice.setText(workbenchStoreDataVo.getOfficialReceiptsAmount());

                        tvAllHouse.setText(workbenchStoreDataVo.getTotalHouseCount());
                        tvEmptyHouse.setText(workbenchStoreDataVo.getVacantHouseCount());

                        tvSignNum.setText(workbenchStoreDataVo.getSignCount());
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initData, so the fragment stops receiving store-change
        // events. It then closes any open store dropdown and releases the banner.
        EventBus.getDefault().unregister(this);
        if (storeSelectDialog != null) {
            storeSelectDialog.dismiss();
        }
        bannerTop.destroy();
    }

    /**
     * Returns the flag unchanged when it is true. When it is false, it shows the no-permission
     * dialog and returns false, so callers navigate only on true.
     */
    private boolean isShowDialogPermissions(boolean isPermissions) {
        if (isPermissions) {
            return true;
        } else {
            showDialogPermissions();
            return false;
        }

    }
}
