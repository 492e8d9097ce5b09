/*
 * Pays every cell that shows the WYSIWYG symbol a value times the line bet, with the value taken
 * from a gaffe overlay or drawn from the weighted table.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Outcome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScatterBucksEvaluation {
	public static List<Outcome> evaluate(byte[][] window, Bet bet, int wysiwygSymbol, WeightedTable weights,
			Random rng, int[][] overlay, int spin) {
		List<Outcome> outcomes = new ArrayList<>();
		for (byte[] reel : window) {
			for (byte symbol : reel) {
				if (symbol == wysiwygSymbol) {
					// The overlay row is the spin index, and the column is the count of such cells
					// found so far, in reel-then-row order, so the row needs one value per symbol
					// shown.
					int value = overlay != null ? overlay[spin][outcomes.size()] : weights.getRandomValue(rng);
					outcomes.add(new Outcome("wysiwyg " + value, value * bet.getLineBet(), 0));
				}
			}
		}
		return outcomes;
	}
}
