/*
 * Stand-in for simple.debug.DebugOutput of the in-house framework, which is not available: prints
 * each trace whose level is at most the level set.
 */
package simple.debug;

public class DebugOutput {

	static int iDebugLevel = 0;

	public static void setDebugLevel(int iLevel) {
		iDebugLevel = iLevel;
	}

	public static void traceIn(int iLevel, String strWhere, String strText) {
		trace(iLevel, strWhere, "> " + strText);
	}

	public static void traceOut(int iLevel, String strWhere, String strText) {
		trace(iLevel, strWhere, "< " + strText);
	}

	public static void traceNoIndent(int iLevel, String strWhere, String strText) {
		trace(iLevel, strWhere, strText);
	}

	public static void trace(int iLevel, String strWhere, String strText) {
		if (iLevel <= iDebugLevel)
			System.out.println(strWhere + ": " + strText);
	}
}
