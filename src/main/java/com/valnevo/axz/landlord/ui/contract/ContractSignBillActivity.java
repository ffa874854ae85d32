/*
 * Shows the rent bill schedule for a contract draft, lets the landlord mark leading bills as
 * rent-free, then submits the contract and moves on. initView calls getSignRentBillList, which
 * fills the list, totalAmountList and realTotalAmount. Row taps move checkIndex and the shown
 * total. The confirm button picks signContract, renewalContract or signChangeContract from
 * operationType and type. The first two chain into getHouseOperationAuth, and every success path
 * ends in the preview screen or paperContractJump, then finish. Status errors -3, -4 and -5 open
 * an account dialog through inspectStatus, whose buttons lead to the auth screens or the dialer.
 * hsContractBean must already be injected when initView runs, because the bill request reads it at
 * once.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.MainActivity;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.GetSignRentBillListArg;
import com.valnevo.axz.landlord.bean.arg.RenewalContractArg;
import com.valnevo.axz.landlord.bean.arg.SignContractArg;
import com.valnevo.axz.landlord.bean.arg.SignResetContractArg;
import com.valnevo.axz.landlord.bean.vo.ContractSignBillVo;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.SubAuthFailVo;
import com.valnevo.axz.landlord.bean.vo.UserInfoVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractDetailVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MenuApiBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.SignContractResultBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.AccountAuthDialogFragment;
import com.valnevo.axz.landlord.event.CreateContractSuccessEvent;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.registerinfo.RegisterAuthActivity;
import com.valnevo.axz.landlord.utils.CommonUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.MyListView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 签约账单
 */
public class ContractSignBillActivity extends BaseActivity {

    @BindView(R.id.list_view)
    MyListView listView;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Filled from the "HSContractBean" extra. The bill list, signContract, renewalContract and
     * getHouseOperationAuth all read it, so a missing extra fails on first use in initView.
     */
    HSContractBean hsContractBean;

    /**
     * Filled from the "ContractDetailVo" extra and read only by signChangeContract, which runs
     * only when type is 1.
     */
    ContractDetailVo contractDetailVo;

    // 0 电子合同签约 1 电子合同变更
    int type = 0;

    /**
     * Index of the last bill marked rent-free, or -1 when none is marked. Marks always form a run
     * from position 0 to checkIndex, so checkIndex + 1 is the rent-free period sent to the server.
     * For example, marking bills 0 and 1 gives checkIndex 1, rentFreePeriod 2 and isRentFree 1.
     */
    private int checkIndex = -1;

    /**
     * Sum of all bill amounts minus the marked ones. It is shown in tv_price and kept in step on
     * every mark and unmark.
     */
    private double realTotalAmount = 0;
    /**
     * Parsed amount of each bill in server order, so a list position indexes its own amount here.
     * An unparsable amount is stored as 0 so the positions still line up.
     */
    private List<Double> totalAmountList = new ArrayList<>();

