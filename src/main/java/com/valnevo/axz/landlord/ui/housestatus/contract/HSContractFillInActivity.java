/*
 * Collects the data for a rental contract on one screen by filling the hsContractBean field, which
 * the generated ARouter injector reads from the intent, and passes that bean on to the
 * contract-bill screen once goToNext accepts the input. initView starts asynchronous dictionary
 * and meter-price requests whose responses fill the lists and maps that the pickers read later.
 * The rent mode isDayRent (1, 2 or 3) picks which calendar pair, pay-type list and date format
 * each picker and check uses. Screens opened from onClick report back through EventBus events that
 * write into the same bean and update a status label. Most handlers use the bean without a null
 * check, so it must have been injected before they run.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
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
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.LivingPersonBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MeterPriceBean;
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

/**
 * 填写合同页面
 **/
public class HSContractFillInActivity extends BaseActivity {

    @BindView(R.id.tv_location)
    TextView tv_location;//定位

    @BindView(R.id.et_community)
    EditText et_community;//小区

    @BindView(R.id.et_room_address)
    EditText et_room_address;//房屋地址

    @BindView(R.id.et_room_num)
    EditText et_room_num;//房间号

    @BindView(R.id.rg_contract_type)
    RadioGroup rg_contract_type;//合同类型

    /**
     * Visible only while the paper-contract radio button is checked; holds the contract number and
     * photo rows that goToNext requires for paper contracts.
     */
    @BindView(R.id.group_contract_info)
    Group group_contract_info;//纸质合同布局集合

    @BindView(R.id.et_contract_id)
    EditText et_contract_id;//合同编号

    @BindView(R.id.et_contract_photo)
    TextView et_contract_photo;//合同照片

    @BindView(R.id.et_house_ownership_certificate_no)
    EditText et_house_ownership_certificate_no;//房产证编号

    @BindView(R.id.et_tenantary_name)
    EditText et_tenantary_name;//承租人姓名

    @BindView(R.id.et_tenantary_mobile)
    EditText et_tenantary_mobile;//手机号

    @BindView(R.id.et_certificate_type)
    EditText et_certificate_type;//证件类型

    /**
     * Its text is either "已添加" or empty, as set by initCertificateInfo, and goToNext treats empty
     * text as "no certificate photo".
     */
    @BindView(R.id.et_certificate_photo)
    TextView et_certificate_photo;//证件照片

    @BindView(R.id.et_total_rent)
    EditText et_total_rent;//总租金

    @BindView(R.id.tv_total_rent)
    TextView tv_total_rent;//租金类型

    @BindView(R.id.cl_contract_lease_month)
    ConstraintLayout cl_contract_lease_month;//交租时间

    @BindView(R.id.et_contract_lease_month)
    TextView et_contract_lease_month;//交租时间

    @BindView(R.id.cl_contract_lease_day)
    ConstraintLayout cl_contract_lease_day;//租期天数

    @BindView(R.id.et_contract_lease_day)
    TextView et_contract_lease_day;//租期天数

    /**
     * Its visibility decides whether goToNext requires a positive deposit; switchDayTypeStr hides
     * it for pay types containing "无押金".
     */
    @BindView(R.id.tv_deposit_star)
    TextView tv_deposit_star;//是否无押金

    @BindView(R.id.et_deposit)
    EditText et_deposit;

    /**
     * The label shown here is also what switchDayTypeStr scans for "无押金" and what goToNext checks
     * for emptiness.
     */
    @BindView(R.id.et_pay_rent_type)
    TextView et_pay_rent_type;//交租方式

    /**
     * goToNext rejects the form while this text is empty, so the advance-payment picker must be
     * confirmed at least once.
     */
    @BindView(R.id.et_pay_rent_day)
    TextView et_pay_rent_day;//提前交租

    @BindView(R.id.et_other_deposit)
    EditText et_other_deposit;//其他押金

    @BindView(R.id.et_other_deposit_instructions)
    TextView et_other_deposit_instructions;//其他押金说明

    @BindView(R.id.et_contract_start_time)
    TextView et_contract_start_time;//开始时间

    @BindView(R.id.et_contract_end_time)
    TextView et_contract_end_time;//结束时间

    @BindView(R.id.et_set_water_electricity_fees)
    TextView et_set_water_electricity_fees;//设置水电燃气费

    @BindView(R.id.et_receipt)
    TextView et_receipt;//收据

    @BindView(R.id.et_contact_address)
    EditText et_contact_address;//通讯地址

    @BindView(R.id.et_contract_note)
    EditText et_contract_note;//合同备注

    @BindView(R.id.et_add_emergency_contact)
    TextView et_add_emergency_contact;

    @BindView(R.id.et_add_living_person)
    TextView et_add_living_person;

    @BindView(R.id.et_certificate_num)
    EditText et_certificate_num;

    @BindView(R.id.et_supplementary_clause)
    TextView et_supplementary_clause;//补充条款

    @BindView(R.id.et_housing_transfer_list)
    TextView et_housing_transfer_list;//房屋交接清单

    /**
     * Index into rentTimes; the term itself is always read back as
     * rentTimesMap.get(rentTimes.get(rentTimeIndex)). A term above 0 means the end date comes from
     * the server, while 0 or below lets the user pick the end date, subject to the 30-day minimum.
     */
    private int rentTimeIndex = 0;//交租时间
    private int otherDepositIndex = 0;//其他押金
    /**
     * Second-column index chosen in the advance-payment picker for month and year rent; day rent
     * does not use it.
     */
    private int payRentTimeIndex = 0;//提前交租
    /**
     * Each pay-type index is remembered per mode, so switching modes restores the earlier pick for
     * that mode.
     */
    private int dayPayTypeIndex = 0;//日租付租方式
    private int monthPayTypeIndex = 0;//月租付租方式
    private int yearPayTypeIndex = 0;//年租付租方式

    /**
     * Starts at 2, so the screen is in day-rent mode until a rent radio button reports a check.
     */
    private int isDayRent = 2;//租赁类型：1月租 2日租 3年租

    /**
     * Set on the first day-rent pay-type pick; switching back to day rent restores the day label
     * only after such a pick.
     */
    private boolean isDayPayTypeOn = false;//日租是否选择了付租方式

    /**
     * Holds the deposit text while a no-deposit pay type has the field cleared and disabled;
     * switchDayTypeStr writes it back when leaving that type.
     */
    private String depositsStr = "";//暂时缓存押金数据


    /**
     * Filled from the "HSContractBean" extra by the generated injector, and written to by pickers,
     * events and goToNext before it is sent to the next screen.
     */
    HSContractBean hsContractBean;

    private RxPermissions rxPermissions = new RxPermissions(this);

    /**
     * Holds the pending permission request from callCamera; disposed in onStop once the activity
     * is finishing.
     */
    private Disposable subscribe;
    //请求权限
    private String[] permissionCamera = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Pickers are built on first use and reused afterwards. The date pickers are built again after
     * a rent-type switch.
     */
    private OptionsPickerView<String> rentTimesPicker = null;//交租时间选择器
    private TimePickerView contractStartTimePicker = null;//合同开始时间
    private TimePickerView contractEndTimePicker = null;//合同结束时间
    private TimePickerView paperContractEndTimePicker = null;//纸质合同结束时间
    private TimePickerView paperContractStartTimePicker = null;//纸质合同开始时间
    private OptionsPickerView<String> rentTypePicker = null;//交租方式选择器
    private OptionsPickerView<String> payRentTimePicker = null;//提前交租时间选择器
    private OptionsPickerView<String> otherDepositsPicker = null;//其他押金选择器


