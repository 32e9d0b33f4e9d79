/*
 * Draws a one-colour frame that is this.width pixels thick, and saves the colour then the
 * thickness.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class LineBorder extends Border
{
	protected int color;
	protected int width;

	public LineBorder()
	{
	}

	public LineBorder(int color, int width)
	{
		this.color = color;
		this.width = width;
	}

	/**
	 * Each pass insets the outline by one pixel on every side: with thickness 3 on a 10x10 area,
	 * drawRect spans 10, 8 and 6 pixels at offsets 0, 1 and 2.
	 */
	public void paint(int x, int y, int width, int height, Graphics graphics)
	{
		graphics.setColor(color);
		for (int i = 0; i < this.width; i++)
			graphics.drawRect(x + i, y + i, width - 1 - (i << 1), height - 1 - (i << 1));
	}

	public void readState(DataInputStream input)
	throws IOException
	{
		color = input.readInt();
		width = input.readInt();
	}

	public void writeState(DataOutputStream output)
	throws IOException
	{
		output.writeInt(color);
		output.writeInt(width);
	}
}
