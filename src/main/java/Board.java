/**
 * The 7x7 peg-solitaire board. A layout holds one character a cell, row by
 * row: 'o' a peg, '.' an empty hole, anything else no hole.
 */
class Board {
    static final String ENGLISH =
            "  ooo  " +
            "  ooo  " +
            "ooooooo" +
            "ooo.ooo" +
            "ooooooo" +
            "  ooo  " +
            "  ooo  ";

    // cell states: 0 = empty hole, 1 = peg, 3 = not part of the board
    private final int[][] cells = new int[7][7];
    private String layout = ENGLISH;
    private int moves;
    private int pickedCol = -1;
    private int pickedRow = -1;

    Board(TouchSenku owner) {
        // the canvas tells the owner of the game's end
        reset();
    }

    void load(String layout) {
        this.layout = layout;
    }

    void reset() {
        for (int i = 0; i < 49; i++) {
            char c = layout.charAt(i);
            cells[i % 7][i / 7] = c == 'o' ? 1 : (c == '.' ? 0 : 3);
        }
        moves = 0;
        pickedCol = -1;
    }

    int getCell(int col, int row) {
        if (!inside(col, row)) {
            return 3;
        }
        if (col == pickedCol && row == pickedRow) {
            return 2;
        }
        if (pickedCol != -1 && canJump(pickedCol, pickedRow, col, row)) {
            return 10 + cells[col][row];
        }
        return cells[col][row];
    }

    boolean canPick(int col, int row) {
        return inside(col, row) && cells[col][row] == 1
                && (canJump(col, row, col + 2, row) || canJump(col, row, col - 2, row)
                || canJump(col, row, col, row + 2) || canJump(col, row, col, row - 2));
    }

    void pick(int col, int row) {
        if (canPick(col, row)) {
            pickedCol = col;
            pickedRow = row;
        }
    }

    void drop(int col, int row) {
        if (pickedCol != -1 && canJump(pickedCol, pickedRow, col, row)) {
            cells[pickedCol][pickedRow] = 0;
            cells[(pickedCol + col) / 2][(pickedRow + row) / 2] = 0;
            cells[col][row] = 1;
            moves++;
        }
        pickedCol = -1;
    }

    boolean isFinished() {
        for (int i = 0; i < 49; i++) {
            if (canPick(i % 7, i / 7)) {
                return false;
            }
        }
        return true;
    }

    int getRemaining() {
        int pegs = 0;
        for (int i = 0; i < 49; i++) {
            if (cells[i % 7][i / 7] == 1) {
                pegs++;
            }
        }
        return pegs;
    }

    int getMoveCount() {
        return moves;
    }

    // a jump goes two cells straight, over a peg, into an empty hole
    private boolean canJump(int col, int row, int toCol, int toRow) {
        int dc = toCol - col;
        int dr = toRow - row;
        return inside(toCol, toRow) && cells[toCol][toRow] == 0
                && (dc == 0 && (dr == 2 || dr == -2) || dr == 0 && (dc == 2 || dc == -2))
                && cells[col + dc / 2][row + dr / 2] == 1;
    }

    private boolean inside(int col, int row) {
        return col >= 0 && col < 7 && row >= 0 && row < 7;
    }
}
