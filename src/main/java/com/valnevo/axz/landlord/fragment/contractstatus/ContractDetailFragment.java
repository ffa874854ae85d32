/*
 * Shows one tenant contract as a list of label/value rows and runs the actions on it: viewing
 * files, calling numbers, reminding or signing, cancelling, and the operations the server lists.
 * Routed arguments supply the current contract and, optionally, a renewal; contractDetailVo points
 * at whichever is on screen, and every rebuild and action reads it. initData sets up the adapter
 * and calls dealRenewal, which picks the bottom panel from the contract status and then calls
 * loadingLayout to rebuild contractDetailArgs and refresh the list. Row clicks go through numeric
 * click codes to onItemClick, and uploaded attachment URLs come back as EventBus events that
 * upDateAnnex sends to the server.
 */
package com.valnevo.axz.landlord.fragment.contractstatus;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.arg.ContractDetailArg;
import com.valnevo.axz.landlord.bean.vo.contract.ContractDetailVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.SignContractResultBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.UploadHandoverOrClausePicEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.contract.ContractDetailActivity;
import com.valnevo.axz.landlord.ui.contract.ContractListActivity;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.MyListView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租客合同详情
 */

public class ContractDetailFragment extends BaseFragment {

    @BindView(R.id.list_view)
    MyListView listView;
    /**
     * tvJStatus and tvYStatus are the two signing badges in the sign panel; dealRenewal sets their
     * text, color and background from the contract status.
     */
    @BindView(R.id.tv_j_status)
    TextView tvJStatus;
    @BindView(R.id.tv_y_status)
    TextView tvYStatus;
    @BindView(R.id.tv_surplus_time)
    TextView tvSurplusTime;
    @BindView(R.id.tv_cancel_contract)
    TextView tvCancelContract;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    /**
     * Single-operation button, shown when the server lists exactly one operation; its click reads
     * operationAuthList index 0.
     */
    @BindView(R.id.tv_moving_in)
    TextView tvMovingIn;
    /**
     * Three bottom panels of which dealRenewal shows at most one after hiding all of them.
     */
    @BindView(R.id.cl_type_sign_contract)
    ConstraintLayout clTypeSignContract;
    @BindView(R.id.cl_moving_in)
    ConstraintLayout clMovingIn;
    @BindView(R.id.cl_to_be_check_in)
    ConstraintLayout clToBeCheckIn;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    /**
     * Two-operation buttons: tvCheckOut shows operation 0 and tvCheckIn shows operation 1 of
     * operationAuthList.
     */
    @BindView(R.id.tv_check_in)
    TextView tvCheckIn;
    @BindView(R.id.tv_check_out)
    TextView tvCheckOut;


    /**
     * Filled from the fragment arguments by the generated injector; each annotation's name must
     * match the key the caller puts in the bundle.
     */
    @Autowired(name = "ContractDetailVo")
    ContractDetailVo currDetailVo;
    /**
     * Optional renewal contract; when present, the first list row becomes a type 6 header carrying
     * the current/renewal toggle.
     */
    @Autowired(name = "RenewalDetailVo")
    ContractDetailVo renewalDetailVo;

    /**
     * Only compared with 5 in findSignUrl, where it picks the LeasingMode sent to the preview
     * page.
     */
    @Autowired(name = "Type")
    int type;

    /**
     * The contract on screen: currDetailVo at start, switched by the toggle row to either routed
     * contract. Every rebuild, row click and request reads it.
     */
    ContractDetailVo contractDetailVo;

    /**
     * Operations for statuses 4 and 5, stored by dealRenewal so the bottom-button handlers can
     * look up id and name by index.
     */
    private ArrayList<ContractDetailVo.OperationAuthVo> operationAuthList;


    private HelperAdapter adapter;

    /**
     * Row models shared with the adapter; loadingLayout clears and refills them in order before
     * calling notifyDataSetChanged.
     */
    private ArrayList<ContractDetailArg> contractDetailArgs = new ArrayList<>();

    /**
     * Row layouts indexed by row type 0 to 7; the array length must stay equal to getViewTypeCount
     * and every row type must be a valid index.
     */
    private int[] layoutId = new int[]{
            R.layout.item_type_contract_detail,
            R.layout.item_type_contract_detail_1,
            R.layout.item_type_contract_detail_2,
            R.layout.item_type_contract_detail_3,
            R.layout.item_type_contract_detail_4,
            R.layout.item_type_contract_detail_5,
            R.layout.item_type_contract_detail_6,
            R.layout.item_type_contract_detail_7};

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroyView; it lets onEventMainThread receive upload
        // results.
        EventBus.getDefault().register(this);

