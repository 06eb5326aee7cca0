/*
 * Checks how a backend save writes editor pages back into the RTE tree: instance selection, BSW
 * connections, exclusive areas and trace hooks. It also checks that a section whose page was not
 * shown stays untouched. dump and dumpBelow flatten a subtree into a map from ASPath to value, so
 * whole subtrees can be compared before and after a save. Each test starts the editor, edits
 * mementos or presses buttons, saves and reads values straight from the tree.
 */
package lorlara.tresos.rteas.pushservice.operations.executor;

import static lorlara.tresos.rteas.RteEditorFixture.ATTR;
import static lorlara.tresos.rteas.RteEditorFixture.CS_REQUIRED;
import static lorlara.tresos.rteas.RteEditorFixture.MODE_REQUIRED;
import static lorlara.tresos.rteas.RteEditorFixture.SR_REQUIRED;
import static lorlara.tresos.rteas.RteEditorFixture.TRIGGER_REQUIRED;
import static lorlara.tresos.rteas.RteEditorFixture.node;
import static lorlara.tresos.rteas.RteEditorFixture.reference;
import static lorlara.tresos.rteas.RteEditorFixture.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lorlara.tresos.datamodel2.api.model.DCtxt;
import lorlara.tresos.guidedconfig.api.memento.Memento;
import lorlara.tresos.rteas.RteEditorFixture;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class SaveTest {
	private final RteEditorFixture f = new RteEditorFixture();

	/**
	 * Every node of the RTE configuration below this path, with its value.
	 */
	private Map<String, String> dump(String path) {
		// Holds the nodes matching path and all their descendants; entries that share a path, such
		// as repeated multi-valued entries, keep only the last value.
		Map<String, String> nodes = new TreeMap<String, String>();
		for (DCtxt node : f.rte.xpath.getAll(path)) {
			nodes.put(node.getPath("ASPath"), node.var.getValue());
			nodes.putAll(dumpBelow(node));
		}
		return nodes;
	}

	/**
	 * Recurses depth-first over every child, keying each by its ASPath.
	 */
	private Map<String, String> dumpBelow(DCtxt ctxt) {
		Map<String, String> nodes = new TreeMap<String, String>();
		for (DCtxt child : ctxt.xpath.getAll("*")) {
			nodes.put(child.getPath("ASPath"), child.var.getValue());
			nodes.putAll(dumpBelow(child));
		}
		return nodes;
	}

	/**
	 * Returns null when the node is missing or disabled.
	 */
	private String value(String path) {
		return f.rte.xpath.getValue(path);
	}

	@Test
	void theInstancesOfTheImplementationSelectionAreKeptOrCreatedAndTheOthersDeleted() {
		f.start();
		// Showing a page is what lets the implementation selection be written on save, as the last
		// test shows; without it the removal of ModA would not reach the tree.
		f.show("BswTriggers");
		Memento table = f.memento("/ImplementationSelection");
		table.unsetMemento(table.getMemento("ModA"));
		Memento row = table.setMemento("ModC");
		row.setString(ATTR + "InstanceType", "BswInstance");
		row.setString(ATTR + "InstanceName", "ModC");
		row.setString(ATTR + "ImplementationRef", "/Impl/ModC_Impl");
		f.backend.save();

		// ModA is deleted, ModB kept and ModC created after it.
		assertEquals(Arrays.asList("ModB", "ModC"),
				f.rte.xpath.getAll("RteBswModuleInstance/*").stream().map(DCtxt::getName).toList());
		assertEquals("ASPath:/Impl/ModC_Impl", value("RteBswModuleInstance/ModC/RteBswImplementationRef"));
	}

	@Test
	void connectionsMadeOnThePagesAreWrittenAndThoseDisconnectedDeleted() {
		f.start();
		f.showBswPages();
		f.connectMode("ModeOut");
		f.connectSr("DataOut");
		f.connectCs("ServiceOut");
		f.connectTrigger();
		f.backend.save();

		String modB = "RteBswModuleInstance/ModB/";
		// The mode connection stores both the provided group and the providing module instance;
		// the other connections are checked by one reference each.
		assertEquals("ASPath:/Bsw/ModA/ModeOut", value(modB + "RteBswRequiredModeGroupConnection/ModeIn/RteBswProvidedModeGroupRef"));
		assertEquals("ASPath:/Rte/RteBswModuleInstance/ModA",
				value(modB + "RteBswRequiredModeGroupConnection/ModeIn/RteBswProvidedModeGrpModInstRef"));
		assertEquals("ASPath:/Bsw/ModB/DataIn",
				value(modB + "RteBswRequiredSenderReceiverConnection/DataIn/RteBswRequiredVariableDataPrototypeRef"));
		assertEquals("ASPath:/Bsw/ModA/ServiceOut",
				value(modB + "RteBswRequiredClientServerConnection/ServiceIn/RteBswProvidedClientServerEntryRef"));
		assertEquals("ASPath:/Bsw/ModA/TrigOut", value(modB + "RteBswRequiredTriggerConnection/TrigIn/RteBswReleasedTriggerRef"));
		// A second save with no edits must leave every value and the very same container objects
		// in place, since DCtxt compares by identity, so the save does not delete and recreate
		// nodes.
		Map<String, String> saved = dump("RteBswModuleInstance");
		List<DCtxt> containers = f.rte.xpath.getAll("RteBswModuleInstance/*/*/*");
		f.backend.save();
		assertEquals(saved, dump("RteBswModuleInstance"));
		assertEquals(containers, f.rte.xpath.getAll("RteBswModuleInstance/*/*/*"));

		// The attributes of each connected row are captured; after a restart each row must load
		// back with the same attributes.
		Map<String, Map<String, String>> connected = new TreeMap<String, Map<String, String>>();
		for (String path : new String[] {MODE_REQUIRED, SR_REQUIRED + "/BswModADataOut_ImplModA_Impl", CS_REQUIRED, TRIGGER_REQUIRED}) {
			connected.put(path, f.memento(path).getAttributes());
		}
		f.start();
		f.showBswPages();
		for (String path : connected.keySet()) {
			assertEquals(connected.get(path), f.memento(path).getAttributes(), path);
		}

		// Disconnecting the mode and sender-receiver rows deletes those two containers on save,
		// leaving ModB with only its trigger and client-server ones.
		f.select("BswModeMappings", "TreeTable_BswModeMapping_Required", MODE_REQUIRED);
		f.press("Button_BswModeMapping_UnconnectSingle");
		f.select("BswRequiredSRConnections", "TreeTable_BswRequiredSRConnection_Required", SR_REQUIRED);
		f.press("Button_BswRequiredSRConnection_DisconnectSingle");
		f.backend.save();
		assertEquals(Arrays.asList("TrigIn", "ServiceIn"),
				f.rte.xpath.getAll("RteBswModuleInstance/ModB/*/*").stream().map(DCtxt::getName).toList());
	}

	@Test
	void exclusiveAreasWriteTheMechanismOfBswRowsAndTheCalloutsOfUserCalloutRows() {
		f.start();
		f.show("ExclusiveAreas");
		Memento eaA = f.memento("/ExclusiveAreas/ModA.EA_A");
		// EA_A is switched to User Callout with both callouts, and EA_B to Os Resource with an
		// enter callout that the save must drop.
		eaA.setString(ATTR + "ImplementationMechanism", "User Callout");
		eaA.setString(ATTR + "UserCalloutEnter", "Enter_A");
		eaA.setString(ATTR + "UserCalloutExit", "Exit_A");
		Memento eaB = f.memento("/ExclusiveAreas/ModB.EA_B");
		eaB.setString(ATTR + "ImplementationMechanism", "Os Resource");
		eaB.setString(ATTR + "UserCalloutEnter", "Ignored");
		f.backend.save();

		String implA = "RteBswModuleInstance/ModA/RteBswExclusiveAreaImpl/EA_A/";
		assertEquals("ASPath:/Bsw/ModA/Behavior/EA_A", value(implA + "RteBswExclusiveAreaRef"));
		// The display value is written in stored form, User Callout as USER_CALLOUT.
		assertEquals("USER_CALLOUT", value(implA + "RteExclusiveAreaImplMechanism"));
		assertEquals("Exit_A", value(implA + "ExclusiveAreaUserCalloutExit"));
		assertEquals("OS_RESOURCE", value("RteBswModuleInstance/ModB/RteBswExclusiveAreaImpl/EA_B/RteExclusiveAreaImplMechanism"));
		assertNull(value("RteBswModuleInstance/ModB/RteBswExclusiveAreaImpl/EA_B/ExclusiveAreaUserCalloutEnter"));
		// No SWC exclusive area implementation is created by this save.
		assertTrue(f.rte.xpath.getAll("RteSwComponentInstance/*/RteExclusiveAreaImplementation").isEmpty());
	}

	@Test
	void vfbTracingAddsEnabledBswHooksAndRemovesUnlistedSchedulableHooks() {
		DCtxt generation = f.rte.get("RteGeneration");
		for (String hook : new String[] {"Rte_Task_Activate", "Rte_Schedulable_Old_Start", "Rte_Schedulable_ModA_MainFunction_Start"}) {
			generation.var.addString("RteVfbTraceFunction", hook);
		}
		f.start();
		f.show("VFBTracing");
		// ModA's start hook is disabled, while its return hook and Rte_Task_Dispatch are enabled.
		f.memento("/VFBTracing/TraceHookFunctions/Rte_Schedulable_ModA_MainFunction_Start")
				.setBoolean(ATTR + "TraceHookFunctionEnabled", false);
		f.memento("/VFBTracing/TraceHookFunctions/Rte_Schedulable_ModA_MainFunction_Return")
				.setBoolean(ATTR + "TraceHookFunctionEnabled", true);
		f.memento("/VFBTracing/TraceHookFunctions/Rte_Task_Dispatch").setBoolean(ATTR + "TraceHookFunctionEnabled", true);
		f.backend.save();

		// The task hook stays, the disabled start hook and Rte_Schedulable_Old_Start are gone, and
		// only ModA's return hook is appended; Rte_Task_Dispatch, though enabled, is not added.
		assertEquals(Arrays.asList("Rte_Task_Activate", "Rte_Schedulable_ModA_MainFunction_Return"),
				Arrays.asList(generation.var.getValues("RteVfbTraceFunction")));
	}

	@Test
	void aSectionWhosePageWasNotLoadedLeavesItsPartUntouched() {
		// An old mode connection and an old event mapping are planted so that a save which rewrote
		// those sections would change the dump.
		DCtxt modeConnection = node(f.rte, "RteBswModuleInstance/ModB/RteBswRequiredModeGroupConnection/Old");
		reference(modeConnection, "RteBswRequiredModeGroupRef", "/Bsw/ModB/ModeIn");
		set(f.rte, "RteBswModuleInstance/ModA/RteBswEventToTaskMapping/Old/RteBswPositionInTask", "1");
		f.start();
		Memento table = f.memento("/ImplementationSelection");
		table.unsetMemento(table.getMemento("ModA"));
		// No page has been shown, so the ModA removal is not written and the whole tree dumps the
		// same.
		Map<String, String> before = dump("*");
		f.backend.save();
		assertEquals(before, dump("*"));

		// Once BswTriggers is shown the removal of ModA is written, while the old mode connection
		// survives because the mode page was never shown.
		f.show("BswTriggers");
		f.backend.save();
		assertNull(f.rte.get("RteBswModuleInstance/ModA"));
		assertNotNull(f.rte.get("RteBswModuleInstance/ModB/RteBswRequiredModeGroupConnection/Old"));
	}
}
