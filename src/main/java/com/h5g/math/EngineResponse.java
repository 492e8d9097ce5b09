/*
 * Collects the spin records that one request produces, in the order they are added, plus the
 * jackpot level; toString prints each record on its own line and ends with the summed win.
 */
package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;

import java.util.ArrayList;
import java.util.List;

public class EngineResponse {
	private final List<SpinRecord> spins = new ArrayList<>();
	private int jackpotLevel;

	public void addSpin(SpinRecord spin) {
		spins.add(spin);
	}

	/**
	 * Returns the live list, so records added later are visible to earlier callers.
	 */
	public List<SpinRecord> getSpins() {
		return spins;
	}

	/**
	 * Left at 0 unless the social jackpot awards a level.
	 */
	public void setJackpotLevel(int jackpotLevel) {
		this.jackpotLevel = jackpotLevel;
	}

	public int getJackpotLevel() {
		return jackpotLevel;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		long win = 0;
		for (SpinRecord spin : spins) {
			text.append(spin).append('\n');
			win += spin.getWin();
		}
		return text + "total win " + win + ", jackpot level " + jackpotLevel;
	}
}
