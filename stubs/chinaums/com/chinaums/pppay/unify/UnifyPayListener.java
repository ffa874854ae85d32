/*
 * Stand-in for chinaums' UnifyPayListener (com.chinaums.pppay.unify), a vendor payment SDK no
 * registry here serves: gets the payment's status code and message.
 */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
