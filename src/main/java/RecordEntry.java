/*
 * A value holder for a count, text, index and timestamp. It saves and restores them in the fixed
 * order index, count, text, timestamp.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class RecordEntry
implements Persistable
{
	private int count;
	private String text;
	private int index;
	private long timestamp;
	public void setCount(int count)
	{
		this.count = count;
	}

	public void setText(String text)
	{
		// Stores a fresh copy of the string. A null argument throws NullPointerException from the
		// String constructor.
		this.text = new String(text);
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	 public int getCount()
	{
		return count;
	}

	public String getText()
	{
		// Returns a copy, so callers never hold the stored String instance.
		return new String(text);
	}

	  public int getIndex()
	{
		return index;
	}

	 public long getTimestamp()
	{
		return timestamp;
	}

	RecordEntry()
	{
		count = 0;
		text = "";
		index = 0;
		timestamp = 0L;
	}

   public void readState(DataInputStream input)
   throws IOException
	{
		// The read order must match writeState exactly, or every later field is misread.
		index = input.readInt();
		count = input.readInt();
		text = (String)Serializer.readObject(input);
		timestamp = input.readLong();
	}

	   public void writeState(DataOutputStream output)
	   throws IOException
	{
		output.writeInt(index);
		output.writeInt(count);
		Serializer.writeObject(text, output);
		output.writeLong(timestamp);
	}
}
