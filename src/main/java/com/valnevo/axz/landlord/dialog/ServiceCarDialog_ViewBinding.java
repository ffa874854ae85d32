/*
 * Connects a ServiceCarDialog to the views of its layout: it finds each view by id under the given
 * source view, stores it in the dialog's fields and attaches listeners that call back into the
 * dialog. Four count inputs send each finished edit to their own afterTextChanged method on the
 * dialog, and every clickable view (dismiss, pay, order list, the add, subtract and delete
 * controls of each row) sends its click to the one shared onClick. Each view that gets a listener
 * is also kept here, so unbind can remove the listeners later. Call the constructor once and
 * unbind at most once.
 */
package com.valnevo.axz.landlord.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnevo.axz.landlord.R;

public class ServiceCarDialog_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private ServiceCarDialog target;

  /**
   * Each view* field keeps a view that was given a listener, so unbind can detach it; views that
   * only fill a dialog field are not kept here.
   */
  private View viewDismiss;

  private View viewPsCount;

  /**
   * The watcher instance is kept next to its view because removeTextChangedListener needs the same
   * object that was added.
   */
  private TextWatcher viewPsCountTextWatcher;

  private View viewThirdOneCount;

  private TextWatcher viewThirdOneCountTextWatcher;

  private View viewThirdTwoCount;

  private TextWatcher viewThirdTwoCountTextWatcher;

  private View viewThirdThreeCount;

  private TextWatcher viewThirdThreeCountTextWatcher;

  private View viewPay;

  private View viewOrderList;

  private View viewPsAdd;

  private View viewPsSub;

  private View viewThirdOneAdd;

  private View viewThirdOneSub;

  private View viewThirdTwoAdd;

  private View viewThirdTwoSub;

  private View viewThirdThreeAdd;

  private View viewThirdThreeSub;

  private View viewDeletePs;

  private View viewDeleteThirdOne;

  private View viewDeleteThirdTwo;

  private View viewDeleteThirdThree;

  /**
   * Every lookup is required, so if the source view lacks any of these ids, construction fails
   * with the quoted description. Listeners are live as soon as each is attached, so events can
   * reach the dialog before the constructor returns.
   */
  public ServiceCarDialog_ViewBinding(ServiceCarDialog target, View source) {
    this.target = target;

    View view;
    // Bound as a field only; no listener is attached to it.
    target.animView = Utils.findRequiredView(source, R.id.cl_anim, "field 'animView'");
    // One view fills the dismissView field and is also a click target, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.v_dimiss, "field 'dismissView' and method 'onClick'");
    target.dismissView = view;
    viewDismiss = view;
    // The debouncing listener ignores a click that comes before the previous debounced click has
    // been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The typed lookup also checks the widget class; a view of another class under this id makes
    // the lookup fail with the description.
    target.cl_ps = Utils.findRequiredViewAsType(source, R.id.cl_ps, "field 'cl_ps'", ConstraintLayout.class);
    target.cl_third_one = Utils.findRequiredViewAsType(source, R.id.cl_third_one, "field 'cl_third_one'", ConstraintLayout.class);
    target.cl_third_two = Utils.findRequiredViewAsType(source, R.id.cl_third_two, "field 'cl_third_two'", ConstraintLayout.class);
    target.cl_third_three = Utils.findRequiredViewAsType(source, R.id.cl_third_three, "field 'cl_third_three'", ConstraintLayout.class);
    target.iv_ps = Utils.findRequiredViewAsType(source, R.id.iv_ps, "field 'iv_ps'", ImageView.class);
    target.iv_third_one = Utils.findRequiredViewAsType(source, R.id.iv_third_one, "field 'iv_third_one'", ImageView.class);
    target.iv_third_two = Utils.findRequiredViewAsType(source, R.id.iv_third_two, "field 'iv_third_two'", ImageView.class);
    target.iv_third_three = Utils.findRequiredViewAsType(source, R.id.iv_third_three, "field 'iv_third_three'", ImageView.class);
    target.tv_ps_name = Utils.findRequiredViewAsType(source, R.id.tv_ps_name, "field 'tv_ps_name'", TextView.class);
    target.tv_third_one_name = Utils.findRequiredViewAsType(source, R.id.tv_third_one_name, "field 'tv_third_one_name'", TextView.class);
    target.tv_third_two_name = Utils.findRequiredViewAsType(source, R.id.tv_third_two_name, "field 'tv_third_two_name'", TextView.class);
    target.tv_third_three_name = Utils.findRequiredViewAsType(source, R.id.tv_third_three_name, "field 'tv_third_three_name'", TextView.class);
    target.tv_ps_amount = Utils.findRequiredViewAsType(source, R.id.tv_ps_amount, "field 'tv_ps_amount'", TextView.class);
    target.tv_third_one_amount = Utils.findRequiredViewAsType(source, R.id.tv_third_one_amount, "field 'tv_third_one_amount'", TextView.class);
    target.tv_third_two_amount = Utils.findRequiredViewAsType(source, R.id.tv_third_two_amount, "field 'tv_third_two_amount'", TextView.class);
    target.tv_third_three_amount = Utils.findRequiredViewAsType(source, R.id.tv_third_three_amount, "field 'tv_third_three_amount'", TextView.class);
    // The view is found once as a plain View, cast to EditText for the dialog field, and kept
    // uncast for attaching and later removing the watcher.
    view = Utils.findRequiredView(source, R.id.et_ps_count, "field 'et_ps_count' and method 'afterTextChangedPs'");
    target.et_ps_count = Utils.castView(view, R.id.et_ps_count, "field 'et_ps_count'", EditText.class);
    viewPsCount = view;
    // Only afterTextChanged forwards; the other two callbacks are empty. It also fires for text
    // set in code, so a handler that rewrites this same field runs again.
    viewPsCountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChangedPs(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewPsCountTextWatcher);
    // Same pattern as the first count input, sending edits to afterTextChangedThirdOne.
    view = Utils.findRequiredView(source, R.id.et_third_one_count, "field 'et_third_one_count' and method 'afterTextChangedThirdOne'");
    target.et_third_one_count = Utils.castView(view, R.id.et_third_one_count, "field 'et_third_one_count'", EditText.class);
    viewThirdOneCount = view;
    viewThirdOneCountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChangedThirdOne(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewThirdOneCountTextWatcher);
    // Same pattern, sending edits to afterTextChangedThirdTwo.
    view = Utils.findRequiredView(source, R.id.et_third_two_count, "field 'et_third_two_count' and method 'afterTextChangedThirdTwo'");
    target.et_third_two_count = Utils.castView(view, R.id.et_third_two_count, "field 'et_third_two_count'", EditText.class);
    viewThirdTwoCount = view;
    viewThirdTwoCountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChangedThirdTwo(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewThirdTwoCountTextWatcher);
    // Same pattern, sending edits to afterTextChangedThirdThree.
    view = Utils.findRequiredView(source, R.id.et_third_three_count, "field 'et_third_three_count' and method 'afterTextChangedThirdThree'");
    target.et_third_three_count = Utils.castView(view, R.id.et_third_three_count, "field 'et_third_three_count'", EditText.class);
    viewThirdThreeCount = view;
    viewThirdThreeCountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChangedThirdThree(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewThirdThreeCountTextWatcher);
    // Display only; no listener.
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // The pay view has no dialog field, only a click. It and every click target after it share
    // target.onClick, so the View passed in is the only way onClick can tell them apart, by its
    // id.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_list, "method 'onClick'");
    viewOrderList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Add and subtract controls come in pairs, one pair per row: the first row, then the three
    // third rows.
    view = Utils.findRequiredView(source, R.id.cl_ps_add, "method 'onClick'");
    viewPsAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_ps_sub, "method 'onClick'");
    viewPsSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_third_one_add, "method 'onClick'");
    viewThirdOneAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_third_one_sub, "method 'onClick'");
    viewThirdOneSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_third_two_add, "method 'onClick'");
    viewThirdTwoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_third_two_sub, "method 'onClick'");
    viewThirdTwoSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_third_three_add, "method 'onClick'");
    viewThirdThreeAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_third_three_sub, "method 'onClick'");
    viewThirdThreeSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // One delete control per row, all sending clicks to the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_delete_ps, "method 'onClick'");
    viewDeletePs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_third_one, "method 'onClick'");
    viewDeleteThirdOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_third_two, "method 'onClick'");
    viewDeleteThirdTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_third_three, "method 'onClick'");
    viewDeleteThirdThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target first, so a repeated call throws instead of running twice. It then sets the
   * dialog's view fields to null and detaches every listener that the constructor attached.
   */
  @Override
  public void unbind() {
    ServiceCarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, dialog code that reads these fields gets null.
    target.animView = null;
    target.dismissView = null;
    target.cl_ps = null;
    target.cl_third_one = null;
    target.cl_third_two = null;
    target.cl_third_three = null;
    target.iv_ps = null;
    target.iv_third_one = null;
    target.iv_third_two = null;
    target.iv_third_three = null;
    target.tv_ps_name = null;
    target.tv_third_one_name = null;
    target.tv_third_two_name = null;
    target.tv_third_three_name = null;
    target.tv_ps_amount = null;
    target.tv_third_one_amount = null;
    target.tv_third_two_amount = null;
    target.tv_third_three_amount = null;
    target.et_ps_count = null;
    target.et_third_one_count = null;
    target.et_third_two_count = null;
    target.et_third_three_count = null;
    target.tv_amount = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // dialog.
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    ((TextView) viewPsCount).removeTextChangedListener(viewPsCountTextWatcher);
    // The watcher was removed just above using this saved instance, so the field is cleared only
    // afterwards; clearing it first would pass null to the removal.
    viewPsCountTextWatcher = null;
    viewPsCount = null;
    ((TextView) viewThirdOneCount).removeTextChangedListener(viewThirdOneCountTextWatcher);
    viewThirdOneCountTextWatcher = null;
    viewThirdOneCount = null;
    ((TextView) viewThirdTwoCount).removeTextChangedListener(viewThirdTwoCountTextWatcher);
    viewThirdTwoCountTextWatcher = null;
    viewThirdTwoCount = null;
    ((TextView) viewThirdThreeCount).removeTextChangedListener(viewThirdThreeCountTextWatcher);
    viewThirdThreeCountTextWatcher = null;
    viewThirdThreeCount = null;
    // The remaining click views are detached in the same order in which they were bound.
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewOrderList.setOnClickListener(null);
    viewOrderList = null;
    viewPsAdd.setOnClickListener(null);
    viewPsAdd = null;
    viewPsSub.setOnClickListener(null);
    viewPsSub = null;
    viewThirdOneAdd.setOnClickListener(null);
    viewThirdOneAdd = null;
    viewThirdOneSub.setOnClickListener(null);
    viewThirdOneSub = null;
    viewThirdTwoAdd.setOnClickListener(null);
    viewThirdTwoAdd = null;
    viewThirdTwoSub.setOnClickListener(null);
    viewThirdTwoSub = null;
    viewThirdThreeAdd.setOnClickListener(null);
    viewThirdThreeAdd = null;
    viewThirdThreeSub.setOnClickListener(null);
    viewThirdThreeSub = null;
    viewDeletePs.setOnClickListener(null);
    viewDeletePs = null;
    viewDeleteThirdOne.setOnClickListener(null);
    viewDeleteThirdOne = null;
    viewDeleteThirdTwo.setOnClickListener(null);
    viewDeleteThirdTwo = null;
    viewDeleteThirdThree.setOnClickListener(null);
    viewDeleteThirdThree = null;
  }
}
