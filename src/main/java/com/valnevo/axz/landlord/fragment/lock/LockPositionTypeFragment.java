/*
 * Shows a lock's tenant and temporary authorization pages in a ViewPager2 driven by a bottom tab
 * bar, plus an add button whose destination depends on the selected page and the lock. initData
 * builds both pages from the injected lock id, position type and dto, then fetches the house's
 * status from the server. The page callback sets authorizationType and the server reply sets
 * noCountract. Both then update the add button, and onClick reads these two values to decide
 * whether and where to route. dto and its lock info bean must be non-null before initData runs.
 */
package com.valnevo.axz.landlord.fragment.lock;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.dto.AddLockAuthDto;
import com.valnevo.axz.landlord.bean.dto.LockAuthorizationActDto;
import com.valnevo.axz.landlord.bean.dto.LockAuthorizationFragDto;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.MenuApiBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LockPositionTypeFragment extends BaseFragment {
    @BindView(R.id.tab_bottom)
    CommonTabLayout tab_bottom;
    @BindView(R.id.vp_frag)
    ViewPager2 vp_frag;
    @BindView(R.id.tv_add)
    TextView tv_add;

    @Autowired(name = "LockInfoId")
    String lockInfoId;
    @Autowired(name = "LockPositionType")
    int lockPositionType;
    @Autowired(name = "LockAuthorizationActDto")
    LockAuthorizationActDto dto;

    /**
     * Holds the selected page position plus one: 1 for the tenant page, 2 for the temporary page.
     * It starts at 1 to match the initial page 0.
     */
    private int authorizationType = 1;
    /**
     * When true, the tenant page hides the add button and onClick refuses tenant authorization. It
     * starts false, so the button shows until the server reply arrives.
     */
    private boolean noCountract = false;

    private ArrayList<Fragment> fragList = new ArrayList<>();
    private MenuApiBean menuApiBean;

    @Override
    protected int getResId() {
        return R.layout.lock_fragment_position_type;
    }

    @Override
    protected void initData() {
        super.initData();
        // The tab order must match the fragList order, because tab index and page index are used
        // interchangeably.
        tabBottomTitles.add(new TabVo("租客授权", 0, 0));
        tabBottomTitles.add(new TabVo("临时授权", 0, 0));
        tab_bottom.setTabData(tabBottomTitles);
        tab_bottom.setOnTabSelectListener(tabBottomListener);

        // The two pages differ only in the third constructor argument, 1 or 2, the same values
        // that authorizationType takes.
        fragList.add((Fragment) ARouter.getInstance().build("/lock/frag/authorization").withParcelable("LockAuthorizationFragDto", new LockAuthorizationFragDto(lockInfoId, lockPositionType, 1, dto.getHouseInfoId(), dto.getHouseInfoDetailId(), dto.getLockInfoBean().getOffPassword())).navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/lock/frag/authorization").withParcelable("LockAuthorizationFragDto", new LockAuthorizationFragDto(lockInfoId, lockPositionType, 2, dto.getHouseInfoId(), dto.getHouseInfoDetailId(), dto.getLockInfoBean().getOffPassword())).navigation());
        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(baseActivity, fragList);// 实例化ViewPager适配器
        // With two pages, a limit of 2 creates both up front and keeps both alive while swiping.
        vp_frag.setOffscreenPageLimit(2);
        vp_frag.setAdapter(adapter);// 给ViewPager设置适配器
        vp_frag.setUserInputEnabled(true);
        vp_frag.registerOnPageChangeCallback(onPageChangeCallback);
        // Called last because the reply touches tab_bottom and tv_add, which must already be
        // configured.
        getHouseOperationAuth();
    }

    @OnClick({R.id.tv_records, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_records:
                // A null or empty lock id makes the records tap do nothing.
                if (TextUtils.isEmpty(lockInfoId)) return;
                ARouter.getInstance().build("/lock/act/auth/openLogs")
                        .withString("LockInfoId", lockInfoId)
                        .withInt("AuthorizationTypeId", authorizationType)
                        .withString("BatchId", dto.getHouseInfoDetailId())
                        .navigation();
                break;
            case R.id.tv_add:
                // Example: a house status of 1 makes noCountract true. On the tenant page the tap
                // shows the toast and returns. On the temporary page, where authorizationType is
                // 2, it proceeds and passes CanSwitch false.
                boolean canSwitch = !noCountract;
                if (authorizationType == 1 && !canSwitch) {
                    ToastUtils.showShort("当前房源状态无法进行授权");
                    return;
                }
                AddLockAuthDto addLockAuthDto = new AddLockAuthDto();
                addLockAuthDto.setAuthType(authorizationType);
                addLockAuthDto.setHouseInfoId(dto.getHouseInfoId());
                addLockAuthDto.setHouseInfoDetailId(dto.getHouseInfoDetailId());
                // Derived from the house detail id: 1 when that id is null or empty, otherwise 2.
                // The injected lockPositionType is not used here.
                addLockAuthDto.setLockPositionType(TextUtils.isEmpty(dto.getHouseInfoDetailId()) ? 1 : 2);
                addLockAuthDto.setLockInfoBean(dto.getLockInfoBean());
                // Routing order: an offline lock (offPassword 1) goes to lockAuth2 whatever its
                // type. Otherwise type 7 goes to lockAuth3 and every other type goes to lockAuth.
                if (dto.getLockInfoBean().getOffPassword() == 1) {// 离线门锁
                    ARouter.getInstance().build("/lock/act/add/lockAuth2").withBoolean("CanSwitch", canSwitch).withParcelable("AddLockAuthDto", addLockAuthDto).navigation();
                } else {
                    if (dto.getLockInfoBean().getType() == 7) {
                        ARouter.getInstance().build("/lock/act/add/lockAuth3").withBoolean("CanSwitch", canSwitch).withParcelable("AddLockAuthDto", addLockAuthDto).navigation();
                    } else {
                        ARouter.getInstance().build("/lock/act/add/lockAuth").withBoolean("CanSwitch", canSwitch).withParcelable("AddLockAuthDto", addLockAuthDto).navigation();
                    }
                }
                break;
        }
    }

    @Override
    public void initImmersionBar() {

    }

    //<-----------------------tab底部状态切换---------------------->
    private ArrayList<CustomTabEntity> tabBottomTitles = new ArrayList<>();
    /**
     * A tab tap only scrolls the pager, with animation. The pager then fires onPageSelected, which
     * updates everything else.
     */
    private OnTabSelectListener tabBottomListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            vp_frag.setCurrentItem(position, true);
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps the tab bar in step when the user swipes instead of tapping a tab.
            tab_bottom.setCurrentTab(position);
            // Example: the temporary page at position 1 sets authorizationType to 2.
            authorizationType = position + 1;
            if (position == 0) {
                // The add button follows the latest noCountract, so a tenant page shown before the
                // reply arrives still shows the button.
                tv_add.setVisibility(noCountract ? View.GONE : View.VISIBLE);
                tv_add.setText("新增租客授权");
            } else {
                tv_add.setVisibility(View.VISIBLE);
                tv_add.setText("新增临时授权");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    /**
     * Sends the house detail id as the request's id parameter and applies the reply on success.
     */
    private void getHouseOperationAuth() {
        Map<String, Object> paramTerm = new HashMap<>();
        paramTerm.put("id", dto.getHouseInfoDetailId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getHouseOperationAuth(paramTerm))
                .subscribe(new ResultObserverBack<MenuApiBean>() {
                    @Override
                    protected void onSuccess(MenuApiBean bean) {
                        // A null bean leaves noCountract unchanged, so the tenant add button stays
                        // as it was.
                        if (bean == null) return;
                        menuApiBean = bean;
                        // Only house statuses 2 to 5 allow tenant authorization. Example: status 3
                        // gives false and status 6 gives true.
                        noCountract = menuApiBean == null ? true : (!(menuApiBean.getHouseStatus() == 2
                                || menuApiBean.getHouseStatus() == 3
                                || menuApiBean.getHouseStatus() == 4
                                || menuApiBean.getHouseStatus() == 5));
                        // Uses the tab bar's current tab so the button matches whichever page is
                        // showing when the reply lands, through the same branches as
                        // onPageSelected.
                        if (tab_bottom.getCurrentTab() == 0) {
                            tv_add.setVisibility(noCountract ? View.GONE : View.VISIBLE);
                            tv_add.setText("新增租客授权");
                        } else {
                            tv_add.setVisibility(View.VISIBLE);
                            tv_add.setText("新增临时授权");
                        }
                    }
                });
    }
}
