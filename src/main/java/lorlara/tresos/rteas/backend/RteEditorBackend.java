package lorlara.tresos.rteas.backend;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.backend.ValidationResult;
import lorlara.tresos.guidedconfig.api.gui.eventing.WidgetSelectionEvent;
import lorlara.tresos.guidedconfig.api.gui.form.ISelectionEventListener;
import lorlara.tresos.guidedconfig.api.gui.form.SWTWidget;
import lorlara.tresos.guidedconfig.api.gui.page.AbstractPage;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.pagemanager.BswCSConnectionsPageManager;
import lorlara.tresos.rteas.backend.pagemanager.BswModeMappingPageManager;
import lorlara.tresos.rteas.backend.pagemanager.BswRequiredSRConnectionsPageManager;
import lorlara.tresos.rteas.backend.pagemanager.BswTriggerMappingPageManager;
import lorlara.tresos.rteas.backend.pagemanager.ExclusiveAreasPageManager;
import lorlara.tresos.rteas.backend.pagemanager.IRteEditorPageManager;
import lorlara.tresos.rteas.backend.pagemanager.PartitioningPageManager;
import lorlara.tresos.rteas.backend.pagemanager.QueuedTriggersPageManager;
import lorlara.tresos.rteas.backend.pagemanager.RteEventToTaskMappingPageManager;
import lorlara.tresos.rteas.backend.pagemanager.VFBTracingPageManager;
import lorlara.tresos.rteas.generated.operationstatus.RteEditorOperationStatus;
import lorlara.tresos.rteas.pushservice.dataprovider.EcuConfigDataProvider;
import lorlara.tresos.rteas.pushservice.dataprovider.SystemModelDataProvider;
import lorlara.tresos.rteas.pushservice.operations.executor.EcucHelper;
import lorlara.tresos.rteas.pushservice.operations.executor.PushBswSchedDataExecutor;

import org.eclipse.core.runtime.IStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Backend of the RTE editor. The host creates it with the editor's root memento, the RTE module's
 * configuration and the system model, shows pages through it, hands it widget selections and
 * changed memento values, and saves through it.
 */
public class RteEditorBackend implements IPageLoadedDataModifiedChecker {

	/**
	 * Generation modes (/General RteGeneratorOutput) that leave out one part; any other value,
	 * also a missing one, generates RTE and BSW scheduler together.
	 */
	public static final String GENERATION_MODE_RTE_ONLY = "Rte Only";
	public static final String GENERATION_MODE_SCHM_ONLY = "Schm Only";

	private static final String GENERATOR_OUTPUT_PATH = "/General/EB__Memento__Attribute__RteGeneratorOutput";
	private static final String GENERATION_MODE_PATH = "/General/EB__Memento__Attribute__RteGenerationMode";

	private final Memento m_memento;
	private final DCtxt m_rteCtxt;
	private final SystemModelDataProvider m_systemModelDataProvider;
	private final EcuConfigDataProvider m_ecuConfigDataProvider;
	private final MementoOperationHandler m_mementoOperationHandler = new MementoOperationHandler();
	private final Map<String, IRteEditorPageManager> m_pageManagers = new LinkedHashMap<String, IRteEditorPageManager>();
	private final Map<String, AbstractPage> m_pages = new LinkedHashMap<String, AbstractPage>();
	private final Map<String, List<ISelectionEventListener>> m_selectionListeners = new LinkedHashMap<String, List<ISelectionEventListener>>();
	private final Map<String, List<IRteEditorPageManager>> m_updatedDataHandlers = new LinkedHashMap<String, List<IRteEditorPageManager>>();

	public RteEditorBackend(Memento memento, DCtxt rteCtxt, DCtxt systemModel) {
		m_memento = memento;
		m_rteCtxt = rteCtxt;
		m_systemModelDataProvider = new SystemModelDataProvider(memento, systemModel);
		m_ecuConfigDataProvider = new EcuConfigDataProvider(memento, rteCtxt);

		m_pageManagers.put(ExclusiveAreasPageManager.PAGEID, new ExclusiveAreasPageManager(this));
		m_pageManagers.put(QueuedTriggersPageManager.PAGEID, new QueuedTriggersPageManager(this));
		m_pageManagers.put(VFBTracingPageManager.PAGEID, new VFBTracingPageManager(this));
		m_pageManagers.put(BswCSConnectionsPageManager.PAGEID, new BswCSConnectionsPageManager(this));
		m_pageManagers.put(BswRequiredSRConnectionsPageManager.PAGEID, new BswRequiredSRConnectionsPageManager(this));
		m_pageManagers.put(BswModeMappingPageManager.PAGEID, new BswModeMappingPageManager(this));
		m_pageManagers.put(BswTriggerMappingPageManager.PAGEID, new BswTriggerMappingPageManager(this));
		m_pageManagers.put(PartitioningPageManager.PAGEID, new PartitioningPageManager(this));
		m_pageManagers.put(RteEventToTaskMappingPageManager.PAGEID, new RteEventToTaskMappingPageManager(this));

		m_ecuConfigDataProvider.pushGeneralOptionsData();
		m_ecuConfigDataProvider.pushImplSelectionData();
	}

	//=============================== HOST ENTRY POINTS ==========================

	/**
	 * The host shows a page: the manager of the page's id loads what it needs.
	 */
	public void showPage(AbstractPage page) {
		m_pages.put(page.getId(), page);
		IRteEditorPageManager pageManager = m_pageManagers.get(page.getId());
		if (pageManager != null) {
			pageManager.doShowPage(page);
		}
	}

