/*
 * Game variants that VersionConfig switches between; revert covers every other version number.
 */
package com.h5g.math.util.beans.dynamicgameplay;

public interface DynamicGamePlay {
	void updateToTwoHundredRTP();

	void updateToGuaranteedBonusTrigger();

	void updateToLowVolatility();

	void revert();
}
