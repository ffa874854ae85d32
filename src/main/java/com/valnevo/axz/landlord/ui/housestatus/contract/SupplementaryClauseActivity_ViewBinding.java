/*
 * Binds a SupplementaryClauseActivity. It stores the count label and the edit box in the
 * activity's fields and adds a text watcher to the edit box that forwards only afterTextChanged to
 * the activity. Save button clicks go through a debouncing listener to onClick. unbind clears the
 * fields, removes the same watcher instance and the click listener, and throws if called a second
 * time.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class SupplementaryClauseActivity_ViewBinding implements Unbinder {
  private SupplementaryClauseActivity target;

  private View et_fill_inView;
  /**
   * The watcher is kept because removeTextChangedListener needs the same object that was added.
   */
  private TextWatcher et_fill_inTextWatcher;

  private View btnSaveView;

  @UiThread
  public SupplementaryClauseActivity_ViewBinding(SupplementaryClauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplementaryClauseActivity_ViewBinding(final SupplementaryClauseActivity target,
                                                 View source) {
    this.target = target;

    View view;
    target.tv_txt_count = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tv_txt_count'", TextView.class);
    // One lookup serves both the field and the watcher; castView checks that the view found is an
    // EditText.
    view = Utils.findRequiredView(source, R.id.et_fill_in, "field 'et_fill_in' and method 'afterTextChanged'");
    target.et_fill_in = Utils.castView(view, R.id.et_fill_in, "field 'et_fill_in'", EditText.class);
    et_fill_inView = view;
    // beforeTextChanged and onTextChanged stay empty because the activity handles only the
    // after-change callback.
    et_fill_inTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(et_fill_inTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplementaryClauseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_txt_count = null;
    target.et_fill_in = null;

    ((TextView) et_fill_inView).removeTextChangedListener(et_fill_inTextWatcher);
    et_fill_inTextWatcher = null;
    et_fill_inView = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
