/*
 * Stand-in for simple.output.File of the in-house framework, which is not available: a named file
 * opened by FileSystem, read or written with java.io data streams.
 */
package simple.output;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class File {

	DataInputStream pIn;
	DataOutputStream pOut;

	File(DataInputStream pIn) {
		this.pIn = pIn;
	}

	File(DataOutputStream pOut) {
		this.pOut = pOut;
	}

	public boolean readBool() {
		try {
			return pIn.readBoolean();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public int readInt() {
		try {
			return pIn.readInt();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public long readLong() {
		try {
			return pIn.readLong();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void writeBool(boolean bValue) {
		try {
			pOut.writeBoolean(bValue);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void writeInt(int iValue) {
		try {
			pOut.writeInt(iValue);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void writeLong(long lValue) {
		try {
			pOut.writeLong(lValue);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void close() {
		try {
			if (pIn != null)
				pIn.close();
			else
				pOut.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
