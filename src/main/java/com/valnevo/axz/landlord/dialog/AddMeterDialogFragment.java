/*
 * Shows a centered, non-cancelable dialog that asks for a water or electricity meter number plus a
 * meter type, and hands both back through AddMeterListener. When the view is created it sets the
 * title and hint from type and requests the type list from the dictionary endpoint. The response
 * fills meterTypeList and the parallel name list meterTypeStrList and shows the first name.
 * Tapping the type label opens a wheel picker that is built once and reused, and whose choice sets
 * typeIndex. Confirm passes type, the trimmed number and the id at typeIndex, or an empty id if no
 * types loaded.
 */
package com.valnevo.axz.landlord.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMeterDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_type)
    TextView tv_type;

    private Window window;
    /**
     * 1 selects the water-meter texts; any other value, including the default 0, selects the
     * electricity texts.
     */
    private int type;
    private AddMeterListener listener;
    /**
     * Index into both meterTypeList and meterTypeStrList; it stays 0 until the picker reports a
     * choice, so confirming without picking sends the first loaded type.
     */
    private int typeIndex = 0;

    private OptionsPickerView<String> typePicker = null;
    /**
     * Names shown in the picker, kept in the same order as meterTypeList so that one index
     * addresses both lists.
     */
    private List<String> meterTypeStrList = new ArrayList<>();
    private List<DictChannelNameVo> meterTypeList = new ArrayList<>();

    public interface AddMeterListener {
        /**
         * typeId is the chosen type's id, or "" when no types were loaded.
         */
        void sure(int meterType, String sn, String typeId);
    }

    public AddMeterDialogFragment() {
    }

    /**
     * Only this constructor sets type and listener; the no-argument one leaves type at 0 and
     * listener null.
     */
    public AddMeterDialogFragment(int type, AddMeterListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        rootView = inflater.inflate(R.layout.dialog_fragment_add_meter, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        // A dialog the system re-creates has lost its type and listener, so it closes by itself.
        if (savedInstanceState != null) dismiss();

        tv_title.setText(type == 1? "水表号" : "电表号");
        et_input.setHint(type == 1? "请输入水表号" : "请输入电表号");

        getMeterType();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Only emptiness after trimming is checked, so "  " is rejected and any other text
                // is accepted as typed.
                if (TextUtils.isEmpty(et_input.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的设备IMEI");
                } else {
                    if (listener != null) {
                        // This guard avoids get(0) on an empty list when the request failed or
                        // returned nothing.
                        if (meterTypeList.size() > 0) {
                            listener.sure(type, et_input.getText().toString().trim(), meterTypeList.get(typeIndex).getId());
                        } else {
                            listener.sure(type, et_input.getText().toString().trim(), "");
                        }
                    }
                    // The dialog closes after a non-empty entry even when no listener is set; an
                    // empty entry keeps it open.
                    dismiss();
                }
                break;
            case R.id.tv_type:
                showTypePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is cached in a field because showTypePicker later uses its decor view as
            // the picker's parent.
            window = dialog.getWindow();
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            // Width and height are set to the full screen size, so the transparent window covers
            // the display and the layout draws its own centered box.
            attributes.width = getResources().getDisplayMetrics().widthPixels;
            attributes.height = getResources().getDisplayMetrics().heightPixels;
            window.setAttributes(attributes);
        }
    }

    /**
     * 获取表类型列表
     */
    private void getMeterType() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 7);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).dictChannel(params))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> body) {
                        // A null body leaves meterTypeList unchanged; the loop then copies a name
                        // for every entry in meterTypeList.
                        if (body != null) meterTypeList.addAll(body);
                        for (int i = 0; i < meterTypeList.size(); i++) {
                            meterTypeStrList.add(meterTypeList.get(i).getName());
                        }
                        // typeIndex is 0 here unless a pick already happened, so the label
                        // normally shows the first name.
                        if (meterTypeStrList.size() > 0) {
                            tv_type.setText(meterTypeStrList.get(typeIndex));
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // On failure only the base observer's handling runs; the lists stay empty
                        // and showTypePicker then returns at once.
                        super.onError(msg, code);
                    }
                });
    }

    /**
     * 首次使用时创建表类型选择器, 然后弹出选择框
     */
    private void showTypePicker() {
        // With no meter types loaded there is nothing to pick, so the picker stays closed.
        if (meterTypeStrList.isEmpty()) return;
        // The picker is built only on the first tap, and setPicker runs only here, so names added
        // later do not reach it.
        if (typePicker == null) {
            // options1 is the selected row; for example, row 2 sets typeIndex to 2 and shows the
            // third name.
            typePicker = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) ->{
                typeIndex = options1;
                tv_type.setText(meterTypeStrList.get(options1));
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        TextView cancel = v.findViewById(R.id.tv_cancel);
                        TextView sure = v.findViewById(R.id.tv_sure);
                        TextView title = v.findViewById(R.id.tv_title);
                        title.setText("请选择");
                        cancel.setOnClickListener(view -> typePicker.dismiss());
                        sure.setOnClickListener(v1 -> {
                            // returnData fires the select callback above with the current wheel
                            // row before the picker closes.
                            typePicker.returnData();
                            typePicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)//设置滚轮文字大小
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))//设置分割线的颜色
                    .setLineSpacingMultiplier((float) 2.8)//设置行间距倍数
                    .setItemVisibleCount(3)//设置可见数量
                    .setCyclic(false, false, false)//循环与否
                    .setDecorView(window.getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)//设置点击外部关闭选择器
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)//透明度渐变
                    .build();
            typePicker.setPicker(meterTypeStrList);
        }
        // Reopening the picker starts the wheel at the row chosen last time.
        typePicker.setSelectOptions(typeIndex);
        typePicker.show();
    }
}
