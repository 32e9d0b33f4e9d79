/*
 * A choice list of ListItem entries that runs in one of three modes. Exclusive mode keeps at most
 * one selected index. Multiple mode lets each item be marked or unmarked through per-item Mark and
 * Unmark commands. Implicit mode reports the focused item as the selection and fires a select
 * command on its screen when an item is chosen. Keys, pointer events and commands all funnel into
 * setSelectedIndex or setItemMarked, followed by notifyStateChanged except in implicit mode. A
 * pointer drag over the focused item emulates a FIRE key and leaves a pending flag that the next
 * release consumes.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

public class MarkableList extends ChoiceBase implements ItemListener {

    public static final Command markCommand = new Command("Mark",
            Command.ITEM, 9);
    public static final Command unmarkCommand = new Command("Unmark",
            Command.ITEM, 10);

    /**
     * Index of the single selected item in non-marking modes, or -1 when none. Appends and
     * setSelectedIndex keep it in step with the items' selected flags.
     */
    private int selectedIndex = -1;
    private boolean markMode;
    protected int mode;

    /**
     * Set only in implicit mode. There getSelectedIndex returns the focused index, and choosing an
     * item fires a select command.
     */
    private boolean forceSelect;
    private Command selectCommand;
    /**
     * Receives commands this list does not handle itself. setSelectCommand fills it from the
     * previous itemListener while it is still null.
     */
    private ItemListener listener;
    /**
     * Set by a drag that emulated a select and cleared by the next pointer release, so only that
     * release is treated as a select.
     */
    private boolean pointerPending;

    public MarkableList(String title, int mode, ListItem[] items, Theme style,
            boolean smartScroll) {
        super(title, false, style, -1);

        // Modes: 1 = single selection, 2 = marking, 3 = implicit
        switch (mode) {
        case Choice.MULTIPLE:
            markMode = true;
            break;

        case Choice.EXCLUSIVE:
            break;

        case Choice.IMPLICIT:
            if (!smartScroll) {
                throw new IllegalArgumentException();
            }
            forceSelect = true;
            scrollPending = true;
            break;

        default: throw new IllegalArgumentException();
        }

        // mode is stored before the items are appended because append checks it for exclusive
        // selection.
        this.mode = mode;

        // Items are appended in order, so in exclusive mode the last pre-selected item wins. With
        // items 0 and 2 selected, item 0 is cleared and the selected index ends as 2.
        if (items != null) {
            for (int i = 0; i < items.length; ++i) {
                append(items[i]);
            }
        }
    }

    protected static ListItem[] createItems(String[] labels, Image[] images,
            int mode, Theme theme) {
        // Images are optional, but when present they must pair one to one with the labels. With
        // images null every item gets a null image.
        if (images != null && images.length != labels.length) {
            throw new IllegalArgumentException();
        }
        
        ListItem[] items = new ListItem[labels.length];

        for (int i = 0; i < labels.length; ++i) {
            Image image = null;
            if (images != null) {
                image = images[i];
            }
            items[i] = new ListItem(labels[i], image, mode, theme);
        }

        return items;
    }

    public ListItem getItem(int index) {
        return (ListItem) entries.get(index);
    }

    public int append(ListItem item) {
        return append(item, null);
    }

    /**
     * The theme is applied after the item is added. The returned index is the item's position at
     * the end of the list.
     */
    public int append(ListItem item, Theme theme) {
        addItem(item);
        if (theme != null) {
            item.setTheme(theme);
        }

        int index = entries.size() - 1;

        if (mode == Choice.EXCLUSIVE && item.selected) {
            if (selectedIndex != -1) {
                ((ListItem)itemAt(selectedIndex)).setSelected(false);
            }
            selectedIndex = index;
        }

        // In marking mode each appended item gets the Mark or Unmark command matching its selected
        // state, and it reports to this list.
        if (markMode) {
            setItemMarked(item, item.selected);
            item.setItemListener(this);
        }

        return index;
    }

    /**
     * Returns -1 in marking mode or when the list is empty. In implicit mode the focused index
     * wins whenever something has focus; otherwise the stored selection is returned, which may
     * itself be -1.
     */
    public int getSelectedIndex() {
        if (!markMode && entries.size() != 0) {
            if (forceSelect && focusIndex != -1) {
                return focusIndex;
            }
            return selectedIndex;
        } else {
            return -1;
        }
    }

    /**
     * In marking mode state sets that item's mark. Otherwise only a true state has effect: the old
     * selection is cleared and index becomes the new one, with -1 clearing it. A false state
     * returns early and skips the refresh below.
     */
    public void setSelectedIndex(int index, boolean state) {
        if (markMode) {
            setItemMarked((ListItem) entries.get(index), state);
        } else {
            if (!state) {
                return;
            }
            if (selectedIndex != -1) {
                ((ListItem) entries.get(selectedIndex)).setSelected(false);
            }
            if (index != -1) {
                ListItem item = (ListItem) entries.get(index);
                item.setSelected(true);
                // With autoScroll the list scrolls to the item at once when dirty; otherwise it
                // records scrollPending and scrollIndex instead.
                if (autoScroll) {
                    if (dirty) {
                        scrollTo(index, item, 0);
                    } else {
                        scrollPending = true;
                        scrollIndex = index;
                    }
                }
            }
            selectedIndex = index;
        }

        if (dirty) {
            dirty = false;
            refresh();
        }
    }

    protected boolean handleKey(int keyCode, int gameAction) {
        if (entries.size() == 0) {
            // Allow parent class to handle the event
            return super.handleKey(keyCode, gameAction);
        }

        boolean redraw;

        // The select-key check is made before the parent class gets the key.
        boolean selectKey = getScreen().isSelectKey(keyCode, gameAction);

        // Allow parent class to handle the event
        redraw = super.handleKey(keyCode, gameAction);

        if (!redraw) {
            ListItem cursorItem = (ListItem)focusedItem;

            if (selectKey && cursorItem != null) {
                // Activate the focused item on the select key
                cursorItem.activate();
                redraw = true;
            } else if (keyCode >= Canvas.KEY_NUM1
                    && keyCode <= Canvas.KEY_NUM9) {
                // Handle number keys as shortcuts
                int key = keyCode - Canvas.KEY_NUM1;

                // Number keys 1 to 9 have consecutive codes, so KEY_NUM3 gives key 2 and selects
                // the third entry. This happens only if that entry exists and its type is not 0.
                if (key < entries.size() && getItem(key).type != 0) {
                    setSelectedIndex(key, true);

                    // An implicit list fires its select command on its screen instead of notifying
                    // a state change, using the shared Select command if none is set.
                    if (forceSelect) {
                        Screen screen = getScreen();
                        if (screen != null) {
                            Command cmd;

                            if (selectCommand != null) {
                                cmd = selectCommand;
                            } else {
                                cmd = ListScreen.SELECT_COMMAND;
                            }

                            screen.fireCommand(cmd);
                        }
                    } else {
                        notifyStateChanged();
                    }

                    repaint();

                    redraw = true;
                }
            }
        }

        return redraw;
    }

    /**
     * The opposite command is removed before the new one is added, so a marked item offers only
     * Unmark and an unmarked one only Mark.
     */
    protected void setItemMarked(ListItem item, boolean state) {
        item.setSelected(state);

        if (markMode) {
            if (state) {
                item.removeCommand(markCommand);
                item.addCommand(unmarkCommand);
            } else {
                item.removeCommand(unmarkCommand);
                item.addCommand(markCommand);
            }
        }
    }

    /**
     * Handles a select event. If the screen reports a select key, the
     * behavior depends on the mode and the state of the currently focused
     * item.
     */
    protected boolean handlePointerPress(int x, int y) {
        // The two arguments reach isSelectKey as a key code and a game action;
        // handlePointerRelease calls this with 0 and Canvas.FIRE.
        if (getScreen().isSelectKey(x, y)) {
            ListItem cursorItem = (ListItem) focusedItem;
            if (cursorItem != null) {
                // Make a copy of the selected state for later use
                boolean selected = cursorItem.selected;

                if (markMode) {
                    // Toggle mark state of selected item
                    setItemMarked(cursorItem, !selected);
                } else if (!selected) {
                    setSelectedIndex(focusIndex, true);
                }

                // Listeners are told of the change only when a mark toggled or an unselected item
                // became selected, and never in implicit mode.
                if ((markMode || !selected) && mode != Choice.IMPLICIT) {
                    notifyStateChanged();
                }

                if (cursorItem.hasAction) {
                    cursorItem.runAction();
                    if (forceSelect) {
                        // This is an implicit screen, so emulate a
                        // select action
                        Screen screen = getScreen();
                        if (screen != null) {
                            Command cmd;

                            if (selectCommand != null) {
                                cmd = selectCommand;
                            } else {
                                cmd = ListScreen.SELECT_COMMAND;
                            }

                            screen.fireCommand(cmd);
                        }
                    }
                }

                // Returns true when the focused item was not selected before this call, and true
                // when nothing has focus.
                return !selected;
            }

            return true;
        } else {
            // Allow parent class to handle the event
            return super.handlePointerPress(x, y);
        }
    }

    protected boolean handlePointerDrag(int x, int y) {
        int oldIndex = focusIndex;

        boolean redraw = super.handlePointerDrag(x, y);

        // Coordinates are made relative to the list and its scroll position before testing whether
        // they fall on the focused item.
        x -= left;
        y -= (top + scrollOffset);

        // When the parent handled the drag or the point lies on the focused item, a FIRE key is
        // emulated through handleKey with key code 0.
        boolean inside = redraw || isInside(x, y, focusedItem);

        if (inside) {
            // Emulate a select key press
            pointerPending = true;
            redraw |= handleKey(0, Canvas.FIRE);
        }

        return redraw;
    }

    protected boolean handlePointerRelease(int x, int y) {
        if (pointerPending) {
            pointerPending = false;

            // The release is first offered to releaseAt. Only if that does not handle it is a
            // select emulated, and only a release neither step handles goes on to the parent
            // class.
            boolean done = releaseAt(x, y);

            // Otherwise treat the release as a select key event
            if (!done) {
                done = handlePointerPress(0, Canvas.FIRE);
            }

            if (done) {
                return true;
            }
        }

        return super.handlePointerRelease(x, y);
    }

    /**
     * Sets the command used to select an item.
     */
    public void setSelectCommand(Command selectCmd) {
        // Marking lists drop the Mark command. Other lists drop the shared Select command and any
        // earlier custom one before the new command is attached.
        if (mode == Choice.MULTIPLE) {
            removeCommand(markCommand);
        } else {
            removeCommand(ListScreen.SELECT_COMMAND);
            if (selectCommand != null) {
                removeCommand(selectCommand);
            }
        }
        // The previous itemListener is kept only while listener is still null. Afterwards this
        // list takes over as itemListener.
        if (listener == null) {
            listener = itemListener;
        }
        attachCommand(selectCmd);
        selectCommand = selectCmd;
        // The new command also becomes the default command.
        defaultCommand = selectCommand;
        itemListener = this;
    }

    /**
     * Set the theme associated with this list.
     */
    public void setStyle(Theme theme, boolean updateMotion) {
        super.setStyle(theme, updateMotion);
        if (mode != Choice.MULTIPLE) {
            if (mode == Choice.EXCLUSIVE) {
                // Exclusive lists without item commands get the shared Select command attached.
                if (itemCommands == null) {
                    attachCommand(ListScreen.SELECT_COMMAND);
                }
            }
        }
        itemListener = this;
    }


    public void commandAction(Command cmd, Selectable source) {
        // Only commands whose source is this list are handled; others are ignored.
        if (source == this) {
            handleCommand(cmd);
        }
    }

    /**
     * Select, Mark and any custom select command select the focused item, and Unmark clears it,
     * which only takes effect in marking mode. Both notify except in implicit mode, and without
     * focus they fall through to the parent class. A select returns false in implicit mode. Other
     * commands go to the saved listener when one is set.
     */
    protected boolean handleCommand(Command cmd) {
        if (cmd == ListScreen.SELECT_COMMAND || cmd == markCommand
                || cmd == selectCommand) {
            if (focusIndex != -1) {
                setSelectedIndex(focusIndex, true);
                if (mode != Choice.IMPLICIT) {
                    notifyStateChanged();
                }
                return !forceSelect;
            }
        } else if (cmd == unmarkCommand) {
            if (focusIndex != -1) {
                setSelectedIndex(focusIndex, false);
                if (mode != Choice.IMPLICIT) {
                    notifyStateChanged();
                }
                return true;
            }
        } else if (listener != null) {
            listener.commandAction(cmd, this);
            return true;
        }

        return super.handleCommand(cmd);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

}
