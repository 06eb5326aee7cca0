package lorlara.tresos.rteas.backend;

import org.eclipse.core.runtime.IStatus;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Result of checking that the models hold what a group of pages needs: ok when nothing is missing.
 */
public class VerificationStatus {
	private final List<IStatus> m_problems;

	public VerificationStatus(List<IStatus> problems) {
		m_problems = problems;
	}

	public boolean isOk() {
		return m_problems.isEmpty();
	}

	/**
	 * @return what is missing, one line each
	 */
	public String getMessage() {
		return m_problems.stream().map(IStatus::getMessage).collect(Collectors.joining("\n"));
	}
}
