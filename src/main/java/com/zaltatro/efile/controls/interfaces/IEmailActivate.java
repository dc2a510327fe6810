/*
 * Receives an email registration's outcome: days with account info on success, an error code on
 * failure, or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * 邮箱注册激活结果
 */
public interface IEmailActivate {
    void emailActiveSuccess(int days, AccountSuccessInfo info);

    void emailActiveFail(int indexUrl, int error);

    void networkError();
}
