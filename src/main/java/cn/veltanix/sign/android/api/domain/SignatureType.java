package cn.veltanix.sign.android.api.domain;

public enum SignatureType {
    SIGN_TYPE_SIGN,
    SIGN_TYPE_DATASIGN
}
