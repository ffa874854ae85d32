/*
 * Connects the six clickable rows of RelatedAgreementsActivity's layout to its onCl1Clicked
 * through onCl6Clicked methods, and undoes that in unbind. The constructor looks up each view by
 * id in the source view, keeps it in a field and installs a debouncing click listener that calls
 * the matching activity method. unbind then removes every listener and drops the references, and
 * it may run only once per binding.
 */
package com.valnevo.axz.landlord.ui.mineinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class RelatedAgreementsActivity_ViewBinding implements Unbinder {
  private RelatedAgreementsActivity target;

  private View cl1View;

  private View cl2View;

  private View cl3View;

  private View cl4View;

  private View cl5View;

  private View cl6View;

  public RelatedAgreementsActivity_ViewBinding(RelatedAgreementsActivity target) {
    // The one-argument form binds against the activity window's decor view, so the activity's
    // layout must already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public RelatedAgreementsActivity_ViewBinding(final RelatedAgreementsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view; the description string
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.cl_1, "method 'onCl1Clicked'");
    cl1View = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCl1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_2, "method 'onCl2Clicked'");
    cl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCl2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_3, "method 'onCl3Clicked'");
    cl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCl3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_4, "method 'onCl4Clicked'");
    cl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCl4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_5, "method 'onCl5Clicked'");
    cl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCl5Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_6, "method 'onCl6Clicked'");
    cl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCl6Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from holding listener objects that call back into the
    // activity.
    cl1View.setOnClickListener(null);
    cl1View = null;
    cl2View.setOnClickListener(null);
    cl2View = null;
    cl3View.setOnClickListener(null);
    cl3View = null;
    cl4View.setOnClickListener(null);
    cl4View = null;
    cl5View.setOnClickListener(null);
    cl5View = null;
    cl6View.setOnClickListener(null);
    cl6View = null;
  }
}
