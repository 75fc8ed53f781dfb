/*
 * Computes MD5 digests and renders them as uppercase hex. exec(buf, digest) and getmd5 let a
 * caller feed several buffers into one digest before finishing it. The one-shot exec overloads
 * wrap these steps and return empty on failure.
 */
package org.hq.util;

import java.security.MessageDigest;

public class Md5
{
    static final char[] CHAR={
        '0','1','2','3',
        '4','5','6','7',
        '8','9','A','B',
        'C','D','E','F'
    };
   
    static public MessageDigest getDigest() throws Exception
    {
        return MessageDigest.getInstance("MD5");
    }
    public static void exec(byte[] buf,MessageDigest digest)
    {
        digest.update(buf,0,buf.length);
    }
    /**
     * digest() finishes the digest and resets it, so it is ready for a new message.
     */
    public static byte[] getmd5(MessageDigest digest)
    {
        return digest.digest();
    }
    
    public static String getmd5_str(MessageDigest digest)
    {
        return byte_to_string(getmd5(digest));
    }
    public static String byte_to_string(byte[] bytes)
    {
        String ret="";
        for(int i=0;i<bytes.length;i++)
        {
            // Each byte gives two digits, high nibble first, so 0x3C gives "3C". Masking keeps
            // negative bytes in range.
            int high=((bytes[i]&0xf0)>>4);
            int low=(bytes[i]&0x0f);
            ret+=CHAR[high];
            ret+=CHAR[low];
        }
        return ret;
    }
    public static String exec(byte[] buf)
    {
        String ret="";
        try
        {
            MessageDigest digest=getDigest();
            exec(buf,digest);
            ret=getmd5_str(digest);
        }
        catch(Exception e)
        {
        }
        return ret;
    }
    public static String exec(String s)
    {
        String ret="";
        try
        {
            // Encoding as UTF-8 makes the hash independent of the platform charset.
            byte[] buf=s.getBytes("UTF-8");
            MessageDigest digest=getDigest();
            exec(buf,digest);
            ret=byte_to_string(getmd5(digest));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }
}
