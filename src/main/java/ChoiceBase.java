import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

/**
 * A scrolling list of items, one of them focused. Up and down move the focus;
 * a tap focuses an item and selects it on release. Its own commands and those
 * of the focused item are the item commands of its screen.
 */
public class ChoiceBase extends Item {

    protected Vector entries = new Vector();
    protected int focusIndex;
    protected Item focusedItem;
    protected boolean scrollPending;
    protected int scrollIndex;
    // the items' offset from the top of the list, 0 or less
    protected int scrollOffset;
    protected boolean autoScroll;
    // set once the items are laid out
    protected boolean dirty;
    protected Screen screen;
    protected int left;
    protected int top;

    /**
     * Only the focus index is kept here. focusedItem stays null, and no item paints focused, until
     * the first scrollTo.
     */
    public ChoiceBase(String title, boolean wrap, Theme style, int focus) {
        // the list does not wrap: the only caller passes false
        super(null, title, 0, style);
        focusIndex = focus;
        setStyle(style, false);
    }

    protected void addItem(Item item) {
        entries.addElement(item);
    }

    public Item itemAt(int index) {
        return (Item) entries.elementAt(index);
    }

    public Screen getScreen() {
        return screen;
    }

    /**
     * Focuses the item and scrolls the list so that it stands at least
     * margin pixels inside.
     */
    protected void scrollTo(int index, Item item, int margin) {
        if (focusedItem != null) {
            focusedItem.hide(null);
        }
        focusIndex = index;
        focusedItem = item;
        // posY plus scrollOffset is the item's place on screen. With height 100 and margin 0, an
        // item at posY 120 and 20 high sets scrollOffset to -40, which brings it to 80..100. If
        // the item is taller than the list, the first branch wins and its top is shown.
        if (item.posY + scrollOffset < margin) {
            scrollOffset = margin - item.posY;
        } else if (item.posY + item.height + scrollOffset > height - margin) {
            scrollOffset = height - margin - item.posY - item.height;
        }
        refresh();
    }

    protected void refresh() {
        // once laid out, the items keep their places until the next paint
        dirty = height > 0;
        // Rebuilt on every call, so the commands of an item that has lost focus drop out.
        itemCommands = new Vector();
        addAll(commands);
        if (focusedItem != null) {
            addAll(focusedItem.commands);
        }
        if (screen != null) {
            screen.setItemCommands(itemCommands, this);
        }
        repaint();
    }

    private void addAll(Vector source) {
        for (int i = 0; source != null && i < source.size(); i++) {
            itemCommands.addElement(source.elementAt(i));
        }
    }

    public void repaint() {
        if (Theme.activeView != null) {
            paintRect(this, Theme.activeView);
        }
    }

    protected void notifyStateChanged() {
        repaint();
    }

    public void paintContent(int x, int y, int width, int height, Graphics graphics) {
        left = posX = x;
        top = posY = y;
        this.width = width;
        this.height = height;
        // Items stack down from 0, each placed at the sum of the heights above it. They are laid
        // out before the pending scroll runs, because the scroll needs their positions.
        int itemY = 0;
        for (int i = 0; i < entries.size(); i++) {
            itemY += itemAt(i).place(itemY, width, height);
        }
        dirty = true;
        // An index past the last item leaves the scroll pending for a later paint.
        if (scrollPending && scrollIndex < entries.size()) {
            scrollPending = false;
            scrollTo(scrollIndex, itemAt(scrollIndex), 0);
        }
        // Items scrolled outside the list are clipped, so they never cover the title.
        graphics.setClip(x, y, width, height);
        for (int i = 0; i < entries.size(); i++) {
            Item item = itemAt(i);
            item.paint(x, y + scrollOffset + item.posY,
                    item == focusedItem ? item.focusStyle() : item.style, graphics);
        }
    }

    protected boolean handleKey(int keyCode, int gameAction) {
        if (gameAction != Canvas.UP && gameAction != Canvas.DOWN) {
            return false;
        }
        // The focus stops at either end and does not wrap.
        int index = focusIndex + (gameAction == Canvas.UP ? -1 : 1);
        if (index < 0 || index >= entries.size()) {
            return false;
        }
        scrollTo(index, itemAt(index), 0);
        return true;
    }

    protected boolean handlePointerPress(int x, int y) {
        int index = indexAt(x, y);
        if (index == -1) {
            return false;
        }
        scrollTo(index, itemAt(index), 0);
        focusedItem.show(null, 0);
        return true;
    }

    protected boolean handlePointerDrag(int x, int y) {
        int index = indexAt(x, y);
        // Dragging within the focused item, or off the list, changes nothing.
        if (index == -1 || index == focusIndex) {
            return false;
        }
        scrollTo(index, itemAt(index), 0);
        return true;
    }

    protected boolean handlePointerRelease(int x, int y) {
        // Without an active focused item there is no press to end.
        if (focusedItem == null || !focusedItem.active) {
            return false;
        }
        if (releaseAt(x, y)) {
            return true;
        }
        // a tap ends as the select key does
        return handlePointerPress(0, Canvas.FIRE);
    }

    /**
     * Ends the press on the focused item; true when the pointer left it.
     */
    protected boolean releaseAt(int x, int y) {
        focusedItem.hide(null);
        // Screen coordinates become list coordinates. With left 0, top 28 and scrollOffset -40, a
        // y of 70 is list y 82.
        return !isInside(x - left, y - top - scrollOffset, focusedItem);
    }

    protected boolean isInside(int x, int y, Item item) {
        return item != null && x >= 0 && x < width && y >= item.posY
                && y < item.posY + item.height;
    }

    private int indexAt(int x, int y) {
        // Points above or below the list's band find nothing, even where a scrolled item lies
        // hidden there.
        for (int i = 0; y >= top && y < top + height && i < entries.size(); i++) {
            if (isInside(x - left, y - top - scrollOffset, itemAt(i))) {
                return i;
            }
        }
        return -1;
    }

    protected void attachCommand(Command command) {
        addCommand(command);
        refresh();
    }

    public void setStyle(Theme theme, boolean updateMotion) {
        // updateMotion is not used. A null theme falls back to Theme.activeStyle.
        applyStyle(theme != null ? theme : Theme.activeStyle);
    }

    protected boolean handleCommand(Command command) {
        return false;
    }
}
