// Stand-in for the Sangfor SSL VPN SDK's SangforAuth (com.sangfor.ssl): no VPN is reachable here, so there is never a session to end.
package com.sangfor.ssl;

public class SangforAuth {
    private static final SangforAuth INSTANCE = new SangforAuth();

    public static SangforAuth getInstance() {
        return INSTANCE;
    }

    public boolean vpnLogin(String host, String port, String account, String password) {
        return false;
    }

    public void vpnLogout() {
    }

    public void vpnQuit() {
    }
}
