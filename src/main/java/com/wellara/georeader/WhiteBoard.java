package com.wellara.georeader;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JApplet;
import javax.swing.JPanel;

/*
  GeoReader: GeoReader is an application which challenges users to draw a perfect circle using
  			 a digital drawing board. The program records the coordinates of which the user drew
  			 and then reconstructs corresponding points to create a perfect circle. Lastly,
  			 the mean percent error of the points is displayed at the bottom of the applet window
  			 and a witty end comment is displayed for the user.
*/

public class WhiteBoard extends JApplet 
{
	private static final long serialVersionUID = 1L;

	static final int BOARD_WIDTH = 500, BOARD_HEIGHT = 500, BLOB_XY_DIMENSION = 10;
	/**
	 * oneTime stops the deciphering from running again on later repaints until reset sets it back
	 * to true.
	 */
	static boolean drawOn = false, evaluateCoords = false, oneTime = true;
	
	static ArrayList<Rectangle> blobs = new ArrayList<Rectangle>();
	static ArrayList<Rectangle> perfectShapes = new ArrayList<Rectangle>();
	
	static Point center = null;
	/**
	 * Replaced on reset, because a CoordinateReader keeps adding to its lists on each call.
	 */
	static CoordinateReader reader = new CoordinateReader();
	
	static int meanError = 0;
	static boolean writeConclusion = false;
	static int displayTimer = 50;
	static int flashTimer = 0;
	
	static BufferedImage DECIPHER, GEOREADERLOGO, ERASER;

	@Override
	public void init()
	{
		setSize(BOARD_WIDTH,BOARD_HEIGHT);
		WhitePanel panel = new WhitePanel();
		setContentPane(panel);
	}
	
    class WhitePanel extends JPanel implements FocusListener, MouseListener, MouseMotionListener
	{
    	private static final long serialVersionUID = 1L;

    	public WhitePanel()
    	{
    		//creates the mouse and focus listeners for the applet
    		addMouseListener(this);
    		addMouseMotionListener(this);
    		addFocusListener(this);
    		setBackground(new Color(244, 244, 244) );
    		
    		//reads in the image resources for the button labels and eraser
    		try {

    			// paintComponent and the mouse handlers call getWidth and getHeight on these
    			// images, so each resource must load for the panel to work.
    			DECIPHER = ImageIO.read(WhiteBoard.class.getResource("/Decipher.jpg"));
    			GEOREADERLOGO = ImageIO.read(WhiteBoard.class.getResource("/GeoReaderLogo.jpg"));
    			ERASER = ImageIO.read(WhiteBoard.class.getResource("/eraser.gif"));

    		}

    		catch (IOException e) {
    		}
    	}
    	
		@Override
		public void paintComponent(Graphics gr) 
		{			
			Graphics2D g = (Graphics2D) gr;
			//turns on anti-aliasing for drawing process
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			
			//draws blank drawing board on each repaint
			g.setColor(new Color(244, 244, 244));
			g.fillRect(0, 0, BOARD_WIDTH, BOARD_HEIGHT);
			
			/*
			 * This Section of the paintComponent Method handles the 
			 * deciphering controlling variables and calls the CoordinateReader
			 * class to interpret the user input
			 */
			if(evaluateCoords && oneTime)
			{
				// This runs inside painting, so it happens on the first repaint after the decipher
				// button is clicked, not in the click handler.
				perfectShapes = reader.decipherProportions(blobs);
				center = reader.center;
				meanError = reader.getMeanError();
				writeConclusion = true;
				oneTime = false;
			}
			
			// draws the user drawing as a series of filled circles
			g.setColor(Color.DARK_GRAY);
			for(int i = 0; i < blobs.size(); i++)
			{
				g.fillOval((int)blobs.get(i).getX(), (int)blobs.get(i).getY(), (int)blobs.get(i).getWidth(), (int)blobs.get(i).getHeight());
			}
			
			/* once deciphering is done, flashes the ideal circle and its center
			 * on every other repaint for a limited number of repaints
			 */
			if(writeConclusion)
			{
				g.setColor(Color.RED);
				// The ideal circle shows only on even counts while displayTimer is positive, so 50
				// repaints give 25 visible frames.
				if(displayTimer >0 && flashTimer % 2 == 0)
				{
				for(int j = 0; j < perfectShapes.size(); j++ )
					{
						g.fillOval((int)perfectShapes.get(j).getX(), (int)perfectShapes.get(j).getY(), (int)perfectShapes.get(j).getWidth(), (int)perfectShapes.get(j).getHeight());
						g.fillOval((int)center.getX(), (int)center.getY(), BLOB_XY_DIMENSION, BLOB_XY_DIMENSION);
					}
				}
				flashTimer++;
				displayTimer--;
				// Wraps the counter back to zero before it can overflow, which keeps the even/odd
				// flashing consistent.
				if(flashTimer == Integer.MAX_VALUE-1){flashTimer = 0;}
			}
			
			//draws all labels to the applet
			g.drawImage(DECIPHER, (250-(DECIPHER.getWidth()/2)), 0, DECIPHER.getWidth(), DECIPHER.getHeight(), null);
			g.drawImage(GEOREADERLOGO, (BOARD_WIDTH-GEOREADERLOGO.getWidth()), (BOARD_HEIGHT-GEOREADERLOGO.getHeight()), GEOREADERLOGO.getWidth(), GEOREADERLOGO.getHeight(), null);
			// The eraser is drawn at a tenth of its size in the top-right corner. mouseClicked
			// treats x 460 to 499 and y 0 to 27 as its hit area.
			g.drawImage(ERASER, (int)(BOARD_WIDTH-(ERASER.getWidth()*.1)), 0, (int)(ERASER.getWidth()*.1), (int)(ERASER.getHeight()*.1), null);
			
			/* draws the verdict to the Applet when the deciphering process is done;
			 * it remains until the user clicks the eraser
			 */
			if(writeConclusion)
			{
				drawConclusion(g, meanError);
			}
			
			// keeps repainting so the drawing and the flashing result stay up to date
			repaint();
		}

