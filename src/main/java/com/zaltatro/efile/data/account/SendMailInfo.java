/*
 * Plain holder for the contents of a contact message; each field is stored and returned as given,
 * with nothing checked or derived.
 */
package com.zaltatro.efile.data.account;

/**
 * 联系我们邮件内容：email, param, type, version
 */
public class SendMailInfo {
    private String email;
    private String param;
    private String type;
    private String version;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * param is left out, so a logged message shows only email, type and version.
     */
    @Override
    public String toString() {
        return "SendMailInfo{email=" + email + ", type=" + type + ", version=" + version + "}";
    }
}
