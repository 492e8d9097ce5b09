/*
 * Records one spin: its stops, the window shown, whether it was a bonus spin, and the outcomes
 * added to it; the win and the spins won are sums over those outcomes.
 */
package com.h5g.math.util.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpinRecord {
	private final int[] stops;
	private final List<Outcome> outcomes = new ArrayList<>();
	private byte[][] visibleWindow;
	private boolean bonus;

	public SpinRecord(int[] stops) {
		this.stops = stops;
	}

	public void addOutcomes(List<Outcome> outcomes) {
		this.outcomes.addAll(outcomes);
	}

	public void setVisibleWindow(byte[][] visibleWindow) {
		this.visibleWindow = visibleWindow;
	}

	public void setIsBonus() {
		bonus = true;
	}

	public int getSpinsWon() {
		return outcomes.stream().mapToInt(Outcome::getSpins).sum();
	}

	public boolean bonusTriggered() {
		// Any outcome that awards spins counts as a trigger.
		return getSpinsWon() > 0;
	}

	public void setSpinsForAllWins(int spins) {
		// Only outcomes that already award spins are overwritten, so the outcomes with 0 spins
		// keep 0.
		outcomes.stream().filter(outcome -> outcome.getSpins() > 0).forEach(outcome -> outcome.setSpins(spins));
	}

	public long getWin() {
		return outcomes.stream().mapToLong(Outcome::getWin).sum();
	}

	@Override
	public String toString() {
		// Output looks like "BASE stops [..] window [[..]] [outcomes]", the form that the tests
		// search.
		return (bonus ? "BONUS" : "BASE") + " stops " + Arrays.toString(stops) + " window "
				+ Arrays.deepToString(visibleWindow) + " " + outcomes;
	}
}
