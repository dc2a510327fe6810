/*
 * Runs the sign-in screen, which swaps between four panels by setting the binding's view type: 1
 * for activation code, 2 for email login, 3 for registration and 4 for password reset. A button
 * handler or autoStart calls emptyCheckEmailRegister, which builds an AccountSuccessInfo from the
 * fields of the current panel. A start method then wraps that info in an HTTP request object with
 * a handler bound to this activity, and the result returns through the interface callbacks such as
 * loginSuccess or emailCodeFail. A failed request moves on to the next index of the server URL
 * arrays, and after the last one a dialog appears whose id selfDialogYesClick maps back to a
 * retry. A successful login stores the account data and URL lists and starts the channel download,
 * and the download's success opens the next screen and finishes this one.
 */
package com.zaltatro.efile.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.CodeActivateHandler;
import com.zaltatro.efile.controls.handler.DeviceActivateHandler;
import com.zaltatro.efile.controls.handler.EmailActivateHandler;
import com.zaltatro.efile.controls.handler.EmailCodeHandler;
import com.zaltatro.efile.controls.handler.EmailResetHandler;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeActive;
import com.zaltatro.efile.controls.httppost.HttpPostDeviceActive;
import com.zaltatro.efile.controls.httppost.HttpPostEmailActive;
import com.zaltatro.efile.controls.httppost.HttpPostEmailCode;
import com.zaltatro.efile.controls.httppost.HttpPostEmailReset;
import com.zaltatro.efile.controls.httppost.HttpPostFreeLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.httppost.HttpPostLoginQR;
import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.controls.interfaces.IDeviceActivate;
import com.zaltatro.efile.controls.interfaces.IEmailActivate;
import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.controls.interfaces.IEmailReset;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.databinding.ActivityLoginMainBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

/**
 * 登陆页面
 */
public class LoginTVV5Activity extends BaseActivity implements DtvMsgWhat, ICodeActivate, ILogin, ILiveGet, IEmailCode, IEmailReset, IEmailActivate, IDeviceActivate{

    private static final String TAG = "LoginS1Activity";
    //登陆
    private ActivityLoginMainBinding mainBinding;
    /**
     * code注册
     */
    private HttpPostCodeActive mHttpPostCodeActive;
    /**
     * 登陆接口
     */
    private HttpPostLogin mHttpPostLogin;
    /**
     * 频道下载接口
     */
    private HttpPostLiveGet mHttpPostLiveGet;

    /**
     * 邮箱注册
     */
    private HttpPostEmailActive httpPostEmailActive;
    /**
     * 邮箱验证码
     */
    private HttpPostEmailCode httpPostEmailCode;
    /**
     * 邮箱重置密码
     */
    private HttpPostEmailReset httpPostEmailReset;
    /**
     * 倒计时获取验证码
     */
    CountDownTimer countDownTimer;

    /**
     * 到期通知
     */
    int expireDay = 8;
    /**
     * Text of the expiry warning last shown by emailActiveSuccess or loginSuccess. liveGetSuccess
     * sends it, together with expireDay, as extras to whichever screen it opens. expireDay stays 8
     * unless one of those callbacks reached its seven-day branch.
     */
    String toastString = "";
    /**
     * 设备激活
     */
    private HttpPostDeviceActive mHttpPostDeviceActive;
    /**
     * 初始化监听
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        // The whole code is selected when the field gains focus, so typing replaces the old code
        // instead of being inserted into it. For a saved 10-character code, all 10 characters are
        // highlighted.
        mainBinding.activeCodeEidt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mainBinding.activeCodeEidt.setSelection(0,mainBinding.activeCodeEidt.getText().toString().length());
            }
        });

        //注册-》密码
        mainBinding.etEmailPwd.setOnFocusChangeListener((v, hasFocus) ->
                mainBinding.tvEmailPwd.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE));
        //注册-》推荐人
        mainBinding.etEmailRecommed.setOnFocusChangeListener((v, hasFocus) -> mainBinding.tvEmailRecommed.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE));
    }

    private void initView() {

        // The email tab is hidden only when the resource reads "yes" in any letter case. Any other
        // value leaves it visible.
        if (StringUtils.equalsIgnoreCase("yes",getString(R.string.app_ishiddenemail))){
            mainBinding.ivRegEmail.setVisibility(View.GONE);
        }
        // The QR-scan button is bound to hasSim() from the base class, so devices where that
        // returns false never show it.
        mainBinding.setIsShowQrbt(hasSim());
        // These prefilled values are only defaults. autoStart runs right after and may overwrite
        // the panel, the code field and the email pair.
        mainBinding.activeCodeEidt.setText(MySharedPreferences.getString(this,"activeCode_eidt",""));
        mainBinding.setCurrLoginEmailName(MySharedPreferences.getStringSec(this,"email_name1",""));
        mainBinding.setCurrLoginEmailPwd(MySharedPreferences.getStringSec(this,"email_pwd1",""));
        mainBinding.setCurrVersion(Contant.getAPKVersion(this,false));
    }

    /**
     * 自动登陆
     */
    private void autoStart() {
        LogsOut.v(TAG, "自动登录");
        //从本地拿取账号信息
        String qrcodetoken = MySharedPreferences.getStringSec(LoginTVV5Activity.this,"qr_token","");
        // With a stored QR token only the token is sent, through HttpPostLoginQR. Field validation
        // is skipped, and this branch never reaches the startLogin call at the end.
        if (!StringUtils.isEmpty(qrcodetoken)) {
            mainBinding.setCurrLoginViewType(1);
            AccountSuccessInfo success2 = new AccountSuccessInfo();
            success2.setToken_value(qrcodetoken);
            startLoginQr(0,success2);
        }else {
            String ourServerMail_old= MySharedPreferences.getStringSec(LoginTVV5Activity.this,"email_name1","");
            String ourServerPwd_old= MySharedPreferences.getStringSec(LoginTVV5Activity.this,"email_pwd1","");
            // This newer name key is read with getString while its password is read with
            // getStringSec, so the two values come from differently stored entries.
            String ourServerMail_new= MySharedPreferences.getString(LoginTVV5Activity.this,"email_name","");
            String ourServerPwd_new= MySharedPreferences.getStringSec(LoginTVV5Activity.this,"email_pwd","");
            // Both name and password must be non-empty for a pair to be used. A saved name with an
            // empty password falls through to the next pair. The fields are filled here so that
            // the final startLogin validates them as panel 2 input.
            if(!StringUtils.isEmpty(ourServerMail_old)&&!StringUtils.isEmpty(ourServerPwd_old)){
                LogsOut.v(TAG, "自动邮箱登录1:" + ourServerMail_old);
                mainBinding.setCurrLoginViewType(2);
                mainBinding.setCurrLoginEmailName(ourServerMail_old);
                mainBinding.setCurrLoginEmailPwd(ourServerPwd_old);
                mainBinding.etMailLoginName.setText(ourServerMail_old);
                mainBinding.etMailLoginPwd.setText(ourServerPwd_old);
                mainBinding.ivRegEmail.requestFocus();
            }else if(!StringUtils.isEmpty(ourServerMail_new)&&!StringUtils.isEmpty(ourServerPwd_new)){
                LogsOut.v(TAG, "自动邮箱登录2");
                mainBinding.setCurrLoginViewType(2);
                mainBinding.setCurrLoginEmailName(ourServerMail_new);
                mainBinding.setCurrLoginEmailPwd(ourServerPwd_new);
                mainBinding.etMailLoginName.setText(ourServerMail_new);
                mainBinding.etMailLoginPwd.setText(ourServerPwd_new);
                mainBinding.ivRegEmail.requestFocus();
            }else {
                String sn_old = MySharedPreferences.getStringSec(this,"register_eidt1",
                        "");
                String sn_new = MySharedPreferences.getString(this,"register_eidt",
                        "");
                LogsOut.v(TAG, "自动激活码登录:sn=" + sn_old+";code_old="+sn_new);
                //先新后旧逻辑
                if(!StringUtils.isEmpty(sn_old)){
                    LogsOut.v(TAG, "自动激活码登录");
                    mainBinding.setCurrLoginViewType(1);
                    // The last occurrence of the app_sn resource text is cut off with everything
                    // after it. For a stored value AB12CD where that text starts at index 4, the
                    // field shows AB12. When the text is missing (index -1) or at the very start
                    // (index 0), the value is kept whole.
                    int index=sn_old.lastIndexOf(""+getResources().getString(R.string.app_sn));
                    if(sn_old.length()>index && index>0){
                        sn_old=sn_old.substring(0, index);
                    }
                    mainBinding.activeCodeEidt.setText(sn_old);
                }else if(!StringUtils.isEmpty(sn_new)){
                    LogsOut.v(TAG, "自动激活码登录旧账号:");
                    mainBinding.setCurrLoginViewType(1);
                    int index=sn_new.lastIndexOf(""+getResources().getString(R.string.app_sn));
                    if(sn_new.length()>index && index>0){
                        sn_new=sn_new.substring(0, index);
                    }
                    mainBinding.activeCodeEidt.setText(sn_new);
                }else{
                    LogsOut.v(TAG, "没有账号不处理");
                    // With nothing saved, an activation is started only when both device checks
                    // pass. The code field is empty in that case, so emptyCheckEmailRegister sends
                    // just the serial from Contant.getSnId(this, null). The return stops the login
                    // at the end.
                    if (Contant.checkIfOurCompanyBox() && Contant.isEtvLaunch()){
                        LogsOut.v(TAG, "桌面版本进入登录界面时尝试自动登录");
                        btn_onclick_active(null);
                    }
                    return;
                }
            }
            // Validation runs on whichever panel the branches above selected. For panel 1 with a
            // filled code, the request carries both the code and the serial derived from it.
            startLogin(0,emptyCheckEmailRegister(false));
        }
    }

