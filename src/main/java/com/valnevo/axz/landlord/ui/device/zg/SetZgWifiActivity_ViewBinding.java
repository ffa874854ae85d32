/*
 * Connects SetZgWifiActivity to its layout. The two Wi-Fi input fields are looked up by id and set
 * on the activity, and clicks on the set button go to its onClick through a debouncing listener.
 * unbind clears the fields and the listener and may run only once.
 */
package com.valnevo.axz.landlord.ui.device.zg;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class SetZgWifiActivity_ViewBinding implements Unbinder {
    private SetZgWifiActivity target;
    /**
     * Kept so that unbind can detach the listener without going through the activity.
     */
    private View btnSetView;

    public SetZgWifiActivity_ViewBinding(SetZgWifiActivity setZgWifiActivity) {
        // Searches the window's decor view, so the activity's content view must be set before this
        // constructor runs.
        this(setZgWifiActivity, setZgWifiActivity.getWindow().getDecorView());
    }

    public SetZgWifiActivity_ViewBinding(final SetZgWifiActivity setZgWifiActivity, View view) {
        this.target = setZgWifiActivity;
        setZgWifiActivity.et_wifi_name = (EditText) Utils.findRequiredViewAsType(view, R.id.et_wifi_name, "field 'et_wifi_name'", EditText.class);
        setZgWifiActivity.et_wifi_pwd = (EditText) Utils.findRequiredViewAsType(view, R.id.et_wifi_pwd, "field 'et_wifi_pwd'", EditText.class);
        // The button is only a click source, so it is found without a type check. The string names
        // the bound method in the error thrown when the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_set, "method 'onClick'");
        this.btnSetView = findRequiredView;
        // Repeated taps are dropped until the current click is handled, so a double tap does not
        // open the confirm dialog twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                setZgWifiActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        SetZgWifiActivity setZgWifiActivity = this.target;
        if (setZgWifiActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind throw IllegalStateException.
        this.target = null;
        setZgWifiActivity.et_wifi_name = null;
        setZgWifiActivity.et_wifi_pwd = null;
        this.btnSetView.setOnClickListener(null);
        this.btnSetView = null;
    }
}
