package lorlara.tresos.rteas.helper;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class UI
{

  private static Shell s_dialogParent;

  /**
   * @return the active shell, or a hidden shell of the display when none is active, as the parent
   *         of dialogs
   */
  public static Shell getShell()
  {
    final Display display = Display.getDefault();
    final Shell active = display.getActiveShell();
    if (active != null)
    {
      return active;
    }
    if (s_dialogParent == null || s_dialogParent.isDisposed())
    {
      s_dialogParent = new Shell(display);
    }
    return s_dialogParent;
  }
}
