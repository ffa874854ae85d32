/*
 * Screen that adds a cost bill to a contract. On start it loads payer and room details by detailId
 * and loads the cost-type list, which is enum type 64. It also builds a photo grid whose first
 * cell is an add button, a cost-type picker, and a date picker limited to today through one year
 * ahead. Each photo the user picks is compressed and uploaded, and the returned string is appended
 * to imageUpList. Submitting validates type, date and amount, joins the uploaded strings with
 * commas, posts the bill, then broadcasts BaseEvent(1) and finishes.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.contract.AddCostBillVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.event.BaseEvent;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

//新增账单
public class AddCostBillActivity extends BaseActivity {

    /**
     * Filled from the "ContractId" intent extra and sent as contractInfoId on submit.
     */
    String contractId;
    /**
     * Filled from the "DetailId" intent extra and used as the id when looking up the payer.
     */
    String detailId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cl_type)
    ConstraintLayout clType;
    @BindView(R.id.et_type)
    TextView etType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_date)
    TextView etDate;
    @BindView(R.id.cl_date)
    ConstraintLayout clDate;
    @BindView(R.id.et_bill)
    EditText etBill;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.grid_view)
    GridShowAllView gridView;
    @BindView(R.id.cl_before_reading)
    ConstraintLayout clBeforeReading;
    @BindView(R.id.et_before_reading)
    EditText etBeforeReading;
    @BindView(R.id.cl_reading)
    ConstraintLayout clReading;
    @BindView(R.id.et_reading)
    EditText etReading;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * One dialog instance is reused, and it receives typeNameList again each time it opens.
     */
    private ListSelectDialogFragment typeDialogFragment = new ListSelectDialogFragment();
    /**
     * Empty until getEnumsInfo succeeds, so opening the type picker before then shows no entries.
     */
    private List<DictChannelNameVo> typeNameList = new ArrayList<>();
    private HelperAdapter adapter;
    /**
     * Key of the chosen cost type. 0 means none is chosen and blocks submit, and 6 hides both
     * meter-reading rows.
     */
    private int fillId = 0;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Index 0 always holds the "" placeholder that renders as the add button, and indices 1 onward
     * hold uploaded image strings.
     */
    private List<String> imageUpList = new ArrayList<>();
    /**
     * Assigned when the add dialog opens, and read back in onActivityResult to find the camera
     * file.
     */
    private GetImageDialogFragment imageDialogFragment;
    /**
     * 相机权限
     */
    private String[] permissionCamera = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private TimePickerView timePickerView;

    /**
     * 权限
     */
    private final RxPermissions rxPermissions = new RxPermissions(this);

    /**
     * Holds only the most recent permission request, which onDestroy disposes.
     */
    private Disposable subscribe;

    @Override
    protected int getResId() {
        return R.layout.activity_add_cost_bill;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        EditTextInputUtils.inputWatch(etInput, tvNum, 50);
    }

    @Override
    protected void doWork() {
        super.doWork();
        Map<String, Object> map = new HashMap<>();
        map.put("id", detailId);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class)
                .findBillPayerById(map))
                .subscribe(new ResultObserverBack<AddCostBillVo>() {
                    @Override
                    protected void onSuccess(AddCostBillVo addCostBillVo) {
                        // A null response leaves the header fields as the layout defines them.
                        if (addCostBillVo != null){
                            tvName.setText(addCostBillVo.getLesseeName());
                            tvPhone.setText(addCostBillVo.getLesseePhone());
                            tvRoom.setText(addCostBillVo.getName());
                            // Type 1 relabels the two location rows as apartment name and address
                            // and fills them from the apartment fields. Any other type keeps the
                            // layout labels and uses the housing estate and house address.
                            if (addCostBillVo.getType() == 1){
                                tv5.setText("公寓名称");
                                tv6.setText("公寓地址");
                                tvStore.setText(addCostBillVo.getApartmentInfoName());
                                tvAddress.setText(addCostBillVo.getApartmentInfoAddress());
                            }else {
                                tvStore.setText(addCostBillVo.getHousingEstate());
                                tvAddress.setText(addCostBillVo.getHouseAddress());
                            }
                        }
                    }
                });
        // The loading dialog covers only the type-list request, and both its success and error
        // paths close it.
        dialogShow("");
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", 64);
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getEnumsInfo(maps))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> list) {
                        if (list != null && list.size() > 0) {
                            // Copies value into name, so getName, which fills etType on selection,
                            // yields the value text.
                            for (DictChannelNameVo v : list) {
                                v.setName(v.getValue());
                            }
                            typeNameList.addAll(list);
                        }
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });

        // The placeholder is added before the adapter is built, so position 0 renders as the add
        // button.
        imageUpList.add("");
        adapter = new HelperAdapter<String>(this, imageUpList, new int[]{R.layout.item_image_up}) {
            @Override
            public void HelpConvert(HelperViewHolder helper, int position, String item) {
                if (position == 0) {
                    helper.setImageResource(R.id.iv_image, R.mipmap.register_auth_camera_short);
                    helper.setVisible(R.id.iv_close, false);
                    helper.setEnableIv(R.id.iv_image, true);
                    helper.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            subscribe = rxPermissions
                                    .request(permissionCamera).subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                // The size includes the placeholder. For example, a
                                                // size of 6 means five uploaded images, so a sixth
                                                // is refused with the toast.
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
                    helper.setEnableIv(R.id.iv_image, false);
                    helper.setImageGlideCropErrorUrl(R.id.iv_image, item, R.drawable.image_up_4);
                    helper.setVisible(R.id.iv_close, true);
                    helper.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes by the bound position. Position 0 never shows a close
                            // button, so the placeholder cannot be removed.
                            imageUpList.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        typeDialogFragment.setOnClickSureListener(new ListSelectDialogFragment.OnClickSureListener() {
            @Override
            public void onClick(ListSelectDialogFragment f, DictChannelNameVo vo) {
                fillId = vo.getKey();
                // Cost type 6 needs no meter readings, and every other type shows both reading
                // rows.
                if (fillId == 6) {
                    clBeforeReading.setVisibility(View.GONE);
                    clReading.setVisibility(View.GONE);
                } else {
                    clBeforeReading.setVisibility(View.VISIBLE);
                    clReading.setVisibility(View.VISIBLE);
                }
                etType.setText(vo.getName());
            }
        });

        // The picker opens on today, which is also the earliest selectable date.
        Calendar selectedDate = Calendar.getInstance();

        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        /*结束时间*/
        Calendar startDate = Calendar.getInstance();
        // Used as the upper bound of the range, the same day one year ahead, so the selectable
        // span runs from today to that day.
        startDate.set(year + 1, month, day);

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is stored as yyyy-MM-dd text, and submit appends the time of day to it.
                String select = simpleDateFormat.format(date);
                etDate.setText(select);
            }
        }).setLayoutRes(R.layout.pickerview_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onTimeSelect with the wheels' current value, and
                        // dismiss then closes the picker.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black_333))
                .setSubmitText("确定")
                .setTitleText("选择日期")
                .setDate(selectedDate)
                .setRangDate(selectedDate, startDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
    }

    @OnClick(R.id.tv_sure)
    public void onTvSureClicked() {
        // Checks run in the order type, date, amount. The first failure shows a toast and returns
        // without sending anything.
        if (fillId == 0) {
            ToastUtil.show("请选择费用类型");
            return;
        }
        String date = etDate.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            ToastUtil.show("请选择日期");
            return;
        }
        String bill = etBill.getText().toString().trim();
        if (TextUtils.isEmpty(bill)) {
            ToastUtil.show("请输入金额");
            return;
        }
        String input = etInput.getText().toString().trim();
        StringBuilder images = new StringBuilder("");
        // Skips the placeholder at index 0 and joins the rest with commas. For example, ["", a, b]
        // gives "a,b", and a list holding only the placeholder gives "".
        if (imageUpList.size() >= 2) {
            for (int i = 1; i < imageUpList.size(); i++) {
                if (i == imageUpList.size() - 1) {
                    images.append(imageUpList.get(i));
                } else {
                    images.append(imageUpList.get(i)).append(",");
                }
            }
        }
        // Both readings are sent for every type. When hidden for type 6 they carry whatever the
        // fields hold, which is "" if the user never typed in them.
        String beforeReading = etBeforeReading.getText().toString().trim();
        String reading = etReading.getText().toString().trim();

        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("contractInfoId", contractId);
        map.put("type", fillId);
        map.put("totalAmount", bill);
        // Sets the expiry to the last second of the chosen day.
        map.put("expireTime", date + " 23:59:59");
        map.put("lastReading", beforeReading);
        map.put("nowReading", reading);
        // The note is sent only when it is non-empty, while paymentVoucher is always sent,
        // possibly as "".
        if (!TextUtils.isEmpty(input)) {
            map.put("billExplain", input);
        }
        map.put("paymentVoucher", images.toString());

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class)
                .addCostBill(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        dialogCancel();
                        // Posts BaseEvent(1) on the default EventBus before closing, so
                        // subscribers elsewhere can react to the new bill.
                        EventBus.getDefault().post(new BaseEvent(1));
                        finish();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        super.onError(message, code);
                        dialogCancel();
                    }
                });
    }

    @OnClick(R.id.cl_type)
    public void onClTypeClicked() {
        // Sets the data on every open, so types that arrived after an earlier open still appear.
        typeDialogFragment.setData(typeNameList, "选择费用类型");
        typeDialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.cl_date)
    public void onClDateClicked() {
        timePickerView.show(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last permission subscription is disposed, because earlier taps overwrote the
        // field.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GetImageDialogFragment.REQUEST_ALBUM:
                    // The album returns a URI, which is resolved to a file path. A null or empty
                    // path, or a file that does not exist, ends in the same toast.
                    String path = RealPathFromUriUtils.getRealPathFromUri(AddCostBillActivity.this, data.getData());
                    try {
                        if (path != null && !TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (file.exists()) {
                                // The second argument marks the source: 1 for album, 2 for camera.
                                // It decides whether the file is deleted after upload.
                                upImagePic(file, 1);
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
                case GetImageDialogFragment.REQUEST_CAMERA:
                    try {
                        // The camera file comes from the dialog that started the capture. Any
                        // exception here, including a missing dialog, ends in the same toast.
                        File resultFile = imageDialogFragment.getFileCamera();
                        if (resultFile.exists()) {
                            upImagePic(resultFile, 2);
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

    private void upImagePic(File resultFile, int type) {
        dialogShow("上传中...");
        try {
            // Compresses the image with Luban on the calling thread before upload. An IOException
            // here closes the loading dialog and uploads nothing.
            File file = Luban.with(this).load(resultFile).get(resultFile.getAbsolutePath());
            // Sent as a multipart part named "file" with an image/png media type, whatever the
            // source format is.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            RxRetrofitHelper.create(RetrofitManager.create(API.class)
                    .upHeadPortrait(body, "1"))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String s) {
                            // After a successful upload, a camera capture file is deleted on a
                            // background thread, while album originals are left in place.
                            new Thread(() -> {
                                if (type == 2) {
                                    resultFile.delete();
                                }
                            }).start();
                            // The returned string is appended after the existing entries, and the
                            // grid is refreshed so the new image shows before the add button's
                            // limit check.
                            imageUpList.add(s);
                            adapter.notifyDataSetChanged();
                            dialogCancel();
                        }

                        @Override
                        protected void onError(String message, int code) {
                            // On failure nothing is added to imageUpList, so the grid stays as it
                            // was.
                            super.onError(message, code);
                            dialogCancel();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
        }
    }
}
