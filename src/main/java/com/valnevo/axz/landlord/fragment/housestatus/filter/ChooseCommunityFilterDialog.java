/*
 * A popup lets the user pick an area from one list and then a housing estate in that area from a
 * second list, and reports the pick through the listener. leasingMode decides which
 * HSHouseEstateProvider lists fill primaryDatas and secondaryDatasList, and entry i of
 * secondaryDatasList is read as the estates of area i. Clicks in the two lists change only the
 * staged stamp indices. tv_sure copies the staged indices into the committed ones and calls sure
 * with the names, while tv_reset moves the staging back to the first entries. setIndex reloads the
 * lists and sets the committed and staged indices together.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.provider.HSHouseEstateProvider;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseEstateBean;
import com.valnevo.axz.landlord.fragment.housestatus.filter.adapter.ChooseCommunityPrimaryAdapter;
import com.valnevo.axz.landlord.fragment.housestatus.filter.adapter.ChooseCommunitySecondaryAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCommunityFilterDialog extends PopupWindow {

    /**
     * Both RecyclerViews are set by ButterKnife.bind in the constructor, so they are null before
     * that call and after unbind.
     */
    @BindView(R.id.rv_data_primary)
    RecyclerView rv_data_primary;

    @BindView(R.id.rv_data_secondary)
    RecyclerView rv_data_secondary;

    /**
     * These are the committed indices, changed only by the constructor, setIndex and a tv_sure
     * commit, and they are what sure reports.
     */
    private int chooseCommunityPrimaryIndex = 0;
    private int chooseCommunitySecondaryIndex = 0;

    /**
     * Staged selection while browsing. The constructor and setIndex seed them from the committed
     * values.
     */
    private int stampPrimaryIndex = 0;
    private int stampSecondaryIndex = 0;

    /**
     * Mode 1 and mode 2 each load their own provider lists. Mode 0, or any other value since the
     * switch has no default, leaves both lists empty.
     */
    private int leasingMode = 0;

    /**
     * These list objects are cleared and refilled in place by setIndex, never replaced, so both
     * adapters keep working on the same list objects.
     */
    private List<HouseEstateBean.AreaListDTO> primaryDatas = new ArrayList<>();
    private List<List<HouseEstateBean.HousingEstateListDTO>> secondaryDatasList = new ArrayList<>();

    private ChooseCommunityPrimaryAdapter primaryAdapter;
    private ChooseCommunitySecondaryAdapter secondaryAdapter;

    private ChooseCommunityFilterDialogListener listener;

    /**
     * The popup height is the screen height minus with, e.g. 2000 px minus 300 gives 1700.
     * A chooseCommunityPrimaryIndex past the loaded estate lists, as with mode 0 or before the
     * lists load, shows an empty estate column.
     */
    public ChooseCommunityFilterDialog(Context context, int with, int leasingMode, int chooseCommunityPrimaryIndex, int chooseCommunitySecondaryIndex, ChooseCommunityFilterDialogListener listener) {
        super(context);
        this.leasingMode = leasingMode;
        this.chooseCommunityPrimaryIndex = chooseCommunityPrimaryIndex;
        this.chooseCommunitySecondaryIndex = chooseCommunitySecondaryIndex;
        this.stampPrimaryIndex = chooseCommunityPrimaryIndex;
        this.stampSecondaryIndex = chooseCommunitySecondaryIndex;
        this.listener = listener;
        int heightFix = with;
        setHeight(ScreenUtils.getScreenHeight() - heightFix);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Touches outside the window do not close it. Closing from the backdrop goes through the
        // cl_main click in onClick.
        setOutsideTouchable(false);

        // A fully transparent background means only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_house_status_filter_aduit_status, null, false);
        setContentView(contentView);

        // The bind must come before the next lines, which use the RecyclerView fields, and it also
        // wires the three click targets to onClick.
        ButterKnife.bind(this, contentView);

        rv_data_primary.setLayoutManager(new LinearLayoutManager(context));
        rv_data_primary.setHasFixedSize(true);
        rv_data_secondary.setLayoutManager(new LinearLayoutManager(context));
        rv_data_secondary.setHasFixedSize(true);

        switch (leasingMode) {
            case 0: //全部

                break;
            case 1: //整租
                primaryDatas.addAll(HSHouseEstateProvider.getInst().getEntireTenanctAreaList());
                secondaryDatasList.addAll(HSHouseEstateProvider.getInst().getEntireTenancyEstateList());
                break;
            case 2: //合租
                primaryDatas.addAll(HSHouseEstateProvider.getInst().getCotenanctAreaList());
                secondaryDatasList.addAll(HSHouseEstateProvider.getInst().getCotenancyEstateList());
                break;
        }

        // The adapters take the committed indices as the first highlight, so the popup opens on
        // the last confirmed area and estate.
        primaryAdapter = new ChooseCommunityPrimaryAdapter(context, this.chooseCommunityPrimaryIndex, primaryDatas, primaryListener);
        rv_data_primary.setAdapter(primaryAdapter);
        secondaryAdapter = new ChooseCommunitySecondaryAdapter(context, this.chooseCommunitySecondaryIndex, this.chooseCommunityPrimaryIndex < secondaryDatasList.size() ? secondaryDatasList.get(this.chooseCommunityPrimaryIndex) : new ArrayList<>(), secondaryListener);
        rv_data_secondary.setAdapter(secondaryAdapter);
    }

    /**
     * Reloads both lists from the provider and sets the committed and staged indices, dropping any
     * unconfirmed browsing. For example, setIndex(2, 3) with five areas highlights area 2, shows
     * its estates with estate 3 highlighted, and scrolls both columns to those rows.
     */
    public void setIndex(int chooseCommunityPrimaryIndex, int chooseCommunitySecondaryIndex) {
        this.chooseCommunityPrimaryIndex = chooseCommunityPrimaryIndex;
        this.chooseCommunitySecondaryIndex = chooseCommunitySecondaryIndex;
        this.stampPrimaryIndex = chooseCommunityPrimaryIndex;
        this.stampSecondaryIndex = chooseCommunitySecondaryIndex;
        primaryDatas.clear();
        secondaryDatasList.clear();

        switch (leasingMode) {
            case 0: //全部

                break;
            case 1: //整租
                primaryDatas.addAll(HSHouseEstateProvider.getInst().getEntireTenanctAreaList());
                secondaryDatasList.addAll(HSHouseEstateProvider.getInst().getEntireTenancyEstateList());
                break;
            case 2: //合租
                primaryDatas.addAll(HSHouseEstateProvider.getInst().getCotenanctAreaList());
                secondaryDatasList.addAll(HSHouseEstateProvider.getInst().getCotenancyEstateList());
                break;
        }

        if (primaryAdapter != null) {
            primaryAdapter.setDatas(chooseCommunityPrimaryIndex);
            primaryAdapter.notifyDataSetChanged();
            rv_data_primary.scrollToPosition(chooseCommunityPrimaryIndex);
        }

        if (secondaryAdapter != null && chooseCommunityPrimaryIndex < secondaryDatasList.size()) {
            secondaryAdapter.setDatas(secondaryDatasList.get(chooseCommunityPrimaryIndex), chooseCommunitySecondaryIndex);
            secondaryAdapter.notifyDataSetChanged();
            rv_data_secondary.scrollToPosition(chooseCommunitySecondaryIndex);
        }

    }

    /**
     * Choosing an area stages it and sets the staged estate to 0, then swaps the estate column to
     * that area's list. For example, clicking area 3 while estate 5 is staged gives staging (3,
     * 0), and the committed indices stay the same.
     */
    private ChooseCommunityPrimaryAdapter.PrimaryListener primaryListener = new ChooseCommunityPrimaryAdapter.PrimaryListener() {
        @Override
        public void primaryClick(int index) {
            stampPrimaryIndex = index;
            stampSecondaryIndex = 0;
            if (secondaryAdapter != null) {
                secondaryAdapter.setDatas(secondaryDatasList.get(stampPrimaryIndex), stampSecondaryIndex);
                secondaryAdapter.notifyDataSetChanged();
                rv_data_secondary.scrollToPosition(0);
            }
        }
    };

    /**
     * Choosing an estate only stages its index. Nothing is reported until tv_sure.
     */
    private ChooseCommunitySecondaryAdapter.SecondaryListener secondaryListener = new ChooseCommunitySecondaryAdapter.SecondaryListener() {
        @Override
        public void secondaryClick(int index) {
            stampSecondaryIndex = index;
        }
    };

    @OnClick({R.id.cl_main, R.id.tv_reset, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            // Dismissing from the backdrop commits nothing, and the staged indices are kept, so
            // reopening without setIndex shows where browsing stopped.
            case R.id.cl_main:
                dismiss();
                break;
            // Reset only moves the staging back to (0, 0) and refreshes both columns. The listener
            // is not called and the popup stays open, so the reset counts only after tv_sure.
            case R.id.tv_reset:
                stampPrimaryIndex = 0;
                stampSecondaryIndex = 0;
                if (primaryAdapter != null) {
                    primaryAdapter.setDatas(0);
                    primaryAdapter.notifyDataSetChanged();
                    rv_data_primary.scrollToPosition(0);
                }
                if (secondaryAdapter != null && stampPrimaryIndex < secondaryDatasList.size()) {
                    secondaryAdapter.setDatas(secondaryDatasList.get(stampPrimaryIndex), stampSecondaryIndex);
                    secondaryAdapter.notifyDataSetChanged();
                    rv_data_secondary.scrollToPosition(0);
                }
                break;
            case R.id.tv_sure:
                // With no areas loaded there is nothing to commit, so the popup only closes.
                if (stampPrimaryIndex >= primaryDatas.size()) {
                    dismiss();
                    break;
                }
                // Committing here means a later dismiss and reopen, or a later setIndex read,
                // starts from these values.
                chooseCommunityPrimaryIndex = stampPrimaryIndex;
                chooseCommunitySecondaryIndex = stampSecondaryIndex;

                String areaName = primaryDatas.get(chooseCommunityPrimaryIndex).getAreaName();
                String housingEstate = secondaryDatasList.get(stampPrimaryIndex).get(stampSecondaryIndex).getHousingEstate();

                // An entry named 全部 is reported as an empty string, so picking area 全部 and estate
                // X calls sure with "" for the area and X for the estate, while the indices still
                // give the rows picked.
                listener.sure(chooseCommunityPrimaryIndex, chooseCommunitySecondaryIndex,
                        "全部".equals(areaName) ? "" : areaName,
                        "全部".equals(housingEstate) ? ""  : housingEstate);

                dismiss();
                break;
        }
    }

    /**
     * Gets the committed indices along with the area and estate names, with 全部 already turned into
     * "".
     */
    public interface ChooseCommunityFilterDialogListener {
        void sure(int primaryIndex, int secondaryIndex, String areaName, String housingEstate);
    }
}
