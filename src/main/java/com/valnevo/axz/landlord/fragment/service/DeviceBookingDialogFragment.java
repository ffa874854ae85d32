/*
 * Shows a bottom-sheet form for booking a purchase of smart door locks, water meters or electric
 * meters, chosen by the deviceType int taken from the fragment arguments. onCreateDialog inflates
 * the layout, binds its views and injects deviceType. onStart expands the sheet and, on the first
 * start of each dialog, runs init. init loads the landlord's business area and subject through two
 * chained requests and, for locks only, the list of lock models. Tapping tv_sure validates the
 * form and sends it through the bookingLock API, with type 1 for locks and 2 or 3 for meters. The
 * datas list is shared between the lock-list response, the adapter and bookingLock, which reads
 * the check flag on each entry.
 */
package com.valnevo.axz.landlord.fragment.service;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.arg.EmptyArg;
import com.valnevo.axz.landlord.bean.vo.LandlordInfoVo;
import com.valnevo.axz.landlord.bean.vo.PersonalInfo;
import com.valnevo.axz.landlord.bean.vo.device.LockModelBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.device.add.adpater.LockModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceBookingDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_lock_type_key)
    TextView tv_lock_type_key;
    @BindView(R.id.tv_device_type)
    TextView tv_device_type;
    @BindView(R.id.tv_business_area)
    TextView tv_business_area;
    @BindView(R.id.tv_business_main)
    TextView tv_business_main;
    @BindView(R.id.rv_lock_type)
    RecyclerView rv_lock_type;
    @BindView(R.id.et_contact_person)
    EditText et_contact_person;
    @BindView(R.id.et_contact_type)
    EditText et_contact_type;
    @BindView(R.id.et_mail)
    EditText et_mail;
    @BindView(R.id.et_booking_num)
    EditText et_booking_num;

    /**
     * Behavior of the sheet's container view; it is taken in onCreateDialog and used by onStart to
     * force the expanded state.
     */
    private BottomSheetBehavior mBehavior;//附加的 View Behavior
    private Unbinder unbinder;
    /**
     * Reset to false for every newly created dialog, so each new dialog runs init once on its
     * first onStart.
     */
    private boolean inited;

    /**
     * The same list instance is handed to LockModelAdapter, so check flags changed through the
     * adapter are what bookingLock later reads.
     */
    private List<LockModelBean> datas = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // For a BottomSheetDialogFragment the superclass returns a BottomSheetDialog, so this cast
        // holds.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.device_fragment_service_booking, null);
        // Binding must happen before init and before any response callback, since those all use
        // the bound fields; onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, view);
        inited = false;
        // Fills deviceType from the "DeviceType" argument; without arguments it stays 0, the lock
        // case.
        ARouter.getInstance().inject(this);

        // Full width with content height, so the sheet is only as tall as the form.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        dialog.setContentView(view);

        // view.getParent() is the sheet container only after setContentView, so this line must
        // stay after the previous one.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());

        Window window = dialog.getWindow();
        // Clears the design_bottom_sheet container background, so only the inflated layout's own
        // background is drawn.
        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the sheet reopens fully expanded instead of at its peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // init runs once per dialog, so the models ticked before backgrounding stay ticked.
        if (!inited) {
            inited = true;
            init();
        }
    }

    /**
     * Sets up a horizontal model list, starts the landlord-info request, then sets labels for the
     * device type; a deviceType other than 0, 1 or 2 leaves the layout's default texts.
     */
    private void init() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_lock_type.setLayoutManager(layoutManager);
        rv_lock_type.setHasFixedSize(true);

        getPersonalInfo();

        // Example: deviceType 0 shows the model list and loads it from the server; deviceType 2
        // hides the list and shows the fixed model text "DDSU1731".
        if (deviceType == 0) {
                tv_title.setText("智能门锁");
                tv_lock_type_key.setText("门锁类型");
                tv_device_type.setVisibility(View.GONE);
                rv_lock_type.setVisibility(View.VISIBLE);
                // Only locks have a selectable model list; meters show one fixed model text, which
                // bookingMeter sends as the model name.
                getLockList();
        } else if (deviceType == 1) {
                tv_title.setText("智能水表");
                tv_lock_type_key.setText("水表类型");
                tv_device_type.setVisibility(View.VISIBLE);
                rv_lock_type.setVisibility(View.GONE);
                tv_device_type.setText("BBI-LXSG NB");
        } else if (deviceType == 2){
                tv_title.setText("智能电表");
                tv_lock_type_key.setText("电表类型");
                tv_device_type.setVisibility(View.VISIBLE);
                rv_lock_type.setVisibility(View.GONE);
                tv_device_type.setText("DDSU1731");
        }
    }

    // 0 门锁 1 水表 2 电表
    @Autowired(name = "DeviceType")
    int deviceType = 0;

    /**
     * deviceType 0 books locks; any other value, including 1 and 2, goes through bookingMeter.
     */
    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (deviceType == 0) {
                    bookingLock();
                }else {
                    bookingMeter();
                }
                break;
        }
    }

    /**
     * Two chained requests: the landlord id from the personal info is needed before the landlord
     * details can be fetched. Failure handling is left to ResultObserverBack's default.
     */
    private void getPersonalInfo() {

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPersonalInfo())
                .subscribe(new ResultObserverBack<PersonalInfo>() {
                    @Override
                    protected void onSuccess(PersonalInfo data) {
                        getLandlordInfo(data.getLandlordInfoId());
                    }
                });
    }

    /**
     * Sends the id under key "id" and writes the business area and subject names into the form.
     */
    private void getLandlordInfo(String landlordInfoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", landlordInfoId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLandlordInfo(params))
                .subscribe(new ResultObserverBack<LandlordInfoVo>() {
                    @Override
                    protected void onSuccess(LandlordInfoVo data) {

                        // A successful but empty response leaves the two labels unchanged.
                        if (data == null) {
                            return;
                        }
                        // The unbinder sets these fields to null in onDestroyView, so a response
                        // that arrives after the view is gone must not write to them.
                        if (tv_business_area != null) {
                            tv_business_area.setText(data.getOperateAreaPricingName());
                        }
                        if (tv_business_area != null) {
                            tv_business_main.setText(data.getSubjectName());
                        }
                    }
                    // Only delegates to the base handler, so failures are handled the same way as
                    // in the other requests.
                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                    }
                });
    }

    /**
     * Requests all lock models with an empty argument object and shows them in rv_lock_type.
     */
    private void getLockList() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockList(new EmptyArg()))
                .subscribe(new ResultObserverBack<List<LockModelBean>>() {
                    @Override
                    protected void onSuccess(List<LockModelBean> data) {
                        // rv_lock_type is null once the binding is released, so a late response is
                        // dropped.
                        if (data == null || rv_lock_type == null) {
                            return;
                        }
                        // Clearing and refilling the same list keeps the instance that bookingLock
                        // reads, and replaces any earlier results instead of appending to them.
                        datas.clear();
                        datas.addAll(data);
                        LockModelAdapter adapter = new LockModelAdapter(getContext(), datas);
                        rv_lock_type.setAdapter(adapter);
                    }
                });
    }

    /**
     * Joins the names and ids of checked models with commas, then checks selection, contact
     * person, contact way, email, email format and count in that order. The first failing check
     * shows a toast and stops.
     */
    private void bookingLock() {

        StringBuilder modelNames = new StringBuilder();
        StringBuilder modelIds = new StringBuilder();
        for (int i = 0;i<datas.size();i++) {
            if (datas.get(i).isCheck()){
                // Example: models A (id 3) checked, B unchecked, C (id 7) checked give names "A,C"
                // and ids "3,7"; a comma is added only once a name is already present.
                if (!TextUtils.isEmpty(modelNames.toString())) {
                    modelNames.append(",");
                    modelIds.append(",");
                }
                modelNames.append(datas.get(i).getModelName());
                modelIds.append(datas.get(i).getId());
            }
        }
        // No checked model (or no models loaded) leaves the names empty and blocks the booking.
        if (TextUtils.isEmpty(modelNames.toString())){
            ToastUtils.showShort("请选择门锁型号");
            return;
        }
        if (TextUtils.isEmpty(et_contact_person.getText().toString().trim())){
            ToastUtils.showShort("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(et_contact_type.getText().toString().trim())){
            ToastUtils.showShort("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(et_mail.getText().toString().trim())){
            ToastUtils.showShort("请输入邮箱");
            return;
        }
        // The format check runs only after the empty check, so each case gets its own message.
        if (!RegexUtils.isEmail(et_mail.getText().toString().trim())){
            ToastUtils.showShort("邮箱格式错误");
            return;
        }
        if (TextUtils.isEmpty(et_booking_num.getText().toString().trim())){
            ToastUtils.showShort("请输入预约采购数量");
            return;
        }
        // more than six digits always exceeds the limit
        if (et_booking_num.getText().toString().trim().length() > 6
                || "999999".compareTo(et_booking_num.getText().toString().trim()) < 0){
            // Example: "1234567" has seven characters and is rejected by the length test, while
            // "250" passes both tests.
            ToastUtils.showShort("预约采购数量不能超过999999");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("contactWay", et_contact_type.getText().toString().trim());
        // The count is sent as the trimmed text, not as a parsed number.
        params.put("count", et_booking_num.getText().toString().trim());
        params.put("email", et_mail.getText().toString().trim());
        params.put("name", et_contact_person.getText().toString().trim());
        params.put("lockModelId", modelIds.toString());
        params.put("lockModelName", modelNames.toString());
        params.put("remark", "");
        // Lock bookings use type 1; bookingMeter sends 2 or 3 to the same endpoint.
        params.put("type", 1);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).bookingLock(params))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showShort("预约成功");
                        // The dialog closes only on success; after a failure the entered data
                        // stays in place.
                        dismiss();
                    }
                });
    }

    /**
     * Runs the same contact, email and count checks as bookingLock, without a model selection, and
     * books through the same bookingLock endpoint.
     */
    private void bookingMeter() {
        if (TextUtils.isEmpty(et_contact_person.getText().toString().trim())){
            ToastUtils.showShort("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(et_contact_type.getText().toString().trim())){
            ToastUtils.showShort("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(et_mail.getText().toString().trim())){
            ToastUtils.showShort("请输入邮箱");
            return;
        }
        if (!RegexUtils.isEmail(et_mail.getText().toString().trim())){
            ToastUtils.showShort("邮箱格式错误");
            return;
        }
        if (TextUtils.isEmpty(et_booking_num.getText().toString().trim())){
            ToastUtils.showShort("请输入预约采购数量");
            return;
        }
        // more than six digits always exceeds the limit
        if (et_booking_num.getText().toString().trim().length() > 6
                || "999999".compareTo(et_booking_num.getText().toString().trim()) < 0){
            ToastUtils.showShort("预约采购数量不能超过999999");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("contactWay", et_contact_type.getText().toString().trim());
        params.put("count", et_booking_num.getText().toString().trim());
        params.put("name", et_contact_person.getText().toString().trim());
        params.put("email", et_mail.getText().toString().trim());
        // Meters send the fixed model text set in init under the lockModelName key, and no model
        // id.
        params.put("lockModelName", tv_device_type.getText().toString());
        params.put("remark", "");
        // Example: deviceType 1 (water) sends type 2; any other value reaching here, such as 2
        // (electric), sends type 3.
        params.put("type", deviceType == 1 ? 2 : 3);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).bookingLock(params))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showShort("预约成功");
                        dismiss();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed without onCreateDialog having bound it;
        // unbind sets every bound field to null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
