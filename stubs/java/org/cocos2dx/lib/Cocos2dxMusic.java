/*
 * Stand-in for the cocos2d-x engine's music player: only the flag that stops its loop.
 */
package org.cocos2dx.lib;

public class Cocos2dxMusic
{
	public static int destroy_game = 0;
}
