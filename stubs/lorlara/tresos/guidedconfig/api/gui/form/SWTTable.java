// Stand-in for the host tool's guidedconfig form API: a table of row mementos.
package lorlara.tresos.guidedconfig.api.gui.form;

public class SWTTable extends SWTWidget {
	private final SWTTableController m_controller;
	private final SWTColumnDescription[] m_columnDescriptions;

	public SWTTable(String id, SWTTableController controller, SWTColumnDescription... columnDescriptions) {
		super(id);
		m_controller = controller;
		m_columnDescriptions = columnDescriptions;
	}

	public SWTTableController getController() {
		return m_controller;
	}

	public SWTColumnDescription[] getColumnDescriptions() {
		return m_columnDescriptions;
	}
}
