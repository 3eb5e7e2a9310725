/*
 * Stand-in for simple.output.FileSystem of the in-house framework, which is not available: keeps
 * named files in the activity's files folder.
 */
package simple.output;

import inlogic.android.app.InlogicSimpleActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileSystem {

	static FileSystem pInstance = new FileSystem();

	public static FileSystem getSingleton() {
		return pInstance;
	}

	java.io.File getFile(String strName) {
		return new java.io.File(InlogicSimpleActivity.DEFAULT_ACTIVITY.getFilesDir(), strName);
	}

	/** Null when there is no such file. */
	public File openFileAtPathForReadingOnly(String strName) {
		java.io.File pFile = getFile(strName);
		if (!pFile.exists())
			return null;
		try {
			return new File(new DataInputStream(new BufferedInputStream(new FileInputStream(pFile))));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public File createFileAtPath(String strName) {
		try {
			return new File(new DataOutputStream(new BufferedOutputStream(new FileOutputStream(getFile(strName)))));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void deleteFileAtPath(String strName) {
		getFile(strName).delete();
	}
}
