import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;

public class Theme
implements Persistable
{
		public static final Boolean TRUE_VALUE;
		public static final Boolean FALSE_VALUE;
		public transient String name;
		public Background background;
		public Border border;
		public Font font;
		public int defaultColor;
		public ColorValue color;
		public int offsetX;
		public int paddingLeft;
		public int offsetY;
		public int paddingTop;
		public int paddingRight;
		public int paddingBottom;
		public int marginLeft;
		public int marginRight;
		public int marginTop;
		public int marginBottom;
		public int flags;
		private short attributeKeys[];
		private Object attributeValues[];

	public Theme()
	{
		this(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 20, 0, null, null, null, null, null, null);
	}

	public Theme(int marginLeft, int marginTop, int marginRight, int marginBottom, int offsetX, int offsetY, 
			int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int flags, int defaultColor, 
			Font font, Background background, Border border, short attributeKeys[], Object attributeValues[])
	{
		this(marginLeft, marginTop, marginRight, marginBottom, offsetX, offsetY, paddingLeft, paddingTop, paddingRight, 
				paddingBottom, flags, defaultColor, null, font, background, border, attributeKeys, attributeValues);
	}

	public Theme(int marginLeft, int marginTop, int marginRight, int marginBottom, int offsetX, int offsetY, 
			int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int flags, int defaultColor, 
			ColorValue color, Font font, Background background, Border border, short attributeKeys[], Object attributeValues[])
	{
		this.marginLeft = marginLeft;
		this.marginTop = marginTop;
		this.marginRight = marginRight;
		this.marginBottom = marginBottom;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.paddingLeft = paddingLeft;
		this.paddingTop = paddingTop;
		this.paddingRight = paddingRight;
		this.paddingBottom = paddingBottom;
		this.flags = flags;
		this.defaultColor = defaultColor;
		this.color = color;
		this.font = font;
		this.background = background;
		this.border = border;
		this.attributeValues = attributeValues;
		this.attributeKeys = attributeKeys;
	}

	public String attributeString(int keyValue)
	{
		if (attributeKeys == null)
			return null;
		for (int i = 0; i < attributeKeys.length; i++)
		if (attributeKeys[i] == keyValue)
		{
			Object value = attributeValues[i];
			if (value == null)
				return null;
			return value.toString();
		}

		return null;
	}

	public Object second(int keyValue)
	{
		if (attributeKeys == null)
			return null;
		for (int i = 0; i < attributeKeys.length; i++)
		if (attributeKeys[i] == keyValue)
			return attributeValues[i];

		return null;
	}

	public Integer getIntAttribute(int keyValue)
	{
		if (attributeKeys == null)
			return null;
		for (int i = 0; i < attributeKeys.length; i++)
		if (attributeKeys[i] == keyValue)
		{
			Object value = attributeValues[i];
			if (value instanceof ColorValue)
				return ((ColorValue)value).getValue();
			return (Integer)value;
		}

		return null;
	}

	public void paintBackground()
	{
		if (background != null)
			background.prepare();
	}

	public int getColor()
	{
		if (color != null)
			return color.getColor();
		else
			return defaultColor;
	}

	public void readState(DataInputStream input)
	throws IOException
	{
		background = (Background)Serializer.readObject(input);
		border = (Border)Serializer.readObject(input);
		font = (Font)Serializer.readObject(input);
		defaultColor = input.readInt();
		color = (ColorValue)Serializer.readObject(input);
		offsetX = input.readInt();
		offsetY = input.readInt();
		paddingLeft = input.readInt();
		paddingTop = input.readInt();
		paddingRight = input.readInt();
		paddingBottom = input.readInt();
		marginLeft = input.readInt();
		marginTop = input.readInt();
		marginRight = input.readInt();
		marginBottom = input.readInt();
		flags = input.readInt();
		attributeKeys = (short[])Serializer.readObject(input);
		attributeValues = (Object[])Serializer.readObject(input);
	}

	public void writeState(DataOutputStream output)
	throws IOException
	{
		Serializer.writeObject(background, output);
		Serializer.writeObject(border, output);
		Serializer.writeObject(font, output);
		output.writeInt(defaultColor);
		Serializer.writeObject(color, output);
		output.writeInt(offsetX);
		output.writeInt(offsetY);
		output.writeInt(paddingLeft);
		output.writeInt(paddingTop);
		output.writeInt(paddingRight);
		output.writeInt(paddingBottom);
		output.writeInt(marginLeft);
		output.writeInt(marginTop);
		output.writeInt(marginRight);
		output.writeInt(marginBottom);
		output.writeInt(flags);
		Serializer.writeObject(attributeKeys, output);
		Serializer.writeObject(attributeValues, output);
	}

	static 
	{
		TRUE_VALUE = Boolean.TRUE;
		FALSE_VALUE = Boolean.FALSE;
	}
}
