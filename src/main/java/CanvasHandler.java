import javax.microedition.lcdui.Graphics;

/**
 * The {@code CanvasHandler} interface declares the canvas event methods that
 * an implementing class can process.
 */
public interface CanvasHandler {
	
	/**
	 * Handles a key pressed event from the canvas.
	 * 
	 * @param keyCode
	 *            the key's code.
	 */
	void keyPressed(int keyCode);

	/**
	 * Handles a key repeated event from the canvas.
	 * 
	 * @param keyCode
	 *            the key's code.
	 */
	void keyRepeated(int keyCode);
	
	/**
	 * Handles a key released event from the canvas.
	 * 
	 * @param keyCode
	 *            the key's code.
	 */
	void keyReleased(int keyCode);

	/**
	 * Handles a pointer pressed event from the canvas.
	 * 
	 * @param x
	 *            the pointer's <tt>x</tt> axis.
	 * @param y
	 *            the pointer's <tt>y</tt> axis.
	 */
	void pointerPressed(int x, int y);

	/**
	 * Handles a pointer released event from the canvas.
	 * 
	 * @param x
	 *            the pointer's <tt>x</tt> axis.
	 * @param y
	 *            the pointer's <tt>y</tt> axis.
	 */
	void pointerReleased(int x, int y);

	/**
	 * Handles a pointer dragged event from the canvas.
	 * 
	 * @param x
	 *            the pointer's <tt>x</tt> axis.
	 * @param y
	 *            the pointer's <tt>y</tt> axis.
	 */
	void pointerDragged(int x, int y);

	/**
	 * Handles a visibility notification event from the canvas.
	 */
	void showNotify();

	/**
	 * Handles a hiding notification event from the canvas.
	 */
	void hideNotify();

	/**
	 * Handles a size changed event from the canvas.
	 * 
	 * @param w
	 *            the canvas' changed width.
	 * @param h
	 *            the canvas' changed height.
	 */
	void sizeChanged(int w, int h);

	/**
	 * Handle a painting request event from the canvas. The painting context is
	 * specified by the {@link Graphics g} parameter.
	 * 
	 * @param g
	 *            the graphics for the canvas.
	 */
	void paint(Graphics g);

}
