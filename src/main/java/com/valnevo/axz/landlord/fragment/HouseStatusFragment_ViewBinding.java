/*
 * Connects HouseStatusFragment to its layout. The constructor looks up the five annotated views by
 * id, stores them in the fragment's fields, and routes clicks on iv_add, cl_store and iv_search to
 * the fragment's onClick through debouncing listeners. The three clicked views are also kept here
 * so that unbind can remove their listeners and null every field.
 */
package com.valnevo.axz.landlord.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valnevo.axz.landlord.R;

public class HouseStatusFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private HouseStatusFragment target;

    private View view7f080368;
    private View view7f080202;
    private View view7f08040f;

    public HouseStatusFragment_ViewBinding(final HouseStatusFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // names the field in the message.
        target.cl_title_bar = Utils.findRequiredViewAsType(source, R.id.cl_title_bar, "field 'cl_title_bar'", ConstraintLayout.class);
        target.tab_bar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tab_bar'", CommonTabLayout.class);
        target.vp_frag = Utils.findRequiredViewAsType(source, R.id.vp_frag, "field 'vp_frag'", ViewPager2.class);
        target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
        // iv_add is both a field and a click target, so it is looked up once, cast into the field
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
        target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
        view7f080368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // cl_store and iv_search only take clicks; no fragment field holds them.
        view = Utils.findRequiredView(source, R.id.cl_store, "method 'onClick'");
        view7f080202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view7f08040f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HouseStatusFragment target = this.target;
        // A second call throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_title_bar = null;
        target.tab_bar = null;
        target.vp_frag = null;
        target.tv_store = null;
        target.iv_add = null;

        // Removing the listeners also drops the target reference each anonymous listener captured.
        view7f080368.setOnClickListener(null);
        view7f080368 = null;
        view7f080202.setOnClickListener(null);
        view7f080202 = null;
        view7f08040f.setOnClickListener(null);
        view7f08040f = null;
    }
}