    	public void drawConclusion(Graphics2D g, int meanError)
		{

    		g.setColor(Color.MAGENTA);
			g.drawString("The error percentage is " + meanError + "%", 3, 480);
			// With fewer than five recorded points, the verdict ignores the error value.
			if(reader.cartesians.size() < 5)
			{
				g.drawString("Final Verdict: Nice try buddy, but these are points!", 3, 495);
			}
			else if(meanError <= 6)
			{
				// A mean error of at most 6 counts as a circle.
				g.drawString("Final Verdict: You drew a great circle!", 3, 495);
			}
			else if(meanError > 6)
			{
				g.drawString("Final Verdict: You can't draw for shit!", 3, 495);
			}
			
		}
    	
    	/**
    	 * Puts every shared static back to its starting value, so the next drawing starts fresh.
    	 */
    	public void reset()
    	{
    		blobs.clear();
    		perfectShapes.clear();
    		center = null;
    		reader = new CoordinateReader();
    		evaluateCoords = false;
    		oneTime = true;
    		writeConclusion = false;
    		meanError = 0;
    		displayTimer = 50;
			flashTimer = 0;
    	}
    	
    	
    	@Override
    	public void focusGained(FocusEvent e) {}
    	@Override
    	public void focusLost(FocusEvent e) {}

		@Override
		public void mouseDragged(MouseEvent e)
		{
			//draw when and where the mouse is dragging in the if statement below
			
			if(e.getX() < 250-(DECIPHER.getWidth()/2) || e.getX() >= (250+(DECIPHER.getWidth()/2)) || e.getY() < 0 || e.getY() >= DECIPHER.getHeight())
			{
				blobs.add(new Rectangle(e.getX(), e.getY(), BLOB_XY_DIMENSION, BLOB_XY_DIMENSION));
			}
		}

		@Override
		public void mouseMoved(MouseEvent e) {}

		@Override
		public void mouseClicked(MouseEvent e) 
		{
			//if the decipher button is pressed and at least one point has been drawn
			
			if(e.getX() >= 250-(DECIPHER.getWidth()/2) && e.getX() < (250+(DECIPHER.getWidth()/2)) && e.getY() >= 0 && e.getY() < DECIPHER.getHeight() && blobs.size() > 0)
			{
				// Requiring at least one blob keeps getMeanError from dividing by zero.
				evaluateCoords = true;
			}
			
			//if the eraser button is pressed
			if(e.getX() >= 460 && e.getX() < BOARD_WIDTH && e.getY() >= 0 && e.getY() < 28)
			{
				// mousePressed has already added a blob for this press; reset clears it because
				// the click event follows the press.
				reset();
			}
		}

		@Override
		public void mouseEntered(MouseEvent e) {}

		@Override
		public void mouseExited(MouseEvent e) {}

		@Override
		public void mousePressed(MouseEvent e)
		{	
			//draw the point when the mouse is pressed (clicked)
			
			if(e.getX() < 250-(DECIPHER.getWidth()/2) || e.getX() >= (250+(DECIPHER.getWidth()/2)) || e.getY() < 0 || e.getY() >= DECIPHER.getHeight())
			{
				// Uses the same exclusion as mouseDragged, so a single press outside the button
				// draws one point.
				blobs.add(new Rectangle(e.getX(), e.getY(), BLOB_XY_DIMENSION, BLOB_XY_DIMENSION));
			}
		}

		@Override
		public void mouseReleased(MouseEvent e) {}    	
    }
}
