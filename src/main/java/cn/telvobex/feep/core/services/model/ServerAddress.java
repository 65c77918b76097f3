/*
 * Holds a host, a port and a scheme flag, and joins them into a base URL: the https or http
 * scheme, then the host, a colon and the port, with no trailing slash.
 */
package cn.telvobex.feep.core.services.model;

public class ServerAddress {
    public String host;
    public String port;
    public boolean secure;

    public String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(secure ? "https" : "http")
                .append("://")
                .append(host)
                .append(":")
                .append(port);

        return sb.toString();
    }
}
