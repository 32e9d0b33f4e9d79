import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One line of text in its Theme. Its position (posX, posY) is relative to the
 * list that holds it.
 */
public class Item extends Selectable {

    protected String text;
    protected int type;
    protected Theme style;
    protected int contentWidth;
    protected int contentHeight;
    protected int horizontalGap;
    protected int verticalGap;
    // 0x30 bits: vertical alignment, as in lcdui
    protected int layoutFlags;
    protected boolean fillWidth;
    protected Vector commands;
    protected Vector itemCommands;
    protected Command defaultCommand;
    protected ItemListener itemListener;

    public Item(String label, String text, int type, Theme style) {
        // the label is not shown: an entry shows its text
        this.text = text;
        this.type = type;
        // A null style falls back to Theme.activeStyle.
        applyStyle(style != null ? style : Theme.activeStyle);
    }

    protected void layout(int width, int availableHeight) {
        Font font = fontOf(style);
        // Null text has no width but still takes one font line of height.
        contentWidth = text == null ? 0 : font.stringWidth(text);
        contentHeight = font.getHeight();
    }

    public void paintContent(int x, int y, int width, int height, Graphics graphics) {
        if (text != null) {
            graphics.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void applyStyle(Theme style) {
        super.applyStyle(style);
        this.style = style;
        horizontalGap = style.offsetX;
        verticalGap = style.offsetY;
    }

    public void requestLayout() {
        // items are laid out on every paint
        if (Theme.activeView != null) {
            Theme.activeView.repaint();
        }
    }

    public void addCommand(Command command) {
        // The vector is made on first use, so commands is null until then, which addAll in
        // ChoiceBase accepts. A command already present is not added twice.
        if (commands == null) {
            commands = new Vector();
        }
        if (!commands.contains(command)) {
            commands.addElement(command);
        }
    }

    public void removeCommand(Command command) {
        if (commands != null) {
            commands.removeElement(command);
        }
    }

    /**
     * Lays the item out at the given offset in its list; returns its height.
     */
    int place(int y, int width, int availableHeight) {
        // Every item starts at the list's left edge and takes its full width.
        posX = 0;
        posY = y;
        this.width = width;
        // The content gets what is left inside margins and padding. A width of 240 with margins 2
        // and 2 and padding 4 and 4 leaves 228.
        layout(width - style.marginLeft - style.marginRight - style.paddingLeft
                - style.paddingRight, availableHeight);
        height = contentHeight + style.marginTop + style.marginBottom
                + style.paddingTop + style.paddingBottom;
        return height;
    }

    /**
     * Paints the item at (x, y) with the background, border, font and colour
     * of the given theme.
     */
    void paint(int x, int y, Theme theme, Graphics graphics) {
        // Margins and padding come from the item's own style, not from the theme passed in, so
        // painting an item focused never moves it.
        x += style.marginLeft;
        y += style.marginTop;
        int w = width - style.marginLeft - style.marginRight;
        int h = height - style.marginTop - style.marginBottom;
        if (theme.background != null) {
            paintItem(theme.background, x, y, w, h, graphics);
        }
        if (theme.border != null) {
            paintBorder(theme.border, x, y, w, h, graphics);
        }
        graphics.setFont(fontOf(theme));
        graphics.setColor(theme.getColor());
        // The content is given one line's height, not the whole box.
        paintContent(x + style.paddingLeft, y + style.paddingTop,
                w - style.paddingLeft - style.paddingRight, contentHeight, graphics);
    }

    /**
     * The theme's attribute 1 when it has one, else Theme.focusedStyle.
     */
    Theme focusStyle() {
        Object focus = style.getAttribute(1);
        return focus instanceof Theme ? (Theme) focus : Theme.focusedStyle;
    }

    static Font fontOf(Theme style) {
        return style.font != null ? style.font : Theme.defaultFont;
    }
}
