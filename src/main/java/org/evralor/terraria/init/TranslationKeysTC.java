/*
 * Defines constant TranslationCategory objects for the mod's text, chat, house, buff, achievement
 * and event keys. Each name/desc or start/end pair is built from the same category word and
 * differs only in the string passed to suffix, so a new pair follows the same two-constant
 * pattern.
 */
package org.evralor.terraria.init;

import org.evralor.terraria.utils.TranslationCategory;

public class TranslationKeysTC
{
	public static final TranslationCategory TEXT = new TranslationCategory("text");
	public static final TranslationCategory CHAT = new TranslationCategory("chat");
	public static final TranslationCategory HOUSE = new TranslationCategory("house");
	
	public static final TranslationCategory BUFF_NAME = new TranslationCategory("buff").suffix("name");
	public static final TranslationCategory BUFF_DESC = new TranslationCategory("buff").suffix("desc");
	
	public static final TranslationCategory ACHIEVEMENT_NAME = new TranslationCategory("achievement").suffix("name");
	public static final TranslationCategory ACHIEVEMENT_DESC = new TranslationCategory("achievement").suffix("desc");
	
	public static final TranslationCategory EVENT_START = new TranslationCategory("event").suffix("start");
	public static final TranslationCategory EVENT_END = new TranslationCategory("event").suffix("end");
}
