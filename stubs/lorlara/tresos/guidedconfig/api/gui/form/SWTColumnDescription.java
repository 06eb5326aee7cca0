// Stand-in for the host tool's guidedconfig form API: a table column bound to a memento attribute.
package lorlara.tresos.guidedconfig.api.gui.form;

public class SWTColumnDescription {
	private final String m_mementoId;

	public SWTColumnDescription(String mementoId) {
		m_mementoId = mementoId;
	}

	public String getMementoId() {
		return m_mementoId;
	}
}
