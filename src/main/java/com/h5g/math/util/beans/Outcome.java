/*
 * One result of a spin: a labelled win amount plus a number of free spins awarded, which
 * SpinRecord.setSpinsForAllWins may overwrite later.
 */
package com.h5g.math.util.beans;

public class Outcome {
	private final String name;
	private final long win;
	private int spins;

	public Outcome(String name, long win, int spins) {
		this.name = name;
		this.win = win;
		this.spins = spins;
	}

	public long getWin() {
		return win;
	}

	public int getSpins() {
		return spins;
	}

	public void setSpins(int spins) {
		this.spins = spins;
	}

	@Override
	public String toString() {
		return name + ": win " + win + ", spins " + spins;
	}
}
