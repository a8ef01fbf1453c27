/*
 * Drives a WhiteBoard's panel with synthetic mouse events, inspects the board's static fields, and
 * paints off-screen to check the drawn result. Presses and drags add blobs, a click at (250, 10)
 * starts the fit, and a press and click at (480, 10) erase the board. Each test first resets the
 * panel, since state kept in static fields outlives the board built for that test.
 */
package com.wellara.georeader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// runs under a display (xvfb-run): WhiteBoard is a JApplet, whose constructor throws when headless
public class WhiteBoardTest
{
	WhiteBoard.WhitePanel panel;

	@BeforeEach
	public void openBoard()
	{
		WhiteBoard board = new WhiteBoard();
		board.init();
		panel = (WhiteBoard.WhitePanel) board.getContentPane();
		panel.reset();
	}

	void mouse(int id, int x, int y)
	{
		// Each event has time 0, no modifiers, a click count of 1 and no popup trigger.
		panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, x, y, 1, false));
	}

	void drawCircle()
	{
		for(int i = 0; i < 36; i++)
		{
			double angle = Math.toRadians(i * 10);
			// The first point presses and the other 35 drag, giving a 36-point stroke around (250,
			// 270) with radius 120. At i = 0 the point lands at (370, 270).
			mouse(i == 0 ? MouseEvent.MOUSE_PRESSED : MouseEvent.MOUSE_DRAGGED, 250 + (int)(120 * Math.cos(angle)), 270 + (int)(120 * Math.sin(angle)));
		}
	}

	BufferedImage paint()
	{
		BufferedImage image = new BufferedImage(WhiteBoard.BOARD_WIDTH, WhiteBoard.BOARD_HEIGHT, BufferedImage.TYPE_INT_RGB);
		panel.paintComponent(image.createGraphics());
		return image;
	}

	@Test
	public void pressesOutsideTheDecipherLabelDraw()
	{
		mouse(MouseEvent.MOUSE_PRESSED, 100, 200);
		mouse(MouseEvent.MOUSE_DRAGGED, 101, 202);
		// The press at (100, 200) is blob 0, so the drag becomes blob 1, a 10 by 10 rectangle at
		// the pointer.
		assertEquals(new Rectangle(101, 202, 10, 10), WhiteBoard.blobs.get(1));
		mouse(MouseEvent.MOUSE_PRESSED, 250, 10);
		mouse(MouseEvent.MOUSE_DRAGGED, 260, 20);
		assertEquals(2, WhiteBoard.blobs.size());
	}

	@Test
	public void decipherLabelFitsTheDrawing()
	{
		mouse(MouseEvent.MOUSE_CLICKED, 250, 10);
		// With nothing drawn, clicking the label does not turn evaluation on.
		assertFalse(WhiteBoard.evaluateCoords);

		drawCircle();
		mouse(MouseEvent.MOUSE_CLICKED, 250, 10);
		BufferedImage image = paint();
		assertTrue(WhiteBoard.writeConclusion);
		assertEquals(36, WhiteBoard.perfectShapes.size());
		assertNotNull(WhiteBoard.center);
		assertTrue(WhiteBoard.meanError <= 6);
		// the ideal circle's center flashes in red on the first paint
		assertEquals(Color.RED.getRGB(), image.getRGB(WhiteBoard.center.x + 5, WhiteBoard.center.y + 5));
	}

	@Test
	public void eraserClearsTheBoardForAnotherTry()
	{
		drawCircle();
		mouse(MouseEvent.MOUSE_CLICKED, 250, 10);
		paint();
		mouse(MouseEvent.MOUSE_PRESSED, 480, 10);
		mouse(MouseEvent.MOUSE_CLICKED, 480, 10);
		assertTrue(WhiteBoard.blobs.isEmpty());
		assertFalse(WhiteBoard.writeConclusion);

		drawCircle();
		mouse(MouseEvent.MOUSE_CLICKED, 250, 10);
		paint();
		assertTrue(WhiteBoard.writeConclusion);
	}
}
