package cn.veltanix.sign.android.api.domain;

public enum EvidenceType {
    TYPE_PHOTO,
    TYPE_AUDIO,
    TYPE_VIDEO,
    TYPE_HANDWRITE,
    TYPE_MESSAGE,
    TYPE_OTHER
}
