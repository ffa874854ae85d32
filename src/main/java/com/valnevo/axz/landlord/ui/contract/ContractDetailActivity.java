/*
 * Loads one or two contract details from the server and builds a tabbed view of them: a contract
 * tab, one or two bill tabs, and, for status 6 or 7, a checkout-details or expired-details tab.
 * doWork first fetches the renewal contract when a renewal id was passed, then calls requestData
 * for the main contract, so renewalDetailVo is already set when the tabs are built. publicDetailVo
 * holds the contract the edit action works on; requestData points it at the main contract and
 * setButton can switch it. The title bar click opens a confirmation dialog that routes to the
 * reset page with publicDetailVo.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractDetailVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContractDetailActivity extends BaseActivity {

    @BindView(R.id.tab_bar)
    CommonTabLayout tabBar;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;
    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;
    @BindView(R.id.tv_button)
    TextView tv_button;

    /**
     * Stays 0 when the intent carries no "type" extra; it is only forwarded to the contract
     * fragment under the key "Type".
     */
    @Autowired
    int type;
    @Autowired(name = "ContractId")
    String contractId;
    @Autowired(name = "RenewalContractId")
    String renewalContractId;

    /**
     * contractDetailVo and renewalDetailVo are set from the two responses; publicDetailVo stays
     * null until the main detail arrives, which keeps the edit dialog from opening before then.
     */
    private ContractDetailVo contractDetailVo;
    private ContractDetailVo renewalDetailVo;
    ContractDetailVo publicDetailVo;
    private ArrayList<CustomTabEntity> tabPlayerTitle = new ArrayList<>();
    private ArrayList<Fragment> fragList = new ArrayList<>();


    //tab点击事件
    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            vpFrag.setCurrentItem(position, true);
        }

        @Override
        public void onTabReselect(int position) { }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        // The dialog opens only once publicDetailVo is loaded; confirming routes to the reset page
        // carrying that contract as a parcelable.
        baseBar.setOnClickLiter(() -> {
            if (publicDetailVo != null) {
                NormalDialogFragment fragment = new NormalDialogFragment();
                fragment.setTitle("修改合同");
                fragment.setTvSure("确定");
                fragment.setContent("修改合同时请提前告知给租客，以防止租客已经签署该合同，否则造成不必要的误会。。");
                fragment.setOnClickListener(new DialogCallBack() {
                    @Override
                    public void onSure() {
                        ARouter.getInstance().build("/contract/detail/reset")
                                .withParcelable("ContractDetailVo",publicDetailVo).navigation();
                    }
                });
                fragment.show(getSupportFragmentManager(),null);
            }

        });

    }

    @Override
    protected void doWork() {
        super.doWork();
        // The loading dialog shown here is dismissed by requestData's success or by either error
        // path; a failed renewal request dismisses it and never starts the main request.
        dialogShow("");

        // With a renewal id, the two requests run one after the other so requestData sees
        // renewalDetailVo and adds the renewal bill tab; without one, requestData runs at once and
        // renewalDetailVo stays null.
        if (renewalContractId != null && !TextUtils.isEmpty(renewalContractId)) {
            Map<String, Object> json = new HashMap<>();
            json.put("id", renewalContractId);

            RxRetrofitHelper.create(RetrofitManager.create(API.class).getContractDetail(json)).subscribe(new ResultObserverBack<ContractDetailVo>() {

                @Override
                protected void onSuccess(ContractDetailVo contractDetailVo) {
                    renewalDetailVo = contractDetailVo;
                    requestData();
                }

                @Override
                protected void onError(String msg, int code) {
                    super.onError(msg, code);
                    dialogCancel();
                }
            });
        } else {
            requestData();
        }

    }

    private void requestData() {
        Map<String, Object> json = new HashMap<>();
        json.put("id", contractId);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getContractDetail(json)).subscribe(new ResultObserverBack<ContractDetailVo>() {

            @Override
            protected void onSuccess(ContractDetailVo contractDetailVo) {
                publicDetailVo = contractDetailVo;
                ContractDetailActivity.this.contractDetailVo = contractDetailVo;

                // The edit button shows only for status 1 or 3, the same rule setButton applies.
                if (contractDetailVo.getStatus() == 1 || contractDetailVo.getStatus() == 3) {
                    tv_button.setText("修改合同");
                    tv_button.setVisibility(View.VISIBLE);
                } else {
                    tv_button.setVisibility(View.GONE);
                }

                // Titles and fragments are appended in pairs so tab index equals page index; for
                // example, a renewal plus status 6 with isCheckOut 1 yields four tabs: contract,
                // current bill, renewal bill, checkout details.
                tabPlayerTitle.add(new TabVo("合同", 0, 0));
                fragList.add((Fragment) ARouter.getInstance().build("/contractDetail/frag/contract")
                        .withParcelable("ContractDetailVo", contractDetailVo)
                        .withParcelable("RenewalDetailVo", renewalDetailVo)
                        .withInt("Type", type)
                        .navigation());
                int status = contractDetailVo.getStatus();
                if (renewalDetailVo != null) {
                    tabPlayerTitle.add(new TabVo("当前账单", 0, 0));
                    // The bill fragment gets type 1 when the contract status is 4 or 5, and 100
                    // otherwise; status 5 gives 1, status 2 gives 100.
                    fragList.add((Fragment) ARouter.getInstance().build("/contract/check/out/pay")
                            .withInt("type", (status == 4 || status == 5) ? 1 : 100)
                            .withString("ContractId", contractId)
                            .withString("DetailId", contractDetailVo.getHouseInfoDetailId())
                            .navigation());

                    tabPlayerTitle.add(new TabVo("续租账单", 0, 0));
                    // The renewal bill takes its type from the renewal's own status and its id
                    // from renewalContractId, but reuses the main contract's house detail id.
                    fragList.add((Fragment) ARouter.getInstance().build("/contract/check/out/pay")
                            .withInt("type",(renewalDetailVo.getStatus() == 4 ||renewalDetailVo.getStatus() == 5) ? 1 : 100)
                            .withString("ContractId", renewalContractId)
                            .withString("DetailId", contractDetailVo.getHouseInfoDetailId())
                            .navigation());
                } else {
                    tabPlayerTitle.add(new TabVo("账单", 0, 0));
                    fragList.add((Fragment) ARouter.getInstance().build("/contract/check/out/pay").withInt("type", (status == 4 || status == 5) ? 1 : 100)
                            .withString("ContractId", contractId)
                            .withString("DetailId", contractDetailVo.getHouseInfoDetailId())
                            .navigation());
                }

                // Statuses 6 and 7 add one last tab; an isCheckOut of 1 picks the checkout
                // fragment, and any other value picks the expired one.
                if (status == 6 || status == 7) {

                    if (contractDetailVo.getIsCheckOut() == 1) {
                        //退房
                        tabPlayerTitle.add(new TabVo("退房详情", 0, 0));
                        fragList.add((Fragment) ARouter.getInstance().build("/contractDetail/frag/checkout")
                                .withString("ContractId", contractId)
                                .navigation());
                    } else {
                        //失效
                        tabPlayerTitle.add(new TabVo("失效详情", 0, 0));
                        fragList.add((Fragment) ARouter.getInstance().build("/contractDetail/frag/overtime")
                                .withString("ContractId", contractId)
                                .navigation());
                    }

                }

                tabBar.setTabData(tabPlayerTitle);
                tabBar.setOnTabSelectListener(tabSelectListener);

                ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(ContractDetailActivity.this, fragList);
                // Swiping is disabled, so pages change only through tab taps.
                vpFrag.setUserInputEnabled(false);
                vpFrag.setAdapter(adapter);

                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    /**
     * A parameter of 1 selects the main contract and any other value selects the renewal; the edit
     * button then follows the chosen contract's status under the same 1-or-3 rule, and the edit
     * dialog will send that contract.
     */
    public void setButton(int parameter){
        if (parameter==1){
            publicDetailVo = contractDetailVo;
        } else {
            publicDetailVo = renewalDetailVo;
        }
        if (publicDetailVo.getStatus() == 1 || publicDetailVo.getStatus() == 3) {
            tv_button.setText("修改合同");
            tv_button.setVisibility(View.VISIBLE);
        } else {
            tv_button.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_contract_detail;
    }
}
