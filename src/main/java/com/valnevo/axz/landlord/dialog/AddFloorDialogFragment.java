/*
 * Full-screen dialog that the user cannot cancel, for picking a floor count and a rooms-per-floor
 * count, each from 1 to 30, and confirming them. Tapping a row opens a wheel picker that is built
 * on first use and reused after that. The picker's own confirm button writes the chosen zero-based
 * index to floorIndex or roomsIndex and updates the row label. The dialog's confirm button turns
 * both indexes into counts and posts them as an AddFloorEvent, so the result reaches the receiver
 * through EventBus rather than a callback.
 */
package com.valnevo.axz.landlord.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.event.AddFloorEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AddFloorDialogFragment extends BaseDialogFragment {

    private Window window;
    /**
     * Zero-based positions in the lists below; 0 stands for 1 floor and 1 room until the user
     * picks something else.
     */
    private int floorIndex = 0;
    private int roomsIndex = 0;
    private OptionsPickerView<String> floorPicker = null;
    private OptionsPickerView<String> roomsPicker = null;
    /**
     * Labels shown by the pickers; position i holds the number i+1, and the room list adds the 间
     * suffix.
     */
    private List<String> totalFloorCount = new ArrayList<>();
    private List<String> totalRoomsByFloorCount = new ArrayList<>();

    @BindView(R.id.tv_floor_count)
    TextView tv_floor_count;

    @BindView(R.id.tv_room_count)
    TextView tv_room_count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_add_floor, container, false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back key and outside taps are disabled, so only the cancel or confirm button closes
        // the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        int index = 0;
        while (index < 30) {
            // The pre-increment makes the first pass add "1" and "1间" and the last pass add "30"
            // and "30间", giving 30 entries in each list.
            totalFloorCount.add(String.format(Locale.CHINA, "%d", ++index));
            totalRoomsByFloorCount.add(String.format(Locale.CHINA, "%d间", index));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (null != dialog) {
            window = dialog.getWindow();
        }

        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = getResources().getDisplayMetrics().widthPixels;
            // The dialog window fills the screen, and the pickers attach to this window's content
            // view.
            params.height = getResources().getDisplayMetrics().heightPixels;
            window.setAttributes(params);
        }

    }

    @OnClick({R.id.cl_add_floor_count, R.id.cl_add_room_count, R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_add_floor_count:
                showFloorPicker();
                break;

            case R.id.cl_add_room_count:
                showRoomsPicker();
                break;

            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_sure:
                // Indexes become counts by adding one: choosing "5" and "4间" stores indexes 4 and
                // 3, which posts 5 floors with 4 rooms each.
                EventBus.getDefault().post(new AddFloorEvent(floorIndex+1, roomsIndex+1));
                dismiss();
                break;
        }
    }

    private void showFloorPicker() {
        // Built once and cached; later taps reuse it and only move the wheel to the last confirmed
        // index.
        if (floorPicker == null) {
            // The picker is attached to this dialog's window, which onStart stores, so it is drawn
            // inside the dialog rather than in the activity behind it.
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
                floorIndex = options1;
                tv_floor_count.setText(totalFloorCount.get(options1));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tvCancel.setOnClickListener(view -> floorPicker.dismiss());
                tvSure.setOnClickListener(view -> {
                    // returnData fires the selection callback above with the current wheel
                    // position; cancel skips it, so floorIndex stays as it was.
                    floorPicker.returnData();
                    floorPicker.dismiss();
                });
            }).setOutSideColor(Color.TRANSPARENT)
                    .setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f).setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) window.getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true).setTextColorCenter(Color.BLACK).isAlphaGradient(true);

            floorPicker = builder.build();
            floorPicker.setPicker(totalFloorCount);
        }

        floorPicker.setSelectOptions(floorIndex);
        floorPicker.show();
    }

    /**
     * Built the same way as in showFloorPicker, but reads and writes roomsIndex and the room
     * labels instead.
     */
    private void showRoomsPicker() {
        if (roomsPicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
                roomsIndex = options1;
                tv_room_count.setText(totalRoomsByFloorCount.get(options1));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tvCancel.setOnClickListener(view -> roomsPicker.dismiss());
                tvSure.setOnClickListener(view -> {
                    roomsPicker.returnData();
                    roomsPicker.dismiss();
                });
            }).setOutSideColor(Color.TRANSPARENT)
                    .setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f).setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) window.getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true).setTextColorCenter(Color.BLACK).isAlphaGradient(true);

            roomsPicker = builder.build();
            roomsPicker.setPicker(totalRoomsByFloorCount);
        }

        roomsPicker.setSelectOptions(roomsIndex);
        roomsPicker.show();
    }

}
