/*
 * Shows two single-choice lists built from DictChannelNameVo items and reports the checked pair.
 * setData must be called before show, because onCreateView reads both lists once to build the
 * rows. On Sure the listener runs before dismiss, and it gets each checked item's name and key in
 * order: room name, room key, hall name, hall key.
 */
package com.valnevo.axz.landlord.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Room and hall count picker for a house type: one list of "N室" options and one of "N厅"
 * options, the first of each chosen by default. Sure hands both names and keys to the listener;
 * with either list empty it only closes.
 */
public class HouseManageDialogFragment extends BaseDialogFragment {
    /**
     * Empty until setData is called; left empty, both lists show no rows and Sure only closes the
     * dialog.
     */
    private ArrayList<DictChannelNameVo> roomList = new ArrayList<>();
    private ArrayList<DictChannelNameVo> hallList = new ArrayList<>();
    private OnClickHouseManageListener onClickHouseManageListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_house_manage, container, false);

        ListView lv_room = fd(R.id.lv_room);
        ListView lv_hall = fd(R.id.lv_hall);
        initList(lv_room, roomList);
        initList(lv_hall, hallList);

        fd(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        fd(R.id.tv_sure).setOnClickListener(v -> {
            // getCheckedItemPosition is -1 when no row is checked, which initList leaves so only
            // for an empty list. For example, a checked third room row gives 2, so roomList.get(2)
            // is read.
            int room = lv_room.getCheckedItemPosition();
            int hall = lv_hall.getCheckedItemPosition();
            if (onClickHouseManageListener != null && room >= 0 && hall >= 0) {
                onClickHouseManageListener.onRoomHallSelect(roomList.get(room).getName(), roomList.get(room).getKey(),
                        hallList.get(hall).getName(), hallList.get(hall).getKey());
            }
            dismiss();
        });
        return rootView;
    }

    /**
     * Names are added in list order, so row i shows list.get(i). Single-choice mode is what lets
     * getCheckedItemPosition report the picked row.
     */
    private void initList(ListView listView, List<DictChannelNameVo> list) {
        List<String> names = new ArrayList<>();
        for (DictChannelNameVo vo : list) {
            names.add(vo.getName());
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        if (!names.isEmpty()) {
            // Row 0 is checked up front, so Sure works without a tap.
            listView.setItemChecked(0, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ListSelectDialogFragment.toBottom(getDialog());
    }

    /**
     * Keeps the given list references as they are.
     */
    public void setData(ArrayList<DictChannelNameVo> roomList, ArrayList<DictChannelNameVo> hallList) {
        this.roomList = roomList;
        this.hallList = hallList;
    }

    public void setOnClickHouseManageListener(OnClickHouseManageListener onClickHouseManageListener) {
        this.onClickHouseManageListener = onClickHouseManageListener;
    }

    public interface OnClickHouseManageListener {
        void onRoomHallSelect(String room, int roomNum, String hall, int hallNum);
    }
}
