/*
 * Shows why a check failed: text entries are joined into one text block and image entries are
 * listed in a four-column grid. initView reads checkFailList, which must already be filled when it
 * runs, and sorts each entry by its type. It then hides each section that ends up empty and hands
 * the collected image URLs to CheckFailAdapter.
 */
package com.valnevo.axz.landlord.ui.housestatus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.edit.CheckFailBean;
import com.valnevo.axz.landlord.ui.housestatus.adapter.CheckFailAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckFailActivity extends BaseActivity {
    /**
     * Set from the intent extra "CheckFailList" by CheckFailActivity$$ARouter$$Autowired.inject.
     */
    ArrayList<CheckFailBean> checkFailList;
    @BindView(R.id.tv_violations_txt)
    TextView tv_violations_txt;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.cl_violations_txt)
    ConstraintLayout cl_violations_txt;
    @BindView(R.id.cl_violations_pic)
    ConstraintLayout cl_violations_pic;

    private List<String> picList = new ArrayList<>();

    @Override
    protected int getResId() {
        return R.layout.common_activity_check_fail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white,true);

        rv_data.setLayoutManager(new GridLayoutManager(this,4));
        rv_data.setHasFixedSize(true);

        StringBuilder contentBuilder = new StringBuilder();

        // Type 1 entries add their content as a new line and type 2 entries add their image URL to
        // picList; other types are skipped. For example, types 1, 2, 1 with contents "a" and "c"
        // give the text "a\nc" and one picture.
        for(int i = 0; i<checkFailList.size();i++){
            if(checkFailList.get(i).getType() == 1){
                // A newline goes in only between entries, so the text never starts with an empty
                // line.
                if(!TextUtils.isEmpty(contentBuilder.toString())){
                    contentBuilder.append("\n");
                }
                contentBuilder.append(checkFailList.get(i).getContent());
            }
            if(checkFailList.get(i).getType() == 2){
                picList.add(checkFailList.get(i).getImageUrl());
            }
        }

        // Each section is hidden on its own, so a result with only pictures shows just the grid.
        cl_violations_txt.setVisibility(TextUtils.isEmpty(contentBuilder.toString()) ? View.GONE : View.VISIBLE);
        cl_violations_pic.setVisibility(picList.size() == 0 ? View.GONE : View.VISIBLE);

        tv_violations_txt.setText(contentBuilder.toString());

        CheckFailAdapter checkFailAdapter = new CheckFailAdapter(this,picList);
        rv_data.setAdapter(checkFailAdapter);
    }
}
