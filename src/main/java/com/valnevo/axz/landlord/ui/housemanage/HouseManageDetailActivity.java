/*
 * Shows one room type and lets the user edit or delete it. doWork opens the progress dialog and
 * calls requestData, which loads the room by the injected id. It fills three text views and splits
 * the comma-separated image URLs into the picture grid. It then hands off to getDictTypes, which
 * matches the room's assort-info ids against type-2 dictionary entries to fill the facility grid.
 * Those entries are fetched once and kept in allDic for later reloads. Every success and error
 * path of that chain ends in dialogCancel. Any HouseTypeEvent whose type is not 2 reloads the
 * page.
 */
package com.valnevo.axz.landlord.ui.housemanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.makenote.HouseRoomListVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.makenote.HouseTypeEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.GridShowAllView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房型详情，可编辑或删除该房型
 */
public class HouseManageDetailActivity extends BaseActivity {
    @BindView(R.id.grid_image_view)
    GridShowAllView gridImageView;
    @BindView(R.id.grid_view)
    GridShowAllView gridView;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Filled from the intent extra "Id" by the ARouter injector. It is sent as "id" both when
     * loading and when fetching the editable copy.
     */
    @Autowired(name = "Id")
    String id;
    /**
     * Image URLs backing gridImageView, in the order they appear in the comma-separated imageUrl
     * string.
     */
    private List<String> imageUpList = new ArrayList<>();
    /**
     * Dictionary entries backing gridView, one per id match found in getDictTypes.
     */
    private ArrayList<DictTypeBean> imageMatchingList = new ArrayList<>();
    private HelperAdapter adapter;
    private HelperAdapter adapterMatching;
    /**
     * Last room type returned by requestData. It is null until the first successful load, or if
     * the server returned null.
     */
    private HouseRoomListVo houseRoomVo;
    /**
     * Cache of the type-2 dictionary. It is filled by the first successful fetch, so later reloads
     * match against it without a request.
     */
    private ArrayList<DictTypeBean> allDic = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Registration lasts until onDestroy; while registered, HouseTypeEvent posts reach
        // onEventMainThread.
        EventBus.getDefault().register(this);

