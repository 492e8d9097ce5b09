package com.h5g.math.games.goldenknight;

import com.h5g.math.EngineRequest;
import com.h5g.math.SlotEngine;

import java.io.File;
import java.io.IOException;

/**
 * A stand-in for the game server: loads the engine, then prints calculate(), or doSpin's response to each request file
 */
public class Main {
	/**
	 * With no arguments only the calculate() report is printed; otherwise each argument is a JSON
	 * request file, answered in order.
	 */
	public static void main(String[] args) throws IOException {
		// The relative resource name resolves against this class's package.
		GoldenKnight engine = SlotEngine.load(GoldenKnight.class, Main.class.getResourceAsStream("GoldenKnight.json"));
		if (args.length == 0) {
			System.out.println(engine.calculate());
		}
		for (String file : args) {
			System.out.println(engine.doSpin(SlotEngine.MAPPER.readValue(new File(file), EngineRequest.class)));
		}
	}
}
