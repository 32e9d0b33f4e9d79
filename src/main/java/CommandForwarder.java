/*
 * Relays every LCDUI command event to the owning Screen's handleCommand and ignores which
 * Displayable raised it.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

class CommandForwarder
implements CommandListener
{

	CommandForwarder(Screen screen)
	{
		owner = screen;
	}

	public void commandAction(Command command, Displayable displayable)
	{
		owner.handleCommand(command);
	}

	private final Screen owner;
}
