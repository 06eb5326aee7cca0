/*
 * Builds in its constructor a system model and an RTE configuration as DCtxt trees of Kind values
 * and references, then lets each test start an RteEditorBackend on them and drive it as the host
 * would. start creates a fresh root Memento and backend and drops the cached pages, so it must run
 * before show, edit, press or select, and again whenever a test wants an editor without unsaved
 * state. show builds each page once, with the widgets its page manager names and each tree bound
 * to a memento subtree, and hands it to the backend. select, press and edit then act on those
 * widgets and mementos, and the connect helpers chain them into a select, select, press sequence.
 */
package lorlara.tresos.rteas;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.gui.eventing.ButtonSelectionEvent;
import lorlara.tresos.guidedconfig.api.gui.form.SWTButton;
import lorlara.tresos.guidedconfig.api.gui.form.SWTGroup;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTable;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTableController;
import lorlara.tresos.guidedconfig.api.gui.form.SWTTreeTable;
import lorlara.tresos.guidedconfig.api.gui.form.SWTWidget;
import lorlara.tresos.guidedconfig.api.gui.page.AbstractPage;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.backend.RteEditorBackend;
import lorlara.tresos.rteas.backend.pagemanager.AbstractBswRteEditorPageManager;
import lorlara.tresos.rteas.backend.pagemanager.BswCSConnectionsPageManager;
import lorlara.tresos.rteas.backend.pagemanager.BswModeMappingPageManager;
import lorlara.tresos.rteas.backend.pagemanager.BswRequiredSRConnectionsPageManager;
import lorlara.tresos.rteas.backend.pagemanager.BswTriggerMappingPageManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plays the host in the tests: a system model of two BSW modules (ModA provides, ModB requires) and a
 * composition of two software components, an RTE configuration with an instance of each, and the
 * pages the host shows.
 */
public class RteEditorFixture {
	/**
	 * Prefix put before every attribute name when reading or writing memento values, so attr(path,
	 * "TriggerRef") reads the key EB__Memento__Attribute__TriggerRef.
	 */
	public static final String ATTR = "EB__Memento__Attribute__";
	/**
	 * Memento paths of ModB's one required entry on each BSW page; every connect helper connects
	 * one of ModA's provided entries to these.
	 */
	public static final String MODE_REQUIRED = "/BswModeMapping/RequiredModeGroups/ModB/ModeIn";
	public static final String SR_REQUIRED = "/BswRequiredSRConnections/RequiredVariableDataPrototypes/ModB/DataIn";
	public static final String CS_REQUIRED = "/BswRequiredCSConnections/RequiredClientServerEntries/ModB/ServiceIn";
	public static final String TRIGGER_REQUIRED = "/BswTriggerConnections/RequiredTriggers/ModB/TrigIn";

	/**
	 * The two models the backend is started on; tests may add nodes to either one before calling
	 * start.
	 */
	public final DCtxt systemModel = new DCtxt("");
	public final DCtxt rte = new DCtxt("Rte");
	/**
	 * Both are replaced by every start and are null before the first one, so memento, attr, edit
	 * and press need start to have run.
	 */
	public Memento root;
	public RteEditorBackend backend;
	/**
	 * Pages built by show, keyed by page id in creation order; start clears it so the next show
	 * builds pages bound to the new root memento instead of the old one.
	 */
	public final Map<String, AbstractPage> pages = new LinkedHashMap<String, AbstractPage>();

