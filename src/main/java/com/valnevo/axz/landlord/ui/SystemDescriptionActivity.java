/*
 * Shows whether the app holds location, camera, storage, bluetooth, phone and notification access,
 * and sends the user to the app's system details page when any of six rows is tapped.
 * setPermissions requests the permission array through RxPermissions and rewrites one TextView per
 * group as each result arrives, then reads notification state directly. It runs from doWork and
 * again from every onStart, so the labels refresh when the user comes back from settings. The
 * subscription from the latest call is kept in subscribe, and onDestroy disposes it.
 */
package com.valnevo.axz.landlord.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SystemDescriptionActivity extends BaseActivity {

    /**
     * The six status labels below are assigned from the layout by
     * SystemDescriptionActivity_ViewBinding; two permissions share tvAddress and two share tvFile.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_bluetooth)
    TextView tvBluetooth;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Built during field initialization with the activity itself; requestEach on it emits one
     * Permission result per requested name.
     */
    private final RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Holds the subscription from the most recent setPermissions call so onDestroy can dispose it.
     */
    private Disposable subscribe;

    /**
     * Seven permissions feed five labels: both location entries update tvAddress and both storage
     * entries update tvFile, so whichever result of a pair is handled last decides that label.
     * Notifications are not requested here; tvNotice is set separately.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.CALL_PHONE
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
    }

    @Override
    protected void doWork() {
        super.doWork();
        // First permission request and label update, run after the base class finishes its own
        // doWork step.
        setPermissions();
    }

    private void setPermissions() {
        // Each emitted Permission updates exactly one label: granted gets one fixed text in
        // grey_999, any denial gets the other text in mainColor.
        subscribe = rxPermissions.requestEach(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // Folding each pair into one flag lets both location names, and both storage
                // names, reach the same label.
                boolean location = permission.name.equals("android.permission.ACCESS_COARSE_LOCATION") || permission.name.equals("android.permission.ACCESS_FINE_LOCATION");
                boolean file = permission.name.equals("android.permission.WRITE_EXTERNAL_STORAGE") || permission.name.equals("android.permission.READ_EXTERNAL_STORAGE");
                if (permission.granted) {
                    if (location) {
                        tvAddress.setText("已允许");
                        tvAddress.setTextColor(getResources().getColor(R.color.grey_999));
                    } else if (permission.name.equals("android.permission.CAMERA")) {
                        tvCamera.setText("已允许");
                        tvCamera.setTextColor(getResources().getColor(R.color.grey_999));
                    } else if (file) {
                        tvFile.setText("已允许");
                        tvFile.setTextColor(getResources().getColor(R.color.grey_999));
                    } else if (permission.name.equals("android.permission.BLUETOOTH")) {
                        tvBluetooth.setText("已允许");
                        tvBluetooth.setTextColor(getResources().getColor(R.color.grey_999));
                    } else if (permission.name.equals("android.permission.CALL_PHONE")) {
                        tvPhone.setText("已允许");
                        tvPhone.setTextColor(getResources().getColor(R.color.grey_999));
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    if (location) {
                        tvAddress.setText("去开启");
                        tvAddress.setTextColor(getResources().getColor(R.color.mainColor));
                    } else if (permission.name.equals("android.permission.CAMERA")) {
                        tvCamera.setText("去开启");
                        tvCamera.setTextColor(getResources().getColor(R.color.mainColor));
                    } else if (file) {
                        tvFile.setText("去开启");
                        tvFile.setTextColor(getResources().getColor(R.color.mainColor));
                    } else if (permission.name.equals("android.permission.BLUETOOTH")) {
                        tvBluetooth.setText("去开启");
                        tvBluetooth.setTextColor(getResources().getColor(R.color.mainColor));
                    } else if (permission.name.equals("android.permission.CALL_PHONE")) {
                        tvPhone.setText("去开启");
                        tvPhone.setTextColor(getResources().getColor(R.color.mainColor));
                    }
                } else {
                    // Denied with no rationale to show, which includes a denial the user marked
                    // never to ask again; handled the same as the branch above.
                    if (location) {
                        tvAddress.setText("去开启");
                        tvAddress.setTextColor(getResources().getColor(R.color.mainColor));
                    } else if (permission.name.equals("android.permission.CAMERA")) {
                        tvCamera.setText("去开启");
                        tvCamera.setTextColor(getResources().getColor(R.color.mainColor));
                    } else if (file) {
                        tvFile.setText("去开启");
                        tvFile.setTextColor(getResources().getColor(R.color.mainColor));
                    } else if (permission.name.equals("android.permission.BLUETOOTH")) {
                        tvBluetooth.setText("去开启");
                        tvBluetooth.setTextColor(getResources().getColor(R.color.mainColor));
                    } else if (permission.name.equals("android.permission.CALL_PHONE")) {
                        tvPhone.setText("去开启");
                        tvPhone.setTextColor(getResources().getColor(R.color.mainColor));
                    }
                }
            }
        });

        // Notifications are not a runtime permission in the array, so their state is read from
        // NotificationManagerCompat instead of from requestEach.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (enabled) {
            tvNotice.setText("已允许");
            tvNotice.setTextColor(getResources().getColor(R.color.grey_999));
        } else {
            tvNotice.setText("去开启");
            tvNotice.setTextColor(getResources().getColor(R.color.mainColor));
        }
    }


    @OnClick(R.id.cl_1)
    public void onCl1Clicked() {
        // Every row handler opens the same app details page; which row was tapped does not change
        // the target.
        toSelfSetting(this);
    }

    @OnClick(R.id.cl_2)
    public void onCl2Clicked() {
        toSelfSetting(this);
    }

    @OnClick(R.id.cl_3)
    public void onCl3Clicked() {
        toSelfSetting(this);
    }

    @OnClick(R.id.cl_4)
    public void onCl4Clicked() {
        toSelfSetting(this);
    }

    @OnClick(R.id.cl_5)
    public void onCl5Clicked() {
        toSelfSetting(this);
    }

    @OnClick(R.id.cl_6)
    public void onCl6Clicked() {
        toSelfSetting(this);
    }

    /**
     * Static so any Context can use it; FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
     * the context is not an activity.
     */
    public static void toSelfSetting(Context context) {
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the details page is opened by action plus a package URI built from this
        // app's package name, the scheme "package" followed by that name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            mIntent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            mIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(mIntent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the request again each time the activity becomes visible, so changes made in system
        // settings show up; the new subscription replaces the one stored in subscribe.
        setPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if setPermissions never ran; disposing stops results from reaching the labels
        // after destroy.
        if (subscribe != null)
            subscribe.dispose();
    }

    @Override
    protected int getResId() {
        // This layout must contain every tv_ and cl_ id that the binding class looks up.
        return R.layout.activity_system_description;
    }
}
