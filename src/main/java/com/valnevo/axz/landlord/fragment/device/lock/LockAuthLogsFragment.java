package com.valnevo.axz.landlord.fragment.device.lock;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnevo.axz.landlord.bean.dto.LockAuthorizationFragDto;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.fragment.lock.LockAuthorizationFragment;

/**
 * 门锁授权记录 page of the device lock screen: the lock-detail authorization list, fed from the
 * "LockListBean.ListDTO" lock and its "AuthTypeId" (1 tenant, 2 temporary).
 */
public class LockAuthLogsFragment extends LockAuthorizationFragment {

    /**
     * Puts the list's own argument in place before the injection fills it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        LockInfoBean lock = getArguments().getParcelable("LockListBean.ListDTO");
        getArguments().putParcelable("LockAuthorizationFragDto", new LockAuthorizationFragDto(lock.getId(),
                TextUtils.isEmpty(lock.getHouseInfoDetailId()) ? 1 : 2, getArguments().getInt("AuthTypeId"),
                lock.getHouseInfoId(), lock.getHouseInfoDetailId(), lock.getOffPassword()));
        super.onAttach(context);
    }
}