    //激活码激活
    public void btn_onclick_active(View view) {
        LogsOut.v(TAG, "code激活");
        // startActive keeps only one code activation request at a time, so presses made while one
        // is still pending are logged and dropped.
        startActive(0);
    }

    //激活码登陆
    public void btn_onclick_login(View view) {
        LogsOut.v(TAG, "code登录");
        // The login uses the panel shown now, so the same button can send a code login or an email
        // login.
        startLogin(0,emptyCheckEmailRegister(false));
    }

    //扫码登陆
    public void btn_onclick_qrcode(View view){
        LogsOut.v(TAG, "扫码登陆");
        // The scanner opens only when camera permission is already held. Otherwise this press only
        // asks for the permission, with request code 1, and does not scan.
        if (ContextCompat.checkSelfPermission(LoginTVV5Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LoginTVV5Activity.this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            //二维码扫描
            IntentIntegrator scanIntegrator = new IntentIntegrator(this);
            // The ZXing integrator starts the scan activity, and its result arrives in
            // onActivityResult below.
            scanIntegrator.initiateScan();
        }
    }
    //点击激活码登录标签
    public void btn_onclick_ivRegActive(View view){
        LogsOut.v(TAG, "点击code登录标签");
        mainBinding.setCurrLoginViewType(1);
        mainBinding.activeCodeEidt.requestFocus();
    }
    //点击邮箱登录标签
    public void btn_onclick_ivRegEmail(View view){
        LogsOut.v(TAG, "点击邮箱登录标签");
        // Saved credentials replace the bound values only when they are non-empty, so text typed
        // earlier stays if nothing was saved.
        mainBinding.setCurrLoginViewType(2);
        mainBinding.etMailLoginName.requestFocus();
        String ourServerMail= MySharedPreferences.getStringSec(this,"email_name1","");
        if(!StringUtils.isEmpty(ourServerMail)){
            mainBinding.setCurrLoginEmailName(ourServerMail);
        }
        // The same variable is reused here to hold the saved password, read from its secure key.
        ourServerMail= MySharedPreferences.getStringSec(this,"email_pwd1","");
        if(!StringUtils.isEmpty(ourServerMail)){
            LogsOut.v(TAG, "邮箱密码解密前");
            mainBinding.setCurrLoginEmailPwd(ourServerMail);
            LogsOut.v(TAG, "邮箱密码解密后");
        }
    }

    //点击联系我们
    public void btn_onclick_contactus(View view){
        LogsOut.v(TAG, "点击联系我们按钮");
        Intent intent = new Intent();
        intent.setClass(LoginTVV5Activity.this, ContactUsActivity.class);
        safedkStartActivity(this, intent);
    }

    //跳转到注册
    public void btn_onclick_emailToregister(View view){
        // Panel 3 is the registration form. Back from this panel returns to panel 2 (see
        // onKeyDown).
        mainBinding.setCurrLoginViewType(3);
        mainBinding.etEmailName.requestFocus();
        LogsOut.v(TAG, "跳转到注册"+mainBinding.getCurrLoginViewType());
    }
    //跳转到续期
    public void btn_onclick_emailTorenew(View view){
        LogsOut.v(TAG, "跳转到续期");
        Intent intent = new Intent();
        intent.setClass(LoginTVV5Activity.this, AccountRenewS1Activity.class);
        safedkStartActivity(this, intent);
    }
    //跳转到找回密码
    public void btn_onclick_emailLoginToretrieve(View view){
        LogsOut.v(TAG, "跳转到找回");
        // Panel 4 is the password reset form. Back from this panel also returns to panel 2.
        mainBinding.setCurrLoginViewType(4);
        mainBinding.etMailRetrieveName.requestFocus();
    }

    //修改密码之获取验证码
    public void btn_onclick_mailRetrieveVercode(View view){
        LogsOut.v(TAG, "修改密码之获取验证码");
        Editable editable = mainBinding.etMailRetrieveName.getText();
        // The 60-second countdown, which disables the code buttons, starts before the request. This
        // way further presses cannot ask for another code while the countdown runs.
        if (editable != null && RegexUtils.isEmail(editable.toString())) {
            startCountDownTimer(null, 60);
            // In panel 4, emptyCheckEmailRegister with first=true checks only the email and tags
            // the request with action "reset" and the app version.
            startEmailCode(0);
        } else {
            ToastUtils.showLong(R.string.email_toast_erroremail);
        }
    }

    //开始邮箱更换密码
    public void btn_onclick_mailRetrieveSure(View view){
        LogsOut.v(TAG, "开始邮箱更换密码");
        // startEmailReset runs the full panel 4 check (email, then code, then password) and sends
        // nothing if any step fails.
        startEmailReset(0);
    }

    //开始注册获取验证码
    public void btn_onclick_emailVercode(View view){
        LogsOut.v(TAG, "获取验证码去注册");
        Editable editable = mainBinding.etEmailName.getText();
        // In panel 3 the code request is tagged with action "register". The email is checked here,
        // and checked again during validation only if its field is visible.
        if (editable != null && RegexUtils.isEmail(editable.toString())) {
            startCountDownTimer(null, 60);
            startEmailCode(0);
        } else {
            ToastUtils.showLong(R.string.email_toast_erroremail);
        }
    }

    //开始邮箱登陆
    public void btn_onclick_emailLogin(View view){
        LogsOut.v(TAG, "开始邮箱登陆");
        // Same path as btn_onclick_login. The outcome depends on the panel: the email pair in
        // panel 2, the code in panel 1.
        startLogin(0,emptyCheckEmailRegister(false));
    }

    //开始邮箱注册
    public void btn_onclick_emailRegist(View view){
        LogsOut.v(TAG, "开始邮箱注册");
        startEmailActive(0);
    }

    //设备注册
    public void btn_onclick_deviceactive(View view){
        LogsOut.v(TAG, "1天测试功能");
        // The request is built only from Contant's device description, device info, id and sub id.
        // None of the on-screen fields are read.
        AccountSuccessInfo accountSuccessInfo = new AccountSuccessInfo();
        accountSuccessInfo.setDes(Contant.getDeviceDes());
        accountSuccessInfo.setDetail(Contant.getDeviceInfo(this));
        accountSuccessInfo.setId(Contant.getDeviceId(this));
        accountSuccessInfo.setSubID(Contant.getSubId(this));
        startDeviceActive(0,accountSuccessInfo);
    }

    //开始设备激活
    private void startDeviceActive(int first, AccountSuccessInfo csiconf) {
        // A new request is made only when none is held. iDeviceActiveSuccess, iDeviceActiveFail
        // and networkError set the field back to null, so presses during a pending request are
        // ignored.
        if (mHttpPostDeviceActive == null) {
            mHttpPostDeviceActive = new HttpPostDeviceActive(this, new DeviceActivateHandler(this), csiconf);
            mHttpPostDeviceActive.toActivateForPost(first);
        }
    }

    //开始邮箱注册之获取验证码
    private void startEmailCode(int first) {
        LogsOut.v(TAG, "开始邮箱验证码：" + first);
        // first=true limits validation to the email plus action and version. Any earlier code
        // request is cleared before it is replaced, so a retry with the next server index takes
        // its place.
        AccountSuccessInfo csiconf = emptyCheckEmailRegister(true);
        if (httpPostEmailCode != null) {
            httpPostEmailCode.clear();
        }
        httpPostEmailCode = new HttpPostEmailCode(this, new EmailCodeHandler(this), csiconf);
        httpPostEmailCode.toActivateForPost(first);
    }

    //开始邮箱修改密码
    private void startEmailReset(int first){
        LogsOut.v(TAG, "开始邮箱修改密码：" + first);
        AccountSuccessInfo csiconf = emptyCheckEmailRegister(false);
        // A null from validation means a toast was already shown. The reset request is then not
        // sent, and the earlier request object stays as it was.
        if (csiconf == null) {
            return;
        }
        if (httpPostEmailReset != null) {
            httpPostEmailReset.clear();
        }
        httpPostEmailReset = new HttpPostEmailReset(this, new EmailResetHandler(this), csiconf);
        httpPostEmailReset.toActivateForPost(first);
    }

    //开始邮箱激活
    private void startEmailActive(int first) {
        LogsOut.v(TAG, "开始邮箱激活：" + first);
        AccountSuccessInfo csiconf = emptyCheckEmailRegister(false);
        // Like the reset path, registration sends nothing when validation returns null. A previous
        // registration request is cleared only when a new one is about to be made.
        if (csiconf == null) {
            return;
        }
        if (httpPostEmailActive != null) {
            httpPostEmailActive.clear();
        }
        httpPostEmailActive = new HttpPostEmailActive(this, new EmailActivateHandler(this), csiconf);
        httpPostEmailActive.toActivateForPost(first);
    }

    /**验证码开始倒计时
     *
     * @param button 界面上显示验证码的按钮
     * @param countDown 倒计时
     */
    private void startCountDownTimer(Button button, int countDown) {

        // onFinish is called first so both code buttons get their plain text back. Only then is
        // the old timer stopped and replaced, and both buttons are disabled for the new countdown.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        // Both code buttons are disabled whichever panel is shown. The timer runs countDown*1000
        // ms with one tick per second, so 60 gives 60000 ms.
        mainBinding.btEmailVercode.setEnabled(false);
        mainBinding.btMailRetrieveVercode.setEnabled(false);
        countDownTimer = new CountDownTimer(countDown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogsOut.v(TAG, "onTick()");
                // The label is followed by the whole seconds left in parentheses, from integer
                // division of the milliseconds. 42700 ms left shows "(42)".
                mainBinding.btMailRetrieveVercode.setText(getResources().getText(R.string.email_button_sendmail) + "(" + millisUntilFinished / 1000 + ")");
                mainBinding.btEmailVercode.setText(getResources().getText(R.string.email_button_sendmail) + "(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()");
                mainBinding.btEmailVercode.setEnabled(true);
                mainBinding.btEmailVercode.setText(R.string.email_button_sendmail);
                mainBinding.btMailRetrieveVercode.setEnabled(true);
                mainBinding.btMailRetrieveVercode.setText(R.string.email_button_sendmail);
                // onFinish cancels its own timer, so the manual onFinish calls made before
                // cancel() in this class still leave the timer stopped.
                this.cancel();
            }
        }.start();
    }

