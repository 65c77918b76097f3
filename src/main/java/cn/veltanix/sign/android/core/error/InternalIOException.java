/*
 * Declares an IOException subtype with no added state and only the default constructor.
 */
package cn.veltanix.sign.android.core.error;

import java.io.IOException;

public final class InternalIOException extends IOException
{
}
