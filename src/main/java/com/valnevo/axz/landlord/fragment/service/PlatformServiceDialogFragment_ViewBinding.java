/*
 * Connects a PlatformServiceDialogFragment to its layout. The constructor finds three fields by
 * id, hangs a TextWatcher on et_count that forwards only afterTextChanged, and gives tv_sure,
 * cl_sub and cl_add debounced listeners that all call the same onClick. The watcher and each
 * clickable view are kept in fields so unbind can detach them; unbind works once and throws if
 * called again.
 */
package com.valnevo.axz.landlord.fragment.service;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

/**
 * Binds the platform-service picker's count field, duration list and amount to the fragment. It
 * sends the sure, minus and plus taps to target.onClick and the count's edits to
 * target.afterTextChanged.
 */
public class PlatformServiceDialogFragment_ViewBinding implements Unbinder {
  private PlatformServiceDialogFragment target;

  /**
   * Kept together with its watcher so unbind can remove exactly the watcher it added.
   */
  private View viewCount;

  /**
   * The same instance passed to addTextChangedListener; removeTextChangedListener needs this
   * reference to find it.
   */
  private TextWatcher viewCountTextWatcher;

  private View viewSure;

  private View viewSub;

  private View viewAdd;

  public PlatformServiceDialogFragment_ViewBinding(final PlatformServiceDialogFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the watcher; castView throws if the view with this id
    // is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_count, "field 'et_count' and method 'afterTextChanged'");
    target.et_count = Utils.castView(view, R.id.et_count, "field 'et_count'", EditText.class);
    viewCount = view;
    viewCountTextWatcher = new TextWatcher() {
      // The two empty callbacks exist only because TextWatcher requires all three methods.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every change, including setText calls the fragment makes itself, so the
        // fragment's handler also sees programmatic updates.
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewCountTextWatcher);
    target.rv_duration = Utils.findRequiredViewAsType(source, R.id.rv_duration, "field 'rv_duration'", RecyclerView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // All three buttons share target.onClick, which has to tell them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_sub, "method 'onClick'");
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformServiceDialogFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_count = null;
    target.rv_duration = null;
    target.tv_amount = null;

    ((TextView) viewCount).removeTextChangedListener(viewCountTextWatcher);
    // The watcher was removed on the line before, while its reference was still held, and only
    // then is the reference dropped.
    viewCountTextWatcher = null;
    viewCount = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
