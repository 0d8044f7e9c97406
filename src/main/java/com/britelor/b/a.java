/*
 * Shared holder; it is null until the first load, and the tests set it back to null.
 */
package com.britelor.b;

import java.util.ArrayList;

public class a {
	// The promoted apps that PromoApps.loadPromoApps loaded last
	public static ArrayList<com.britelor.a.a> b;
}
