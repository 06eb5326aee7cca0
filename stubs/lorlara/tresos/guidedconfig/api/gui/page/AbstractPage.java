// Stand-in for the host tool's guidedconfig page API: a page with its widgets by id, and what the
// editor last asked the host to refresh and to show as check results.
package lorlara.tresos.guidedconfig.api.gui.page;

import lorlara.tresos.guidedconfig.api.backend.ValidationResult;
import lorlara.tresos.guidedconfig.api.gui.form.SWTWidget;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractPage {
	private final String m_id;
	private final Map<String, SWTWidget> m_widgets = new LinkedHashMap<String, SWTWidget>();
	private final List<String> m_refreshedPaths = new ArrayList<String>();
	private int m_refreshCount;
	private List<ValidationResult> m_validationResults = new ArrayList<ValidationResult>();

	public AbstractPage(String id) {
		m_id = id;
	}

	public String getId() {
		return m_id;
	}

	public void addWidget(SWTWidget widget) {
		m_widgets.put(widget.getId(), widget);
	}

	public SWTWidget getWidget(String id) {
		return m_widgets.get(id);
	}

	/** Redraws the whole page. */
	public void refresh() {
		m_refreshCount++;
	}

	/** Redraws the widgets that show these memento paths. */
	public void refresh(List<String> paths) {
		m_refreshedPaths.addAll(paths);
	}

	public int getRefreshCount() {
		return m_refreshCount;
	}

	public List<String> getRefreshedPaths() {
		return m_refreshedPaths;
	}

	public void showValidationResults(List<ValidationResult> results) {
		m_validationResults = new ArrayList<ValidationResult>(results);
	}

	public List<ValidationResult> getValidationResults() {
		return m_validationResults;
	}
}
