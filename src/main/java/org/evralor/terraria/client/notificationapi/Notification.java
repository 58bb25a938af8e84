/*
 * Holds one popup notification: an icon, a title and description, and a timeout in ticks.
 * createNotification appends it to NotificationDisplay's queue, and timing begins only once
 * startTimeTrack is called. After that, getAge, getAgeTotal and isExpired compare wall-clock
 * milliseconds against the stored create and expire times.
 */
package org.evralor.terraria.client.notificationapi;

import org.evralor.terraria.api.achievements.Icon;

public class Notification
{
	private Notification(Icon icon, int timeout, String title, String desc)
	{
		this.icon = icon;
		this.title = title;
		this.desc = desc;
		this.timeout = timeout;
	}
	
	final Icon icon;
	final int timeout;
	/**
	 * Both stay zero until startTimeTrack runs, and the display treats that pair as "not started
	 * yet".
	 */
	long create, expire;
	final String title, desc;
	
	/**
	 * Filled lazily by the display with a UV built from icon, then reused on later frames.
	 */
	Object uv;
	
	public void startTimeTrack()
	{
		// timeout counts 50 ms ticks, so a timeout of 100 puts expire 5000 ms after create.
		expire = (create = System.currentTimeMillis()) + timeout * 50L;
	}
	
	/**
	 * For animation management
	 */
	public long getAge()
	{
		return System.currentTimeMillis() - create;
	}
	
	/**
	 * For animation management
	 */
	public long getAgeTotal()
	{
		return expire - create;
	}
	
	public boolean isExpired()
	{
		return System.currentTimeMillis() - expire > 0;
	}
	
	public static void createNotification(Icon icon, int timeout, String title, String desc)
	{
		Notification note = new Notification(icon, timeout, title, desc);
		NotificationDisplay.activeNotes.add(note);
	}
}