    /**
     * Filled by the dictionary responses in their arrival order, which is also the row order of
     * the pay-type picker.
     */
    private List<String> dayRentType = new ArrayList<>();//日租付租方式
    private List<String> monthRentType = new ArrayList<>();//月租付租方式
    private List<String> yearRentType = new ArrayList<>();//年租付租方式
    /**
     * Each maps a pay-type label of its own dictionary to its key, sent as the pay type. The same
     * label may have different keys in the day, month and year dictionaries.
     */
    private Map<String, Integer> dayRentTypeMap = new HashMap<>();//日租方式的map
    private Map<String, Integer> monthRentTypeMap = new HashMap<>();//月租方式的map
    private Map<String, Integer> yearRentTypeMap = new HashMap<>();//年租方式的map


    /**
     * Labels for the lease-term picker; the map gives each label's term value. The code treats 12
     * as one year (label "一年") and values of 0 or below as free-form terms.
     */
    private List<String> rentTimes = new ArrayList<>();//交租时间
    private Map<String, Integer> rentTimesMap = new HashMap<>();//时间的map


    /**
     * Names shown in the other-deposit picker; the map gives the id string stored on the bean.
     */
    private List<String> otherDeposits = new ArrayList<>();//其他押金说明
    private Map<String, String> otherDepositsMap = new HashMap<>();//其他押金说明的map


    /**
     * Each tips list has one entry, so the advance-payment picker's first column always shows a
     * single fixed prompt.
     */
    private List<String> payMonthRentTimeTips = Collections.singletonList("每月租金到期的前");//提前交租的提示
    private List<String> payDayRentTimeTips = Collections.singletonList("租金到期的前");//提前交租的提示
    /**
     * Second-column labels "0天" to "7天"; the picker callback maps the chosen label back to an
     * integer.
     */
    private List<String> payRentTime = Arrays.asList("0天", "1天", "2天", "3天", "4天", "5天", "6天", "7天");//提前交租的时间
    /**
     * Second-level lists for the advance-payment picker, one inner list per first-column entry;
     * the day list is rebuilt on each open.
     */
    private List<List<String>> payMonthRentTimeSecondaryList = new ArrayList<>();//提前交租的提示的2级列表
    private List<List<String>> payDayRentTimeSecondaryList = new ArrayList<>();//提前交租的提示的2级列表

    /**
     * Last advance-payment text built for each mode, shown in et_pay_rent_day.
     */
    private String payMonthRentTimeStr = "";
    private String payDayRentTimeStr = "";

    /**
     * Captured when the activity is created; it is the earliest date on the electronic-contract
     * pickers and the origin for the day-rent advance-day count.
     */
    private Calendar curCalendar = Calendar.getInstance();//当前时间的日历
    /**
     * Both day calendars start at the same instant, so the lease starts at 0 days and goToNext
     * refuses day rent until the end date is moved past the start.
     */
    private Calendar dayStartCalendar = Calendar.getInstance();//日租开始日期
    private Calendar dayEndCalendar = Calendar.getInstance();//日租结束日期

    /**
     * Start and end for month and year rent; the end is set either by the getContractEndTime
     * response or by the end-date picker.
     */
    private Calendar monthStartCalendar = Calendar.getInstance();//月租开始时间
    private Calendar monthEndCalendar = Calendar.getInstance();//月租结束时间


    @Override
    protected int getResId() {
        return R.layout.house_status_activity_contract_fill_in;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Registered before any child screen can post results; unregistered in onStop when
        // finishing or in onDestroy.
        EventBus.getDefault().register(this);

        initStatus(R.color.white, true);

        // Five dictionary requests run concurrently and fill their lists only when each response
        // arrives, so a picker opened earlier shows whatever has been loaded so far.
        getYearRentType();

        getMonthRentType();//获取月付租方式
        getDayRentType();//获取日付租方式
        getRentTimes();//获取交租时间

        getDictTypes();//获取其他押金说明

        // Only this block guards against a missing bean; the later handlers dereference it
        // directly.
        if (hsContractBean != null) {
            tv_location.setText(hsContractBean.getHouseAddress());//定位
            et_community.setText(hsContractBean.getEstateName());//社区
            et_room_address.setText(hsContractBean.getHouseAddress());//房屋地址
            et_room_num.setText(hsContractBean.getHouseNo());//房间号

            // Checking the button fires onRadioCheck, which stores the contract type on the bean
            // and shows or hides the paper-contract rows.
            rg_contract_type.check(hsContractBean.getType() == HSContractBean.CONTRACT_TYPE_PAPER ? R.id.rb_contract_paper : R.id.rb_contract_ele);//合同类型
            et_house_ownership_certificate_no.setText(hsContractBean.getPropertyRightCertificateNo());//房产证编号

            // Default meter prices are fetched only when both meter price ids are empty; if either
            // id is present the fees row is just marked as set.
            if (TextUtils.isEmpty(hsContractBean.getElectricityMeterPriceId()) && TextUtils.isEmpty(hsContractBean.getWaterMeterPriceId())) {
                //获取房屋的水电价格
                getElePriceList();//获取电价
                getWaterPriceList();//获取水价
            } else {
                et_set_water_electricity_fees.setText("已设置");//水电燃气费
            }


            et_total_rent.setText(TextUtils.isEmpty(hsContractBean.getPrice()) ? "" : hsContractBean.getPrice());//总租金
            // The deposit starts equal to the rent price, and that value is cached below so a
            // later switch away from a no-deposit pay type can restore it.
            et_deposit.setText(TextUtils.isEmpty(hsContractBean.getPrice()) ? "" : hsContractBean.getPrice());//押金

            depositsStr = et_deposit.getText().toString();

            initCertificateInfo();
        }


        // Shows the one-year label and stores term 12, although rentTimeIndex still points at the
        // first dictionary entry.
        et_contract_lease_month.setText("一年");
        if (hsContractBean != null) {
            hsContractBean.setContractTerm(12);
        }
        // Runs only when a mode other than day rent was already chosen before this point.
        if (isDayRent != 2) {
            getContractEndTime();//获取合同结束日期
        }


        // Start shows today and end shows dayEndCalendar, which also holds the creation time, so
        // both show the same day and the lease shows 0 days.
        et_contract_start_time.setText(TimeUtils.millis2String(curCalendar.getTimeInMillis(), "yyyy-MM-dd"));//开始时间
        et_contract_end_time.setText(TimeUtils.date2String(dayEndCalendar.getTime(), "yyyy-MM-dd"));//结束日期
        et_contract_lease_day.setText("0天");//租期天数
    }


