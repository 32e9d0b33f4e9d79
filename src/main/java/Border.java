/*
 * Subclasses paint a frame round a rectangle and supply their own state saving.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Border
implements Persistable
{

	public abstract void paint(int x, int y, int width, int height, Graphics graphics);
}
