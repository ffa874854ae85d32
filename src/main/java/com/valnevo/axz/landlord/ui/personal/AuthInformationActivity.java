/*
 * Shows the landlord's verified identity details as a read-only list of key/value rows. doWork
 * requests the landlord record by the id in AXZApplication.personalInfoVo, saves it in
 * landlordInfo and passes it to loadLayout. loadLayout appends rows to contractDetailArgs, picking
 * a personal or a company set by operation type, then refreshes the adapter. The adapter chooses
 * each row's layout from layoutId by the row's type, and the item click listener opens the
 * qualification image for the row whose click position is 100.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.ContractDetailArg;
import com.valnevo.axz.landlord.bean.vo.LandlordInfoVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AuthInformationActivity extends BaseActivity {
    @BindView(R.id.list_view)
    MyListView listView;
    /**
     * The adapter shares this list by reference, so rows appended here appear once
     * notifyDataSetChanged is called.
     */
    private ArrayList<ContractDetailArg> contractDetailArgs = new ArrayList<>();
    private HelperAdapter adapter;
    /**
     * Indexed by a row's getType(), so every type must be 0 to 5; getViewTypeCount returns 6 to
     * match the length of this array.
     */
    private int[] layoutId = {R.layout.item_type_contract_detail, R.layout.item_type_contract_detail_1,
            R.layout.item_type_contract_detail_11, R.layout.item_type_contract_detail_2,
            R.layout.item_type_contract_detail_12, R.layout.item_type_contract_detail_13};

    /**
     * Stays null until the request succeeds; the click handler reads it.
     */
    private LandlordInfoVo landlordInfo;

    @Override
    protected int getResId() {
        return R.layout.activity_auth_information;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // The adapter is also stored in a field so loadLayout can notify it after adding rows.
        listView.setAdapter(adapter = new HelperAdapter<ContractDetailArg>(this, contractDetailArgs, layoutId) {
            @Override
            public void HelpConvert(HelperViewHolder helper, int position, ContractDetailArg item) {
                helper.setText(R.id.tv_key, item.getKey());

                // Setting an empty string when there is no value matters because ListView reuses
                // row views, and a reused row would otherwise keep an older value.
                if (!TextUtils.isEmpty(item.getValue())){
                    helper.setText(R.id.tv_value, item.getValue());
                } else {
                    helper.setText(R.id.tv_value, "");
                }

                helper.setVisible(R.id.view_height, item.isDisplayView());
            }

            @Override
            protected int getViewCheckLayoutId(int position) {
                // Example: a row with type 3 is inflated from layoutId[3], which is
                // item_type_contract_detail_2.
                return layoutId[contractDetailArgs.get(position).getType()];
            }

            @Override
            public int getItemViewType(int position) {
                // Returning the row type lets ListView recycle only views built from the same
                // layout; the value must stay below getViewTypeCount.
                return contractDetailArgs.get(position).getType();
            }

            @Override
            public int getViewTypeCount() {
                return 6;
            }
        });

        // Rows are added only after landlordInfo is set, so any row that can be clicked implies
        // landlordInfo is non-null; only rows whose click position is 100 react.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            if (contractDetailArgs.get(position).getClickPosition() == 100) {
                String operationQualification = landlordInfo.getOperationQualification();
                // With no qualification URL a toast is shown; otherwise the photo route gets a
                // title and the image URL as extras.
                if (TextUtils.isEmpty(operationQualification)) {
                    ToastUtil.show("暂无运营资质");
                } else {
                    ARouter.getInstance().build("/info/see/photo")
                            .withString("Title", "运营资质")
                            .withString("ImageUrl", operationQualification)
                            .navigation();
                }

            }
        });
    }

    @Override
    protected void doWork() {
        super.doWork();
        // The dialog opened here is closed at the end of loadLayout on success or in onError on
        // failure.
        dialogShow("");
        Map<String, Object> paramsMap = new HashMap<>();
        // Requires AXZApplication.personalInfoVo to be set before this screen opens, because it is
        // dereferenced without a check.
        paramsMap.put("id", AXZApplication.personalInfoVo.getLandlordInfoId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLandlordInfo(paramsMap))
                .subscribe(new ResultObserverBack<LandlordInfoVo>() {
                    @Override
                    protected void onSuccess(LandlordInfoVo landlordInfoVo) {
                        landlordInfo = landlordInfoVo;
                        loadLayout(landlordInfoVo);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // On failure no rows are added, so the list stays empty once the dialog
                        // closes.
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    private void loadLayout(LandlordInfoVo landlordInfo) {
        // Operation type 1 builds the personal set of rows; any other value builds the company
        // set, which adds a second header for the legal-person section.
        if (landlordInfo.getOperationType() == 1) {
            contractDetailArgs.add(new ContractDetailArg("认证信息(已认证)", "", true));
            contractDetailArgs.add(new ContractDetailArg("账号", landlordInfo.getAccountNo(), 1));
            contractDetailArgs.add(new ContractDetailArg("运营类型", "个人", 1));
            contractDetailArgs.add(new ContractDetailArg("姓名", landlordInfo.getSubjectName(), 1));
            contractDetailArgs.add(new ContractDetailArg("证件类型", landlordInfo.getIdTypeName(), 1));
            contractDetailArgs.add(new ContractDetailArg("证件号码", landlordInfo.getIdNo(), 1));

            // Id type 2 is checked against the front photo only; other id types count as uploaded
            // if either the front or the back photo is present.
            if (landlordInfo.getIdType() == 2) {
                resetPhoto(1, "证件照片", landlordInfo.getFrontOfIdCard(), "");
            } else {
                resetPhoto(2, "证件照片", landlordInfo.getFrontOfIdCard(), landlordInfo.getBackOfIdCard());
            }

            contractDetailArgs.add(new ContractDetailArg("通讯地址", landlordInfo.getAddress(), 1));
            // Shows the contact phone, falling back to the account phone when the contact phone is
            // null or empty.
            contractDetailArgs.add(new ContractDetailArg("联系电话", TextUtils.isEmpty(landlordInfo.getContactPhone()) ?
                    landlordInfo.getPhone() : landlordInfo.getContactPhone(), 1));
            contractDetailArgs.add(new ContractDetailArg("运营资质证明", "查看", 3, 100));
        } else {
            contractDetailArgs.add(new ContractDetailArg("认证信息(已认证)", "", true));
            contractDetailArgs.add(new ContractDetailArg("账号", landlordInfo.getAccountNo(), 1));
            contractDetailArgs.add(new ContractDetailArg("运营类型", "企业", 1));
            contractDetailArgs.add(new ContractDetailArg("主体名称", landlordInfo.getSubjectName(), 1));
            contractDetailArgs.add(new ContractDetailArg("社会信用统一代码", landlordInfo.getSubjectUnicode(), 1));
            resetPhoto(1, "营业执照", landlordInfo.getBusinessLicense(), "");

            contractDetailArgs.add(new ContractDetailArg("法人信息", "", true));
            contractDetailArgs.add(new ContractDetailArg("法人姓名", landlordInfo.getLegalPerson(), 1));
            contractDetailArgs.add(new ContractDetailArg("法人证件类型", landlordInfo.getIdTypeName(), 1));
            contractDetailArgs.add(new ContractDetailArg("法人证件号码", landlordInfo.getIdNo(), 1));
            if (landlordInfo.getIdType() == 2) {
                resetPhoto(1, "法人证件照片", landlordInfo.getFrontOfIdCard(), "");
            } else {
                resetPhoto(2, "法人证件照片", landlordInfo.getFrontOfIdCard(), landlordInfo.getBackOfIdCard());
            }
            contractDetailArgs.add(new ContractDetailArg("通讯地址", landlordInfo.getAddress(), 1));
            contractDetailArgs.add(new ContractDetailArg("联系电话", TextUtils.isEmpty(landlordInfo.getContactPhone()) ?
                    landlordInfo.getPhone() : landlordInfo.getContactPhone(), 1));
            contractDetailArgs.add(new ContractDetailArg("运营资质证明", "查看", 3, 100));
        }
        // Notifies the adapter before closing the dialog, so the rows are in place when the
        // progress dialog goes away.
        adapter.notifyDataSetChanged();
        dialogCancel();
    }

    /**
     * @param type         1代表1张照片 2代表2张照片
     * @param title        证件照片标题
     * @param idCardFront  证件正面照片
     * @param idCardBefore 证件反面照片
     */
    private void resetPhoto(int type, String title, String idCardFront, String idCardBefore) {
        // Type 1 counts as uploaded only when the front photo is non-empty. Any other type counts
        // as uploaded when at least one of the two photos is present; for example, an empty front
        // with a non-empty back still shows as uploaded.
        if (type == 1) {
            contractDetailArgs.add(new ContractDetailArg(title, !TextUtils.isEmpty(idCardFront) ? "已上传" : "未上传", 1));
        } else {
            if (TextUtils.isEmpty(idCardFront) && TextUtils.isEmpty(idCardBefore)) {
                contractDetailArgs.add(new ContractDetailArg(title, "未上传", 1));
            } else {
                contractDetailArgs.add(new ContractDetailArg(title, "已上传", 1));
            }
        }
    }
}
