/*
 * Maps the requested version to one DynamicGamePlay call: 1, 2 and 3 pick a variant, and any other
 * value, including an absent field read as 0, calls revert.
 */
package com.h5g.math.util.beans.dynamicgameplay;

public class VersionConfig {
	private int version;

	public static void switchToTargetVersion(DynamicGamePlay game, VersionConfig config) {
		switch (config.version) {
			case 1:
				game.updateToTwoHundredRTP();
				break;
			case 2:
				game.updateToGuaranteedBonusTrigger();
				break;
			case 3:
				game.updateToLowVolatility();
				break;
			default:
				game.revert();
		}
	}
}
