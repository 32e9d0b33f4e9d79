/*
 * Draws a 7 by 7 grid of cells from a Board and turns touch and key input into pick and drop calls
 * on it, with a GameState supplying the seconds shown in the top right corner. A pointer press on
 * a pickable cell picks it and drags a black disc with the pointer until the release drops it on
 * the cell underneath. The arrow keys move a green cursor, and FIRE or GAME_A picks or drops at
 * the cursor. When a drop leaves the board finished, the clock is stopped and the remaining count
 * and move count go to the owner's gameOver. A thread started by the constructor keeps handing the
 * canvas to Repainter once a second.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

class BoardCanvas extends Canvas implements Runnable {
    private Thread thread;
    private GameState game;
    private Board board;
    private int pointerX = 0;
    private int pointerY = 0;
    private int cursorCol = 0;
    private int cursorRow = 0;
    /**
     * Initial sizes come from the canvas at construction, and paint recomputes all four on every
     * draw. The pointer handlers convert coordinates with whatever cellWidth and cellHeight the
     * last paint left: width 240 gives cells 34 wide, so x 100 maps to column 2.
     */
    int width = getWidth();
    int height = getHeight();
    int cellWidth = width / 7;
    int cellHeight = height / 7;
    /**
     * True while no piece is being dragged by the pointer. Only pointerPressed clears it and
     * pointerReleased always sets it back. Key picks leave it true, so no floating disc is drawn
     * for them.
     */
    boolean idle = true;
    private TouchSenku owner;

    BoardCanvas(TouchSenku owner) {
        this.owner = owner;
        game = new GameState();
        board = new Board(this.owner);
        // newGame runs before the thread starts, so the first timed repaint already sees a reset
        // game and board.
        newGame();
        thread = new Thread(this);
        thread.start();
    }

	/**
	 * Loops forever, handing this canvas to Repainter.repaint every second, the same call the
	 * input handlers make after a change. An interrupt is swallowed and the loop carries on.
	 */
	public void run() {
		while (true) {
			try {
				Repainter.repaint(this);
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
		}
	}

    protected void paint(Graphics g) {
        width = getWidth();
        height = getHeight();
        cellWidth = width / 7;
        cellHeight = height / 7;
        g.setGrayScale(255);
        g.fillRect(0, 0, width, height);
        drawCells(g);
        if (!idle) {
            g.setGrayScale(0);
            // The dragged disc is drawn over the grid, shifted by half a cell so it sits around
            // the pointer.
            g.fillArc(this.pointerX - cellWidth / 2, this.pointerY - cellHeight / 2, cellWidth - 6, cellHeight - 6, 0, 360);
        }
        g.setColor(0x00FF00);
        g.drawRect(this.cursorCol * cellWidth + 2, this.cursorRow * cellHeight + 2, cellWidth - 4, cellHeight - 4);
        drawScore(g);
    }

    public void pointerPressed(int x, int y) {
        // Only a press on a cell the board allows to be picked starts a drag. Other presses change
        // nothing, and their release still just resets idle.
        if (this.board.canPick(x / cellWidth, y / cellHeight)) {
            idle = false;
            this.board.pick(x / cellWidth, y / cellHeight);
            this.pointerX = x;
            this.pointerY = y;
            Repainter.repaint(this);
        }
    }

    public void pointerReleased(int x, int y) {
        if (!idle) {
            // Drops on the cell under the release point. The game ends only when this drop leaves
            // the board finished.
            this.board.drop(x / cellWidth, y / cellHeight);
            if (this.board.isFinished()) {
                game.stop();
                owner.gameOver(this.board.getRemaining(), this.board.getMoveCount());
            }
        }
        idle = true;
        Repainter.repaint(this);
    }

    public void pointerDragged(int x, int y) {
        if (!idle) {
            this.pointerX = x;
            this.pointerY = y;
            Repainter.repaint(this);
        }
    }

    protected void drawCells(Graphics g) {
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 7; j++) {
                // For example a cell value of 12 gives highlight 1 and mode 2: a gray outline and
                // gray disc with a red frame. Mode 0 draws a black outline only, mode 1 adds a
                // black disc, and units digits of 3 or more are not drawn at all.
                int cell = this.board.getCell(i, j);
                // Tens digit: highlight flag, units digit: cell state
                int highlight = cell / 10;
                int mode = cell % 10;
                if (mode < 3) {
                    if (mode == 2) {
                        g.setGrayScale(180);
                    } else {
                        g.setGrayScale(0);
                    }
                    g.drawRect(i * cellWidth, j * cellHeight, cellWidth, cellHeight);
                    if (mode == 1 || mode == 2) {
                        g.fillArc(i * cellWidth + 3, j * cellHeight + 6, cellWidth - 6, cellHeight - 6, 0, 360);
                    }
                    if (highlight == 1) {
                        drawHighlight(g, i, j);
                    }
                }
            }
        }
    }

    protected void drawHighlight(Graphics g, int i, int j) {
        g.setColor(0xFF0000);
        g.drawRect(i * cellWidth + 1, j * cellHeight + 1, cellWidth - 2, cellHeight - 2);
    }

    protected void drawScore(Graphics g) {
        g.setGrayScale(0);
        g.drawString(game.getSeconds() + " seg", width, 0, Graphics.TOP | Graphics.RIGHT);
    }

    public void restart() {
        newGame();
    }

    protected void newGame() {
        game.reset();
        board.reset();
        Repainter.repaint(this);
    }

    public void loadGame(String layout) {
        game.reset();
        this.board.load(layout);
        // Unlike newGame, the board is first loaded with the given layout and reset afterwards.
        this.board.reset();
        Repainter.repaint(this);
    }

    public void keyReleased(int keyCode) {
        switch (getGameAction(keyCode)) {
            case Canvas.UP:
                // Cursor moves wrap around the grid: UP from row 0 goes to row 6, DOWN from row 6
                // goes to row 0, and LEFT and RIGHT do the same for columns.
                this.cursorRow = this.cursorRow == 0 ? 6 : (this.cursorRow - 1) % 7;
                break;
            case Canvas.DOWN:
                this.cursorRow = this.cursorRow == 6 ? 0 : (this.cursorRow + 1) % 7;
                break;
            case Canvas.LEFT:
                this.cursorCol = this.cursorCol == 0 ? 6 : (this.cursorCol - 1) % 7;
                break;
            case Canvas.RIGHT:
                this.cursorCol = this.cursorCol == 6 ? 0 : (this.cursorCol + 1) % 7;
                break;
            case Canvas.FIRE:
            case Canvas.GAME_A:
                // Picks the cell under the cursor when allowed, and otherwise tries to drop there,
                // checking for the end of the game after each drop attempt.
                if (this.board.canPick(this.cursorCol, this.cursorRow)) {
                    this.board.pick(this.cursorCol, this.cursorRow);
                } else {
                    this.board.drop(this.cursorCol, this.cursorRow);
                    if (this.board.isFinished()) {
                        game.stop();
                        owner.gameOver(this.board.getRemaining(), this.board.getMoveCount());
                    }
                }
                break;
        }
        Repainter.repaint(this);
    }
}
