/*
 * Checks the GoldenKnight engine, loaded from its JSON resource, through requests written with
 * single quotes that are swapped for double quotes before MAPPER reads them. Most tests force
 * stops, overlay values or jackpot level through a gaffe so that wins are fixed. The version test
 * instead spins unforced and checks bounds that the variants must keep.
 */
package com.h5g.math.games.goldenknight;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.beans.SpinRecord;
import org.junit.Test;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoldenKnightTest {
	/**
	 * JUnit creates a new test instance for each test method, so every test starts from a freshly
	 * loaded engine.
	 */
	private final GoldenKnight engine = SlotEngine.load(GoldenKnight.class,
			Main.class.getResourceAsStream("GoldenKnight.json"));

	/**
	 * Declared only because the field initializer can throw IOException.
	 */
	public GoldenKnightTest() throws IOException {
	}

	private EngineResponse spin(String request) throws IOException {
		return engine.doSpin(SlotEngine.MAPPER.readValue(request.replace('\'', '"'), EngineRequest.class));
	}

	@Test
	public void baseSpinPaysItsLinesAndTriggersFreeSpinsCappedAtTheMaximum() throws IOException {
		// Forces the base spin and the first bonus spin; any later bonus spins use random stops on
		// the bonus strips.
		List<SpinRecord> spins = spin("{'bet':{'lines':4,'lineBet':2},"
				+ "'gaffe':{'baseStops':[4,4,4,0,0],'bonusStops':[[4,4,4,0,0]]}}").getSpins();
		// A line bet of 2 makes this base win 4.
		assertEquals(4, spins.get(0).getWin());
		assertEquals(2, spins.get(1).getSpinsWon());
		// Spins awarded across all records add up to 6, which matches the 6 bonus records that
		// follow the base record.
		assertEquals(6, spins.stream().mapToInt(SpinRecord::getSpinsWon).sum());
		assertEquals(7, spins.size());
	}

	@Test
	public void wysiwygValuesPayOnlyWithTheSideBetLines() throws IOException {
		// Shared tail of both requests: all reels stop at 3, and the overlay supplies values 1 to
		// 5 for the five WYSIWYG cells.
		String bet = ",'lineBet':2},'gaffe':{'baseStops':[3,3,3,3,3],'overlay':[[1,2,3,4,5]]}}";
		// Line wins pay 70, and the overlay pays (1+2+3+4+5) times the line bet of 2, which is 30.
		assertEquals(70 + 30, spin("{'bet':{'lines':5" + bet).getSpins().get(0).getWin());
		// With 4 lines the side bet is inactive, so only the line wins pay.
		assertEquals(70, spin("{'bet':{'lines':4" + bet).getSpins().get(0).getWin());
	}

	@Test
	public void socialJackpotPaysItsLevelOnTheFirstCellWithoutAKeptSymbol() throws IOException {
		// Level 2 reads 500 from the progressive list, and 500 times the line bet of 2 gives 1000.
		String request = "{'bet':{'lines':1,'lineBet':2},'progressiveConfig':[100,500,1000],"
				+ "'gaffe':{'baseStops':[5,0,0,0,0],'jackpotLevel':";
		EngineResponse response = spin(request + "2}}");
		assertEquals(1000, response.getSpins().get(0).getWin());
		assertEquals(2, response.getJackpotLevel());
		assertTrue(response.toString().contains("window [[5, 6, 7], [0, 1, 2]"));
		// A gaffed level of 0 turns the jackpot off, so the same stops pay nothing.
		response = spin(request + "0}}");
		assertEquals(0, response.getSpins().get(0).getWin());
	}

	@Test
	public void versionsSwitchTheWeightsUntilTheNextRequest() throws IOException {
		// Version 2 must trigger the bonus on each of 20 unforced spins.
		for (int request = 0; request < 20; request++) {
			assertTrue(spin("{'bet':{'lines':1,'lineBet':1},'versionConfig':{'version':2}}").getSpins().get(0)
					.bonusTriggered());
		}
		// 35 in line wins, 5 WYSIWYG symbols
		String wysiwygs = "{'bet':{'lines':5,'lineBet':1},'gaffe':{'baseStops':[3,3,3,3,3]}";
		// Version 1 must pay at least 35 plus five WYSIWYG cells at 10 each; the next request
		// carries no version and reverts, which caps five cells at 5 each.
		assertTrue(spin(wysiwygs + ",'versionConfig':{'version':1}}").getSpins().get(0).getWin() >= 35 + 5 * 10);
		assertTrue(spin(wysiwygs + "}").getSpins().get(0).getWin() <= 35 + 5 * 5);
	}

	/**
	 * Only the text before the first "BONUS" is searched, so the matched row comes from the base
	 * strips; 4 of a kind is 0.2^4 * 0.8 = 0.00128, and 5 of a kind is 0.2^5 = 0.00032.
	 */
	@Test
	public void calculateGivesTheHitProbabilitiesOfTheStrips() {
		// every base strip shows symbol 4 on 2 of its 10 stops: 3 of a kind is 0.2^3 * 0.8
		assertTrue(engine.calculate().split("BONUS")[0]
				.contains("\n4: 0.00000000 0.00000000 0.00640000 0.00128000 0.00032000\n"));
	}
}
