/*
 * Fits a circle to a drawn stroke and measures how far the stroke strays from it.
 * decipherProportions copies each blob's corner into cartesians, takes the bounding box, centers
 * the circle on the box midpoint, and re-expresses each point in polar form about that center.
 * Each point's distance from the fitted radius is stored in errorValues, and the point is then
 * moved onto the circle. getMeanError averages those distances, so it needs decipherProportions to
 * run first. The fields are never cleared, so a second call adds to the earlier results.
 */
package com.wellara.georeader;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

public class CoordinateReader {
	
	ArrayList<CartesianCoordinate> cartesians = new ArrayList<CartesianCoordinate>();
	ArrayList<PolarCoordinate> polars = new ArrayList<PolarCoordinate>();
	ArrayList<CartesianCoordinate> perfectShape = new ArrayList<CartesianCoordinate>();
	ArrayList<Integer> errorValues = new ArrayList<Integer>();
	Point center = null;
	int maxXCoord = Integer.MIN_VALUE;
	int maxYCoord = Integer.MIN_VALUE;
	int minXCoord = Integer.MAX_VALUE;
	int minYCoord = Integer.MAX_VALUE;
	
	int xProportion, yProportion, radius;
	
	
	public ArrayList<Rectangle> decipherProportions(ArrayList<Rectangle> blobs)
	//this function calculates the X and Y proportions of the user drawing,
	//records the radial error of each point and returns the matching perfect circle
	{
		for(int i = 0; i < blobs.size(); i++)
		{
			cartesians.add(new CartesianCoordinate((int)blobs.get(i).getX(), (int)blobs.get(i).getY()));
		}
		
		for(int j = 0; j<cartesians.size(); j++)
		{
			if(cartesians.get(j).x > maxXCoord){maxXCoord = cartesians.get(j).x;}
			if(cartesians.get(j).y > maxYCoord){maxYCoord = cartesians.get(j).y;}
			if(cartesians.get(j).x < minXCoord){minXCoord = cartesians.get(j).x;}
			if(cartesians.get(j).y < minYCoord){minYCoord = cartesians.get(j).y;}
		}
		// Bounding-box width and height, used below to find the midpoint.
		xProportion = Math.abs(maxXCoord - minXCoord);
		yProportion = Math.abs(maxYCoord - minYCoord);

		ArrayList<Rectangle> perfectShape = new ArrayList<Rectangle>();
		//reconstructs the given drawing as a perfect circle

		center = new Point(minXCoord + (xProportion/2), minYCoord + (yProportion/2));
		// The radius comes from the horizontal extent only. For example, minX 100 and maxX 301
		// give a width of 201, a center x of 200 and a radius of 101.
		radius = maxXCoord - (int)center.getX();

		// These polars must be built after center is set, because PolarCoordinate's constructor
		// reads it.
		for(int j = 0; j<cartesians.size(); j++)
		{
			polars.add(new PolarCoordinate(cartesians.get(j).x, cartesians.get(j).y));
		}

		for(int i = 0; i < polars.size(); i++)
		{
			errorValues.add(Math.abs(polars.get(i).radius - radius));
			// The error is recorded before the radius is overwritten. The angle is kept, so the
			// point is projected outward or inward onto the circle.
			polars.get(i).radius = radius;
			perfectShape.add(new Rectangle(polars.get(i).returnXValue(), polars.get(i).returnYValue(), WhiteBoard.BLOB_XY_DIMENSION, WhiteBoard.BLOB_XY_DIMENSION));
		}

		return perfectShape;
	}

	public int getMeanError()
	//this is the getter method for the average error of our calculations
	{
		int rawTotal = 0;

		for (int i = 0; i < errorValues.size(); i++)
		{
			rawTotal += errorValues.get(i);
		}

		// Integer division truncates the mean. An empty errorValues list throws
		// ArithmeticException.
		return rawTotal/errorValues.size();
	}

	class CartesianCoordinate
	{
		int x, y;
		
		public CartesianCoordinate(int x, int y)
		{
			this.x = x;
			this.y = y;
		}
	}
	
	class PolarCoordinate
	{
		double theta;
		int radius;
		
		public PolarCoordinate(int x, int y)
		{
			// Both branches give x minus the center x. For example, x=300 and cx=260 give 50 plus
			// -10, which is 40.
			int altaredX;
			int altaredY;
			altaredX = x-250;
			altaredY = y-250;
			if (center.getX() >= 250)
			{altaredX = altaredX+(int) (250- center.getX());}
			else{altaredX = altaredX+(int)(250-center.getX());}
			if (center.getY()>=250)
			{altaredY = altaredY+(int) (250 - center.getY());}
			else {altaredY = altaredY + (int)(250 - center.getY());}
			
			theta = Math.atan2(altaredY, altaredX);
			// The distance is truncated to an int.
			radius = (int) Math.sqrt(Math.pow(altaredX, 2) + Math.pow(altaredY, 2));
		}
		
		public int returnXValue()
		{
			// Adds the center x back to r·cos θ, undoing the shift made in the constructor.
			return (int) (radius*Math.cos(theta)) + 250 - (250 - (int) center.getX());
		}

		public int returnYValue()
		{
			return (int) (radius*Math.sin(theta)) + 250 - (250 - (int) center.getY());
		}
		
	}
}
