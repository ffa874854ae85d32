/*
 * Renewal form for a house contract. initView fires the renewal-info request for roomBean's house
 * plus five dictionary requests, and each reply fills views and the shared hsContractBean whenever
 * it arrives, in no fixed order. The rent mode in isDayRent decides which start/end calendars,
 * pay-type list and saved index the radio handlers and pickers use, and every picker writes both
 * its label and the bean. Child screens opened through ARouter report back by EventBus events that
 * update the bean and the status labels. goToNext validates in a fixed order, copies the remaining
 * fields into the bean and hands it to the sign-bill screen; a contract-created event finishes the
 * activity.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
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
import butterknife.OnTextChanged;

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
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.LivingPersonBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RenewalContractInfoBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomBean;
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
import com.valnevo.axz.landlord.utils.CommonUtils;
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

public class HSContractRenewalActivity extends BaseActivity {

    /**
     * Shown when the paper-contract radio is checked and hidden for the electronic one, so the
     * contract-number and contract-photo rows appear only for paper contracts.
     */
    @BindView(R.id.group_contract_info)
    Group group_contract_info;
    @BindView(R.id.tv_location)
    TextView tv_location;
    /**
     * Made INVISIBLE in initView, so the click case that calls callCamera is not reachable from
     * the form as shown.
     */
    @BindView(R.id.cl_scan)
    ConstraintLayout cl_scan;
    @BindView(R.id.et_community)
    EditText et_community;
    @BindView(R.id.et_room_address)
    EditText et_room_address;
    @BindView(R.id.et_room_num)
    EditText et_room_num;
    @BindView(R.id.et_house_ownership_certificate_no)
    EditText et_house_ownership_certificate_no;
    @BindView(R.id.et_set_water_electricity_fees)
    TextView et_set_water_electricity_fees;
    @BindView(R.id.et_tenantary_name)
    EditText et_tenantary_name;
    @BindView(R.id.et_tenantary_mobile)
    EditText et_tenantary_mobile;
    @BindView(R.id.et_certificate_type)
    EditText et_certificate_type;
    @BindView(R.id.et_certificate_num)
    EditText et_certificate_num;
    @BindView(R.id.et_certificate_photo)
    TextView et_certificate_photo;
    @BindView(R.id.et_contact_address)
    EditText et_contact_address;
    @BindView(R.id.et_add_emergency_contact)
    TextView et_add_emergency_contact;
    @BindView(R.id.et_add_living_person)
    TextView et_add_living_person;
    @BindView(R.id.rg_rent_type)
    RadioGroup rg_rent_type;
    @BindView(R.id.cl_contract_lease_day)
    ConstraintLayout cl_contract_lease_day;
    @BindView(R.id.cl_contract_lease_month)
    ConstraintLayout cl_contract_lease_month;
    @BindView(R.id.et_contract_lease_day)
    TextView et_contract_lease_day;
    @BindView(R.id.et_contract_lease_month)
    TextView et_contract_lease_month;
    @BindView(R.id.et_contract_start_time)
    TextView et_contract_start_time;
    @BindView(R.id.et_contract_end_time)
    TextView et_contract_end_time;
    @BindView(R.id.tv_total_rent)
    TextView tv_total_rent;
    @BindView(R.id.et_total_rent)
    EditText et_total_rent;
    /**
     * Its visibility doubles as the flag goToNext reads to decide whether a deposit is required;
     * switchDayTypeStr hides it for pay types containing "无押金".
     */
    @BindView(R.id.tv_deposit_star)
    TextView tv_deposit_star;
    @BindView(R.id.et_deposit)
    EditText et_deposit;
    @BindView(R.id.et_pay_rent_type)
    TextView et_pay_rent_type;
    @BindView(R.id.et_pay_rent_day)
    TextView et_pay_rent_day;
    /**
     * The difference message goes into the hint, not the text, and is rewritten by
     * afterTextChanged on every deposit edit.
     */
    @BindView(R.id.tv_deposit_diff)
    TextView tv_deposit_diff;
    @BindView(R.id.et_other_deposit)
    EditText et_other_deposit;
    @BindView(R.id.et_other_deposit_instructions)
    TextView et_other_deposit_instructions;
    @BindView(R.id.et_supplementary_clause)
    TextView et_supplementary_clause;
    @BindView(R.id.et_contract_note)
    EditText et_contract_note;
    @BindView(R.id.et_housing_transfer_list)
    TextView et_housing_transfer_list;
    @BindView(R.id.et_receipt)
    TextView et_receipt;
    @BindView(R.id.et_contract_id)
    EditText et_contract_id;
    @BindView(R.id.et_contract_photo)
    TextView et_contract_photo;

    /**
     * Null until the renewal-info reply arrives; afterTextChanged checks it before reading the
     * original deposit, because typing can happen first.
     */
    private RenewalContractInfoBean bean;
    /**
     * Single request object that accumulates every choice on this screen. It is passed as a
     * parcelable to child screens and finally to the sign-bill screen, and the event handlers copy
     * their results back into it.
     */
    private HSContractBean hsContractBean = new HSContractBean();

    /**
     * Left package-private so the ARouter injector can assign it; it must be non-null before
     * initView, which reads its leasing mode and house id.
     */
    RoomBean roomBean;
    /**
     * Index into rentTimes for the chosen term. Many paths look up
     * rentTimesMap.get(rentTimes.get(rentTimeIndex)); the default of 0 selects the first term once
     * the list has loaded.
     */
    private int rentTimeIndex = 0;
    private int otherDepositIndex = 0;
    private int payRentTimeIndex = 0;
    /**
     * The day, month and year pay-type choices each keep their own index, so switching rent mode
     * and back restores the earlier choice for that mode.
     */
    private int dayPayTypeIndex = 0;
    private int monthPayTypeIndex = 0;
    private int yearPayTypeIndex = 0;
    /**
     * Overwritten with the renewal info's rent type; goToNext treats 2 as day rent and any other
     * value through the fixed-term or custom-date path.
     */
    private int isDayRent = 2; // 租赁类型 2：日租 1：月租 3：年租
    /**
     * Becomes true once a day pay type has been picked; until then, checking the day radio clears
     * the pay-type label instead of restoring index 0.
     */
    private boolean isDayPayTypeOn = false;
    /**
     * Deposit text saved when a no-deposit pay type disables the field, and written back when a
     * pay type with a deposit is chosen again.
     */
    private String depositsStr = "";

    /**
     * Built in the field initializer with this activity, before onCreate; it is only used by
     * callCamera.
     */
    private RxPermissions rxPermissions = new RxPermissions(this);
    private Disposable subscribe;
    private String[] permissionCamera = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Each picker is built lazily on first open and then reused, so builder options such as the
     * end-date range are fixed at that first build.
     */
    private OptionsPickerView<String> rentTimesPicker = null;
    private TimePickerView contractEndTimePicker = null;
    private OptionsPickerView<String> rentTypePicker = null;
    private OptionsPickerView<String> payRentTimePicker = null;
    private OptionsPickerView<String> otherDepositsPicker = null;

    /**
     * Display names of other-deposit kinds in dictionary order; otherDepositsMap turns the chosen
     * name into the id stored in the bean.
     */
    private List<String> otherDeposits = new ArrayList<>();
    private Map<String, String> otherDepositsMap = new HashMap<>();

    /**
     * Labels shown in the pay-type picker for each rent mode, in dictionary order; the maps beside
     * them turn a label back into its integer key for setPayType.
     */
    private List<String> dayRentType = new ArrayList<>();
    private List<String> monthRentType = new ArrayList<>();
    private List<String> yearRentType = new ArrayList<>();
    private Map<String, Integer> dayRentTypeMap = new HashMap<>();
    private Map<String, Integer> monthRentTypeMap = new HashMap<>();
    private Map<String, Integer> yearRentTypeMap = new HashMap<>();

    /**
     * Term labels for the lease picker. rentTimesMap gives each label's key: a positive key is a
     * fixed term whose end date the server computes, and zero means free start and end dates.
     */
    private List<String> rentTimes = new ArrayList<>();
    private Map<String, Integer> rentTimesMap = new HashMap<>();

    /**
     * One-entry first columns of the advance-days picker; the second column comes from the
     * matching secondary list.
     */
    private List<String> payMonthRentTimeTips = Collections.singletonList("每月租金到期的前");
    private List<String> payDayRentTimeTips = Collections.singletonList("租金到期的前");
    /**
     * Second-column choices for month and year rent. The listener maps the chosen label to
     * daysInAdvance, so "3天" becomes 3.
     */
    private List<String> payRentTime = Arrays.asList("0天", "1天", "2天", "3天", "4天", "5天", "6天", "7天");
    /**
     * Filled once with payRentTime when the advance-days picker is first built; the day list is
     * instead rebuilt on every open.
     */
    private List<List<String>> payMonthRentTimeSecondaryList = new ArrayList<>();
    private List<List<String>> payDayRentTimeSecondaryList = new ArrayList<>();

    /**
     * Last label built for each mode, so switching back to month rent restores it while day and
     * year rent clear the field.
     */
    private String payMonthRentTimeStr = "";
    private String payDayRentTimeStr = "";

    /**
     * Starts at the current time and is reset to the renewal start by the info reply. It is the
     * lower bound of the end-date picker and the base for the day-rent advance count.
     */
    private Calendar curCalendar = Calendar.getInstance();
    /**
     * Day and month/year modes keep separate start and end calendars. The info reply sets all five
     * calendars from the same start, and only the pickers and the end-date reply move the end
     * calendars.
     */
    private Calendar dayStartCalendar = Calendar.getInstance();
    private Calendar dayEndCalendar = Calendar.getInstance();
    private Calendar monthStartCalendar = Calendar.getInstance();
    private Calendar monthEndCalendar = Calendar.getInstance();

    /**
     * Rebuilt from the front and back photo URLs on each info reply; the label shows "已添加" when at
     * least one of them is present.
     */
    private ArrayList<String> certificatePicUrls = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_contract_renewal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Registered before any request is made so replies from child screens are not missed;
        // onStop and onDestroy both unregister.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);

        cl_scan.setVisibility(View.INVISIBLE); // 隐藏扫一扫
        // Needs roomBean injected from the intent extra; without it this dereference throws.
        hsContractBean.setLeasingMode(roomBean.getLeasingMode());
        // New contracts start as electronic, matching the group_contract_info rows being hidden
        // until the paper radio is checked.
        hsContractBean.setType(HSContractBean.CONTRACT_TYPE_ELE); // 表示电子合同
        // These six requests run concurrently and their replies arrive in any order, which is why
        // later code checks that rentTimes is non-empty before indexing it.
        getRenewalContractInfo();
        getYearRentType();
        getMonthRentType();
        getDayRentType();
        getRentTimes();
        getDictTypes();

        // Default label for the month and year lease row; it matches the term of 12 the info reply
        // sets for non-day rent.
        et_contract_lease_month.setText("一年");
    }

    /**
     * Refreshes the certificate rows from OCR results after a scan. Only the type name is always
     * written; the other rows change only when the OCR content for that id type is present.
     */
    private void initCertificateInfo() {
        et_certificate_type.setText(hsContractBean.getCertificateTypeName());
        // Id type 1 reads ID-card content and needs both photos for "已添加", type 2 reads passport
        // content and needs only the front, and types 3 and 4 share the permit content. Any other
        // value touches only the type name.
        switch (hsContractBean.getIdType()) {
            case 1:
                if (hsContractBean.getOcrIdentify() != null && hsContractBean.getOcrIdentify().getIdCardContent() != null) {
                    et_tenantary_name.setText(hsContractBean.getOcrIdentify().getIdCardContent().getName());
                    et_certificate_num.setText(hsContractBean.getOcrIdentify().getIdCardContent().getIdNum());
                    et_certificate_photo.setText(TextUtils.isEmpty(hsContractBean.getFrontOfIdCard()) || TextUtils.isEmpty(hsContractBean.getBackOfIdCard()) ? "" : "已添加");
                    et_contact_address.setText(hsContractBean.getOcrIdentify().getIdCardContent().getAddress());
                }
                break;

            case 2:
                if (hsContractBean.getOcrIdentify() != null && hsContractBean.getOcrIdentify().getPassportContent() != null) {
                    et_tenantary_name.setText(hsContractBean.getOcrIdentify().getPassportContent().getName());
                    et_certificate_num.setText(hsContractBean.getOcrIdentify().getPassportContent().getPassportNo());
                    et_certificate_photo.setText(TextUtils.isEmpty(hsContractBean.getFrontOfIdCard()) ? "" : "已添加");
                }
                break;

            case 3:
            case 4:
                if (hsContractBean.getOcrIdentify() != null && hsContractBean.getOcrIdentify().getMainlandPermitContent() != null) {
                    et_tenantary_name.setText(hsContractBean.getOcrIdentify().getMainlandPermitContent().getName());
                    et_certificate_num.setText(hsContractBean.getOcrIdentify().getMainlandPermitContent().getNumber());
                    et_certificate_photo.setText(TextUtils.isEmpty(hsContractBean.getFrontOfIdCard()) || TextUtils.isEmpty(hsContractBean.getBackOfIdCard()) ? "" : "已添加");
                }
                break;
        }
    }

    /**
     * Loads the contract being renewed and prefills the form and hsContractBean from it; the
     * tenant fields it fills are made read-only so they carry over unchanged.
     */
    private void getRenewalContractInfo() {
        hsContractBean.setHouseInfoDetailId(roomBean.getHouseId());
        Map<String, Object> map = new HashMap<>();
        map.put("id", roomBean.getHouseId());
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getRenewalContractInfo(map))
                .subscribe(new ResultObserverBack<RenewalContractInfoBean>() {
                    @Override
                    protected void onSuccess(RenewalContractInfoBean value) {
                        // A null reply leaves the form empty and bean null, so later deposit edits
                        // compare against an original deposit of 0.
                        if (value == null) {
                            return;
                        }
                        bean = value;
                        // 房源信息
                        if (bean.getSignHouseDetailVo() != null) {
                            // A sign-house type of 1 takes its location, community and address
                            // from the apartment fields; every other type uses the address and
                            // housing-estate fields.
                            if (bean.getSignHouseDetailVo().getType() == 1) {
                                tv_location.setText(bean.getSignHouseDetailVo().getApartmentInfoAddress());
                                et_community.setText(bean.getSignHouseDetailVo().getApartmentInfoName());
                                et_room_address.setText(bean.getSignHouseDetailVo().getApartmentInfoAddress());
                            } else {
                                tv_location.setText(bean.getSignHouseDetailVo().getAddress());
                                et_community.setText(bean.getSignHouseDetailVo().getHousingEstate());
                                et_room_address.setText(bean.getSignHouseDetailVo().getAddress());
                            }
                            et_room_num.setText(bean.getSignHouseDetailVo().getName());
                            et_house_ownership_certificate_no.setText(bean.getSignHouseDetailVo().getPropertyRightCertificateNo());
                        }
                        // 水电费
                        if (!TextUtils.isEmpty(bean.getElectricityMeterPriceId()) || !TextUtils.isEmpty(bean.getWaterMeterPriceId())) {
                            et_set_water_electricity_fees.setText("已设置");
                        }
                        hsContractBean.setElectricityMeterPriceId(bean.getElectricityMeterPriceId());
                        hsContractBean.setWaterMeterPriceId(bean.getWaterMeterPriceId());
                        // 租客基本信息
                        setEditEnable(et_tenantary_name, bean.getRentName(), false);
                        setEditEnable(et_tenantary_mobile, bean.getPhone(), false);
                        setEditEnable(et_certificate_type, CommonUtils.getCertificateTypeName(bean.getIdType()), false);
                        hsContractBean.setIdType(bean.getIdType());
                        setEditEnable(et_certificate_num, bean.getIdNo(), false);
                        // 上传证件照片
                        certificatePicUrls.clear();
                        if (!TextUtils.isEmpty(bean.getFrontOfIdCard())) { // 正面/照片
                            certificatePicUrls.add(bean.getFrontOfIdCard());
                        }
                        if (!TextUtils.isEmpty(bean.getBackOfIdCard())) { // 反面
                            certificatePicUrls.add(bean.getBackOfIdCard());
                        }
                        et_certificate_photo.setText(certificatePicUrls.size() == 0 ? "" : "已添加");
                        hsContractBean.setFrontOfIdCard(bean.getFrontOfIdCard());
                        hsContractBean.setBackOfIdCard(bean.getBackOfIdCard());

                        setEditEnable(et_contact_address, bean.getAddress(), false);
                        hsContractBean.setAddress(bean.getAddress());
                        // 紧急联系人
                        et_add_emergency_contact.setText((TextUtils.isEmpty(bean.getEmergencyContact()) && TextUtils.isEmpty(bean.getEmergencyContactPhone())) ? "" : "已添加");
                        hsContractBean.setEmergencyContact(bean.getEmergencyContact());
                        hsContractBean.setEmergencyContactPhone(bean.getEmergencyContactPhone());
                        // 租赁信息
                        isDayRent = bean.getRentType();

                        // The start string is parsed and reformatted to a date-only label. Both
                        // labels show the start until the end-date reply replaces the end label.
                        String startDate = TimeUtils.millis2String(TimeUtils.string2Millis(bean.getStartTime()), "yyyy-MM-dd");
                        et_contract_start_time.setText(startDate);
                        et_contract_end_time.setText(startDate);
                        hsContractBean.setStartTime(bean.getStartTime());
                        // Every calendar starts at the renewal start; day-mode durations, advance
                        // days and the end picker's lower bound are all measured from here.
                        curCalendar.setTime(TimeUtils.string2Date(bean.getStartTime()));
                        dayStartCalendar.setTime(TimeUtils.string2Date(bean.getStartTime()));
                        dayEndCalendar.setTime(TimeUtils.string2Date(bean.getStartTime()));
                        monthStartCalendar.setTime(TimeUtils.string2Date(bean.getStartTime()));
                        monthEndCalendar.setTime(TimeUtils.string2Date(bean.getStartTime()));
                        // check() runs onRadioCheck synchronously, after the calendars are set: its end-date
                        // request then starts from the renewal's start, as the one below does.
                        rg_rent_type.check((bean.getRentType()) == 1 ? R.id.rb_month_rent : (bean.getRentType()) == 3 ? R.id.rb_year_rent : R.id.rb_day_rent);
                        et_contract_lease_day.setText("0天");
                        et_total_rent.setText(TextUtils.isEmpty(bean.getPrice()) ? "" : bean.getPrice());
                        et_deposit.setText(TextUtils.isEmpty(bean.getOriginalDeposit()) ? "" : bean.getOriginalDeposit());
                        // Snapshots the original deposit just shown, so a later switch to a
                        // no-deposit pay type and back restores this value.
                        depositsStr = et_deposit.getText().toString();
                        // 获取合同到期时间
                        if (isDayRent != 2) {
                            hsContractBean.setContractTerm(12);
                            getContractEndTime();
                        }
                    }
                });

    }

    /**
     * Each pay-type list has its own map, keyed by display text, since the same label may have
     * different keys in the day, month and year dictionaries.
     */
    private void getYearRentType() {
        // Entries are appended without clearing, which relies on each dictionary being requested
        // once per activity.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 96);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> value) {
                        // A null reply leaves the list empty, so the pay-type picker shows nothing
                        // and the month and year radios clear the label.
                        if(value == null) return;
                        for (DictChannelNameVo vo : value) {
                            yearRentType.add(vo.getValue());
                            yearRentTypeMap.put(vo.getValue(), vo.getKey());
                        }
                    }
                });
    }

    private void getMonthRentType() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 23);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> value) {
                        if(value == null) return;
                        for (DictChannelNameVo vo : value) {
                            monthRentType.add(vo.getValue());
                            monthRentTypeMap.put(vo.getValue(), vo.getKey());
                        }
                    }
                });
    }

    private void getDayRentType() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 58);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> value) {
                        if(value == null) return;
                        for (DictChannelNameVo vo : value) {
                            dayRentType.add(vo.getValue());
                            dayRentTypeMap.put(vo.getValue(), vo.getKey());
                        }
                    }
                });
    }


    private void getRentTimes() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 66);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> value) {
                        if(value == null) return;
                        for (DictChannelNameVo vo : value) {
                            // With negatives dropped, zero is the only non-positive key left, so
                            // the "<= 0" checks elsewhere pick out the free-date term.
                            if (vo.getKey() < 0) continue; // 排除负值的租期选项
                            rentTimes.add(vo.getValue());
                            rentTimesMap.put(vo.getValue(), vo.getKey());
                        }
                    }
                });
    }

    /**
     * Loads other-deposit kinds by name and id; the picker shows the names and the bean stores the
     * id of the chosen one.
     */
    private void getDictTypes() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 6);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDictTypes(map))
                .subscribe(new ResultObserverBack<List<DictTypeBean>>() {
                    @Override
                    protected void onSuccess(List<DictTypeBean> value) {
                        if(value == null) return;
                        for (DictTypeBean bean : value) {
                            otherDeposits.add(bean.getName());
                            otherDepositsMap.put(bean.getName(), bean.getId());
                        }
                    }
                });
    }

    /**
     * 获取合同结束日期
     */
    private void getContractEndTime() {
        // Asks the server for the end date of a fixed term. It sends the term key and the month
        // start date at midnight, then writes the reply into both the end label and
        // monthEndCalendar, which goToNext uses for the end time.
        Map<String, Object> map = new HashMap<>();
        map.put("contractTerm", hsContractBean.getContractTerm());
        // For example a start calendar on some day at 15:20 is sent as that day's "yyyy-MM-dd"
        // followed by " 00:00:00", whatever the time of day.
        map.put("startTime", TimeUtils.millis2String(monthStartCalendar.getTimeInMillis(), "yyyy-MM-dd") + " 00:00:00");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getContractEndTime(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String value) {
                        if (value == null) return;
                        long endTimeMillis = TimeUtils.string2Millis(value);
                        et_contract_end_time.setText(TimeUtils.millis2String(endTimeMillis, "yyyy-MM-dd"));
                        // Until this reply lands, monthEndCalendar still holds the previous end,
                        // which is the start right after the info reply.
                        monthEndCalendar.setTimeInMillis(endTimeMillis);
                    }
                });
    }

    @OnClick({R.id.cl_set_water_electricity_fees, R.id.cl_housing_transfer_list, R.id.cl_receipt,
            R.id.iv_tips_contract_type, R.id.cl_scan, R.id.tv_next, R.id.cl_certificate_photo,
            R.id.cl_add_emergency_contact, R.id.cl_contract_lease_month, R.id.cl_contract_end_time,
            R.id.cl_pay_rent_type, R.id.cl_pay_rent_day, R.id.cl_other_deposit_instructions,
            R.id.cl_supplementary_clause, R.id.cl_contract_photo})
    public void onClick(View view) {
        // Each row either opens a picker or routes to a child screen; child screens report back
        // through the EventBus handlers further down.
        switch (view.getId()) {
            case R.id.cl_set_water_electricity_fees:
                // The fees screen gets the whole bean; its result arrives as WaterEleGasFeesEvent.
                ARouter.getInstance().build("/houseStatus/act/set/waterEleFees")
                        .withParcelable("HSContractBean", hsContractBean).navigation();
                break;

            case R.id.cl_supplementary_clause: // 补充条款
                ARouter.getInstance().build("/houseStatus/act/supplementaryClause")
                        .withString("SupplementaryClause", hsContractBean.getSupplementaryProvisions())
                        .navigation();
                break;
            case R.id.cl_housing_transfer_list:
                // All three photo rows use the same upload route with a different BusinessType,
                // passing the current URL list or a new empty list so the target never receives
                // null.
                ARouter.getInstance().build("/houseStatus/act/photo/upload")
                        .withInt("BusinessType", 1)
                        .withStringArrayList("ImageUrl", hsContractBean.getHandoverListUrl() == null ? new ArrayList<>():hsContractBean.getHandoverListUrl())
                        .navigation();
                break;
            case R.id.cl_receipt:
                ARouter.getInstance().build("/houseStatus/act/photo/upload")
                        .withInt("BusinessType", 2)
                        .withStringArrayList("ImageUrl", hsContractBean.getReceiptUrl() == null ? new ArrayList<>():hsContractBean.getReceiptUrl())
                        .navigation();

                break;
            case R.id.cl_contract_photo: // 合同照片
                ARouter.getInstance().build("/houseStatus/act/photo/upload")
                        .withInt("BusinessType", 3)
                        .withStringArrayList("ImageUrl", hsContractBean.getSignUrl() == null ? new ArrayList<>():hsContractBean.getSignUrl())
                        .navigation();
                break;

            case R.id.iv_tips_contract_type: // 签约类型提示
                showContractTypeTipsDialog();
                break;

            case R.id.cl_scan:
                callCamera();
                break;

            case R.id.cl_add_emergency_contact:
                ARouter.getInstance().build("/houseStatus/act/emergency/contact")
                        .withString("EmergencyContact", hsContractBean.getEmergencyContact())
                        .withString("EmergencyContactPhone", hsContractBean.getEmergencyContactPhone())
                        .navigation();
                break;

            case R.id.cl_certificate_photo:
                ARouter.getInstance().build("/houseStatus/act/certificate/photo")
                        .withParcelable("HSContractBean", hsContractBean)
                        .navigation();
                break;

            case R.id.cl_contract_lease_month:
                showRentTimerPicker();
                break;

            case R.id.cl_contract_end_time:
                // 固定租期时结束日期由接口计算，不可手选
                if (isDayRent == 2 || (!rentTimes.isEmpty() && rentTimesMap.get(rentTimes.get(rentTimeIndex)) <= 0))
                    showContractEndTimePicker();
                break;

            case R.id.cl_pay_rent_type:
                showRentTypePicker();
                break;

            case R.id.cl_pay_rent_day:
                showPayRentTimePicker();
                break;

            case R.id.cl_other_deposit_instructions:
                showOtherDepositsPicker();
                break;

            case R.id.tv_next:
                goToNext();
                break;
        }
    }

    /**
     * ButterKnife calls this for both the button being unchecked and the one being checked, so
     * each case acts only when isChecked is true.
     */
    @OnCheckedChanged({R.id.rb_day_rent, R.id.rb_month_rent, R.id.rb_year_rent, R.id.rb_contract_paper, R.id.rb_contract_ele})
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_contract_paper: // 线下合同
                if (isChecked) {
                    hsContractBean.setType(HSContractBean.CONTRACT_TYPE_PAPER);
                    group_contract_info.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rb_contract_ele: // 电子合同
                if (isChecked) {
                    hsContractBean.setType(HSContractBean.CONTRACT_TYPE_ELE);
                    group_contract_info.setVisibility(View.GONE);
                }
                break;

            case R.id.rb_day_rent: //日租
                if (isChecked) {
                    isDayRent = 2;
                    tv_total_rent.setText("总租金");
                    cl_contract_lease_day.setVisibility(View.VISIBLE);
                    cl_contract_lease_month.setVisibility(View.INVISIBLE);
                    // Day mode shows its own calendars, so dates picked in month mode are kept
                    // separately and reappear when month rent is checked again.
                    et_contract_start_time.setText(TimeUtils.date2String(dayStartCalendar.getTime(), "yyyy-MM-dd"));
                    et_contract_end_time.setText(TimeUtils.date2String(dayEndCalendar.getTime(), "yyyy-MM-dd"));
                    // The advance-days label is cleared because day mode computes its value from
                    // the dates, and goToNext will then ask for it to be picked again.
                    et_pay_rent_day.setText("");
                    // The day pay type is restored only after the user has picked one and only if
                    // its index is still inside the loaded list.
                    if (isDayPayTypeOn) {
                        if (dayPayTypeIndex < dayRentType.size()) {
                            et_pay_rent_type.setText(dayRentType.get(dayPayTypeIndex));
                            hsContractBean.setPayType(dayRentTypeMap.get(dayRentType.get(dayPayTypeIndex)));
                        } else {
                            et_pay_rent_type.setText("");
                        }
                    } else {
                        et_pay_rent_type.setText("");
                    }
                    // Called after the pay-type label changes so the deposit row follows the new
                    // pay type.
                    switchDayTypeStr();
                }
                break;

            case R.id.rb_month_rent: // 月租
                if (isChecked) {
                    isDayRent = 1;
                    tv_total_rent.setText("月租金");
                    cl_contract_lease_day.setVisibility(View.INVISIBLE);
                    cl_contract_lease_month.setVisibility(View.VISIBLE);
                    // Month rent shows full dates from the month calendars and restores the
                    // advance-days label built earlier in this mode.
                    et_contract_start_time.setText(TimeUtils.date2String(monthStartCalendar.getTime(), "yyyy-MM-dd"));
                    et_contract_end_time.setText(TimeUtils.date2String(monthEndCalendar.getTime(), "yyyy-MM-dd"));
                    et_pay_rent_day.setText(payMonthRentTimeStr);
                    // A fixed term gets 12 months if none is set yet and refreshes the end date
                    // from the server. The terms may not have arrived when the renewal info checks
                    // this button; its onSuccess then sets the term and end date itself.
                    if (!rentTimes.isEmpty() && rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                        if (hsContractBean.getContractTerm() == 0) hsContractBean.setContractTerm(12);
                        getContractEndTime();
                    }
                    // Month rent always restores a pay type when the list has loaded: index 0, the
                    // first entry, until the user picks another.
                    if (monthPayTypeIndex < monthRentType.size()) {
                        et_pay_rent_type.setText(monthRentType.get(monthPayTypeIndex));
                        hsContractBean.setPayType(monthRentTypeMap.get(monthRentType.get(monthPayTypeIndex)));
                    } else {
                        et_pay_rent_type.setText("");
                    }
                    switchDayTypeStr();
                }
                break;

            case R.id.rb_year_rent: // 年租
                if (isChecked) {
                    isDayRent = 3;
                    tv_total_rent.setText("年租金");
                    cl_contract_lease_day.setVisibility(View.INVISIBLE);
                    cl_contract_lease_month.setVisibility(View.VISIBLE);
                    // Year rent shows only the year of each date, while the calendars themselves
                    // keep full dates.
                    et_contract_start_time.setText(TimeUtils.date2String(monthStartCalendar.getTime(), "yyyy"));
                    et_contract_end_time.setText(TimeUtils.date2String(monthEndCalendar.getTime(), "yyyy"));
                    et_pay_rent_day.setText("");
                    // A positive term below 12 is replaced with 12 and the "一年" label before the
                    // end date is requested; a term of 12 or more keeps its key and only refreshes
                    // the end date.
                    if (!rentTimes.isEmpty() && rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                        if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) < 12) {
                            et_contract_lease_month.setText("一年");
                            hsContractBean.setContractTerm(12);
                            if (isDayRent != 2) getContractEndTime();
                        } else {
                            getContractEndTime();
                        }
                    }
                    // As for month rent, the year pay type falls back to index 0 once the year
                    // list has loaded.
                    if (yearPayTypeIndex < yearRentType.size()) {
                        et_pay_rent_type.setText(yearRentType.get(yearPayTypeIndex));
                        hsContractBean.setPayType(yearRentTypeMap.get(yearRentType.get(yearPayTypeIndex)));
                    } else {
                        et_pay_rent_type.setText("");
                    }
                    switchDayTypeStr();
                }
                break;
        }
    }

    /**
     * Shows how the deposit entered differs from the original one. For example an original 2000
     * and a new 2500 give a difference of 500.0 and the increase hint; 1500 gives -500.0, shown as
     * a 500.0 decrease.
     */
    @OnTextChanged(value = R.id.et_deposit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        double price = 0;
        try {
            // An empty field counts as 0, so clearing the deposit shows a decrease equal to the
            // whole original deposit.
            double newDeposit = !TextUtils.isEmpty(s.toString()) ? Double.parseDouble(s.toString()) : 0;
            double oldDeposit = bean != null && !TextUtils.isEmpty(bean.getOriginalDeposit()) ? Double.parseDouble(bean.getOriginalDeposit()) : 0;
            price = newDeposit - oldDeposit; // 原来的押金与现在填写的押金的差值
            if (price > 0) {
                tv_deposit_diff.setHint(String.format("押金涨价:%s元，该差额将在新合同第一期租金账单里补交", price));
                tv_deposit_diff.setVisibility(View.VISIBLE);
            } else if (price < 0) {
                tv_deposit_diff.setHint(String.format("押金降价:%s元，该差额将在新合同第一期租金账单里减免", -price));
                tv_deposit_diff.setVisibility(View.VISIBLE);
            } else {
                tv_deposit_diff.setHint("");
                tv_deposit_diff.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            tv_deposit_diff.setHint("");
            tv_deposit_diff.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in a fixed order and each failure shows a toast and returns. Bean values set by
     * earlier steps, such as the code, term and end time, stay set after a later check fails.
     */
    private void goToNext() {
        // 线下合同，需填写合同编号和上传合同照片
        if (hsContractBean.getType() == HSContractBean.CONTRACT_TYPE_PAPER) {
            if (TextUtils.isEmpty(et_contract_id.getText().toString())) {
                ToastUtil.show("请填写合同编号");
                return;
            } else {
                hsContractBean.setCode(et_contract_id.getText().toString().trim());
            }
            if (hsContractBean.getSignUrl() == null || hsContractBean.getSignUrl().size() == 0) {
                ToastUtil.show("请上传合同照片");
                return;
            }
        }
        // 手机号
        if (TextUtils.isEmpty(et_tenantary_mobile.getText().toString())) {
            ToastUtil.show("请填写手机号");
            return;
        }
        // 租金
        if (TextUtils.isEmpty(et_total_rent.getText().toString())) {
            ToastUtil.show("请填写租金");
            return;
        }
        // The rent is parsed only after the empty check, so an empty field never reaches
        // parseDouble.
        if (Double.parseDouble(et_total_rent.getText().toString()) <= 0) {
            ToastUtils.showShort("租金必须大于0");
            return;
        }
        // 日租
        if (isDayRent == 2) {
            // Day rent needs an end strictly after the start; equal instants are rejected like a
            // reversed range.
            if (dayStartCalendar.getTimeInMillis() >= dayEndCalendar.getTimeInMillis()) {
                ToastUtil.show("开始时间必须大于结束时间");
                return;
            } else {
                long startTime = dayStartCalendar.getTimeInMillis() / 1000L;
                long endTime = dayEndCalendar.getTimeInMillis() / 1000L;
                // Whole days are counted by integer division. An end 10 days and 5 hours after the
                // start gives 10, and 365 days still passes the limit while 366 does not.
                long days = (endTime - startTime) / (3600 * 24); //转为天数
                if (days > 365) {
                    ToastUtils.showShort("日租时间不能超过1年");
                    return;
                }
                // For day rent the term sent is the day count, not a dictionary key.
                hsContractBean.setContractTerm((int) days);
                // The end time is sent as the end of the chosen day, while the start keeps the
                // time string from the renewal info.
                hsContractBean.setEndTime(TimeUtils.millis2String(dayEndCalendar.getTimeInMillis(), "yyyy-MM-dd") + " 23:59:59");
            }

        } else {
            // For month and year rent the term is the key of the chosen term label, so 0 is sent
            // for free dates.
            hsContractBean.setContractTerm(rentTimesMap.get(rentTimes.get(rentTimeIndex)));
            // 固定租期
            if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                hsContractBean.setEndTime(TimeUtils.millis2String(monthEndCalendar.getTimeInMillis(), "yyyy-MM-dd") + " 23:59:59");
                // 自选起止日期
            } else {
                long startTime = monthStartCalendar.getTimeInMillis() / 1000L;
                long endTime = monthEndCalendar.getTimeInMillis() / 1000L;
                // The "+1" counts both ends of the range. An end 29 days after the start gives 30
                // and passes; 28 days after gives 29 and is rejected.
                long days = (endTime - startTime) / (3600 * 24) + 1; //转为天数
                if (days < 30) {
                    ToastUtils.showShort("起止日期必须大于1个月");
                    return;
                }
                hsContractBean.setEndTime(TimeUtils.millis2String(monthEndCalendar.getTimeInMillis(), "yyyy-MM-dd") + " 23:59:59");
            }
        }
        //交租方式
        if (TextUtils.isEmpty(et_pay_rent_type.getText().toString())) {
            ToastUtils.showShort("请选择交租方式");
            return;
        }
        // 押金
        if (tv_deposit_star.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(et_deposit.getText().toString())) {
                ToastUtils.showShort("请填写押金");
                return;
            }
            if (Double.parseDouble(et_deposit.getText().toString()) <= 0) {
                ToastUtils.showShort("押金必须大于0");
                return;
            }
        }
        // 提前交租天数
        if (TextUtils.isEmpty(et_pay_rent_day.getText().toString())) {
            ToastUtils.showShort("请选择提前交租天数");
            return;
        }

        // Remaining form values are copied only after every check has passed; name and id number
        // come from views the info reply made read-only.
        hsContractBean.setPrice(et_total_rent.getText().toString().trim());
        hsContractBean.setRentName(et_tenantary_name.getText().toString());
        hsContractBean.setIdNo(et_certificate_num.getText().toString());
        hsContractBean.setDeposit(et_deposit.getText().toString().trim());
        hsContractBean.setPhone(et_tenantary_mobile.getText().toString().trim());
        hsContractBean.setPropertyRightCertificateNo(et_house_ownership_certificate_no.getText().toString().trim());
        hsContractBean.setRentType(isDayRent);
        hsContractBean.setOtherDeposit(et_other_deposit.getText().toString());
        hsContractBean.setNotes(et_contract_note.getText().toString().trim());
        hsContractBean.setOperationType(2);
        // 上传房源交接单
        hsContractBean.setHandoverListType(1);
        hsContractBean.setReceiptType(1);

        // The sign-bill screen receives the completed bean; when it reports success,
        // CreateContractSuccessEvent closes this form.
        ARouter.getInstance().build("/houseStatus/act/contractSignBill")
                .withParcelable("HSContractBean", hsContractBean)
                .navigation();

    }

    /**
     * Explains electronic and paper contracts; both buttons only dismiss the dialog.
     */
    private void showContractTypeTipsDialog() {

        NormalNoGravityDialogFragment contractTypeDialog = new NormalNoGravityDialogFragment(true);
        contractTypeDialog.setTitle("签约类型");
        contractTypeDialog.setContent("电子合同：\n适用于无纸化电子签约，发起电子签约后，使用短信发送至租客手机号，租客打开链接进行签约，支持电子合同下载。\n" +
                "\n" +
                "纸质合同：\n适用于已和租客线下签约纸质合同，将合同信息补录到系统中，方便统一管理和租金账单收缴。");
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

    private void showRentTimerPicker() {
        if (rentTimesPicker == null) {
            rentTimesPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // Year rent refuses a positive term below 12, keeps the previous choice and shows
                // a toast; zero, the free-date term, is still accepted.
                if (isDayRent == 3 && (rentTimesMap.get(rentTimes.get(options1)) < 12 && rentTimesMap.get(rentTimes.get(options1)) > 0)) {
                    ToastUtils.showShort("年租合同租期至少一年");
                } else {
                    rentTimeIndex = options1;
                    hsContractBean.setContractTerm(rentTimesMap.get(rentTimes.get(options1)));
                    et_contract_lease_month.setText(rentTimes.get(options1));
                    // Only fixed terms ask the server for the end date; for the free-date term the
                    // user sets the end with the end-date picker.
                    if (rentTimesMap.get(rentTimes.get(options1)) > 0) getContractEndTime();
                }
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("选择交租时间");
                tv_cancel.setOnClickListener(v12 -> rentTimesPicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    rentTimesPicker.returnData();
                    rentTimesPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
            // The picker gets the rentTimes list as it stands when first opened.
            rentTimesPicker.setPicker(rentTimes);
        }
        // Re-selects the current term each time the picker opens, so a dismissed picker does not
        // leave a stale highlight.
        rentTimesPicker.setSelectOptions(rentTimeIndex);
        rentTimesPicker.show();
    }

    private void showContractEndTimePicker() {
        Calendar endCalendar = Calendar.getInstance();
        // Upper bound of the picker range: December 31 at 23:59:59, ten years after the current
        // year (Calendar months count from 0, so 11 is December).
        endCalendar.set(endCalendar.get(Calendar.YEAR) + 10, 11, 31, 23, 59, 59);
        if (contractEndTimePicker == null) {
            contractEndTimePicker = new TimePickerBuilder(this, (date, v) -> {
                if (isDayRent == 2) { // 日租，自选日期
                    et_contract_end_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    dayEndCalendar.setTime(date);
                    // In day mode the lease-day label is updated with the end date; an end at or
                    // before the start shows "0天" rather than a negative count.
                    if (dayStartCalendar.getTimeInMillis() >= dayEndCalendar.getTimeInMillis()) {
                        et_contract_lease_day.setText("0天");
                    } else {
                        long startTime = dayStartCalendar.getTimeInMillis() / 1000L;
                        long endTime = dayEndCalendar.getTimeInMillis() / 1000L;
                        // Same whole-day count as goToNext: an end 6 days and 23 hours after the
                        // start shows "6天".
                        long days = (endTime - startTime) / (3600 * 24); //转为天数
                        et_contract_lease_day.setText(String.format(Locale.CHINA, "%d天", days));
                    }
                } else { // 月租、年租
                    // 固定租期
                    if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                        et_contract_end_time.setText(TimeUtils.date2String(date, isDayRent == 3 ? "yyyy" : "yyyy-MM-dd"));
                        monthEndCalendar.setTime(date);
                    } else {
                        // For the free-date term a range shorter than 30 inclusive days is refused
                        // before the label or monthEndCalendar change, so the previous end stays.
                        long startTime = monthStartCalendar.getTimeInMillis() / 1000L;
                        long endTime = TimeUtils.date2Millis(date) / 1000L;
                        long days = (endTime - startTime) / (3600 * 24) + 1; //转为天数
                        if (days < 30) {
                            ToastUtils.showShort("起止日期必须大于1个月");
                            return;
                        }
                        et_contract_end_time.setText(TimeUtils.date2String(date, isDayRent == 3 ? "yyyy" : "yyyy-MM-dd"));
                        monthEndCalendar.setTime(date);
                    }
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("选择日期");
                tv_cancel.setOnClickListener(v12 -> contractEndTimePicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    contractEndTimePicker.returnData();
                    contractEndTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(curCalendar, endCalendar)
                    .build();
        }
        // Opens on the end date of the current mode, so day and month/year ends do not overwrite
        // each other.
        contractEndTimePicker.setDate(isDayRent == 2 ? dayEndCalendar : monthEndCalendar);
        contractEndTimePicker.show();
    }


    /**
     * A single picker serves all three rent modes; its list and selection are swapped on every
     * open to match the current mode.
     */
    private void showRentTypePicker() {

        if (rentTypePicker == null) {
            rentTypePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                if (isDayRent == 2) {
                    // Marks that a day pay type has been chosen, so checking the day radio later
                    // restores it.
                    isDayPayTypeOn = true;
                    dayPayTypeIndex = options1;
                    et_pay_rent_type.setText(dayRentType.get(options1));
                    hsContractBean.setPayType(dayRentTypeMap.get(dayRentType.get(options1)));
                } else if (isDayRent == 1) {
                    monthPayTypeIndex = options1;
                    et_pay_rent_type.setText(monthRentType.get(options1));
                    hsContractBean.setPayType(monthRentTypeMap.get(monthRentType.get(options1)));
                } else {
                    yearPayTypeIndex = options1;
                    et_pay_rent_type.setText(yearRentType.get(options1));
                    hsContractBean.setPayType(yearRentTypeMap.get(yearRentType.get(options1)));
                }
                // Called after every pick so a no-deposit pay type disables the deposit field
                // immediately.
                switchDayTypeStr();
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("选择交租方式");
                tv_cancel.setOnClickListener(v12 -> rentTypePicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    rentTypePicker.returnData();
                    rentTypePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
        }
        if (isDayRent == 2) {
            rentTypePicker.setPicker(dayRentType);
            rentTypePicker.setSelectOptions(dayPayTypeIndex);
        } else if (isDayRent == 1) {
            rentTypePicker.setPicker(monthRentType);
            rentTypePicker.setSelectOptions(monthPayTypeIndex);
        } else {
            rentTypePicker.setPicker(yearRentType);
            rentTypePicker.setSelectOptions(yearPayTypeIndex);
        }
        rentTypePicker.show();
    }

    /**
     * Picks how many days before rent is due the tenant pays. Month and year rent offer 0 to 7
     * days; day rent offers one value computed from the dates.
     */
    private void showPayRentTimePicker() {
        if (payRentTimePicker == null) {
            // The month secondary list is filled only once, when the picker is first built, so
            // payRentTime appears once.
            payMonthRentTimeSecondaryList.clear();
            payMonthRentTimeSecondaryList.add(payRentTime);
            payRentTimePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                String day = "";
                // In day mode the chosen index is ignored and the count is recomputed from the
                // calendars, matching the single entry the picker shows.
                if (isDayRent == 2) { // 日租
                    // 计算第一条日租账单日期和当前日期的天数
                    long count = (dayStartCalendar.getTimeInMillis() / 1000L - curCalendar.getTimeInMillis() / 1000L) / (3600 * 24);
                    if (count >= 7) {
                        count = 7; // 最多不能超过7天
                    } else if (count < 0) {
                        count = 0;
                    }
                    day = String.format(Locale.CHINA, "%d天", count);
                    payDayRentTimeStr = String.format("%s%s", payDayRentTimeTips.get(0), day);
                } else {
                    // Only month and year picks update payRentTimeIndex, which re-selects the
                    // option on the next open.
                    payRentTimeIndex = options2;
                    day = payRentTime.get(options2);
                    payMonthRentTimeStr = String.format("%s%s", payMonthRentTimeTips.get(0), day);
                }
                et_pay_rent_day.setText(isDayRent == 2 ? payDayRentTimeStr : payMonthRentTimeStr);
                // Turns the label back into the integer sent to the server; "0天", and any label
                // not listed, gives 0.
                switch (day) {
                    case "1天":
                        hsContractBean.setDaysInAdvance(1);
                        break;
                    case "2天":
                        hsContractBean.setDaysInAdvance(2);
                        break;
                    case "3天":
                        hsContractBean.setDaysInAdvance(3);
                        break;
                    case "4天":
                        hsContractBean.setDaysInAdvance(4);
                        break;
                    case "5天":
                        hsContractBean.setDaysInAdvance(5);
                        break;
                    case "6天":
                        hsContractBean.setDaysInAdvance(6);
                        break;
                    case "7天":
                        hsContractBean.setDaysInAdvance(7);
                        break;
                    default:
                        hsContractBean.setDaysInAdvance(0);
                        break;
                }
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("选择交租时间");
                tv_cancel.setOnClickListener(v12 -> payRentTimePicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    payRentTimePicker.returnData();
                    payRentTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
        }
        // The day second column is rebuilt on every open so its single entry reflects the current
        // calendars.
        if (isDayRent == 2) {
            payDayRentTimeSecondaryList.clear();
            payDayRentTimeSecondaryList.add(new ArrayList<>());
            long count = (dayStartCalendar.getTimeInMillis() / 1000L - curCalendar.getTimeInMillis() / 1000L) / (3600 * 24);
            if (count >= 7) {
                count = 7;
            } else if (count < 0) {
                count = 0;
            }
            payDayRentTimeSecondaryList.get(0).add(String.format(Locale.CHINA, "%d天", count));
        }
        payRentTimePicker.setPicker(isDayRent == 2 ? payDayRentTimeTips : payMonthRentTimeTips,
                isDayRent == 2 ? payDayRentTimeSecondaryList : payMonthRentTimeSecondaryList);
        // Day mode always selects its only entry; other modes re-select the last chosen number of
        // days.
        payRentTimePicker.setSelectOptions(0, isDayRent == 2 ? 0 : payRentTimeIndex);
        payRentTimePicker.show();
    }

    private void showOtherDepositsPicker() {

        if (otherDepositsPicker == null) {
            otherDepositsPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                otherDepositIndex = options1;
                // The bean stores the dictionary id of the chosen kind, while the row shows its
                // name.
                hsContractBean.setOtherDepositExplain(otherDepositsMap.get(otherDeposits.get(options1)));
                et_other_deposit_instructions.setText(otherDeposits.get(options1));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                final TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("其他押金说明");
                tv_cancel.setOnClickListener(v12 -> otherDepositsPicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    otherDepositsPicker.returnData();
                    otherDepositsPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
            otherDepositsPicker.setPicker(otherDeposits);
        }
        otherDepositsPicker.setSelectOptions(otherDepositIndex);
        otherDepositsPicker.show();
    }

    /**
     * 根据交租方式切换押金输入状态
     */
    private void switchDayTypeStr() {
        // The choice depends on the pay-type label text, so it must run after that label is set.
        String dayType = et_pay_rent_type.getText().toString().trim();
        if (dayType.contains("无押金")) {
            // The current deposit is saved before the field is cleared. Clearing runs
            // afterTextChanged, which then shows a decrease equal to the whole original deposit.
            depositsStr = et_deposit.getText().toString();
            tv_deposit_star.setVisibility(View.GONE);
            et_deposit.setEnabled(false);
            et_deposit.setText("");
            et_deposit.setHint("");
        } else {
            // The saved deposit is written back only when leaving the disabled state, so a deposit
            // the user typed under another pay type is not overwritten.
            if (!et_deposit.isEnabled()) et_deposit.setText(depositsStr);
            tv_deposit_star.setVisibility(View.VISIBLE);
            et_deposit.setEnabled(true);
            et_deposit.setHint("请输入");
        }
    }

    /**
     * 拍照上传证件图片
     */
    private void callCamera() {
        // Asks for camera and storage permissions together; with RxPermissions' request the lambda
        // gets one boolean that is true only when all of them are granted.
        subscribe = rxPermissions.request(permissionCamera).subscribe(granted -> {
            if(granted){
                String date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
                // The output path is a timestamp-named jpg under external storage; the scan screen
                // receives the path and the id type to scan.
                File file = new File(Environment.getExternalStorageDirectory(), date + ".jpg");
                String absolutePath = file.getAbsolutePath();
                // 拍照模式，扫描身份证模式
                ARouter.getInstance().build("/common/act/cameraScan")
                        .withParcelable("HSContractBean", hsContractBean)
                        .withInt("CertificateType", hsContractBean.getIdType())
                        .withBoolean("NeedEventBus", true)
                        .withString("outputFilePath", absolutePath).navigation();
            }
        });
    }

    /**
     * Sets the text and the enabled state in one call; the info reply uses it with false to lock
     * the carried-over tenant fields.
     */
    private void setEditEnable(EditText view, String tag, boolean enable) {
        view.setText(tag);
        view.setEnabled(enable);
    }

    /**
     * 拍照或识别后，将图片或信息放到bean作为参数传递
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TakeCertificatePhotoToBeanEvent event) {
        hsContractBean.setOcrIdentify(event.getHsContractBean().getOcrIdentify());
        hsContractBean.setFrontOfIdCard(event.getHsContractBean().getFrontOfIdCard());
        hsContractBean.setBackOfIdCard(event.getHsContractBean().getBackOfIdCard());
        hsContractBean.setIdType(event.getHsContractBean().getIdType());
        hsContractBean.setCertificateTypeName(event.getHsContractBean().getCertificateTypeName());
        initCertificateInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadHandoverPicEvent event) {
        // The whole URL list replaces the stored one; an empty list clears the "已上传" label.
        hsContractBean.setHandoverListUrl(event.getHandoverPicUrls());
        if (event.getHandoverPicUrls().size() > 0) {
            et_housing_transfer_list.setText("已上传");
        } else {
            et_housing_transfer_list.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadReceiptPicEvent event) {
        hsContractBean.setReceiptUrl(event.getReceiptPicUrls());
        if (event.getReceiptPicUrls().size() > 0) {
            et_receipt.setText("已上传");
        } else {
            et_receipt.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadPaperContractPicEvent event) {
        // Contract photos are kept only while the paper type is selected; an event that arrives
        // under the electronic type is dropped.
        if (hsContractBean.getType() == HSContractBean.CONTRACT_TYPE_PAPER) {
            hsContractBean.setSignUrl(event.getSignUrls());
            if (event.getSignUrls().size() > 0) {
                et_contract_photo.setText("已上传");
            } else {
                et_contract_photo.setText("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddEmergencyPersonEvent event) {
        // A contact missing either the name or the phone is treated as removed: both bean fields
        // become empty strings and the row shows the placeholder hint.
        if (TextUtils.isEmpty(event.getName()) || TextUtils.isEmpty(event.getPhone())) {
            et_add_emergency_contact.setText("");
            et_add_emergency_contact.setHint("请选择");
            hsContractBean.setEmergencyContact("");
            hsContractBean.setEmergencyContactPhone("");
        } else {
            et_add_emergency_contact.setText("已添加");
            hsContractBean.setEmergencyContact(event.getName());
            hsContractBean.setEmergencyContactPhone(event.getPhone());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SupplementaryClauseEvent event) {
        // An empty clause shows "未添加" and stores the empty value, so reopening the clause screen
        // starts blank.
        et_supplementary_clause.setText(TextUtils.isEmpty(event.getSupplementaryProvisions()) ? "未添加" : "已添加");
        hsContractBean.setSupplementaryProvisions(event.getSupplementaryProvisions());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WaterEleGasFeesEvent event) {
        // Prices and meter ids are copied as sent, and the label shows "已设置" whatever their
        // values.
        hsContractBean.setElectricityPrice(event.getEle());
        hsContractBean.setElectricityMeterPriceId(event.getEleId());
        hsContractBean.setWaterPrice(event.getWater());
        hsContractBean.setWaterMeterPriceId(event.getWaterId());

        et_set_water_electricity_fees.setText("已设置");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddOrRemoveRoommatesEvent event) {
        // The resident list is created on first use so add, edit and remove can all work on it.
        if (hsContractBean.getResidentList() == null)
            hsContractBean.setResidentList(new ArrayList<>());
        if (!event.isAdd()) {
            // Removes by position while walking the list: position 1 removes the second resident,
            // and a position past the end removes nothing.
            int i = 0;
            for (Iterator<LivingPersonBean> iterator = hsContractBean.getResidentList().iterator(); iterator.hasNext(); i++) {
                iterator.next();
                if (i == event.getPosition()) {
                    iterator.remove();
                    break;
                }
            }
            // After a removal the label shows the remaining count, or an empty string when none
            // are left.
            et_add_living_person.setText(hsContractBean.getResidentList().size() == 0 ? "" : String.valueOf(hsContractBean.getResidentList().size()));
            return;
        }
        // An edit overwrites each field of the resident already at that position, keeping the same
        // object in the list; otherwise the event's bean is appended.
        if (event.isEdit()) {
            hsContractBean.getResidentList().get(event.getPosition()).setName(event.getBean().getName());
            hsContractBean.getResidentList().get(event.getPosition()).setPhone(event.getBean().getPhone());
            hsContractBean.getResidentList().get(event.getPosition()).setIsAdult(event.getBean().getIsAdult());
            hsContractBean.getResidentList().get(event.getPosition()).setIdType(event.getBean().getIdType());
            hsContractBean.getResidentList().get(event.getPosition()).setIdNo(event.getBean().getIdNo());
            hsContractBean.getResidentList().get(event.getPosition()).setFrontOfIdCard(event.getBean().getFrontOfIdCard());
            hsContractBean.getResidentList().get(event.getPosition()).setBackOfIdCard(event.getBean().getBackOfIdCard());
        } else {
            hsContractBean.getResidentList().add(event.getBean());
        }
        et_add_living_person.setText(String.valueOf(hsContractBean.getResidentList().size()));
    }

    /**
     * 合同创建成功后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateContractSuccessEvent event) {
        // Closes the form once the sign-bill flow reports success.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup runs in onStop only when the activity is finishing; a stop for any other reason
        // keeps the subscription and the EventBus registration.
        if (isFinishing()) {
            if (subscribe != null) {
                subscribe.dispose();
            }
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if onStop has not already done so, since both paths may run for the
        // same finish.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
