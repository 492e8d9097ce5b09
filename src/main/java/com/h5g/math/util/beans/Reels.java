/*
 * Holds stop weights read from configuration, indexed by reel and then by stop.
 */
package com.h5g.math.util.beans;

public class Reels {
	private int[][] stopWeights;

	public int[][] getStopWeights() {
		return stopWeights;
	}
}