	/**
	 * The host reports a widget selection, e.g. a pressed button.
	 */
	public void widgetSelected(WidgetSelectionEvent event) {
		for (ISelectionEventListener listener : listeners(m_selectionListeners, event.getWidgetId())) {
			listener.selectionChanged(event);
		}
	}

	/**
	 * The host reports a changed memento value.
	 * @param path absolute path of the changed attribute
	 */
	public void dataUpdated(String path) {
		for (IRteEditorPageManager handler : listeners(m_updatedDataHandlers, path)) {
			handler.doHandleUpdatedData(path);
		}
	}

	/**
	 * Writes the BSW scheduling parts of the loaded pages into the RTE configuration.
	 */
	public void save() {
		new PushBswSchedDataExecutor(m_rteCtxt, m_memento, this, m_systemModelDataProvider).execute();
	}

	//=============================== PAGE MANAGER SERVICES ======================

	public Memento getMemento() {
		return m_memento;
	}

	public SystemModelDataProvider getSystemModelDataProvider() {
		return m_systemModelDataProvider;
	}

	public EcuConfigDataProvider getEcuConfigDataProvider() {
		return m_ecuConfigDataProvider;
	}

	public MementoOperationHandler getMementoOperationHandler() {
		return m_mementoOperationHandler;
	}

	public String getGenerationMode() {
		return m_memento.getString(GENERATOR_OUTPUT_PATH);
	}

	public boolean isRteEnabled(String generationMode) {
		return !GENERATION_MODE_SCHM_ONLY.equals(generationMode);
	}

	public boolean isSchMEnabled(String generationMode) {
		return !GENERATION_MODE_RTE_ONLY.equals(generationMode);
	}

	/**
	 * @return true when the RTE generation mode is the vendor mode
	 */
	public boolean isEBModeSet() {
		String generationMode = m_memento.getString(GENERATION_MODE_PATH);
		return generationMode != null && "VENDOR_MODE".equals(EcucHelper.toLiteral(generationMode));
	}

	public VerificationStatus getGeneralVerificationStatus() {
		List<IStatus> problems = new ArrayList<IStatus>();
		if (m_rteCtxt.get("RteGeneration") == null) {
			problems.add(RteEditorOperationStatus.VERIFY_RTE_GENERATION_MISSING());
		}
		return new VerificationStatus(problems);
	}

	public VerificationStatus getRteVerificationStatus() {
		return verifyReferences("RteSwComponentInstance/*", "RteSoftwareComponentInstanceRef",
				RteEditorOperationStatus::VERIFY_SWC_PROTOTYPE_UNRESOLVED);
	}

	public VerificationStatus getBswSchedVerificationStatus() {
		return verifyReferences("RteBswModuleInstance/*", "RteBswImplementationRef",
				RteEditorOperationStatus::VERIFY_BSW_IMPLEMENTATION_UNRESOLVED);
	}

	/**
	 * @return a problem for each container whose reference does not resolve in the system model
	 */
	private VerificationStatus verifyReferences(String containers, String refName,
			BiFunction<String, String, IStatus> problem) {
		List<IStatus> problems = new ArrayList<IStatus>();
		for (DCtxt container : m_rteCtxt.xpath.getAll(containers)) {
			String ref = container.ref.getValue(refName);
			if (m_systemModelDataProvider.resolve(ref) == null) {
				problems.add(problem.apply(container.getName(), ref));
			}
		}
		return new VerificationStatus(problems);
	}

	/**
	 * Enables or disables the widget with this id on every page the host has shown.
	 */
	public void changeWidgetEnablement(String widgetId, boolean enabled) {
		for (AbstractPage page : m_pages.values()) {
			SWTWidget widget = page.getWidget(widgetId);
			if (widget != null) {
				widget.setEnabled(enabled);
			}
		}
	}

	public void updateView(AbstractPage page) {
		page.refresh();
	}

	/**
	 * @param paths memento paths to refresh on the shown pages; null refreshes nothing
	 */
	public void updateView(List<String> paths) {
		if (paths != null) {
			for (AbstractPage page : m_pages.values()) {
				page.refresh(paths);
			}
		}
	}

	/**
	 * Runs the checks of every page whose data is loaded and hands the results to the shown pages.
	 */
	public List<ValidationResult> validate() {
		List<ValidationResult> results = new ArrayList<ValidationResult>();
		for (IRteEditorPageManager pageManager : m_pageManagers.values()) {
			if (pageManager.isGeneralDataLoaded()) {
				addResults(results, pageManager.doGeneralValidate());
			}
			if (pageManager.isRteDataLoaded()) {
				addResults(results, pageManager.doRteValidate());
			}
			if (pageManager.isBswSchedDataLoaded()) {
				addResults(results, pageManager.doBswSchedValidate());
			}
		}
		for (AbstractPage page : m_pages.values()) {
			page.showValidationResults(results);
		}
		return results;
	}

	private static void addResults(List<ValidationResult> results, List<ValidationResult> pageResults) {
		if (pageResults != null) {
			results.addAll(pageResults);
		}
	}

	public void registerUpdatedDataHandler(String path, IRteEditorPageManager handler) {
		listeners(m_updatedDataHandlers, path).add(handler);
	}

	public void addSelectionEventListener(String widgetId, ISelectionEventListener listener) {
		listeners(m_selectionListeners, widgetId).add(listener);
	}

	private static <T> List<T> listeners(Map<String, List<T>> listenersByKey, String key) {
		return listenersByKey.computeIfAbsent(key, k -> new ArrayList<T>());
	}

	@Override
	public boolean isPageWithBswSchedPartsLoaded(String pageId) {
		IRteEditorPageManager pageManager = m_pageManagers.get(pageId);
		return pageManager != null && pageManager.isBswSchedDataLoaded();
	}
}
