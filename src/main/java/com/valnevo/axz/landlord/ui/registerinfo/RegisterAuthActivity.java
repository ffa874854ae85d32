/*
 * Collects a landlord's certification details, either as a personal subject or as a company
 * subject, checks them, and posts them with landlordCertification. Document and licence photos go
 * through CameraActivity. A click handler sets photoStatus, callCamera prepares a timestamped
 * file, onActivityResult compresses and uploads the capture in upHeadPic, and distinguishImage
 * runs OCR and stores the uploaded URL in the field that photoStatus names. Qualification images
 * take a separate path through GetImageDialogFragment and upImagePic into imageUpList, whose first
 * slot is an empty placeholder for the add tile. When a rejected application arrives in the
 * intent, the form is prefilled from it. After a successful submit, getStoreByLoginUser saves the
 * first store and leads to MainActivity.
 */
package com.valnevo.axz.landlord.ui.registerinfo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.MainActivity;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.RegisterAuthArg;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.BaseStoreBean;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.OcrIdentifyVo;
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;
import com.valnevo.axz.landlord.bean.vo.SubAuthFailVo;
import com.valnevo.axz.landlord.bean.vo.UserInfoVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.GlideUtils;
import com.valnevo.axz.landlord.utils.RealPathFromUriUtils;
import com.valnevo.axz.landlord.utils.SPUtil;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.BaseTitleBarView;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * Implements RadioGroup.OnCheckedChangeListener so the personal and company radio buttons swap the
 * visible form sections through switchGroup. The listener itself is registered in doWork.
 */