    //拨号权限
    private String[] permissions = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };

    // 获取权限
    private final RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Holds only the latest permission request from callPhone. It is disposed in onDestroy.
     */
    private Disposable subscribe;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // The bill list is requested as soon as the view is built, using the injected
        // hsContractBean.
        getSignRentBillList();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_contract_sign_bill;
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked() {
        // operationType 1 (first signing) with type 0 calls signContract, and with type 1 calls
        // signChangeContract(true). operationType 2 (renewal) with type 0 calls renewalContract,
        // and with type 1 calls signChangeContract(false). Any other operationType makes the
        // button do nothing.
        switch (hsContractBean.getOperationType()) {
            //首次签约  OperationType 首次签约1  续约2
            case 1:
                if (type == 1) {
                    signChangeContract(true);
                } else {
                    signContract();
                }
                break;

            //续约
            case 2:
                if (type == 1) {
                    signChangeContract(false);
                } else {
                    renewalContract();
                }
                break;
        }
    }

    /**
     * 账单列表
     */
    private void getSignRentBillList() {
        // The request mirrors the draft in hsContractBean. Numeric fields are sent as their
        // decimal text, for example a pay type of 3 becomes "3".
        GetSignRentBillListArg arg = new GetSignRentBillListArg();
        //签约类型 1首次签约 2续约
        arg.setSignType(String.valueOf(hsContractBean.getOperationType()));
        //  0登记 1签署
        arg.setType(String.valueOf(hsContractBean.getType()));
        arg.setRentType(String.valueOf(hsContractBean.getRentType()));
        // The regex strips leading zeros only, so "0050" becomes "50" and "0.5" becomes ".5". A
        // null price throws here.
        arg.setPrice(hsContractBean.getPrice().replaceFirst("^0*", ""));
        arg.setDeposit(hsContractBean.getDeposit().replaceFirst("^0*", ""));
        arg.setContractTerm(String.valueOf(hsContractBean.getContractTerm()));
        arg.setPayType(String.valueOf(hsContractBean.getPayType()));
        arg.setStartTime(hsContractBean.getStartTime());
        arg.setEndTime(hsContractBean.getEndTime());
        arg.setDaysInAdvance(String.valueOf(hsContractBean.getDaysInAdvance()));
        arg.setOtherDeposit(hsContractBean.getOtherDeposit().replaceFirst("^0*", ""));

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getSignRentBillList(arg)).subscribe(new ResultObserverBack<List<ContractSignBillVo>>() {
            @Override
            protected void onSuccess(List<ContractSignBillVo> t) {
                // With no list, the total stays at 0 and no adapter is set.
                if (t == null) {
                    return;
                }

                // One entry per bill is added in the same order as t, which keeps totalAmountList
                // aligned with adapter positions for the click handler.
                for (ContractSignBillVo detailsBean : t) {
                    double price = 0;
                    try {
                        // A non-numeric amount is logged and counted as 0 rather than skipping the
                        // bill.
                        price = Double.parseDouble(detailsBean.getTotalAmount());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    totalAmountList.add(price);
                    realTotalAmount += price;
                }
                // %s prints the double with Double.toString, so 3000 shows as "3000.0元".
                tvPrice.setText(String.format("%s元", realTotalAmount));

                listView.setAdapter(new HelperAdapter<ContractSignBillVo>(ContractSignBillActivity.this, t, new int[]{R.layout.item_contract_sign_bill}) {
                    @Override
                    public void HelpConvert(HelperViewHolder holder, int position, ContractSignBillVo contractSignBillVo) {
                        ((TextView) holder.getView(R.id.tv_cycle)).setText(String.format(Locale.CHINA, "%d期", contractSignBillVo.getBillingCycle()));
                        ((TextView) holder.getView(R.id.tv_time)).setText(String.format("%s ~ %s",
                                TimeUtils.millis2String(TimeUtils.string2Millis(contractSignBillVo.getRentStartTime()), "yyyy-MM-dd"),
                                TimeUtils.millis2String(TimeUtils.string2Millis(contractSignBillVo.getRentEndTime()), "yyyy-MM-dd")));
                        ((TextView) holder.getView(R.id.tv_price)).setText(String.format("%s元", contractSignBillVo.getTotalAmount()));

                        CheckBox checkBox = (CheckBox) holder.getView(R.id.ck_chose);
                        // Only a first signing may mark rent-free bills. INVISIBLE keeps the row
                        // layout the same for renewals, and the click handler below also ignores
                        // renewals.
                        checkBox.setVisibility(hsContractBean.getOperationType() == 1 ? View.VISIBLE : View.INVISIBLE);
                        // Views are reused, so the check state is reset from the bill's choose
                        // flag on every bind rather than kept in the view.
                        checkBox.setChecked(contractSignBillVo.isChoose());

                        holder.setOnClickListener(R.id.cl_item, v -> {
                            //首次签约才可选择免租账单，只能按顺序连续选择或取消
                            if (hsContractBean.getOperationType() == 1) {
                                //未选中的状态
                                if (!contractSignBillVo.isChoose()) {
                                    // A bill can be marked only if it directly follows the last
                                    // marked one. From -1 only position 0 is allowed, then only
                                    // position 1, and so on. Any other tap shows the toast.
                                    if (checkIndex == position - 1) {
                                        checkIndex = position;

                                        // The marked bill's amount is taken out of the payable
                                        // total, using the amount stored for that position.
                                        realTotalAmount = CommonUtils.subDouble(realTotalAmount, totalAmountList.get(position));

                                        contractSignBillVo.setChoose(true);
                                    } else {
                                        ToastUtils.showShort("账单取消不能跳选");
                                    }
                                } else {
                                    // Only the last marked bill can be unmarked. With checkIndex
                                    // 2, tapping position 1 does nothing and tapping 2 sets
                                    // checkIndex to 1 and adds that amount back.
                                    if (checkIndex == position) {
                                        checkIndex = checkIndex - 1;

                                        realTotalAmount = CommonUtils.addDouble(realTotalAmount, totalAmountList.get(position));

                                        contractSignBillVo.setChoose(false);
                                        checkBox.setChecked(false);
                                    }
                                }
                                tvPrice.setText(String.format("%s元", realTotalAmount));
                                // Rebinding all rows makes every checkbox match its choose flag
                                // after the change.
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 合同签约
     */
    private void signContract() {
        // The progress dialog opened here stays up until getHouseOperationAuth finishes, or until
        // this request fails or returns null.
        dialogShow("提交中");
        SignContractArg arg = new SignContractArg();
        arg.setHouseInfoDetailId(hsContractBean.getHouseInfoDetailId());
        //  0登记 1签署
        arg.setType(hsContractBean.getType());
        arg.setRentName(hsContractBean.getRentName());
        arg.setPhone(hsContractBean.getPhone());
        arg.setIdType(hsContractBean.getIdType());
        arg.setIdNo(hsContractBean.getIdNo());
        arg.setAddress(hsContractBean.getAddress());
        arg.setFrontOfIdCard(hsContractBean.getFrontOfIdCard());
        arg.setBackOfIdCard(hsContractBean.getBackOfIdCard());
        arg.setEmergencyContact(hsContractBean.getEmergencyContact());
        arg.setEmergencyContactPhone(hsContractBean.getEmergencyContactPhone());
        arg.setResidentList(hsContractBean.getResidentList());
        arg.setRentType(hsContractBean.getRentType());
        arg.setPropertyRightCertificateNo(hsContractBean.getPropertyRightCertificateNo());
        arg.setPrice(hsContractBean.getPrice().replaceFirst("^0*", ""));
        arg.setDeposit(hsContractBean.getDeposit().replaceFirst("^0*", ""));
        arg.setContractTerm(hsContractBean.getContractTerm());
        arg.setPayType(hsContractBean.getPayType());
        arg.setStartTime(hsContractBean.getStartTime());
        arg.setEndTime(hsContractBean.getEndTime());
        arg.setDaysInAdvance(hsContractBean.getDaysInAdvance());
        arg.setSupplementaryProvisions(hsContractBean.getSupplementaryProvisions());
        arg.setElectricityMeterReading(hsContractBean.getElectricityMeterReading());
        arg.setWaterMeterReading(hsContractBean.getWaterMeterReading());
        arg.setGasMeterReading(hsContractBean.getGasMeterReading());
        arg.setElectricityPrice(hsContractBean.getElectricityPrice());
        arg.setWaterPrice(hsContractBean.getWaterPrice());
        arg.setGasPrice(hsContractBean.getGasPrice());
        arg.setElectricityMeterPriceId(hsContractBean.getElectricityMeterPriceId());
        arg.setWaterMeterPriceId(hsContractBean.getWaterMeterPriceId());

        arg.setOtherDeposit(hsContractBean.getOtherDeposit().replaceFirst("^0*", ""));
        arg.setOtherDepositExplain(hsContractBean.getOtherDepositExplain());
        //是否免租（1. 已免 2.未免）
        arg.setIsRentFree(checkIndex == -1 ? 2 : 1);
        //免租期(期数)
        arg.setRentFreePeriod(checkIndex + 1);
        arg.setNotes(hsContractBean.getNotes());
        arg.setHandoverListType(hsContractBean.getHandoverListType());

        // List fields are joined with commas, for example ["a","b"] becomes "a,b". A null list
        // leaves the field unset. The separator is added only when the builder already has text,
        // so an empty first entry adds no leading comma.
        if (hsContractBean.getHandoverListUrl() != null) {
            StringBuilder handoverListUrl = new StringBuilder();
            for (String url : hsContractBean.getHandoverListUrl()) {
                if (!TextUtils.isEmpty(handoverListUrl.toString())) {
                    handoverListUrl.append(",");
                }
                handoverListUrl.append(url);
            }
            arg.setHandoverListUrl(handoverListUrl.toString());
        }

        arg.setReceiptType(hsContractBean.getReceiptType());
        if (hsContractBean.getReceiptUrl() != null) {
            StringBuilder receiptUrl = new StringBuilder();
            for (String url : hsContractBean.getReceiptUrl()) {
                if (!TextUtils.isEmpty(receiptUrl.toString())) {
                    receiptUrl.append(",");
                }
                receiptUrl.append(url);
            }
            arg.setReceiptUrl(receiptUrl.toString());
        }

        arg.setCode(hsContractBean.getCode());
        if (hsContractBean.getSignUrl() != null) {
            StringBuilder signUrl = new StringBuilder();
            for (String url : hsContractBean.getSignUrl()) {
                if (!TextUtils.isEmpty(signUrl.toString())) {
                    signUrl.append(",");
                }
                signUrl.append(url);
            }
            arg.setSignUrl(signUrl.toString());
        }

        RxRetrofitHelper.create(RetrofitManager.create(API.class).signContract(arg)).subscribe(new ResultObserverBack<SignContractResultBean>() {
            @Override
            protected void onSuccess(SignContractResultBean t) {
                // A null result only closes the dialog, and the screen stays open for another try.
                if (t == null) {
                    dialogCancel();
                    return;
                }

                // The sign result is passed on so the preview screen can receive it after the
                // permission lookup.
                getHouseOperationAuth(t);
            }

            @Override
            protected void onError(String errorMessage, int isStatus) {
                super.onError(errorMessage, isStatus);
                dialogCancel();
                // These three statuses open the account dialog. inspectStatus maps -3, -4 and -5
                // to auth types 1, 2 and 4.
                if (isStatus == -3 || isStatus == -4 || isStatus == -5) {
                    inspectStatus(isStatus);
                }
            }
        });
    }

    /**
     * 合同续约
     */
    private void renewalContract() {
        // Builds the same request as signContract but without tenant identity, resident list or
        // rent-free fields, so any marking has no effect here. The checkboxes are hidden for
        // renewals anyway.
        dialogShow("提交中");
        RenewalContractArg arg = new RenewalContractArg();
        arg.setHouseInfoDetailId(hsContractBean.getHouseInfoDetailId());
        arg.setType(hsContractBean.getType());

        arg.setAddress(hsContractBean.getAddress());
        arg.setEmergencyContact(hsContractBean.getEmergencyContact());
        arg.setEmergencyContactPhone(hsContractBean.getEmergencyContactPhone());
        arg.setRentType(hsContractBean.getRentType());
        arg.setPropertyRightCertificateNo(hsContractBean.getPropertyRightCertificateNo());
        arg.setPrice(hsContractBean.getPrice().replaceFirst("^0*", ""));
        arg.setDeposit(hsContractBean.getDeposit().replaceFirst("^0*", ""));
        arg.setContractTerm(hsContractBean.getContractTerm());
        arg.setPayType(hsContractBean.getPayType());
        arg.setStartTime(hsContractBean.getStartTime());
        arg.setEndTime(hsContractBean.getEndTime());
        arg.setDaysInAdvance(hsContractBean.getDaysInAdvance());
        arg.setSupplementaryProvisions(hsContractBean.getSupplementaryProvisions());
        arg.setElectricityMeterReading(hsContractBean.getElectricityMeterReading());
        arg.setWaterMeterReading(hsContractBean.getWaterMeterReading());
        arg.setGasMeterReading(hsContractBean.getGasMeterReading());
        arg.setElectricityPrice(hsContractBean.getElectricityPrice());
        arg.setWaterPrice(hsContractBean.getWaterPrice());
        arg.setGasPrice(hsContractBean.getGasPrice());
        arg.setElectricityMeterPriceId(hsContractBean.getElectricityMeterPriceId());
        arg.setWaterMeterPriceId(hsContractBean.getWaterMeterPriceId());
        arg.setOtherDeposit(hsContractBean.getOtherDeposit().replaceFirst("^0*", ""));
        arg.setOtherDepositExplain(hsContractBean.getOtherDepositExplain());
        arg.setNotes(hsContractBean.getNotes());
        arg.setHandoverListType(hsContractBean.getHandoverListType());
        if (hsContractBean.getHandoverListUrl() != null) {
            StringBuilder handoverListUrl = new StringBuilder();
            for (String url : hsContractBean.getHandoverListUrl()) {
                if (!TextUtils.isEmpty(handoverListUrl.toString())) {
                    handoverListUrl.append(",");
                }
                handoverListUrl.append(url);
            }
            arg.setHandoverListUrl(handoverListUrl.toString());
        }

        arg.setReceiptType(hsContractBean.getReceiptType());
        if (hsContractBean.getReceiptUrl() != null) {
            StringBuilder receiptUrl = new StringBuilder();
            for (String url : hsContractBean.getReceiptUrl()) {
                if (!TextUtils.isEmpty(receiptUrl.toString())) {
                    receiptUrl.append(",");
                }
                receiptUrl.append(url);
            }
            arg.setReceiptUrl(receiptUrl.toString());
        }

        arg.setCode(hsContractBean.getCode());
        if (hsContractBean.getSignUrl() != null) {
            StringBuilder signUrl = new StringBuilder();
            for (String url : hsContractBean.getSignUrl()) {
                if (!TextUtils.isEmpty(signUrl.toString())) {
                    signUrl.append(",");
                }
                signUrl.append(url);
            }
            arg.setSignUrl(signUrl.toString());
        }

        // Success and failure handling match signContract: a null result closes the dialog, and
        // status errors go to inspectStatus.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).renewalContract(arg)).subscribe(new ResultObserverBack<SignContractResultBean>() {
            @Override
            protected void onSuccess(SignContractResultBean t) {
                if (t == null) {
                    dialogCancel();
                    return;
                }
                getHouseOperationAuth(t);
            }

            @Override
            protected void onError(String errorMessage, int isStatus) {
                super.onError(errorMessage, isStatus);
                dialogCancel();
                if (isStatus == -3 || isStatus == -4 || isStatus == -5) {
                    inspectStatus(isStatus);
                }
            }
        });
    }

    /**
     * 获取房源操作权限后跳转
     */
    private void getHouseOperationAuth(SignContractResultBean bean) {
        // Runs only after a sign or renewal has succeeded. Both callbacks close the dialog, post
        // CreateContractSuccessEvent, navigate and finish. Only success can also open the contract
        // detail screen.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", hsContractBean.getHouseInfoDetailId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHouseOperationAuth(paramsMap)).subscribe(new ResultObserverBack<MenuApiBean>() {
            @Override
            protected void onSuccess(MenuApiBean t) {
                dialogCancel();

                EventBus.getDefault().post(new CreateContractSuccessEvent());
                // For leasing modes 1 to 3 with a result, the mode is saved in
                // Constant.MENU_LEASING_MODE_STAMP, which paperContractJump reads for mode 5. The
                // detail screen then opens with type 4 and the contract ids from this lookup.
                if (t != null && (hsContractBean.getLeasingMode() == 2 || hsContractBean.getLeasingMode() == 1 || hsContractBean.getLeasingMode() == 3)) {
                    Constant.MENU_LEASING_MODE_STAMP = hsContractBean.getLeasingMode();
                    ARouter.getInstance().build("/contractDetail/frag/detail")
                            .withInt("type", 4)
                            .withString("ContractId", t.getContractId())
                            .withString("RenewalContractId", t.getLeaseRenewalContractId())
                            .navigation();
                }

                // Type 1 (signature) goes to the preview screen with the result of the sign
                // request, not this lookup. Type 0 (registration) goes through paperContractJump.
                if (hsContractBean.getType() == 1) {
                    ARouter.getInstance().build("/contract/act/previewContract")
                            .withInt("LeasingMode", hsContractBean.getLeasingMode())
                            .withParcelable("SignContractResultBean", bean)
                            .navigation();
                } else {
                    paperContractJump(hsContractBean.getLeasingMode());
                }
                // The activity closes on every success path, so returning from the next screen
                // does not show this bill list again.
                finish();
            }

            @Override
            protected void onError(String errorMessage, int isStatus) {
                // A failed lookup still completes the flow, because the contract request has
                // already succeeded. The only step skipped is the detail screen.
                super.onError(errorMessage, isStatus);
                dialogCancel();

                EventBus.getDefault().post(new CreateContractSuccessEvent());
                if (hsContractBean.getType() == 1) {
                    ARouter.getInstance().build("/contract/act/previewContract")
                            .withInt("LeasingMode", hsContractBean.getLeasingMode())
                            .withParcelable("SignContractResultBean", bean)
                            .navigation();
                } else {
                    paperContractJump(hsContractBean.getLeasingMode());
                }
                finish();
            }
        });
    }

    /**
     * 合同变更
     * firstSign 是否首次签约（首次签约时才提交租客信息）
     */
    private void signChangeContract(boolean firstSign) {
        // Builds an update request from contractDetailVo and sends it through
        // API_1.updateContract. Unlike the other two submits, it does not fetch house permissions
        // afterwards, and it does not check status codes on error.
        dialogShow("提交中");
        SignResetContractArg arg = new SignResetContractArg();
        arg.setId(contractDetailVo.getId());

        arg.setType(contractDetailVo.getType());
        arg.setRentName(contractDetailVo.getRentName());
        arg.setPhone(contractDetailVo.getPhone());
        arg.setIdType(contractDetailVo.getIdType());
        arg.setIdNo(contractDetailVo.getIdNo());
        arg.setAddress(contractDetailVo.getAddress());
        arg.setFrontOfIdCard(contractDetailVo.getFrontOfIdCard());
        arg.setBackOfIdCard(contractDetailVo.getBackOfIdCard());
        arg.setEmergencyContact(contractDetailVo.getEmergencyContact());
        arg.setEmergencyContactPhone(contractDetailVo.getEmergencyContactPhone());
        //租客信息
        if (firstSign) {
            // The resident list is sent only when changing a first-signed contract. A renewal
            // change leaves it unset.
            arg.setResidentList(contractDetailVo.getResidentList());
        }
        arg.setRentType(contractDetailVo.getRentType());
        arg.setPropertyRightCertificateNo(contractDetailVo.getPropertyRightCertificateNo());
        arg.setPrice(contractDetailVo.getPrice().replaceFirst("^0*", ""));
        arg.setDeposit(contractDetailVo.getDeposit().replaceFirst("^0*", ""));
        arg.setContractTerm(contractDetailVo.getContractTerm());
        arg.setPayType(contractDetailVo.getPayType());
        arg.setStartTime(contractDetailVo.getStartTime());
        arg.setEndTime(contractDetailVo.getEndTime());
        arg.setDaysInAdvance(contractDetailVo.getDaysInAdvance());

        // Meter readings must be integer text. An empty or null one is sent as 0, as a new
        // contract sends a meter that was not read. A decimal value closes the progress dialog and
        // stops here, before any request is sent.
        try {
            arg.setElectricityMeterReading(TextUtils.isEmpty(contractDetailVo.getElectricityMeterReading()) ? 0 : Integer.parseInt(contractDetailVo.getElectricityMeterReading()));
            arg.setWaterMeterReading(TextUtils.isEmpty(contractDetailVo.getWaterMeterReading()) ? 0 : Integer.parseInt(contractDetailVo.getWaterMeterReading()));
            arg.setGasMeterReading(TextUtils.isEmpty(contractDetailVo.getGasMeterReading()) ? 0 : Integer.parseInt(contractDetailVo.getGasMeterReading()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            dialogCancel();
            ToastUtil.show("抄表读数格式有误");
            return;
        }

        arg.setSupplementaryProvisions(contractDetailVo.getSupplementaryProvisions());
        //水电燃气价格
        arg.setElectricityMeterPriceId(contractDetailVo.getElectricityMeterPriceId());
        arg.setElectricityPrice(contractDetailVo.getElectricityPrice());
        arg.setWaterMeterPriceId(contractDetailVo.getWaterMeterPriceId());
        arg.setWaterPrice(contractDetailVo.getWaterPrice());
        arg.setGasPrice(contractDetailVo.getGasPrice());

        arg.setOtherDeposit(contractDetailVo.getOtherDeposit().replaceFirst("^0*", ""));
        arg.setOtherDepositExplain(contractDetailVo.getOtherDepositExplain());
        // Same rent-free encoding as signContract: 2 with period 0 when nothing is marked,
        // otherwise 1 with the count of marked bills.
        arg.setIsRentFree(checkIndex == -1 ? 2 : 1);
        arg.setRentFreePeriod(checkIndex + 1);
        arg.setNotes(contractDetailVo.getNotes());
        arg.setHandoverListType(contractDetailVo.getHandoverListType());
        // These URL fields come as single values from contractDetailVo and are sent as they are,
        // without joining.
        arg.setHandoverListUrl(contractDetailVo.getHandoverListUrl());
        arg.setReceiptType(contractDetailVo.getReceiptType());
        arg.setReceiptUrl(contractDetailVo.getReceiptUrl());
        arg.setCode(contractDetailVo.getCode());
        arg.setSignUrl(contractDetailVo.getSignUrl());
        arg.setHouseInfoDetailId(contractDetailVo.getHouseInfoDetailId());

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).updateContract(arg)).subscribe(new ResultObserverBack<SignContractResultBean>() {
            @Override
            protected void onSuccess(SignContractResultBean t) {
                // A null result closes the dialog and keeps the screen open, with no event posted.
                if (t == null) {
                    dialogCancel();
                    return;
                }
                dialogCancel();
                EventBus.getDefault().post(new CreateContractSuccessEvent());

                // Same routing as getHouseOperationAuth: type 1 opens the preview with this
                // update's result, and other types go through paperContractJump.
                if (contractDetailVo.getType() == 1) {
                    ARouter.getInstance().build("/contract/act/previewContract")
                            .withInt("LeasingMode", contractDetailVo.getLeasingMode())
                            .withParcelable("SignContractResultBean", t)
                            .navigation();

                } else {
                    paperContractJump(contractDetailVo.getLeasingMode());
                }
                finish();
            }

            @Override
            protected void onError(String errorMessage, int isStatus) {
                super.onError(errorMessage, isStatus);
                dialogCancel();
            }
        });


    }

    //非电子合同完成后按租赁模式刷新列表或跳转
    private void paperContractJump(int leasingMode) {

        // Modes 1 to 3 post a list refresh for that same mode. Mode 4 opens the contract list.
        // Mode 5 refreshes the mode saved earlier in Constant.MENU_LEASING_MODE_STAMP, then opens
        // MainActivity. Any other mode does nothing before the caller finishes.
        switch (leasingMode) {
            case 1:
                //刷新房源列表
                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                break;
            case 2:
                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                break;
            case 3:
                //刷新房源列表
                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                break;

            case 4:
                startActivity(new Intent(ContractSignBillActivity.this, ContractListActivity.class));
                break;
            case 5:
                //刷新房源列表
                switch (Constant.MENU_LEASING_MODE_STAMP) {
                    case 1:
                        EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                        break;
                    case 2:
                        EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                        break;
                    case 3:
                        EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                        break;
                }
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    //检查状态
    private void inspectStatus(int isStatus) {
        // -3 maps to 1 and -4 maps to 2. Every other value maps to 4, which in practice means -5,
        // since only these three reach this method.
        int finalIsStatus = (isStatus == -3 ? 1 : (isStatus == -4 ? 2 : 4));
        // The dialog is shared through getInstance. The isAdded check stops a second error from
        // showing it again while it is already up.
        AccountAuthDialogFragment instance = AccountAuthDialogFragment.getInstance();
        if (!instance.isAdded()) {
            instance.setAuthType(finalIsStatus);
            instance.setOutSide(true);
            instance.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                    // The confirm button acts only for auth types 1 and 4. For type 2, nothing
                    // happens here.
                    switch (finalIsStatus) {
                        case 1:
                            // Users of type 4 are blocked with a toast before any request is made.
                            if (AXZApplication.loginInfo.getUserType() == 4) {
                                ToastUtil.show("只有您的主账号管理员才能操作，请联系您的主账号管理员");
                                return;
                            }
                            // The platform service data supplies the area id, area name and
                            // operation type passed to the registration auth screen.
                            RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService()).subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
                                @Override
                                protected void onSuccess(PlatformUseServiceVo t) {
                                    Intent intent = new Intent(ContractSignBillActivity.this, RegisterAuthActivity.class);
                                    intent.putExtra("areaId", t.getOperateAreaPricingId());
                                    intent.putExtra("areaName", t.getAreaName());
                                    intent.putExtra("type", t.getOperationType());
                                    startActivity(intent);
                                }
                            });
                            break;

                        //查看失败原因
                        case 4:
                            if (AXZApplication.loginInfo.getUserType() == 4) {
                                ToastUtil.show("只有您的主账号管理员才能操作，请联系您的主账号管理员");
                                return;
                            }
                            // This dialog is closed by lookUpFailReason, or by the error callback
                            // below.
                            dialogShow("");
                            RxRetrofitHelper.create(RetrofitManager.create(API.class).getUserInfo()).subscribe(new ResultObserverBack<UserInfoVo>() {
                                @Override
                                protected void onSuccess(UserInfoVo t) {
                                    lookUpFailReason(t.getId());
                                }

                                @Override
                                protected void onError(String errorMessage, int isStatus) {
                                    super.onError(errorMessage, isStatus);
                                    dialogCancel();
                                }
                            });
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    // The other button dials the platform phone.
                    callPhone();
                }
            });
            instance.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * 查看失败原因
     */
    private void lookUpFailReason(String id) {
        // Fetches the failed-auth record for the user id and passes it whole as "data", together
        // with its operation type, to the registration auth screen.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lookUpFailReason(paramsMap)).subscribe(new ResultObserverBack<SubAuthFailVo>() {
            @Override
            protected void onSuccess(SubAuthFailVo t) {
                dialogCancel();
                Intent intent = new Intent(ContractSignBillActivity.this, RegisterAuthActivity.class);
                intent.putExtra("type", t.getOperationType());
                intent.putExtra("data", t);
                startActivity(intent);
            }

            @Override
            protected void onError(String errorMessage, int isStatus) {
                super.onError(errorMessage, isStatus);
                dialogCancel();
            }
        });
    }

    /**
     * 去拨号
     */
    private void callPhone() {
        // Requests both permissions at once. The callback gets one boolean that is true only when
        // all of them are granted. ACTION_DIAL opens the dialer with the platform number filled
        // in; it does not place the call.
        subscribe = rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) throws Exception {
                        if (grant) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AXZApplication.loginInfo.getPlatformPhone()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtil.show("请授予拨打电话权限");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending permission result from starting the dialer after the activity
        // is gone.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
}
