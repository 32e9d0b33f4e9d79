/*
 * A callback that receives a Command together with the Selectable item it was invoked on.
 */
import javax.microedition.lcdui.Command;

public interface ItemListener
{

        void commandAction(Command command, Selectable item);
}
