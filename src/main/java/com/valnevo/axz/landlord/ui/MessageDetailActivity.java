/*
 * Shows one message or announcement and lets the user jump to the record it refers to. The message
 * object arrives through the intent and drives all three steps. initView fills the title, time and
 * content and uses the message type to decide whether the jump button group is shown. doWork marks
 * an unread message as read on the server. The button click routes by the same type to a detail
 * screen, or, when the user lacks the needed permission, shows a no-permission dialog. Each step
 * skips its message work when the message is null.
 */
package com.valnevo.axz.landlord.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.vo.MessageNewsVo;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.MessageRefreshEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息公告详情
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.group_detail)
    Group group_detail;


    /**
     * Filled from the intent extra of the same name by the ARouter injector. It stays null when
     * the extra is missing, which is why each method checks it.
     */
    @Autowired(name = "MessageNewsVo")
    MessageNewsVo messageNewsVo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);

        if (messageNewsVo != null) {
            tv_title.setText(messageNewsVo.getTitle());
            tvTime.setText(messageNewsVo.getCreateTime());
            tvContent.setText(messageNewsVo.getContent());
            if (messageNewsVo != null) {
                // The types listed here are exactly the ones onViewClicked routes, so the button
                // shows only when a click can lead somewhere. Any other type, such as 12 or 13,
                // gets INVISIBLE, which hides the group but keeps its layout space.
                switch (messageNewsVo.getType()) {
                    case 1://合同
                    case 2://账单
                    case 3://账单
                    case 4://智能锁
                    case 5://智能锁
                    case 6://房源消息
                    case 7://日税房源消息
                    case 8://平台服务
                    case 9://平台服务
                    case 10://资质消息
                    case 11://日税资质消息
                    case 14://非日税房源独栋消息
                    case 15://日税房源独栋消息
                        //显示跳转按钮
                        group_detail.setVisibility(View.VISIBLE);
                        break;
                    default:
                        //隐藏跳转按钮
                        group_detail.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }
    }


    @Override
    protected void doWork() {
        super.doWork();
        if (messageNewsVo != null) {
            // Only a message with isRead 2 is updated, and the request sends isRead 1 with the
            // message id; any other isRead value causes no network call.
            if (messageNewsVo.getIsRead() == 2) {
                //更新此消息为已读
                Map<String, Object> param = new HashMap<>();
                param.put("isRead", 1);
                param.put("id", messageNewsVo.getId());
                // No failure handler is overridden here, so the refresh event is posted only when
                // the request succeeds.
                RxRetrofitHelper.create(RetrofitManager.create(API_1.class).setRead(param))
                        .subscribe(new ResultObserverBack<String>() {
                            @Override
                            protected void onSuccess(String str) {
                                //通知消息列表界面刷新，更新此条消息已读
                                EventBus.getDefault().post(new MessageRefreshEvent(1));
                            }
                        });
            }
        }
    }


    /**
     * Each route first checks the matching flag on PermissionsManager, and message types without a
     * case do nothing. Types that share a screen differ only in their extras: type 6 or 14 opens
     * the house detail with LeasingMode 2, and type 7 or 15 opens it with LeasingMode 3. Types 10
     * and 11 open the qualification screen with LeasingMode 1 and 3.
     */
    @OnClick(R.id.cl_button)
    public void onViewClicked() {
        //跳转到对应页面
        if (messageNewsVo != null) {
            switch (messageNewsVo.getType()) {
                case 1://合同消息，跳转到合同详情
                    // Contract messages open the contract detail with type 1 and the business id
                    // as ContractId.
                    if (PermissionsManager.getInst().getContractManagement()) {
                        ARouter.getInstance().build("/contractDetail/frag/detail")
                                .withInt("type", 1)
                                .withString("ContractId", messageNewsVo.getBusinessId())
                                .navigation();
                    } else {
                        showPermissionDialog();
                    }
                    break;
                case 2://账单消息，跳到账单详情
                case 3://账单消息，跳到账单详情
                    // Both bill types open the same bill detail, with Id set to the business id
                    // and Type 1.
                    if (PermissionsManager.getInst().getBillManagement()) {
                        ARouter.getInstance().build("/bill/detail/flag")
                                .withString("Id", messageNewsVo.getBusinessId())
                                .withInt("Type", 1)
                                .navigation();
                    } else {
                        showPermissionDialog();
                    }
                    break;
                case 4://智能锁，跳转智能锁信息界面
                case 5://智能锁，跳转智能锁信息界面
                    if (PermissionsManager.getInst().getDevice()) {
                        // The lock info screen receives a LockInfoBean that carries only the
                        // message's business id, passed under the key "LockListBean.ListDTO".
                        LockInfoBean lockInfoBean = new LockInfoBean();
                        lockInfoBean.setId(messageNewsVo.getBusinessId());
                        ARouter.getInstance().build("/device/act/lock/info").withParcelable("LockListBean.ListDTO", lockInfoBean)
                                .navigation();
                    } else {
                        showPermissionDialog();
                    }
                    break;
                case 6://非日税房源消息，跳转非日税房源详情
                case 14://非日税房源独栋消息，跳转非日税房源独栋详情
                    if (PermissionsManager.getInst().getListings()) {
                        ARouter.getInstance().build("/houseStatus/act/house/detail")
                                .withString("HouseInfoId", messageNewsVo.getBusinessId())
                                .withInt("LeasingMode", 2)
                                .navigation();
                    } else {
                        showPermissionDialog();
                    }
                    break;
                case 7://日税房源消息，跳转日税房源详情
                case 15://日税房源独栋消息，跳转日税房源独栋详情
                    if (PermissionsManager.getInst().getListings()) {
                        ARouter.getInstance().build("/houseStatus/act/house/detail")
                                .withString("HouseInfoId", messageNewsVo.getBusinessId())
                                .withInt("LeasingMode", 3)
                                .navigation();
                    } else {
                        showPermissionDialog();
                    }
                    break;
                case 8://平台服务
                case 9://平台服务
                    if (PermissionsManager.getInst().getOrderCenter()) {
                        // Platform service messages open the service detail without any id, unlike
                        // the other routes.
                        ARouter.getInstance().build("/platform/service/detail").navigation();
                    } else {
                        showPermissionDialog();
                    }
                    break;
                case 10://资质消息，跳转非日税房源资质
                    if (PermissionsManager.getInst().getListings()) {
                        ARouter.getInstance().build("/houseStatus/act/qualification")
                                .withString("HouseInfoId", messageNewsVo.getBusinessId())
                                .withInt("LeasingMode", 1)
                                .navigation();
                    } else {
                        showPermissionDialog();
                    }
                    break;
                case 11://资质消息，跳转日税资质
                    if (PermissionsManager.getInst().getListings()) {
                        ARouter.getInstance().build("/houseStatus/act/qualification")
                                .withString("HouseInfoId", messageNewsVo.getBusinessId())
                                .withInt("LeasingMode", 3)
                                .navigation();
                    } else {
                        showPermissionDialog();
                    }
                    break;
            }
        }
    }

    /**
     * The isAdded check keeps a repeated tap from showing the dialog fragment again while it is
     * already attached. Its confirm callback is empty, so the dialog only informs the user.
     */
    private void showPermissionDialog() {
        PermissionsDialogFragment permissionsDialogFragment = PermissionsDialogFragment.getInstance();
        if (!permissionsDialogFragment.isAdded()) {
            permissionsDialogFragment.setContent("暂无权限");
            permissionsDialogFragment.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {

                }
            });
            permissionsDialogFragment.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_message_detail;
    }
}
