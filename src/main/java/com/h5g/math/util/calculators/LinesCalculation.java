/*
 * Computes exact line-hit probabilities by enumerating every symbol combination across the reels,
 * weighting each one by the product of the per-reel symbol shares and looking it up in the
 * paytable.
 */
package com.h5g.math.util.calculators;

import com.h5g.math.util.beans.EvalStruct;

public class LinesCalculation {
	public static double[][] calculate(int numberOfSymbols, int maxOfAKind, byte[][] reelStrips,
			EvalStruct[][][][][][] paytable) {
		// Rows of hits are paying symbols and columns are counts minus 1; shares[reel][symbol] is
		// the fraction of that strip's stops that show the symbol, for example 2 of 10 stops gives
		// 0.2.
		double[][] hits = new double[numberOfSymbols][maxOfAKind], shares = new double[reelStrips.length][numberOfSymbols];
		for (int reel = 0; reel < reelStrips.length; reel++) {
			for (byte symbol : reelStrips[reel]) {
				shares[reel][symbol] += 1.0 / reelStrips[reel].length;
			}
		}
		// Entries past the last reel stay 0, which fits the size-1 trailing dimensions of the
		// paytable.
		int[] line = new int[6];
		for (int combination = 0; combination < Math.pow(numberOfSymbols, reelStrips.length); combination++) {
			double probability = 1;
			// Reads the combination as a number in base numberOfSymbols, with reel 0 as the lowest
			// digit.
			for (int reel = 0, rest = combination; reel < reelStrips.length; reel++, rest /= numberOfSymbols) {
				line[reel] = rest % numberOfSymbols;
				probability *= shares[reel][line[reel]];
			}
			EvalStruct win = paytable[line[0]][line[1]][line[2]][line[3]][line[4]][line[5]];
			if (win != null) {
				hits[win.getSymbol()][win.getCount() - 1] += probability;
			}
		}
		return hits;
	}
}
