package cn.veltanix.sign.android.api.domain;

public enum SignCardType {
    TYPE_IDENTITY_CARD("1"),
    TYPE_PASSPORT("2");

    private final String code;

    SignCardType(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
