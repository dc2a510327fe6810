/*
 * Account data moved between Android components as a Parcelable. The Parcel constructor reads in
 * exactly the order writeToParcel writes: 18 strings, four string arrays, four longs, four ints,
 * then two booleans as single bytes. A field added on one side must be added at the same position
 * on the other, or every later field is read from the wrong offset. The other members are plain
 * field access with no checks, and several fields have only a getter or only a setter.
 */
package com.zaltatro.efile.data.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 账号信息：登录、激活返回的用户数据和服务器地址列表，也作为请求参数传给各个HttpPost类。
 */
public class AccountSuccessInfo implements Parcelable {
    private String action;
    private String activeCode;
    private String des;
    private String detail;
    private String email;
    private String id;
    private String password;
    private String referrer;
    private String sn;
    private String subID;
    private String token;
    private String token_value;
    private String vercode;
    private String productName;
    private String version;
    private String devDes;
    private String devInfo;
    private String device;
    /**
     * Any of the four address arrays may be null; writeStringArray records the null and
     * createStringArray gives null back, so a null list survives the Parcel round trip.
     */
    private String[] url_account;
    private String[] url_live;
    private String[] url_picture;
    private String[] url_vod;
    private long expTime;
    private long regTime;
    private long time;
    private long renewTime;
    private int productID;
    private int type_code;
    private int type;
    private int token_duration;
    /**
     * These two flags travel through the Parcel as one byte each: 1 for true, 0 for false.
     */
    private boolean expired;
    private boolean limited;

    public AccountSuccessInfo() {
    }

    /**
     * Called through CREATOR with a Parcel filled by writeToParcel; reads must stay in the write
     * order.
     */
    protected AccountSuccessInfo(Parcel in) {
        action = in.readString();
        activeCode = in.readString();
        des = in.readString();
        detail = in.readString();
        email = in.readString();
        id = in.readString();
        password = in.readString();
        referrer = in.readString();
        sn = in.readString();
        subID = in.readString();
        token = in.readString();
        token_value = in.readString();
        vercode = in.readString();
        productName = in.readString();
        version = in.readString();
        devDes = in.readString();
        devInfo = in.readString();
        device = in.readString();
        // createStringArray builds a new array each time, so the rebuilt object does not share
        // arrays with the one that was written.
        url_account = in.createStringArray();
        url_live = in.createStringArray();
        url_picture = in.createStringArray();
        url_vod = in.createStringArray();
        expTime = in.readLong();
        regTime = in.readLong();
        time = in.readLong();
        renewTime = in.readLong();
        productID = in.readInt();
        type_code = in.readInt();
        type = in.readInt();
        token_duration = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        expired = in.readByte() != 0;
        limited = in.readByte() != 0;
    }

    /**
     * The write order here is the format the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(activeCode);
        dest.writeString(des);
        dest.writeString(detail);
        dest.writeString(email);
        dest.writeString(id);
        dest.writeString(password);
        dest.writeString(referrer);
        dest.writeString(sn);
        dest.writeString(subID);
        dest.writeString(token);
        dest.writeString(token_value);
        dest.writeString(vercode);
        dest.writeString(productName);
        dest.writeString(version);
        dest.writeString(devDes);
        dest.writeString(devInfo);
        dest.writeString(device);
        dest.writeStringArray(url_account);
        dest.writeStringArray(url_live);
        dest.writeStringArray(url_picture);
        dest.writeStringArray(url_vod);
        // Swapping two writes of the same type would not fail; it would silently exchange the two
        // values on the reading side.
        dest.writeLong(expTime);
        dest.writeLong(regTime);
        dest.writeLong(time);
        dest.writeLong(renewTime);
        dest.writeInt(productID);
        dest.writeInt(type_code);
        dest.writeInt(type);
        dest.writeInt(token_duration);
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeByte((byte) (limited ? 1 : 0));
    }

    /**
     * 0 reports that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this static field by the name CREATOR to rebuild the object; newArray
     * serves creation of typed arrays.
     */
    public static final Creator<AccountSuccessInfo> CREATOR = new Creator<AccountSuccessInfo>() {
        @Override
        public AccountSuccessInfo createFromParcel(Parcel in) {
            return new AccountSuccessInfo(in);
        }

        @Override
        public AccountSuccessInfo[] newArray(int size) {
            return new AccountSuccessInfo[size];
        }
    };

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSubID() {
        return subID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken_value() {
        return token_value;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public String getVercode() {
        return vercode;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    /**
     * No getter is declared for productName or version; both are still written to and read from
     * the Parcel.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * devDes, devInfo and device have no setters; apart from the Parcel constructor nothing in
     * this class assigns them.
     */
    public String getDevDes() {
        return devDes;
    }

    public String getDevInfo() {
        return devInfo;
    }

    public String getDevice() {
        return device;
    }

    public String[] getUrl_account() {
        return url_account;
    }

    public void setUrl_account(String[] url_account) {
        this.url_account = url_account;
    }

    public String[] getUrl_live() {
        return url_live;
    }

    public void setUrl_live(String[] url_live) {
        this.url_live = url_live;
    }

    public String[] getUrl_picture() {
        return url_picture;
    }

    public void setUrl_picture(String[] url_picture) {
        this.url_picture = url_picture;
    }

    public String[] getUrl_vod() {
        return url_vod;
    }

    public void setUrl_vod(String[] url_vod) {
        this.url_vod = url_vod;
    }

    public long getExpTime() {
        return expTime;
    }

    public void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * renewTime, type, token_duration and limited have setters but no getters here; their values
     * still travel through the Parcel.
     */
    public void setRenewTime(long renewTime) {
        this.renewTime = renewTime;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public int getType_code() {
        return type_code;
    }

    public void setType_code(int type_code) {
        this.type_code = type_code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setToken_duration(int token_duration) {
        this.token_duration = token_duration;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    /**
     * Arrays.toString prints each address list element by element and a null list as the text
     * null; activeCode, vercode and token_value are left out as well.
     */
    @Override
    public String toString() {
        // 不输出密码和token
        return "AccountSuccessInfo{email=" + email + ", sn=" + sn + ", productID=" + productID + ", type=" + type
                + ", expTime=" + expTime + ", regTime=" + regTime + ", time=" + time + ", expired=" + expired
                + ", url_account=" + Arrays.toString(url_account) + ", url_live=" + Arrays.toString(url_live)
                + ", url_vod=" + Arrays.toString(url_vod) + ", url_picture=" + Arrays.toString(url_picture) + "}";
    }
}
