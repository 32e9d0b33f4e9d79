import javax.microedition.lcdui.Graphics;

/**
 * A sunken frame: the top and left edges in the colour, the bottom and
 * right edges in white.
 */
public class IndentedBorder extends LineBorder
{

	public IndentedBorder()
	{
	}

	public IndentedBorder(int color, int width, int unused1, int unused2)
	{
		// the last two are 10 and 10 in every use
		super(color, width);
	}

	public void paint(int x, int y, int width, int height, Graphics graphics)
	{
		int right = x + width - 1;
		int bottom = y + height - 1;
		for (int i = 0; i < this.width; i++)
		{
			graphics.setColor(color);
			graphics.drawLine(x + i, y + i, right - i, y + i);
			graphics.drawLine(x + i, y + i, x + i, bottom - i);
			graphics.setColor(0xFFFFFF);
			graphics.drawLine(x + i, bottom - i, right - i, bottom - i);
			graphics.drawLine(right - i, y + i, right - i, bottom - i);
		}
	}
}
