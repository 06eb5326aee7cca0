// Stand-in for the host tool's guidedconfig form API: a group of widgets.
package lorlara.tresos.guidedconfig.api.gui.form;

public class SWTGroup extends SWTWidget {
	private int m_layoutCount;

	public SWTGroup(String id) {
		super(id);
	}

	/** Asks the host to lay the group out again; the stand-in only counts the requests. */
	public void layout(boolean changed) {
		m_layoutCount++;
	}

	public int getLayoutCount() {
		return m_layoutCount;
	}
}
