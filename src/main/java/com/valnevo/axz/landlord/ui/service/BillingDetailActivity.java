/*
 * Read-only invoice detail screen for one subscription order detail. doWork fetches the invoice
 * data with type 2, and dataIntoViews turns it into key/value rows shown by a list adapter with
 * two layouts. The adapter reads contractDetailArgs directly, so rows must be added before
 * notifyDataSetChanged is called. The loading dialog opened in doWork is closed on error, on a
 * null result, or once the rows are built.
 */
package com.valnevo.axz.landlord.ui.service;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.ContractDetailArg;
import com.valnevo.axz.landlord.bean.vo.BillingInfoVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BillingDetailActivity extends BaseActivity {

    /**
     * Shared with the adapter, which reads it by position on every bind.
     */
    private ArrayList<ContractDetailArg> contractDetailArgs = new ArrayList<ContractDetailArg>();
    private HelperAdapter adapter;
    @BindView(R.id.list_view)
    MyListView listView;
    /**
     * Each row's getType is used as an index into this array, so a type must be 0 or 1 and must
     * match the order of these two layouts.
     */
    private int[] layoutId = {R.layout.item_type_contract_detail, R.layout.item_type_contract_detail_1};
    /**
     * Must stay non-private because the router injector assigns it from the "Id" extra.
     */
    String id;
    private BillingInfoVo orderDetailVo;

    @Override
    protected int getResId() {
        return R.layout.activity_billing_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white,true);

        adapter = new HelperAdapter<ContractDetailArg>(this, contractDetailArgs,layoutId) {
            @Override
            protected int getViewCheckLayoutId(int position) {
                // A type outside 0 to 1 would throw an index error here.
                return layoutId[contractDetailArgs.get(position).getType()];
            }

            @Override
            public int getItemViewType(int position) {
                return contractDetailArgs.get(position).getType();
            }

            @Override
            public int getViewTypeCount() {
                // Must equal layoutId.length, because ListView requires every getItemViewType
                // value to be below this count.
                return 2;
            }

            @Override
            public void HelpConvert(HelperViewHolder holder, int position, ContractDetailArg item) {

                holder.setVisible(R.id.view_height,item.isDisplayView());
                holder.setText(R.id.tv_key,item.getKey());
                String value = item.getValue();
                TextView textView= (TextView) holder.getView(R.id.tv_value);
                // The null check means a row layout without tv_value just skips the value.
                if(textView!=null){
                    // A null value and the literal text "null" both show as empty; for example, a
                    // missing email gives an empty cell rather than the word "null".
                    if(value==null||value.equals("null")){
                        textView.setText("");
                    }else{
                        textView.setText(""+value);
                    }
                }
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void doWork() {
        super.doWork();

        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("type",2);
        map.put("subscriptionOrderDetailId",id);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findInvoiceData(map))
                .subscribe(new ResultObserverBack<BillingInfoVo>() {
                    @Override
                    protected void onSuccess(BillingInfoVo vo) {
                        orderDetailVo = vo;
                        if(orderDetailVo!=null){
                            // dataIntoViews closes the dialog itself after the list is refreshed.
                            dataIntoViews();
                        }else{
                            dialogCancel();
                        }
                    }

                    @Override
                    protected void onError(String msg, int errCode) {
                        super.onError(msg, errCode);
                        dialogCancel();
                    }
                });

    }

    private void dataIntoViews() {

        // The rows built with true carry an empty value and split the invoice rows from the
        // application rows; the other rows pass 1 as the last argument.
        contractDetailArgs.add(new ContractDetailArg("发票信息","",true));
        contractDetailArgs.add(new ContractDetailArg("发票类型",orderDetailVo.getStrBillingType(),1));
        contractDetailArgs.add(new ContractDetailArg("发票内容",orderDetailVo.getInvoiceContent(),1));
        contractDetailArgs.add(new ContractDetailArg("发票金额(元)",orderDetailVo.getStrAmount(),1));
        contractDetailArgs.add(new ContractDetailArg("申请信息","",true));
        int invoiceTitieType = orderDetailVo.getInvoiceTitieType();
        // Type 1 gets the first label and anything else gets the second. Only type 2 adds the
        // tax-id row, so type 1 gives nine rows and type 2 gives ten.
        contractDetailArgs.add(new ContractDetailArg("抬头类型",invoiceTitieType==1?"个人":"企业",1));
        contractDetailArgs.add(new ContractDetailArg("发票抬头",orderDetailVo.getInvoiceTitie(),1));
        if(invoiceTitieType==2){
            contractDetailArgs.add(new ContractDetailArg("税号",orderDetailVo.getSubjectUnicode(),1));
        }
        contractDetailArgs.add(new ContractDetailArg("联系电话",orderDetailVo.getInvoicePhone(),1));
        contractDetailArgs.add(new ContractDetailArg("邮箱",orderDetailVo.getInvoiceEmail(),1));

        // The list is refreshed only after every row is in place, and then the dialog opened in
        // doWork is closed.
        adapter.notifyDataSetChanged();
        dialogCancel();
    }
}
