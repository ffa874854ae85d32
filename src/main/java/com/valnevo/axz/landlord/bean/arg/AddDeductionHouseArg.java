/*
 * Bundles a position, a room record, two input fields, a count label, two grid views with their
 * backing lists, and an adapter. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.valnevo.axz.landlord.bean.arg;

import android.widget.EditText;
import android.widget.TextView;

import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomListVo;
import com.valnevo.axz.landlord.view.GridShowAllView;

import java.util.ArrayList;

import lombok.Data;

@Data
public class AddDeductionHouseArg {

    private int position;
    private HouseRoomListVo houseRoomListVo;
    private EditText et_input, et_name;
    private TextView tv_item_num;
    private GridShowAllView grid_image;
    /**
     * Starts empty so a new instance can be added to at once, though the generated setter can
     * replace it.
     */
    private ArrayList<String> imageUpList = new ArrayList<>();
    private GridShowAllView grid_match;
    private ArrayList<DictTypeBean> matchingList = new ArrayList<>();

    private HelperAdapter adapter;

}
