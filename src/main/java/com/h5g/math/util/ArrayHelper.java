/*
 * Static helpers for the math tools: one gives every stop of every strip a weight of 1, the other
 * prints a hits table as one line per symbol.
 */
package com.h5g.math.util;

import java.util.Arrays;
import java.util.stream.IntStream;

public class ArrayHelper {
	/**
	 * A strip of 10 stops gets ten 1s, which makes WeightedTable.pick uniform over its stops.
	 */
	public static int[][] generateEqualReelsWeights(byte[][] reelStrips) {
		return Arrays.stream(reelStrips).map(strip -> IntStream.range(0, strip.length).map(stop -> 1).toArray())
				.toArray(int[][]::new);
	}

	public static String prettyPrintHitsTable(double[][] hits) {
		StringBuilder table = new StringBuilder();
		for (int symbol = 0; symbol < hits.length; symbol++) {
			table.append(symbol).append(':');
			for (double hit : hits[symbol]) {
				table.append(String.format(" %.8f", hit));
			}
			table.append('\n');
		}
		return table.toString();
	}
}
