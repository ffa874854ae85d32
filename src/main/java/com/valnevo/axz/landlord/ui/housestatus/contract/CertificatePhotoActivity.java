/*
 * Shows a contract's certificate type name and its front and back photos, all read from the
 * HSContractBean taken from the launching intent. initView reads that bean, so it must be set
 * before the view is initialised. The id type decides the side labels and whether a back photo is
 * loaded or hidden.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HSContractBean;

public class CertificatePhotoActivity extends BaseActivity {

    @BindView(R.id.tv_certificate_type)
    TextView tv_certificate_type;
    @BindView(R.id.tv_certificate_front_name)
    TextView tv_certificate_front_name;
    @BindView(R.id.tv_certificate_back_name)
    TextView tv_certificate_back_name;
    @BindView(R.id.iv_certificate_front)
    ImageView iv_certificate_front;
    @BindView(R.id.iv_certificate_back)
    ImageView iv_certificate_back;

    /**
     * Comes from the launching intent's "HSContractBean" extra. When it is null, every view keeps
     * what the layout gives it.
     */
    HSContractBean hsContractBean;
    @Override
    protected int getResId() {
        return R.layout.house_status_activity_certificate_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        if (hsContractBean!=null) {
            int type = hsContractBean.getIdType();
            tv_certificate_type.setText(hsContractBean.getCertificateTypeName());
            // The front photo loads for every type, including types the switch does not list. The
            // transforms run in order: center-crop to the view, then round the corners with an
            // 8-pixel radius.
            Glide.with(this)
                    .load(hsContractBean.getFrontOfIdCard())
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .into(iv_certificate_front);
            // Types 1, 3 and 4 label both sides and load the back photo, while type 2 hides the
            // back label and image. Any other value keeps the layout's labels and loads no back
            // photo.
            switch (type) {
                case 1:
                    tv_certificate_front_name.setText("正面(人像面)");
                    tv_certificate_back_name.setText("反面(国徽面)");

                    Glide.with(this)
                            .load(hsContractBean.getBackOfIdCard())
                            .transform(new CenterCrop(), new RoundedCorners(8))
                            .into(iv_certificate_back);
                    break;
                case 2:
                    tv_certificate_front_name.setText("正面(人像面)");
                    tv_certificate_back_name.setVisibility(View.GONE);
                    iv_certificate_back.setVisibility(View.GONE);
                    break;
                // Types 3 and 4 share one branch, which differs from type 1 only in its back label
                // text.
                case 3:
                case 4:
                    tv_certificate_front_name.setText("正面(人像面)");
                    tv_certificate_back_name.setText("反面(印花面)");

                    Glide.with(this)
                            .load(hsContractBean.getBackOfIdCard())
                            .transform(new CenterCrop(), new RoundedCorners(8))
                            .into(iv_certificate_back);
                    break;
            }
        }
    }
}