public class RegisterAuthActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.ll_fail_reason)
    LinearLayout llFailReason;
    @BindView(R.id.ll_account_no)
    LinearLayout llAccountNo;
    @BindView(R.id.ll_personal_info)
    LinearLayout llPersonalInfo;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.et_personal_name)
    EditText etPersonalName;
    @BindView(R.id.tv_papers_type)
    TextView tvPapersType;
    @BindView(R.id.et_papers_card)
    EditText etPapersCard;
    @BindView(R.id.tv_open_camera)
    TextView tvOpenCamera;
    @BindView(R.id.ll_papers_positive)
    LinearLayout llPapersPositive;
    @BindView(R.id.iv_papers_positive)
    ImageView ivPapersPositive;
    @BindView(R.id.ll_papers_un_positive)
    LinearLayout llPapersUnPositive;
    @BindView(R.id.tv_papers_un_positive)
    TextView tvPapersUnPositive;
    @BindView(R.id.iv_papers_un_positive)
    ImageView ivPapersUnPositive;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_papers_passport)
    LinearLayout llPapersPassport;
    @BindView(R.id.iv_papers_passport)
    ImageView ivPapersPassport;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_credit_code)
    EditText etCreditCode;
    @BindView(R.id.iv_credit)
    ImageView ivCredit;
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.tv_legal_papers_type)
    TextView tvLegalPapersType;
    @BindView(R.id.et_legal_papers_card)
    EditText etLegalPapersCard;
    @BindView(R.id.tv_open_camera_company)
    TextView tvOpenCameraCompany;
    @BindView(R.id.tv_open_camera_legal)
    TextView tvOpenCameraLegal;
    @BindView(R.id.ll_legal_personal_info)
    LinearLayout llLegalPersonalInfo;
    @BindView(R.id.ll_legal_papers_positive)
    LinearLayout llLegalPapersPositive;
    @BindView(R.id.iv_legal_papers_positive)
    ImageView ivLegalPapersPositive;
    @BindView(R.id.ll_legal_papers_un_positive)
    LinearLayout llLegalPapersUnPositive;
    @BindView(R.id.tv_legal_papers_un_positive)
    TextView tvLegalPapersUnPositive;
    @BindView(R.id.iv_legal_papers_un_positive)
    ImageView ivLegalPapersUnPositive;
    @BindView(R.id.ll_legal_papers_passport)
    LinearLayout llLegalPapersPassport;
    @BindView(R.id.iv_legal_papers_passport)
    ImageView ivLegalPapersPassport;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.grid_view)
    GridShowAllView gridView;
    @BindView(R.id.et_corporate_account)
    EditText et_corporate_account;
    @BindView(R.id.et_parent_bank)
    EditText et_parent_bank;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_union_bank)
    EditText et_union_bank;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.tv_later)
    TextView tvLater;

    /**
     * Requested in callPhone before the hotline dialog is built. The dialog appears only when the
     * request reports that both were granted.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
    /**
     * Requested both before CameraActivity is opened for documents and before the picker is shown
     * for qualification images.
     */
    private String[] permissionCamera = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created once with the activity and reused for every permission request in this class.
     */
    private final RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Holds only the most recent permission subscription. Each new request overwrites it, so
     * onDestroy can dispose only the last one.
     */
    private Disposable subscribe;
    /**
     * Assigned only when the grid's add tile opens the picker. onActivityResult reads its camera
     * file for REQUEST_CAMERA results.
     */
    private GetImageDialogFragment imageDialogFragment;
    /**
     * A single dialog serves both the document-type list and the area list. Its sure-listener, set
     * in doWork, uses status to decide which fields a pick updates.
     */
    private ListSelectDialogFragment typeDialogFragment = new ListSelectDialogFragment();
    /**
     * Filled by the enum request in doWork. The same list feeds both the personal and the legal
     * document-type pickers.
     */
    private List<DictChannelNameVo> typeNameList = new ArrayList<>();
    private List<DictChannelNameVo> areaNameList = new ArrayList<>();

    /**
     * 1 means the personal form and 2 means the company form. It starts from the intent extra, and
     * switchGroup keeps it in step with the radio buttons, so submit branches on it.
     */
    private int type = 1;
    /**
     * Set just before typeDialogFragment is shown, so the shared listener routes the later pick to
     * the right fields.
     */
    private int status = 0;// 0 证件类型 ； 1 运营区域
    /**
     * Stays 0 until a type is picked or prefilled. The legal camera button, the front and back
     * images, and the company submit all stop with a toast while it is 0.
     */
    private int legalPapersType;// 法人证件类型
    /**
     * Stays 0 until a type is picked or prefilled. The personal camera button, the front and back
     * images, and the personal submit all stop with a toast while it is 0.
     */
    private int papersType;// 证件类型
    /**
     * Besides naming the slot for the next photo, this is read at a personal submit to pick the
     * photo rule: 3 requires the passport URL, and any other value requires a front and back pair.
     * It is read again when the OCR reply arrives, to decide which URL field and image view receive
     * the upload.
     */
    private int photoStatus = 1;// 1 证件 正面；2：反面；3：护照； 4：营业执照； 5 法人证件 正面；6：法人证件 背面；7：法人护照；
    /**
     * Filled from the rejected record, from the intent extras, or from the area picker. Both
     * submit branches reject it while it is empty.
     */
    private String areaId = "";// 运营区域

    /**
     * Non-null only when the intent carries a rejected application. In that case initView prefills
     * the form from it, and doWork prefills the qualification grid.
     */
    private SubAuthFailVo subAuthFailVo;

    private HelperAdapter adapter;
    /**
     * Request code for CameraActivity. It lets onActivityResult send the capture to the OCR path
     * instead of the qualification upload path.
     */
    public static final int PAPERS_REQUEST_CAMERA = 200;

    /**
     * Index 0 holds the empty placeholder that the grid draws as the add tile. Real URLs follow
     * from index 1, so size minus one is the number of qualification images.
     */
    private List<String> imageUpList = new ArrayList<>();
    /**
     * Each URL field stays empty until an upload for its slot finishes, or until a rejected record
     * prefills it. Submit tests these fields for emptiness to decide whether a photo is present.
     */
    private String papersPositiveUrl = "";// 证件正面地址
    private String papersUnPositiveUrl = "";// 证件反面地址
    private String papersPassportUrl = "";// 证件护照地址
    private String creditUrl = "";// 营业执照地址
    private String legalPositiveUrl = "";// 法人证件正面
    private String legalUnPositiveUrl = "";// 法人证件反面
    private String legalPassportUrl = "";// 法人护照
    /**
     * Filled asynchronously by the user-info request in doWork. Submit refuses to run while it is
     * still empty.
     */
    private String landlordInfoId = "";

    @Override
    protected int getResId() {
        return R.layout.activity_register_auth;
    }

    /**
     * Reads type and the optional rejected record from the intent, fills the form from the record
     * or from the area extras, wires the title bar, and finally calls switchGroup. That last call
     * makes only the matching section visible and checks the right radio button.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Defaults to 1, the personal form, when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
        subAuthFailVo = (SubAuthFailVo) getIntent().getSerializableExtra("data");
        // Prefill path for a rejected application. It shows the failure reason and account, then
        // restores the text fields, the photos and their URL fields, so the user can resubmit
        // without uploading the photos again.
        if (subAuthFailVo != null) {
            // 审核失败
            llFailReason.setVisibility(View.VISIBLE);
            llAccountNo.setVisibility(View.VISIBLE);

            tvAccount.setText(subAuthFailVo.getAccountNo());
            tvFailReason.setText(subAuthFailVo.getAuditFailureReason());
            if (type == 1) {
                // 个人类型
                etPersonalName.setText("" + subAuthFailVo.getSubjectName());
                etPapersCard.setText("" + subAuthFailVo.getIdNo());
                tvPapersType.setText("" + subAuthFailVo.getIdTypeName());
                papersType = subAuthFailVo.getIdType();
                String frontOfIdCard = subAuthFailVo.getFrontOfIdCard();
                String backOfIdCard = subAuthFailVo.getBackOfIdCard();
                // Shows the photo slots that match the stored type and copies the stored URLs into
                // the fields that submit checks. A type outside 1 to 4 leaves both the layout and
                // the URL fields untouched.
                switch (papersType) {
                    case 1:
                        // 国徽面，反面;
                        llPapersPositive.setVisibility(View.VISIBLE);
                        llPapersUnPositive.setVisibility(View.VISIBLE);
                        llPapersPassport.setVisibility(View.GONE);

                        tvPapersUnPositive.setText("背面（国徽面）");
                        GlideUtils.getInstance().GlideCropView(ivPapersPositive, frontOfIdCard);
                        GlideUtils.getInstance().GlideCropView(ivPapersUnPositive, backOfIdCard);
                        papersPositiveUrl = frontOfIdCard;
                        papersUnPositiveUrl = backOfIdCard;
                        break;
                    case 2:
                        // 护照
                        llPapersPositive.setVisibility(View.GONE);
                        llPapersUnPositive.setVisibility(View.GONE);
                        llPapersPassport.setVisibility(View.VISIBLE);
                        GlideUtils.getInstance().GlideCropView(ivPapersPassport, frontOfIdCard);
                        papersPassportUrl = frontOfIdCard;
                        // The personal submit decides between the passport rule and the
                        // front-and-back rule by photoStatus. Without this line photoStatus would
                        // keep its initial 1, and a prefilled passport would be asked for a back
                        // image.
                        photoStatus = 3;
                        break;
                    // Types 3 and 4 share the front-and-back layout of type 1. Only the label of
                    // the back slot differs.
                    case 3:
                    case 4:
                        // 港澳通行证;正面，反面
                        llPapersPositive.setVisibility(View.VISIBLE);
                        llPapersUnPositive.setVisibility(View.VISIBLE);
                        llPapersPassport.setVisibility(View.GONE);

                        tvPapersUnPositive.setText("背面（印花面）");
                        GlideUtils.getInstance().GlideCropView(ivPapersPositive, subAuthFailVo.getFrontOfIdCard());
                        GlideUtils.getInstance().GlideCropView(ivPapersUnPositive, subAuthFailVo.getBackOfIdCard());
                        papersPositiveUrl = frontOfIdCard;
                        papersUnPositiveUrl = backOfIdCard;
                        break;
                }
            } else {
                // 公司类型
                etCompanyName.setText("" + subAuthFailVo.getSubjectName());
                etCreditCode.setText("" + subAuthFailVo.getSubjectUnicode());
                GlideUtils.getInstance().GlideCropView(ivCredit, "" + subAuthFailVo.getBusinessLicense());
                creditUrl = subAuthFailVo.getBusinessLicense() + "";
                String contactPhone = subAuthFailVo.getContactPhone();
                // The phone is written only when it is non-null. The phone field is optional at
                // submit.
                if (contactPhone != null) {
                    etPhone.setText(contactPhone);
                }
                tvLegalPapersType.setText("" + subAuthFailVo.getIdTypeName());
                legalPapersType = subAuthFailVo.getIdType();
                String frontOfIdCard = subAuthFailVo.getFrontOfIdCard();
                String backOfIdCard = subAuthFailVo.getBackOfIdCard();
                etLegalName.setText(subAuthFailVo.getLegalPerson());
                etLegalPapersCard.setText(subAuthFailVo.getIdNo());
                switch (legalPapersType) {
                    case 1:
                        // 国徽面，反面;
                        llLegalPapersPositive.setVisibility(View.VISIBLE);
                        llLegalPapersUnPositive.setVisibility(View.VISIBLE);
                        llLegalPapersPassport.setVisibility(View.GONE);

                        tvLegalPapersUnPositive.setText("背面（国徽面）");
                        GlideUtils.getInstance().GlideCropView(ivLegalPapersPositive, frontOfIdCard);
                        GlideUtils.getInstance().GlideCropView(ivLegalPapersUnPositive, backOfIdCard);
                        legalPositiveUrl = frontOfIdCard;
                        legalUnPositiveUrl = backOfIdCard;
                        break;
                    case 2:
                        // 护照
                        llLegalPapersPositive.setVisibility(View.GONE);
                        llLegalPapersUnPositive.setVisibility(View.GONE);
                        llLegalPapersPassport.setVisibility(View.VISIBLE);
                        GlideUtils.getInstance().GlideCropView(ivLegalPapersPassport, frontOfIdCard);
                        legalPassportUrl = frontOfIdCard;
                        break;
                    case 3:
                    case 4:
                        // 港澳通行证;正面，反面
                        llLegalPapersPositive.setVisibility(View.VISIBLE);
                        llLegalPapersUnPositive.setVisibility(View.VISIBLE);
                        llLegalPapersPassport.setVisibility(View.GONE);

                        tvLegalPapersUnPositive.setText("背面（印花面）");
                        GlideUtils.getInstance().GlideCropView(ivLegalPapersPositive, frontOfIdCard);
                        GlideUtils.getInstance().GlideCropView(ivLegalPapersUnPositive, backOfIdCard);
                        legalPositiveUrl = frontOfIdCard;
                        legalUnPositiveUrl = backOfIdCard;
                        break;
                }
            }
            // Area, address and bank fields are common to both subject types, so they are restored
            // after the branch whichever type was rejected.
            areaId = subAuthFailVo.getOperateAreaPricingId();
            tvArea.setText("" + subAuthFailVo.getOperateAreaPricingName());
            etAddress.setText(subAuthFailVo.getAddress());
            et_corporate_account.setText("" + subAuthFailVo.getCorporateAccountNo());
            et_parent_bank.setText("" + subAuthFailVo.getParentBankName());
            et_bank_name.setText("" + subAuthFailVo.getBankName());
            et_union_bank.setText("" + subAuthFailVo.getUnionBank());
        } else {
            // Without a rejected record, the caller may preselect an area through the areaId and
            // areaName extras. When areaId is absent, the area stays empty and must be picked
            // before submit.
            String areaId = getIntent().getStringExtra("areaId");
            if (areaId != null) {
                this.areaId = areaId;
                tvArea.setText("" + getIntent().getStringExtra("areaName"));
            }
        }
        // The title bar's click callback starts the hotline flow in callPhone.
        baseBar.setOnClickLiter(() -> callPhone());
        switchGroup(type);
    }

    /**
     * Registers the radio listener, builds the qualification grid, wires the shared list dialog,
     * and starts three requests: user info, document types and areas. The loading dialog shown
     * here is closed by the area request on success, or by any of the three requests on error.
     */
    @Override
    protected void doWork() {
        super.doWork();

        radioGroup.setOnCheckedChangeListener(this);
        // The placeholder must go in before any prefilled URL so that position 0 stays the add
        // tile.
        imageUpList.add("");

        if (subAuthFailVo != null) {
            // 已上传过经营资质图片
            String operationQualification = subAuthFailVo.getOperationQualification();
            if (!TextUtils.isEmpty(operationQualification)) {
                // Uses the same comma-separated format that submit builds. For example, "a,b" adds
                // two entries after the placeholder.
                String[] split = operationQualification.split(",");
                for (String s : split) imageUpList.add(s);
            }
        }
        adapter = new HelperAdapter<String>(this, imageUpList, new int[]{R.layout.item_image_up}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, final int position, String item) {
                // Position 0 is the add tile. It asks for camera and storage permission, then
                // opens the image picker only while there is room for another image.
                if (position == 0) {
                    holder.setImageResource(R.id.iv_image, R.mipmap.register_auth_camera_short);
                    holder.setVisible(R.id.iv_close, false);
                    holder.setEnableIv(R.id.iv_image, true);
                    holder.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            subscribe = rxPermissions.request(permissionCamera).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        // The size counts the placeholder. With five images
                                        // uploaded the size is 6, so the limit toast appears and
                                        // the picker stays closed.
                                        if (imageUpList.size() < 6) {
                                            imageDialogFragment = new GetImageDialogFragment();
                                            imageDialogFragment.show(getSupportFragmentManager(), null);
                                        } else {
                                            ToastUtil.show("最多上传五张图片");
                                        }
                                    } else {
                                        ToastUtil.show("需要开启相机和存储权限");
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // Every other position shows its uploaded URL, with an error drawable as
                    // fallback, and a close button. The close button removes that entry and
                    // redraws the grid.
                    holder.setEnableIv(R.id.iv_image, false);
                    holder.setImageGlideCropErrorUrl(R.id.iv_image, item, R.drawable.image_up_4);
                    holder.setVisible(R.id.iv_close, true);
                    holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageUpList.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Handles a pick from either list. With status 0 it updates the personal or the legal
        // document type, chosen by type, and reshapes the photo slots. With status 1 it takes the
        // area's pricing id and name.
        typeDialogFragment.setOnClickSureListener(new ListSelectDialogFragment.OnClickSureListener() {
            @Override
            public void onClick(ListSelectDialogFragment dialogFragment, DictChannelNameVo vo) {
                if (status == 0) {
                    if (type == 1) {
                        tvPapersType.setText(vo.getValue());
                        // Only the visible slots and the labels change here. URL fields uploaded
                        // for an earlier type are kept.
                        papersType = vo.getKey();
                        switch (papersType) {
                            case 1:
                                // 国徽面，反面;
                                llPapersPositive.setVisibility(View.VISIBLE);
                                llPapersUnPositive.setVisibility(View.VISIBLE);
                                llPapersPassport.setVisibility(View.GONE);

                                tvPapersUnPositive.setText("背面（国徽面）");
                                break;
                            case 2:
                                // 护照
                                llPapersPositive.setVisibility(View.GONE);
                                llPapersUnPositive.setVisibility(View.GONE);
                                llPapersPassport.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                            case 4:
                                // 港澳通行证;正面，反面
                                llPapersPositive.setVisibility(View.VISIBLE);
                                llPapersUnPositive.setVisibility(View.VISIBLE);
                                llPapersPassport.setVisibility(View.GONE);

                                tvPapersUnPositive.setText("背面（印花面）");
                                break;
                        }
                    } else {
                        tvLegalPapersType.setText(vo.getValue());
                        legalPapersType = vo.getKey();
                        switch (legalPapersType) {
                            case 1:
                                // 国徽面，反面;
                                llLegalPapersPositive.setVisibility(View.VISIBLE);
                                llLegalPapersUnPositive.setVisibility(View.VISIBLE);
                                llLegalPapersPassport.setVisibility(View.GONE);

                                tvLegalPapersUnPositive.setText("背面（国徽面）");
                                break;
                            case 2:
                                // 护照
                                llLegalPapersPositive.setVisibility(View.GONE);
                                llLegalPapersUnPositive.setVisibility(View.GONE);
                                llLegalPapersPassport.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                            case 4:
                                // 港澳通行证;正面，反面
                                llLegalPapersPositive.setVisibility(View.VISIBLE);
                                llLegalPapersUnPositive.setVisibility(View.VISIBLE);
                                llLegalPapersPassport.setVisibility(View.GONE);
                                tvLegalPapersUnPositive.setText("背面（印花面）");
                                break;
                        }
                    }
                } else {
                    areaId = vo.getOperateAreaPricingId();
                    tvArea.setText(vo.getAreaName());
                }
            }
        });
        // Opened before the three requests start. Only the area request closes it on success.
        dialogShow("");

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getUserInfo())
                .subscribe(new ResultObserverBack<UserInfoVo>() {
                    @Override
                    protected void onSuccess(UserInfoVo vo) {
                        // Submit needs this id. The error path closes the loading dialog so that a
                        // failed lookup does not leave it showing.
                        landlordInfoId = vo.getId();
                    }

                    @Override
                    protected void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        dialogCancel();
                    }
                });

        Map<String, Object> argsType = new HashMap<>();
        // The returned entries fill typeNameList, which both document-type pickers use.
        argsType.put("type", 11);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(argsType))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> list) {
                        if (list != null && list.size() > 0) {
                            // Name and id are filled from value and key, the same two fields the
                            // area entries get from area name and pricing id. Both lists then go
                            // through the same dialog.
                            for (DictChannelNameVo vo : list) {
                                vo.setName(vo.getValue());
                                vo.setId(vo.getKey() + "");
                            }
                            typeNameList.addAll(list);
                        }
                    }

                    @Override
                    protected void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        dialogCancel();
                    }
                });
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getOperateArea())
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> list) {
                        if (list != null && list.size() > 0) {
                            for (DictChannelNameVo vo : list) {
                                vo.setName(vo.getAreaName());
                                vo.setId(vo.getOperateAreaPricingId());
                            }
                            areaNameList.addAll(list);
                        }
                        // Closes the dialog from the top of doWork, even when the list is empty.
                        // The user-info and enum requests close it only on error.
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        dialogCancel();
                    }
                });
    }

    /**
     * Camera button for the personal document. Passport type 2 targets slot 3, and every other
     * type targets slot 1, the front. The back slot is reached only by tapping its image.
     */
    @OnClick(R.id.tv_open_camera)
    public void onTvOpenCameraClicked() {
        if (papersType == 0) {
            ToastUtil.show("请选择证件类型");
            return;
        }
        if (papersType == 2)
            photoStatus = 3;
        else photoStatus = 1;
        callCamera();
    }

    /**
     * Sets status 0 before showing the dialog, so the listener treats the pick as a document type.
     * Type 1 routes it to the personal fields.
     */
    @OnClick(R.id.tv_papers_type)
    public void onTvPapersTypeClicked() {
        status = 0;
        typeDialogFragment.setData(typeNameList, "选择证件类型");
        typeDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Both the front and the back handlers need a chosen type, because scanPapersImage and
     * distinguishImage pass papersType on to the camera and to OCR.
     */
    @OnClick(R.id.iv_papers_positive)
    public void onIvPapersPositiveClicked() {
        if (papersType == 0) {
            ToastUtil.show("请选择证件类型");
            return;
        }
        photoStatus = 1;
        callCamera();
    }

    @OnClick(R.id.iv_papers_un_positive)
    public void onIvPapersUnPositiveClicked() {
        if (papersType == 0) {
            ToastUtil.show("请选择证件类型");
            return;
        }
        photoStatus = 2;
        callCamera();
    }

    /**
     * Sets status 1 so the shared listener stores the pick as the operating area.
     */
    @OnClick(R.id.tv_area)
    public void onTvAreaClicked() {
        status = 1;
        typeDialogFragment.setData(areaNameList, "选择运营区域");
        typeDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Skips certification. The intent is started through the application object, which needs
     * FLAG_ACTIVITY_NEW_TASK outside an activity context. Then the application's exit is called
     * with MainActivity's simple name.
     */
    @OnClick(R.id.tv_later)
    public void onTvLaterClicked() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AXZApplication.getInstance().startActivity(intent);
        AXZApplication.getInstance().exit(MainActivity.class.getSimpleName());
    }

    /**
     * Validates fields in form order, showing a toast and stopping at the first failure. It then
     * builds a RegisterAuthArg and posts it. The two subject types check different fields but
     * finish the same way.
     */
    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        // landlordInfoId comes from the asynchronous user-info request, so a tap before that
        // request returns is refused.
        if (TextUtils.isEmpty(landlordInfoId)) {
            ToastUtil.show("暂未查询到相关房东");
            return;
        }
        if (type == 1) {
            // 个人类型
            String name = etPersonalName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("请输入主体名称");
                return;
            }
            if (papersType == 0) {
                ToastUtil.show("请选择证件类型");
                return;
            }
            String papers = etPapersCard.getText().toString().trim();
            if (TextUtils.isEmpty(papers)) {
                ToastUtil.show("请输入证件号码");
                return;
            }
            // 证件号码校验
            switch (papersType) {
                case 2:
                    if (!papers.matches("^[a-zA-Z]{5,17}$") && !papers.matches("^[a-zA-Z0-9]{5,17}$")) {
                        ToastUtil.show("护照格式不正确");
                        return;
                    }
                    break;
                case 3:
                case 4:
                    if (!papers.matches("^[HMhm]{1}([0-9]{10}|[0-9]{8})$")) {
                        ToastUtil.show("港澳通行证格式不正确");
                        return;
                    }
                    break;
                default:
                    if (!RegexUtils.isIDCard15(papers) && !RegexUtils.isIDCard18(papers)) {
                        ToastUtil.show("身份证格式错误");
                        return;
                    }
                    break;
            }
            // photoStatus holds whatever the last photo tap set. After tapping the front image of
            // an ID card it is 1, so the front-and-back check below applies.
            if (photoStatus == 3 && TextUtils.isEmpty(papersPassportUrl)) {
                ToastUtil.show("请上传证件照片");
                return;
            }
            if (photoStatus != 3 && (TextUtils.isEmpty(papersPositiveUrl) || TextUtils.isEmpty(papersUnPositiveUrl))) {
                ToastUtil.show("请上传证件照片");
                return;
            }
            if (TextUtils.isEmpty(areaId)) {
                ToastUtil.show("请选择运营区域");
                return;
            }
            String address = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtil.show("请填写通讯地址");
                return;
            }
            // A size of 1 means only the placeholder is present, so at least one real
            // qualification image is required.
            if (imageUpList.size() < 2) {
                ToastUtil.show("请上传运营资质");
                return;
            }
            // Joins the entries from index 1 onward, skipping the placeholder, with commas only
            // between them. For example, ["", "a", "b"] gives "a,b".
            String imageUp = "";
            for (int i = 1; i < imageUpList.size(); i++) {
                if (i == imageUpList.size() - 1) {
                    imageUp = imageUp + imageUpList.get(i);
                } else {
                    imageUp = imageUp + imageUpList.get(i) + ",";
                }
            }
            dialogShow("认证中...");
            RegisterAuthArg arg = new RegisterAuthArg();
            arg.setLandlordInfoId(landlordInfoId);
            arg.setOperationType(type);
            arg.setSubjectName(name);
            arg.setIdType(papersType);
            arg.setIdNo(papers);
            // Uses the same photoStatus decision as the checks above. In passport mode the
            // passport URL is sent as the front and no back is set.
            if (photoStatus == 3) {
                arg.setFrontOfIdCard(papersPassportUrl);
            } else {
                arg.setFrontOfIdCard(papersPositiveUrl);
                arg.setBackOfIdCard(papersUnPositiveUrl);
            }
            arg.setOperateAreaPricingId(areaId);
            arg.setAddress(address);
            arg.setOperationQualification(imageUp);

            // On success the dialog closes and getStoreByLoginUser continues the flow. On error
            // only the dialog closes, and the form stays filled for another try.
            RxRetrofitHelper.create(RetrofitManager.create(API.class).landlordCertification(arg))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            dialogCancel();
                            getStoreByLoginUser();
                        }

                        @Override
                        protected void onError(String msg, int errorCode) {
                            super.onError(msg, errorCode);
                            dialogCancel();
                        }
                    });
        } else {
            // 公司类型
            String companyName = etCompanyName.getText().toString().trim();
            if (TextUtils.isEmpty(companyName)) {
                ToastUtil.show("请输入主体名称");
                return;
            }
            String creditCode = etCreditCode.getText().toString().trim();
            if (TextUtils.isEmpty(creditCode)) {
                ToastUtil.show("请输入信用代码");
                return;
            }
            if (TextUtils.isEmpty(creditUrl)) {
                ToastUtil.show("请上传营业执照");
                return;
            }
            String legalName = etLegalName.getText().toString().trim();
            if (TextUtils.isEmpty(legalName)) {
                ToastUtil.show("请输入法人姓名");
                return;
            }
            if (legalPapersType == 0) {
                ToastUtil.show("请选择证件类型");
                return;
            }
            String legalCard = etLegalPapersCard.getText().toString().trim();
            if (TextUtils.isEmpty(legalCard)) {
                ToastUtil.show("请输入证件号码");
                return;
            }
            // Uses the same formats as the personal check: passport for 2, H or M plus 8 or 10
            // digits for 3 and 4, and an ID card for all other types.
            switch (legalPapersType) {
                case 2:
                    if (!legalCard.matches("^[a-zA-Z]{5,17}$") && !legalCard.matches("^[a-zA-Z0-9]{5,17}$")) {
                        ToastUtil.show("护照格式不正确");
                        return;
                    }
                    break;
                case 3:
                case 4:
                    if (!legalCard.matches("^[HMhm]{1}([0-9]{10}|[0-9]{8})$")) {
                        ToastUtil.show("港澳通行证格式不正确");
                        return;
                    }
                    break;
                default:
                    if (!RegexUtils.isIDCard15(legalCard) && !RegexUtils.isIDCard18(legalCard)) {
                        ToastUtil.show("身份证格式错误");
                        return;
                    }
                    break;
            }
            // Passport mode here depends on legalPapersType being 2, not on photoStatus.
            if (legalPapersType == 2 && TextUtils.isEmpty(legalPassportUrl)) {
                ToastUtil.show("请上传证件照片");
                return;
            }
            if (legalPapersType != 2 && (TextUtils.isEmpty(legalPositiveUrl) || TextUtils.isEmpty(legalUnPositiveUrl))) {
                ToastUtil.show("请上传证件照片");
                return;
            }
            if (TextUtils.isEmpty(areaId)) {
                ToastUtil.show("请选择运营区域");
                return;
            }
            String address = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtil.show("请填写通讯地址");
                return;
            }
            // The contact phone is sent as typed, even when it is empty, and is not validated.
            String contactPhone = etPhone.getText().toString().trim();


            // The four bank fields are required only for companies. Each empty field stops submit
            // with its own toast.
            String s_corporate_account = et_corporate_account.getText().toString().trim();
            if (TextUtils.isEmpty(s_corporate_account)) {
                ToastUtil.show("请填写企业对公账户");
                return;
            }
            String s_parent_bank = et_parent_bank.getText().toString().trim();
            if (TextUtils.isEmpty(s_parent_bank)) {
                ToastUtil.show("请填写开户银行名称");
                return;
            }
            String s_bank_name = et_bank_name.getText().toString().trim();
            if (TextUtils.isEmpty(s_bank_name)) {
                ToastUtil.show("请填写开户支行名称");
                return;
            }
            String s_union_bank = et_union_bank.getText().toString().trim();
            if (TextUtils.isEmpty(s_union_bank)) {
                ToastUtil.show("请填写开户支行行号");
                return;
            }


            if (imageUpList.size() < 2) {
                ToastUtil.show("请上传运营资质");
                return;
            }
            // Same join as in the personal branch: entries after the placeholder, separated by
            // commas.
            String imageUp = "";
            for (int i = 1; i < imageUpList.size(); i++) {
                if (i == imageUpList.size() - 1) {
                    imageUp = imageUp + imageUpList.get(i);
                } else {
                    imageUp = imageUp + imageUpList.get(i) + ",";
                }
            }
            dialogShow("认证中...");
            RegisterAuthArg arg = new RegisterAuthArg();
            arg.setLandlordInfoId(landlordInfoId);
            arg.setOperationType(type);
            arg.setSubjectName(companyName);
            arg.setSubjectUnicode(creditCode);
            arg.setBusinessLicense(creditUrl);
            arg.setLegalPerson(legalName);
            arg.setIdType(legalPapersType);
            arg.setIdNo(legalCard);
            // The passport URL alone goes as the front. Other types send the front and back pair.
            if (legalPapersType == 2) {
                arg.setFrontOfIdCard(legalPassportUrl);
            } else {
                arg.setFrontOfIdCard(legalPositiveUrl);
                arg.setBackOfIdCard(legalUnPositiveUrl);
            }
            arg.setOperateAreaPricingId(areaId);
            arg.setAddress(address);
            arg.setContactPhone(contactPhone);

            arg.setCorporateAccountNo(s_corporate_account);
            arg.setParentBankName(s_parent_bank);
            arg.setBankName(s_bank_name);
            arg.setUnionBank(s_union_bank);

            arg.setOperationQualification(imageUp);
            RxRetrofitHelper.create(RetrofitManager.create(API.class).landlordCertification(arg))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            dialogCancel();
                            getStoreByLoginUser();
                        }

                        @Override
                        protected void onError(String msg, int errorCode) {
                            super.onError(msg, errorCode);
                            dialogCancel();
                        }
                    });
        }

    }

    /**
     * Fetches the user's stores after a successful submit. Only when at least one store exists
     * does it save login status 2, keep the first store in StoreManager and preferences, and show
     * the completion dialog. With no store, or on error, the user stays on this screen.
     */
    private void getStoreByLoginUser() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getStoreByUserInfo())
                .subscribe(new ResultObserverBack<BaseStoreBean>() {
                    @Override
                    protected void onSuccess(BaseStoreBean storeBean) {
                        if (storeBean != null && storeBean.getStoreInfoList() != null
                                && storeBean.getStoreInfoList().size() != 0) {
                            // The login info is updated and saved on a new thread. The store data
                            // below is saved without waiting for that thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    AXZApplication.loginInfo.setStatus(2);
                                    SPUtil.getSpUtil().saveLoginInfo(AXZApplication.loginInfo);
                                }
                            }.start();
                            // Only the first store in the list is kept.
                            StoreInfoBean storeInfoBean = storeBean.getStoreInfoList().get(0);
                            StoreManager.getInst().setStore(storeInfoBean);
                            SPUtil.getSpUtil().saveStoreInfo(storeInfoBean, AXZApplication.token);

                            SingleCenterDialogFragment dialogFragment = new SingleCenterDialogFragment();
                            dialogFragment.setTitle("资质认证完成提示");
                            dialogFragment.setContent("认证会在3~5个工作日完成\n" +
                                    "审核结果将会以短信的方式发送至您绑定的手机号，请注意查收");
                            // Confirming leaves for MainActivity the same way the "later" button
                            // does: new task, then the application's exit.
                            dialogFragment.setOnClickListener(new DialogCallBack() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(RegisterAuthActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    AXZApplication.getInstance().startActivity(intent);
                                    AXZApplication.getInstance().exit(MainActivity.class.getSimpleName());
                                }
                            });
                            dialogFragment.show(getSupportFragmentManager(), null);
                        }
                    }


                    @Override
                    protected void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                    }
                });
    }

    /**
     * Maps the two radio ids to switchGroup. Any other id is ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == R.id.rb_personal) {
            switchGroup(1);
        } else if (id == R.id.rb_company) {
            switchGroup(2);
        }
    }

    /**
     * The camera button and the licence image both target slot 4. No document-type check is
     * needed, because distinguishImage sends a fixed type for this slot.
     */
    @OnClick(R.id.tv_open_camera_company)
    public void onTvOpenCameraCompanyClicked() {
        photoStatus = 4;
        callCamera();
    }

    @OnClick(R.id.iv_credit)
    public void onIvCreditClicked() {
        // 营业执照
        photoStatus = 4;
        callCamera();
    }

    /**
     * Legal camera button. Passport type 2 targets slot 7, and every other type targets the front
     * slot 5.
     */
    @OnClick(R.id.tv_open_camera_legal)
    public void onTvOpenCameraLegalClicked() {
        if (legalPapersType == 0) {
            ToastUtil.show("请选择证件类型");
            return;
        }
        if (legalPapersType == 2)
            photoStatus = 7;
        else photoStatus = 5;
        callCamera();
    }

    /**
     * Shares status 0 and typeNameList with the personal picker. The listener writes to the legal
     * fields because type is 2 while the company form is showing.
     */
    @OnClick(R.id.tv_legal_papers_type)
    public void onTvLegalPapersTypeClicked() {
        status = 0;
        typeDialogFragment.setData(typeNameList, "选择证件类型");
        typeDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * The legal front and back handlers both need a chosen type, since legalPapersType goes to
     * CameraActivity and into the OCR type argument.
     */
    @OnClick(R.id.iv_legal_papers_positive)
    public void onIvLegalPapersPositiveClicked() {
        if (legalPapersType == 0) {
            ToastUtil.show("请选择证件类型");
            return;
        }
        photoStatus = 5;
        callCamera();
    }

    @OnClick(R.id.iv_legal_papers_un_positive)
    public void onIvLegalPapersUnPositiveClicked() {
        if (legalPapersType == 0) {
            ToastUtil.show("请选择证件类型");
            return;
        }
        photoStatus = 6;
        callCamera();
    }

    /**
     * @param type 1:个人  2：公司
     */
    private void switchGroup(int type) {
        if (type == 1) {
            llPersonalInfo.setVisibility(View.VISIBLE);
            llCompanyInfo.setVisibility(View.GONE);
            llLegalPersonalInfo.setVisibility(View.GONE);
            llPhone.setVisibility(View.GONE);
            ll_bank.setVisibility(View.GONE);
            this.type = 1;
        } else {
            llCompanyInfo.setVisibility(View.VISIBLE);
            llLegalPersonalInfo.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.VISIBLE);
            ll_bank.setVisibility(View.VISIBLE);
            llPersonalInfo.setVisibility(View.GONE);
            this.type = 2;
        }
        boolean isPersonal = this.type == 1;
        // Keeps the checked radio button in line with type when the switch comes from initView
        // rather than from a tap.
        radioGroup.check(isPersonal ? R.id.rb_personal : R.id.rb_company);
    }

    /**
     * Asks for the call and phone-state permissions, then shows the platform hotline from the
     * saved login info. Confirming opens the dialer with that number through ACTION_DIAL, which
     * does not place the call itself. A refusal shows a toast.
     */
    private void callPhone() {
        subscribe = rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    NormalDialogFragment dialogFragment = new NormalDialogFragment();
                    dialogFragment.setTitle("客服热线");
                    dialogFragment.setContent("咨询热线: " + AXZApplication.loginInfo.getPlatformPhone());
                    dialogFragment.setOnClickListener(new DialogCallBack() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AXZApplication.loginInfo.getPlatformPhone()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                    dialogFragment.show(getSupportFragmentManager(), null);
                } else {
                    ToastUtil.show("请授予拨打电话权限");
                }
            }
        });
    }

    /**
     * When permission is granted, prepares a new output path and opens CameraActivity. When it is
     * refused, nothing happens and no toast is shown.
     */
    private void callCamera() {
        subscribe = rxPermissions.request(permissionCamera).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // imageUrl also sets imageDisplayFile, which onActivityResult later uploads.
                    imageDisplayPath = imageUrl();
                    scanPapersImage(imageDisplayPath);
                }
            }
        });
    }

    /**
     * The path that CameraActivity is asked to write to. onActivityResult requires it to be
     * non-empty before uploading.
     */
    private String imageDisplayPath = "";

    /**
     * Hands CameraActivity the output path together with photoStatus and both type fields. The
     * result comes back under PAPERS_REQUEST_CAMERA.
     */
    private void scanPapersImage(String filePath) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", filePath);
        intent.putExtra("photoStatus", photoStatus);
        intent.putExtra("papersType", papersType);
        intent.putExtra("legalPapersType", legalPapersType);
        startActivityForResult(intent, PAPERS_REQUEST_CAMERA);
    }

    /**
     * Ignores results that are not RESULT_OK. Camera and album results from the picker go to
     * upImagePic as qualification images, and only camera files are flagged for deletion.
     * CameraActivity results go to upHeadPic for OCR.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GetImageDialogFragment.REQUEST_CAMERA://拍照
                    try {
                        // Any exception here, including one thrown when the picker was never
                        // created, ends in the same missing-file toast.
                        File fileCamera = imageDialogFragment.getFileCamera();
                        if (fileCamera.exists()) {
                            //图片存在，则执行如下函数
                            // 进行业务逻辑处理
                            upImagePic(fileCamera, true);
                        } else {
                            ToastUtil.show("文件不存在");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("文件不存在");
                    }
                    break;
                case GetImageDialogFragment.REQUEST_ALBUM:
                    //相册
                    // 这里获取到的是content，需要解析

                    String realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(RegisterAuthActivity.this, data.getData());
                    try {
                        if (realPathFromUri != null && !TextUtils.isEmpty(realPathFromUri)) {
                            File file = new File(realPathFromUri);
                            if (file.exists()) {
                                //图片存在，则执行如下函数
                                // 进行业务逻辑处理
                                upImagePic(file, false);
                            } else {
                                ToastUtil.show("文件不存在");
                            }
                        } else {
                            ToastUtil.show("文件不存在");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("文件不存在");
                    }
                    break;
                case PAPERS_REQUEST_CAMERA:
                    // 扫描证件
                    if (!TextUtils.isEmpty(imageDisplayPath) && imageDisplayFile != null) {
                        upHeadPic(imageDisplayFile);
                    }
                    break;
            }
        }
    }

    /**
     * Compresses the image with Luban, uploads it as a multipart part named "file", and appends
     * the returned URL to imageUpList before redrawing the grid. Camera captures are deleted on a
     * new thread after success; album files are left alone.
     */
    private void upImagePic(File fileCamera, boolean isCamera) {
        dialogShow("上传中...");
        try {
            // Luban's get runs on the calling thread and can throw IOException. That exception
            // closes the loading dialog without showing a toast.
            File file = Luban.with(this).load(fileCamera).get(fileCamera.getAbsolutePath());
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

            RxRetrofitHelper.create(RetrofitManager.create(API.class).upHeadPortrait(body, "1"))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String res) {
                            if (isCamera) {
                                new Thread(() -> fileCamera.delete()).start();
                            }
                            imageUpList.add(res);
                            adapter.notifyDataSetChanged();
                            dialogCancel();
                        }

                        @Override
                        protected void onError(String msg, int errorCode) {
                            super.onError(msg, errorCode);
                            dialogCancel();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
        }
    }

    /**
     * Same compression and upload as upImagePic, but the returned URL goes to distinguishImage.
     * The loading dialog stays open until OCR answers, and the local capture is deleted once the
     * upload succeeds.
     */
    private void upHeadPic(File fileCamera) {
        dialogShow("证件识别中...");
        try {
            File file = Luban.with(this).load(fileCamera).get(fileCamera.getAbsolutePath());
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

            RxRetrofitHelper.create(RetrofitManager.create(API.class).upHeadPortrait(body, "1"))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String res) {
                            new Thread(() -> fileCamera.delete()).start();
                            distinguishImage(res);
                        }

                        @Override
                        protected void onError(String msg, int errorCode) {
                            super.onError(msg, errorCode);
                            dialogCancel();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
        }
    }

    /**
     * Builds the OCR arguments from photoStatus and the type fields. cardSide is sent only for
     * type 1 documents: 1 for front slots and 2 for back slots. type is papersType for slots 1 to
     * 3, 5 for slot 4, and legalPapersType otherwise. For example, slot 6 with legalPapersType 1
     * sends cardSide 2 and type 1.
     */
    private void distinguishImage(String url) {
        Map<String, Object> args = new HashMap<>();
        args.put("url", url);
        if (photoStatus == 1 && papersType == 1) args.put("cardSide", 1);
        if (photoStatus == 2 && papersType == 1) args.put("cardSide", 2);
        if (photoStatus == 5 && legalPapersType == 1) args.put("cardSide", 1);
        if (photoStatus == 6 && legalPapersType == 1) args.put("cardSide", 2);
        if (photoStatus == 1 || photoStatus == 2 || photoStatus == 3)
            args.put("type", papersType);
        else if (photoStatus == 4) args.put("type", 5);
        else args.put("type", legalPapersType);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).ocrIdentifyByType(args))
                .subscribe(new ResultObserverBack<OcrIdentifyVo>() {
                    // Stores and shows the URL for the current slot, then fills text fields from
                    // the OCR result. Type 1 fronts get name and number, passports get the number,
                    // and the licence gets company name and registration number. Back images only
                    // store the photo.
                    @Override
                    protected void onSuccess(OcrIdentifyVo ocr) {
                        dialogCancel();
                        switch (photoStatus) {
                            case 1:
                                // 证件 正面
                                papersPositiveUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivPapersPositive, url);
                                if (papersType == 1) {
                                    // 身份证
                                    etPersonalName.setText(ocr.getIdCardContent().getName());
                                    etPapersCard.setText(ocr.getIdCardContent().getIdNum() + "");
                                }
                                break;
                            case 2:
                                // 证件 反面
                                papersUnPositiveUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivPapersUnPositive, url);
                                break;
                            case 3:
                                // 护照
                                papersPassportUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivPapersPassport, url);
                                etPapersCard.setText(ocr.getMlidPassportContent().getId() + "");
                                break;
                            case 4:
                                // 营业执照
                                creditUrl = url;
                                etCompanyName.setText(ocr.getBizLicenseContent().getName() + "");
                                etCreditCode.setText(ocr.getBizLicenseContent().getRegNum() + "");
                                GlideUtils.getInstance().GlideCropView(ivCredit, url);
                                break;
                            case 5:
                                // 法人证件 正面
                                legalPositiveUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivLegalPapersPositive, url);
                                if (legalPapersType == 1) {
                                    // 身份证
                                    etLegalName.setText(ocr.getIdCardContent().getName());
                                    etLegalPapersCard.setText(ocr.getIdCardContent().getIdNum());
                                }
                                break;
                            case 6:
                                // 法人证件 反面
                                legalUnPositiveUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivLegalPapersUnPositive, url);
                                break;
                            case 7:
                                // 法人护照
                                legalPassportUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivLegalPapersPassport, url);
                                etLegalPapersCard.setText(ocr.getMlidPassportContent().getId() + "");
                                break;
                        }
                    }

                    // An OCR failure still keeps the upload. Each slot records and shows the URL
                    // as on success, but no text field is filled, so the user types the details.
                    @Override
                    protected void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        dialogCancel();
                        switch (photoStatus) {
                            case 1:
                                // 证件 正面
                                papersPositiveUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivPapersPositive, url);
                                break;
                            case 2:
                                // 证件 反面
                                papersUnPositiveUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivPapersUnPositive, url);
                                break;
                            case 3:
                                // 护照
                                papersPassportUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivPapersPassport, url);
                                break;
                            case 4:
                                // 营业执照
                                creditUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivCredit, url);
                                break;
                            case 5:
                                // 法人证件 正面
                                legalPositiveUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivLegalPapersPositive, url);
                                break;
                            case 6:
                                // 法人证件 反面
                                legalUnPositiveUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivLegalPapersUnPositive, url);
                                break;
                            case 7:
                                // 法人护照
                                legalPassportUrl = url;
                                GlideUtils.getInstance().GlideCropView(ivLegalPapersPassport, url);
                                break;
                        }
                    }
                });
    }


    /**
     * Set by imageUrl each time the camera path is prepared. The latest call wins.
     */
    private File imageDisplayFile;

    /**
     * Names the capture with the yyyy_MM_dd_HH_mm_ss pattern plus ".jpg" under the external
     * storage root. Two calls within the same second produce the same path.
     */
    private String imageUrl() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String date = dateFormat.format(new Date());
        //设置照片的存储路径和照片名称格式：时间.jpg
        imageDisplayFile = new File(Environment.getExternalStorageDirectory(), date + ".jpg");
        return imageDisplayFile.getAbsolutePath();
    }

    /**
     * Decodes a file into a Bitmap and closes the stream through try-with-resources. Returns null
     * when the file cannot be opened, and BitmapFactory returns null for data it cannot decode.
     */
    public static Bitmap getLocalBitmap(String url) {
        try {
            try (FileInputStream fis = new FileInputStream(url)) {
                return BitmapFactory.decodeStream(fis);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Disposes only the permission subscription held last in subscribe.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null) subscribe.dispose();
    }

    /**
     * Targets slot 3, so the OCR reply stores the URL as the personal passport photo and fills the
     * document number.
     */
    @OnClick(R.id.iv_papers_passport)
    public void onIvPapersPassportClicked() {
        photoStatus = 3;
        callCamera();
    }

    /**
     * Targets slot 7, so the OCR reply stores the URL as the legal passport photo and fills the
     * legal document number.
     */
    @OnClick(R.id.iv_legal_papers_passport)
    public void onIvLegalPapersPassportClicked() {
        photoStatus = 7;
        callCamera();
    }
}
