/*
 * Extends Properties so that each looked-up value, which Properties.load(InputStream) decodes as
 * ISO-8859-1, is turned back into its raw bytes and read again as GB2312 text.
 */
package cn.veltanix.sign.android.api.resource;


import java.io.UnsupportedEncodingException;
import java.util.Properties;

public final class GbkProperties extends Properties
{

    public GbkProperties()
    {
    }

    // Properties are read as ISO-8859-1; re-decode the raw bytes as GB2312.
    public final String getProperty(String key)
    {
        String value = super.getProperty(key);
        if(value == null)
            return null;
        try
        {
            value = new String(value.getBytes("ISO8859-1"), "gb2312");
        }
        catch(UnsupportedEncodingException unsupportedencodingexception)
        {
            // If either charset is unavailable, the value is returned as first decoded, not null.
            unsupportedencodingexception.printStackTrace();
        }
        return value;
    }
}
