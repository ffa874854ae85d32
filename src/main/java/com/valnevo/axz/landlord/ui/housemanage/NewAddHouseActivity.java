/*
 * Screen for creating or editing a house room type. The Type extra decides the mode: 1 adds, and
 * any other value edits the record passed in houseRoomListVo. initView fills the form, and doWork
 * builds two grids: uploaded photos, with a fixed add-photo tile at index 0, and selectable
 * amenity options. doWork then starts two requests, one for amenity options and one for the room
 * and hall counts offered by the picker. Photos come back through onActivityResult, are compressed
 * and uploaded by upImagePic, and each returned URL is appended to the photo list. onTvSureClicked
 * validates the form, sends it to the add or update endpoint, posts a HouseTypeEvent and closes
 * the screen.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomListVo;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomOptionVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.dialog.HouseManageDialogFragment;
import com.valnevo.axz.landlord.event.makenote.HouseTypeEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.RealPathFromUriUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class NewAddHouseActivity extends BaseActivity {
    @BindView(R.id.grid_image_view)
    GridShowAllView gridImageView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_house_type)
    TextView etHouseType;
    @BindView(R.id.grid_view)
    GridShowAllView gridView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_item_num)
    TextView tv_item_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.iv_house_type)
    ImageView ivHouseType;
    @BindView(R.id.et_create_time)
    TextView etCreateTime;
    @BindView(R.id.cl_create_time)
    ConstraintLayout clCreateTime;

    /**
     * 1 means add mode. Every other value takes the edit branches in initView and onTvSureClicked,
     * while doWork and getDictTypes only prefill when the value is exactly 2.
     */
    @Autowired(name = "Type")
    int type = 1;
    private HelperAdapter adapter;
    private HelperAdapter adapterMatching;
    /**
     * Index 0 is always an empty-string placeholder for the add-photo tile, and later entries are
     * uploaded image URLs. So the photo count is size() - 1, and the five-photo cap is checked as
     * size() < 6.
     */
    private List<String> imageUpList = new ArrayList<>();
    /**
     * Amenity options from the server; each item's check flag is toggled by taps and read back on
     * submit to build assortInfoIdList.
     */
    private ArrayList<DictTypeBean> imageMatchingList = new ArrayList<>();
    private GetImageDialogFragment imageDialogFragment;
    /**
     * Record being edited, read from a Parcelable extra; initView and doWork skip prefilling when
     * it is null.
     */
    @Autowired(name = "HouseRoomListVo")
    HouseRoomListVo houseRoomListVo;

    /**
     * Permission-request subscription from the latest tap on the add-photo tile, disposed in
     * onDestroy.
     */
    private Disposable subscribe;

    @Override
    protected int getResId() {
        return R.layout.activity_new_add_house;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white, true);
        if (type == 1) {
            tv_title.setText("新增房型");
            tvSure.setText("完成");
        } else {
            tv_title.setText("编辑房型");
            tvSure.setText("保存");
            clCreateTime.setVisibility(View.VISIBLE);

            if (houseRoomListVo != null) {
                // An edit power of 1 locks the name field, but the stored name is still shown.
                if (houseRoomListVo.getEditPower() == 1) {
                    etName.setEnabled(false);
                }
                etName.setText(houseRoomListVo.getName());
                etHouseType.setText(houseRoomListVo.getHouseType());
                etCreateTime.setText(houseRoomListVo.getCreateTime());

                // In edit mode the layout cannot be changed, so the field is disabled and its
                // marker and arrow are hidden. The counts below are copied so the roomStatus check
                // on submit passes without reopening the picker.
                etHouseType.setEnabled(false);
                tv5.setVisibility(View.INVISIBLE);
                ivHouseType.setVisibility(View.INVISIBLE);
                etInput.setText(houseRoomListVo.getIntroduction() == null ? "" : houseRoomListVo.getIntroduction() + "");
                roomStatus = houseRoomListVo.getRoomCount();
                hallStatus = houseRoomListVo.getHallCount();
            }
        }


        // Wires the introduction box to the tvNum counter with 100 as the limit.
        EditTextInputUtils.inputWatch(etInput, tvNum, 100);
    }

    @Override
    protected void doWork() {
        super.doWork();
        // The placeholder is added first so it stays at index 0. For example, imageUrl "a,b" gives
        // ["", "a", "b"], and the counter then reads 2/5.
        imageUpList.add("");
        if (type == 2) {
            if (houseRoomListVo != null) {
                String imageUrl = houseRoomListVo.getImageUrl();
                if (!TextUtils.isEmpty(imageUrl)) {
                    for (String s : imageUrl.split(",")) {
                        imageUpList.add(s);
                    }
                }
            }
        }

        gridImageView.setAdapter(adapter = new HelperAdapter<String>(this, imageUpList, new int[]{R.layout.item_image_up}) {
            @Override
            public void HelpConvert(final HelperViewHolder holder, final int position, String s) {
                // The counter is rewritten on every bind, so any notifyDataSetChanged after an add
                // or remove refreshes it.
                tv_item_num.setText((imageUpList.size() - 1) + "/5");
                if (position == 0) {
                    holder.setImageResource(R.id.iv_image, R.mipmap.register_auth_camera_short);
                    holder.setVisible(R.id.iv_close, false);
                    holder.setEnableIv(R.id.iv_image, true);
                    holder.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            subscribe = rxPermissions.request(permissionCamera)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                // A size below 6 means fewer than five real photos,
                                                // so another one may be added.
                                                if (imageUpList.size() < 6) {
                                                    imageDialogFragment = new GetImageDialogFragment();
                                                    imageDialogFragment.show(getSupportFragmentManager(), null);
                                                } else {
                                                    ToastUtil.show("最多上传五张图片");
                                                }
                                            } else {
                                                ToastUtil.show("需要开启相机和存储权限");
                                            }
                                        }
                                    });
                        }
                    });
                } else {
                    // Uploaded tiles are not clickable themselves; only their close icon acts. It
                    // removes the URL at the bound position, and the full rebind gives the
                    // remaining tiles fresh positions.
                    holder.setEnableIv(R.id.iv_image, false);
                    holder.setImageGlideCropErrorUrl(R.id.iv_image, s, R.drawable.image_up_4);
                    holder.setVisible(R.id.iv_close, true);
                    holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageUpList.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        gridView.setAdapter(adapterMatching = new HelperAdapter<DictTypeBean>(this, imageMatchingList, new int[]{R.layout.item_staff_manage_add_power}) {
            @Override
            public void HelpConvert(final HelperViewHolder holder, int position, DictTypeBean s) {

                holder.setText(R.id.tv_title, s.getName());
                // Checked options get the main color and an outlined background; unchecked ones
                // are grey.
                holder.setTextColorRes(R.id.tv_title, s.isCheck() ? R.color.mainColor : R.color.grey_666);
                holder.setBackground(R.id.tv_title, s.isCheck() ? getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line) : getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg));
                holder.setOnClickListener(R.id.tv_title, view -> {
                    // The flag is flipped on the shared list item, so the selection survives
                    // rebinds and is what onTvSureClicked reads.
                    s.setCheck(!s.isCheck());
                    notifyDataSetChanged();
                });
            }
        });

        // One loading dialog covers both requests. getDictTypes closes it only on error, so on
        // success it is requestStatus that closes it.
        dialogShow("");
        getDictTypes();
        requestStatus();
    }

    private void getDictTypes() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 2);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDictTypes(param))
                .subscribe(new ResultObserverBack<List<DictTypeBean>>() {
                    @Override
                    protected void onSuccess(List<DictTypeBean> bean) {
                        // A null list leaves the amenity grid empty and the dialog open.
                        if (bean == null) {
                            return;
                        }
                        imageMatchingList.addAll(bean);
                        if (type == 2) {
                            if (houseRoomListVo != null) {
                                String[] assortInfoIdList = houseRoomListVo.getAssortInfoIdList();
                                if (assortInfoIdList != null) {
                                    // Each stored id is compared with every option, and matches
                                    // are pre-checked. Ids with no matching option are ignored.
                                    for (String s : assortInfoIdList) {
                                        for (DictTypeBean dictTypeBean : imageMatchingList) {
                                            if (dictTypeBean.getId().equals(s)) {
                                                dictTypeBean.setCheck(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        adapterMatching.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Option lists handed to the room/hall picker. They stay empty until requestStatus succeeds,
     * so opening the picker earlier shows no choices.
     */
    private ArrayList<DictChannelNameVo> roomList = new ArrayList<>();
    private ArrayList<DictChannelNameVo> hallList = new ArrayList<>();
    /**
     * A roomStatus of 0 means no layout chosen, and submit refuses it. hallStatus may stay 0,
     * because it is never validated.
     */
    private int roomStatus = 0;
    private int hallStatus = 0;

    private void requestStatus() {
        // Clearing first keeps options from doubling if this runs again.
        roomList.clear();
        hallList.clear();
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findRoomTypeOption())
                .subscribe(new ResultObserverBack<HouseRoomOptionVo>() {
                    @Override
                    protected void onSuccess(HouseRoomOptionVo data) {
                        if (data != null) {
                            int[] roomOption = data.getRoomOption();
                            int[] hallOption = data.getHallOption();
                            if (roomOption != null) {
                                for (int x : roomOption) {
                                    DictChannelNameVo dictChannelNameVo = new DictChannelNameVo();
                                    // Each server value becomes a label plus its numeric key. For
                                    // example, 2 gives a label of 2 followed by the room suffix,
                                    // with key 2; the picker reports the key back as roomNum.
                                    dictChannelNameVo.setName(x + "室");
                                    dictChannelNameVo.setKey(x);
                                    roomList.add(dictChannelNameVo);
                                }
                            }
                            if (hallOption != null) {
                                for (int x : hallOption) {
                                    DictChannelNameVo dictChannelNameVo = new DictChannelNameVo();
                                    dictChannelNameVo.setName(x + "厅");
                                    dictChannelNameVo.setKey(x);
                                    hallList.add(dictChannelNameVo);
                                }
                            }

                        }
                        // The dialog is closed whether or not data came back.
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        dialogCancel();
                    }
                });
    }

    @OnClick(R.id.et_house_type)
    public void onEtHouseTypeClicked() {
        HouseManageDialogFragment houseManageDialogFragment = new HouseManageDialogFragment();
        houseManageDialogFragment.setData(roomList, hallList);
        // The picker returns display labels and numeric counts. The labels are joined for display,
        // and only the counts are submitted.
        houseManageDialogFragment.setOnClickHouseManageListener(new HouseManageDialogFragment.OnClickHouseManageListener() {
            @Override
            public void onRoomHallSelect(String room, int roomNum, String hall, int hallNum) {
                etHouseType.setText(room + hall);
                roomStatus = roomNum;
                hallStatus = hallNum;
            }
        });

        houseManageDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.tv_sure)
    public void onTvSureClicked() {
        // Joins the URLs after the placeholder with commas and no trailing comma: ["", "a", "b"]
        // gives "a,b", and a list holding only the placeholder gives "".
        String image = "";
        for (int i = 1; i < imageUpList.size(); i++) {
            if (i == imageUpList.size() - 1) {
                image = image + imageUpList.get(i);
            } else {
                image = image + imageUpList.get(i) + ",";
            }
        }

        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入房型名称");
            return;
        }
        // Only the room count is required; any hall count, including 0, is accepted.
        if (roomStatus == 0) {
            ToastUtil.show("请选择户型");
            return;
        }

        ArrayList<String> assortInfoIdListAL = new ArrayList<>();
        for (DictTypeBean dictTypeBean : imageMatchingList) {
            if (dictTypeBean.isCheck()) {
                assortInfoIdListAL.add(dictTypeBean.getId());
            }
        }
        // Ids of the checked amenity options, in list order; the array is empty when nothing is
        // checked.
        String[] assortInfoIdList = assortInfoIdListAL.toArray(new String[assortInfoIdListAL.size()]);
        String introduction = etInput.getText().toString().trim();
        dialogShow("");
        Map<String, Object> params = new HashMap<>();
        params.put("assortInfoIdList", assortInfoIdList);
        params.put("hallCount", hallStatus);
        params.put("imageUrl", image);
        params.put("introduction", introduction);
        params.put("name", name);
        params.put("roomCount", roomStatus);

        // The add and update paths share the same params. The update also sends the record id and
        // expects no typed body back.
        if (type == 1) {
            RxRetrofitHelper.create(RetrofitManager.create(API_1.class).addHouseType(params))
                    .subscribe(new ResultObserverBack<HouseRoomListVo>() {
                        @Override
                        protected void onSuccess(HouseRoomListVo data) {
                            dialogCancel();
                            // Event code 0 signals an add and 1 an update, so listeners can tell
                            // which happened.
                            EventBus.getDefault().post(new HouseTypeEvent(0));
                            finish();
                        }

                        @Override
                        protected void onError(String errorMsg, int code) {
                            super.onError(errorMsg, code);
                            dialogCancel();
                        }
                    });
        } else {
            params.put("id", houseRoomListVo.getId());
            RxRetrofitHelper.create(RetrofitManager.create(API_1.class).upDateHouseType(params))
                    .subscribe(new ResultObserverBack<Object>() {
                        @Override
                        protected void onSuccess(Object o) {
                            dialogCancel();
                            EventBus.getDefault().post(new HouseTypeEvent(1));
                            finish();
                        }

                        @Override
                        protected void onError(String errorMsg, int code) {
                            super.onError(errorMsg, code);
                            dialogCancel();
                        }

                        // This three-argument error callback also shows the server message, which
                        // the two-argument one does not.
                        @Override
                        protected void onError(String errorMsg, int code, Object data) {
                            super.onError(errorMsg, code, data);
                            dialogCancel();
                            ToastUtil.show(errorMsg);
                        }
                    });
        }
    }


    /**
     * RxPermissions requests all three together and emits a single true only if every one is
     * granted.
     */
    private String[] permissionCamera = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created at field initialization with this activity, so it exists before any tap can use it.
     */
    private final RxPermissions rxPermissions = new RxPermissions(this);


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; the request codes come from GetImageDialogFragment,
        // which started the camera or album intent.
        if (resultCode == RESULT_OK) {// 选择图片(相机/相册)
            switch (requestCode) {
                case GetImageDialogFragment.REQUEST_CAMERA:
                    try {
                        // The photo file is whatever the dialog fragment prepared. A missing
                        // fragment or file, or any exception, ends in the same not-found toast.
                        File fileCamera = imageDialogFragment.getFileCamera();
                        if (fileCamera.exists()) {
                            // isCamera=true marks the file as disposable, so it is deleted after a
                            // successful upload; album files are left alone.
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
                    // The album Uri is turned into a file path; a null or empty path stops with a
                    // toast before any upload.
                    String realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());

                    try {
                        if (realPathFromUri == null || TextUtils.isEmpty(realPathFromUri)) {
                            ToastUtil.show("文件不存在");
                            return;
                        }
                        File fileGallery = new File(realPathFromUri);
                        if (fileGallery.exists()) {
                            upImagePic(fileGallery, false);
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
    }


    /**
     * 上传图片
     *
     * @param fileCamera
     */
    private void upImagePic(File fileCamera, boolean isCamera) {
        // Shows an uploading dialog, then compresses the file with Luban before sending it.
        // Luban's get call runs synchronously here, and if it throws IOException the catch closes
        // the dialog and nothing is sent.
        dialogShow("上传中...");
        try {
            File file = Luban.with(this).load(fileCamera).get(fileCamera.getAbsolutePath());

            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The upload is a multipart form field named "file", sent under the compressed file's
            // name as image/png.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

            RxRetrofitHelper.create(RetrofitManager.create(API.class)
                    .upHeadPortrait(body, "1"))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String bean) {
                            if (isCamera) {
                                // The camera file is deleted on a separate thread only after the
                                // server accepted the upload, so a failed upload keeps it.
                                new Thread(() -> {
                                    fileCamera.delete();
                                }).start();
                            }
                            // The returned URL is appended after existing photos; the rebind
                            // updates the tiles and the n/5 counter.
                            imageUpList.add(bean);
                            adapter.notifyDataSetChanged();
                            dialogCancel();
                        }

                        @Override
                        protected void onError(String errorMsg, int code) {
                            super.onError(errorMsg, code);
                            dialogCancel();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending permission request so its callback cannot run against a destroyed
        // activity.
        if (subscribe != null)
            subscribe.dispose();
    }
}
