/*
 * Shows and maintains the co-resident list for a contract, starting from the contract bean's
 * resident list. Tapping an item opens the add/edit screen for that entry with its position; the
 * add button opens the same route empty, unless capacity is reached. Changes come back as
 * AddOrRemoveRoommatesEvent on the main thread and are applied to datas in place, then the list is
 * redrawn. The EventBus registration made in initView is undone in onStop when finishing, or else
 * in onDestroy.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.MultiItemTypeAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.LivingPersonBean;
import com.valnevo.axz.landlord.event.AddOrRemoveRoommatesEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增同住人
 */
public class LivingPersonActivity extends BaseActivity {
    /**
     * Filled from the intent by the autowired injector. It is read in initView and onClick without
     * a null check, so injection must run before initView.
     */
    HSContractBean hsContractBean;

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    private CommonAdapter<LivingPersonBean> adapter;
    /**
     * The list the adapter displays. It is only changed in place and then redrawn with
     * notifyDataSetChanged.
     */
    private List<LivingPersonBean> datas = new ArrayList<>();
    /**
     * Opens the add/edit route in edit mode with the tapped bean and its position. That position
     * is what onEventMainThread later uses to index datas.
     */
    private MultiItemTypeAdapter.OnItemClickListener itemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
            // The cast requires each LivingPersonBean to be Parcelable; otherwise the tap throws
            // ClassCastException.
            ARouter.getInstance().build("/houseStatus/act/livingPerson/add")
                    .withParcelable("LivingPersonBean", (Parcelable) datas.get(position))
                    .withInt("Position", position)
                    .withBoolean("IsEdit",true).navigation();
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
            // Returning false leaves long presses unhandled.
            return false;
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Paired with the unregister in onStop once the activity is finishing, or in onDestroy.
        EventBus.getDefault().register(this);

        initStatus(R.color.white, true);

        // The limit shown is checkIn minus one. For example, checkIn 3 gives 2, which matches the
        // check in onClick.
        tv_tips.setText(String.format(Locale.CHINA, "该房型最大支持%d人同住", hsContractBean.getCheckIn() - 1));

        rv_data.setLayoutManager(new LinearLayoutManager(this));
        rv_data.setHasFixedSize(true);
        // A null resident list leaves datas empty instead of failing.
        if (hsContractBean.getResidentList() != null) {
            datas.addAll(hsContractBean.getResidentList());
        }

        adapter = new CommonAdapter<LivingPersonBean>(this, R.layout.house_status_item_living_person, datas) {
            @Override
            protected void convert(ViewHolder holder, LivingPersonBean bean, int position) {
                TextView tvPersonName = (TextView) holder.getView(R.id.tv_person_name);
                TextView tvGroup = (TextView) holder.getView(R.id.tv_group);
                tvPersonName.setText(bean.getName());
                // Only the two known values set the label; any other value leaves tvGroup
                // unchanged.
                switch (bean.getIsAdult()) {
                    case LivingPersonBean.TYPE_ADULT:
                        tvGroup.setText("成年人");
                        break;
                    case LivingPersonBean.TYPE_JUVENILE:
                        tvGroup.setText("未成年人");
                        break;
                }
            }
        };
        adapter.setOnItemClickListener(itemClickListener);

        rv_data.setAdapter(adapter);
    }

    @OnClick({R.id.iv_add})
    public void onClick(View view) {
        // Capacity is reached when the entries plus one equal checkIn. For example, checkIn 3 with
        // 2 entries gives 3 == 3, so the toast is shown and nothing opens.
        if (hsContractBean.getCheckIn() == datas.size() + 1) {
            ToastUtils.showShort("可住人数已满");
            return;
        }
        // Opened without extras, so the add screen receives no bean, position or edit flag.
        ARouter.getInstance().build("/houseStatus/act/livingPerson/add").navigation();
    }

    /**
     * 添加删除同住人
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddOrRemoveRoommatesEvent event) {
        // A removal walks the list to the event's position and removes that entry. A position past
        // the end removes nothing.
        if (!event.isAdd()) {
            int i = 0;
            for (Iterator<LivingPersonBean> it = datas.iterator(); it.hasNext(); ) {
                it.next();
                if (i == event.getPosition()) {
                    it.remove();
                    break;
                }
                i++;
            }
        } else {
            // An edit copies the incoming fields onto the existing entry rather than replacing it.
            // An invalid position throws IndexOutOfBoundsException.
            if (event.isEdit()) {
                datas.get(event.getPosition()).setName(event.getBean().getName());
                datas.get(event.getPosition()).setPhone(event.getBean().getPhone());
                datas.get(event.getPosition()).setIsAdult(event.getBean().getIsAdult());
                datas.get(event.getPosition()).setIdType(event.getBean().getIdType());
                datas.get(event.getPosition()).setIdNo(event.getBean().getIdNo());
                datas.get(event.getPosition()).setFrontOfIdCard(event.getBean().getFrontOfIdCard());
                datas.get(event.getPosition()).setBackOfIdCard(event.getBean().getBackOfIdCard());
            } else {
                // A new entry is appended at the end, so its position is the previous size.
                datas.add(event.getBean());
            }
        }
        // Every branch ends with a full redraw, because removal, edit and append all change rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the activity is finishing, it unregisters here so no event is delivered between
        // stop and destroy.
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check skips a second unregister when onStop has already done it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_living_person;
    }
}
