/*
 * Shows the state of the landlord's collection account and lets the user register, view its
 * details or resync it. On start, doWork asks the server for the account info, and the refresh
 * area asks it to sync. Both results go through displayStatus, which switches between the register
 * panel and the review panel. The register and detail buttons fetch a URL and open it in
 * WebActivity. Every request shows a loading dialog first and closes it in both its success and
 * error callbacks.
 */
package com.valnevo.axz.landlord.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.ChinaumsInfoVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class GatheringAccountActivity extends BaseActivity {
    /**
     * Panel inviting registration; shown when there is no info or no status message.
     */
    @BindView(R.id.cl_register)
    ConstraintLayout clRegister;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.cl_account)
    ConstraintLayout clAccount;
    /**
     * Tappable area that triggers a server sync; hidden once the status is final.
     */
    @BindView(R.id.cl_refresh)
    ConstraintLayout cl_refresh;
    /**
     * Panel with the community name and status; shown whenever a status message exists.
     */
    @BindView(R.id.cl_review)
    ConstraintLayout clReview;

    @Override
    protected int getResId() {
        return R.layout.activity_gathering_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
    }

    @Override
    protected void doWork() {
        // The info query runs once per doWork call, which is where the first view state comes
        // from.
        super.doWork();
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).findChinaumsInfo())
                .subscribe(new ResultObserverBack<ChinaumsInfoVo>() {
            @Override
            protected void onSuccess(ChinaumsInfoVo chinaumsInfoVo) {
                displayStatus(chinaumsInfoVo);
                // The view is updated before the dialog closes, so the user never sees the old
                // panels without the loading dialog.
                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                // The dialog is closed on failure too; without this it would stay up after a
                // failed request.
                dialogCancel();
            }
        });
    }

    @OnClick(R.id.tv_register)
    public void onTvRegisterClicked() {
        registerOrDetail();
    }

    @OnClick(R.id.tv_detail)
    public void onTvDetailClicked() {
        registerOrDetail();
    }

    /**
     * Both buttons share this method, so register and detail always open the same server-chosen
     * page; type 2 is sent to the server and passed on to WebActivity.
     */
    private void registerOrDetail() {
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getAutoRegPcUrl(map))
                .subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String s) {
                Intent intent = new Intent(GatheringAccountActivity.this, WebActivity.class);
                // The page address is the plain string the server returns.
                intent.putExtra("url", s);
                intent.putExtra("type", 2);
                startActivity(intent);
                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    /**
     * Uses the sync endpoint instead of the plain query, but feeds the same display path as
     * doWork.
     */
    @OnClick(R.id.cl_refresh)
    public void onClRefreshClicked() {
        dialogShow("");
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).synChinaumsInfo())
                .subscribe(new ResultObserverBack<ChinaumsInfoVo>() {
            @Override
            protected void onSuccess(ChinaumsInfoVo chinaumsInfoVo) {
                displayStatus(chinaumsInfoVo);
                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }

    /**
     * A null object and an empty status message are handled the same way: the register panel is
     * shown. Any other message shows the review panel, with a color picked by the exact status
     * text.
     */
    private void displayStatus(ChinaumsInfoVo vo) {
        if (vo != null) {
            String statusMsg = vo.getApplyStatusMsg();
            if (TextUtils.isEmpty(statusMsg)) {
                clReview.setVisibility(View.GONE);
                clRegister.setVisibility(View.VISIBLE);
            } else {
                switch (statusMsg) {
                    // On success the account number (mid) is shown and refresh is hidden, because
                    // there is nothing left to sync.
                    case "入网成功":
                        tvStatus.setTextColor(getResources().getColor(R.color.green_46));
                        tvAccount.setText(vo.getMid() + "");
                        clAccount.setVisibility(View.VISIBLE);
                        cl_refresh.setVisibility(View.GONE);
                        break;
                    // A failed entry also hides refresh but leaves the account row as it was.
                    case "入网失败":
                        tvStatus.setTextColor(getResources().getColor(R.color.orange_30));
                        cl_refresh.setVisibility(View.GONE);
                        break;
                    // These three error states share red, and refresh stays visible so the user
                    // can resync.
                    case "资料验证失败":
                    case "其他错误":
                    case "冻结账户":
                        tvStatus.setTextColor(getResources().getColor(R.color.red));
                        break;
                    // In-progress states use the main color and keep refresh available.
                    case "签约中":
                    case "入网审核中":
                        tvStatus.setTextColor(getResources().getColor(R.color.mainColor));
                        break;
                    // Any message not listed above, such as a new server status, falls back to
                    // grey but is still shown.
                    default:
                        tvStatus.setTextColor(getResources().getColor(R.color.grey_666));
                        break;
                }
                // Text and community name are set after the color for every non-empty status.
                // Nothing here makes refresh or the account row visible again once it is set
                // otherwise.
                tvStatus.setText(statusMsg);
                tvCommunityName.setText(vo.getSubjectName());
                clRegister.setVisibility(View.GONE);
                clReview.setVisibility(View.VISIBLE);
            }
        } else {
            clReview.setVisibility(View.GONE);
            clRegister.setVisibility(View.VISIBLE);
        }
    }
}
