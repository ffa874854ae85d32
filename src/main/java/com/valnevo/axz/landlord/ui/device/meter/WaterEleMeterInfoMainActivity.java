/*
 * Shows one water or electricity meter view for a house, with a whole-room page only when leasing
 * mode is 2 and always a sub-room page, and lets the user unbind the meter on the current page.
 * initView fills titleList and the meterMap keys; getMeterInfoFromHouse then fetches the bound
 * meters and appends one fragment per title in the same order, so titleList, fragList and pager
 * positions line up. meterMap holds the bound meter id per room type (1 whole room, 2 sub-room),
 * and an empty string means none. ctrlBind shows the title-bar button only when the current page's
 * id is non-empty; unbinding clears the id and ChangeMeterEvent sets it.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.dto.MeterDto;
import com.valnevo.axz.landlord.bean.vo.device.MeterInfoFromHouseBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.RefreshDeviceListEvent;
import com.valnevo.axz.landlord.event.device.ChangeMeterEvent;
import com.valnevo.axz.landlord.event.device.UnbindMeterEvent;
import com.valnevo.axz.landlord.fragment.device.meter.EleMeterInfoFragment;
import com.valnevo.axz.landlord.fragment.device.meter.WaterMeterInfoFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaterEleMeterInfoMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    // 1水 2电
    @Autowired(name = "MeterDto")
    MeterDto meterDto;
    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.cl_tab)
    ConstraintLayout cl_tab;
    @BindView(R.id.tab_title)
    SlidingTabLayout tab_title;
    @BindView(R.id.vp_main)
    ViewPager vp_main;

    private MyPagerAdapter pagerAdapter;
    /**
     * Tab titles in page order; onClick and ctrlBind compare against the exact string "大房间", so
     * changing this text changes which room a page is treated as.
     */
    private List<String> titleList=new ArrayList<>();
    /**
     * Page fragments, appended only in getMeterInfoFromHouse; the adapter reads this list directly
     * for its count and items.
     */
    private ArrayList<Fragment> fragList=new ArrayList<>();
    /**
     * Keyed by room type; the value is the bound meter id, or "" when none is bound, which keeps
     * the unbind button hidden.
     */
    private Map<Integer,String> meterMap=new HashMap<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This is unregistered in onStop once the activity is finishing, or else in onDestroy, so
        // ChangeMeterEvent is still received while another screen is on top.
        EventBus.getDefault().register(this);
        initStatus(R.color.white,true);
        // Meter type 1 is water; any other value, including 2, gets the electricity title.
        base_bar.setTitle(meterDto.getMeterType()==1?"水表信息":"电表信息");
        base_bar.setTvButtonVisibility(false);
        // Example: leasing mode 1 hides the tab strip and gives titleList ["子房间"], so the sub-room
        // page is at index 0; mode 2 gives ["大房间", "子房间"] with the sub-room at index 1.
        if (meterDto.getLeasingMode()==2) {
            titleList.add("大房间");
            meterMap.put(1,"");
        }else {
            cl_tab.setVisibility(View.GONE);
        }
        titleList.add("子房间");
        meterMap.put(2,"");

        vp_main.addOnPageChangeListener(this);
        // No fragments exist until this request succeeds, so until then the pager has no adapter
        // and no page.
        getMeterInfoFromHouse();
    }

    @Override
    protected int getResId() {
        return R.layout.meter_activity_water_ele_info_main;
    }

    @OnClick(R.id.tv_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_button:
                // The current pager index picks the title, and the title picks the room type
                // passed to showUnbindDialog.
                if (titleList.get(vp_main.getCurrentItem()).equals("大房间")) {
                    if (meterDto.getMeterType() == 1) {
                        // Balance is compared to "0.00" as text, character by character: "0.00"
                        // gives 0 and opens the dialog, while "12.50" gives a positive result and
                        // shows the remaining-balance toast.
                        if (((WaterMeterInfoFragment) fragList.get(0)).getBalance().compareTo("0.00")<=0) {
                            showUnbindDialog(1, meterMap.get(1));
                        }else {
                            ToastUtils.showShort("该表还有余额，不能解除绑定");
                        }
                    }else if (meterDto.getMeterType() == 2) {
                        if (((EleMeterInfoFragment) fragList.get(0)).getBalance().compareTo("0.00")<=0) {
                            showUnbindDialog(1, meterMap.get(1));
                        }else {
                            ToastUtils.showShort("该表还有余额，不能解除绑定");
                        }
                    }
                } else {
                    if (meterDto.getMeterType() == 1) {
                        // With the tab strip visible the sub-room fragment is second (index 1);
                        // when it is hidden it is the only fragment (index 0).
                        if (((WaterMeterInfoFragment) fragList.get(cl_tab.getVisibility() != View.GONE ? 1 : 0)).getBalance().compareTo("0.00")<=0) {
                            showUnbindDialog(2, meterMap.get(2));
                        }else {
                            ToastUtils.showShort("该表还有余额，不能解除绑定");
                        }
                    } else if (meterDto.getMeterType() == 2) {
                        if (((EleMeterInfoFragment) fragList.get(cl_tab.getVisibility() != View.GONE ? 1 : 0)).getBalance().compareTo("0.00")<=0) {
                            showUnbindDialog(2, meterMap.get(2));
                        }else {
                            ToastUtils.showShort("该表还有余额，不能解除绑定");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Requests this house's meters of the current type; on success it builds the pages, attaches
     * the adapter and tab titles, and sets the button for page 0.
     */
    private void getMeterInfoFromHouse() {
        Map<String,Object> params = new HashMap<>();
        params.put("id", meterDto.getHouseDetailId());
        params.put("type",meterDto.getMeterType());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getMeterInfoFromHouse(params)).subscribe(new ResultObserverBack<List<MeterInfoFromHouseBean>>() {
            @Override
            protected void onSuccess(List<MeterInfoFromHouseBean> data) {
                // A null list leaves the pager without an adapter, so the screen shows no page.
                if (null==data) return;
                MeterInfoFromHouseBean wholeRoom = null;
                MeterInfoFromHouseBean subRoom=null;
                // If several entries share a house type, the last one wins; entries of other types
                // are ignored.
                for (int i = 0; i < data.size(); i++) {
                    MeterInfoFromHouseBean bean = data.get(i);
                    if (bean.getHouseType()== 1) {
                        wholeRoom=bean;
                    }
                    if (bean.getHouseType()== 2) {
                        subRoom=bean;
                    }
                }
                // The whole-room fragment must be added before the sub-room one so that fragList
                // matches titleList order.
                if (meterDto.getLeasingMode()==2) {
                    // With no meter bound, the fragment gets only RoomType and MeterDto, and the
                    // id stays empty so the button stays hidden.
                    if (null==wholeRoom) {
                        meterMap.put(1,"");
                        // The route is chosen by meter type: 1 opens the water info fragment and
                        // any other value the electricity one.
                        fragList.add((Fragment) ARouter.getInstance().build(meterDto.getMeterType()==1?"/meter/frag/water/info":"/meter/frag/ele/info")
                                .withInt("RoomType",1)
                                .withParcelable("MeterDto",meterDto)
                                .navigation());
                    }else {
                        meterMap.put(1,wholeRoom.getId());
                        fragList.add((Fragment) ARouter.getInstance().build(meterDto.getMeterType()==1?"/meter/frag/water/info":"/meter/frag/ele/info")
                                .withInt("RoomType",1)
                                .withParcelable("MeterInfoFromHouseBean",wholeRoom)
                                .withParcelable("MeterDto",meterDto)
                                .navigation());
                    }
                }
                if (null==subRoom) {
                    meterMap.put(2,"");
                    fragList.add((Fragment) ARouter.getInstance().build(meterDto.getMeterType()==1?"/meter/frag/water/info":"/meter/frag/ele/info")
                            .withInt("RoomType",2)
                            .withParcelable("MeterDto",meterDto)
                            .navigation());
                }else {
                    meterMap.put(2,subRoom.getId());
                    fragList.add((Fragment) ARouter.getInstance().build(meterDto.getMeterType()==1?"/meter/frag/water/info":"/meter/frag/ele/info")
                            .withInt("RoomType",2)
                            .withParcelable("MeterInfoFromHouseBean",subRoom)
                            .withParcelable("MeterDto",meterDto)
                            .navigation());
                }
                // Attached only after fragList is complete, because getCount and getItem read it
                // directly.
                pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
                vp_main.setAdapter(pagerAdapter);
                // SlidingTabLayout takes the titles as an array, so titleList is copied in order.
                String[] titles = new String[titleList.size()];
                for (int i = 0; i < titleList.size(); i++) {
                    titles[i] = titleList.get(i);
                }
                tab_title.setViewPager(vp_main, titles);
                // Sets the button for the first page, which is the one shown after the adapter is
                // attached.
                ctrlBind(0);
            }
        });
    }

    /**
     * 解除绑定
     */
    private void removeBinding(int roomType, String deviceId) {
        // The server expects a list of ids, so the single meter id is wrapped in one.
        Map<String,Object> params = new HashMap<>();
        List<String> ids=new ArrayList<>();
        ids.add(deviceId);
        params.put("ids",ids);
        // A loading dialog is shown here, and both the success and error callbacks close it.
        dialogShow("解除中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).removeBinding(params)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Other screens are told to refresh their device list and to drop this meter id
                // before local state is cleared.
                EventBus.getDefault().post(new RefreshDeviceListEvent(meterDto.getMeterType()));
                EventBus.getDefault().post(new UnbindMeterEvent(meterDto.getMeterType(),deviceId));
                dialogCancel();
                ToastUtils.showShort("解除成功");
                // Clearing the id keeps later ctrlBind calls from showing the button again for
                // this room.
                meterMap.put(roomType,"");
                base_bar.setTvButtonVisibility(false);
            }

            @Override
            protected void onError(String msg, int errorCode) {
                // After the loading dialog closes, the server's message is shown in a dialog
                // explaining why unbinding failed.
                super.onError(msg, errorCode);
                dialogCancel();
                showUnbindFailDialog(msg);
            }
        });
    }

    /**
     * 解除绑定
     */
    private void showUnbindDialog(int roomType, String deviceId) {
        // Only confirming calls removeBinding, using the room type and id captured when the button
        // was clicked.
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("解除绑定");
        dialog.setContent("确定要解除绑定么？");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                removeBinding(roomType, deviceId);
            }
        });
        dialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 无法解除绑定弹窗
     */
    private void showUnbindFailDialog(String msg) {
        // A single-button dialog that only shows the message; it has no callback.
        SingleCenterDialogFragment dialog = new SingleCenterDialogFragment();
        dialog.setTitle("无法解除绑定");
        dialog.setContent(msg);
        dialog.show(getSupportFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each page change re-evaluates the unbind button for the newly selected room.
        ctrlBind(position);
    }

    private void ctrlBind(int position) {
        // Any title other than "大房间" counts as the sub-room. For example, meterMap {2:"abc"} shows
        // the button on that page and {2:""} hides it.
        if (titleList.get(position).equals("大房间")) {
            base_bar.setTvButtonVisibility(!TextUtils.isEmpty(meterMap.get(1)));
        }else {
            base_bar.setTvButtonVisibility(!TextUtils.isEmpty(meterMap.get(2)));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter{

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Also updates the title-bar button through ctrlBind for the requested position
            // whenever a title is asked for.
            ctrlBind(position);
            return titleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; FragmentPagerAdapter calls this only when it has no
            // fragment yet for the position.
            return fragList.get(position);
        }
    }

    /**
     * Delivered on the main thread. Events for the other meter type are ignored; otherwise the
     * room's id is stored and the current page's button is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeMeterEvent event) {
        if (event.getMeterType() == meterDto.getMeterType()) {
            meterMap.put(event.getRoomType(),event.getMeterId());
            ctrlBind(vp_main.getCurrentItem());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When finishing, the activity unregisters here, so no further events reach it while it is
        // torn down.
        if (this.isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The check skips a second unregister when onStop already removed the registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
