/*
 * Holds the number of lines played and the stake per line.
 */
package com.h5g.math.util.beans;

public class Bet {
	private int lines;
	private long lineBet;

	public int getLines() {
		return lines;
	}

	public long getLineBet() {
		return lineBet;
	}
}
