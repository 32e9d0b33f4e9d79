/*
 * Each value is one tag byte followed by its data, and readObject mirrors the branches of
 * writeObject. Arrays recurse element by element. A Persistable writes its fields after its class
 * name, so its readState must consume exactly what its writeState produced, or every later value
 * in the stream is read out of place.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;

/**
 * Writes a value with a type tag before it; a Persistable object is written
 * as its class name and its own state, and read back through its no-argument
 * constructor.
 */
public final class Serializer
{
	/**
	 * These numbers are the stream format, so changing one makes previously saved data unreadable.
	 */
	private static final int NULL = 0;
	private static final int STRING = 1;
	private static final int BOOLEAN = 2;
	private static final int INTEGER = 3;
	private static final int SHORTS = 4;
	private static final int OBJECTS = 5;
	private static final int FONT = 6;
	private static final int PERSISTABLE = 7;

	public static void writeObject(Object value, DataOutputStream output)
	throws IOException
	{
		if (value == null)
			output.writeByte(NULL);
		else if (value instanceof String)
		{
			output.writeByte(STRING);
			output.writeUTF((String)value);
		} else if (value instanceof Boolean)
		{
			output.writeByte(BOOLEAN);
			output.writeBoolean(((Boolean)value).booleanValue());
		} else if (value instanceof Integer)
		{
			output.writeByte(INTEGER);
			output.writeInt(((Integer)value).intValue());
		} else if (value instanceof short[])
		{
			short values[] = (short[])value;
			output.writeByte(SHORTS);
			output.writeInt(values.length);
			for (int i = 0; i < values.length; i++)
				output.writeShort(values[i]);
		} else if (value instanceof Object[])
		{
			// Any reference array ends up here, so a String[] is read back as a plain Object[]
			// holding strings.
			Object values[] = (Object[])value;
			output.writeByte(OBJECTS);
			output.writeInt(values.length);
			for (int i = 0; i < values.length; i++)
				writeObject(values[i], output);
		} else if (value instanceof Font)
		{
			Font font = (Font)value;
			output.writeByte(FONT);
			output.writeInt(font.getFace());
			output.writeInt(font.getStyle());
			output.writeInt(font.getSize());
		} else if (value instanceof Persistable)
		{
			output.writeByte(PERSISTABLE);
			// getName gives the fully qualified name that Class.forName needs when reading, so
			// renaming or moving a saved class makes older data unreadable.
			output.writeUTF(value.getClass().getName());
			((Persistable)value).writeState(output);
		} else
			throw new IOException("Cannot write " + value.getClass().getName());
	}

	public static Object readObject(DataInputStream input)
	throws IOException
	{
		int tag = input.readByte();
		switch (tag)
		{
		case NULL:
			return null;
		case STRING:
			return input.readUTF();
		case BOOLEAN:
			return input.readBoolean() ? Boolean.TRUE : Boolean.FALSE;
		case INTEGER:
			return new Integer(input.readInt());
		case SHORTS:
			short shorts[] = new short[input.readInt()];
			for (int i = 0; i < shorts.length; i++)
				shorts[i] = input.readShort();
			return shorts;
		case OBJECTS:
			Object objects[] = new Object[input.readInt()];
			for (int i = 0; i < objects.length; i++)
				objects[i] = readObject(input);
			return objects;
		case FONT:
			// Java evaluates the arguments left to right, which matches the face, style and size
			// order used by writeObject.
			return Font.getFont(input.readInt(), input.readInt(), input.readInt());
		case PERSISTABLE:
			String name = input.readUTF();
			Persistable object;
			try
			{
				// The class needs a public no-argument constructor. A missing class, a failing
				// constructor or a class that is not Persistable all surface as an IOException.
				object = (Persistable)Class.forName(name).newInstance();
			}
			catch (Exception e)
			{
				throw new IOException("Cannot create " + name);
			}
			object.readState(input);
			return object;
		default:
			throw new IOException("Unknown type " + tag);
		}
	}
}
