/*
 * Shows the check-in notes passed in the CheckInAttention extra, under a fixed title and a white
 * status bar.
 */
package com.valnevo.axz.landlord.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.view.BaseTitleBarView;

/**
 * 入住注意事项: shows the store's check-in notes passed as "CheckInAttention".
 */
public class CheckInAttentionActivity extends BaseActivity {

    @Override
    protected int getResId() {
        return R.layout.activity_check_in_attention;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        ((BaseTitleBarView) findViewById(R.id.base_bar)).setTitle("入住注意事项");
        // A missing or empty extra gives the same placeholder text that DefaultEmptyView uses by
        // default, so the text view is never left blank.
        String attention = getIntent().getStringExtra("CheckInAttention");
        ((TextView) findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(attention) ? "暂无内容" : attention);
    }
}
