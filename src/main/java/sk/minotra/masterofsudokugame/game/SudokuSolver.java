/*
 * Solves or checks a Sudoku given as 81 row-major strings, using a 1-based 10x10 grid plus row,
 * column and box digit marks. getAnswer loads the givens and runs an iterative backtracking search
 * with an explicit stack. It returns the filled grid as strings, or null on a dead end or after
 * two seconds. checkAnswer validates a fully entered grid, and compareSolution compares two string
 * arrays entry by entry. The grids are static and rebuilt by each getAnswer or checkAnswer call,
 * and getstrings reads whatever the last call left.
 */
package sk.minotra.masterofsudokugame.game;

public class SudokuSolver{
	public static int[][] maze;
	/**
	 * stack[sp] holds the row, column and digit of each guessed cell. Slot 0 stays empty, and at
	 * most 81 cells can be pushed, so 100 rows are enough.
	 */
	private static int[][] stack;
	private static int[][] mark_row;
	private static int[][] mark_col;
	private static int[][] MARK;
	
	private static String[] s;
	
	public SudokuSolver(){		
	}
	
	protected String[] getAnswer(String[] s){
	maze = new int[10][10];
	mark_row = new int[10][10];
	mark_col = new int[10][10];
	MARK = new int[10][10];
	stack = new int[100][3];
	int k = 0, c_mesh = 0;
	for(int i = 1;i < 10;i++){
	   for(int j = 1;j < 10;j++){
		   // Empty strings leave the cell at 0. A "0" string also leaves it at 0 and only sets
		   // mark index 0, which the search never tests.
		   if(s[k].equals("")==true){
			   // Do nothing
		   }
		   else{
               int t = Integer.parseInt(s[k]);
               c_mesh = decide_mesh(i,j);
               maze[i][j] = t;
               mark_row[i][t] = 1;
               mark_col[j][t]= 1;
               MARK[c_mesh][t] = 1;
        }
		k++;
	   }
	}
	
	int sp = 1, r = 1, c = 1;
	int i = 0;
	long startTime = System.currentTimeMillis();
	// Backtracking search, limited to two seconds
	while(System.currentTimeMillis() - startTime <=  2000){
		if(maze[r][c] == 0){
			// Finds the next digit above i that is free in the row, column and box; reaching 10
			// means no digit fits.
			while(true){
				i++;
				if(i == 10)
					break;
				else{
					c_mesh = decide_mesh(r,c);
					if(mark_row[r][i] == 0 && mark_col[c][i] == 0 && MARK[c_mesh][i] == 0)
						break;
				}
			}
			if(i < 10) {
		    	  maze[r][c] = i;
		    	  stack[sp][0] = r;
		    	  stack[sp][1] = c;
		    	  stack[sp][2] = i;
		    	  sp = sp + 1;
		    	  c_mesh = decide_mesh(r,c);
		    	  MARK[c_mesh][i] = 1;
		    	  mark_row[r][i] = 1;
		    	  mark_col[c][i] = 1;
			}
		}
	      // A given cell skips the search with i still 0, so it always advances here.
	      if(i < 10) {
	    	  i = 0;
              if(c != 9)
                 c++;
              else if(r != 9){
                      c = 1;
                      r++;
              }
              else
                  // Sudoku Solved at this point return the array
                  // Successful exit
                  return(getstrings());
	      }
	      else{
              // Pop the previous element; slot 0 holds none
              sp = sp - 1;
              // Undoes the last guess so the loop revisits that cell. An empty stack means every
              // option failed and there is no solution.
              if(sp > 0){
                  r = stack[sp][0];
                  c = stack[sp][1];
                  i = stack[sp][2];
                  c_mesh = decide_mesh(r,c);
                  maze[r][c] = 0;
                  mark_row[r][i] = 0;
                  mark_col[c][i] = 0;
                  MARK[c_mesh][i] = 0;
              }
              else
                  break;
	      }
      }
	  // Function returns no solution
	  // Unsuccessful exit 
      return null;
	}
	
	/**
	 * Returns 3 at the first blank, 2 at the first digit repeated in a row, column or box, and 1
	 * when all 81 cells are filled consistently. Cells are checked in row-major order, so
	 * whichever case comes first decides the code; a conflict before any blank yields 2.
	 */
	protected int checkAnswer(String[] s){
		maze = new int[10][10];
		mark_row = new int[10][10];
		mark_col = new int[10][10];
		MARK = new int[10][10];
		stack = new int[100][3];
		int k = 0, c_mesh = 0;
		for(int i = 1;i < 10;i++){
		   for(int j = 1;j < 10;j++){
			   if(s[k].equals("")==true){
				   return 3;													//empty cells
			   }
			   else{
                   int t = Integer.parseInt(s[k]);
                   c_mesh = decide_mesh(i,j);
                   if(maze[i][j] == 1 || MARK[c_mesh][t] == 1 || mark_row[i][t] == 1 || mark_col[j][t] == 1 ){
                	   return 2;												//Wrong Answer
                   }
                   maze[i][j] = t;
                   mark_row[i][t] = 1;
                   mark_col[j][t]= 1;
                   MARK[c_mesh][t] = 1;
            }
			k++;
		   }
		}
		return 1;																//Correct Answer
	}
	/**
	 * Walks only the length of s1. A null or shorter s2, or any differing entry, gives false,
	 * while extra entries in s2 are ignored.
	 */
	protected boolean compareSolution(String[] s1, String[] s2){
		for(int i = 0; i < s1.length;i++){
			if(s2 == null || i >= s2.length || s1[i].equals(s2[i]) != true)
				return false;
		}
		return true;
	}
	
	/**
	 * Converts the grid to 81 row-major strings, so an empty cell comes out as "0".
	 */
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

	/* Function to decide the mesh to which a given position belongs*/
	protected int decide_mesh(int r,int c){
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
}
