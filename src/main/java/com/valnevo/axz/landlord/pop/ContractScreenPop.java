/*
 * Full-screen popup for filtering contracts by sign type, contract type, a date range and one
 * status picked from a list. Radio and list listeners write the choices into fields. Dates arrive
 * from the host through resetStartView and resetEndView after textTimeShow(1 or 2) asks for them.
 * On confirm the date order is checked, the choices go to contractScreenPop, and the popup closes.
 */
package com.valnevo.axz.landlord.pop;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.bean.vo.PopStatusVo;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.MyListView;

import java.util.List;

public class ContractScreenPop extends PopupWindow {
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.radio_group_contract)
    RadioGroup radioGroupContract;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.rb_new_signature)
    RadioButton rbNewSignature;
    @BindView(R.id.rb_renewal)
    RadioButton rbRenewal;
    @BindView(R.id.rb_electron)
    RadioButton rbElectron;
    @BindView(R.id.rb_paper)
    RadioButton rbPaper;

    private ContractScreenPopInterface contractScreenPopInterface;
    private HelperAdapter adapter;
    /**
     * Row source for the status list; currentItem indexes into it.
     */
    private List<PopStatusVo> popStatusVos;
    /**
     * -1 means no status row is picked.
     */
    private int currentItem = -1;
    // 签署类型 1新签 2续签
    private int signType = 0;
    // 合同类型 1电子合同 2 纸质合同
    private int type = 0;
    /**
     * An empty string means no date; the paired long is compared only when both strings are set.
     */
    private String startTime = "";
    private String endTime = "";
    private long startTimeL;
    private long endTimeL;

    public ContractScreenPop(Context context, List<PopStatusVo> popStatusVos) {
        super(context);
        // Stored before initView, which hands the list to the adapter.
        this.popStatusVos = popStatusVos;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        // Not focusable and not closed by outside touches, so the popup closes only through
        // tv_sure or view_bg.
        setFocusable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(null);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_contract_screen, null, false);
        setContentView(view);
        // Binding must run before initView touches listView and both radio groups.
        ButterKnife.bind(this, view);
        initView(context);
    }

    private void initView(Context context) {
        adapter = new HelperAdapter<PopStatusVo>(context, popStatusVos,
                new int[]{R.layout.item_pop_contract_other_screen}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, PopStatusVo vo) {
                holder.setText(R.id.tv_title, vo.getName());
                // Only the row at currentItem gets the selected icon; with -1, every row shows the
                // unselected one.
                if (currentItem == position) {
                    holder.setImageResource(R.id.iv_select, R.mipmap.icon_contract_select);
                } else {
                    holder.setImageResource(R.id.iv_select, R.mipmap.icon_contract_un_select);
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            // Tapping the already-picked row keeps it picked; there is no way to toggle it off
            // here.
            currentItem = position;
            // Rebinds all rows so the previous row's icon switches back; moving from row 0 to row
            // 2 updates both.
            adapter.notifyDataSetChanged();
        });

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_new_signature) {
                signType = 1;
            } else {
                // Any id other than rb_new_signature gives 2, including the -1 reported by
                // clearCheck.
                signType = 2;
            }
        });

        radioGroupContract.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_paper) {
                type = 2;
            } else {
                // Any id other than rb_paper gives 1, including the -1 reported by clearCheck.
                type = 1;
            }
        });
    }

    @OnClick(R.id.tv_start_time)
    public void onTvStartTimeClicked() {
        if (contractScreenPopInterface != null) {
            contractScreenPopInterface.textTimeShow(1);
        }
    }

    @OnClick(R.id.tv_end_time)
    public void onTvEndTimeClicked() {
        if (contractScreenPopInterface != null) {
            contractScreenPopInterface.textTimeShow(2);
        }
    }

    @OnClick(R.id.tv_reset)
    public void onTvResetClicked() {
        // Unpicks the status row and redraws the list so no row shows the selected icon.
        currentItem = -1;
        adapter.notifyDataSetChanged();
        radioGroup.clearCheck();
        // Set after clearCheck, whose -1 callback has just set signType to 2.
        signType = 0;
        radioGroupContract.clearCheck();
        // In the same way, clearCheck has just left type at 1, so it is reset here.
        type = 0;
        startTime = "";
        endTime = "";
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    @OnClick(R.id.tv_sure)
    public void onTvSureClicked() {
        // 结束日期小于开始日期，重新选择
        if (!TextUtils.isEmpty(startTime)
                && !TextUtils.isEmpty(endTime)
                && endTimeL < startTimeL) {
            // The popup stays open so the user can pick again.
            ToastUtil.show("结束日期不能小于开始日期");
        } else {
            if (contractScreenPopInterface != null) {
                // With no row picked, choiceId is empty. Otherwise it is the picked row's id, so
                // currentItem 2 sends popStatusVos.get(2).getId().
                if (currentItem == -1) {
                    contractScreenPopInterface.contractScreenPop(signType, type, startTime,
                            endTime, "");
                } else {
                    contractScreenPopInterface.contractScreenPop(signType, type, startTime,
                            endTime, popStatusVos.get(currentItem).getId());
                }
            }
            // Closes even when no interface is set, in which case the choices go nowhere.
            dismiss();
        }
    }

    @OnClick(R.id.view_bg)
    public void onViewClicked() {
        // A background tap closes the popup without reporting the current choices.
        dismiss();
    }

    public void setContractStatusPopInterface(ContractScreenPopInterface contractScreenPopInterface) {
        this.contractScreenPopInterface = contractScreenPopInterface;
    }

    /**
     * The host passes the display text and the comparable value of the same date.
     */
    public void resetStartView(String startTime, long startTimeL) {
        this.startTime = startTime;
        this.startTimeL = startTimeL;
        tvStartTime.setText(this.startTime);
    }

    public void resetEndView(String endTime, long endTimeL) {
        this.endTime = endTime;
        this.endTimeL = endTimeL;
        tvEndTime.setText(this.endTime);
    }

    public interface ContractScreenPopInterface {
        /**
         * 合同筛选
         *
         * @param signType  合同签署类型
         * @param type      合同类型
         * @param startTime 开始时间
         * @param endTime   结束时间
         * @param choiceId  合同状态id
         */
        void contractScreenPop(int signType, int type, String startTime, String endTime, String choiceId);

        /**
         * 显示弹窗
         *
         * @param type 1开始时间  2结束时间
         */
        void textTimeShow(int type);
    }

    @Override
    public void showAsDropDown(View anchor) {
        //适配 android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            // Fills the rect with the anchor's visible bounds in screen coordinates.
            anchor.getGlobalVisibleRect(visibleFrame);
            // On 7.0 and later the height runs from the anchor's visible bottom to the screen bottom,
            // for example 1920 − 300 = 1620 px.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        // Below 7.0 the full-screen height from the constructor stays.
        super.showAsDropDown(anchor);
    }
}
