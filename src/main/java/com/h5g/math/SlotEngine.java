/*
 * Base for slot games: load builds a subclass from a JSON configuration through MAPPER, then calls
 * initializeEngine so the subclass can derive its tables before doSpin or calculate runs. The
 * symbols, strips, paylines and sizes come from that JSON and are only read through getters here.
 */
package com.h5g.math;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public abstract class SlotEngine {
	/**
	 * Field visibility ANY lets Jackson read and write private fields, which is why the
	 * configuration and request classes need no setters.
	 */
	public static final ObjectMapper MAPPER = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY);

	private int[] symbols;
	private byte[][] reelStrips, bonusReelStrips;
	private int[][] paylines;
	private int numberOfStops, maxOfAKind;
	private Random rng = new Random();

	public static <T extends SlotEngine> T load(Class<T> type, InputStream configuration) throws IOException {
		T engine = MAPPER.readValue(configuration, type);
		// Must follow deserialization, because subclasses build their state from the fields just
		// loaded.
		engine.initializeEngine();
		return engine;
	}

	public abstract void initializeEngine();

	public abstract EngineResponse doSpin(EngineRequest request);

	public abstract String calculate();

	public int[] getSymbols() {
		return symbols;
	}

	public int getNumberOfSymbols() {
		return symbols.length;
	}

	public byte[][] getReelStrips() {
		return reelStrips;
	}

	public byte[][] getBonusReelStrips() {
		return bonusReelStrips;
	}

	public int[][] getPaylines() {
		return paylines;
	}

	/**
	 * Counts the base strips only; the bonus strips are not consulted.
	 */
	public int getNumberOfReels() {
		return reelStrips.length;
	}

	public int getNumberOfStops() {
		return numberOfStops;
	}

	public int getMaxOfAKind() {
		return maxOfAKind;
	}

	public Random getRng() {
		return rng;
	}
}
