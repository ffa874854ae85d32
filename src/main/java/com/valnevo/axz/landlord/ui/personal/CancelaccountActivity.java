/*
 * First step of account cancellation. Tapping cl_out sends landlordInfoId to authDelete and routes
 * on the Boolean reply: true opens the third step with phone passed on for code verification, and
 * false opens the second step. Both fields come from the route's extras. The progress dialog
 * opened before the request is closed on both the success and error paths.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.os.Bundle;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/cancel/account/one")
public class CancelaccountActivity extends BaseActivity {

    @Autowired
    String landlordInfoId;
    @Autowired
    String phone;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_cancelaccount;
    }

    @OnClick(R.id.cl_out)
    public void onClOutClicked() {
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        // landlordInfoId is sent under the key "id"; it is null if the route gave no such extra.
        map.put("id",landlordInfoId);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).authDelete(map))
                .subscribe(new ResultObserverBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean canCancel) {
                        CancelaccountActivity.this.dialogCancel();
                        if (canCancel){
                            // phone is forwarded so that the third step can mask it and request an
                            // SMS code to that number.
                            ARouter.getInstance().build("/cancel/account/three")
                                    .withString("phone",phone)
                                    .navigation();

                        }else{
                            ARouter.getInstance().build("/cancel/account/two").navigation();
                        }

                    }

                    @Override
                    protected void onError(String msgError, int code) {
                        // On error the base handler runs first, then the dialog is closed; no
                        // navigation happens, so the user stays on this step.
                        super.onError(msgError, code);
                        CancelaccountActivity.this.dialogCancel();
                    }
                });

    }
}
