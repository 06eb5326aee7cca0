package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.guidedconfig.api.backend.ValidationResult;
import lorlara.tresos.guidedconfig.api.gui.page.AbstractPage;

import java.util.List;

/**
 * What the backend asks of the manager of one page.
 */
public interface IRteEditorPageManager {

	/**
	 * @param path absolute memento path of the attribute that changed
	 */
	void doHandleUpdatedData(String path);

	void generationModeChanged(String currentGenerationMode);

	void doShowPage(AbstractPage page);

	List<ValidationResult> doGeneralValidate();

	List<ValidationResult> doRteValidate();

	List<ValidationResult> doBswSchedValidate();

	boolean isGeneralDataLoaded();

	boolean isRteDataLoaded();

	boolean isBswSchedDataLoaded();
}