	public RteEditorFixture() {
		// Types come first because elements below refer to them: ModeOut and ModeIn share EcuMode
		// and DataOut and DataIn share uint8, while ComModeOut and Data16Out use other types,
		// giving the tests one compatible and one incompatible provided entry on the mode and data
		// pages.
		element("Types/EcuMode", "ModeDeclarationGroup");
		element("Types/ComMode", "ModeDeclarationGroup");
		element("Types/uint8", "DataType");
		element("Types/uint16", "DataType");
		element("Bsw/ModA", "BswModuleDescription");
		typed("Bsw/ModA/ModeOut", "ProvidedModeGroup", "/Types/EcuMode");
		typed("Bsw/ModA/ComModeOut", "ProvidedModeGroup", "/Types/ComMode");
		element("Bsw/ModA/TrigOut", "ReleasedTrigger");
		typed("Bsw/ModA/DataOut", "ProvidedData", "/Types/uint8");
		typed("Bsw/ModA/Data16Out", "ProvidedData", "/Types/uint16");
		element("Bsw/ModA/ServiceOut", "ProvidedClientServerEntry");
		element("Bsw/ModA/Behavior", "BswInternalBehavior");
		element("Bsw/ModA/Behavior/EA_A", "ExclusiveArea");
		element("Bsw/ModA/Behavior/MainFunction", "SchedulableEntity");
		element("Bsw/ModA/Behavior/InternalTrig", "InternalTriggeringPoint");
		element("Bsw/ModA/Behavior/TimingEvent", "BswEvent");
		element("Bsw/ModA/Behavior/IsrEvent", "BswEvent");
		element("Bsw/ModB", "BswModuleDescription");
		typed("Bsw/ModB/ModeIn", "RequiredModeGroup", "/Types/EcuMode");
		element("Bsw/ModB/TrigIn", "RequiredTrigger");
		typed("Bsw/ModB/DataIn", "RequiredData", "/Types/uint8");
		element("Bsw/ModB/ServiceIn", "RequiredClientServerEntry");
		element("Bsw/ModB/Behavior", "BswInternalBehavior");
		element("Bsw/ModB/Behavior/EA_B", "ExclusiveArea");
		// Each implementation refers to its module's behaviour, and the RTE module instances
		// further down refer to these implementations, not to the modules.
		reference(element("Impl/ModA_Impl", "BswImplementation"), "BehaviorRef", "/Bsw/ModA/Behavior");
		reference(element("Impl/ModB_Impl", "BswImplementation"), "BehaviorRef", "/Bsw/ModB/Behavior");
		element("Interfaces/TrigIf", "TriggerInterface");
		element("Interfaces/TrigIf/Tick", "Trigger");
		element("Swc/SwcA", "SwComponentType");
		// SwcA's only port is typed by TrigIf, whose Tick trigger is what the queued-trigger page
		// lists under Comp/ProtoA/TrigPort.
		reference(element("Swc/SwcA/TrigPort", "PPort"), "InterfaceRef", "/Interfaces/TrigIf");
		element("Swc/SwcA/Behavior", "SwcInternalBehavior");
		element("Swc/SwcA/Behavior/EA_S", "ExclusiveArea");
		element("Swc/SwcA/Behavior/Run1", "Runnable");
		element("Swc/SwcB", "SwComponentType");
		element("Swc/SwcB/Behavior", "SwcInternalBehavior");
		element("Top/Comp", "Composition");
		reference(element("Top/Comp/ProtoA", "ComponentPrototype"), "TypeRef", "/Swc/SwcA");
		reference(element("Top/Comp/ProtoB", "ComponentPrototype"), "TypeRef", "/Swc/SwcB");

		set(rte, "RteGeneration/RteGeneratorOutput", "RTE_AND_SCHM");
		set(rte, "RteGeneration/RteGenerationMode", "VENDOR_MODE");
		// One component instance per prototype and one module instance per implementation; a test
		// that wants another generator output than RTE_AND_SCHM must set it before start, as the
		// backend test does with RTE_ONLY.
		reference(node(rte, "RteSwComponentInstance/ProtoA"), "RteSoftwareComponentInstanceRef", "/Top/Comp/ProtoA");
		reference(node(rte, "RteSwComponentInstance/ProtoB"), "RteSoftwareComponentInstanceRef", "/Top/Comp/ProtoB");
		reference(node(rte, "RteBswModuleInstance/ModA"), "RteBswImplementationRef", "/Impl/ModA_Impl");
		reference(node(rte, "RteBswModuleInstance/ModB"), "RteBswImplementationRef", "/Impl/ModB_Impl");
	}

	//=============================== MODELS =====================================

	public static DCtxt node(DCtxt ctxt, String path) {
		// Allows missing nodes only for this one lookup, so get creates every missing step of the
		// path, then sets the option back to existing-only.
		ctxt.opt.setExistingNodesOnly(false);
		DCtxt node = ctxt.get(path);
		ctxt.opt.setExistingNodesOnly(true);
		return node;
	}

	/**
	 * Creates the node when needed, writes the value into its variable and returns the node.
	 */
	public static DCtxt set(DCtxt ctxt, String path, String value) {
		DCtxt node = node(ctxt, path);
		node.var.setValue(value);
		return node;
	}

	/**
	 * Writes the target as "ASPath:" plus path into the child name, e.g. "ASPath:/Types/uint8"
	 * into TypeRef, and returns ctxt itself, not the child, so several references can be put on
	 * one node, as the connection nodes in the tests get three.
	 */
	public static DCtxt reference(DCtxt ctxt, String name, String path) {
		set(ctxt, name, "ASPath:" + path);
		return ctxt;
	}

