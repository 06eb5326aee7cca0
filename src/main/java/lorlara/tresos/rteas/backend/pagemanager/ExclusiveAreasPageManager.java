/*
 * Drives the exclusive areas page, a single table of exclusive area rows, each tagged with an
 * instance type. An inner row filter, installed in doInitWidgets, passes a row only when it is a
 * BSW module instance and SchM generation is enabled, or a SWC instance and RTE generation is
 * enabled, for the current generation mode. Validation runs only in EB mode, over the rows under
 * the ExclusiveAreas node. The BSW scheduler pass checks BSW module rows and the RTE pass checks
 * SWC rows, and both use the shared user callout field check.
 */
package lorlara.tresos.rteas.backend.pagemanager;

import lorlara.tresos.guidedconfig.api.backend.ValidationResult;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTable;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTableController;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.RteEditorBackend;
import lorlara.tresos.rteas.generated.operationstatus.RteEditorOperationStatus;
import lorlara.tresos.rteas.helper.Path;
import lorlara.tresos.rteas.memento.IImplSelectionMementoConstants.InstanceType;

import java.util.ArrayList;
import java.util.List;

public class ExclusiveAreasPageManager extends AbstractRteEditorPageManager {

	/**
	 * The filter is a non-static inner class, so it reads the enclosing manager's backend; the
	 * generation mode is fetched for every row rather than cached.
	 */
	public class ExclusiveAreaRowFilter extends SWTTableController.AbstractRowFilter {
		@Override
		public boolean doFilterRow(int row) {
			Memento rowMemento = getTableController().getRowMemento(row);
			return isExclusiveAreaTypeFittingToGenerationMode(rowMemento);
		}

		private boolean isExclusiveAreaTypeFittingToGenerationMode(Memento rowMemento) {
			// A type string that is missing from INSTANCE_TYPE_MAP yields null, which matches
			// neither branch, so such a row fails the filter.
			InstanceType exlusiveAreaType = INSTANCE_TYPE_MAP.get(rowMemento.getString("EB__Memento__Attribute__InstanceType"));
			String generationMode = m_backend.getGenerationMode();
			boolean showRteExclusiveAreas = m_backend.isRteEnabled(generationMode);
			boolean showSchMExclusiveAreas = m_backend.isSchMEnabled(generationMode);
			return (InstanceType.BSW_MODULE_INSTANCE.equals(exlusiveAreaType) && showSchMExclusiveAreas)
					|| (InstanceType.SWC_INSTANCE.equals(exlusiveAreaType) && showRteExclusiveAreas);
		}
	}

	public static final String PAGEID = "ExclusiveAreas";
	public static final String WIDGETID_TABLE_EXCLUSIVE_AREAS = "Table_ExclusiveAreas";

	/**
	 * This is the path of the ExclusiveAreas node under the root, and both validation passes look
	 * it up.
	 */
	private final String exclusiveAreasPath = new Path("/").add("ExclusiveAreas").get();
	
	public ExclusiveAreasPageManager(RteEditorBackend backend) {
		super(backend);
	}

	@Override
	protected void doInitWidgets() {
		SWTTable exclusiveAreasWidget = (SWTTable) m_page.getWidget(WIDGETID_TABLE_EXCLUSIVE_AREAS);
		SWTTableController.AbstractRowFilter filterRteAndBswExclusiveAreas = new ExclusiveAreaRowFilter();
		// The filter is initialised with the same table controller it is then installed on.
		filterRteAndBswExclusiveAreas.init(exclusiveAreasWidget.getController());
		exclusiveAreasWidget.getController().setRowFilter(filterRteAndBswExclusiveAreas);
	}

	@Override
	protected void doLoadRteData() {
		m_backend.getSystemModelDataProvider().pushRteExclusiveAreasData();
		m_backend.getEcuConfigDataProvider().pushRteExclusiveAreasData();
	}

	@Override
	public List<ValidationResult> doBswSchedValidate() {
		List<ValidationResult> result = new ArrayList<ValidationResult>();
		// Outside EB mode, or when the exclusive areas node is missing, an empty list is returned.
		if (m_backend.isEBModeSet()) {
			Memento exclusiveAreasMemento = m_backend.getMemento().getMemento(exclusiveAreasPath);

			if (exclusiveAreasMemento != null) {
				for (Memento rowMemento : m_backend.getMementoOperationHandler().getRows(exclusiveAreasMemento)) {
					InstanceType exlusiveAreaType = INSTANCE_TYPE_MAP.get(rowMemento.getString("EB__Memento__Attribute__InstanceType"));
					// Only BSW module instance rows are checked here; SWC rows are left to
					// doRteValidate.
					if (InstanceType.BSW_MODULE_INSTANCE.equals(exlusiveAreaType)) {
						String implMechanism = rowMemento.getString("EB__Memento__Attribute__ImplementationMechanism");
						doUserCalloutFieldValidate(result, rowMemento, implMechanism);
					}
				}
			}
		}

		return result;
		
	}

