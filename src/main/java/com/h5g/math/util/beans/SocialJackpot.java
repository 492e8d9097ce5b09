/*
 * Picks a jackpot level for a spin, and when that level is nonzero and a progressive configuration
 * is set, writes the jackpot symbol into the window and returns one outcome that pays the level.
 */
package com.h5g.math.util.beans;

import com.h5g.math.EngineResponse;
import com.h5g.math.util.WeightedTable;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.stream.IntStream;

public class SocialJackpot {
	private int symbol;
	private WeightedTable levelWeights;
	private long[] progressiveConfig;

	public void setProgressiveConfig(long[] progressiveConfig) {
		this.progressiveConfig = progressiveConfig;
	}

	public List<Outcome> generateOutcomeAndUpdateResponse(EngineResponse response, Bet bet, Gaffe gaffe,
			byte[][] visibleWindow, int[] keptSymbols, Random rng) {
		// Any gaffe decides the level, even one that only forces stops; its default of 0 turns the
		// jackpot off.
		int level = gaffe != null ? gaffe.getJackpotLevel() : levelWeights.getRandomValue(rng);
		if (level == 0 || progressiveConfig == null) {
			return Collections.emptyList();
		}
		// Replaces only the first cell, reel by reel and then row by row, whose symbol is not
		// kept; the window is changed in place.
		cells:
		for (byte[] reel : visibleWindow) {
			for (int row = 0; row < reel.length; row++) {
				int cell = reel[row];
				if (IntStream.of(keptSymbols).noneMatch(kept -> kept == cell)) {
					reel[row] = (byte) symbol;
					break cells;
				}
			}
		}
		response.setJackpotLevel(level);
		// Level 1 reads progressiveConfig[0]; with config [100,500,1000], level 2 and a line bet
		// of 2 pay 1000.
		return Collections.singletonList(
				new Outcome("jackpot " + level, progressiveConfig[level - 1] * bet.getLineBet(), 0));
	}
}