        // The adapter has to exist before dealRenewal runs below, because loadingLayout calls
        // adapter.notifyDataSetChanged.
        listView.setAdapter(adapter = new HelperAdapter<ContractDetailArg>(
                getContext(), contractDetailArgs, layoutId) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ContractDetailArg item) {

                holder.setText(R.id.tv_key, item.getKey());
                // A null value clears the text only for plain (1) and phone (3) rows; ListView
                // reuses row views of the same type, so without this a reused row would keep the
                // previous row's value.
                if (item.getValue() != null) {
                    holder.setText(R.id.tv_value, item.getValue());
                } else if (item.getType() == 1 || item.getType() == 3) {
                    holder.setText(R.id.tv_value, "");
                }

                // isDisplayView comes from the header constructor calls in loadingLayout and
                // toggles the view_height spacer.
                holder.setVisible(R.id.view_height, item.isDisplayView());

                // Types 4 and 7 are photo rows: type 4 binds front and back images, type 7 only
                // the front, both falling back to the same placeholder drawable.
                if (item.getType() == 4) {
                    holder.setImageGlideCropErrorUrl(R.id.iv_positive, item.getFrontUrl(), R.drawable.image_up_4);
                    holder.setImageGlideCropErrorUrl(R.id.iv_un_positive, item.getBackUrl(), R.drawable.image_up_4);
                }

                if (item.getType() == 7) {
                    holder.setImageGlideCropErrorUrl(R.id.iv_positive, item.getFrontUrl(), R.drawable.image_up_4);
                }

                // Type 6 is the header added only when a renewal contract exists; its two tabs
                // choose which contract contractDetailVo points at.
                if (item.getType() == 6) {
                    holder.setOnClickListener(R.id.tv_now, v -> {
                        holder.setTextColorRes(R.id.tv_now, R.color.mainColor);
                        holder.setTextColorRes(R.id.tv_after, R.color.grey_999);
                        // Each tab highlights itself, opens the loading dialog, tells the host
                        // activity which contract is shown, and rebuilds everything; loadingLayout
                        // closes the dialog at the end.
                        contractDetailVo = currDetailVo;
                        dialogShow("");
                        ((ContractDetailActivity) getContext()).setButton(1);
                        dealRenewal();
                    });

                    holder.setOnClickListener(R.id.tv_after, v -> {
                        holder.setTextColorRes(R.id.tv_after, R.color.mainColor);
                        holder.setTextColorRes(R.id.tv_now, R.color.grey_999);
                        // Only reachable when renewalDetailVo is non-null, since the type 6 row is
                        // added only then, so dealRenewal does rebuild the list here.
                        contractDetailVo = renewalDetailVo;
                        dialogShow("");
                        ((ContractDetailActivity) getContext()).setButton(2);
                        dealRenewal();
                    });
                }
            }

            @Override
            protected int getViewCheckLayoutId(int position) {
                // Layout chosen from the row's type, e.g. a type 2 row inflates
                // item_type_contract_detail_2.
                return layoutId[contractDetailArgs.get(position).getType()];
            }

            @Override
            public int getItemViewType(int position) {
                // ListView requires view types in 0 to getViewTypeCount() - 1, here 0 to 7, or
                // view recycling fails.
                return contractDetailArgs.get(position).getType();
            }

