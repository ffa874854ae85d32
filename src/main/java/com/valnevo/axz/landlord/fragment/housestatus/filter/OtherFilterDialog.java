/*
 * Shows a full-width popup of further house-status filters: a has-lock/no-lock radio group and
 * three four-column grids for audit status, bedroom count and orientation. The grid rows come from
 * three providers, and each row keeps its own checked flag, which the adapters display. initData
 * copies a saved OtherFilterBean onto those flags and the radio group, reset clears them, and sure
 * reads them back into a new OtherFilterBean, hands it to OtherFilterListener and closes the
 * popup. Tapping cl_main closes it with no result. setBean loads a different saved filter into the
 * same popup.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.provider.HSAuditStatusProvider;
import com.valnevo.axz.landlord.bean.provider.HSBedRoomsProvider;
import com.valnevo.axz.landlord.bean.provider.HSOrientationsProvider;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.OtherFilterBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.filter.OtherFilterItemBean;
import com.valnevo.axz.landlord.fragment.housestatus.filter.adapter.OtherFilterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页租房信息 筛选Dialog 其他
 */
public class OtherFilterDialog extends PopupWindow {
    /**
     * ButterKnife.bind in the constructor fills these fields, and they stay null until then, so no
     * view may be touched before that call.
     */
    @BindView(R.id.cl_main)
    ConstraintLayout cl_main;
    @BindView(R.id.sv_filter)
    NestedScrollView sv_filter;
    @BindView(R.id.rg_lock)
    RadioGroup      rg_lock;
    @BindView(R.id.rv_audit_status)
    RecyclerView    rv_audit_status;
    @BindView(R.id.rv_bedrooms)
    RecyclerView    rv_bedrooms;
    @BindView(R.id.rv_orientations)
    RecyclerView    rv_orientations;

    /*********    Adapter    ***********/
    private OtherFilterAdapter auditStatusAdapter;
    private OtherFilterAdapter bedroomsAdapter;
    private OtherFilterAdapter orientationsAdapter;
    /*********    Adapter    ***********/
    /*********    Adapter 需要的数据    ***********/
    private List<OtherFilterItemBean> auditStatusList = new ArrayList<>();
    private List<OtherFilterItemBean> bedroomsList = new ArrayList<>();
    private List<OtherFilterItemBean> orientationsList = new ArrayList<>();
    /**
     * Each map sends a row's key to its index in the matching list, so a saved key finds its row
     * without a search. For example, if the provider returns bedroom keys 1, 2, 3, the map holds
     * 1→0, 2→1, 3→2. A duplicate key keeps the later index.
     */
    private Map<Integer, Integer> bedroomsMap = new HashMap<>();
    private Map<Integer, Integer> orientationsMap = new HashMap<>();
    /*********    Adapter 需要的数据    ***********/

    /** Adapter Item 点击监听 */
    private OtherFilterAdapter.OtherFilterListener auditStatusListener = new OtherFilterAdapter.OtherFilterListener() {
        @Override
        public void itemClick(int position, OtherFilterItemBean itemBean) {

        }
    };
    private OtherFilterAdapter.OtherFilterListener bedroomsListener = new OtherFilterAdapter.OtherFilterListener() {
        @Override
        public void itemClick(int position, OtherFilterItemBean itemBean) {

        }
    };
    private OtherFilterAdapter.OtherFilterListener orientationsListener = new OtherFilterAdapter.OtherFilterListener() {
        @Override
        public void itemClick(int position, OtherFilterItemBean itemBean) {

        }
    };

    /**
     * The saved filter to show; when it is null, initData leaves every choice cleared.
     */
    private OtherFilterBean bean;
    private OtherFilterListener listener;

    /**
     * height is the part of the screen left uncovered, and the popup takes the remainder.
     */
    public OtherFilterDialog(Context context, int height, OtherFilterBean bean, OtherFilterListener listener) {
        super(context);
        this.bean = bean;
        this.listener = listener;
        int screenHeight = ScreenUtils.getScreenHeight();
        // For example, a 2340 px screen and height 400 give a 1940 px popup.
        int dialogHeight = screenHeight - height;
        setHeight(dialogHeight);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Touches outside the popup window do not close it; closing goes through onClick instead.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_house_status_filter_other, null, false);
        setContentView(root);

