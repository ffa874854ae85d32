/*
 * Shows a static help screen on how to pay. A vertical RecyclerView is filled in initView with a
 * hard-coded list of PayHelpBean rows, and that list is handed to PayHelpAdapter, which decides
 * how each row looks.
 */
package com.valnevo.axz.landlord.ui.service;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.service.PayHelpBean;
import com.valnevo.axz.landlord.ui.service.adapter.PayHelpAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayHelpActivity extends BaseActivity {

    /**
     * The binding class fills this field by looking up R.id.rv_data in the activity's window.
     */
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    /**
     * Rows are appended in display order, and the adapter is given this same list object.
     */
    private List<PayHelpBean> datas = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.service_activity_pay_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // A LinearLayoutManager built with only a context lays rows out vertically, so the help
        // text reads top to bottom.
        rv_data.setLayoutManager(new LinearLayoutManager(this));

        // Each section starts with a row whose int argument is 1 and flag is true, followed by
        // rows with 0 and false. What those two values change on screen is decided by
        // PayHelpAdapter, not here.
        datas.add(new PayHelpBean(1, "使用【支付宝】付款：", true));
        datas.add(new PayHelpBean(0, "打开手机支付宝，使用“扫一扫”功能，扫描网页上的二维码进行支付。", false));
        datas.add(new PayHelpBean(0, "具体方法：", false));
        datas.add(new PayHelpBean(0, "https://jingyan.baidu.com/article/7908e85c927a39af481ad2df.html", false));
        // A row holding only a line break closes each section and separates it from the next.
        datas.add(new PayHelpBean(0, "\n", false));

        datas.add(new PayHelpBean(1, "使用【微信支付】付款：", true));
        datas.add(new PayHelpBean(0, "打开手机微信，使用“扫一扫”功能，扫描网页上的二维码进行支付。", false));
        datas.add(new PayHelpBean(0, "\n", false));

        datas.add(new PayHelpBean(1, "使用【云闪付】付款：", true));
        datas.add(new PayHelpBean(0, "打开手机云闪付，使用“扫一扫”功能，扫描网页上的二维码进行支付。", false));
        datas.add(new PayHelpBean(0, "\n", false));

        datas.add(new PayHelpBean(1, "使用【对公转账】付款：", true));
        datas.add(new PayHelpBean(0, "先保存网页上银行账户和开户银行信息。企业对公转账后，登录平台进入“订单中心”，再次打开“付款”页面，选择“对公转账”，输入交易流水号提交即可，我们会在两个工作日内进行确认。", false));
        datas.add(new PayHelpBean(0, "\n", false));

        datas.add(new PayHelpBean(1, "注意", true));
        datas.add(new PayHelpBean(0, "使用支付宝和微信支付接口会稍有延迟（一般不会超过3分钟），如果您确定支付成功了，可以稍等一下，刷新网页试试。", false));
        datas.add(new PayHelpBean(0, "\n", false));

        datas.add(new PayHelpBean(1, "联系客服", true));
        datas.add(new PayHelpBean(0, "客服电话：000-00000000 ，", false));
        datas.add(new PayHelpBean(0, "客服邮箱：service@company.example （客服在线时间：工作日09:00 ~ 18:00）", false));
        datas.add(new PayHelpBean(0, "\n", false));

        // The list is complete before setAdapter, so the first layout already shows every row
        // without a change notification.
        PayHelpAdapter adapter = new PayHelpAdapter(this, datas);
        rv_data.setAdapter(adapter);
    }

}
