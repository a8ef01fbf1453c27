/*
 * Checks that CoordinateReader fits a circle to outline blobs. Thirty-six blobs on an exact circle
 * should give the true center, 36 fitted blobs 10 wide that lie near radius 100, and a mean error
 * of at most 1. Blobs on a square must score a mean error above 6.
 */
package com.wellara.georeader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

public class CoordinateReaderTest
{
	// blobs placed on an outline around (300, 200): a circle of radius 100, or the square around it
	static ArrayList<Rectangle> outline(boolean circle)
	{
		ArrayList<Rectangle> blobs = new ArrayList<Rectangle>();
		for(int i = 0; i < 36; i++)
		{
			double angle = Math.toRadians(i * 10);
			// Dividing by the larger of |cos| and |sin| pushes each point out to the edge of the
			// square. At 40 degrees the scale is 100 / 0.766, about 130.5, which puts x at 400, on
			// the square's side.
			double scale = circle ? 100 : 100 / Math.max(Math.abs(Math.cos(angle)), Math.abs(Math.sin(angle)));
			blobs.add(new Rectangle(300 + (int)Math.round(scale * Math.cos(angle)), 200 + (int)Math.round(scale * Math.sin(angle)), 10, 10));
		}
		return blobs;
	}

	@Test
	public void decipherProportionsFitsTheCircleAndMeasuresTheError()
	{
		CoordinateReader reader = new CoordinateReader();
		ArrayList<Rectangle> perfect = reader.decipherProportions(outline(true));
		assertEquals(new Point(300, 200), reader.center);
		assertEquals(36, perfect.size());
		for(Rectangle r : perfect)
		{
			assertEquals(10, r.width);
			assertEquals(100, r.getLocation().distance(300, 200), 2);
		}
		assertTrue(reader.getMeanError() <= 1);

		CoordinateReader squareReader = new CoordinateReader();
		squareReader.decipherProportions(outline(false));
		assertTrue(squareReader.getMeanError() > 6, "a square is no circle: " + squareReader.getMeanError());
	}
}
