/*
 * Counts the cells whose symbol type is the bonus type and awards free spins from a table indexed
 * by that count.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Outcome;

import java.util.Collections;
import java.util.List;

public class ScattersEvaluation {
	public static List<Outcome> evaluateBonus(byte[][] window, int[] symbols, int bonusSymbolType,
			int[] bonusSpinAwards) {
		int count = 0;
		for (byte[] reel : window) {
			for (byte symbol : reel) {
				if (symbols[symbol] == bonusSymbolType) {
					count++;
				}
			}
		}
		// Counts beyond the table use its last entry: with awards {0,0,0,5}, six bonus symbols
		// still give 5 spins.
		int spins = bonusSpinAwards[Math.min(count, bonusSpinAwards.length - 1)];
		return spins > 0 ? Collections.singletonList(new Outcome("bonus", 0, spins)) : Collections.emptyList();
	}
}
