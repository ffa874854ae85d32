/*
 * Shows one house-viewing booking and its follow-up records, and lets the user add a record, edit
 * the booking, reassign staff or end follow-up. doWork shows a progress dialog and fetches the
 * booking by the injected id; the success callback stores it in bookingHouseVo, fills the text
 * views and loads the record list that the adapter renders. The add, edit, follow-up and finish
 * actions all read bookingHouseVo, so they depend on that fetch having succeeded. EventBus events
 * update the stored booking and its text views in place, and ending follow-up posts an event and
 * closes the screen.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.BookingHouseVo;
import com.valnevo.axz.landlord.bean.vo.WatchHouseStaffVo;
import com.valnevo.axz.landlord.bean.vo.WatchHouseVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.WatchHouseRecordDialogFragment;
import com.valnevo.axz.landlord.event.BaseEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预定信息
 */

public class ReserveInfoActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_house_time)
    TextView tvHouseTime;
    @BindView(R.id.tv_house_info)
    TextView tvHouseInfo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_staff)
    TextView tvStaff;

    @BindView(R.id.tv_add_record)
    TextView tvAddRecord;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.list_view)
    MyListView listView;

    private HelperAdapter adapter;
    /**
     * Filled from the intent's "id" extra by the ARouter injector, and sent as the booking id in
     * requestInfo.
     */
    @Autowired
    String id;
    private BookingHouseVo bookingHouseVo;
    /**
     * Backing list for the adapter. It is changed in place and then followed by
     * notifyDataSetChanged, so it must stay the same instance the adapter was built with.
     */
    private ArrayList<BookingHouseVo.FollowUpRecordVo> followUpRecordVos = new ArrayList<>();
    /**
     * Formats the current local time for new records with a 24-hour clock, so 2:05 pm appears as
     * 14:05:00 after the date part.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * One dialog instance is reused for every add-record tap; its listener is set once in doWork.
     */
    private WatchHouseRecordDialogFragment recordDialogFragment = new WatchHouseRecordDialogFragment();


    @Override
    protected int getResId() {
        return R.layout.activity_reserve_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This registration pairs with the unregister in onDestroy; both onEventMainThread
        // overloads receive events while the screen exists.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        adapter = new HelperAdapter<BookingHouseVo.FollowUpRecordVo>(this, followUpRecordVos, new int[]{R.layout.item_follow_up_record}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, BookingHouseVo.FollowUpRecordVo model) {
                // Decides whether the line2 view is shown for a record: it is hidden for a lone
                // record and for the last one, and shown otherwise. With three records, positions
                // 0 and 1 show it and position 2 hides it. The size check comes first, so a single
                // item at position 0 is not treated as a first item.
                if (followUpRecordVos.size() == 1) {
                    holder.setVisible(R.id.line2, false);
                } else if (position == 0) {
                    holder.setVisible(R.id.line2, true);
                } else if (position == (followUpRecordVos.size() - 1)) {
                    holder.setVisible(R.id.line2, false);
                } else {
                    holder.setVisible(R.id.line2, true);
                }
                holder.setText(R.id.tv_name, model.getCreateUserName());
                holder.setText(R.id.tv_time, model.getFollowUpTime());
                holder.setText(R.id.tv_desc, model.getContent());
            }
        };
        listView.setAdapter(adapter);

    }

    @Override
    protected void doWork() {
        super.doWork();
        // The listener is attached before any record can be entered, so each text the dialog
        // returns goes straight to addRecord.
        recordDialogFragment.setWatchHouseRecordInterface(record -> {
            addRecord(record);
        });
        // The progress dialog opened here is closed by requestInfo's success or error callback.
        dialogShow("");
        requestInfo();
    }

    //添加跟进记录
    private void addRecord(String record) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The same currDate string is sent to the server and stored in the local record, so the
        // list shows the time that was submitted.
        String currDate = simpleDateFormat.format(calendar.getTime());
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("content", record);
        map.put("followUpTime", currDate);
        // bookingHouseVo must already be loaded; it supplies the booking id and the staff id for
        // the new record.
        map.put("bookingHouseWatchingId", bookingHouseVo.getId());
        map.put("staffInfoId", bookingHouseVo.getStaffInfoId());
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).addFollowUpRecord(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // On success the record is inserted at index 0 instead of refetching the
                        // list, so the newest record appears first. The creator shown is the
                        // logged-in account number. The empty label is hidden because the list now
                        // holds at least one entry.
                        followUpRecordVos.add(0, new BookingHouseVo.FollowUpRecordVo(record, currDate, AXZApplication.loginInfo.getAccountNo()));
                        tvEmpty.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // A failure changes nothing locally, and the entered text is not kept.
                        super.onError(message, code);
                        dialogCancel();
                    }
                });

    }

    private void requestInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).bookingHouseWatching(map))
                .subscribe(new ResultObserverBack<BookingHouseVo>() {
                    @Override
                    protected void onSuccess(BookingHouseVo vo) {
                        bookingHouseVo = vo;
                        // A null response skips all view updates but still closes the progress
                        // dialog below.
                        if (bookingHouseVo != null) {
                            //预约人信息
                            tvName.setText(bookingHouseVo.getName());
                            tvPhone.setText(bookingHouseVo.getPhone());
                            // The date and the time-of-day description are joined with one space.
                            tvHouseTime.setText(bookingHouseVo.getHouseWatchTime() + " " + bookingHouseVo.getHouseWatchTimeTypeDescribe());
                            tvHouseInfo.setText(bookingHouseVo.getHouseWatchingInfo());
                            tvStatus.setText(bookingHouseVo.getStatusDescribe());
                            tvStaff.setText(bookingHouseVo.getStaffInfoName());
                            int status = bookingHouseVo.getStatus();
                            // Only status 3 leaves the add-record button and the bottom bar at
                            // their layout visibility; any other status makes both visible.
                            if (status != 3) {
                                tvAddRecord.setVisibility(View.VISIBLE);
                                clBottom.setVisibility(View.VISIBLE);
                            }
                            // Statuses 1, 2 and 3 each get their own text colour; any other value
                            // keeps the view's current colour.
                            switch (status) {
                                case 1:
                                    tvStatus.setTextColor(Color.parseColor("#FF226EF8"));
                                    break;
                                case 2:
                                    tvStatus.setTextColor(Color.parseColor("#FF46C6A7"));
                                    break;
                                case 3:
                                    tvStatus.setTextColor(Color.parseColor("#FFFF7030"));
                                    break;
                            }
                            List<BookingHouseVo.FollowUpRecordVo> followUpRecordVoList = vo.getFollowUpRecordVoList();
                            // Server records are appended after whatever the list already holds; a
                            // null or empty list shows the empty label instead.
                            if (followUpRecordVoList != null && followUpRecordVoList.size() != 0) {
                                tvEmpty.setVisibility(View.GONE);
                                followUpRecordVos.addAll(followUpRecordVoList);
                                adapter.notifyDataSetChanged();
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }

                        dialogCancel();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WatchHouseVo vo) {
        if (vo != null) {
            // Copies the edited fields from the event into the stored booking, so later edit,
            // follow-up and add-record calls send the updated values; the status is not touched.
            bookingHouseVo.setName(vo.getName());
            bookingHouseVo.setPhone(vo.getPhone());
            bookingHouseVo.setStaffInfoId(vo.getStaffInfoId());
            bookingHouseVo.setStaffInfoName(vo.getStaffInfoName());
            bookingHouseVo.setSex(vo.getSex());
            bookingHouseVo.setHouseWatchingInfo(vo.getHouseWatchingInfo());
            bookingHouseVo.setHouseWatchTime(vo.getHouseWatchTime());
            bookingHouseVo.setHouseWatchTimeType(vo.getHouseWatchTimeType());
            // Time type 2 gets the afternoon label and every other value gets the morning label,
            // so type 1 yields the morning text.
            bookingHouseVo.setHouseWatchTimeTypeDescribe(vo.getHouseWatchTimeType() == 2 ? "下午" : "上午");
            tvName.setText(bookingHouseVo.getName());
            tvPhone.setText(bookingHouseVo.getPhone());
            tvHouseTime.setText(bookingHouseVo.getHouseWatchTime() + " " + bookingHouseVo.getHouseWatchTimeTypeDescribe());
            tvHouseInfo.setText(bookingHouseVo.getHouseWatchingInfo());
            tvStaff.setText(bookingHouseVo.getStaffInfoName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WatchHouseStaffVo vo) {
        if (vo != null) {
            // Only the staff id and name change, and the add-record and follow-up requests read
            // them afterwards.
            bookingHouseVo.setStaffInfoId(vo.getStaffInfoId());
            bookingHouseVo.setStaffInfoName(vo.getStaffInfoName());
            tvStaff.setText(bookingHouseVo.getStaffInfoName());
        }
    }

    @OnClick(R.id.tv_add_record)
    public void onTvAddRecordClicked() {
        // showNow adds the dialog immediately and without a tag; the same instance is shown each
        // time.
        recordDialogFragment.showNow(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.tv_edit)
    public void onTvEditClicked() {
        // Passes the whole booking as a parcelable with type 2, so the target screen receives the
        // current values, including any changes applied from events.
        ARouter.getInstance().build("/add/watch/house")
                .withString("storeInfoId", bookingHouseVo.getStoreInfoId())
                .withParcelable("BookingHouseVo", bookingHouseVo)
                .withInt("type", 2).navigation();
    }

    @OnClick(R.id.tv_follow_up)
    public void onTvFollowUpClicked() {
        // Sends the booking id, the store id and the current staff id with type 4.
        ARouter.getInstance().build("/assign/staff/flag")
                .withString("id", bookingHouseVo.getId())
                .withString("storeInfoId", bookingHouseVo.getStoreInfoId())
                .withString("staffInfoId", bookingHouseVo.getStaffInfoId())
                .withInt("type", 4).navigation();
    }

    @OnClick(R.id.tv_finish)
    public void onTvFinishClicked() {
        jumpDialog(bookingHouseVo.getId());
    }

    private void jumpDialog(String id) {
        // Only the confirm button has an action here: onSure runs stopFollow.
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle("结束跟进");
        dialogFragment.setContent("确定要结束跟进么？");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                stopFollow(id);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), null);
    }

    //  结束跟进
    private void stopFollow(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Only success is handled here: BaseEvent(2) is posted first, and then the screen
        // finishes.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).stopFollow(map)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String result) {
                EventBus.getDefault().post(new BaseEvent(2));
                finish();
            }
        });
    }
}
