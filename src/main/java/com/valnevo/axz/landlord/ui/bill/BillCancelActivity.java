/*
 * Shows one bill and either cancels it or marks it as bad debt, chosen by the injected type.
 * initView fills the labels from the injected bill and links the reason input to its counter. The
 * save click sends the bill id and trimmed reason to one of two endpoints. On success it posts a
 * BillCancelEvent and closes the screen.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.bill.BillCancelEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BillCancelActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.tv_code)
  TextView tvCode;

  @BindView(R.id.tv_status)
  TextView tvStatus;

  @BindView(R.id.tv_amount)
  TextView tvAmount;

  @BindView(R.id.tv_freeType)
  TextView tvFreeType;

  @BindView(R.id.cl_4)
  ConstraintLayout cl4;

  @BindView(R.id.tv_isOver)
  TextView tvIsOver;

  @BindView(R.id.tv_reasonDesc)
  TextView tvReasonDesc;

  @BindView(R.id.tv_num)
  TextView tvNum;

  @BindView(R.id.et_input)
  EditText etInput;

  @BindView(R.id.cl_save)
  ConstraintLayout clSave;

  @Autowired(name = "BillBySingleVo")
  BillBySingleVo billBySingleVo;

  /**
   * Only the value 1 leads to the cancel request in onViewClicked, and only 2 relabels the screen.
   * Any other value, such as 0 when the extra is absent, keeps the layout's titles but still takes
   * the bad-debt branch.
   */
  @Autowired(name = "Type")
  int type;

  @Override
  protected int getResId() {
    return R.layout.activity_bill_cancel;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    initStatus(R.color.white, true);

    if (billBySingleVo != null){
      // Only type 2 replaces the title and reason label; for other types the texts from the layout
      // stay.
      if (type==2){
        tvTitle.setText("坏账");
        tvReasonDesc.setText("坏账原因");
      }
      // The fee type row is hidden by default and is revealed only for bill types other than 1 and
      // 2. For example, bill type 3 shows the row with its fee type description.
      if (billBySingleVo.getType() != 1 && billBySingleVo.getType()!=2) {
        tvFreeType.setText(billBySingleVo.getFeeTypeDesc());
        cl4.setVisibility(View.VISIBLE);
      }
      tvCode.setText(billBySingleVo.getCode());
      tvStatus.setText(billBySingleVo.getStatusDesc());
      tvAmount.setText(billBySingleVo.getTotalAmount());
      String overStr = billBySingleVo.getIsOverdueDesc();
      tvIsOver.setText(overStr);
      // The overdue text keeps its layout color unless it equals this literal, in which case it
      // switches to the black_333 color.
      if ("否".equals(overStr))
        tvIsOver.setTextColor(getResources().getColor(R.color.black_333));
    }

    // Passes 50 as the limit for the reason input, with tvNum as its counter.
    EditTextInputUtils.inputWatch(etInput, tvNum, 50);
  }

  @OnClick(R.id.cl_save)
  public void onViewClicked() {
    // The reason is not checked, so an empty or all-space input is sent as an empty string.
    String reason = etInput.getText().toString().trim();
    if (billBySingleVo == null) {
      ToastUtil.show("账单信息缺失");
      return;
    }
    // Any type other than 1 takes the else branch, including 0 from an absent Type extra.
    if (type == 1) {
      //取消账单
      dialogShow("");
      Map<String, Object> mapVo = new HashMap<>();
      mapVo.put("id", billBySingleVo.getId());
      mapVo.put("reason", reason );
      RxRetrofitHelper.create(RetrofitManager.create(API_1.class).cancelCustomerBill(mapVo))
              .subscribe(new ResultObserverBack<String>() {
                @Override
                protected void onSuccess(String data) {
                  dialogCancel();
                  // The event with 0 is posted before finish so that it is sent while this screen
                  // still exists.
                  EventBus.getDefault().post(new BillCancelEvent(0));
                  finish();
                }

                @Override
                protected void onError(String msg, int code) {
                  // The base error handling runs first, then the dialog is dismissed. The activity
                  // stays open, so the user can tap save again.
                  super.onError(msg, code);
                  dialogCancel();
                }
              });
    } else {
      //坏账
      dialogShow("");
      Map<String, Object> mapVo = new HashMap<>();
      mapVo.put("id", billBySingleVo.getId());
      mapVo.put("reason", reason );
      RxRetrofitHelper.create(RetrofitManager.create(API_1.class).badDebts(mapVo))
              .subscribe(new ResultObserverBack<String>() {
                @Override
                protected void onSuccess(String data) {
                  dialogCancel();
                  EventBus.getDefault().post(new BillCancelEvent(0));
                  finish();
                }

                @Override
                protected void onError(String msg, int code) {
                  super.onError(msg, code);
                  dialogCancel();
                }
              });
    }
  }
}
