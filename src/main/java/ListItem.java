import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An entry of a MarkableList. In modes 1 (exclusive) and 2 (multiple) a
 * circle or a box before the text is filled while the entry is selected.
 */
public class ListItem extends ImageItem {

    protected boolean selected;
    protected boolean hasAction;
    protected int mode;

    public ListItem(String text, Image image, int mode, Theme theme) {
        super(null, text, image, theme);
        this.mode = mode;
        // an entry of an implicit list is an action
        hasAction = mode == Choice.IMPLICIT;
    }

    public String getLabel() {
        return text;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The select key is down on this entry; its release selects it.
     */
    public void activate() {
        show(null, 0);
    }

    public void runAction() {
        // Nothing runs unless both a listener and a default command are set.
        if (itemListener != null && defaultCommand != null) {
            itemListener.commandAction(defaultCommand, this);
        }
    }

    public void setTheme(Theme theme) {
        applyStyle(theme);
    }

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    protected void layout(int width, int availableHeight) {
        // The text lays out in the width left after the mark. The mark is then counted back into
        // contentWidth.
        super.layout(width - markWidth(), availableHeight);
        contentWidth += markWidth();
    }

    public void paintContent(int x, int y, int width, int height, Graphics graphics) {
        int mark = markWidth();
        // With a font 16 high and a gap of 4, the mark is 20 wide and the circle or box is 12,
        // drawn 2 below the top.
        int size = mark - horizontalGap - 4;
        if (mode == Choice.EXCLUSIVE && selected) {
            graphics.fillArc(x, y + 2, size, size, 0, 360);
        } else if (mode == Choice.EXCLUSIVE) {
            graphics.drawArc(x, y + 2, size, size, 0, 360);
        } else if (mode == Choice.MULTIPLE && selected) {
            graphics.fillRect(x, y + 2, size, size);
        } else if (mode == Choice.MULTIPLE) {
            graphics.drawRect(x, y + 2, size, size);
        }
        // In implicit mode the mark is 0 wide, so the text starts at x.
        super.paintContent(x + mark, y, width - mark, height, graphics);
    }

    private int markWidth() {
        return mode == Choice.IMPLICIT ? 0 : fontOf(style).getHeight() + horizontalGap;
    }
}