	@Override
	public List<ValidationResult> doRteValidate() {
		List<ValidationResult> result = new ArrayList<ValidationResult>();
		if (m_backend.isEBModeSet()) {
			Memento exclusiveAreasMemento = m_backend.getMemento().getMemento(exclusiveAreasPath);

			if (exclusiveAreasMemento != null) {
				for (Memento rowMemento : m_backend.getMementoOperationHandler().getRows(exclusiveAreasMemento)) {
					InstanceType exlusiveAreaType = INSTANCE_TYPE_MAP.get(rowMemento.getString("EB__Memento__Attribute__InstanceType"));
					String implMechanism = rowMemento.getString("EB__Memento__Attribute__ImplementationMechanism");
					// A SWC row using Os Spinlock gets a spinlock result and then also goes
					// through the callout check, so one row can yield two results.
					if (InstanceType.SWC_INSTANCE.equals(exlusiveAreaType) && ("Os Spinlock".equals(implMechanism))) {
						result.add(new ValidationResult(rowMemento.getPath(), RteEditorOperationStatus.SWC_USING_SPINLOCK()));
					}
					if (InstanceType.SWC_INSTANCE.equals(exlusiveAreaType)) {
						doUserCalloutFieldValidate(result, rowMemento, implMechanism);
					}
				}
			}
		}
		return result;
	}

	private void doUserCalloutFieldValidate(List<ValidationResult> result, Memento rowMemento,
			String implMechanism) {
		String userCalloutEnter = rowMemento.getString("EB__Memento__Attribute__UserCalloutEnter");
		String userCalloutExit = rowMemento.getString("EB__Memento__Attribute__UserCalloutExit");
		// With the User Callout mechanism, both function names must be C identifiers. With any
		// other mechanism, including a null one, both fields must be empty. At most one result is
		// added per row.
		if ("User Callout".equals(implMechanism)) {
			// For example, enter Lock_1 with exit 1Unlock fails because the exit name starts with
			// a digit; a null name fails too.
			if (!isValidCSymbol(userCalloutEnter) || !isValidCSymbol(userCalloutExit)) {
				result.add(new ValidationResult(rowMemento.getPath(), 
						                        RteEditorOperationStatus.VALIDATE_USER_CALLOUT_ENTER_EXIT_FUNC_NAMES
						                          (rowMemento.getString("EB__Memento__Attribute__ExclusiveAreaRef"), 
						                           rowMemento.getString("EB__Memento__Attribute__UserCalloutEnter"), 
						                           rowMemento.getString("EB__Memento__Attribute__UserCalloutExit"))));
			}				
		} else {
			if (!isEmptyField(userCalloutEnter) || !isEmptyField(userCalloutExit)) {
				result.add(new ValidationResult(rowMemento.getPath(), 
                        RteEditorOperationStatus.VALIDATE_USER_CALLOUT_ENTER_EXIT_FIELDS
                          (rowMemento.getString("EB__Memento__Attribute__ExclusiveAreaRef"), 
                           rowMemento.getString("EB__Memento__Attribute__UserCalloutEnter"), 
                           rowMemento.getString("EB__Memento__Attribute__UserCalloutExit"))));
			}
		}
	}

	private boolean isValidCSymbol(String str) {
		// The first character must be a letter or underscore, followed only by letters, digits and
		// underscores; the empty string does not match.
		return str != null && str.matches("^[a-zA-Z_][a-zA-Z0-9_]*$");
	}

	private boolean isEmptyField(String str) {
		// A field counts as blank when it is null, empty or made only of space characters; a tab
		// makes it non-empty.
		return str == null || str.isEmpty() || str.matches("^[ ]*$");
	}

	
	@Override
	protected void doLoadBswSchedData() {
		// System model data is pushed before ECU configuration data, in the same order as
		// doLoadRteData.
		m_backend.getSystemModelDataProvider().pushBswSchedExclusiveAreasData();
		m_backend.getEcuConfigDataProvider().pushBswSchedExclusiveAreasData();
	}

	@Override
	protected void doLoadGeneralData() {}

	@Override
	protected void declareRteAndSchMWidgets() {}
	
	@Override
	public String getWidgetIdGroup() {
		return "Group_ExclusiveAreas1"; //$NON-NLS-1$
	}
}
