/*
 * Shows a renewal screen where the user enters a renewal code and, optionally, an email, and sends
 * them to the account servers as a renewal request. Each attempt builds an AccountSuccessInfo from
 * the inputs and the saved serial number, then hands it to HttpPostCodeRenew, whose
 * CodeActivateHandler calls back into activeSuccess, activeFail or loginNetworkError. A failure is
 * retried on the next account server in the login info's url_account list. The result is shown
 * only once the last server has also failed. Only one request is kept at a time, and any earlier
 * one is cleared before a new one starts or when the screen closes.
 */
package com.zaltatro.efile.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.CodeActivateHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeRenew;
import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.databinding.ActivityMainRenewBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.MyLoadingDialog;

/**
 * 续费页面：输入续费码（和邮箱），调用 HttpPostCodeRenew（account/renew），结果显示在页面上。
 * 返回码和激活相同，所以用 CodeActivateHandler 回调 ICodeActivate。
 */
public class AccountRenewS1Activity extends BaseActivity implements DtvMsgWhat, ICodeActivate {

    /**
     * Holds the request in flight; it is set to null in each callback so that onDestroy only
     * clears a request that is still pending.
     */
    private static final String TAG = "AccountRenewS1Activity";
    private ActivityMainRenewBinding binding;
    /**
     * 续费接口
     */
    private HttpPostCodeRenew mHttpPostCodeRenew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_renew);
        // Prefills the email from the value stored securely under "email_name1"; an empty default
        // leaves the field blank.
        binding.renewEmail.setText(MySharedPreferences.getStringSec(this, "email_name1", ""));
        // A click always starts from index 0, the first account server; later indexes come only
        // from the retry in activeFail.
        binding.renewOk.setOnClickListener(v -> startRenew(0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears a request that is still running so its handler stops calling back into a
        // destroyed activity.
        if (mHttpPostCodeRenew != null) {
            mHttpPostCodeRenew.clear();
        }
    }

    /**
     * 开始续费：续费码必填；账号取保存的 sn，邮箱合法时一起发送
     */
    private void startRenew(int indexUrl) {
        LogsOut.v(TAG, "开始续费：" + indexUrl);
        // Hides the previous result first, so a rejected input shows only the toast and never a
        // stale message.
        binding.renewResult.setVisibility(View.GONE);
        Editable code = binding.renewCode.getText();
        if (code == null || StringUtils.isEmpty(code.toString().trim())) {
            binding.renewCode.requestFocus();
            ToastUtils.showShort(R.string.renew_toast_nocode);
            return;
        }
        AccountSuccessInfo info = new AccountSuccessInfo();
        info.setActiveCode(code.toString().trim());
        info.setSn(SeparateS1Product.getShowSN(this));
        Editable email = binding.renewEmail.getText();
        // The email is attached only when it passes the email regex; otherwise the request goes
        // out without one.
        if (email != null && RegexUtils.isEmail(email.toString())) {
            info.setEmail(email.toString().trim());
        }
        // A retry or a second click replaces the current request, so the old one is cleared before
        // it is overwritten.
        if (mHttpPostCodeRenew != null) {
            mHttpPostCodeRenew.clear();
        }
        mHttpPostCodeRenew = new HttpPostCodeRenew(this, new CodeActivateHandler(this), info);
        mHttpPostCodeRenew.toRenewForPost(indexUrl);
    }

    private void showResult(String text) {
        binding.renewResult.setVisibility(View.VISIBLE);
        binding.renewResult.setText(text);
    }

    @Override
    public void activeSuccess(int days, AccountSuccessInfo successInfo) {
        LogsOut.v(TAG, "续费成功->days=" + days + ";info=" + successInfo);
        mHttpPostCodeRenew = null;
        MyLoadingDialog.dismiss();
        // A non-zero expiry, including -1, is saved as "expTimeLong"; a result with expiry 0
        // leaves the stored value untouched.
        if (successInfo != null && successInfo.getExpTime() != 0) {
            MySharedPreferences.saveLongValue(this, "expTimeLong", successInfo.getExpTime());
        }
        // An expiry of -1 shows the unlimited text; any other value shows the day count, for
        // example days 30 gives "30" in the time string.
        if (successInfo != null && successInfo.getExpTime() == -1) {
            showResult(getString(R.string.exp_unlimited));
        } else {
            showResult(String.format(getString(R.string.settings_tv_time3), "" + days));
        }
    }

    @Override
    public void activeFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "续费失败->indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        mHttpPostCodeRenew = null;
        MyLoadingDialog.dismiss();
        String[] url_account = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        // 和激活一样，先换下一个账号服务器
        if (url_account != null && (indexUrl + 1) < url_account.length) {
            startRenew(++indexUrl);
            return;
        }
        int message;
        switch (errorCode) {
            case 400: message = R.string.codeactivate_error_400; break;
            case 441: message = R.string.codeactivate_error_441; break;
            case 443: message = R.string.codeactivate_error_443; break;
            case 444: message = R.string.codeactivate_error_444; break;
            case 446: message = R.string.codeactivate_error_446; break;
            case 501: message = R.string.codeactivate_error_501; break;
            case 502: message = R.string.codeactivate_error_502; break;
            case 503: message = R.string.codeactivate_error_503; break;
            case 1110: message = R.string.error_activate_exception; break;
            default: message = R.string.error_unknow; break;
        }
        // Code 1110 gets a fixed suffix; any other code is the error_code resource parsed as a
        // decimal int plus errorCode, printed in decimal after the "-0x" prefix.
        String code = errorCode == 1110 ? "-0x0000001"
                : "-0x" + (Integer.parseInt(getString(R.string.error_code)) + errorCode);
        showResult(getString(message) + " " + code);
    }

    @Override
    public void loginNetworkError() {
        LogsOut.v(TAG, "续费->网络异常");
        mHttpPostCodeRenew = null;
        MyLoadingDialog.dismiss();
        // A network failure is not retried on another server; it ends in an alert dialog.
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }
}