    /** 停止倒计时
     *
     */
    private void stopCountDownTimer() {
        // emailCodeFail calls this for errors other than 453. Calling onFinish directly resets and
        // re-enables both buttons at once instead of waiting out the countdown.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    /** 检验数据的正确性+账号密码
     *
     * @return 创建的账号信息
     */
    public AccountSuccessInfo emptyCheckEmailRegister(boolean first) {
        // Returns null only after a failed check, and a toast has then been shown. Otherwise it
        // returns an object filled from the current panel. first matters only in panels 3 and 4. A
        // null view type logs an error and returns an empty object.
        LogsOut.v(TAG, "登陆页面信息校验开始:" + mainBinding.getCurrLoginViewType());
        AccountSuccessInfo csiconf = new AccountSuccessInfo();
        if (mainBinding.getCurrLoginViewType() == null) {
            LogsOut.e(TAG, "出错啦==================================");
        } else if (mainBinding.getCurrLoginViewType() == 1) {//激活码
            Editable active = mainBinding.activeCodeEidt.getText();
            // An empty code does not fail. The result holds only the serial from
            // Contant.getSnId(this, null), and that is what autoStart's device-box activation
            // sends.
            if (active != null && !StringUtils.isEmpty(active.toString())) {
                csiconf.setActiveCode(active.toString().trim());
                // The trimmed code is stored, and the serial is derived from the same trimmed
                // text.
                csiconf.setSn(Contant.getSnId(this, active.toString().trim()));
            } else {
                csiconf.setSn(Contant.getSnId(this, null));
                return csiconf;
            }
        } else if (mainBinding.getCurrLoginViewType() == 2) { //登陆
            //邮箱账号
            Editable editable = mainBinding.etMailLoginName.getText();
            // isEmail tests the untrimmed text, but the trimmed text is what is stored.
            if (editable != null && RegexUtils.isEmail(editable.toString())) {
                csiconf.setEmail(editable.toString().trim());
            } else {
                // The default toast maker is restyled with the highlight color and text size 26
                // before each error toast. Every later toast from ToastUtils uses that style too.
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                ToastUtils.showShort(R.string.email_toast_erroremail);
                LogsOut.v(TAG, "非法邮箱地址：" + editable);
                return null;
            }

            //密码
            editable = mainBinding.etMailLoginPwd.getText();
            // The login password only has to be non-empty. There is no length limit here, unlike
            // the 32-character limit in registration.
            if (editable != null && !StringUtils.isEmpty(editable.toString())) {
                csiconf.setPassword(editable.toString().trim());
            } else {
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                ToastUtils.showShort(R.string.email_toast_errorpwd);
                return null;
            }
        } else if (mainBinding.getCurrLoginViewType() == 3) { //注册页面信息
            // Panel 3 checks only the fields that are visible. A layout that hides a field skips
            // its rule, and that value is left unset.
            if (mainBinding.etEmailName.getVisibility() == View.VISIBLE) {
                Editable editable = mainBinding.etEmailName.getText();
                if (editable != null && RegexUtils.isEmail(editable.toString())) {
                    csiconf.setEmail(editable.toString().trim());
                } else {
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showShort(R.string.email_toast_erroremail);
                    return null;
                }
            }
            // For a code request the check stops after the email. The code, password and referrer
            // are not looked at yet.
            if (first) {
                csiconf.setAction("register"); //用于获取邮箱验证码
                csiconf.setVersion(Contant.getXVserion(this));
                return csiconf;
            }

            if (mainBinding.etEmailVercode.getVisibility() == View.VISIBLE) {
                Editable editable = mainBinding.etEmailVercode.getText();
                if (editable == null || StringUtils.isEmpty(editable.toString())) {
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showShort(R.string.email_toast_errorvercode);
                    return null;
                }
                csiconf.setVercode(editable.toString().trim());
            }

            if (mainBinding.etEmailPwd.getVisibility() == View.VISIBLE) {//密码
                Editable editable = mainBinding.etEmailPwd.getText();
                // The length is measured before trimming: 32 characters pass, 33 are rejected even
                // if some are trailing spaces, and empty text is rejected.
                if (editable == null || StringUtils.isEmpty(editable.toString()) || editable.toString().length() > 32) {
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showShort(R.string.email_toast_errorpwd);
                    return null;
                }
                csiconf.setPassword(editable.toString().trim());
            }

            if (mainBinding.etEmailRecommed.getVisibility() == View.VISIBLE) {//推荐人
                Editable editable = mainBinding.etEmailRecommed.getText();
                // A referrer that RegexUtils.isEmail rejects is dropped with no toast, and registration goes on
                // without it.
                if (editable != null && RegexUtils.isEmail(editable.toString())) {
                    csiconf.setReferrer(editable.toString().trim());
                }
            }

        }else if(mainBinding.getCurrLoginViewType()!= null && mainBinding.getCurrLoginViewType() == 4){ //修改密码
            //邮箱
            Editable editable = mainBinding.etMailRetrieveName.getText();
            // Panel 4 checks the email, then (unless first) the code, then the new password. The
            // first failure returns null.
            if (editable != null && RegexUtils.isEmail(editable.toString())) {
                csiconf.setEmail(editable.toString().trim());
            } else {
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                ToastUtils.showShort(R.string.email_toast_erroremail);
                return null;
            }
            if (first) {
                // first=true returns here with action "reset", which is the panel 4 counterpart of
                // the registration code request.
                csiconf.setAction("reset"); //用于获取邮箱验证码
                csiconf.setVersion(Contant.getXVserion(this));
                return csiconf;
            }
            //验证码
            editable = mainBinding.etMailRetrieveVercode.getText();
            if (editable == null || StringUtils.isEmpty(editable.toString())) {
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                ToastUtils.showShort(R.string.email_toast_errorvercode);
                return null;
            }
            csiconf.setVercode(editable.toString().trim());
            //密码
            editable = mainBinding.etMailRetrievePwd.getText();
            if (editable == null || StringUtils.isEmpty(editable.toString())) {
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                ToastUtils.showShort(R.string.email_toast_errorpwd);
                return null;
            }
            csiconf.setPassword(editable.toString().trim());
        }
        // A view type other than 1 to 4, for example 5, reaches this line with an empty object.
        LogsOut.v(TAG, "注册信息校验完成:" + csiconf.toString());
        return csiconf;
    }


    /**
     * 激活码激活
     * @param first
     */
    private void startActive(int first) {
        LogsOut.v(TAG, "开始激活码激活-----------：" + first);
        // The validated object goes straight to the request. A request already held is kept, and
        // the new input is discarded.
        AccountSuccessInfo csiconf = emptyCheckEmailRegister(false);
        if (mHttpPostCodeActive == null) {
            mHttpPostCodeActive = new HttpPostCodeActive(this,
                    new CodeActivateHandler(this), csiconf);
            mHttpPostCodeActive.toActivateForPost(first);
        } else {
            LogsOut.v(TAG, "注册线程还在");
        }
    }

    /**
     * 登陆
     * @param first
     * @param csiconf
     */
    private void startLogin(int first,AccountSuccessInfo csiconf) {
        if (csiconf == null) {
            return;
        }
        // token_value is set only on the QR paths, so its presence sends the request to
        // HttpPostLoginQR instead of the normal login.
        if(!StringUtils.isEmpty(csiconf.getToken_value())){
            startLoginQr(first, csiconf);
        }else {
            if (mHttpPostLogin != null) {
                // The earlier login object is cleared before being replaced, so only one normal
                // login request is held at a time.
                mHttpPostLogin.clear();
            }
            mHttpPostLogin = new HttpPostLogin(this,
                    new LoginHandler(this), csiconf);
            mHttpPostLogin.toLoginForPost(first);
        }
    }

    /**
     * 二维码登陆
     * @param first
     * @param csiconf
     */
    private void startLoginQr(int first,AccountSuccessInfo csiconf) {
        // The QR request is made fresh each time and is not kept in a field, so onDestroy has
        // nothing to clear for it.
        HttpPostLoginQR httpPostLoginQR= new HttpPostLoginQR(this,
                new LoginHandler(this), csiconf);
        httpPostLoginQR.toLoginForPost(first);
    }

    /**
     * 频道下载
     * @param indexUrl
     */
    private void startLiveGet(int indexUrl) {
        // indexUrl chooses which entry of the live URL list is requested. liveGetFail passes the
        // next index to move down the list.
        if (mHttpPostLiveGet != null) {
            mHttpPostLiveGet.clear();
        }
        mHttpPostLiveGet = new HttpPostLiveGet(this,
                new LiveGetHandler(this));
        mHttpPostLiveGet.toLiveGetForPostV4(indexUrl);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogsOut.v(TAG, "onCreate()----------------------xyz-----------");

        // The view type is set to 1 before initView and autoStart, so panel 1 is shown unless
        // autoStart picks another.
        mainBinding = DataBindingUtil.setContentView(LoginTVV5Activity.this,R.layout.activity_login_main);
        mainBinding.setCurrLoginViewType(1);
        LogsOut.v(TAG, "login ocreate");
        // 1、初始化设置
        initView();
        // 2、初始化监听
        initListener();
        // 3、进入自动登陆
        autoStart();

        //TV遥控器操作优化
        if (Contant.isEtvPlus()){
            // Only on devices where Contant.isEtvPlus() is true, the base class key handler is
            // attached to the code field, the code tab and the activate button.
            setTVEditTextKeyEvent(mainBinding.activeCodeEidt,mainBinding.ivRegActive,mainBinding.btnActivate,null,null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
        // The countdown ends here, so the ticks stop touching the views after the activity is
        // stopped. onFinish is called first, so the buttons are enabled and their texts reset.
        if (countDownTimer != null){
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Every request object held in a field is cleared here. The QR login and free channel
        // requests are not held, so they are not included.
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        if (mHttpPostCodeActive != null) {
            mHttpPostCodeActive.clear();
        }
        if (mHttpPostLogin != null) {
            mHttpPostLogin.clear();
        }
        if (httpPostEmailActive != null) {
            httpPostEmailActive.clear();
        }
        if (httpPostEmailCode != null) {
            httpPostEmailCode.clear();
        }
        if (httpPostEmailReset != null) {
            httpPostEmailReset.clear();
        }
        if (mHttpPostLiveGet != null) {
            mHttpPostLiveGet.clear();
        }
        if (mHttpPostDeviceActive != null) {
            mHttpPostDeviceActive.clear();
        }
        dismissSelfDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from registration or reset returns to email login and consumes the key. From
            // panels 1 and 2 the app exits, with closeAll only when Contant.isEtvLaunch() is
            // false, and the event still reaches super.
            if (mainBinding.getCurrLoginViewType() != null && (mainBinding.getCurrLoginViewType()==3 || mainBinding.getCurrLoginViewType() == 4)){
                mainBinding.setCurrLoginViewType(2);
                mainBinding.etMailLoginName.requestFocus();
                return true;
            }else {
                if (!Contant.isEtvLaunch()){
                    closeAll();
                }
                finish();//退出程序
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void activeSuccess(int index, AccountSuccessInfo successInfo) {

        // After activation this saves the registration and expiry times, any email pair and the
        // serial. It shows a days-left or unlimited toast, then logs in with the current panel.
        LogsOut.v(TAG, "激活码注册成功->expireDay=" + index+";info="+successInfo);
        mHttpPostCodeActive = null;
        MyLoadingDialog.dismiss();

        if (successInfo!=null) {
            MySharedPreferences.saveLongValue(this,"regTimeLong", successInfo.getRegTime());
            MySharedPreferences.saveLongValue(this,"expTimeLong", successInfo.getExpTime());
            if(!StringUtils.isEmpty(successInfo.getEmail())&&!StringUtils.isEmpty(successInfo.getPassword())){
                MySharedPreferences.saveStringSec(this,"email_name1",successInfo.getEmail());
                MySharedPreferences.saveStringSec(this,"email_pwd1",successInfo.getPassword());
            }
            if(!StringUtils.isEmpty(successInfo.getSn())){
                LogsOut.v(TAG, "保存sn:"+successInfo.getSn());
                MySharedPreferences.saveStringSec(this,"register_eidt1",successInfo.getSn());
            }

            // An expiry of -1 is treated as unlimited, matching the exp_unlimited string shown.
            if (successInfo.getExpTime()==-1) {
                LogsOut.v(TAG, "永久账号");
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                ToastUtils.showShort(R.string.exp_unlimited);
            }else {
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                String str = getResources().getString(R.string.settings_tv_time3);
                // Expiry minus the current time is read as seconds and truncated to days. 2592000
                // seconds gives 30; 604799 gives 6.
                str = String.format(str,""+TimeUnit.SECONDS.toDays((successInfo.getExpTime()-successInfo.getTime())));
                ToastUtils.showShort(str);
            }
        }
        btn_onclick_login(null);
    }


    @Override
    public void activeFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "激活失败->indexUrl=" + indexUrl + ";errorCode="
                + errorCode);
        mHttpPostCodeActive = null;
        MyLoadingDialog.dismiss();
        // These three codes skip both the server retry and the error dialog and go straight to the
        // login.
        if (errorCode==432||errorCode==431||errorCode==442){
            btn_onclick_login(null);
            return;
        }
        AccountSuccessInfo successInfo = SeparateS1Product.getLoginSuccessInfo();
        String[] url_account = successInfo.getUrl_account();
        // The next server is tried while one is left: with two account URLs, a failure at index 0
        // retries with 1, and a failure at 1 shows the dialog.
        if (url_account != null
                && url_account.length > 0
                && (indexUrl + 1) < url_account.length) {
            startActive(++indexUrl);
        } else {
            // 解析错误码
            String message = null;
            String code = null;
            String title = getString(R.string.dialog_title_error_activate);

            // The resource base is parsed as a decimal integer and the error code is added. The
            // sum is written in decimal after "-0x", not converted to hex, so a base of 1000 gives
            // "-0x1400". A non-numeric resource makes parseInt throw.
            if (errorCode == 400) {
                message = getString(R.string.codeactivate_error_400);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 400);
            } else if (errorCode == 446) {
                message = getString(R.string.codeactivate_error_446);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 446);
            } else if (errorCode == 503) {
                message = getString(R.string.codeactivate_error_503);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 503);
            } else if (errorCode==502){
                message = getString(R.string.codeactivate_error_502);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 502);
            } else if (errorCode==501){
                message = getString(R.string.codeactivate_error_501);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 501);
            } else if (errorCode==431){
                message = getString(R.string.codeactivate_error_431);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 431);
            } else if (errorCode==432) {
                message = getString(R.string.codeactivate_error_432);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 432);
            } else if (errorCode==441){
                message = getString(R.string.codeactivate_error_441);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 441);
            } else if (errorCode==442){
                message = getString(R.string.codeactivate_error_442);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 442);
            } else if (errorCode==443){
                message = getString(R.string.codeactivate_error_443);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 443);
            } else if (errorCode == 444) {
                message = getString(R.string.codeactivate_error_444);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 444);
            } else if (errorCode == 1110) {
                message = getString(R.string.error_activate_exception);
                code = "-0x0000001";
            } else {
                message = getString(R.string.error_unknow);
                code = "-0x00" + errorCode;
            }

            // 显示对话框
            DialogMsg msg = new DialogMsg();
            msg.setIcon(R.drawable.error);
            msg.setTitle(title);
            msg.setMessage(message);
            msg.setMessageCode(code);
            // Dialog id 1 makes selfDialogYesClick run startActive(0) again.
            showMySelfDialog(1, msg);
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "networkError-》网络异常");
        // The four request fields are set back to null so the next press can start new requests.
        // The destroyed check only logs, and the dialog is shown either way.
        mHttpPostCodeActive = null;
        mHttpPostLiveGet = null;
        mHttpPostLogin = null;
        mHttpPostDeviceActive = null;
        MyLoadingDialog.dismiss();
        if (isDestroyed()||isFinishing()){
            LogsOut.v(TAG, "networkError-》网络异常->已销毁");
        }
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }

    @Override
    public void iDeviceActiveSuccess(int indexUrl, AccountSuccessInfo successInfo) {
        // The shared login info from SeparateS1Product is used, not the parameter. The method
        // stops with no dialog when that info is null.
        AccountSuccessInfo successInfo1 = SeparateS1Product.getLoginSuccessInfo();
        LogsOut.v(TAG, "设备激活成功:"+indexUrl+";"+successInfo1);
        mHttpPostDeviceActive = null;
        MyLoadingDialog.dismiss();
        if (successInfo1 == null) {
            return;
        }
        String sn = successInfo1.getSn();
        if(!StringUtils.isEmpty(sn)){
            // The same suffix trimming as in autoStart, so the code field shows the serial without
            // the app_sn part.
            int index=sn.lastIndexOf(""+getResources().getString(R.string.app_sn));
            if(sn.length()>index && index>0){
                sn=sn.substring(0, index);
            }

            mainBinding.activeCodeEidt.setText(sn);
            mainBinding.btnActivate.requestFocus();
            String expired = null;
            if(successInfo1.getExpTime()  == -1){
                expired =  getResources().getString(R.string.exp_unlimited);
            }else {
                expired = TimeUtils.getMiaoDateToString(successInfo1.getExpTime());
            }
            String strr = (String) getText(R.string.account_new);
            // A type_code of 478 picks the account_old text instead of account_new as the first
            // line of the welcome message.
            if (successInfo1.getType_code()==478) {
                strr = (String) getText(R.string.account_old);
            }
            // The message has three lines: prefix plus serial, start label plus registration date,
            // end label plus expiry date or the unlimited text.
            strr = strr + sn + "\n" + getText(R.string.textview_exp_start) + TimeUtils.getMiaoDateToString(successInfo1.getRegTime()) + "\n" + getText(R.string.textview_exp_end) + expired + "\n";

            showLoginSelfDialog(0, getText(R.string.welcome) + " " + getText(R.string.app_name),
                    strr, "", 0);
        }

    }

    @Override
    public void iDeviceActiveFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "设备激活失败:"+indexUrl+";"+errorCode);
        mHttpPostDeviceActive = null;
        MyLoadingDialog.dismiss();
        String message = null;
        String code = null;
        String title = getString(R.string.dialog_title_error_activate);

        if (errorCode == 400) {
            message = getString(R.string.codeactivate_error_400);
            code = "-0x"
                    + (Integer.parseInt(MyApplication.context().getResources()
                    .getString(R.string.error_code)) + 400);
        } else if (errorCode == 446) {
            message = getString(R.string.codeactivate_error_446);
            code = "-0x"
                    + (Integer.parseInt(MyApplication.context().getResources()
                    .getString(R.string.error_code)) + 446);
        } else if (errorCode == 503) {
            message = getString(R.string.codeactivate_error_503);
            code = "-0x"
                    + (Integer.parseInt(MyApplication.context().getResources()
                    .getString(R.string.error_code)) + 503);
        } else if (errorCode==502){
            message = getString(R.string.codeactivate_error_502);
            code = "-0x"
                    + (Integer.parseInt(MyApplication.context().getResources()
                    .getString(R.string.error_code)) + 502);
        } else if (errorCode==501){
            message = getString(R.string.codeactivate_error_501);
            code = "-0x"
                    + (Integer.parseInt(MyApplication.context().getResources()
                    .getString(R.string.error_code)) + 501);
        } else if (errorCode==443){
            message = getString(R.string.codeactivate_error_443);
            code = "-0x"
                    + (Integer.parseInt(MyApplication.context().getResources()
                    .getString(R.string.error_code)) + 443);
        } else if (errorCode == 1110) {
            message = getString(R.string.error_activate_exception);
            code = "-0x0000001";
        } else {
            message = getString(R.string.error_unknow);
            code = "-0x00" + errorCode;
        }

        // 显示对话框
        DialogMsg msg = new DialogMsg();
        msg.setIcon(R.drawable.error);
        msg.setTitle(title);
        msg.setMessage(message);
        msg.setMessageCode(code);
        // Dialog id 11 has no branch in selfDialogYesClick, so confirming it starts nothing.
        showMySelfDialog(11, msg);
    }

    //--------邮箱激活--------------
    @Override
    public void emailActiveSuccess(int index, AccountSuccessInfo successInfo) {
        LogsOut.v(TAG, "邮箱注册成功expireDay=" + index);
        mHttpPostCodeActive = null;
        MyLoadingDialog.dismiss();

        // After registration the login panel is shown with the new email filled in and focus on
        // the password.
        mainBinding.setCurrLoginViewType(2);
        if (successInfo != null) {
            mainBinding.etMailLoginName.setText(successInfo.getEmail());
            mainBinding.etMailLoginPwd.requestFocus();
        }
        // A day count above 7 returns before the toast, so expireDay and toastString keep their
        // earlier values.
        if (index > 7) {
            return;
        }
        String str = getResources().getString(R.string.settings_tv_time3);
        // The day count fills the format string. With index 3, the toast shows that format with
        // "3".
        str = String.format(str, index+"");
        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
        ToastUtils.showShort(str);
        expireDay = index;
        toastString = str;
    }

    @Override
    public void emailActiveFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "邮箱注册失败" + "indexUrl=" + indexUrl + ";errorCode="
                + errorCode);

        MyLoadingDialog.dismiss();
        // The retry follows the same rule as the other failures, using the account URL list of the
        // shared login info.
        AccountSuccessInfo successInfo = SeparateS1Product.getLoginSuccessInfo();
        String[] url_account = successInfo.getUrl_account();
        if (url_account != null
                && url_account.length > 0
                && (indexUrl + 1) < url_account.length) {
            startEmailActive(++indexUrl);
        } else {
            // 解析错误码
            String message = null;
            String code = null;
            String title = getString(R.string.dialog_title_error_activate);

            if (errorCode == 400) {
                message = getString(R.string.email_error_400);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 400);
            } else if (errorCode == 452) {
                message = getString(R.string.email_error_452);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 452);
            } else if (errorCode == 503) {
                message = getString(R.string.email_error_503);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 503);
            } else if (errorCode == 502) {
                message = getString(R.string.email_error_502);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 502);
            } else if (errorCode == 501) {
                message = getString(R.string.email_error_501);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 501);
            } else if (errorCode == 451) {
                message = getString(R.string.email_error_451);

                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 451);
            } else if (errorCode == 432) {
                message = getString(R.string.email_error_432);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 432);
            } else if (errorCode == 1110) {
                message = getString(R.string.error_activate_exception);
                code = "-0x0000001";
            } else {
                message = getString(R.string.error_unknow);
                // Unlike code activation, the unknown branch adds the base: with base 1000, code
                // 999 becomes "-0x001999".
                code = "-0x00" + (errorCode + Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)));
            }

            // 显示对话框
            DialogMsg msg = new DialogMsg();
            msg.setIcon(R.drawable.error);
            msg.setTitle(title);
            msg.setMessage(message);
            msg.setMessageCode(code);
            // Dialog id 5 makes selfDialogYesClick run startEmailActive(0), which validates the
            // form again.
            showMySelfDialog(5, msg);
        }
    }

    //--------------邮箱获取验证码--------------
    @Override
    public void emailCodeSuccess() {
        LogsOut.v(TAG, "获取邮箱验证码成功");
        MyLoadingDialog.dismiss();
        // No listener is passed, so the success dialog only informs.
        showAlertDialog(getResources().getString(R.string.send_success),getResources().getString(R.string.email_sendcode_success),null);
    }

    @Override
    public void emailCodeFail(int indexUrl, int errorCode, int second) {
        LogsOut.v(TAG, "获取邮箱验证码失败" + "index=" + indexUrl +
                ";errorcode=" + errorCode);
        MyLoadingDialog.dismiss();

        AccountSuccessInfo successInfo = SeparateS1Product.getLoginSuccessInfo();
        String[] url_account = successInfo.getUrl_account();
        if (url_account != null
                && url_account.length > 0
                && (indexUrl + 1) < url_account.length) {
            // A retry on the next server leaves the running countdown alone.
            startEmailCode(++indexUrl);
        } else {
            String message = null;
            String code = null;
            String title = getString(R.string.show_info);

            if (errorCode == 400) {
                message = getString(R.string.emailcode_error_400);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 400);
            } else if (errorCode == 503) {
                message = getString(R.string.emailcode_error_503);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 503);
            } else if (errorCode == 453) {
                message = getString(R.string.emailcode_error_453);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 453);
            } else if (errorCode == 1110) {
                message = getString(R.string.error_activate_exception);
                code = "-0x0000001";
            } else {
                message = getString(R.string.error_unknow);
                code = "-0x0000000";
            }

            // The dialog call is wrapped so that a failure inside it cannot skip the timer step
            // below.
            try {
                showAlertDialog(title, message + " code:" + code, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Code 453 restarts the countdown for the seconds the server returned, so 45 locks
            // both buttons for 45 seconds. Any other final error unlocks them at once.
            if (errorCode == 453) {
                startCountDownTimer(mainBinding.btEmailVercode, second);
            } else {
                stopCountDownTimer();
            }
        }
    }

    //--------------邮箱重置密码--------------
    @Override
    public void emailResetSuccess(AccountSuccessInfo successInfo) {
        LogsOut.v(TAG, "邮箱重置密码成功");
        MyLoadingDialog.dismiss();
        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
        ToastUtils.showShort(R.string.email_retrieve_success);
        // The reset email is saved under the secure key first, then read back, so the login panel
        // shows exactly the stored value.
        MySharedPreferences.saveStringSec(this,"email_name1",mainBinding.etMailRetrieveName.getText().toString().trim());
        mainBinding.setCurrLoginViewType(2);
        mainBinding.etMailLoginName.requestFocus();
        String ourServerMail= MySharedPreferences.getStringSec(this,"email_name1","");
        mainBinding.setCurrLoginEmailName(ourServerMail);
    }

    @Override
    public void emailResetFail(int indexUrl, int errorCode) {

        LogsOut.v(TAG, "邮箱重置密码失败index:" + indexUrl + ";errorcode=" + errorCode);
        MyLoadingDialog.dismiss();

        AccountSuccessInfo successInfo = SeparateS1Product.getLoginSuccessInfo();
        String[] url_account = successInfo.getUrl_account();
        if (url_account != null
                && url_account.length > 0
                && (indexUrl + 1) < url_account.length) {
            startEmailReset(++indexUrl);
        } else {
            String message = null;
            String code = null;
            // Codes not listed here leave message and code null when the dialog is built.
            String title = getString(R.string.dialog_title_error_getepg);

            if (errorCode == 400) {
                message = getString(R.string.emailreset_error_400);
                code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 400);
            } else if (errorCode == 501) {
                message = getString(R.string.emailreset_error_501);
                code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 501);
            } else if (errorCode == 502) {
                message = getString(R.string.emailreset_error_502);
                code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 502);
            } else if (errorCode == 503) {
                message = getString(R.string.emailreset_error_503);
                code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 503);
            } else if (errorCode == 431) {
                message = getString(R.string.emailreset_error_431);
                code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 431);
            } else if (errorCode == 451) {
                message = getString(R.string.emailreset_error_451);
                code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 451);
            } else if (errorCode == 1110) {
                message = getString(R.string.toast_network_connect_error);
                code = "-0x0000001";
            }
            // 显示对话框
            DialogMsg msg = new DialogMsg();
            msg.setIcon(R.drawable.error);
            msg.setTitle(title);
            msg.setMessage(message);
            msg.setMessageCode(code);
            // Dialog id 6 has no branch in selfDialogYesClick.
            showMySelfDialog(6, msg);
        }
    }
    //----------频道下载------------------

    @Override
    public void liveGetSuccess(boolean isDBFinished) {
        LogsOut.v(TAG, "直播节目下载成功");
        mHttpPostLiveGet = null;
        // When isDBFinished is true the method only logs. The loading dialog stays open and no
        // screen is opened.
        if (isDBFinished) {
            LogsOut.v(TAG, "直播节目下载成功->本地数据");
        } else {
            MyLoadingDialog.dismiss();
            Intent intent = null;
            String ischeckupdate="ischeckupdate";

            // The next screen depends on Contant.isPlayTv(), then on the autoplay preference,
            // whose default comes from a boolean resource.
            if (Contant.isPlayTv()) {
                intent = new Intent();
                //电视直播界面
                intent.setClassName(getPackageName(), TVPlayActivity.class.getName());
                intent.putExtra("expireDay",expireDay);
                intent.putExtra("toastString",toastString);
            }else {
                boolean autoPlay=MySharedPreferences.getBooleanValue(this,"autoplay",getResources().getBoolean(R.bool.app_autolive));
                if (!autoPlay){
                    //首页
                    intent = new Intent();
                    intent.setClassName(getPackageName(), HomeS1Activity.class.getName());
                    intent.putExtra("expireDay",expireDay);
                    intent.putExtra("toastString",toastString);
                    intent.putExtra("ischeckupdate",true);
                    // For the home screen the key variable is switched, so that intent gets both
                    // "ischeckupdate" and "isflushlive" set to true. The other screens get only
                    // "ischeckupdate".
                    ischeckupdate="isflushlive";
                }else {
                    //直播界面
                    intent = new Intent();
                    intent.setClassName(getPackageName(), IJKPlayerS1Activity.class.getName());
                    intent.putExtra("expireDay",expireDay);
                    intent.putExtra("toastString",toastString);
                }
            }
            intent.putExtra(ischeckupdate,true);
            safedkStartActivity(this, intent);
            // This screen is finished after launching, so Back from the next screen does not
            // return here.
            LoginTVV5Activity.this.finish();
        }
    }

    @Override
    public void liveGetFail(int indexUrl, int errorCode) {

        LogsOut.v(TAG, "直播节目下载失败:indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        mHttpPostLiveGet = null;
        AccountSuccessInfo successInfo = SeparateS1Product.getLoginSuccessInfo();
        String[] url_live = successInfo.getUrl_live();
        // The pre-increment sits inside the condition and runs only when url_live is non-null.
        // With three URLs, a failure at 0 retries with 1, and a failure at 2 makes 3, which is not
        // below 3, so the dialog is shown.
        if (url_live != null
                && ++indexUrl < url_live.length
                && url_live.length > 0 ) {

            startLiveGet(indexUrl);

        } else {
            String title = getString(R.string.dialog_title_error_getepg);
            String message = null;
            String code = null;


            if (errorCode == 400) {
                message = getString(R.string.liveget_error_400);
                code = "-0x"+(Integer.parseInt(getResources().getString(R.string.error_code))+400);
            } else if (errorCode == 434) {
                message = getString(R.string.liveget_error_434);
                code = "-0x"+(Integer.parseInt(getResources().getString(R.string.error_code))+434);
            } else if (errorCode == 501) {
                message = getString(R.string.liveget_error_501);
                code = "-0x"+(Integer.parseInt(getResources().getString(R.string.error_code))+501);
            } else if (errorCode == 460) {
                message = getString(R.string.liveget_error_460);
                code = "-0x"+(Integer.parseInt(getResources().getString(R.string.error_code))+460);
            } else if (errorCode == 461) {
                message = getString(R.string.liveget_error_461);
                code = "-0x"+(Integer.parseInt(getResources().getString(R.string.error_code))+461);
            } else if (errorCode == 462) {
                message = getString(R.string.liveget_error_462);
                code = "-0x"+(Integer.parseInt(getResources().getString(R.string.error_code))+462);
            } else if (errorCode == 1110) {
                message = getString(R.string.error_login_exception);
                code = "-0x0000001";
            }
			// 显示对话框
            DialogMsg msg = new DialogMsg();
            msg.setIcon(R.drawable.error);
            msg.setTitle(title);
            msg.setMessage(message);
            msg.setMessageCode(code);
            // Dialog id 3 makes selfDialogYesClick start the download again from the first URL.
            showMySelfDialog(3, msg);

        }
    }

    @Override
    public void dialogLiveGetAgain() {
        LogsOut.v(TAG, "重新下载直播节目");
        // Restarts from index 0 rather than from the URL that failed.
        startLiveGet(0);
    }

    @Override
    public void loginSuccess(int index, AccountSuccessInfo successInfo) {

        LogsOut.v(TAG, "登录成功->expireDay=" + index
                + ";info=" + (successInfo == null ? null : successInfo.toString()));
        mHttpPostLogin = null;
        MyLoadingDialog.dismiss();
        // The parameter is replaced by the shared info read after SeparateS1Product.clear(false).
        // All the saving below uses that object.
        SeparateS1Product.clear(false);
        successInfo = SeparateS1Product.getLoginSuccessInfo();
        if (successInfo!=null) {
            if (!StringUtils.isEmpty(successInfo.getToken())){
                SeparateS1Product.setToken(successInfo.getToken());
            }

            if (successInfo.getExpTime()==-1) {
                LogsOut.v(TAG, "永久账号");
                // 无到期提醒
            }else {
                LogsOut.v(TAG, "非永久账号:"+successInfo.getExpTime());
                if (successInfo.isExpired()){
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showShort(getResources().getString(R.string.login_toast_expired));
                }else {
                    // The seven-day check uses days computed from the timestamps, but the toast
                    // and expireDay use index. 518400 seconds left is 6 days, which qualifies.
                    if (TimeUnit.SECONDS.toDays((successInfo.getExpTime()-successInfo.getTime()))<=7) {

                        String str = getResources().getString(R.string.login_toast_expire);
                        str = String.format(str,index+"");
                        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                        ToastUtils.showShort(str);

                        expireDay = index;
                        toastString = str;
                    }

                }
            }

            if(!StringUtils.isEmpty(successInfo.getToken_value())){
                // Saving the QR token makes the next autoStart take the token path before any
                // other source.
                MySharedPreferences.saveStringSec(this,"qr_token",successInfo.getToken_value());
            }
            if(!StringUtils.isEmpty(successInfo.getEmail())&&!StringUtils.isEmpty(successInfo.getPassword())){
                MySharedPreferences.saveStringSec(this,"email_name1",successInfo.getEmail());
                MySharedPreferences.saveStringSec(this,"email_pwd1",successInfo.getPassword());
            }
            if(!StringUtils.isEmpty(successInfo.getSn())){
                LogsOut.v(TAG, "保存sn:"+successInfo.getSn());
                MySharedPreferences.saveStringSec(this,"register_eidt1",successInfo.getSn());
            }

            if(successInfo.getUrl_account()!=null&&successInfo.getUrl_account().length>0){
                // Entries are joined with ";" and no trailing separator: ["a","b","c"] is stored
                // as "a;b;c". The same pattern repeats for the live, VOD and picture lists.
                StringBuffer buffer=new StringBuffer();
                for(int i=0;i<successInfo.getUrl_account().length;i++){
                    buffer.append(successInfo.getUrl_account()[i]);
                    if(i!=successInfo.getUrl_account().length-1){
                        buffer.append(";");
                    }
                }
                LogsOut.v(TAG, "保持账号链接："+buffer.toString());
                MySharedPreferences.saveStringSec(this,"aaa_account_url",buffer.toString());
            }
            if(successInfo.getUrl_live()!=null&&successInfo.getUrl_live().length>0){
                StringBuffer buffer=new StringBuffer();
                for(int i=0;i<successInfo.getUrl_live().length;i++){
                    buffer.append(successInfo.getUrl_live()[i]);
                    if(i!=successInfo.getUrl_live().length-1){
                        buffer.append(";");
                    }
                }
                LogsOut.v(TAG, "保持直播链接："+buffer.toString());
                MySharedPreferences.saveStringSec(this,"aaa_live_url",buffer.toString());
            }
            if(successInfo.getUrl_vod()!=null&&successInfo.getUrl_vod().length>0){
                StringBuffer buffer=new StringBuffer();
                for(int i=0;i<successInfo.getUrl_vod().length;i++){
                    buffer.append(successInfo.getUrl_vod()[i]);
                    if(i!=successInfo.getUrl_vod().length-1){
                        buffer.append(";");
                    }
                }
                LogsOut.v(TAG, "保持点播链接："+buffer.toString());
                MySharedPreferences.saveStringSec(this,"aaa_vod_url",buffer.toString());
            }
            if(successInfo.getUrl_picture()!=null&&successInfo.getUrl_picture().length>0){
                StringBuffer buffer=new StringBuffer();
                for(int i=0;i<successInfo.getUrl_picture().length;i++){
                    buffer.append(successInfo.getUrl_picture()[i]);
                    if(i!=successInfo.getUrl_picture().length-1){
                        buffer.append(";");
                    }
                }
                LogsOut.v(TAG, "保持图片链接："+buffer.toString());
                MySharedPreferences.saveStringSec(this,"aaa_picture_url",buffer.toString());
            }
            MySharedPreferences.saveLongValue(this,"regTimeLong", successInfo.getRegTime());
            MySharedPreferences.saveLongValue(this,"expTimeLong", successInfo.getExpTime());
            // expDay stores the index from the callback. startRenewalService comes next.
            MySharedPreferences.saveIntValue(this,"expDay", index);
            //到期提醒
            startRenewalService();

            // This one product ID uses the free channel request instead of startLiveGet. That
            // request is not kept in mHttpPostLiveGet.
            if (successInfo.getProductID()==913379){
                new HttpPostFreeLiveGet(this,
                        new LiveGetHandler(this)).toLiveGetForPostV4(0);
            }else {
                startLiveGet(0);
            }
        }
    }

    @Override
    public void loginFail(int indexUrl, int errorCode, AccountSuccessInfo csi) {
        LogsOut.v(TAG, "登录失败->indexUrl=" + indexUrl + ";errorCode="
                + errorCode);
        MyLoadingDialog.dismiss();
        mHttpPostLogin = null;

        AccountSuccessInfo successInfo = SeparateS1Product.getLoginSuccessInfo();
        String[] url_account = successInfo.getUrl_account();
        if (url_account != null
                && url_account.length > 0
                && (indexUrl + 1) < url_account.length) {
            // The retry resends the request info returned by the callback, so the fields are not
            // validated again.
            startLogin(++indexUrl,csi);
        } else {
            // 解析错误码
            String message = null;
            String code = null;
            String title = getString(R.string.dialog_title_error_login);

            if (errorCode == 400) {
                message = getString(R.string.login_error_400);
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 400);
            }else if (errorCode == 455) {

                message = getString(R.string.login_error_455);

                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 455);
            }else if (errorCode == 434) {
                message = getString(R.string.login_error_434);
                // When Contant.isEtvLaunch() is true, codes 434 and 431 show their alternate
                // messages.
                if (Contant.isEtvLaunch()){
                    message = getString(R.string.login_error_4341);
                }
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 434);
            }else if (errorCode == 431) {
                message = getString(R.string.login_error_431);
                if (Contant.isEtvLaunch()){
                    message = getString(R.string.login_error_4311);
                }
                code = "-0x"
                        + (Integer.parseInt(MyApplication.context().getResources()
                        .getString(R.string.error_code)) + 431);
            }  else if (errorCode == 437){
                message = getString(R.string.login_error_437);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 437);
            }else if (errorCode == 501){
                message = getString(R.string.login_error_501);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 501);
            }else if (errorCode == 502){
                message = getString(R.string.login_error_502);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 502);
            }else if (errorCode == 503){
                message = getString(R.string.login_error_503);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 503);
            }else if (errorCode == 436){
                message = getString(R.string.login_error_436);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 436);
            }else if (errorCode == 443){
                message = getString(R.string.login_error_443);
                code = "-0x"
                        + (Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)) + 443);
            } else if (errorCode == 1110) {
                message = getString(R.string.error_login_exception);
                code = "-0x0000001";
            } else {
                message = getString(R.string.error_unknow);
                code = "-0x00" + (errorCode + Integer
                        .parseInt(MyApplication.context().getResources()
                                .getString(R.string.error_code)));
            }

            // 显示对话框
            DialogMsg msg = new DialogMsg();
            msg.setIcon(R.drawable.error);
            msg.setTitle(title);
            msg.setMessage(message);
            msg.setMessageCode(code);
            // Dialog id 2 makes selfDialogYesClick validate the current panel again and log in
            // from the first server.
            showMySelfDialog(2, msg);

        }
    }

    @Override
    public void loginNetworkError() {
        LogsOut.v(TAG, "networkError-》网络异常");
        // Only the code activation and login fields are reset here. Other requests keep their
        // references.
        mHttpPostCodeActive = null;
        mHttpPostLogin = null;
        MyLoadingDialog.dismiss();
        if (isDestroyed()||isFinishing()){
            LogsOut.v(TAG, "networkError-》网络异常->已销毁");
        }
        showAlertDialog(getString(R.string.dialog_tips), getString(R.string.toast_network_connect_error), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK return is handled, and only the text after the first "lid=" is
            // used.
            String scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data).getContents();
            LogsOut.v(TAG, "扫码结果返回：scanResult="+scanResult);
            if (!StringUtils.isEmpty(scanResult)){
                int index = scanResult.indexOf("lid=");
                scanResult=scanResult.substring(index+"lid=".length());
                LogsOut.v(TAG, "扫码结果账号：scanResult="+scanResult);
                try {
                    // The decrypted text is split on ";". The first part is the login token, and
                    // the second is a timestamp in seconds.
                    scanResult=Contant.decryptQ(scanResult);
                    String[] accounts = scanResult.split(";");
                    if (accounts!=null&&accounts.length>=2){
                        //超过10分钟不可用
                        int times=Integer.valueOf(accounts[1]);
                        long now=System.currentTimeMillis()/1000;
                        long elapsed=now-times;
                        // The link is accepted only 0 to 600 seconds after its timestamp. A stamp
                        // of 1000 with now at 1500 passes; now at 1700, or a stamp in the future,
                        // is rejected.
                        if (elapsed>10*60||elapsed<0){
                            ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                            ToastUtils.showShort(R.string.toast_not_available_link);
                            LogsOut.v(TAG, "扫码结果->无效账号1");
                        }else{
                            AccountSuccessInfo success2 = new AccountSuccessInfo();
                            success2.setToken_value(accounts[0]);
                            startLoginQr(0,success2);
                        }
                    }else{
                        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                        ToastUtils.showShort(R.string.toast_not_available_link);
                        LogsOut.v(TAG, "扫码结果->无效账号2");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showShort(R.string.toast_not_available_link);
                    LogsOut.v(TAG, "扫码结果->无效账号3");
                }

            }else {
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                ToastUtils.showShort(R.string.toast_not_available_link);
                LogsOut.v(TAG, "扫码结果->无效账号4");
            }
        }
    }

    @Override
    public void showUpdateToast(final String msg) {
        // Shows the message as a short toast on this activity.
        Toast.makeText(LoginTVV5Activity.this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void liveGetShowProgress(int curr,final String msg) {
        // Forwards download progress and its text to the shared loading dialog.
        MyLoadingDialog.setMessage(curr,msg);

    }


    @Override
    public void selfDialogYesClick(int id) {
        LogsOut.v(TAG, "点击了对话框的确定按钮：" + id);
        // Dialog ids map to retries: 1 activation, 2 login, 3 channel download, 5 registration.
        // Other ids do nothing.
        if (id == 1) {//激活码激活
            startActive(0);
        } else if (id == 2) { // 账号登陆填写激活码
            startLogin(0,emptyCheckEmailRegister(false));
        } else if (id == 3) {
            startLiveGet(0);
        }else if(id == 5){ //邮箱注册
            startEmailActive(0);
        }
    }

    public void settings_btn_my_shop_onClick(View v) {
        final Intent intent = new Intent();
        // Opens the shop screen and leaves this screen running.
        intent.setClass(LoginTVV5Activity.this, OnlineShopActivity.class);
        safedkStartActivity(this, intent);
    }

    // 经SafeDK记录后启动界面，intent为空时不处理
    public static void safedkStartActivity(Activity activity, Intent intent) {
        // Every explicit intent in this class is launched through here. The log line is written
        // even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
