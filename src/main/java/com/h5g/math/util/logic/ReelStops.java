/*
 * Chooses the reel stops for a spin: forced by a gaffe, uniform over each strip, or drawn from
 * per-reel weights.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Gaffe;

import java.util.Random;
import java.util.stream.IntStream;

public class ReelStops {
	public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] reelStrips) {
		// Returns the forced stops as given, without checking them against the strips.
		return gaffe.getBaseStops();
	}

	public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] bonusReelStrips, int spin, Random rng, int numberOfReels) {
		// Bonus spins past the end of the forced list, or any bonus spin when there is no list,
		// fall back to uniform random stops on the bonus strips.
		return gaffe.getBonusStops() != null && spin < gaffe.getBonusStops().length ? gaffe.getBonusStops()[spin]
				: randomStops(rng, numberOfReels, bonusReelStrips);
	}

	public static int[] randomStops(Random rng, int numberOfReels, byte[][] reelStrips) {
		// Each stop lies from 0 to that strip's length minus 1.
		return IntStream.range(0, numberOfReels).map(reel -> rng.nextInt(reelStrips[reel].length)).toArray();
	}

	public static int[] randomWeightedStops(Random rng, int numberOfReels, int[][] reelsWeights) {
		return IntStream.range(0, numberOfReels).map(reel -> WeightedTable.pick(reelsWeights[reel], rng)).toArray();
	}
}
