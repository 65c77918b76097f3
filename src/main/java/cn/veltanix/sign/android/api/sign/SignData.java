/*
 * Holds the signing data owned by one SignController: signer id, certificate-derived key and
 * signature data, and the list of items. getItems returns the list itself, so SignController adds
 * and replaces items directly in it.
 */
package cn.veltanix.sign.android.api.sign;

import java.security.PublicKey;
import java.util.ArrayList;

/**
 * 数字签名需要的数据
 */
final class SignData {

    private ArrayList<Object> extras = new ArrayList<Object>();
    /**
     * 签名Id
     */
    private String signerId;
    /**
     * 签名数据
     */
    private String signatureData;
    /**
     * 公钥
     */
    private PublicKey publicKey;
    /**
     * 需要签名项集合
     */
    private ArrayList<SignItem> items = new ArrayList<SignItem>();


    protected final ArrayList<SignItem> getItems() {
        return items;
    }

    protected final void setSignatureData(String signatureData) {
        this.signatureData = signatureData;
    }

    protected final void setPublicKey(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    protected final void setSignerId(String signerId) {
        this.signerId = signerId;
    }
}
