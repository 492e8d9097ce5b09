package com.h5g.math.util.beans;

/**
 * Forced results for testing; overlay: each spin's WYSIWYG values in window order
 */
public class Gaffe {
	private int[] baseStops;
	private int[][] bonusStops;
	private int[][] overlay;
	/**
	 * When a gaffe is present it fixes the jackpot level, and 0 means no jackpot.
	 */
	private int jackpotLevel;

	public int[] getBaseStops() {
		return baseStops;
	}

	public int[][] getBonusStops() {
		return bonusStops;
	}

	public int[][] getOverlay() {
		return overlay;
	}

	public int getJackpotLevel() {
		return jackpotLevel;
	}
}
