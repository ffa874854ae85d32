/*
 * Shows a paged list of contracts for the current store, always requested with contract status 1,
 * and lets the user narrow it with three header popups and a search value. Picking any filter
 * stores it in a field and calls requestData(true,1). That call clears the list, bumps a
 * generation counter and sends every filter field in one request. Replies tagged with an older
 * generation are dropped, so a slow answer cannot mix into a newer list. Pull-to-refresh restarts
 * at page 1, load-more asks for the next page and rolls the page back if it fails, and each
 * successful reply reports the total to the host activity.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.bean.arg.ContractListDataArg;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.PopStatusVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractListDataVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.TimeSelectDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.pop.ContractScreenPop;
import com.valnevo.axz.landlord.pop.ContractStatusPop;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.ui.contract.ContractListActivity;
import com.valnevo.axz.landlord.utils.PopStatusDrawableUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractSignFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,ContractScreenPop.ContractScreenPopInterface {

    //搜索value
    private String searchValue = "";
    //签约状态
    private int contractStatus = 0;
    //租赁方式
    private int leaseMethod = 0;
    //其他筛选项(签约方)
    private int signType = 0;
    /**
     * Contract type chosen in the screen popup. The screen popup's dismiss check treats 0 as
     * unset.
     */
    private int type = 0;
    //分页
    private int pageNo = 1;
    //列表请求批次
    private int requestGeneration = 0;
    /**
     * Empty string means no bound. The screen dismiss check tests this, endTime and housingEstate
     * with TextUtils.isEmpty.
     */
    private String startTime = "";
    private String endTime = "";
    private String housingEstate = "";
    /**
     * Read once in initDataBeforeView and sent with both the drop-down request and every list
     * request.
     */
    private String storeInfoId;
    /**
     * Used to normalize a picked date to yyyy-MM-dd before it goes back to the screen popup.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @BindView(R.id.cl_contract_status)
    ConstraintLayout clContractStatus;
    @BindView(R.id.cl_lease_method)
    ConstraintLayout clLeaseMethod;
    @BindView(R.id.cl_other_screen)
    ConstraintLayout clOtherScreen;

    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.iv_contract_status)
    ImageView ivContractStatus;

    @BindView(R.id.tv_lease_method)
    TextView tvLeaseMethod;
    @BindView(R.id.iv_lease_method)
    ImageView ivLeaseMethod;

    @BindView(R.id.tv_other_screen)
    TextView tvOtherScreen;
    @BindView(R.id.iv_other_screen)
    ImageView ivOtherScreen;

    @BindView(R.id.layout_state)
    StateLayout layoutState;//页面状态控件
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView list_view;

    private ContractStatusPop contractStatusPop;
    /**
     * The same popup class serves both the sign-status list and the lease-method list; only the
     * option list differs.
     */
    private ContractStatusPop contractMethodPop;
    private ContractScreenPop contractScreenPop;

    private ArrayList<PopStatusVo> popStatusVoList = new ArrayList<>();
    private ArrayList<PopStatusVo> popMethodList = new ArrayList<>();
    /**
     * Filled asynchronously by the drop-down request, so it may still be empty when the screen
     * popup is built from it in initData.
     */
    private ArrayList<PopStatusVo> popStoreList = new ArrayList<>();

    private HelperAdapter adapter;
    private ArrayList<ContractListDataVo> contractListVos = new ArrayList<>();
    /**
     * Overwritten from the fragment arguments by router injection and passed unchanged into each
     * list request.
     */
    String houseInfoDetailId = "";
    private boolean hasResumedOnce = false;

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume refreshes the adapter. This assumes initData has already created
        // it, otherwise adapter is null here.
        if(!hasResumedOnce){
            adapter.notifyDataSetChanged();
            hasResumedOnce=true;
        }

    }

    @Override
    protected int getResId() {
        return R.layout.contract_status_fragment_sign;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);

        // Captured once, so a store change made after this point is not picked up by this
        // fragment.
        storeInfoId = StoreManager.getInst().getStoreId();
        // Each id is the value sent as signStatus. The display order differs from the id order. Id
        // 0 counts as no filter, and the dismiss listener resets the header when it is selected.
        popStatusVoList.add(new PopStatusVo("默认", 0));
        popStatusVoList.add(new PopStatusVo("房东未签", 2));
        popStatusVoList.add(new PopStatusVo("租客未签", 3));
        popStatusVoList.add(new PopStatusVo("双方未签", 1));

        // Ids are sent as rentType. Here too 0 is the unfiltered default.
        popMethodList.add(new PopStatusVo("默认", 0));
        popMethodList.add(new PopStatusVo("日租", 2));
        popMethodList.add(new PopStatusVo("月租", 1));
        popMethodList.add(new PopStatusVo("年租", 3));

        Map<String,Object> map = new HashMap<>();
        map.put("dropDownType", 2);
        map.put("storeInfoId", storeInfoId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDropDown(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> result) {
                        // A null or empty result leaves popStoreList empty and the screen popup
                        // without store options.
                        if(result!=null&&result.size()>0){
                            for (DictChannelNameVo vo:result) {
                                popStoreList.add(new PopStatusVo(vo.getName(), vo.getId(), true));
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        tvContractStatus.setText("签署状态");
        // Shown when a reply leaves the accumulated list empty.
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(),R.layout.activity_no_data,"暂无内容"));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The adapter wraps contractListVos itself. requestData mutates that same list in place,
        // so each change must be followed by notifyDataSetChanged.
        list_view.setAdapter(  adapter = new HelperAdapter<ContractListDataVo>(getContext(), contractListVos, new int[]{R.layout.item_fragment_contract_sign}){

            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ContractListDataVo item) {
                holder.setVisible(R.id.cl_sign,true);
                // The status badge uses the same colors on every row; a new rounded background
                // drawable is created for each bind.
                int statusTextColor = Color.parseColor("#FF46C6A7");
                GradientDrawable statusBackground = new GradientDrawable();
                statusBackground.setColor(Color.parseColor("#FFF4FCFA"));
                statusBackground.setCornerRadius(SizeUtils.dp2px(4));
                holder.setTextColor(R.id.tv_status,statusTextColor);
                holder.setBackground(R.id.tv_status,statusBackground);
                holder.setText(R.id.tv_status,item.getLabelDesc());
                holder.setText(R.id.tv_type,item.getTypeDesc());
                holder.setText(R.id.tv_price,item.getPrice());
                holder.setText(R.id.tv_1,item.getLeasingModeDesc());
                holder.setText(R.id.tv_2,item.getSignTypeDesc());
                holder.setText(R.id.tv_3,item.getRentTypeDesc());
                // The overdue tag is hidden only when the description is exactly "否". A null
                // description still shows the tag.
                holder.setVisible(R.id.tv_4,!"否".equals(item.getIsOverdueDesc()));
                holder.setText(R.id.tv_4,item.getIsOverdueDesc());
                holder.setText(R.id.tv_name,item.getRentName());
                holder.setText(R.id.tv_start_time,item.getStartStopDate());
                holder.setText(R.id.tv_address,item.getHouseAddress());

                // Status 2 marks tv_j_status unsigned in orange and tv_y_status signed in the main
                // color, and status 3 swaps the two. Any other value, for example 1, marks both
                // unsigned.
                int signStatus = item.getStatus();
                if (signStatus==2){
                    holder.setText(R.id.tv_j_status,"未签约");
                    holder.setTextColorRes(R.id.tv_j_status,R.color.orange_30);

                    holder.setText(R.id.tv_y_status,"已签约");
                    holder.setTextColorRes(R.id.tv_y_status,R.color.mainColor);

                }else if(signStatus==3){
                    holder.setText(R.id.tv_j_status,"已签约");
                    holder.setTextColorRes(R.id.tv_j_status,R.color.mainColor);

                    holder.setText(R.id.tv_y_status,"未签约");
                    holder.setTextColorRes(R.id.tv_y_status,R.color.orange_30);
                }else{
                    holder.setText(R.id.tv_j_status,"未签约");
                    holder.setTextColorRes(R.id.tv_j_status,R.color.orange_30);

                    holder.setText(R.id.tv_y_status,"未签约");
                    holder.setTextColorRes(R.id.tv_y_status,R.color.orange_30);
                }


            }
        });

        // The row position indexes contractListVos directly. The detail route gets type 1 and that
        // row's contract id.
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            ARouter.getInstance().build("/contractDetail/frag/detail")
                    .withInt("type",1)
                    .withString("ContractId",contractListVos.get(position).getId())
                    .navigation();
        });



        contractStatusPop = new ContractStatusPop(getContext(),popStatusVoList);
        // Choosing an option stores its id, shows its label in the header, and reloads from page 1
        // behind a loading dialog.
        contractStatusPop.setContractStatusPopInterface(((selectId, selectStatus) -> {
            contractStatus = selectId;
            tvContractStatus.setText(selectStatus);
            dialogShow("");
            requestData(true,1);
        }));
        // When the popup closes with the default still chosen, the header text and popup selection
        // are reset and the header is drawn unselected. A chosen filter keeps the selected look.
        contractStatusPop.setOnDismissListener(() -> {
            if(contractStatus==0){
                tvContractStatus.setText("签署状态");
                contractStatusPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvContractStatus,ivContractStatus,getContext());
            }
        });

        contractMethodPop = new ContractStatusPop(getContext(),popMethodList);
        contractMethodPop.setContractStatusPopInterface(((selectId, selectStatus) -> {
            leaseMethod = selectId;
            tvLeaseMethod.setText(selectStatus);
            dialogShow("");
            requestData(true,1);
        }));
        contractMethodPop.setOnDismissListener(() ->{
            if(leaseMethod==0){
                tvLeaseMethod.setText("出租方式");
                contractMethodPop.setCurrentItem(0);
                PopStatusDrawableUtils.setUnSelectColor(tvLeaseMethod,ivLeaseMethod,getContext());
            }
        });

        contractScreenPop = new ContractScreenPop(getContext(),popStoreList);
        contractScreenPop.setContractStatusPopInterface(this);
        // The screen header returns to the unselected look only when all five screen fields are at
        // their defaults.
        contractScreenPop.setOnDismissListener(() ->{
            if(signType == 0&&type == 0
                    &&TextUtils.isEmpty(startTime)&&TextUtils.isEmpty(endTime)
                    &&TextUtils.isEmpty(housingEstate)
            ){
                PopStatusDrawableUtils.setUnSelectColor(tvOtherScreen,ivOtherScreen,getContext());
            }
        });


        // First load happens once the views and popups are ready.
        dialogShow("");
        requestData(true,1);
    }

    public void requestData(boolean isRefresh, int pageNo) {

        // The pageNo parameter shadows the field. The request uses the parameter, while a refresh
        // also resets the field to 1 and starts a new generation.
        if(isRefresh) {
            contractListVos.clear();
            adapter.notifyDataSetChanged();
            this.pageNo = 1;
            requestGeneration++;
        }
        // Captured per request so the reply can tell whether a refresh has happened since it was
        // sent.
        final int generation = requestGeneration;
        ContractListDataArg dataArg = new ContractListDataArg();
        // Fixed at 1, so this fragment only ever lists contracts in that status.
        dataArg.setContractStatus(1);//合同状态
        dataArg.setSignStatus(contractStatus);//签署状态
        dataArg.setRentType(leaseMethod);//出租方式
        dataArg.setSignType(signType);//签约方
        dataArg.setType(type);//合同类型
        dataArg.setStartTime(startTime);//开始时间
        dataArg.setEndTime(endTime);//结束时间
        dataArg.setHousingEstate(housingEstate);//楼盘筛选
        dataArg.setKeyword(searchValue);//关键词
        dataArg.setPageNo(pageNo);//页码
        // Ten rows per page; load-more keeps asking for the next page number.
        dataArg.setPageSize(10);//每页条数
        dataArg.setStoreInfoId(storeInfoId);
        dataArg.setHouseInfoDetailId(houseInfoDetailId);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getContractList(dataArg))
                .subscribe(new ResultObserverBack<BasePage<ContractListDataVo>>() {
                    @Override
                    protected void onSuccess(BasePage<ContractListDataVo> result) {
                        // A stale reply is ignored. For example, if page 2 is loading under
                        // generation 1 and a filter change bumps the counter to 2, the page 2
                        // result is never added to the new list.
                        if (generation != requestGeneration) {
                            return;
                        }
                        List<ContractListDataVo> list = result.getList();
                        // Replies are appended, so a load-more that returns no rows keeps CONTENT
                        // because earlier rows remain. A null list leaves rows and state untouched
                        // but still refreshes the adapter and closes the dialog.
                        if (list != null) {
                            contractListVos.addAll(list);
                            if (contractListVos.size() == 0) {
                                layoutState.switchState(StateLayout.State.EMPTY);
                            } else {
                                layoutState.switchState(StateLayout.State.CONTENT);
                            }
                            // Forwards the server's total so the host activity can update tab 1.
                            changTabTitle(result.getTotal());
                        }
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String t, int code) {
                        super.onError(t, code);
                        // Only a failed load-more of the current generation rolls the field back.
                        // For example, if page 3 fails, pageNo becomes 2 and the next load-more
                        // asks for page 3 again. A failed refresh leaves the field at 1.
                        if (!isRefresh && generation == requestGeneration) {
                            ContractSignFragment.this.pageNo = pageNo - 1;
                        }
                        dialogCancel();
                    }
                });
    }

    @OnClick(R.id.cl_contract_status)
    public void onClContractStatusClicked() {
        // Each header click first closes the other two popups, so at most one is open, then
        // highlights its own header and shows its popup.
        if(contractMethodPop.isShowing()){
            contractMethodPop.dismiss();
        }
        if(contractScreenPop.isShowing()){
            contractScreenPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tvContractStatus,ivContractStatus,getContext());
        setPopHeight(clContractStatus,contractStatusPop);
    }

    @OnClick(R.id.cl_lease_method)
    public void onClLeaseMethodClicked() {
        if(contractStatusPop.isShowing()){
            contractStatusPop.dismiss();
        }
        if(contractScreenPop.isShowing()){
            contractScreenPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tvLeaseMethod,ivLeaseMethod,getContext());
        setPopHeight(clLeaseMethod,contractMethodPop);
    }

    @OnClick(R.id.cl_other_screen)
    public void onClOtherScreenClicked() {
        if(contractStatusPop.isShowing()){
            contractStatusPop.dismiss();
        }
        if(contractMethodPop.isShowing()){
            contractMethodPop.dismiss();
        }
        PopStatusDrawableUtils.setSelectColor(tvOtherScreen,ivOtherScreen,getContext());
        setPopHeight(clOtherScreen,contractScreenPop);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh runs right after the request is sent, not when the reply arrives.
        requestData(true,1);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The field is incremented before the call, so the request carries the new page number.
        requestData(false,++pageNo);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void contractScreenPop(int signType, int type, String startTime, String endTime, String housingEstate) {
        this.signType = signType;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.housingEstate = housingEstate;

        requestData(true,1);
    }

    //type 1-开始时间 2-结束时间
    @Override
    public void textTimeShow(int type) {
        // type 1 opens the picker titled for the start date; any other value opens it for the end
        // date.
        TimeSelectDialogFragment dialogFragment = new TimeSelectDialogFragment();
        String title = type == 1 ? "开始日期" : "结束日期";
        dialogFragment.setData(title,false);
        dialogFragment.setOnTimeSelectListener(new TimeSelectDialogFragment.OnClickTimeSelectListener() {
            @Override
            public void onTimeSelect(String security_date, String security_time) {
                try {
                    // Parsing then formatting sends the popup a yyyy-MM-dd string along with the
                    // date in epoch milliseconds. A parse failure only prints the stack trace and
                    // leaves the popup unchanged.
                    Date date = simpleDateFormat.parse(security_date);
                    String format = simpleDateFormat.format(date);
                    if (type==1){
                        contractScreenPop.resetStartView(format,date.getTime());
                    }else{
                        contractScreenPop.resetEndView(format,date.getTime());
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });
        dialogFragment.show(getFragmentManager(),null);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if(contractStatusPop.isShowing()){
            contractStatusPop.dismiss();
        }
        if(contractMethodPop.isShowing()){
            contractMethodPop.dismiss();
        }
        if(contractScreenPop.isShowing()){
            contractScreenPop.dismiss();
        }
    }


    /**
     * On API 24 and above the popup is placed just below the header in window coordinates. For
     * example, a header at y=300 with height 120 gives y=420, and on API 25 and above the height
     * becomes the real screen height minus 420. Older versions fall back to a plain drop-down
     * under the header.
     */
    private void setPopHeight(ConstraintLayout layout,PopupWindow popupWindow){
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            int[] location = new int[2];
            layout.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            int height = location[1] + layout.getHeight();
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N_MR1){
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                popupWindow.setHeight(displayMetrics.heightPixels - height);
            }
            popupWindow.showAtLocation(layout, Gravity.NO_GRAVITY,0,height);
        }else{
            popupWindow.showAsDropDown(layout);
        }
    }

    /**
     * The host activity must be a ContractListActivity, otherwise this cast throws. Index 1
     * selects which tab title is updated.
     */
    private void changTabTitle(int total) {
        ((ContractListActivity)getActivity()).changTabTitle(1,total);
    }

    /**
     * Sets the keyword while keeping every other filter, then reloads from page 1 behind a loading
     * dialog.
     */
    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
        dialogShow("");
        requestData(true,1);
    }
}
