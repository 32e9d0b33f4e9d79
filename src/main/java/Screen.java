/*
 * Puts a ChoiceBase list under a title on a View of its own and acts as that view's handler. Each
 * key and pointer event goes to the content and is followed by content.refresh(), which rebuilds
 * the item commands and hands them back through setItemCommands. handleCommand gives an item
 * command to its item's listener, else lets the content consume the command, else passes it on to
 * the CommandListener.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

/**
 * A title above its content, shown on its own View. The commands that the
 * content does not consume go to the screen's CommandListener.
 */
public class Screen implements CanvasHandler {

    /**
     * Set outside this class; every event handler and paint uses it without a null check, so it
     * must be set before the view receives events.
     */
    protected ChoiceBase content;
    final View view;
    private final String title;
    private CommandListener listener;
    /**
     * Kept so the next call can take exactly these commands off the view again.
     */
    private Vector itemCommands = new Vector();
    private Item commandItem;

    public Screen(String title, Theme style, boolean fullScreen) {
        // the screen paints in Theme's title style and default background
        this.title = title;
        view = new View(this);
        view.setFullScreenMode(fullScreen);
    }

    public void show() {
        // Set before display so that ChoiceBase.repaint and Item.requestLayout, which paint
        // through Theme.activeView, reach this view.
        Theme.activeView = view;
        Theme.midletDisplay.setCurrent(view);
    }

    public void setCommandListener(CommandListener listener) {
        this.listener = listener;
    }

    public void addCommand(Command command) {
        view.addCommand(command);
    }

    public void removeCommand(Command command) {
        view.removeCommand(command);
    }

    /**
     * Shows the commands of an item in place of the item commands before.
     */
    public void setItemCommands(Vector commands, Item item) {
        for (int i = 0; i < itemCommands.size(); i++) {
            view.removeCommand((Command) itemCommands.elementAt(i));
        }
        itemCommands = new Vector();
        for (int i = 0; commands != null && i < commands.size(); i++) {
            itemCommands.addElement(commands.elementAt(i));
            view.addCommand((Command) commands.elementAt(i));
        }
        commandItem = item;
    }

    public void handleCommand(Command command) {
        // An item command whose item has no listener falls through to the content and then to the
        // screen's listener.
        if (itemCommands.contains(command) && commandItem.itemListener != null) {
            commandItem.itemListener.commandAction(command, commandItem);
        } else if (!content.handleCommand(command)) {
            fireCommand(command);
        }
        // Refreshed after every command, since a command may change the focus or swap the focused
        // item's commands.
        content.refresh();
    }

    public void fireCommand(Command command) {
        if (listener != null) {
            // The view, not this screen, is the source, so a listener tells screens apart by
            // comparing against their view field.
            listener.commandAction(command, view);
        }
    }

    public boolean isSelectKey(int keyCode, int gameAction) {
        return gameAction == Canvas.FIRE;
    }

    public void keyPressed(int keyCode) {
        content.handleKey(keyCode, view.getGameAction(keyCode));
        content.refresh();
    }

    public void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }

    public void keyReleased(int keyCode) {
        Item item = content.focusedItem;
        // A key release acts only for FIRE on an active focused item; hide ends its pressed look
        // before the same call that ChoiceBase.handlePointerRelease makes at the end of a tap.
        if (isSelectKey(keyCode, view.getGameAction(keyCode)) && item != null && item.active) {
            item.hide(null);
            content.handlePointerPress(0, Canvas.FIRE);
            content.refresh();
        }
    }

    public void pointerPressed(int x, int y) {
        content.handlePointerPress(x, y);
        content.refresh();
    }

    public void pointerReleased(int x, int y) {
        content.handlePointerRelease(x, y);
        content.refresh();
    }

    public void pointerDragged(int x, int y) {
        content.handlePointerDrag(x, y);
        content.refresh();
    }

    public void showNotify() {
    }

    public void hideNotify() {
    }

    public void sizeChanged(int w, int h) {
        view.repaint();
    }

    public void paint(Graphics g) {
        int w = view.getWidth();
        int h = view.getHeight();
        Theme.defaultBackground.paint(0, 0, w, h, g);
        Theme style = Theme.titleStyle;
        g.setFont(style.font);
        g.setColor(style.getColor());
        g.drawString(title, style.paddingLeft, style.paddingTop, Graphics.TOP | Graphics.LEFT);
        // Example: a title font 16 high with paddings of 2 and 2 gives top 20, so on a view 320
        // high the content gets 300 pixels from y 20. titleStyle must carry a font, because it is
        // read without the fallback in Item.fontOf.
        int top = style.font.getHeight() + style.paddingTop + style.paddingBottom;
        content.paintContent(0, top, w, h - top, g);
    }
}
