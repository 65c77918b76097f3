/*
 * Serializable marker type that declares no fields or methods.
 */
package cn.veltanix.sign.android.api.sign;

import java.io.Serializable;

final class OriginalConfigKey implements Serializable {
}
