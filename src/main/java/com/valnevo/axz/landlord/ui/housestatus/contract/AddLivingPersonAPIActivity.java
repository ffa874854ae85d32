/*
 * A form screen that adds a new tenant to a house, or edits an existing one when an injected dto
 * is present, collecting name, phone, an adult flag, a certificate type and number, and front and
 * back certificate photos. initView loads the certificate types from the server. Once they arrive,
 * add mode preselects the 身份证 entry, while edit mode fetches the tenant detail to fill the
 * certificate fields and photos. Tapping a photo slot asks for permissions and routes to a camera
 * scan screen, and the result comes back as a TakeCertificatePhotoToStringEvent that stores the
 * returned URL. Submitting validates the form, sends an add or update request, broadcasts
 * RefreshRoommatesEvent and closes the screen.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.AddRoommatesArg;
import com.valnevo.axz.landlord.bean.arg.UpdateRoommateArg;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseTenantBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.TenantDetailBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.RefreshRoommatesEvent;
import com.valnevo.axz.landlord.event.TakeCertificatePhotoToStringEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租赁管理 - 接口 -添加 / 编辑租客
 */
public class AddLivingPersonAPIActivity extends BaseActivity {

    @BindView(R.id.et_papers_card)
    EditText etPapersCard;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * tv1, tv2 and tv3 are always toggled together: visible only while the adult button is
     * checked, both in initView and in onCheckedChanged.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.et_personal_name)
    EditText etPersonalName;
    @BindView(R.id.et_personal_phone)
    EditText etPersonalPhone;
    /**
     * Closes the screen when clicked, but initView hides it, so it cannot be tapped unless
     * something else makes it visible again.
     */
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.iv_papers_positive)
    ImageView ivPapersPositive;
    @BindView(R.id.iv_papers_un_positive)
    ImageView ivPapersUnPositive;
    @BindView(R.id.tv_papers_type)
    TextView tvPapersType;
    @BindView(R.id.tv_papers_positive)
    TextView tvPapersPositive;
    @BindView(R.id.tv_papers_un_positive)
    TextView tvPapersUnPositive;
    @BindView(R.id.ll_papers_passport)
    LinearLayout llPapersPassport;
    @BindView(R.id.ll_papers_positive)
    LinearLayout llPapersPositive;
    @BindView(R.id.ll_papers_un_positive)
    LinearLayout llPapersUnPositive;
    @BindView(R.id.iv_papers_passport)
    ImageView ivPapersPassport;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Set from the "HouseInfoDetailId" extra and sent as the house id only when adding; update
     * requests use dto's id instead.
     */
    @Autowired(name = "HouseInfoDetailId")
    String houseInfoDetailId;
    /**
     * A non-null dto means edit mode. It sets the submit label, makes tv_sure call updateRoommates
     * instead of addRoommates, and supplies the id used by getTenantDetail and updateRoommates.
     */
    @Autowired(name = "HouseTenantBean.TenantInfoListDTO")
    HouseTenantBean.TenantInfoListDTO dto;

    /**
     * 证件类型
     */
    private int typeIndex = 0;
    /**
     * Server key of the chosen certificate type, looked up through certificateTypeMap; it is 0
     * until a type is preselected, picked or loaded. The code branches on keys 1 to 4, and key 2
     * is the only one that hides the back photo slot and needs no back photo.
     */
    private int idType = 0;
    /**
     * URL of the uploaded front photo, from the camera event or the tenant detail; an empty string
     * means no photo, which is what validation checks.
     */
    private String frontOfIdCard = "";
    /**
     * URL of the back photo, with the same empty-means-missing rule; adults must have one unless
     * idType is 2.
     */
    private String backOfIdCard = "";

    /**
     * Type display names in server order. A picker row index, typeIndex and a position in this
     * list all refer to the same entry.
     */
    private List<String> certificateTypes = new ArrayList<>();
    /**
     * Maps a display name to its server key; if two entries share a name, the later key wins.
     */
    private Map<String, Integer> certificateTypeMap = new HashMap<>();
    /**
     * Built on first open only; setPicker is called once, at build time.
     */
    private OptionsPickerView<String> certificateTypePicker = null;

    private RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * All three permissions are requested together; callCamera continues only when the single
     * combined result is granted.
     */
    private String[] permissionCamera = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the most recent permission subscription so onDestroy can dispose it; each callCamera
     * call overwrites it.
     */
    private Disposable subscribe;

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_add_living_person;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must be registered before any photo is taken, otherwise onEventMainThread never receives
        // the camera screen's result; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        tv_delete.setVisibility(View.GONE);

        //证件类型选择器
        getCertificateTypes();
        // Edit mode fills only the adult flag, name and phone here. The certificate fields wait
        // for getTenantDetail, which runs after the type list has loaded so the type name can be
        // matched to a position.
        if (dto != null) {
            tvSure.setText("保存");
            // An isAdult of 1 means adult and any other value means not adult, the same encoding
            // that the submit methods send (1 or 2).
            radioGroup.check(dto.getIsAdult() == 1 ? R.id.rb_adult : R.id.rb_no_adult);
            tv1.setVisibility(dto.getIsAdult() == 1 ? View.VISIBLE : View.INVISIBLE);
            tv2.setVisibility(dto.getIsAdult() == 1 ? View.VISIBLE : View.INVISIBLE);
            tv3.setVisibility(dto.getIsAdult() == 1 ? View.VISIBLE : View.INVISIBLE);
            etPersonalName.setText(dto.getName());
            etPersonalPhone.setText(dto.getPhone());
        } else {
            tvSure.setText("完成");
        }

    }

    @OnCheckedChanged({R.id.rb_adult, R.id.rb_no_adult})
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Both buttons report each change; acting only on isChecked means the button that just
        // became unchecked changes nothing.
        switch (button.getId()) {
            case R.id.rb_adult:
                if (isChecked) {
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    tv3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_no_adult:
                if (isChecked) {
                    tv1.setVisibility(View.INVISIBLE);
                    tv2.setVisibility(View.INVISIBLE);
                    tv3.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.tv_delete, R.id.ll_select_certificate_type,
            R.id.iv_papers_positive, R.id.iv_papers_un_positive,
            R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete://返回
                finish();
                break;
            case R.id.ll_select_certificate_type://选择证件类型
                showCertificateTypePicker();
                break;
            case R.id.iv_papers_positive:
                // Photo taps are refused until a type name is shown, because callCamera passes
                // idType to the camera screen and the event handler checks the result against
                // idType.
                if (TextUtils.isEmpty(tvPapersType.getText().toString())) {
                    ToastUtils.showShort("请先选择证件类型");
                    return;
                }
                // false requests the front side; the event echoes the flag back as isBack.
                callCamera(false);
                break;
            case R.id.iv_papers_un_positive:
                if (TextUtils.isEmpty(tvPapersType.getText().toString())) {
                    ToastUtils.showShort("请先选择证件类型");
                    return;
                }
                callCamera(true);
                break;
            case R.id.tv_sure://完成
                if (dto != null)
                    updateRoommates();
                else addRoommates();
                break;
        }
    }

    //租客详情
    private void getTenantDetail() {
        // The detail is requested by the tenant id carried in dto.
        Map<String, Object> map = new HashMap<>();
        map.put("id", dto.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getTenantDetail(map))
                .subscribe(new ResultObserverBack<TenantDetailBean>() {
                    @Override
                    protected void onSuccess(TenantDetailBean bean) {
                        // A null response leaves the certificate fields empty.
                        if (bean == null) return;
                        idType = bean.getIdType();
                        tvPapersType.setText(bean.getIdTypeName());
                        // Finds the server's type name in certificateTypes so the picker opens on
                        // it; for example, with list [A, B, C] and name B, typeIndex becomes 1.
                        // With no match, typeIndex keeps its current value.
                        int i = 0;
                        for (String type : certificateTypes) {
                            if (type.equals(bean.getIdTypeName())) {
                                typeIndex = i;
                                break;
                            }
                            i++;
                        }
                        etPapersCard.setText(bean.getIdNo());
                        frontOfIdCard = bean.getFrontOfIdCard();
                        backOfIdCard = bean.getBackOfIdCard();
                        //正面
                        if (!TextUtils.isEmpty(frontOfIdCard))
                            Glide.with(AddLivingPersonAPIActivity.this).load(frontOfIdCard)
                                    .transform(new CenterCrop(), new RoundedCorners(8))
                                    .into(ivPapersPositive);

                        // Applies the same labels and back-slot visibility that the picker
                        // callback sets for each idType, and loads the back photo only where a
                        // back slot is shown.
                        if (idType == 1) {//身份证
                            llPapersUnPositive.setVisibility(View.VISIBLE);
                            tvPapersPositive.setText("正面（人像面）");
                            tvPapersUnPositive.setText("反面（国徽面）");
                            if (!TextUtils.isEmpty(backOfIdCard))//反面
                                Glide.with(AddLivingPersonAPIActivity.this).load(backOfIdCard)
                                        .transform(new CenterCrop(), new RoundedCorners(8))
                                        .into(ivPapersUnPositive);
                        } else if (idType == 2) {//因私护照
                            // INVISIBLE keeps the back slot's space in the layout, so the front
                            // slot does not move.
                            llPapersUnPositive.setVisibility(View.INVISIBLE);
                            tvPapersPositive.setText("人像信息页");
                        } else if (idType == 3
                                || idType == 4) {//港澳通行证
                            llPapersUnPositive.setVisibility(View.VISIBLE);
                            tvPapersPositive.setText("正面（人像面）");
                            tvPapersUnPositive.setText("背面（印花面）");
                            if (!TextUtils.isEmpty(backOfIdCard))//反面
                                Glide.with(AddLivingPersonAPIActivity.this).load(backOfIdCard)
                                        .transform(new CenterCrop(), new RoundedCorners(8))
                                        .into(ivPapersUnPositive);
                        }
                    }
                });
    }

    //添加租客
    private void addRoommates() {
        // Name and phone are required for every tenant; the certificate checks below apply only
        // when the adult button is checked.
        if (TextUtils.isEmpty(etPersonalName.getText().toString())) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etPersonalPhone.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_adult) {//成人
            if (TextUtils.isEmpty(tvPapersType.getText().toString())) {
                ToastUtils.showShort("请选择证件类型");
                return;
            }
            if (TextUtils.isEmpty(etPapersCard.getText().toString())) {
                ToastUtils.showShort("请输入证件号码");
                return;
            }

            if (TextUtils.isEmpty(frontOfIdCard)) {
                ToastUtils.showShort("请上传证件正面照片");
                return;
            }
            // Only idType 2 may be submitted with a front photo alone.
            if (idType != 2 && TextUtils.isEmpty(backOfIdCard)) {
                ToastUtils.showShort("请上传证件反面照片");
                return;
            }
        }

        // A non-adult submission still sends whatever type, number and photo URLs the fields
        // currently hold.
        AddRoommatesArg arg = new AddRoommatesArg();
        arg.setHouseInfoDetailId(houseInfoDetailId);
        arg.setName(etPersonalName.getText().toString().trim());
        arg.setPhone(etPersonalPhone.getText().toString().trim());
        // 1 for adult, 2 otherwise, matching how initView reads isAdult.
        arg.setIsAdult(radioGroup.getCheckedRadioButtonId() == R.id.rb_adult ?
                1 : 2);
        arg.setIdType(idType);
        arg.setIdNo(etPapersCard.getText().toString().trim());
        arg.setFrontOfIdCard(frontOfIdCard);
        arg.setBackOfIdCard(backOfIdCard);

        // The dialog is shown before the request and cancelled on both success and error, so it
        // cannot stay open.
        dialogShow("提交中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addRoommates(arg))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        // The refresh event is posted before finish so that the screen listing the
                        // tenants can reload.
                        EventBus.getDefault().post(new RefreshRoommatesEvent(true));
                        dialogCancel();
                        finish();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // Keeps the base observer's error handling, then closes the dialog; the
                        // screen stays open so the user can retry.
                        super.onError(message, code);
                        dialogCancel();
                    }
                });
    }

    //更新租客
    private void updateRoommates() {
        // Validation is identical to addRoommates; only the argument (tenant id rather than house
        // id) and the endpoint differ.
        if (TextUtils.isEmpty(etPersonalName.getText().toString())) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etPersonalPhone.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_adult) {//成人
            if (TextUtils.isEmpty(tvPapersType.getText().toString())) {
                ToastUtils.showShort("请选择证件类型");
                return;
            }
            if (TextUtils.isEmpty(etPapersCard.getText().toString())) {
                ToastUtils.showShort("请输入证件号码");
                return;
            }

            if (TextUtils.isEmpty(frontOfIdCard)) {
                ToastUtils.showShort("请上传证件正面照片");
                return;
            }
            if (idType != 2 && TextUtils.isEmpty(backOfIdCard)) {
                ToastUtils.showShort("请上传证件反面照片");
                return;
            }
        }

        UpdateRoommateArg arg = new UpdateRoommateArg();
        arg.setId(dto.getId());
        arg.setName(etPersonalName.getText().toString().trim());
        arg.setPhone(etPersonalPhone.getText().toString().trim());
        arg.setIsAdult(radioGroup.getCheckedRadioButtonId() == R.id.rb_adult ?
                1 : 2);
        arg.setIdType(idType);
        arg.setIdNo(etPapersCard.getText().toString().trim());
        arg.setFrontOfIdCard(frontOfIdCard);
        arg.setBackOfIdCard(backOfIdCard);

        dialogShow("更新中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateRoommates(arg))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        EventBus.getDefault().post(new RefreshRoommatesEvent(true));
                        dialogCancel();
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
     * 获取证件类型
     */
    private void getCertificateTypes() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 11);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> dictChannelNameVo) {
                        // A null list leaves the picker empty, and in edit mode skips the detail
                        // request entirely.
                        if (dictChannelNameVo == null) return;
                        int i = 0;
                        // Builds the list and the map in one pass; i counts positions so that
                        // typeIndex matches the list index.
                        for (DictChannelNameVo bean : dictChannelNameVo) {
                            certificateTypes.add(bean.getValue());
                            certificateTypeMap.put(bean.getValue(), bean.getKey());
                            //默认身份证
                            if (dto == null && "身份证".equals(bean.getValue())) {
                                // In add mode the 身份证 entry is preselected by setting the label,
                                // typeIndex and idType together; if it is the third entry,
                                // typeIndex is 2 and idType is that entry's key.
                                tvPapersType.setText(bean.getValue());
                                typeIndex = i;
                                idType = certificateTypeMap.get(certificateTypes.get(typeIndex));
                            }
                            i++;
                        }
                        // The detail is fetched only after the types arrive, so its name lookup in
                        // certificateTypes can succeed.
                        if (dto != null)
                            getTenantDetail();
                    }
                });
    }

    /**
     * 选择证件类型选择器
     */
    private void showCertificateTypePicker() {
        if (certificateTypePicker == null) {
            certificateTypePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // Guards against a confirm tap when the type list is empty; none of the fields
                // change then.
                if (certificateTypes.isEmpty()) return;
                // Photos taken for the previous type would otherwise be submitted under the new
                // idType without ever being checked against it by the event handler.
                if (typeIndex != options1) {//切换了证件类型，清空上一个类型的证件照
                    frontOfIdCard = "";
                    backOfIdCard = "";
                    ivPapersUnPositive.setImageResource(R.mipmap.register_auth_camera_long);
                    ivPapersPositive.setImageResource(R.mipmap.register_auth_camera_long);
                }
                //返回的分别是三个级别的选中位置
                typeIndex = options1;
                //IDType
                idType = certificateTypeMap.get(certificateTypes.get(typeIndex));
                //证件名称
                tvPapersType.setText(certificateTypes.get(typeIndex));
                if (idType == 1) {//身份证
                    // Type 1 allows 18 characters and types 2 to 4 allow 30; setFilters replaces
                    // every earlier filter. Any other key keeps the previous filter and labels.
                    etPapersCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    llPapersUnPositive.setVisibility(View.VISIBLE);

                    tvPapersPositive.setText("正面（人像面）");
                    tvPapersUnPositive.setText("反面（国徽面）");
                } else if (idType == 2) {//因私护照 外国护照
                    etPapersCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    llPapersUnPositive.setVisibility(View.INVISIBLE);

                    tvPapersPositive.setText("人像信息页");
                } else if (idType == 3
                        || idType == 4) {//港澳通行证 港台通行证
                    etPapersCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    llPapersUnPositive.setVisibility(View.VISIBLE);

                    tvPapersPositive.setText("正面（人像面）");
                    tvPapersUnPositive.setText("背面（印花面）");
                }
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                // With a custom layout, the picker's confirm and cancel actions are wired up here
                // by hand.
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText("选择证件类型");
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        certificateTypePicker.dismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires the select callback above with the current rows;
                        // dismiss alone, as in cancel, changes nothing.
                        certificateTypePicker.returnData();
                        certificateTypePicker.dismiss();
                    }
                });
            }).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f).setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView()
                            .findViewById(android.R.id.content)).setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK).isAlphaGradient(true).build();
            certificateTypePicker.setPicker(certificateTypes);//添加数据源
        }
        // Moves the picker to typeIndex on every show, because the default choice or the tenant
        // detail may change typeIndex after the picker is built.
        certificateTypePicker.setSelectOptions(typeIndex);
        certificateTypePicker.show();
    }

    /**
     * 拍照
     */
    private void callCamera(boolean isBack) {
        // Asks for the camera and storage permissions; a denial does nothing, so the photo slot
        // stays as it was.
        subscribe = rxPermissions.request(permissionCamera).subscribe(aBoolean -> {
            if (aBoolean) {
                //路由跳转
                ARouter.getInstance()
                        .build("/common/act/cameraScan")
                        .withInt("CertificateType", idType)
                        .withBoolean("IsTakeOnce", true)
                        .withBoolean("IsBack", isBack)
                        .withString("outputFilePath", imageUrl())
                        .navigation();
            }
        });
    }

    //照片存本地路径
    private String imageUrl() {
        // Names the file after the current second under the external storage root, in the form
        // yyyy_MM_dd_HH_mm_ss.jpg, so two calls within the same second return the same path.
        File pictureFile = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String fileName = simpleDateFormat.format(new Date());
        pictureFile = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
        return pictureFile.getAbsolutePath();
    }

    //上传证件拍照回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TakeCertificatePhotoToStringEvent event) {
        //成功时记录图片地址，失败则清空
        if (event.isBack())
            backOfIdCard = event.isSuccess() ? event.getUrl() : "";
        else frontOfIdCard = event.isSuccess() ? event.getUrl() : "";

        // A photo is kept only if the recognition bean holds content for the current idType;
        // otherwise the toast shows and that side is cleared. Keys 3 and 4 also skip the preview
        // when the URL is empty, and for any other idType the URL is stored unchecked and no
        // preview is shown.
        if (idType == 1) {//身份证
            if (event.getBean().getIdCardContent() == null) {
                ToastUtils.showShort("证件类型不匹配");
                if (event.isBack())
                    backOfIdCard = "";
                else frontOfIdCard = "";
            } else
                Glide.with(AddLivingPersonAPIActivity.this).load(event.isBack() ? backOfIdCard : frontOfIdCard)
                        .error(R.mipmap.register_auth_camera_long)
                        .transform(new CenterCrop(), new RoundedCorners(8))
                        .into(event.isBack() ? ivPapersUnPositive : ivPapersPositive);
        } else if (idType == 2) {//因私护照
            if (event.getBean().getPassportContent() == null) {
                ToastUtils.showShort("证件类型不匹配");
                if (event.isBack())
                    backOfIdCard = "";
                else frontOfIdCard = "";
            } else Glide.with(AddLivingPersonAPIActivity.this).load(event.isBack() ? backOfIdCard : frontOfIdCard)
                    .error(R.mipmap.register_auth_camera_long)
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .into(event.isBack() ? ivPapersUnPositive : ivPapersPositive);
        } else if (idType == 3
                || idType == 4) {//港澳通行证 港台通行证
            if (event.getBean().getMainlandPermitContent() == null) {
                ToastUtils.showShort("证件类型不匹配");
                if (event.isBack())
                    backOfIdCard = "";
                else frontOfIdCard = "";
            } else if (!TextUtils.isEmpty(event.getUrl()))
                Glide.with(AddLivingPersonAPIActivity.this).load(event.isBack() ? backOfIdCard : frontOfIdCard)
                        .error(R.mipmap.register_auth_camera_long)
                        .transform(new CenterCrop(), new RoundedCorners(8))
                        .into(event.isBack() ? ivPapersUnPositive : ivPapersPositive);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops late camera events from reaching a destroyed screen, and disposing
        // ends any permission request that is still pending.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (subscribe != null)
            subscribe.dispose();
    }
}
