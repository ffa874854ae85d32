/*
 * Lets a landlord edit an existing contract before it goes on to billing. The screen loads the
 * contract by the routed id, fills the form from it, and loads the dictionary lists behind the pay
 * type, lease term and other-deposit pickers. Each edit is written into two parallel objects,
 * detailVo and hsContractBean. Pickers write into them in place, and the photo, certificate,
 * roommate, emergency contact, clause and fee screens opened through ARouter send their results
 * back as EventBus events. Day rent and month rent keep separate date pairs, and the radio group
 * switches which pair the form shows. goToNext validates the form, copies the fields into both
 * objects and routes both to the bill confirmation screen; a CreateContractSuccessEvent closes
 * this screen.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractDetailVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.LivingPersonBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalNoGravityDialogFragment;
import com.valnevo.axz.landlord.event.AddEmergencyPersonEvent;
import com.valnevo.axz.landlord.event.AddOrRemoveRoommatesEvent;
import com.valnevo.axz.landlord.event.CreateContractSuccessEvent;
import com.valnevo.axz.landlord.event.SupplementaryClauseEvent;
import com.valnevo.axz.landlord.event.TakeCertificatePhotoToBeanEvent;
import com.valnevo.axz.landlord.event.UploadHandoverPicEvent;
import com.valnevo.axz.landlord.event.UploadPaperContractPicEvent;
import com.valnevo.axz.landlord.event.UploadReceiptPicEvent;
import com.valnevo.axz.landlord.event.WaterEleGasFeesEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.interfaces.BaseDialogOnClickListener;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractResetActivity extends BaseActivity {

    @BindView(R.id.tv_contract_type_name) TextView tv_contract_type_name;
    //账单信息
    @BindView(R.id.tv_deposit_star) TextView tv_deposit_star; //押金必填
    //租赁信息
    @BindView(R.id.tv_total_rent) TextView tv_total_rent;

    @BindView(R.id.group_contract_info) Group group_contract_info;
    @BindView(R.id.et_contract_id) EditText et_contract_id; // 合同编号
    @BindView(R.id.et_contract_photo) TextView et_contract_photo; // 合同照片

    @BindView(R.id.tv_location) TextView tv_location; //位置

    @BindView(R.id.et_tenantary_name) EditText et_tenantary_name; //租客姓名
    @BindView(R.id.et_tenantary_mobile) EditText et_tenantary_mobile; //手机号
    @BindView(R.id.et_certificate_type) TextView et_certificate_type; //证件类型
    @BindView(R.id.et_certificate_num) EditText et_certificate_num; //证件号码
    @BindView(R.id.et_certificate_photo) TextView et_certificate_photo; //证件照片
    @BindView(R.id.et_contact_address) EditText et_contact_address; //联系地址
    @BindView(R.id.tv_community) TextView tvCommunity; //小区/公寓标题
    @BindView(R.id.et_community) TextView et_community; //小区/公寓名称
    @BindView(R.id.tv_room_address) TextView tvRoomAddress; //地址标题
    @BindView(R.id.et_room_address) TextView et_room_address; //房间/公寓地址
    @BindView(R.id.et_room_num) TextView et_room_num; //房间号
    @BindView(R.id.cl_add_living_person) ConstraintLayout cl_add_living_person; //添加同住人
    @BindView(R.id.et_add_living_person) TextView et_add_living_person; //添加同住人
    @BindView(R.id.et_add_emergency_contact) TextView et_add_emergency_contact; //添加紧急联系人
    @BindView(R.id.et_house_ownership_certificate_no) EditText et_house_ownership_certificate_no; //房屋产权证号

    @BindView(R.id.rg_rent_type) RadioGroup rg_rent_type; //租金类型
    @BindView(R.id.cl_contract_lease_day) ConstraintLayout cl_contract_lease_day; //租期
    @BindView(R.id.et_contract_lease_day) TextView et_contract_lease_day; //租期

    @BindView(R.id.cl_contract_lease_month) ConstraintLayout cl_contract_lease_month; //租期
    @BindView(R.id.et_contract_lease_month) TextView et_contract_lease_month; //租期

    @BindView(R.id.et_contract_start_time) TextView et_contract_start_time; //合同起始时间
    @BindView(R.id.et_contract_end_time) TextView et_contract_end_time; //合同结束时间
    @BindView(R.id.et_pay_rent_type) TextView et_pay_rent_type; //交租方式
    @BindView(R.id.et_pay_rent_day) TextView et_pay_rent_day; //交租方式 --提前交租天数
    @BindView(R.id.et_total_rent) EditText et_total_rent; //租金
    @BindView(R.id.et_deposit) EditText et_deposit; //押金
    @BindView(R.id.et_supplementary_clause) TextView et_supplementary_clause; //补充条款
    @BindView(R.id.et_other_deposit) EditText et_other_deposit; //其他押金
    @BindView(R.id.et_other_deposit_instructions) TextView et_other_deposit_instructions; //其他押金说明
    @BindView(R.id.et_set_water_electricity_fees) TextView et_set_water_electricity_fees; //设置水电费
    @BindView(R.id.et_contract_note) EditText et_contract_note; //合同备注
    @BindView(R.id.et_housing_transfer_list) TextView et_housing_transfer_list; // 添加房屋交接清单
    @BindView(R.id.et_receipt) TextView et_receipt;  // 添加收据

    /**
     * Working contract. It starts as the routed contractDetailVo and is replaced by the server
     * copy once getContractInfo succeeds. Pickers and event handlers then write into it, and
     * goToNext sends it on as the "ContractDetailVo" extra.
     */
    private ContractDetailVo detailVo;
    /**
     * Second carrier of the same edits. It is passed to the certificate, roommate, fee and scan
     * screens so they open with the current values, and it goes to the bill screen together with
     * detailVo.
     */
    private HSContractBean hsContractBean = new HSContractBean();
    /**
     * Picker positions in the lists loaded by the dictionary calls. The loaders point them at the
     * entry that matches the saved contract, and they stay 0 when nothing matches. Pickers reopen
     * on them, and goToNext reads rentTimeIndex and otherDepositIndex to find the keys it stores.
     */
    private int rentTimeIndex = 0; //租期索引
    private int otherDepositIndex = 0; //其他押金说明索引
    private int payRentTimeIndex = 0; //交租提前时间
    private int dayPayTypeIndex = 0; // 日租交租方式
    private int monthPayTypeIndex = 0; // 月租交租方式
    /**
     * Chooses which date pair, pay type list and advance-days column the form uses. init derives
     * it from rentType, and the radio handlers flip it.
     */
    private boolean isDayRent = true; //是否天租
    /**
     * Becomes true only after a day pay type is picked in the picker. Until then, switching to day
     * rent leaves the pay type empty even if getDayRentType matched an index from the saved
     * contract.
     */
    private boolean isDayPayTypeOn = false;
    /**
     * Deposit text set aside while a no-deposit pay type empties and disables the field, so that
     * switchDayTypeStr can put it back later.
     */
    private String depositsStr = "";

    /**
     * Built with this activity during construction; callCamera requests the three permissions
     * through it.
     */
    private RxPermissions rxPermissions = new RxPermissions(this);
    private String[] permissionCamera = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Permission request subscription from callCamera. It is disposed in onStop when finishing and
     * again in onDestroy.
     */
    private Disposable subscribe;

    /**
     * Each picker is built on first show and then reused; every show resets its selection from the
     * matching index field.
     */
    private OptionsPickerView<String> rentTimesPicker = null; // 租期选择器
    private TimePickerView contractStartTimePicker = null; // 开始时间选择器
    private TimePickerView contractEndTimePicker = null; // 结束时间单选选择器
    private OptionsPickerView<String> rentTypePicker = null; // 交租方式选择器
    private OptionsPickerView<String> payRentTimePicker = null; // 提前付租选择器
    private OptionsPickerView<String> otherDepositsPicker = null; // 其他押金说明选择器
    /**
     * Each dictionary gets a display list and a text-to-key map. The list order gives the picker
     * positions, and the map turns a picked text back into the key that is stored. Both are filled
     * by the loaders that getContractInfo starts.
     */
    private List<String> dayRentType = new ArrayList<>(); // 交租方式
    private List<String> monthRentType = new ArrayList<>(); // 交租方式
    /**
     * The day and month pay type keys, each keyed by the display text of its own list, since the
     * same text may have different keys in the two lists.
     */
    private Map<String, Integer> dayRentTypeMap = new HashMap<>();
    private Map<String, Integer> monthRentTypeMap = new HashMap<>();
    /**
     * Lease terms. A key above 0 is a fixed term whose end date comes from the server. A key of 0
     * or less is handled as long-term, with an end date the user picks and a minimum span of 30
     * counted days.
     */
    private List<String> rentTimes = new ArrayList<>(); // 租期
    private Map<String, Integer> rentTimesMap = new HashMap<>();
    private List<String> otherDeposits = new ArrayList<>(); // 其他押金说明
    /**
     * Maps an explanation name to its dictionary id. The id, not the name, is what pickers and
     * goToNext store as otherDepositExplain.
     */
    private Map<String, String> otherDepositsMap = new HashMap<>();
    /**
     * One-item first columns for the advance-days picker. The second column is payRentTime for
     * month rent, or a single computed value for day rent.
     */
    private List<String> payMonthRentTimeTips = Collections.singletonList("每月租金到期的前"); // 按月提前付租提示
    private List<String> payDayRentTimeTips = Collections.singletonList("租金到期的前"); // 日租短期天数提前付租提示
    /**
     * Second-column choices for month rent. The picker callback maps the chosen text back to a
     * number from 0 to 7, and any text outside those cases gives 0.
     */
    private List<String> payRentTime = Arrays.asList("0天", "1天", "2天", "3天", "4天", "5天", "6天", "7天"); // 按月提前付租时间
    /**
     * Two-level picker data, with one inner list per first-column item. The month list is filled
     * once with payRentTime when the picker is built; the day list is rebuilt on every show.
     */
    private List<List<String>> payMonthRentTimeSecondaryList = new ArrayList<>(); // 包含提示文字和时间
    private List<List<String>> payDayRentTimeSecondaryList = new ArrayList<>(); // 包含提示文字和时间
    private String payMonthRentTimeStr = ""; // 按月提前付租时间
    private String payDayRentTimeStr = ""; // 日租提前付租时间

    /**
     * Set to the contract start in init. It is the earliest date both date pickers allow and the
     * base from which the day-rent advance days are counted.
     */
    private Calendar curCalendar = Calendar.getInstance();
    /**
     * Day and month rent keep their own calendars so that toggling the radio button brings back
     * each mode's last dates. init seeds both pairs from the contract.
     */
    private Calendar dayStartCalendar = Calendar.getInstance(); // 日租开始时间
    private Calendar dayEndCalendar = Calendar.getInstance(); // 日租结束时间
    private Calendar monthStartCalendar = Calendar.getInstance(); // 月租开始时间
    private Calendar monthEndCalendar = Calendar.getInstance(); // 月租结束时间

    // 由路由参数 "ContractDetailVo" 注入
    ContractDetailVo contractDetailVo;

    @Override
    protected int getResId() {
        return R.layout.activity_contract_reset;
    }

    /**
     * Runs once on creation. The form stays empty until getContractInfo's callback calls init.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // EventBus is registered here and unregistered in onStop when finishing, or in onDestroy.
        // This lets results from the screens this activity opens arrive while it is stopped
        // behind them.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        // At this point detailVo is the injected contract, used only so that getContractInfo can
        // read its id.
        detailVo = contractDetailVo;
        getContractInfo();
    }

    //获取电子合同详情
    private void getContractInfo() {
        // Fetches the contract by id. A null result leaves the form unfilled and the dictionary
        // lists empty. On success, detailVo is replaced, the form is filled, and four independent
        // dictionary loads start; they can finish in any order.
        Map<String, Object> params = new HashMap<>();
        params.put("id", detailVo.getId());

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getContractInfo(params))
                .subscribe(new ResultObserverBack<ContractDetailVo>() {
            @Override
            protected void onSuccess(ContractDetailVo contractDetailVo) {
                if (contractDetailVo == null) return;
                ContractResetActivity.this.detailVo = contractDetailVo;
                // Seeded from the full start timestamp; init then overwrites it with the same
                // start parsed as a date only.
                monthStartCalendar.setTime(TimeUtils.string2Date(contractDetailVo.getStartTime()));
                // init runs before the dictionaries arrive, so the pay type, term and explanation
                // fields first show the names carried on the contract itself.
                init();
                getMonthRentType();
                getDayRentType();
                getRentTimes();
                // getDictTypes is the one that checks the rent radio button. The resulting
                // onRadioCheck reads the pay type and term lists, so it only sees whichever of
                // them have loaded by then.
                getDictTypes();
            }
        });
    }

    //月付交租方式
    private void getMonthRentType() {
        // Loads dictionary type 23 as the month pay types. It records the position whose key
        // equals the contract's payType, so that the month pay type picker and the month radio
        // switch can restore it.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 23);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> enumsInfo) {
                if (enumsInfo == null) return;
                for (int i = 0; i < enumsInfo.size(); i++) {
                    DictChannelNameVo dictChannelNameVo = enumsInfo.get(i);
                    monthRentType.add(dictChannelNameVo.getValue());
                    monthRentTypeMap.put(dictChannelNameVo.getValue(), dictChannelNameVo.getKey());
                    if (dictChannelNameVo.getKey() == detailVo.getPayType()) {
                        monthPayTypeIndex = i;
                    }
                }
            }
        });
    }

    //日付交租方式
    private void getDayRentType() {
        // Same as getMonthRentType, using dictionary type 58 for the day pay type list and
        // dayPayTypeIndex.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 58);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> enumsInfo) {
                if (enumsInfo == null) return;
                for (int i = 0; i < enumsInfo.size(); i++) {
                    DictChannelNameVo dictRentTimeBean = enumsInfo.get(i);
                    dayRentType.add(dictRentTimeBean.getValue());
                    dayRentTypeMap.put(dictRentTimeBean.getValue(), dictRentTimeBean.getKey());
                    if (dictRentTimeBean.getKey() == detailVo.getPayType()) {
                        dayPayTypeIndex = i;
                    }
                }
            }
        });
    }

    //租期
    private void getRentTimes() {
        // Loads dictionary type 57 as lease terms and records the position of the contract's own
        // term as rentTimeIndex. Every later lookup of the current term key goes through
        // rentTimes.get(rentTimeIndex), so it needs this list loaded.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 57);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> enumsInfo) {
                if (enumsInfo == null) return;
                for (int i = 0; i < enumsInfo.size(); i++) {
                    DictChannelNameVo dictContractTermBean = enumsInfo.get(i);
                    rentTimes.add(dictContractTermBean.getValue());
                    rentTimesMap.put(dictContractTermBean.getValue(), dictContractTermBean.getKey());
                    if (dictContractTermBean.getKey() == detailVo.getContractTerm()) {
                        rentTimeIndex = i;
                    }
                }
            }
        });
    }

    //其他押金说明
    private void getDictTypes() {
        // Loads dictionary type 6 as other-deposit explanations. Entries are matched to the
        // contract by name, because this call returns names with ids instead of key/value pairs.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 6);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDictTypes(params))
                .subscribe(new ResultObserverBack<List<DictTypeBean>>() {
            @Override
            protected void onSuccess(List<DictTypeBean> dictTypes) {
                if (dictTypes == null) return;
                for (int i = 0; i < dictTypes.size(); i++) {
                    DictTypeBean dictTypeBean = dictTypes.get(i);
                    otherDeposits.add(dictTypeBean.getName());
                    otherDepositsMap.put(dictTypeBean.getName(), dictTypeBean.getId());
                    if (dictTypeBean.getName().equals(detailVo.getOtherDepositExplain())) {
                        otherDepositIndex = i;
                    }
                }
                // RadioGroup.check does nothing when that id is already checked. Otherwise it
                // fires onRadioCheck, which refreshes the dates, pay type and deposit state for
                // the current mode using the lists loaded so far.
                rg_rent_type.check(isDayRent ? R.id.rb_day_rent : R.id.rb_month_rent);
            }
        });
    }

    //获取合同结束时间
    private void getContractEndTime() {
        // Works out the month end date. A term of -1 keeps the contract's own end time. Any other
        // term asks the server for an end date from the term key at rentTimeIndex and
        // monthStartCalendar; that answer arrives asynchronously. Both branches update the end
        // text and monthEndCalendar together.
        if (detailVo.getContractTerm() == -1) { // 长租
            long endTime = TimeUtils.string2Millis(detailVo.getEndTime());
            et_contract_end_time.setText(TimeUtils.millis2String(endTime, "yyyy-MM-dd"));
            monthEndCalendar.setTimeInMillis(endTime);
        } else { // 非长租
            Map<String, Object> params = new HashMap<>();
            // The key sent is the one at rentTimeIndex, so rentTimes must be loaded. The start is
            // sent with its time of day.
            params.put("contractTerm", rentTimesMap.get(rentTimes.get(rentTimeIndex)));
            params.put("startTime", TimeUtils.millis2String(monthStartCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
            RxRetrofitHelper.create(RetrofitManager.create(API.class).getContractEndTime(params))
                    .subscribe(new ResultObserverBack<String>() {
                @Override
                protected void onSuccess(String endTime) {
                    if (endTime == null) return;
                    // The returned text is parsed with TimeUtils' default pattern, then shown as a
                    // date only.
                    long endTimeMill = TimeUtils.string2Millis(endTime);
                    et_contract_end_time.setText(TimeUtils.millis2String(endTimeMill, "yyyy-MM-dd"));
                    monthEndCalendar.setTimeInMillis(endTimeMill);
                }
            });
        }
    }

    /**
     * Fills the whole form from detailVo and seeds hsContractBean with the values that the
     * certificate, roommate and fee screens read.
     */
    private void init() {
        // These seven fields come from the routed contractDetailVo and overwrite the server copy,
        // so whatever the launching screen passed for them is what is shown and sent.
        detailVo.setIdTypeName(contractDetailVo.getIdTypeName());
        detailVo.setContractTermName(contractDetailVo.getContractTermName());
        detailVo.setPayTypeName(contractDetailVo.getPayTypeName());
        detailVo.setOtherDepositExplain(contractDetailVo.getOtherDepositExplain());
        detailVo.setLeasingMode(contractDetailVo.getLeasingMode());
        detailVo.setHouseInfoId(contractDetailVo.getHouseInfoId());
        detailVo.setHouseInfoDetailId(contractDetailVo.getHouseInfoDetailId());

        if (detailVo != null) {
            if (detailVo.getSignHouseDetailVo() != null) {
                // Type 1 shows the apartment name and apartment address; any other type shows the
                // estate name and house address. The location text and the room address text
                // always get the same address.
                int type = detailVo.getSignHouseDetailVo().getType();
                tv_location.setText(type == 1 ? detailVo.getSignHouseDetailVo().getApartmentInfoAddress() : detailVo.getSignHouseDetailVo().getAddress());
                et_community.setText(type == 1 ? detailVo.getSignHouseDetailVo().getApartmentInfoName() : detailVo.getSignHouseDetailVo().getHousingEstate());
                et_room_address.setText(type == 1 ? detailVo.getSignHouseDetailVo().getApartmentInfoAddress() : detailVo.getSignHouseDetailVo().getAddress());
                et_room_num.setText(detailVo.getSignHouseDetailVo().getName());
                tvCommunity.setText(type == 1 ? "公寓" : "小区");
                tvRoomAddress.setText(type == 1 ? "公寓地址" : "房间地址");
            }
            //合同类型
            tv_contract_type_name.setText(detailVo.getType() == 1 ? "电子合同" : "纸质合同");
            // The contract number and photo rows are shown only when type is not 1. goToNext
            // requires them only for type 2.
            group_contract_info.setVisibility(detailVo.getType() == 1 ? View.GONE : View.VISIBLE); // 纸质合同显示
            et_contract_id.setText(detailVo.getCode());
            et_contract_photo.setText(TextUtils.isEmpty(detailVo.getSignUrl()) ? "" : "已添加");

            //租住人信息
            et_tenantary_name.setText(detailVo.getRentName()); //租客姓名
            et_tenantary_mobile.setText(detailVo.getPhone()); //手机号
            et_certificate_type.setText(detailVo.getIdTypeName()); //证件类型
            et_certificate_num.setText(detailVo.getIdNo()); //证件号码
            // The certificate photo counts as added when both sides exist for types 1, 3 and 4, or
            // when the front alone exists for type 2. Other types leave the text unchanged, and
            // goToNext needs it to be non-empty.
            switch (detailVo.getIdType()) {
                case 1: //身份证
                    et_certificate_photo.setText(TextUtils.isEmpty(detailVo.getFrontOfIdCard()) || TextUtils.isEmpty(detailVo.getBackOfIdCard()) ? "" : "已添加");
                    break;
                case 2: //护照
                    et_certificate_photo.setText(TextUtils.isEmpty(detailVo.getFrontOfIdCard()) ? "" : "已添加");
                    break;
                case 3: //港澳通行证
                case 4: //台湾通行证
                    et_certificate_photo.setText(TextUtils.isEmpty(detailVo.getFrontOfIdCard()) || TextUtils.isEmpty(detailVo.getBackOfIdCard()) ? "" : "已添加");
                    break;
            }
            et_contact_address.setText(detailVo.getAddress()); //地址
            // The roommate row is shown only when signType is 1.
            cl_add_living_person.setVisibility(detailVo.getSignType() == 1 ? View.VISIBLE : View.GONE); //添加同住人
            et_add_living_person.setText(detailVo.getResidentList() == null ? "" : String.valueOf(detailVo.getResidentList().size())); // 添加同住人人数
            et_add_emergency_contact.setText(TextUtils.isEmpty(detailVo.getEmergencyContact()) || TextUtils.isEmpty(detailVo.getEmergencyContactPhone()) ? "" : "已添加");
            et_house_ownership_certificate_no.setText(detailVo.getPropertyRightCertificateNo());
            // rentType 1 is month rent; every other value is handled as day rent.
            isDayRent = detailVo.getRentType() != 1; //是否天租
            cl_contract_lease_day.setVisibility(isDayRent ? View.VISIBLE : View.INVISIBLE); // 日租期
            cl_contract_lease_month.setVisibility(!isDayRent ? View.VISIBLE : View.INVISIBLE); //月租期
            // Both lease texts are filled whatever the mode. The day text is the raw term count
            // followed by days. The month text is the term name, or a fixed one-year text when the
            // contract is day rent.
            et_contract_lease_day.setText(String.format(Locale.CHINA, "%d天", detailVo.getContractTerm())); // 日租期
            et_contract_lease_month.setText(isDayRent ? "一年" : detailVo.getContractTermName()); // 月租期
            // Parsed as dates only. Every calendar starts from them, so times of day are dropped
            // until a picker or the server end date sets them again.
            Date startDate = TimeUtils.string2Date(detailVo.getStartTime(), "yyyy-MM-dd");
            Date endDate = TimeUtils.string2Date(detailVo.getEndTime(), "yyyy-MM-dd");
            curCalendar.setTime(startDate); // 初始当前时间
            dayStartCalendar.setTime(startDate); // 初始日租开始时间
            monthStartCalendar.setTime(startDate); // 初始月租开始时间
            dayEndCalendar.setTime(endDate); // 初始日租结束时间
            monthEndCalendar.setTime(endDate); // 初始月租结束时间
            et_contract_start_time.setText(TimeUtils.date2String(startDate, "yyyy-MM-dd")); // 合同开始和结束时间
            et_contract_end_time.setText(TimeUtils.date2String(endDate, "yyyy-MM-dd")); // 合同开始和结束时间
            et_pay_rent_type.setText(detailVo.getPayTypeName()); // 交租方式
            // Only non-empty text matters to goToNext here; the value actually sent is detailVo's
            // daysInAdvance.
            et_pay_rent_day.setText((isDayRent ? "租金到期的前" : "每月租金到期的前") + detailVo.getDaysInAdvance() + "天"); // 提前交租天数
            //账单信息
            et_total_rent.setText(detailVo.getPrice()); // 租金
            et_deposit.setText(detailVo.getDeposit());
            // Saved before switchDayTypeStr can blank the field, so that leaving a no-deposit pay
            // type later brings this deposit back.
            depositsStr = et_deposit.getText().toString();
            et_supplementary_clause.setText(TextUtils.isEmpty(detailVo.getSupplementaryProvisions()) ? "" : "已添加");
            et_other_deposit.setText(detailVo.getOtherDeposit());
            et_other_deposit_instructions.setText(detailVo.getOtherDepositExplain());
            // Fees count as set when any of the three prices is above 0. If any of them fails to
            // convert, the fees show as unset, though the meter id check below can still mark them
            // as set.
            try {
                Integer ele = Integer.valueOf(detailVo.getElectricityPrice());
                Integer water = Integer.valueOf(detailVo.getWaterPrice());
                Integer gas = Integer.valueOf(detailVo.getGasPrice());
                boolean isSet = ele > 0 || water > 0 || gas > 0;
                et_set_water_electricity_fees.setText(isSet ? "已添加" : "");
            } catch (Exception e) {
                e.printStackTrace();
                et_set_water_electricity_fees.setText("");
            }
            et_contract_note.setText(detailVo.getNotes()); //合同备注
            et_housing_transfer_list.setText(TextUtils.isEmpty(detailVo.getHandoverListUrl()) ? "" : "已添加"); // 房屋交接清单
            et_receipt.setText(TextUtils.isEmpty(detailVo.getReceiptUrl()) ? "" : "已添加"); // 收据

            hsContractBean.setIdType(detailVo.getIdType());
            hsContractBean.setCertificateTypeName(detailVo.getIdTypeName());
            hsContractBean.setFrontOfIdCard(detailVo.getFrontOfIdCard());
            hsContractBean.setBackOfIdCard(detailVo.getBackOfIdCard());
            hsContractBean.setResidentList(detailVo.getResidentList());
            if (detailVo.getSignHouseDetailVo() != null) {
                hsContractBean.setCheckIn(detailVo.getSignHouseDetailVo().getCheckIn());
            }
            if (!TextUtils.isEmpty(detailVo.getSignUrl())) {
                // The comma-joined URLs are turned into a list, because goToNext checks that list
                // for paper contracts.
                hsContractBean.setSignUrl(new ArrayList<>(Arrays.asList(detailVo.getSignUrl().split(","))));
            }
            // Either meter id alone marks the fees as set, overriding the price check above.
            if (!TextUtils.isEmpty(detailVo.getElectricityMeterPriceId()) || !TextUtils.isEmpty(detailVo.getWaterMeterPriceId())) {
                et_set_water_electricity_fees.setText("已设置");
            }
            hsContractBean.setElectricityMeterPriceId(detailVo.getElectricityMeterPriceId());
            hsContractBean.setElectricityPrice(detailVo.getElectricityPrice());
            hsContractBean.setWaterMeterPriceId(detailVo.getWaterMeterPriceId());
            hsContractBean.setWaterPrice(detailVo.getWaterPrice());
            hsContractBean.setGasPrice(detailVo.getGasPrice());
            // Applied last, so that the deposit field matches the pay type text that was just
            // filled.
            switchDayTypeStr();
        }
    }

    /**
     * Routes each row to its editor. Rows that open another screen pass along the current values,
     * and the results return through the EventBus handlers below. Picker rows update their fields
     * in place.
     */
    @OnClick({R.id.tv_next, R.id.iv_tips_contract_type, R.id.cl_contract_photo,
            R.id.cl_certificate_photo, R.id.cl_supplementary_clause, R.id.cl_set_water_electricity_fees,
            R.id.cl_contract_lease_month, R.id.cl_contract_start_time, R.id.cl_contract_end_time,
            R.id.cl_pay_rent_day, R.id.cl_pay_rent_type, R.id.cl_other_deposit_instructions,
            R.id.cl_housing_transfer_list, R.id.cl_scan, R.id.cl_add_emergency_contact,
            R.id.cl_add_living_person, R.id.cl_receipt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next: //下一步
                goToNext();
                break;
            case R.id.cl_contract_photo: { //合同照片
                // One photo upload route serves three uses, told apart by BusinessType: 3 for
                // contract photos, 1 for the handover list and 2 for receipts. Each starts from
                // the current comma-joined URLs split into a list.
                String conUrl = detailVo.getSignUrl();
                ArrayList<String> oldIdUrl = new ArrayList<>();
                if (!TextUtils.isEmpty(conUrl)) {
                    String[] idImageSplit = conUrl.split(",");
                    for (String url : idImageSplit) {
                        oldIdUrl.add(url);
                    }
                }
                ARouter.getInstance().build("/houseStatus/act/photo/upload")
                        .withInt("BusinessType", 3)
                        .withStringArrayList("ImageUrl", oldIdUrl)
                        .navigation();
                break;
            }
            case R.id.iv_tips_contract_type: //合同类型说明
                showContractTypeTipsDialog();
                break;
            case R.id.cl_certificate_photo: //证件照片
                ARouter.getInstance().build("/houseStatus/act/certificate/photo")
                        .withParcelable("HSContractBean", hsContractBean)
                        .navigation();
                break;
            case R.id.cl_add_living_person: //多租客 添加同住人
                // Blocked with a full-occupancy toast when the house detail is missing or its
                // checkIn is 1 or less.
                if (detailVo.getSignHouseDetailVo() == null || detailVo.getSignHouseDetailVo().getCheckIn() <= 1) {
                    ToastUtils.showShort("可住人数已满");
                    return;
                }
                ARouter.getInstance().build("/houseStatus/act/livingPerson")
                        .withParcelable("HSContractBean", hsContractBean)
                        .navigation();
                break;
            case R.id.cl_add_emergency_contact: //添加紧急联系人
                ARouter.getInstance().build("/houseStatus/act/emergency/contact")
                        .withString("EmergencyContact", detailVo.getEmergencyContact())
                        .withString("EmergencyContactPhone", detailVo.getEmergencyContactPhone())
                        .navigation();
                break;
            case R.id.cl_supplementary_clause: //补充条款
                ARouter.getInstance().build("/houseStatus/act/supplementaryClause")
                        .withString("SupplementaryClause", detailVo.getSupplementaryProvisions())
                        .navigation();
                break;
            case R.id.cl_contract_lease_month: //月租期选择
                showRentTimerPicker();
                break;
            case R.id.cl_contract_start_time: //合同开始时间
                showContractStartTimePicker();
                break;
            case R.id.cl_contract_end_time: //合同结束时间
                // In month mode, the end date can be picked only for a term of 0 or less, because
                // fixed terms get their end date from the server; with no terms loaded, the row
                // does nothing. In day mode the picker always opens.
                if (!isDayRent && (rentTimes.isEmpty() || rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0)) return; // 非长租
                showContractEndTimePicker();
                break;
            case R.id.cl_pay_rent_type: // 交租方式
                showRentTypePicker();
                break;
            case R.id.cl_pay_rent_day: // 提前交租天数
                showPayRentTimePicker();
                break;
            case R.id.cl_other_deposit_instructions: // 其他押金说明
                showOtherDepositsPicker();
                break;
            case R.id.cl_set_water_electricity_fees: // 设置水电费
                ARouter.getInstance().build("/houseStatus/act/set/waterEleFees")
                        .withParcelable("HSContractBean", hsContractBean)
                        .navigation();
                break;
            case R.id.cl_housing_transfer_list: { // 添加房屋交接清单
                String housingTransferUrls = detailVo.getHandoverListUrl();
                ArrayList<String> urls = new ArrayList<>();
                if (!TextUtils.isEmpty(housingTransferUrls)) {
                    String[] split = housingTransferUrls.split(",");
                    for (String s : split) {
                        urls.add(s);
                    }
                }
                ARouter.getInstance().build("/houseStatus/act/photo/upload")
                        .withInt("BusinessType", 1)
                        .withStringArrayList("ImageUrl", urls)
                        .navigation();
                break;
            }
            case R.id.cl_receipt: { // 添加收据
                String receiptUrls = detailVo.getReceiptUrl();
                ArrayList<String> receiptUrl = new ArrayList<>();
                if (!TextUtils.isEmpty(receiptUrls)) {
                    String[] split = receiptUrls.split(",");
                    for (String s : split) {
                        receiptUrl.add(s);
                    }
                }
                ARouter.getInstance().build("/houseStatus/act/photo/upload")
                        .withInt("BusinessType", 2)
                        .withStringArrayList("ImageUrl", receiptUrl)
                        .navigation();
                break;
            }
            case R.id.cl_scan: // 扫一扫
                callCamera();
                break;
        }
    }

    /**
     * Both buttons report a change, and the one turning off arrives with isChecked false, so each
     * branch acts only for the mode just chosen. Each branch shows that mode's own dates, clears
     * the advance-days text so it must be picked again, restores that mode's pay type and
     * reapplies the deposit rule.
     */
    @OnCheckedChanged({R.id.rb_day_rent, R.id.rb_month_rent})
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_day_rent: // 日租
                if (isChecked) {
                    isDayRent = true;
                    tv_total_rent.setText("总租金");
                    cl_contract_lease_day.setVisibility(View.VISIBLE);
                    cl_contract_lease_month.setVisibility(View.INVISIBLE);
                    et_contract_start_time.setText(TimeUtils.date2String(dayStartCalendar.getTime(), "yyyy-MM-dd"));
                    et_contract_end_time.setText(TimeUtils.date2String(dayEndCalendar.getTime(), "yyyy-MM-dd"));

                    et_pay_rent_day.setText("");
                    // The day pay type is restored only after one was picked; otherwise the field
                    // stays blank and goToNext asks for a choice.
                    if (isDayPayTypeOn) {
                        if (dayPayTypeIndex < dayRentType.size()) {
                            et_pay_rent_type.setText(dayRentType.get(dayPayTypeIndex)); // 交租方式
                            // Only hsContractBean's pay type follows the restored text here.
                            // detailVo keeps its own value, and goToNext copies that value into
                            // hsContractBean.
                            hsContractBean.setPayType(dayRentTypeMap.get(dayRentType.get(dayPayTypeIndex)));
                        } else {
                            et_pay_rent_type.setText("");
                        }
                    } else {
                        et_pay_rent_type.setText("");
                    }
                    switchDayTypeStr();

                    // Whole days between start and end, truncated. For example, 1 March 00:00 to 3
                    // March 12:00 gives 2 days, and an end that is not after the start shows 0.
                    if (dayStartCalendar.getTimeInMillis() >= dayEndCalendar.getTimeInMillis()) {
                        et_contract_lease_day.setText("0天");
                    } else {
                        long days = (dayEndCalendar.getTimeInMillis() / 1000 - dayStartCalendar.getTimeInMillis() / 1000) / 60 / 60 / 24;
                        et_contract_lease_day.setText(String.format(Locale.CHINA, "%d天", days));
                    }
                }
                break;
            case R.id.rb_month_rent: // 月租
                if (isChecked) {
                    isDayRent = false;
                    tv_total_rent.setText("月租金");
                    cl_contract_lease_day.setVisibility(View.INVISIBLE);
                    cl_contract_lease_month.setVisibility(View.VISIBLE);
                    et_contract_start_time.setText(TimeUtils.date2String(monthStartCalendar.getTime(), "yyyy-MM-dd"));
                    et_contract_end_time.setText(TimeUtils.date2String(monthEndCalendar.getTime(), "yyyy-MM-dd"));
                    et_pay_rent_day.setText("");
                    // A fixed term recomputes the end date from monthStartCalendar. Terms of 0 or
                    // less, or terms not loaded yet, keep monthEndCalendar as it is.
                    if (!rentTimes.isEmpty() && rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                        getContractEndTime();
                    }
                    // Unlike the day mode, the month pay type is restored whenever its list has
                    // loaded far enough.
                    if (monthPayTypeIndex < monthRentType.size()) {
                        et_pay_rent_type.setText(monthRentType.get(monthPayTypeIndex)); // 交租方式
                        hsContractBean.setPayType(monthRentTypeMap.get(monthRentType.get(monthPayTypeIndex)));
                    } else {
                        et_pay_rent_type.setText("");
                    }
                    switchDayTypeStr();
                }
                break;
        }
    }

    // 下一步
    private void goToNext() { // 下一步
        // Checks the form in screen order and stops at the first failure with a toast. When every
        // check passes, it writes the dates, term and typed values into detailVo and
        // hsContractBean and routes both to the bill confirmation screen with type 1. The date and
        // term writes come before the pay type, deposit and advance-day checks, so a rejected
        // attempt can still leave both objects changed.
        hsContractBean.setOperationType(detailVo.getSignType());
        hsContractBean.setHouseInfoDetailId(detailVo.getHouseInfoDetailId());
        hsContractBean.setType(detailVo.getType());
        //合同编号
        if (hsContractBean.getType() == 2) { // 纸质合同
            if (TextUtils.isEmpty(et_contract_id.getText().toString())) {
                ToastUtil.show("请填写合同编号");
                return;
            }
            hsContractBean.setCode(et_contract_id.getText().toString().trim());
            detailVo.setCode(et_contract_id.getText().toString().trim());

            //合同照片
            if (hsContractBean.getSignUrl() == null || hsContractBean.getSignUrl().size() == 0) {
                ToastUtil.show("请上传合同照片");
                return;
            }
        }

        //租住人信息
        if (TextUtils.isEmpty(et_tenantary_name.getText().toString().trim())) {
            ToastUtil.show("请填写承租人姓名");
            return;
        }
        if (TextUtils.isEmpty(et_tenantary_mobile.getText().toString())) {
            ToastUtil.show("请填写手机号");
            return;
        }
        if (TextUtils.isEmpty(et_certificate_type.getText().toString().trim())) {
            ToastUtil.show("请填写证件类型");
            return;
        }
        if (TextUtils.isEmpty(et_certificate_num.getText().toString().trim())) {
            ToastUtil.show("请填写证件号码");
            return;
        }

        // This row holds only a status text; empty text means the required certificate sides are
        // missing.
        if (TextUtils.isEmpty(et_certificate_photo.getText().toString().trim())) {
            ToastUtil.show("请上传证件照片");
            return;
        }

        //账单信息
        if (TextUtils.isEmpty(et_total_rent.getText().toString())) {
            ToastUtil.show("请填写租金");
            return;
        }
        // Text that cannot be parsed leaves rent at 0, which the check below rejects, as it does
        // any value of 0 or less.
        double rent = 0;
        if (!TextUtils.isEmpty(et_total_rent.getText().toString())) {
            try {
                rent = Double.parseDouble(et_total_rent.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (rent <= 0) {
            ToastUtils.showShort("租金必须大于0");
            return;
        }

        if (isDayRent) {
            // The day term is the truncated count of days between the two calendars; for example,
            // 1 May 00:00 to 31 May 00:00 gives 30.
            if (dayStartCalendar.getTimeInMillis() >= dayEndCalendar.getTimeInMillis()) {
                ToastUtil.show("开始时间必须大于结束时间");
                return;
            }
            long days = (dayEndCalendar.getTimeInMillis() / 1000 - dayStartCalendar.getTimeInMillis() / 1000) / 60 / 60 / 24;
            hsContractBean.setContractTerm((int) days);
            hsContractBean.setStartTime(TimeUtils.millis2String(dayStartCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
            hsContractBean.setEndTime(TimeUtils.millis2String(dayEndCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
            detailVo.setContractTerm((int) days);
            detailVo.setStartTime(TimeUtils.millis2String(dayStartCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
            detailVo.setEndTime(TimeUtils.millis2String(dayEndCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            // Month mode reads the term key at rentTimeIndex, so the term list must be loaded.
            hsContractBean.setContractTerm(rentTimesMap.get(rentTimes.get(rentTimeIndex)));
            if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) { // 非长租
                hsContractBean.setStartTime(TimeUtils.millis2String(monthStartCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
                hsContractBean.setEndTime(TimeUtils.millis2String(monthEndCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
                detailVo.setContractTerm(rentTimesMap.get(rentTimes.get(rentTimeIndex)));
                detailVo.setStartTime(TimeUtils.millis2String(monthStartCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
                detailVo.setEndTime(TimeUtils.millis2String(monthEndCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
            } else { // 长租
                // Counts both ends of the span. For example, 1 January to 30 January is 29 whole
                // days plus 1, giving 30, which passes; ending on 29 January gives 29 and is
                // rejected.
                long days = (monthEndCalendar.getTimeInMillis() / 1000 - monthStartCalendar.getTimeInMillis() / 1000) / 60 / 60 / 24 + 1;
                if (days < 30) {
                    ToastUtils.showShort("起止日期必须大于1个月");
                    return;
                }
                hsContractBean.setStartTime(TimeUtils.millis2String(monthStartCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
                hsContractBean.setEndTime(TimeUtils.millis2String(monthEndCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
                detailVo.setContractTerm(rentTimesMap.get(rentTimes.get(rentTimeIndex)));
                detailVo.setStartTime(TimeUtils.millis2String(monthStartCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
                detailVo.setEndTime(TimeUtils.millis2String(monthEndCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
            }
        }
        if (TextUtils.isEmpty(et_pay_rent_type.getText().toString())) {
            ToastUtils.showShort("请选择交租方式");
            return;
        }
        // Deposit is required only while its star is visible, which switchDayTypeStr hides for a
        // no-deposit pay type. Text that cannot be parsed counts as 0 and is rejected.
        if (tv_deposit_star.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(et_deposit.getText().toString())) {
                ToastUtils.showShort("请填写押金");
                return;
            }
            double deposit = 0;
            if (!TextUtils.isEmpty(et_deposit.getText().toString())) {
                try {
                    deposit = Double.parseDouble(et_deposit.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (deposit <= 0) {
                ToastUtils.showShort("押金必须大于0");
                return;
            }
        }
        // Only the text is checked. onRadioCheck clears it, so switching mode forces a new pick.
        if (TextUtils.isEmpty(et_pay_rent_day.getText().toString())) {
            ToastUtils.showShort("请选择提前交租天数");
            return;
        }
        detailVo.setRentName(et_tenantary_name.getText().toString()); // 承租人姓名
        detailVo.setIdNo(et_certificate_num.getText().toString()); // 证件号码
        detailVo.setPhone(et_tenantary_mobile.getText().toString().trim()); // 承租人手机号
        detailVo.setAddress(et_contact_address.getText().toString().trim());
        detailVo.setRentType(isDayRent ? 2 : 1); // 1月租金 2日租金
        detailVo.setPropertyRightCertificateNo(et_house_ownership_certificate_no.getText().toString().trim());
        detailVo.setPrice(et_total_rent.getText().toString().trim()); // 租金
        detailVo.setDeposit(et_deposit.getText().toString().trim()); // 押金
        // Term, pay type and advance days already hold the picker results in detailVo;
        // hsContractBean copies them from detailVo below.
        detailVo.setContractTerm(detailVo.getContractTerm()); // 租期
        detailVo.setPayType(detailVo.getPayType()); // 交租方式
        detailVo.setDaysInAdvance(detailVo.getDaysInAdvance()); // 提前交租天数
        detailVo.setOtherDeposit(et_other_deposit.getText().toString().trim()); // 其他押金
        detailVo.setNotes(et_contract_note.getText().toString().trim()); // 合同备注
        detailVo.setHandoverListType(1); // 房屋交接清单
        detailVo.setReceiptType(1); // 收据
        // Stores the dictionary id of the selected explanation in place of the name that init
        // loaded. It reads otherDeposits at otherDepositIndex, so that list must be loaded.
        detailVo.setOtherDepositExplain(otherDepositsMap.get(otherDeposits.get(otherDepositIndex)));

        hsContractBean.setOtherDepositExplain(otherDepositsMap.get(otherDeposits.get(otherDepositIndex)));
        hsContractBean.setRentName(et_tenantary_name.getText().toString()); // 承租人姓名
        hsContractBean.setIdNo(et_certificate_num.getText().toString()); // 证件号码
        hsContractBean.setPhone(et_tenantary_mobile.getText().toString().trim()); // 承租人手机号
        hsContractBean.setAddress(et_contact_address.getText().toString().trim());
        hsContractBean.setRentType(isDayRent ? 2 : 1); // 1月租金 2日租金
        hsContractBean.setPropertyRightCertificateNo(et_house_ownership_certificate_no.getText().toString().trim());
        hsContractBean.setPrice(et_total_rent.getText().toString().trim()); // 租金
        hsContractBean.setDeposit(et_deposit.getText().toString().trim()); // 押金
        hsContractBean.setContractTerm(detailVo.getContractTerm()); // 租期
        hsContractBean.setPayType(detailVo.getPayType()); // 交租方式
        hsContractBean.setDaysInAdvance(detailVo.getDaysInAdvance()); // 提前交租天数
        hsContractBean.setOtherDeposit(et_other_deposit.getText().toString().trim()); // 其他押金
        hsContractBean.setNotes(et_contract_note.getText().toString().trim()); // 合同备注
        hsContractBean.setHandoverListType(1); // 房屋交接清单
        hsContractBean.setReceiptType(1); // 收据

        // Both objects travel together, and the result of this flow comes back as
        // CreateContractSuccessEvent.
        ARouter.getInstance().build("/houseStatus/act/contractSignBill") // 跳转到账单确认
                .withParcelable("HSContractBean", hsContractBean)
                .withParcelable("ContractDetailVo", detailVo)
                .withInt("type", 1)
                .navigation();
    }

    //合同类型提示文字弹窗
    private void showContractTypeTipsDialog() {
        // Explains the two contract types. Both buttons only dismiss the dialog, and nothing is
        // saved.
        NormalNoGravityDialogFragment contractTypeDialog = new NormalNoGravityDialogFragment(true);
        contractTypeDialog.setTitle("签约类型");
        contractTypeDialog.setContent("电子合同：\n" +
                "适用于无纸化电子签约，发起电子签约后，使用短信发送至租客手机号，租客打开链接进行签约，支持电子合同下载。\n" +
                "\n" +
                "纸质合同：\n" +
                "适用于已和租客线下签约纸质合同，将合同信息补录到系统中，方便统一管理和租金账单收缴。");
        contractTypeDialog.setTvCancel("不再提示");
        contractTypeDialog.setTvSure("确认");
        contractTypeDialog.setOnClickListener(new BaseDialogOnClickListener() {
            @Override
            public void onSure() {
                contractTypeDialog.dismiss();
            }

            @Override
            public void onCancel() {
                contractTypeDialog.dismiss();
            }
        });
        contractTypeDialog.show(getSupportFragmentManager(), NormalNoGravityDialogFragment.class.getSimpleName());
    }

    //租期picker
    private void showRentTimerPicker() {
        // Picking a term stores its key in detailVo and shows its name. A fixed term (key above 0)
        // refreshes the end date from the server, while a long-term pick keeps the current end
        // date. The picker is given rentTimes when it is first opened.
        if (rentTimesPicker == null) {
            rentTimesPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                rentTimeIndex = options1;
                detailVo.setContractTerm(rentTimesMap.get(rentTimes.get(options1)));
                et_contract_lease_month.setText(rentTimes.get(options1));
                if (rentTimesMap.get(rentTimes.get(options1)) > 0) {
                    getContractEndTime();
                }
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, view -> {
                        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                        TextView tv_sure = view.findViewById(R.id.tv_sure);
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        tv_title.setText("选择交租时间");
                        // The custom layout supplies its own buttons; confirm calls returnData to
                        // deliver the selection to the callback above, then closes the picker.
                        tv_cancel.setOnClickListener(v -> rentTimesPicker.dismiss());
                        tv_sure.setOnClickListener(v -> {
                            rentTimesPicker.returnData();
                            rentTimesPicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier((float) 2.8)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
            rentTimesPicker.setPicker(rentTimes);
        }
        rentTimesPicker.setSelectOptions(rentTimeIndex);
        rentTimesPicker.show();
    }

    //合同开始时间
    private void showContractStartTimePicker() {
        // 可选的最晚日期：今年年底
        Calendar endCalendar = Calendar.getInstance();
        // The latest start is 31 December 23:59:59 of the current year; in Calendar, month 11 is
        // December.
        endCalendar.set(endCalendar.get(Calendar.YEAR), 11, 31, 23, 59, 59);
        // The picker and its range are built only once, so endCalendar matters only on the first
        // call. The earliest allowed date is curCalendar, the contract start loaded by init.
        if (contractStartTimePicker == null) {
            // Day mode accepts any date and recomputes the day count. Month mode with a fixed term
            // moves the start and asks the server for a new end. For a long-term contract it keeps
            // the end and rejects a start that leaves fewer than 30 counted days, changing
            // nothing.
            contractStartTimePicker = new TimePickerBuilder(this, (date, v) -> {
                if (isDayRent) {
                    et_contract_start_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    dayStartCalendar.setTime(date);
                    if (dayStartCalendar.getTimeInMillis() >= dayEndCalendar.getTimeInMillis()) {
                        et_contract_lease_day.setText("0天");
                    } else {
                        long days = (dayEndCalendar.getTimeInMillis() / 1000 - dayStartCalendar.getTimeInMillis() / 1000) / 60 / 60 / 24;
                        et_contract_lease_day.setText(String.format(Locale.CHINA, "%d天", days));
                    }
                } else { // 月租
                    if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) { // 非长租
                        et_contract_start_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                        monthStartCalendar.setTime(date);
                        // 更新结束时间
                        getContractEndTime();
                    } else { // 长租
                        long days = (monthEndCalendar.getTimeInMillis() / 1000 - TimeUtils.date2Millis(date) / 1000) / 60 / 60 / 24 + 1;
                        if (days < 30) {
                            ToastUtils.showShort("起止日期必须大于1个月");
                            return;
                        }
                        et_contract_start_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                        monthStartCalendar.setTime(date);
                    }
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, view -> {
                TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                TextView tv_sure = view.findViewById(R.id.tv_sure);
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setText("选择日期");
                tv_cancel.setOnClickListener(v -> contractStartTimePicker.dismiss());
                tv_sure.setOnClickListener(v -> {
                    contractStartTimePicker.returnData();
                    contractStartTimePicker.dismiss();
                });
            })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier((float) 2.8)
                    .setItemVisibleCount(5)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(curCalendar, endCalendar)
                    .build();
        }
        // Opens on the start date of the current mode.
        contractStartTimePicker.setDate(isDayRent ? dayStartCalendar : monthStartCalendar);
        contractStartTimePicker.show();
    }

    //合同结束时间
    private void showContractEndTimePicker() {
        // 可选的最晚日期：十年后的年底
        Calendar endCalendar = Calendar.getInstance();
        // The latest end is 31 December ten years after the current year.
        endCalendar.set(endCalendar.get(Calendar.YEAR) + 10, 11, 31, 23, 59, 59);
        if (contractEndTimePicker == null) {
            // Day mode accepts any end and recomputes the day count. In month mode, onClick lets
            // only long-term contracts reach this picker; there the end must leave at least 30
            // counted days.
            contractEndTimePicker = new TimePickerBuilder(this, (date, v) -> {
                if (isDayRent) {
                    et_contract_end_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    dayEndCalendar.setTime(date);
                    if (dayStartCalendar.getTimeInMillis() >= dayEndCalendar.getTimeInMillis()) {
                        et_contract_lease_day.setText("0天");
                    } else {
                        long days = (dayEndCalendar.getTimeInMillis() / 1000 - dayStartCalendar.getTimeInMillis() / 1000) / 60 / 60 / 24;
                        et_contract_lease_day.setText(String.format(Locale.CHINA, "%d天", days));
                    }
                } else { // 月租
                    if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) { // 非长租
                        et_contract_end_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                        monthEndCalendar.setTime(date);
                    } else { // 长租
                        // Uses the same count as goToNext: both ends included, with a minimum of
                        // 30.
                        long days = (TimeUtils.date2Millis(date) / 1000 - monthStartCalendar.getTimeInMillis() / 1000) / 60 / 60 / 24 + 1;
                        if (days < 30) {
                            ToastUtils.showShort("起止日期必须大于1个月");
                            return;
                        }
                        et_contract_end_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                        monthEndCalendar.setTime(date);
                    }
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, view -> {
                TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                TextView tv_sure = view.findViewById(R.id.tv_sure);
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setText("选择日期");
                tv_cancel.setOnClickListener(v -> contractEndTimePicker.dismiss());
                tv_sure.setOnClickListener(v -> {
                    contractEndTimePicker.returnData();
                    contractEndTimePicker.dismiss();
                });
            })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier((float) 2.8)
                    .setItemVisibleCount(5)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(curCalendar, endCalendar)
                    .build();
        }
        contractEndTimePicker.setDate(isDayRent ? dayEndCalendar : monthEndCalendar);
        contractEndTimePicker.show();
    }

    //交租方式
    private void showRentTypePicker() {
        // Built once, but the list is reset on every show because the day and month lists differ.
        // Each mode keeps its own selected position.
        if (rentTypePicker == null) {
            rentTypePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                if (isDayRent) {
                    // Records that a day pay type was chosen, so onRadioCheck brings it back when
                    // the user returns to day rent.
                    isDayPayTypeOn = true;
                    dayPayTypeIndex = options1;
                } else { // 交租方式
                    monthPayTypeIndex = options1;
                }
                et_pay_rent_type.setText(isDayRent ? dayRentType.get(options1) : monthRentType.get(options1));
                // Must come after setText, because switchDayTypeStr reads the pay type text that
                // was just shown.
                switchDayTypeStr();
                // The pay type key is looked up by display text in the map of the shown list.
                detailVo.setPayType(isDayRent ? dayRentTypeMap.get(dayRentType.get(options1)) : monthRentTypeMap.get(monthRentType.get(options1)));
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, view -> {
                        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                        TextView tv_sure = view.findViewById(R.id.tv_sure);
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        tv_title.setText("选择交租方式");
                        tv_cancel.setOnClickListener(v -> rentTypePicker.dismiss());
                        tv_sure.setOnClickListener(v -> {
                            rentTypePicker.returnData();
                            rentTypePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier((float) 2.8)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
        }
        rentTypePicker.setPicker(isDayRent ? dayRentType : monthRentType);
        rentTypePicker.setSelectOptions(isDayRent ? dayPayTypeIndex : monthPayTypeIndex);
        rentTypePicker.show();
    }

    // 交租提前天数
    private void showPayRentTimePicker() {
        if (payRentTimePicker == null) {
            // The month second column is built once, since payRentTime is a fixed list.
            payMonthRentTimeSecondaryList.clear();
            payMonthRentTimeSecondaryList.add(payRentTime); // 提前交租天数
            payRentTimePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                String payRentTime;
                if (isDayRent) {
                    // Day mode offers one value only: the days from curCalendar to the day-rent
                    // start, clamped to the range 0 to 7. A start 10 days later gives 7, and a
                    // start before curCalendar gives 0. The column position is ignored.
                    long days = (dayStartCalendar.getTimeInMillis() / 1000 - curCalendar.getTimeInMillis() / 1000) / 60 / 60 / 24;
                    if (days >= 7) {
                        days = 7;
                    } else if (days < 0) {
                        days = 0;
                    }
                    payRentTime = String.format(Locale.CHINA, "%d天", days);
                    payDayRentTimeStr = String.format("%s%s", payDayRentTimeTips.get(0), payRentTime);
                } else {
                    payRentTimeIndex = options2;
                    payRentTime = this.payRentTime.get(options2);
                    payMonthRentTimeStr = String.format("%s%s", payMonthRentTimeTips.get(0), payRentTime);
                }

                et_pay_rent_day.setText(isDayRent ? payDayRentTimeStr : payMonthRentTimeStr);

                // The value is mapped back from the chosen text, so any text other than 1 to 7
                // days stores 0.
                switch (payRentTime) {
                    case "1天":
                        detailVo.setDaysInAdvance(1);
                        break;
                    case "2天":
                        detailVo.setDaysInAdvance(2);
                        break;
                    case "3天":
                        detailVo.setDaysInAdvance(3);
                        break;
                    case "4天":
                        detailVo.setDaysInAdvance(4);
                        break;
                    case "5天":
                        detailVo.setDaysInAdvance(5);
                        break;
                    case "6天":
                        detailVo.setDaysInAdvance(6);
                        break;
                    case "7天":
                        detailVo.setDaysInAdvance(7);
                        break;
                    default:
                        detailVo.setDaysInAdvance(0);
                        break;
                }

            }).setLayoutRes(R.layout.custom_options_picker_view, view -> {
                TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                TextView tv_sure = view.findViewById(R.id.tv_sure);
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setText("选择交租时间");
                tv_cancel.setOnClickListener(v -> payRentTimePicker.dismiss());
                tv_sure.setOnClickListener(v -> {
                    payRentTimePicker.returnData();
                    payRentTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier((float) 2.8)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
        }

        if (isDayRent) { // 日租
            payDayRentTimeSecondaryList.clear(); // 清空旧的
            payDayRentTimeSecondaryList.add(new ArrayList<>());
            // Rebuilt on every show so that it follows the current day start, using the same clamp
            // as the callback.
            long days = (dayStartCalendar.getTimeInMillis() / 1000 - curCalendar.getTimeInMillis() / 1000) / 60 / 60 / 24;
            if (days >= 7) {
                days = 7;
            } else if (days < 0) {
                days = 0;
            }
            payDayRentTimeSecondaryList.get(0).add(String.format(Locale.CHINA, "%d天", days));
        }

        payRentTimePicker.setPicker(isDayRent ? payDayRentTimeTips : payMonthRentTimeTips,
                isDayRent ? payDayRentTimeSecondaryList : payMonthRentTimeSecondaryList);
        // Day mode has a single entry, so its selection is always 0; month mode reopens on the day
        // picked last.
        payRentTimePicker.setSelectOptions(0, isDayRent ? 0 : payRentTimeIndex);
        payRentTimePicker.show();
    }

    // 其他押金说明
    private void showOtherDepositsPicker() {
        // A selection stores the explanation id in both objects and shows its name. The picker
        // gets otherDeposits when it is first opened.
        if (otherDepositsPicker == null) {
            otherDepositsPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                otherDepositIndex = options1;
                hsContractBean.setOtherDepositExplain(otherDepositsMap.get(otherDeposits.get(options1)));
                detailVo.setOtherDepositExplain(otherDepositsMap.get(otherDeposits.get(options1)));
                et_other_deposit_instructions.setText(otherDeposits.get(options1)); // 其他押金说明
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, view -> {
                        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                        TextView tv_sure = view.findViewById(R.id.tv_sure);
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        tv_title.setText("其他押金说明");
                        tv_cancel.setOnClickListener(v -> otherDepositsPicker.dismiss());
                        tv_sure.setOnClickListener(v -> {
                            otherDepositsPicker.returnData();
                            otherDepositsPicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier((float) 2.8)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
            otherDepositsPicker.setPicker(otherDeposits);
        }
        otherDepositsPicker.setSelectOptions(otherDepositIndex);
        otherDepositsPicker.show();
    }

    /**
     * A pay type whose text contains "無押金" disables the deposit field and hides its required star,
     * after saving the current text. Any other pay type refills the field from depositsStr only
     * when the field was disabled, so text typed into an enabled field stays.
     */
    private void switchDayTypeStr() {
        if (et_pay_rent_type.getText().toString().trim().contains("无押金")) {
            depositsStr = et_deposit.getText().toString();
            tv_deposit_star.setVisibility(View.GONE);
            et_deposit.setEnabled(false);
            et_deposit.setText("");
            et_deposit.setHint("");
        } else {
            // Within this class, only the branch above disables the field, so a disabled field
            // means the earlier deposit text is waiting in depositsStr.
            if (!et_deposit.isEnabled()) et_deposit.setText(depositsStr);
            tv_deposit_star.setVisibility(View.VISIBLE);
            et_deposit.setEnabled(true);
            et_deposit.setHint("请输入");
        }
    }

    /**
     * Requests the camera and storage permissions, then opens the scan screen with the current
     * hsContractBean, the contract's idType and an output file under external storage named after
     * the current time, in the form yyyy_MM_dd_HH_mm_ss.jpg.
     */
    private void callCamera() {
        subscribe = rxPermissions.request(permissionCamera)
                .subscribe(aBoolean -> {
                    // RxPermissions emits true only when every requested permission is granted;
                    // otherwise nothing opens.
                    if (aBoolean) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                        String name = simpleDateFormat.format(new Date());
                        File fileName = new File(Environment.getExternalStorageDirectory(), name + ".jpg");
                        ARouter.getInstance().build("/common/act/cameraScan")
                                .withParcelable("HSContractBean", hsContractBean)
                                .withInt("CertificateType", detailVo.getIdType()) // 证件类型
                                .withBoolean("NeedEventBus", true)
                                .withString("outputFilePath", fileName.getAbsolutePath())
                                .navigation();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TakeCertificatePhotoToBeanEvent event) {
        et_certificate_type.setText(event.getHsContractBean().getCertificateTypeName());
        switch (detailVo.getIdType()) {
            case 1: //身份证
                if (event.getHsContractBean().getOcrIdentify() != null && event.getHsContractBean().getOcrIdentify().getIdCardContent() != null) {
                    et_tenantary_name.setText(event.getHsContractBean().getOcrIdentify().getIdCardContent().getName());
                    et_certificate_num.setText(event.getHsContractBean().getOcrIdentify().getIdCardContent().getIdNum());
                }
                et_certificate_photo.setText(TextUtils.isEmpty(event.getHsContractBean().getFrontOfIdCard()) || TextUtils.isEmpty(event.getHsContractBean().getBackOfIdCard()) ? "" : "已添加");
                break;
            case 2: //护照
                if (event.getHsContractBean().getOcrIdentify() != null && event.getHsContractBean().getOcrIdentify().getPassportContent() != null) {
                    et_tenantary_name.setText(event.getHsContractBean().getOcrIdentify().getPassportContent().getName());
                    et_certificate_num.setText(event.getHsContractBean().getOcrIdentify().getPassportContent().getPassportNo());
                }
                et_certificate_photo.setText(TextUtils.isEmpty(event.getHsContractBean().getFrontOfIdCard()) ? "" : "已添加");
                break;
            case 3: //港澳通行证
            case 4: //台湾通行证
                if (event.getHsContractBean().getOcrIdentify() != null && event.getHsContractBean().getOcrIdentify().getMainlandPermitContent() != null) {
                    et_tenantary_name.setText(event.getHsContractBean().getOcrIdentify().getMainlandPermitContent().getName());
                    et_certificate_num.setText(event.getHsContractBean().getOcrIdentify().getMainlandPermitContent().getNumber());
                }
                et_certificate_photo.setText(TextUtils.isEmpty(event.getHsContractBean().getFrontOfIdCard()) || TextUtils.isEmpty(event.getHsContractBean().getBackOfIdCard()) ? "" : "已添加");
                break;
        }
        hsContractBean.setOcrIdentify(event.getHsContractBean().getOcrIdentify());
        hsContractBean.setFrontOfIdCard(event.getHsContractBean().getFrontOfIdCard());
        hsContractBean.setBackOfIdCard(event.getHsContractBean().getBackOfIdCard());
        hsContractBean.setIdType(event.getHsContractBean().getIdType());
        detailVo.setFrontOfIdCard(event.getHsContractBean().getFrontOfIdCard());
        detailVo.setBackOfIdCard(event.getHsContractBean().getBackOfIdCard());
        detailVo.setIdType(event.getHsContractBean().getIdType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadHandoverPicEvent event) {
        // URLs are joined with commas, the same form that onClick splits when it reopens the
        // upload screen; hsContractBean keeps the list itself. An empty list clears both the URL
        // and the status.
        StringBuilder upResResultUrls = new StringBuilder();
        for (String url : event.getHandoverPicUrls()) {
            if (!TextUtils.isEmpty(upResResultUrls.toString())) upResResultUrls.append(",");
            upResResultUrls.append(url);
        }
        detailVo.setHandoverListUrl(upResResultUrls.toString());
        if (event.getHandoverPicUrls().size() > 0) {
            et_housing_transfer_list.setText("已上传");
        } else {
            et_housing_transfer_list.setText("");
        }
        hsContractBean.setHandoverListUrl(event.getHandoverPicUrls());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadReceiptPicEvent event) {
        // Same joining as the handover handler, applied to receipt photos.
        StringBuilder upResResultUrls = new StringBuilder();
        for (String url : event.getReceiptPicUrls()) {
            if (!TextUtils.isEmpty(upResResultUrls.toString())) upResResultUrls.append(",");
            upResResultUrls.append(url);
        }
        detailVo.setReceiptUrl(upResResultUrls.toString());
        if (event.getReceiptPicUrls().size() > 0) {
            et_receipt.setText("已上传");
        } else {
            et_receipt.setText("");
        }
        hsContractBean.setReceiptUrl(event.getReceiptPicUrls());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadPaperContractPicEvent event) {
        // Contract photos apply only to paper contracts (type 2); for any other type the event is
        // ignored.
        if (detailVo.getType() == 2) { // 纸质合同
            StringBuilder upResResultUrls = new StringBuilder();
            for (String url : event.getSignUrls()) {
                if (!TextUtils.isEmpty(upResResultUrls.toString())) upResResultUrls.append(",");
                upResResultUrls.append(url);
            }
            detailVo.setSignUrl(upResResultUrls.toString());
            if (event.getSignUrls().size() > 0) {
                et_contract_photo.setText("已上传");
            } else {
                et_contract_photo.setText("");
            }
            hsContractBean.setSignUrl(event.getSignUrls());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddEmergencyPersonEvent event) {
        // Name and phone are kept only as a pair; if either is empty, both are cleared in both
        // objects.
        if (!TextUtils.isEmpty(event.getName()) && !TextUtils.isEmpty(event.getPhone())) {
            et_add_emergency_contact.setText("已添加");
            detailVo.setEmergencyContact(event.getName());
            detailVo.setEmergencyContactPhone(event.getPhone());
        } else {
            et_add_emergency_contact.setText("");
            et_add_emergency_contact.setHint("请选择");
            detailVo.setEmergencyContact("");
            detailVo.setEmergencyContactPhone("");
        }
        hsContractBean.setEmergencyContact(detailVo.getEmergencyContact());
        hsContractBean.setEmergencyContactPhone(detailVo.getEmergencyContactPhone());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SupplementaryClauseEvent event) {
        // An empty clause shows "未添加" here, whereas init leaves the text blank.
        et_supplementary_clause.setText(TextUtils.isEmpty(event.getSupplementaryProvisions()) ? "未添加" : "已添加");
        detailVo.setSupplementaryProvisions(event.getSupplementaryProvisions());
        hsContractBean.setSupplementaryProvisions(event.getSupplementaryProvisions());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WaterEleGasFeesEvent event) {
        // Any result marks the fees as set, even with empty values, unlike the checks in init.
        detailVo.setElectricityMeterPriceId(event.getEleId());
        detailVo.setElectricityPrice(event.getEle());
        detailVo.setWaterMeterPriceId(event.getWaterId());
        detailVo.setWaterPrice(event.getWater());
        et_set_water_electricity_fees.setText("已设置");
        hsContractBean.setElectricityPrice(event.getEle());
        hsContractBean.setElectricityMeterPriceId(event.getEleId());
        hsContractBean.setWaterPrice(event.getWater());
        hsContractBean.setWaterMeterPriceId(event.getWaterId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddOrRemoveRoommatesEvent event) {
        // The list is created on first use so that it can be changed in place. A removal walks to
        // the event position and drops that single entry; a position past the end removes nothing.
        // An edit copies fields into the existing entry instead of replacing it, and an add
        // appends the event's bean.
        if (detailVo.getResidentList() == null) detailVo.setResidentList(new ArrayList<>());
        if (!event.isAdd()) {
            int i = 0;
            Iterator<LivingPersonBean> iterator = detailVo.getResidentList().iterator();
            while (iterator.hasNext()) {
                iterator.next();
                if (i == event.getPosition()) {
                    iterator.remove();
                    break;
                }
                i++;
            }
            et_add_living_person.setText(detailVo.getResidentList().size() == 0 ? "" : String.valueOf(detailVo.getResidentList().size()));
        } else {
            if (event.isEdit()) {
                detailVo.getResidentList().get(event.getPosition()).setName(event.getBean().getName());
                detailVo.getResidentList().get(event.getPosition()).setPhone(event.getBean().getPhone());
                detailVo.getResidentList().get(event.getPosition()).setIsAdult(event.getBean().getIsAdult());

                detailVo.getResidentList().get(event.getPosition()).setIdType(event.getBean().getIdType());
                detailVo.getResidentList().get(event.getPosition()).setIdNo(event.getBean().getIdNo());
                detailVo.getResidentList().get(event.getPosition()).setFrontOfIdCard(event.getBean().getFrontOfIdCard());
                detailVo.getResidentList().get(event.getPosition()).setBackOfIdCard(event.getBean().getBackOfIdCard());
            } else {
                detailVo.getResidentList().add(event.getBean());
            }
            et_add_living_person.setText(String.valueOf(detailVo.getResidentList().size()));
        }
        hsContractBean.setResidentList(detailVo.getResidentList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateContractSuccessEvent event) {
        // Sent once the contract created downstream succeeds; it closes this screen.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clean-up happens only when finishing, so events from child screens still arrive while
        // they cover this one.
        if (isFinishing()) {
            if (subscribe != null) subscribe.dispose();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (subscribe != null) subscribe.dispose();
        // On a normal finish, onStop has already unregistered, hence the isRegistered check;
        // calling dispose a second time is harmless.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
