/*
 * Shows and edits a house's qualification record: owner name, property-right certificate number,
 * rental start and end dates, a house nature choice, and three photo lists for property, contract
 * and other certificates. On start it fetches the record, from the apartment endpoint when
 * leasingMode is 3 and from the tenancy endpoint otherwise, fills the fields and photo grids, and
 * then fetches the house nature options. Each photo list keeps an empty string at index 0 as a
 * camera tile while it holds fewer than 20 photos. Tapping that tile sets photoType and opens an
 * image dialog; onActivityResult then compresses and uploads the chosen file and appends the
 * returned path to the list that photoType names. Save and commit join each list's paths with
 * commas, send the update, post a refresh event for the mode and close the screen.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.UpdateQualificationArg;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.QualificationBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.housestatus.adapter.HouseNatureAdapter;
import com.valnevo.axz.landlord.utils.RealPathFromUriUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * houseInfoId and leasingMode are filled by QualificationActivity$$ARouter$$Autowired. The three
 * photo lists share one add, remove and upload flow that differs only in the list, adapter, tip
 * view and photoType value.
 */
public class QualificationActivity extends BaseActivity {
    @BindView(R.id.et_tenant_name)
    EditText et_tenant_name;
    @BindView(R.id.et_building_property)
    EditText et_building_property;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.rv_building_property_photo)
    RecyclerView rv_building_property_photo;
    @BindView(R.id.tv_building_property_photo_tips)
    TextView tv_building_property_photo_tips;
    @BindView(R.id.rv_contract_photo)
    RecyclerView rv_contract_photo;
    @BindView(R.id.tv_contract_photo_tips)
    TextView tv_contract_photo_tips;
    @BindView(R.id.rv_other_photo)
    RecyclerView rv_other_photo;
    @BindView(R.id.tv_other_photo_tips)
    TextView tv_other_photo_tips;
    @BindView(R.id.rv_house_nature)
    RecyclerView rv_house_nature;

    /**
     * Each adapter is created on the first call of its matching set...Adapter method and then
     * reused. Each one wraps its list by reference, so list changes appear after
     * notifyDataSetChanged.
     */
    private CommonAdapter<String> buildingPropertyAdapter, contractAdapter, otherAdapter;
    /**
     * Stays null until the house nature options arrive; it supplies the house nature key sent on
     * save.
     */
    private HouseNatureAdapter houseNatureAdapter;

    /**
     * Holds only the most recent camera permission request, because each tile click overwrites it;
     * onStop disposes it when the activity is finishing.
     */
    private Disposable subscribe;
    private RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Kept so onActivityResult can ask the same dialog for the file it wrote the camera photo to;
     * it is replaced on each camera tile click.
     */
    private GetImageDialogFragment imageDialogFragment;
    /**
     * Set to 1, 2 or 3 when a camera tile is tapped, naming the building property, contract or
     * other list. upImagePic reads it to choose where the uploaded path goes, and any other value
     * drops the path.
     */
    private int photoType = 0;//拍摄的是哪一个界面的照片
    /**
     * Each list holds uploaded image paths, with an empty string at index 0 as the camera tile
     * while fewer than 20 photos are held. The shown count is size minus one when index 0 is
     * empty; for example, ["", p1, p2] shows 2/20.
     */
    private List<String> buildingPropertyList = new ArrayList<>(), contractList = new ArrayList<>(), otherList = new ArrayList<>();
    /**
     * Filled once from the enum response and handed to HouseNatureAdapter.
     */
    private List<DictChannelNameVo> houseNatureList = new ArrayList<>();

    /**
     * Filled from the "HouseInfoId" extra and sent as the id both when loading and when saving.
     */
    @Autowired(name = "HouseInfoId")
    String houseInfoId;//房屋基础信息的ID

    /**
     * Filled from the "LeasingMode" extra and stays 0 when the extra is absent. A value of 3
     * selects the apartment endpoints for load and save, and 1, 2 or 3 is carried in the refresh
     * event after saving.
     */
    @Autowired(name = "LeasingMode")
    int leasingMode;

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_qualification;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        rv_building_property_photo.setLayoutManager(new GridLayoutManager(QualificationActivity.this, 5));
        rv_building_property_photo.setHasFixedSize(true);
        rv_contract_photo.setLayoutManager(new GridLayoutManager(QualificationActivity.this, 5));
        rv_contract_photo.setHasFixedSize(true);
        rv_other_photo.setLayoutManager(new GridLayoutManager(QualificationActivity.this, 5));
        rv_other_photo.setHasFixedSize(true);

        rv_house_nature.setLayoutManager(new GridLayoutManager(QualificationActivity.this, 4));
        rv_house_nature.setHasFixedSize(true);

        // Starts the load chain. Until the record arrives the photo grids have no adapter, and
        // until the nature options arrive saving is refused.
        getQualification();
    }

    @OnClick({R.id.cl_start_time, R.id.cl_end_time, R.id.tv_save, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_start_time://选择起始时间
                showStartTimePicker();
                break;
            case R.id.cl_end_time://选择结束时间
                showEndTimePicker();
                break;
            case R.id.tv_save://保存
                updateQualification(false);
                break;
            case R.id.tv_commit://提交
                updateQualification(true);
                break;
        }
    }

    /**
     * Validates the owner name and the loaded house nature, builds the update argument from the
     * form, and sends it. On success it posts a refresh event and finishes; on error it hides the
     * progress dialog after super.onError runs.
     */
    private void updateQualification(boolean commit) {
        // The owner name is checked first, so an empty name is reported even when house nature has
        // not loaded; the value is trimmed both here and when stored.
        if (TextUtils.isEmpty(et_tenant_name.getText().toString().trim())) {
            ToastUtils.showShort("请输入业主姓名");
            return;
        }
        UpdateQualificationArg arg = new UpdateQualificationArg();
        arg.setId(houseInfoId);
        // houseNatureAdapter is assigned only after both loads succeed, so saving waits for them.
        if (houseNatureAdapter == null) {
            ToastUtils.showShort("房屋性质未加载");
            return;
        }
        // The house nature key comes from the item that the adapter's getVo returns.
        arg.setHouseNature(houseNatureAdapter.getVo().getKey());
        arg.setHouseOwnerName(et_tenant_name.getText().toString().trim());
        arg.setPropertyRightCertificateNo(et_building_property.getText().toString().trim());
        // Dates are shown as yyyy-MM-dd and sent as yyyy-MM-dd 00:00:00; an empty date view leaves
        // that field unset on the argument.
        if (!TextUtils.isEmpty(tv_start_time.getText().toString())) {
            arg.setRentStartTime(tv_start_time.getText().toString() + " 00:00:00");
        }
        if (!TextUtils.isEmpty(tv_end_time.getText().toString())) {
            arg.setRentEndTime(tv_end_time.getText().toString() + " 00:00:00");
        }
        // Joins the paths with commas and skips the empty camera-tile entry. Trace for ["", p1,
        // p2]: at i=0 the builder is empty, so no comma is added and the empty entry adds nothing;
        // at i=1 p1 is appended; at i=2 the builder holds "p1", so a comma goes in and then p2,
        // giving "p1,p2".
        StringBuilder buildingPropertyBuilder = new StringBuilder();
        for (int i = 0; i < buildingPropertyList.size(); i++) {
            if (!TextUtils.isEmpty(buildingPropertyBuilder.toString())) {
                buildingPropertyBuilder.append(",");
            }
            if (!TextUtils.isEmpty(buildingPropertyList.get(i))) {
                buildingPropertyBuilder.append(buildingPropertyList.get(i));
            }
        }
        arg.setBuildingPropertyRight(buildingPropertyBuilder.toString());
        // Same join as above, for the contract photos.
        StringBuilder contractBuilder = new StringBuilder();
        for (int i = 0; i < contractList.size(); i++) {
            if (!TextUtils.isEmpty(contractBuilder.toString())) {
                contractBuilder.append(",");
            }
            if (!TextUtils.isEmpty(contractList.get(i))) {
                contractBuilder.append(contractList.get(i));
            }
        }
        arg.setCharterContract(contractBuilder.toString());
        // Same join again, for the other certificate photos.
        StringBuilder otherBuilder = new StringBuilder();
        for (int i = 0; i < otherList.size(); i++) {
            if (!TextUtils.isEmpty(otherBuilder.toString())) {
                otherBuilder.append(",");
            }
            if (!TextUtils.isEmpty(otherList.get(i))) {
                otherBuilder.append(otherList.get(i));
            }
        }
        arg.setOtherCertificates(otherBuilder.toString());

        // The progress dialog is closed in both onSuccess and onError below.
        dialogShow("更新中");
        // Mode 3 sends to updateApartmentQualification and every other mode to
        // updateTenancyQualification; getQualification makes the same choice when loading.
        RxRetrofitHelper.create(leasingMode == 3 ?
                RetrofitManager.create(API.class).updateApartmentQualification(arg) : RetrofitManager.create(API.class).updateTenancyQualification(arg))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object obj) {
                        // Posts a RefreshHouseListsEvent carrying the mode for 1, 2 and 3. Any
                        // other mode posts nothing, but the screen still closes.
                        switch (leasingMode) {
                            case 1:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                break;
                            case 2:
                                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                break;
                            case 3://公寓出租
                                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                                break;
                        }
                        dialogCancel();
                        ToastUtils.showShort("更新成功");
                        QualificationActivity.this.finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // super.onError runs first and then the dialog is hidden; the screen stays
                        // open, so the user can press save again.
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Fetches the stored record for houseInfoId and fills the form from it. On success each photo
     * list is filled from its comma-separated field and gets its adapter, and then getHouseNature
     * runs with the stored nature. getHouseNature is called only from onSuccess, so without a
     * record the nature grid is never built and saving stays blocked.
     */
    private void getQualification() {
        Map<String, Object> arg = new HashMap<>();
        arg.put("id", houseInfoId);
        RxRetrofitHelper.create(leasingMode == 3 ?
                RetrofitManager.create(API.class).addApartmentQualification(arg) : RetrofitManager.create(API.class).addTenancyQualification(arg))
                .subscribe(new ResultObserverBack<QualificationBean>() {
                    @Override
                    protected void onSuccess(QualificationBean vo) {
                        // A null record stops here, so no photo adapter is created and house
                        // nature is never loaded.
                        if (vo == null) {
                            return;
                        }
                        et_tenant_name.setText(vo.getHouseOwnerName());
                        et_building_property.setText(vo.getPropertyRightCertificateNo());
                        if (!TextUtils.isEmpty(vo.getRentStartTime())) {
                            // Keeps only the part before the first space, turning yyyy-MM-dd
                            // HH:mm:ss into yyyy-MM-dd for display; this undoes the suffix that
                            // updateQualification appends.
                            String[] split = vo.getRentStartTime().split(" ");
                            if (split != null || split.length > 0) {
                                tv_start_time.setText(split[0]);
                            }
                        }
                        if (!TextUtils.isEmpty(vo.getRentEndTime())) {
                            String[] split = vo.getRentEndTime().split(" ");
                            if (split != null || split.length > 0) {
                                tv_end_time.setText(split[0]);
                            }
                        }
                        // Stored paths are loaded first, and the camera tile is put at index 0
                        // only if fewer than 20 entries exist. For example, 3 paths give size 4
                        // and a tip of 3/20, while 20 paths get no tile and show 20/20.
                        if (!TextUtils.isEmpty(vo.getBuildingPropertyRight())) {
                            String[] split = vo.getBuildingPropertyRight().split(",");
                            if (split != null) {
                                buildingPropertyList.addAll(Arrays.asList(split));
                                if (buildingPropertyList.size() < 20) {
                                    buildingPropertyList.add(0, "");
                                }
                                setBuildingPropertyAdapter();
                            }
                        } else {
                            // An empty field leaves just the camera tile, so the tip reads 0/20
                            // and setBuildingPropertyAdapter has an index 0 to read.
                            buildingPropertyList.add("");
                            setBuildingPropertyAdapter();
                        }
                        // Contract photos follow the same load and tile rule.
                        if (!TextUtils.isEmpty(vo.getCharterContract())) {
                            String[] split = vo.getCharterContract().split(",");
                            if (split != null) {
                                contractList.addAll(Arrays.asList(split));
                                if (contractList.size() < 20) {
                                    contractList.add(0, "");
                                }
                                setContractAdapter();
                            }
                        } else {
                            contractList.add("");
                            setContractAdapter();
                        }
                        // Other certificate photos follow the same load and tile rule.
                        if (!TextUtils.isEmpty(vo.getOtherCertificates())) {
                            String[] split = vo.getOtherCertificates().split(",");
                            if (split != null) {
                                otherList.addAll(Arrays.asList(split));
                                if (otherList.size() < 20) {
                                    otherList.add(0, "");
                                }
                                setOtherAdapter();
                            }
                        } else {
                            otherList.add("");
                            setOtherAdapter();
                        }

                        // Chained here so the nature grid is built with the stored value; it runs
                        // only after a non-null record.
                        getHouseNature(vo.getHouseNature());
                    }
                });
    }

    /**
     * Fetches the house nature options with type 8 and builds the nature grid with currentNature;
     * only then does houseNatureAdapter become non-null and saving become possible.
     */
    private void getHouseNature(int currentNature) {
        Map<String, Object> arg = new HashMap<>();
        arg.put("type", 8);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(arg))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> vos) {
                        // A null list leaves the adapter null, which keeps updateQualification
                        // refusing to save.
                        if (vos == null) {
                            return;
                        }
                        // Runs once per record load, because getHouseNature is called only from
                        // getQualification's success handler.
                        houseNatureList.addAll(vos);
                        houseNatureAdapter = new HouseNatureAdapter(QualificationActivity.this, houseNatureList, currentNature, true);
                        rv_house_nature.setAdapter(houseNatureAdapter);
                    }
                });
    }

    /**
     * Each picker is built on first use and reused afterwards. Its button listeners read these
     * fields, which are assigned from build() before any button can be clicked.
     */
    private TimePickerView startTimePicker = null, endTimePicker = null;

    //选择起始时间
    private void showStartTimePicker() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.YEAR, -20);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 20);
        if (startTimePicker == null) {
            TimePickerBuilder builder = new TimePickerBuilder(QualificationActivity.this,
                    (date, v) -> {
                        // Rejects a start date later than the chosen end date with a toast and
                        // leaves the text unchanged; the test is a strict greater-than.
                        if (!TextUtils.isEmpty(tv_end_time.getText().toString())
                                && TimeUtils.date2Millis(date) > TimeUtils.string2Millis(tv_end_time.getText().toString(), "yyyy-MM-dd")) {
                            ToastUtils.showShort("开始时间不能超过结束时间");
                            return;
                        }
                        tv_start_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    });
            builder.setLayoutRes(R.layout.custom_times_picker_view, layout -> {
                TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
                TextView tv_sure = layout.findViewById(R.id.tv_sure);
                TextView tv_title = layout.findViewById(R.id.tv_title);
                tv_title.setText("选择日期");
                //取消按钮
                tv_cancel.setOnClickListener(v -> {
                    // The listener refers to startTimePicker, which is assigned below after
                    // build(), before the layout can be clicked.
                    startTimePicker.dismiss();
                });
                //确定按钮
                tv_sure.setOnClickListener(v -> {
                    // returnData hands the wheel's date to the selection callback above, which may
                    // reject it; the picker is dismissed either way.
                    startTimePicker.returnData();
                    startTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startCalendar, endCalendar);
            startTimePicker = builder.build();
        }

        // The wheels are reset on every open to the start text, or to now when the start is empty.
        Calendar currentCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(tv_start_time.getText().toString())) {
            currentCalendar.setTimeInMillis(TimeUtils.string2Millis(tv_start_time.getText().toString(), "yyyy-MM-dd"));
        }
        startTimePicker.setDate(currentCalendar);
        startTimePicker.show();
    }

    //选择结束时间
    private void showEndTimePicker() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.YEAR, -20);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 20);
        if (endTimePicker == null) {
            TimePickerBuilder builder = new TimePickerBuilder(QualificationActivity.this,
                    (date, v) -> {
                        // This is the start-side test reversed: a start later than the picked end
                        // fails, and the strict comparison lets equal values pass.
                        if (!TextUtils.isEmpty(tv_start_time.getText().toString())
                                && TimeUtils.string2Millis(tv_start_time.getText().toString(), "yyyy-MM-dd") > TimeUtils.date2Millis(date)) {
                            ToastUtils.showShort("开始时间不能超过结束时间");
                            return;
                        }
                        tv_end_time.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    });
            builder.setLayoutRes(R.layout.custom_times_picker_view, layout -> {
                TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
                TextView tv_sure = layout.findViewById(R.id.tv_sure);
                TextView tv_title = layout.findViewById(R.id.tv_title);
                tv_title.setText("选择日期");
                //取消按钮
                tv_cancel.setOnClickListener(v -> {
                    endTimePicker.dismiss();
                });
                //确定按钮
                tv_sure.setOnClickListener(v -> {
                    endTimePicker.returnData();
                    endTimePicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .setRangDate(startCalendar, endCalendar);
            endTimePicker = builder.build();
        }

        Calendar currentCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(tv_end_time.getText().toString())) {
            currentCalendar.setTimeInMillis(TimeUtils.string2Millis(tv_end_time.getText().toString(), "yyyy-MM-dd"));
        }
        endTimePicker.setDate(currentCalendar);
        endTimePicker.show();
    }

    /**
     * Creates the building property grid adapter on the first call and afterwards only refreshes
     * it; either way it rewrites the count tip. Callers must have put at least one entry in
     * buildingPropertyList, because the tip reads index 0.
     */
    private void setBuildingPropertyAdapter() {
        if (buildingPropertyAdapter == null) {
            buildingPropertyAdapter = new CommonAdapter<String>(QualificationActivity.this, R.layout.item_upload_pic, buildingPropertyList) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    // An empty entry at position 0 is the camera tile, with its close icon hidden;
                    // any other entry is loaded as an image with a close icon.
                    if (TextUtils.isEmpty(s) && position == 0) {
                        holder.setImageResource(R.id.iv_image, R.mipmap.register_auth_camera_short);
                        holder.setVisibility(R.id.iv_close, false);
                        holder.setOnClickListener(R.id.iv_image, view -> {
                            // A click requests Constant.permissionCamera. On grant it records
                            // photoType 1 and opens the image dialog when the list holds at most
                            // 20 entries, and the chosen image comes back through
                            // onActivityResult.
                            subscribe = rxPermissions.request(Constant.permissionCamera).subscribe(granted -> {
                                if (granted) {
                                    photoType = 1;
                                    if (buildingPropertyList.size() < 21) {
                                        imageDialogFragment = new GetImageDialogFragment();
                                        imageDialogFragment.show(getSupportFragmentManager(), null);
                                    } else {
                                        ToastUtil.show("最多上传20张图片");
                                    }
                                } else {
                                    ToastUtil.show("需要开启相机和存储权限");
                                }
                            });
                        });
                    } else {
                        holder.setImageByGlide(R.id.iv_image, s, R.drawable.image_up_4);
                        holder.setVisibility(R.id.iv_close, true);
                        // Removes the entry at the position this row was bound at by walking the
                        // list with an iterator. notifyDataSetChanged rebinds every row, so later
                        // clicks see fresh positions.
                        holder.setOnClickListener(R.id.iv_close, view -> {
                            Iterator<String> iterator = buildingPropertyList.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                iterator.next();
                                if (index == position) {
                                    iterator.remove();
                                    break;
                                }
                                index++;
                            }
                            // If the list was full (20 photos and no tile), the removal brings
                            // back the camera tile. For example, removing one of 20 photos leaves
                            // 19, "" is inserted, and the tip reads 19/20.
                            if (buildingPropertyList.size() > 0 && !TextUtils.isEmpty(buildingPropertyList.get(0))) {
                                buildingPropertyList.add(0, "");
                            }
                            tv_building_property_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/20", TextUtils.isEmpty(buildingPropertyList.get(0)) ? buildingPropertyList.size() - 1 : buildingPropertyList.size()));
                            notifyDataSetChanged();
                        });
                    }
                }
            };
            rv_building_property_photo.setAdapter(buildingPropertyAdapter);
        } else {
            buildingPropertyAdapter.notifyDataSetChanged();
        }
        // Runs on both the create and refresh paths, so the tip matches the list after each load.
        tv_building_property_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/20", TextUtils.isEmpty(buildingPropertyList.get(0)) ? buildingPropertyList.size() - 1 : buildingPropertyList.size()));
    }

    /**
     * Same as setBuildingPropertyAdapter but for contractList, using photoType 2 and
     * tv_contract_photo_tips.
     */
    private void setContractAdapter() {
        if (contractAdapter == null) {
            contractAdapter = new CommonAdapter<String>(QualificationActivity.this, R.layout.item_upload_pic, contractList) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    if (TextUtils.isEmpty(s) && position == 0) {
                        holder.setImageResource(R.id.iv_image, R.mipmap.register_auth_camera_short);
                        holder.setVisibility(R.id.iv_close, false);
                        holder.setOnClickListener(R.id.iv_image, view -> {
                            // Tapping the tile requests permission and records photoType 2, so the
                            // next upload lands in contractList.
                            subscribe = rxPermissions.request(Constant.permissionCamera).subscribe(granted -> {
                                if (granted) {
                                    photoType = 2;
                                    if (contractList.size() < 21) {
                                        imageDialogFragment = new GetImageDialogFragment();
                                        imageDialogFragment.show(getSupportFragmentManager(), null);
                                    } else {
                                        ToastUtil.show("最多上传20张图片");
                                    }
                                } else {
                                    ToastUtil.show("需要开启相机和存储权限");
                                }
                            });
                        });
                    } else {
                        holder.setImageByGlide(R.id.iv_image, s, R.drawable.image_up_4);
                        holder.setVisibility(R.id.iv_close, true);
                        // Removes the row's entry and restores the tile when the list had been
                        // full.
                        holder.setOnClickListener(R.id.iv_close, view -> {
                            Iterator<String> iterator = contractList.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                iterator.next();
                                if (index == position) {
                                    iterator.remove();
                                    break;
                                }
                                index++;
                            }
                            if (contractList.size() > 0 && !TextUtils.isEmpty(contractList.get(0))) {
                                contractList.add(0, "");
                            }
                            tv_contract_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/20", TextUtils.isEmpty(contractList.get(0)) ? contractList.size() - 1 : contractList.size()));
                            notifyDataSetChanged();
                        });
                    }
                }
            };
            rv_contract_photo.setAdapter(contractAdapter);
        } else {
            contractAdapter.notifyDataSetChanged();
        }
        tv_contract_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/20", TextUtils.isEmpty(contractList.get(0)) ? contractList.size() - 1 : contractList.size()));
    }

    /**
     * Same as setBuildingPropertyAdapter but for otherList, using photoType 3 and
     * tv_other_photo_tips.
     */
    private void setOtherAdapter() {
        if (otherAdapter == null) {
            otherAdapter = new CommonAdapter<String>(QualificationActivity.this, R.layout.item_upload_pic, otherList) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    if (TextUtils.isEmpty(s) && position == 0) {
                        holder.setImageResource(R.id.iv_image, R.mipmap.register_auth_camera_short);
                        holder.setVisibility(R.id.iv_close, false);
                        holder.setOnClickListener(R.id.iv_image, view -> {
                            // photoType 3 routes the next upload into otherList.
                            subscribe = rxPermissions.request(Constant.permissionCamera).subscribe(granted -> {
                                if (granted) {
                                    photoType = 3;
                                    if (otherList.size() < 21) {
                                        imageDialogFragment = new GetImageDialogFragment();
                                        imageDialogFragment.show(getSupportFragmentManager(), null);
                                    } else {
                                        ToastUtil.show("最多上传20张图片");
                                    }
                                } else {
                                    ToastUtil.show("需要开启相机和存储权限");
                                }
                            });
                        });
                    } else {
                        holder.setImageByGlide(R.id.iv_image, s, R.drawable.image_up_4);
                        holder.setVisibility(R.id.iv_close, true);
                        // Delete and tile restore work as in the building property grid.
                        holder.setOnClickListener(R.id.iv_close, view -> {
                            Iterator<String> iterator = otherList.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                iterator.next();
                                if (index == position) {
                                    iterator.remove();
                                    break;
                                }
                                index++;
                            }
                            if (otherList.size() > 0 && !TextUtils.isEmpty(otherList.get(0))) {
                                otherList.add(0, "");
                            }
                            tv_other_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/20", TextUtils.isEmpty(otherList.get(0)) ? otherList.size() - 1 : otherList.size()));
                            notifyDataSetChanged();
                        });
                    }
                }
            };
            rv_other_photo.setAdapter(otherAdapter);
        } else {
            otherAdapter.notifyDataSetChanged();
        }
        tv_other_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/20", TextUtils.isEmpty(otherList.get(0)) ? otherList.size() - 1 : otherList.size()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case GetImageDialogFragment.REQUEST_CAMERA://拍摄照片
                try {
                    // The file comes from the dialog held in imageDialogFragment, so this relies
                    // on that field still holding the dialog that took the photo.
                    File takePhotoFile = imageDialogFragment.getFileCamera();
                    if (takePhotoFile.exists()) {
                        upImagePic(takePhotoFile, true);
                    } else {
                        ToastUtil.show("文件不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("文件不存在");
                }
                break;
            case GetImageDialogFragment.REQUEST_ALBUM://图库选择照片
                // RealPathFromUriUtils turns the picked URI into a file path; a null or empty path
                // stops with a toast just below.
                String path = RealPathFromUriUtils.getRealPathFromUri(QualificationActivity.this, data.getData());
                try {
                    if (path == null || TextUtils.isEmpty(path)) {
                        ToastUtil.show("文件不存在");
                        return;
                    }
                    File takePhotoFile = new File(path);
                    if (takePhotoFile.exists()) {
                        upImagePic(takePhotoFile, false);
                    } else {
                        ToastUtil.show("文件不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("文件不存在");
                }
                break;
        }
    }

    /**
     * Compresses the file with Luban, uploads it as a multipart "file" part, and on success
     * appends the returned path to the list that photoType names. When isDelete is true the source
     * file is deleted after success, after failure and after a compression error. The progress
     * dialog shown here is closed on each of those paths.
     */
    private void upImagePic(File takePhotoFile, boolean isDelete) {
        dialogShow("上传中...");
        try {
            // Luban's get call compresses synchronously on the calling thread and can throw
            // IOException, which is handled below.
            File file = Luban.with(QualificationActivity.this).load(takePhotoFile).get(takePhotoFile.getAbsolutePath());
            // The part is labelled image/png whatever the source format.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part beanPart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            RxRetrofitHelper.create(RetrofitManager.create(API.class).upHeadPortrait(beanPart, "1"))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String path) {
                            deleteFile(takePhotoFile, isDelete);
                            if (photoType == 1) {
                                buildingPropertyList.add(path);
                                // The tip is written before trimming and assumes the tile is at
                                // index 0, so it shows size minus one. For example, 19 photos plus
                                // the tile make 20 entries; adding one gives 21, and the tip reads
                                // 20/20.
                                tv_building_property_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/20", buildingPropertyList.size() - 1));
                                // Past 20 entries the first entry, which is the tile when present,
                                // is removed. The loop removes one element and breaks at once, so
                                // the iterator is never advanced after the change. Continuing the
                                // example, 21 entries drop to 20 photos with no tile.
                                if (buildingPropertyList.size() > 20) {
                                    for (String str : buildingPropertyList) {
                                        buildingPropertyList.remove(str);
                                        break;
                                    }
                                }
                                buildingPropertyAdapter.notifyDataSetChanged();
                            } else if (photoType == 2) {
                                contractList.add(path);
                                tv_contract_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/20", contractList.size() - 1));
                                if (contractList.size() > 20) {
                                    for (String str : contractList) {
                                        contractList.remove(str);
                                        break;
                                    }
                                }
                                contractAdapter.notifyDataSetChanged();
                            } else if (photoType == 3) {
                                otherList.add(path);
                                tv_other_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/20", otherList.size() - 1));
                                if (otherList.size() > 20) {
                                    for (String str : otherList) {
                                        otherList.remove(str);
                                        break;
                                    }
                                }
                                otherAdapter.notifyDataSetChanged();
                            }
                            dialogCancel();
                        }

                        @Override
                        protected void onError(String msg, int code) {
                            super.onError(msg, code);
                            // On upload failure the source file is still deleted when isDelete is
                            // true, and the list is left unchanged.
                            deleteFile(takePhotoFile, isDelete);
                            dialogCancel();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
            deleteFile(takePhotoFile, isDelete);
        }
    }

    /**
     * Deletes the file on a new background thread only when isDelete is true; the result of delete
     * is ignored.
     */
    private void deleteFile(File takePhotoFile, boolean isDelete) {
        if (isDelete) {
            new Thread(() -> takePhotoFile.delete()).start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            if (subscribe != null) {
                subscribe.dispose();
            }
        }
    }


}
