/*
 * Shows the current store's apartments as a paged list, with three drop-down filters: audit
 * status, on-shelf status and apartment name. Filter picks, pull-to-refresh and several EventBus
 * events all reset pageNo to 1 and call getApartments. That method builds its request from
 * whatever filter fields are set at that moment, replaces or appends the shared datas list, and
 * refreshes the one adapter bound to it. filterIndex and dismissListener together keep only one
 * drop-down open and restore each filter label once its dialog closes. Row menus raise events that
 * come back here as delete or submit-review confirmations. The delete and submit-review requests
 * post a refresh event that this fragment also receives, so the list reloads after them.
 */
package com.valnevo.axz.landlord.fragment.housestatus;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.arg.GetApartmentsArg;
import com.valnevo.axz.landlord.bean.provider.HSAuditStatusProvider;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.SingleListFilterBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalNoGravityDialogFragment;
import com.valnevo.axz.landlord.event.ApartmentListAuditEvent;
import com.valnevo.axz.landlord.event.AuditNotEditByApartmentEvent;
import com.valnevo.axz.landlord.event.DeleteApartmentFromMenuEvent;
import com.valnevo.axz.landlord.event.DismissHouseStatusSearchDialogEvent;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.event.HouseStatusDismissFilterPWEvent;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.ShowPermissionEvent;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SingleListFilterDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApartmentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_audit_status)
    TextView tv_audit_status;
    @BindView(R.id.iv_audit_status)
    ImageView iv_audit_status;
    @BindView(R.id.tv_shelves_status)
    TextView tv_shelves_status;
    @BindView(R.id.iv_shelves_status)
    ImageView iv_shelves_status;
    @BindView(R.id.tv_apartment_filter)
    TextView tv_apartment_filter;
    @BindView(R.id.iv_apartment_filter)
    ImageView iv_apartment_filter;
    @BindView(R.id.cl_filter_area)
    ConstraintLayout cl_filter_area;
    /**
     * Built on the first successful load and bound to datas, so later loads change datas in place
     * and only call notifyDataSetChanged.
     */
    private CommonAdapter<ApartmentBean.ListDTO> adapter;
    //当前显示的筛选
    private int filterIndex = 0;
    // 审核状态
    private int auditStatus;
    //上下架状态
    private int isOnline;
    //公寓名称
    private String estateName;

    //审核状态筛选索引
    private int auditStatusIndex = 0;
    //上架状态索引
    private int shelvesStatusIndex = 0;
    //选择公寓索引
    private int chooseApartmentIndex = 0;
    //审核状态数据
    private List<SingleListFilterBean> auditStatusDatas = new ArrayList<>();
    //上架状态数据
    private List<SingleListFilterBean> shelvesStatusDatas = new ArrayList<>();
    //选择公寓数据
    private List<SingleListFilterBean> chooseApartmentDatas = new ArrayList<>();

    /**
     * 审核状态筛选Dialog
     */
    private SingleListFilterDialog auditStatusFilterDialog;
    /**
     * 上下架筛选筛选Dialog
     */
    private SingleListFilterDialog shelvesStatusFilterDialog;
    /**
     * 选择公寓筛选筛选Dialog
     */
    private SingleListFilterDialog chooseApartmentFilterDialog;
    /**
     * Sent as the page size on every request. Load-more stays on only while fewer rows are held
     * than the server's total.
     */
    private final int pageSize = 8;
    /**
     * Pages start at 1. Refresh, filter callbacks and the store/refresh events set it back to 1,
     * load-more adds 1, and a failed request rolls the increment back.
     */
    private int pageNo = 1;
    /**
     * The same list instance is handed to the adapter, so it is always cleared or appended to and
     * never reassigned.
     */
    private List<ApartmentBean.ListDTO> datas = new ArrayList<>();
    /**
     * One listener is shared by all three filter dialogs and runs whenever any of them closes. It
     * restores the arrow and label of each filter whose dialog is not showing, so labels stay
     * right however the dialog was closed.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            // True when the audit dialog was never built or is not currently showing, meaning its
            // header may go back to the idle look.
            boolean audit = !(auditStatusFilterDialog != null && auditStatusFilterDialog.isShowing());
            //审核状态
            if (audit) {
                iv_audit_status.setImageResource(R.mipmap.icon_more);
                // Status 0 belongs to the "默认" entry that initAuditDatas always adds first. Any
                // other value is a real filter, so its name is shown in the main colour, looked up
                // by the stored index.
                if (auditStatus != 0) {
                    tv_audit_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_audit_status.setText(auditStatusDatas.get(auditStatusIndex).getName());
                } else {
                    tv_audit_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_audit_status.setText("审核状态");
                }
            }

            //上下架

            boolean shelves = !(shelvesStatusFilterDialog != null && shelvesStatusFilterDialog.isShowing());
            if (shelves) {
                iv_shelves_status.setImageResource(R.mipmap.icon_more);
                // isOnline takes the ids 0, 1 or 2 from the options built in initData. 0 is the
                // default entry, so only 1 or 2 show the chosen name.
                if (isOnline != 0) {
                    tv_shelves_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_shelves_status.setText(shelvesStatusDatas.get(shelvesStatusIndex).getName());
                } else {
                    tv_shelves_status.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_shelves_status.setText("上架状态");
                }
            }

            //选择公寓
            boolean apartmentsFilter = !(chooseApartmentFilterDialog != null && chooseApartmentFilterDialog.isShowing());
            if (apartmentsFilter) {
                iv_apartment_filter.setImageResource(R.mipmap.icon_more);
                // estateName is empty both before any pick and after "全部" is picked, and both
                // cases show the placeholder label.
                if (TextUtils.isEmpty(estateName)) {
                    tv_apartment_filter.setTextColor(ColorUtils.getColor(R.color.black_666));
                    tv_apartment_filter.setText("选择公寓");
                } else {
                    tv_apartment_filter.setTextColor(ColorUtils.getColor(R.color.mainColor));
                    tv_apartment_filter.setText(estateName);
                }
            }
            //三个筛选Dialog都消失后重置当前筛选
            if (audit && shelves && apartmentsFilter) {
                filterIndex = 0;
            }
        }
    };
    //审核状态筛选回调
    private SingleListFilterDialog.SingleListFilterDialogListener auditStatusFilterDialogListener = (index, bean) -> {
        // Going back to page 1 makes the next response replace the list. The index is kept so the
        // dialog can reselect the row, and the bean id is what getApartments sends as the status.
        pageNo = 1;
        auditStatusIndex = index;
        auditStatus = bean.getId();
        getApartments();
    };
    //上下架筛选回调
    private SingleListFilterDialog.SingleListFilterDialogListener shelvesStatusFilterDialogListener = (index, bean) -> {
        pageNo = 1;
        shelvesStatusIndex = index;
        // The chosen option's id (0, 1 or 2) becomes the on-shelf value sent with the next
        // request.
        isOnline = bean.getId();
        getApartments();
    };
    //选择公寓筛选结果
    private SingleListFilterDialog.SingleListFilterDialogListener chooseApartmentFilterDialogListener = (index, bean) -> {
        pageNo = 1;
        chooseApartmentIndex = index;
        // "全部" is the label of entry 0 that getApartmentsFilter puts first. Choosing it clears the
        // name, so the dismiss listener shows the placeholder again.
        if ("全部".equals(bean.getName())) {
            estateName = "";
        } else {
            estateName = bean.getName();
        }
        getApartments();
    };

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Registers for the @Subscribe handlers below; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // Load-more starts off and is switched on by getApartments only when the first response
        // reports more rows than it returned.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(baseActivity, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(baseActivity));
        recycle_view.setHasFixedSize(true);
        // Fixed on-shelf options; each id becomes isOnline when picked, with 0 as the default
        // entry.
        shelvesStatusDatas.add(new SingleListFilterBean(0, "默认", "0"));
        shelvesStatusDatas.add(new SingleListFilterBean(1, "已上架", "1"));
        shelvesStatusDatas.add(new SingleListFilterBean(2, "未上架", "2"));
        // Preloads apartment names without opening the dialog, then requests the first page with
        // empty filters.
        getApartmentsFilter(false);
        getApartments();
    }

    @OnClick({R.id.cl_audit_status, R.id.cl_shelves_status, R.id.cl_apartment_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_audit_status:
                // The audit dialog is built on the first tap only. initAuditDatas appends to the
                // list without clearing it, so this branch is the one place it runs.
                if (auditStatusFilterDialog == null) {
                    initAuditDatas();
                    auditStatusFilterDialog = new SingleListFilterDialog(baseActivity, auditStatusIndex, CommonUtils.getOffsetHeight(cl_filter_area), auditStatusDatas, auditStatusFilterDialogListener);
                    auditStatusFilterDialog.setOnDismissListener(dismissListener);
                    auditStatusFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    // Marks filter 1 as open and highlights its header. Dismissing the other two
                    // dialogs then fires dismissListener for them, which restores their labels.
                    ctrlFilterArrow(1, iv_audit_status, tv_audit_status);
                    dismissShelvesStatusFilterDialog();
                    dismissChooseApartmentFilterDialog();
                } else {
                    // A second tap while the dialog is showing closes it. Reopening it resets the
                    // highlighted row to the stored index, because a row may have been highlighted
                    // without being applied.
                    if (!auditStatusFilterDialog.isShowing()) {
                        auditStatusFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        auditStatusFilterDialog.setSelectIndex(auditStatusIndex);
                        ctrlFilterArrow(1, iv_audit_status, tv_audit_status);
                        dismissShelvesStatusFilterDialog();
                        dismissChooseApartmentFilterDialog();
                    } else {
                        dismissAuditStatusFilterDialog();
                    }
                }

                break;
            case R.id.cl_shelves_status:
                if (shelvesStatusFilterDialog == null) {
                    shelvesStatusFilterDialog = new SingleListFilterDialog(baseActivity, shelvesStatusIndex, CommonUtils.getOffsetHeight(cl_filter_area), shelvesStatusDatas, shelvesStatusFilterDialogListener);
                    shelvesStatusFilterDialog.setOnDismissListener(dismissListener);
                    shelvesStatusFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                    ctrlFilterArrow(2, iv_shelves_status, tv_shelves_status);
                    dismissAuditStatusFilterDialog();
                    dismissChooseApartmentFilterDialog();
                } else {
                    if (!shelvesStatusFilterDialog.isShowing()) {
                        shelvesStatusFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        shelvesStatusFilterDialog.setSelectIndex(shelvesStatusIndex);
                        ctrlFilterArrow(2, iv_shelves_status, tv_shelves_status);
                        dismissAuditStatusFilterDialog();
                        dismissChooseApartmentFilterDialog();
                    } else {
                        dismissShelvesStatusFilterDialog();
                    }
                }
                break;
            case R.id.cl_apartment_filter:
                // The apartment filter refetches names on every tap and opens or closes its dialog
                // in the response callback, so the names follow the current store.
                getApartmentsFilter(true);
                break;

        }
    }

    /**
     * 获取公寓列表
     */
    private void getApartments() {
        // Every filter field is read at call time, so callers must update pageNo and the filters
        // before calling this.
        GetApartmentsArg arg = new GetApartmentsArg();
        arg.setPageNo(pageNo);
        arg.setPageSize(pageSize);
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());
        arg.setRequestLocation(1);
        arg.setName(estateName);
        arg.setStatus(auditStatus);
        arg.setIsOnline(isOnline);
        arg.setSearchName(Constant.SEARCH_NAME.APARTMENT);
        // The response arrives asynchronously. onSuccess and onError both end the refresh and
        // load-more spinners, except on a null body.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getApartments(arg)).subscribe(new ResultObserverBack<ApartmentBean>() {
            @Override
            protected void onSuccess(ApartmentBean data) {
                // A null body returns early, leaving the list and spinners as they were.
                if (data == null) {
                    return;
                }
                // Page 1 replaces the list and later pages append to it.
                if (pageNo == 1) {
                    datas.clear();
                }
                datas.addAll(data.getList());
                // Example with a total of 20 and page size 8: page 1 holds 8, so load-more goes
                // on; page 2 holds 16, still on; page 3 reaches 20, and 20 >= 20 turns it off.
                if (datas.size() >= data.getTotal()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // An empty result switches to the empty view. Any content also posts an event
                // asking the search dialog to close.
                if (datas.size() == 0) {
                    layoutState.switchState(StateLayout.State.EMPTY);
                } else {
                    layoutState.switchState(StateLayout.State.CONTENT);
                    EventBus.getDefault().post(new DismissHouseStatusSearchDialogEvent());
                }
                // The adapter is created once; later responses only notify it, since it already
                // holds datas.
                if (adapter == null) {
                    adapter = new CommonAdapter<ApartmentBean.ListDTO>(
                            baseActivity, R.layout.item_rent_apartment,
                            datas
                    ) {
                        @Override
                        protected void convert(ViewHolder holder, ApartmentBean.ListDTO apartmentListDTO, int position) {
                            holder.<TextView>getView(R.id.tv_apartment_name).setText(apartmentListDTO.getName());
                            holder.<TextView>getView(R.id.tv_location).setText(apartmentListDTO.getAddress());
                            // The floor and room counts are formatted as integers followed by a
                            // unit character, e.g. 12 gives "12层".
                            holder.<TextView>getView(R.id.tv_floor_num).setText(String.format(Locale.CHINA, "%d层", apartmentListDTO.getTotalFloor()));
                            holder.<TextView>getView(R.id.tv_room_num).setText(String.format(Locale.CHINA, "%d间", apartmentListDTO.getTotalRooms()));
                            holder.<TextView>getView(R.id.tv_shelves_status).setText(apartmentListDTO.getIsOnlineName());
                            holder.<TextView>getView(R.id.tv_audit_status).setText(apartmentListDTO.getStatusName());
                            holder.<TextView>getView(R.id.tv_qualification_status).setText(apartmentListDTO.getHousingQualificationName());
                            holder.<TextView>getView(R.id.tv_empty_room_num).setText(String.valueOf(apartmentListDTO.getVacantNum()));
                            holder.<TextView>getView(R.id.tv_rented_room_num).setText(String.valueOf(apartmentListDTO.getCheckingInNum()));
                            holder.<TextView>getView(R.id.tv_rent_expires_num).setText(String.valueOf(apartmentListDTO.getLeaseExpiredNum()));
                            // Each of the three count cells opens the apartment detail route with
                            // this item and its own HouseStatusId value: 1, 4 or 5.
                            holder.getView(R.id.cl_empty_room_num).setOnClickListener(view -> {
                                ARouter.getInstance().build("/houseStatus/act/apartment/detail").withParcelable("ApartmentBean.ListDTO", apartmentListDTO).withInt("HouseStatusId", 1).navigation();
                            });
                            holder.getView(R.id.cl_rented_room_num).setOnClickListener(view -> {
                                ARouter.getInstance().build("/houseStatus/act/apartment/detail").withParcelable("ApartmentBean.ListDTO", apartmentListDTO).withInt("HouseStatusId", 4).navigation();
                            });
                            holder.getView(R.id.cl_rent_expires_num).setOnClickListener(view -> {
                                ARouter.getInstance().build("/houseStatus/act/apartment/detail").withParcelable("ApartmentBean.ListDTO", apartmentListDTO).withInt("HouseStatusId", 5).navigation();
                            });

                            holder.getView(R.id.iv_menu).setOnClickListener(view -> {
                                // Without the listings permission, a permission event with code 5
                                // is posted and no menu opens.
                                if (!PermissionsManager.getInst().getListings()) {
                                    EventBus.getDefault().post(new ShowPermissionEvent(5));
                                    return;
                                }
                                // The menu fragment is obtained through the router with the item
                                // attached and shown in this fragment's child manager.
                                MenuApartmentBottomDialogFragment menuApartmentBottomDialogFragment = (MenuApartmentBottomDialogFragment) ARouter.getInstance().build("/houseStatus/frag/menu/apartment").withParcelable("ApartmentBean.ListDTO", apartmentListDTO).navigation();
                                menuApartmentBottomDialogFragment.show(getChildFragmentManager(), MenuApartmentBottomDialogFragment.class.toString());
                            });
                            // Opens the same detail route as the count cells, but without a
                            // HouseStatusId extra.
                            holder.getView(R.id.btn_house_manager).setOnClickListener(view -> {
                                ARouter.getInstance().build("/houseStatus/act/apartment/detail").withParcelable("ApartmentBean.ListDTO", apartmentListDTO).navigation();
                            });
                            // Tapping the row anywhere else opens the house detail route with the
                            // item id and LeasingMode 3.
                            holder.itemView.setOnClickListener(view -> ARouter.getInstance().
                                    build("/houseStatus/act/house/detail")
                                    .withString("HouseInfoId", apartmentListDTO.getId())
                                    .withInt("LeasingMode", 3)
                                    .navigation());
                        }
                    };
                    recycle_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Both spinners are finished because this one callback serves both refresh and
                // load-more requests.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            protected void onError(String message, int code) {
                super.onError(message, code);
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. Example: a failed page 3 sets pageNo back to 2, and the next load-more
                // requests 3 again. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }


    /**
     * Fills the audit options: a "默认" entry with id 0, then one entry per dictionary item, using
     * its key as the id and its value as the name. It appends without clearing, so calling it
     * twice would duplicate entries.
     */
    private void initAuditDatas(){
        auditStatusDatas.add(new SingleListFilterBean(0, "默认", "0"));
        for (DictChannelNameVo dictChannelNameVo: HSAuditStatusProvider.getInst().getAuditStatusList()) {
            auditStatusDatas.add(new SingleListFilterBean(dictChannelNameVo.getKey(), dictChannelNameVo.getValue(), String.valueOf(dictChannelNameVo.getKey())));
        }
    }

    /**
     * 选择公寓列表
     */
    private void getApartmentsFilter(boolean isShowFilter) {
        // The list is cleared and given "全部" at id 0 before the request is sent. Until a response
        // fills it, or if the request fails, that single entry is all it holds.
        chooseApartmentDatas.clear();
        chooseApartmentDatas.add(new SingleListFilterBean(0, "全部", "0"));
        Map<String, Object> params = new HashMap<>();
        params.put("storeInfoId", StoreManager.getInst().getStoreId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getApartmentNameByStoreInfoId(params)).subscribe(new ResultObserverBack<List<String>>() {
            @Override
            protected void onSuccess(List<String> data) {
                if (data == null) {
                    return;
                }

                // Numbering starts at 1 because slot 0 is "全部". For example, the names ["A","B"]
                // become ids 1 and 2, after "全部" at 0.
                int index = 1;
                for (String str : data) {
                    chooseApartmentDatas.add(new SingleListFilterBean(index, str, String.valueOf(index)));
                    index++;
                }
                // At startup this only preloads the names. A tap passes true and gets the same
                // build-or-toggle handling as the other two filters, using filter number 3.
                if (isShowFilter) {
                    if (chooseApartmentFilterDialog == null) {
                        chooseApartmentFilterDialog = new SingleListFilterDialog(baseActivity, chooseApartmentIndex, CommonUtils.getOffsetHeight(cl_filter_area), chooseApartmentDatas, chooseApartmentFilterDialogListener);
                        chooseApartmentFilterDialog.setOnDismissListener(dismissListener);
                        chooseApartmentFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                        ctrlFilterArrow(3, iv_apartment_filter, tv_apartment_filter);
                        dismissAuditStatusFilterDialog();
                        dismissShelvesStatusFilterDialog();
                    } else {
                        if (!chooseApartmentFilterDialog.isShowing()) {
                            chooseApartmentFilterDialog.showAsDropDown(cl_filter_area, 0, 0, Gravity.START);
                            chooseApartmentFilterDialog.setSelectIndex(chooseApartmentIndex);
                            ctrlFilterArrow(3, iv_apartment_filter, tv_apartment_filter);
                            dismissAuditStatusFilterDialog();
                            dismissShelvesStatusFilterDialog();
                        } else {
                            dismissChooseApartmentFilterDialog();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a progress dialog and sends the ids. On success it posts a type 3 refresh event, which
     * this fragment's own handler turns into a reload from page 1.
     */
    private void deleteApartment(List<String> ids) {

        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        dialogShow("删除中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).deleteApartment(params)).subscribe(new ResultObserverBack<String>() {
            @Override
                protected void onSuccess(String data) {
                    dialogCancel();
                    ToastUtils.showShort("删除成功");
                    EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                }

            @Override
            protected void onError(String message, int code) {
                super.onError(message, code);
                dialogCancel();
            }
        });
    }

    @Override
    protected int getResId() {
        return R.layout.house_status_fragment_apartment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo += 1;
        getApartments();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getApartments();
    }

    /**
     * Tracks which drop-down is open: 1 audit, 2 shelves, 3 apartment, 0 none. A different index
     * highlights that header; the same index again only resets the tracker to 0 and leaves the
     * views unchanged.
     */
    private void ctrlFilterArrow(int index, ImageView iv, TextView tv) {
        if (filterIndex != index) {
            filterIndex = index;
            iv.setImageResource(R.mipmap.icon_arrow_active);
            tv.setTextColor(ColorUtils.getColor(R.color.mainColor));
        } else {
            filterIndex = 0;
        }
    }

    /**
     * Does nothing when the dialog has not been built yet, so the other filters can call it before
     * the first audit tap.
     */
    private void dismissAuditStatusFilterDialog() {
        if (auditStatusFilterDialog != null) {
            auditStatusFilterDialog.dismiss();
        }
    }

    private void dismissShelvesStatusFilterDialog() {
        if (shelvesStatusFilterDialog != null) {
            shelvesStatusFilterDialog.dismiss();
        }
    }

    private void dismissChooseApartmentFilterDialog() {
        if (chooseApartmentFilterDialog != null) {
            chooseApartmentFilterDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseStatusDismissFilterPWEvent event) {
        dismissAuditStatusFilterDialog();
        dismissShelvesStatusFilterDialog();
        dismissChooseApartmentFilterDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetStoreSuccessEvent event) {
        // Reloads from page 1 with the filters currently held, using the store id StoreManager
        // returns at that moment.
        pageNo = 1;
        getApartments();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshHouseListsEvent event) {
        if (event.getType() == 3) {
            pageNo = 1;
            getApartments();
        }
    }

    /**
     * An information-only dialog: its confirm action just dismisses it.
     */
    private void showAuditDialog() {
        NormalDialogFragment auditDialog = new NormalDialogFragment();
        auditDialog.setTitle("审核中");
        auditDialog.setContent("该房源正在审核中，无法编辑");
        auditDialog.setTvSure("确定");
        auditDialog.setTvCancel("取消");
        auditDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                auditDialog.dismiss();
            }
        });
        auditDialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Asks for confirmation before deleting. Confirming passes the ids received from the menu
     * event to deleteApartment, and cancelling only runs the base callback.
     */
    private void showDeleteDialog(List<String> ids) {

        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("确定删除该公寓？");
        dialog.setContent("删除后将不能恢复。");
        dialog.setTvCancel("取消");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                deleteApartment(ids);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        dialog.show(getFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuditNotEditByApartmentEvent event) {
        if (event.getLeasingMode() == 3) {
            showAuditDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteApartmentFromMenuEvent event) {
        showDeleteDialog(event.getIds());
    }

    /**
     * Sends the id for review. On success it posts a type 3 refresh, so the list reloads and shows
     * the new audit state, then closes the progress dialog.
     */
    private void submitApartmentReview(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        dialogShow("提交中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).submitApartmentReview(map)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object data) {
                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                dialogCancel();
                ToastUtils.showShort("提交成功");
            }

            @Override
            protected void onError(String message, int code) {
                super.onError(message, code);
                dialogCancel();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApartmentListAuditEvent event) {
        showSubmitAuditDialog(event.getId());
    }

    /**
     * The confirm button first closes the dialog and then submits the id. There is no custom
     * cancel handling.
     */
    private void showSubmitAuditDialog(String houseInfoId) {
        NormalNoGravityDialogFragment normalNoGravityDialogFragment = new NormalNoGravityDialogFragment(true);
        normalNoGravityDialogFragment.setTitle("提交审核");
        normalNoGravityDialogFragment.setContent("请确认本房源没有敏感信息后再进行审核，审核中不能修改房源信息\n" +
                "审核成功后，房源可以在租客端进行展示。\n" +
                "审核失败后，请按照审核提示，修改后再次上传。");
        normalNoGravityDialogFragment.setTvSure("提交审核");
        normalNoGravityDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                normalNoGravityDialogFragment.dismiss();
                submitApartmentReview(houseInfoId);
            }
        });
        normalNoGravityDialogFragment.show(getChildFragmentManager(), NormalNoGravityDialogFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in initData, so events stop reaching this fragment once its
        // view is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
