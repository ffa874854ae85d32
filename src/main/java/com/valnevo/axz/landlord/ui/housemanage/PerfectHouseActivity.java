/*
 * Loads the room types of one house, shows one editable card per type, and saves all cards back in
 * a single batch request. The loading is chained: doWork loads the list of amenity options, and
 * only when that succeeds does it request the room types for the routed house id. Each room type
 * gets its own deep copy of the options, so ticks on one card never show on another. Each card's
 * views, image list and options are held in an AddDeductionHouseArg, and the save handler reads
 * every card back from those objects. The image picker, the activity result and the upload all
 * reach the right card through the shared pos field. The static numberToChinese and sectionTrans
 * helpers produce the Chinese ordinal shown in each card title and in validation messages.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.base.BaseResponse;
import com.valnevo.axz.landlord.bean.arg.AddDeductionHouseArg;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomListVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.event.makenote.HouseTypeEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.RealPathFromUriUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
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

public class PerfectHouseActivity extends BaseActivity {
    @BindView(R.id.ll_add_deduction)
    LinearLayout llAddDeduction;

    /**
     * Filled from the intent extra "Id" by the generated ARouter injector; it is sent as the "id"
     * parameter of the room-type list request.
     */
    @Autowired(name = "Id")
    String id;

    /**
     * 数字和汉字之间的映射
     */
    private static String[] nums = {"零", "一", "二", "三", "四", "五",
            "六", "七", "八", "九"};

    /**
     * 建立数量级权重 十 百 千
     */
    private static String[] pos_units = {"", "十", "百", "千"};

    /**
     * 万以上的位权
     */
    private static String[] weight_units = {"", "万", "亿"};

    /**
     * Room types from the last list response; cleared before each request so a reload cannot
     * duplicate entries.
     */
    private ArrayList<HouseRoomListVo> houseRoomListVos = new ArrayList<>();
    /**
     * Master copy of the amenity options; it is never bound to a grid, only cloned per card.
     */
    private ArrayList<DictTypeBean> matchingList = new ArrayList<>();
    /**
     * Kept so onActivityResult can ask the same dialog instance for the camera file it created.
     */
    private GetImageDialogFragment imageDialogFragment;
    /**
     * One entry per inflated card, in the same order as the views in llAddDeduction; index i is
     * card i.
     */
    private ArrayList<AddDeductionHouseArg> deductionArgList = new ArrayList<>();
    /**
     * Each camera-tile tap overwrites this, so it holds only the most recent permission request.
     */
    private Disposable subscribe;
    private String[] permissionCamera = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created in a field initializer, so it exists before any click handler can use it.
     */
    private final RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Index of the card whose camera tile opened the picker; upImagePic adds the uploaded URL to
     * this card.
     */
    private int pos = 0;

    @Override
    protected int getResId() {
        return R.layout.activity_perfect_house;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
    }

    @Override
    protected void doWork() {
        super.doWork();
        // The loading dialog stays up across both chained requests and is closed by whichever
        // callback ends the chain.
        dialogShow("");
        getDictTypes();
    }

    /**
     * 获取匹配
     */
    private void getDictTypes() {
        // Cleared first so that a repeated load cannot leave stale or duplicate options behind.
        matchingList.clear();
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The value 2 is the dictionary type sent to the server for this screen's options.
        stringObjectMap.put("type", 2);
        Observable<BaseResponse<List<DictTypeBean>>> observable = RetrofitManager.create(API.class).getDictTypes(stringObjectMap);
        RxRetrofitHelper.create(observable).subscribe(new ResultObserverBack<List<DictTypeBean>>() {
            @Override
            protected void onSuccess(List<DictTypeBean> arg) {
                // A null body ends the chain here and closes the dialog, so no cards are built
                // without options.
                if (arg == null) {
                    dialogCancel();
                    return;
                }
                matchingList.addAll(arg);
                // Starting the room request only after the options arrive means every card is
                // built with a full option list.
                requestList();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    /**
     * 获取列表
     */
    private void requestList() {
        houseRoomListVos.clear();
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The house id comes from the ARouter injection, which runs before doWork.
        stringObjectMap.put("id", id);
        Observable<BaseResponse<List<HouseRoomListVo>>> observable = RetrofitManager.create(API_1.class).findCorvidaeHouseTypeList(stringObjectMap);
        RxRetrofitHelper.create(observable).subscribe(new ResultObserverBack<List<HouseRoomListVo>>() {
            @Override
            protected void onSuccess(List<HouseRoomListVo> arg) {
                // A null or empty list builds no cards; the dialog is closed in both cases.
                if (arg != null) {
                    houseRoomListVos.addAll(arg);
                    if (houseRoomListVos.size() > 0) {
                        for (int i = 0; i < houseRoomListVos.size(); i++) {
                            // Each bean is cloned per room so that setCheck on one card's option
                            // leaves every other card's options unchanged.
                            ArrayList<DictTypeBean> clonedMatchingList = new ArrayList<>();
                            for (DictTypeBean dictTypeBean : matchingList) {
                                clonedMatchingList.add((DictTypeBean) dictTypeBean.clone());
                            }
                            addDeduction(i, houseRoomListVos.get(i), clonedMatchingList);
                        }
                    }
                }
                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    private void addDeduction(int position, HouseRoomListVo houseRoomListVo, ArrayList<DictTypeBean> matchingList) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_perfect_house_type, null);
        TextView tv_pos_des = view.findViewById(R.id.tv_pos_des);
        TextView tv_pos_desc = view.findViewById(R.id.tv_pos_desc);
        // Titles are one-based, so the first card gets numberToChinese(1), which is "一".
        tv_pos_des.setText("房型信息" + numberToChinese(position + 1));
        TextView et_house_type = view.findViewById(R.id.et_house_type);
        et_house_type.setText(houseRoomListVo.getHouseType());
        EditText et_name = view.findViewById(R.id.et_name);
        et_name.setText(houseRoomListVo.getName());
        // When edit power is 1 the name field is disabled and the hint says so; every other value
        // leaves the name editable.
        if (houseRoomListVo.getEditPower() == 1) {
            et_name.setEnabled(false);
            tv_pos_desc.setText("（有租约，不可编辑房型名称）");
        } else {
            et_name.setEnabled(true);
            tv_pos_desc.setText("（无租约，可编辑房型名称）");
        }
        EditText et_input = view.findViewById(R.id.et_input);
        et_input.setText(houseRoomListVo.getIntroduction());
        GridShowAllView grid_image = view.findViewById(R.id.grid_image_view);
        TextView tv_item_num = view.findViewById(R.id.tv_item_num);
        ArrayList<String> imageUpList = new ArrayList<>();
        // Index 0 is an empty placeholder that the grid draws as the camera tile; real image URLs
        // start at index 1.
        imageUpList.add("");
        String imageUrl = houseRoomListVo.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            // The server stores the image URLs as one comma-joined string, so "a,b" becomes ["",
            // "a", "b"].
            String[] split = imageUrl.split(",");
            for (String url : split) {
                imageUpList.add(url);
            }
        }
        GridShowAllView grid_match = view.findViewById(R.id.grid_view);
        // Bundles this card's views and lists so that notifyDeduction, upImagePic and
        // onViewClicked can reach them by index.
        AddDeductionHouseArg arg = new AddDeductionHouseArg();
        arg.setPosition(position);
        arg.setHouseRoomListVo(houseRoomListVo);
        arg.setEt_name(et_name);
        arg.setEt_input(et_input);
        arg.setTv_item_num(tv_item_num);
        arg.setGrid_image(grid_image);
        arg.setGrid_match(grid_match);
        arg.setImageUpList(imageUpList);
        arg.setMatchingList(matchingList);
        // The arg is added before the view, so the list index and the view order in llAddDeduction
        // stay the same.
        deductionArgList.add(arg);
        llAddDeduction.addView(view);
        // Called once per card, so every existing card's adapters are rebuilt each time a new card
        // is added.
        notifyDeduction();
    }

    private void notifyDeduction() {
        if (deductionArgList.size() > 0) {
            // Each pass rebuilds both grid adapters for one card from that card's own arg.
            for (int i = 0; i < deductionArgList.size(); i++) {
                // The effectively final copy of i lets the click lambdas below record which card
                // was tapped.
                int index = i;
                AddDeductionHouseArg arg = deductionArgList.get(i);
                GridShowAllView grid_image = arg.getGrid_image();
                ArrayList<String> imageUpList = arg.getImageUpList();
                TextView tv_item_num = arg.getTv_item_num();
                HelperAdapter<String> imageUpListAdapter = new HelperAdapter<String>(this, imageUpList, new int[]{R.layout.item_image_up}) {
                    @Override
                    public void HelpConvert(HelperViewHolder holder, int position, String item) {
                        // The placeholder is subtracted, so a list of ["", "a", "b"] shows "2/5".
                        tv_item_num.setText((imageUpList.size() - 1) + "/5");
                        // Position 0 is always the placeholder, so it shows the camera tile and
                        // never a close button.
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
                                                        // A size below 6 means fewer than five real images,
                                                        // since one slot is the placeholder; at five, a
                                                        // toast is shown and no picker opens.
                                                        if (imageUpList.size() < 6) {
                                                            // pos is set before the picker opens because the
                                                            // upload callback uses it to find the target card.
                                                            pos = index;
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
                            // Image tiles cannot be clicked; only their close button reacts to
                            // taps.
                            holder.setEnableIv(R.id.iv_image, false);
                            // The image is loaded from its URL, with a fallback drawable shown if
                            // loading fails.
                            holder.setImageGlideCropErrorUrl(R.id.iv_image, item, R.drawable.image_up_4);
                            holder.setVisible(R.id.iv_close, true);
                            holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // position is an int, so this removes by index; it is never 0
                                    // here, so the placeholder stays.
                                    imageUpList.remove(position);
                                    notifyDataSetChanged();
                                }
                            });
                        }

                    }
                };
                grid_image.setAdapter(imageUpListAdapter);
                // The adapter is stored on the arg so upImagePic can refresh this card's grid
                // after adding a URL.
                arg.setAdapter(imageUpListAdapter);

                GridShowAllView grid_match = arg.getGrid_match();
                ArrayList<DictTypeBean> matchingList = arg.getMatchingList();
                // Ticks the options saved for this room by comparing ids; ids that match no option
                // are ignored.
                String[] assortInfoIdList = arg.getHouseRoomListVo().getAssortInfoIdList();
                if (assortInfoIdList != null) {
                    if (assortInfoIdList.length > 0) {
                        for (String ss : assortInfoIdList) {
                            for (DictTypeBean dictTypeBean : matchingList) {
                                // Calls getId() on the option, so an option with a null id would
                                // throw here.
                                if (dictTypeBean.getId().equals(ss)) {
                                    dictTypeBean.setCheck(true);
                                }
                            }
                        }
                    }
                }
                HelperAdapter<DictTypeBean> matchingListAdapter = new HelperAdapter<DictTypeBean>(this, matchingList, new int[]{R.layout.item_staff_manage_add_power}) {
                    @Override
                    public void HelpConvert(HelperViewHolder holder, int position, DictTypeBean dictTypeBean) {
                        holder.setText(R.id.tv_title, dictTypeBean.getName());
                        holder.setTextColorRes(R.id.tv_title, dictTypeBean.isCheck() ? R.color.mainColor : R.color.grey_666);
                        holder.setBackground(R.id.tv_title, dictTypeBean.isCheck() ? getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line) : getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg));
                        // Toggling changes the bean held in the card's own list, and onViewClicked
                        // later reads these flags.
                        holder.setOnClickListener(R.id.tv_title, view -> {
                            dictTypeBean.setCheck(!dictTypeBean.isCheck());
                            notifyDataSetChanged();
                        });
                    }
                };
                grid_match.setAdapter(matchingListAdapter);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The camera path reads the file the dialog created, and that file is deleted once the
            // upload succeeds.
            if (requestCode == GetImageDialogFragment.REQUEST_CAMERA) {
                try {
                    // A missing dialog or file lands in the catch and shows the same "file
                    // missing" toast.
                    File fileCamera = imageDialogFragment.getFileCamera();
                    if (fileCamera.exists()) {
                        upImagePic(fileCamera, true);
                    } else {
                        ToastUtil.show("文件不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("文件不存在");
                }
            } else if (requestCode == GetImageDialogFragment.REQUEST_ALBUM) {
                // The album path resolves the content Uri to a file path; that file is uploaded
                // and kept.
                String path = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                try {
                    if (path == null || TextUtils.isEmpty(path)) {
                        ToastUtil.show("文件不存在");
                        return;
                    }
                    File file = new File(path);
                    if (file.exists()) {
                        upImagePic(file, false);
                    } else {
                        ToastUtil.show("文件不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("文件不存在");
                }
            }
        }
    }

    /**
     * Compresses the file, uploads it as the multipart field "file", and adds the returned URL to
     * card pos; delete controls whether the source file is removed afterwards.
     */
    private void upImagePic(File file, boolean delete) {
        dialogShow("上传中...");
        try {
            // A compression failure throws IOException, which closes the dialog without starting
            // an upload.
            File compressedFile = Luban.with(this).load(file).get(file.getAbsolutePath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), compressedFile);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", compressedFile.getName(), requestBody);
            // The success payload is read as the uploaded image's URL string.
            Observable<BaseResponse<String>> observable = RetrofitManager.create(API.class).upHeadPortrait(filePart, "1");
            RxRetrofitHelper.create(observable).subscribe(new ResultObserverBack<String>() {
                @Override
                protected void onSuccess(String result) {
                    // Only camera files are deleted, and the deletion runs on a separate thread.
                    if (delete) {
                        new Thread(() -> file.delete()).start();
                    }
                    // This bounds check skips the add if pos no longer points to a card.
                    if (pos < deductionArgList.size()) {
                        AddDeductionHouseArg addDeductionHouseArg = deductionArgList.get(pos);
                        // Adding to the list and notifying the stored adapter makes the new tile
                        // appear and raises the counter.
                        addDeductionHouseArg.getImageUpList().add(result);
                        addDeductionHouseArg.getAdapter().notifyDataSetChanged();
                    }
                    dialogCancel();
                }

                @Override
                protected void onError(String msg, int code) {
                    super.onError(msg, code);
                    dialogCancel();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
        }
    }

    /**
     * Checks every card, copies the edited values back into each HouseRoomListVo, then sends them
     * all in one request.
     */
    @OnClick(R.id.cl_bottom)
    public void onViewClicked() {
        if (deductionArgList == null || deductionArgList.size() == 0) {
            ToastUtil.show("暂无数据");
            return;
        }
        // This local list shadows the field and holds only the objects being submitted.
        ArrayList<HouseRoomListVo> houseRoomListVos = new ArrayList<>();
        for (int i = 0; i < deductionArgList.size(); i++) {
            AddDeductionHouseArg arg = deductionArgList.get(i);
            // The first card with a blank trimmed name stops the save and names that card in the
            // toast, for example "房型信息二" for the second card.
            String string_name = arg.getEt_name().getText().toString().trim();
            if (TextUtils.isEmpty(string_name)) {
                ToastUtil.show("房型信息" + numberToChinese(i + 1) + "  房型名称为空");
                return;
            }
            String string_des = arg.getEt_input().getText().toString().trim();
            HouseRoomListVo houseRoomListVo = arg.getHouseRoomListVo();
            houseRoomListVo.setName(string_name);
            houseRoomListVo.setIntroduction(string_des);
            ArrayList<String> imageUpList = arg.getImageUpList();
            String string_imageUrls = "";
            // Starting at 1 skips the placeholder, so ["", "a", "b"] becomes "a,b" and a list with
            // only the placeholder becomes "".
            for (int j = 1; j < imageUpList.size(); j++) {
                if (j == imageUpList.size() - 1) {
                    string_imageUrls = string_imageUrls + imageUpList.get(j);
                } else {
                    string_imageUrls = string_imageUrls + imageUpList.get(j) + ",";
                }
            }
            houseRoomListVo.setImageUrl(string_imageUrls);
            ArrayList<String> strings = new ArrayList<>();
            // Only ticked options are sent, so a card with nothing ticked sends an empty id array.
            for (DictTypeBean dictTypeBean : arg.getMatchingList()) {
                if (dictTypeBean.isCheck()) {
                    strings.add(dictTypeBean.getId());
                }
            }
            houseRoomListVo.setAssortInfoIdList(strings.toArray(new String[strings.size()]));
            houseRoomListVos.add(houseRoomListVo);
        }
        dialogShow("");
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Every card is sent under one key, so the request either updates all of them or reports a
        // single error.
        stringObjectMap.put("houseTypeUpdateList", houseRoomListVos);
        Observable<BaseResponse<Object>> observable = RetrofitManager.create(API_1.class).batchUpdate(stringObjectMap);
        RxRetrofitHelper.create(observable).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object arg) {
                dialogCancel();
                // Other screens are told about the change through the event code 3 before this
                // screen closes.
                EventBus.getDefault().post(new HouseTypeEvent(3));
                finish();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }

            // This overload also shows the server's message to the user, which the two-argument
            // overload does not.
            @Override
            protected void onError(String msg, int code, Object data) {
                super.onError(msg, code, data);
                dialogCancel();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the latest permission callback from opening a dialog after the
        // activity is destroyed.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * 将一个整数转换成中文数字
     *
     * @param num
     * @return
     */
    public static String numberToChinese(int num) {
        // Zero is handled first because the loop below would otherwise return an empty string.
        if (num == 0) {// 零的情况
            return nums[0];
        }
        String unit = "";
        int position = 0;// 对应的万/亿位权
        boolean needZero = false;// 是否在前面补零
        // Splits the number into four-digit sections from the lowest up; section k gets
        // weight_units[k], so values of 10^12 and above run past that array.
        while (num > 0) {
            int section = num % 10000;
            // A zero is put between this section and the lower one when the lower section is
            // between 1 and 999; for example 10010 gives "一万零一十".
            if (needZero) {
                unit = nums[0] + unit;
            }
            String sectionStr = sectionTrans(section);
            if (section != 0) {
                // A section of zero gets no unit, so 100000 yields "" and then "一十万".
                sectionStr = sectionStr + weight_units[position];
            }
            unit = sectionStr + unit;
            // This flag is read on the next, higher section, because the zero belongs between the
            // two sections.
            needZero = section < 1000 && section > 0;
            num = num / 10000;
            position++;
        }
        // Drops the leading "一" from short results, so 10 becomes "十" and 12 becomes "十二" rather
        // than "一十" and "一十二".
        if ((unit.length() == 2 || unit.length() == 3) && unit.contains("一十")) {
            // 纠正一十开头的问题
            unit = unit.substring(1, unit.length());
        }
        // Longer results that start with "一十" lose the "一" too, so 150000 becomes "十五万".
        if (unit.indexOf("一十") == 0) {
            // 纠正一十
            unit = unit.replaceFirst("一十", "十");
        }
        return unit;
    }

    /**
     * 以千_百_十 为单位 将数字转换为汉字
     *
     * @param num
     * @return
     */
    public static String sectionTrans(int num) {
        // Builds the text of one section (0 to 9999) from the lowest digit up, putting each digit
        // with its place unit at the front.
        StringBuilder sectionStr = new StringBuilder();
        // Starting at 1 means trailing zeros add nothing, so 100 gives "一百"; a zero after a
        // nonzero digit adds a single "零", so 1001 gives "一千零一".
        int needZero = 1;// 为 0 时遇到零位需要补零
        int pos = 0;// 对应拼接pos_units里
        while (num > 0) {
            int v = num % 10;
            // Runs of zeros produce only one "零", because the flag is reset after the first one.
            if (v == 0) {
                if (needZero == 0) {
                    sectionStr.insert(0, nums[0]);
                    needZero = 1;
                }
            } else {
                needZero = 0;
                sectionStr.insert(0, pos_units[pos]);// 插入个 十 百 千
                sectionStr.insert(0, nums[v]);// 插入数字
            }
            // pos advances for every digit, zero or not, so each digit keeps its place unit; 105
            // gives "一百零五".
            pos++;
            num = num / 10;
        }
        // An input of 0 never enters the loop and returns an empty string.
        return sectionStr.toString();
    }
}
