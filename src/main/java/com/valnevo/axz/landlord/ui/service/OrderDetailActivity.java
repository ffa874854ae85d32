/*
 * Shows one service order that is fetched by id and lets the user act on it. doWork shows a
 * progress dialog and calls requestData. On success, orderDetailVo is stored, loadingLayout1
 * (reached through reflection) appends label/value rows to contractDetailArgs for the list
 * adapter, and operationBottom picks the bottom bar from the order status. The cancel, pay,
 * contract and billing buttons all read the loaded orderDetailVo. A BillingInfoEvent clears the
 * rows, hides both bars and reloads. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.valnevo.axz.landlord.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.ContractDetailArg;
import com.valnevo.axz.landlord.bean.vo.SubscriptionOrderDetailVo;
import com.valnevo.axz.landlord.bean.vo.service.ServiceOrderResp;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.BillingInfoEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.valnevo.axz.landlord.view.MyListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详细信息
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Filled by ARouter injection from the "Id" extra before requestData runs; it is sent
     * unchanged as the "id" request parameter.
     */
    @Autowired(name = "Id")
    String id;

    @BindView(R.id.list_view)
    MyListView listView;

    @BindView(R.id.cl_pay)
    ConstraintLayout clPay;

    @BindView(R.id.cl_contract)
    ConstraintLayout cl_contract;

    private SubscriptionOrderDetailVo orderDetailVo;

    /**
     * Backing list shared with the adapter; loadingLayout1 only appends to it, so it must be
     * emptied before each reload or rows are duplicated.
     */
    private ArrayList<ContractDetailArg> contractDetailArgs = new ArrayList<>();
    /**
     * Indexed by a row's type, so every ContractDetailArg type must be 0 to 3; the array length is
     * also the adapter's view-type count.
     */
    private int[] layoutId = {R.layout.item_type_contract_detail, R.layout.item_type_contract_detail_1, R.layout.item_type_contract_detail_5, R.layout.item_type_contract_detail_17};
    @BindView(R.id.tv_edit_contract)
    TextView tv_edit_contract;
    @BindView(R.id.tv_edit_billing)
    TextView tv_edit_billing;

    private HelperAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        EventBus.getDefault().register(this);
        // Renders each row with the layout chosen by its type, and fills an image grid for type-3
        // rows.
        listView.setAdapter(adapter = new HelperAdapter<ContractDetailArg>(this, contractDetailArgs, layoutId) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ContractDetailArg model) {
                // Shows the spacer view only for rows that ask for it.
                holder.setVisible(R.id.view_height, model.isDisplayView());
                holder.setText(R.id.tv_key, model.getKey());

                String strValue = model.getValue();
                TextView view_text = (TextView) holder.getView(R.id.tv_value);
                if (view_text != null) {
                    // A value that is null or the literal text "null" is shown as an empty string
                    // rather than printed.
                    if (strValue != null && !strValue.equals("null")) {
                        view_text.setText(strValue);
                    } else {
                        view_text.setText("");
                    }
                }

                // Type 3 holds a comma-separated list of image URLs, for example "a.jpg,b.jpg"
                // becomes two grid cells and "a.jpg" becomes one; an empty value leaves the grid
                // untouched.
                if (model.getType() == 3) {
                    String value = model.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        GridShowAllView grid_view = (GridShowAllView) holder.getView(R.id.grid_view);
                        ArrayList<String> imgList = new ArrayList<>();

                        if (value.contains(",")) {
                            String[] split = value.split(",");
                            for (String str : split) {
                                imgList.add(str);
                            }
                        } else {
                            imgList.add(value);
                        }

                        // Each image loads into its cell with the cropped Glide helper and falls
                        // back to image_up_4 on error.
                        grid_view.setAdapter(new HelperAdapter<String>(OrderDetailActivity.this, imgList, new int[]{R.layout.item_load_pic}) {
                            @Override
                            public void HelpConvert(com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder holder, int position, String str) {
                                holder.setImageGlideCropErrorUrl(R.id.iv_image, str, R.drawable.image_up_4);
                            }
                        });
                    }
                }
            }

            // Maps a row's type to its layout through layoutId; a type outside 0 to 3 throws an
            // index exception here.
            @Override
            protected int getViewCheckLayoutId(int position) {
                return layoutId[contractDetailArgs.get(position).getType()];
            }

            // Android recycles views per type, so this must agree with getViewTypeCount, which
            // assumes types 0 to 3.
            @Override
            public int getItemViewType(int position) {
                return contractDetailArgs.get(position).getType();
            }

            @Override
            public int getViewTypeCount() {
                return layoutId.length;
            }
        });
    }

    @Override
    protected void doWork() {
        super.doWork();
        dialogShow("");
        requestData();
    }

    /**
     * Sends the injected id to orderDetail. A null body dismisses the dialog and leaves the screen
     * empty; an error is first handled by the base observer and then dismisses the dialog.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).orderDetail(map))
                .subscribe(new ResultObserverBack<SubscriptionOrderDetailVo>() {
                    @Override
                    protected void onSuccess(SubscriptionOrderDetailVo obj) {
                        orderDetailVo = obj;
                        if (orderDetailVo != null) {
                            dataIntoViews();
                            // The status decides which bottom bar appears; the rows have already
                            // been built by this point.
                            operationBottom(orderDetailVo.getStatus());
                        } else {
                            dialogCancel();
                        }
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        super.onError(message, errorCode);
                        dialogCancel();
                    }
                });
    }

    //填充数据到View中
    private void dataIntoViews() {
        // Finds the private loadingLayout1 by a name built as "loadingLayout" + 1 and invokes it.
        // If that method is renamed, the exception is only printed and the list stays empty.
        try {
            Method loadingLayoutMethod = getClass().getDeclaredMethod("loadingLayout" + 1);
            loadingLayoutMethod.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The dialog is dismissed whether or not the reflective call succeeds.
            dialogCancel();
        }
    }

    /**
     * Status 1 shows the pay/cancel bar and status 2 shows the contract/billing bar; any other
     * status shows neither. The reload handler hides both before requesting again.
     */
    private void operationBottom(int status) {
        switch (status) {
            case 1:
                clPay.setVisibility(View.VISIBLE);
                break;
            case 2:
                int invoiceStatus = orderDetailVo.getInvoiceStatus();
                // These three labels match the three branches of onTvEditBillingClicked, so the
                // two must change together.
                if (invoiceStatus == 1) {
                    tv_edit_billing.setText("申请开发票");
                } else if (invoiceStatus == 2) {
                    tv_edit_billing.setText("已申请发票");
                } else {
                    tv_edit_billing.setText("查看发票信息");
                }

                String contractUrl = orderDetailVo.getContractUrl();
                // A contract URL that is null, empty or the literal "null" counts as absent, using
                // the same test as onTvEditContractClicked.
                if (contractUrl == null || TextUtils.isEmpty(contractUrl) || "null".equals(contractUrl)) {
                    tv_edit_contract.setText("申请合同");
                } else {
                    tv_edit_contract.setText("查看合同");
                }

                cl_contract.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds every row from orderDetailVo in display order: section headers are built with true,
     * label/value rows with type 1, the description with type 2 and the receipt images with type
     * 3. It assumes contractDetailArgs starts empty.
     */
    private void loadingLayout1() {
        // Type 1 adds discount, base unit price, duration and a term row; every other type shows a
        // simpler block with a unit price.
        if (orderDetailVo.getType() == 1) {
            contractDetailArgs.add(new ContractDetailArg("订单信息", "", true));
            // Area and subject names come from the static AXZApplication.platformUseServiceVo, not
            // from this order, so it must be set before this screen loads.
            contractDetailArgs.add(new ContractDetailArg("运营区域", AXZApplication.platformUseServiceVo.getAreaName(), 1));
            contractDetailArgs.add(new ContractDetailArg("运营主体", AXZApplication.platformUseServiceVo.getSubjectName(), 1));
            contractDetailArgs.add(new ContractDetailArg("订单号", orderDetailVo.getSubCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("订单类型", orderDetailVo.getStrType(), 1));
            contractDetailArgs.add(new ContractDetailArg("订单金额(元)", orderDetailVo.getStrAmount(), 1));
            contractDetailArgs.add(new ContractDetailArg("订单状态", orderDetailVo.getStrStatus(), 1));

            // Getters are concatenated directly, so a discount of 8 shows as "8折" and duration 1
            // as "1年".
            contractDetailArgs.add(new ContractDetailArg("折扣", orderDetailVo.getDiscount() + "折", 1));
            contractDetailArgs.add(new ContractDetailArg("购买时基准单价", orderDetailVo.getStrPrice() + "元/间/年", 1));

            contractDetailArgs.add(new ContractDetailArg("有效时间", orderDetailVo.getDuration() + "年", 1));
            contractDetailArgs.add(new ContractDetailArg("数量", "" + orderDetailVo.getCount(), 1));

            int status = orderDetailVo.getStatus();
            // For status 1 or 7 the term has not started: service type 1 shows "-" and other
            // service types show that it starts after payment.
            if (status == 1 || status == 7) {
                contractDetailArgs.add(new ContractDetailArg("时限", orderDetailVo.getServiceType() == 1 ? "-" : "付款完成后开始", 1));
            } else {
                String startTime = orderDetailVo.getStartTime();
                String endTime = orderDetailVo.getEndTime();
                if (startTime == null || TextUtils.isEmpty(startTime) || startTime.equals("null")) {
                    contractDetailArgs.add(new ContractDetailArg("时限", "-", 1));
                } else if (startTime.length() >= 10 && !TextUtils.isEmpty(endTime) && endTime.length() >= 10) {
                    contractDetailArgs.add(new ContractDetailArg("时限", startTime.substring(0, 10) + "~" + endTime.substring(0, 10), 1));
                }
            }

            contractDetailArgs.add(new ContractDetailArg("订单日期", orderDetailVo.getCreateTime(), 1));
        } else {
            contractDetailArgs.add(new ContractDetailArg("订单信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("运营区域", AXZApplication.platformUseServiceVo.getAreaName(), 1));
            contractDetailArgs.add(new ContractDetailArg("运营主体", AXZApplication.platformUseServiceVo.getSubjectName(), 1));
            contractDetailArgs.add(new ContractDetailArg("订单号", orderDetailVo.getSubCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("订单类型", orderDetailVo.getStrType(), 1));
            contractDetailArgs.add(new ContractDetailArg("订单金额(元)", orderDetailVo.getStrAmount(), 1));
            contractDetailArgs.add(new ContractDetailArg("订单状态", orderDetailVo.getStrStatus(), 1));

            // Type 4 is priced per "条" (item); all other non-1 types are priced per "件" (piece).
            if (orderDetailVo.getType() == 4) {
                contractDetailArgs.add(new ContractDetailArg("购买时单价", orderDetailVo.getStrPrice() + "元/条", 1));
            } else {
                contractDetailArgs.add(new ContractDetailArg("购买时单价", orderDetailVo.getStrPrice() + "元/件", 1));
            }

            contractDetailArgs.add(new ContractDetailArg("数量", "" + orderDetailVo.getCount(), 1));
            contractDetailArgs.add(new ContractDetailArg("订单日期", orderDetailVo.getCreateTime(), 1));
        }

        contractDetailArgs.add(new ContractDetailArg("订单说明", "", true));
        // The description is placed in the key slot of a type-2 row; a null description shows as
        // the text "null".
        contractDetailArgs.add(new ContractDetailArg("" + orderDetailVo.getDescription(), "", 2));

        int status = orderDetailVo.getStatus();
        // The payment block appears only for status 2 or 7.
        if (status == 2 || status == 7) {
            contractDetailArgs.add(new ContractDetailArg("支付信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("流水号", orderDetailVo.getTradeNo(), 1));
            contractDetailArgs.add(new ContractDetailArg("付款操作账号", orderDetailVo.getCreateUserName(), 1));
            contractDetailArgs.add(new ContractDetailArg("付款方式", orderDetailVo.getStrPayWay(), 1));
            contractDetailArgs.add(new ContractDetailArg("付款时间", orderDetailVo.getPayTime(), 1));

            // Only pay way 11 adds the receipt row, whose value is passed to the image-grid branch
            // of the adapter.
            if (orderDetailVo.getPayWay() == 11) {
                contractDetailArgs.add(new ContractDetailArg("付款回执", orderDetailVo.getPayReceipt(), 3));
            }
        }

        // Refreshes the list once after all rows are added; dataIntoViews also dismisses the
        // dialog.
        adapter.notifyDataSetChanged();
        dialogCancel();
    }

    //取消支付
    @OnClick(R.id.tv_cancel_pay)
    public void onTvCancelPayClicked() {
        // Asks for confirmation first; only onSure starts the cancel request.
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle("取消订单");
        dialogFragment.setTvSure("确定");
        dialogFragment.setContent("确定要取消订单么？");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                cancelBill();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), null);
    }

    //取消订单
    private void cancelBill() {
        dialogShow("");

        Map<String, Object> map = new HashMap<>();
        // Uses the loaded order's id, not the injected id field.
        map.put("id", orderDetailVo.getId());

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).cancelOrder(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String obj) {
                        dialogCancel();

                        // Posted before finish, so every registered subscriber is notified,
                        // including this activity's own handler while it is still registered.
                        EventBus.getDefault().post(new BillingInfoEvent());
                        finish();
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        super.onError(message, errorCode);
                        dialogCancel();
                    }
                });
    }

    //支付
    @OnClick(R.id.tv_pay)
    public void onTvPayClicked() {
        // Copies the order fields the pay screen needs, using subscriptionOrderId as the response
        // id, and opens it with Type 2 and the order amount. It requires orderDetailVo to be
        // loaded, and operationBottom is where the pay bar is made visible.
        ServiceOrderResp serviceOrderResp = new ServiceOrderResp();
        serviceOrderResp.setId(orderDetailVo.getSubscriptionOrderId());
        serviceOrderResp.setOperateAreaPricingId(orderDetailVo.getOperateAreaPricingId());
        serviceOrderResp.setLandlordInfoId(orderDetailVo.getLandlordInfoId());
        serviceOrderResp.setSubCode(orderDetailVo.getSubCode());
        serviceOrderResp.setTradeNo(orderDetailVo.getTradeNo());
        serviceOrderResp.setStatus(orderDetailVo.getStatus());
        serviceOrderResp.setPayWay(orderDetailVo.getPayWay());

        ARouter.getInstance().build("/service/act/pay/order")
                .withInt("Type", 2)
                .withDouble("TotalAmount", orderDetailVo.getAmount())
                .withParcelable("ServiceOrderResp", serviceOrderResp)
                .navigation();
    }

    @OnClick(R.id.tv_edit_contract)
    public void onTvEditContractClicked() {
        String contractUrl = orderDetailVo.getContractUrl();
        if (contractUrl == null || TextUtils.isEmpty(contractUrl) || "null".equals(contractUrl)) {
            ARouter.getInstance().build("/contract/frag/info").withString("Id", orderDetailVo.getId()).navigation();
        } else {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", orderDetailVo.getContractUrl());
            intent.putExtra("type", 7);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_edit_billing)
    public void onTvEditBillingClicked() {
        int invoiceStatus = orderDetailVo.getInvoiceStatus();
        if (invoiceStatus == 1) {
            ARouter.getInstance().build("/service/frag/billing/info")
                    .withString("Id", orderDetailVo.getId())
                    .navigation();
        } else if (invoiceStatus == 2) {
            ToastUtil.show("发票已申请，请耐心等待...");
        } else {
            ARouter.getInstance().build("/service/frag/billing/detail")
                    .withString("Id", orderDetailVo.getId())
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView so this destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A billing change can alter the invoice labels, so the screen resets and reloads all of its
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BillingInfoEvent event) {
        if (event != null) {
            dialogShow("");
            // Clearing is required because loadingLayout1 only appends rows.
            contractDetailArgs.clear();
            adapter.notifyDataSetChanged();
            // Both bars are hidden so that operationBottom decides them afresh from the new
            // status.
            clPay.setVisibility(View.GONE);
            cl_contract.setVisibility(View.GONE);
            requestData();
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_order_detail;
    }
}
