/**
 * Receives requests to redraw one rectangle, given by its corner and size.
 */
public interface RectPainter
{

	void repaint(int x, int y, int width, int height);
}
