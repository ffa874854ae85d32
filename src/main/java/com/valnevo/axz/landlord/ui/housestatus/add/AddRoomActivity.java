/*
 * Edits one room's photos, orientation, area, occupant count, rent and rent switch, starting from
 * the injected RoomInfoBean, and hands the result back by posting an AddRoomEvent on EventBus
 * before finishing. initView fills and locks the widgets by edit flag and audit status, then loads
 * orientation choices from a dictionary request. Pickers and the photo grid change the shared
 * index fields and housePicList. Complete runs save, which validates inputs in order and builds a
 * HouseInfoDetailArg, asking for confirmation when an audited room's images changed. Photos arrive
 * through onActivityResult and upImagePic, which compresses, uploads and appends each returned
 * URL.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.AddTenancyArg;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomInfoBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.add.AddRoomEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.RealPathFromUriUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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

public class AddRoomActivity extends BaseActivity {
    /**
     * Filled from the "RoomInfoBean" Intent extra by the ARouter injector; initView dereferences
     * it and its getDetailArg() without null checks, so both must be present before the view is
     * built.
     */
    @Autowired(name = "RoomInfoBean")
    RoomInfoBean roomInfoBean;

    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.tv_room_no)
    TextView tv_room_no;
    @BindView(R.id.cl_house_status)
    ConstraintLayout cl_house_status;
    @BindView(R.id.tv_house_status)
    TextView tv_house_status;
    @BindView(R.id.tv_toward)
    TextView tv_toward;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.tv_living_in_num)
    TextView tv_living_in_num;
    @BindView(R.id.et_rent_price)
    EditText et_rent_price;
    @BindView(R.id.switch_status)
    SwitchView switch_status;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_house_photo_tips)
    TextView tv_house_photo_tips;
    @BindView(R.id.iv_toward_more)
    ImageView iv_toward_more;
    @BindView(R.id.iv_living_in_num_more)
    ImageView iv_living_in_num_more;

    /**
     * Position in orientationList and orientationStrList of the chosen orientation; it stays 0
     * when no dictionary key matches the stored orientation, and save reads the key at this index.
     */
    private int orientationIndex = 0;
    /**
     * Index into livingPersons, equal to the occupant count minus one; the default 1 shows "2"
     * when the room has no stored count.
     */
    private int livingPersonIndex = 1;
    /**
     * Set by handlerSensitiveInfo when the joined image URLs differ from the stored string; save
     * resets it first so an earlier attempt cannot leave it set.
     */
    private boolean isNeedShowAuditDialog = false;

    private RxPermissions rxPermissions = new RxPermissions(this);
    private OptionsPickerView<String> orientationPicker = null;
    private OptionsPickerView<String> livingPersonsPicker = null;
    private GetImageDialogFragment imageDialogFragment;
    /**
     * Photo grid data: index 0 holds an empty-string placeholder that renders the add-photo cell
     * while fewer than five images exist, so the image count shown is size() - 1 whenever the
     * placeholder is present.
     */
    private List<String> housePicList = new ArrayList<>();
    /**
     * Holds only the most recent permission request; each tap on the add cell overwrites it, and
     * onStop disposes it when the activity is finishing.
     */
    private Disposable subscribe;
    private CommonAdapter<String> housePicAdapter;
    /**
     * Display labels kept in the same order as orientationList, so one index addresses both lists.
     */
    private List<String> orientationStrList = new ArrayList<>();
    private List<DictChannelNameVo> orientationList = new ArrayList<>();
    /**
     * Picker choices for the occupant count, 1 through 30; a stored count n is shown by index n -
     * 1.
     */
    private List<String> livingPersons = Arrays.asList(
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
            "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"
    );

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_add_room;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //设置显示状态栏
        initStatus(R.color.white, true);

        // Audit status 2 greys every field; the area field and the occupant arrow additionally
        // need canEdit, while orientation and rent only need the room not to be in audit status 2.
        boolean canEdit = roomInfoBean.isCanEdit();
        boolean isNotAudited = roomInfoBean.getAuditStatus() != 2;
        int editColor = canEdit ? R.color.black_333 : R.color.black_999;
        int areaColor = isNotAudited ? canEdit ? R.color.black_333 : R.color.black_999 : R.color.black_999;
        int viewColor = isNotAudited ? R.color.black_333 : R.color.black_999;

        if (TextUtils.isEmpty(roomInfoBean.getStatusName())) {
            cl_house_status.setVisibility(View.GONE);
        } else {
            cl_house_status.setVisibility(View.VISIBLE);
            tv_house_status.setText(roomInfoBean.getStatusName());
        }

        //添加并且初始化RecyclerView
        rv_photo.setLayoutManager(new GridLayoutManager(this, 5));
        rv_photo.setHasFixedSize(true);

        tv_room_no.setText(roomInfoBean.getId());

        if (roomInfoBean.getAuditStatus() == 2) {
            showAuditDialog();
        }

        // Stored images arrive as one comma-separated URL string; "a,b" gives ["", "a", "b"] and
        // shows 2/5, while five URLs add no placeholder because the grid is already full.
        if (!TextUtils.isEmpty(roomInfoBean.getDetailArg().getImageUrl())) {

            String[] array = roomInfoBean.getDetailArg().getImageUrl().split(",");
            tv_house_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", array.length));

            if (array.length < 5)
                housePicList.add("");

            housePicList.addAll(Arrays.asList(array));

        } else {
            housePicList.add("");
            tv_house_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", 0));
        }

        tv_toward.setTextColor(ColorUtils.getColor(viewColor));
        setEnableEdit(et_area, roomInfoBean.getDetailArg().getArea(), areaColor, isNotAudited && canEdit);

        // A stored count of 0 keeps the default index; otherwise the count becomes a list index,
        // so a stored 3 selects index 2 and shows "3". The lookup below needs counts from 1 to 30.
        if (roomInfoBean.getDetailArg().getCheckIn() != 0) {
            try {
                livingPersonIndex = roomInfoBean.getDetailArg().getCheckIn() - 1;
            } catch (Exception e) {
                livingPersonIndex = 1;
                e.printStackTrace();
            }
        }

        setEnableText(tv_living_in_num, livingPersons.get(livingPersonIndex), isNotAudited ? editColor : R.color.black_999);

        // isRent 0 and 1 both open the switch; any other value closes it. save writes back 1 for
        // open and 2 for closed.
        if (roomInfoBean.getDetailArg().getIsRent() == 0) {
            switch_status.setOpened(true);
        } else {
            switch_status.setOpened(roomInfoBean.getDetailArg().getIsRent() == 1);
        }

        iv_toward_more.setVisibility(isNotAudited ? View.VISIBLE : View.INVISIBLE);
        iv_living_in_num_more.setVisibility(isNotAudited && canEdit ? View.VISIBLE : View.INVISIBLE);

        // Rent stays editable whenever the room is not in audit status 2, regardless of canEdit.
        setEnableEdit(et_rent_price, roomInfoBean.getDetailArg().getPrice() == 0 ? "0" : String.valueOf(roomInfoBean.getDetailArg().getPrice()), viewColor, isNotAudited);

        setHousePicAdapter();

        // Leasing mode 2 requests dictionary type 22, any other mode type 37; both callbacks fill
        // the same lists and pre-select the stored orientation.
        if (roomInfoBean.getLeasingMode() == 2) {
            getCotenancyOrientation();
        } else {
            getEntireTenancyOrientation();
        }
    }

    @OnClick({R.id.tv_complete, R.id.cl_toward, R.id.cl_living_in_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // Complete on a room in audit status 2 only repeats the audit dialog; otherwise a
                // non-empty status name lets save ask for confirmation before submitting.
                if (roomInfoBean.getAuditStatus() == 2) {
                    showAuditDialog();
                } else {
                    if (TextUtils.isEmpty(roomInfoBean.getStatusName())) {
                        save(false);
                    } else {
                        save(true);
                    }
                }
                break;
            case R.id.cl_toward:
                // Orientation can be changed without canEdit, matching its arrow, which depends
                // only on audit status; the occupant count also requires canEdit.
                if (roomInfoBean.getAuditStatus() != 2)
                    showOrientationPicker();
                break;
            case R.id.cl_living_in_num:
                if (roomInfoBean.getAuditStatus() != 2 && roomInfoBean.isCanEdit()) {
                    showLivingPersonsPicker();
                }
                break;
        }
    }

    /**
     * Returning true consumes the touch so SwitchView never toggles; returning false lets it
     * handle the gesture normally.
     */
    @OnTouch(R.id.switch_status)
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.switch_status:
                // Audit status 2 blocks every toggle.
                if (roomInfoBean.getAuditStatus() == 2) {
                    return true;
                }
                // For house statuses other than 0, 1, 6 and 7, an open switch cannot be turned
                // off; the toast fires only on ACTION_DOWN so one gesture shows it once, while the
                // rest of the gesture is still consumed. A closed switch can still be opened.
                if (roomInfoBean.getHouseStatus() != 0 &&
                        roomInfoBean.getHouseStatus() != 1 &&
                        roomInfoBean.getHouseStatus() != 6 &&
                        roomInfoBean.getHouseStatus() != 7) {

                    if (switch_status.isOpened()) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            ToastUtils.showShort("有租客时不可关闭");
                        }
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    private void save(boolean isNeedDialog) {
        isNeedShowAuditDialog = false;
        // Joins the grid's URLs with commas and skips the placeholder: for ["", "a", "b"] the
        // first pass adds nothing, the second appends "a" with no comma because the builder is
        // still empty, and the third appends ",b", giving "a,b" in the same form as the stored
        // string.
        StringBuilder builder = new StringBuilder();

        for (String imageUrl : housePicList) {
            if (!TextUtils.isEmpty(builder.toString()))
                builder.append(",");
            if (!TextUtils.isEmpty(imageUrl)) {
                builder.append(imageUrl);
            }
        }

        // Any difference from the stored URL string marks the save as needing the audit notice; a
        // null stored value also counts as a difference.
        handlerSensitiveInfo(builder.toString(), roomInfoBean.getDetailArg().getImageUrl());

        AddTenancyArg.HouseInfoDetailArg arg = new AddTenancyArg.HouseInfoDetailArg();
        arg.setName("-" + roomInfoBean.getId());
        arg.setImageUrl(builder.toString());

        // The checks run in this order, and each failure shows a toast and returns without posting
        // anything.
        if (TextUtils.isEmpty(tv_toward.getText().toString())) {
            ToastUtils.showShort("请选择房间朝向");
            return;
        }

        // The key is read by index, so orientationList must already be loaded by the dictionary
        // request.
        arg.setOrientation(orientationList.get(orientationIndex).getKey());

        if (TextUtils.isEmpty(et_area.getText().toString())) {
            ToastUtils.showShort("请输入房间面积");
            return;
        }

        // Text that fails to parse leaves area at 0, so it passes the upper bound here and is
        // judged only by the string comparison below.
        double area = 0;
        try {
            area = Double.parseDouble(et_area.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (area > 9999999) {
            ToastUtils.showShort("面积不能超过9999999");
            return;
        }

        // This comparison is lexicographic, not numeric: "0.5" starts with '0', which sorts before
        // '1', so it is rejected; "1" and "15" are accepted because "1" is equal or a prefix.
        if ("1".compareTo(et_area.getText().toString().trim()) > 0) {
            ToastUtils.showShort("面积不能小于1");
            return;
        }

        arg.setArea(et_area.getText().toString().trim());
        // The label is only ever set from livingPersons, so it parses as an integer from 1 to 30.
        arg.setCheckIn(Integer.parseInt(tv_living_in_num.getText().toString().trim()));

        // A blank rent leaves the price unset on the arg; unparseable text counts as 0 and passes
        // both bounds.
        if (!TextUtils.isEmpty(et_rent_price.getText().toString())) {
            double rent = 0;
            try {
                rent = Double.parseDouble(et_rent_price.getText().toString().trim());
            } catch (Exception e) {
                rent = 0;
                e.printStackTrace();
            }
            if (rent < 0) {
                ToastUtils.showShort("租金不能小于0");
                return;
            } else if (rent > 9999999) {
                ToastUtils.showShort("租金不能超过9999999");
                return;
            }
            arg.setPrice(rent);
        }


        arg.setIsRent(switch_status.isOpened() ? 1 : 2);

        // Confirmation is needed only when the room has a status name and its images changed;
        // audit status 3 then shows the notice dialog, which posts the event itself on confirm.
        // Every other path posts AddRoomEvent with the room id and finishes at once.
        if (isNeedDialog && isNeedShowAuditDialog) {

            if (roomInfoBean.getAuditStatus() == 3) {
                showAuditNoticeDialog(arg);
            } else {
                EventBus.getDefault().post(new AddRoomEvent(roomInfoBean.getId(), arg));
                finish();
            }
        } else {
            EventBus.getDefault().post(new AddRoomEvent(roomInfoBean.getId(), arg));
            finish();
        }
    }

    /**
     * Creates the adapter once over housePicList, so later list edits need only
     * notifyDataSetChanged; a second call just refreshes the grid.
     */
    private void setHousePicAdapter() {
        if (housePicAdapter == null) {
            housePicAdapter = new CommonAdapter<String>(this, R.layout.item_upload_pic, housePicList) {
                @Override
                protected void convert(ViewHolder holder, String imageUrl, final int position) {

                    // Only an empty entry at position 0 is the add cell; every other entry is an
                    // uploaded URL shown with a remove button.
                    if (TextUtils.isEmpty(imageUrl) && position == 0) {
                        holder.setImageResource(R.id.iv_image, R.mipmap.register_auth_camera_short);
                        holder.setVisibility(R.id.iv_close, false);
                        holder.setOnClickListener(R.id.iv_image, view -> {
                            if (roomInfoBean.getAuditStatus() == 2) {
                                return;
                            }
                            // The permission result decides whether the image source dialog opens;
                            // with the placeholder counted, size() < 6 means fewer than five
                            // images.
                            subscribe = rxPermissions.request(Constant.permissionCamera)
                                    .subscribe(granted -> {

                                        if (granted) {
                                            if (housePicList.size() < 6) {
                                                imageDialogFragment = new GetImageDialogFragment();
                                                imageDialogFragment.show(getSupportFragmentManager(), null);
                                            } else {
                                                ToastUtil.show("最多上传5张图片");
                                            }

                                        } else {
                                            ToastUtil.show("需要开启相机和存储权限");
                                        }
                                    });

                        });
                    } else {
                        holder.setImageByGlide(R.id.iv_image, imageUrl, R.drawable.image_up_4);
                        holder.setVisibility(R.id.iv_close, true);

                        holder.setOnClickListener(R.id.iv_close, view -> {
                            if (roomInfoBean.getAuditStatus() == 2) {
                                return;
                            }
                            // Removes the entry at the bound position by walking the iterator;
                            // position counts the placeholder, so removing the first image of ["",
                            // "a", "b"] removes index 1.
                            int index = 0;
                            Iterator<String> iterator = housePicList.iterator();
                            while (iterator.hasNext()) {
                                iterator.next();
                                if (index == position) {
                                    iterator.remove();
                                    break;
                                }
                                index++;
                            }

                            // A full grid has no placeholder, so one is put back: [a, b, c, d, e]
                            // minus c becomes ["", a, b, d, e] and the tip shows 4/5. A grid that
                            // already had the placeholder keeps it as is.
                            if (housePicList.size() > 0 && !TextUtils.isEmpty(housePicList.get(0)))
                                housePicList.add(0, "");

                            tv_house_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", housePicList.size() - 1));

                            notifyDataSetChanged();
                        });
                    }
                }
            };

            rv_photo.setAdapter(housePicAdapter);
        } else {
            housePicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取合租房源的朝向数据
     */
    private void getCotenancyOrientation() {
        // Appends the dictionary entries and their labels in one pass and pre-selects the entry
        // whose key matches the stored orientation; with no match the label is not set here and
        // the index stays 0. The lists are never cleared, so a second call would duplicate
        // entries.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 22);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data == null)
                            return;

                        orientationList.addAll(data);

                        for (int i = 0; i < orientationList.size(); i++) {
                            DictChannelNameVo vo = orientationList.get(i);
                            orientationStrList.add(vo.getValue());
                            if (roomInfoBean.getDetailArg() != null
                                    && vo.getKey() == roomInfoBean.getDetailArg().getOrientation()) {
                                orientationIndex = i;
                                tv_toward.setText(orientationStrList.get(orientationIndex));
                            }
                        }
                    }
                });
    }

    /**
     * 获取整租房源的朝向数据
     */
    private void getEntireTenancyOrientation() {
        // Same flow as getCotenancyOrientation, differing only in the dictionary type requested.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 37);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data == null)
                            return;

                        orientationList.addAll(data);

                        for (int i = 0; i < orientationList.size(); i++) {
                            DictChannelNameVo vo = orientationList.get(i);
                            orientationStrList.add(vo.getValue());
                            if (roomInfoBean.getDetailArg() != null
                                    && vo.getKey() == roomInfoBean.getDetailArg().getOrientation()) {
                                orientationIndex = i;
                                tv_toward.setText(orientationStrList.get(orientationIndex));
                            }
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    private void upImagePic(final File cameraFile, final boolean isCamera) {
        // The loading dialog stays up until success, an upload error or a compression failure
        // dismisses it.
        dialogShow("上传中...");
        try {
            // Luban's get compresses synchronously on the calling thread and throws IOException on
            // failure, which the catch below handles.
            File compressedFile = Luban.with(this).load(cameraFile)
                    .get(cameraFile.getAbsolutePath());

            RequestBody body = RequestBody.create(MediaType.parse("image/png"), compressedFile);

            // Sent as multipart form field "file" under the compressed file's name; the returned
            // string is added to the grid and loaded as an image URL.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", compressedFile.getName(), body);

            RxRetrofitHelper.create(RetrofitManager.create(API.class).upHeadPortrait(part, "1"))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String result) {
                            deleteFile(cameraFile, isCamera);
                            // Appending after the placeholder, then dropping index 0 once size
                            // exceeds five, keeps the grid invariant: ["", a, b, c, d] plus e
                            // becomes six entries, the tip shows 5/5, and removing the placeholder
                            // leaves five images and no add cell.
                            housePicList.add(result);
                            tv_house_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", housePicList.size() - 1));
                            if (housePicList.size() > 5) {
                                Iterator iterator = housePicList.iterator();
                                if (iterator.hasNext()) {
                                    iterator.next();
                                    iterator.remove();
                                }
                            }
                            housePicAdapter.notifyDataSetChanged();
                            dialogCancel();
                        }

                        @Override
                        protected void onError(String message, int code) {
                            super.onError(message, code);
                            // Upload errors and compression failures both clean up the source file
                            // and close the loading dialog.
                            deleteFile(cameraFile, isCamera);
                            dialogCancel();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
            deleteFile(cameraFile, isCamera);
        }
    }

    /**
     * Only camera captures are deleted, on a new thread so the file I/O stays off the caller;
     * album picks are left on the device.
     */
    private void deleteFile(File file, boolean isCamera) {
        if (isCamera) {
            new Thread(file::delete).start();
        }
    }

    /**
     * It only ever sets the flag; save clears it beforehand.
     */
    private void handlerSensitiveInfo(String newArgValue, String oldArgValue) {
        if (!newArgValue.equals(oldArgValue)) {
            isNeedShowAuditDialog = true;
        }
    }

    private void showOrientationPicker() {
        // Built once on first use over orientationStrList; later calls only restore the selection
        // and show it.
        if (orientationPicker == null) {
            orientationPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                orientationIndex = options1;
                tv_toward.setText(orientationStrList.get(orientationIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                final TextView tvSure = v.findViewById(R.id.tv_sure);
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tvCancel.setOnClickListener(view -> orientationPicker.dismiss());
                // Sure calls returnData, which fires the select listener above to store options1
                // as the index and update the label, then dismisses; cancel dismisses with no
                // change.
                tvSure.setOnClickListener(view -> {
                    orientationPicker.returnData();
                    orientationPicker.dismiss();
                });
            })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            orientationPicker.setPicker(orientationStrList);

        }
        // Re-applied on every show so the wheel starts at the current choice, including one
        // pre-selected from the stored data.
        orientationPicker.setSelectOptions(orientationIndex);

        orientationPicker.show();
    }

    private void showLivingPersonsPicker() {
        // Same lazy construction and sure/cancel wiring as the orientation picker, over the fixed
        // 1 to 30 list.
        if (livingPersonsPicker == null) {
            livingPersonsPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                livingPersonIndex = options1;
                tv_living_in_num.setText(livingPersons.get(livingPersonIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                final TextView tvSure = v.findViewById(R.id.tv_sure);
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tvCancel.setOnClickListener(view -> livingPersonsPicker.dismiss());
                tvSure.setOnClickListener(view -> {
                    livingPersonsPicker.returnData();
                    livingPersonsPicker.dismiss();
                });
            })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            livingPersonsPicker.setPicker(livingPersons);

        }
        // Starts the wheel at the current count, so a stored 3 opens on "3".
        livingPersonsPicker.setSelectOptions(livingPersonIndex);

        livingPersonsPicker.show();
    }

    /**
     * Informational only: confirming just dismisses and nothing else changes.
     */
    private void showAuditDialog() {
        NormalDialogFragment auditDialog = new NormalDialogFragment();
        auditDialog.setTitle("审核中");
        auditDialog.setContent("该房源正在审核中，无法编辑");
        auditDialog.setTvSure("确定");
        auditDialog.setTvCancel("取消");
        auditDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                auditDialog.dismiss();
            }
        });

        auditDialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Confirming posts the prepared arg and finishes; cancelling leaves the activity open without
     * saving, so the user can edit and submit again.
     */
    private void showAuditNoticeDialog(AddTenancyArg.HouseInfoDetailArg houseInfoDetailArg) {
        NormalDialogFragment auditDialog = new NormalDialogFragment();
        auditDialog.setTitle("审核通知");
        auditDialog.setContent("修改信息后，房源会被下架。\n需重新提交审核后，才能上架。");
        auditDialog.setTvSure("确定");
        auditDialog.setTvCancel("取消");
        auditDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                EventBus.getDefault().post(new AddRoomEvent(roomInfoBean.getId(), houseInfoDetailArg));
                finish();
            }
        });

        auditDialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Sets text, enabled state and color together; textColor is a color resource id resolved
     * through ColorUtils.
     */
    private void setEnableEdit(EditText editText, String text, int textColor, boolean enable) {
        editText.setText(text);
        editText.setEnabled(enable);
        editText.setTextColor(ColorUtils.getColor(textColor));
    }

    private void setEnableText(TextView textView, String text, int textColor) {
        textView.setText(text);
        textView.setTextColor(ColorUtils.getColor(textColor));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled capture, are ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case GetImageDialogFragment.REQUEST_CAMERA:
                    try {
                        // The capture file is held by the dialog fragment that launched the
                        // camera, so imageDialogFragment must still refer to that instance.
                        File fileCamera = imageDialogFragment.getFileCamera();
                        if (fileCamera.exists()) {
                            // true marks the capture for deletion after the upload attempt.
                            upImagePic(fileCamera, true);
                        } else {
                            ToastUtil.show("文件不存在");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("文件不存在");
                    }
                    break;
                case GetImageDialogFragment.REQUEST_ALBUM:
                    //本地相册选择
                    String realPath = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                    // The album pick is resolved from its Uri to a file path; a null or empty
                    // path, a missing file or an exception all show the same toast.
                    try {
                        if (realPath != null && !TextUtils.isEmpty(realPath)) {
                            File file = new File(realPath);
                            if (file.exists()) {
                                upImagePic(file, false);
                            } else {
                                ToastUtil.show("文件不存在");
                            }
                        } else {
                            ToastUtil.show("文件不存在");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("文件不存在");
                    }
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Disposes only when finishing, so a stop caused by going to the background keeps a
        // pending permission request alive.
        if (isFinishing()) {
            if (subscribe != null) {
                subscribe.dispose();
            }

        }
    }

}
