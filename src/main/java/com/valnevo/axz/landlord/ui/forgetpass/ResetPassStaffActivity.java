/*
 * Resets a staff account's password: the user enters a phone number, the screen works out which
 * operating subject that number belongs to, a verification code is sent, and the new password is
 * submitted. The intent's "status" extra sets the mode. 0 is titled forgot-password and any other
 * value change-password. 1 fills in and locks the phone and subject from the passed list and shows
 * a notice dialog whose cancel closes the screen. 2 locks the phone and looks up its subjects,
 * keeping the one whose name matches the logged-in user's. subjectId and subjectNameList are
 * shared state, written by initView, findSubject and the picker, and read by the submit handler.
 */
package com.valnevo.axz.landlord.ui.forgetpass;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.ResetPassArg;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.SubjectNameVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.callback.TextWatcherCallBack;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工重置密码
 */
public class ResetPassStaffActivity extends BaseActivity {

    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_again_pass)
    EditText etAgainPass;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    private TextView tv_title;
    /**
     * Entry mode read from the intent in initView; findSubject reads it again when a lookup
     * returns more than one subject.
     */
    private int status = 0;
    /*验证码*/
    private CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished is the time left in milliseconds, and integer division truncates
            // it. For example, 59,400 ms shows "59s后重新获取".
            int seconds = (int) (millisUntilFinished / 1000L);
            tvCode.setTextColor(getResources().getColor(R.color.grey_666));
            tvCode.setText(seconds + "s后重新获取");

        }

        @Override
        public void onFinish() {
            // This is the only place tvCode becomes clickable again, so even a failed code request
            // waits out the full minute before another can be sent.
            tvCode.setEnabled(true);
            tvCode.setTextColor(getResources().getColor(R.color.mainColor));
            tvCode.setText("获取验证码");
        }
    };
    /**
     * Empty means no subject is chosen, and onTvCompleteClicked refuses to submit until it is set;
     * findSubject clears it before each lookup.
     */
    private String subjectId = "";//运营主体id
    private ListSelectDialogFragment subjectDialogFragment = new ListSelectDialogFragment();//运营单位
    /**
     * Entries offered by the subject picker; the picker opens only when the list holds more than
     * one entry.
     */
    private List<DictChannelNameVo> subjectNameList = new ArrayList<>();
    /**
     * Logged-in user's subject name, loaded only in mode 2; findSubject compares it with each name
     * when a lookup returns several subjects.
     */
    private String subjectNameAll = "";
    /**
     * Counts subject lookups so that only the response to the latest one is applied.
     */
    private int subjectRequestSeq = 0;

    @Override
    protected int getResId() {
        return R.layout.activity_reset_pass_staff;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // When the extra is absent this defaults to 0, the forgot-password mode.
        status = getIntent().getIntExtra("status", 0);
        String phone = getIntent().getStringExtra("phone");
        String message = getIntent().getStringExtra("message");
        String id = getIntent().getStringExtra("id");
        // Null when the extra is absent, and the loop below checks for that before using it.
        List<DictChannelNameVo> subjectList = (List<DictChannelNameVo>) getIntent().getSerializableExtra("data");
        tv_title = baseBar.findViewById(R.id.tv_title);
        /*标题设置*/
        if (status == 0) {//忘记密码
            tv_title.setText("忘记密码");
        } else {//修改密码
            tv_title.setText("修改密码");
        }

        /*进入方式*/
        if (status == 1) {
            // Mode 1 with a phone: the phone and subject are locked, and the subject is the passed
            // entry whose id equals the "id" extra. Only that one entry goes into subjectNameList,
            // so the picker, which needs more than one, never opens.
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                etPhone.setEnabled(false);
                tvSubject.setEnabled(false);
                /*id对应的主体名称*/
                if (subjectList != null && subjectList.size() > 0) {
                    for (int i = 0; i < subjectList.size(); i++) {
                        DictChannelNameVo subject = subjectList.get(i);
                        String candidateId = subject.getId();
                        // The first match wins; if nothing matches, subjectId stays empty and
                        // submit asks for a subject.
                        if (candidateId.equals(id)) {
                            subjectId = candidateId;
                            tvSubject.setText(subject.getName());
                            subjectNameList.add(subject);
                            break;
                        }
                    }
                }
            }
            // The notice is posted 500 ms later on the main thread; cancelling it finishes the
            // activity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NormalDialogFragment dialogFragment = new NormalDialogFragment();
                    dialogFragment.setTitle("修改密码");
                    dialogFragment.setContent(message);
                    dialogFragment.setOnClickListener(new DialogCallBack() {
                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
                    dialogFragment.show(getSupportFragmentManager(), null);
                }
            }, 500L);

        } else if (status == 2) {
            // If personalInfoVo is null, subjectNameAll stays empty, so the name comparison in
            // findSubject selects nothing.
            if (AXZApplication.personalInfoVo != null) {
                subjectNameAll = AXZApplication.personalInfoVo.getSubjectName();
            }
        }
        /*手机号查询主体种类*/
        if (status == 2 && !TextUtils.isEmpty(phone)) {
            // In mode 2 the phone is locked and the lookup runs at once rather than waiting for
            // typed input.
            etPhone.setText(phone);
            etPhone.setEnabled(false);
            findSubject(phone);
        }

    }

    @Override
    protected void doWork() {
        super.doWork();
        /*禁止空格*/
        EditTextInputUtils.banSpaceInput(etPass);
        EditTextInputUtils.banSpaceInput(etAgainPass);
        /*选择主体*/
        subjectDialogFragment.setOnClickSureListener(new ListSelectDialogFragment.OnClickSureListener() {
            @Override
            public void onClick(ListSelectDialogFragment dialog, DictChannelNameVo nameBean) {
                // Picking an entry overwrites whatever initView or findSubject selected before.
                subjectId = nameBean.getId();
                tvSubject.setText(nameBean.getName());
            }
        });
        /*手机号输入框监听*/
        etPhone.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // A lookup runs each time the text reaches exactly 11 characters. Shorter or
                // longer input leaves the previous subject state as it was.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    findSubject(phone);
                }
            }
        });

    }

    @OnClick(R.id.tv_subject)
    public void onTvSubjectClicked() {
        // With zero or one subject there is nothing to choose, so the click does nothing; a single
        // subject is already shown.
        if (subjectNameList.size() > 1) {
            subjectDialogFragment.setData(subjectNameList, "选择主体名称");
            subjectDialogFragment.show(getSupportFragmentManager(), null);
        }
    }

    @OnClick(R.id.tv_code)
    public void onTvCodeClicked() {
        // The phone is trimmed and passes the same two checks as on submit before any request is
        // sent.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show("手机号格式错误");
            return;
        }
        /*禁止连续点击*/
        tvCode.setEnabled(false);
        /*开启验证码倒计时*/
        countDownTimer.start();
        // The request body holds the phone and a fixed type value of 3.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", 3);
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getCode(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });

    }

    @OnClick(R.id.tv_complete)
    public void onTvCompleteClicked() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        String againPass = etAgainPass.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show("手机号格式错误");
            return;
        }
        // The subject is checked before the code, so an unresolved phone is reported as a missing
        // subject first.
        if (TextUtils.isEmpty(subjectId)) {
            ToastUtil.show("请选择运营主体");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // The password needs 8 to 18 characters with at least one uppercase letter, one lowercase
        // letter, one digit and one character that is none of these. For example, "Abcdef1!"
        // passes, and "abcdef1!" fails because it has no uppercase letter. The value is trimmed
        // first, and doWork blocks typing spaces.
        if (!pass.matches("^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9])).{8,18}$")) {
            ToastUtil.show("8~18个字母(区分大小)、数字和特殊符号，不准有空格");
            return;
        }

        // Both values are trimmed, so a difference only in leading or trailing spaces is ignored.
        if (!pass.equals(againPass)) {
            ToastUtil.show("两次输入的密码不一致");
            return;
        }
        /*显示加载框*/
        dialogShow("重置中...");
        /*调用接口*/
        ResetPassArg resetPassArg = new ResetPassArg();
        // Fixed user and operation type values are sent with the validated fields and the resolved
        // subject id.
        resetPassArg.setUserType(2);
        resetPassArg.setOptType(1);
        resetPassArg.setPhotoOrEmail(phone);
        resetPassArg.setCode(code);
        resetPassArg.setPassword(pass);
        resetPassArg.setCheckPassword(againPass);
        resetPassArg.setLandlordInfoId(subjectId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .reOwnerSetPassword(resetPassArg))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        dialogCancel();
                        ToastUtil.show("重置成功");
                        // On success the screen closes; on error it stays open with the fields
                        // unchanged so the user can retry.
                        finish();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });

    }

    /**
     * 手机号查询主体名称
     */
    private void findSubject(String phone) {
        // The old selection is cleared first. While a lookup is pending, or if it fails or returns
        // nothing, the empty subjectId blocks submit.
        subjectNameList.clear();
        subjectId = "";
        tvSubject.setText("");
        // Each call takes a new sequence number, and a reply whose number is no longer the latest
        // is dropped. If phone A is looked up and then phone B, a late reply for A cannot
        // overwrite B's subjects.
        final int seq = ++subjectRequestSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getSubjectNameList(map))
                .subscribe(new ResultObserverBack<List<SubjectNameVo>>() {
                    @Override
                    protected void onSuccess(List<SubjectNameVo> subLists) {
                        if (seq != subjectRequestSeq) {
                            return;
                        }
                        // A single subject is selected automatically; several are handled by mode
                        // below.
                        if (subLists != null && subLists.size() > 0) {
                            if (subLists.size() == 1) {
                                String subjectName = subLists.get(0).getSubjectName();
                                subjectId = subLists.get(0).getId();
                                tvSubject.setText(subjectName);
                                /*添加到主体集合*/
                                DictChannelNameVo vo = new DictChannelNameVo();
                                vo.setId(subjectId);
                                vo.setName(subjectName);
                                subjectNameList.add(vo);
                            } else {
                                // Mode 2 keeps only the first subject whose name equals
                                // subjectNameAll and selects it. If none matches, the list stays
                                // empty and nothing is selected.
                                if (status == 2) {
                                    for (SubjectNameVo subName : subLists) {
                                        /*添加到主体集合*/
                                        DictChannelNameVo vo = new DictChannelNameVo();
                                        vo.setId(subName.getId());
                                        vo.setName(subName.getSubjectName());
                                        if(subjectNameAll.equals(subName.getSubjectName())){
                                            subjectId = subName.getId();
                                            tvSubject.setText(subName.getSubjectName());
                                            subjectNameList.add(vo);
                                            break;
                                        }
                                    }
                                } else {
                                    // Other modes put every subject into the picker but select
                                    // none, so the user must choose one before submitting.
                                    for (SubjectNameVo subName : subLists) {
                                        /*添加到主体集合*/
                                        DictChannelNameVo vo = new DictChannelNameVo();
                                        vo.setId(subName.getId());
                                        vo.setName(subName.getSubjectName());
                                        subjectNameList.add(vo);
                                    }
                                }
                            }
                        } else {
                            // Null or empty result: nothing is selected, and submit will ask for a
                            // subject.
                            ToastUtil.show("暂无运营主体");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching tvCode after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