        // The adapter keeps a reference to imageUpList, so requestData only has to mutate that
        // list and call notifyDataSetChanged.
        gridImageView.setAdapter(adapter = new HelperAdapter<String>(this, imageUpList, new int[]{R.layout.item_upload_pic}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, final int position, String item) {
                holder.setImageGlideCropErrorUrl(R.id.iv_image, item, R.drawable.image_up_4);
                // The close icon in the upload-picture item layout is hidden because this screen
                // only displays pictures.
                holder.setVisible(R.id.iv_close, false);
            }
        });
        gridView.setAdapter(adapterMatching = new HelperAdapter<DictTypeBean>(this, imageMatchingList, new int[]{R.layout.house_detail_item_assort_info}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, final int position, DictTypeBean item) {
                // The dictionary value is used as the icon image URL and the name as the label.
                holder.setImageGlideCropErrorUrl(R.id.iv_icon, item.getDictValue(), R.drawable.image_up_4);
                holder.setText(R.id.tv_content, item.getName());
            }
        });
    }


    @Override
    protected void doWork() {
        super.doWork();
        dialogShow("");
        requestData();
    }

    private void getDictTypes() {
        // A non-empty cache skips the network. Either branch ends in notifyDataSetChanged and
        // dialogCancel, closing the dialog opened before requestData.
        if (allDic != null && allDic.size() > 0) {
            if (houseRoomVo != null) {
                String[] assortInfoIdList = houseRoomVo.getAssortInfoIdList();
                if (assortInfoIdList != null) {
                    // The outer loop follows the room's id order and adds every dictionary entry
                    // whose id matches. For ids ["3","1"] and dictionary ids [1,2,3], the grid
                    // shows 3 then 1; an id repeated in either list adds that entry more than
                    // once.
                    for (String s : assortInfoIdList) {
                        for (DictTypeBean myBean : allDic) {
                            if (myBean.getId().equals(s)) {
                                imageMatchingList.add(myBean);
                            }
                        }
                    }
                }
            }
            adapterMatching.notifyDataSetChanged();
            dialogCancel();
        } else {
            allDic.clear();
            Map<String, Object> maps = new HashMap<>();
            maps.put("type", 2);
            RxRetrofitHelper.create(RetrofitManager.create(API.class).getDictTypes(maps))
                    .subscribe(new ResultObserverBack<List<DictTypeBean>>() {
                        @Override
                        protected void onSuccess(List<DictTypeBean> data) {
                            // On a null response allDic stays empty, so the next call fetches
                            // again.
                            if (data == null) {
                                dialogCancel();
                                return;
                            }
                            // Cached before matching so that later reloads take the branch above.
                            allDic.addAll(data);
                            if (houseRoomVo != null) {
                                String[] assortInfoIdList = houseRoomVo.getAssortInfoIdList();
                                if (assortInfoIdList != null) {
                                    for (String s : assortInfoIdList) {
                                        for (DictTypeBean myBean : data) {
                                            if (myBean.getId().equals(s)) {
                                                imageMatchingList.add(myBean);
                                            }
                                        }
                                    }
                                }
                            }
                            adapterMatching.notifyDataSetChanged();
                            dialogCancel();
                        }

                        @Override
                        protected void onError(String errorMsg, int state) {
                            super.onError(errorMsg, state);
                            dialogCancel();
                        }
                    });
        }
    }

    private void requestData() {
        // Both lists are emptied before every load, so a reload triggered by an event does not
        // append duplicates to what is already shown.
        imageUpList.clear();
        imageMatchingList.clear();
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findSingleBy(maps))
                .subscribe(new ResultObserverBack<HouseRoomListVo>() {
                    @Override
                    protected void onSuccess(HouseRoomListVo data) {
                        houseRoomVo = data;
                        // A null room leaves the text views unchanged and the picture list empty.
                        // getDictTypes still runs and ends up with an empty facility grid.
                        if (houseRoomVo != null) {
                            tvCode.setText(houseRoomVo.getName());
                            tvRoom.setText(houseRoomVo.getHouseType());
                            tvRemark.setText(houseRoomVo.getIntroduction());
                            String imageUrls = houseRoomVo.getImageUrl();
                            if (!TextUtils.isEmpty(imageUrls)){
                                // For "a.jpg,b.jpg," split yields two URLs, since trailing empty
                                // strings are dropped. An empty string between two commas,
                                // however, is added as an item.
                                for (String imageUrl : imageUrls.split(",")) {
                                    imageUpList.add(imageUrl);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Called only after houseRoomVo is set, because the matching reads its
                        // assort-info ids. This call is responsible for closing the dialog.
                        getDictTypes();
                    }

                    @Override
                    protected void onError(String errorMsg, int state) {
                        super.onError(errorMsg, state);
                        dialogCancel();
                    }
                });
    }


    //户型管理 房源管理编辑单个房型
    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {
        // Fetches the room again through a separate endpoint and passes that result to the
        // add/edit route with Type 2. A null result only closes the dialog.
        dialogShow("");
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findSingleByUpdate(maps))
                .subscribe(new ResultObserverBack<HouseRoomListVo>() {
                    @Override
                    protected void onSuccess(HouseRoomListVo data) {
                        dialogCancel();
                        if (data != null) {
                            ARouter.getInstance().build("/house/manage/add/flag")
                                    .withInt("Type", 2)
                                    .withParcelable("HouseRoomListVo", data)
                                    .navigation();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg, int state) {
                        super.onError(errorMsg, state);
                        dialogCancel();
                    }
                });
    }

    //删除单个房型
    @OnClick(R.id.tv_delete)
    public void onTvDeleteClicked() {
        // Delete is ignored until a room has loaded, because the request uses the loaded object's
        // id.
        if (houseRoomVo == null) {
            return;
        }
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("提示？");
        normalDialogFragment.setContent("如果删除该房型，同时会删除该房型关联的所有房源。");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                dialogShow("");
                Map<String, Object> map = new HashMap<>();
                // The request takes an array of ids; a single id is sent here.
                map.put("ids", new String[]{houseRoomVo.getId()});
                RxRetrofitHelper.create(RetrofitManager.create(API_1.class).deleteHouseType(map))
                        .subscribe(new ResultObserverBack<String>() {
                            @Override
                            protected void onSuccess(String data) {
                                dialogCancel();
                                // Posted before finishing so other subscribers can refresh. This
                                // screen ignores type 2, so it does not reload itself while
                                // closing.
                                EventBus.getDefault().post(new HouseTypeEvent(2));
                                finish();
                            }

                            @Override
                            protected void onError(String errorMsg, int state) {
                                super.onError(errorMsg, state);
                                dialogCancel();
                            }
                        });
            }
        });
        // Shown without a tag. The network call only happens in onSure.
        normalDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Delivered on the main thread, so requestData's callbacks can touch views and lists directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseTypeEvent event) {
        if (event != null) {
            // Every non-null event type other than 2 reopens the dialog and reloads both grids.
            if (event.getType() != 2) {
                dialogShow("");
                requestData();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_house_manage_detail;
    }
}
