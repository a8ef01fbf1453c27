package com.wellara.georeader;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/*
  GeoReader's start: stands in for the applet host (a browser's Java plug-in or appletviewer,
  			 which Java 17 no longer has). It creates the WhiteBoard applet, calls init() and
  			 start() as the host would, and shows it in a window with a 500x500 drawing area.
*/

public class GeoReader
{
	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(() -> {
			WhiteBoard board = new WhiteBoard();
			// Called in the host's order, before the board is shown.
			board.init();
			board.start();
			JFrame frame = new JFrame("GeoReader");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// Sizing the content pane, not the frame, keeps window borders out of the drawing
			// area.
			frame.getContentPane().setPreferredSize(new Dimension(WhiteBoard.BOARD_WIDTH, WhiteBoard.BOARD_HEIGHT));
			frame.add(board);
			frame.pack();
			frame.setVisible(true);
		});
	}
}
