package lorlara.tresos.rteas;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers the next dialog the editor opens, as a user would, on the virtual display of the tests.
 */
public class Dialogs {
	/** Titles of the JFace dialogs answered so far. */
	public static final List<String> TITLES = new ArrayList<String>();

	/**
	 * @param answer the button label: "Yes", "No" or "OK"
	 */
	public static void answerNext(String answer) {
		Display display = Display.getDefault();
		display.timerExec(200, new Runnable() {
			@Override
			public void run() {
				if (!answerJFaceDialog(display, answer) && !answerNativeMessageBox(display, answer)) {
					display.timerExec(200, this);
				}
			}
		});
	}

	private static boolean answerJFaceDialog(Display display, String answer) {
		for (Shell shell : display.getShells()) {
			if (shell.isVisible() && shell.getData() instanceof Dialog) {
				Button button = findButton(shell, answer);
				if (button != null) {
					TITLES.add(shell.getText());
					button.notifyListeners(SWT.Selection, new Event());
					return true;
				}
			}
		}
		return false;
	}

	private static Button findButton(Control control, String label) {
		if (control instanceof Button && ((Button) control).getText().replace("&", "").equals(label)) {
			return (Button) control;
		}
		if (control instanceof org.eclipse.swt.widgets.Composite) {
			for (Control child : ((org.eclipse.swt.widgets.Composite) control).getChildren()) {
				Button button = findButton(child, label);
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}

	/**
	 * Without a window manager GTK puts the message box at the top left of the black screen, with its
	 * buttons "No" and "Yes" side by side at the bottom: the box is found on a screenshot and clicked.
	 */
	private static boolean answerNativeMessageBox(Display display, String answer) {
		Image screen = new Image(display, 600, 400);
		GC gc = new GC(display);
		gc.copyArea(screen, 0, 0);
		gc.dispose();
		ImageData data = screen.getImageData();
		screen.dispose();
		int width = 0;
		while (width < data.width && data.getPixel(width, 5) != 0) {
			width++;
		}
		int height = 0;
		while (height < data.height && data.getPixel(5, height) != 0) {
			height++;
		}
		if (width < 50 || height < 50) {
			return false;
		}
		click(display, "Yes".equals(answer) ? width * 3 / 4 : width / 4, height - 18);
		return true;
	}

	private static void click(Display display, int x, int y) {
		Event move = new Event();
		move.type = SWT.MouseMove;
		move.x = x;
		move.y = y;
		display.post(move);
		for (int type : new int[] {SWT.MouseDown, SWT.MouseUp}) {
			Event click = new Event();
			click.type = type;
			click.button = 1;
			display.post(click);
		}
	}
}
