/*
 * Shows the details of one tenant or co-resident as a list of key/value rows, and lets the user
 * delete a co-resident record. Navigation extras set tenantId, type and status before initView
 * runs. initView uses type to choose the title and whether the delete bar shows, then attaches an
 * adapter over contractDetailArgs. doWork fetches the detail by tenantId, and onSuccess appends
 * rows whose set depends on type, the ID type and status before refreshing the adapter. A
 * successful delete posts a RefreshRoommatesEvent and closes the screen.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.ContractDetailArg;
import com.valnevo.axz.landlord.bean.vo.housesstatus.TenantDetailBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.RefreshRoommatesEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;
import com.valnevo.axz.landlord.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LesseeInfoActivity extends BaseActivity {
    /**
     * Record id sent as the id parameter to both the detail request and the delete request; it is
     * filled from the TenantId extra.
     */
    String tenantId;

    @BindView(R.id.list_view)
    MyListView listView;


    private HelperAdapter adapter;
    //        1:租客 2:同住人
    int type = 1;
    //        1：显示入住时人脸照片和开门授权
    int status = 1;

    /**
     * Rows shown by the list. onSuccess only appends to this list, and the adapter reads this same
     * list object.
     */
    private ArrayList<ContractDetailArg> contractDetailArgs = new ArrayList<>();
    /**
     * Indexed directly by ContractDetailArg.getType(), so row types must stay within 0 to 3. Type
     * 2 maps to item_type_contract_detail_4 and type 3 to item_type_contract_detail_7, matching
     * the image bindings in HelpConvert.
     */
    private int[] layoutId = new int[]{
            R.layout.item_type_contract_detail,
            R.layout.item_type_contract_detail_1,
            R.layout.item_type_contract_detail_4,
            R.layout.item_type_contract_detail_7,
    };
    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.cl_change)
    ConstraintLayout clChange;

    @Override
    protected int getResId() {
        return R.layout.activity_lessee_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        TextView textView = (TextView) baseBar.findViewById(R.id.tv_title);
        // type must already hold the injected extra at this point. Only the co-resident case, type
        // 2, changes the title and shows the delete bar; any other value leaves the layout's
        // defaults.
        if (type == 2) {
            textView.setText("同住人");
        }
        if (type == 2) {
            clChange.setVisibility(View.VISIBLE);
        }
        listView.setAdapter(adapter = new HelperAdapter<ContractDetailArg>(this, contractDetailArgs, layoutId) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ContractDetailArg contractDetailArg) {
                holder.setText(R.id.tv_key, contractDetailArg.getKey());
                // An empty value clears tv_value.
                if (!TextUtils.isEmpty(contractDetailArg.getValue())) {
                    holder.setText(R.id.tv_value, contractDetailArg.getValue());
                } else {
                    holder.setText(R.id.tv_value, "");
                }
                holder.setVisible(R.id.view_height, contractDetailArg.isDisplayView());
                // Type 2 rows bind both the front and back image views, type 3 rows bind only the
                // front one, and other types show text only.
                if (contractDetailArg.getType() == 2) {
                    holder.setImageGlideUrl(R.id.iv_positive, contractDetailArg.getFrontUrl());
                    holder.setImageGlideUrl(R.id.iv_un_positive, contractDetailArg.getBackUrl());
                } else if (contractDetailArg.getType() == 3) {
                    holder.setImageGlideUrl(R.id.iv_positive, contractDetailArg.getFrontUrl());
                }
            }

            @Override
            protected int getViewCheckLayoutId(int position) {
                // Picks the layout from the row type; for example, a type 1 row inflates
                // item_type_contract_detail_1.
                return layoutId[contractDetailArgs.get(position).getType()];
            }


            @Override
            public int getItemViewType(int position) {
                return contractDetailArgs.get(position).getType();
            }

            // The ListView recycles views per type, so this count must cover every value
            // getItemViewType returns (0 to 3 here), matching the four layouts.
            @Override
            public int getViewTypeCount() {
                return 4;
            }
        });
    }

    @Override
    protected void doWork() {
        super.doWork();
        getTenantDetail();
    }

    /**
     * Requests the detail for tenantId and, on success, appends rows in display order: a header,
     * the identity fields, an ID-photo row, a face-photo row and the door-access section. The last
     * two are added only when status is 1. A null bean adds nothing.
     */
    private void getTenantDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", tenantId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getTenantDetail(params)).subscribe(new ResultObserverBack<TenantDetailBean>() {
            @Override
            protected void onSuccess(TenantDetailBean bean) {
                if (bean == null) {
                    return;
                }
                // For type 1 (tenant), the rows run through contract status, name, phone, ID, sex
                // (1 is male, anything else female), native place, address and signing time. The
                // co-resident branch stops after the ID number.
                if (type == 1) {
                    //租客信息
                    contractDetailArgs.add(new ContractDetailArg("承租方信息", "", true));
                    //租客类型 1:租客 2:同住人
                    contractDetailArgs.add(new ContractDetailArg("租客类型", "承租人", 1));
                    //合同状态
                    contractDetailArgs.add(new ContractDetailArg("合同状态", bean.getContractStatus(), 1));
                    //租客名字
                    contractDetailArgs.add(new ContractDetailArg("姓名", bean.getName(), 1));
                    //联系电话
                    contractDetailArgs.add(new ContractDetailArg("手机号", bean.getPhone(), 1));
                    //证件类型
                    contractDetailArgs.add(new ContractDetailArg("证件类型", bean.getIdTypeName(), 1));
                    //证件号码
                    contractDetailArgs.add(new ContractDetailArg("证件号码", bean.getDesensitizationIdNo(), 1));
                    //性别 1：男 其他：女
                    contractDetailArgs.add(new ContractDetailArg("性别", bean.getSex() == 1 ? "男" : "女", 1));
                    //籍贯
                    contractDetailArgs.add(new ContractDetailArg("籍贯", bean.getNativePlace(), 1));
                    //联系地址
                    contractDetailArgs.add(new ContractDetailArg("联系地址", bean.getAddress(), 1));
                    //签约时间
                    contractDetailArgs.add(new ContractDetailArg("签约时间", bean.getSignUpTime(), 1));
                    // ID types 1, 3 and 4 count as uploaded when either the front or the back
                    // image is present, and type 2 checks only the front. Type 5, or any other
                    // value, adds no photo row.
                    switch (bean.getIdType()) {
                        case 1:
                            resetPhoto(2, "证件照片", bean.getFrontOfIdCard(), bean.getBackOfIdCard());
                            break;
                        case 2:
                            resetPhoto(1, "证件照片", bean.getFrontOfIdCard(), "");
                            break;
                        case 3:
                        case 4:
                            resetPhoto(2, "证件照片", bean.getFrontOfIdCard(), bean.getBackOfIdCard());
                            break;
                        case 5:
                        default:
                    }
                    // The face-photo row is judged from the face URL alone.
                    if (status == 1) {
                        resetPhoto(1, "入住时人脸照片", bean.getFaceUrl(), "");
                    }
                } else {
                    contractDetailArgs.add(new ContractDetailArg("同住人信息", "", true));
                    //租客类型 1:租客 2:同住人
                    contractDetailArgs.add(new ContractDetailArg("租客类型", "同住人", 1));
                    //合同状态
                    contractDetailArgs.add(new ContractDetailArg("合同状态", bean.getContractStatus(), 1));
                    //名字
                    contractDetailArgs.add(new ContractDetailArg("姓名", bean.getName(), 1));
                    //联系电话
                    contractDetailArgs.add(new ContractDetailArg("手机号", bean.getPhone(), 1));
                    //证件类型
                    contractDetailArgs.add(new ContractDetailArg("证件类型", bean.getIdTypeName(), 1));
                    //证件号码
                    contractDetailArgs.add(new ContractDetailArg("证件号码", bean.getDesensitizationIdNo(), 1));
                    switch (bean.getIdType()) {
                        case 1:
                            resetPhoto(2, "证件照片", bean.getFrontOfIdCard(), bean.getBackOfIdCard());
                            break;
                        case 2:
                            resetPhoto(1, "证件照片", bean.getFrontOfIdCard(), "");
                            break;
                        case 3:
                        case 4:
                            resetPhoto(2, "证件照片", bean.getFrontOfIdCard(), bean.getBackOfIdCard());
                            break;
                        case 5:
                        default:
                    }
                    if (status == 1) {
                        resetPhoto(1, "入住时人脸照片", bean.getFaceUrl(), "");
                    }
                }
                // The door-access section has a header, then IC card and phone authorisation rows,
                // each showing yes only when its flag is exactly 1, then the validity start and
                // end times.
                if (status == 1) {
                    contractDetailArgs.add(new ContractDetailArg("开门授权", "", true));
                    //是否授权IC卡号  1：是 其他：否
                    contractDetailArgs.add(new ContractDetailArg("是否授权IC卡号", bean.getIsAuthIcCard() == 1 ? "是" : "否", 1));
                    //是否授权手机号  1：是 其他：否
                    contractDetailArgs.add(new ContractDetailArg("是否授权手机号", bean.getIsAuthPassWord() == 1 ? "是" : "否", 1));
                    contractDetailArgs.add(new ContractDetailArg("开始有效期", bean.getStartTime(), 1));
                    contractDetailArgs.add(new ContractDetailArg("结束有效期", bean.getEndTime(), 1));

                }
                // Rows were appended to the list the adapter already holds, so this refresh is
                // what makes them appear.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends one upload-status row. The type parameter shadows the field: 1 checks only frontStr,
     * while any other value marks the row uploaded when either side is non-empty. For example,
     * type 2 with an empty front and a non-empty back gives the uploaded text, but type 1 with the
     * same inputs gives not uploaded.
     */
    private void resetPhoto(int type, String key, String frontStr, String backStr) {
        if (type == 1) {
            contractDetailArgs.add(new ContractDetailArg(key, TextUtils.isEmpty(frontStr) ? "未上传" : "已上传", 1));
        } else {
            if (TextUtils.isEmpty(frontStr) && TextUtils.isEmpty(backStr)) {
                contractDetailArgs.add(new ContractDetailArg(key, "未上传", 1));
            } else {
                contractDetailArgs.add(new ContractDetailArg(key, "已上传", 1));
            }
        }
    }

    /**
     * Deletes the co-resident with tenantId while showing a progress dialog. On success it closes
     * the dialog, posts RefreshRoommatesEvent(true) for listening screens and finishes. On error
     * the base handler runs first, then the dialog is closed and the screen stays open.
     */
    private void deleteRoommates() {
        dialogShow("删除中");
        Map<String, Object> params = new HashMap<>();
        params.put("id", tenantId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).deleteRoommates(params)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String s) {
                dialogCancel();
                EventBus.getDefault().post(new RefreshRoommatesEvent(true));
                finish();
            }

            @Override
            protected void onError(String tips, int resultNo) {
                super.onError(tips, resultNo);
                dialogCancel();
            }
        });
    }

    /**
     * Asks for confirmation first; only the confirm button calls deleteRoommates, and cancelling
     * does nothing.
     */
    @OnClick(R.id.tv_change)
    public void onViewClicked() {
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("删除");
        normalDialogFragment.setTvCancel("取消");
        normalDialogFragment.setTvSure("确定");
        normalDialogFragment.setContent("确定要删除该同住人么？");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                deleteRoommates();
            }
        });
        normalDialogFragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }
}
