/*
 * Draws table values in proportion to integer weights.
 */
package com.h5g.math.util;

import java.util.Random;
import java.util.stream.IntStream;

public class WeightedTable {
	private int[] values, weights;

	public int getRandomValue(Random rng) {
		return values[pick(weights, rng)];
	}

	public static int pick(int[] weights, Random rng) {
		int index = 0;
		// With weights {2,3} the total is 5: draws 0 and 1 give index 0, and draws 2 to 4 subtract
		// 2 and give index 1.
		for (int draw = rng.nextInt(IntStream.of(weights).sum()); draw >= weights[index]; index++) {
			draw -= weights[index];
		}
		return index;
	}
}
