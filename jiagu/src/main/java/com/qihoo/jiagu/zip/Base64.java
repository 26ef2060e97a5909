package com.qihoo.jiagu.zip;

import java.io.UnsupportedEncodingException;

import com.qihoo.jiagu.bean.category.CategoryNode;
import com.qihoo.jiagu.task.Schemes;

/**
 * <p>
 * Encodes and decodes to and from Base64 notation.
 * </p>
 */
public class Base64
{

/* ********  P U B L I C   F I E L D S  ******** */

  /**
   * No options specified. Value is zero.
   */
  public final static int NO_OPTIONS = 0;

  /**
   * Option flag. Value is one.
   */
  public final static int ENCODE = 1;

  /**
   * Option flag. Value is two.
   */
  public final static int GZIP = 2;

  /**
   * Option flag. Value is four.
   */
  public final static int DONT_GUNZIP = 4;

  /**
   * Option flag. Value is 8.
   */
  public final static int BREAK_LINES = 8;

  /**
   * Option flag. Value is 16.
   */
  public final static int URL_SAFE = 16;

  /* ********  A D D I T I O N A L   F I E L D S  ******** */

  private static final boolean ASSERTIONS_OFF = true;

  private Base64() {
	}

/* ********  E N C O D I N G   M E T H O D S  ******** */

    /**
     * <p>Encodes a range of a byte array into Base64 notation.
     * </p>
     * @param source The data to convert
     * @param off Offset in array where conversion should begin
     * @param len Length of data to convert
     * @param options Specified options
     * @return The Base64-encoded data
     */
    public static byte[] encodeBytes(byte[] source, int off, int len, int options) {
        {
            Base64Encoder b64e;
            b64e = new Base64Encoder( options, null );
            int assumedSize = len/3 * 4;
            if (b64e.doPadding){
                if (len%3 > 0){
                    assumedSize+=4;
                }
            }else{
                switch(len%3){
                    case 1:
                        assumedSize+=2;
                        break;
                    case 2:
                        assumedSize+=3;
                        break;
                }
            }
            // one line break per 57 input bytes, two bytes each when using CRLF
            if (b64e.breakLines && len > 0){
                assumedSize +=((len-1)/57+1)*(b64e.crlf ? 2 : 1);
            }

            // Encode
            b64e.output = new byte[assumedSize];
            b64e.process( source, off, len, true );

            assert ( ASSERTIONS_OFF || b64e.position == assumedSize );
            return b64e.output;

        }

    }
    /**
     * Convenience method for encoding data to a Base64-encoded
     * String.
     *
     * @param source The data to convert
     * @param options Specified options
     * @return String containing the Base64-encoded data
     */
    public static String encodeToString(byte[] source, int options)  {
        try {
            return new String( encodeBytes(source, options), Schemes.decryptString("") );
        }   // end try
        catch (UnsupportedEncodingException uee) {
            throw new AssertionError(uee);
        }   // end catch

    }  // end encodeToString
    public static String encodeToString(byte[] source,int off,int len, int options)  {
        try {
            return new String( encodeBytes(source, off, len, options), CategoryNode.decryptText("") );
        }   // end try
        catch (UnsupportedEncodingException uee) {
            throw new AssertionError(uee);
        }   // end catch

    }


/* ********  D E C O D I N G   M E T H O D S  ******** */

    /**
     * Decodes Base64 characters in the form of a byte array.
     *
     * @param source The Base64 encoded data
     * @param off    The offset of where to begin decoding
     * @param len    The length of characters to decode
     * @param options Specified options
     * @return       decoded data
     */
    public static byte[] decode( final byte[] source, int off, int len, int options )
    {

            byte[] out = new byte[ len*3/4 ];

            Base64Decoder b64d = new Base64Decoder( options, out );
            if (!b64d.process( source, off, len, true )){
                throw new IllegalArgumentException( CategoryNode.decryptText("") );
            }

            if( b64d.position == b64d.output.length )
            {	// No need to "shrink" the array.
                return b64d.output;
            }   // end if
            else  // Need to shorten the array
            {
                byte[] temp = new byte[b64d.position];
                System.arraycopy( b64d.output, 0, temp, 0, b64d.position );
                return temp;
            }   // end else

    }   // end decode



    ////////////////////////////////////////////////////////////////////////////////

	public static byte[] decodeBytesWithFlags(byte[] src, int encodingScheme) {
		return decode(src, 0, src.length, encodingScheme);
	}

	/**
	 * 基础64编码
	 */
	 public static byte[] encodeBytes(byte[] bs, int flags) {
	        return encodeBytes(bs, 0, bs.length, flags);
	 }
	 public static byte[] encodeString(String isrc, int flags) {
		 return decodeBytesWithFlags( isrc.getBytes(), flags);
	 }

}   // end class Base64
