/*
 * Shows a form for adding, editing or deleting one co-resident: name, phone, adult or not,
 * certificate type, certificate number and one or two certificate photos. On start it registers
 * with EventBus and requests the certificate type list. When a bean was injected, it prefills the
 * form from that bean. Picking a type sets typeIndex and idType and clears the photos when the
 * type changes. Photos come from a camera screen opened by route, and their results return as
 * TakeCertificatePhotoToStringEvent, which fills frontOfIdCard or backOfIdCard. Saving validates
 * the form, and saving or deleting posts an AddOrRemoveRoommatesEvent carrying isEdit and
 * position, then finishes.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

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
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.LivingPersonBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.AddOrRemoveRoommatesEvent;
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
 * 添加或编辑同住人
 */
public class AddLivingPersonActivity extends BaseActivity {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.et_personal_name)
    EditText etPersonalName;

    @BindView(R.id.et_personal_phone)
    EditText etPersonalPhone;

    @BindView(R.id.et_papers_card)
    EditText etPapersCard;

    @BindView(R.id.tv_papers_type)
    TextView tvPapersType;

    @BindView(R.id.iv_papers_positive)
    ImageView ivPapersPositive;

    @BindView(R.id.tv_papers_positive)
    TextView tvPapersPositive;

    @BindView(R.id.iv_papers_un_positive)
    ImageView ivPapersUnPositive;

    @BindView(R.id.tv_papers_un_positive)
    TextView tvPapersUnPositive;

    @BindView(R.id.iv_papers_passport)
    ImageView ivPapersPassport;

    @BindView(R.id.ll_papers_positive)
    LinearLayout llPapersPositive;

    @BindView(R.id.ll_papers_un_positive)
    LinearLayout llPapersUnPositive;

    @BindView(R.id.ll_papers_passport)
    LinearLayout llPapersPassport;

    @BindView(R.id.tv_1)
    TextView tv1;

    @BindView(R.id.tv_2)
    TextView tv2;

    @BindView(R.id.tv_3)
    TextView tv3;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.tv_delete)
    TextView tv_delete;

    /**
     * Injected from the "LivingPersonBean" extra. When it is non-null, initView prefills the form
     * from it and shows the delete button, and getCertificateTypes matches the type name by its id
     * type.
     */
    LivingPersonBean bean;

    /**
     * Injected from the extras and copied unchanged into each posted AddOrRemoveRoommatesEvent.
     * When the extras are absent, these stay false and 0.
     */
    boolean isEdit;

    int position;

    /**
     * Position of the selected type in certificateTypes. It preselects the picker row and tells
     * the picker callback whether the type really changed.
     */
    private int typeIndex = 0;
    /**
     * Key of the selected certificate type, taken from certificateTypeMap or from the bean. It
     * stays 0 until one of those sets it. It drives the photo-slot layout, the back-photo check in
     * addRoommates, the camera's "CertificateType" extra and the content check on photo results.
     */
    private int idType = 0;
    /**
     * Both photo fields hold URLs from the bean or from photo events. An empty string means no
     * photo, and addRoommates tests for exactly that.
     */
    private String frontOfIdCard = "";//正面、人像面、护照
    private String backOfIdCard = "";//背面、国徽面

    /**
     * Display names in server order. The map goes from a name to its key, so if two entries share
     * a name the later key wins in the map while the list keeps both.
     */
    private List<String> certificateTypes = new ArrayList<>();

    private Map<String, Integer> certificateTypeMap = new HashMap<>();

    private OptionsPickerView<String> certificateTypePicker = null;

    private RxPermissions rxPermissions = new RxPermissions(this);
    private String[] permissionCamera = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the latest permission request. Each callCamera call replaces it, and onDestroy
     * disposes it.
     */
    private Disposable subscribe;

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_add_living_person;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and unregistered in onDestroy, so photo results posted while this screen
        // is alive reach onEventMainThread.
        EventBus.getDefault().register(this);

        initStatus(R.color.white, true);
        // The request is asynchronous, so the prefill below runs first and the type label is only
        // filled in later by onSuccess.
        getCertificateTypes();

        if (bean != null) {
            tv_delete.setVisibility(View.VISIBLE);

            // TYPE_ADULT selects rb_adult, and any other value selects rb_no_adult. The three tv
            // views are shown only for adults, and INVISIBLE keeps their space in the layout.
            radioGroup.check(bean.getIsAdult() == LivingPersonBean.TYPE_ADULT ? R.id.rb_adult : R.id.rb_no_adult);
            tv1.setVisibility(bean.getIsAdult() == LivingPersonBean.TYPE_ADULT ? View.VISIBLE : View.INVISIBLE);
            tv2.setVisibility(bean.getIsAdult() == LivingPersonBean.TYPE_ADULT ? View.VISIBLE : View.INVISIBLE);
            tv3.setVisibility(bean.getIsAdult() == LivingPersonBean.TYPE_ADULT ? View.VISIBLE : View.INVISIBLE);
            etPersonalName.setText(bean.getName());
            etPersonalPhone.setText(bean.getPhone());
            idType = bean.getIdType();
            etPapersCard.setText(bean.getIdNo());

            frontOfIdCard = bean.getFrontOfIdCard();
            backOfIdCard = bean.getBackOfIdCard();

            // The front slot is loaded for every type, but the back slot only for types 1, 3 and
            // 4, which show a second side.
            Glide.with(this).load(frontOfIdCard).transform(new CenterCrop(), new RoundedCorners(8)).into(ivPapersPositive);

            // Type 2 hides the back slot with INVISIBLE so the layout keeps its space. An id type
            // outside 1 to 4 leaves the labels and slots as inflated.
            switch (idType) {
                case 1:
                    llPapersUnPositive.setVisibility(View.VISIBLE);
                    tvPapersPositive.setText("正面（人像面）");
                    tvPapersUnPositive.setText("反面（国徽面）");
                    Glide.with(this).load(backOfIdCard).transform(new CenterCrop(), new RoundedCorners(8)).into(ivPapersUnPositive);
                    break;
                case 2:
                    llPapersUnPositive.setVisibility(View.INVISIBLE);
                    tvPapersPositive.setText("人像信息页");
                    break;
                case 3:
                case 4:
                    llPapersUnPositive.setVisibility(View.VISIBLE);
                    tvPapersPositive.setText("正面（人像面）");
                    tvPapersUnPositive.setText("背面（印花面）");
                    Glide.with(this).load(backOfIdCard).transform(new CenterCrop(), new RoundedCorners(8)).into(ivPapersUnPositive);
                    break;
            }

        }else tv_delete.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_papers_positive, R.id.iv_papers_un_positive, R.id.ll_select_certificate_type, R.id.tv_delete, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_papers_positive://正面、人像面、护照
                // The type label is empty until onSuccess or the picker sets it, so photo taps
                // before the type list loads only show a toast.
                if (TextUtils.isEmpty(tvPapersType.getText().toString())) {
                    ToastUtils.showShort("请先选择证件类型");
                    return;
                }
                // false asks for the front side and true for the back. The flag travels as
                // "IsBack" and comes back through event.isBack() to pick the field to fill.
                callCamera(false);
                break;
            case R.id.iv_papers_un_positive://背面、国徽面
                if (TextUtils.isEmpty(tvPapersType.getText().toString())) {
                    ToastUtils.showShort("请先选择证件类型");
                    return;
                }
                callCamera(true);
                break;
            case R.id.ll_select_certificate_type:
                showCertificateTypePicker();
                break;
            case R.id.tv_delete:
                // Deleting posts the injected bean as it was, with false as the last argument, and
                // skips all form validation.
                EventBus.getDefault().post(new AddOrRemoveRoommatesEvent(isEdit, position, bean, false));
                finish();
                break;
            case R.id.tv_sure:
                addRoommates();

                break;
        }
    }

    /**
     * Each handler acts only for the button that became checked, so the false call for the button
     * being unchecked changes nothing.
     */
    @OnCheckedChanged({R.id.rb_adult, R.id.rb_no_adult})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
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

    private void addRoommates() {
        // The checks run in this order, and the first failure shows its toast and returns without
        // posting anything.
        if (TextUtils.isEmpty(etPersonalName.getText().toString())) {
            ToastUtils.showShort("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(etPersonalPhone.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_adult:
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

                // Type 2 only needs a front photo. For example, type 2 with a front URL and an
                // empty back URL passes, while type 1 with the same values fails here.
                if (idType != 2) {//除了护照
                    if (TextUtils.isEmpty(backOfIdCard)) {
                        ToastUtils.showShort("请上传证件反面照片");
                        return;
                    }
                }
                break;
            // A minor skips every certificate check, yet the type, number and photo fields below
            // are still copied as they stand.
            case R.id.rb_no_adult:

                break;
        }

        LivingPersonBean livingPerson = new LivingPersonBean();
        livingPerson.setName(etPersonalName.getText().toString().trim());
        livingPerson.setPhone(etPersonalPhone.getText().toString().trim());
        // Any checked id other than rb_adult becomes TYPE_JUVENILE, including -1 when nothing is
        // checked, which also skipped the switch above.
        livingPerson.setIsAdult(radioGroup.getCheckedRadioButtonId() == R.id.rb_adult ? LivingPersonBean.TYPE_ADULT : LivingPersonBean.TYPE_JUVENILE);
        livingPerson.setIdType(idType);
        livingPerson.setIdNo(etPapersCard.getText().toString().trim());
        livingPerson.setFrontOfIdCard(frontOfIdCard);
        livingPerson.setBackOfIdCard(backOfIdCard);
        // Posts true where delete posts false, together with the same isEdit and position the
        // screen was opened with.
        EventBus.getDefault().post(new AddOrRemoveRoommatesEvent(isEdit, position, livingPerson, true));
        finish();
    }

    private void getCertificateTypes() {
        Map<String, Object> map = new HashMap<>();
        // Asks the enum endpoint for the list of type 11. Each entry supplies a display value and
        // an integer key.
        map.put("type", 11);
        RxRetrofitHelper
                .create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        // On null data the list stays empty. The picker then has no rows, and its
                        // callback's bounds check makes a confirm do nothing.
                        if (data == null) {
                            return;
                        }
                        // i counts entries, so typeIndex ends up equal to the matching entry's
                        // position in certificateTypes.
                        int i = 0;
                        for (DictChannelNameVo dvo : data) {
                            certificateTypes.add(dvo.getValue());
                            certificateTypeMap.put(dvo.getValue(), dvo.getKey());

                            // A new entry defaults to the "身份证" entry and sets idType from it. For
                            // example, with data [护照 key 2, 身份证 key 1], typeIndex becomes 1 and
                            // idType becomes 1. When editing, idType was already set in initView,
                            // so only the label and index are matched by key.
                            if (bean == null) {
                                if ("身份证".equals(dvo.getValue())) {
                                    tvPapersType.setText(dvo.getValue());
                                    typeIndex = i;
                                    idType = certificateTypeMap.get(certificateTypes.get(typeIndex));
                                }
                            }else if (bean.getIdType() == dvo.getKey()) {
                                tvPapersType.setText(dvo.getValue());
                                typeIndex = i;
                            }
                            i++;
                        }
                    }
                });
    }

    /**
     * Built once. Every open reloads the list as it currently stands and restores the selection.
     */
    private void showCertificateTypePicker() {
        if (certificateTypePicker == null) {
            // options1 is the chosen row. A row other than typeIndex wipes both photo URLs and
            // resets both image views, so photos taken for the old type cannot be saved under the
            // new one. Choosing the same row again keeps them.
            certificateTypePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                if (options1 < 0 || options1 >= certificateTypes.size()) return;
                if (typeIndex != options1) {
                    backOfIdCard = "";
                    frontOfIdCard = "";
                    ivPapersUnPositive.setImageResource(R.mipmap.register_auth_camera_long);
                    ivPapersPositive.setImageResource(R.mipmap.register_auth_camera_long);
                }

                typeIndex = options1;
                // Looked up by display name, so names shared by two entries resolve to the key
                // stored last.
                idType = certificateTypeMap.get(certificateTypes.get(options1));
                tvPapersType.setText(certificateTypes.get(options1));

                switch (idType) {
                    case 1:
                        // Type 1 limits the number to 18 characters and every other listed type to
                        // 30. Each call replaces the field's filter array, and a key outside 1 to
                        // 4 leaves the filter and layout untouched.
                        etPapersCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                        llPapersUnPositive.setVisibility(View.VISIBLE);
                        tvPapersPositive.setText("正面（人像面）");
                        tvPapersUnPositive.setText("反面（国徽面）");
                        break;
                    case 2:
                        etPapersCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                        llPapersUnPositive.setVisibility(View.INVISIBLE);
                        tvPapersPositive.setText("人像信息页");
                        break;
                    case 3:
                    case 4:
                        etPapersCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                        llPapersUnPositive.setVisibility(View.VISIBLE);
                        tvPapersPositive.setText("正面（人像面）");
                        tvPapersUnPositive.setText("背面（印花面）");
                        break;
                }
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText("选择证件类型");

                tvCancel.setOnClickListener(v1 -> certificateTypePicker.dismiss());
                tvSure.setOnClickListener(v12 -> {
                    certificateTypePicker.returnData();
                    certificateTypePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(0xFF000000)
                    .isAlphaGradient(true)
                    .build();
        }
        // The data is set on every open, so types that loaded after the first open still appear,
        // and the last chosen row is preselected.
        certificateTypePicker.setPicker(certificateTypes);
        certificateTypePicker.setSelectOptions(typeIndex);
        certificateTypePicker.show();
    }

    private void callCamera(boolean isBack) {
        // The camera route is opened only when all three permissions are granted; a denial does
        // nothing. "IsTakeOnce" and the output path go along with the type and side.
        subscribe = rxPermissions.request(permissionCamera)
                .subscribe(granted -> {
                    if (granted) {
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

    private String imageUrl() {
        // The name is the current time to the second, as yyyy_MM_dd_HH_mm_ss.jpg in the external
        // storage root, so two calls within the same second give the same path.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String fileName = dateFormat.format(new Date()) + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        return file.getAbsolutePath();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TakeCertificatePhotoToStringEvent event) {
        // The URL is stored first, or an empty string on failure, and is cleared again below if
        // the recognised content does not fit idType.
        if (event.isBack()) {
            backOfIdCard = event.isSuccess() ? event.getUrl() : "";
        }else {
            frontOfIdCard = event.isSuccess() ? event.getUrl() : "";
        }
        // Each type expects its own content block in the event's bean. A mismatch clears the
        // stored side and leaves the image view showing what it showed before. An idType outside 1
        // to 4 keeps the stored URL without any check or image update.
        switch (idType) {
            case 1:
                if (event.getBean().getIdCardContent() == null) {
                    ToastUtils.showShort("证件类型不匹配");
                    if (event.isBack()) {
                        backOfIdCard = "";
                    }else {
                        frontOfIdCard = "";
                    }
                }else {
                    // Loads whichever side the event reports into the matching view, falling back
                    // to the camera placeholder if loading fails.
                    Glide.with(this).load(event.isBack() ? backOfIdCard : frontOfIdCard).error(R.mipmap.register_auth_camera_long).transform(new CenterCrop(), new RoundedCorners(8)).into((event.isBack() ? ivPapersUnPositive : ivPapersPositive));
                }
                break;
            case 2:
                if (event.getBean().getPassportContent() == null) {
                    ToastUtils.showShort("证件类型不匹配");
                    if (event.isBack()) {
                        backOfIdCard = "";
                    }else {
                        frontOfIdCard = "";
                    }
                }else {
                    Glide.with(this).load(event.isBack() ? backOfIdCard : frontOfIdCard).error(R.mipmap.register_auth_camera_long).transform(new CenterCrop(), new RoundedCorners(8)).into((event.isBack() ? ivPapersUnPositive : ivPapersPositive));
                }
                break;
            case 3:
            case 4:
                if (event.getBean().getMainlandPermitContent() == null) {
                    ToastUtils.showShort("证件类型不匹配");
                    if (event.isBack()) {
                        backOfIdCard = "";
                    }else {
                        frontOfIdCard = "";
                    }
                }else {
                    // Unlike types 1 and 2, these types reload the view only when the event
                    // carries a non-empty URL.
                    if (!TextUtils.isEmpty(event.getUrl())) Glide.with(this).load(event.isBack() ? backOfIdCard : frontOfIdCard).error(R.mipmap.register_auth_camera_long).transform(new CenterCrop(), new RoundedCorners(8)).into((event.isBack() ? ivPapersUnPositive : ivPapersPositive));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and disposes any pending permission request, so neither photo
        // events nor the permission callback reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (subscribe != null) subscribe.dispose();
    }
}