        // Binding has to happen before any bound field is read below.
        ButterKnife.bind(this, root);

        // Subtracts 200 dp from the popup height. The scroll view's height is forced down only
        // when the result is below 1262 px. For example, a 1940 px popup at 3x density gives 1940
        // - 600 = 1340, which is not below 1262, so the layout height stays; a 1700 px popup gives
        // 1100, and the scroll view is set to 1100.
        int scrollMaxHeight = dialogHeight - SizeUtils.dp2px(200);
        int maxHeight = 1262;
        if (scrollMaxHeight < maxHeight) {
            sv_filter.getLayoutParams().height = scrollMaxHeight;
        }

        // All three grids show four items per row.
        rv_audit_status.setLayoutManager(new GridLayoutManager(context, 4));
        rv_bedrooms.setLayoutManager(new GridLayoutManager(context, 4));
        rv_orientations.setLayoutManager(new GridLayoutManager(context, 4));

        rv_audit_status.setHasFixedSize(true);
        rv_bedrooms.setHasFixedSize(true);
        rv_orientations.setHasFixedSize(true);

        // Adapter 需要的数据
        List<DictChannelNameVo> auditStatusVoList = HSAuditStatusProvider.getInst().getAuditStatusList();
        // Every row starts unchecked; initData below applies the saved filter.
        for (DictChannelNameVo channelNameVo : auditStatusVoList) {
            OtherFilterItemBean itemBean = new OtherFilterItemBean(channelNameVo.getKey(), channelNameVo.getValue(), false);
            auditStatusList.add(itemBean);
        }
        // mapPosi tracks the index each row will get in bedroomsList, so the map and list stay
        // aligned. It is reset to 0 before the orientations loop for the same reason.
        int mapPosi = 0;
        List<DictChannelNameVo> bedroomsVoList = HSBedRoomsProvider.getInst().getBedRoomsList();
        for (DictChannelNameVo channelNameVo : bedroomsVoList) {
            OtherFilterItemBean itemBean = new OtherFilterItemBean(channelNameVo.getKey(), channelNameVo.getValue(), false);
            bedroomsMap.put(channelNameVo.getKey(), mapPosi);
            bedroomsList.add(itemBean);
            mapPosi ++;
        }
        mapPosi = 0;
        List<DictChannelNameVo> orientationsVoList = HSOrientationsProvider.getInst().getOrientationsList();
        for (DictChannelNameVo channelNameVo : orientationsVoList) {
            OtherFilterItemBean itemBean = new OtherFilterItemBean(channelNameVo.getKey(), channelNameVo.getValue(), false);
            orientationsMap.put(channelNameVo.getKey(), mapPosi);
            orientationsList.add(itemBean);
            mapPosi ++;
        }
        // This runs while the adapters are still null, which is why reset checks them before
        // notifying.
        this.initData();

        // bind View and List
        auditStatusAdapter = new OtherFilterAdapter(context, true, auditStatusList, auditStatusListener);
        rv_audit_status.setAdapter(auditStatusAdapter);

        bedroomsAdapter = new OtherFilterAdapter(context, false, bedroomsList, bedroomsListener);
        rv_bedrooms.setAdapter(bedroomsAdapter);

