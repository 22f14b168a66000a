/*
 * Plain data holder for one list row: an id, a display name and content text.
 */
package com.taldavan.serviceapp.ui.textadapterpage;

public class TextAccompany {
	public String id;
	public String realname;
	public String content;
}
