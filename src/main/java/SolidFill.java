/*
 * Fills the whole rectangle with the colour of a ColorValue, which is saved after the inherited
 * line width.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class SolidFill extends Background
{
	private ColorValue color;

	public SolidFill()
	{
	}

	public SolidFill(ColorValue color)
	{
		this.color = color;
	}

	/**
	 * color must be set by the constructor or by readState before painting, because the
	 * no-argument constructor leaves it null.
	 */
	public void paint(int x, int y, int width, int height, Graphics graphics)
	{
		graphics.setColor(color.getColor());
		graphics.fillRect(x, y, width, height);
	}

	public void readState(DataInputStream input)
	throws IOException
	{
		super.readState(input);
		// Serializer reads the ColorValue through its tag and class name, and gives null back if
		// null was written.
		color = (ColorValue)Serializer.readObject(input);
	}

	public void writeState(DataOutputStream output)
	throws IOException
	{
		super.writeState(output);
		Serializer.writeObject(color, output);
	}
}
