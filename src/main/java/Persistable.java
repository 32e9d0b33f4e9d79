/*
 * Objects that write their state to a stream and read it back in the same order.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface Persistable
{

	void readState(DataInputStream input) throws IOException;

	void writeState(DataOutputStream output) throws IOException;
}
