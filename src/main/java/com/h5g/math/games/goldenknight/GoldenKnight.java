package com.h5g.math.games.goldenknight;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.Reels;
import com.h5g.math.util.beans.SocialJackpot;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.dynamicgameplay.DynamicGamePlay;
import com.h5g.math.util.beans.dynamicgameplay.VersionConfig;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScatterBucksEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.SideBet;
import com.h5g.math.util.logic.VisibleWindow;

/**
 * Golden Knight
 *
 */
public class GoldenKnight extends SlotEngine implements DynamicGamePlay {
	// base game pays and paytables
	private short[][] pays;
	private EvalStruct[][][][][][] paytable;
	
	//wysiwyg section
	private WeightedTable wysiwygWeights,
			bonusWysiwygWeights;
	// side bet earnings
	private SocialJackpot socialJackpot;

	// Dynamic Gameplay
	private WeightedTable version1WysiwygWeights;
	private Reels version1WeightedReels,
			version2WeightedReels;

	// game configuration
	private int bonusSymbolType;
	private int sideBet;
	private int maxBonusSpins;
	private int wysiwygSymbol;
	private int[] bonusSpinAwards;

	// default and active weights
	private WeightedTable defaultWysiwygWeights;
	private int[][] reelsWeights;
	private int[][] defaultReelsWeights;

	/**
	 * This switches the engine to produce a 200% RTP
	 */
	@Override
	public void updateToTwoHundredRTP() {
		// Each override is applied only if configured, so a missing table leaves the current
		// weights in place.
		if (version1WysiwygWeights != null) {
			wysiwygWeights = version1WysiwygWeights;
		}
		if (version1WeightedReels != null) {
			// This replaces the array reference and does not modify defaultReelsWeights, so
			// revert() can restore the defaults.
			this.reelsWeights = version1WeightedReels.getStopWeights();
		}
	}

	/**
	 * This switches to guarantee a bonus trigger every so often, if the engine has reels for it
	 */
	@Override
	public void updateToGuaranteedBonusTrigger() {
		if (version2WeightedReels != null) {
			this.reelsWeights = version2WeightedReels.getStopWeights();
		}
	}

	/**
	 * Low volatility has no own weights in this game, so it uses the defaults
	 */
	@Override
	public void updateToLowVolatility() {
		// This resets to the defaults, so it undoes any earlier version switch.
		this.revert();
	}

	/**
	 * This resets all weights to the default state of the engine
	 */
	@Override
	public void revert() {
		this.reelsWeights = defaultReelsWeights;
		this.wysiwygWeights = defaultWysiwygWeights;
	}

	/**
	 * Any items that need to be initialized beyond this generic initialization
	 */
	@Override
	public void initializeEngine() {
		paytable = LinesEvaluation.generatePaytable(this.getSymbols(),
				this.getPays(),
				this.getNumberOfReels(),
				this.getMaxOfAKind()
		);
		// This captures whatever weights were configured before initialization. It must run after
		// setWysiwygWeights, or revert() would restore null.
		defaultWysiwygWeights = wysiwygWeights;
		// The default base reel weighting is equal per stop. It is built from the base strips
		// only.
		defaultReelsWeights = ArrayHelper.generateEqualReelsWeights(getReelStrips());
		reelsWeights = defaultReelsWeights;
	}

