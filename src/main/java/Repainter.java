/*
 * Asks a canvas to repaint its whole area; lcdui only queues the request.
 */
import javax.microedition.lcdui.Canvas;

class Repainter {
    static void repaint(Canvas canvas) {
        canvas.repaint();
    }
}
