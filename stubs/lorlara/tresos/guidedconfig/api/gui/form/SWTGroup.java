// Stand-in for the host tool's guidedconfig form API: a group of widgets.
package lorlara.tresos.guidedconfig.api.gui.form;

public class SWTGroup extends SWTWidget {
	public SWTGroup(String id) {
		super(id);
	}

	/** Asks the host to lay the group out again: the stand-in draws nothing, so there is nothing to do. */
	public void layout(boolean changed) {
	}
}
