/*
 * Lists the store's whole-tenancy houses in a paged, filterable list and binds or rebinds the
 * injected lock (lockDto) to the house the user picks. initData wires the views and adapter, then
 * loads page 1 through requestData. Keyboard search, estate selection and pull-to-refresh all
 * reset to page 1, while load-more appends the next page. Tapping a row checks device permission
 * and asks for confirmation, then bindType decides between lockBindingHouse and updateLockBind.
 * Either call posts BindAndExchangeLockEvent and closes the host activity on success. EventBus
 * registration starts in initData and ends in onDestroyView.
 */
package com.valnevo.axz.landlord.fragment.device.lock;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.base.BasePage;
import com.valnevo.axz.landlord.bean.arg.LockBindingHouseArg;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.device.ChooseHouseBean;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.bean.vo.makenote.SelectHouseVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.device.BindAndExchangeLockEvent;
import com.valnevo.axz.landlord.event.makenote.SelectEstateEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择房间 - 整套出租
 */

public class ChooseHouseEntireTenancyFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.et_village)
    TextView etVillage;
    @BindView(R.id.et_building)
    EditText etBuilding;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_room)
    EditText etRoom;
    @BindView(R.id.et_room_num)
    EditText etRoomNum;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Read by the adapter to mark the currently bound house and by the bind calls for the lock id,
     * so it must be injected before initData runs.
     */
    @Autowired(name = "LockListBean.ListDTO")
    LockInfoBean lockDto;
    /**
     * Only 0 and 1 lead to a request in showBindDialog; any other value just closes the confirm
     * dialog.
     */
    @Autowired(name = "BindType")
    int bindType; //0绑定1换绑



    /**
     * Filter fields below start empty and are sent as-is in every list request, so an empty string
     * means that filter is not applied by this code.
     */
    private String storeId = "";
    /**
     * Holds the id of the estate picked in the selector and is sent back as "Id" when the selector
     * is reopened.
     */
    private String houseInfoId = "";
    private String housingEstate = "";//小区
    private String building = "";//楼栋
    private String unit = "";//单元号
    private String floor = "";//楼层
    private String room = "";//房号
    private String houseCode = "";//房间编号

    /**
     * Highest page requested so far; onLoadMore pre-increments it and onError rolls it back on
     * failure.
     */
    private int pageNo = 1;

    private HelperAdapter adapter;
    /**
     * Backing list shared with the adapter; requestData clears it on refresh and appends each page
     * to it.
     */
    private ArrayList<ChooseHouseBean> datas = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.device_fragment_choose_house_entire_tenancy;
    }

    /**
     * Order matters: listeners and the adapter must exist before the first requestData, which
     * calls adapter.notifyDataSetChanged.
     */
    @Override
    protected void initData() {
        super.initData();
        // Needed so onEventMainThread receives SelectEstateEvent; paired with unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(getContext(), R.layout.activity_no_data, "暂无内容"));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // editorActionListener is a field initializer, so it is already set when the constructor
        // finishes, even though it is declared lower in the file.
        etBuilding.setOnEditorActionListener(editorActionListener);
        etUnit.setOnEditorActionListener(editorActionListener);
        etFloor.setOnEditorActionListener(editorActionListener);
        etRoom.setOnEditorActionListener(editorActionListener);
        etRoomNum.setOnEditorActionListener(editorActionListener);

        //列表
        adapter = new HelperAdapter<ChooseHouseBean>(getContext(), datas, new int[]{R.layout.device_item_choose_house_entire_tenancy}) {
            // Fills one row and highlights it as selected when its id equals lockDto's
            // houseInfoId; a null houseInfoId leaves every row unselected.
            @Override
            public void HelpConvert(final HelperViewHolder holder, int i, final ChooseHouseBean item) {

                holder.setText(R.id.tv_house_code, item.getName());
                holder.setText(R.id.tv_house, item.getHouseNumber());

                //判断是否选中房间
                if(lockDto.getHouseInfoId() != null && lockDto.getHouseInfoId().equals(item.getId())){
                    holder.setText(R.id.tv_status, "已选择");
                    holder.setTextColorRes(R.id.tv_status, R.color.mainColor);
                    holder.setBackground(R.id.cl_top, getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line));
                }else {
                    holder.setText(R.id.tv_status, "选择");
                    holder.setTextColorRes(R.id.tv_status, R.color.black_333);
                    holder.setBackground(R.id.cl_top, getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg));
                }

            }
        };

        //ListView设置adapter
        listView.setAdapter(adapter);

        // position indexes datas directly, which holds because the adapter is built over the same
        // list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without device permission, a notice is shown and the bind flow is skipped.
                if(!PermissionsManager.getInst().getDevice()){
                    PermissionsDialogFragment instance = PermissionsDialogFragment.getInstance();
                    // The dialog comes from a shared getInstance, so it is only shown when not
                    // already added; showing an added fragment again throws.
                    if(!instance.isAdded()){
                        instance.setContent("暂无权限");
                        instance.setOnClickListener(new DialogCallBack() {
                            @Override
                            public void onSure() {

                            }
                        });
                        instance.show(getChildFragmentManager(),PermissionsDialogFragment.class.getSimpleName());
                    }
                    return;
                }

                //弹框
                showBindDialog(datas.get(position));
            }
        });

        //获取门店storeId
        storeId = StoreManager.getInst().getStoreId();
        // storeId is read just above, so the first request already carries the current store.
        dialogShow("");
        requestData(true, 1);
    }

    /**
     * 请求数据
     */
    private void requestData(boolean isRefresh, int pageno) {
        // A refresh empties the list and resets pageNo so later load-more calls count up from page
        // 1 again.
        if (isRefresh) {
            datas.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
        }

        //准备请求参数
        Map<String, Object> map = new HashMap<>();
        map.put("storeInfoId", storeId);

        map.put("isLock", 2);
        map.put("type", 2);

        map.put("leasingMode", 1);//租赁模式 1整租
        map.put("housingEstate", housingEstate);//小区
        map.put("building", building);//楼栋
        map.put("unit", unit);//单元号
        map.put("floor", floor);//楼层
        map.put("room", room);//房号
        map.put("houseCode", houseCode);//房间编号

        // Uses the pageno argument, not the field, so the callbacks below can compare which page
        // this request was for.
        map.put("pageNo", pageno);
        map.put("pageSize", 10);

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).makeNoteFindHouseInfo(map))
                .subscribe(new ResultObserverBack<BasePage<SelectHouseVo>>() {
                    @Override
                    protected void onSuccess(BasePage<SelectHouseVo> res) {

                        // Each result is mapped to a ChooseHouseBean; the bean's name takes the
                        // house code and its id takes houseInfoId, which the selection check and
                        // bind calls use.
                        List<SelectHouseVo> list = res.getList();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                ChooseHouseBean bean = new ChooseHouseBean();
                                bean.setName(list.get(i).getHouseCode());
                                bean.setHouseNumber(list.get(i).getHouseNumber());
                                bean.setId(list.get(i).getHouseInfoId());
                                bean.setLockHouseInfoDetailVos(list.get(i).getEntityVoList());

                                datas.add(bean);
                            }
                        }

                        // The empty state is chosen from the whole accumulated list, so an empty
                        // later page keeps the earlier rows on screen.
                        layoutState.switchState(datas.size() == 0 ? StateLayout.State.EMPTY : StateLayout.State.CONTENT);
                        tv_tips.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);

                        adapter.notifyDataSetChanged();
                        dialogCancel();

                    }

                    @Override
                    protected void onError(final String msg, int code) {
                        super.onError(msg, code);
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page. Example: pageNo 2, load-more sets it to 3, page 3 fails, and
                        // pageNo returns to 2. The pageNo == pageno check leaves it alone if a
                        // refresh or another load-more changed it meanwhile.
                        if (pageno > 1 && pageNo == pageno) {
                            pageNo--;
                        }
                        dialogCancel();
                        // The tip view shows on any error, whether or not rows are already listed.
                        tv_tips.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 房间绑定
     *
     * @param houseId
     */
    private void lockBindingHouse(String houseId) {
        dialogShow("绑定中");

        // Differs from updateLockBind only in the endpoint, the progress text and the messages.
        LockBindingHouseArg arg = new LockBindingHouseArg();
        arg.setType(2);//2电子锁
        arg.setLeasingMode(1);//租赁模式 1整租
        arg.setLockInfoId(lockDto.getId());
        arg.setHouseInfoId(houseId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lockBindingHouse(arg))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String res) {
                        // Lets other screens learn that the lock binding changed before this
                        // screen closes.
                        EventBus.getDefault().post(new BindAndExchangeLockEvent());
                        dialogCancel();
                        ToastUtils.showShort("绑定成功");
                        // Closes the host activity, so this fragment assumes it is still attached
                        // when the response arrives.
                        getActivity().finish();
                    }

                    @Override
                    protected void onError(final String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                        // Only code -1 gets the failure dialog with the server message; other
                        // errors are left to the base observer's onError.
                        if (code == -1) {
                            showFailDialog("无法解除绑定", msg);
                        }
                    }
                });
    }

    /**
     * 换绑
     *
     * @param houseId
     */
    private void updateLockBind(String houseId) {
        dialogShow("换绑中");

        LockBindingHouseArg arg = new LockBindingHouseArg();
        arg.setType(2);//2电子锁
        arg.setLeasingMode(1);//租赁模式 1整租
        arg.setLockInfoId(lockDto.getId());
        arg.setHouseInfoId(houseId);
        // Same request body as lockBindingHouse but sent to the rebind endpoint.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateLockBind(arg))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object res) {
                        EventBus.getDefault().post(new BindAndExchangeLockEvent());
                        dialogCancel();
                        ToastUtils.showShort("换绑成功");
                        getActivity().finish();
                    }

                    @Override
                    protected void onError(final String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                        if (code == -1) {
                            showFailDialog("无法更换绑定", msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initData so events stop reaching this fragment after its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData(true, 1);
        // The refresh spinner stops at once rather than when the response arrives; the list
        // updates later in onSuccess.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is incremented before the call, so with pageNo at 1 this requests page 2.
        requestData(false, ++pageNo);
        refreshLayout.finishLoadMore();
    }

    /**
     * 绑定、更换绑定弹框
     */
    private void showBindDialog(ChooseHouseBean chooseHouseBean) {

        // A new dialog is built for each tap and captures the chosen row's bean for the confirm
        // callback.
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("确定绑定？");
        dialog.setContent("确定绑定该房间么？");
        dialog.setTvSure("确定");

        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();

                // Routes the confirmation to the first-time bind (0) or the rebind (1).
                if (bindType == 0) {
                    // 绑定
                    lockBindingHouse(chooseHouseBean.getId());
                } else if (bindType == 1) {
                    // 换绑
                    updateLockBind(chooseHouseBean.getId());
                }
            }
        });
        dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 绑定失败、更换绑定失败 提示框
     *
     * @param title
     * @param content
     */
    private void showFailDialog(String title, String content) {
        SingleCenterDialogFragment singleDialog = new SingleCenterDialogFragment();
        singleDialog.setTitle(title);
        singleDialog.setContent(content);
        singleDialog.show(getChildFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    //输入框键盘搜索
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        // Only the keyboard search action triggers a reload; returning true consumes it, and false
        // leaves other actions to default handling.
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击键盘搜索
                //关闭键盘
                KeyboardUtils.hideSoftInput(v);

                // 搜索
                building = etBuilding.getText().toString().trim();
                // Every text filter is re-read on search, while housingEstate keeps the value set
                // by the estate event.
                unit = etUnit.getText().toString().trim();
                floor = etFloor.getText().toString().trim();
                room = etRoom.getText().toString().trim();

                houseCode = etRoomNum.getText().toString().trim();

                dialogShow("");
                requestData(true, 1);
                return true;
            }
            return false;
        }
    };

    /**
     * Receives the estate chosen on the selector page opened by onViewClicked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectEstateEvent event) {
        // Only type 2 is handled, matching the Type 2 this fragment sends when opening the
        // selector.
        if (event != null && event.getType() == 2) {
            houseInfoId = event.getId();
            housingEstate = event.getName();//小区名称
            etVillage.setText(housingEstate);

            dialogShow("");
            requestData(true, 1);
        }
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Passes the current estate id so the selector can show it; the result comes back through
     * onEventMainThread.
     */
    @OnClick(R.id.et_village)
    public void onViewClicked() {//选择小区

        //传递参数
        ARouter
                .getInstance()
                .build("/select/house/estate")//选择小区页面
                .withInt("Type", 2)// 2代表电子锁
                .withString("Id", houseInfoId)
                .navigation();
    }
}
