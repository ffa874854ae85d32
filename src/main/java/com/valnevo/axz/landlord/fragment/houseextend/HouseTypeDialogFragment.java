/*
 * Shows one house type in a bottom sheet: an image banner, the name, an expandable introduction
 * and a five-column grid of amenities with a show-more toggle. onCreateDialog inflates the layout,
 * binds the views and injects houseType from the arguments; onStart then expands the sheet and
 * fills the views from houseType. The amenity grid waits on a dictionary request whose reply maps
 * each id in houseType to a name and value, split into a first-five list and a full list. The
 * toggle copies one of the two into the list the adapter shows.
 */
package com.valnevo.axz.landlord.fragment.houseextend;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.ExtensionApartmentDetailBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.housestatus.detail.AssortInfoAdapter;
import com.valnevo.axz.landlord.ui.housestatus.detail.HouseDetailItem;
import com.valnevo.axz.landlord.view.ExpandLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseTypeDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set by ARouter injection in onCreateDialog; later methods read it without a null check, so
     * the dialog must be opened with it in its arguments.
     */
    ExtensionApartmentDetailBean.HouseTypeListDTO houseType;

    @BindView(R.id.banner_pic)
    Banner banner_pic;
    @BindView(R.id.tv_house_type_name)
    TextView tv_house_type_name;
    @BindView(R.id.rv_assort_info)
    RecyclerView rv_assort_info;
    @BindView(R.id.tv_remark)
    ExpandLayout tv_remark;
    @BindView(R.id.tv_matching_up)
    TextView tv_matching_up;

    private Unbinder unbinder;

    private AssortInfoAdapter assortInfoAdapter;
    /**
     * showAssortInfos is the list handed to the adapter, and it holds the contents of either
     * partAssortInfos or allAssortInfos depending on this flag.
     */
    private boolean isAssortInfoExpand = false;
    private List<HouseDetailItem.ChildItem> allAssortInfos = new ArrayList<>();
    private List<HouseDetailItem.ChildItem> partAssortInfos = new ArrayList<>();
    private List<HouseDetailItem.ChildItem> showAssortInfos = new ArrayList<>();
    private Map<String, DictTypeBean> assortInfoMap = new HashMap<>();
    private BottomSheetBehavior mBehavior;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // 填充布局
        View view = View.inflate(getContext(), R.layout.house_extension_fragment_house_type_detail, null);
        unbinder = ButterKnife.bind(this, view);
        // Injection runs after binding and before onStart, so houseType is ready when init reads
        // it.
        ARouter.getInstance().inject(this);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(view);

        // The behavior is taken from the sheet container that setContentView created, so this call
        // has to come after setContentView.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        // 透明背景
        Window window = dialog.getWindow();
        // Makes the sheet container transparent so that only the inflated layout's own drawing is
        // visible.
        View decorView = window.findViewById(R.id.design_bottom_sheet);
        decorView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the dialog becomes visible, so the sheet reopens fully expanded
        // and init runs again.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        init();
    }

    private void init() {
        banner_pic.addBannerLifecycleObserver(this);
        rv_assort_info.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rv_assort_info.setHasFixedSize(true);

        List<String> imageList = new ArrayList<>();
        // The image field is a comma-separated list; for example, "a.jpg,b.jpg" gives two banner
        // pages, while an empty or null value leaves the banner empty.
        if (!TextUtils.isEmpty(houseType.getImageUrl())) {
            imageList.addAll(Arrays.asList(houseType.getImageUrl().split(",")));
        }
        banner_pic.setAdapter(new BannerImageAdapter<String>(imageList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each image is center-cropped to the banner slot and falls back to default_img if
                // loading fails.
                Glide.with(holder.itemView)
                        .load(data)
                        .transform(new CenterCrop())
                        .error(R.mipmap.default_img)
                        .into(holder.imageView);
            }
        });

        tv_house_type_name.setText(houseType.getName());
        getAssortInfos();
        tv_remark.setContent(houseType.getIntroduction());
    }

    @OnClick({R.id.iv_close, R.id.tv_matching_up})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_matching_up) {
            // Without ids there is nothing to toggle; otherwise the flag flips and showAssortInfos
            // is refilled from the other list.
            if (houseType.getAssortInfoIdList() == null) {
                return;
            }
            showAssortInfos.clear();
            if (isAssortInfoExpand) {
                isAssortInfoExpand = false;
                showAssortInfos.addAll(partAssortInfos);
            } else {
                isAssortInfoExpand = true;
                showAssortInfos.addAll(allAssortInfos);
            }
            tv_matching_up.setText(isAssortInfoExpand ? "收起" : "展开");
            // The adapter is normally created by getAssortInfos; if that reply has not arrived
            // yet, one is created here over showAssortInfos.
            if (assortInfoAdapter == null) {
                assortInfoAdapter = new AssortInfoAdapter(getContext(), showAssortInfos);
                rv_assort_info.setAdapter(assortInfoAdapter);
            } else {
                assortInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getAssortInfos() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDictTypes(map)).subscribe(new ResultObserverBack<List<DictTypeBean>>() {
            @Override
            protected void onSuccess(List<DictTypeBean> areaBeans) {
                // rv_assort_info is null once unbind has run, so a reply that arrives after the
                // view is gone is dropped.
                if (areaBeans == null || rv_assort_info == null) {
                    return;
                }
                // onStart may run again; start from empty lists so entries are not duplicated
                partAssortInfos.clear();
                allAssortInfos.clear();
                showAssortInfos.clear();
                isAssortInfoExpand = false;
                for (int i = 0; i < areaBeans.size(); i++) {
                    DictTypeBean dictTypeBean = areaBeans.get(i);
                    // Ids map to dictionary entries; a repeated id keeps the last entry, and
                    // entries from earlier replies stay in the map.
                    assortInfoMap.put(dictTypeBean.getId(), dictTypeBean);
                }
                if (houseType.getAssortInfoIdList() != null) {
                    for (int i = 0; i < houseType.getAssortInfoIdList().size(); i++) {
                        DictTypeBean dictTypeBean = assortInfoMap.get(houseType.getAssortInfoIdList().get(i));
                        if (dictTypeBean == null) {
                            continue;
                        }
                        // i counts positions in the id list, not matches, so partAssortInfos takes
                        // the known ids among the first five; for example, seven ids with index 2
                        // unknown give four short entries and six full ones.
                        if (i <= 4) {
                            partAssortInfos.add(new HouseDetailItem.ChildItem(1, dictTypeBean.getDictValue(), dictTypeBean.getName()));
                        }
                        allAssortInfos.add(new HouseDetailItem.ChildItem(1, dictTypeBean.getDictValue(), dictTypeBean.getName()));
                    }
                    showAssortInfos.addAll(partAssortInfos);
                    // The toggle appears only when there are more than five ids, a count taken
                    // before unknown ids are dropped.
                    if (houseType.getAssortInfoIdList().size() > 5) {
                        tv_matching_up.setVisibility(View.VISIBLE);
                        tv_matching_up.setText("展开");
                    } else {
                        tv_matching_up.setVisibility(View.GONE);
                    }
                }
                // A new adapter is set after every reply, so the grid starts again in the
                // collapsed state.
                assortInfoAdapter = new AssortInfoAdapter(getContext(), showAssortInfos);
                rv_assort_info.setAdapter(assortInfoAdapter);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateDialog never ran, so this check skips unbinding in that
        // case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
