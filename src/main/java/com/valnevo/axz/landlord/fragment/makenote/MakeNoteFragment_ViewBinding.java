/*
 * Connects a MakeNoteFragment to its inflated layout. Each view is found by id, cast to its
 * field's type and assigned, and the three filter containers get click listeners that call the
 * fragment's handlers. A required id missing from the layout makes the lookup throw, with the
 * field named in the message. unbind reverses all of this and may be called only once.
 */
package com.valnevo.axz.landlord.fragment.makenote;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

public class MakeNoteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MakeNoteFragment target;

  /**
   * The container views are kept so that unbind can detach their click listeners after the
   * fragment's fields have been cleared.
   */
  private View clPayMethodView;

  private View clPayProjectView;

  private View clTimeSelectView;

  public MakeNoteFragment_ViewBinding(MakeNoteFragment target, View source) {
    this.target = target;

    View view;
    target.tv_pay_method = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tv_pay_method'", TextView.class);
    target.iv_pay_method = Utils.findRequiredViewAsType(source, R.id.iv_pay_method, "field 'iv_pay_method'", ImageView.class);
    // The same view serves as both a field and a click source, so a single lookup is cast to the
    // field and also stored here.
    view = Utils.findRequiredView(source, R.id.cl_pay_method, "field 'cl_pay_method' and method 'onClPayMethodClicked'");
    target.cl_pay_method = Utils.castView(view, R.id.cl_pay_method, "field 'cl_pay_method'", ConstraintLayout.class);
    clPayMethodView = view;
    // The debouncing listener drops a click that comes before clicks are re-enabled on the main
    // thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClPayMethodClicked();
      }
    });
    target.tv_pay_project = Utils.findRequiredViewAsType(source, R.id.tv_pay_project, "field 'tv_pay_project'", TextView.class);
    target.iv_pay_project = Utils.findRequiredViewAsType(source, R.id.iv_pay_project, "field 'iv_pay_project'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_pay_project, "field 'cl_pay_project' and method 'onClPayProjectClicked'");
    target.cl_pay_project = Utils.castView(view, R.id.cl_pay_project, "field 'cl_pay_project'", ConstraintLayout.class);
    clPayProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClPayProjectClicked();
      }
    });
    target.tv_time_select = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tv_time_select'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_time_select, "field 'cl_time_select' and method 'onClTimeSelectClicked'");
    target.cl_time_select = Utils.castView(view, R.id.cl_time_select, "field 'cl_time_select'", ConstraintLayout.class);
    clTimeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClTimeSelectClicked();
      }
    });
    target.tv_recording_expenses = Utils.findRequiredViewAsType(source, R.id.tv_recording_expenses, "field 'tv_recording_expenses'", TextView.class);
    target.tv_recording_income = Utils.findRequiredViewAsType(source, R.id.tv_recording_income, "field 'tv_recording_income'", TextView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
  }

  @Override
  public void unbind() {
    MakeNoteFragment target = this.target;
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view tree.
    target.tv_pay_method = null;
    target.iv_pay_method = null;
    target.cl_pay_method = null;
    target.tv_pay_project = null;
    target.iv_pay_project = null;
    target.cl_pay_project = null;
    target.tv_time_select = null;
    target.cl_time_select = null;
    target.tv_recording_expenses = null;
    target.tv_recording_income = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.list_view = null;

    // Listener removal uses the stored containers, because the fragment's own fields were set to
    // null just above.
    clPayMethodView.setOnClickListener(null);
    clPayMethodView = null;
    clPayProjectView.setOnClickListener(null);
    clPayProjectView = null;
    clTimeSelectView.setOnClickListener(null);
    clTimeSelectView = null;
  }
}
