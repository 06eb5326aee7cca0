// Stand-in for the host tool's guidedconfig form API: a widget on a page, with its enablement,
// tooltip, parent and layout data. Drawing is the host's work and is not done here.
package lorlara.tresos.guidedconfig.api.gui.form;

public class SWTWidget {
	private final String m_id;
	private SWTWidget m_parent;
	private boolean m_enabled = true;
	private String m_toolTipText;
	private Object m_layoutData;

	public SWTWidget(String id) {
		m_id = id;
	}

	public String getId() {
		return m_id;
	}

	public SWTWidget getParent() {
		return m_parent;
	}

	public void setParent(SWTWidget parent) {
		m_parent = parent;
	}

	public boolean isEnabled() {
		return m_enabled;
	}

	public void setEnabled(boolean enabled) {
		m_enabled = enabled;
	}

	public String getToolTipText() {
		return m_toolTipText;
	}

	public void setToolTipText(String toolTipText) {
		m_toolTipText = toolTipText;
	}

	public Object getLayoutData() {
		return m_layoutData;
	}

	public void setLayoutData(Object layoutData) {
		m_layoutData = layoutData;
	}
}
