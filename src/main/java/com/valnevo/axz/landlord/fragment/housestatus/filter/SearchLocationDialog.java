/*
 * Runs a Tencent place search limited to one named area and lets the user pick a result as a
 * housing estate. The keyboard's search action calls search, and its callbacks hand a list to
 * show. show keeps results and the adapter's strings in the same order, so a tapped position maps
 * back to its result. A pick builds a HousingEstateBean carrying the given areaId, dismisses, then
 * posts ChooseEstateEvent.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.add.HousingEstateBean;
import com.valnevo.axz.landlord.event.add.ChooseEstateEvent;
import com.valnevo.axz.landlord.ui.housestatus.add.MapActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search for a housing estate within the service area, over the map screen. The search
 * runs on the keyboard's search action; choosing a result posts ChooseEstateEvent with the area id
 * given, as choosing a place on the map does.
 */
public class SearchLocationDialog extends PopupWindow {
    /**
     * Runs parallel to the adapter's rows: entry i is the data behind row i, which the item click
     * depends on.
     */
    private final List<SearchResultObject.SearchResultData> results = new ArrayList<>();
    /**
     * Starts empty and is refilled by show after each search.
     */
    private final ArrayAdapter<String> adapter;

    public SearchLocationDialog(MapActivity activity, String areaName, String areaId) {
        super(activity);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A PopupWindow takes no key input unless it is focusable.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setFocusable(true);

        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_search_location, null, false);
        setContentView(root);

        EditText et_search = root.findViewById(R.id.et_search);
        ListView list_view = root.findViewById(R.id.list_view);
        // Cancel closes the popup without posting anything.
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener((parent, view, position, id) -> {
            // Indexing results by the row position is valid because show fills both lists from the
            // same data in the same order.
            SearchResultObject.SearchResultData item = results.get(position);
            HousingEstateBean bean = new HousingEstateBean();
            bean.setAreaId(areaId);
            bean.setHousingEstate(item.title);
            bean.setAddress(item.address);
            // The event carries both coordinates as strings made from the result's latLng.
            bean.setLongitude(String.valueOf(item.latLng.getLongitude()));
            bean.setLatitude(String.valueOf(item.latLng.getLatitude()));
            dismiss();
            EventBus.getDefault().post(new ChooseEstateEvent(bean));
        });

        TencentSearch tencentSearch = new TencentSearch(activity);
        // Other editor actions return false, which leaves them to the system. The search action is
        // always consumed; with a blank keyword it only hides the keyboard and sends no request.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            String keyword = et_search.getText().toString().trim();
            KeyboardUtils.hideSoftInput(et_search);
            if (!TextUtils.isEmpty(keyword)) {
                search(tencentSearch, keyword, areaName);
            }
            return true;
        });
    }

    private void search(TencentSearch tencentSearch, String keyword, String areaName) {
        // autoExtend(false) keeps the search inside the region named by areaName. pageSize(20)
        // caps one search at twenty results, and no later page is ever requested.
        SearchParam searchParam = new SearchParam(keyword, new SearchParam.Region(areaName).autoExtend(false));
        searchParam.pageSize(20);
        tencentSearch.search(searchParam, new HttpResponseListener<SearchResultObject>() {
            @Override
            public void onSuccess(int i, SearchResultObject searchResultObject) {
                // A null response or a null data list shows an empty list, which also clears the
                // results of the previous search.
                show(searchResultObject == null || searchResultObject.data == null
                        ? new ArrayList<>() : searchResultObject.data);
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // A failed request clears the list in the same way, and no error text is shown.
                show(new ArrayList<>());
            }
        });
    }

    /**
     * Replaces rather than appends, so each search shows only its own results.
     */
    private void show(List<SearchResultObject.SearchResultData> data) {
        results.clear();
        results.addAll(data);
        adapter.clear();
        for (SearchResultObject.SearchResultData item : data) {
            // A result with no address shows only its title; otherwise the row is the title, a
            // line break, then the address.
            adapter.add(TextUtils.isEmpty(item.address) ? item.title : item.title + "\n" + item.address);
        }
    }
}