            @Override
            public int getViewTypeCount() {
                return 8;
            }
        });

        listView.setOnItemClickListener((adapterView, view, position, l) -> {
            // Rows whose click code is 0 do nothing; any other code is dispatched in onItemClick.
            int clickPosition = contractDetailArgs.get(position).getClickPosition();
            if (clickPosition != 0) onItemClick(position);
        });

        // Starts on the current contract; the toggle row may switch to the renewal later.
        contractDetailVo = currDetailVo;
        dealRenewal();
    }

    /**
     * 处理续约合同
     */
    private void dealRenewal() {
        // All three panels are hidden first so switching contracts cannot leave the previous
        // contract's panel visible.
        clTypeSignContract.setVisibility(View.GONE);
        clMovingIn.setVisibility(View.GONE);
        clToBeCheckIn.setVisibility(View.GONE);

        if (contractDetailVo != null) {
            // Statuses 1 to 3 show the signing panel, 4 and 5 the operation buttons; any other
            // status shows no panel.
            switch (contractDetailVo.getStatus()) {
                case 1:
                case 2:
                case 3:
                    // Status 3: first badge signed, second unsigned, and the button text asks to
                    // remind the tenant; onTvRemindClicked branches on the same status.
                    if (contractDetailVo.getStatus() == 3) {
                        tvJStatus.setText("已签约");
                        tvJStatus.setTextColor(getResources().getColor(R.color.mainColor));
                        tvJStatus.setBackground(getResources().getDrawable(R.drawable.card_blue_contract_4));

                        tvYStatus.setText("未签约");
                        tvYStatus.setTextColor(getResources().getColor(R.color.orange_30));
                        tvYStatus.setBackground(getResources().getDrawable(R.drawable.card_orange_contract_4));

                        tvRemind.setText("提醒租客签约");
                    } else if (contractDetailVo.getStatus() == 2) {
                        tvJStatus.setText("未签约");
                        tvJStatus.setTextColor(getResources().getColor(R.color.orange_30));
                        tvJStatus.setBackground(getResources().getDrawable(R.drawable.card_orange_contract_4));

                        tvYStatus.setText("已签约");
                        tvYStatus.setTextColor(getResources().getColor(R.color.mainColor));
                        tvYStatus.setBackground(getResources().getDrawable(R.drawable.card_blue_contract_4));

                        tvRemind.setText("房东签约");
                    } else {
                        tvJStatus.setText("未签约");
                        tvJStatus.setTextColor(getResources().getColor(R.color.orange_30));
                        tvJStatus.setBackground(getResources().getDrawable(R.drawable.card_orange_contract_4));

                        tvYStatus.setText("未签约");
                        tvYStatus.setTextColor(getResources().getColor(R.color.orange_30));
                        tvYStatus.setBackground(getResources().getDrawable(R.drawable.card_orange_contract_4));

                        tvRemind.setText("房东签约");
                    }

                    clTypeSignContract.setVisibility(View.VISIBLE);
                    break;

                case 4:
                case 5:
                    operationAuthList = contractDetailVo.getOperationAuthList();
                    // A null or empty list shows no panel. One entry uses the single button; two
                    // or more show only the first two, in tvCheckOut then tvCheckIn.
                    if (operationAuthList != null && operationAuthList.size() > 0) {
                        if (operationAuthList.size() == 1) {
                            ContractDetailVo.OperationAuthVo operationAuthVo = operationAuthList.get(0);
                            tvMovingIn.setText(operationAuthVo.getName());
                            clMovingIn.setVisibility(View.VISIBLE);
                        } else {
                            ContractDetailVo.OperationAuthVo operationAuthVo1 = operationAuthList.get(0);
                            tvCheckOut.setText(operationAuthVo1.getName());

                            ContractDetailVo.OperationAuthVo operationAuthVo2 = operationAuthList.get(1);
                            tvCheckIn.setText(operationAuthVo2.getName());

                            clToBeCheckIn.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }

        // The list is rebuilt only when there is a contract; with none, the rows from the last
        // build stay.
        if (contractDetailVo != null) {
            loadingLayout();
        }
    }


    private void loadingLayout() {
        // Rebuilt from scratch on every call, so the order of the adds below is the full list
        // order.
        contractDetailArgs.clear();

        // The first header is the type 6 toggle row only when a renewal exists; otherwise it is a
        // plain header.
        if (renewalDetailVo != null) {
            contractDetailArgs.add(new ContractDetailArg("基本信息", null, 6, true));
        } else {
            contractDetailArgs.add(new ContractDetailArg("基本信息", null, true));
        }

        contractDetailArgs.add(new ContractDetailArg("合同类型", contractDetailVo.getTypeName(), 1));
        contractDetailArgs.add(new ContractDetailArg("合同编号", contractDetailVo.getCode(), 1));
        // Sign type 1 shows as a new signing and any other value as a renewal; overdue reads yes
        // only for 1.
        contractDetailArgs.add(new ContractDetailArg("签约类型", contractDetailVo.getSignType() == 1 ? "新签" : "续租", 1));
        contractDetailArgs.add(new ContractDetailArg("逾期", contractDetailVo.getIsOverdue() == 1 ? "是" : "否", 1));
        // Label is the contract type name plus a file suffix; click code 100 opens the signed
        // contract file.
        contractDetailArgs.add(new ContractDetailArg(contractDetailVo.getTypeName() + "文件", "查看", 2, 100));

        contractDetailArgs.add(new ContractDetailArg("姓名", contractDetailVo.getRentName(), 1));
        // Type 3 phone rows carry codes 101 and 102, which both dial the number shown as the row
        // value.
        contractDetailArgs.add(new ContractDetailArg("手机号", contractDetailVo.getPhone(), 3, 101));
        contractDetailArgs.add(new ContractDetailArg("证件类型", contractDetailVo.getIdTypeName(), 1));
        contractDetailArgs.add(new ContractDetailArg("证件号码", contractDetailVo.getIdNo(), 1));
        contractDetailArgs.add(new ContractDetailArg("联系地址", contractDetailVo.getAddress(), 1));

        //仅正面照片
        if (contractDetailVo.getIdType() == 2) {
            resetPhoto(1, "证件照片", contractDetailVo.getFrontOfIdCard(), "");
        } else {
            //正反面照片
            resetPhoto(2, "证件照片", contractDetailVo.getFrontOfIdCard(), contractDetailVo.getBackOfIdCard());
        }

        contractDetailArgs.add(new ContractDetailArg("紧急联系人 ", contractDetailVo.getEmergencyContact(), 1));
        contractDetailArgs.add(new ContractDetailArg("联系人手机号", contractDetailVo.getEmergencyContactPhone(), 3, 102));

        contractDetailArgs.add(new ContractDetailArg("签约信息", null, true));
        // The contract must carry a house detail object here, since its fields are read without a
        // null check.
        ContractDetailVo.SignHouseDetailVo signHouseDetailVo = contractDetailVo.getSignHouseDetailVo();

        // House detail type 2 shows estate, address and door number; any other type shows
        // apartment name, address and floor.
        if (signHouseDetailVo.getType() == 2) {
            contractDetailArgs.add(new ContractDetailArg("小区", signHouseDetailVo.getHousingEstate(), 1));
            contractDetailArgs.add(new ContractDetailArg("房间地址", signHouseDetailVo.getAddress(), 1));
            contractDetailArgs.add(new ContractDetailArg("门牌号", signHouseDetailVo.getHouseNumber(), 1));
        } else {
            contractDetailArgs.add(new ContractDetailArg("公寓", signHouseDetailVo.getApartmentInfoName(), 1));
            contractDetailArgs.add(new ContractDetailArg("公寓地址", signHouseDetailVo.getApartmentInfoAddress(), 1));
            contractDetailArgs.add(new ContractDetailArg("楼层", signHouseDetailVo.getFloor(), 1));
        }

        contractDetailArgs.add(new ContractDetailArg("房间号", signHouseDetailVo.getName(), 1));
        contractDetailArgs.add(new ContractDetailArg("房屋产权证号", contractDetailVo.getPropertyRightCertificateNo(), 1));

        // Rent type 1 is monthly and 2 daily; any other value is shown as yearly, each with its
        // own price label.
        if (contractDetailVo.getRentType() == 1) {
            contractDetailArgs.add(new ContractDetailArg("出租方式", "月租", 1));
            contractDetailArgs.add(new ContractDetailArg("月租金(元/月)", contractDetailVo.getPrice(), 1));
        } else if (contractDetailVo.getRentType() == 2) {
            contractDetailArgs.add(new ContractDetailArg("出租方式", "日租", 1));
            contractDetailArgs.add(new ContractDetailArg("总租金(元)", contractDetailVo.getPrice(), 1));
        } else {
            contractDetailArgs.add(new ContractDetailArg("出租方式", "年租", 1));
            contractDetailArgs.add(new ContractDetailArg("总租金(元/年)", contractDetailVo.getPrice(), 1));
        }

        contractDetailArgs.add(new ContractDetailArg("押金(元)", contractDetailVo.getDeposit(), 1));
        contractDetailArgs.add(new ContractDetailArg("合同租期", contractDetailVo.getContractTermName(), 1));
        contractDetailArgs.add(new ContractDetailArg("交租方式", contractDetailVo.getPayTypeName(), 1));
        contractDetailArgs.add(new ContractDetailArg("起止日期", contractDetailVo.getStartAndEndTime(), 1));
        // Built from daysInAdvance, e.g. 3 gives "每月租金到期的前3天交租".
        contractDetailArgs.add(new ContractDetailArg("交租日", "每月租金到期的前" + contractDetailVo.getDaysInAdvance() + "天交租", 1));
        contractDetailArgs.add(new ContractDetailArg("补充条款", "查看", 2, 103));

        contractDetailArgs.add(new ContractDetailArg("其他费用", null, true));
        // Units are appended to these values, e.g. an electricity price of 1.5 shows as "1.5元/度".
        contractDetailArgs.add(new ContractDetailArg("其他押金", contractDetailVo.getOtherDeposit() + "元", 1));
        contractDetailArgs.add(new ContractDetailArg("其他押金说明", contractDetailVo.getOtherDepositExplain(), 1));
        contractDetailArgs.add(new ContractDetailArg("电表约定费用", contractDetailVo.getElectricityPrice() + "元/度", 1));
        contractDetailArgs.add(new ContractDetailArg("水表约定费用", contractDetailVo.getWaterPrice() + "元/吨", 1));

        contractDetailArgs.add(new ContractDetailArg("备注(仅对管理员可见)", null, true));
        // The type 5 row uses the notes text itself as its key, with no value.
        contractDetailArgs.add(new ContractDetailArg(contractDetailVo.getNotes(), null, 5));

        contractDetailArgs.add(new ContractDetailArg("合同附件", null, true));

        // An empty handover URL forces handoverListType to 1 on the model itself, so the row
        // becomes a photo row (104) and code 107 is only given with a non-empty URL, which jumpPDF
        // reads.
        if (TextUtils.isEmpty(contractDetailVo.getHandoverListUrl())) {
            contractDetailVo.setHandoverListType(1);
        }

        // Type 1 opens the photo page with code 104, labelled "请上传" when empty and "查看" otherwise;
        // any other type opens the file as a document with 107. Example: type 2 with a URL
        // containing .pdf gives 107, which opens WebActivity.
        if (contractDetailVo.getHandoverListType() == 1) {
            if (TextUtils.isEmpty(contractDetailVo.getHandoverListUrl())) {
                contractDetailArgs.add(new ContractDetailArg("房屋交接清单", "请上传", 2, 104));
            } else {
                contractDetailArgs.add(new ContractDetailArg("房屋交接清单", "查看", 2, 104));
            }
        } else {
            contractDetailArgs.add(new ContractDetailArg("房屋交接清单", "查看", 2, 107));
        }

        // Same rule for the receipt, with codes 105 and 108.
        if (TextUtils.isEmpty(contractDetailVo.getReceiptUrl())) {
            contractDetailVo.setReceiptType(1);
        }

        if (contractDetailVo.getReceiptType() == 1) {
            if (TextUtils.isEmpty(contractDetailVo.getReceiptUrl())) {
                contractDetailArgs.add(new ContractDetailArg("收据", "请上传", 2, 105));
            } else {
                contractDetailArgs.add(new ContractDetailArg("收据", "查看", 2, 105));
            }
        } else {
            contractDetailArgs.add(new ContractDetailArg("收据", "查看", 2, 108));
        }


        contractDetailArgs.add(new ContractDetailArg("免租/已付账单", null, true));
        contractDetailArgs.add(new ContractDetailArg("账单", "查看", 2, 106));

        // Refreshes the list from the rebuilt rows and closes the loading dialog that the toggle
        // tabs open.
        adapter.notifyDataSetChanged();
        dialogCancel();
    }

    /**
     * Adds one ID-photo status row. Mode 1 checks only the front image; any other mode counts the
     * photo as uploaded when either side is non-empty, e.g. an empty front with a back URL still
     * gives "已上传".
     */
    private void resetPhoto(int position, String key, String positive, String reverse) {
        switch (position) {
            //仅正面照片
            case 1:
                contractDetailArgs.add(new ContractDetailArg(key,
                        TextUtils.isEmpty(positive) ? "未上传" : "已上传", 1));
                break;

            //正反面照片
            default:
                if (TextUtils.isEmpty(positive) && TextUtils.isEmpty(reverse)) {
                    contractDetailArgs.add(new ContractDetailArg(key, "未上传", 1));
                } else {
                    contractDetailArgs.add(new ContractDetailArg(key, "已上传", 1));
                }

                break;
        }
    }

    private void onItemClick(int position) {
        // The codes are the last constructor argument of the rows built in loadingLayout.
        switch (contractDetailArgs.get(position).getClickPosition()) {
            //查看合同文件
            case 100:
                viewContract();
                break;
            //租客手机
            case 101:
                //联系人手机号
            case 102:
                callPhone(contractDetailArgs.get(position).getValue());
                break;
            //补充条款
            case 103:
                viewClause();
                break;
            //房屋交接清单
            case 104:
                // Business types 4 and 5 are the values onEventMainThread checks when upload
                // results come back.
                viewInventory(4, contractDetailVo.getHandoverListUrl());
                break;
            //收据
            case 105:
                viewInventory(5, contractDetailVo.getReceiptUrl());
                break;
            //账单
            case 106:
                // An empty or missing bill list shows a toast and stays on this page.
                ArrayList<ContractDetailVo.RentFreeBilVo> rentFreeBillList =
                        contractDetailVo.getRentFreeBillList();
                if (rentFreeBillList == null || rentFreeBillList.size() == 0) {
                    ToastUtil.show("暂无账单");
                    return;
                }
                ARouter.getInstance()
                        .build("/rent/free/bill")
                        .withParcelableArrayList("data", rentFreeBillList)
                        .navigation();
                break;

            // Codes 107 and 108 are only assigned when the URL is non-empty, see loadingLayout.
            case 107:
                jumpPDF(contractDetailVo.getHandoverListUrl());
                break;
            case 108:
                jumpPDF(contractDetailVo.getReceiptUrl());
                break;
        }
    }


    /**
     * 查看合同
     */
    private void viewContract() {
        // An empty sign URL shows a toast instead of opening anything.
        String signUrl = contractDetailVo.getSignUrl();
        if (TextUtils.isEmpty(signUrl)) {
            ToastUtil.show("暂无合同文件");
            return;
        }
        jumpPDF(signUrl);
    }


    private void jumpPDF(String url) {
        // Case-sensitive substring test anywhere in the URL: "a.pdf?x=1" opens WebActivity with
        // display type 3, while "a.PDF" or any other file goes to the document route.
        if (url.contains(".pdf")) {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("type", 3);
            startActivity(intent);
        } else {
            ARouter.getInstance()
                    .build("/doc/see/flag")
                    .withString("FileUrl", url)
                    .navigation();
        }
    }

    /**
     * 查看补充条款
     */
    private void viewClause() {
        // The clause text itself is passed to the clause page under the Title key.
        String supplementaryProvisions = contractDetailVo.getSupplementaryProvisions();
        if (TextUtils.isEmpty(supplementaryProvisions)) {
            ToastUtil.show("暂无补充条款");
            return;
        }
        ARouter.getInstance()
                .build("/contract/detail/clause")
                .withString("Title", supplementaryProvisions)
                .navigation();
    }


    private void viewInventory(int businessType, String urls) {
        ArrayList<String> list = new ArrayList<>();
        // Splits the comma-joined URLs that upDateAnnex stores, e.g. "a.jpg,b.jpg" gives two
        // entries; an empty value opens the page with an empty list.
        if (!TextUtils.isEmpty(urls)) {
            String[] images = urls.split(",");
            for (String image : images) {
                list.add(image);
            }
        }

        ARouter.getInstance()
                .build("/houseStatus/act/photo/upload")
                .withInt("BusinessType", businessType)
                .withStringArrayList("ImageUrl", list)
                .navigation();
    }


    private void callPhone(String phone) {

        // Empty numbers are rejected before any permission prompt.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("暂无电话");
            return;
        }

        String[] permission = new String[]{
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE};

        // RxPermissions emits one Boolean, true only when both permissions are granted; the
        // Disposable is kept so onDestroyView can end the request.
        subscribe = new RxPermissions(this)
                .request(permission)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtil.show("请授予拨打电话权限");
                        }
                    }
                });
    }

    /**
     * Latest permission request, disposed in onDestroyView.
     */
    private Disposable subscribe;

    @Override
    protected int getResId() {
        return R.layout.item_fragment_contract_detail;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData so the event handler stops receiving events
        // once the view is gone.
        EventBus.getDefault().unregister(this);
        if (subscribe != null) subscribe.dispose();
    }


    private void dataIntoViews() {

    }


    private void operationBottom() {

    }


    @OnClick(R.id.tv_cancel_contract)
    public void onTvCancelContractClicked() {
        // The cancel button and operation 4 both go through the same confirmation dialog.
        cancelContractDialog();
    }

    /**
     * 取消合同
     */
    private void cancelContract() {
        // The loading dialog is closed in both success and error callbacks below.
        dialogShow("");

        Map<String, Object> map = new HashMap<>();
        map.put("id", contractDetailVo.getId());

        // Sign type 1 uses cancelContract; any other sign type uses the renewal cancel endpoint.
        // Both send only the contract id and open the contract list on success.
        if (contractDetailVo.getSignType() == 1) {
            RxRetrofitHelper.create(RetrofitManager.create(API_1.class).cancelContract(map))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String result) {
                            dialogCancel();
                            startActivity(new Intent(getContext(), ContractListActivity.class));
                        }

                        @Override
                        protected void onError(String message, int code) {
                            // The base observer's error handling runs first, then the loading
                            // dialog is closed.
                            super.onError(message, code);
                            dialogCancel();
                        }
                    });
        } else {
            RxRetrofitHelper.create(RetrofitManager.create(API_1.class).cancelLeaseRenewalContract(map))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String result) {
                            dialogCancel();
                            startActivity(new Intent(getContext(), ContractListActivity.class));
                        }

                        @Override
                        protected void onError(String message, int code) {
                            super.onError(message, code);
                            dialogCancel();
                        }
                    });
        }
    }

    @OnClick(R.id.tv_remind)
    public void onTvRemindClicked() {

        // Status 3 asks for confirmation and then sends the reminder SMS; other statuses fetch a
        // sign URL so the landlord can sign.
        if (contractDetailVo.getStatus() == 3) {
            NormalDialogFragment dialogFragment = new NormalDialogFragment();
            dialogFragment.setTitle("提醒租客签约");
            dialogFragment.setTvSure("确定");
            dialogFragment.setContent("向租客签约手机号发送短信提醒租客签约。");
            dialogFragment.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                    remindSign();
                }
            });
            dialogFragment.show(getFragmentManager(), null);
        } else {
            findSignUrl();
        }
    }

    /**
     * 提醒签约
     */
    private void remindSign() {
        dialogShow("");
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", contractDetailVo.getId());
        // Sends only the contract id; success shows a toast that the SMS was sent.
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).remindSign(objectMap))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        ToastUtil.show("短信发送成功");
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });
    }


    /**
     * 房东签约 查看合同
     */
    private void findSignUrl() {
        dialogShow("");
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", contractDetailVo.getId());
        // The result is the signing URL, wrapped with the contract id in a SignContractResultBean
        // for the preview page.
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findSignUrl(objectMap))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        dialogCancel();
                        SignContractResultBean bean = new SignContractResultBean();
                        bean.setContractId(contractDetailVo.getId());
                        bean.setSignUrl(result);
                        // Routed type 5 sends LeasingMode 5; any other type, e.g. 0 when the
                        // argument is absent, sends 4.
                        if (type == 5) {
                            ARouter.getInstance()
                                    .build("/contract/act/previewContract")
                                    .withInt("LeasingMode", 5)
                                    .withParcelable("SignContractResultBean", bean)
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/contract/act/previewContract")
                                    .withInt("LeasingMode", 4)
                                    .withParcelable("SignContractResultBean", bean)
                                    .navigation();
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });

    }

    @OnClick(R.id.tv_check_out)
    public void onTvCheckOutClicked() {
        // Index 0 matches the text dealRenewal put on tvCheckOut from the list stored by its last
        // call.
        ContractDetailVo.OperationAuthVo operationAuthVo = operationAuthList.get(0);
        bottomOperation(operationAuthVo.getId(), operationAuthVo.getName());
    }

    @OnClick(R.id.tv_check_in)
    public void onTvCheckInClicked() {
        // Index 1 is only filled in when dealRenewal showed the two-button panel.
        ContractDetailVo.OperationAuthVo operationAuthVo = operationAuthList.get(1);
        bottomOperation(operationAuthVo.getId(), operationAuthVo.getName());
    }

    @OnClick(R.id.tv_moving_in)
    public void onTvMovingInClicked() {
        // Index 0 matches the single button's text set in dealRenewal.
        ContractDetailVo.OperationAuthVo operationAuthVo = operationAuthList.get(0);
        bottomOperation(operationAuthVo.getId(), operationAuthVo.getName());
    }


    private void bottomOperation(int id, String name) {
        // Dispatches on the server's operation id: 1 renewal, 2 check-out, 3 check-in list, 4
        // cancel; other ids do nothing.
        switch (id) {
            case 1:
                //1-续租（新合同）
                RoomBean bean = new RoomBean();
                // The house detail id goes to setHouseId and the house info id to setId.
                bean.setLeasingMode(contractDetailVo.getLeasingMode());
                bean.setHouseId(contractDetailVo.getHouseInfoDetailId());
                bean.setId(contractDetailVo.getHouseInfoId());
                ARouter.getInstance()
                        .build("/houseStatus/act/contract/renewal")
                        .withParcelable("RoomBean", bean)
                        .navigation();
                break;
            // Passes the contract id and house detail id to the check-out page.
            case 2:
                //2-退租
                ARouter.getInstance()
                        .build("/contract/check/out")
                        .withString("ContractId", contractDetailVo.getId())
                        .withString("DetailId", contractDetailVo.getHouseInfoDetailId())
                        .navigation();
                break;
            // FindType is fixed at 1 and both house ids are passed along with the leasing mode.
            case 3:
                //3-入住列表
                ARouter.getInstance()
                        .build("/contract/check/in/list")
                        .withInt("LeasingMode", contractDetailVo.getLeasingMode())
                        .withInt("FindType", 1)
                        .withString("HouseInfoId", contractDetailVo.getHouseInfoId())
                        .withString("HouseInfoDetailId", contractDetailVo.getHouseInfoDetailId())
                        .navigation();
                break;
            case 4:
                //4-取消合同
                cancelContractDialog();
                break;
            default:
                break;
        }
    }

    private void cancelContractDialog() {
        // Confirmation step; cancelContract runs from onSure.
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle("取消合同");
        dialogFragment.setTvSure("确定");
        dialogFragment.setContent("取消后房源释放至空房，合同失效不可恢复。");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                cancelContract();
            }
        });
        dialogFragment.show(getFragmentManager(), null);
    }

    /**
     * Delivered on the main thread, so it can show dialogs and start requests directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadHandoverOrClausePicEvent event) {
        ArrayList<String> handoverPicUrls = event.getHandoverPicUrls();
        // Empty or missing URL lists are ignored.
        if (handoverPicUrls == null || handoverPicUrls.size() <= 0) return;
        // This local type is the event's business type, shadowing the routed field: 4 maps to
        // annex type 2 (handover list), 5 to annex type 3 (receipt); other values are ignored.
        int type = event.getType();
        if (type == 4) {
            upDateAnnex(2, handoverPicUrls);
        } else if (type == 5) {
            upDateAnnex(3, handoverPicUrls);
        }
    }

    /**
     * 上传 合同附件
     */
    private void upDateAnnex(int type, ArrayList<String> urls) {
        String url = "";
        dialogShow("");
        // Joins the URLs with commas and no trailing comma, e.g. [a, b, c] becomes "a,b,c", the
        // format viewInventory splits.
        for (int i = 0; i < urls.size(); i++) {
            if (i == urls.size() - 1) {
                url = url + urls.get(i);
            } else {
                url = url + urls.get(i) + ",";
            }
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("annexType", type);
        objectMap.put("id", contractDetailVo.getId());
        final String annexUrl = url;
        // Captured so the success callback updates the contract that was shown when the upload
        // started, even if the toggle switched contracts meanwhile.
        final ContractDetailVo annexVo = contractDetailVo;
        // Annex type 2 sends handover fields and any other value, here 3, sends receipt fields;
        // the list type goes out as 1, matching the photo-row branch in loadingLayout.
        if (type == 2) {
            // The local model changes only after the server accepts the request. The list is not
            // rebuilt here.
            objectMap.put("handoverListType", 1);
            objectMap.put("handoverListUrl", url);
        } else {
            objectMap.put("receiptType", 1);
            objectMap.put("receiptUrl", url);
        }

        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateContractAnnex(objectMap))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // The next loadingLayout call then shows "查看" on this row instead of
                        // "请上传".
                        if (type == 2) {
                            annexVo.setHandoverListUrl(annexUrl);
                        } else {
                            annexVo.setReceiptUrl(annexUrl);
                        }
                        ToastUtil.show("上传成功");
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });


    }
}
