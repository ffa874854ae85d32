/*
 * Connects BookingRecordActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's field, and sends clicks on both date areas to target.onClick through
 * debouncing listeners. unbind clears those fields and listeners, and a second call throws because
 * target is already null.
 */
package com.valnevo.axz.landlord.ui.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.stateswitch.StateLayout;

/**
 * BookingRecordActivity的视图绑定实现类
 * 该类使用ButterKnife框架来简化Android视图绑定的过程
 * 它负责将XML中的视图与代码中的变量进行绑定，以及点击事件的处理
 */
public class BookingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-unbound marker.
   */
  private BookingRecordActivity target;

  /**
   * Both click views are kept only so unbind can detach their listeners.
   */
  private View clStartTimeView;

  private View clEndTimeView;

  public BookingRecordActivity_ViewBinding(BookingRecordActivity target) {
    // The window's decor view serves as the root that every required view is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * 构造函数，用于初始化视图绑定
   * @param target 目标Activity实例
   * @param source 源View实例
   */
  public BookingRecordActivity_ViewBinding(final BookingRecordActivity target, View source) {
    this.target = target;

    View view;
    /**
     * 绑定显示开始时间的TextView
     */
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    /**
     * 绑定显示结束时间的TextView
     */
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    /**
     * 绑定状态布局，用于展示加载状态
     */
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", StateLayout.class);
    /**
     * 绑定刷新布局，用于实现下拉刷新功能
     */
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    /**
     * 绑定回收视图，用于展示列表
     */
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    /**
     * 为开始时间选择区域设置点击事件监听器
     */
    view = Utils.findRequiredView(source, R.id.cl_start_time, "method 'onClick'");
    clStartTimeView = view;
    // The debouncing wrapper ignores rapid repeat taps before handing the view to onClick, which
    // picks the picker by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    /**
     * 为结束时间选择区域设置点击事件监听器
     */
    view = Utils.findRequiredView(source, R.id.cl_end_time, "method 'onClick'");
    clEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * 解绑视图绑定的实现，用于清理资源
   */
  @Override
  public void unbind() {
    BookingRecordActivity target = this.target;
    // Ensures the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_time = null;
    target.tv_end_time = null;
    target.layoutState = null;
    target.refreshLayout = null;
    target.recycle_view = null;

    // Detaches the listeners so the views no longer call into the activity.
    clStartTimeView.setOnClickListener(null);
    clStartTimeView = null;
    clEndTimeView.setOnClickListener(null);
    clEndTimeView = null;
  }
}
