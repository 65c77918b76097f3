package cn.telvobex.android.protocol.model;

public class CaptureReturnData {
    private String ip;
    private String port;
    private boolean https;
    private boolean openVpn;
    private String vpnAddress;
    private String vpnPort;
    private String vpnName;
    private String vpnPassword;

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public boolean isHttps() {
        return https;
    }

    public boolean isOpenVpn() {
        return openVpn;
    }

    public String getVpnAddress() {
        return vpnAddress;
    }

    public String getVpnPort() {
        return vpnPort;
    }

    public String getVpnName() {
        return vpnName;
    }

    public String getVpnPassword() {
        return vpnPassword;
    }
}
