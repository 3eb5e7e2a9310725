/*
 * Generates a Sudoku puzzle as 81 row-major strings, with the empty string for a blank cell.
 * genpuzzle places random non-conflicting digits in a 1-based 10x10 grid whose row and column 0
 * are unused. It then asks SudokuSolver for a full solution and starts over with new random digits
 * until one is found. getstrings(answer, level) copies extra cells from that solution into the
 * puzzle. All state is static, so getstrings(answer, level) reads whatever grid the last genpuzzle
 * call left.
 */
package sk.minotra.masterofsudokugame.game;

import simple.debug.DebugOutput;

import sk.minotra.masterofsudokugame.util.RandomNum;

public class SudokuGenerator{

	/**
	 * Per-box digit marks: MARK[box][digit] becomes 1 once that digit is placed in the box
	 * numbered by decide_mesh.
	 */
	private static int[][] MARK;

	private static String[] s;

	/**
	 * Placement target: the placing loop stops only when count passes cells, so 21 givens are
	 * placed. count also grows for each cell revealed later.
	 */
	public static int cells;
	public static int count;
	public static int[][] maze;
	/**
	 * mark_row[row][digit] and mark_col[col][digit] record the digits already used in each row and
	 * column, so each placement check is a direct lookup.
	 */
	private static int[][] mark_row;
	private static int[][] mark_col;
	public static boolean cancelled;
	
	public SudokuGenerator() {
	}
	
	protected String[] genpuzzle(int level){
		cells = 20;
        count = 0;
        cancelled = false;
        String[] ans = null;
        boolean notsolvable = true;
        maze = new int[10][10];
        mark_row = new int[10][10];
        mark_col = new int[10][10];
        MARK = new int[10][10];
        DebugOutput.trace(100, "SudokuGenerator", "genpuzzle");

        // Fill random cells until count exceeds the cells value, repeat until the puzzle is solvable
        while(notsolvable){
            initialize();
            count = 0;
            try {
            	Thread.sleep(1);
			} catch (Exception e) {
			}
            // Runs until count reaches cells+1 (21). A random digit t goes into a random cell only
            // if the cell is empty and t is unused in its row, column and box, so the givens never
            // conflict, though they may still have no solution.
            while(count <= cells){
                // ((x+1)%9)+1 maps a non-negative random value into 1..9; for example 17 gives
                // (18%9)+1 = 1.
                int t = ((RandomNum.getRandomUInt(98727)+1)%9)+1;
                int r = ((RandomNum.getRandomUInt(49837)+1)%9)+1;
                int c = ((RandomNum.getRandomUInt(28320)+1)%9)+1;
                int c_mesh = decide_mesh(r,c);
                if(maze[r][c] == 0 && r != 0 && c != 0 && t != 0 && mark_row[r][t] == 0 && mark_col[c][t] == 0 && MARK[c_mesh][t] == 0 ){
                	maze[r][c] = t;
                	mark_row[r][t] = 1;
                	mark_col[c][t]= 1;
                	MARK[c_mesh][t] = 1;
                	count = count + 1;
                }
            }

            // The no-argument getstrings writes "0" for blank cells, which the solver treats as
            // empty. A null answer, meaning no solution or the solver's two-second limit passed,
            // restarts the loop with fresh givens.
            ans = new SudokuSolver().getAnswer(this.getstrings());
            if(ans != null){
        		notsolvable = false;
        	}
     }
        // maze still holds only the givens here, because the solver fills its own separate static
        // grid.
        String[] ret = this.getstrings(ans, level);
        return ret;
	}
	
	/* Function to decide the mesh to which a given position belongs*/
	protected int decide_mesh(int r,int c){
		// Numbers the 3x3 boxes 1 to 9 in row-major order from 1-based coordinates. For example,
		// r=5, c=8 takes the r<7 branch and the last column band, giving 6. The initial 4 is
		// always overwritten.
		int ret_value = 4;
		if(r < 4){
			if(c < 4)
				ret_value = 1;
			else if(c < 7)
				ret_value = 2;
			else
				ret_value = 3;
		}
		else if(r < 7){
			if(c < 4)
				ret_value = 4;
			else if(c < 7)
				ret_value = 5;
			else
				ret_value = 6;
		}
		else{
			if(c < 4)
				ret_value = 7;
			else if(c < 7)
				ret_value = 8;
			else
				ret_value = 9;
		}
		return ret_value;
	}
	
	
	protected String[] getstrings(String[] answer, int level){
		DebugOutput.traceIn(100, "SudokuGenerator", "getstrings");
		int k = 0;
		int c = 25;
		s = new String[81];
		
		// Each level reveals five fewer extra cells: level 0 adds 25 and level 2 adds 15.
		c = c - level*5;
		
		for(int i = 1; i < 10; i++){
			for(int j = 1; j< 10; j++){
				// Givens become their digit as a string, blanks the empty string.
				if(maze[i][j] != 0)
					s[k++] = new String(maze[i][j] + "");
				else
					s[k++] = new String("");
			}
		} 
		
		// Reveal additional cells from the answer
		while(c != 0){
            int r = ((RandomNum.getRandomUInt(49837)+1)%9)+1;
            int c1 = ((RandomNum.getRandomUInt(28320)+1)%9)+1;
            if(maze[r][c1] == 0){
            	count = count + 1;
            	// Row-major index into the 81-entry arrays; for example r=2, c1=3 gives 9+2 = 11.
            	int z = ((r-1)*9) + (c1-1);
            	s[z] = answer[z];
            	// Making the cell nonzero stops the same cell from being picked and counted twice.
            	maze[r][c1] = 1;
            	c--;
            }
		}
		DebugOutput.trace(100, "SudokuGenerator", "after");
		DebugOutput.traceOut(100, "SudokuGenerator", "getstrings");
		return s;
	}
	protected String[] getstrings(){
		int k = 0;
		s = new String[81];
		for(int i = 1; i < 10; i++){
			for(int j = 1; j< 10; j++){
				s[k++] = new String(maze[i][j] + "");
			}
		} 
		return s;
	}

	/* Initialize the arrays to fill the puzzle */
	protected void initialize(){
		for(int i = 0;i < 10;i++){
	        for(int j = 0;j < 10;j++){
	            maze[i][j] = 0;
	            mark_row[i][j] = 0;
	            mark_col[i][j] = 0;
	            MARK[i][j] = 0;
	        }
	     }
	}

}
