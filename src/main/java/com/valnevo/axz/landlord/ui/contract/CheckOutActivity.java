/*
 * Runs a contract check-out screen: it loads the refund amounts for the contract, lets the user
 * add fee deduction rows and choose a reason, refund method and payment date, then submits the
 * check-out. initView fetches the reason and fee-type lists, and requestData starts only after the
 * fee types arrive, so the power and water fee keys exist when negative meter balances become
 * deduction rows. addAllPrice holds the amount owed back, and countPrice nets it against the rows
 * into tvAllPrice, whose text is sent as the payment amount. A manual power meter reading starts a
 * timer whose ticks reach doNext until a successful reply arrives.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.AddDeductionArg;
import com.valnevo.axz.landlord.bean.arg.ContractCheckOutArg;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractCheckOutVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.RxTimerUtil;
import com.valnevo.axz.landlord.utils.SoftKeyBoardListener;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements RxTimerUtil.IRxNext so the meter-reading timer started in onViewClicked delivers its
 * ticks to doNext.
 */
public class CheckOutActivity extends BaseActivity implements RxTimerUtil.IRxNext {

    @BindView(R.id.tv_deposit_ask)
    TextView tvDepositAsk;
    @BindView(R.id.et_deposit)
    TextView etDeposit;
    @BindView(R.id.tv_other_deposit)
    TextView tvOtherDeposit;
    @BindView(R.id.et_other_deposit)
    TextView etOtherDeposit;
    @BindView(R.id.tv_surplus_rent_ask)
    TextView tvSurplusRentAsk;
    @BindView(R.id.et_surplus_rent)
    TextView etSurplusRent;
    @BindView(R.id.ll_add_deduction)
    LinearLayout llAddDeduction;
    @BindView(R.id.tv_deduction_ask)
    TextView tvDeductionAsk;
    @BindView(R.id.et_rent_refund_time)
    TextView etRentRefundTime;
    @BindView(R.id.et_rent_refund_reason)
    TextView etRentRefundReason;
    @BindView(R.id.rg_rent_type)
    RadioGroup rgRentType;
    @BindView(R.id.et_answer_rent)
    TextView etAnswerRent;
    @BindView(R.id.et_input_remark)
    EditText etInputRemark;
    @BindView(R.id.et_date_select)
    TextView etDateSelect;
    @BindView(R.id.et_rent_mode)
    TextView etRentMode;
    @BindView(R.id.et_deduction_price)
    TextView etDeductionPrice;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_power_des_time)
    TextView tvPowerDesTime;
    @BindView(R.id.tv_power_des_reading)
    TextView tvPowerDesReading;
    @BindView(R.id.tv_water_des_time)
    TextView tvWaterDesTime;
    @BindView(R.id.tv_water_des_reading)
    TextView tvWaterDesReading;
    @BindView(R.id.tv_power_deposit_ask)
    TextView tvPowerDepositAsk;
    @BindView(R.id.et_power_deposit)
    TextView etPowerDeposit;
    @BindView(R.id.tv_water_deposit_ask)
    TextView tvWaterDepositAsk;
    @BindView(R.id.et_water_deposit)
    TextView etWaterDeposit;
    @BindView(R.id.cl_power_des)
    ConstraintLayout clPowerDes;
    @BindView(R.id.cl_water_des)
    ConstraintLayout clWaterDes;
    @BindView(R.id.cl_power_deposit)
    ConstraintLayout clPowerDeposit;
    @BindView(R.id.cl_water_deposit)
    ConstraintLayout clWaterDeposit;
    @BindView(R.id.cl_hydro_power)
    ConstraintLayout clHydroPower;
    @BindView(R.id.tv_add_deduction)
    TextView tvAddDeduction;
    @BindView(R.id.cl_rent_type)
    ConstraintLayout cl_rent_type;
    /**
     * Amounts returned by requestData; doNext rebuilds the etAnswerRent figure from its deposit
     * and rent fields.
     */
    private ContractCheckOutVo contractCheckVo;
    private ListSelectDialogFragment reasonFragment = new ListSelectDialogFragment();
    private List<DictChannelNameVo> reasonList = new ArrayList<>();
    /**
     * Key of the chosen check-out reason; 0 means none is chosen, and submitting is refused until
     * the reason dialog sets it.
     */
    private int reasonId = 0;
    /**
     * Filled from the "ContractId" extra by the generated ARouter injector, and sent as the id for
     * both the amount query and the submit.
     */
    @Autowired(name = "ContractId")
    String contractId;

    /**
     * House status sent on submit for contract type 1: 1 for the empty-rent choice (the default)
     * and 6 for the retreat-rent choice.
     */
    private int houseStatus = 1;
    private ListSelectDialogFragment billFragment = new ListSelectDialogFragment();
    private List<DictChannelNameVo> billList = new ArrayList<>();
    /**
     * One entry per deduction row, in the same order as the children of llAddDeduction, because
     * deleting a row and removing the power row both remove the same index from the list and the
     * layout.
     */
    private ArrayList<AddDeductionArg> deductionArgList = new ArrayList<>();
    private ListSelectDialogFragment deductionDialog = new ListSelectDialogFragment();
    private List<DictChannelNameVo> deductionList = new ArrayList<>();
    /**
     * Key of the chosen refund method from the type 65 list; 0 means none is chosen and blocks
     * submitting.
     */
    private int payStatus = 0;
    private TimePickerView timePickerView;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Running total owed back: residual deposit plus other deposit plus residual rent plus each
     * non-negative meter balance. It is null until requestData succeeds.
     */
    private BigDecimal addAllPrice;
    /**
     * Power balance currently included in addAllPrice, kept so doNext can subtract it before
     * adding a fresh reading.
     */
    private BigDecimal powerPrice = new BigDecimal(0);
    private BigDecimal waterPrice = new BigDecimal(0);
    /**
     * Enum keys of the power and water fee types from the type 68 list; they stay -1 until found,
     * and setHydroPower only turns a negative balance into a row once the matching key is known.
     */
    private int powerType = -1;
    private int waterType = -1;
    /**
     * Id of the type 2 meter balance; meterReading and queryTaskData both send it as "id".
     */
    private String powerVoId = "";

    /**
     * Shows the loading dialog and fires two enum requests: type 67 fills the reason choices, and
     * type 68 fills the fee types and then starts requestData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        dialogShow("");

        Map<String, Object> map = new HashMap<>();
        map.put("type", 67);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data != null && data.size() > 0) {
                            // Each entry's name is copied from its value so the list dialog shows
                            // the value text.
                            for (DictChannelNameVo vo : data) {
                                vo.setName(vo.getValue());
                            }
                            reasonList.addAll(data);
                        }
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });

        Map<String, Object> feeTypeMap = new HashMap<>();
        feeTypeMap.put("type", 68);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(feeTypeMap))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data != null && data.size() > 0) {
                            for (DictChannelNameVo vo : data) {
                                String value = vo.getValue();
                                vo.setName(value);
                                // Matching is on the exact value text, so powerType and waterType
                                // stay -1 if the server labels differ.
                                if ("电费".equals(value)) {
                                    powerType = vo.getKey();
                                }
                                if ("水费".equals(value)) {
                                    waterType = vo.getKey();
                                }
                            }
                            billList.addAll(data);
                        }
                        // requestData is started here rather than in parallel, so powerType and
                        // waterType are set before setHydroPower may add fee rows; if this request
                        // fails, the amounts are never loaded.
                        requestData();
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });

    }

    /**
     * Loads the check-out amounts for contractId and fills the deposit, rent and meter sections;
     * it dismisses the loading dialog from initView on both success and failure.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", contractId);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findCheckOutAmount(map))
                .subscribe(new ResultObserverBack<ContractCheckOutVo>() {
                    @Override
                    protected void onSuccess(ContractCheckOutVo data) {
                        contractCheckVo = data;
                        if (data != null) {
                            int contractType = data.getCheckOutContractType();
                            // Only contract type 1 shows the house-status choice and the meter
                            // balances.
                            if (contractType == 1) {
                                cl_rent_type.setVisibility(View.VISIBLE);
                            }

                            // Refund amounts are displayed with a leading minus sign.
                            etDeposit.setText("-" + data.getResidualDeposit());
                            String resiExplain = data.getResidualDepositExplain();
                            if (!TextUtils.isEmpty(resiExplain)) {
                                tvDepositAsk.setText(resiExplain);
                                tvDepositAsk.setVisibility(View.VISIBLE);
                            }

                            etOtherDeposit.setText("-" + data.getResidualOtherDeposit());
                            String otherExplain = data.getResidualOtherDepositExplain();
                            if (!TextUtils.isEmpty(otherExplain)) {
                                tvOtherDeposit.setText("其他押金" + "-" + otherExplain + "(元)");
                            }

                            etSurplusRent.setText("-" + String.valueOf(data.getResidualRent()));
                            ArrayList<String> explainList = data.getResidualRentExplainList();
                            if (explainList != null && explainList.size() > 0) {
                                String rentExplain = "";
                                // Joins the explanation lines with newlines and no trailing one,
                                // e.g. ["a", "b"] becomes "a\nb".
                                for (int i = 0; i < explainList.size(); i++) {
                                    String content = explainList.get(i);
                                    if (i == explainList.size() - 1) {
                                        rentExplain += content;
                                    } else {
                                        rentExplain += content + "\n";
                                    }
                                }
                                tvSurplusRentAsk.setText(rentExplain);
                                tvSurplusRentAsk.setVisibility(View.VISIBLE);
                            }
                            // Example: deposit 1000, other deposit 200 and rent 300 give 1500;
                            // setHydroPower then adds any non-negative meter balance.
                            addAllPrice = data.getResidualDeposit().add(data.getResidualOtherDeposit()).add(data.getResidualRent());

                            if (contractType == 1) {
                                ArrayList<ContractCheckOutVo.MeterBalanceVo> balanceList = data.getMeterBalanceList();
                                if (balanceList != null && balanceList.size() > 0) {
                                    clHydroPower.setVisibility(View.VISIBLE);
                                    // At most two balances are used: the only one, or the first
                                    // two of a longer list.
                                    if (balanceList.size() == 1) {
                                        ContractCheckOutVo.MeterBalanceVo balanceVo = balanceList.get(0);
                                        setHydroPower(balanceVo);
                                    } else {
                                        for (int i = 0; i < 2; i++) {
                                            ContractCheckOutVo.MeterBalanceVo balanceVo = balanceList.get(i);
                                            setHydroPower(balanceVo);
                                        }
                                    }
                                    // Negative balances have already added their rows by this
                                    // point, so countPrice nets them against the refund total.
                                    countPrice();
                                } else {
                                    tvAllPrice.setText("-" + String.valueOf(addAllPrice) + "元");
                                }
                            } else {
                                tvAllPrice.setText("-" + String.valueOf(addAllPrice) + "元");
                            }
                            // Set after the meter balances, so it includes the non-negative ones,
                            // e.g. 1500 plus a power balance of 50 shows "-1550".
                            etAnswerRent.setText("-" + String.valueOf(addAllPrice));
                        }
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Fills the power section for type 2 and the water section for any other type, then routes the
     * residual amount: zero or more is a refund added to addAllPrice, and below zero becomes a
     * deduction row.
     */
    private void setHydroPower(ContractCheckOutVo.MeterBalanceVo balanceVo) {
        int type = balanceVo.getType();
        if (type == 2) {
            // Only the power meter's id is kept, for the reading requests.
            powerVoId = balanceVo.getId();
            tvPowerDesTime.setText(balanceVo.getLastTelletTime());
            tvPowerDesReading.setText(balanceVo.getReading());
            clPowerDes.setVisibility(View.VISIBLE);
        } else {
            tvWaterDesTime.setText(balanceVo.getLastTelletTime());
            tvWaterDesReading.setText(balanceVo.getReading());
            clWaterDes.setVisibility(View.VISIBLE);
        }

        BigDecimal resiAmount = balanceVo.getResidualAmount();
        if (resiAmount.compareTo(new BigDecimal(0)) >= 0) {
            if (type == 2) {
                powerPrice = resiAmount;
                etPowerDeposit.setText("-" + resiAmount);
                clPowerDeposit.setVisibility(View.VISIBLE);
            } else {
                waterPrice = resiAmount;
                etWaterDeposit.setText("-" + resiAmount);
                clWaterDeposit.setVisibility(View.VISIBLE);
            }
            // Example: an addAllPrice of 1500 and a water balance of 40 give 1540.
            addAllPrice = addAllPrice.add(resiAmount);

            String resiExplain = balanceVo.getResidualAmountExplain();
            if (!TextUtils.isEmpty(resiExplain)) {
                if (type == 2) {
                    tvPowerDepositAsk.setText(resiExplain);
                    tvPowerDepositAsk.setVisibility(View.VISIBLE);
                } else {
                    tvWaterDepositAsk.setText(resiExplain);
                    tvWaterDepositAsk.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (type == 2) {
                if (powerType != -1) {
                    // The negative amount is passed as is; addDeduction shows its absolute value,
                    // so -20 appears as 20.00.
                    addDeduction("电费", powerType, resiAmount);
                }
            } else {
                if (waterType != -1) {
                    addDeduction("水费", waterType, resiAmount);
                }
            }
        }
    }

    /**
     * Sets up the listeners, the date picker and the refund-method list, and starts the
     * refund-time field at today's date.
     */
    @Override
    protected void doWork() {
        super.doWork();
        Date todayDate = Calendar.getInstance().getTime();
        etRentRefundTime.setText(simpleDateFormat.format(todayDate));

        // An unmatched id leaves houseStatus unchanged.
        rgRentType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_empty_rent:
                    houseStatus = 1;
                    break;
                case R.id.rb_retreat_rent:
                    houseStatus = 6;
                    break;
            }
        });

        reasonFragment.setOnClickSureListener((sheetDialogFragment, vo) -> {
            reasonId = vo.getKey();
            etRentRefundReason.setText(vo.getName());
        });


        billFragment.setOnClickSureListener((sheetDialogFragment, vo) -> {
            // A fee type picked from the add dialog becomes a new row with amount 0.00 for the
            // user to edit.
            addDeduction(vo.getName(), vo.getKey(), new BigDecimal(0));
        });

        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        // The picker range runs from today to the same day one year later, and setType shows only
        // year, month and day.
        startDate.set(year + 1, month, day);
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String stateTime = simpleDateFormat.format(date);
                etDateSelect.setText(stateTime);
            }
        }).setLayoutRes(R.layout.pickerview_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the chosen date to onTimeSelect, which writes it as
                        // yyyy-MM-dd into etDateSelect, before the picker closes.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black_333))
                .setSubmitText("确定")
                .setTitleText("选择日期")
                .setDate(selectedDate)
                .setRangDate(selectedDate, startDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        Map<String, Object> map = new HashMap<>();
        map.put("type", 65);
        // The type 65 entries become the refund-method choices; a failed or empty response leaves
        // deductionList empty, so that dialog has nothing to pick.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data != null && data.size() > 0) {
                            for (DictChannelNameVo vo : data) {
                                vo.setName(vo.getValue());
                            }
                            deductionList.addAll(data);
                        }
                    }
                });
        deductionDialog.setOnClickSureListener((sheetDialogFragment, vo) -> {
            payStatus = vo.getKey();
            etRentMode.setText(vo.getName());
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Totals are recomputed when the keyboard closes, not on each keystroke, so edited
                // row amounts reach tvAllPrice only then.
                countPrice();
            }
        });
    }

    /**
     * Appends one deduction row with the given title and fee key. The amount field shows the
     * absolute value rounded half up to two places (rounding mode 4), e.g. -12.345 becomes 12.35.
     * The entry and the view are appended together so their indexes match, and the total is not
     * recomputed here.
     */
    private void addDeduction(String title, int key, BigDecimal bigDecimal) {
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.item_check_out, null);

        TextView textView = itemView.findViewById(R.id.tv_title);
        textView.setText(title);

        EditText editText = itemView.findViewById(R.id.et_price);
        editText.setText(bigDecimal.abs().setScale(2, 4).toPlainString());

        AddDeductionArg arg = new AddDeductionArg();
        arg.setEt_price(editText);
        arg.setKey(key);
        deductionArgList.add(arg);
        llAddDeduction.addView(itemView);

        notifyDeduction();
    }

    /**
     * Shows either the row list or the empty hint, and rebinds every row's delete button to its
     * current index. It has to run after each add or remove, because each listener captures its
     * index when bound and indexes shift after a removal.
     */
    private void notifyDeduction() {
        if (deductionArgList.size() > 0) {
            tvDeductionAsk.setVisibility(View.GONE);
            llAddDeduction.setVisibility(View.VISIBLE);
            for (int i = 0; i < llAddDeduction.getChildCount(); i++) {
                View rowView = llAddDeduction.getChildAt(i);
                int position = i;
                rowView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                    // Removing the same index from the list and the layout keeps them aligned;
                    // e.g. deleting row 0 of three makes the old row 1 the new row 0, which the
                    // following notifyDeduction rebinds.
                    deductionArgList.remove(position);
                    llAddDeduction.removeViewAt(position);
                    countPrice();
                    notifyDeduction();
                });
            }
        } else {
            tvDeductionAsk.setVisibility(View.VISIBLE);
            llAddDeduction.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.et_rent_refund_reason)
    public void onEtRentRefundClicked() {
        // The list is passed on each open, so reasons that arrive after the screen opens still
        // appear.
        reasonFragment.setData(reasonList, "选择退租原因");
        reasonFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.tv_add_deduction)
    public void onTvAddDeductionClicked() {
        billFragment.setData(billList, "选择费用类型");
        billFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.et_date_select)
    public void onEtDateSelectClicked() {
        timePickerView.show(true);
    }

    @OnClick(R.id.et_rent_mode)
    public void onEtRentModeClicked() {
        deductionDialog.setData(deductionList, "选择退款方式");
        deductionDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Sums the row amounts and nets them against addAllPrice as deductions minus refunds. Example:
     * refunds of 1550 and rows of 100 and 50 give -1400, shown as "-1400元"; rows totalling 2000
     * give "+450元"; a zero result shows "0元". With no rows it shows "-" plus addAllPrice.
     */
    private void countPrice() {
        BigDecimal deductionPrice = new BigDecimal(0);
        BigDecimal countPrice;
        if (deductionArgList.size() > 0) {
            for (AddDeductionArg deductionArg : deductionArgList) {
                String priceText = deductionArg.getEt_price().getText().toString().trim();
                // A blank field or a lone "." counts as nothing and is reset to "0" in the field.
                if (!TextUtils.isEmpty(priceText) && !".".equals(priceText)) {
                    deductionPrice = deductionPrice.add(new BigDecimal(priceText));
                } else {
                    deductionArg.getEt_price().setText("0");
                }
            }
            etDeductionPrice.setText("+" + deductionPrice);
            countPrice = deductionPrice.subtract(addAllPrice);
            // Only a positive result gets a "+"; a negative BigDecimal already prints its own
            // minus sign.
            if (countPrice.compareTo(new BigDecimal(0)) > 0) {
                tvAllPrice.setText("+" + countPrice + "元");
            } else {
                tvAllPrice.setText(countPrice + "元");
            }
        } else {
            tvAllPrice.setText("-" + addAllPrice + "元");
            etDeductionPrice.setText("+" + 0);
        }
    }

    /**
     * Checks, in order, the loaded amounts, the reason, the refund method and the payment date,
     * and stops at the first one missing (with a toast for all but the first). It then sends the
     * check-out and, on success, refreshes the house lists and opens the contract list.
     */
    @OnClick(R.id.tv_sure)
    public void onTvSureClicked() {
        ContractCheckOutArg arg = new ContractCheckOutArg();
        arg.setId(contractId);
        // contractCheckVo is null before requestData succeeds, and the submit stops then.
        if (contractCheckVo == null) {
            return;
        }
        arg.setCheckOutTime(contractCheckVo.getCheckOutTime());

        if (reasonId != 0) {
            String reason = etRentRefundReason.getText().toString().trim();
            arg.setCheckOutReason(reason);
        } else {
            ToastUtil.show("请选择退租原因");
            return;
        }

        if (contractCheckVo.getCheckOutContractType() == 1) {
            // House status is sent only for contract type 1, the same case in which the choice is
            // shown.
            arg.setHouseStatus(houseStatus + "");
        }

        arg.setCheckOutContractType(contractCheckVo.getCheckOutContractType() + "");

        // This local list shadows the deductionList field that holds the refund methods.
        ArrayList<ContractCheckOutArg.DeductionAmount> deductionList = new ArrayList<>();
        if (deductionArgList.size() > 0) {
            for (AddDeductionArg deductionArg : deductionArgList) {
                String priceText = deductionArg.getEt_price().getText().toString().trim();
                // Blank and "." are handled as in countPrice, so the amounts sent match the ones
                // summed.
                if (!TextUtils.isEmpty(priceText) && !".".equals(priceText)) {
                    ContractCheckOutArg.DeductionAmount amount = new ContractCheckOutArg.DeductionAmount(deductionArg.getKey() + "", priceText);
                    deductionList.add(amount);
                } else {
                    ContractCheckOutArg.DeductionAmount amount = new ContractCheckOutArg.DeductionAmount(deductionArg.getKey() + "", "0");
                    deductionList.add(amount);
                }
            }
            arg.setDeductionAmountList(deductionList);
        }

        if (payStatus != 0) {
            arg.setPayWay(payStatus);
        } else {
            ToastUtil.show("请选择退款方式");
            return;
        }

        String paymentTime = etDateSelect.getText().toString().trim();
        if (!TextUtils.isEmpty(paymentTime)) {
            // The chosen date is sent with the last second of that day appended.
            arg.setPaymentTime(paymentTime + " 23:59:59");
        } else {
            ToastUtil.show("请选择付款日期");
            return;
        }

        String paymentAmount = tvAllPrice.getText().toString().trim();
        // The amount is the displayed total minus its last character, the unit suffix that
        // countPrice and requestData add. For example, "+450元" is sent as "+450" and "-1400元" as
        // "-1400". It therefore depends on tvAllPrice being current.
        arg.setPaymentAmount(paymentAmount.substring(0, paymentAmount.length() - 1));

        String remark = etInputRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            arg.setCheckOutNotes(remark);
        }
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).checkOutSubmit(arg))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        dialogCancel();
                        // The refresh event carries the current leasing-mode value 1, 2 or 3; any
                        // other value posts nothing.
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
                            default:
                                break;
                        }
                        // Opens the contract list and closes this screen.
                        startActivity(new Intent(CheckOutActivity.this, ContractListActivity.class));
                        finish();
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });
    }

    // Polls the result of a requested power meter reading and updates the amounts
    @Override
    public void doNext(long number) {
        // Each tick queries the power meter task. Only a reply of type 2 changes the amounts, and
        // any successful reply cancels the timer and dismisses the dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("id", powerVoId);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).queryTaskData(map))
                .subscribe(new ResultObserverBack<ContractCheckOutVo.MeterBalanceVo>() {
                    @Override
                    protected void onSuccess(ContractCheckOutVo.MeterBalanceVo data) {
                        int type = data.getType();
                        if (type == 2) {
                            tvPowerDesTime.setText(data.getLastTelletTime());
                            tvPowerDesReading.setText(data.getReading());

                            // The old power balance is taken out first so the new one replaces it
                            // instead of adding to it; e.g. 1550 with a powerPrice of 50 and a new
                            // balance of 30 ends at 1530.
                            addAllPrice = addAllPrice.subtract(powerPrice);

                            BigDecimal resiAmount = data.getResidualAmount();
                            if (resiAmount.compareTo(new BigDecimal(0)) >= 0) {
                                powerPrice = resiAmount;
                                etPowerDeposit.setText("-" + resiAmount);
                                clPowerDeposit.setVisibility(View.VISIBLE);

                                String resiExplain = data.getResidualAmountExplain();
                                if (!TextUtils.isEmpty(resiExplain)) {
                                    tvPowerDepositAsk.setText(resiExplain);
                                    tvPowerDepositAsk.setVisibility(View.VISIBLE);
                                }
                                addAllPrice = addAllPrice.add(resiAmount);
                                // Only the first row with the power key is removed, at the same
                                // index from both the list and the layout.
                                for (int i = 0; i < deductionArgList.size(); i++) {
                                    if (powerType != -1 && deductionArgList.get(i).getKey() == powerType) {
                                        deductionArgList.remove(i);
                                        llAddDeduction.removeViewAt(i);
                                        notifyDeduction();
                                        break;
                                    }
                                }
                                countPrice();
                                // etAnswerRent is rebuilt from the contract amounts plus both
                                // meter balances, not from addAllPrice.
                                BigDecimal allPrice = contractCheckVo.getResidualDeposit().add(contractCheckVo.getResidualOtherDeposit())
                                        .add(contractCheckVo.getResidualRent()).add(powerPrice).add(waterPrice);
                                etAnswerRent.setText("-" + allPrice);
                            } else {
                                etPowerDeposit.setText("-" + "0");
                                // A negative reading contributes nothing to the refund, and the
                                // old power balance was already removed from addAllPrice above.
                                // For example, with a balance of -20, an addAllPrice of 1550
                                // becomes 1500 and the power row shows 20.00.
                                powerPrice = new BigDecimal(0);
                                BigDecimal allPrice = contractCheckVo.getResidualDeposit().add(contractCheckVo.getResidualOtherDeposit())
                                        .add(contractCheckVo.getResidualRent()).add(waterPrice);
                                etAnswerRent.setText("-" + allPrice);

                                // An existing power deduction row is updated in place. A new row
                                // is added when there is no power row yet or no power fee key.
                                boolean powerRowFound = false;
                                if (powerType != -1 && deductionArgList.size() > 0) {
                                    for (AddDeductionArg deductionArg : deductionArgList) {
                                        if (deductionArg.getKey() == powerType) {
                                            deductionArg.getEt_price().setText(resiAmount.abs().setScale(2, 4).toPlainString());
                                            powerRowFound = true;
                                            break;
                                        }
                                    }
                                    notifyDeduction();
                                }
                                if (!powerRowFound) {
                                    addDeduction("电费", powerType, resiAmount);
                                }
                                countPrice();
                            }
                        }
                        // Cancelled after any successful reply, so one answer ends the polling;
                        // onError only dismisses the dialog.
                        RxTimerUtil.cancel();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Asks the server to read the power meter, and on success starts RxTimerUtil.interval(1000L)
     * with this activity as listener, so doNext polls for the result. The reading dialog stays up
     * until doNext or an error dismisses it.
     */
    @OnClick(R.id.tv_read_power_ask)
    public void onViewClicked() {
        dialogShow("正在抄表");
        Map<String, Object> map = new HashMap<>();
        map.put("id", powerVoId);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).meterReading(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        RxTimerUtil.interval(1000L, CheckOutActivity.this);
                    }

                    @Override
                    protected void onError(String errMsg, int code) {
                        super.onError(errMsg, code);
                        dialogCancel();
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The timer is cancelled only when the activity is finishing, not when the screen is
        // merely stopped in the background.
        if (isFinishing()) {
            RxTimerUtil.cancel();
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_check_out;
    }
}
