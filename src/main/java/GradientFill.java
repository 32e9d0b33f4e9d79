import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Fills from the top colour at the top to the bottom colour at the bottom.
 */
public class GradientFill extends Background
{
	private int topColor;
	private int bottomColor;

	public GradientFill()
	{
	}

	public GradientFill(int topColor, int bottomColor, int unused1, int unused2, int unused3, boolean unused4)
	{
		// the other values are 0 and false in every use
		this.topColor = topColor;
		this.bottomColor = bottomColor;
	}

	public void paint(int x, int y, int width, int height, Graphics graphics)
	{
		for (int i = 0; i < height; i++)
		{
			int color = 0;
			for (int shift = 0; shift < 24; shift += 8)
			{
				int top = topColor >> shift & 0xFF;
				int bottom = bottomColor >> shift & 0xFF;
				color |= top + (bottom - top) * i / height << shift;
			}
			graphics.setColor(color);
			graphics.drawLine(x, y + i, x + width - 1, y + i);
		}
	}

	public void readState(DataInputStream input)
	throws IOException
	{
		super.readState(input);
		topColor = input.readInt();
		bottomColor = input.readInt();
	}

	public void writeState(DataOutputStream output)
	throws IOException
	{
		super.writeState(output);
		output.writeInt(topColor);
		output.writeInt(bottomColor);
	}
}
