/*
 * Handles the final step of account cancellation by logging the user out, either when a six-second
 * countdown ends or at once when cl_out is tapped. Both paths run the same steps: clear the
 * in-memory token, write an empty token on a background thread, start LoginActivity in a new task,
 * and call exit with LoginActivity's simple name. The timer starts in doWork and is cancelled in
 * onDestroy.
 */
package com.valnevo.axz.landlord.ui.personal;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.ui.LoginActivity;
import com.valnevo.axz.landlord.utils.SPUtil;

public class CancelAccountFourActivity extends BaseActivity {
    @BindView(R.id.tv_2)
    TextView tv_2;

    /**
     * A 6000 ms countdown that ticks every 1000 ms. Integer division truncates, so 5999 ms left
     * shows as 5s.
     */
    private CountDownTimer timer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int seconds = (int) (millisUntilFinished / 1000);
            tv_2.setText(seconds + "s后将自动退出，感谢您的支持");
        }

        @Override
        public void onFinish() {
            // The in-memory token is cleared at once, while the stored copy is written off the
            // main thread.
            AXZApplication.token = "";
            new Thread() {
                @Override
                public void run() {
                    SPUtil.getSpUtil().saveValue("", "token");
                }
            }.start();
            Intent intentMain = new Intent(AXZApplication.getInstance(), LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AXZApplication.getInstance().startActivity(intentMain);
            AXZApplication.getInstance().exit(LoginActivity.class.getSimpleName());
        }
    };


    @Override
    protected int getResId() {
        return R.layout.activity_cancel_account_four;
    }

    @Override
    protected void doWork() {
        super.doWork();
        timer.start();
    }

    @OnClick(R.id.cl_out)
    public void onClOutClicked() {
        AXZApplication.token = "";
        new Thread() {
            @Override
            public void run() {
                SPUtil.getSpUtil().saveValue("", "token");
            }
        }.start();
        Intent intentMain = new Intent(AXZApplication.getInstance(), LoginActivity.class);
        intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AXZApplication.getInstance().startActivity(intentMain);
        AXZApplication.getInstance().exit(LoginActivity.class.getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from running the logout after this screen is destroyed; the
        // null check covers a second onDestroy call.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