	/**
	 * Plays a base spin and any free spins it triggers
	 *
	 * @param request the bet, optional gaffe, version config and progressive config
	 * @return the response holding the base spin and all bonus spins
	 */
	@Override
	public EngineResponse doSpin(EngineRequest request) {
		// Weights are instance state that version switches overwrite, so every spin starts from
		// the defaults. This keeps one request's version from carrying into the next.
		revert();
		EngineResponse response = new EngineResponse();
		boolean maxFreeSpinsAwarded = false;

		if (request.getVersionConfig() != null) {
			VersionConfig.switchToTargetVersion(this, request.getVersionConfig());
		}

		// A gaffe fixes the stops directly, so reelsWeights, and any version switch applied to it,
		// affects only ungaffed spins.
		int[] stops = request.getGaffe() != null ? ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips())
				: ReelStops.randomWeightedStops(getRng(), getNumberOfReels(), reelsWeights);
		byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(),
				getNumberOfReels(),
				getNumberOfStops());
		SpinRecord baseSpin = new SpinRecord(stops);

		// The social jackpot sees the base window before any line or scatter evaluation. It
		// receives the bonus and WYSIWYG symbol types together.
		if (getSocialJackpot() != null) {
			getSocialJackpot().setProgressiveConfig(request.getProgressiveConfig());
			baseSpin.addOutcomes(
					getSocialJackpot().generateOutcomeAndUpdateResponse(response, request.getBet(),
							request.getGaffe(), visibleWindow,
							new int[]{getBonusSymbolType(), getWysiwygSymbol()}, getRng()));
		}

		// The side bet is checked once per request. It controls WYSIWYG evaluation for the base
		// spin and every bonus spin.
		boolean usingWYSIWYGs = SideBet.isLinesSideBetActive(request.getBet(), getSideBet());

		baseSpin.setVisibleWindow(visibleWindow);
		//evaluate base spin, add returned outcomes to the list because one spin can have multiple outcomes
		baseSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow,
				request.getBet(), this.getPaylines(),
				this.getPaytable(), this.getPays()));

		baseSpin.addOutcomes(
				ScattersEvaluation.evaluateBonus(visibleWindow, this.getSymbols(),
						getBonusSymbolType(), getBonusSpinAwards()));

		if (usingWYSIWYGs) {
			// The base spin uses the base WYSIWYG weights and passes 0 as the final argument.
			// Bonus spins pass their own spin index instead.
			baseSpin.addOutcomes(
					ScatterBucksEvaluation.evaluate(visibleWindow,
							request.getBet(),
							getWysiwygSymbol(),
							getWysiwygWeights(),
							getRng(),
							request.getGaffe() != null ? request.getGaffe().getOverlay() : null,
									0
					)
			);
		}
		response.addSpin(baseSpin);

		if (baseSpin.bonusTriggered()) {
			/*
			  Check the SpinRecord's value for whether or not an (Awarding) bonus action was done
			 */
			int totalFreeSpinsAwarded = baseSpin.getSpinsWon();
			// totalFreeSpinsAwarded grows inside the loop when bonus spins retrigger, so the bound
			// is re-read each pass. The loop never runs more than getMaxBonusSpins() spins.
			for (int spin = 0; spin < totalFreeSpinsAwarded && spin < getMaxBonusSpins();
				 spin++) {
				//generate a bonus spinrecord
				stops = request.getGaffe() != null ?
						ReelStops.gaffeBonusStops(request.getGaffe(),
								getBonusReelStrips(), spin, getRng(), getNumberOfReels())
						: ReelStops.randomStops(getRng(), getNumberOfReels(),
						getBonusReelStrips());
				visibleWindow = VisibleWindow.generateVisibleWindow(stops,
						getBonusReelStrips(),
						getNumberOfReels(),
						getNumberOfStops());
				SpinRecord bonusSpin = new SpinRecord(stops);

				bonusSpin.setIsBonus();//set as bonus Spin
				bonusSpin.setVisibleWindow(visibleWindow);
				//evaluate bonus spin, add returned outcomes to the list because one spin can have multiple outcomes
				bonusSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow,
						request.getBet(), this.getPaylines(),
						this.getPaytable(), this.getPays()));

				bonusSpin.addOutcomes(
						ScattersEvaluation.evaluateBonus(visibleWindow, this.getSymbols(),
								getBonusSymbolType(), getBonusSpinAwards()));

				if (usingWYSIWYGs) {
					bonusSpin.addOutcomes(
							ScatterBucksEvaluation.evaluate(visibleWindow,
									request.getBet(),
									getWysiwygSymbol(),
									getBonusWysiwygWeights(),
									getRng(),
									request.getGaffe() != null ? request.getGaffe().getOverlay()
											: null,
									spin
							)
					);
				}
				// Retriggers count toward the total before capping. For example, with a max of 20,
				// 18 already awarded and 5 won here, the total becomes 23.
				totalFreeSpinsAwarded += bonusSpin.getSpinsWon();

				/*
				 * if a new spin award happened that will exceed the ceiling in getMaxBonusSpin we fix it here
				 * if we're actually at the ceiling already we turn all wins to non awarding
				 */
				if (maxFreeSpinsAwarded) {
					bonusSpin.setSpinsForAllWins(0); //no spins can be awarded
				} else if (getMaxBonusSpins() < totalFreeSpinsAwarded) {

					//we hit the max spin threshold after this calculation, so we cap
					//the awarded spins to what is left below the max
					bonusSpin.setSpinsForAllWins(
							getMaxBonusSpins() - (totalFreeSpinsAwarded - bonusSpin.getSpinsWon())
					);
				}
				// Reaching the max exactly also sets the flag. Every later bonus spin then has its
				// awarded spins set to 0.
				if (getMaxBonusSpins() <= totalFreeSpinsAwarded) {
					maxFreeSpinsAwarded = true;
				}
				response.addSpin(bonusSpin);

			}
		}

		return response;
	}

	/**
	 * Method for Calculation output. Builds the base and bonus hit probability tables
	 *
	 * @return the hit probability tables as a string
	 */
	@Override
	public String calculate() {
		StringBuilder tables = new StringBuilder();
		tables.append("BASE HIT PROBABILITIES:\n" +
				ArrayHelper.prettyPrintHitsTable(
						LinesCalculation.calculate(
								getNumberOfSymbols(), getMaxOfAKind(),
								getReelStrips(), getPaytable()
						))
		);
		// Bonus probabilities are computed with the same paytable as the base game, over the bonus
		// strips.
		tables.append("\nBONUS HIT PROBABILITIES:\n" +
				ArrayHelper.prettyPrintHitsTable(
						LinesCalculation.calculate(
								getNumberOfSymbols(), getMaxOfAKind(),
								getBonusReelStrips(), getPaytable()
						))
		);

		return tables.toString();
	}


	public short[][] getPays() {
		return pays;
	}

	public EvalStruct[][][][][][] getPaytable() {
		return paytable;
	}

	public WeightedTable getWysiwygWeights() {
		return wysiwygWeights;
	}

	public WeightedTable getBonusWysiwygWeights() {
		return bonusWysiwygWeights;
	}

	public int getBonusSymbolType() {
		return bonusSymbolType;
	}

	public int getSideBet() {
		return sideBet;
	}

	public int getMaxBonusSpins() {
		return maxBonusSpins;
	}

	public int[] getBonusSpinAwards() {
		return bonusSpinAwards;
	}

	public int getWysiwygSymbol() {
		return wysiwygSymbol;
	}

	public SocialJackpot getSocialJackpot() {
		return socialJackpot;
	}

	public WeightedTable getDefaultWysiwygWeights() {
		return defaultWysiwygWeights;
	}

	public WeightedTable getVersion1WysiwygWeights() {
		return version1WysiwygWeights;
	}

	public Reels getVersion1WeightedReels() {
		return version1WeightedReels;
	}

	public Reels getVersion2WeightedReels() {
		return version2WeightedReels;
	}

	public void setPays(short[][] pays) {
		this.pays = pays;
	}

	public void setPaytable(EvalStruct[][][][][][] paytable) {
		this.paytable = paytable;
	}

	public void setWysiwygWeights(WeightedTable wysiwygWeights) {
		this.wysiwygWeights = wysiwygWeights;
	}

	public void setBonusWysiwygWeights(WeightedTable bonusWysiwygWeights) {
		this.bonusWysiwygWeights = bonusWysiwygWeights;
	}

	public void setBonusSymbolType(int bonusSymbolType) {
		this.bonusSymbolType = bonusSymbolType;
	}

	public void setSideBet(int sideBet) {
		this.sideBet = sideBet;
	}

	public void setMaxBonusSpins(int maxBonusSpins) {
		this.maxBonusSpins = maxBonusSpins;
	}

	public void setBonusSpinAwards(int[] bonusSpinAwards) {
		this.bonusSpinAwards = bonusSpinAwards;
	}

	public void setWysiwygSymbol(int wysiwygSymbol) {
		this.wysiwygSymbol = wysiwygSymbol;
	}

	public void setSocialJackpot(SocialJackpot socialJackpot) {
		this.socialJackpot = socialJackpot;
	}

	public void setDefaultWysiwygWeights(WeightedTable defaultWysiwygWeights) {
		this.defaultWysiwygWeights = defaultWysiwygWeights;
	}

	public void setVersion1WysiwygWeights(WeightedTable version1WysiwygWeights) {
		this.version1WysiwygWeights = version1WysiwygWeights;
	}

	public void setVersion1WeightedReels(Reels version1WeightedReels) {
		this.version1WeightedReels = version1WeightedReels;
	}

	public void setVersion2WeightedReels(Reels version2WeightedReels) {
		this.version2WeightedReels = version2WeightedReels;
	}
}
