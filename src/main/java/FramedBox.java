/*
 * Paints a filled rectangle with an inner border of a given thickness. The fill and border colours
 * come from ColorValue sources that are read once and then cached as ints. The sources, the cached
 * colours and the resolved flag are saved and restored in one fixed order.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class FramedBox extends Background
{
	public FramedBox(ColorValue fillColor, ColorValue borderColor, int thickness)
	{
		fillColorSource = fillColor;
		borderColorSource = borderColor;
		lineWidth = thickness;
		resolved = false;
	}

	  public void paint(int x, int y, int width, int height, Graphics graphics)
	{
		// colours are resolved once on first paint, then the sources are dropped
		if (!resolved)
		{
			fillColor = fillColorSource.getColor();
			borderColor = borderColorSource.getColor();
			resolved = true;
			fillColorSource = null;
			borderColorSource = null;
		}
		graphics.setColor(fillColor);
		graphics.fillRect(x, y, width, height);
		// drawRect covers width+1 by height+1 pixels, so one is taken off each size to keep the
		// outline inside the filled area.
		width--;
		height--;
		graphics.setColor(borderColor);
		graphics.drawRect(x, y, width, height);
		if (lineWidth > 1)
		{
			// Each further pass draws a rectangle inset by i on every side. For thickness 3 on a
			// 20x10 box, the passes are (x+2,y+2,15,5) and (x+1,y+1,17,7) after the outer
			// (x,y,19,9).
			for (int i = lineWidth - 1; i > 0; i--)
			graphics.drawRect(x + i, y + i, width - (i << 1), height - (i << 1));
		}
	}

	private int fillColor;
	private ColorValue fillColorSource;
	private int borderColor;
	private ColorValue borderColorSource;
	private boolean resolved;
	/**
	 * All fields keep their Java defaults until readState fills them.
	 */
	public FramedBox()
	{
	}

	  public void readState(DataInputStream input)
	  throws IOException
	{
		super.readState(input);
		// Fields are read in the same order writeState writes them: border, then fill, then the
		// resolved flag.
		borderColor = input.readInt();
		borderColorSource = (ColorValue)Serializer.readObject(input);
		fillColor = input.readInt();
		fillColorSource = (ColorValue)Serializer.readObject(input);
		resolved = input.readBoolean();
	}

	  public void writeState(DataOutputStream output)
	  throws IOException
	{
		super.writeState(output);
		output.writeInt(borderColor);
		Serializer.writeObject(borderColorSource, output);
		output.writeInt(fillColor);
		Serializer.writeObject(fillColorSource, output);
		output.writeBoolean(resolved);
	}
}
