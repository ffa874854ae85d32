/*
 * Shows one rental house's details: a photo banner, title, price, layout, a facility grid, an
 * expandable introduction and a map marker at the house's coordinates. initView sets up the map,
 * the banner adapter and the grid adapter over empty lists. doWork then requests the detail by the
 * injected id, fills the text views, appends banner URLs and places the marker, and chains into
 * getDictTypes to turn facility ids into dictionary entries. Facilities live in three lists: all
 * matches, the first five, and the one the grid reads, which onViewClicked swaps between the other
 * two. The map view and banner are driven by the activity lifecycle callbacks.
 */
package com.valnevo.axz.landlord.ui.houseextend;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseDetailBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.ExpandTextView;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.valnevo.axz.landlord.view.MapContainer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseDetailActivity extends BaseActivity {

    @BindView(R.id.sv_main)
    NestedScrollView sv_main;

    @BindView(R.id.banner_top)
    Banner bannerTop;
    @BindView(R.id.tv_house_title)
    TextView tvHouseTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.grid_view)
    GridShowAllView gridView;
    @BindView(R.id.tv_remark)
    ExpandTextView tv_remark;


    @BindView(R.id.tv_map)
    TextView tv_map;
    @BindView(R.id.rl_map)
    MapContainer rl_map;
    @BindView(R.id.tv_matching_up)
    TextView tvMatchingUp;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_people_num)
    TextView tv_people_num;


    private MapView mapView;
    private TencentMap tencentMap;
    private Marker marker;


    /**
     * HouseDetailActivity$$ARouter$$Autowired.inject sets this from the "Id" intent extra, which
     * can make it null when the extra is absent; doWork sends it as the detail request's "id".
     */
    @Autowired(name = "Id")
    String id = "";

    //权限
    private RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Requested as one batch in initMap.
     */
    private String[] permissionLocation = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
    };

    private BannerImageAdapter bannerImageAdapter;
    /**
     * The banner adapter holds this list instance; doWork appends to it in place and then
     * notifies, so the field must not be reassigned.
     */
    private ArrayList<String> bannerVos = new ArrayList<>();

    private HelperAdapter adapter;
    /**
     * The grid adapter reads this list. After loading it holds the contents of either
     * matchingPartList or matchingAllList, and onViewClicked switches between them.
     */
    private ArrayList<DictTypeBean> matchingList = new ArrayList<>();
    /**
     * The first five entries of matchingAllList, in the same order.
     */
    private ArrayList<DictTypeBean> matchingPartList = new ArrayList<>();
    /**
     * Every dictionary entry whose id appears in the house's facility id list, ordered by that
     * list.
     */
    private ArrayList<DictTypeBean> matchingAllList = new ArrayList<>();
    /**
     * True while the grid shows the full list; onViewClicked flips it on each click.
     */
    private boolean isUp = false;

    /**
     * Passed to the check-in notes screen when cl_2 is tapped; replaced by the response's value
     * once a detail arrives.
     */
    private String checkInAttention = "";

    @Override
    protected int getResId() {
        return R.layout.activity_house_detail;
    }

    /**
     * ExpandTextView gets the screen width minus 100dp and a three-line limit. For example, a
     * 1080px-wide screen at density 3 gives 1080 - 300 = 780px.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;  //获取屏幕宽度
        tv_remark.initWidth(screenWidth - SizeUtils.dp2px(100));
        tv_remark.setMaxLines(3);

        // Called with no coordinates, so the map starts without a marker; doWork places one once
        // the detail arrives.
        initMap(null, null);

        //Banner
        bannerTop.setAdapter(bannerImageAdapter = new BannerImageAdapter<String>(bannerVos) {
            // Each banner page loads its URL with a placeholder image and rounded corners of
            // radius 30px.
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data)
                        .placeholder(R.mipmap.default_img)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(this));


        //匹配adapter
        adapter = new HelperAdapter<DictTypeBean>(this, matchingList, new int[]{R.layout.house_detail_item_assort_info}) {
            @Override
            public void HelpConvert(HelperViewHolder helper, int position, DictTypeBean dictTypeBean) {
                // Loads dictValue into the icon, with image_up_4 as the error image, and shows the
                // entry's name beside it.
                helper.setImageGlideCropErrorUrl(R.id.iv_icon, dictTypeBean.getDictValue(), R.drawable.image_up_4);
                helper.setText(R.id.tv_content, dictTypeBean.getName());
            }
        };
        gridView.setAdapter(adapter);

    }

    /**
     * The location-permission request started in initMap; onDestroy disposes it.
     */
    private Disposable subscribe;

    /**
     * Creates the map view in code, adds it to rl_map and links rl_map to the outer scroll view.
     * It then turns off tilt and rotation gestures and requests the location permissions. The
     * marker branch in the permission callback runs only when a marker already exists and a
     * latitude was passed in.
     */
    private void initMap(String latitude, String longitude) {
        rl_map.setScrollView(sv_main);
        mapView = new MapView(this);
        rl_map.addView(mapView);
        tencentMap = mapView.getMap();
        //不允许3d地图倾斜
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);
        //不允许地图旋转手势
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);


        subscribe = rxPermissions.request(permissionLocation).subscribe(granted -> {
            if (marker != null && latitude != null) {
                marker.remove();
                final LatLng markerLocation = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                marker = tencentMap.addMarker(new MarkerOptions(markerLocation)
                        .icon(BitmapDescriptorFactory.defaultMarker(240)));
                tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(markerLocation, 15, 0, 0)));
            }
        });

    }

    /**
     * Runs the detail request. Text views, banner and marker are filled from the response. The
     * facility grid is left to getDictTypes, which is called only when a house type is present.
     */
    @Override
    protected void doWork() {
        super.doWork();
        // This loading dialog is closed from getDictTypes, on success, on error or on an
        // empty facility list, or here when the detail request fails or has no house type.
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).singleByHouseDetailId(map)).subscribe(new ResultObserverBack<HouseDetailBean>() {
            @Override
            protected void onSuccess(HouseDetailBean houseDetailBean) {
                // A null body closes the dialog and leaves every view at its layout default.
                if (houseDetailBean == null) {
                    dialogCancel();
                    return;
                }
                HouseDetailBean.HouseTypeVo houseTypeVo = houseDetailBean.getHouseTypeVo();
                checkInAttention = houseDetailBean.getCheckInAttention();
                //houseTypeVo为空时不展示户型信息
                if (houseTypeVo != null) {
                    // Started before the title is set. The dialog stays open until this second
                    // request finishes or returns early.
                    getDictTypes(houseTypeVo.getAssortInfoIdList());
                    // With leasing mode "M", type name "T", estate "E" and house name "N", the
                    // title reads "M·T E N". A null part appears as the text "null".
                    tvHouseTitle.setText(houseDetailBean.getLeasingModeName() + "·"
                            + houseTypeVo.getName() + " "
                            + houseDetailBean.getHousingEstate() + " "
                            + houseDetailBean.getName());
                    tvHouseType.setText(houseTypeVo.getHouseType());
                    tv_remark.setCloseText(houseTypeVo.getIntroduction());
                } else {
                    dialogCancel();
                }

                List<HouseDetailBean.HouseInfoDetailVo> houseInfoDetailVos = houseDetailBean.getHouseInfoDetailVos();
                // Only the first room entry is shown. An empty or null list leaves price,
                // orientation, area, photos and occupancy untouched.
                if (houseInfoDetailVos != null && houseInfoDetailVos.size() > 0) {
                    HouseDetailBean.HouseInfoDetailVo houseInfoDetailVo = houseInfoDetailVos.get(0);
                    tvPrice.setText(houseInfoDetailVo.getPrice() + "元");
                    tvOrientation.setText(houseInfoDetailVo.getOrientationName());
                    tvArea.setText(houseInfoDetailVo.getArea() + "㎡");
                    String imageUrl = houseInfoDetailVo.getImageUrl();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // The URL field is comma-separated: "a.jpg,b.jpg" adds two banner pages.
                        // Pages are appended to what bannerVos already holds.
                        String[] imageUrl1 = imageUrl.split(",");
                        for (String string : imageUrl1
                        ) {
                            bannerVos.add(string);
                        }
                        // Notified once after all appends, so the banner rebinds a single time.
                        bannerImageAdapter.notifyDataSetChanged();
                    }
                    tv_people_num.setText("入住人数不可超过" + houseInfoDetailVo.getCheckIn() + "人");
                }

                // A null code shows as the text "null" after the label.
                tv_code.setText("房源编码：" + houseDetailBean.getPlatformVerificationCoding());

                // The address text sits above the map.
                tv_map.setText(houseDetailBean.getAddress());

                // Coordinates arrive as strings. A missing or non-numeric value leaves the map
                // without a marker.
                if (houseDetailBean.getLatitude() != null && houseDetailBean.getLongitude() != null) {
                    try {
                        final LatLng markerLocation = new LatLng(Double.parseDouble(houseDetailBean.getLatitude()), Double.parseDouble(houseDetailBean.getLongitude()));
                        // Removes any earlier marker so the map keeps one at most.
                        if (marker != null) {
                            marker.remove();
                        }
                        marker = tencentMap.addMarker(new MarkerOptions(markerLocation)
                                .icon(BitmapDescriptorFactory.defaultMarker(240)));
                        // CameraPosition(target, 15, 0, 0) centres on the marker at zoom 15 with
                        // no tilt and no rotation.
                        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(markerLocation, 15, 0, 0)));
                    } catch (NumberFormatException ignored) {
                    }
                }

            }

            // The base handler deals with the error first. The dialog is then closed here, because
            // getDictTypes will not run.
            @Override
            protected void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                dialogCancel();
            }

        });
    }

    /**
     * Fetches every dictionary entry with type 2 and keeps those whose id is in assortInfoIdList.
     * It also decides whether the expand toggle is visible and fills the grid with the first five
     * matches.
     */
    private void getDictTypes(List<String> assortInfoIdList) {
        // With no ids there is no second request, so the dialog is closed here.
        if (assortInfoIdList == null || assortInfoIdList.size() == 0) {
            dialogCancel();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDictTypes(map)).subscribe(new ResultObserverBack<List<DictTypeBean>>() {
            @Override
            protected void onSuccess(List<DictTypeBean> dictTypeBeans) {
                if (dictTypeBeans == null) {
                    dialogCancel();
                    return;
                }

                // Five is the size of the collapsed view. The toggle is hidden based on the id
                // count, not on how many ids matched.
                if (assortInfoIdList.size() <= 5) {
                    tvMatchingUp.setVisibility(View.GONE);
                }
                // The nested scan keeps the id list's order. An id with no match is skipped, and
                // an id listed twice is added twice. For example, 8 ids against 40 entries means
                // 320 comparisons.
                for (String string : assortInfoIdList
                ) {
                    for (DictTypeBean dictTypeBean : dictTypeBeans
                    ) {
                        if (dictTypeBean.getId().equals(string)) {
                            matchingAllList.add(dictTypeBean);
                        }
                    }
                }
                // Copies indices 0 to 4; the check i > 4 stops at the sixth entry. With 8 matches,
                // matchingPartList gets 5; with 3 matches it gets all 3.
                for (int i = 0; i < matchingAllList.size(); i++) {
                    DictTypeBean dictTypeBean = matchingAllList.get(i);
                    if (i > 4) {
                        break;
                    }
                    matchingPartList.add(dictTypeBean);
                }
                // The grid starts collapsed, showing the partial list, which agrees with isUp
                // being false.
                matchingList.addAll(matchingPartList);
                adapter.notifyDataSetChanged();
                dialogCancel();
            }

            @Override
            protected void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                dialogCancel();
            }

        });
    }

    /**
     * Banner autoplay and the map view follow resume and pause. The null checks cover the case
     * where initMap has not yet created the map.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bannerTop.start();
        if (null != mapView) {
            mapView.onResume();
        }
    }

    /**
     * Forwards onStart to the map view when it exists.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (null != mapView) {
            mapView.onStart();
        }
    }

    /**
     * Forwards onStop to the map view when it exists.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (null != mapView) {
            mapView.onStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bannerTop.stop();
        if (null != mapView) {
            mapView.onPause();
        }
    }

    /**
     * Releases the banner and the map view, and disposes the permission subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bannerTop.destroy();
        if (null != mapView) {
            mapView.onDestroy();
        }
        if (null != subscribe) {
            subscribe.dispose();
        }
    }


    /**
     * The label is chosen from isUp before isUp flips. With isUp false, the grid switches to the
     * full list, the label shows "收起" and isUp becomes true. The next click restores the five
     * entries and shows "展开".
     */
    @OnClick(R.id.tv_matching_up)
    public void onViewClicked() {
        matchingList.clear();
        tvMatchingUp.setText(isUp ? "展开" : "收起");
        matchingList.addAll(isUp ? matchingPartList : matchingAllList);
        isUp = !isUp;
        adapter.notifyDataSetChanged();
    }

    /**
     * 入住注意事项
     */
    @OnClick(R.id.cl_2)
    public void onCl2Clicked() {
        // Opens the check-in notes route and passes checkInAttention under the key
        // "CheckInAttention".
        ARouter.getInstance().build("/check/in/attention").withString("CheckInAttention", checkInAttention).navigation();
    }
}