    //初始化证件信息
    private void initCertificateInfo() {
        // Copies OCR results and photo status onto the form; called from initView and again after
        // each scan event. Id type 1 also fills the address, type 2 needs only a front photo, and
        // types 3 and 4 share one branch. Any other type sets only the certificate type name.
        et_certificate_type.setText(hsContractBean.getCertificateTypeName());//证件类型

        switch (hsContractBean.getIdType()) {
            case 1://身份证
                // OCR content may be absent, for example before any scan; the text fields then
                // keep what they already hold.
                if (hsContractBean.getOcrIdentify() != null && hsContractBean.getOcrIdentify().getIdCardContent() != null) {
                    et_tenantary_name.setText(hsContractBean.getOcrIdentify().getIdCardContent().getName());//证件姓名

                    et_certificate_num.setText(hsContractBean.getOcrIdentify().getIdCardContent().getIdNum());//证件号码

                    et_contact_address.setText(hsContractBean.getOcrIdentify().getIdCardContent().getAddress());//通讯地址
                }
                // "已添加" only when both the front and back images are present; otherwise the empty
                // label makes goToNext ask for the photo.
                et_certificate_photo.setText(TextUtils.isEmpty(hsContractBean.getFrontOfIdCard()) || TextUtils.isEmpty(hsContractBean.getBackOfIdCard()) ? "" : "已添加");//证件照片
                break;
            case 2://护照
                if (hsContractBean.getOcrIdentify() != null && hsContractBean.getOcrIdentify().getPassportContent() != null) {
                    et_tenantary_name.setText(hsContractBean.getOcrIdentify().getPassportContent().getName());//证件姓名

                    et_certificate_num.setText(hsContractBean.getOcrIdentify().getPassportContent().getPassportNo());//证件号码
                }
                // Passports need only the front image for the photo label.
                et_certificate_photo.setText(TextUtils.isEmpty(hsContractBean.getFrontOfIdCard()) ? "" : "已添加");//证件照片
                break;
            // Type 3 falls through and is handled exactly like type 4.
            case 3:
            case 4://往来内地通行证
                if (hsContractBean.getOcrIdentify() != null && hsContractBean.getOcrIdentify().getMainlandPermitContent() != null) {
                    et_tenantary_name.setText(hsContractBean.getOcrIdentify().getMainlandPermitContent().getName());
                    et_certificate_num.setText(hsContractBean.getOcrIdentify().getMainlandPermitContent().getNumber());
                }
                et_certificate_photo.setText(TextUtils.isEmpty(hsContractBean.getFrontOfIdCard()) || TextUtils.isEmpty(hsContractBean.getBackOfIdCard()) ? "" : "已添加");//证件照片
                break;
        }
    }


