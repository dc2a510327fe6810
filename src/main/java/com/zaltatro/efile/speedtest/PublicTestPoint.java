package com.zaltatro.efile.speedtest;

/**
 * 公网测试点（测试点列表 servers.php 的一项）
 */
public class PublicTestPoint {
    private String name;
    private String server;//测试点地址，可能以 // 开头
    private String dlURL;//下载测试的路径，接在 server 后面
    public int ping = -1;//ping 值，-1 表示 ping 不通

    public String getServer() {
        return server;
    }

    public String getDlURL() {
        return dlURL;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    @Override
    public String toString() {
        return "PublicTestPoint{name=" + name + ", server=" + server + ", dlURL=" + dlURL + ", ping=" + ping + "}";
    }
}
