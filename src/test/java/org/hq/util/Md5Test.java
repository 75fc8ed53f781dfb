/*
 * Checks that Md5.exec gives the same uppercase hex digest for a string and for its UTF-8 bytes.
 */
package org.hq.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5Test
{
	@Test
	public void execGivesUppercaseHex() throws Exception {
		assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5.exec("abc"));
		assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5.exec("abc".getBytes("UTF-8")));
	}
}
