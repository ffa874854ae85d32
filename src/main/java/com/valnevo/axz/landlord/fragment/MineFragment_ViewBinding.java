/*
 * Connects MineFragment to its inflated layout. The constructor looks up eleven views and stores
 * them in the fragment's fields. It also attaches click listeners to nineteen views, and each
 * listener forwards a tap to a no-argument handler method on the fragment. Every view that gets a
 * listener is also kept in a field of this object so that unbind can detach the listener later.
 * The constructor must run on the fragment's view before the fragment reads any bound field, and
 * unbind may run only once; after it, the fragment's view fields are null and taps no longer reach
 * it.
 */
package com.valnevo.axz.landlord.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.PersonalCenterGridView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views and the click callbacks. The constructor sets it and
     * unbind nulls it, and a null value marks the bindings as already cleared.
     */
    private MineFragment target;

    /**
     * Each of these nineteen fields holds one view that got a click listener in the constructor.
     * The fields exist so unbind can remove those listeners, and nothing else in this class reads
     * them.
     */
    private View view2131232920;
    private View view2131232733;
    private View view2131231842;
    private View view2131231758;
    private View view2131231760;
    private View view2131232634;
    private View view2131231854;
    private View view2131231835;
    private View view2131231829;
    private View view2131231841;
    private View view2131231864;
    private View view2131231878;
    private View view2131231833;
    private View view2131231825;
    private View view2131231676;
    private View view2131231844;
    private View view2131231873;
    private View view2131231869;
    private View view2131231881;

    /**
     * target is final because every anonymous listener below captures it and calls back into it on
     * each tap. source is the root view that every lookup searches. A missing id or a view of the
     * wrong class makes the lookup fail at once, and the description string names the field or
     * method involved.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Scratch variable reused by every block. Each block looks up one view, may cast it into a
        // fragment field, keeps it in its own field for unbind, then attaches the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_select_store, "field 'tvSelectStore' and method 'onTvSelectStoreClicked'");
        // castView reuses the view that was already found instead of searching again, so
        // tvSelectStore becomes a fragment field and also gets the click handler.
        target.tvSelectStore = Utils.castView(view, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
        view2131232920 = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the current one is
        // handled, so a quick double tap calls onTvSelectStoreClicked only once. The clicked View
        // passed to doClick is ignored, because every handler takes no parameters.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSelectStoreClicked();
            }
        });
        // Display-only views are bound to fields with no listener, so unbind only nulls them.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_office_manage, "field 'tvOfficeManage' and method 'onOfficeManageClicked'");
        target.tvOfficeManage = Utils.castView(view, R.id.tv_office_manage, "field 'tvOfficeManage'", TextView.class);
        view2131232733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOfficeManageClicked();
            }
        });
        target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // ll_gathering is cast to PersonalCenterGridView, so a layout holding another class under
        // this id fails here at bind time rather than at the first tap.
        view = Utils.findRequiredView(source, R.id.ll_gathering, "field 'll_gathering' and method 'onLlGatheringClicked'");
        target.ll_gathering = Utils.castView(view, R.id.ll_gathering, "field 'll_gathering'", PersonalCenterGridView.class);
        view2131231842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlGatheringClicked();
            }
        });
        // ll_water becomes a field but gets no listener here, unlike ll_water_price further down.
        target.ll_water = Utils.findRequiredViewAsType(source, R.id.ll_water, "field 'll_water'", PersonalCenterGridView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.cl_platformIsCharge = Utils.findRequiredViewAsType(source, R.id.cl_platformIsCharge, "field 'cl_platformIsCharge'", ConstraintLayout.class);
        // From here on, views are wired only for clicks. The fragment keeps no field for them, so
        // the description names just the handler method.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onIvScanClicked'");
        view2131231758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvScanClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_see_personal_info, "method 'onIvSeePersonalInfoClicked'");
        view2131231760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvSeePersonalInfoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_immediately_see, "method 'onTvImmediatelySeeClicked'");
        view2131232634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvImmediatelySeeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_see_house, "method 'onLlOrderSeeHouseClicked'");
        view2131231854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlOrderSeeHouseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onLlContractClicked'");
        view2131231835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlContractClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bill, "method 'onLlBillClicked'");
        view2131231829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlBillClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feed_back, "method 'onLlFeedBackClicked'");
        view2131231841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlFeedBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_hotline, "method 'onLlServiceHotlineClicked'");
        view2131231864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlServiceHotlineClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_use_guide, "method 'onLlUseGuideClicked'");
        view2131231878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlUseGuideClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_common_problem, "method 'onLlCommonProblemClicked'");
        view2131231833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlCommonProblemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onLlAgreementClicked'");
        view2131231825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlAgreementClicked();
            }
        });
        // A tap on iv_head goes to onViewClicked, which is the handler name on the fragment as it
        // stands.
        view = Utils.findRequiredView(source, R.id.iv_head, "method 'onViewClicked'");
        view2131231676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house_manage, "method 'onLlHouseManageClicked'");
        view2131231844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlHouseManageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_store_manage, "method 'onLlStoreManageClicked'");
        view2131231873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlStoreManageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_staff_manage, "method 'onLlStaffManageClicked'");
        view2131231869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlStaffManageClicked();
            }
        });
        // Last listener. The blocks run in the same order in which unbind later releases the
        // stored views.
        view = Utils.findRequiredView(source, R.id.ll_water_price, "method 'onLlWaterPriceClicked'");
        view2131231881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlWaterPriceClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local so the fragment's view fields can still be cleared after
        // this.target is nulled.
        MineFragment target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the fragment from holding views of a torn-down layout. Any
        // later read of them inside the fragment gets null.
        target.tvSelectStore = null;
        target.tvName = null;
        target.tvOfficeManage = null;
        target.tvOfficeName = null;
        target.clTitle = null;
        target.tvDate = null;
        target.tvNum = null;
        target.ll_gathering = null;
        target.ll_water = null;
        target.tvVersion = null;
        target.cl_platformIsCharge = null;

        // Removing each listener breaks the link from view to listener to fragment, since every
        // listener captured target. Each stored view field is then released as well.
        view2131232920.setOnClickListener(null);
        view2131232920 = null;
        view2131232733.setOnClickListener(null);
        view2131232733 = null;
        view2131231842.setOnClickListener(null);
        view2131231842 = null;
        view2131231758.setOnClickListener(null);
        view2131231758 = null;
        view2131231760.setOnClickListener(null);
        view2131231760 = null;
        view2131232634.setOnClickListener(null);
        view2131232634 = null;
        view2131231854.setOnClickListener(null);
        view2131231854 = null;
        view2131231835.setOnClickListener(null);
        view2131231835 = null;
        view2131231829.setOnClickListener(null);
        view2131231829 = null;
        view2131231841.setOnClickListener(null);
        view2131231841 = null;
        view2131231864.setOnClickListener(null);
        view2131231864 = null;
        view2131231878.setOnClickListener(null);
        view2131231878 = null;
        view2131231833.setOnClickListener(null);
        view2131231833 = null;
        view2131231825.setOnClickListener(null);
        view2131231825 = null;
        view2131231676.setOnClickListener(null);
        view2131231676 = null;
        view2131231844.setOnClickListener(null);
        view2131231844 = null;
        view2131231873.setOnClickListener(null);
        view2131231873 = null;
        view2131231869.setOnClickListener(null);
        view2131231869 = null;
        view2131231881.setOnClickListener(null);
        view2131231881 = null;
    }
}
