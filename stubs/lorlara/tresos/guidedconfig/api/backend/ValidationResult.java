// Stand-in for the host tool's guidedconfig API: one check result, anchored at a memento path.
package lorlara.tresos.guidedconfig.api.backend;

import org.eclipse.core.runtime.IStatus;

public class ValidationResult {
	private final String m_path;
	private final IStatus m_status;

	public ValidationResult(String path, IStatus status) {
		m_path = path;
		m_status = status;
	}

	public String getPath() {
		return m_path;
	}

	public IStatus getStatus() {
		return m_status;
	}

	@Override
	public String toString() {
		return m_path + ": " + m_status.getMessage();
	}
}
