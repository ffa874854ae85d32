/*
 * Shows the details of one bill as a list of labelled rows and offers actions that depend on the
 * bill's status. initData sets up the row adapter and click handlers, then requestData fetches the
 * bill by id from one of two endpoints, chosen by type. For long-term bills, the fetched status
 * picks a loadingLayoutN method by reflection and operationBottom shows the matching bottom panel.
 * Other bills are filled in by loadingLayoutBack. The builders append ContractDetailArg rows to
 * the shared contractDetailArgs list, and the adapter picks each row's layout from the row type. A
 * BillCancelEvent whose type is not 1 resets the list and the panels, then fetches the bill again.
 */
package com.valnevo.axz.landlord.fragment.bill;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.base.BaseResponse;
import com.valnevo.axz.landlord.bean.arg.ContractDetailArg;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.PayDialogFragment;
import com.valnevo.axz.landlord.event.bill.BillCancelEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.valnevo.axz.landlord.view.MyListView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单详情
 */
public class BillDetailFragment extends BaseFragment {
    /**
     * ButterKnife binds these views. The cl_* containers are the bottom action panels. For a given
     * status, operationBottom makes at most one of them visible, and onEventMainThread sets all of
     * them back to GONE before a reload.
     */
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.cl_delete)
    ConstraintLayout clDelete;
    @BindView(R.id.tv_billing)
    TextView tvBilling;
    @BindView(R.id.cl_billing)
    ConstraintLayout clBilling;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.cl_cancel)
    ConstraintLayout clCancel;
    @BindView(R.id.cl_received)
    ConstraintLayout clReceived;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.tv_cancel_received)
    TextView tvCancelReceived;
    @BindView(R.id.tv_call_cancel)
    TextView tvCallCancel;
    @BindView(R.id.tv_call_bad)
    TextView tvCallBad;
    @BindView(R.id.tv_call_receive)
    TextView tvCallReceive;
    @BindView(R.id.cl_call)
    ConstraintLayout clCall;
    @BindView(R.id.tv_call)
    TextView tvCall;

    /**
     * Bill id sent as the "id" request parameter. requestData reads it, together with type, so
     * both must be set before initData runs.
     */
    String id;
    /**
     * 1 长租账单，其他为退租账单
     */
    int type;

    /**
     * Bill from the most recent successful fetch, and null until then. The tvButton listener,
     * every click handler and deleteBill read it, so those actions need a loaded bill. The
     * loadingLayoutN methods read this field rather than a parameter.
     */
    private BillBySingleVo billWholeSingleVo;

    /**
     * Kept so the builders can call notifyDataSetChanged once they have appended all their rows.
     */
    private HelperAdapter adapter;
    /**
     * Holds tvButton's text from the layout, read in initData before operationBottom can change it
     * to "退款". onEventMainThread restores it, so a reload that reaches a different status does not
     * keep the old label.
     */
    private CharSequence defaultButtonText;
    /**
     * Rows shared by the adapter and every builder. The builders only append, so the list must be
     * cleared before a reload, as onEventMainThread does; otherwise each fetch would add a second
     * copy of every row.
     */
    private ArrayList<ContractDetailArg> contractDetailArgs = new ArrayList<>();
    /**
     * One layout per row type, indexed directly by ContractDetailArg.getType(). The position in
     * the array matters, not the file name: a type 6 row uses item_type_contract_detail_17 and a
     * type 10 row uses item_type_contract_detail_18. A new row type needs an entry here and a
     * matching rise in getViewTypeCount.
     */
    private int[] layoutId = {
            R.layout.item_type_contract_detail,
            R.layout.item_type_contract_detail_1,
            R.layout.item_type_contract_detail_8,
            R.layout.item_type_contract_detail_14,
            R.layout.item_type_contract_detail_5,
            R.layout.item_type_contract_detail_3,
            R.layout.item_type_contract_detail_17,
            R.layout.item_type_contract_detail_9,
            R.layout.item_type_contract_detail_15,
            R.layout.item_type_contract_detail_16,
            R.layout.item_type_contract_detail_18
    };

    /**
     * Left empty, so this fragment configures no immersion bar of its own.
     */
    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getResId() {
        return R.layout.fragment_bill_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registers for BillCancelEvent. The matching unregister is in onDestroyView, so each
        // register has exactly one unregister.
        EventBus.getDefault().register(this);
        defaultButtonText = tvButton.getText();
        // Opens the rent item page with the bill id and total amount. Because it dereferences
        // billWholeSingleVo, it only works after the first fetch has succeeded.
        tvButton.setOnClickListener(v -> ARouter.getInstance().build("/bill/detail/item/rent")
                .withString("Id", billWholeSingleVo.getId())
                .withString("TotalAmount", billWholeSingleVo.getTotalAmount())
                .navigation());
        // Multi-layout adapter. HelpConvert fills the key and value of every row, then applies
        // extra handling for row types 8, 6 and 10. Each row's layout comes from
        // getViewCheckLayoutId.
        listView.setAdapter(adapter = new HelperAdapter<ContractDetailArg>(getContext(), contractDetailArgs, layoutId) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ContractDetailArg o) {
                holder.setText(R.id.tv_key, o.getKey());
                String value = o.getValue();
                TextView view = (TextView) holder.getView(R.id.tv_value);
                if (view != null) {
                    // Treats both null and the literal text "null" as blank, so a missing field
                    // never appears on screen as the word null.
                    if (value == null || value.equals("null")){
                        view.setText("");
                    }else {
                        view.setText("" + value);
                    }
                }
                // Overdue rows (type 8) are drawn in black_333 when the value is exactly "否" and
                // in orange_30 for any other value, including an empty one. The checkout total row
                // is also type 8, and its value always starts with a sign, so it is always orange.
                if (o.getType() == 8) {
                    if ("否".equals(value)) {
                        holder.setTextColor(R.id.tv_value, BillDetailFragment.this.getContext().getResources().getColor(R.color.black_333));
                    } else {
                        holder.setTextColor(R.id.tv_value, BillDetailFragment.this.getContext().getResources().getColor(R.color.orange_30));
                    }
                }
                // Shows or hides the row's view_height view according to the row's isDisplayView
                // flag.
                holder.setVisible(R.id.view_height, o.isDisplayView());
                // Voucher rows (type 6) hold comma-separated image URLs, which are shown in a
                // grid. For example, "a.jpg,b.jpg" gives two cells. An empty value skips grid
                // setup entirely.
                if (o.getType() == 6) {
                    String imageUrls = o.getValue();
                    if (!TextUtils.isEmpty(imageUrls)) {
                        GridShowAllView gridView = (GridShowAllView) holder.getView(R.id.grid_view);
                        ArrayList<String> img = new ArrayList<>();
                        // Splitting a string that has no comma would yield the string itself, so
                        // this check only avoids a needless split. String.split drops trailing
                        // empty parts, so "a.jpg," still gives one URL.
                        if (imageUrls.contains(",")) {
                            String[] split = imageUrls.split(",");
                            for (String s : split) {
                                img.add(s);
                            }
                        } else {
                            img.add(imageUrls);
                        }
                        gridView.setAdapter(new HelperAdapter<String>(BillDetailFragment.this.getContext(), img, new int[]{
                                R.layout.item_load_pic
                        }) {
                            @Override
                            public void HelpConvert(HelperViewHolder holder, int position, String s) {
                                // Loads each URL into iv_image, passing image_up_4 as the error
                                // drawable.
                                holder.setImageGlideCropErrorUrl(R.id.iv_image, s, R.drawable.image_up_4);
                            }

                        });
                    }
                }
                // Total rows (type 10) carry the deposit deduction as a second text. It is hidden
                // when it is null, empty, "null" or "()". The "()" case is what "(" + "" + ")"
                // produces when the deduction amount is an empty string.
                if (o.getType() == 10) {
                    String value2 = o.getValue2();
                    if (value2 == null || TextUtils.isEmpty(value2) || "null".equals(value2) || "()".equals(value2)) {

                        holder.setVisible(R.id.tv_value_2, false);
                    } else {
                        holder.setText(R.id.tv_value_2, o.getValue2());
                        holder.setVisible(R.id.tv_value_2, true);
                    }
                }
            }

            @Override
            protected int getViewCheckLayoutId(int position) {
                // Maps a row to its layout through the row's type. For example, type 8 maps to
                // layoutId[8], which is item_type_contract_detail_15. A type outside 0–10 would
                // throw ArrayIndexOutOfBoundsException.
                return layoutId[contractDetailArgs.get(position).getType()];
            }

            @Override
            public int getItemViewType(int position) {
                // Using the row type as the view type means ListView only recycles a view for
                // another row of the same layout, so a holder always has the views HelpConvert
                // looks up.
                return contractDetailArgs.get(position).getType();
            }

            @Override
            public int getViewTypeCount() {
                // Equals the length of layoutId. ListView requires every getItemViewType result to
                // be less than this count.
                return 11;
            }
        });
        // A click code of 0 means the row does nothing when tapped. Every other code is passed on
        // to onItemClick.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (contractDetailArgs.get(position).getClickPosition() == 0) {

            } else {
                onItemClick(position);
            }
        });
        // Shows the loading dialog with no message. It is dismissed by dialogCancel in the
        // builders, in the finally block of dataIntoViews, or in the request's onError.
        dialogShow("");
        requestData();
    }

    private Observable<BaseResponse<BillBySingleVo>> baseResponseObservable;

    /**
     * Builds a one-entry parameter map and subscribes to the endpoint for this bill kind:
     * singleByLongTerm when type is 1, singleByCheckOut otherwise. On success, the response is
     * routed to the layout builders.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (type == 1) {
            baseResponseObservable = RxRetrofitHelper.create(RetrofitManager.create(API_1.class)
                    .singleByLongTerm(map));
        } else {
            baseResponseObservable = RxRetrofitHelper.create(RetrofitManager.create(API_1.class)
                    .singleByCheckOut(map));
        }

        baseResponseObservable.subscribe(new ResultObserverBack<BillBySingleVo>() {

            @Override
            protected void onSuccess(BillBySingleVo billWholeSingleVo) {
                // Stored before anything is built, because the loadingLayoutN methods and
                // operationBottom read the field and not the callback parameter.
                BillDetailFragment.this.billWholeSingleVo = billWholeSingleVo;
                if (BillDetailFragment.this.billWholeSingleVo != null) {
                    // Long-term bills get a status-specific layout followed by the bottom action
                    // panels. Checkout bills get loadingLayoutBack and no action panels.
                    if (type == 1) {
                        dataIntoViews(billWholeSingleVo.getStatus());
                        operationBottom(billWholeSingleVo.getStatus());
                    } else {
                        loadingLayoutBack(billWholeSingleVo);
                    }
                }
            }

            @Override
            protected void onError(String msg, int status) {
                // Runs the base error handling first, then dismisses the loading dialog, which no
                // builder will close on this path.
                super.onError(msg, status);
                dialogCancel();
            }
        });

    }

    /**
     * 按状态通过反射调用对应的 loadingLayoutN 方法
     */
    private void dataIntoViews(int status) {
        // Builds the method name from the status, so status 2 calls loadingLayout2. Methods exist
        // for statuses 1, 2, 4, 5 and 6. Any other status, such as 3, throws
        // NoSuchMethodException; it is caught and printed, and the list stays empty. The
        // loadingLayoutN methods are reached only by name, so renaming one stops it being called
        // without any compile error.
        try {
            Method loadingLayout = getClass().getDeclaredMethod("loadingLayout" + status);
            // Called with no arguments. An exception thrown inside the target method arrives
            // wrapped in InvocationTargetException and is caught and printed here as well. The
            // finally block dismisses the dialog in every case.
            loadingLayout.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dialogCancel();
        }
    }

    /**
     * Builds the layout for status 1, under the icon_pay header. In operationBottom, status 1
     * shows either the receive panel or the call panel. It is the only builder that places the
     * explanation row after the type branches and that checks the deduction amount before building
     * the total row.
     */
    private void loadingLayout1() {
        ivType.setImageResource(R.mipmap.icon_pay);
        tvPrice.setText(billWholeSingleVo.getTotalAmount() + "元");
        tvStatus.setText(billWholeSingleVo.getStatusDesc());
        // A new rounded drawable is created for each call and used as the status chip background.
        // SizeUtils converts the 4dp corner radius to pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#FFF2F6FF"));
        drawable.setCornerRadius(SizeUtils.dp2px(4));
        tvStatus.setTextColor(Color.parseColor("#FF226EF8"));
        tvStatus.setBackground(drawable);
        // Types 1 and 2 use rent-cycle rows, including the billing cycle, date range and fee
        // items. Every other type uses fee rows, including the payment deadline, fee type, meter
        // readings and voucher images.
        if (billWholeSingleVo.getType() == 1 || billWholeSingleVo.getType() == 2) {
            // The title joins the type description and the cycle. For example, "租金账单" and "1期"
            // become "租金账单(1期)".
            tvType.setText(billWholeSingleVo.getTypeDesc() + "(" + billWholeSingleVo.getBillingCycle() + ")");
            contractDetailArgs.add(new ContractDetailArg("账单信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("账单编号", billWholeSingleVo.getCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单周期", billWholeSingleVo.getBillingCycle(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单类型", billWholeSingleVo.getTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("起止日期", billWholeSingleVo.getStartStopDate(), 1));
            contractDetailArgs.add(new ContractDetailArg("交租日", billWholeSingleVo.getRentPayTime(), 1));
            contractDetailArgs.add(new ContractDetailArg("逾期", billWholeSingleVo.getIsOverdueDesc(), 8));
            // One type 2 row per fee item. Only the first row is built with the extra true
            // argument. The total row is added only when the list has at least one item.
            ArrayList<BillBySingleVo.CustomerBillDetailByContractVo> customerBillDetailByContractVoList = billWholeSingleVo.getBillDetaillist();
            if (customerBillDetailByContractVoList != null && customerBillDetailByContractVoList.size() > 0) {
                for (int i = 0; i < customerBillDetailByContractVoList.size(); i++) {
                    BillBySingleVo.CustomerBillDetailByContractVo customerBillDetailByContractVo = customerBillDetailByContractVoList.get(i);
                    if (i == 0) {
                        contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc(), customerBillDetailByContractVo.getAmount(), 2, true));
                    } else {
                        contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc(), customerBillDetailByContractVo.getAmount(), 2));
                    }
                }
                // With a deduction of "100", the second text is "(100)". An empty deduction passes
                // "", which HelpConvert hides.
                if (!TextUtils.isEmpty(billWholeSingleVo.getDepositDeductionAmount())) {
                    contractDetailArgs.add(new ContractDetailArg("账单金额", billWholeSingleVo.getTotalAmount() + "元", "(" + billWholeSingleVo.getDepositDeductionAmount() + ")", 10));
                } else {
                    contractDetailArgs.add(new ContractDetailArg("账单金额", billWholeSingleVo.getTotalAmount() + "元", "", 10));
                }
            }
            contractDetailArgs.add(new ContractDetailArg("账单说明", "",true));
        } else {
            tvType.setText(billWholeSingleVo.getTypeDesc() + "(" + billWholeSingleVo.getFeeTypeDesc() + ")");
            contractDetailArgs.add(new ContractDetailArg("账单信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("账单编号", billWholeSingleVo.getCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单付款截止", billWholeSingleVo.getExpireTime(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单类型", billWholeSingleVo.getTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("费用类型", billWholeSingleVo.getFeeTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单金额", billWholeSingleVo.getTotalAmount() + "元", 1));
            // Meter readings are never shown for type 6 bills. For other types, each reading is
            // added only when it is non-empty, so a bill can show none, one or both readings.
            if (billWholeSingleVo.getType() != 6) {
                if (!TextUtils.isEmpty(billWholeSingleVo.getLastReading())) {
                    contractDetailArgs.add(new ContractDetailArg("上一次抄表读数", billWholeSingleVo.getLastReading(), 1));
                }
                if (!TextUtils.isEmpty(billWholeSingleVo.getNowReading())) {
                    contractDetailArgs.add(new ContractDetailArg("本次抄表读数", billWholeSingleVo.getNowReading(), 1));
                }
            }
            contractDetailArgs.add(new ContractDetailArg("逾期", billWholeSingleVo.getIsOverdueDesc(), 8));
            // Voucher row of type 6. Its comma-separated value becomes the image grid in
            // HelpConvert.
            contractDetailArgs.add(new ContractDetailArg("缴费凭证", billWholeSingleVo.getPaymentVoucher(), 6));
            contractDetailArgs.add(new ContractDetailArg("账单备注", "",true));
        }
        // Explanation row of type 4, with the text passed as the key and an empty value.
        contractDetailArgs.add(new ContractDetailArg(billWholeSingleVo.getBillExplain(), "", 4));
        // The contract section is identical in every loadingLayoutN method. Only the sections that
        // follow it differ by status.
        BillBySingleVo.ContractInfoByBillVo contractInfoByBillVo = billWholeSingleVo.getContractInfoByBillVo();
        contractDetailArgs.add(new ContractDetailArg("签约信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("姓名", contractInfoByBillVo.getRentName(), 1));
        // The extra 100 is the click code that onItemClick compares getClickPosition() against
        // before dialling this row's value.
        contractDetailArgs.add(new ContractDetailArg("手机号", contractInfoByBillVo.getPhone(), 5, 100));
        // The key is the contract's house type description, so this row's label comes from the
        // server.
        contractDetailArgs.add(new ContractDetailArg(contractInfoByBillVo.getHouseTypeDesc(), contractInfoByBillVo.getHousingEstate(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间地址", contractInfoByBillVo.getHouseAddress(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间号", contractInfoByBillVo.getHouseName(), 1));
        contractDetailArgs.add(new ContractDetailArg("出租方式", contractInfoByBillVo.getRentTypeDesc(), 1));
        // The label and unit depend on rentType. With a price of 2000, rentType 1 gives "月租金" and
        // "2000元/月"; any other rentType gives "总租金" and "2000元".
        contractDetailArgs.add(new ContractDetailArg(contractInfoByBillVo.getRentType() == 1 ? "月租金" : "总租金", contractInfoByBillVo.getRentType() == 1 ? contractInfoByBillVo.getPrice() + "元/月" : contractInfoByBillVo.getPrice() + "元", 1));
        contractDetailArgs.add(new ContractDetailArg("押金", contractInfoByBillVo.getDeposit() + "元", 1));
        contractDetailArgs.add(new ContractDetailArg("合同租期", contractInfoByBillVo.getContractTerm(), 1));
        contractDetailArgs.add(new ContractDetailArg("交租方式", contractInfoByBillVo.getPayTypeDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg("起止时间", contractInfoByBillVo.getStartStopDate(), 1));
        // Notifies once, after every row has been appended, so the list redraws a single time. It
        // then dismisses the loading dialog.
        adapter.notifyDataSetChanged();
        dialogCancel();
    }

    /**
     * Builds the layout for status 2. It has the same bill and contract rows as status 1, with the
     * explanation placed inside each branch, followed by payment and invoice sections. Here the
     * deduction text is always wrapped in parentheses, whatever its value. In operationBottom,
     * status 2 may show the invoice panel.
     */
    private void loadingLayout2() {
        ivType.setImageResource(R.mipmap.bill_detail_contract_paid);
        tvPrice.setText(billWholeSingleVo.getTotalAmount() + "元");
        tvStatus.setText(billWholeSingleVo.getStatusDesc());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#FFF4FCFA"));
        drawable.setCornerRadius(SizeUtils.dp2px(4));
        tvStatus.setTextColor(Color.parseColor("#FF46C6A7"));
        tvStatus.setBackground(drawable);


        if (billWholeSingleVo.getType() == 1 || billWholeSingleVo.getType() == 2) {
            tvType.setText(billWholeSingleVo.getTypeDesc() + "(" + billWholeSingleVo.getBillingCycle() + ")");
            contractDetailArgs.add(new ContractDetailArg("账单信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("账单编号", billWholeSingleVo.getCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单周期", billWholeSingleVo.getBillingCycle(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单类型", billWholeSingleVo.getTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("起止日期", billWholeSingleVo.getStartStopDate(), 1));
            contractDetailArgs.add(new ContractDetailArg("交租日", billWholeSingleVo.getRentPayTime(), 1));
            contractDetailArgs.add(new ContractDetailArg("逾期", billWholeSingleVo.getIsOverdueDesc(), 8));
            ArrayList<BillBySingleVo.CustomerBillDetailByContractVo> customerBillDetailByContractVoList = billWholeSingleVo.getBillDetaillist();
            if (customerBillDetailByContractVoList != null && customerBillDetailByContractVoList.size() > 0) {
                for (int i = 0; i < customerBillDetailByContractVoList.size(); i++) {
                    BillBySingleVo.CustomerBillDetailByContractVo customerBillDetailByContractVo = customerBillDetailByContractVoList.get(i);
                    if (i == 0) {
                        contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc(), customerBillDetailByContractVo.getAmount(), 2, true));
                    } else {
                        contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc(), customerBillDetailByContractVo.getAmount(), 2));
                    }
                }
                contractDetailArgs.add(new ContractDetailArg("账单金额", billWholeSingleVo.getTotalAmount() + "元", "(" + billWholeSingleVo.getDepositDeductionAmount() + ")", 10));
            }
            contractDetailArgs.add(new ContractDetailArg("账单说明", "", true));
            contractDetailArgs.add(new ContractDetailArg(billWholeSingleVo.getBillExplain(), "", 4));
        } else {
            tvType.setText(billWholeSingleVo.getTypeDesc() + "(" + billWholeSingleVo.getFeeTypeDesc() + ")");
            contractDetailArgs.add(new ContractDetailArg("账单信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("账单编号", billWholeSingleVo.getCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单付款截止", billWholeSingleVo.getExpireTime(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单类型", billWholeSingleVo.getTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("费用类型", billWholeSingleVo.getFeeTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单金额", billWholeSingleVo.getTotalAmount() + "元", 1));
            if (billWholeSingleVo.getType() != 6) {
                if (!TextUtils.isEmpty(billWholeSingleVo.getLastReading())) {
                    contractDetailArgs.add(new ContractDetailArg("上一次抄表读数", billWholeSingleVo.getLastReading(), 1));
                }
                if (!TextUtils.isEmpty(billWholeSingleVo.getNowReading())) {
                    contractDetailArgs.add(new ContractDetailArg("本次抄表读数", billWholeSingleVo.getNowReading(), 1));
                }
            }
            contractDetailArgs.add(new ContractDetailArg("逾期", billWholeSingleVo.getIsOverdueDesc(), 8));
            contractDetailArgs.add(new ContractDetailArg("缴费凭证", billWholeSingleVo.getPaymentVoucher(), 6));
            contractDetailArgs.add(new ContractDetailArg("账单备注", "",true));
            contractDetailArgs.add(new ContractDetailArg(billWholeSingleVo.getBillExplain(), "", 4));
        }

        BillBySingleVo.ContractInfoByBillVo contractInfoByBillVo = billWholeSingleVo.getContractInfoByBillVo();
        contractDetailArgs.add(new ContractDetailArg("签约信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("姓名", contractInfoByBillVo.getRentName(), 1));
        contractDetailArgs.add(new ContractDetailArg("手机号", contractInfoByBillVo.getPhone(), 5, 100));
        contractDetailArgs.add(new ContractDetailArg(contractInfoByBillVo.getHouseTypeDesc(), contractInfoByBillVo.getHousingEstate(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间地址", contractInfoByBillVo.getHouseAddress(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间号", contractInfoByBillVo.getHouseName(), 1));
        contractDetailArgs.add(new ContractDetailArg("出租方式", contractInfoByBillVo.getRentTypeDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg(contractInfoByBillVo.getRentType() == 1 ? "月租金" : "总租金", contractInfoByBillVo.getRentType() == 1 ? contractInfoByBillVo.getPrice() + "元/月" : contractInfoByBillVo.getPrice() + "元", 1));
        contractDetailArgs.add(new ContractDetailArg("押金", contractInfoByBillVo.getDeposit() + "元", 1));
        contractDetailArgs.add(new ContractDetailArg("合同租期", contractInfoByBillVo.getContractTerm(), 1));
        contractDetailArgs.add(new ContractDetailArg("交租方式", contractInfoByBillVo.getPayTypeDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg("起止时间", contractInfoByBillVo.getStartStopDate(), 1));
        contractDetailArgs.add(new ContractDetailArg("支付信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("付款时间", billWholeSingleVo.getPayTime(), 1));
        contractDetailArgs.add(new ContractDetailArg("付款方式", billWholeSingleVo.getPayWayDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg("交易流水号", billWholeSingleVo.getTradeNo(), 1));
        contractDetailArgs.add(new ContractDetailArg("开票信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("是否已开票", billWholeSingleVo.getInvoiceStatusDesc(), 1));
        // The invoice type and number are added only when invoiceStatus is 3. Any other value
        // shows just the invoice status description.
        if (billWholeSingleVo.getInvoiceStatus() == 3) {
            contractDetailArgs.add(new ContractDetailArg("开票类型", billWholeSingleVo.getInvoiceTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("票号", billWholeSingleVo.getInvoiceNo(), 1));
        }
        adapter.notifyDataSetChanged();
        dialogCancel();
    }

    /**
     * Builds the layout for status 4. It has the same rows as status 2, with a refund section
     * added after the invoice section. operationBottom shows no panel for this status.
     */
    private void loadingLayout4() {
        ivType.setImageResource(R.mipmap.bill_detail_contract_paid);
        tvPrice.setText(billWholeSingleVo.getTotalAmount() + "元");
        tvStatus.setText(billWholeSingleVo.getStatusDesc());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#FFFFFBF5"));
        drawable.setCornerRadius(SizeUtils.dp2px(4));
        tvStatus.setTextColor(Color.parseColor("#FFFFB64E"));
        tvStatus.setBackground(drawable);
        if (billWholeSingleVo.getType() == 1 || billWholeSingleVo.getType() == 2) {
            tvType.setText(billWholeSingleVo.getTypeDesc() + "(" + billWholeSingleVo.getBillingCycle() + ")");
            contractDetailArgs.add(new ContractDetailArg("账单信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("账单编号", billWholeSingleVo.getCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单周期", billWholeSingleVo.getBillingCycle(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单类型", billWholeSingleVo.getTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("起止日期", billWholeSingleVo.getStartStopDate(), 1));
            contractDetailArgs.add(new ContractDetailArg("交租日", billWholeSingleVo.getRentPayTime(), 1));
            contractDetailArgs.add(new ContractDetailArg("逾期", billWholeSingleVo.getIsOverdueDesc(), 8));
            ArrayList<BillBySingleVo.CustomerBillDetailByContractVo> customerBillDetailByContractVoList = billWholeSingleVo.getBillDetaillist();
            if (customerBillDetailByContractVoList != null && customerBillDetailByContractVoList.size() > 0) {
                for (int i = 0; i < customerBillDetailByContractVoList.size(); i++) {
                    BillBySingleVo.CustomerBillDetailByContractVo customerBillDetailByContractVo = customerBillDetailByContractVoList.get(i);
                    if (i == 0) {
                        contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc(), customerBillDetailByContractVo.getAmount(), 2, true));
                    } else {
                        contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc(), customerBillDetailByContractVo.getAmount(), 2));
                    }
                }
                contractDetailArgs.add(new ContractDetailArg("账单金额", billWholeSingleVo.getTotalAmount() + "元", "(" + billWholeSingleVo.getDepositDeductionAmount() + ")", 10));
            }
            contractDetailArgs.add(new ContractDetailArg("账单说明", "", true));
            contractDetailArgs.add(new ContractDetailArg(billWholeSingleVo.getBillExplain(), "", 4));
        } else {
            tvType.setText(billWholeSingleVo.getTypeDesc() + "(" + billWholeSingleVo.getFeeTypeDesc() + ")");
            contractDetailArgs.add(new ContractDetailArg("账单信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("账单编号", billWholeSingleVo.getCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单付款截止", billWholeSingleVo.getExpireTime(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单类型", billWholeSingleVo.getTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("费用类型", billWholeSingleVo.getFeeTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单金额", billWholeSingleVo.getTotalAmount() + "元", 1));
            if (billWholeSingleVo.getType() != 6) {
                if (!TextUtils.isEmpty(billWholeSingleVo.getLastReading())) {
                    contractDetailArgs.add(new ContractDetailArg("上一次抄表读数", billWholeSingleVo.getLastReading(), 1));
                }
                if (!TextUtils.isEmpty(billWholeSingleVo.getNowReading())) {
                    contractDetailArgs.add(new ContractDetailArg("本次抄表读数", billWholeSingleVo.getNowReading(), 1));
                }
            }
            contractDetailArgs.add(new ContractDetailArg("逾期", billWholeSingleVo.getIsOverdueDesc(), 8));
            contractDetailArgs.add(new ContractDetailArg("缴费凭证", billWholeSingleVo.getPaymentVoucher(), 6));
            contractDetailArgs.add(new ContractDetailArg("账单备注", "",true));
            contractDetailArgs.add(new ContractDetailArg(billWholeSingleVo.getBillExplain(), "", 4));
        }

        BillBySingleVo.ContractInfoByBillVo contractInfoByBillVo = billWholeSingleVo.getContractInfoByBillVo();
        contractDetailArgs.add(new ContractDetailArg("签约信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("姓名", contractInfoByBillVo.getRentName(), 1));
        contractDetailArgs.add(new ContractDetailArg("手机号", contractInfoByBillVo.getPhone(), 5, 100));
        contractDetailArgs.add(new ContractDetailArg(contractInfoByBillVo.getHouseTypeDesc(), contractInfoByBillVo.getHousingEstate(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间地址", contractInfoByBillVo.getHouseAddress(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间号", contractInfoByBillVo.getHouseName(), 1));
        contractDetailArgs.add(new ContractDetailArg("出租方式", contractInfoByBillVo.getRentTypeDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg(contractInfoByBillVo.getRentType() == 1 ? "月租金" : "总租金", contractInfoByBillVo.getRentType() == 1 ? contractInfoByBillVo.getPrice() + "元/月" : contractInfoByBillVo.getPrice() + "元", 1));
        contractDetailArgs.add(new ContractDetailArg("押金", contractInfoByBillVo.getDeposit() + "元", 1));
        contractDetailArgs.add(new ContractDetailArg("合同租期", contractInfoByBillVo.getContractTerm(), 1));
        contractDetailArgs.add(new ContractDetailArg("交租方式", contractInfoByBillVo.getPayTypeDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg("起止时间", contractInfoByBillVo.getStartStopDate(), 1));
        contractDetailArgs.add(new ContractDetailArg("支付信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("付款时间", billWholeSingleVo.getPayTime(), 1));
        contractDetailArgs.add(new ContractDetailArg("付款方式", billWholeSingleVo.getPayWayDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg("交易流水号", billWholeSingleVo.getTradeNo(), 1));
        contractDetailArgs.add(new ContractDetailArg("开票信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("是否已开票", billWholeSingleVo.getInvoiceStatusDesc(), 1));
        if (billWholeSingleVo.getInvoiceStatus() == 3) {
            contractDetailArgs.add(new ContractDetailArg("开票类型", billWholeSingleVo.getInvoiceTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("票号", billWholeSingleVo.getInvoiceNo(), 1));
        }
        contractDetailArgs.add(new ContractDetailArg("退款信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("退款登记日期", billWholeSingleVo.getRefundTime(), 1));
        contractDetailArgs.add(new ContractDetailArg("退款金额(元)", billWholeSingleVo.getRefundAmount(), 1));
        contractDetailArgs.add(new ContractDetailArg("退款方式", billWholeSingleVo.getRefundTypeDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg("备注", "", 1));
        // The "备注" label row is followed by a type 9 row that carries the refund notes as its key.
        // Empty or null notes become "", so the row is always present.
        contractDetailArgs.add(new ContractDetailArg(TextUtils.isEmpty(billWholeSingleVo.getRefundNotes()) ? "" : billWholeSingleVo.getRefundNotes(), "", 9));
        adapter.notifyDataSetChanged();
        dialogCancel();
    }

    /**
     * Builds the layout for status 5. It has the bill and contract rows, then a cancellation
     * section, with no payment or invoice section. In operationBottom, status 5 shows the delete
     * panel.
     */
    private void loadingLayout5() {
        ivType.setImageResource(R.mipmap.bill_detail_contract_paid);
        tvPrice.setText(billWholeSingleVo.getTotalAmount() + "元");
        tvStatus.setText(billWholeSingleVo.getStatusDesc());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#FFF3F4F5"));
        drawable.setCornerRadius(SizeUtils.dp2px(4));
        tvStatus.setTextColor(Color.parseColor("#FF2F3C53"));
        tvStatus.setBackground(drawable);
        if (billWholeSingleVo.getType() == 1 || billWholeSingleVo.getType() == 2) {
            tvType.setText(billWholeSingleVo.getTypeDesc() + "(" + billWholeSingleVo.getBillingCycle() + ")");
            contractDetailArgs.add(new ContractDetailArg("账单信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("账单编号", billWholeSingleVo.getCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单周期", billWholeSingleVo.getBillingCycle(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单类型", billWholeSingleVo.getTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("起止日期", billWholeSingleVo.getStartStopDate(), 1));
            contractDetailArgs.add(new ContractDetailArg("交租日", billWholeSingleVo.getRentPayTime(), 1));
            contractDetailArgs.add(new ContractDetailArg("逾期", billWholeSingleVo.getIsOverdueDesc(), 8));
            ArrayList<BillBySingleVo.CustomerBillDetailByContractVo> customerBillDetailByContractVoList = billWholeSingleVo.getBillDetaillist();
            if (customerBillDetailByContractVoList != null && customerBillDetailByContractVoList.size() > 0) {
                for (int i = 0; i < customerBillDetailByContractVoList.size(); i++) {
                    BillBySingleVo.CustomerBillDetailByContractVo customerBillDetailByContractVo = customerBillDetailByContractVoList.get(i);
                    if (i == 0) {
                        contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc(), customerBillDetailByContractVo.getAmount(), 2, true));
                    } else {
                        contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc(), customerBillDetailByContractVo.getAmount(), 2));
                    }
                }
                contractDetailArgs.add(new ContractDetailArg("账单金额", billWholeSingleVo.getTotalAmount() + "元", "(" + billWholeSingleVo.getDepositDeductionAmount() + ")", 10));
            }
            contractDetailArgs.add(new ContractDetailArg("账单说明", "", true));
            contractDetailArgs.add(new ContractDetailArg(billWholeSingleVo.getBillExplain(), "", 4));
        } else {
            tvType.setText(billWholeSingleVo.getTypeDesc() + "(" + billWholeSingleVo.getFeeTypeDesc() + ")");
            contractDetailArgs.add(new ContractDetailArg("账单信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("账单编号", billWholeSingleVo.getCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单付款截止", billWholeSingleVo.getExpireTime(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单类型", billWholeSingleVo.getTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("费用类型", billWholeSingleVo.getFeeTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单金额", billWholeSingleVo.getTotalAmount() + "元", 1));
            if (billWholeSingleVo.getType() != 6) {
                if (!TextUtils.isEmpty(billWholeSingleVo.getLastReading())) {
                    contractDetailArgs.add(new ContractDetailArg("上一次抄表读数", billWholeSingleVo.getLastReading(), 1));
                }
                if (!TextUtils.isEmpty(billWholeSingleVo.getNowReading())) {
                    contractDetailArgs.add(new ContractDetailArg("本次抄表读数", billWholeSingleVo.getNowReading(), 1));
                }
            }
            contractDetailArgs.add(new ContractDetailArg("逾期", billWholeSingleVo.getIsOverdueDesc(), 8));
            contractDetailArgs.add(new ContractDetailArg("缴费凭证", billWholeSingleVo.getPaymentVoucher(), 6));
            contractDetailArgs.add(new ContractDetailArg("账单备注", "",true));
            contractDetailArgs.add(new ContractDetailArg(billWholeSingleVo.getBillExplain(), "", 4));
        }

        BillBySingleVo.ContractInfoByBillVo contractInfoByBillVo = billWholeSingleVo.getContractInfoByBillVo();
        contractDetailArgs.add(new ContractDetailArg("签约信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("姓名", contractInfoByBillVo.getRentName(), 1));
        contractDetailArgs.add(new ContractDetailArg("手机号", contractInfoByBillVo.getPhone(), 5, 100));
        contractDetailArgs.add(new ContractDetailArg(contractInfoByBillVo.getHouseTypeDesc(), contractInfoByBillVo.getHousingEstate(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间地址", contractInfoByBillVo.getHouseAddress(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间号", contractInfoByBillVo.getHouseName(), 1));
        contractDetailArgs.add(new ContractDetailArg("出租方式", contractInfoByBillVo.getRentTypeDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg(contractInfoByBillVo.getRentType() == 1 ? "月租金" : "总租金", contractInfoByBillVo.getRentType() == 1 ? contractInfoByBillVo.getPrice() + "元/月" : contractInfoByBillVo.getPrice() + "元", 1));
        contractDetailArgs.add(new ContractDetailArg("押金", contractInfoByBillVo.getDeposit() + "元", 1));
        contractDetailArgs.add(new ContractDetailArg("合同租期", contractInfoByBillVo.getContractTerm(), 1));
        contractDetailArgs.add(new ContractDetailArg("交租方式", contractInfoByBillVo.getPayTypeDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg("起止时间", contractInfoByBillVo.getStartStopDate(), 1));
        contractDetailArgs.add(new ContractDetailArg("取消登记", "", true));
        contractDetailArgs.add(new ContractDetailArg("取消日期", billWholeSingleVo.getCancelTime(), 1));
        contractDetailArgs.add(new ContractDetailArg("取消原因", "", 1));
        // The cancel reason is passed as the key of a type 9 row beneath the "取消原因" label.
        contractDetailArgs.add(new ContractDetailArg(billWholeSingleVo.getCancelReason(), "", 9));
        adapter.notifyDataSetChanged();
        dialogCancel();
    }

    /**
     * Builds the layout for status 6. It has the bill, contract and payment rows, then a bad-debt
     * section with a date and a reason. In operationBottom, status 6 shows the cancel panel.
     */
    private void loadingLayout6() {
        ivType.setImageResource(R.mipmap.icon_pay);
        tvPrice.setText(billWholeSingleVo.getTotalAmount() + "元");
        tvStatus.setText(billWholeSingleVo.getStatusDesc());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#FFFFF7F3"));
        drawable.setCornerRadius(SizeUtils.dp2px(4));
        tvStatus.setTextColor(Color.parseColor("#FFFF7030"));
        tvStatus.setBackground(drawable);

        if (billWholeSingleVo.getType() == 1 || billWholeSingleVo.getType() == 2) {
            tvType.setText(billWholeSingleVo.getTypeDesc() + "(" + billWholeSingleVo.getBillingCycle() + ")");
            contractDetailArgs.add(new ContractDetailArg("账单信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("账单编号", billWholeSingleVo.getCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单周期", billWholeSingleVo.getBillingCycle(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单类型", billWholeSingleVo.getTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("起止日期", billWholeSingleVo.getStartStopDate(), 1));
            contractDetailArgs.add(new ContractDetailArg("交租日", billWholeSingleVo.getRentPayTime(), 1));
            contractDetailArgs.add(new ContractDetailArg("逾期", billWholeSingleVo.getIsOverdueDesc(), 8));
            ArrayList<BillBySingleVo.CustomerBillDetailByContractVo> customerBillDetailByContractVoList = billWholeSingleVo.getBillDetaillist();
            if (customerBillDetailByContractVoList != null && customerBillDetailByContractVoList.size() > 0) {
                for (int i = 0; i < customerBillDetailByContractVoList.size(); i++) {
                    BillBySingleVo.CustomerBillDetailByContractVo customerBillDetailByContractVo = customerBillDetailByContractVoList.get(i);
                    if (i == 0) {
                        contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc(), customerBillDetailByContractVo.getAmount(), 2, true));
                    } else {
                        contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc(), customerBillDetailByContractVo.getAmount(), 2));
                    }
                }
                contractDetailArgs.add(new ContractDetailArg("账单金额", billWholeSingleVo.getTotalAmount() + "元", "(" + billWholeSingleVo.getDepositDeductionAmount() + ")", 10));
            }
            contractDetailArgs.add(new ContractDetailArg("账单说明", "", true));
            contractDetailArgs.add(new ContractDetailArg(billWholeSingleVo.getBillExplain(), "", 4));
        } else {
            tvType.setText(billWholeSingleVo.getTypeDesc() + "(" + billWholeSingleVo.getFeeTypeDesc() + ")");
            contractDetailArgs.add(new ContractDetailArg("账单信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("账单编号", billWholeSingleVo.getCode(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单付款截止", billWholeSingleVo.getExpireTime(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单类型", billWholeSingleVo.getTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("费用类型", billWholeSingleVo.getFeeTypeDesc(), 1));
            contractDetailArgs.add(new ContractDetailArg("账单金额", billWholeSingleVo.getTotalAmount() + "元", 1));
            if (billWholeSingleVo.getType() != 6) {
                if (!TextUtils.isEmpty(billWholeSingleVo.getLastReading())) {
                    contractDetailArgs.add(new ContractDetailArg("上一次抄表读数", billWholeSingleVo.getLastReading(), 1));
                }
                if (!TextUtils.isEmpty(billWholeSingleVo.getNowReading())) {
                    contractDetailArgs.add(new ContractDetailArg("本次抄表读数", billWholeSingleVo.getNowReading(), 1));
                }
            }
            contractDetailArgs.add(new ContractDetailArg("逾期", billWholeSingleVo.getIsOverdueDesc(), 8));
            contractDetailArgs.add(new ContractDetailArg("缴费凭证", billWholeSingleVo.getPaymentVoucher(), 6));
            contractDetailArgs.add(new ContractDetailArg("账单备注", "",true));
            contractDetailArgs.add(new ContractDetailArg(billWholeSingleVo.getBillExplain(), "", 4));
        }

        BillBySingleVo.ContractInfoByBillVo contractInfoByBillVo = billWholeSingleVo.getContractInfoByBillVo();
        contractDetailArgs.add(new ContractDetailArg("签约信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("姓名", contractInfoByBillVo.getRentName(), 1));
        contractDetailArgs.add(new ContractDetailArg("手机号", contractInfoByBillVo.getPhone(), 5, 100));
        contractDetailArgs.add(new ContractDetailArg(contractInfoByBillVo.getHouseTypeDesc(), contractInfoByBillVo.getHousingEstate(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间地址", contractInfoByBillVo.getHouseAddress(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间号", contractInfoByBillVo.getHouseName(), 1));
        contractDetailArgs.add(new ContractDetailArg("出租方式", contractInfoByBillVo.getRentTypeDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg(contractInfoByBillVo.getRentType() == 1 ? "月租金" : "总租金", contractInfoByBillVo.getRentType() == 1 ? contractInfoByBillVo.getPrice() + "元/月" : contractInfoByBillVo.getPrice() + "元", 1));
        contractDetailArgs.add(new ContractDetailArg("押金", contractInfoByBillVo.getDeposit() + "元", 1));
        contractDetailArgs.add(new ContractDetailArg("合同租期", contractInfoByBillVo.getContractTerm(), 1));
        contractDetailArgs.add(new ContractDetailArg("交租方式", contractInfoByBillVo.getPayTypeDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg("起止时间", contractInfoByBillVo.getStartStopDate(), 1));
        contractDetailArgs.add(new ContractDetailArg("支付信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("付款时间", billWholeSingleVo.getPayTime(), 1));
        contractDetailArgs.add(new ContractDetailArg("付款方式", billWholeSingleVo.getPayWayDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg("交易流水号", billWholeSingleVo.getTradeNo(), 1));
        contractDetailArgs.add(new ContractDetailArg("坏账登记", "", true));
        contractDetailArgs.add(new ContractDetailArg("坏账日期", billWholeSingleVo.getBadDebtTime(), 1));
        contractDetailArgs.add(new ContractDetailArg("坏账原因", "", 1));
        contractDetailArgs.add(new ContractDetailArg(billWholeSingleVo.getBadDebtReason(), "", 9));
        adapter.notifyDataSetChanged();
        dialogCancel();
    }

    /**
     * Builds the layout for checkout bills. Whether the check-out description contains "退" decides
     * the direction: with a total of "300", a refund gives "-300元" under "退租账单", and anything else
     * gives "+300元" under "向租客收取". The same test sets the sign on the total row further down.
     */
    private void loadingLayoutBack(BillBySingleVo billBySingleVo) {
        String statusDesc = billBySingleVo.getCheckOutDesc();
        String totalAmount = billBySingleVo.getTotalAmount();
        tvStatus.setText(statusDesc);
        if (statusDesc.contains("退")) {
            ivType.setImageResource(R.mipmap.bill_detail_rent_rent);
            tvType.setText("退租账单");
            tvPrice.setText("-" + totalAmount + "元");
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#FFF2F6FF"));
            drawable.setCornerRadius(SizeUtils.dp2px(4));
            tvStatus.setTextColor(Color.parseColor("#FF226EF8"));
            tvStatus.setBackground(drawable);
        } else {
            ivType.setImageResource(R.mipmap.bill_detail_rent_reveive);
            tvType.setText("向租客收取");
            tvPrice.setText("+" + totalAmount + "元");
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#FFFFF7F3"));
            drawable.setCornerRadius(SizeUtils.dp2px(4));
            tvStatus.setTextColor(Color.parseColor("#FFFF7030"));
            tvStatus.setBackground(drawable);
        }
        BillBySingleVo.ContractInfoByBillVo contractInfoByBillVo = billBySingleVo.getContractInfoByBillVo();
        // When there is no contract info, the header stays filled, no rows are added and
        // notifyDataSetChanged is skipped, so the list shows nothing. The loading dialog is still
        // dismissed.
        if (contractInfoByBillVo == null) {
            dialogCancel();
            return;
        }
        contractDetailArgs.add(new ContractDetailArg("签约信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("姓名", contractInfoByBillVo.getRentName(), 1));
        contractDetailArgs.add(new ContractDetailArg("手机号", contractInfoByBillVo.getPhone(), 5, 100));
        contractDetailArgs.add(new ContractDetailArg(contractInfoByBillVo.getHouseTypeDesc(), contractInfoByBillVo.getHousingEstate(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间地址", contractInfoByBillVo.getHouseAddress(), 1));
        contractDetailArgs.add(new ContractDetailArg("房间号", contractInfoByBillVo.getHouseName(), 1));
        contractDetailArgs.add(new ContractDetailArg("出租方式", contractInfoByBillVo.getRentTypeDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg("退房登记", "", true));
        contractDetailArgs.add(new ContractDetailArg("退租原因", billBySingleVo.getCheckOutReason(), 1));
        contractDetailArgs.add(new ContractDetailArg("退租日期", billBySingleVo.getCheckOutTime(), 1));
        contractDetailArgs.add(new ContractDetailArg("应退租客金额", "", true));
        // Each refund item becomes a row with a "(元)" suffix and a "-" before its price. The type
        // 7 subtotal row is added only when the list has items, while the section header is always
        // added.
        ArrayList<BillBySingleVo.CustomerBillDetailByContractVo> billDetaillist = billBySingleVo.getBillDetaillist();
        if (billDetaillist != null && billDetaillist.size() > 0) {
            for (int i = 0; i < billDetaillist.size(); i++) {
                BillBySingleVo.CustomerBillDetailByContractVo customerBillDetailByContractVo = billDetaillist.get(i);
                if (i == 0) {
                    contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc() + "(元)", "-" + customerBillDetailByContractVo.getPrice(), 2, true));
                } else {
                    contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc() + "(元)", "-" + customerBillDetailByContractVo.getPrice(), 2));
                }
            }
            contractDetailArgs.add(new ContractDetailArg("应退租客金额(元)", "-" + billBySingleVo.getBackAmount(), 7, true));
        }
        contractDetailArgs.add(new ContractDetailArg("扣除租客金额", "", true));
        // Deduction items follow the same pattern as the refund items but with a "+" sign. They
        // have their own type 7 subtotal row, again added only when the list has items.
        ArrayList<BillBySingleVo.CustomerBillDetailByContractVo> deductionlist = billBySingleVo.getDeductionlist();
        if (deductionlist != null && deductionlist.size() > 0) {
            for (int i = 0; i < deductionlist.size(); i++) {
                BillBySingleVo.CustomerBillDetailByContractVo customerBillDetailByContractVo = deductionlist.get(i);
                if (i == 0) {
                    contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc() + "(元)", "+" + customerBillDetailByContractVo.getPrice(), 2, true));
                } else {
                    contractDetailArgs.add(new ContractDetailArg(customerBillDetailByContractVo.getTypeDesc() + "(元)", "+" + customerBillDetailByContractVo.getPrice(), 2));
                }
            }
            contractDetailArgs.add(new ContractDetailArg("扣除租客金额(元)", "+" + billBySingleVo.getDeductionAmount(), 7, true));
        }
        contractDetailArgs.add(new ContractDetailArg("总计", "", true));
        // The key embeds the description and amount. For a description of "应退" and a total of
        // "300", the key is "总计(应退300元)" and the value is "-300". As a type 8 row, it is coloured
        // by HelpConvert's overdue rule.
        contractDetailArgs.add(new ContractDetailArg("总计(" + statusDesc + totalAmount + "元)", statusDesc.contains("退") ? "-" + totalAmount : "+" + totalAmount, 8));
        contractDetailArgs.add(new ContractDetailArg("付款方式", billBySingleVo.getPayWayDesc(), 1));
        contractDetailArgs.add(new ContractDetailArg("实际付款日期", billBySingleVo.getPayTime(), 1));
        contractDetailArgs.add(new ContractDetailArg("备注", "", true));
        // Null or empty notes are turned into "", so the type 4 notes row is always added.
        contractDetailArgs.add(new ContractDetailArg(TextUtils.isEmpty(billBySingleVo.getCheckOutNotes()) ? "" : billBySingleVo.getCheckOutNotes(), "", 4));
        adapter.notifyDataSetChanged();
        dialogCancel();
    }

    /**
     * Called only for type 1 bills, after dataIntoViews. It only ever makes things visible; hiding
     * and restoring tvButton's text are done in onEventMainThread. For status 1, the receive panel
     * is shown when the overdue text is exactly "否", and the call panel for any other value,
     * including null.
     */
    private void operationBottom(int status) {
        switch (status) {
            case 1:
                if ("否".equals(billWholeSingleVo.getIsOverdueDesc())) {
                    clReceived.setVisibility(View.VISIBLE);
                } else {
                    clCall.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // The invoice panel appears only when invoiceStatus is 1. For types other than 1
                // and 2, tvButton is relabelled "退款", but its click listener still opens the rent
                // item route set up in initData.
                if (billWholeSingleVo.getInvoiceStatus() == 1) {
                    clBilling.setVisibility(View.VISIBLE);
                }
                if (billWholeSingleVo.getType() == 1 || billWholeSingleVo.getType() == 2) {

                } else {
                    tvButton.setText("退款");
                }
                break;
            case 5:
                clDelete.setVisibility(View.VISIBLE);
                break;
            case 6:
                clCancel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void loadingLayout() {
        contractDetailArgs.add(new ContractDetailArg("账单信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("账单编号", "2020092101001", 1));
        contractDetailArgs.add(new ContractDetailArg("账单周期", "1期", 1));
        contractDetailArgs.add(new ContractDetailArg("账单类型", "租金账单", 1));
        contractDetailArgs.add(new ContractDetailArg("起止日期", "2020-09-21 ~ 2021-09-20", 1));
        contractDetailArgs.add(new ContractDetailArg("交租日", "2020-09-21", 1));
        contractDetailArgs.add(new ContractDetailArg("逾期", "否", 1));
        contractDetailArgs.add(new ContractDetailArg("缴费凭证", "", 6));
        contractDetailArgs.add(new ContractDetailArg("押金", "2222.11元", 2, true));
        contractDetailArgs.add(new ContractDetailArg("租金", "2222.11元X3个月", 2));
        contractDetailArgs.add(new ContractDetailArg("其他押金-家电押金", "2222.11元", 2));
        contractDetailArgs.add(new ContractDetailArg("账单金额", "5666.56元", 3));
        contractDetailArgs.add(new ContractDetailArg("账单说明", "",true));
        contractDetailArgs.add(new ContractDetailArg("新签合同的第1期账单必须支付后合同才能正式生效", "", 4));
        contractDetailArgs.add(new ContractDetailArg("签约信息", "", true));
        contractDetailArgs.add(new ContractDetailArg("姓名", "张三", 1));
        contractDetailArgs.add(new ContractDetailArg("手机号", "13000000000", 5, 100));
        contractDetailArgs.add(new ContractDetailArg("小区", "示例小区", 1));
        contractDetailArgs.add(new ContractDetailArg("房间地址", "某市某区示例路1号示例小区1栋\n1单元1层101室", 1));
        contractDetailArgs.add(new ContractDetailArg("房间号", "示例小区101室", 1));
        contractDetailArgs.add(new ContractDetailArg("出租方式", "月租", 1));
        contractDetailArgs.add(new ContractDetailArg("月租金", "2222.11元/月", 1));
        contractDetailArgs.add(new ContractDetailArg("押金", "2222.11元", 1));
        contractDetailArgs.add(new ContractDetailArg("合同租期", "1年", 1));
        contractDetailArgs.add(new ContractDetailArg("交租方式", "付三押一", 1));
        contractDetailArgs.add(new ContractDetailArg("起止时间", "2020-09-21 ~ 2021-09-20", 1));


        adapter.notifyDataSetChanged();
        dialogCancel();
    }

    /**
     * Only click code 100 does anything, which dials the row's value. Other non-zero codes reach
     * this method and are ignored.
     */
    private void onItemClick(int position) {
        int clickPosition = contractDetailArgs.get(position).getClickPosition();
        if (clickPosition == 100) {
            callPhone(contractDetailArgs.get(position).getValue());
        }
    }

    private Disposable subscribe;

    /**
     * An empty or null number only shows a toast. Otherwise it requests both phone permissions;
     * RxPermissions' request emits true only when all of them are granted. ACTION_DIAL opens the
     * dialer with the number filled in and does not place the call. The Disposable is kept so
     * onDestroyView can dispose of it.
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("暂无电话");
            return;
        }
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
        subscribe = new RxPermissions(this).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + phone));
                    // Starts the dialer in a new task, separate from this app's back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    ToastUtil.show("请授予拨打电话权限");
                }
            }
        });
    }


    @OnClick(R.id.cl_received)
    public void onClReceivedClicked() {
        // Opens the payment dialog for the loaded bill. The tv_cancel_received and tv_call_receive
        // handlers open the same dialog.
        new PayDialogFragment(billWholeSingleVo).show(getFragmentManager(), null);
    }

    @OnClick(R.id.cl_delete)
    public void onClDeleteClicked() {
        // Asks for confirmation first; only a tap on the sure button calls deleteBill.
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("删除账单");
        normalDialogFragment.setTvSure("确定");
        normalDialogFragment.setContent("确定删除该账单吗");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                deleteBill();
            }
        });
        normalDialogFragment.show(getFragmentManager(), null);
    }

    /**
     * Deletes the bill by its id. On success, it posts BillCancelEvent(1) and then finishes the
     * host, which must be an Activity for the cast to succeed. Because onEventMainThread ignores
     * type 1 events, this fragment does not try to reload the bill it just deleted. On error, it
     * only dismisses the dialog.
     */
    private void deleteBill() {
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", billWholeSingleVo.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).deleteBill(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        dialogCancel();
                        EventBus.getDefault().post(new BillCancelEvent(1));
                        ((Activity) getContext()).finish();
                    }

                    @Override
                    protected void onError(String msg, int status) {
                        super.onError(msg, status);
                        dialogCancel();
                    }
                });
    }


    @OnClick(R.id.cl_billing)
    public void onClBillingClicked() {
        // Opens the invoice page and passes only the bill id.
        ARouter.getInstance().build("/bill/detail/item/invoice")
                .withString("Id", billWholeSingleVo.getId())
                .navigation();
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        // Opens the cancel page with the whole bill as a Parcelable and Type 1. tv_call_cancel
        // sends the same extras, while tv_call_bad sends Type 2 to the same route.
        ARouter.getInstance().build("/bill/detail/item/cancel")
                .withParcelable("BillBySingleVo", billWholeSingleVo)
                .withInt("Type", 1)
                .navigation();
    }

    @OnClick(R.id.tv_cancel_received)
    public void onTvCancelReceivedClicked() {
        new PayDialogFragment(billWholeSingleVo).show(getFragmentManager(), null);
    }

    @OnClick(R.id.tv_call_cancel)
    public void onTvCallCancelClicked() {
        ARouter.getInstance().build("/bill/detail/item/cancel")
                .withParcelable("BillBySingleVo", billWholeSingleVo)
                .withInt("Type", 1)
                .navigation();
    }

    @OnClick(R.id.tv_call_bad)
    public void onTvCallBadClicked() {
        // Same route and bill extra as the cancel handlers, but with Type 2.
        ARouter.getInstance().build("/bill/detail/item/cancel")
                .withParcelable("BillBySingleVo", billWholeSingleVo)
                .withInt("Type", 2)
                .navigation();
    }

    @OnClick(R.id.tv_call_receive)
    public void onTvCallReceiveClicked() {
        new PayDialogFragment(billWholeSingleVo).show(getFragmentManager(), null);
    }

    @OnClick(R.id.tv_call)
    public void onTvCallClicked() {
        // Opens the pay/call page and passes the whole bill as a Parcelable.
        ARouter.getInstance().build("/bill/detail/item/pay/call").withParcelable("BillBySingleVo", billWholeSingleVo).navigation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the subscriber that initData registered. It then disposes of any pending
        // permission request, so its callback cannot start the dialer once the view is gone.
        EventBus.getDefault().unregister(this);
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * Runs on the main thread because it changes views. It skips null events and type 1 events,
     * the type this fragment posts itself after a delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BillCancelEvent event) {
        if (event == null) return;
        if (event.getType() == 1) return;
        dialogShow("");
        // Clears the rows, restores tvButton's text and hides every panel before fetching again.
        // The builders only append and operationBottom only shows panels, so without this reset
        // the rows would appear twice and panels from the old status would stay visible.
        contractDetailArgs.clear();
        tvButton.setText(defaultButtonText);
        clReceived.setVisibility(View.GONE);
        clDelete.setVisibility(View.GONE);
        clBilling.setVisibility(View.GONE);
        clCancel.setVisibility(View.GONE);
        clCall.setVisibility(View.GONE);
        requestData();
    }
}
