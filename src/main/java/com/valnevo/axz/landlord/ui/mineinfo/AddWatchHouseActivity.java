/*
 * Shows a viewing-appointment form. When editing, the fields are pre-filled from the passed
 * record. It also loads the store's staff into a spinner and saves through addBookingHouseWatching
 * or updateBookingHouseWatching, chosen by type. initView reads the extras and pre-fills the
 * fields, and doWork fetches the staff and pre-selects the record's follower. save() validates the
 * form and builds one request map from the fields and the spinner position. On success it posts a
 * WatchHouseVo (edit only) and a BaseEvent(2), then closes. The staffs list is the spinner's
 * backing order, so a spinner position indexes straight into it.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.BookingHouseVo;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.WatchHouseVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BaseEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增看房 (type 1) or 编辑看房 (type 2, "BookingHouseVo"): the visitor, the staff member who
 * follows up, what they want to see and when (date, 1 morning / 2 afternoon).
 */
public class AddWatchHouseActivity extends BaseActivity {

    /**
     * 1 adds, 2 edits; in edit mode save() reads the record's id, so the record extra has to be
     * present then.
     */
    private int type;
    private String storeInfoId;
    private BookingHouseVo bookingHouseVo;
    private EditText etName;
    private EditText etPhone;
    private EditText etHouseInfo;
    private EditText etWatchTime;
    private RadioGroup rgSex;
    private RadioGroup rgTimeType;
    private Spinner spStaff;
    /**
     * Filled only by the staff request; entry i is spinner item i, which save() relies on to pick
     * the follower.
     */
    private final List<DictChannelNameVo> staffs = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.activity_add_watch_house;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        type = getIntent().getIntExtra("type", 1);
        storeInfoId = getIntent().getStringExtra("storeInfoId");
        // Used for the pre-fill and the request id when type is 2, and for staff pre-selection in
        // doWork whenever it is non-null.
        bookingHouseVo = getIntent().getParcelableExtra("BookingHouseVo");
        ((BaseTitleBarView) findViewById(R.id.base_bar)).setTitle(type == 2 ? "编辑看房" : "新增看房");
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etHouseInfo = findViewById(R.id.et_house_info);
        etWatchTime = findViewById(R.id.et_watch_time);
        rgSex = findViewById(R.id.rg_sex);
        rgTimeType = findViewById(R.id.rg_time_type);
        spStaff = findViewById(R.id.sp_staff);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        // Any sex other than 2 shows as man and any time type other than 2 as morning, matching
        // the 1/2 codes save() sends back.
        if (type == 2 && bookingHouseVo != null) {
            etName.setText(bookingHouseVo.getName());
            etPhone.setText(bookingHouseVo.getPhone());
            etHouseInfo.setText(bookingHouseVo.getHouseWatchingInfo());
            etWatchTime.setText(bookingHouseVo.getHouseWatchTime());
            rgSex.check(bookingHouseVo.getSex() == 2 ? R.id.rb_woman : R.id.rb_man);
            rgTimeType.check(bookingHouseVo.getHouseWatchTimeType() == 2 ? R.id.rb_afternoon : R.id.rb_morning);
        }
    }

    @Override
    protected void doWork() {
        super.doWork();
        Map<String, Object> params = new HashMap<>();
        // The store id goes under the key "id".
        params.put("id", storeInfoId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).followStaffList(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> list) {
                        // A null list leaves the spinner without an adapter, and save() then stops
                        // at its empty-staff check.
                        if (list == null) return;
                        staffs.addAll(list);
                        List<String> names = new ArrayList<>();
                        // Defaults to the first entry when there is no record or its staff is not
                        // in the list; with the record's staff at index 2 of three, selected ends
                        // as 2.
                        int selected = 0;
                        for (int i = 0; i < staffs.size(); i++) {
                            names.add(staffs.get(i).getName());
                            // getId() is called on each entry, so entries need a non-null id; if
                            // ids repeat, the last match wins.
                            if (bookingHouseVo != null && staffs.get(i).getId().equals(bookingHouseVo.getStaffInfoId())) selected = i;
                        }
                        spStaff.setAdapter(new ArrayAdapter<>(AddWatchHouseActivity.this, android.R.layout.simple_spinner_dropdown_item, names));
                        spStaff.setSelection(selected);
                    }
                });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String houseInfo = etHouseInfo.getText().toString().trim();
        String watchTime = etWatchTime.getText().toString().trim();
        // House info may stay empty; name, phone and time may not, and neither phone nor time is
        // checked for format.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(watchTime)) {
            ToastUtil.show("请填写姓名、电话和看房时间");
            return;
        }
        // Guards the get() below, since with no staff loaded there is no valid spinner position.
        if (staffs.isEmpty()) {
            ToastUtil.show("请选择跟进人");
            return;
        }
        DictChannelNameVo staff = staffs.get(spStaff.getSelectedItemPosition());
        // An unchecked group falls back to 1 (man, morning), because only the woman and afternoon
        // buttons map to 2.
        int sex = rgSex.getCheckedRadioButtonId() == R.id.rb_woman ? 2 : 1;
        int timeType = rgTimeType.getCheckedRadioButtonId() == R.id.rb_afternoon ? 2 : 1;
        Map<String, Object> map = new HashMap<>();
        // Edit requests carry the record id, and add requests leave it out; this is the only
        // difference in the map.
        if (type == 2) map.put("id", bookingHouseVo.getId());
        map.put("storeInfoId", storeInfoId);
        map.put("name", name);
        map.put("phone", phone);
        map.put("sex", sex);
        map.put("staffInfoId", staff.getId());
        map.put("houseWatchingInfo", houseInfo);
        map.put("houseWatchTime", watchTime);
        map.put("houseWatchTimeType", timeType);
        API_1 api = RetrofitManager.create(API_1.class);
        dialogShow("");
        RxRetrofitHelper.create(type == 2 ? api.updateBookingHouseWatching(map) : api.addBookingHouseWatching(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        dialogCancel();
                        if (type == 2) {
                            // Posts the saved values, with the staff name taken from the chosen
                            // entry, so subscribers get the edit without a fetch.
                            EventBus.getDefault().post(new WatchHouseVo(name, phone, sex, staff.getId(), staff.getName(), houseInfo, watchTime, timeType));
                        }
                        // Posted after both add and edit; AssignStaffActivity posts the same code
                        // after an assignment.
                        EventBus.getDefault().post(new BaseEvent(2));
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }
}
