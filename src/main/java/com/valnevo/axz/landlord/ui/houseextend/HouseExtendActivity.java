/*
 * Hosts three listing categories as tabs over a ViewPager2 of router-created fragments, and shows
 * a listing notice dialog. initView fills the tab titles and the fragment list in matching index
 * order, so tab i shows page i, and the pager moves only when a tab is selected. doWork shows the
 * notice automatically only while the stored HOUSE_EXTEND value is -1. The dialog's cancel button
 * stores 1, so later visits skip it, while the notice icon opens it regardless of that flag.
 */
package com.valnevo.axz.landlord.ui.houseextend;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.TabVo;
import com.valnevo.axz.landlord.dialog.NormalNoGravityDialogFragment;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.interfaces.BaseDialogOnClickListener;
import com.valnevo.axz.landlord.utils.SPUtil;

import java.util.ArrayList;

public class HouseExtendActivity extends BaseActivity {

    //声明控件
    @BindView(R.id.tab_bar)
    CommonTabLayout tabBar;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;

    //声明数据
    private ArrayList<CustomTabEntity> tabPlayerTitle = new ArrayList<>();
    private ArrayList<Fragment> fragList = new ArrayList<>();

    //声明接口
    private OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            vpFrag.setCurrentItem(position, true);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    @Override
    protected int getResId() {
        return R.layout.activity_house_extend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        //填充数据
        tabPlayerTitle.add(new TabVo("合租", 0, 0));
        tabPlayerTitle.add(new TabVo("整租", 0, 0));
        tabPlayerTitle.add(new TabVo("公寓", 0, 0));
        //填充Fragment
        fragList.add((Fragment) ARouter.getInstance().build("/house/extend/whole/flag").navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/house/extend/rent/flag").navigation());
        fragList.add((Fragment) ARouter.getInstance().build("/house/extend/flats/flag").navigation());

        //设置页面
        tabBar.setTabData(tabPlayerTitle);
        //点击监听
        tabBar.setOnTabSelectListener(tabSelectListener);
        ViewPageFragmentAdapter adapter = new ViewPageFragmentAdapter(this, fragList);
        vpFrag.setOffscreenPageLimit(1);
        // Swiping is off, so pages change only through onTabSelect. A swipe would move the pager
        // without updating the tab highlight, because nothing feeds page changes back to tabBar.
        vpFrag.setUserInputEnabled(false);
        vpFrag.setAdapter(adapter);
    }

    @Override
    protected void doWork() {
        super.doWork();
        // This is an exact comparison with -1, so the 1 stored by onCancel, or any other value,
        // suppresses the automatic notice.
        if (SPUtil.getSpUtil().getInt("HOUSE_EXTEND") == -1) {
            dialogToast();
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_notice)
    public void onIvNoticeClicked() {
        // Opens the notice on demand without checking the stored flag.
        dialogToast();
    }

    private void dialogToast() {
        NormalNoGravityDialogFragment noticeDialog = new NormalNoGravityDialogFragment(false);
        noticeDialog.setTitle("上架须知");
        noticeDialog.setContent("1、房源内容需符合国家网络信息法规的相关规定，包括图片、描述等，一经查出存在违法违规行为，本平台有权给予强制下架处理，若存在重大违法违规操作，本平台有权对您的主体账号进行封号操作。\n" +
                "2、如因个人原因违反找房流量平台规则而导致发布房源受限，本平台有权不予处理。\n" +
                "3、已审核通过但待完善的房源信息和房型信息，若房源信息里的面积、房间号、所属小区以及房型信息里的房型名称、户型、图片、介绍等信息发生修改变动，则需重新提交审核至审核通过后方能上架。");
        noticeDialog.setTvCancel("不再提示");
        noticeDialog.setTvSure("确认");
        // Confirm only closes the dialog, so the notice returns on the next doWork. The cancel
        // button, labelled as do-not-remind-again, persists the opt-out before closing.
        noticeDialog.setOnClickListener(new BaseDialogOnClickListener() {
            @Override
            public void onSure() {
                noticeDialog.dismiss();
            }

            @Override
            public void onCancel() {
                //表示不再提示
                SPUtil.getSpUtil().saveValue(1, "HOUSE_EXTEND");
                noticeDialog.dismiss();
            }
        });
        noticeDialog.show(getSupportFragmentManager(), NormalNoGravityDialogFragment.class.getSimpleName());
    }


}
