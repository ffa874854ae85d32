/*
 * Shows a page whose text view displays the title passed in the launching Intent under the "Title"
 * extra.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;

public class ClauseActivity extends BaseActivity {
    @BindView(R.id.et_fill_in)
    TextView etFillIn;
    @Autowired(name = "Title")
    String title;
    @Override
    protected int getResId() {
        return R.layout.activity_clause;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // title is set only once injection has run; if it is still null, setText shows empty text.
        etFillIn.setText(title);
    }
}