    //获取月租交租方式
    private void getMonthRentType() {
        // Appends each label to monthRentType and maps it to its key. Nothing is cleared first, so
        // every call adds entries again; a label repeated in the response appears twice in the
        // list while the map keeps the key of its last occurrence.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 23);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> response) {
                        // A null response leaves the list empty, and the pay-type picker then has
                        // nothing to offer for month rent.
                        if (response == null) {
                            return;
                        }

                        for (DictChannelNameVo vo : response) {
                            monthRentType.add(vo.getValue());
                            monthRentTypeMap.put(vo.getValue(), vo.getKey());
                        }
                    }
                });
    }

    //获取年租交租方式
    private void getYearRentType() {
        // Same flow as getMonthRentType, filling the year-rent list and map.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 96);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> response) {
                        if (response == null) {
                            return;
                        }

                        for (DictChannelNameVo vo : response) {
                            yearRentType.add(vo.getValue());
                            yearRentTypeMap.put(vo.getValue(), vo.getKey());
                        }
                    }
                });
    }




    //获取日租交租方式
    private void getDayRentType() {
        // Same flow as getMonthRentType, filling the day-rent list and map that showRentTypePicker
        // and onRadioCheck read.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 58);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> response) {
                        if (response == null) {
                            return;
                        }

                        for (DictChannelNameVo vo : response) {
                            dayRentType.add(vo.getValue());
                            dayRentTypeMap.put(vo.getValue(), vo.getKey());
                        }
                    }
                });
    }

    //获取交租时间
    private void getRentTimes() {
        // Fills the lease-term labels and their values; the term picker is given this same list
        // object when it is first built.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 57);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> response) {
                        if (response == null) {
                            return;
                        }

                        for (DictChannelNameVo vo : response) {
                            rentTimes.add(vo.getValue());
                            rentTimesMap.put(vo.getValue(), vo.getKey());
                        }
                    }
                });
    }


    //获取其他押金说明
    private void getDictTypes() {
        // Uses a different endpoint from the other lookups, and its items carry a name and a
        // String id rather than a value and an int key.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 6);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getDictTypes(map))
                .subscribe(new ResultObserverBack<List<DictTypeBean>>() {
                    @Override
                    protected void onSuccess(List<DictTypeBean> response) {
                        if (response == null) {
                            return;
                        }

                        for (DictTypeBean bean : response) {
                            otherDeposits.add(bean.getName());
                            otherDepositsMap.put(bean.getName(), bean.getId());
                        }
                    }
                });
    }

    //获取合同结束日期
    private void getContractEndTime() {
        // Asks the server for the end date of a fixed term, sending the bean's current term and
        // monthStartCalendar. It is used only for month and year rent.
        Map<String, Object> map = new HashMap<>();
        map.put("contractTerm", hsContractBean.getContractTerm());
        map.put("startTime", TimeUtils.millis2String(monthStartCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));

        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getContractEndTime(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        if (response == null) {
                            return;
                        }

                        // The reply is parsed with TimeUtils' default pattern; each reply
                        // overwrites monthEndCalendar, so when several requests are in flight the
                        // last one to arrive decides.
                        long endTimeMillis = TimeUtils.string2Millis(response);

                        // Year rent shows only the year, while month rent shows the full date.
                        et_contract_end_time.setText(TimeUtils.millis2String(endTimeMillis, isDayRent == 3 ? "yyyy" : "yyyy-MM-dd"));
                        monthEndCalendar.setTimeInMillis(endTimeMillis);
                    }
                });
    }


    /**
     * One dispatcher for every tappable row; most rows open another screen through ARouter, and
     * those screens send their results back through the EventBus handlers below.
     */
    @OnClick({R.id.cl_scan, R.id.cl_contract_start_time, R.id.cl_contract_end_time, R.id.cl_other_deposit_instructions,
            R.id.cl_set_water_electricity_fees, R.id.cl_contract_photo, R.id.cl_certificate_photo, R.id.tv_next, R.id.cl_add_living_person,
            R.id.cl_add_emergency_contact, R.id.iv_tips_contract_type, R.id.cl_pay_rent_day, R.id.cl_housing_transfer_list, R.id.cl_receipt,
            R.id.cl_contract_lease_month, R.id.cl_pay_rent_type, R.id.cl_supplementary_clause})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_pay_rent_day://提前交租
                showPayRentTimePicker();
                break;
            case R.id.cl_certificate_photo://证件照片
                ARouter
                        .getInstance()
                        .build("/houseStatus/act/certificate/photo")
                        .withParcelable("HSContractBean", hsContractBean)
                        .navigation();
                break;
            case R.id.cl_housing_transfer_list://房屋交接清单
                // The upload screen gets the current URLs, or an empty list, so earlier uploads
                // appear again when it opens.
                ARouter
                        .getInstance()
                        .build("/houseStatus/act/photo/upload")
                        .withInt("BusinessType", 1)
                        .withStringArrayList("ImageUrl", hsContractBean.getHandoverListUrl() == null ? new ArrayList<>() : hsContractBean.getHandoverListUrl())
                        .navigation();
                break;
            case R.id.cl_contract_photo://合同照片
                ARouter
                        .getInstance()
                        .build("/houseStatus/act/photo/upload")
                        .withInt("BusinessType", 3)
                        .withStringArrayList("ImageUrl", hsContractBean.getSignUrl() == null ? new ArrayList<>() : hsContractBean.getSignUrl())
                        .navigation();
                break;
            case R.id.cl_scan://扫描证件
                callCamera();
                break;
            case R.id.iv_tips_contract_type://合同类型提示
                showContractTypeTipsDialog();
                break;
            case R.id.cl_contract_lease_month://交租时间
                showRentTimerPicker();
                break;
            case R.id.cl_contract_end_time://合同结束时间
                // The end date can be edited only in day rent or when the selected term is 0 or
                // below; for a fixed term the tap does nothing because the server supplies the end
                // date. For example, term 12 in month rent ignores the tap.
                if (isDayRent == 2 || rentTimesMap.get(rentTimes.get(rentTimeIndex)) <= 0) {
                    // Paper and electronic pickers differ only in date range: paper ones allow
                    // dates from the start of the previous year, electronic ones start at
                    // curCalendar.
                    if (hsContractBean.getType() == HSContractBean.CONTRACT_TYPE_PAPER) {
                        showPaperContractEndTimePicker();
                    } else {
                        showContractEndTimePicker();
                    }
                }
                break;
            case R.id.cl_contract_start_time://合同开始时间
                if (hsContractBean.getType() == HSContractBean.CONTRACT_TYPE_PAPER) {
                    showPaperContractStartTimePicker();
                } else {
                    showContractStartTimePicker();
                }
                break;
            case R.id.cl_pay_rent_type://交租方式
                showRentTypePicker();
                break;
            case R.id.cl_other_deposit_instructions://其他押金选择器
                showOtherDepositsPicker();
                break;
            case R.id.cl_add_living_person://添加居住人
                // The resident screen opens only when getCheckIn() is above 1; otherwise a toast
                // says the room is full.
                if (hsContractBean.getCheckIn() > 1) {
                    ARouter
                            .getInstance()
                            .build("/houseStatus/act/livingPerson")
                            .withParcelable("HSContractBean", hsContractBean)
                            .navigation();
                } else {
                    ToastUtils.showShort("可住人数已满");
                }
                break;
            case R.id.cl_add_emergency_contact://添加紧急联系人
                // The contact screen is prefilled with the bean's current contact, and its result
                // comes back as AddEmergencyPersonEvent.
                ARouter
                        .getInstance()
                        .build("/houseStatus/act/emergency/contact")
                        .withString("EmergencyContact", hsContractBean.getEmergencyContact())
                        .withString("EmergencyContactPhone", hsContractBean.getEmergencyContactPhone())
                        .navigation();
                break;
            case R.id.cl_receipt://收据
                ARouter
                        .getInstance()
                        .build("/houseStatus/act/photo/upload")
                        .withInt("BusinessType", 2)
                        .withStringArrayList("ImageUrl", hsContractBean.getReceiptUrl() == null ? new ArrayList<>() : hsContractBean.getReceiptUrl())
                        .navigation();
                break;
            case R.id.cl_supplementary_clause://补充条款
                ARouter
                        .getInstance()
                        .build("/houseStatus/act/supplementaryClause")
                        .withString("SupplementaryClause", hsContractBean.getSupplementaryProvisions())
                        .navigation();
                break;
            case R.id.cl_set_water_electricity_fees://设置水电燃气费
                ARouter
                        .getInstance()
                        .build("/houseStatus/act/set/waterEleFees")
                        .withParcelable("HSContractBean", hsContractBean)
                        .navigation();
                break;
            case R.id.tv_next:
                goToNext();
                break;
        }
    }


    /**
     * Serves both radio groups. Each case acts only when checked is true, because the button being
     * unchecked also triggers this callback.
     */
    @OnCheckedChanged({R.id.rb_year_rent, R.id.rb_month_rent, R.id.rb_day_rent, R.id.rb_contract_paper, R.id.rb_contract_ele})
    public void onRadioCheck(CompoundButton view, boolean checked) {
        switch (view.getId()) {
            case R.id.rb_day_rent:
                if (checked) {
                    isDayRent = 2;
                    // Dropping the date pickers makes the next open rebuild them, since their
                    // visible columns and the mode read by their callbacks are fixed when they are
                    // built.
                    contractStartTimePicker = contractEndTimePicker = paperContractStartTimePicker = paperContractEndTimePicker = null;
                    tv_total_rent.setText("总租金");

                    cl_contract_lease_day.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE, so the hidden row keeps its space in the layout.
                    cl_contract_lease_month.setVisibility(View.INVISIBLE);

                    et_contract_start_time.setText(TimeUtils.date2String(dayStartCalendar.getTime(), "yyyy-MM-dd"));//开始时间
                    et_contract_end_time.setText(TimeUtils.date2String(dayEndCalendar.getTime(), "yyyy-MM-dd"));//结束时间

                    // Advance-payment text is cleared on every mode switch because its wording and
                    // values differ per mode.
                    et_pay_rent_day.setText("");

                    // The day pay type is shown and stored again only when one was picked earlier
                    // and its index is still within the loaded list.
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


                    // Re-evaluates the deposit rules against the pay-type label that was just
                    // restored or cleared.
                    switchDayTypeStr();

                }
                break;
            case R.id.rb_month_rent:
                if (checked) {
                    isDayRent = 1;
                    contractStartTimePicker = contractEndTimePicker = paperContractStartTimePicker = paperContractEndTimePicker = null;
                    tv_total_rent.setText("月租金");

                    cl_contract_lease_day.setVisibility(View.INVISIBLE);
                    cl_contract_lease_month.setVisibility(View.VISIBLE);


                    et_contract_start_time.setText(TimeUtils.date2String(monthStartCalendar.getTime(), "yyyy-MM-dd"));//开始时间
                    et_contract_end_time.setText(TimeUtils.date2String(monthEndCalendar.getTime(), "yyyy-MM-dd"));//结束日期

                    et_pay_rent_day.setText("");

                    //当前如果选了交租时间，重新获取合同结束时间
                    if (rentTimeIndex < rentTimes.size() && rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                        getContractEndTime();
                    }

                    if (monthPayTypeIndex < monthRentType.size()) {
                        et_pay_rent_type.setText(monthRentType.get(monthPayTypeIndex));
                        hsContractBean.setPayType(monthRentTypeMap.get(monthRentType.get(monthPayTypeIndex)));
                    } else {
                        et_pay_rent_type.setText("");
                    }


                    switchDayTypeStr();

                }
                break;
            case R.id.rb_year_rent:
                if (checked) {
                    isDayRent = 3;
                    contractStartTimePicker = contractEndTimePicker = paperContractStartTimePicker = paperContractEndTimePicker = null;
                    tv_total_rent.setText("年租金");

                    cl_contract_lease_day.setVisibility(View.INVISIBLE);
                    cl_contract_lease_month.setVisibility(View.VISIBLE);


                    // Year rent shows only the year for both dates, using the same calendars as
                    // month rent.
                    et_contract_start_time.setText(TimeUtils.date2String(monthStartCalendar.getTime(), "yyyy"));//开始时间
                    et_contract_end_time.setText(TimeUtils.date2String(monthEndCalendar.getTime(), "yyyy"));//结束日期

                    et_pay_rent_day.setText("");

                    // A term of 1 to 11 is raised to one year: the label becomes "一年" and the bean
                    // term 12 before the end date is fetched. A term of 24 is kept and the end
                    // date is fetched; a term of 0 or below triggers no request.
                    if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                        if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) < 12) {
                            et_contract_lease_month.setText("一年");
                            hsContractBean.setContractTerm(12);
                            if (isDayRent != 2) {
                                getContractEndTime();
                            }
                        } else {
                            getContractEndTime();
                        }
                    }

                    if (yearPayTypeIndex < yearRentType.size()) {
                        et_pay_rent_type.setText(yearRentType.get(yearPayTypeIndex));
                        hsContractBean.setPayType(yearRentTypeMap.get(yearRentType.get(yearPayTypeIndex)));
                    } else {
                        et_pay_rent_type.setText("");
                    }


                    switchDayTypeStr();
                }
                break;
            case R.id.rb_contract_paper://纸质合同
                // Only the bean's type and the rows' visibility change; values typed into the
                // paper-only fields are kept.
                if (checked) {
                    if (hsContractBean != null) {
                        hsContractBean.setType(HSContractBean.CONTRACT_TYPE_PAPER);
                    }
                    group_contract_info.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_contract_ele://电子合同
                if (checked) {
                    if (hsContractBean != null) {
                        hsContractBean.setType(HSContractBean.CONTRACT_TYPE_ELE);
                    }
                    group_contract_info.setVisibility(View.GONE);
                }
                break;
        }
    }


    //下一步
    private void goToNext() {
        // Checks fields in screen order, and the first failure shows a toast and returns. Values
        // set before a failing check (contract code, term, dates) stay on the bean, while the
        // block from the price onward is written only after every check passes.
        if (hsContractBean.getType() == HSContractBean.CONTRACT_TYPE_PAPER) {
            if (TextUtils.isEmpty(et_contract_id.getText().toString())) {
                ToastUtil.show("请填写合同编号");
                return;
            } else {
                hsContractBean.setCode(et_contract_id.getText().toString().trim());//合同编号
            }
            if (hsContractBean.getSignUrl() == null || hsContractBean.getSignUrl().size() == 0) {
                ToastUtil.show("请上传合同照片");
                return;
            }
        }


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

        if (TextUtils.isEmpty(et_certificate_photo.getText().toString().trim())) {
            ToastUtil.show("请上传证件照片");
            return;
        }


        if (TextUtils.isEmpty(et_total_rent.getText().toString())) {
            ToastUtil.show("请填写租金");
            return;
        }

        // For example, "0" is rejected here, while "1500" passes.
        if (Double.parseDouble(et_total_rent.getText().toString()) <= 0) {
            ToastUtils.showShort("租金必须大于0");
            return;
        }

        if (isDayRent == 2) {


            // Day rent needs an end strictly after the start; equal instants, as left by initView,
            // fail here.
            if (dayStartCalendar.getTimeInMillis() >= dayEndCalendar.getTimeInMillis()) {
                ToastUtil.show("开始时间必须大于结束时间");
                return;
            }


            // Whole days between the two instants, truncated: an end 3 days and 5 hours after the
            // start gives 259200 + 18000 seconds, divided by 86400 to 3. Values above 365 are
            // rejected.
            long day = ((dayEndCalendar.getTimeInMillis() / 1000) - (dayStartCalendar.getTimeInMillis() / 1000)) / (60 * 60 * 24);//计算总天数

            if (day > 365) {
                ToastUtils.showShort("日租时间不能超过1年");
                return;
            }


            // For day rent the stored term is the day count, while other modes store the
            // dictionary term value.
            hsContractBean.setContractTerm((int) day);//合同期限


            hsContractBean.setStartTime(TimeUtils.millis2String(dayStartCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));//开始时间
            hsContractBean.setEndTime(TimeUtils.millis2String(dayEndCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));//结束时间
        } else {
            // The term is read again from the current index, not from any value stored on the bean
            // by the year-rent switch.
            hsContractBean.setContractTerm(rentTimesMap.get(rentTimes.get(rentTimeIndex)));//合同期限

            if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                hsContractBean.setStartTime(TimeUtils.millis2String(monthStartCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));//开始时间
                hsContractBean.setEndTime(TimeUtils.millis2String(monthEndCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));//结束时间
            } else {
                // Counts days inclusively: an end 29 days after the start gives 29 + 1 = 30 and
                // passes, while 28 days gives 29 and is rejected.
                long day = (monthEndCalendar.getTimeInMillis() / 1000 - monthStartCalendar.getTimeInMillis() / 1000) / 60 / 60 / 24 + 1;
                if (day < 30) {
                    ToastUtils.showShort("起止日期必须大于1个月");
                    return;
                }

                hsContractBean.setStartTime(TimeUtils.millis2String(monthStartCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));//开始时间
                hsContractBean.setEndTime(TimeUtils.millis2String(monthEndCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));//结束时间
            }
        }


        if (TextUtils.isEmpty(et_pay_rent_type.getText().toString())) {
            ToastUtils.showShort("请选择交租方式");
            return;
        }


        // The deposit is required and must be above 0 only while the star is shown, that is, while
        // the pay type does not contain "无押金".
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


        if (TextUtils.isEmpty(et_pay_rent_day.getText().toString())) {
            ToastUtils.showShort("请选择提前交租天数");
            return;
        }


        // Every check has passed here, so the form values are copied onto the bean in one block.
        hsContractBean.setPrice(et_total_rent.getText().toString().trim());//总租金
        hsContractBean.setAddress(et_contact_address.getText().toString().trim());//通讯地址
        hsContractBean.setRentName(et_tenantary_name.getText().toString());//承租人姓名
        hsContractBean.setIdNo(et_certificate_num.getText().toString());//承租人证件号
        hsContractBean.setDeposit(et_deposit.getText().toString().trim());//押金
        hsContractBean.setPhone(et_tenantary_mobile.getText().toString().trim());//手机号
        hsContractBean.setPropertyRightCertificateNo(et_house_ownership_certificate_no.getText().toString().trim());//房产证
        // Stores the mode value 1, 2 or 3 as the rent type.
        hsContractBean.setRentType(isDayRent);
        hsContractBean.setOtherDeposit(et_other_deposit.getText().toString());//其他押金
        hsContractBean.setNotes(et_contract_note.getText().toString().trim());//合同备注
        hsContractBean.setOperationType(1);


        hsContractBean.setHandoverListType(1);
        hsContractBean.setReceiptType(1);

        // The bill screen receives the whole bean; this activity stays open until
        // CreateContractSuccessEvent makes it finish.
        ARouter
                .getInstance()
                .build("/houseStatus/act/contractSignBill")
                .withParcelable("HSContractBean", hsContractBean)
                .navigation();
    }


    //获取电表的价格列表
    private void getElePriceList() {
        // Takes the first price in the list as the default electricity price id and value; an
        // empty list leaves the bean and the label unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getMeterPriceList(map))
                .subscribe(new ResultObserverBack<List<MeterPriceBean>>() {
                    @Override
                    protected void onSuccess(List<MeterPriceBean> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.size() > 0) {
                            hsContractBean.setElectricityMeterPriceId(response.get(0).getId());//电表价格id
                            hsContractBean.setElectricityPrice(response.get(0).getPrice());//电价

                            et_set_water_electricity_fees.setText("已设置");
                        }
                    }
                });
    }

    //获取水表的价格列表
    private void getWaterPriceList() {
        // Same as getElePriceList with request type 1, filling the water price id and value.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getMeterPriceList(map))
                .subscribe(new ResultObserverBack<List<MeterPriceBean>>() {
                    @Override
                    protected void onSuccess(List<MeterPriceBean> response) {
                        if (response == null) {
                            return;
                        }

                        if (response.size() > 0) {
                            hsContractBean.setWaterMeterPriceId(response.get(0).getId());//水表价格id
                            hsContractBean.setWaterPrice(response.get(0).getPrice());//水价

                            et_set_water_electricity_fees.setText("已设置");
                        }
                    }
                });
    }

    //合同类别提示框
    private void showContractTypeTipsDialog() {
        // Both dialog buttons only dismiss the dialog.
        final NormalNoGravityDialogFragment contractTypeDialog = new NormalNoGravityDialogFragment(true);
        contractTypeDialog.setTitle("签约类型");
        contractTypeDialog.setContent("电子合同：\n适用于无纸化电子签约，发起电子签约后，使用短信发送至租客手机号，租客打开链接进行签约，支持电子合同下载。\n\n纸质合同：\n适用于已和租客线下签约纸质合同，将合同信息补录到系统中，方便统一管理和租金账单收缴。");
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

    //展示交租时间picker
    private void showRentTimerPicker() {
        // Built once with the rentTimes list. In year rent the callback rejects terms from 1 to 11
        // with a toast and keeps the previous selection, so a 6-month pick changes nothing, while
        // 12 or 0 is accepted.
        if (rentTimesPicker == null) {
            rentTimesPicker = new OptionsPickerBuilder(this, (v1, v2, v3, v) -> {
                if (isDayRent == 3 && rentTimesMap.get(rentTimes.get(v1)) < 12 && rentTimesMap.get(rentTimes.get(v1)) > 0) {
                    ToastUtils.showShort("年租合同租期至少一年");
                } else {
                    // The index and the bean term change only on an accepted pick, keeping the
                    // label, index and bean in step.
                    rentTimeIndex = v1;
                    hsContractBean.setContractTerm(rentTimesMap.get(rentTimes.get(v1)));//合同期限
                    et_contract_lease_month.setText(rentTimes.get(v1));
                    // A positive term fetches its end date; 0 or below leaves the current end date
                    // for the user to set by hand.
                    if (rentTimesMap.get(rentTimes.get(v1)) > 0) {
                        getContractEndTime();
                    }
                }
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择交租时间");
                        tvCancel.setOnClickListener(v12 -> rentTimesPicker.dismiss());
                        // The custom confirm button calls returnData, which runs the selection
                        // callback above, and then closes the picker.
                        tvSure.setOnClickListener(v13 -> {
                            rentTimesPicker.returnData();
                            rentTimesPicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
            rentTimesPicker.setPicker(rentTimes);
        }

        // Reopening starts at the last accepted term.
        rentTimesPicker.setSelectOptions(rentTimeIndex);
        rentTimesPicker.show();
    }

    //合同开始时间
    private void showContractStartTimePicker() {
        Calendar maxCalendar = Calendar.getInstance();
        // Calendar months count from 0, so 11 is December and the start date can be chosen up to
        // the last second of the current year.
        maxCalendar.set(maxCalendar.get(Calendar.YEAR), 11, 31, 23, 59, 59);
        if (contractStartTimePicker == null) {
            contractStartTimePicker = new TimePickerBuilder(this, (date, v) -> {
                // Day rent stores the date and shows the lease length, or "0天" when the start is
                // not before the end.
                if (isDayRent == 2) {
                    et_contract_start_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    dayStartCalendar.setTime(date);
                    if (dayStartCalendar.getTimeInMillis() >= dayEndCalendar.getTimeInMillis()) {
                        et_contract_lease_day.setText("0天");
                    } else {
                        long day = ((dayEndCalendar.getTimeInMillis() / 1000) - (dayStartCalendar.getTimeInMillis() / 1000)) / (60 * 60 * 24);//计算总天数
                        et_contract_lease_day.setText(String.format(Locale.CHINA, "%d天", day));
                    }
                } else {
                    // For a fixed term a new start date is stored and its end date requested from
                    // the server.
                    if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                        et_contract_start_time.setText(TimeUtils.date2String(date, isDayRent == 3 ? "yyyy" : "yyyy-MM-dd"));
                        monthStartCalendar.setTime(date);
                        getContractEndTime();
                    } else {
                        // For a free-form term the new start is checked against the current end
                        // with the same inclusive count as goToNext; under 30 days the toast shows
                        // and the old start is kept.
                        long day = (monthEndCalendar.getTimeInMillis() / 1000 - TimeUtils.date2Millis(date) / 1000) / 60 / 60 / 24 + 1;
                        if (day < 30) {
                            ToastUtils.showShort("起止日期必须大于1个月");
                        } else {
                            et_contract_start_time.setText(TimeUtils.date2String(date, isDayRent == 3 ? "yyyy" : "yyyy-MM-dd"));
                            monthStartCalendar.setTime(date);
                        }
                    }
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, view -> {
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTitle.setText("选择日期");
                tvCancel.setOnClickListener(v -> contractStartTimePicker.dismiss());
                tvSure.setOnClickListener(v -> {
                    contractStartTimePicker.returnData();
                    contractStartTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(curCalendar, maxCalendar)
                    .setType(new boolean[]{true, isDayRent != 3, isDayRent == 3 ? false : true, false, false, false})
                    .build();
        }


        // Opens on the start date of the current mode.
        contractStartTimePicker.setDate(isDayRent == 2 ? dayStartCalendar : monthStartCalendar);
        contractStartTimePicker.show();

    }


    //合同结束时间
    private void showContractEndTimePicker() {
        Calendar maxCalendar = Calendar.getInstance();
        // The end date can go up to 30 years ahead of the current year.
        maxCalendar.set(maxCalendar.get(Calendar.YEAR) + 30, 11, 31, 23, 59, 59);
        if (contractEndTimePicker == null) {
            contractEndTimePicker = new TimePickerBuilder(this, (date, v) -> {
                if (isDayRent == 2) {
                    et_contract_end_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    dayEndCalendar.setTime(date);
                    if (dayStartCalendar.getTimeInMillis() >= dayEndCalendar.getTimeInMillis()) {
                        et_contract_lease_day.setText("0天");
                    } else {
                        long day = ((dayEndCalendar.getTimeInMillis() / 1000) - (dayStartCalendar.getTimeInMillis() / 1000)) / (60 * 60 * 24);//计算总天数
                        et_contract_lease_day.setText(String.format(Locale.CHINA, "%d天", day));
                    }
                } else {
                    // For a fixed term the chosen end date is stored directly, without the 30-day
                    // check used for free-form terms.
                    if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                        et_contract_end_time.setText(TimeUtils.date2String(date, isDayRent == 3 ? "yyyy" : "yyyy-MM-dd"));
                        monthEndCalendar.setTime(date);
                    } else {
                        // Inclusive day count from the current start to the chosen end; under 30
                        // the end date is left unchanged.
                        long day = (TimeUtils.date2Millis(date) / 1000 - monthStartCalendar.getTimeInMillis() / 1000) / 60 / 60 / 24 + 1;
                        if (day < 30) {
                            ToastUtils.showShort("起止日期必须大于1个月");
                        } else {
                            et_contract_end_time.setText(TimeUtils.date2String(date, isDayRent == 3 ? "yyyy" : "yyyy-MM-dd"));
                            monthEndCalendar.setTime(date);
                        }
                    }
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, view -> {
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTitle.setText("选择日期");
                tvCancel.setOnClickListener(v -> contractEndTimePicker.dismiss());
                tvSure.setOnClickListener(v -> {
                    contractEndTimePicker.returnData();
                    contractEndTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(curCalendar, maxCalendar)
                    .setType(new boolean[]{true, isDayRent != 3, isDayRent == 3 ? false : true, false, false, false})
                    .build();
        }


        contractEndTimePicker.setDate(isDayRent == 2 ? dayEndCalendar : monthEndCalendar);
        contractEndTimePicker.show();
    }


    //纸质合同开始时间
    private void showPaperContractStartTimePicker() {
        Calendar minCalendar = Calendar.getInstance();
        // Paper contracts can start as early as the start of the previous year, since they record
        // agreements already signed.
        minCalendar.set(minCalendar.get(Calendar.YEAR) - 1, 0, 1, 0, 0, 0);

        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.set(maxCalendar.get(Calendar.YEAR), 11, 31, 23, 59, 59);
        if (paperContractStartTimePicker == null) {
            paperContractStartTimePicker = new TimePickerBuilder(this, (date, v) -> {
                if (isDayRent == 2) {
                    et_contract_start_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    dayStartCalendar.setTime(date);
                    if (dayStartCalendar.getTimeInMillis() >= dayEndCalendar.getTimeInMillis()) {
                        et_contract_lease_day.setText("0天");
                    } else {
                        long day = ((dayEndCalendar.getTimeInMillis() / 1000) - (dayStartCalendar.getTimeInMillis() / 1000)) / (60 * 60 * 24);//计算总天数
                        et_contract_lease_day.setText(String.format(Locale.CHINA, "%d天", day));
                    }
                } else {
                    if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                        et_contract_start_time.setText(TimeUtils.date2String(date, isDayRent == 3 ? "yyyy" : "yyyy-MM-dd"));
                        monthStartCalendar.setTime(date);
                        getContractEndTime();
                    } else {
                        long day = (monthEndCalendar.getTimeInMillis() / 1000 - TimeUtils.date2Millis(date) / 1000) / 60 / 60 / 24 + 1;
                        if (day < 30) {
                            ToastUtils.showShort("起止日期必须大于1个月");
                        } else {
                            et_contract_start_time.setText(TimeUtils.date2String(date, isDayRent == 3 ? "yyyy" : "yyyy-MM-dd"));
                            monthStartCalendar.setTime(date);
                        }
                    }
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, view -> {
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTitle.setText("选择日期");
                tvCancel.setOnClickListener(v -> paperContractStartTimePicker.dismiss());
                tvSure.setOnClickListener(v -> {
                    paperContractStartTimePicker.returnData();
                    paperContractStartTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(minCalendar, maxCalendar)
                    .setType(new boolean[]{true, isDayRent != 3, isDayRent == 3 ? false : true, false, false, false})
                    .build();
        }


        paperContractStartTimePicker.setDate(isDayRent == 2 ? dayStartCalendar : monthStartCalendar);
        paperContractStartTimePicker.show();

    }


    //纸质合同结束时间
    private void showPaperContractEndTimePicker() {
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(minCalendar.get(Calendar.YEAR) - 1, 0, 1, 0, 0, 0);

        Calendar maxCalendar = Calendar.getInstance();
        // Same range as the electronic end picker at the top, but reaching back to the start of
        // the previous year at the bottom.
        maxCalendar.set(maxCalendar.get(Calendar.YEAR) + 30, 11, 31, 23, 59, 59);
        if (paperContractEndTimePicker == null) {
            paperContractEndTimePicker = new TimePickerBuilder(this, (date, v) -> {
                if (isDayRent == 2) {
                    et_contract_end_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    dayEndCalendar.setTime(date);
                    if (dayStartCalendar.getTimeInMillis() >= dayEndCalendar.getTimeInMillis()) {
                        et_contract_lease_day.setText("0天");
                    } else {
                        long day = ((dayEndCalendar.getTimeInMillis() / 1000) - (dayStartCalendar.getTimeInMillis() / 1000)) / (60 * 60 * 24);//计算总天数
                        et_contract_lease_day.setText(String.format(Locale.CHINA, "%d天", day));
                    }
                } else {
                    if (rentTimesMap.get(rentTimes.get(rentTimeIndex)) > 0) {
                        et_contract_end_time.setText(TimeUtils.date2String(date, isDayRent == 3 ? "yyyy" : "yyyy-MM-dd"));
                        monthEndCalendar.setTime(date);
                    } else {
                        long day = (TimeUtils.date2Millis(date) / 1000 - monthStartCalendar.getTimeInMillis() / 1000) / 60 / 60 / 24 + 1;
                        if (day < 30) {
                            ToastUtils.showShort("起止日期必须大于1个月");
                        } else {
                            et_contract_end_time.setText(TimeUtils.date2String(date, isDayRent == 3 ? "yyyy" : "yyyy-MM-dd"));
                            monthEndCalendar.setTime(date);
                        }
                    }
                }
            }).setLayoutRes(R.layout.custom_times_picker_view, view -> {
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTitle.setText("选择日期");
                tvCancel.setOnClickListener(v -> paperContractEndTimePicker.dismiss());
                tvSure.setOnClickListener(v -> {
                    paperContractEndTimePicker.returnData();
                    paperContractEndTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(minCalendar, maxCalendar)
                    .setType(new boolean[]{true, isDayRent != 3, isDayRent == 3 ? false : true, false, false, false})
                    .build();
        }

        paperContractEndTimePicker.setDate(isDayRent == 2 ? dayEndCalendar : monthEndCalendar);
        paperContractEndTimePicker.show();
    }

    //交租方式
    private void showRentTypePicker() {
        if (rentTypePicker == null) {
            // The callback writes to the list that matches isDayRent at selection time; the list
            // shown is swapped on every open, so both agree unless the mode changes while the
            // picker is open.
            rentTypePicker = new OptionsPickerBuilder(this, (v1, v2, v3, v) -> {
                if (isDayRent == 2) {
                    isDayPayTypeOn = true;
                    dayPayTypeIndex = v1;
                    et_pay_rent_type.setText(dayRentType.get(v1));
                    hsContractBean.setPayType(dayRentTypeMap.get(dayRentType.get(v1)));//交租方式
                } else if (isDayRent == 1) {
                    monthPayTypeIndex = v1;
                    et_pay_rent_type.setText(monthRentType.get(v1));
                    hsContractBean.setPayType(monthRentTypeMap.get(monthRentType.get(v1)));//交租方式
                } else {
                    yearPayTypeIndex = v1;
                    et_pay_rent_type.setText(yearRentType.get(v1));
                    hsContractBean.setPayType(yearRentTypeMap.get(yearRentType.get(v1)));//交租方式
                }

                // Every pay-type pick re-runs the deposit rule, which may disable and clear the
                // deposit or restore it.
                switchDayTypeStr();
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择交租方式");
                        tvCancel.setOnClickListener(v12 -> rentTypePicker.dismiss());
                        tvSure.setOnClickListener(v13 -> {
                            rentTypePicker.returnData();
                            rentTypePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
        }

        // The picker is shared by all modes, so each open loads that mode's list and its
        // remembered index.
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


    //提前交租时间
    private void showPayRentTimePicker() {
        // Two columns: a fixed prompt, then a day count. Month and year rent offer "0天" to "7天";
        // day rent offers one value, the days from curCalendar to the day-rent start clamped to
        // 0..7. For example, a start 10 days ahead gives "7天" and a start in the past gives "0天".
        if (payRentTimePicker == null) {
            // The month-rent second column is set only once, when the picker is first built.
            payMonthRentTimeSecondaryList.clear();
            payMonthRentTimeSecondaryList.add(payRentTime);
            payRentTimePicker = new OptionsPickerBuilder(this, (v1, v2, v3, v) -> {
                String day = "";
                if (isDayRent == 2) {
                    //计算得到提前天数
                    long diffNum = ((dayStartCalendar.getTimeInMillis() / 1000) - (curCalendar.getTimeInMillis() / 1000)) / (60 * 60 * 24);
                    if (diffNum >= 7) {
                        diffNum = 7;
                    } else {
                        if (diffNum < 0) {
                            diffNum = 0;
                        }
                    }

                    day = String.format(Locale.CHINA, "%d天", diffNum);
                    payDayRentTimeStr = String.format("%s%s", payDayRentTimeTips.get(0), day);
                } else {
                    payRentTimeIndex = v2;
                    day = payRentTime.get(v2);
                    payMonthRentTimeStr = String.format("%s%s", payMonthRentTimeTips.get(0), day);
                }

                et_pay_rent_day.setText(isDayRent == 2 ? payDayRentTimeStr : payMonthRentTimeStr);//提前交租

                //根据提前天数设置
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
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择交租时间");
                        tvCancel.setOnClickListener(v12 -> payRentTimePicker.dismiss());
                        tvSure.setOnClickListener(v13 -> {
                            payRentTimePicker.returnData();
                            payRentTimePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();
        }

        if (isDayRent == 2) {
            // Rebuilt on every open because the single value depends on the current day-rent
            // start.
            payDayRentTimeSecondaryList.clear();
            payDayRentTimeSecondaryList.add(new ArrayList<>());
            long diffNum = ((dayStartCalendar.getTimeInMillis() / 1000) - (curCalendar.getTimeInMillis() / 1000)) / (60 * 60 * 24);
            if (diffNum >= 7) {
                diffNum = 7;
            } else {
                if (diffNum < 0) {
                    diffNum = 0;
                }
            }

            payDayRentTimeSecondaryList.get(0).add(String.format(Locale.CHINA, "%d天", diffNum));
        }

        // Both levels are set on every open so the columns match the current mode.
        payRentTimePicker.setPicker(isDayRent == 2 ? payDayRentTimeTips : payMonthRentTimeTips, isDayRent == 2 ? payDayRentTimeSecondaryList : payMonthRentTimeSecondaryList);
        // Day rent has one second-column entry, so index 0; other modes restore the last pick.
        payRentTimePicker.setSelectOptions(0, isDayRent == 2 ? 0 : payRentTimeIndex);
        payRentTimePicker.show();
    }


    //其他押金说明选择器
    private void showOtherDepositsPicker() {
        if (otherDepositsPicker == null) {
            // Stores the selected item's id on the bean and shows its name.
            otherDepositsPicker = new OptionsPickerBuilder(this, (v1, v2, v3, v) -> {
                otherDepositIndex = v1;

                hsContractBean.setOtherDepositExplain(otherDepositsMap.get(otherDeposits.get(v1)));//其他押金说明id
                et_other_deposit_instructions.setText(otherDeposits.get(v1));
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("其他押金说明");
                        tvCancel.setOnClickListener(v12 -> otherDepositsPicker.dismiss());
                        tvSure.setOnClickListener(v13 -> {
                            otherDepositsPicker.returnData();
                            otherDepositsPicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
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


    //根据交租方式处理押金
    private void switchDayTypeStr() {
        //如果无押金，本地缓存押金
        if (et_pay_rent_type.getText().toString().trim().contains("无押金")) {
            depositsStr = et_deposit.getText().toString();
            tv_deposit_star.setVisibility(View.GONE);
            et_deposit.setEnabled(false);
            et_deposit.setText("");
            et_deposit.setHint("");
        } else {
            // Restores the cached deposit when leaving a no-deposit type. depositsStr starts as the
            // initial price from the bean, or "" when there was none.
            if (!et_deposit.isEnabled()) et_deposit.setText(depositsStr);
            // The cached text is restored only when the field was disabled, so picking another
            // deposit-bearing pay type does not overwrite a deposit the user typed.
            tv_deposit_star.setVisibility(View.VISIBLE);
            et_deposit.setEnabled(true);
            et_deposit.setHint("请输入");
        }
    }


    //调用相机
    private void callCamera() {
        // The request emits true only when all three permissions are granted, and only then does
        // the scan screen open; a denial does nothing.
        subscribe = rxPermissions.request(permissionCamera)
                .subscribe(granted -> {
                    if (granted) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                        String fileName = format.format(new Date()) + ".jpg";
                        // A timestamped JPEG path in the external storage root is passed as the
                        // scan screen's output file.
                        String absolutePath = new File(Environment.getExternalStorageDirectory(), fileName).getAbsolutePath();
                        ARouter
                                .getInstance()
                                .build("/common/act/cameraScan")
                                .withParcelable("HSContractBean", hsContractBean)
                                .withInt("CertificateType", hsContractBean.getIdType())
                                .withBoolean("NeedEventBus", true)
                                .withString("outputFilePath", absolutePath)
                                .navigation();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TakeCertificatePhotoToBeanEvent event) {
        // Only the OCR result, photos and id type fields are copied into the existing bean; the
        // rest of the form is left as it is.
        hsContractBean.setOcrIdentify(event.getHsContractBean().getOcrIdentify());
        hsContractBean.setFrontOfIdCard(event.getHsContractBean().getFrontOfIdCard());
        hsContractBean.setBackOfIdCard(event.getHsContractBean().getBackOfIdCard());
        hsContractBean.setIdType(event.getHsContractBean().getIdType());
        hsContractBean.setCertificateTypeName(event.getHsContractBean().getCertificateTypeName());//证件类型
        initCertificateInfo();
    }


    //房屋交接清单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadHandoverPicEvent event) {
        hsContractBean.setHandoverListUrl(event.getHandoverPicUrls());
        // The label shows "已上传" when at least one URL came back and is cleared for an empty list.
        if (event.getHandoverPicUrls().size() > 0) {
            et_housing_transfer_list.setText("已上传");
        } else {
            et_housing_transfer_list.setText("");
        }
    }


    //收据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadReceiptPicEvent event) {
        hsContractBean.setReceiptUrl(event.getReceiptPicUrls());
        if (event.getReceiptPicUrls().size() > 0) {
            et_receipt.setText("已上传");
        } else {
            et_receipt.setText("");
        }
    }

    //纸质合同
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadPaperContractPicEvent event) {
        // Contract photos are ignored unless the bean is currently a paper contract.
        if (hsContractBean.getType() == HSContractBean.CONTRACT_TYPE_PAPER) {
            hsContractBean.setSignUrl(event.getSignUrls());//合同照片图片
            if (event.getSignUrls().size() > 0) {
                et_contract_photo.setText("已上传");
            } else {
                et_contract_photo.setText("");
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddEmergencyPersonEvent event) {
        // Name and phone must both be present; otherwise the contact is cleared on the bean and
        // the row returns to its hint.
        if (!TextUtils.isEmpty(event.getName()) && !TextUtils.isEmpty(event.getPhone())) {
            et_add_emergency_contact.setText("已添加");
            hsContractBean.setEmergencyContact(event.getName()); //联系人
            hsContractBean.setEmergencyContactPhone(event.getPhone()); //联系电话
        } else {
            et_add_emergency_contact.setText("");
            et_add_emergency_contact.setHint("请选择");
            hsContractBean.setEmergencyContact(""); //联系人
            hsContractBean.setEmergencyContactPhone(""); //联系电话
        }
    }


    //补充条款
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SupplementaryClauseEvent event) {
        // An empty clause shows "未添加" but is still stored on the bean as sent.
        et_supplementary_clause.setText(TextUtils.isEmpty(event.getSupplementaryProvisions()) ? "未添加" : "已添加");
        hsContractBean.setSupplementaryProvisions(event.getSupplementaryProvisions());
    }


    //设置水电燃气费
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WaterEleGasFeesEvent event) {
        // Overwrites both the meter price ids and prices, including any defaults loaded at
        // startup.
        hsContractBean.setElectricityPrice(event.getEle());//电表单价
        hsContractBean.setElectricityMeterPriceId(event.getEleId());//电表价格id
        hsContractBean.setWaterPrice(event.getWater());//水表单价
        hsContractBean.setWaterMeterPriceId(event.getWaterId());//水表价格id

        et_set_water_electricity_fees.setText("已设置");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddOrRemoveRoommatesEvent event) {
        // The resident list is created on first use so the add and remove branches can work on it.
        if (hsContractBean.getResidentList() == null) {
            hsContractBean.setResidentList(new ArrayList<>());
        }

        // Removes the entry at event.getPosition() by walking the list; with 3 residents, position
        // 1 removes the second, and a position past the end removes nothing.
        if (!event.isAdd()) {
            Iterator<LivingPersonBean> iterator = hsContractBean.getResidentList().iterator();
            int i = 0;
            while (iterator.hasNext()) {
                iterator.next();
                if (i == event.getPosition()) {
                    iterator.remove();
                    break;
                }
                i++;
            }

            // The label shows the resident count, or stays empty when none are left.
            et_add_living_person.setText(hsContractBean.getResidentList().size() == 0 ? "" : String.valueOf(hsContractBean.getResidentList().size()));
        } else {
            // Edits copy the fields into the existing entry at that position rather than replacing
            // the object.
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
    }


    //创建合同成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateContractSuccessEvent event) {
        // Closes the form once the contract has been created downstream.
        finish();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // When the activity is finishing, the permission request is disposed and the EventBus
        // registration dropped already at stop.
        if (isFinishing()) {
            if (subscribe != null) {
                subscribe.dispose();
            }
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first because onStop may already have unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
