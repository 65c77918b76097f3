package cn.telvobex.feep.core.services.model;

/**
 * Plain holder for a server address string and whether HTTPS is used. The no-argument constructor
 * leaves both unset.
 */
public class ServerSetting {
    public String address;
    public boolean useHttps;

    public ServerSetting() {

    }

    public ServerSetting(String address, boolean useHttps) {
        this.address = address;
        this.useHttps = useHttps;
    }
}
