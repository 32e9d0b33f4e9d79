/**
 * A Widget with a public size, whose getX and getY return its inherited posX and posY.
 */
public abstract class Selectable extends Widget
{
	public int width;
	public int height;

	public int getX()
	{
		return posX;
	}

	public int getY()
	{
		return posY;
	}
}
