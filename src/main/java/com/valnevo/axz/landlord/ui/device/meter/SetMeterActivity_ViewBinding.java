/*
 * Binds SetMeterActivity's eight view fields from a source view and sends clicks on the
 * current-price row and the save button to the activity's onClick, which picks the action by view
 * id. The one-argument constructor searches the activity window's decor view, so the layout must
 * be set first or a required lookup throws IllegalStateException. unbind() clears the fields,
 * detaches both listeners and marks itself used, so calling it again throws.
 */
package com.valnevo.axz.landlord.ui.device.meter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

public class SetMeterActivity_ViewBinding implements Unbinder {
  private SetMeterActivity target;

  /**
   * Both stored views are kept only so unbind() can remove their listeners, which capture the
   * activity.
   */
  private View view7f0801a4;

  private View view7f080736;

  public SetMeterActivity_ViewBinding(SetMeterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetMeterActivity_ViewBinding(final SetMeterActivity target, View source) {
    this.target = target;

    View view;
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseTitleBarView.class);
    target.tv_meter_price = Utils.findRequiredViewAsType(source, R.id.tv_meter_price, "field 'tv_meter_price'", TextView.class);
    target.tv_cur_price = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'tv_cur_price'", TextView.class);
    target.et_balance_notice = Utils.findRequiredViewAsType(source, R.id.et_balance_notice, "field 'et_balance_notice'", EditText.class);
    target.et_allow_arrears = Utils.findRequiredViewAsType(source, R.id.et_allow_arrears, "field 'et_allow_arrears'", EditText.class);
    target.cl_broken_brake = Utils.findRequiredViewAsType(source, R.id.cl_broken_brake, "field 'cl_broken_brake'", ConstraintLayout.class);
    target.switch_status = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switch_status'", SwitchView.class);
    target.group_meter_private = Utils.findRequiredViewAsType(source, R.id.group_meter_private, "field 'group_meter_private'", Group.class);
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not open the
    // picker or submit the save twice.
    view = Utils.findRequiredView(source, R.id.cl_cur_price, "method 'onClick'");
    view7f0801a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f080736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetMeterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any later call.
    this.target = null;

    target.base_bar = null;
    target.tv_meter_price = null;
    target.tv_cur_price = null;
    target.et_balance_notice = null;
    target.et_allow_arrears = null;
    target.cl_broken_brake = null;
    target.switch_status = null;
    target.group_meter_private = null;

    // Detaching the listeners drops these views' references back to the activity.
    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
    view7f080736.setOnClickListener(null);
    view7f080736 = null;
  }
}
