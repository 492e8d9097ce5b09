/*
 * Carries one spin request, read from JSON by SlotEngine.MAPPER, which fills these private fields
 * directly because there are no setters; any field the JSON leaves out stays null.
 */
package com.h5g.math;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.dynamicgameplay.VersionConfig;

public class EngineRequest {
	private Bet bet;
	private Gaffe gaffe;
	private VersionConfig versionConfig;
	private long[] progressiveConfig;

	public Bet getBet() {
		return bet;
	}

	public Gaffe getGaffe() {
		return gaffe;
	}

	public VersionConfig getVersionConfig() {
		return versionConfig;
	}

	public long[] getProgressiveConfig() {
		return progressiveConfig;
	}
}
