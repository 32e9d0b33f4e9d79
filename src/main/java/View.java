/*
 * Each lcdui callback, whether painting, key, pointer, visibility or size, goes straight to the
 * screen with its arguments unchanged. The view keeps no state of its own beyond that handler.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The lcdui Canvas that shows a Screen: it hands the screen its canvas events
 * and, through a CommandForwarder, its commands.
 */
class View extends Canvas implements RectPainter {

    /**
     * This is the Screen passed to the constructor, seen through its CanvasHandler type.
     */
    private final CanvasHandler handler;

    View(Screen screen) {
        handler = screen;
        // A Displayable holds only one command listener, so setting another one later would
        // replace this forwarding.
        setCommandListener(new CommandForwarder(screen));
    }

    protected void paint(Graphics g) {
        handler.paint(g);
    }

    protected void keyPressed(int keyCode) {
        handler.keyPressed(keyCode);
    }

    protected void keyRepeated(int keyCode) {
        handler.keyRepeated(keyCode);
    }

    protected void keyReleased(int keyCode) {
        handler.keyReleased(keyCode);
    }

    protected void pointerPressed(int x, int y) {
        handler.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        handler.pointerReleased(x, y);
    }

    protected void pointerDragged(int x, int y) {
        handler.pointerDragged(x, y);
    }

    protected void showNotify() {
        handler.showNotify();
    }

    protected void hideNotify() {
        handler.hideNotify();
    }

    protected void sizeChanged(int w, int h) {
        handler.sizeChanged(w, h);
    }
}
