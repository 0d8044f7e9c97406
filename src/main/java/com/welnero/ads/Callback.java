/*
 * Hook that InterstitialHelper calls when its ad flow finishes or is skipped.
 */
package com.welnero.ads;

public interface Callback {
	public void onDone();
}
