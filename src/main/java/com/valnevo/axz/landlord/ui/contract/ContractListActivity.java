/*
 * Shows contracts in three tabs (sign, perform and disappear), each a fragment obtained by route
 * path and held in a ViewPager2 with swiping turned off. Radio buttons drive the pager. Their
 * labels carry per-tab counts: the server supplies them in doWork, and fragments can change them
 * later through changTabTitle. A title-bar tap opens a search popup whose text goes to the
 * fragment on screen, and a new Intent makes that fragment reload. Tab position is the shared key,
 * so indexes 0, 1 and 2 in fragList must match the radio buttons and the fragment casts.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.contract.ContractListNumVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.fragment.contractstatus.ContractDisappearFragment;
import com.valnevo.axz.landlord.fragment.contractstatus.ContractPerformFragment;
import com.valnevo.axz.landlord.fragment.contractstatus.ContractSignFragment;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SearchDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractListActivity extends BaseActivity {

    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;
    @BindView(R.id.rb_sign)
    RadioButton rbSign;
    @BindView(R.id.rb_perform)
    RadioButton rbPerform;
    @BindView(R.id.rb_disappear)
    RadioButton rbDisappear;
    @BindView(R.id.rg_contract)
    RadioGroup rgContract;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;

    /**
     * Pages in position order, with sign at 0, perform at 1 and disappear at 2. setSearchValue and
     * onNewIntent cast their fragment by this position.
     */
    private ArrayList<Fragment> fragList = new ArrayList<>();

    /**
     * Expected to be filled from the launch Intent before initView builds the fragments. It is
     * passed to all three fragments and to the count request.
     */
    String houseInfoDetailId = "";
    String name = "";
    /**
     * Chooses the starting tab: 1 opens disappear and 2 opens perform. Any other value, including
     * the default 0, leaves the first tab showing.
     */
    int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white,true);

        // Every fragment receives HouseInfoDetailId, and only the perform fragment also receives
        // Name. The casts require each route to resolve to a Fragment.
        Fragment signFragment  = (Fragment)ARouter.getInstance().build("/contractStatus/frag/sign").withString("HouseInfoDetailId", houseInfoDetailId).navigation();
        Fragment performFragment  = (Fragment) ARouter.getInstance().build("/contractStatus/frag/perform").withString("HouseInfoDetailId", houseInfoDetailId).withString("Name", name).navigation();
        Fragment disappearFragment  = (Fragment) ARouter.getInstance().build("/contractStatus/frag/disappear").withString("HouseInfoDetailId", houseInfoDetailId).navigation();
        fragList.add(signFragment);
        fragList.add(performFragment);
        fragList.add(disappearFragment);

        ViewPageFragmentAdapter viewPageFragmentAdapter = new ViewPageFragmentAdapter(this, fragList);
        // With swiping off, pages change only through setCurrentItem calls.
        vpFrag.setUserInputEnabled(false);
        vpFrag.setAdapter(viewPageFragmentAdapter);

        // Example: type 2 checks the perform button and moves the pager to page 1 explicitly
        // alongside the check.
        if (type == 1){
            rgContract.check(R.id.rb_disappear);
            vpFrag.setCurrentItem(2);
        }else if (type == 2){
            rgContract.check(R.id.rb_perform);
            vpFrag.setCurrentItem(1);
        }
    }

    private String storeInfoId;

    @Override
    protected void doWork() {
        super.doWork();
        // The count request below needs this id. A null id shows a toast and skips the request.
        storeInfoId = StoreManager.getInst().getStoreId();
        getContractNum();

        baseBar.setOnClickLiter(() -> {
            SearchDialog searchDialog = new SearchDialog(this, 0, -1,"承租人姓名/手机号/小区/室号");
            // The dismiss listener hides the soft keyboard, and the search listener forwards the
            // entered text to the visible fragment.
            searchDialog.setOnDismissListener(dismissListener);
            searchDialog.setSearchListener(searchResultListener);
            searchDialog.showAtLocation(baseBar,Gravity.TOP, 0, 0);
        });

        // Maps each radio id to its pager index. Any other id leaves the page unchanged.
        rgContract.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_sign:
                    vpFrag.setCurrentItem(0);
                    break;
                case R.id.rb_perform:
                    vpFrag.setCurrentItem(1);
                    break;
                case R.id.rb_disappear:
                    vpFrag.setCurrentItem(2);
                    break;
                default:
            }
        });

    }

    /**
     * Requests tab counts for the current store and house detail, then rewrites the matching radio
     * labels.
     */
    private void getContractNum() {

        if (storeInfoId == null) {
            ToastUtil.show("暂无门店，请退出选择门店");
            return;
        }

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("storeInfoId", storeInfoId);
        paramsMap.put("houseInfoDetailId", houseInfoDetailId);

        RxRetrofitHelper.create(RetrofitManager.create(API.class).getContractListTabNum(paramsMap))
                .subscribe(new ResultObserverBack<List<ContractListNumVo>>() {

                    @Override
                    protected void onSuccess(List<ContractListNumVo> contractListNumVos) {
                        // A null or empty result leaves the labels as they are.
                        if (contractListNumVos == null || contractListNumVos.size() <= 0) return;
                        for (ContractListNumVo contractListNumVo : contractListNumVos) {
                            // Key 1 is sign, 2 is perform and 3 is disappear; other keys are
                            // ignored. Example: key 3 with count 4 puts 4 in parentheses on the
                            // disappear label.
                            int key = contractListNumVo.getKey();
                            switch (key) {
                                case 1:
                                    rbSign.setText("待签约(" + contractListNumVo.getCount() + ")");
                                    break;
                                case 2:
                                    rbPerform.setText("履约中(" + contractListNumVo.getCount() + ")");
                                    break;
                                case 3:
                                    rbDisappear.setText("已失效(" + contractListNumVo.getCount() + ")");
                                    break;
                            }
                        }
                    }
                });
    }

    private SearchDialog.SearchResultListener searchResultListener = this::setSearchValue;

    private PopupWindow.OnDismissListener dismissListener = () -> KeyboardUtils.hideSoftInput(this);

    /**
     * Routes search text to the fragment at the current page. Any index other than 0 or 1 is
     * treated as the disappear page.
     */
    private void setSearchValue(String filter) {
        int currentItem = vpFrag.getCurrentItem();
        if (currentItem == 0) {
            ((ContractSignFragment) fragList.get(currentItem)).setSearchValue(filter);
        } else if (currentItem == 1) {
            ((ContractPerformFragment) fragList.get(currentItem)).setSearchValue(filter);
        } else {
            ((ContractDisappearFragment) fragList.get(currentItem)).setSearchValue(filter);
        }
    }

    /**
     * Lets fragments set a label to their own count. Type 1 is sign, 2 is perform, and every other
     * value, including 3, goes to disappear; this numbering differs from the launch Type extra.
     */
    public void changTabTitle(int type, int size) {
        if (type == 1) rbSign.setText("待签约(" + size + ")");
        else if (type == 2) rbPerform.setText("履约中(" + size + ")");
        else rbDisappear.setText("已失效(" + size + ")");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the visible fragment reloads, with requestData(true, 1). The other tabs and the tab
        // counts are not refreshed.
        int currentItem = vpFrag.getCurrentItem();
        if (currentItem == 0) {
            ((ContractSignFragment) fragList.get(currentItem)).requestData(true,1);
        } else if (currentItem == 1) {
            ((ContractPerformFragment) fragList.get(currentItem)).requestData(true,1);
        } else {
            ((ContractDisappearFragment) fragList.get(currentItem)).requestData(true,1);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_contract_list;
    }
}
