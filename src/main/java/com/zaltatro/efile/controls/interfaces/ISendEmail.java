/*
 * Receives the contact mail's send result: the sent mail info on success, or an error code on
 * failure.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.SendMailInfo;

/**
 * 联系我们邮件发送结果
 */
public interface ISendEmail {
    void sendEmailSuccess(SendMailInfo mailInfo);

    void sendEmailFail(int indexUrl, int error);
}