	/**
	 * Each system model element is marked by a Kind child holding its kind; the element node is
	 * returned so a reference can be attached to it.
	 */
	private DCtxt element(String path, String kind) {
		set(systemModel, path + "/Kind", kind);
		return node(systemModel, path);
	}

	/**
	 * An element of the given kind plus a TypeRef to a type created earlier in the constructor.
	 */
	private void typed(String path, String kind, String typePath) {
		reference(element(path, kind), "TypeRef", typePath);
	}

	//=============================== HOST =======================================

	/**
	 * A new editor on a new memento and the current models.
	 */
	public RteEditorBackend start() {
		// Pages are cleared here because their table controllers hold the root of the previous
		// editor.
		root = new Memento();
		backend = new RteEditorBackend(root, rte, systemModel);
		pages.clear();
		return backend;
	}

	public Memento memento(String path) {
		// The path is taken from root and starts with a slash; the tests expect null for a memento
		// the backend has not created.
		return root.getMemento(path);
	}

	/**
	 * E.g. attr(MODE_REQUIRED, "ConnectedBswmInstanceName") reads
	 * EB__Memento__Attribute__ConnectedBswmInstanceName of ModB's ModeIn memento.
	 */
	public String attr(String path, String attribute) {
		return memento(path).getString(ATTR + attribute);
	}

	/**
	 * The user changes a memento value; the host reports it.
	 */
	public void edit(String path, String attribute, String value) {
		// The value is written first and then reported with its full path, the memento path plus
		// "/" plus the prefixed name; writing without this report, as the validate test does,
		// changes the data without telling the backend.
		Memento memento = memento(path);
		memento.setString(ATTR + attribute, value);
		backend.dataUpdated(memento.getPath() + "/" + ATTR + attribute);
	}

	/**
	 * Sends a selection event that carries only the button id; the connect helpers call it after
	 * both tree selections are set.
	 */
	public void press(String buttonId) {
		backend.widgetSelected(new ButtonSelectionEvent(buttonId));
	}

	public SWTWidget widget(String pageId, String widgetId) {
		return pages.get(pageId).getWidget(widgetId);
	}

	/**
	 * The page object is made on the first show of an id and reused afterwards, so its refresh
	 * count keeps counting across shows; each call hands it to the backend again.
	 */
	public AbstractPage show(String pageId) {
		AbstractPage page = pages.computeIfAbsent(pageId, this::createPage);
		backend.showPage(page);
		return page;
	}

	private AbstractPage createPage(String pageId) {
		// An anonymous subclass, since the page class is abstract; an id not matched below gets a
		// page without widgets.
		AbstractPage page = new AbstractPage(pageId) {};
		switch (pageId) {
		case BswModeMappingPageManager.PAGEID:
			addBswWidgets(page, new BswModeMappingPageManager(backend), "/BswModeMapping/ProvidedModeGroups",
					"/BswModeMapping/RequiredModeGroups");
			break;
		case BswTriggerMappingPageManager.PAGEID:
			addBswWidgets(page, new BswTriggerMappingPageManager(backend), "/BswTriggerConnections/ReleasedTriggers",
					"/BswTriggerConnections/RequiredTriggers");
			break;
		case BswRequiredSRConnectionsPageManager.PAGEID:
			addBswWidgets(page, new BswRequiredSRConnectionsPageManager(backend),
					"/BswRequiredSRConnections/ProvidedVariableDataPrototypes",
					"/BswRequiredSRConnections/RequiredVariableDataPrototypes");
			break;
		case BswCSConnectionsPageManager.PAGEID:
			addBswWidgets(page, new BswCSConnectionsPageManager(backend),
					"/BswRequiredCSConnections/ProvidedClientServerEntries",
					"/BswRequiredCSConnections/RequiredClientServerEntries");
			break;
		case "ExclusiveAreas":
			// Every table and tree controller is bound to root at creation, which is why pages are
			// rebuilt after each start.
			page.addWidget(new SWTTable("Table_ExclusiveAreas", new SWTTableController(root, "/ExclusiveAreas")));
			break;
		case "QueuedTriggers":
			page.addWidget(new SWTTreeTable("TreeTable_RteTrigger_Length",
					new SWTTableController(root, "/QueuedTriggersConfig/RteExternalandInternalTrigger")));
			page.addWidget(new SWTTreeTable("TreeTable_RteBswTrigger_Length",
					new SWTTableController(root, "/QueuedTriggersConfig/RteBswExternalandInternalTrigger")));
			break;
		case "VFBTracing":
			page.addWidget(new SWTWidget("CheckBox_VFBTracing_EnableVFBTracing"));
			page.addWidget(new SWTTable("Table_VFBTracing_TraceHookFunctions",
					new SWTTableController(root, "/VFBTracing/TraceHookFunctions")));
			break;
		default:
			break;
		}
		return page;
	}

