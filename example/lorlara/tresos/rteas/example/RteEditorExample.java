/*
 * Builds a small system model and RTE configuration in memory, then drives the BswModeMappings
 * page the way a host would. It shows the page, selects a provided and a required mode group,
 * presses the connect button, validates, saves, and prints what ended up in the memento and in the
 * RTE configuration. The steps run in the host's order: the page is shown before its table rows
 * are looked up and selected, and the configuration is read back only after save.
 */
package lorlara.tresos.rteas.example;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.gui.eventing.ButtonSelectionEvent;
import lorlara.tresos.guidedconfig.api.gui.form.SWTButton;
import lorlara.tresos.guidedconfig.api.gui.form.SWTGroup;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTableController;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTreeTable;
import lorlara.tresos.guidedconfig.api.gui.page.AbstractPage;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.RteEditorBackend;

/**
 * Plays the host: builds a system model with two BSW modules, one providing and one requiring a mode
 * group, and an RTE configuration with an instance of each; shows the BswModeMappings page, connects
 * the two mode groups, validates, saves and prints the result.
 */
public class RteEditorExample {

	public static void main(String[] args) {
		DCtxt systemModel = new DCtxt("");
		// With existing-nodes-only off, the get calls below are used on paths that nothing has
		// created yet, and values are set on what they return.
		systemModel.opt.setExistingNodesOnly(false);
		// Each element is marked only by a Kind value stored under its path.
		element(systemModel, "ModeDeclarationGroups/EcuMode", "ModeDeclarationGroup");
		element(systemModel, "BswModules/EcuM", "BswModuleDescription");
		element(systemModel, "BswModules/EcuM/Behavior", "BswInternalBehavior");
		element(systemModel, "BswModules/EcuM/CurrentMode", "ProvidedModeGroup");
		// The provided group here and the required group of BswM both refer to the same
		// ModeDeclarationGroup, so the two have the same mode type.
		systemModel.get("BswModules/EcuM/CurrentMode/TypeRef").ref.setValue("ASPath:/ModeDeclarationGroups/EcuMode");
		element(systemModel, "BswModules/BswM", "BswModuleDescription");
		element(systemModel, "BswModules/BswM/Behavior", "BswInternalBehavior");
		element(systemModel, "BswModules/BswM/EcuModeRequest", "RequiredModeGroup");
		systemModel.get("BswModules/BswM/EcuModeRequest/TypeRef").ref.setValue("ASPath:/ModeDeclarationGroups/EcuMode");
		element(systemModel, "BswImplementations/EcuM_Impl", "BswImplementation");
		// Each implementation points at its module's behavior; the RTE instances refer to these
		// implementations, and getBswSchedVerificationStatus reports an instance whose
		// implementation ref the system model provider cannot resolve.
		systemModel.get("BswImplementations/EcuM_Impl/BehaviorRef").ref.setValue("ASPath:/BswModules/EcuM/Behavior");
		element(systemModel, "BswImplementations/BswM_Impl", "BswImplementation");
		systemModel.get("BswImplementations/BswM_Impl/BehaviorRef").ref.setValue("ASPath:/BswModules/BswM/Behavior");

		DCtxt rte = new DCtxt("Rte");
		rte.opt.setExistingNodesOnly(false);
		// The backend's isRteEnabled and isSchMEnabled only turn a part off for its two
		// single-part mode strings; any other generator output keeps both parts on.
		rte.get("RteGeneration/RteGeneratorOutput").var.setValue("RTE_AND_SCHM");
		rte.get("RteBswModuleInstance/EcuM/RteBswImplementationRef").ref.setValue("ASPath:/BswImplementations/EcuM_Impl");
		rte.get("RteBswModuleInstance/BswM/RteBswImplementationRef").ref.setValue("ASPath:/BswImplementations/BswM_Impl");
		// Switched back on before the backend receives the context, so every later lookup in it
		// runs with existing-nodes-only set.
		rte.opt.setExistingNodesOnly(true);

		Memento root = new Memento();
		// The constructor already pushes the general options and one ImplementationSelection row
		// per BSW module instance, here EcuM and BswM, into root.
		RteEditorBackend backend = new RteEditorBackend(root, rte, systemModel);

		// showPage looks up a page manager by this id; a page whose id has no manager is only
		// recorded, and nothing is loaded for it.
		AbstractPage page = new AbstractPage("BswModeMappings") {};
		// Each tree table is bound through its controller to a memento subtree under root, so what
		// the page shows is what the memento holds at that path.
		SWTTreeTable provided = new SWTTreeTable("TreeTable_BswModeMapping_Provided",
				new SWTTableController(root, "/BswModeMapping/ProvidedModeGroups"));
		SWTTreeTable required = new SWTTreeTable("TreeTable_BswModeMapping_Required",
				new SWTTableController(root, "/BswModeMapping/RequiredModeGroups"));
		SWTGroup buttons = new SWTGroup("Group_BswModeMapping_Buttons");
		buttons.setParent(new SWTGroup("Group_BswModeMapping"));
		// The parent group is added as a widget of its own; changeWidgetEnablement finds widgets
		// on a page only by id.
		page.addWidget(buttons.getParent());
		page.addWidget(buttons);
		page.addWidget(provided);
		page.addWidget(required);
		// Buttons are identified only by their id; widgetSelected passes an event to the listeners
		// registered under the same id.
		page.addWidget(new SWTButton("Button_BswModeMapping_ConnectSingle"));
		page.addWidget(new SWTButton("Button_BswModeMapping_UnconnectSingle"));
		page.addWidget(new SWTButton("Button_BswModeMapping_UnconnectAll"));
		backend.showPage(page);

		// Rows are addressed by memento path: table subtree, then module name, then mode group
		// short name.
		provided.setSelection(root.getMemento("/BswModeMapping/ProvidedModeGroups/EcuM/CurrentMode"));
		Memento requiredModeGroup = root.getMemento("/BswModeMapping/RequiredModeGroups/BswM/EcuModeRequest");
		required.setSelection(requiredModeGroup);
		// widgetSelected calls, in registration order, every listener registered for this id; with
		// none registered, nothing happens.
		backend.widgetSelected(new ButtonSelectionEvent("Button_BswModeMapping_ConnectSingle"));

		// Only page managers that report their data as loaded contribute results; the list is also
		// handed to every shown page.
		System.out.println("Validation results: " + backend.validate());
		backend.save();

		// Prints the required mode group's memento after the connect, followed by every
		// RteBswRequiredModeGroupConnection found under any BSW module instance, which is the same
		// container the ECU configuration provider reads connections from.
		System.out.println("Memento " + requiredModeGroup.getPath() + ":");
		requiredModeGroup.getAttributes().forEach((key, value) -> System.out.println("  " + key + " = " + value));
		for (DCtxt connection : rte.xpath.getAll("RteBswModuleInstance/*/RteBswRequiredModeGroupConnection/*")) {
			System.out.println("RTE configuration " + connection.getPath("ASPath") + ":");
			for (DCtxt reference : connection.xpath.getAll("*")) {
				System.out.println("  " + reference.getName() + " = " + reference.var.getValue());
			}
		}
	}

	private static void element(DCtxt systemModel, String path, String kind) {
		// Sets only the Kind value under path; every other part of an element is written
		// separately.
		systemModel.get(path + "/Kind").var.setValue(kind);
	}
}
