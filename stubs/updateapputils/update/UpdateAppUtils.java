/*
 * Stand-in for UpdateAppUtils (a Kotlin library, packages update/model/listener), which no registry
 * here serves: collects the new version's title, notes and URL and shows the update dialog
 * (UpdateAppActivity) from the layout the app names. The APK is not downloaded here.
 */
package update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import listener.OnBtnClickListener;
import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static Context context;

    String apkUrl = "";
    String updateTitle = "";
    String updateContent = "";
    UiConfig uiConfig = new UiConfig();
    UpdateConfig updateConfig = new UpdateConfig();
    OnBtnClickListener cancelBtnClickListener;

    public static void init(Context context) {
        UpdateAppUtils.context = context;
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.updateTitle = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.updateContent = content;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener listener) {
        this.cancelBtnClickListener = listener;
        return this;
    }

    /** Shows the update dialog over the screen that called init. */
    public void update() {
        Intent intent = new Intent(context, UpdateAppActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