	/**
	 * The widgets of a BSW connection page, named as its page manager names them.
	 */
	private void addBswWidgets(AbstractPage page, AbstractBswRteEditorPageManager ids, String providedPath,
			String requiredPath) {
		// The buttons group is made a child of the main group, and the two trees are bound to the
		// provided and required subtrees given; all ids come from the page manager so the widgets
		// carry its own naming.
		SWTGroup group = new SWTGroup(ids.getWidgetIdGroup());
		SWTGroup buttons = new SWTGroup(ids.getWidgetIdGroupBswButtons());
		buttons.setParent(group);
		page.addWidget(group);
		page.addWidget(buttons);
		page.addWidget(new SWTTreeTable(ids.getWidgetIdTreetableBswProvided(), new SWTTableController(root, providedPath)));
		page.addWidget(new SWTTreeTable(ids.getWidgetIdTreetableBswRequired(), new SWTTableController(root, requiredPath)));
		page.addWidget(new SWTButton(ids.getWidgetIdButtonConnetSingle()));
		page.addWidget(new SWTButton(ids.getWidgetIdButtonDisconnectSingle()));
		page.addWidget(new SWTButton(ids.getWidgetIdButtonDisconnectAll()));
	}

	/**
	 * The user selects entries of a tree, given by memento paths.
	 */
	public void select(String pageId, String treeWidgetId, String... paths) {
		// Each path is resolved to its memento before the selection is set, so a path without a
		// memento puts null into the selection.
		Memento[] selection = new Memento[paths.length];
		for (int i = 0; i < paths.length; i++) {
			selection[i] = memento(paths[i]);
		}
		((SWTTreeTable) widget(pageId, treeWidgetId)).setSelection(selection);
	}

	/**
	 * Selects the provided entry, then the required one, then presses connect; the page must
	 * already be shown, or widget finds no page to look in.
	 */
	private void connect(String pageId, String providedTree, String providedPath, String requiredTree,
			String requiredPath, String button) {
		select(pageId, providedTree, providedPath);
		select(pageId, requiredTree, requiredPath);
		press(button);
	}

	/**
	 * The required side is always ModB's ModeIn; "ModeOut" shares its type and "ComModeOut" does
	 * not.
	 */
	public void connectMode(String providedModeGroup) {
		connect("BswModeMappings", "TreeTable_BswModeMapping_Provided", "/BswModeMapping/ProvidedModeGroups/ModA/" + providedModeGroup,
				"TreeTable_BswModeMapping_Required", MODE_REQUIRED, "Button_BswModeMapping_ConnectSingle");
	}

	public void connectSr(String providedData) {
		connect("BswRequiredSRConnections", "TreeTable_BswRequiredSRConnection_Provided",
				"/BswRequiredSRConnections/ProvidedVariableDataPrototypes/ModA/" + providedData,
				"TreeTable_BswRequiredSRConnection_Required", SR_REQUIRED, "Button_BswRequiredSRConnection_ConnectSingle");
	}

	public void connectCs(String providedEntry) {
		connect("BswRequiredCSConnections", "TreeTable_BswRequiredCSConnection_Provided",
				"/BswRequiredCSConnections/ProvidedClientServerEntries/ModA/" + providedEntry,
				"TreeTable_BswRequiredCSConnection_Required", CS_REQUIRED, "Button_BswRequiredCSConnection_ConnectSingle");
	}

	/**
	 * The only trigger pair in the models: ModA's released TrigOut to ModB's required TrigIn.
	 */
	public void connectTrigger() {
		connect("BswTriggers", "TreeTable_BswTriggers_ReleasedTriggers", "/BswTriggerConnections/ReleasedTriggers/ModA/TrigOut",
				"TreeTable_BswTriggers_RequiredTriggers", TRIGGER_REQUIRED, "Button_BswTriggers_ConnectSingle");
	}

	/**
	 * Shows every BSW page the connect helpers use, so any of them can be called afterwards.
	 */
	public void showBswPages() {
		for (String pageId : new String[] {"BswModeMappings", "BswRequiredSRConnections", "BswRequiredCSConnections", "BswTriggers"}) {
			show(pageId);
		}
	}
}
