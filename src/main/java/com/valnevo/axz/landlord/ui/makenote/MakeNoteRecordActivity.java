/*
 * Handles one income or expense bill: recording a new one, viewing an existing one, editing it or
 * deleting it. initView picks labels by type; status 2 fills the form from the passed bill and
 * shows the delete area, and any other status stamps the current time. doWork loads two dictionary
 * lists that feed the method and project pickers, and a house choice comes back as an EventBus
 * event. Create, save and delete each show a loading dialog, call the server, and on success post
 * a MakeNoteEvent with this type and finish, which lets the list screen switch to the matching
 * tab.
 */
package com.valnevo.axz.landlord.ui.makenote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.MakeNoteArg;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.makenote.MakeNoteVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.BaseEvent;
import com.valnevo.axz.landlord.event.makenote.MakeNoteEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeNoteRecordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.et_project)
    TextView etProject;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.et_method)
    TextView etMethod;
    @BindView(R.id.et_time)
    TextView etTime;
    @BindView(R.id.et_house)
    TextView etHouse;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.cl_delete)
    ConstraintLayout clDelete;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    // 7 = income, 8 = expenses
    @Autowired(name = "Type")
    int type;
    // 2 = viewing an existing bill
    @Autowired(name = "Status")
    int status;
    /**
     * The bill being viewed. It is copied into the form and into the selection fields only when
     * status is 2.
     */
    @Autowired(name = "MakeNoteVo")
    MakeNoteVo makeNoteVo;

    private String storeId;
    private TimePickerView timePickerView;
    /**
     * For payMethod and payProjectStamp, 0 means nothing chosen, and create refuses to send 0.
     * payProject keeps the bill's original project, and payProjectStamp holds the current choice,
     * so save can tell whether the project changed.
     */
    private int payMethod = 0, payProject = 0, payProjectStamp = 0;
    /**
     * Stays empty until a house is picked or loaded from the bill. It is passed to the house
     * picker and sent with every create or save.
     */
    private String houseInfoDetailId = "";

    private ListSelectDialogFragment methodDialogFragment = new ListSelectDialogFragment();
    private List<DictChannelNameVo> methodNameList = new ArrayList<>();

    private ListSelectDialogFragment projectDialogFragment = new ListSelectDialogFragment();
    private List<DictChannelNameVo> projectNameList = new ArrayList<>();
    /**
     * One pattern, year through seconds, formats the default time, the picker result, and the
     * payTime sent to the server.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Registered so the house picker's reply can reach onEventMainThread. Released in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Type 7 gets the income title and labels; any other type, 8 included, gets the expense
        // ones.
        if (type == 7) {
            tv_title.setText("记收入");
            tvProject.setText("收款项目");
            tvMethod.setText("收款方式");
        } else {
            tv_title.setText("记支出");
            tvProject.setText("支出项目");
            tvMethod.setText("支出方式");
        }
        // Viewing mode swaps the create button for the delete and save area.
        if (status == 2) {
            tvSure.setVisibility(View.GONE);
            clDelete.setVisibility(View.VISIBLE);
            if (null != makeNoteVo) {
                etAmount.setText(makeNoteVo.getAmount());
                etProject.setText(makeNoteVo.getProjectName());
                etMethod.setText(makeNoteVo.getPayWayName());
                etTime.setText(makeNoteVo.getPayTime());
                etHouse.setText(makeNoteVo.getAddress());
                // A null remark is shown as an empty string, and any other remark is shown as
                // text.
                etInput.setText(null == makeNoteVo.getRemark() ? "" : "" + makeNoteVo.getRemark());
                payMethod = makeNoteVo.getPayWay();
                // Both project fields start as the bill's project, so save sends it unchanged
                // unless a new project is picked later.
                payProject = makeNoteVo.getProject();
                payProjectStamp = makeNoteVo.getProject();
                houseInfoDetailId = makeNoteVo.getHouseInfoDetailId();
            }
        } else {
            // A new entry defaults to the current time, which is why create does not check that
            // the time is empty.
            Calendar calendar = Calendar.getInstance();
            etTime.setText(simpleDateFormat.format(calendar.getTime()));
        }
        // The picker shows all six fields, year to second, to match simpleDateFormat. A confirmed
        // choice overwrites etTime.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                etTime.setText(simpleDateFormat.format(date));
            }
        })
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout brings its own buttons. Submit calls returnData, which
                        // fires onTimeSelect before the picker closes; cancel just closes it and
                        // leaves etTime unchanged.
                        final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black_333))
                .setSubmitText("确定")
                .setTitleText("选择日期")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
    }

    @Override
    protected void doWork() {
        super.doWork();
        // Read once here and reused by both create and save.
        storeId = StoreManager.getInst().getStoreId();
        // One loading dialog covers both lookups. It closes when the project lookup succeeds or
        // when either lookup fails, but not when the method lookup succeeds.
        dialogShow("");
        Map<String, Object> params = new HashMap<>();
        // The type 54 results fill methodNameList, the list shown by the method picker.
        params.put("type", 54);
        RxRetrofitHelper.create(RetrofitManager
                .create(API.class)
                .getEnumsInfo(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (null != data && data.size() > 0) {
                            for (DictChannelNameVo dictChannelNameVo : data) {
                                // Each entry's name is replaced by its value before it is stored,
                                // so the picker shows the value text.
                                dictChannelNameVo.setName(dictChannelNameVo.getValue());
                            }
                            // The results are appended, not replaced, so each call of doWork adds
                            // entries to the same list.
                            methodNameList.addAll(data);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        dialogCancel();
                    }
                });
        methodDialogFragment.setOnClickSureListener(new ListSelectDialogFragment.OnClickSureListener() {
            @Override
            public void onClick(final ListSelectDialogFragment dialog, final DictChannelNameVo data) {
                // The chosen entry's key becomes payMethod, which create then accepts because it
                // is no longer 0.
                payMethod = data.getKey();
                etMethod.setText(data.getName());
            }
        });
        Map<String, Object> projectParams = new HashMap<>();
        // The type 53 results fill projectNameList, the list shown by the project picker.
        projectParams.put("type", 53);
        RxRetrofitHelper.create(RetrofitManager
                .create(API.class)
                .getEnumsInfo(projectParams))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (null != data && data.size() > 0) {
                            for (DictChannelNameVo dictChannelNameVo : data) {
                                dictChannelNameVo.setName(dictChannelNameVo.getValue());
                            }
                            projectNameList.addAll(data);
                        }
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        dialogCancel();
                    }
                });
        projectDialogFragment.setOnClickSureListener(new ListSelectDialogFragment.OnClickSureListener() {
            @Override
            public void onClick(final ListSelectDialogFragment dialog, final DictChannelNameVo data) {
                // Only the current choice changes; payProject keeps the bill's original for the
                // comparison in save.
                payProjectStamp = data.getKey();
                etProject.setText(data.getName());
            }
        });
    }

    @OnClick(R.id.et_project)
    public void onEtProjectClicked() {
        // The list is passed as it stands at the moment of the click, so it is empty if the
        // project lookup has not returned yet.
        projectDialogFragment.setData(projectNameList, "请选择");
        projectDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.et_method)
    public void onEtMethodClicked() {
        methodDialogFragment.setData(methodNameList, "请选择");
        methodDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.et_time)
    public void onEtTimeClicked() {
        timePickerView.show(true);
    }

    @OnClick(R.id.et_house)
    public void onEtHouseClicked() {
        // Passes the current house id to the picker. Its answer arrives as a type 4 BaseEvent in
        // onEventMainThread.
        ARouter.getInstance().build("/make/note/select/house")
                .withString("houseInfoDetailId", houseInfoDetailId)
                .navigation();
    }

    @OnClick(R.id.tv_sure)
    public void onTvSureClicked() {
        // Checks run in order: amount, then project, then method. The first one that fails shows
        // its toast and returns without sending anything.
        String money = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.show("请输入金额");
            return;
        }
        if (payProjectStamp == 0) {
            ToastUtil.show("请选择项目");
            return;
        }
        if (payMethod == 0) {
            ToastUtil.show("请选择方式");
            return;
        }
        String time = etTime.getText().toString().trim();
        String remark = etInput.getText().toString();
        MakeNoteArg args = new MakeNoteArg();
        MakeNoteArg.RememberBillVo arg = new MakeNoteArg.RememberBillVo();
        args.setStoreInfoId(storeId);
        // The server uses 1 for type 7 and 2 for every other type.
        args.setType(type == 7 ? 1 : 2);
        List<MakeNoteArg.RememberBillVo> list = new ArrayList<>();
        // For a new bill, the chosen project key travels in the entry's type field.
        arg.setType(payProjectStamp);
        arg.setPayWay(payMethod);
        arg.setHouseInfoDetailId(houseInfoDetailId);
        arg.setRemark(remark);
        arg.setPayAmount(money);
        arg.setPayTime(time);
        list.add(arg);
        args.setRememberBillList(list);
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager
                .create(API_1.class)
                .addRememberBill(args))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        dialogCancel();
                        // The null result and this type make MakeNoteActivity select the matching
                        // tab before this screen closes.
                        EventBus.getDefault().post(new MakeNoteEvent(type, null));
                        finish();
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        dialogCancel();
                    }
                });
    }

    @OnClick(R.id.tv_delete)
    public void onTvDeleteClicked() {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("提示？");
        dialog.setContent("删除该帐单后，将无法恢复。");
        // The delete request is sent only after the user confirms. The bill id comes from the
        // passed makeNoteVo.
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                dialogShow("");
                Map<String, Object> params = new HashMap<>();
                params.put("id", makeNoteVo.getCustomerBillId());
                RxRetrofitHelper.create(RetrofitManager.create(API_1.class)
                        .delRememberBill(params))
                        .subscribe(new ResultObserverBack<String>() {
                            @Override
                            protected void onSuccess(String data) {
                                dialogCancel();
                                EventBus.getDefault().post(new MakeNoteEvent(type, null));
                                finish();
                            }

                            @Override
                            protected void onError(String errorMsg, int errorCode) {
                                super.onError(errorMsg, errorCode);
                                dialogCancel();
                            }
                        });
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {
        // Only the amount and the time are checked, because the project and method keep the values
        // loaded from the bill when left untouched.
        String money = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.show("请输入金额");
            return;
        }
        String time = etTime.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ToastUtil.show("请选择日期");
            return;
        }
        String remark = etInput.getText().toString();
        MakeNoteArg args = new MakeNoteArg();
        MakeNoteArg.RememberBillVo arg = new MakeNoteArg.RememberBillVo();
        // Uses the same endpoint as create, but with the bill's id set on the outer argument.
        args.setId(makeNoteVo.getCustomerBillId());
        args.setStoreInfoId(storeId);
        args.setType(type == 7 ? 1 : 2);
        List<MakeNoteArg.RememberBillVo> list = new ArrayList<>();
        arg.setPayWay(payMethod);
        arg.setHouseInfoDetailId(houseInfoDetailId);
        arg.setRemark(remark);
        arg.setPayAmount(money);
        arg.setPayTime(time);
        // Unchanged project is sent as project, a newly chosen one as type
        if (payProject == payProjectStamp) {
            arg.setType(0);
            arg.setProject(payProject);
        } else {
            arg.setType(payProjectStamp);
            arg.setProject(0);
        }

        list.add(arg);
        args.setRememberBillList(list);
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager
                .create(API_1.class)
                .addRememberBill(args))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        dialogCancel();
                        // Same follow-up as create and delete: tell the list screen which type
                        // changed, then close.
                        EventBus.getDefault().post(new MakeNoteEvent(type, null));
                        finish();
                    }

                    @Override
                    protected void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        dialogCancel();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BaseEvent event) {
        if (null != event) {
            // Type 4 carries the picked house, with its id in staffInfoId and its label in
            // staffInfoName. Other types are ignored.
            if (event.getType() == 4) {
                houseInfoDetailId = event.getStaffInfoId();
                etHouse.setText(event.getStaffInfoName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_make_note_record;
    }
}
