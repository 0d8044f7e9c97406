/*
 * Fields keep the constructor's order: a gets the name, b the app link, c the icon link and d the
 * link type.
 */
package com.britelor.a;

/**
 * A promoted app: name, store link (its click key), icon link and link type.
 */
public class a {
	public String a;
	public String b;
	public String c;
	public int d;

	public a(String name, String applink, String iconlink, int applinktype) {
		a = name;
		b = applink;
		c = iconlink;
		d = applinktype;
	}
}
