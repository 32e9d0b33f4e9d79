/*
 * Base for painting a fill inside a rectangle; the line width is saved as the first int of every
 * subclass's state.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public abstract class Background
implements Persistable
{
	protected int lineWidth;

	public abstract void paint(int x, int y, int width, int height, Graphics graphics);

	public void prepare()
	{
		// Hook for subclasses
	}

	/**
	 * Subclasses call this before reading their own fields, so this int must stay first in the
	 * stream.
	 */
	public void readState(DataInputStream input)
	throws IOException
	{
		lineWidth = input.readInt();
	}

	public void writeState(DataOutputStream output)
	throws IOException
	{
		output.writeInt(lineWidth);
	}
}