        orientationsAdapter = new OtherFilterAdapter(context, false, orientationsList, orientationsListener);
        rv_orientations.setAdapter(orientationsAdapter);
    }

    /**
     * cl_main closes without reporting, tv_reset clears every choice and keeps the popup open, and
     * tv_sure reports the choices and closes.
     */
    @OnClick({R.id.cl_main, R.id.tv_reset, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_main :
                dismiss();
                break;
            case R.id.tv_reset :
                reset();
                break;
            case R.id.tv_sure :
                sure();
                break;
        }
    }

    /**
     * Replaces the saved filter and redraws all three grids. The constructor must have run first,
     * because the adapters are used here without null checks.
     */
    public void setBean(OtherFilterBean bean) {
        this.bean = bean;
        initData();
        auditStatusAdapter.reset();
        auditStatusAdapter.notifyDataSetChanged();
        bedroomsAdapter.notifyDataSetChanged();
        orientationsAdapter.notifyDataSetChanged();
    }

    /**
     * Clears first so choices from an earlier bean don't carry over, then applies the saved one.
     * Lock status 1 checks rb_has_lock, 2 checks rb_no_lock, and any other value leaves the group
     * cleared. Audit status is single choice: a row is checked only when its key equals the saved
     * value. Every saved bedroom and orientation key must be present in the matching map, because
     * the looked-up index is unboxed to an int.
     */
    private void initData() {
        reset();
        if (bean == null) return;
        switch (bean.getLockStatus()) {
            case 1:
                rg_lock.check(R.id.rb_has_lock);
                break;
            case 2:
                rg_lock.check(R.id.rb_no_lock);
                break;
        }
        for (OtherFilterItemBean auditStatusItemBean : auditStatusList) {
            auditStatusItemBean.setCheck(auditStatusItemBean.getKey() == bean.getAuditStatus());
        }
        if (bean.getBedrooms() != null) {
            for (int saveBedrooms : bean.getBedrooms()) {
                OtherFilterItemBean bedroomsItemBean = bedroomsList.get(bedroomsMap.get(saveBedrooms));
                bedroomsItemBean.setCheck(true);
            }
        }
        if (bean.getOrientations() != null) {
            for (int saveOrientations : bean.getOrientations()) {
                OtherFilterItemBean orientationsItemBean = orientationsList.get(orientationsMap.get(saveOrientations));
                orientationsItemBean.setCheck(true);
            }
        }
    }

    /**
     * Unchecks the radio group and every row, then redraws each adapter that already exists. The
     * audit-status adapter also gets its own reset call.
     */
    private void reset() {
        rg_lock.clearCheck();
        for (OtherFilterItemBean auditStatusItemBean : auditStatusList) {
            auditStatusItemBean.setCheck(false);
        }
        if (auditStatusAdapter != null) {
            auditStatusAdapter.reset();
            auditStatusAdapter.notifyDataSetChanged();
        }
        for (OtherFilterItemBean bedroomsItemBean : bedroomsList) {
            bedroomsItemBean.setCheck(false);
        }
        if (bedroomsAdapter != null) {
            bedroomsAdapter.notifyDataSetChanged();
        }
        for (OtherFilterItemBean orientationsItemBean : orientationsList) {
            orientationsItemBean.setCheck(false);
        }
        if (orientationsAdapter != null) {
            orientationsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a fresh bean instead of editing the saved one. Audit status takes the first checked
     * row and stays unset when none is checked. Bedrooms and orientations collect every checked
     * key in list order, and they are empty lists, not null, when nothing is checked. Lock status
     * is 1 for rb_has_lock, 2 for rb_no_lock and 0 when neither is checked, matching the values
     * initData reads.
     */
    private void sure() {
        OtherFilterBean bean = new OtherFilterBean();

        for (OtherFilterItemBean itemBean : auditStatusList) {
            if (itemBean.isCheck()) {
                bean.setAuditStatus(itemBean.getKey());
                break;
            }
        }
        List<Integer> bedrooms = new ArrayList<>();
        for (OtherFilterItemBean itemBean : bedroomsList) {
            if (itemBean.isCheck()) {
                bedrooms.add(itemBean.getKey());
            }
        }
        bean.setBedrooms(bedrooms);
        List<Integer> orientations = new ArrayList<>();
        for (OtherFilterItemBean itemBean : orientationsList) {
            if (itemBean.isCheck()) {
                orientations.add(itemBean.getKey());
            }
        }
        bean.setOrientations(orientations);
        if (rg_lock.getCheckedRadioButtonId() == R.id.rb_has_lock) {
            bean.setLockStatus(1);
        } else if (rg_lock.getCheckedRadioButtonId() == R.id.rb_no_lock) {
            bean.setLockStatus(2);
        } else {
            bean.setLockStatus(0);
        }

        // The listener is called without a null check, so the constructor must receive one. It
        // gets the result before the popup closes.
        listener.sure(bean);
        dismiss();
    }

    /**
     * Receives the filter that sure builds when tv_sure is tapped.
     */
    public interface OtherFilterListener {
        void sure(OtherFilterBean bean);
    }
}
