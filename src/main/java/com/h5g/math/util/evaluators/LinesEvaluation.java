/*
 * Builds a paytable indexed by one symbol per reel, then pays the played paylines of a window by
 * direct lookup. The symbols, pays, reel count and maximum passed to generatePaytable must match
 * the ones used later with that table, or lookups go out of range or miss.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.Outcome;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinesEvaluation {
	public static EvalStruct[][][][][][] generatePaytable(int[] symbols, short[][] pays, int numberOfReels,
			int maxOfAKind) {
		// Unused trailing dimensions get size 1, so games with fewer than six reels still fit the
		// six-dimensional array and index those dimensions with 0.
		int[] dimensions = new int[6], line = new int[6];
		Arrays.fill(dimensions, 1);
		Arrays.fill(dimensions, 0, numberOfReels, symbols.length);
		EvalStruct[][][][][][] paytable = (EvalStruct[][][][][][]) Array.newInstance(EvalStruct.class, dimensions);
		// Enumerates every combination once; with 3 symbols on 5 reels that is 3^5 = 243.
		for (int combination = 0; combination < Math.pow(symbols.length, numberOfReels); combination++) {
			for (int reel = 0, rest = combination; reel < numberOfReels; reel++, rest /= symbols.length) {
				line[reel] = rest % symbols.length;
			}
			int count = 1;
			while (count < Math.min(numberOfReels, maxOfAKind) && line[count] == line[0]) {
				count++;
			}
			// Non-paying combinations keep a null entry, and evaluate and LinesCalculation skip
			// those entries.
			if (pays[line[0]][count - 1] > 0) {
				paytable[line[0]][line[1]][line[2]][line[3]][line[4]][line[5]] = new EvalStruct(line[0], count);
			}
		}
		return paytable;
	}

	public static List<Outcome> evaluate(byte[][] window, Bet bet, int[][] paylines, EvalStruct[][][][][][] paytable,
			short[][] pays) {
		List<Outcome> outcomes = new ArrayList<>();
		int[] line = new int[6];
		// Plays the first bet.getLines() paylines, but never more than are defined.
		for (int payline = 0; payline < Math.min(bet.getLines(), paylines.length); payline++) {
			for (int reel = 0; reel < window.length; reel++) {
				// Each payline holds the row to read on each reel.
				line[reel] = window[reel][paylines[payline][reel]];
			}
			EvalStruct win = paytable[line[0]][line[1]][line[2]][line[3]][line[4]][line[5]];
			if (win != null) {
				// Pays the table amount for that symbol and count times the line bet; the label
				// numbers paylines from 1.
				outcomes.add(new Outcome("line " + (payline + 1) + " " + win.getCount() + "x" + win.getSymbol(),
						pays[win.getSymbol()][win.getCount() - 1] * bet.getLineBet(), 0));
			}
		}
		return outcomes;
	}
}
