/*
 * Serves as the base for page managers: it keeps the backend and the shown page, records which
 * data sets have been loaded, and enables or disables widgets by generation mode. The constructor
 * asks the subclass to fill the RTE-only and SchM-only widget sets, which is before subclass field
 * initializers run, so implementations should touch only the inherited sets. doShowPage drives
 * loading: the first call stores the page, loads general data, initializes widgets and registers
 * with the backend. RTE and BSW-scheduler data are each loaded once, on the first show where the
 * mode enables them and verification passes. Any load triggers a view update and validation.
 */
package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.guidedconfig.api.backend.ValidationResult;
import lorlara.tresos.guidedconfig.api.gui.eventing.WidgetSelectionEvent;
import lorlara.tresos.guidedconfig.api.gui.form.ISelectionEventListener;
import lorlara.tresos.guidedconfig.api.gui.form.SWTColumnDescription;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTable;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTableController;
import lorlara.tresos.guidedconfig.api.gui.page.AbstractPage;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.RteEditorBackend;
import lorlara.tresos.rteas.helper.Path;
import lorlara.tresos.rteas.memento.IImplSelectionMementoConstants;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Baseclass for all PageManager classes. Provides default implementations for some methods (mainly does
 * nothing).
 * 
 */
public abstract class AbstractRteEditorPageManager implements
		IRteEditorPageManager, ISelectionEventListener {
	protected RteEditorBackend m_backend;
	protected AbstractPage m_page;

	/**
	 * The RTE and BSW flags stay false until the matching load runs, so a later show retries when
	 * mode or verification changes.
	 */
	private boolean m_rteDataLoaded = false;
	private boolean m_bswDataLoaded = false;
	private boolean m_generalDataLoaded = false;

	/**
	 * Insertion-ordered widget IDs; an ID in both sets ends with the SchM enablement, since that
	 * set is applied second.
	 */
	protected Set<String> rteOnlyWidgets = new LinkedHashSet<String>();
	protected Set<String> schMOnlyWidgets = new LinkedHashSet<String>();

	/**
	 * Identifiers for Instance-Type
	 */
	public static final String VALUE_INSTANCE_TYPE_SWC = "SwcInstance";
	public static final String VALUE_INSTANCE_TYPE_BSW = "BswInstance";
	public abstract String getWidgetIdGroup();

	public AbstractRteEditorPageManager(RteEditorBackend backend) {
		m_backend = backend;
		declareRteAndSchMWidgets();
	}
	
	/**
	 * mapping for Identifiers (filter for rows: type, bsw, swc) to Value of Instance-Type of Rows in Tables
	 */
	public static final Map<String, IImplSelectionMementoConstants.InstanceType> INSTANCE_TYPE_MAP = new LinkedHashMap<String, IImplSelectionMementoConstants.InstanceType>();
	static {
		// Keys are the instance-type strings stored in row mementos; a string with no key here
		// maps to null.
		INSTANCE_TYPE_MAP.put(VALUE_INSTANCE_TYPE_BSW, IImplSelectionMementoConstants.InstanceType.BSW_MODULE_INSTANCE);
		INSTANCE_TYPE_MAP.put(VALUE_INSTANCE_TYPE_SWC, IImplSelectionMementoConstants.InstanceType.SWC_INSTANCE);
	}
	
	/**
	 *	AbstractRowFilter which returns matching rows for Instance-Type == BSW_MODULE_INSTANCE 
	 */
	public class BswImplementationRowFilter extends SWTTableController.AbstractRowFilter {
		/**
		 * Answers true for SWC_INSTANCE rows and false for BSW_MODULE_INSTANCE rows; what true
		 * means is decided by the table controller's filtering.
		 */
		public boolean doFilterRow(int row) {
			boolean filter = true;

			Memento rowMemento = this.getTableController().getRowMemento(row);
			IImplSelectionMementoConstants.InstanceType implType = INSTANCE_TYPE_MAP.get(rowMemento
					.getString("EB__Memento__Attribute__InstanceType"));
			switch (implType) {
			case SWC_INSTANCE:
				filter = true;
				break;
			case BSW_MODULE_INSTANCE:
				filter = false;
				break;
			default:
				filter = false;
				break;
			}
			return filter;
		}
	}
	
	/**
	 *	AbstractRowFilter which returns matching rows for Instance-Type == SWC_INSTANCE 
	 */
	public class SwcImplementationRowFilter extends SWTTableController.AbstractRowFilter {
		/**
		 * Mirror of the filter above: false for SWC_INSTANCE rows, true for BSW_MODULE_INSTANCE
		 * rows.
		 */
		public boolean doFilterRow(int row) {
			boolean filter = true;
			Memento rowMemento = this.getTableController().getRowMemento(row);
			IImplSelectionMementoConstants.InstanceType implType = INSTANCE_TYPE_MAP.get(rowMemento
					.getString("EB__Memento__Attribute__InstanceType"));
			switch (implType) {
			case SWC_INSTANCE:
				filter = false;
				break;
			case BSW_MODULE_INSTANCE:
				filter = true;
				break;
			default:
				filter = false;
				break;
			}
			return filter;
		}
	}

	@Override
	public void doHandleUpdatedData(String path) {
		// Reacts only to the generator-output attribute under General, the same path registered in
		// doInitBackend; other updated paths are ignored here.
		if (new Path("/").add("General").add("EB__Memento__Attribute__RteGeneratorOutput").get()
				.equals(path)) {
			this.generationModeChanged(m_backend.getGenerationMode());
		}
	}

	/**
	 * Declare which widgets (i.e. their IDs) belong to RTE only or requires Scheduler 
	 */
	protected abstract void declareRteAndSchMWidgets();

	@Override
	public void generationModeChanged(String currentGenerationMode) {
		enableRteAndSchMWidgets(currentGenerationMode);
	}

	/**
	 * Iterate over declared widget-IDs and enable/disable accroding to desired generation-mode
	 * @param generationMode generation-mode for which widgets shall be enabled/disabled
	 */
	private void enableRteAndSchMWidgets(String generationMode) {
		// Both flags come from the backend for the given mode, so the two widget sets can be on or
		// off independently.
		boolean enableRteWidgets = m_backend.isRteEnabled(generationMode);
		boolean enableSchMWidgets = m_backend.isSchMEnabled(generationMode);

		for (String widgetId : rteOnlyWidgets) {
			m_backend.changeWidgetEnablement(widgetId, enableRteWidgets);
		}

		for (String widgetId : schMOnlyWidgets) {
			m_backend.changeWidgetEnablement(widgetId, enableSchMWidgets);
		}
	}
	
	@Override
	public void doShowPage(AbstractPage page) {
		// Set by any load below, so view update and validation run only when something new was
		// loaded.
		boolean loaded = false;
		// True only on the first show, because the flag is set at the end of every call.
		if (!m_generalDataLoaded) {
			m_page = page;
			doLoadGeneralData();
			doInitWidgets();
			doInitBackend();
			loaded = true;
		}
		
		String generationMode = m_backend.getGenerationMode();
		
		// RTE data needs the mode to enable RTE and both general and RTE verification to be OK;
		// otherwise it waits for a later show.
		if (!m_rteDataLoaded && m_backend.isRteEnabled(generationMode)
				&& m_backend.getGeneralVerificationStatus().isOk()
				&& m_backend.getRteVerificationStatus().isOk()) {
			doLoadRteData();
			m_rteDataLoaded = true;
			loaded = true;
		}
		// Same rule for BSW-scheduler data, using the scheduler verification status instead of the
		// RTE one.
		if (!m_bswDataLoaded && m_backend.isSchMEnabled(generationMode)
				&& m_backend.getGeneralVerificationStatus().isOk()
				&& m_backend.getBswSchedVerificationStatus().isOk()) {
			doLoadBswSchedData();
			m_bswDataLoaded = true;
			loaded = true;
		}
		
		if (loaded) {
			m_backend.updateView(m_page);
			m_backend.validate();
		}
		
		// Set outside the first-show block, so that block never runs twice even if no data set
		// loaded.
		m_generalDataLoaded = true;
	}

	public void selectionChanged(WidgetSelectionEvent event) {
	}

	/**
	 * Makes this manager the handler for generator-output changes; overriding subclasses must call
	 * super to keep widget enablement in step.
	 */
	protected void doInitBackend() {
		m_backend.registerUpdatedDataHandler(new Path("/").add("General")
				.add("EB__Memento__Attribute__RteGeneratorOutput").get(), this);
	}

	/**
	 * Applies the current mode's enablement once when the page is first shown.
	 */
	protected void doInitWidgets() {
		this.generationModeChanged(m_backend.getGenerationMode());
	}

	protected abstract void doLoadRteData();

	protected abstract void doLoadGeneralData();

	protected abstract void doLoadBswSchedData();

	@Override
	public List<ValidationResult> doRteValidate() {
		// The default managers report no validation results by returning null.
		return null;
	}
	
	@Override
	public List<ValidationResult> doBswSchedValidate() {
		return null;
	}
	
	@Override
	public List<ValidationResult> doGeneralValidate() {
		return null;
	}
	
	@Override
	public boolean isRteDataLoaded() {
		return m_rteDataLoaded;
	}
	
	@Override
	public boolean isBswSchedDataLoaded() {
		return m_bswDataLoaded;
	}
	
	@Override
	public boolean isGeneralDataLoaded() {
		return m_generalDataLoaded;
	}	
	
	/**
	 * @param table containing ColumnDescriptions
	 * @param mementoId Id of column description
	 * @return column description with specified id, <code>null</code> if not found
	 */
	protected SWTColumnDescription getColumnDescription(SWTTable table, String mementoId) {
		// Linear scan that returns the first description whose memento ID matches.
		SWTColumnDescription[] colDescs = table.getColumnDescriptions();
		for (SWTColumnDescription cd : colDescs) {
			if (mementoId.equals(cd.getMementoId()))
				return cd;
		}
		return null;
	}	
}
