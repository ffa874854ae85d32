/*
 * Lets the user collect up to 20 photos, compressing and uploading each one as soon as it is taken
 * or picked, then hands the list back through an EventBus event chosen by businessType. initView
 * fills the grid list with an empty placeholder at index 0, drawn as the camera tile, followed by
 * the entries of imageUrl. Tapping that tile asks for camera and storage permissions and opens
 * GetImageDialogFragment. Its result arrives in onActivityResult, which calls upImagePic, and a
 * successful upload appends the returned string to the list. The confirm button strips the
 * placeholder, posts the list and finishes.
 */
package com.valnevo.axz.landlord.ui.housestatus.contract;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.event.UploadHandoverOrClausePicEvent;
import com.valnevo.axz.landlord.event.UploadHandoverPicEvent;
import com.valnevo.axz.landlord.event.UploadPaperContractPicEvent;
import com.valnevo.axz.landlord.event.UploadReceiptPicEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.RealPathFromUriUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class UploadPhotoActivity extends BaseActivity {

    /**
     * Entries that seed the grid after the placeholder; initView passes it to addAll, so it must
     * be non-null before initView runs.
     */
    ArrayList<String> imageUrl;
    @BindView(R.id.grid_view)
    GridShowAllView gridView;
    // 业务类型  1交接清单 2收条  3纸质合同  4、5交接或条款图片
    int businessType = 0;
    private HelperAdapter adapter;
    private RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Latest permission-request subscription from the camera tile; each tap replaces it, and
     * onStop disposes the one held when the activity is finishing.
     */
    private Disposable subscribe;
    /**
     * Kept so onActivityResult can ask the dialog which file the camera wrote to.
     */
    private GetImageDialogFragment imageDialogFragment;
    /**
     * Backing list of the grid: index 0 holds an empty placeholder for the camera tile, and later
     * indices hold photo sources shown through Glide.
     */
    private ArrayList<String> imageUpList = new ArrayList<>();

    /**
     * Requested together; the subscribe callback gets true only when all three are granted.
     */
    private String[] permissionCamera = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_upload_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white,true);
        // The placeholder must go in first so position 0 maps to the camera tile in HelpConvert.
        imageUpList.add("");
        imageUpList.addAll(imageUrl);
        gridView.setAdapter(adapter = new HelperAdapter<String>(this,imageUpList,new int[]{R.layout.item_upload_pic}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, String item) {
                // Position 0 is the camera tile: it has no close icon, and tapping its image
                // starts the permission request.
                if (position == 0) {
                    holder.setImageResource(R.id.iv_image,R.mipmap.register_auth_camera_short);
                    holder.setVisible(R.id.iv_close,false);
                    holder.setEnableIv(R.id.iv_image,true);
                    holder.setOnClickListener(R.id.iv_image,view -> {
                        subscribe = rxPermissions.request(permissionCamera)
                                .subscribe(granted -> {
                                    if (granted) {
                                        // The size includes the placeholder, so 21 means 20 photos
                                        // are already present; with 19 photos the size is 20 and
                                        // the picker opens.
                                        if (imageUpList.size() < 21) {
                                            imageDialogFragment = new GetImageDialogFragment();
                                            imageDialogFragment.show(getSupportFragmentManager(),null);
                                        } else {
                                            ToastUtil.show("最多上传20张图片");
                                        }
                                    } else {
                                        ToastUtil.show("需要开启相机和存储权限");
                                    }
                                });
                    });
                } else {
                    // Photo tiles load their string through Glide with a fallback drawable and
                    // take taps only on the close icon.
                    holder.setEnableIv(R.id.iv_image,false);
                    holder.setImageGlideCropErrorUrl(R.id.iv_image,item,R.drawable.image_up_4);
                    holder.setVisible(R.id.iv_close,true);
                    holder.setOnClickListener(R.id.iv_close,view -> {
                        // 删除当前位置的图片
                        Iterator<String> iterator = imageUpList.iterator();
                        int size = 0;
                        while(iterator.hasNext()) {
                            iterator.next();
                            if (size == position) {
                                iterator.remove();
                                break;
                            }
                            size ++;
                        }
                        // Rebinds every tile so later photos shift down and their close listeners
                        // capture the new positions.
                        notifyDataSetChanged();
                    });
                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_sure)
    public void onClick(View view) {
        // Drops the camera placeholder at index 0 so the event carries only photo strings.
        Iterator<String> iterator = imageUpList.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }

        // Types 4 and 5 share one event that also carries the type; any other value, including the
        // default 0, posts nothing but still finishes.
        switch (businessType) {
            case 1:
                EventBus.getDefault().post(new UploadHandoverPicEvent(imageUpList));
                break;
            case 2:
                EventBus.getDefault().post(new UploadReceiptPicEvent(imageUpList));
                break;
            case 3:
                EventBus.getDefault().post(new UploadPaperContractPicEvent(imageUpList));
                break;
            case 4:
            case 5:
                EventBus.getDefault().post(new UploadHandoverOrClausePicEvent(businessType,imageUpList));
                break;
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks fall through and change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GetImageDialogFragment.REQUEST_CAMERA:
                    try {
                        // Any exception while reading the camera file is reported with the same
                        // missing-file toast.
                        File fileCamera = imageDialogFragment.getFileCamera();
                        if (fileCamera.exists()) {
                            upImagePic(fileCamera,true);
                        } else {
                            ToastUtil.show("文件不存在");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("文件不存在");
                    }
                    break;
                case GetImageDialogFragment.REQUEST_ALBUM:
                    // Resolves the album content URI to a file path; a null or empty result is
                    // treated as a missing file.
                    String realPathFromUri = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                    try {
                        if (realPathFromUri == null || TextUtils.isEmpty(realPathFromUri)) {
                            ToastUtil.show("文件不存在");
                        } else {
                            File file = new File(realPathFromUri);
                            if (file.exists()) {
                                upImagePic(file, false);
                            } else {
                                ToastUtil.show("文件不存在");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("文件不存在");
                    }
                    break;
            }
        }
    }

    /**
     * 上传图片
     * @param file 上传的文件
     * @param isCamera true 为相机拍摄的图片，上传完成后需要删除该文件拍摄的图片以腾出地点
     */
    private void upImagePic(File file,boolean isCamera) {
        // The progress dialog is closed on each exit path: success, server error and compression
        // failure.
        dialogShow("上传中...");
        Context context = this;
        try {
            // Compresses the image with Luban before upload; an IOException here skips the request
            // entirely.
            File compressFile = Luban.with(context).load(file).get(file.getAbsolutePath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), compressFile);
            // Sent as a multipart part named file, carrying the compressed file's name, to
            // upHeadPortrait with the literal argument 1.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", compressFile.getName(), requestBody);
            API api = RetrofitManager.create(API.class);
            RxRetrofitHelper.create(api.upHeadPortrait(body, "1")).subscribe(new ResultObserverBack<String>() {
                @Override
                protected void onSuccess(String json) {
                    // On success the returned string becomes a new grid entry, displayed as an
                    // image source.
                    deleteFile(file,isCamera);
                    imageUpList.add(json);
                    adapter.notifyDataSetChanged();
                    dialogCancel();
                }

                @Override
                protected void onError(String message, int code) {
                    super.onError(message, code);
                    deleteFile(file,isCamera);
                    dialogCancel();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
            deleteFile(file,isCamera);
        }
    }

    // 删除文件
    private void deleteFile(File file,boolean isCamera) {
        // 拍摄的图片需要删除，已经上传了，上传相册图片不需要删除
        if (isCamera) {
            // Deletion runs on a background thread and its result is not checked.
            new Thread(() -> file.delete()).start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposes only when the activity is finishing, so a stop caused by going to the
        // background keeps the permission request alive.
        if (isFinishing() && subscribe != null) {
            subscribe.dispose();
        }
    }
}
