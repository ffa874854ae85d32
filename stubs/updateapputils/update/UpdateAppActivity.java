/*
 * Stand-in part of UpdateAppUtils (package update): the update dialog, as its own screen so the
 * screen below resumes when it closes. It shows the app's custom layout (views found by the names
 * tv_update_title, tv_update_content, btn_update_sure, btn_update_cancel) or a plain one built here.
 * Cancel asks the app's listener and closes; update hands the APK URL to the system (no download is
 * made here) and closes unless the update is forced.
 */
package update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UpdateAppActivity extends Activity {
    private UpdateAppUtils config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = UpdateAppUtils.getInstance();
        View root;
        TextView title;
        TextView content;
        TextView sure;
        TextView cancel;
        if ("CUSTOM".equals(config.uiConfig.getUiType()) && config.uiConfig.getCustomLayoutId() != 0) {
            root = LayoutInflater.from(this).inflate(config.uiConfig.getCustomLayoutId(), null);
            title = find(root, "tv_update_title");
            content = find(root, "tv_update_content");
            sure = find(root, "btn_update_sure");
            cancel = find(root, "btn_update_cancel");
        } else {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(48, 48, 48, 48);
            title = new TextView(this);
            content = new TextView(this);
            sure = new Button(this);
            cancel = new Button(this);
            layout.addView(title);
            layout.addView(content);
            layout.addView(sure);
            layout.addView(cancel);
            root = layout;
        }
        setContentView(root);
        setFinishOnTouchOutside(false);
        if (title != null) {
            title.setText(config.updateTitle);
        }
        if (content != null) {
            content.setText(config.updateContent);
        }
        if (sure != null) {
            sure.setText(config.uiConfig.getUpdateBtnText());
            sure.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(config.apkUrl)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.apkUrl)));
                }
                if (!config.updateConfig.isForce()) {
                    finish();
                }
            });
        }
        if (cancel != null) {
            cancel.setText(config.uiConfig.getCancelBtnText());
            cancel.setVisibility(config.updateConfig.isForce() ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(v -> {
                if (config.cancelBtnClickListener == null || !config.cancelBtnClickListener.onClick()) {
                    finish();
                }
            });
        }
    }

    private TextView find(View root, String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : (TextView) root.findViewById(id);
    }

    @Override
    public void onBackPressed() {
        if (!config.updateConfig.isForce()) {
            super.onBackPressed();
        }
    }
}
