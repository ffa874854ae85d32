/*
 * Holds stateless static helpers. Two of them turn a numeric Bluetooth error code into a Chinese
 * message: one shows it as a short toast and the other returns it. A parser turns a scanned
 * broadcast name into a colon-separated MAC string, and a last helper maps a weekday number to its
 * Chinese name.
 */
package com.valnevo.axz.landlord.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppUtils {

    /**
     * The listed codes and texts match getErrMsgByBle case for case, so a new code must be added
     * to both switches to keep them consistent.
     */
    public static void showErrMsgByBle(int errCode) {
        switch (errCode) {
            case 255:
                ToastUtils.showShort("异常未知错误");
                break;
            case 4:
                ToastUtils.showShort("用户未登记");
                break;
            case 17:
                ToastUtils.showShort("无效指令");
                break;
            case 7:
                ToastUtils.showShort("无权限");
                break;
            case 5:
                ToastUtils.showShort("参数错误");
                break;
            case 24:
                ToastUtils.showShort("升级程序长度超长");
                break;
            case 21:
                ToastUtils.showShort("升级程序校验不通过");
                break;
            case 22:
                ToastUtils.showShort("升级程序版本不匹配");
                break;
            case 50:
                ToastUtils.showShort("禁止删除超管");
                break;
            case 15:
                ToastUtils.showShort("用户已存在");
                break;
            case 49:
                ToastUtils.showShort("密码已存在");
                break;
            case 48:
                ToastUtils.showShort("到达数目定义上限");
                break;
            case 9:
                ToastUtils.showShort("权限校验错误");
                break;
            case 16:
                ToastUtils.showShort("密码失效");
                break;
            case 10:
                ToastUtils.showShort("钥匙不存在");
                break;
            case 13:
                ToastUtils.showShort("钥匙无效");
                break;
            case 11:
                ToastUtils.showShort("钥匙过期");
                break;
            case 14:
                ToastUtils.showShort("钥匙已存在");
                break;
            case 12:
                ToastUtils.showShort("钥匙数量达上限");
                break;
            case 18:
                ToastUtils.showShort("门锁时间异常");
                break;
            case 20:
                ToastUtils.showShort("门锁无 NB 芯片");
                break;
            case 19:
                ToastUtils.showShort("门锁 NB 芯片异常");
                break;
            case 8:
                ToastUtils.showShort("应答超时");
                break;
            case 96:
                ToastUtils.showShort("锁端应答超时");
                break;
            case 97:
                ToastUtils.showShort("应答解析异常");
                break;
            case 98:
                ToastUtils.showShort("内部捕获异常");
                break;
            case 99:
                ToastUtils.showShort("写数据异常");
                break;
            case 100:
                ToastUtils.showShort("蓝牙连接失败");
                break;
            case 101:
                ToastUtils.showShort("蓝牙连接超时");
                break;
            case 102:
                ToastUtils.showShort("蓝牙未打开");
                break;
            case 103:
                ToastUtils.showShort("lockId 格式错误");
                break;
            case 104:
                ToastUtils.showShort("蓝牙未连接");
                break;
            case 105:
                ToastUtils.showShort("上传开锁记录失败");
                break;
            // Any code not listed, including 0 and negative values, falls through to a message
            // that appends the raw number, so an unknown code still reaches the user.
            default:
                ToastUtils.showShort("未知异常，错误码：" + errCode);
                break;
        }
    }

    /**
     * Returns the same texts as showErrMsgByBle without showing anything, for callers that display
     * the message themselves; it never returns null.
     */
    public static String getErrMsgByBle(int errCode) {
        switch (errCode) {
            case 255:
                return "异常未知错误";
            case 4:
                return "用户未登记";
            case 17:
                return "无效指令";
            case 7:
                return "无权限";
            case 5:
                return "参数错误";
            case 24:
                return "升级程序长度超长";
            case 21:
                return "升级程序校验不通过";
            case 22:
                return "升级程序版本不匹配";
            case 50:
                return "禁止删除超管";
            case 15:
                return "用户已存在";
            case 49:
                return "密码已存在";
            case 48:
                return "到达数目定义上限";
            case 9:
                return "权限校验错误";
            case 16:
                return "密码失效";
            case 10:
                return "钥匙不存在";
            case 13:
                return "钥匙无效";
            case 11:
                return "钥匙过期";
            case 14:
                return "钥匙已存在";
            case 12:
                return "钥匙数量达上限";
            case 18:
                return "门锁时间异常";
            case 20:
                return "门锁无 NB 芯片";
            case 19:
                return "门锁 NB 芯片异常";
            case 8:
                return "应答超时";
            case 96:
                return "锁端应答超时";
            case 97:
                return "应答解析异常";
            case 98:
                return "内部捕获异常";
            case 99:
                return "写数据异常";
            case 100:
                return "蓝牙连接失败";
            case 101:
                return "蓝牙连接超时";
            case 102:
                return "蓝牙未打开";
            case 103:
                return "lockId 格式错误";
            case 104:
                return "蓝牙未连接";
            case 105:
                return "上传开锁记录失败";
            default:
                return "未知错误，错误码：" + errCode;
        }
    }

    /**
     * 解析蓝牙扫描的广播中的mac地址
     */
    public static String getZgMac(String broadcastMac) {
        // Null, empty or unprefixed input returns an empty string rather than null, so callers
        // check for empty to detect a non-matching device.
        if (!TextUtils.isEmpty(broadcastMac) && broadcastMac.startsWith("ICIN_")) {
            // The prefix is five characters long, so substring(5) starts right after it.
            String subMac = broadcastMac.substring(5);//去掉“ICIN_”
            List<String> macAddrs = new ArrayList<>();
            // Stepping by two while i is below length minus one takes only complete pairs, so an
            // odd trailing character is dropped; for example 'ICIN_abc' yields just 'AB'.
            for (int i = 0; i < subMac.length() - 1; i += 2) {
                String subStr = subMac.substring(i, i + 2).toUpperCase();
                macAddrs.add(subStr);
            }
            // Reversing puts the last pair first, so 'ICIN_aabbccddeeff' becomes
            // FF:EE:DD:CC:BB:AA.
            Collections.reverse(macAddrs);

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < macAddrs.size(); i++) {
                // A colon goes before every pair except the first, which is detected by the
                // builder still being empty; a remainder of length 0 or 1 gives an empty result.
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(":");
                }
                builder.append(macAddrs.get(i));
            }
            return builder.toString();
        }

        return "";
    }

    /**
     * Index 1 maps to Monday and 7 to Sunday, unlike Calendar.DAY_OF_WEEK where 1 is Sunday, so a
     * Calendar value must be shifted before the call; any other index returns an empty string.
     */
    public static String getChineseWeek(int index) {
        String week = "";
        switch (index) {
            case 1:
                week = "星期一";
                break;
            case 2:
                week = "星期二";
                break;
            case 3:
                week = "星期三";
                break;
            case 4:
                week = "星期四";
                break;
            case 5:
                week = "星期五";
                break;
            case 6:
                week = "星期六";
                break;
            case 7:
                week = "星期日";
                break;
        }
        return week;
    }
}
