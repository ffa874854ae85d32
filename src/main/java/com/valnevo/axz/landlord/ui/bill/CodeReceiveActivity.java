/*
 * Shows a bill's details and a payment QR image fetched from the server, then polls the payment
 * status until it reports a paid state. initView fills the text views from billBySingleVo. doWork
 * requests a pay order, decodes the Base64 image in the reply into the bitmap field, and hands
 * this activity to RxTimerUtil as its IRxNext listener. Each doNext tick calls getPayStatus, which
 * on status 2 cancels the timer, posts a BillCancelEvent and finishes. The save button writes the
 * same bitmap to external storage after asking for permissions.
 */
package com.valnevo.axz.landlord.ui.bill;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.bill.BillCancelEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.RxTimerUtil;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CodeReceiveActivity extends BaseActivity implements RxTimerUtil.IRxNext {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_freeType)
    TextView tvFreeType;
    @BindView(R.id.cl_4)
    ConstraintLayout cl4;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    @Autowired(name = "BillBySingleVo")
    BillBySingleVo billBySingleVo;

    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Built with this activity during field initialization, so it is ready before any click
     * reaches onClSaveClicked.
     */
    private final RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Holds the permission request so onDestroy can dispose it. It stays null until the save
     * button has been pressed with a bitmap present.
     */
    private Disposable subscribe;
    /**
     * Shared between the order reply, which sets it, and the save button, which reads it.
     */
    private Bitmap bitmap;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatus(R.color.white, true);
        if (billBySingleVo != null) {
            // Only bill types other than 1 and 2 fill in the fee-type text and make the cl4 row
            // visible. For example, type 3 shows its fee-type description.
            if (billBySingleVo.getType() != 1 && billBySingleVo.getType() != 2) {
                tvFreeType.setText(billBySingleVo.getFeeTypeDesc());
                cl4.setVisibility(View.VISIBLE);
            }
            tvCode.setText(billBySingleVo.getCode());
            tvStatus.setText(billBySingleVo.getStatusDesc());
            tvAmount.setText(billBySingleVo.getTotalAmount());
        }
    }

    @Override
    protected void doWork() {
        super.doWork();

        // The progress dialog is dismissed in both onSuccess and onError of the order request.
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", billBySingleVo.getId());
        // The amount is the bill's totalAmount exactly as received. payWay, paymentScene and type
        // are fixed codes sent with every order.
        map.put("amount", billBySingleVo.getTotalAmount());
        map.put("payWay", 3);
        map.put("paymentScene", 4);
        map.put("type", 3);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).createPayOrder(map)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String qrText) {
                // Takes the segment after the "base64," marker, so a reply like
                // "data:image/png;base64,AAAA" gives "AAAA" to Base64.decode.
                byte[] decode = Base64.decode(qrText.split("base64,")[1], Base64.DEFAULT);
                // decodeByteArray returns null for bytes it cannot decode. The save button then
                // treats that null as no code available.
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                ivCode.setImageBitmap(bitmap);
                dialogCancel();
                // Polling starts only once a code is on screen. The interval argument is 2000, and
                // this activity is the listener whose doNext sends the status queries.
                RxTimerUtil.interval(2000, CodeReceiveActivity.this);
            }

            @Override
            protected void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                dialogCancel();
            }
        });
    }

    /**
     * Queries payment status with the same bill id and type 3 used for the order. Any result other
     * than 2 is ignored, so polling simply continues.
     */
    private void getPayStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", billBySingleVo.getId());
        map.put("type", 3);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPayStatus(map)).subscribe(new ResultObserverBack<Integer>() {
            @Override
            protected void onSuccess(Integer integer) {
                // Status 2 ends polling. The timer is cancelled first so no further queries start,
                // then BillCancelEvent(0) goes to EventBus subscribers, and then the screen
                // closes.
                if (integer == 2) {
                    ToastUtils.showShort("支付成功");
                    RxTimerUtil.cancel();
                    EventBus.getDefault().post(new BillCancelEvent(0));
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.cl_save)
    public void onClSaveClicked() {
        // bitmap is set only by a successful order reply, so null means there is nothing to save
        // yet.
        if (bitmap == null) {
            ToastUtil.show("请退出，重新获取收款码");
            return;
        }
        // The permission result arrives asynchronously. The Disposable is kept so it can be
        // dropped if the activity is destroyed first.
        subscribe = rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // With several permissions requested at once, RxPermissions emits true only when
                // all of them are granted.
                if (aBoolean) {
                    saveImageToGallery(bitmap);
                } else {
                    ToastUtil.show("请授予读写权限");
                }
            }
        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 80, named after the current time in milliseconds as
     * "<millis>.jpg", into a pay_code folder on external storage. It then registers the file with
     * MediaStore, sends a media-scan broadcast and deletes the file on a background thread.
     */
    public void saveImageToGallery(Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "pay_code");//创建appdir这个文件夹对象，这里也可以说创建该文件夹路径
        if (!appDir.exists()) {//判断文件夹是否存在，若没有则进行创建
            appDir.mkdir();//创建文件夹
        }
        String fileName = System.currentTimeMillis() + ".jpg";//得到以当前系统时间命名的文件名，以jpg图片形式命名（定义）
        File file = new File(appDir, fileName);//将该appdir文件夹路径和图片名称组合，得到最终路径
        try {//异常捕捉
            FileOutputStream fos = new FileOutputStream(file);//调用输出流
            //format-图像的压缩格式， jpeg格式，quality是通过压缩格式设置图像质量，100是最好
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);//压缩图片
            fos.flush();//将字节数据写入到文件，以确保文件能够真正生成
            fos.close();//关闭输出流
            try {
                // insertImage reads the file from its path, so it runs only after the stream has
                // been flushed and closed. Its own catch reports a failed insert separately from
                // write errors.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);//将图片插入到系统图库
                ToastUtil.show("保存成功");
            } catch (FileNotFoundException e) {
                ToastUtil.show("保存失败");
                e.printStackTrace();
            }

        } catch (Exception e) {
            ToastUtil.show("保存失败");
            e.printStackTrace();
        }
        //通知系统图库更新
        Uri uri = Uri.fromFile(file);//获得文件路径
        // The scan broadcast and the background delete run whether or not the write above
        // succeeded.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));//发送广播，告诉系统图库更新
        new Thread(() -> file.delete()).start();
    }

    /**
     * IRxNext callback from the timer. The tick count is unused, and each tick sends exactly one
     * status query.
     */
    @Override
    public void doNext(long number) {
        getPayStatus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling only when finishing keeps polling while the screen is just in the background,
        // and stops it once the activity is actually closing.
        if (isFinishing()) {
            RxTimerUtil.cancel();
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_code_receive;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending permission subscription so its callback does not run on a destroyed
        // activity.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
}
