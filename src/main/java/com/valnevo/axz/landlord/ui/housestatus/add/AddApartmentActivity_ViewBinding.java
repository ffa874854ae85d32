/*
 * Wires the views of the add-apartment screen to fields and handlers of AddApartmentActivity. The
 * constructor looks up each required view, stores it on the activity, and attaches handlers that
 * all forward to the activity: a text watcher on et_fill_in, a touch listener on
 * et_address_detail, and debounced click listeners on tv_complete and six row containers. Views
 * that carry a listener are also kept in this object's own fields, so unbind can detach each
 * listener before dropping the references. unbind may run only once, after which the activity's
 * bound fields are all null.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.MapContainer;

public class AddApartmentActivity_ViewBinding implements Unbinder {
    private AddApartmentActivity target;

    /**
     * Each of these fields keeps one view that received a listener, and view7f0802b2TextWatcher
     * keeps the watcher itself, because removeTextChangedListener needs the same instance that was
     * added.
     */
    private View view7f0802b2;
    private TextWatcher view7f0802b2TextWatcher;
    private View view7f080282;
    private View view7f0806c4;
    private View view7f0800c1;
    private View view7f0800cb;
    private View view7f08014a;
    private View view7f0801ec;
    private View view7f08015f;
    private View view7f080176;

    /**
     * Used when binding an activity directly: the window's decor view is the root searched for
     * every id, so the content view must already be set or every required lookup fails.
     */
    @UiThread
    public AddApartmentActivity_ViewBinding(AddApartmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddApartmentActivity_ViewBinding(final AddApartmentActivity target, View source) {
        this.target = target;

        // view is reused for each lookup that also gets a listener, so each listener is attached
        // to the view just found before the variable moves on.
        View view;
        // Each findRequiredViewAsType call throws IllegalStateException naming the field if the id
        // is missing or the view has another type. A layout change that drops one of these ids
        // therefore fails here at bind time, not later as a null field.
        target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", NestedScrollView.class);
        target.cl_house_record = Utils.findRequiredViewAsType(source, R.id.cl_house_record, "field 'cl_house_record'", ConstraintLayout.class);
        target.tv_purchased_value = Utils.findRequiredViewAsType(source, R.id.tv_purchased_value, "field 'tv_purchased_value'", TextView.class);
        target.tv_used_value = Utils.findRequiredViewAsType(source, R.id.tv_used_value, "field 'tv_used_value'", TextView.class);
        target.tv_can_use_value = Utils.findRequiredViewAsType(source, R.id.tv_can_use_value, "field 'tv_can_use_value'", TextView.class);
        target.et_apartment_name = Utils.findRequiredViewAsType(source, R.id.et_apartment_name, "field 'et_apartment_name'", EditText.class);
        target.tv_administrative_areas = Utils.findRequiredViewAsType(source, R.id.tv_administrative_areas, "field 'tv_administrative_areas'", TextView.class);
        target.tv_apartment_address = Utils.findRequiredViewAsType(source, R.id.tv_apartment_address, "field 'tv_apartment_address'", TextView.class);
        target.et_avg_price = Utils.findRequiredViewAsType(source, R.id.et_avg_price, "field 'et_avg_price'", EditText.class);
        target.et_lock_pwd = Utils.findRequiredViewAsType(source, R.id.et_lock_pwd, "field 'et_lock_pwd'", EditText.class);
        target.rv_facilities = Utils.findRequiredViewAsType(source, R.id.rv_facilities, "field 'rv_facilities'", RecyclerView.class);
        target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
        target.tv_apartment_photo_tips = Utils.findRequiredViewAsType(source, R.id.tv_apartment_photo_tips, "field 'tv_apartment_photo_tips'", TextView.class);
        target.tv_txt_count = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tv_txt_count'", TextView.class);
        // et_fill_in is looked up once as a plain View, so the same object can be cast for the
        // field and also receive the watcher; the description string names both uses for the error
        // message.
        view = Utils.findRequiredView(source, R.id.et_fill_in, "field 'et_fill_in' and method 'afterTextChanged'");
        target.et_fill_in = Utils.castView(view, R.id.et_fill_in, "field 'et_fill_in'", EditText.class);
        view7f0802b2 = view;
        // Only afterTextChanged forwards to the activity; the other two callbacks are required by
        // TextWatcher and do nothing.
        view7f0802b2TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(view7f0802b2TextWatcher);
        target.tv_floor_num = Utils.findRequiredViewAsType(source, R.id.tv_floor_num, "field 'tv_floor_num'", TextView.class);
        target.tv_room_num = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tv_room_num'", TextView.class);
        target.rv_floor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rv_floor'", RecyclerView.class);
        target.tv_house_type_name = Utils.findRequiredViewAsType(source, R.id.tv_house_type_name, "field 'tv_house_type_name'", TextView.class);
        target.tv_house_model = Utils.findRequiredViewAsType(source, R.id.tv_house_model, "field 'tv_house_model'", TextView.class);
        target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
        target.tv_living_in_num = Utils.findRequiredViewAsType(source, R.id.tv_living_in_num, "field 'tv_living_in_num'", TextView.class);
        target.et_rent_price = Utils.findRequiredViewAsType(source, R.id.et_rent_price, "field 'et_rent_price'", EditText.class);
        target.et_wifi_name = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'et_wifi_name'", EditText.class);
        target.et_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'et_wifi_pwd'", EditText.class);
        target.rv_house_nature = Utils.findRequiredViewAsType(source, R.id.rv_house_nature, "field 'rv_house_nature'", RecyclerView.class);
        target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", MapContainer.class);
        target.tv_address_detail_num = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_num, "field 'tv_address_detail_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_address_detail, "field 'et_address_detail' and method 'onTouch'");
        target.et_address_detail = Utils.castView(view, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
        view7f080282 = view;
        // The activity's onTouch return value is passed back unchanged, so returning true there
        // consumes the touch and the EditText's own touch handling does not run.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.onTouch(touchedView, event);
            }
        });
        // tv_complete has no field on the activity; it is looked up only to receive the click
        // handler, as are the six row containers below.
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        view7f0806c4 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has been posted back to the main thread, so a fast double tap calls onClick once. Every
        // button here goes to the activity's single onClick, which has to tell them apart by the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Each remaining container follows the same pattern: store the view for unbind, then
        // attach a debounced listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.cl_administrative_areas, "method 'onClick'");
        view7f0800c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_apartment_address, "method 'onClick'");
        view7f0800cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_floor_num, "method 'onClick'");
        view7f08014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_room_num, "method 'onClick'");
        view7f0801ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_house_type_name, "method 'onClick'");
        view7f08015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_living_in_num, "method 'onClick'");
        view7f080176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Meant to be called once, when the activity's views go away. It both clears the activity's
     * view fields and detaches every listener the constructor attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and setting the field to null first makes a second call fail
        // fast with IllegalStateException instead of clearing twice.
        AddApartmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer holds its views, and any use of these fields throws
        // NullPointerException.
        target.sv_main = null;
        target.cl_house_record = null;
        target.tv_purchased_value = null;
        target.tv_used_value = null;
        target.tv_can_use_value = null;
        target.et_apartment_name = null;
        target.tv_administrative_areas = null;
        target.tv_apartment_address = null;
        target.et_avg_price = null;
        target.et_lock_pwd = null;
        target.rv_facilities = null;
        target.rv_photo = null;
        target.tv_apartment_photo_tips = null;
        target.tv_txt_count = null;
        target.et_fill_in = null;
        target.tv_floor_num = null;
        target.tv_room_num = null;
        target.rv_floor = null;
        target.tv_house_type_name = null;
        target.tv_house_model = null;
        target.et_area = null;
        target.tv_living_in_num = null;
        target.et_rent_price = null;
        target.et_wifi_name = null;
        target.et_wifi_pwd = null;
        target.rv_house_nature = null;
        target.rl_map = null;
        target.tv_address_detail_num = null;
        target.et_address_detail = null;

        ((TextView) view7f0802b2).removeTextChangedListener(view7f0802b2TextWatcher);
        // The watcher has just been removed from et_fill_in using the stored instance, so later
        // text changes no longer reach the activity.
        view7f0802b2TextWatcher = null;
        view7f0802b2 = null;
        // Clearing each listener also drops the anonymous class's hold on target, since every
        // listener captured the activity when it was created.
        view7f080282.setOnTouchListener(null);
        view7f080282 = null;
        view7f0806c4.setOnClickListener(null);
        view7f0806c4 = null;
        view7f0800c1.setOnClickListener(null);
        view7f0800c1 = null;
        view7f0800cb.setOnClickListener(null);
        view7f0800cb = null;
        view7f08014a.setOnClickListener(null);
        view7f08014a = null;
        view7f0801ec.setOnClickListener(null);
        view7f0801ec = null;
        view7f08015f.setOnClickListener(null);
        view7f08015f = null;
        view7f080176.setOnClickListener(null);
        view7f080176 = null;
    }
}
