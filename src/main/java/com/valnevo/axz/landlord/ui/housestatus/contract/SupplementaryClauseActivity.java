/*
 * Edits a contract's supplementary clause. initView puts the clause received through the intent
 * into the edit box, and each text change updates a counter shown as length/300. Save posts the
 * trimmed text in a SupplementaryClauseEvent on EventBus and closes the screen.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.event.SupplementaryClauseEvent;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 设置补充条款
 */
public class SupplementaryClauseActivity extends BaseActivity {

    @BindView(R.id.tv_txt_count)
    TextView tv_txt_count;
    @BindView(R.id.et_fill_in)
    EditText et_fill_in;
    @Autowired(name = "SupplementaryClause")String supplementaryClause;
    @Override
    protected int getResId() {
        return R.layout.house_status_activity_supplementary_clause;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        et_fill_in.setText(supplementaryClause);
    }

    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        EventBus.getDefault().post(new SupplementaryClauseEvent(et_fill_in.getText().toString().trim()));
        finish();
    }

    @OnTextChanged(value = R.id.et_fill_in, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        int textCount = editable.toString().length();
        tv_txt_count.setText(String.format(Locale.CHINA, "%d/300", textCount));
    }
}
