/*
 * The side bet is active once the lines played reach the threshold, the threshold itself included.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Bet;

public class SideBet {
	public static boolean isLinesSideBetActive(Bet bet, int sideBet) {
		return bet.getLines() >= sideBet;
	}
}
