/*
 * Mutable result record that SignProcessor fills and hands to SignCallback.onSignData; of its
 * fields only the signature has a getter.
 */
package cn.veltanix.sign.android.api.domain;

public class SignData {
    private   int status;
    private   SignatureType type;
    private   String signerName;
    /**
     * PNG image bytes of the signature; SignProcessor does not set this on the out-of-memory
     * report.
     */
    private   byte[] signature;
    private   int version = 0;   //0 为成功，120404 为内存不足

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(SignatureType type) {
        this.type = type;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
