/*
 * Declares the login screen's view references and its five observable variables, with abstract
 * setters so a subclass decides how each value reaches the views. The views are passed in once by
 * the constructor and stay fixed. The variables live in protected fields that the subclass writes.
 * Only currLoginViewType has a getter, so the other values can be set through this type but not
 * read back.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_login_main: one page per currLoginViewType (1 code, 2 email login,
 * 3 register, 4 password reset), the QR-scan button (isShowQrbt) and the version line.
 */
public abstract class ActivityLoginMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText activeCodeEidt;

  @NonNull
  public final Button btEmailVercode;

  @NonNull
  public final Button btMailRetrieveVercode;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final EditText etEmailName;

  @NonNull
  public final EditText etEmailPwd;

  @NonNull
  public final EditText etEmailRecommed;

  @NonNull
  public final EditText etEmailVercode;

  @NonNull
  public final EditText etMailLoginName;

  @NonNull
  public final EditText etMailLoginPwd;

  @NonNull
  public final EditText etMailRetrieveName;

  @NonNull
  public final EditText etMailRetrievePwd;

  @NonNull
  public final EditText etMailRetrieveVercode;

  @NonNull
  public final ImageView ivRegActive;

  @NonNull
  public final ImageView ivRegEmail;

  @NonNull
  public final TextView tvEmailPwd;

  @NonNull
  public final TextView tvEmailRecommed;

  @Bindable
  protected String mCurrLoginEmailName;

  @Bindable
  protected String mCurrLoginEmailPwd;

  /**
   * Boxed, so null is a legal value; the subclass decides which page, if any, null shows.
   */
  @Bindable
  protected Integer mCurrLoginViewType;

  @Bindable
  protected String mCurrVersion;

  @Bindable
  protected Boolean mIsShowQrbt;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order. A subclass must
   * pass each view in exactly its slot, because the types alone cannot catch a swap between two
   * EditTexts.
   */
  protected ActivityLoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText activeCodeEidt,
      Button btEmailVercode,
      Button btMailRetrieveVercode,
      Button btnActivate,
      EditText etEmailName,
      EditText etEmailPwd,
      EditText etEmailRecommed,
      EditText etEmailVercode,
      EditText etMailLoginName,
      EditText etMailLoginPwd,
      EditText etMailRetrieveName,
      EditText etMailRetrievePwd,
      EditText etMailRetrieveVercode,
      ImageView ivRegActive,
      ImageView ivRegEmail,
      TextView tvEmailPwd,
      TextView tvEmailRecommed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeCodeEidt = activeCodeEidt;
    this.btEmailVercode = btEmailVercode;
    this.btMailRetrieveVercode = btMailRetrieveVercode;
    this.btnActivate = btnActivate;
    this.etEmailName = etEmailName;
    this.etEmailPwd = etEmailPwd;
    this.etEmailRecommed = etEmailRecommed;
    this.etEmailVercode = etEmailVercode;
    this.etMailLoginName = etMailLoginName;
    this.etMailLoginPwd = etMailLoginPwd;
    this.etMailRetrieveName = etMailRetrieveName;
    this.etMailRetrievePwd = etMailRetrievePwd;
    this.etMailRetrieveVercode = etMailRetrieveVercode;
    this.ivRegActive = ivRegActive;
    this.ivRegEmail = ivRegEmail;
    this.tvEmailPwd = tvEmailPwd;
    this.tvEmailRecommed = tvEmailRecommed;
  }

  /**
   * Abstract; ActivityLoginMainBindingImpl stores the value as given, null included, and then
   * schedules a rebind.
   */
  public abstract void setCurrLoginEmailName(@Nullable String CurrLoginEmailName);

  public abstract void setCurrLoginEmailPwd(@Nullable String CurrLoginEmailPwd);

  public abstract void setCurrLoginViewType(@Nullable Integer CurrLoginViewType);

  @Nullable
  public Integer getCurrLoginViewType() {
    return mCurrLoginViewType;
  }

  public abstract void setCurrVersion(@Nullable String CurrVersion);

  public abstract void setIsShowQrbt(@Nullable Boolean IsShowQrbt);
}
