/*
 * Holds one packed RGB colour int and saves or restores it as a single int.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ColorValue
implements Persistable
{
	private int value;

	public ColorValue()
	{
	}

	public ColorValue(int value, boolean flag)
	{
		// every caller passes false: the flag changes nothing here
		this.value = value;
	}

	public int getColor()
	{
		return value;
	}

	/**
	 * Returns a new Integer box on each call, so compare results with equals rather than ==.
	 */
	public Integer getValue()
	{
		return new Integer(value);
	}

	public void readState(DataInputStream input)
	throws IOException
	{
		value = input.readInt();
	}

	public void writeState(DataOutputStream output)
	throws IOException
	{
		output.writeInt(value);
	}
}
