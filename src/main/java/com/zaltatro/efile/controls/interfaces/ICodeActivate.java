/*
 * Receives an activation-code request's outcome: success with account info, failure with an error
 * code, or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * 激活码激活结果
 */
public interface ICodeActivate {
    void activeSuccess(int indexUrl, AccountSuccessInfo info);

    void activeFail(int indexUrl, int error);

    void loginNetworkError();
}
